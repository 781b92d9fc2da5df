/*
 * Navigation action from the exam questions screen to the exam score screen, carrying the user's
 * answers as an ExamScoreDTO array. getActionId returns the fixed action id set in the
 * constructor, and getArguments packs the array into a Bundle under the key userInputList, so the
 * receiving screen must read it back under that same key.
 */
package app.exam.mcq;

import android.os.Bundle;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.data.model.ExamScoreDTO;

import androidx.navigation.NavDirections;

public final class ActionExamQuestionsFragmentToExamScoreFragment implements NavDirections {
    public final int actionId;
    public final ExamScoreDTO[] userInputList;

    public ActionExamQuestionsFragmentToExamScoreFragment(ExamScoreDTO[] userInputList) {
        this.userInputList = userInputList;
        this.actionId = R.id.action_examQuestionsFragment_to_examScoreFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionExamQuestionsFragmentToExamScoreFragment)) {
            return false;
        }
        return Intrinsics.areEqual(this.userInputList, ((ActionExamQuestionsFragmentToExamScoreFragment) obj).userInputList);
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on every call, so callers never share or mutate one argument
        // bundle.
        bundle.putParcelableArray("userInputList", this.userInputList);
        return bundle;
    }

    @Override
    public int hashCode() {
        // The hash follows the array's element contents; Arrays.hashCode returns 0 for a null
        // array.
        return Arrays.hashCode(this.userInputList);
    }

    @Override
    public String toString() {
        // Arrays.toString prints each element, so a two-answer list shows as userInputList=[a, b].
        return new StringBuilder("ActionExamQuestionsFragmentToExamScoreFragment(userInputList=").append(Arrays.toString(this.userInputList)).append(')').toString();
    }
}
