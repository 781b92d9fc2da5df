/*
 * One Observer class serves five LiveData sources of DownloadedAudiobooksFragment. onChanged
 * branches on the type fixed at construction, casts the value, and updates the fragment's binding
 * or audiobookAdapter. Every branch reads those fields when the value arrives, so the fragment
 * must have set them before any source emits; a null field throws, naming the property. The
 * playback and chapter-event branches map an id to adapter positions by sorting
 * downloadedTabChapters and calling notifyItemChanged for each match.
 */
package app.audiobook;

import android.view.View;

import androidx.lifecycle.Observer;

import ui.listeners.AudioBookListAdapter;

import org.talvalio.instructor9.databinding.FragmentAudiobooksBinding;

import java.util.List;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;
import org.talvalio.instructor_9th.data.model.AudiobooksEntity;

import org.talvalio.instructor_9th.data.model.AudiobookFilter;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/* Observers registered by DownloadedAudiobooksFragment; type selects the source being observed. */
public final class DownloadedAudiobooksObserver implements Observer {
    /**
     * Handler picked by type: 0 is the downloadedTabChapters list, 1 the playback action, 2 chapter
     * events, 3 the view model's edit mode, and any other value the billing purchase flag, as
     * registered in onViewCreated.
     */
    public final int type;
    /**
     * Each branch reads the fragment's current binding, adapter and view model through this
     * reference.
     */
    public final DownloadedAudiobooksFragment fragment;

