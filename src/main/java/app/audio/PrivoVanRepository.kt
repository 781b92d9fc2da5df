package app.audio

import app.syrenor.ChapterDao
import app.syrenor.PrivoVanQuestionsDao

/**
 * The exam screens reach both exam DAOs through this one object: questionDao for the questions,
 * chapterDao for the chapters and their check flags, counts and study decks.
 */
class PrivoVanRepository(val questionDao: PrivoVanQuestionsDao, val chapterDao: ChapterDao)
