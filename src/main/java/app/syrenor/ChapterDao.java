package app.syrenor;

import org.talvalio.instructor_9th.data.model.PrivoVanEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method with a trailing continuation delivers its result through that parameter. The two
 * Flow methods take no continuation.
 */
public interface ChapterDao {
    Object getQuestionsCounts(Continuation<? super List<Integer>> continuation);

    Flow<List<PrivoVanEntity>> getChaptersFlow();

    Flow<List<PrivoVanEntity>> getSyviVikChaptersFlow();

    Object getChapterIds(Continuation<? super List<String>> continuation);

    Object getSyviVikCounts(Continuation<? super List<Integer>> continuation);

    Object getChapterList(Continuation<? super List<PrivoVanEntity>> continuation);

    Object getAttemptedChapterCount(Continuation<? super Integer> continuation);

    Object setCheckedById(int isChecked, String id, Continuation<? super Unit> continuation);

    /**
     * id is the chapter id, a String; the three ints are syviVikCount, correctAnswersCount and
     * questionsAttemptedCount. Callers must keep this argument order.
     */
    Object updateChapterProgress(String id, int syviVikCount, int correctAnswersCount, int questionsAttemptedCount, Continuation<? super Unit> continuation);

    /**
     * This sets isChecked on every row, not only on the rows with a study deck as
     * setStudiedChecked does.
     */
    Object setAllChecked(int isChecked, Continuation<? super Unit> continuation);

    Object setStudiedChecked(int isChecked, Continuation<? super Unit> continuation);

    Object insertChapters(List<PrivoVanEntity> list, Continuation<? super Unit> continuation);

    Object resetStudyDecks(Continuation<? super Unit> continuation);

    Object resetCounts(Continuation<? super Unit> continuation);
}
