/*
 * Launches a view-model coroutine that calls the chapter DAO's setAllChecked with 0, the unchecked
 * flag.
 */
package privovan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanViewModel

fun PrivoVanViewModel. deselectAllExams(){
    viewModelScope.launch{
        repository.chapterDao.setAllChecked(0)
    }
}
