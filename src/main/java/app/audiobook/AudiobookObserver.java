/*
 * Routes the audiobook screen's observed values to one of seven UI handlers, chosen by the index
 * given at construction. The handlers seed an empty chapter list from a bundled JSON asset, show
 * or hide the mini-player sheet, start, toggle or switch chapter playback, run the seek-bar timer,
 * and show the speed, bookmark list and player listener. They share the fragment's views and
 * fields, the static AudioPlaybackController state and the static listener field. That field makes
 * each new listener replace the previous one across all instances.
 */
package app.audiobook;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;
import org.talvalio.instructor_9th.data.model.AudiobooksEntity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.appcompat.content.res.AppCompatResources;
import callbacks.DelayedRunnable;
import com.google.android.exoplayer2.ExoPlayer;
import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController.PlaybackAction;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

public final class AudiobookObserver implements Observer {

    // Selects which of the fragment's observed values this instance handles
    public final int caseIndex;
    public final AudiobookFragment fragment;
    // The player listener that the latest ready flag added
    private static AudiobookPlayerListener playerListener;

    /**
     * caseIndex 0 to 5 selects a handler; any other value makes onChanged treat its argument as
     * the bookmark list.
     */
    public AudiobookObserver(AudiobookFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (caseIndex) {
            case 0 -> {
                List<AudiobooksEntity> chapters = (List<AudiobooksEntity>) value;
                // Seeding runs only when the stored chapter list is null or empty; a non-empty
                // list leaves the database untouched.
                if (chapters == null || chapters.isEmpty()) {
                    AudiobookViewModel audiobookViewModel = fragment.getAudiobookViewModel();

                    InputStream is;
                    try {
                        is = fragment.getResources().getAssets().open("audiobooks_raw.json");
                    } catch (IOException e) {
                        // sneakyThrow rethrows the IOException unchanged, so onChanged needs no
                        // throws clause.
                        throw sneakyThrow(e);
                    }

                    // Read the contents of the InputStream into a String.
                    List<AudiobooksEntity> audiobooks = new ArrayList<>();
                    try {
                        String json = TextStreamsKt.readText(new InputStreamReader(is));

                        JSONObject root = new JSONObject(json);
                        final JSONArray audiobookArray = root.getJSONArray("audiobooks");
                        final int n = audiobookArray.length();
                        for (int i = 0; i < n; ++i) {
                            final JSONObject entry = audiobookArray.getJSONObject(i);
                            String urlId = entry.getString("urlId");
                            // The chapter id is urlId up to its first dot, e.g. "ch01.mp3" gives
                            // "ch01"; a urlId with no dot is used whole.
                            String chapterId = StringsKt.split(urlId, new String[]{"."}, false, 0).get(0);
                            String chapterName = entry.getString("name");
                            String chapterTime = entry.getString("trackTime");
                            int chapterIndex = entry.getInt("index");
                            // The three zero arguments are the starting values for the entity's
                            // other numeric fields.
                            AudiobooksEntity audiobooksEntity = new AudiobooksEntity(
                                    chapterId,
                                    chapterName,
                                    chapterTime,
                                    0,
                                    0,
                                    chapterIndex,
                                    0);
                            // Inserting at index i appends, because i always equals the list's
                            // current size.
                            audiobooks.add(i, audiobooksEntity);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Any JSON error drops the chapters parsed so far, and an empty list is
                        // then passed to insertAudios.
                        audiobooks = CollectionsKt.emptyList();
                    }

                    audiobookViewModel.insertAudios(audiobooks);
                }
            }

            case 1 -> {
                Boolean isPlaying = (Boolean) value;
                if (isPlaying) {
                    // A sheet that is not collapsed gets the constraints of the mini_player layout
                    // and is expanded. A collapsed sheet gets mini_player_collapse and stays
                    // collapsed.
                    if (fragment.mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                        fragment.getExpandedMiniPlayerSet().clone(fragment.requireContext(), R.layout.mini_player);
                        fragment.getExpandedMiniPlayerSet().applyTo(fragment.miniPlayerBinding.getRoot());
                        fragment.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        fragment.getCollapsedMiniPlayerSet().clone(fragment.requireContext(), R.layout.mini_player_collapse);
                        fragment.getCollapsedMiniPlayerSet().applyTo(fragment.miniPlayerBinding.getRoot());
                        fragment.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    // DisableSheetHidingAction runs on the main thread 200 ms after the state request
                    // above.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(new DisableSheetHidingAction(fragment)), 200L);
                    // The labels are filled from the controller's current media item and skipped
                    // when there is none.
                    AudiobookMedia mediaItem = AudioPlaybackController.currentMediaItem.getValue();
                    if (mediaItem != null) {
                        String chapterNumberTitle = "Chapter " + mediaItem.numericId + ":";
                        fragment.miniPlayerBinding.tvChapterNumber.setText(chapterNumberTitle);
                        fragment.miniPlayerBinding.tvChapterName.setText(mediaItem.chapterName);
                    }
                } else {
                    // Hideable is set first because BottomSheetBehavior does not move a
                    // non-hideable sheet to STATE_HIDDEN.
                    fragment.mBottomSheetBehavior.setHideable(true);
                    fragment.mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }

            case 2 -> {
                AudiobookMedia media = (AudiobookMedia) value;
                // Media flagged nonPlaybackChangesMade updates nothing, not even the labels.
                if (media != null && !media.nonPlaybackChangesMade) {
                    String chapterNumberTitle = fragment.getResources().getString(R.string.chapter) + " " + media.numericId + ":";
                    fragment.miniPlayerBinding.tvChapterNumber.setText(chapterNumberTitle);
                    fragment.miniPlayerBinding.tvChapterName.setText(media.chapterName);
                    // Controls stay disabled unless the current action is PLAY or PAUSE.
                    fragment.setPlayerControlsEnabled(false);

                    AudiobookViewModel audiobookViewModel = fragment.getAudiobookViewModel();
                    // Reposting the current chapter notifies chapterEvents observers even though
                    // the chapter is unchanged.
                    audiobookViewModel.chapterEvents.postValue(audiobookViewModel.currentChapter);
                    // With ready set and the action PLAY or PAUSE, the flag is consumed and
                    // playback is left as it is. Otherwise the branch below toggles, restarts or
                    // switches the chapter.
                    if (fragment.getAudiobookViewModel().ready &&
                            (AudioPlaybackController.playbackAction.getValue() == PlaybackAction.PLAY ||
                                    AudioPlaybackController.playbackAction.getValue() == PlaybackAction.PAUSE)) {
                        fragment.setPlayerControlsEnabled(true);
                        fragment.getAudiobookViewModel().ready = false;
                    } else {
                        // This is the same enabling as above, except that an
                        // IllegalArgumentException is swallowed so the playback steps below still
                        // run.
                        if (AudioPlaybackController.playbackAction.getValue() == PlaybackAction.PLAY ||
                                AudioPlaybackController.playbackAction.getValue() == PlaybackAction.PAUSE) {
                            try {
                                fragment.setPlayerControlsEnabled(true);
                            } catch (IllegalArgumentException ignored) {
                            }
                        }
                        fragment.getAudiobookViewModel().ready = false;
                        AudiobookViewModel currentViewModel = fragment.getAudiobookViewModel();
                        FragmentActivity activity = fragment.requireActivity();
                        boolean isDownloaded = media.isDownloaded;

                        // For the current chapter: if it is playing it pauses, and if a player
                        // exists and is not stopped it plays. If the action is STOP it restarts
                        // through startPlayback. With no player and an action other than STOP,
                        // nothing happens.
                        if (Objects.equals(currentViewModel.currentChapter.getFirst(), media.chapterId)) {
                            if (AudioPlaybackController.player != null && AudioPlaybackController.player.isPlaying()) {
                                AudioPlaybackController.pause();
                            } else if (AudioPlaybackController.player != null && AudioPlaybackController.playbackAction.getValue() != PlaybackAction.STOP) {
                                AudioPlaybackController.play();
                            } else if (AudioPlaybackController.playbackAction.getValue() == PlaybackAction.STOP) {
                                currentViewModel.startPlayback(media.chapterId, activity, isDownloaded);
                            }
                        } else {
                            // Before switching chapters, the old chapter's position is saved, or
                            // null when there is no player. The save is skipped when the new
                            // chapter id is blank.
                            if (!StringsKt.isBlank(media.chapterId)) {
                                ExoPlayer player = AudioPlaybackController.player;
                                currentViewModel.saveProgress(player == null ? null : (int) player.getCurrentPosition());
                            }
                            currentViewModel.startPlayback(media.chapterId, activity, isDownloaded);
                        }
                    }

                    // Both buttons are reset to their active icons before the position checks grey
                    // them out.
                    fragment.miniPlayerBinding.btnPrevTrack.setImageResource(R.drawable.ic_previous_track);
                    fragment.miniPlayerBinding.btnNextTrack.setImageResource(R.drawable.ic_next_track);

                    List<AudiobooksEntity> chaptersForFilter = fragment.getAudiobookViewModel().getChaptersForFilter();
                    if (chaptersForFilter != null) {
                        int selectedIndex = fragment.getAudiobookViewModel().indexOfChapter(media, chaptersForFilter);
                        // The first chapter greys "previous", and also greys "next" unless the
                        // audio is purchased. In a one-chapter list, index 0 is also the last
                        // index, so both icons end up grey.
                        if (selectedIndex == 0) {
                            fragment.miniPlayerBinding.btnPrevTrack.setImageResource(R.drawable.ic_previous_track_grey);
                            if (!fragment.networkStatus.isAudioPurchased()) {
                                fragment.miniPlayerBinding.btnNextTrack.setImageResource(R.drawable.ic_next_track_grey);
                            }
                        }
                        if (selectedIndex == CollectionsKt.getLastIndex(chaptersForFilter))
                            fragment.miniPlayerBinding.btnNextTrack.setImageResource(R.drawable.ic_next_track_grey);
                    }
                }
            }

            case 3 -> {
                PlaybackAction playbackAction = (PlaybackAction) value;
                if (playbackAction == PlaybackAction.PLAY) {
                    // Every PLAY value replaces the view's timer thread, which runs SeekBarTask at
                    // once and then every 999 ms.
                    if (fragment.seekBarTimer != null) fragment.seekBarTimer.cancel();
                    fragment.seekBarTimer = new Timer("seekBarChange", false);
                    fragment.seekBarTimer.scheduleAtFixedRate(new SeekBarTask(fragment), 0L, 999L);
                    fragment.miniPlayerBinding.btnPlayPause.setImageDrawable(AppCompatResources.getDrawable(fragment.requireActivity(), R.drawable.ic_pause_black_button));
                    // The seek bar's maximum is the player's duration, and later progress values
                    // come from currentPlayerPosition.
                    fragment.miniPlayerBinding.seekBar.setMax(fragment.playerDuration());

                    // The value is treated as milliseconds. From 60,000 to 3,599,999 it shows
                    // minutes, e.g. 2,700,000 gives "45m". From 3,600,000 to 86,399,999 it shows
                    // hours and minutes, e.g. 5,400,000 gives "1h 30m". Anything else shows
                    // "00:01".
                    long duration = fragment.miniPlayerBinding.seekBar.getMax();
                    fragment.miniPlayerBinding.tvDuration.setText(duration >= 60000 && duration < 3600000 ?
                            (duration / 60000) + "m" :
                            duration >= 3600000 && duration < 86400000 ?
                                    (duration / 3600000) + "h " + (duration % 3600000 / 60000) + "m" : "00:01");

                    // While playing, the fragment is sent the pause icon and "AUDIO_PAUSE"; the
                    // else branch below sends the play pair.
                    fragment.sendPlayerAction(R.drawable.ic_pause_button, "AUDIO_PAUSE");
                } else if (playbackAction == PlaybackAction.STOP) {
                    // STOP resets the labels and progress but leaves the timer running;
                    // SeekBarTask does nothing unless the action is PLAY.
                    fragment.miniPlayerBinding.tvElapsedTime.setText("0:00");
                    fragment.miniPlayerBinding.tvDuration.setText("0:00");
                    fragment.miniPlayerBinding.seekBar.setProgress(0);
                    fragment.miniPlayerBinding.btnPlayPause.setImageDrawable(AppCompatResources.getDrawable(fragment.requireActivity(), R.drawable.ic_play_black_button));
                } else {
                    // Any other value, including null, shows the play icon, but only a non-null
                    // value is forwarded to sendPlayerAction.
                    fragment.miniPlayerBinding.btnPlayPause.setImageDrawable(AppCompatResources.getDrawable(fragment.requireActivity(), R.drawable.ic_play_black_button));
                    if (playbackAction == null) return;

                    fragment.sendPlayerAction(R.drawable.ic_play_button, "AUDIO_PLAY");
                }
            }

            case 4 -> {
                Float speed = (Float) value;
                // The label is the float's string plus "x", e.g. 1.5 gives "1.5x".
                fragment.miniPlayerBinding.tvSpeed.setText(speed + "x");
            }

            case 5 -> {
                Boolean isLoading = (Boolean) value;
                // A listener is added only while loading is true, the fragment is attached and a
                // player exists.
                if (isLoading && fragment.getContext() != null) {
                    ExoPlayer player = AudioPlaybackController.player;
                    if (player != null) {
                        // Register the fragment's listener with the player
                        AudiobookPlayerListener listener = new AudiobookPlayerListener(fragment);
                        // Each true value replaces the listener an earlier value added.
                        if (playerListener != null) player.removeListener(playerListener);
                        playerListener = listener;
                        player.addListener(listener);
                    }
                }
            }

            default -> {
                List bookmarks = (List) value;
                // A non-empty list replaces the adapter's list by reference and redraws it fully;
                // an empty list shows the empty view instead.
                if (!bookmarks.isEmpty()) {
                    fragment.bookmarkSheetBinding.emptyView.setVisibility(View.GONE);
                    fragment.bookmarkSheetBinding.bookmarksList.setVisibility(View.VISIBLE);
                    fragment.bookmarksAdapter.bookmarks = bookmarks;
                    fragment.bookmarksAdapter.notifyDataSetChanged();
                } else {
                    fragment.bookmarkSheetBinding.bookmarksList.setVisibility(View.GONE);
                    fragment.bookmarkSheetBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original checked exception propagates
        // as is. The RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
