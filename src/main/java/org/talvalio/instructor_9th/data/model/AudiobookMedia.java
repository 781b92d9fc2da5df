/*
 * Holds the playback state of one audiobook chapter: its id and name, playing, downloaded and
 * non-playback-change flags, a bookmark value, a numeric id and progress. The constructor
 * null-checks the two strings and then assigns all eight fields. toString, hashCode and equals
 * each walk the fields in declaration order, so equal instances always hash alike. Every field is
 * public and mutable.
 */
package org.talvalio.instructor_9th.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class AudiobookMedia {

    /**
     * chapterId and chapterName must stay non-null after construction, because hashCode calls
     * hashCode on them directly and would throw NullPointerException.
     */
    public String chapterId;
    public boolean isPlaying;
    /**
     * isBookmarked is an int, compared and hashed as a number.
     */
    public int isBookmarked;

    public String chapterName;
    public boolean nonPlaybackChangesMade;
    public int numericId;
    public boolean isDownloaded;
    /**
     * progress is a plain int with no range check.
     */
    public int progress;

    /**
     * Only the two strings are checked; the ints and booleans accept any value.
     */
    public AudiobookMedia(String chapterId, boolean isPlaying, int isBookmarked, String chapterName, boolean nonPlaybackChangesMade, int numericId, boolean isDownloaded, int progress) {
        // Both checks run before any assignment, so a null argument throws before any field is
        // set.
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(chapterName, "chapterName");
        this.chapterId = chapterId;
        this.isPlaying = isPlaying;
        this.isBookmarked = isBookmarked;
        this.chapterName = chapterName;
        this.nonPlaybackChangesMade = nonPlaybackChangesMade;
        this.numericId = numericId;
        this.isDownloaded = isDownloaded;
        this.progress = progress;
    }

    public String toString() {
        return "AudiobookMedia(chapterId=" + this.chapterId + ", isPlaying=" + this.isPlaying + ", isBookmarked=" + this.isBookmarked + ", chapterName=" + this.chapterName + ", nonPlaybackChangesMade=" + this.nonPlaybackChangesMade + ", numericId=" + this.numericId + ", isDownloaded=" + this.isDownloaded + ", progress=" + this.progress + ')';
    }

    /**
     * Booleans hash as 1 or 0, each step multiplying the running result by 31, in field order.
     */
    public int hashCode() {
        // Example: two instances that differ only in isPlaying get hashes that differ by 31^6 =
        // 887503681, because six more multiplications by 31 follow that step. Overflow wraps
        // silently.
        int result = this.chapterId.hashCode();
        result = result * 31 + (this.isPlaying ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.isBookmarked);
        result = result * 31 + this.chapterName.hashCode();
        result = result * 31 + (this.nonPlaybackChangesMade ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.numericId);
        result = result * 31 + (this.isDownloaded ? 1 : 0);
        return result * 31 + Integer.hashCode(this.progress);
    }

    /**
     * Every field counts, including isPlaying and progress, so two instances for the same
     * chapterId differ once playback state or progress differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AudiobookMedia)) {
            return false;
        } else {
            AudiobookMedia media = (AudiobookMedia)other;
            // Intrinsics.areEqual tolerates null on either side, so equals does not throw even if
            // a string field was later set to null.
            if (!Intrinsics.areEqual(this.chapterId, media.chapterId)) {
                return false;
            } else if (this.isPlaying != media.isPlaying) {
                return false;
            } else if (this.isBookmarked != media.isBookmarked) {
                return false;
            } else if (!Intrinsics.areEqual(this.chapterName, media.chapterName)) {
                return false;
            } else if (this.nonPlaybackChangesMade != media.nonPlaybackChangesMade) {
                return false;
            } else if (this.numericId != media.numericId) {
                return false;
            } else if (this.isDownloaded != media.isDownloaded) {
                return false;
            } else {
                return this.progress == media.progress;
            }
        }
    }
}
