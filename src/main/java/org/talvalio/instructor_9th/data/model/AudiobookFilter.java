/*
 * Enum whose value picks the list that getChaptersForFilter returns, and so the list that next and
 * previous walk.
 */
package org.talvalio.instructor_9th.data.model;

/**
 * Which subset of audiobook chapters is listed: all, downloaded or bookmarked.
 */
public enum AudiobookFilter {
    ALL,
    DOWNLOADED,
    BOOKMARKED
}
