/*
 * Holds one audiobook record in three non-null strings and four int fields, all public and
 * mutable, and compares instances by value. The constructor rejects a null id, title or playTime
 * before it assigns anything. equals and hashCode cover all seven fields in the same order, so
 * instances with equal fields hash alike.
 */
package org.talvalio.instructor_9th.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class AudiobooksEntity {
   public String id;
   public String title;
   public String playTime;
   public int downloadStatus;
   public int isBookmarked;
   public int numericId;
   public int progress;

   public AudiobooksEntity(String id, String title, String playTime, int downloadStatus, int isBookmarked, int numericId, int progress) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(playTime, "playTime");
      this.id = id;
      this.title = title;
      this.playTime = playTime;
      this.downloadStatus = downloadStatus;
      this.isBookmarked = isBookmarked;
      this.numericId = numericId;
      this.progress = progress;
   }

   public String toString() {
      return "AudiobooksEntity(id=" + this.id + ", title=" + this.title + ", playTime=" + this.playTime + ", downloadStatus=" + this.downloadStatus + ", isBookmarked=" + this.isBookmarked + ", numericId=" + this.numericId + ", progress=" + this.progress + ')';
   }

   /**
    * Folds each field into the running total with multiplier 31, in declaration order, so swapping
    * the values of two fields usually gives a different hash. Reassigning any field, progress
    * included, changes the hash of an instance already stored in a hash-based collection.
    */
   public int hashCode() {
      int result = this.id.hashCode();
      result = result * 31 + this.title.hashCode();
      result = result * 31 + this.playTime.hashCode();
      result = result * 31 + Integer.hashCode(this.downloadStatus);
      result = result * 31 + Integer.hashCode(this.isBookmarked);
      result = result * 31 + Integer.hashCode(this.numericId);
      return result * 31 + Integer.hashCode(this.progress);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudiobooksEntity)) {
         return false;
      } else {
         AudiobooksEntity entity = (AudiobooksEntity)other;
         // The checks stop at the first field that differs, so a mismatched id returns false
         // without comparing any of the ints.
         if (!Intrinsics.areEqual(this.id, entity.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, entity.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.playTime, entity.playTime)) {
            return false;
         } else if (this.downloadStatus != entity.downloadStatus) {
            return false;
         } else if (this.isBookmarked != entity.isBookmarked) {
            return false;
         } else if (this.numericId != entity.numericId) {
            return false;
         } else {
            return this.progress == entity.progress;
         }
      }
   }
}
