/*
 * In a view-model coroutine, resets answered questions and chapter counts, then zeroes the
 * attempted chapter count.
 */
package privovan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanViewModel

fun PrivoVanViewModel. clearTestResults(){
    viewModelScope.launch{
        repository.questionDao.resetAnswered()
        repository.chapterDao.resetCounts()
        attemptedChapterCount = 0
    }
}
