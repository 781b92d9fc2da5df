/*
 * Holds one multiple-choice question record: an id, an int chapterId, four choice strings, the
 * question text, a correctAnswer string, an int correctChoice, a refPage string and two mutable
 * int fields. The constructor null-checks the eight string parameters and then assigns all twelve
 * fields. hashCode and equals read the fields in the same declaration order, and toString lists
 * them all. Instances built from the same twelve values are therefore equal and hash alike.
 */
package org.talvalio.instructor_9th.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class PrivoVanQuestionsEntity {
   public final String id;
   public final int chapterId;
   public final String choice0;
   public final String choice1;
   public final String choice2;
   public final String choice3;
   public final String question;
   public final String correctAnswer;
   public final int correctChoice;
   public final String refPage;
   /**
    * isAnswered and isSyviVikEnabled are the only mutable fields.
    */
   public int isAnswered;
   public int isSyviVikEnabled;

   /**
    * The eight checks run in parameter order before any assignment, so the first null string
    * throws and no field is set. chapterId, correctChoice and the two trailing ints are unchecked
    * primitives, and this constructor enforces no range on correctChoice and no link between it
    * and the choices.
    */
   public PrivoVanQuestionsEntity(String id, int chapterId, String choice0, String choice1, String choice2, String choice3, String question, String correctAnswer, int correctChoice, String refPage, int isAnswered, int isSyviVikEnabled) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(choice0, "choice0");
      Intrinsics.checkNotNullParameter(choice1, "choice1");
      Intrinsics.checkNotNullParameter(choice2, "choice2");
      Intrinsics.checkNotNullParameter(choice3, "choice3");
      Intrinsics.checkNotNullParameter(question, "question");
      Intrinsics.checkNotNullParameter(correctAnswer, "correctAnswer");
      Intrinsics.checkNotNullParameter(refPage, "refPage");
      this.id = id;
      this.chapterId = chapterId;
      this.choice0 = choice0;
      this.choice1 = choice1;
      this.choice2 = choice2;
      this.choice3 = choice3;
      this.question = question;
      this.correctAnswer = correctAnswer;
      this.correctChoice = correctChoice;
      this.refPage = refPage;
      this.isAnswered = isAnswered;
      this.isSyviVikEnabled = isSyviVikEnabled;
   }

   public String toString() {
      return "PrivoVanQuestionsEntity(id=" + this.id + ", chapterId=" + this.chapterId + ", choice0=" + this.choice0 + ", choice1=" + this.choice1 + ", choice2=" + this.choice2 + ", choice3=" + this.choice3 + ", question=" + this.question + ", correctAnswer=" + this.correctAnswer + ", correctChoice=" + this.correctChoice + ", refPage=" + this.refPage + ", isAnswered=" + this.isAnswered + ", isSyviVikEnabled=" + this.isSyviVikEnabled + ')';
   }

   public int hashCode() {
      // Each step multiplies the running total by 31 and adds the hash of the next field. Strings
      // use String.hashCode, and ints use Integer.hashCode, which returns the int itself. Across
      // twelve fields the total wraps around in int arithmetic, and the result is still
      // deterministic.
      int result = this.id.hashCode();
      result = result * 31 + Integer.hashCode(this.chapterId);
      result = result * 31 + this.choice0.hashCode();
      result = result * 31 + this.choice1.hashCode();
      result = result * 31 + this.choice2.hashCode();
      result = result * 31 + this.choice3.hashCode();
      result = result * 31 + this.question.hashCode();
      result = result * 31 + this.correctAnswer.hashCode();
      result = result * 31 + Integer.hashCode(this.correctChoice);
      result = result * 31 + this.refPage.hashCode();
      // These two fields are mixed in last, so raising isAnswered by 1 raises the result by 31,
      // and raising isSyviVikEnabled by 1 raises it by 1, modulo int wraparound.
      result = result * 31 + Integer.hashCode(this.isAnswered);
      return result * 31 + Integer.hashCode(this.isSyviVikEnabled);
   }

   /**
    * Equality covers all twelve fields, so toggling isAnswered or isSyviVikEnabled makes a
    * question unequal to its earlier copy and changes its hash while it sits in a hash-based
    * collection.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrivoVanQuestionsEntity)) {
         return false;
      } else {
         PrivoVanQuestionsEntity entity = (PrivoVanQuestionsEntity)other;
         // The comparison follows declaration order and returns false at the first mismatch; the
         // two mutable fields are compared together on the final line.
         if (!Intrinsics.areEqual(this.id, entity.id)) {
            return false;
         } else if (this.chapterId != entity.chapterId) {
            return false;
         } else if (!Intrinsics.areEqual(this.choice0, entity.choice0)) {
            return false;
         } else if (!Intrinsics.areEqual(this.choice1, entity.choice1)) {
            return false;
         } else if (!Intrinsics.areEqual(this.choice2, entity.choice2)) {
            return false;
         } else if (!Intrinsics.areEqual(this.choice3, entity.choice3)) {
            return false;
         } else if (!Intrinsics.areEqual(this.question, entity.question)) {
            return false;
         } else if (!Intrinsics.areEqual(this.correctAnswer, entity.correctAnswer)) {
            return false;
         } else if (this.correctChoice != entity.correctChoice) {
            return false;
         } else if (!Intrinsics.areEqual(this.refPage, entity.refPage)) {
            return false;
         } else {
            return this.isAnswered == entity.isAnswered && this.isSyviVikEnabled == entity.isSyviVikEnabled;
         }
      }
   }
}
