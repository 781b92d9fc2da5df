/*
 * Drives MainActivity under Robolectric through the bottom tabs, the home pictures, the in-app
 * update flow, a store purchase and the Identify and More screens, checking the NavController's
 * current destination after each step. Every test starts the activity through start(), which keeps
 * the controller so tearDown can close it. Every click is followed by draining the main looper,
 * because navigation and fragment changes are posted there. The update and billing stubs keep
 * static state that tests set (availability, setPurchase) and tearDown resets, so one test's
 * update or purchase does not reach the next.
 */
package org.talvalio.instructor_9th;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.d_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.talvalio.instructor9.R;

import preferences.NetworkStatus;

/** The start and the shell screens, each from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * start() sets this so tearDown can close the activity; JUnit makes a new instance per test,
     * so it is null if a test fails before starting.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Runs only the tasks already due on the paused main looper; it does not advance the clock, so
     * delayed tasks stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int destination(MainActivity activity) {
        return activity.navController.getCurrentDestination().getId();
    }

    private static void click(MainActivity activity, int id) {
        // performClick returns true only when a click listener ran, so this fails on a view with
        // no handler.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    @After
    public void tearDown() {
        // Puts the update stub's static availability back to 1, the value the other tests start
        // from, because the update test sets it to 2.
        AppUpdateManager.availability = 1;
        // Empties the store stub's static purchases and client set, so a purchase made in one test
        // is not seen by the next test's billing client.
        d_2.clearPurchases();
        if (controller != null) {
            controller.close();
        }
    }

    @Test
    public void startsOnHomeUnderTheToolbarWithFiveTabs() {
        MainActivity activity = start();
        assertTrue(activity.getApplication() instanceof InstructorApplication);
        assertEquals(R.id.navigation_home, destination(activity));
        Toolbar toolbar = activity.findViewById(R.id.appToolBar);
        assertEquals("Home", toolbar.getTitle().toString());
        assertEquals(5, ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getMenu().size());
        assertEquals("App Version: I9 1.0", ((TextView) activity.findViewById(R.id.tvAppVersion)).getText().toString());
        // The update test expects 119 here after an update was offered; with availability left at
        // 1, start() must launch no update flow.
        assertEquals(-1, activity.appUpdateManager.startedFlowRequestCode);
    }

    @Test
    public void tabsOpenTheirScreensAndBackReturnsHomeThenCloses() {
        MainActivity activity = start();
        // Home is left out because each tab is opened from home, and back is expected to return
        // there before the next tab.
        int[] tabs = {R.id.navigation_identify, R.id.navigation_exam_prep, R.id.navigation_audiobook, R.id.navigation_more};
        for (int tab : tabs) {
            click(activity, tab);
            assertEquals(tab, destination(activity));
            activity.onBackPressed();
            idle();
            assertEquals(R.id.navigation_home, destination(activity));
        }
        // Home is now the only entry, so back is no longer taken by navigation and finishes the
        // activity.
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void availableUpdateStartsTheImmediateFlowAndInstallRecreates() {
        // Set before start() because the update check runs while the activity is being set up.
        AppUpdateManager.availability = 2;
        MainActivity activity = start();
        assertEquals(119, activity.appUpdateManager.startedFlowRequestCode);
        // Sends status 4 to the listener the activity registered with the stub; the test expects a
        // recreate, which swaps a new instance into the controller.
        activity.appUpdateManager.reportInstallStatus(4);
        idle();
        assertTrue(controller.get() != activity);
    }

    @Test
    public void homePicturesOpenTheirTabsAndBuyAllStaysUnpaid() {
        MainActivity activity = start();
        click(activity, R.id.imageView);
        assertEquals(R.id.navigation_audiobook, destination(activity));
        click(activity, R.id.navigation_home);
        click(activity, R.id.imageViewPrivoVan);
        assertEquals(R.id.navigation_exam_prep, destination(activity));
        // Checks that the bottom bar also marked the tab, not only that the NavController moved.
        assertEquals(R.id.navigation_exam_prep, ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getSelectedItemId());
        click(activity, R.id.navigation_home);
        click(activity, R.id.btnBuyAll);
        // The store stub holds no purchase and gives no buy intent, so Buy All cannot buy anything
        // and the audio flag read through NetworkStatus stays false.
        assertFalse(new NetworkStatus(activity, 0).isAudioPurchased());
    }

    @Test
    public void aPurchaseThatRecreatesTheExamListKeepsExamPrepMarked() {
        MainActivity unpaid = start();
        click(unpaid, R.id.navigation_exam_prep);
        click(unpaid, R.id.takePracticeExam);
        // Adds an unacknowledged, bought purchase to the store stub and broadcasts it to the app;
        // the test expects the activity to be recreated in response, later on the main looper.
        d_2.setPurchase("org.talvalio.instructor9.privovan", false);
        // Advances the looper clock in 10 ms steps until the controller holds a new activity or
        // 5000 ms of uptime have passed, which is at most 500 steps. idle() alone would never run
        // the delayed work.
        for (long end = SystemClock.uptimeMillis() + 5000; controller.get() == unpaid && SystemClock.uptimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        MainActivity paid = controller.get();
        assertTrue(paid != unpaid);
        assertEquals(R.id.examListFragment, destination(paid));
        assertEquals(R.id.navigation_exam_prep, ((BottomNavigationView) paid.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    @Test
    public void identifyOpensThePublisherPageAndItsQuizWhichBackLeaves() {
        MainActivity activity = start();
        click(activity, R.id.navigation_identify);
        click(activity, R.id.ivClose);
        // getNextStartedActivity removes and returns the oldest started intent, so each intent can
        // be read only once; clicking ivClose on this screen starts the view intent checked below.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.social.example/publisher", intent.getDataString());
        click(activity, R.id.btnStartIdentifyQuiz);
        assertEquals(R.id.identifyQuizFragment, destination(activity));
        // Going through the dispatcher lets the quiz fragment's back callbacks run before the
        // activity's default handling.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.navigation_identify, destination(activity));
    }

    @Test
    public void moreOpensCoursesAndSettingsWhichOpensLanguages() {
        MainActivity activity = start();
        click(activity, R.id.navigation_more);
        click(activity, R.id.tvCourses);
        assertEquals(R.id.coursesFragment, destination(activity));
        click(activity, R.id.ivBack);
        // The back arrow on the courses screen starts the publisher page intent; the test then
        // leaves the screen with onSupportNavigateUp, which returns true only if the NavController
        // could move up.
        assertEquals("http://www.social.example/publisher", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.onSupportNavigateUp());
        idle();
        assertEquals(R.id.navigation_more, destination(activity));
        click(activity, R.id.tvSettings);
        assertEquals(R.id.settingsFragment, destination(activity));
        click(activity, R.id.tvLanguage);
        assertEquals(R.id.languageSettingsFragment, destination(activity));
        assertEquals("English", firstRow(activity).getText().toString());
    }

    /**
     * The nav host's primary navigation fragment is the fragment shown now, and the cast assumes
     * its root view is the ListView itself.
     */
    private static TextView firstRow(MainActivity activity) {
        ListView list = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
        // getChildAt counts only rows that have been laid out, so row 0 exists only after the list
        // has been through layout.
        return (TextView) list.getChildAt(0);
    }
}
