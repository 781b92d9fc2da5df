/*
 * Holds one record with a fixed id, name and questionsCount plus four mutable int counters, and
 * compares instances by value. The constructor rejects a null id or name. equals, hashCode and
 * toString each read all seven fields, the counters included.
 */
package org.talvalio.instructor_9th.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class PrivoVanEntity {
   public final String id;
   public final String name;
   public final int questionsCount;
   /**
    * These four counters stay assignable while the first three fields are final; the constructor
    * stores them as given and does not check their range or how they relate to questionsCount.
    */
   public int correctAnswersCount;
   public int questionsAttemptedCount;
   public int isChecked;
   public int syviVikCount;

   public PrivoVanEntity(String id, String name, int questionsCount, int correctAnswersCount, int questionsAttemptedCount, int isChecked, int syviVikCount) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.name = name;
      this.questionsCount = questionsCount;
      this.correctAnswersCount = correctAnswersCount;
      this.questionsAttemptedCount = questionsAttemptedCount;
      this.isChecked = isChecked;
      this.syviVikCount = syviVikCount;
   }

   public String toString() {
      return "PrivoVanEntity(id=" + this.id + ", name=" + this.name + ", questionsCount=" + this.questionsCount + ", correctAnswersCount=" + this.correctAnswersCount + ", questionsAttemptedCount=" + this.questionsAttemptedCount + ", isChecked=" + this.isChecked + ", syviVikCount=" + this.syviVikCount + ')';
   }

   /**
    * The mutable counters feed the hash, so updating one after the entity is placed in a HashSet,
    * or used as a HashMap key, changes the value returned here from the one it was stored under.
    */
   public int hashCode() {
      int result = this.id.hashCode();
      result = result * 31 + this.name.hashCode();
      result = result * 31 + Integer.hashCode(this.questionsCount);
      result = result * 31 + Integer.hashCode(this.correctAnswersCount);
      result = result * 31 + Integer.hashCode(this.questionsAttemptedCount);
      result = result * 31 + Integer.hashCode(this.isChecked);
      return result * 31 + Integer.hashCode(this.syviVikCount);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrivoVanEntity)) {
         return false;
      } else {
         PrivoVanEntity entity = (PrivoVanEntity)other;
         // The final fields are compared before the counters, so two entities with the same id but
         // a different name are unequal whatever their counts.
         if (!Intrinsics.areEqual(this.id, entity.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
         } else if (this.questionsCount != entity.questionsCount) {
            return false;
         } else if (this.correctAnswersCount != entity.correctAnswersCount) {
            return false;
         } else if (this.questionsAttemptedCount != entity.questionsAttemptedCount) {
            return false;
         } else if (this.isChecked != entity.isChecked) {
            return false;
         } else {
            return this.syviVikCount == entity.syviVikCount;
         }
      }
   }
}
