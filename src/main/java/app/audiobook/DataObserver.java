/*
 * Applies updates from several LiveData streams to the all-audiobooks fragment through one
 * Observer class, with the kind set at construction choosing the handler. Kind 0 toggles the
 * downloaded list's play button on each playback action. Kind 1 forwards a non-empty chapter pair
 * to the fragment's chapter row. Kind 2 records a purchase in shared preferences and recreates the
 * activity. Kind 3 fills or hides the online list, and every other kind fills the downloaded list.
 * Each handler reads fragment fields (adapters, binding, preference wrappers) that must already be
 * set when data arrives. Otherwise Kotlin's UninitializedPropertyAccessException is thrown.
 */
package app.audiobook;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import ui.listeners.AudioBookListAdapter;
import org.talvalio.instructor9.databinding.AllAudiobooksFragmentBinding;
import java.util.List;
import org.talvalio.instructor_9th.data.model.AudiobookFilter;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import preferences.NetworkStatus;

// Observer shared by the fragment's LiveData streams; kind selects the stream
public final class DataObserver implements Observer {
    /**
     * Fixed for the observer's lifetime. Values 0 to 3 have their own handlers, and 4 or any other
     * value share the downloaded-list handler.
     */
    public final int kind;

    public final AllAudiobooksFragment fragment;

    public DataObserver(AllAudiobooksFragment allAudiobooksFragment, int kind) {
        this.kind = kind;
        this.fragment = allAudiobooksFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Only the fragment's current filter decides what happens; the cast action value is
            // not examined below.
            case 0:
                AllAudiobooksFragment audiobooksFragment = this.fragment;
                AudioPlaybackController.PlaybackAction action = (AudioPlaybackController.PlaybackAction) obj;
                Intrinsics.checkNotNullParameter(audiobooksFragment, "this$0");
                // Under the ALL filter, the play button is hidden and the row is refreshed with a
                // ("", false) pair. Any other filter only shows the button.
                if (audiobooksFragment.getAudiobookViewModel().filter == AudiobookFilter.ALL) {
                    AudioBookListAdapter adapter = audiobooksFragment.downloadedAudiobooksAdapter;
                    if (adapter != null) {
                        adapter.setShowPlayButton(false);
                        audiobooksFragment.refreshChapterRow(new Pair<>("", Boolean.FALSE));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("downloadedAudiobooksAdapter");
                    throw null;
                }
                AudioBookListAdapter adapter2 = audiobooksFragment.downloadedAudiobooksAdapter;
                if (adapter2 != null) {
                    adapter2.setShowPlayButton(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadedAudiobooksAdapter");
                    throw null;
                }
            case 1:
                AllAudiobooksFragment audiobooksFragment2 = this.fragment;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(audiobooksFragment2, "this$0");
                // A null pair, or one whose first element is empty, is ignored here. For example,
                // ("", false) does nothing on this path, while kind 0 passes exactly that pair to
                // refreshChapterRow directly.
                if (pair != null && ((CharSequence) pair.getFirst()).length() > 0) {
                    audiobooksFragment2.refreshChapterRow(pair);
                    return;
                }
                return;
            case 2:
                AllAudiobooksFragment audiobooksFragment3 = this.fragment;
                Boolean purchased = (Boolean) obj;
                Intrinsics.checkNotNullParameter(audiobooksFragment3, "this$0");
                // areEqual treats null and FALSE alike, so only an emitted TRUE gets past this
                // check.
                if (Intrinsics.areEqual(purchased, Boolean.TRUE)) {
                    NetworkStatus readPrefs = audiobooksFragment3.readPrefs;
                    if (readPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("readPrefs");
                        throw null;
                    } else if (!readPrefs.isAudioPurchased()) {
                        audiobooksFragment3.hapticTick();
                        // The flag is read through readPrefs but written through listenPrefs'
                        // SharedPreferences under AUDIO_PURCHASE. The check above sees this write
                        // only if isAudioPurchased reads that same key in the same preferences.
                        NetworkStatus savePrefs = audiobooksFragment3.listenPrefs;
                        if (savePrefs != null) {
                            SharedPreferences preferences = savePrefs.preferences;
                            Intrinsics.checkNotNull(preferences);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("AUDIO_PURCHASE", true);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so it does not block the main thread before the
                            // recreate.
                            editor.apply();
                            // If getActivity() returns null, the flag is still saved but the activity is not
                            // recreated.
                            Activity activity = audiobooksFragment3.getActivity();
                            if (activity != null) {
                                activity.recreate();
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("listenPrefs");
                            throw null;
                        }
                    }
                }
                return;
            case 3:
                AllAudiobooksFragment audiobooksFragment4 = this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(audiobooksFragment4, "this$0");
                // A non-empty list shows the online section and hands the list to its adapter. A
                // null or empty list hides the section with GONE, which also gives up its layout
                // space.
                if (list != null && !list.isEmpty()) {
                    AllAudiobooksFragmentBinding binding = audiobooksFragment4.binding;
                    if (binding != null) {
                        binding.onlineAudiobooksLayout.setVisibility(View.VISIBLE);
                        AudioBookListAdapter adapter3 = audiobooksFragment4.onlineAudiobooksAdapter;
                        if (adapter3 != null) {
                            Intrinsics.checkNotNullExpressionValue(list, "list");
                            adapter3.setItems(list);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("onlineAudiobooksAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AllAudiobooksFragmentBinding binding2 = audiobooksFragment4.binding;
                if (binding2 != null) {
                    binding2.onlineAudiobooksLayout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                AllAudiobooksFragment audiobooksFragment5 = this.fragment;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(audiobooksFragment5, "this$0");
                // Null or empty lists return early, so the downloaded adapter keeps its previous
                // items instead of being cleared.
                if (list2 == null || list2.isEmpty()) {
                    return;
                }
                AudioBookListAdapter adapter4 = audiobooksFragment5.downloadedAudiobooksAdapter;
                if (adapter4 != null) {
                    Intrinsics.checkNotNullExpressionValue(list2, "list");
                    adapter4.setItems(list2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("downloadedAudiobooksAdapter");
                throw null;
            // Same handling as kind 4: any kind above 3 feeds downloadedAudiobooksAdapter, and
            // empty or null lists are skipped.
            default:
                AllAudiobooksFragment audiobooksFragment6 = this.fragment;
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(audiobooksFragment6, "this$0");
                if (list3 == null || list3.isEmpty()) {
                    return;
                }
                AudioBookListAdapter adapter5 = audiobooksFragment6.downloadedAudiobooksAdapter;
                if (adapter5 != null) {
                    Intrinsics.checkNotNullExpressionValue(list3, "list");
                    adapter5.setItems(list3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("downloadedAudiobooksAdapter");
                throw null;
        }
    }
}