    public DownloadedAudiobooksObserver(DownloadedAudiobooksFragment downloadedAudiobooksFragment, int type) {
        this.type = type;
        this.fragment = downloadedAudiobooksFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        if (type == 0) {
            DownloadedAudiobooksFragment downloadedAudiobooksFragment = this.fragment;
            // A value that is not a List fails this cast with ClassCastException.
            List list = (List) obj;
            // The constructor does not check the fragment, so a null one is caught here, when the
            // first value arrives.
            Intrinsics.checkNotNullParameter(downloadedAudiobooksFragment, "this$0");
            // A null list counts as empty: the list is hidden and the empty view is shown. The
            // adapter keeps whatever items it last received.
            if (list == null || list.isEmpty()) {
                // The binding is read again for each view, and each read throws, naming "binding",
                // if it is unset.
                FragmentAudiobooksBinding fragmentAudiobooksBinding = downloadedAudiobooksFragment.binding;
                if (fragmentAudiobooksBinding != null) {
                    fragmentAudiobooksBinding.recyclerView.setVisibility(View.GONE);
                    FragmentAudiobooksBinding fragmentAudiobooksBinding2 = downloadedAudiobooksFragment.binding;
                    if (fragmentAudiobooksBinding2 != null) {
                        fragmentAudiobooksBinding2.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                FragmentAudiobooksBinding fragmentAudiobooksBinding3 = downloadedAudiobooksFragment.binding;
                if (fragmentAudiobooksBinding3 != null) {
                    fragmentAudiobooksBinding3.recyclerView.setVisibility(View.VISIBLE);
                    FragmentAudiobooksBinding fragmentAudiobooksBinding4 = downloadedAudiobooksFragment.binding;
                    if (fragmentAudiobooksBinding4 != null) {
                        fragmentAudiobooksBinding4.emptyView.setVisibility(View.GONE);
                        AudioBookListAdapter audioBookListAdapter = downloadedAudiobooksFragment.audiobookAdapter;
                        if (audioBookListAdapter != null) {
                            // list is non-null on this branch, so this check only guards the
                            // argument passed to setItems.
                            Intrinsics.checkNotNullExpressionValue(list, "it");
                            audioBookListAdapter.setItems(list);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else if (type == 1) {
            DownloadedAudiobooksFragment downloadedAudiobooksFragment = this.fragment;
            AudioPlaybackController.PlaybackAction action = (AudioPlaybackController.PlaybackAction) obj;
            Intrinsics.checkNotNullParameter(downloadedAudiobooksFragment, "this$0");
            // With the downloaded filter, the row play button is hidden and the current chapter is
            // looked up. Any other filter only shows the button again.
            if (downloadedAudiobooksFragment.getAudiobookViewModel().filter == AudiobookFilter.DOWNLOADED) {
                AudioBookListAdapter audioBookListAdapter = downloadedAudiobooksFragment.audiobookAdapter;
                if (audioBookListAdapter != null) {
                    audioBookListAdapter.setShowPlayButton(false);
                    // The chapter to refresh comes from AudioPlaybackController.currentMediaItem
                    // as it stands when the action arrives.
                    AudiobookMedia currentMedia = AudioPlaybackController.currentMediaItem.getValue();
                    // Nothing reaches the adapter when no media is current or the chapter list is
                    // null or empty.
                    if (currentMedia != null) {
                        List list = downloadedAudiobooksFragment.getAudiobookViewModel().downloadedTabChapters.getValue();
                        // Positions are counted over the list returned with
                        // ChapterNumberComparator, not over downloadedTabChapters as it is held.
                        List sorted = list != null ? CollectionsKt.sortedWith(list, new ChapterNumberComparator<>()) : null;
                        if (!(sorted == null || sorted.isEmpty())) {
                            // index is the position in sorted. For example, if sorted holds
                            // entries with numericId 4, 7 and 9 in that order and the current
                            // media has numericId 7, only position 1 is notified.
                            int index = 0;
                            for (Object next : sorted) {
                                int nextIndex = index + 1;
                                // index can only go negative after wrapping past Integer.MAX_VALUE
                                // entries.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                // Every entry whose numericId matches is passed on, not just the
                                // first.
                                if (((AudiobooksEntity) next).numericId == currentMedia.numericId) {
                                    AudioBookListAdapter audioBookListAdapter2 = downloadedAudiobooksFragment.audiobookAdapter;
                                    if (audioBookListAdapter2 != null) {
                                        // Only the matching row is rebound. The adapter's item
                                        // list is not replaced here.
                                        audioBookListAdapter2.notifyItemChanged(index);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                                        throw null;
                                    }
                                }
                                index = nextIndex;
                            }
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                    throw null;
                }
            } else {
                AudioBookListAdapter audioBookListAdapter = downloadedAudiobooksFragment.audiobookAdapter;
                if (audioBookListAdapter != null) {
                    audioBookListAdapter.setShowPlayButton(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                    throw null;
                }
            }
        } else if (type == 2) {
            DownloadedAudiobooksFragment downloadedAudiobooksFragment = this.fragment;
            // A value that is not a Pair fails this cast, and the pair's first element is later
            // cast to String, so it must be one.
            Pair pair = (Pair) obj;
            Intrinsics.checkNotNullParameter(downloadedAudiobooksFragment, "this$0");
            // A null pair is ignored. Otherwise its text must pass this check before any lookup.
            if (pair != null && !StringsKt.isBlank((CharSequence) pair.getFirst())) {
                // Positions come from the chapter list the view model holds when the event
                // arrives, not from the event itself.
                List list = downloadedAudiobooksFragment.getAudiobookViewModel().downloadedTabChapters.getValue();
                // This case orders with ItemComparator, unlike the playback case, so positions
                // follow that ordering.
                List sorted = list != null ? CollectionsKt.sortedWith(list, new ItemComparator<>()) : null;
                if (!(sorted == null || sorted.isEmpty())) {
                    int index = 0;
                    for (Object next : sorted) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // The id is parsed again for each entry. A value that does not parse as an
                        // int throws NumberFormatException on the first entry.
                        if (((AudiobooksEntity) next).numericId == Integer.parseInt(StringsKt.removePrefix((String) pair.getFirst(), "ch"))) {
                            AudioBookListAdapter audioBookListAdapter = downloadedAudiobooksFragment.audiobookAdapter;
                            if (audioBookListAdapter != null) {
                                audioBookListAdapter.notifyItemChanged(index);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                                throw null;
                            }
                        }
                        index = nextIndex;
                    }
                }
            }
        } else if (type == 3) {
            DownloadedAudiobooksFragment downloadedAudiobooksFragment = this.fragment;
            // A value that is not a Boolean fails this cast.
            Boolean bool = (Boolean) obj;
            Intrinsics.checkNotNullParameter(downloadedAudiobooksFragment, "this$0");
            AudioBookListAdapter audioBookListAdapter = downloadedAudiobooksFragment.audiobookAdapter;
            if (audioBookListAdapter != null) {
                // A null edit-mode value throws NullPointerException here, before editMode is
                // touched.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // True and false are both copied, and the full rebind that follows redraws every
                // row in the new mode.
                audioBookListAdapter.editMode = bool.booleanValue();
                // notify the adapter's observers that the whole data set changed
                audioBookListAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                throw null;
            }
        } else {
            // Reached for every type other than 0 to 3, not just one value.
            DownloadedAudiobooksFragment downloadedAudiobooksFragment = this.fragment;
            Boolean bool2 = (Boolean) obj;
            Intrinsics.checkNotNullParameter(downloadedAudiobooksFragment, "this$0");
            // Only TRUE turns edit mode on. FALSE or null leaves the adapter's edit mode as it is.
            if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                AudioBookListAdapter audioBookListAdapter6 = downloadedAudiobooksFragment.audiobookAdapter;
                if (audioBookListAdapter6 != null) {
                    // The full rebind runs only on this path, so FALSE or null causes no adapter
                    // call at all.
                    audioBookListAdapter6.editMode = true;
                    audioBookListAdapter6.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                    throw null;
                }
            }
        }
    }
}
