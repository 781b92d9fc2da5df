/*
 * Routes clicks from the audiobook screen's option sheet, mini player and bookmark panel to one of
 * eighteen behaviours, codes 0 to 16 plus a default, chosen by the action code fixed at
 * construction, so one listener class serves many buttons. Each branch reads state owned by the
 * fragment (its bottom-sheet behaviours, view bindings, network status and view model) or by the
 * static AudioPlaybackController (player, current media item, playback speed). Dialog branches
 * hand confirmation to ActionDialogClickListener and cancellation to the dismiss listeners. The
 * bookmark branch wires further listeners, including another instance of this class with code 17.
 * A fragment field that is still null when read makes the click throw
 * UninitializedPropertyAccessException naming that field, so the fragment must set its sheets and
 * bindings before these buttons can be tapped.
 */
package app.audiobook;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;
import org.talvalio.instructor_9th.data.model.AudiobooksEntity;

import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;

import org.talvalio.instructor9.databinding.AudiobookBinding;
import org.talvalio.instructor9.databinding.BookmarkSheetBinding;
import org.talvalio.instructor9.databinding.MiniPlayerBinding;

import ui.bookmarks.BookmarksAdapter;
import ui.bookmarks.BookmarkClickListener;

import preferences.NetworkStatus;


public final class AudiobookOptionsClickListener implements View.OnClickListener {

    /**
     * Owner of every sheet, binding and view model this listener touches; each branch null-checks
     * it before use.
     */
    public final AudiobookFragment fragment;
    /**
     * Selects the branch in onClick: 0 to 16 have their own cases, and any other value, such as
     * the 17 used for the bookmark close button, hides the bookmark sheet.
     */
    public final int action;

