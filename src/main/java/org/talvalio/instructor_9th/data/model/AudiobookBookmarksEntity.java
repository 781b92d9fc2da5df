/*
 * Holds one bookmark record in four public mutable fields and compares instances by value. All
 * three constructors end in the same null checks and assignments. The mask variant first replaces
 * chosen arguments with defaults, and the no-argument one calls it with every bit set. equals,
 * hashCode and toString read the same four fields.
 */
package org.talvalio.instructor_9th.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class AudiobookBookmarksEntity {
    public int id;
    public String chapterId;
    public String bookmarkName;
    public int position;

    public AudiobookBookmarksEntity(int id, String chapterId, String bookmarkName, int position) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(bookmarkName, "bookmarkName");
        this.id = id;
        this.chapterId = chapterId;
        this.bookmarkName = bookmarkName;
        this.position = position;
    }

    // Bits in mask select the arguments that take their default values
    public AudiobookBookmarksEntity(int id, String chapterId, String bookmarkName, int position, int mask) {
        // Bits map to arguments in declaration order: 1 is id, 2 is chapterId, 4 is bookmarkName
        // and 8 is position, so mask 6 replaces only the two strings.
        if ((mask & 1) != 0) {
            id = 0;
        }

        if ((mask & 2) != 0) {
            chapterId = "";
        }

        if ((mask & 4) != 0) {
            bookmarkName = "";
        }

        if ((mask & 8) != 0) {
            position = 0;
        }

        // The checks run after the defaults, so a null string passes only when its bit replaced it
        // with an empty string; with mask 0 a null string still throws.
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(bookmarkName, "bookmarkName");
        this.id = id;
        this.chapterId = chapterId;
        this.bookmarkName = bookmarkName;
        this.position = position;
    }

    public AudiobookBookmarksEntity() {
        // Mask 15 is 1+2+4+8, so both null placeholders are replaced before the checks run.
        this(0, null, null, 0, 15);
    }

    public String toString() {
        return "AudiobookBookmarksEntity(id=" + this.id + ", chapterId=" + this.chapterId + ", bookmarkName=" + this.bookmarkName + ", position=" + this.position + ')';
    }

    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = result * 31 + this.chapterId.hashCode();
        result = result * 31 + this.bookmarkName.hashCode();
        return result * 31 + Integer.hashCode(this.position);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AudiobookBookmarksEntity)) {
            return false;
        } else {
            AudiobookBookmarksEntity entity = (AudiobookBookmarksEntity)other;
            // The ints are compared by value and the strings with a null-tolerant equals; the
            // constructors never store a null string.
            if (this.id != entity.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.chapterId, entity.chapterId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bookmarkName, entity.bookmarkName)) {
                return false;
            } else {
                return this.position == entity.position;
            }
        }
    }
}
