/*
 * Resets study decks in the question and chapter DAOs inside a view-model coroutine, then empties
 * items.
 */
package privovan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanViewModel

fun PrivoVanViewModel. clearSyviVik()= viewModelScope.launch {
    repository.questionDao.resetStudyDecks()
    repository.chapterDao.resetStudyDecks()
    items = emptyList()
}
