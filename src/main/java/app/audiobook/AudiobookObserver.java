package app.audiobook;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook2.AudiobookMedia;
import app.audiobook2.AudiobooksEntity;
import app.text.search.StringUtils;
import app.text.search.TextUtils2;
import collections.EmptyLists;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import compat.ContextResources;
import coroutines.CoroutineLauncher;
import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController.PlaybackAction;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import player.ExoMediaPlayer;
import player.PlayerImpl;
import support.ViewModelOwner;
import tasks.DelayedRunnable;
import viewmodel.ViewModelScopes;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

/**
 * One observer type serves several observed values. caseIndex picks the branch, and each branch
 * casts the incoming value to the type that source emits.
 */
public final class AudiobookObserver implements Observer {

    // Selects which of the fragment's observed values this instance handles
    public final int caseIndex;
    public final AudiobookFragment fragment;

    public AudiobookObserver(AudiobookFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // Any index outside 0-5 falls to the default branch and is treated as the bookmarks list.
        switch (caseIndex) {
            case 0 -> {
                List<AudiobooksEntity> it = (List<AudiobooksEntity>) t;
                // Seeds chapters from the bundled asset only when none are stored. A non-empty
                // list is ignored here.
                if (it == null || it.isEmpty()) {
                    AudiobookViewModel audiobookViewModel = fragment.getAudiobookViewModel();

                    InputStream is;
                    try {
                        is = fragment.getResources().getAssets().open("audiobooks_raw.json");
                    } catch (IOException e) {
                        // The throw keyword tells the compiler this path ends, so `is` is known to
                        // be assigned below. The IOException escapes unchecked.
                        throw sneakyThrow(e);
                    }

                    // Read the contents of the InputStream into a String.
                    List<AudiobooksEntity> audiobooks = new ArrayList<>();
                    try {
                        String json = ViewModelOwner.readStream(is);

                        JSONObject obj = new JSONObject(json);
                        final JSONArray audioBooksUserList = obj.getJSONArray("audiobooks");
                        final int n = audioBooksUserList.length();
                        for (int i = 0; i < n; ++i) {
                            final JSONObject userDetail = audioBooksUserList.getJSONObject(i);
                            String chapterIdAll = userDetail.getString("urlId");
                            // Keeps the text before the first dot of urlId, e.g. "ch01.mp3" gives
                            // "ch01". A urlId with no dot is kept whole.
                            String chapterId = StringUtils.split(chapterIdAll, new String[]{"."}, false, 0, 6).get(0);
                            String chapterName = userDetail.getString("name");
                            String chapterTime = userDetail.getString("trackTime");
                            int chapterIndex = userDetail.getInt("index");
                            AudiobooksEntity audiobooksEntity = new AudiobooksEntity(
                                    chapterId,
                                    chapterName,
                                    chapterTime,
                                    0,
                                    0,
                                    chapterIndex,
                                    0);
                            // Since i always equals the current size, this appends in file order.
                            audiobooks.add(i, audiobooksEntity);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed entry discards every entry parsed before it. The coroutine
                        // below still runs, with an empty list.
                        audiobooks = EmptyLists.EMPTY;
                    }

                    // Insertion runs in the view model's scope, not the fragment's, so it is not
                    // cut short by the fragment's view being destroyed.
                    CoroutineLauncher.launchCoroutine(ViewModelScopes.viewModelScope(audiobookViewModel), null, 0,
                            new InsertChaptersCoroutine(audiobookViewModel, audiobooks, null), 3, null);
                }
            }

            case 1 -> {
                Boolean it = (Boolean) t;
                // Unboxing means a null value throws here.
                if (it) {
                    if (fragment.mBottomSheetBehavior.F != BottomSheetBehavior.STATE_COLLAPSED) {
                        // The full mini_player constraint set is cloned and applied to the live
                        // layout before STATE_EXPANDED is passed, so the layout and sheet request
                        // change together.
                        fragment.miniPlayerConstraints.clone(fragment.requireContext(), R.layout.mini_player);
                        fragment.miniPlayerConstraints.applyTo(fragment.miniPlayerBinding.miniPlayerLayout);
                        fragment.mBottomSheetBehavior.E(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        fragment.collapsedMiniPlayerConstraints.clone(fragment.requireContext(), R.layout.mini_player_collapse);
                        fragment.collapsedMiniPlayerConstraints.applyTo(fragment.miniPlayerBinding.miniPlayerLayout);
                        fragment.mBottomSheetBehavior.E(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    // CollapseSheetAction runs on the main thread 200 ms after the state request
                    // above.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(new CollapseSheetAction(fragment)), 200L);
                    AudiobookMedia mediaItem = AudioPlaybackController.currentMediaItem.d();
                    if (mediaItem != null) {
                        // For example, numericId 3 gives "Chapter 3:".
                        String chapterNumberTitle = "Chapter " + mediaItem.numericId + ":";
                        fragment.miniPlayerBinding.chapterLabel.setText(chapterNumberTitle);
                        fragment.miniPlayerBinding.chapterName.setText(mediaItem.chapterName);
                    }
                } else {
                    fragment.mBottomSheetBehavior.C(true);
                    fragment.mBottomSheetBehavior.E(BottomSheetBehavior.STATE_HIDDEN);
                }
            }

            case 2 -> {
                AudiobookMedia it = (AudiobookMedia) t;
                // Items with nonPlaybackChangesMade set are skipped entirely, including the label
                // and button-icon updates below.
                if (it != null && !it.nonPlaybackChangesMade) {
                    String chapterNumberTitle = fragment.getResources().getString(R.string.chapter) + " " + it.numericId + ":";
                    fragment.miniPlayerBinding.chapterLabel.setText(chapterNumberTitle);
                    fragment.miniPlayerBinding.chapterName.setText(it.chapterName);
                    fragment.setPlayingState(false);

                    AudiobookViewModel audiobookViewModel = fragment.getAudiobookViewModel();
                    audiobookViewModel.chapterEvents.j(audiobookViewModel.currentChapter);
                    // When ready is set and the action is PLAY or PAUSE, only the playing state is
                    // updated and playback is left alone. ready is cleared on both paths, so it
                    // covers a single update.
                    if (fragment.getAudiobookViewModel().ready &&
                            (AudioPlaybackController.playbackAction.d() == PlaybackAction.PLAY ||
                                    AudioPlaybackController.playbackAction.d() == PlaybackAction.PAUSE)) {
                        fragment.setPlayingState(true);
                        fragment.getAudiobookViewModel().ready = false;
                    } else {
                        if (AudioPlaybackController.playbackAction.d() == PlaybackAction.PLAY ||
                                AudioPlaybackController.playbackAction.d() == PlaybackAction.PAUSE) {
                            try {
                                fragment.setPlayingState(true);
                            } catch (IllegalArgumentException ignored) {
                            }
                        }
                        fragment.getAudiobookViewModel().ready = false;
                        AudiobookViewModel currentViewModel = fragment.getAudiobookViewModel();
                        FragmentActivity activity = fragment.requireActivity();
                        boolean isDownloaded = it.isDownloaded;

                        // For the same chapter this toggles: pause if playing, resume if a player
                        // exists and it is not stopped, else restart after STOP. For another
                        // chapter, the old position is saved before starting the new one.
                        if (Objects.equals(currentViewModel.currentChapter.id, it.chapterId)) {
                            if (AudioPlaybackController.player != null && ((PlayerImpl) AudioPlaybackController.player).isPlaying()) {
                                AudioPlaybackController.pause();
                            } else if (AudioPlaybackController.player != null && AudioPlaybackController.playbackAction.d() != PlaybackAction.STOP) {
                                AudioPlaybackController.play();
                            } else if (AudioPlaybackController.playbackAction.d() == PlaybackAction.STOP) {
                                currentViewModel.startPlayback(it.chapterId, activity, isDownloaded);
                            }
                        } else {
                            if (!TextUtils2.isNullOrBlank(it.chapterId)) {
                                ExoMediaPlayer player = (ExoMediaPlayer) AudioPlaybackController.player;
                                // Saved before startPlayback switches chapters. null is passed
                                // when there is no player, and the long position is narrowed to
                                // int.
                                currentViewModel.saveCurrentPosition(player == null ? null : (int) player.getCurrentPosition());
                            }
                            currentViewModel.startPlayback(it.chapterId, activity, isDownloaded);
                        }
                    }

                    // Both buttons go back to active icons first, so the greyed icons below
                    // reflect only the current chapter's position.
                    fragment.miniPlayerBinding.previousButton.setImageResource(R.drawable.ic_previous_track);
                    fragment.miniPlayerBinding.nextButton.setImageResource(R.drawable.ic_next_track);

                    List<AudiobooksEntity> chaptersForFilter = fragment.getAudiobookViewModel().getChaptersForFilter();
                    if (chaptersForFilter != null) {
                        int selectedIndex = fragment.getAudiobookViewModel().indexOfChapter(it, chaptersForFilter);
                        // The first chapter greys previous, and also greys next when offline. The
                        // last chapter greys next. A one-chapter list matches both checks.
                        if (selectedIndex == 0) {
                            fragment.miniPlayerBinding.previousButton.setImageResource(R.drawable.ic_previous_track_grey);
                            if (!fragment.readPrefs.isAudioPurchased()) {
                                fragment.miniPlayerBinding.nextButton.setImageResource(R.drawable.ic_next_track_grey);
                            }
                        }
                        if (selectedIndex == ViewModelOwner.lastIndex(chaptersForFilter))
                            fragment.miniPlayerBinding.nextButton.setImageResource(R.drawable.ic_next_track_grey);
                    }
                }
            }

            case 3 -> {
                PlaybackAction playbackAction = (PlaybackAction) t;
                if (playbackAction == PlaybackAction.PLAY) {
                    // Every PLAY value starts another timer thread that runs SeekBarTask at once
                    // and then every 999 ms.
                    new Timer("seekBarChange", false)
                            .scheduleAtFixedRate(new SeekBarTask(fragment), 0L, 999L);
                    fragment.miniPlayerBinding.playPauseButton.setImageDrawable(ContextResources.Drawables.load(fragment.requireActivity(), R.drawable.ic_pause_black_button));
                    fragment.miniPlayerBinding.seekBar.setMax(fragment.getSeekMax());

                    // Read as milliseconds. One minute up to an hour shows whole minutes, e.g.
                    // 754000 gives "12m". An hour up to a day shows hours and minutes, e.g.
                    // 4500000 gives "1h 15m". Anything else shows "00:01".
                    long duration = fragment.miniPlayerBinding.seekBar.getMax();
                    fragment.miniPlayerBinding.durationText.setText(duration >= 60000 && duration < 3600000 ?
                            (duration / 60000) + "m" :
                            duration >= 3600000 && duration < 86400000 ?
                                    (duration / 3600000) + "h " + (duration % 3600000 / 60000) + "m" : "00:01");

                    // PLAY logs AUDIO_PAUSE with the pause icon. Non-STOP, non-null actions log
                    // AUDIO_PLAY instead.
                    fragment.logPlaybackEvent(R.drawable.ic_pause_button, "AUDIO_PAUSE");
                } else if (playbackAction == PlaybackAction.STOP) {
                    fragment.miniPlayerBinding.elapsedText.setText("0:00");
                    fragment.miniPlayerBinding.durationText.setText("0:00");
                    fragment.miniPlayerBinding.seekBar.setProgress(0);
                    fragment.miniPlayerBinding.playPauseButton.setImageDrawable(ContextResources.Drawables.load(fragment.requireActivity(), R.drawable.ic_play_black_button));
                } else {
                    fragment.miniPlayerBinding.playPauseButton.setImageDrawable(ContextResources.Drawables.load(fragment.requireActivity(), R.drawable.ic_play_black_button));
                    // A null action still gets the play icon and only skips logging.
                    if (playbackAction == null) return;

                    fragment.logPlaybackEvent(R.drawable.ic_play_button, "AUDIO_PLAY");
                }
            }

            case 4 -> {
                Float it = (Float) t;
                // For example, 1.5f shows "1.5x" and 1.0f shows "1.0x".
                fragment.miniPlayerBinding.speedText.setText(it + "x");
            }

            case 5 -> {
                Boolean it = (Boolean) t;
                // Skipped when the fragment is detached. A null value throws on unboxing.
                if (it && fragment.getContext() != null) {
                    ExoMediaPlayer player = (ExoMediaPlayer) AudioPlaybackController.player;
                    if (player != null) {
                        // Register the fragment's listener with the player
                        AudiobookPlayerListener listener = new AudiobookPlayerListener(fragment);
                        // The same listener is added to both the wrapper's list and the inner
                        // player. Each true value adds another pair.
                        player.listeners.add(listener);
                        player.internalPlayer.addListener(listener);
                    }
                }
            }

            default -> {
                List it = (List) t;
                // A null list throws here.
                if (!it.isEmpty()) {
                    fragment.bookmarksBottomSheetLayoutBinding.emptyView.setVisibility(View.GONE);
                    ((RecyclerView) fragment.bookmarksBottomSheetLayoutBinding.bookmarksList).setVisibility(View.VISIBLE);
                    // The adapter holds this list itself, followed by a full refresh.
                    fragment.inAudioBookmarksAdapter.bookmarks = it;
                    fragment.inAudioBookmarksAdapter.notifyDataSetChanged();
                } else {
                    ((RecyclerView) fragment.bookmarksBottomSheetLayoutBinding.bookmarksList).setVisibility(View.GONE);
                    fragment.bookmarksBottomSheetLayoutBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
