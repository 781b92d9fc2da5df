package org.talvalio.instructor_9th

import android.os.Looper
import app.audiobook2.AudiobookBookmarksEntity
import app.audiobook2.AudiobooksEntity
import app.billing.DaggerAppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsViewModel
import java.time.Duration

/** The data layer (issue 3): the asset database through the app's own component, and the DAO rules the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val component =
        (RuntimeEnvironment.getApplication() as InstructorApplication).componentManager.generatedComponent() as DaggerAppComponent
    private val chapters = component.examChaptersDaoProvider.get()
    private val questions = component.examQuestionsDaoProvider.get()
    private val audio = component.audiobookRepositoryImplProvider.get()

    @After
    fun tearDown() {
        component.instructorDatabaseProvider.get().close()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertTrue(done())
    }

    @Test
    fun opensFromTheAssetThroughTheComponentsProviders() = runBlocking {
        val exam = component.examRepositoryProvider.get()
        assertSame(chapters, exam.chapterDao)
        assertSame(questions, exam.questionDao)
        assertSame(component.audiobookRepositoryProvider.get(), audio.audioDao)
        assertSame(component.audiobookBookmarksDaoProvider.get(), audio.bookmarkDao)
        val rows = chapters.getChaptersFlow().first()
        assertEquals(listOf("ch1", "ch2", "ch3"), rows.map { it.id })
        assertEquals(listOf(6, 6, 6), rows.map { it.questionsCount })
        assertEquals(0, chapters.getChapterCount())
        // Each chapter's questions, read by the number of "chN"; the answer text is the correct choice.
        for (row in rows) {
            val list = questions.findChapters(row.id.removePrefix("ch"))
            assertEquals(row.questionsCount, list.size)
            for (q in list) {
                assertEquals(q.correctAnswer, listOf(q.choice0, q.choice1, q.choice2, q.choice3)[q.correctChoice])
                assertEquals("" + q.chapterId, q.id.split("-")[0])
            }
        }
        assertTrue(component.audiobookRepositoryProvider.get().getAllAudiobooks().first().isEmpty())
    }

    @Test
    fun chapterSelectionGivesTheCheckedIdsAndTheirCounts() = runBlocking {
        assertTrue(chapters.getChapterIds().isEmpty())
        chapters.setCheckedById(1, "ch1")
        chapters.setCheckedById(1, "ch3")
        assertEquals(listOf("ch1", "ch3"), chapters.getChapterIds().sorted())
        assertEquals(listOf(6, 6), chapters.getQuestionsCounts())
        chapters.setCheckedById(0, "ch1")
        assertEquals(listOf("ch3"), chapters.getChapterIds())
        // Select all / deselect all on the exam list.
        chapters.setAllChecked(1)
        assertEquals(listOf("ch1", "ch2", "ch3"), chapters.getChapterIds().sorted())
        chapters.setAllChecked(0)
        assertTrue(chapters.getChapterIds().isEmpty())
        // The study-deck list selects only chapters that have a deck, and reads their deck sizes.
        chapters.updateChapterProgress("ch2", 2, 0, 0)
        chapters.setStudiedChecked(1)
        assertEquals(listOf("ch2"), chapters.getChapterIds())
        assertEquals(listOf(2), chapters.getChapterIntegers())
        chapters.setAllChecked(1)
        chapters.setStudiedChecked(0)
        assertEquals(listOf("ch1", "ch3"), chapters.getChapterIds().sorted())
    }

    @Test
    fun answerStatesAndStudyDeckFlagsGiveTheChapterCounts() {
        runBlocking {
            questions.setChecked(1, "1-1")
            questions.setChecked(2, "1-2")
            questions.setChecked(1, "1-3")
            questions.updateChapterProgress(1, "1-2")
            questions.updateChapterProgress(1, "1-5")
            questions.updateChapterProgress(1, "2-1")
            questions.updateChapterProgress(0, "2-1")
            assertEquals(listOf(1, 1, 2), questions.getChapterCounts(1).sorted())
            assertEquals(listOf("1-2", "1-5"), questions.getChapterIdsByStatus(1).sorted())
            assertEquals(listOf("1-2", "1-5"), questions.findChaptersByName("1").map { it.id }.sorted())
            assertTrue(questions.getChapterCounts(2).isEmpty())
            assertTrue(questions.findChaptersByName("2").isEmpty())
            chapters.setCheckedById(1, "ch1")
            chapters.setCheckedById(1, "ch2")
        }
        // The score screen derives each checked chapter's deck size, correct and attempted counts.
        var done = false
        ExamQuestionsViewModel(component.examRepositoryProvider.get()).updateChaptersStudyCount { done = true }
        idleUntil { done }
        runBlocking {
            val rows = chapters.getChaptersFlow().first().associateBy { it.id }
            val ch1 = rows.getValue("ch1")
            assertEquals(listOf(2, 2, 3), listOf(ch1.syviVikCount, ch1.correctAnswersCount, ch1.questionsAttemptedCount))
            val ch2 = rows.getValue("ch2")
            assertEquals(listOf(0, 0, 0), listOf(ch2.syviVikCount, ch2.correctAnswersCount, ch2.questionsAttemptedCount))
            // Only chapters with a deck are listed for the study deck.
            assertEquals(listOf("ch1"), chapters.getChapterList().map { it.id })
            assertEquals(listOf("ch1"), chapters.getAllChapters().first().map { it.id })
            assertEquals(listOf(2, 0), chapters.getChapterIntegers())
        }
    }

    @Test
    fun attemptedChapterCountAndTheResets() = runBlocking {
        questions.setChecked(1, "1-1")
        questions.updateChapterProgress(1, "1-1")
        chapters.updateChapterProgress("ch1", 1, 1, 1)
        chapters.updateChapterProgress("ch3", 0, 0, 4)
        assertEquals(2, chapters.getChapterCount())
        // Clear study deck: flags and deck sizes go, results stay.
        questions.resetStudyDecks()
        chapters.resetStudyDecks()
        assertTrue(questions.getChapterIdsByStatus(1).isEmpty())
        assertTrue(chapters.getChapterList().isEmpty())
        assertEquals(2, chapters.getChapterCount())
        assertEquals(listOf(1), questions.getChapterCounts(1))
        // Clear test results: answer states and counts go.
        questions.resetChecks()
        chapters.resetCounts()
        assertEquals(0, chapters.getChapterCount())
        assertTrue(questions.getChapterCounts(1).isEmpty())
        assertTrue(chapters.getChaptersFlow().first().all { it.correctAnswersCount == 0 })
    }

    @Test
    fun audiobookDownloadStatusAndProgress() = runBlocking {
        val dao = audio.audioDao
        audio.insertNewAudiobooks((1..3).map { AudiobooksEntity("ch$it", "Chapter $it", "12:40", 0, 0, it, 0) })
        // Seeding again (each time the tab opens) keeps the saved rows.
        audio.updateProgress(5000, "ch1")
        assertEquals(-1L, dao.insertAudiobook(AudiobooksEntity("ch1", "Again", "1:00", 0, 0, 1, 0)))
        assertEquals(listOf("Chapter 1" to 5000), dao.getAllAudiobooks().first().filter { it.id == "ch1" }.map { it.title to it.progress })
        audio.updateDownloadStatus(1, "ch2")
        audio.updateDownloadStatus(2, "ch3")
        assertEquals(listOf("ch2", "ch3"), dao.getDownloadingIds().sorted())
        assertEquals(listOf("ch1"), dao.getQueuedAudiobooks().map { it.id })
        audio.updateDownloadStatus(3, "ch2")
        assertEquals(listOf("ch2"), dao.getCompletedAudiobooks().first().map { it.id })
        // The free chapter is always on the Downloaded list; the online list leaves it out.
        assertEquals(listOf("ch1", "ch2"), dao.getAudiobooksByStatus(3).first().map { it.id }.sorted())
        assertEquals(listOf("ch3"), dao.getActiveAudiobooks().first().map { it.id })
        audio.updateBookmarkStatus(1, "ch3")
        assertEquals(listOf("ch3"), dao.getAllAudiobooks().first().filter { it.isBookmarked == 1 }.map { it.id })
        // A failed download goes back to 0; delete one, then delete all.
        audio.deleteAnAudio("ch2")
        assertEquals(listOf("ch1", "ch2"), dao.getQueuedAudiobooks().map { it.id }.sorted())
        assertTrue(audio.deleteALlAudios())
        assertEquals(3, dao.getQueuedAudiobooks().size)
        assertTrue(dao.getDownloadingIds().isEmpty())
    }

    @Test
    fun bookmarkInsertGeneratesTheIdAndDeleteRemovesIt() = runBlocking {
        audio.insertBookmark(AudiobookBookmarksEntity(0, "ch1", "Start", 1000))
        audio.insertBookmark(AudiobookBookmarksEntity(0, "ch1", "Later", 9000))
        audio.insertBookmark(AudiobookBookmarksEntity(0, "ch2", "Other", 500))
        val saved = audio.bookmarkDao.getBookmarksForChapter("ch1")
        assertEquals(listOf("Start" to 1000, "Later" to 9000), saved.map { it.bookmarkName to it.position })
        assertTrue(saved.all { it.id > 0 })
        assertNotEquals(saved[0].id, saved[1].id)
        audio.deleteBookmark(saved[0].id)
        assertEquals(listOf("Later"), audio.bookmarkDao.getBookmarksForChapter("ch1").map { it.bookmarkName })
        assertEquals(1, audio.bookmarkDao.getBookmarksForChapter("ch2").size)
    }
}
