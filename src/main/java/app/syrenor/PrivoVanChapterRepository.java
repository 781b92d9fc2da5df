package app.syrenor;

import java.util.List;

import aa.d_2;
import app.audiobook2.PrivoVanQuestionsEntity;
import app.common.j_2;

/**
 * Chapters here are PrivoVanQuestionsEntity values, not the PrivoVanEntity rows the chapter DAO
 * stores, so results from one cannot be passed to the other unchanged.
 */
public interface PrivoVanChapterRepository {

	Object findChapters(String privoVanOutline, d_2<? super List<PrivoVanQuestionsEntity>> continuation);

	Object findChaptersByName(String name, d_2<? super List<PrivoVanQuestionsEntity>> continuation);

	Object saveChapters(List<PrivoVanQuestionsEntity> chapters, d_2<? super j_2> continuation);

	Object getChapterCounts(int checked, d_2<? super List<Integer>> continuation);

	Object setChecked(int checked, String id, d_2<? super j_2> continuation);

	Object resetChecks(d_2<? super j_2> continuation);

	Object updateChapterProgress(int questionNumber, String chapterId, d_2<? super j_2> continuation);

	Object getChapterIdsByStatus(int checked, d_2<? super List<String>> continuation);

	Object resetStudyDecks(d_2<? super j_2> continuation);
}
