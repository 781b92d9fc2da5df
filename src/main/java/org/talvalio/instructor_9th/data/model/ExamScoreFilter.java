package org.talvalio.instructor_9th.data.model;

/**
 * Which subset of exam scores is listed: all, downloaded or bookmarked.
 */
public enum ExamScoreFilter {
    ALL,
    DOWNLOADED,
    BOOKMARKED
}