    /**
     * No range check happens here; an unknown action code is only noticed by landing in the
     * default branch.
     */
    public AudiobookOptionsClickListener(AudiobookFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Every case starts by copying this.fragment into a local and checking it for null before
        // doing any work.
        switch (action) {
            // Hides the options sheet and then the transparent background view behind it; code 3
            // does exactly the same.
            case 0: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior<CoordinatorLayout> optionsBottomSheet =
                        fragment.mAudiobookOptionsBottomSheet;
                if (optionsBottomSheet != null) {
                    optionsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    AudiobookBinding audiobookBinding = fragment.binding;
                    if (audiobookBinding != null) {
                        audiobookBinding.vAudiobookTransparentBg.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudiobookOptionsBottomSheet");
                    throw null;
                }
                break;
            }
            // Download-all: the options sheet is hidden through hideOptionsSheet before the
            // purchase check chooses between a confirmation dialog and a chain download.
            case 1: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideOptionsSheet();
                NetworkStatus networkStatus = fragment.networkStatus;

                if (networkStatus != null) {
                    if (networkStatus.isAudioPurchased()) {
                        // Runs only if the user taps Yes, where ActionDialogClickListener kind 0
                        // invokes this action and then dismisses the dialog.
                        DownloadAllAction action = new DownloadAllAction(fragment);
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(fragment.requireContext()).setTitle("Download");
                        builder.setMessage("Do you want to download all the Audiobooks?");
                        builder.setIcon(R.drawable.ic_download_button);
                        DialogInterface.OnClickListener confirm =
                                new ActionDialogClickListener(action, 0);
                        builder.setPositiveButton("Yes", confirm);
                        // Cancel only dismisses the dialog, and no download is started.
                        DialogInterface.OnClickListener dismiss =
                                AudiobookDismissListener.audiobookInstance;
                        builder.setNegativeButton("Cancel", dismiss);
                        builder.create().show();
                        // The hidden state is set directly here as well as through
                        // hideOptionsSheet above, after the dialog has been shown.
                        BottomSheetBehavior<CoordinatorLayout> optionsBottomSheet =
                                fragment.mAudiobookOptionsBottomSheet;
                        if (optionsBottomSheet != null) {
                            optionsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAudiobookOptionsBottomSheet");
                            throw null;
                        }
                    } else {
                        // Reached only when not purchased. A null or empty chapter list does
                        // nothing. Only the first chapter's downloadStatus is checked, and 3 there
                        // counts as all downloaded.
                        List<AudiobooksEntity> allChapters =
                                fragment.getAudiobookViewModel().allChapters.getValue();
                        if (allChapters != null && !allChapters.isEmpty()) {
                            if (allChapters.get(0).downloadStatus == 3) {
                                fragment.showSnackbar("All available chapters are already downloaded");
                            } else {
                                // Chain work starts at the chapter key "ch1", with a
                                // NoInternetCallback bound to this fragment.
                                fragment.getAudiobookViewModel()
                                        .createChainWorkAndAppend("ch1", new NoInternetCallback(fragment));
                            }
                        }
                    }
                    // The purchased and unpurchased paths both return here. Only a null networkStatus
                    // reaches the throw.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("networkStatus");
                throw null;
            }
            // Delete-all for downloaded audio: hideOptionsSheet runs first, and the sheet is also
            // set hidden at the end, whatever the list held.
            case 2: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideOptionsSheet();
                List<AudiobooksEntity> downloads = fragment.getAudiobookViewModel().downloadedAudios.getValue();
                // A null or empty downloads list skips both the dialog and the delete, but the
                // sheet is still hidden below.
                if (!(downloads == null || downloads.isEmpty())) {
                    // The confirmation dialog appears when the first entry has downloadStatus 3 or
                    // there are two or more entries. For example, a single entry with status 1
                    // skips the dialog and goes straight to deleteAllAudios.
                    if (downloads.get(0).downloadStatus == 3
                            || downloads.size() > 1) {
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(fragment.requireContext()).setTitle("Delete");
                        builder.setMessage("Do you want to delete all your downloads?");
                        builder.setIcon(R.drawable.ic_delete);
                        // The fragment constructor sets kind 2, so tapping Delete calls
                        // deleteAllAudios with an AudioFileCleaner and then dismisses.
                        DialogInterface.OnClickListener confirm =
                                new ActionDialogClickListener(fragment);
                        builder.setPositiveButton("Delete", confirm);
                        DialogInterface.OnClickListener dismiss =
                                DismissListener.audiobookInstance;
                        builder.setNegativeButton("Cancel", dismiss);
                        builder.create().show();
                    } else {
                        // Deletes with a DeleteOfflineAudiobookAction callback instead of the
                        // AudioFileCleaner used by the dialog path.
                        fragment.getAudiobookViewModel()
                                .deleteAllAudios(new DeleteOfflineAudiobookAction(fragment));
                    }
                }
                BottomSheetBehavior<CoordinatorLayout> optionsBottomSheet =
                        fragment.mAudiobookOptionsBottomSheet;
                if (optionsBottomSheet != null) {
                    optionsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudiobookOptionsBottomSheet");
                    throw null;
                }
                break;
            }
            // Same steps as code 0: the options sheet is hidden, then the transparent background
            // is set to GONE.
            case 3: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior<CoordinatorLayout> optionsBottomSheet =
                        fragment.mAudiobookOptionsBottomSheet;
                if (optionsBottomSheet != null) {
                    optionsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    AudiobookBinding audiobookBinding = fragment.binding;
                    if (audiobookBinding != null) {
                        audiobookBinding.vAudiobookTransparentBg.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudiobookOptionsBottomSheet");
                    throw null;
                }
                break;
            }
            // Opens the options sheet fully; codes 0 and 3 are the matching close actions.
            case 4: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior<CoordinatorLayout> optionsBottomSheet =
                        fragment.mAudiobookOptionsBottomSheet;
                if (optionsBottomSheet != null) {
                    optionsBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudiobookOptionsBottomSheet");
                    throw null;
                }
                break;
            }
            // Opens the bookmark sheet for the chapter now in the player; with no current media
            // item the click does nothing.
            case 5: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AudiobookMedia currentTrack = AudioPlaybackController.currentMediaItem.getValue();
                if (currentTrack != null) {
                    // Mutable holder shared with the add button's BookmarkClickListener, which
                    // receives this same object. It keeps the position taken when the sheet opens,
                    // or 0 if the second media-item read below is null.
                    Ref.IntRef position = new Ref.IntRef();
                    BookmarkSheetBinding bookmarkSheetBinding =
                            fragment.bookmarkSheetBinding;
                    if (bookmarkSheetBinding != null) {
                        // Clears any text left in the input from an earlier opening.
                        bookmarkSheetBinding.input.setText("");
                        // Read a second time. If it is null here, the bookmark query, sheet
                        // expansion, adapter and title are all skipped, yet the observer and
                        // buttons below are still wired.
                        AudiobookMedia currentMediaItem =
                                AudioPlaybackController.currentMediaItem.getValue();
                        if (currentMediaItem != null) {
                            AudiobookViewModel viewModel = fragment.getAudiobookViewModel();
                            // The current item's chapterId keys the bookmark query.
                            String id = currentMediaItem.chapterId;
                            Objects.requireNonNull(viewModel);
                            Intrinsics.checkNotNullParameter(id, "chapterId");
                            // Bookmarks are only loaded while a player exists
                            if (AudioPlaybackController.player != null) {
                                viewModel.getBookmarksForChapter(id);
                            }
                            BottomSheetBehavior<CoordinatorLayout> bottomSheetBehaviorBookmark =
                                    fragment.mBottomSheetBehaviorBookmark;
                            if (bottomSheetBehaviorBookmark != null) {
                                bottomSheetBehaviorBookmark.setState(BottomSheetBehavior.STATE_EXPANDED);
                                // A null position from the fragment is stored as 0.
                                Number currentPosition = fragment.currentPlayerPosition();
                                position.element = currentPosition != null ? currentPosition.intValue() : 0;
                                bookmarkSheetBinding = fragment.bookmarkSheetBinding;
                                if (bookmarkSheetBinding != null) {
                                    RecyclerView bookmarksList = bookmarkSheetBinding.bookmarksList;
                                    BookmarksAdapter inAudioBookmarksAdapter =
                                            fragment.bookmarksAdapter;
                                    if (inAudioBookmarksAdapter != null) {
                                        bookmarksList.setAdapter(inAudioBookmarksAdapter);
                                        BookmarksAdapter bookmarksAdapter =
                                                fragment.bookmarksAdapter;
                                        if (bookmarksAdapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("inAudioBookmarksAdapter");
                                            throw null;
                                        }
                                        // The owner is set to the fragment after the adapter is
                                        // attached to the list.
                                        bookmarksAdapter.owner = fragment;
                                        // For example, numericId 4 gives the title "Bookmark :
                                        // Chapter 4".
                                        String string =
                                                Intrinsics.stringPlus("Bookmark : Chapter ", currentMediaItem.numericId);
                                        bookmarkSheetBinding = fragment.bookmarkSheetBinding;
                                        if (bookmarkSheetBinding != null) {
                                            bookmarkSheetBinding.titleText.setText(string);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("inAudioBookmarksAdapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehaviorBookmark");
                                throw null;
                            }
                        }
                        // The observer is tied to the view lifecycle owner, so updates stop once
                        // the fragment's view is destroyed; it replaces an earlier opening's.
                        fragment.getAudiobookViewModel().bookmarksForChapter.removeObservers(fragment.getViewLifecycleOwner());
                        fragment.getAudiobookViewModel().bookmarksForChapter.observe(fragment.getViewLifecycleOwner(),
                                new AudiobookObserver(fragment, 6));
                        bookmarkSheetBinding = fragment.bookmarkSheetBinding;
                        if (bookmarkSheetBinding != null) {
                            // Code 17 has no case of its own, so the close button lands in the
                            // default branch, which hides the bookmark sheet.
                            bookmarkSheetBinding.closeButton.setOnClickListener(
                                    new AudiobookOptionsClickListener(fragment, 17));
                            bookmarkSheetBinding = fragment.bookmarkSheetBinding;
                            if (bookmarkSheetBinding != null) {
                                EditText input = bookmarkSheetBinding.input;
                                MiniPlayerBinding miniPlayerBinding = fragment.miniPlayerBinding;
                                if (miniPlayerBinding != null) {
                                    // The hint shows the chapter name currently displayed on the
                                    // mini player.
                                    input.setHint(miniPlayerBinding.tvChapterName.getText());
                                    bookmarkSheetBinding = fragment.bookmarkSheetBinding;
                                    if (bookmarkSheetBinding != null) {
                                        ImageButton addButton = bookmarkSheetBinding.addButton;
                                        // Gets the IntRef object itself rather than its int, so it
                                        // reads the position through the shared holder.
                                        addButton.setOnClickListener(new BookmarkClickListener(fragment, position));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bookmarksBottomSheetLayoutBinding");
                        throw null;
                    }
                }
                break;
            }
            // Next chapter: calls playNextOrPrevious with "next" and a NoInternetAlert bound to
            // the fragment.
            case 6: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NetworkStatus networkStatus = fragment.networkStatus;

                if (networkStatus != null) {
                    // Unpurchased, the tap is ignored without any message. Case 7 behaves the same for
                    // the previous chapter.
                    if (networkStatus.isAudioPurchased()) {
                        AudiobookViewModel viewModel = fragment.getAudiobookViewModel();
                        viewModel.playNextOrPrevious("next", new NoInternetAlert(fragment));
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("networkStatus");
                throw null;
            }
            // Previous chapter: mirrors code 6, using "prev" and NoInternetAlertAlt.
            case 7: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NetworkStatus networkStatus = fragment.networkStatus;

                if (networkStatus != null) {
                    if (networkStatus.isAudioPurchased()) {
                        AudiobookViewModel viewModel = fragment.getAudiobookViewModel();
                        viewModel.playNextOrPrevious("prev", new NoInternetAlertAlt(fragment));
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("networkStatus");
                throw null;
            }
            // Expands the mini-player sheet only from the collapsed state; in any other state the
            // tap changes nothing.
            case 8: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior<CoordinatorLayout> behavior =
                        fragment.mBottomSheetBehavior;
                if (behavior != null) {
                    if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                    throw null;
                }
                break;
            }
            // Identical to code 8.
            case 9: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior<CoordinatorLayout> behavior =
                        fragment.mBottomSheetBehavior;
                if (behavior != null) {
                    if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                    throw null;
                }
                break;
            }
            // Play/pause: refreshes the duration label, then toggles playback through the view
            // model.
            case 10: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ExoPlayer player = AudioPlaybackController.player;
                // Fallback label, kept when the duration is under one minute or at least 24 hours.
                String text = "00:01";
                if (player != null && player.isPlaying()) {
                    MiniPlayerBinding miniPlayerBinding = fragment.miniPlayerBinding;
                    if (miniPlayerBinding != null) {
                        // The seek bar's max is refreshed from playerDuration only while playing;
                        // the paused branch formats whatever max is already set.
                        miniPlayerBinding.seekBar.setMax(fragment.playerDuration());
                        MiniPlayerBinding miniPlayerBinding2 = fragment.miniPlayerBinding;
                        if (miniPlayerBinding2 != null) {
                            TextView timeText = miniPlayerBinding2.tvDuration;
                            long elapsedTime = miniPlayerBinding2.seekBar.getMax();
                            // For example, a max of 150000 gives 150000 / 60000 = 2, so the label
                            // is "2m"; 59999 keeps "00:01".
                            if (elapsedTime >= 60000 && elapsedTime < 3600000) {
                                elapsedTime = elapsedTime / 60000;
                                text = new StringBuilder().append(elapsedTime).append('m').toString();
                            } else if (elapsedTime >= 3600000 && elapsedTime < 86400000) {
                                long hours = elapsedTime / 3600000;
                                elapsedTime = (elapsedTime % 3600000) / 60000;
                                text = new StringBuilder().append(hours).append("h ").append(elapsedTime).append('m').toString();
                            }
                            timeText.setText(text);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                        throw null;
                    }
                } else {
                    // A null player, or one that started playing since the first check, returns
                    // here without calling togglePlayback; only a paused player goes on.
                    ExoPlayer player2 = AudioPlaybackController.player;
                    if (player2 == null || player2.isPlaying()) {
                        return;
                    }
                    MiniPlayerBinding miniPlayerBinding = fragment.miniPlayerBinding;
                    if (miniPlayerBinding != null) {
                        TextView timeText = miniPlayerBinding.tvDuration;
                        long elapsedTime = miniPlayerBinding.seekBar.getMax();
                        if (elapsedTime >= 60000 && elapsedTime < 3600000) {
                            elapsedTime = elapsedTime / 60000;
                            text = new StringBuilder().append(elapsedTime).append('m').toString();
                        } else if (elapsedTime >= 3600000 && elapsedTime < 86400000) {
                            long hours = elapsedTime / 3600000;
                            elapsedTime = (elapsedTime % 3600000) / 60000;
                            text = new StringBuilder().append(hours).append("h ").append(elapsedTime).append('m').toString();
                        }
                        timeText.setText(text);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                        throw null;
                    }
                }
                // The toggle follows the label refresh in both branches.
                fragment.getAudiobookViewModel().togglePlayback(fragment.requireContext());
                break;
            }
            // Collapses the mini-player sheet from any state, the reverse of codes 8 and 9.
            case 11: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior<CoordinatorLayout> miniPlayerBottomSheet =
                        fragment.mBottomSheetBehavior;
                if (miniPlayerBottomSheet != null) {
                    miniPlayerBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                    throw null;
                }
                break;
            }
            // Close mini player: progress is saved before stopping, so the position passed is the
            // one at the tap; a null player saves null.
            case 12: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AudiobookViewModel viewModel = fragment.getAudiobookViewModel();
                ExoPlayer mediaPlayer = AudioPlaybackController.player;
                viewModel.saveProgress(mediaPlayer != null
                        ? Integer.valueOf((int) mediaPlayer.getCurrentPosition())
                        : null);
                // Closing the mini player also stops the audio.
                AudioPlaybackController.stop();
                // Clears the shared playback LiveData so observers see nothing playing and no
                // current item.
                AudioPlaybackController.isPlaying.setValue(false);
                AudioPlaybackController.currentMediaItem.setValue(null);
                AudiobookViewModel viewModel2 = fragment.getAudiobookViewModel();
                // Resets the view model's current chapter to an empty id with false, then
                // republishes it through chapterEvents.
                Pair<String, Boolean> chapter = new Pair<>("", false);
                Objects.requireNonNull(viewModel2);
                viewModel2.currentChapter = chapter;
                AudiobookViewModel viewModel3 = fragment.getAudiobookViewModel();
                viewModel3.chapterEvents.setValue(viewModel3.currentChapter);
                break;
            }
            // Skip forward 30 seconds. It seeks only if position + 30000 stays below
            // playerDuration: position 10000 with duration 35000 gives 40000, so nothing moves.
            case 13: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Number currentPosition = fragment.currentPlayerPosition();
                // A null position makes the tap do nothing.
                if (currentPosition != null) {
                    int position = currentPosition.intValue();
                    int newPosition = position + 30000;
                    if (newPosition < fragment.playerDuration()) {
                        ExoPlayer mediaPlayer = AudioPlaybackController.player;
                        if (mediaPlayer != null) {
                            mediaPlayer.seekTo(position + 30000L);
                        }
                        MiniPlayerBinding miniPlayerBinding = fragment.miniPlayerBinding;
                        if (miniPlayerBinding != null) {
                            miniPlayerBinding.seekBar.setProgress(newPosition);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                            throw null;
                        }
                    }
                }
                break;
            }
            // Skip back 30 seconds. position - 30000 must be strictly above 0, so at 30000 or less
            // nothing moves; 45000 seeks to 15000.
            case 14: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Number currentPosition = fragment.currentPlayerPosition();
                if (currentPosition != null) {
                    int position = currentPosition.intValue();
                    int newPosition = position - 30000;
                    if (newPosition > 0) {
                        ExoPlayer mediaPlayer = AudioPlaybackController.player;
                        if (mediaPlayer != null) {
                            mediaPlayer.seekTo(position - 30000L);
                        }
                        MiniPlayerBinding miniPlayerBinding = fragment.miniPlayerBinding;
                        if (miniPlayerBinding != null) {
                            miniPlayerBinding.seekBar.setProgress(newPosition);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("miniPlayerBinding");
                            throw null;
                        }
                    }
                }
                break;
            }
            case 15: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only null-checks the view model; the speed itself is read from and written to
                // AudioPlaybackController.
                Objects.requireNonNull(fragment.getAudiobookViewModel());
                Float currentSpeed = AudioPlaybackController.playbackSpeedState().getValue();
                // A null speed value leaves the speed untouched.
                if (currentSpeed != null) {
                    float speed = currentSpeed.floatValue();
                    // Steps of 0.25 up to 2.0: 1.75 becomes 2.0, while 2.0 would give 2.25 and is
                    // left unchanged.
                    float newSpeed = speed + 0.25f;
                    if (newSpeed <= 2.0f) {
                        AudioPlaybackController.setPlaybackSpeed(newSpeed);
                    }
                }
                break;
            }
            case 16: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Objects.requireNonNull(fragment.getAudiobookViewModel());
                Float currentSpeed = AudioPlaybackController.playbackSpeedState().getValue();
                if (currentSpeed != null) {
                    float speed = currentSpeed.floatValue();
                    // Steps of 0.25 down to 0.25: 0.5 becomes 0.25, while 0.25 would give 0 and is
                    // rejected.
                    float newSpeed = speed - 0.25f;
                    if (newSpeed >= 0.25f) {
                        AudioPlaybackController.setPlaybackSpeed(newSpeed);
                    }
                }
                break;
            }
            // Any code without a case, including 17 from the bookmark close button, hides the
            // bookmark sheet.
            default: {
                final AudiobookFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BottomSheetBehavior<CoordinatorLayout> bookmarkBottomSheet =
                        fragment.mBottomSheetBehaviorBookmark;
                if (bookmarkBottomSheet != null) {
                    bookmarkBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehaviorBookmark");
                    throw null;
                }
                break;
            }
        }
    }
}
