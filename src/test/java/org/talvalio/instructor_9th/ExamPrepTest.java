/*
 * Robolectric tests that drive MainActivity through the Exam Prep tab, its chapter list, settings,
 * question, score, study deck and report screens, and check both what is shown and what lands in
 * the app's database. Helpers seed the database by running the app's own suspend DAO calls to
 * completion, read it back with raw SQL, and step the main looper, polling until background work
 * settles. The shared controller and activity fields are filled lazily by openExamPrep and reused
 * by every other helper. Any seeding that a screen must show has to happen before that screen
 * loads, or be followed by reopenExamPrep.
 */
package org.talvalio.instructor_9th;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.PrivoVanRepository;
import app.di.DaggerAppComponent;
import charts.ChartHolder;

import com.android.billingclient.api.d_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanFragment;
import org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsFragment;

/** The Exam Prep jobs and the rules they rest on, each from MainActivity's bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class ExamPrepTest {
    /**
     * Order in which pick tries the four answer buttons, so "the first wrong one" means the
     * earliest of these whose text differs from the stored correct answer.
     */
    private static final int[] OPTIONS = {R.id.option_1, R.id.option_2, R.id.option_3, R.id.option_4};
    /**
     * Stays null until openExamPrep builds the activity, so tearDown only closes a controller that
     * a test actually opened.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Every view lookup goes through this field, so it has to be re-read from the controller
     * whenever the activity is recreated, as the purchase test does.
     */
    private MainActivity activity;

    @After
    public void tearDown() {
        // Purchases set through d_2 would otherwise carry over into the next test's activity, so
        // they are cleared before the controller is closed.
        d_2.clearPurchases();
        if (controller != null) {
            controller.close();
        }
    }

    // --- the app's component, its database, the main looper

    private static DaggerAppComponent component() {
        // The cast exposes the generated provider fields, so repository and database are the same
        // instances the running app uses, not copies made for the test.
        return (DaggerAppComponent) ((InstructorApplication) RuntimeEnvironment.getApplication()).componentManager.generatedComponent();
    }

    /** Runs the app's own DAO calls to their end: the state a finished exam leaves. */
    @SafeVarargs
    private static void run(Function2<CoroutineScope, Continuation<? super Unit>, Object>... calls) throws InterruptedException {
        // Each call runs to its end before the next one starts, so later DAO writes see the
        // earlier ones; c is the continuation runBlocking hands to the suspend DAO method, and s
        // is unused.
        for (Function2<CoroutineScope, Continuation<? super Unit>, Object> call : calls) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        }
    }

    /** Questions 1-1 (right) and 1-2 (wrong, in the deck) answered, 1-5 in the deck; ch2 has 3 of 4 right. */
    private static void seedResults() throws InterruptedException {
        // The reports test reads these values back: ch1 shows 1 right of its 6 questions as 16.7%
        // and ch2 3 of 6 as 50.0%, while the deck tests see 1-2 and 1-5 as two deck questions in
        // ch1.
        PrivoVanRepository repo = component().examRepositoryProvider.get();
        // Answer state 1 is used for a right answer and 2 for a wrong one, the same values the
        // scored exam test expects for its own picks.
        run((s, c) -> repo.getQuestionDao().setAnswered(1, "1-1", c),
                (s, c) -> repo.getQuestionDao().setAnswered(2, "1-2", c),
                (s, c) -> repo.getQuestionDao().setSyviVik(1, "1-2", c),
                (s, c) -> repo.getQuestionDao().setSyviVik(1, "1-5", c),
                (s, c) -> repo.getChapterDao().updateChapterProgress("ch1", 2, 1, 2, c),
                (s, c) -> repo.getChapterDao().updateChapterProgress("ch2", 0, 3, 4, c));
    }

    /** Rows of a query on the app's database: columns joined by '|', rows by ';'. */
    private static String rows(String sql, Object... args) {
        // Example: two rows of id and isAnswered come out as "1-1|1;1-3|2"; a query with no rows
        // gives "" and a null column is appended as "null".
        StringBuilder out = new StringBuilder();
        // The args are bound to the ? placeholders in order; try-with-resources closes the cursor
        // even when an assertion inside throws.
        try (Cursor c = component().instructorDatabaseProvider.get().getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (c.moveToNext()) {
                // The separator is written only before the second and later rows, so there is
                // never a leading or trailing ';'.
                out.append(out.length() > 0 ? ";" : "");
                for (int i = 0; i < c.getColumnCount(); i++) {
                    out.append(i > 0 ? "|" : "").append(c.getString(i));
                }
            }
        }
        return out.toString();
    }

    private static String checkedChapters() {
        // Ordered by id so comparisons are exact: "ch1;ch2;ch3" means all three chapters are
        // checked and "" means none is.
        return rows("select id from PrivoVanChapters where isChecked = 1 order by id");
    }

    private static void idle() {
        // idle runs only tasks already due on the main looper and does not move its clock forward,
        // so delayed work and database results from other threads still need await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run in 10 ms steps until the condition holds, for at most 5 s. */
    private static void await(String what, BooleanSupplier condition) {
        // The deadline uses the wall clock, so background database threads get real time to finish
        // while the looper's own clock moves 10 ms per step.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The condition is evaluated once more after the loop, so a timeout fails with the text of
        // what was being awaited.
        assertTrue(what, condition.getAsBoolean());
    }

    // --- screens

    private void openExamPrep() {
        // The activity is built once per test; later calls only tap the bottom-bar tab again,
        // which several tests use to come back to Exam Prep.
        if (controller == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
            idle();
        }
        click(R.id.navigation_exam_prep);
        assertEquals(R.id.navigation_exam_prep, destination());
    }

    /** Back to Home and the tab again: a new Exam Prep screen that loads the database afresh. */
    private void reopenExamPrep() {
        // Back from the Exam Prep tab lands on Home, so tapping the tab afterwards makes a fresh
        // fragment whose view model reads the database again.
        activity.onBackPressed();
        idle();
        openExamPrep();
        PrivoVanFragment fragment = (PrivoVanFragment) screen();
        // Waits for a non-empty deck, so it suits only callers that have seeded one; with an empty
        // deck it times out.
        await("deck and results loaded", () -> !fragment.getViewModel().items.isEmpty());
    }

    /** Exam Prep → Take practice exam → Select → the free chapter ch1 → Next. */
    private PrivoVanSettingsFragment openSettings() {
        openExamPrep();
        click(R.id.takePracticeExam);
        menu(R.id.actionExamSelect);
        // findViewById returns the first cbCheck in the hierarchy, and the checked-id wait that
        // follows confirms it belongs to ch1's row.
        click(R.id.cbCheck);
        await("ch1 chosen", () -> checkedChapters().equals("ch1"));
        menu(R.id.actionExamNext);
        // ch1 alone offers 6 questions; the paid test sees 18 once all three chapters are chosen.
        return awaitSettings(6);
    }

    private PrivoVanSettingsFragment awaitSettings(int available) {
        // Both parts are needed because navigation completes before the settings screen fills in
        // its available count.
        await("settings", () -> destination() == R.id.privoVanSettingsFragment
                && ("Questions available: " + available).equals(text(R.id.tvMaxQuestions)));
        return (PrivoVanSettingsFragment) screen();
    }

    /** On the settings screen: count and attempts, then Start, up to the first question. */
    private void startExam(int count, int attemptsOption) {
        ((EditText) activity.findViewById(R.id.numberInput)).setText(String.valueOf(count));
        // The count was typed first, so it has already passed through the settings screen's
        // clamping before the attempts choice and Start read it.
        click(attemptsOption);
        click(R.id.btnStart);
        // The header must match the requested count, which also shows the typed value reached the
        // exam unchanged.
        await("first question", () -> destination() == R.id.examQuestionsFragment
                && ("Question 1 of " + count).equals(text(R.id.currentQuestionNumber)));
    }

    /** Picks the right option of the question on screen, or the first wrong one; gives the question's id. */
    private String pick(boolean right) {
        // The question row is found by its displayed text, which assumes that text is unique; the
        // pattern "\\|" is escaped because split takes a regular expression, leaving the id at
        // index 0 and the correct answer at index 1.
        String[] question = rows("select id, correctAnswer from PrivoVanQuestions where question = ?", text(R.id.tvQuestion)).split("\\|");
        for (int id : OPTIONS) {
            RadioButton option = activity.findViewById(id);
            // The comparison with right picks the correct option when right is true, otherwise the
            // first mismatch: with options A, B, C, D and correct C, right=false picks A.
            if (option.getText().toString().equals(question[1]) == right) {
                option.performClick();
                // Idling lets the fragment update its attempt counter, marks and button text
                // before the caller asserts on them.
                idle();
                return question[0];
            }
        }
        // Reached only when no option fits, for example when right is true but no button shows the
        // stored answer.
        throw new AssertionError("no option to pick");
    }

    private void click(int id) {
        // The click's effects are posted to the main looper, so idling right after lets the
        // callers assert without waiting themselves.
        activity.findViewById(id).performClick();
        idle();
    }

    /** A toolbar menu item, or the toolbar's home button for android.R.id.home. */
    private void menu(int id) {
        Toolbar bar = activity.findViewById(R.id.appToolBar);
        // android.R.id.home is not a menu item; the toolbar's navigation button is an ImageButton
        // child that shows the navigation icon, so it is found by comparing drawables.
        if (id == android.R.id.home) {
            for (int i = 0; i < bar.getChildCount(); i++) {
                View child = bar.getChildAt(i);
                if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == bar.getNavigationIcon()) {
                    child.performClick();
                }
            }
        } else {
            // The menu is inflated only after the destination's view exists, so the item is
            // awaited before being dispatched as if it were chosen.
            await("menu item", () -> bar.getMenu().findItem(id) != null);
            bar.getMenu().performIdentifierAction(id, 0);
        }
        idle();
    }

    private int destination() {
        // The navigation controller's current destination id, which tests compare with the nav
        // graph ids.
        return activity.navController.getCurrentDestination().getId();
    }

    private FragmentManager screens() {
        // The screens live in the nav host fragment's child manager, not in the activity's own
        // fragment manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager();
    }

    private Fragment screen() {
        // The primary navigation fragment is the one showing the current destination.
        return screens().getPrimaryNavigationFragment();
    }

    private String text(int id) {
        View view = activity.findViewById(id);
        // Gives null for a view that is not there yet, so await conditions compare by calling
        // equals on the literal and never dereference a missing view.
        return view == null ? null : text(view);
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** Waits for the list's rows, then scrolls to one and gives its view. */
    private static View row(RecyclerView list, int count, int position) {
        // Requires the exact item count, so an adapter still holding old data keeps the wait going
        // instead of letting a wrong row through.
        await("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Scrolling alone does not create the row; its view holder exists only after the next
        // layout pass, hence the second wait.
        list.scrollToPosition(position);
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String texts(View row, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // Joined with '|' in the order the ids are given, so the expected strings follow the
            // argument order.
            out.append(out.length() > 0 ? "|" : "").append(text(row.findViewById(id)));
        }
        return out.toString();
    }

    private static AlertDialog dialog() {
        // Takes the newest dialog Robolectric has recorded; the cast assumes it is an androidx
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        // The standard message TextView inside an AlertDialog.
        return text(dialog().findViewById(android.R.id.message));
    }

    private static void press(int button) {
        // button is one of the DialogInterface.BUTTON_* constants; idling lets the dialog's
        // callback do its work before assertions.
        dialog().getButton(button).performClick();
        idle();
    }

    /** Chooses an entry of the exam's exit dialog after checking its three choices. */
    private static void exitChoice(int position) {
        // The exit dialog is a list with no buttons, so all three entries are checked first and
        // the index passed in picks among them.
        ListView choices = dialog().getListView();
        assertEquals(3, choices.getCount());
        assertEquals("Score and exit|Exit without Scoring|Cancel",
                choices.getItemAtPosition(0) + "|" + choices.getItemAtPosition(1) + "|" + choices.getItemAtPosition(2));
        // A fresh row view from the adapter is enough for performItemClick; the position is passed
        // as the id as well.
        choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
        idle();
    }

    /** The text of the newest snackbar on screen. */
    private String snackbar() {
        // Searching from the decor view covers snackbars attached anywhere in the window.
        return snackbar(activity.getWindow().getDecorView());
    }

    private static String snackbar(View view) {
        String found = null;
        // Depth-first search; a later match overwrites an earlier one, so the last snackbar text
        // in child order wins, and null means none is shown.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found = text(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = snackbar(((ViewGroup) view).getChildAt(i));
                found = text != null ? text : found;
            }
        }
        return found;
    }

    // --- the jobs

    /** The tab clears chapter selections, loads the deck and the attempted count; the options sheet opens and closes. */
    @Test
    public void examPrepTabLoadsDeckAndResultsAndItsOptionsSheetOpensAndCloses() throws Exception {
        // Seeding happens before the tab opens, so the very first load must already show the deck
        // and results.
        seedResults();
        PrivoVanRepository repo = component().examRepositoryProvider.get();
        // ch2 is marked chosen on purpose so the wait below can prove that opening the tab clears
        // chapter selections.
        run((s, c) -> repo.getChapterDao().setCheckedById(1, "ch2", c));
        openExamPrep();
        PrivoVanFragment fragment = (PrivoVanFragment) screen();
        // Two deck questions that are both in ch1 make a single item, and the two seeded chapters
        // both count as attempted.
        await("loaded", () -> fragment.getViewModel().items.size() == 1 && fragment.getViewModel().attemptedChapterCount == 2);
        await("selections cleared", () -> checkedChapters().isEmpty());
        // The requested orientation follows the portrait_only resource, so the test holds on both
        // phone and tablet configurations.
        assertEquals(activity.getResources().getBoolean(R.bool.portrait_only) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        View overlay = activity.findViewById(R.id.vPrivoVanTransparentBg);
        int[] closers = {R.id.ibMinimizeExamOption, R.id.vPrivoVanTransparentBg};
        // The sheet is opened once per closer, checking that both the minimize button and a tap on
        // the dim overlay hide it and the overlay.
        for (int closer : closers) {
            click(R.id.btnPopUpMenu);
            await("sheet open", () -> fragment.mPrivoVanOptionsBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
            assertEquals(View.VISIBLE, overlay.getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.mainMenu).getVisibility());
            click(closer);
            assertEquals(BottomSheetBehavior.STATE_HIDDEN, fragment.mPrivoVanOptionsBottomSheet.getState());
            assertEquals(View.GONE, overlay.getVisibility());
        }
    }

    /** Clear study deck: Cancel keeps it, Yes clears it in the database and on screen; then an empty deck only says so. */
    @Test
    public void clearStudyDeckAsksThenClearsAndAnEmptyDeckOnlySaysSo() throws Exception {
        seedResults();
        openExamPrep();
        PrivoVanFragment fragment = (PrivoVanFragment) screen();
        await("deck loaded", () -> !fragment.getViewModel().items.isEmpty());
        // Cancel runs first and must leave no snackbar (null); Yes then clears and reports it.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            click(R.id.btnPopUpMenu);
            click(R.id.tvClearSyviVik);
            assertEquals(BottomSheetBehavior.STATE_HIDDEN, fragment.mPrivoVanOptionsBottomSheet.getState());
            assertEquals("Do you want to clear Study Deck?", message());
            press(button);
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? "Study deck cleared" : null, snackbar());
        }
        await("deck cleared", () -> fragment.getViewModel().items.isEmpty());
        // Clearing resets both the per-question deck flags and the chapters' deck counts.
        assertEquals("0|0", rows("select (select count(*) from PrivoVanQuestions where isSyviVikEnabled = 1), sum(syviVikCount) from PrivoVanChapters"));
        // Answers and correct counts are untouched: two answered questions and ch1's one right
        // answer remain.
        assertEquals("2|1", rows("select (select count(*) from PrivoVanQuestions where isAnswered != 0), correctAnswersCount from PrivoVanChapters where id = ?", "ch1"));
        click(R.id.btnPopUpMenu);
        click(R.id.tvClearSyviVik);
        // A second clear on an empty deck shows only a snackbar.
        assertEquals("Study deck is already empty", snackbar());
    }

    /** Clear test results: Yes clears answers and chapter counts (the deck stays); then empty results only say so. */
    @Test
    public void clearTestResultsAsksThenClearsAndEmptyResultsOnlySaySo() throws Exception {
        seedResults();
        openExamPrep();
        PrivoVanFragment fragment = (PrivoVanFragment) screen();
        await("results loaded", () -> fragment.getViewModel().attemptedChapterCount == 2);
        click(R.id.btnPopUpMenu);
        click(R.id.tvClearTestResults);
        assertEquals("Do you want to clear Test Results?", message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Test results cleared", snackbar());
        // Awaited, because the clear finishes asynchronously in both the view model and the
        // database.
        await("results cleared", () -> fragment.getViewModel().attemptedChapterCount == 0
                && rows("select sum(correctAnswersCount + questionsAttemptedCount) from PrivoVanChapters").equals("0"));
        // Clearing results empties the answers but keeps the two deck flags.
        assertEquals("0|2", rows("select (select count(*) from PrivoVanQuestions where isAnswered != 0), (select count(*) from PrivoVanQuestions where isSyviVikEnabled = 1)"));
        click(R.id.btnPopUpMenu);
        click(R.id.tvClearTestResults);
        assertEquals("Test Results are already empty", snackbar());
    }

    /** Chapter rows from the database; unpaid only ch1 can be chosen; select all / deselect all; Next needs a chapter. */
    @Test
    public void examListShowsTheChaptersAndNextNeedsAChosenChapter() {
        openExamPrep();
        click(R.id.takePracticeExam);
        assertEquals(R.id.examListFragment, destination());
        RecyclerView list = activity.findViewById(R.id.examListRecyclerView);
        // Three chapter rows; the one at position 1 is Chapter 2 with its 6 questions.
        assertEquals("Chapter 2|Planning a Lesson|6 Questions", texts(row(list, 3, 1), R.id.chapterText, R.id.nameText, R.id.questionsText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvFreeChapter).getVisibility());
        menu(R.id.actionExamSelect);
        CompoundButton free = activity.findViewById(R.id.cbCheck);
        assertEquals(View.VISIBLE, free.getVisibility());
        // The home button acts as select-all here, and while unpaid it checks only the free ch1.
        menu(android.R.id.home);
        assertTrue(free.isChecked());
        await("all the free chapters chosen", () -> checkedChapters().equals("ch1"));
        // A second press deselects everything.
        menu(android.R.id.home);
        assertFalse(free.isChecked());
        await("none chosen", () -> checkedChapters().isEmpty());
        // Next with nothing chosen must stay on the list and show a snackbar.
        menu(R.id.actionExamNext);
        await("told to choose", () -> "Please select a chapter".equals(snackbar()));
        assertEquals(R.id.examListFragment, destination());
        click(R.id.cbCheck);
        await("ch1 chosen", () -> checkedChapters().equals("ch1"));
        menu(R.id.actionExamNext);
        // Coming from the chapter list rather than the deck, so fromSyviVik is false.
        assertFalse(awaitSettings(6).getArguments().getBoolean("fromSyviVik"));
        activity.onBackPressed();
        idle();
        assertEquals(R.id.examListFragment, destination());
    }

    /** The count kept within 1..available by text box and seek bar, the deck switch forced off without feedback, attempts saved; Start carries them. */
    @Test
    public void settingsKeepTheirRulesAndStartCarriesThemToTheExam() {
        PrivoVanSettingsFragment settings = openSettings();
        EditText count = activity.findViewById(R.id.numberInput);
        SeekBar seek = activity.findViewById(R.id.seekBar);
        // The text box, the seek bar's maximum and its progress all start at the available count
        // of 6.
        assertEquals("6|6|6", count.getText() + "|" + seek.getMax() + "|" + seek.getProgress());
        // "9" is clamped down to 6, while "0" and an empty box both become 1; the seek bar follows
        // each value.
        String[] typed = {"9", "0", ""};
        for (String value : typed) {
            count.setText(value);
            assertEquals(value.equals("9") ? 6 : 1, settings.getViewModel().numberOfQuestions);
            assertEquals(settings.getViewModel().numberOfQuestions, seek.getProgress());
        }
        // Starting from 1, the left key stays at 1 and the right key moves to 2, with the text box
        // and view model following the bar.
        int[] keys = {KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT};
        String[] shown = {"1", "2"};
        for (int i = 0; i < keys.length; i++) {
            seek.onKeyDown(keys[i], new KeyEvent(KeyEvent.ACTION_DOWN, keys[i]));
            assertEquals(shown[i], count.getText().toString());
            assertEquals(Integer.parseInt(shown[i]), settings.getViewModel().numberOfQuestions);
        }
        CompoundButton feedback = activity.findViewById(R.id.feedbackSwitch);
        CompoundButton deck = activity.findViewById(R.id.syviVikSwitch);
        // Defaults: feedback on, deck switch enabled but off.
        assertTrue(feedback.isChecked() && deck.isEnabled() && !deck.isChecked());
        deck.performClick();
        // Turning feedback off forces the deck switch off and disables it, so a deck exam always
        // has feedback.
        feedback.performClick();
        assertFalse(deck.isChecked() || deck.isEnabled() || settings.getViewModel().isSyviVikEnabled || settings.getViewModel().isFeedbackEnabled);
        // Feedback back on re-enables the deck switch but does not turn it back on; it is then
        // switched on by hand.
        feedback.performClick();
        assertTrue(deck.isEnabled() && !deck.isChecked());
        deck.performClick();
        // option3 stands for three attempts, which is saved to preferences; the default 1 in
        // getInt applies only when nothing was saved.
        startExam(2, R.id.option3);
        assertEquals(3, activity.getSharedPreferences("PREFS_SAVE_INSTRUCTOR9", 0).getInt("EXAM_ATTEMPTS", 1));
        Bundle args = screen().getArguments();
        // The exam receives count, feedback and deck settings as arguments; this is a chapter
        // exam, not a deck one.
        assertEquals("2|true|true|false", args.getInt("numberOfQuestions") + "|" + args.getBoolean("isFeedbackEnabled")
                + "|" + args.getBoolean("isSyviVikEnabled") + "|" + args.getBoolean("fromSyviVik"));
        pick(false);
        // One wrong pick out of three attempts leaves 2.
        assertEquals("Attempts left : 2", text(R.id.noOfAttempts));
    }

    /** Attempts used up, feedback marks, a wrong final pick added to the deck and toggled, Skip, then Exit without Scoring. */
    @Test
    public void examUsesUpAttemptsMarksAnswersKeepsTheDeckAndExitsWithoutScoring() {
        openSettings();
        ((CompoundButton) activity.findViewById(R.id.syviVikSwitch)).performClick();
        // option2 gives two attempts, so the second wrong pick ends the question.
        startExam(3, R.id.option2);
        String id = pick(false);
        // After one wrong pick the options stay enabled and the button offers Skip.
        assertEquals("Attempts left : 1", text(R.id.noOfAttempts));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noOfAttempts).getVisibility());
        assertTrue(activity.findViewById(R.id.option_1).isEnabled());
        assertEquals("Skip", text(R.id.questionNext));
        pick(false);
        // With attempts used up the counter hides and every option is disabled.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.noOfAttempts).getVisibility());
        int marked = 0;
        for (int option : OPTIONS) {
            RadioButton button = activity.findViewById(option);
            assertFalse(button.isEnabled());
            // Only the marked buttons carry a left compound drawable, so counting them gives 2:
            // the wrong pick and the right answer.
            marked += button.getCompoundDrawables()[0] != null ? 1 : 0;
        }
        assertEquals("wrong pick and right answer marked", 2, marked);
        assertEquals("Next", text(R.id.questionNext));
        // The deck switch being on adds the wrongly answered question to the deck by itself;
        // addToSyviVik then toggles it out and back in.
        await("added to the deck", () -> rows("select isSyviVikEnabled from PrivoVanQuestions where id = ?", id).equals("1"));
        click(R.id.addToSyviVik);
        await("taken out of the deck", () -> rows("select isSyviVikEnabled from PrivoVanQuestions where id = ?", id).equals("0"));
        click(R.id.addToSyviVik);
        click(R.id.questionNext);
        // The second question is left unanswered by the Skip button, which moves on to the third.
        assertEquals("Question 2 of 3|Skip", text(R.id.currentQuestionNumber) + "|" + text(R.id.questionNext));
        click(R.id.questionNext);
        assertEquals("Question 3 of 3", text(R.id.currentQuestionNumber));
        menu(R.id.action_exit_exam);
        // Position 1 is Exit without Scoring.
        exitChoice(1);
        await("back on Exam Prep", () -> destination() == R.id.navigation_exam_prep);
        // Unscored, so no question has an answer state, while the deck flag toggled back on stays.
        assertEquals(id + "|1", rows("select id, isSyviVikEnabled from PrivoVanQuestions where isSyviVikEnabled = 1 or isAnswered != 0"));
        // ch1 counts the one deck question but has no correct or attempted answers.
        assertEquals("1|0|0", rows("select syviVikCount, correctAnswersCount, questionsAttemptedCount from PrivoVanChapters where id = ?", "ch1"));
    }

    /** The free chapter ch1, 3 questions with feedback, one wrong → Finish → the score screen and the database. */
    @Test
    public void practiceExamOnTheFreeChapterIsScoredAndSaved() {
        openSettings();
        startExam(3, R.id.option1);
        // TreeMap keeps ids in string order, which matches the "order by id" of the query it is
        // compared with, so both sides list the same rows in the same order.
        Map<String, Integer> states = new TreeMap<>();
        for (int i = 1; i <= 3; i++) {
            assertEquals("Question " + i + " of 3", text(R.id.currentQuestionNumber));
            // The second question is answered wrong (state 2) and the others right (state 1).
            states.put(pick(i != 2), i != 2 ? 1 : 2);
            // The last question's button reads Finish and opens a confirmation dialog instead of
            // moving on.
            assertEquals(i < 3 ? "Next" : "Finish", text(R.id.questionNext));
            click(R.id.questionNext);
        }
        assertEquals("Are you sure you want to finish the exam?", message());
        press(DialogInterface.BUTTON_POSITIVE);
        await("score screen", () -> destination() == R.id.examScoreFragment);
        // Complete, correct and incorrect: 3 answered, 2 right, 1 wrong.
        assertEquals("3|2|1", text(R.id.textViewComplete) + "|" + text(R.id.textViewCorrect) + "|" + text(R.id.textViewIncorrect));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.questionsRecyclerView)).getAdapter().getItemCount());
        // 2 right of 3 is 66.67%, inside the 0.05 tolerance of 66.7.
        assertEquals(66.7f, ChartHolder.correctPercentage, 0.05f);
        StringBuilder saved = new StringBuilder();
        states.forEach((id, state) -> saved.append(saved.length() > 0 ? ";" : "").append(id).append('|').append(state));
        assertEquals(saved.toString(), rows("select id, isAnswered from PrivoVanQuestions where isAnswered != 0 order by id"));
        // ch1's deck count stays 0 because the deck switch was off; 2 correct of 3 attempted are
        // saved.
        assertEquals("0|2|3", rows("select syviVikCount, correctAnswersCount, questionsAttemptedCount from PrivoVanChapters where id = ?", "ch1"));
        menu(R.id.action_exit_exam);
        assertEquals(R.id.navigation_exam_prep, destination());
    }

    /** An empty deck only says so; else deck chapters → choose → Next → settings (fromSyviVik) → an exam on deck questions only. */
    @Test
    public void studyDeckExamAsksOnlyDeckQuestions() throws Exception {
        // Before seeding the deck is empty, so the button shows only a dialog and the screen
        // stays.
        openExamPrep();
        click(R.id.reviewMySyviVik);
        assertEquals("No questions in the study deck.", message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.id.navigation_exam_prep, destination());
        // Seeding after the tab loaded needs reopenExamPrep so the new deck is read.
        seedResults();
        reopenExamPrep();
        click(R.id.reviewMySyviVik);
        assertEquals(R.id.syviVikFragment, destination());
        RecyclerView list = activity.findViewById(R.id.examListRecyclerView);
        View deckChapter = row(list, 1, 0);
        // A single deck chapter row, holding the two seeded deck questions 1-2 and 1-5.
        assertEquals("Chapter 1|2 Questions", texts(deckChapter, R.id.chapterText, R.id.questionsText));
        deckChapter.performClick();
        await("ch1 chosen", () -> checkedChapters().equals("ch1"));
        menu(R.id.actionExamNext);
        // fromSyviVik is true, and the available count is the deck size of 2, not ch1's 6
        // questions.
        assertTrue(awaitSettings(2).getArguments().getBoolean("fromSyviVik"));
        startExam(2, R.id.option1);
        TreeSet<String> asked = new TreeSet<>();
        asked.add(pick(true));
        click(R.id.questionNext);
        asked.add(pick(true));
        // TreeSet sorts the ids, so the check does not depend on the order the exam asked them in.
        assertEquals("[1-2, 1-5]", asked.toString());
    }

    /** A skipped question keeps its own deck flag, so the deck count stays its flagged questions and deck exams start again. */
    @Test
    public void aSkippedQuestionKeepsItsDeckFlagAndTheNextDeckExamStarts() {
        openSettings();
        ((CompoundButton) activity.findViewById(R.id.syviVikSwitch)).performClick();
        // option1 gives one attempt, so the single wrong pick ends the first question and, with
        // the deck switch on, puts it into the deck.
        startExam(2, R.id.option1);
        String wrong = pick(false);
        click(R.id.questionNext);
        // Each round skips the remaining question, finishes, and checks the deck flag and ch1's
        // deck count still agree at 1; in the second round the skipped question is the deck
        // question itself, and starting a third exam shows the deck chapter still offers it.
        for (int round = 0; round < 2; round++) {
            click(R.id.questionNext);
            press(DialogInterface.BUTTON_POSITIVE);
            await("score screen", () -> destination() == R.id.examScoreFragment);
            await("deck and count agree", () -> rows("select q.id, c.syviVikCount from PrivoVanQuestions q, PrivoVanChapters c"
                    + " where q.isSyviVikEnabled = 1 and c.id = ?", "ch1").equals(wrong + "|1"));
            menu(R.id.action_exit_exam);
            PrivoVanFragment prep = (PrivoVanFragment) screen();
            await("deck loaded", () -> !prep.getViewModel().items.isEmpty());
            click(R.id.reviewMySyviVik);
            View deckChapter = row(activity.findViewById(R.id.examListRecyclerView), 1, 0);
            assertEquals("1 Questions", text(deckChapter.findViewById(R.id.questionsText)));
            deckChapter.performClick();
            await("ch1 chosen", () -> checkedChapters().equals("ch1"));
            menu(R.id.actionExamNext);
            awaitSettings(1);
            startExam(1, R.id.option1);
        }
    }

    /** The tab tapped again and Up leave a deck exam unscored with a stale deck count; Start again asks the deck questions there are. */
    @Test
    public void deckExamLeftByUpStartsAgainWithTheQuestionsLeftInTheDeck() throws Exception {
        seedResults();
        openExamPrep();
        click(R.id.reviewMySyviVik);
        row(activity.findViewById(R.id.examListRecyclerView), 1, 0).performClick();
        await("ch1 chosen", () -> checkedChapters().equals("ch1"));
        menu(R.id.actionExamNext);
        awaitSettings(2);
        startExam(2, R.id.option1);
        // One right pick in the deck exam; the test then leaves the exam without scoring.
        pick(true);
        // Tapping the tab during the exam, then Up, returns to the settings screen, which still
        // shows the earlier count of 2.
        click(R.id.navigation_exam_prep);
        menu(android.R.id.home);
        awaitSettings(2);
        click(R.id.btnStart);
        // Start nevertheless builds the exam from the deck as it now stands, one question.
        await("exam on the one deck question", () -> destination() == R.id.examQuestionsFragment
                && "Question 1 of 1".equals(text(R.id.currentQuestionNumber)));
    }

    /** One row per chapter with its percentage and bar, the info sheet; unpaid only ch1 opens settings → exam. */
    @Test
    public void reportsShowChapterPercentagesAndRetakeTheFreeChapter() throws Exception {
        openExamPrep();
        click(R.id.viewReports);
        // Without any results the reports button shows only a dialog.
        assertEquals("No test results in the view report.", message());
        press(DialogInterface.BUTTON_POSITIVE);
        seedResults();
        reopenExamPrep();
        click(R.id.viewReports);
        assertEquals(R.id.viewReportsFragment, destination());
        RecyclerView list = activity.findViewById(R.id.rVExamReports);
        // Chapter 2's 3 right of its 6 questions shows as 50.0%.
        assertEquals("Chapter 2|50.0%", texts(row(list, 3, 1), R.id.tvChapterNumber, R.id.tvReportPercentage));
        // Chapter 3 has no progress, so its bar is fully transparent.
        assertEquals(0f, row(list, 3, 2).findViewById(R.id.pbReports).getAlpha(), 0f);
        View free = row(list, 3, 0);
        // Chapter 1's 1 right of 6 shows as 16.7%.
        assertEquals("Chapter 1|16.7%", texts(free, R.id.tvChapterNumber, R.id.tvReportPercentage));
        menu(R.id.action_exam_info);
        // The info sheet is a dialog fragment tagged "Reports" in the screens' fragment manager;
        // dismissing it removes that fragment.
        DialogFragment info = (DialogFragment) screens().findFragmentByTag("Reports");
        assertNotNull(info);
        assertTrue(info.getDialog().isShowing());
        info.dismiss();
        idle();
        assertNull(screens().findFragmentByTag("Reports"));
        // While unpaid, tapping Chapter 2 does nothing and the reports screen stays.
        row(list, 3, 1).performClick();
        idle();
        assertEquals(R.id.viewReportsFragment, destination());
        row(list, 3, 0).performClick();
        // Tapping ch1 opens the chapter settings with ch1 checked and its 6 questions.
        assertFalse(awaitSettings(6).getArguments().getBoolean("fromSyviVik"));
        assertEquals("ch1", checkedChapters());
        click(R.id.btnStart);
        await("exam", () -> destination() == R.id.examQuestionsFragment && "Question 1 of 6".equals(text(R.id.currentQuestionNumber)));
    }

    // --- the rules

    /** Exit dialog from Back and the menu: Cancel stays, Score and exit scores what was answered; Back on the score screen returns to Exam Prep. */
    @Test
    public void exitDialogCancelsOrScoresAndBackLeavesTheScore() {
        openSettings();
        startExam(2, R.id.option1);
        String id = pick(true);
        // Back during an exam opens the exit dialog; position 2 (Cancel) keeps the exam open.
        activity.onBackPressed();
        idle();
        exitChoice(2);
        assertEquals(R.id.examQuestionsFragment, destination());
        menu(R.id.action_exit_exam);
        // Score and exit scores only what was answered: one question, right.
        exitChoice(0);
        await("score screen", () -> destination() == R.id.examScoreFragment);
        assertEquals("1|1|0", text(R.id.textViewComplete) + "|" + text(R.id.textViewCorrect) + "|" + text(R.id.textViewIncorrect));
        assertEquals(id + "|1", rows("select id, isAnswered from PrivoVanQuestions where isAnswered != 0"));
        // Back from the score screen goes to Exam Prep rather than into the finished exam.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.navigation_exam_prep, destination());
    }

    /** Unpaid chapters are inert and Buy stays unpaid; a purchase set by the test makes every chapter selectable. */
    @Test
    public void unpaidChaptersAreInertUntilAPurchaseMakesThemSelectable() {
        openExamPrep();
        click(R.id.takePracticeExam);
        RecyclerView list = activity.findViewById(R.id.examListRecyclerView);
        View chapter2 = row(list, 3, 1);
        // Buy must not set the saved purchase flag on its own.
        click(R.id.btnBuyAll);
        assertFalse(activity.getSharedPreferences("PREFS_SAVE_INSTRUCTOR9", 0).getBoolean("EXAM_PURCHASE", false));
        // performClick returns false when the row has no click listener, so an unpaid chapter row
        // is inert and its check box is gone.
        assertFalse(chapter2.performClick());
        assertEquals(View.GONE, chapter2.findViewById(R.id.checkBox).getVisibility());
        assertTrue(checkedChapters().isEmpty());
        // Kept so the wait can tell when the controller holds a new activity.
        MainActivity unpaid = activity;
        // Setting the purchase makes the activity recreate; helpers must switch to the new
        // instance before looking up views.
        d_2.setPurchase("org.talvalio.instructor9.privovan", false);
        await("recreated paid", () -> controller.get() != unpaid);
        activity = controller.get();
        assertEquals(R.id.examListFragment, destination());
        RecyclerView paid = activity.findViewById(R.id.examListRecyclerView);
        // Once paid, the listenMoreLayout panel on the chapter list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.listenMoreLayout).getVisibility());
        assertTrue(row(paid, 3, 1).performClick());
        await("ch2 chosen", () -> checkedChapters().equals("ch2"));
        menu(android.R.id.home);
        // Select-all now checks all three chapters.
        await("all chosen", () -> checkedChapters().equals("ch1;ch2;ch3"));
        menu(R.id.actionExamNext);
        // Three chapters of 6 questions each give 18 available.
        awaitSettings(18);
    }
}
