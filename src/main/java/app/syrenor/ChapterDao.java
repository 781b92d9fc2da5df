package app.syrenor;

import app.audiobook2.PrivoVanEntity;

import java.util.List;

import app.common.j_2;

/**
 * Each method with a trailing continuation delivers its result through that parameter. The two
 * ra.b_2 methods take no continuation.
 */
public interface ChapterDao {
    Object getChapterCounts(aa.d_2<? super List<Integer>> continuation);

    ra.b_2<List<PrivoVanEntity>> getChaptersFlow();

    ra.b_2<List<PrivoVanEntity>> observeChapters();

    Object getChapterIds(aa.d_2<? super List<Integer>> continuation);

    Object getChapterStrings(aa.d_2<? super List<String>> continuation);

    Object getChapterList(aa.d_2<? super List<PrivoVanEntity>> continuation);

    Object getChapterCount(aa.d_2<? super Integer> continuation);

    Object updateChapterStatus(int status, String id, aa.d_2<? super j_2> continuation);

    /**
     * progress is a String, while audioPlayPosition, bookId and id are ints. Callers must keep
     * this argument order.
     */
    Object updateChapterProgress(String progress, int audioPlayPosition, int bookId, int id, aa.d_2<? super j_2> continuation);

    /**
     * This removes rows by bookId, not by the chapter id that updateChapterById takes.
     */
    Object deleteChaptersByBookId(int bookId, aa.d_2<? super j_2> continuation);

    Object updateChapterById(int id, aa.d_2<? super j_2> continuation);

    Object insertChapters(List<PrivoVanEntity> list, aa.d_2<? super j_2> continuation);

    Object resetChapters(aa.d_2<? super j_2> continuation);

    Object clearChapters(aa.d_2<? super j_2> continuation);
}
