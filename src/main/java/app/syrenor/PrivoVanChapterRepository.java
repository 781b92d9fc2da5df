package app.syrenor;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.talvalio.instructor_9th.data.model.PrivoVanQuestionsEntity;

/**
 * Chapters here are PrivoVanQuestionsEntity values, not the PrivoVanEntity rows the chapter DAO
 * stores, so results from one cannot be passed to the other unchanged.
 */
public interface PrivoVanChapterRepository {

	Object findChapters(String chapterId, Continuation<? super List<PrivoVanQuestionsEntity>> continuation);

	Object findChaptersByName(String chapterId, Continuation<? super List<PrivoVanQuestionsEntity>> continuation);

	Object saveChapters(List<PrivoVanQuestionsEntity> chapters, Continuation<? super Unit> continuation);

	Object getChapterCounts(int chapterId, Continuation<? super List<Integer>> continuation);

	Object setChecked(int isAnswered, String id, Continuation<? super Unit> continuation);

	Object resetChecks(Continuation<? super Unit> continuation);

	Object updateChapterProgress(int isSyviVikEnabled, String id, Continuation<? super Unit> continuation);

	Object getChapterIdsByStatus(int chapterId, Continuation<? super List<String>> continuation);

	Object resetStudyDecks(Continuation<? super Unit> continuation);
}
