/*
 * Opens MainActivity under Robolectric on the audiobook tab and checks the chapter lists, purchase
 * gate, connectivity banner, WorkManager downloads, playback, in-chapter bookmarks and
 * notification actions. setUp serves three silent chapters from a temporary folder and installs a
 * fresh WorkManager. tearDown undoes that and resets AudioPlaybackController's static player and
 * LiveData, so no test sees another's state. Tests act through clicks, then wait in waitUntil,
 * which steps the main looper 10 ms at a time while database, download and player threads work.
 * count reads the app's own database to confirm what the screen shows.
 */
package org.talvalio.instructor_9th;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.android.billingclient.api.d_2;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import app.audiobook.AudioServerSettings;
import org.talvalio.instructor_9th.data.model.AudiobooksEntity;
import app.di.DaggerAppComponent;
import audioserver.AudioFileServer;
import formatting.TimeFormatter;
import preferences.NetworkStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController.PlaybackAction;
import org.talvalio.instructor_9th.data.services.audio.HazmatMediaPlayerService;
import org.talvalio.instructor_9th.data.workers.DownloadAudiobooksWorker;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;

/**
 * The Audiobook tab from MainActivity's bottom bar, with the local audio server serving
 * silent MP3 chapters and the connectivity probe pointed at it; then the rules the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AudiobookTest {
    /**
     * Product id handed to setPurchase in buy(); once it is taken up, NetworkStatus reports the
     * audiobook as purchased.
     */
    private static final String SKU = "org.talvalio.instructor9.audiobook";
    /** 5000 silent MPEG-1 Layer III frames (32 kbit/s, 32 kHz, mono): 3 minutes. */
    private static final byte[] MP3 = new byte[5000 * 144];

    static {
        // Only the four header bytes of each 144-byte frame are set; the rest stays zero. At 32
        // kbit/s a 144-byte frame lasts 144 × 8 / 32000 = 36 ms, so 5000 frames give 180 s in
        // 720,000 bytes.
        for (int i = 0; i < MP3.length; i += 144) {
            MP3[i] = (byte) 0xFF;
            MP3[i + 1] = (byte) 0xFB;
            MP3[i + 2] = 0x18;
            MP3[i + 3] = (byte) 0xC0;
        }
    }

    /**
     * A new folder for every test, removed after it, so a file deleted from the served folder
     * never carries over.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private Application app;
    /**
     * The folder the server serves; a test may delete a chapter from it before opening the screen
     * to make that download fail.
     */
    private File served;
    private AudioFileServer server;
    /**
     * Set by openAudiobook; stays null when a test never opens the screen, which tearDown checks.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Set only by registerService, which the playback tests call before opening the screen so that
     * the screen's bind reaches this service.
     */
    private ServiceController<HazmatMediaPlayerService> service;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        served = temp.newFolder("served");
        // One file per chapter id used by the database rows; the download test compares the stored
        // copy with MP3 byte for byte.
        for (String id : new String[] {"ch1", "ch2", "ch3"}) {
            Files.write(new File(served, id + ".mp3").toPath(), MP3);
        }
        // Port 0 is passed, so the port comes from the server; the preferences below read it back
        // through getBaseUrl and getPort instead of assuming a number.
        server = new AudioFileServer(served, 0).start();
        // Chapters stream from the server's URL, and the connectivity probe connects to the same
        // host and port, so the screen sees itself online. commit writes synchronously, before the
        // activity reads these preferences.
        AudioServerSettings.preferences(app).edit().putString(AudioServerSettings.KEY_SERVER_URL, server.getBaseUrl())
                .putString(AudioServerSettings.KEY_PROBE_ADDRESS, "127.0.0.1:" + server.getPort()).commit();
        // WorkManager is a process singleton: each test's application gets its own, built from the
        // app's configuration (its worker factory) as on-demand initialisation would build it
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app,
                ((InstructorApplication) app).getWorkManagerConfiguration()));
    }

    @After
    public void tearDown() {
        d_2.clearPurchases();
        if (controller != null) {
            controller.close();
        }
        if (service != null) {
            service.destroy();
        }
        // The player and the LiveData fields are static on AudioPlaybackController and outlive the
        // activity, so the player is released and every LiveData is replaced with an empty one,
        // dropping values and observers left by this test.
        if (AudioPlaybackController.player != null) {
            AudioPlaybackController.player.release();
        }
        AudioPlaybackController.player = null;
        AudioPlaybackController.currentMediaItem = new MutableLiveData<>();
        AudioPlaybackController.playbackAction = new MutableLiveData<>();
        AudioPlaybackController.isLoading = new MutableLiveData<>();
        AudioPlaybackController.isPlaying = new MutableLiveData<>();
        AudioPlaybackController.playbackSpeed = new MutableLiveData<>();
        // Static as well, so it is put back to 0 for the next test's service.
        HazmatMediaPlayerService.instanceCount = 0;
        // Drops this test's WorkManager, so the next setUp installs its own over a fresh
        // application.
        WorkManagerImpl.setDelegate(null);
        // Stopped last, after the player that streamed from it has been released.
        server.stop();
    }

    @Test
    public void tabsShowAllDownloadedBookmarkedAndChaptersAreSeededFromTheAsset() {
        openAudiobook();
        TabLayout tabs = activity().findViewById(R.id.audiobookTabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(Arrays.asList("All", "Downloaded", "Bookmarked"), Arrays.asList(
                tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        // The database already holds three rows once the screen is open, before anything is
        // downloaded.
        assertEquals(3, count("SELECT count(*) FROM Audiobooks"));
        // row() matches the "Chapter 1" label rather than a position, so it finds the row wherever
        // the adapter placed it.
        View first = row(R.id.rvAllDownloadedAudiobooks, 1);
        assertEquals("Getting Started as an Instructor", text(first, R.id.tvAudioTitle));
        assertEquals("12m", text(first, R.id.tvAudioDuration));
        // The online list fills asynchronously, so the test waits for its third row before reading
        // the second.
        waitUntil("online rows", () -> row(R.id.rvAllOnlineAudiobooks, 3) != null);
        assertEquals("1h 05m", text(row(R.id.rvAllOnlineAudiobooks, 2), R.id.tvAudioDuration));
        // Seeding again keeps the rows there (insertAudiobook ignores a known id); a new id is added after it
        fragment().getAudiobookViewModel().insertAudios(Arrays.asList(new AudiobooksEntity("ch1", "Again", "1:00", 0, 0, 1, 0),
                new AudiobooksEntity("ch9", "New", "1:00", 0, 0, 9, 0)));
        // A count of 4 shows ch9 was added; the title check then shows the ch1 row kept its first
        // title instead of taking "Again".
        waitUntil("new row", () -> count("SELECT count(*) FROM Audiobooks") == 4);
        assertEquals(0, count("SELECT count(*) FROM Audiobooks WHERE title = 'Again'"));
    }

    @Test
    public void purchaseGateIsUnpaidByDefaultBuyStaysUnpaidAndATestPurchaseUnlocks() {
        openAudiobook();
        // Nothing is bought yet, so the gate reports unpaid and the listen-more layout is visible.
        assertFalse(new NetworkStatus(app, 0).isAudioPurchased());
        assertEquals(View.VISIBLE, activity().findViewById(R.id.listenMoreLayout).getVisibility());
        waitUntil("online rows", () -> row(R.id.rvAllOnlineAudiobooks, 2) != null);
        // While unpaid, chapter 2's row hides its options button, so it offers no download or
        // delete.
        assertEquals(View.GONE, row(R.id.rvAllOnlineAudiobooks, 2).findViewById(R.id.btnAudioOptions).getVisibility());
        // Pressing the buy button by itself never makes the gate paid here; only buy() below does.
        click(activity().findViewById(R.id.btnBuyAll));
        idle(500);
        assertFalse(new NetworkStatus(app, 0).isAudioPurchased());

        // buy() recreates the activity, so every later lookup goes through activity() again
        // instead of reusing a held view.
        buy();
        assertEquals(View.GONE, activity().findViewById(R.id.listenMoreLayout).getVisibility());
        waitUntil("all chapters in one list", () -> row(R.id.rvAllDownloadedAudiobooks, 3) != null);
        View second = row(R.id.rvAllDownloadedAudiobooks, 2);
        assertEquals(View.VISIBLE, second.findViewById(R.id.btnAudioOptions).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.btnPlayPauseAudio).getVisibility());
    }

    @Test
    public void noInternetBannerShowsWhileTheProbeFailsAndHidesOnceItConnects() throws IOException {
        // A port that was bound and then closed by the try-with-resources, so the probe finds
        // nothing listening there.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        probe("127.0.0.1:" + closed);
        openAudiobook();
        waitUntil("banner", () -> activity().findViewById(R.id.noInternetView).getVisibility() == View.VISIBLE);
        AudiobookViewModel viewModel = fragment().getAudiobookViewModel();
        assertEquals(Boolean.FALSE, viewModel.isConnected.getValue());

        // After the address is switched back, the test leaves for home and returns, then waits for
        // isConnected to turn true.
        probe("127.0.0.1:" + server.getPort());
        click(activity().findViewById(R.id.navigation_home));
        idle(10);
        click(activity().findViewById(R.id.navigation_audiobook));
        // viewModel was fetched before the tab switch, and the wait expects that same instance to
        // report the change.
        waitUntil("connected", () -> Boolean.TRUE.equals(viewModel.isConnected.getValue()));
        assertEquals(View.GONE, activity().findViewById(R.id.noInternetView).getVisibility());
    }

    @Test
    public void paidDownloadAllChainsEveryChapterAndDeleteAllResetsEveryRow() {
        openAudiobook();
        buy();
        click(activity().findViewById(R.id.ibAudioboookOptions));
        // The sheet opens with an animation, so its items are clicked only once it reports
        // expanded.
        waitUntil("options sheet", () -> sheet(R.id.audiobookOptionsSheet) == BottomSheetBehavior.STATE_EXPANDED);
        click(activity().findViewById(R.id.tvDownloadAll));
        answerDialog("Do you want to download all the Audiobooks?", DialogInterface.BUTTON_POSITIVE);
        // All three rows must reach the same finished status that a single row download reaches.
        waitUntil("three downloads", () -> count("SELECT count(*) FROM Audiobooks WHERE downloadStatus = 3") == 3);
        for (String id : new String[] {"ch1", "ch2", "ch3"}) {
            assertTrue(audioFile(id).isFile());
        }
        // The downloads form one chain rather than parallel jobs: the ch1 request has no
        // prerequisite, and each request has exactly one follower, in chapter order.
        assertEquals(Arrays.asList("ch1", "ch2", "ch3"), downloadChain());

        click(activity().findViewById(R.id.ibAudioboookOptions));
        click(activity().findViewById(R.id.tvDeleteAll));
        answerDialog("Do you want to delete all your downloads?", DialogInterface.BUTTON_POSITIVE);
        waitUntil("rows reset", () -> count("SELECT count(*) FROM Audiobooks WHERE downloadStatus = 0") == 3);
        // Delete-all empties the app's audio folder as well as resetting the rows.
        assertEquals(0, new File(app.getFilesDir(), "inst9Audiofiles").list().length);
        // The options button's tag records the action it offers: "download" before a download,
        // "Delete" after one.
        waitUntil("rows show download", () -> "download".equals(row(R.id.rvAllDownloadedAudiobooks, 3).findViewById(R.id.btnAudioOptions).getTag()));

        // With no downloads left, a second delete-all shows the nothing-to-delete message.
        click(activity().findViewById(R.id.ibAudioboookOptions));
        click(activity().findViewById(R.id.tvDeleteAll));
        waitUntil("nothing to delete", () -> shows("Currently no audiobook is available offline to delete"));
    }

    @Test
    public void rowPlaysAndPausesItsChapterAndItsBookmarkBoxFillsTheBookmarkedTab() {
        // Must run before the screen opens, so the screen's bind to the playback service is
        // answered by the real binder.
        registerService();
        openAudiobook();
        click(row(R.id.rvAllDownloadedAudiobooks, 1).findViewById(R.id.btnPlayPauseAudio));
        waitPlaying("Chapter 1:");
        assertEquals(R.drawable.ic_pause_black_button, icon(R.id.btnPlayPause));
        // Starting a chapter from its row also opens the music sheet, fully expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(R.id.musicSheet));
        assertEquals("Getting Started as an Instructor", text(activity(), R.id.tvChapterName));
        // Chapter 1 is not downloaded, so it streams from the local server; a downloaded chapter
        // plays from a file URI instead.
        assertTrue(AudioPlaybackController.player.getCurrentMediaItem().localConfiguration.uri.toString()
                .startsWith(server.getBaseUrl()));
        // The same row button toggles, so a second click pauses the chapter.
        click(row(R.id.rvAllDownloadedAudiobooks, 1).findViewById(R.id.btnPlayPauseAudio));
        waitUntil("paused", () -> AudioPlaybackController.playbackAction.getValue() == PlaybackAction.PAUSE);
        assertFalse(AudioPlaybackController.player.getPlayWhenReady());
        assertEquals(R.drawable.ic_play_black_button, icon(R.id.btnPlayPause));

        click(row(R.id.rvAllDownloadedAudiobooks, 1).findViewById(R.id.btnAudioBookmark));
        // count() returns the first column, so isBookmarked reads back as 1 here and as 0 after
        // unbookmarking.
        waitUntil("bookmarked", () -> count("SELECT isBookmarked FROM Audiobooks WHERE id = 'ch1'") == 1);
        // Tab index 2 is Bookmarked, in the tab order the first test checks.
        selectTab(2);
        waitUntil("bookmarked row", () -> row(R.id.rvBookmarkedAudiobooks, 1) != null);
        assertEquals(View.GONE, activity().findViewById(R.id.tvEmptyBookmarks).getVisibility());
        click(row(R.id.rvBookmarkedAudiobooks, 1).findViewById(R.id.btnPlayPauseAudio));
        waitPlaying("Chapter 1:");
        // Unbookmarking from the Bookmarked tab removes the row there, leaving only the
        // empty-state text.
        click(row(R.id.rvBookmarkedAudiobooks, 1).findViewById(R.id.btnAudioBookmark));
        waitUntil("unbookmarked", () -> activity().findViewById(R.id.tvEmptyBookmarks).getVisibility() == View.VISIBLE);
        assertEquals(0, count("SELECT isBookmarked FROM Audiobooks WHERE id = 'ch1'"));
    }

    @Test
    public void leavingTheTabAndComingBackKeepsPlayingOrPaused() {
        registerService();
        openAudiobook();
        click(row(R.id.rvAllDownloadedAudiobooks, 1).findViewById(R.id.btnPlayPauseAudio));
        waitPlaying("Chapter 1:");
        // The first pass expects playback to survive a leave and return, then pauses from the mini
        // player; the second expects it still paused, then resumes.
        for (boolean playing : new boolean[] {true, false}) {
            click(activity().findViewById(R.id.navigation_home));
            idle(10);
            click(activity().findViewById(R.id.navigation_audiobook));
            // 500 ms lets the returning screen attach to the static player before its state is
            // read.
            idle(500);
            assertEquals(playing, AudioPlaybackController.player.getPlayWhenReady());
            assertEquals(playing ? PlaybackAction.PLAY : PlaybackAction.PAUSE, AudioPlaybackController.playbackAction.getValue());
            click(activity().findViewById(R.id.btnPlayPause));
            idle(500);
        }
        // the loaded chapter's file is deleted while it is paused; on the re-created screen one tap plays another row
        click(activity().findViewById(R.id.btnPlayPause));
        waitUntil("paused", () -> AudioPlaybackController.playbackAction.getValue() == PlaybackAction.PAUSE);
        // Downloading chapter 1 while it is paused, then deleting it, removes the file the player
        // has loaded.
        chooseFromRowMenu(R.id.rvAllDownloadedAudiobooks, 1, "Download");
        waitUntil("row shows downloaded", () -> "Delete".equals(row(R.id.rvAllDownloadedAudiobooks, 1).findViewById(R.id.btnAudioOptions).getTag()));
        chooseFromRowMenu(R.id.rvAllDownloadedAudiobooks, 1, "Delete");
        waitUntil("deleted", () -> shows("File successfully deleted"));
        // buy() recreates the activity, so the row clicked next belongs to a new screen.
        buy();
        click(row(R.id.rvAllDownloadedAudiobooks, 3).findViewById(R.id.btnPlayPauseAudio));
        waitPlaying("Chapter 3:");
        // after every play, pause and new screen, one seek bar timer and one connectivity timer run
        waitUntil("two timers", () -> Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("seekBarChange")).count() == 2);
    }

    @Test
    public void rowDownloadStoresTheFileAndTheDownloadedTabPlaysAndDeletesIt() throws IOException {
        registerService();
        openAudiobook();
        chooseFromRowMenu(R.id.rvAllDownloadedAudiobooks, 1, "Download");
        // The database is waited on first; the row's tag and progress circle follow once the
        // change reaches the list.
        waitUntil("downloaded", () -> count("SELECT downloadStatus FROM Audiobooks WHERE id = 'ch1'") == 3);
        // The stored file must equal the served bytes exactly.
        assertTrue(Arrays.equals(MP3, Files.readAllBytes(audioFile("ch1").toPath())));
        waitUntil("row shows downloaded", () -> "Delete".equals(row(R.id.rvAllDownloadedAudiobooks, 1).findViewById(R.id.btnAudioOptions).getTag()));
        assertEquals(View.GONE, row(R.id.rvAllDownloadedAudiobooks, 1).findViewById(R.id.circularProgressbar).getVisibility());

        // Tab index 1 is Downloaded.
        selectTab(1);
        waitUntil("downloaded tab row", () -> row(R.id.rvDownloadedAudiobooks, 1) != null);
        assertEquals(View.GONE, activity().findViewById(R.id.tvEmptyDownloads).getVisibility());
        click(row(R.id.rvDownloadedAudiobooks, 1).findViewById(R.id.btnPlayPauseAudio));
        waitPlaying("Chapter 1:");
        // A downloaded chapter plays from its local file rather than from the server.
        assertEquals("file", AudioPlaybackController.player.getCurrentMediaItem().localConfiguration.uri.getScheme());

        // The file is deleted while chapter 1 is still playing from it.
        chooseFromRowMenu(R.id.rvDownloadedAudiobooks, 1, "Delete");
        waitUntil("deleted", () -> shows("File successfully deleted"));
        assertFalse(audioFile("ch1").exists());
        waitUntil("downloaded tab empty", () -> activity().findViewById(R.id.tvEmptyDownloads).getVisibility() == View.VISIBLE);
        assertEquals(0, count("SELECT downloadStatus FROM Audiobooks WHERE id = 'ch1'"));
    }

    @Test
    public void miniPlayerControlsPlayback() {
        registerService();
        openAudiobook();
        buy();
        click(row(R.id.rvAllDownloadedAudiobooks, 1).findViewById(R.id.btnPlayPauseAudio));
        waitPlaying("Chapter 1:");
        // Held in a local, so the checks below always read this player instance.
        ExoPlayer player = AudioPlaybackController.player;
        // Advances the looper's clock by 40 s while the chapter plays.
        idle(40000);
        click(activity().findViewById(R.id.btnPlayPause));
        // the player's own thread reports the position it paused at
        waitUntil("paused after 40 s", () -> !player.getPlayWhenReady() && player.getCurrentPosition() >= 40000);
        long at = player.getCurrentPosition();
        click(activity().findViewById(R.id.ibForward30));
        // Seeks apply at once: 30 s forward and then 30 s back lands on the exact paused position.
        assertEquals(at + 30000, player.getCurrentPosition());
        click(activity().findViewById(R.id.ibRewind30));
        assertEquals(at, player.getCurrentPosition());
        SeekBar seekBar = activity().findViewById(R.id.seekBar);
        // The listener is called directly with fromUser true, as a drag would call it, and the
        // player must land on 10000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 10000, true);
        assertEquals(10000, player.getCurrentPosition());
        click(activity().findViewById(R.id.btnPlayPause));
        waitUntil("playing", () -> player.isPlaying());

        // Each click moves the speed by 0.25: from 1.0x to 1.25x and back.
        click(activity().findViewById(R.id.ibIncrementSpeed));
        waitUntil("faster", () -> "1.25x".equals(text(activity(), R.id.tvSpeed)));
        assertEquals(1.25f, player.getPlaybackParameters().speed, 0f);
        click(activity().findViewById(R.id.ibDecrementSpeed));
        waitUntil("normal speed", () -> "1.0x".equals(text(activity(), R.id.tvSpeed)));
        assertEquals(1f, player.getPlaybackParameters().speed, 0f);

        click(activity().findViewById(R.id.ibCollapseButton));
        waitUntil("collapsed", () -> sheet(R.id.musicSheet) == BottomSheetBehavior.STATE_COLLAPSED);
        click(activity().findViewById(R.id.tvChapterName));
        waitUntil("expanded", () -> sheet(R.id.musicSheet) == BottomSheetBehavior.STATE_EXPANDED);

        // Next and previous move between chapters, and each change must start playing again.
        click(activity().findViewById(R.id.btnNextTrack));
        waitPlaying("Chapter 2:");
        click(activity().findViewById(R.id.btnPrevTrack));
        waitPlaying("Chapter 1:");

        // Closing stops the player to idle and clears the current item, besides hiding the sheet.
        click(activity().findViewById(R.id.ibCloseButton));
        waitUntil("closed", () -> sheet(R.id.musicSheet) == BottomSheetBehavior.STATE_HIDDEN);
        assertEquals(PlaybackAction.STOP, AudioPlaybackController.playbackAction.getValue());
        assertEquals(ExoPlayer.STATE_IDLE, AudioPlaybackController.player.getPlaybackState());
        assertNull(AudioPlaybackController.currentMediaItem.getValue());
    }

    @Test
    public void bookmarkIsAddedAtTheOpeningPositionSeekedToAndDeleted() {
        registerService();
        openAudiobook();
        click(row(R.id.rvAllDownloadedAudiobooks, 1).findViewById(R.id.btnPlayPauseAudio));
        waitPlaying("Chapter 1:");
        ExoPlayer player = AudioPlaybackController.player;
        // 5 s of play, so the bookmark position below is not zero.
        idle(5000);
        click(activity().findViewById(R.id.btnPlayPause));
        waitUntil("paused", () -> !player.isPlaying());
        // A short idle after the pause lets the position settle before it is read.
        idle(100);
        // Cast to int to compare with the stored position, which count() reads as an int.
        int at = (int) player.getCurrentPosition();
        click(activity().findViewById(R.id.ibBookmarkAudio));
        waitUntil("bookmark sheet", () -> sheet(R.id.bookmarkSheet) == BottomSheetBehavior.STATE_EXPANDED
                && activity().findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("Bookmark : Chapter 1", text(activity(), R.id.titleText));
        // An empty title is refused with a message; the later count of exactly one shows nothing
        // was saved by this click.
        click(activity().findViewById(R.id.addButton));
        waitUntil("blank title refused", () -> shows("Please enter a title for bookmark"));
        ((EditText) activity().findViewById(R.id.input)).setText("Hazard classes");
        click(activity().findViewById(R.id.addButton));
        waitUntil("bookmark saved", () -> count("SELECT count(*) FROM AudiobookBookmarks WHERE chapterId = 'ch1'") == 1);
        // The bookmark stores the paused position.
        assertEquals(at, count("SELECT position FROM AudiobookBookmarks WHERE chapterId = 'ch1'"));
        waitUntil("sheet hidden", () -> sheet(R.id.bookmarkSheet) == BottomSheetBehavior.STATE_HIDDEN);

        // Playing on for 5 s moves the position away from the bookmark before it is tapped.
        click(activity().findViewById(R.id.btnPlayPause));
        waitUntil("playing", () -> player.isPlaying());
        idle(5000);
        click(activity().findViewById(R.id.ibBookmarkAudio));
        waitUntil("bookmark listed", () -> ((RecyclerView) activity().findViewById(R.id.bookmarksList)).getChildCount() == 1);
        View bookmark = ((RecyclerView) activity().findViewById(R.id.bookmarksList)).getChildAt(0);
        assertEquals("Hazard classes", text(bookmark, R.id.tvBookmarkName));
        assertEquals(TimeFormatter.format(at), text(bookmark, R.id.tvBookmarkTime));
        // Tapping the bookmark moves both the player and the seek bar to its position at once,
        // with no wait.
        click(bookmark);
        assertEquals(at, player.getCurrentPosition());
        assertEquals(at, ((SeekBar) activity().findViewById(R.id.seekBar)).getProgress());
        waitUntil("sheet hidden", () -> sheet(R.id.bookmarkSheet) == BottomSheetBehavior.STATE_HIDDEN);

        click(activity().findViewById(R.id.ibBookmarkAudio));
        waitUntil("bookmark listed", () -> ((RecyclerView) activity().findViewById(R.id.bookmarksList)).getChildCount() == 1);
        // Deleting from the list removes the database row.
        click(((RecyclerView) activity().findViewById(R.id.bookmarksList)).getChildAt(0).findViewById(R.id.ibDeleteBookmark));
        waitUntil("bookmark deleted", () -> count("SELECT count(*) FROM AudiobookBookmarks") == 0);
        click(activity().findViewById(R.id.ibBookmarkAudio));
        waitUntil("no bookmarks", () -> activity().findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void serviceNotificationPausesAndStopsThroughTheReceiver() throws Exception {
        registerService();
        openAudiobook();
        click(row(R.id.rvAllDownloadedAudiobooks, 1).findViewById(R.id.btnPlayPauseAudio));
        waitPlaying("Chapter 1:");
        // every start the app made, in order, as the system hands them on (the player's first one has no action)
        int startId = 0;
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            // Each queued start is delivered to the real service with start ids 1, 2, and so on,
            // as onStartCommand would receive them.
            service.withIntent(intent).startCommand(0, ++startId);
        }
        // The service runs in the foreground under notification id 2 on the audio playback
        // channel, and the manager holds both.
        assertEquals(2, shadowOf(service.get()).getLastForegroundNotificationId());
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        String channel = app.getString(R.string.audio_play_notification_channel);
        assertEquals(channel, notification.getChannelId());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(manager).getNotification(2));
        assertNotNull(manager.getNotificationChannel(channel));
        // While playing, actions[0] is Pause; actions[1] is used below to stop.
        assertEquals("Pause", notification.actions[0].title.toString());

        // 3 s of play before pausing, so the progress saved on stop is at least 3000 ms.
        idle(3000);
        // send() fires the action's PendingIntent, which Robolectric delivers; playback must end
        // up paused.
        notification.actions[0].actionIntent.send();
        waitUntil("paused", () -> AudioPlaybackController.playbackAction.getValue() == PlaybackAction.PAUSE);
        assertFalse(AudioPlaybackController.player.getPlayWhenReady());
        // The pause is followed by a service start carrying AUDIO_PLAY; startedWithAction fails if
        // none was queued.
        startedWithAction("AUDIO_PLAY");

        notification.actions[1].actionIntent.send();
        waitUntil("stopped", () -> AudioPlaybackController.currentMediaItem.getValue() == null);
        assertEquals(ExoPlayer.STATE_IDLE, AudioPlaybackController.player.getPlaybackState());
        // Stopping cancels notification 2 and records a stop of the playback service.
        assertNull(shadowOf(manager).getNotification(2));
        assertEquals(HazmatMediaPlayerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The stop saves the chapter's progress to its row.
        waitUntil("progress saved", () -> count("SELECT progress FROM Audiobooks WHERE id = 'ch1'") >= 3000);
        waitUntil("mini player hidden", () -> sheet(R.id.musicSheet) == BottomSheetBehavior.STATE_HIDDEN);
    }

    // ---- rules ----

    @Test
    public void unpaidDownloadAllTakesChapterOneOnlyThenSaysItIsThere() {
        // Unpaid, download-all is not confirmed by a dialog here; it downloads straight away.
        openAudiobook();
        click(activity().findViewById(R.id.ibAudioboookOptions));
        click(activity().findViewById(R.id.tvDownloadAll));
        // the options sheet reads the chapter list the screen holds, which follows the database
        waitUntil("chapter 1 downloaded", () -> count("SELECT downloadStatus FROM Audiobooks WHERE id = 'ch1'") == 3
                && fragment().getAudiobookViewModel().allChapters.getValue().get(0).downloadStatus == 3);
        // Only one request was enqueued: chapter 1. The other two rows keep status 0, and ch2 has
        // no file.
        assertEquals(1, workInfos().size());
        assertEquals(2, count("SELECT count(*) FROM Audiobooks WHERE downloadStatus = 0"));
        assertFalse(audioFile("ch2").exists());
        click(activity().findViewById(R.id.ibAudioboookOptions));
        // Repeating download-all with chapter 1 already on disk enqueues nothing more and shows
        // the already-downloaded message.
        click(activity().findViewById(R.id.tvDownloadAll));
        waitUntil("already there", () -> shows("All available chapters are already downloaded"));
        assertEquals(1, workInfos().size());
    }

    @Test
    public void failedDownloadReturnsTheRowToNotDownloaded() {
        // With ch1.mp3 gone from the served folder, its download fails.
        assertTrue(new File(served, "ch1.mp3").delete());
        openAudiobook();
        chooseFromRowMenu(R.id.rvAllDownloadedAudiobooks, 1, "Download");
        // isFinished is true for failed and cancelled work as well as succeeded, so this waits for
        // the worker's end whatever its result.
        waitUntil("work finished", () -> workInfos().size() == 1 && workInfos().get(0).getState().isFinished());
        waitUntil("row shows download", () -> "download".equals(row(R.id.rvAllDownloadedAudiobooks, 1).findViewById(R.id.btnAudioOptions).getTag())
                && row(R.id.rvAllDownloadedAudiobooks, 1).findViewById(R.id.circularProgressbar).getVisibility() == View.GONE);
        assertEquals(0, count("SELECT downloadStatus FROM Audiobooks WHERE id = 'ch1'"));
        // No partial file is left behind.
        assertFalse(audioFile("ch1").exists());
    }

    // ---- helpers ----

    private void openAudiobook() {
        // setup() takes the activity through create, start, resume and visible; the bottom-bar
        // click then navigates to the audiobook tab.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(activity().findViewById(R.id.navigation_audiobook));
        // The list loads from the database asynchronously, so the first row is waited for.
        waitUntil("chapter 1 row", () -> row(R.id.rvAllDownloadedAudiobooks, 1) != null);
    }

    private MainActivity activity() {
        return controller.get();
    }

    private AudiobookFragment fragment() {
        // The navigation host's primary fragment is the tab being shown; the cast fails unless
        // that tab is the audiobook one.
        return (AudiobookFragment) activity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The only way anything is paid: the test's own purchase, which the open screen takes up and recreates. */
    private void buy() {
        // The current activity is kept, because the wait passes only once a different activity
        // exists, the purchase is recorded and the new screen's listen-more layout is gone.
        MainActivity before = activity();
        d_2.setPurchase(SKU, false);
        waitUntil("purchase taken", () -> new NetworkStatus(app, 0).isAudioPurchased() && activity() != before
                && activity().findViewById(R.id.listenMoreLayout) != null
                && activity().findViewById(R.id.listenMoreLayout).getVisibility() == View.GONE);
        // The recreated screen loads its list again, so the chapter row is waited for again.
        waitUntil("chapter 1 row", () -> row(R.id.rvAllDownloadedAudiobooks, 1) != null);
    }

    /** Bind requests for the playback service get the real service's binder. */
    private void registerService() {
        // create() runs onCreate only; the service receives start commands only when a test
        // delivers them, as the notification test does.
        service = Robolectric.buildService(HazmatMediaPlayerService.class).create();
        // onBind is called once with an empty Intent, and its binder is returned to every bind for
        // this component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HazmatMediaPlayerService.class),
                service.get().onBind(new Intent()));
    }

    private void probe(String address) {
        // commit writes synchronously, so the next probe reads the new address.
        AudioServerSettings.preferences(app).edit().putString(AudioServerSettings.KEY_PROBE_ADDRESS, address).commit();
    }

    private void waitPlaying(String chapter) {
        // All four must hold together, because the chapter label, the player, the controller's
        // LiveData and the button's enabled state update at different times from the player's
        // thread and the main looper.
        waitUntil("playing " + chapter, () -> chapter.equals(text(activity(), R.id.tvChapterNumber))
                && AudioPlaybackController.player != null && AudioPlaybackController.player.isPlaying()
                && AudioPlaybackController.playbackAction.getValue() == PlaybackAction.PLAY
                && activity().findViewById(R.id.btnPlayPause).isEnabled());
    }

    private Intent startedWithAction(String action) {
        // Consumes queued service starts in order and discards those before the first whose
        // ACTION_KEY_INSTRUCTOR9 extra matches, so a later call sees only the starts after it.
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            if (action.equals(intent.getStringExtra("ACTION_KEY_INSTRUCTOR9"))) {
                return intent;
            }
        }
        throw new AssertionError("no service start with " + action);
    }

    private void selectTab(int index) {
        ((TabLayout) activity().findViewById(R.id.audiobookTabLayout)).getTabAt(index).select();
        // 500 ms lets the tab's list load and lay out before rows are looked up.
        idle(500);
    }

    private void chooseFromRowMenu(int list, int chapter, String title) {
        // The row's options open in a popup with its own window, so every window root is searched
        // rather than the activity alone.
        click(row(list, chapter).findViewById(R.id.btnAudioOptions));
        idle(10);
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            ListView menu = find(root, ListView.class);
            // isShown skips list views in windows that are no longer visible, such as an earlier
            // popup.
            if (menu != null && menu.isShown()) {
                for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                    if (title.equals(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString())) {
                        // Passing the child at i assumes the popup shows every item without
                        // scrolling, so item index and child index match.
                        menu.performItemClick(menu.getChildAt(i), i, menu.getAdapter().getItemId(i));
                        idle(10);
                        return;
                    }
                }
            }
        }
        fail("no popup item " + title);
    }

    private void answerDialog(String message, int button) {
        waitUntil("dialog", () -> shows(message));
        // The latest dialog is the one whose message was just seen; its button is clicked
        // directly.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    /**
     * Returns null rather than failing when the list is missing or holds no such chapter, so it
     * can be polled inside waitUntil. Only attached children are searched, so a row scrolled off
     * screen is not found.
     */
    private View row(int listId, int chapter) {
        RecyclerView list = activity().findViewById(listId);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // The whole label must match: chapter 1 gives "Chapter 1", which does not match a
            // "Chapter 10" row.
            if (("Chapter " + chapter).equals(text(list.getChildAt(i), R.id.tvAudioNumber))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private int icon(int id) {
        // The resource id the button's current drawable was created from, compared with the play
        // and pause drawables.
        return shadowOf(((ImageButton) activity().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int sheet(int id) {
        // Fails if the view has no BottomSheetBehavior.
        return BottomSheetBehavior.from(activity().findViewById(id)).getState();
    }

    private boolean shows(String text) {
        // Searches every window, dialogs, popups and toasts included; only windows currently shown
        // count.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown() && findText(root, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean findText(View view, String text) {
        // Needs the whole text to match, not a part of it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (findText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first: the first match in child order wins, and the view itself is checked before
        // its children.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Object parent, int id) {
        // Takes a View or the activity; any other parent fails the cast.
        View view = parent instanceof View ? ((View) parent).findViewById(id) : ((MainActivity) parent).findViewById(id);
        // Null when the id is absent, so waits can compare with a constant's equals without a null
        // check.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private File audioFile(String id) {
        // Downloads are stored under the app's files directory in inst9Audiofiles, one file per
        // chapter id.
        return new File(app.getFilesDir(), "inst9Audiofiles/" + id + ".mp3");
    }

    private List<WorkInfo> workInfos() {
        try {
            // All chapter downloads are enqueued under this unique work name. The blocking get
            // turns checked exceptions into assertion failures, so callers can use it inside
            // lambdas.
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork(DownloadAudiobooksWorker.TAG).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The chapters of the download work: from its first request, each one's single follower (Room off the main thread). */
    private List<String> downloadChain() {
        WorkDatabase db = ((WorkManagerImpl) WorkManager.getInstance(app)).getWorkDatabase();
        // join blocks the test until the pool thread is done; an exception there reaches the test
        // as a CompletionException.
        return CompletableFuture.supplyAsync(() -> {
            List<String> chapters = new ArrayList<>();
            // The head is a spec with no prerequisites; if there are several, whichever the stream
            // meets first is taken.
            String id = db.workSpecDao().getAllWorkSpecIds().stream()
                    .filter(work -> db.dependencyDao().getPrerequisites(work).isEmpty()).findFirst().orElse(null);
            // Stops at a request with zero or several followers. For ch1 → ch2 → ch3 it adds ch1,
            // ch2 and ch3, then stops because ch3 has no dependents.
            for (List<String> next; id != null; id = next.size() == 1 ? next.get(0) : null) {
                chapters.add(db.workSpecDao().getWorkSpec(id).input.getString(DownloadAudiobooksWorker.KEY_CHAPTER_ID));
                next = db.dependencyDao().getDependentWorkIds(id);
            }
            return chapters;
        }).join();
    }

    /** The first column of the first row of a query on the app's own database, or -1. */
    private int count(String sql) {
        // Takes the database from the app's generated Dagger component, so the test reads the same
        // instance the screens write.
        DaggerAppComponent component = (DaggerAppComponent) ((InstructorApplication) app).componentManager.generatedComponent();
        try (Cursor cursor = component.instructorDatabaseProvider.get().getOpenHelper().getReadableDatabase().query(sql)) {
            // -1 only when the query returns no row; SELECT count(*) always returns one.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    private static void click(View view) {
        // performClick returns false when no click listener is set, so a click that does nothing
        // fails the test at once.
        assertTrue(view.performClick());
    }

    private static void idle(long millis) {
        // Runs queued main-looper tasks while moving the looper's clock forward by millis, so
        // posted delays up to that length fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper 10 ms at a time while background threads work, for at most 10 s. */
    private static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, while idle advances looper time, so 10 s real time can
        // cover far more looper milliseconds.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                // fail throws an AssertionError, which ends the loop and the test.
                fail("timed out waiting for " + what);
            }
            // Each step both runs main-thread work and gives background threads real time to post
            // their results.
            idle(10);
        }
    }
}
