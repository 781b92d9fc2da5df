/*
 * Suspend-style access to quiz questions as seen from Java: each method takes a Continuation and
 * returns Object, either the result or a suspension marker. Reads cover a chapter's questions, its
 * study-deck subset, its answer states and its study-deck ids. Writes insert questions and set or
 * reset the answer state and study-deck flag, by id or for all rows. The two question queries take
 * chapterId as a String, the others as an int.
 */
package app.syrenor;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.talvalio.instructor_9th.data.model.PrivoVanQuestionsEntity;

/**
 * Questions here are PrivoVanQuestionsEntity values, not the PrivoVanEntity rows the chapter DAO
 * stores, so results from one cannot be passed to the other unchanged.
 */
public interface PrivoVanQuestionsDao {

	Object getChapterQuestions(String chapterId, Continuation<? super List<PrivoVanQuestionsEntity>> continuation);

	Object getChapterSyviVikQuestions(String chapterId, Continuation<? super List<PrivoVanQuestionsEntity>> continuation);

	Object insertQuestions(List<PrivoVanQuestionsEntity> questions, Continuation<? super Unit> continuation);

	Object getAnsweredStates(int chapterId, Continuation<? super List<Integer>> continuation);

	Object setAnswered(int isAnswered, String id, Continuation<? super Unit> continuation);

	Object resetAnswered(Continuation<? super Unit> continuation);

	Object setSyviVik(int isSyviVikEnabled, String id, Continuation<? super Unit> continuation);

	Object getSyviVikQuestionIds(int chapterId, Continuation<? super List<String>> continuation);

	Object resetStudyDecks(Continuation<? super Unit> continuation);
}
