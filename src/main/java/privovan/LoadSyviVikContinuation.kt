/*
 * Loads the chapter list into items in a view-model coroutine; a null or empty result keeps the
 * previous items.
 */
package privovan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanViewModel

fun PrivoVanViewModel. loadSyviVikData(){
    viewModelScope.launch{
        val data = repository.chapterDao.getChapterList()
        if (data != null && data.isNotEmpty()) {
            items = data
        }
    }
}
