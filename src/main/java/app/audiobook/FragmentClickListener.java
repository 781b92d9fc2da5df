/*
 * Routes clicks from seven different screens through one listener class. Each constructor stores
 * its fragment in an Object field and fixes kind, and onClick casts the field back to the fragment
 * type that matches that kind. A click either starts an in-app purchase through a view model,
 * opens a web page with a VIEW intent, or navigates with the Navigation controller found from the
 * fragment. Because each constructor sets kind and the fragment's type together, and both fields
 * are final, every cast in onClick matches its branch.
 */
package app.audiobook;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.privovan.settings.ActionToExamQuestionsFragment;
import androidx.navigation.fragment.NavHostFragment;
import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.ui.courses.CoursesFragment;
import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListFragment;
import org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsFragment;
import org.talvalio.instructor_9th.ui.identify.IdentifyFragment;
import org.talvalio.instructor_9th.ui.more.MoreFragment;
import org.talvalio.instructor_9th.ui.settings.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;
import preferences.NetworkStatus;

// Click listener
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Pairs with the runtime type of fragment; the casts in onClick depend on the two being set
     * together by one constructor.
     */
    public final int kind;
    /**
     * Typed as Object so one field can hold any of the seven screens.
     */
    public final Object fragment;

    public FragmentClickListener(AllAudiobooksFragment allAudiobooksFragment) {
        this.kind = 0;
        this.fragment = allAudiobooksFragment;
    }

    public FragmentClickListener(CoursesFragment coursesFragment) {
        this.kind = 1;
        this.fragment = coursesFragment;
    }

    public FragmentClickListener(ExamListFragment examListFragment) {
        this.kind = 2;
        this.fragment = examListFragment;
    }

    public FragmentClickListener(PrivoVanSettingsFragment privoVanSettingsFragment) {
        this.kind = 3;
        this.fragment = privoVanSettingsFragment;
    }

    public FragmentClickListener(IdentifyFragment identifyFragment) {
        this.kind = 4;
        this.fragment = identifyFragment;
    }

    public FragmentClickListener(SettingsFragment settingsFragment) {
        this.kind = 5;
        this.fragment = settingsFragment;
    }

    public FragmentClickListener(MoreFragment moreFragment) {
        this.kind = 6;
        this.fragment = moreFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 4 and 6 follow the constructors in order. Kind 5, and any other value, takes
        // the settings branch.
        switch (this.kind) {
            case 0:
                AllAudiobooksFragment allAudiobooksFragment = (AllAudiobooksFragment) this.fragment;
                Intrinsics.checkNotNullParameter(allAudiobooksFragment, "this$0");
                NetworkStatus readPrefs = allAudiobooksFragment.readPrefs;
                // The purchase flow starts only while no purchase is recorded. Once readPrefs
                // reports it bought, a click does nothing.
                if (readPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("readPrefs");
                    throw null;
                } else if (!readPrefs.isAudioPurchased()) {
                    allAudiobooksFragment.hapticTick();
                    // requireActivity() throws IllegalStateException if the fragment is no longer
                    // attached to an activity.
                    allAudiobooksFragment.getBillingViewModel().startPurchase(allAudiobooksFragment.requireActivity(), "org.talvalio.instructor9.audiobook");
                    return;
                } else {
                    return;
                }
            case 1:
                Fragment coursesFragment = (CoursesFragment) this.fragment;
                Intrinsics.checkNotNullParameter(coursesFragment, "this$0");
                // Parses a fixed http page and hands it to whichever installed app handles
                // ACTION_VIEW.
                Uri parse = Uri.parse("http://www.social.example/publisher");
                Intrinsics.checkNotNullExpressionValue(parse, "parse(\"http://www.social.example/publisher\")");
                coursesFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            case 2:
                ExamListFragment examListFragment = (ExamListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(examListFragment, "this$0");
                // Unlike kind 0, there is no prior purchase check: every click calls
                // startPurchase.
                examListFragment.getSharedViewModel().startPurchase(examListFragment.requireActivity(), "org.talvalio.instructor9.privovan");
                return;
            case 3:
                PrivoVanSettingsFragment privoVanSettingsFragment = (PrivoVanSettingsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(privoVanSettingsFragment, "this$0");
                // The settings are read from the view model at click time, so any changes made on
                // this screen before the press go into the action's arguments.
                int questionCount = privoVanSettingsFragment.getViewModel().numberOfQuestions;
                boolean isFeedbackEnabled = privoVanSettingsFragment.getViewModel().isFeedbackEnabled;
                boolean isSyviVikEnabled = privoVanSettingsFragment.getViewModel().isSyviVikEnabled;
                // fromSyviVik comes from this screen's own navigation arguments and is passed on
                // unchanged.
                boolean fromSyviVik = privoVanSettingsFragment.navArgs.getValue().fromSyviVik;
                // Argument order is question count, feedback flag, SyviVik flag, then fromSyviVik.
                ActionToExamQuestionsFragment action = new ActionToExamQuestionsFragment(questionCount, isFeedbackEnabled, isSyviVikEnabled, fromSyviVik);
                NavHostFragment.findNavController(privoVanSettingsFragment).navigate(action);
                return;
            case 4:
                Fragment identifyFragment = (IdentifyFragment) this.fragment;
                Intrinsics.checkNotNullParameter(identifyFragment, "this$0");
                // The start button opens the identify quiz; the coming-soon panel's image opens the link below.
                if (view.getId() == R.id.btnStartIdentifyQuiz) {
                    NavHostFragment.findNavController(identifyFragment).navigate(R.id.action_navigation_identify_to_identifyQuizFragment);
                    return;
                }
                // Any view id other than btnStartIdentifyQuiz reaches this branch and opens the
                // page, not only the coming-soon image.
                Uri parse2 = Uri.parse("http://www.social.example/publisher");
                Intrinsics.checkNotNullExpressionValue(parse2, "parse(\"http://www.social.example/publisher\")");
                identifyFragment.startActivity(new Intent("android.intent.action.VIEW", parse2));
                return;
            case 6:
                // The More rows: Courses, else Settings.
                NavHostFragment.findNavController((MoreFragment) this.fragment).navigate(view.getId() == R.id.tvCourses
                        ? R.id.action_navigation_more_to_coursesFragment : R.id.action_navigation_more_to_settingsFragment);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Navigates with no argument bundle and no navigation options, so the action's own
                // defaults apply.
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.action_settingsFragment_to_languageSettingsFragment, null, null);
                return;
        }
    }
}
