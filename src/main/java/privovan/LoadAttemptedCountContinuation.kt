/*
 * Fetches the attempted chapter count from the chapter DAO in a view-model coroutine and stores
 * it.
 */
package privovan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanViewModel

fun PrivoVanViewModel. loadAttemptedChapterCount(){
    viewModelScope.launch{
        attemptedChapterCount = repository.chapterDao.getAttemptedChapterCount()
    }
}
