/*
 * Describes one navigation action from the settings screen to the exam-questions screen, carrying
 * a question count and three flags. getActionId names the fixed destination action, and
 * getArguments copies the four values into a Bundle keyed by field name. equals and hashCode both
 * cover exactly these four fields, so two actions built from the same values compare equal. Adding
 * a field means updating the constructor, equals, hashCode, getArguments and toString together.
 */
package app.privovan.settings;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import org.talvalio.instructor9.R;

public final class ActionToExamQuestionsFragment implements NavDirections {
    public final boolean fromSyviVik;
    public final boolean isFeedbackEnabled;
    public final boolean isSyviVikEnabled;
    /**
     * Stored as given with no range check; clamping to a usable count happens in the listeners
     * that feed the view model.
     */
    public final int numberOfQuestions;

    public ActionToExamQuestionsFragment(int numberOfQuestions, boolean isFeedbackEnabled, boolean isSyviVikEnabled, boolean fromSyviVik) {
        this.numberOfQuestions = numberOfQuestions;
        this.isFeedbackEnabled = isFeedbackEnabled;
        this.isSyviVikEnabled = isSyviVikEnabled;
        this.fromSyviVik = fromSyviVik;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToExamQuestionsFragment)) {
            return false;
        }
        ActionToExamQuestionsFragment actionToExamQuestionsFragment = (ActionToExamQuestionsFragment) obj;
        // Any one differing field makes the actions unequal, and the order of checks has no effect
        // on the result.
        if (this.numberOfQuestions != actionToExamQuestionsFragment.numberOfQuestions || this.isFeedbackEnabled != actionToExamQuestionsFragment.isFeedbackEnabled || this.isSyviVikEnabled != actionToExamQuestionsFragment.isSyviVikEnabled || this.fromSyviVik != actionToExamQuestionsFragment.fromSyviVik) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        // Every instance returns the same id; only the arguments vary between instances.
        return R.id.action_privoVanSettingsFragment_to_examQuestionsFragment;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changing the returned Bundle does not affect this
        // object's fields.
        Bundle bundle = new Bundle();
        // fromSyviVik uses the same key that PrivoVanSettingsFragmentArgs.fromBundle reads.
        bundle.putInt("numberOfQuestions", this.numberOfQuestions);
        bundle.putBoolean("isFeedbackEnabled", this.isFeedbackEnabled);
        bundle.putBoolean("isSyviVikEnabled", this.isSyviVikEnabled);
        bundle.putBoolean("fromSyviVik", this.fromSyviVik);
        return bundle;
    }

    @Override
    public int hashCode() {
        // This is a polynomial hash over the four fields with multiplier 31, counting booleans as
        // 1 or 0. For example, 10 questions with feedback on, deck off and fromSyviVik on gives
        // ((10*31+1)*31+0)*31+1 = 298872.
        int numberHash = this.numberOfQuestions * 31;
        boolean feedback = this.isFeedbackEnabled;
        int lastHash = 1;
        int feedbackHash = feedback ? 1 : 0;
        // Int arithmetic wraps silently for very large counts, which only changes the hash value
        // and never throws.
        int withFeedback = (numberHash + feedbackHash) * 31;
        boolean syviVik = this.isSyviVikEnabled;
        int syviVikHash = syviVik ? 1 : 0;
        int withSyviVik = (withFeedback + syviVikHash) * 31;
        boolean fromDeck = this.fromSyviVik;
        // lastHash ends up as 1 when fromSyviVik is true and as 0 otherwise.
        if (!fromDeck) {
            lastHash = fromDeck ? 1 : 0;
        }
        return withSyviVik + lastHash;
    }

    @Override
    public String toString() {
        // The label text is fixed and does not take its name from getClass().
        return new StringBuilder("ActionPrivoVanSettingsFragmentToExamQuestionsFragment(numberOfQuestions=")
                .append(this.numberOfQuestions).append(", isFeedbackEnabled=").append(this.isFeedbackEnabled)
                .append(", isSyviVikEnabled=").append(this.isSyviVikEnabled)
                .append(", fromSyviVik=").append(this.fromSyviVik).append(')').toString();
    }
}
