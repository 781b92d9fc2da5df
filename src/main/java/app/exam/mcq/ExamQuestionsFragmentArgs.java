/*
 * Typed navigation arguments for the exam questions screen, holding a question count and three
 * flags. fromBundle requires every key and throws IllegalArgumentException naming the first one
 * that is missing. equals, hashCode and toString all cover the four fields.
 */
package app.exam.mcq;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ExamQuestionsFragmentArgs implements NavArgs {
    public final int numberOfQuestions;
    public final boolean isFeedbackEnabled;
    public final boolean isSyviVikEnabled;
    public final boolean fromSyviVik;

    /**
     * Keys are checked in the order numberOfQuestions, isFeedbackEnabled, isSyviVikEnabled,
     * fromSyviVik; a bundle missing the last two reports isSyviVikEnabled. A key that is present
     * but holds the wrong type is read by getInt or getBoolean as 0 or false.
     */
    public static final ExamQuestionsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before any read, so the bundle unparcels with this class's loader.
        bundle.setClassLoader(ExamQuestionsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("numberOfQuestions")) {
            throw new IllegalArgumentException("Required argument \"numberOfQuestions\" is missing and does not have an android:defaultValue");
        }
        int numberOfQuestions = bundle.getInt("numberOfQuestions");
        if (!bundle.containsKey("isFeedbackEnabled")) {
            throw new IllegalArgumentException("Required argument \"isFeedbackEnabled\" is missing and does not have an android:defaultValue");
        }
        boolean isFeedbackEnabled = bundle.getBoolean("isFeedbackEnabled");
        // When isSyviVikEnabled is missing, the matching throw is the one after this block, at the
        // end of the method.
        if (bundle.containsKey("isSyviVikEnabled")) {
            boolean isSyviVikEnabled = bundle.getBoolean("isSyviVikEnabled");
            if (!bundle.containsKey("fromSyviVik")) {
                throw new IllegalArgumentException("Required argument \"fromSyviVik\" is missing and does not have an android:defaultValue");
            }
            return new ExamQuestionsFragmentArgs(numberOfQuestions, isFeedbackEnabled, isSyviVikEnabled, bundle.getBoolean("fromSyviVik"));
        }
        throw new IllegalArgumentException("Required argument \"isSyviVikEnabled\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExamQuestionsFragmentArgs)) {
            return false;
        }
        ExamQuestionsFragmentArgs examQuestionsFragmentArgs = (ExamQuestionsFragmentArgs) obj;
        // Instances are equal only when all four fields match.
        return this.numberOfQuestions == examQuestionsFragmentArgs.numberOfQuestions && this.isFeedbackEnabled == examQuestionsFragmentArgs.isFeedbackEnabled && this.isSyviVikEnabled == examQuestionsFragmentArgs.isSyviVikEnabled && this.fromSyviVik == examQuestionsFragmentArgs.fromSyviVik;
    }

    @Override
    public int hashCode() {
        // Example: 10 questions, feedback on, deck off, fromSyviVik on gives 310, then 9641,
        // then 298871, then 298872. Large counts wrap on overflow.
        int hash = this.numberOfQuestions * 31;
        int feedback = this.isFeedbackEnabled ? 1 : 0;
        hash = (hash + feedback) * 31;
        int syviVik = this.isSyviVikEnabled ? 1 : 0;
        hash = (hash + syviVik) * 31;
        int fromDeck = this.fromSyviVik ? 1 : 0;
        return hash + fromDeck;
    }

    @Override
    public String toString() {
        // Produces text like ExamQuestionsFragmentArgs(numberOfQuestions=10,
        // isFeedbackEnabled=true, isSyviVikEnabled=false, fromSyviVik=true).
        StringBuilder builder = new StringBuilder("ExamQuestionsFragmentArgs(numberOfQuestions=");
        builder.append(this.numberOfQuestions);
        builder.append(", isFeedbackEnabled=");
        builder.append(this.isFeedbackEnabled);
        builder.append(", isSyviVikEnabled=");
        builder.append(this.isSyviVikEnabled);
        builder.append(", fromSyviVik=");
        builder.append(this.fromSyviVik);
        builder.append(')');
        return builder.toString();
    }

    /**
     * No range check: numberOfQuestions is stored as given, including zero or negative values.
     */
    public ExamQuestionsFragmentArgs(int numberOfQuestions, boolean isFeedbackEnabled, boolean isSyviVikEnabled, boolean fromSyviVik) {
        this.numberOfQuestions = numberOfQuestions;
        this.isFeedbackEnabled = isFeedbackEnabled;
        this.isSyviVikEnabled = isSyviVikEnabled;
        this.fromSyviVik = fromSyviVik;
    }
}
