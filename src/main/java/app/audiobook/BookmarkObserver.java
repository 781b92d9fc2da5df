/*
 * Handles the bookmarked-audiobooks screen's LiveData streams with one Observer class whose caseId
 * picks the branch: the chapter list, the playback action, chapter events, the purchase flag or
 * the edit-mode flag. Each branch reads the fragment's binding or bookmarksAdapter, which
 * onCreateView and onViewCreated fill in before any observer is registered. Each branch throws if
 * the field it reads is unset. Chapter lists are narrowed to entries whose isBookmarked equals 1.
 * The playback and event branches re-sort that subset by numericId to find which adapter row to
 * refresh.
 */
package app.audiobook;

import android.view.View;

import androidx.lifecycle.Observer;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;
import org.talvalio.instructor_9th.data.model.AudiobooksEntity;
import org.talvalio.instructor9.databinding.FragmentAudiobooksBinding;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.talvalio.instructor_9th.data.model.AudiobookFilter;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController.PlaybackAction;
import ui.listeners.AudioBookListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer shared by the bookmarked audiobooks screen; caseId selects which LiveData it handles.
 */
public final class BookmarkObserver implements Observer {
    /**
     * Host fragment whose binding, adapter and view model the branches read.
     */
    public final BookmarkedAudiobooksFragment fragment;
    /**
     * Selects the branch in onChanged. An id that does not match its LiveData's value type fails
     * with a ClassCastException at the cast of obj.
     */
    public final int caseId;

    public BookmarkObserver(BookmarkedAudiobooksFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int action = this.caseId;
        // one serves both as the true value of the empty-list test and as the bookmarked value in
        // the first filter.
        int one = 1;
        // Running row position used by the loops in branches 1 and 2; each onChanged call starts
        // it at 0.
        int index = 0;
        switch (action) {
            case 0: {
                BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment = this.fragment;
                List<AudiobooksEntity> list = (List) obj;
                Intrinsics.checkNotNullParameter(bookmarkedAudiobooksFragment, "this$0");
                // A null or empty chapter list leaves the view untouched, so the recycler and the
                // empty view keep whatever visibility they had.
                if ((list != null && !list.isEmpty() ? 0 : one) == 0) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    ArrayList arrayList = new ArrayList<>();
                    // Keeps only entries with isBookmarked equal to 1, in the list's own order;
                    // e.g. flags [1, 0, 1] keep the first and third entries.
                    for (Object item : list) {
                        if (((AudiobooksEntity) item).isBookmarked == one) {
                            arrayList.add(item);
                        }
                    }
                    // With at least one bookmark, the list is shown, the empty view is hidden and
                    // the adapter receives the filtered items in their original order.
                    if (!arrayList.isEmpty()) {
                        FragmentAudiobooksBinding fragmentAudiobooksBinding = bookmarkedAudiobooksFragment.binding;
                        if (fragmentAudiobooksBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentAudiobooksBinding.recyclerView.setVisibility(View.VISIBLE);
                        FragmentAudiobooksBinding fragmentAudiobooksBinding2 = bookmarkedAudiobooksFragment.binding;
                        if (fragmentAudiobooksBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentAudiobooksBinding2.emptyView.setVisibility(View.GONE);
                        AudioBookListAdapter audioBookListAdapter = bookmarkedAudiobooksFragment.bookmarksAdapter;
                        if (audioBookListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                            throw null;
                        }
                        audioBookListAdapter.setItems(arrayList);
                        return;
                    }
                    // Chapters exist but none is bookmarked, so the list is hidden and the empty
                    // view is shown instead.
                    FragmentAudiobooksBinding fragmentAudiobooksBinding3 = bookmarkedAudiobooksFragment.binding;
                    if (fragmentAudiobooksBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentAudiobooksBinding3.recyclerView.setVisibility(View.GONE);
                    FragmentAudiobooksBinding fragmentAudiobooksBinding4 = bookmarkedAudiobooksFragment.binding;
                    if (fragmentAudiobooksBinding4 != null) {
                        fragmentAudiobooksBinding4.emptyView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            // Playback action changed: adjusts the row play buttons and refreshes the row of the
            // item now loaded.
            case 1: {
                BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment = this.fragment;
                PlaybackAction playbackAction = (PlaybackAction) obj;
                Intrinsics.checkNotNullParameter(bookmarkedAudiobooksFragment, "this$0");
                // Playing from this screen sets the filter to BOOKMARKED, so row play buttons are
                // hidden. Any other filter shows them again at the end of this branch.
                if (bookmarkedAudiobooksFragment.getViewModel().filter == AudiobookFilter.BOOKMARKED) {
                    AudioBookListAdapter audioBookListAdapter = bookmarkedAudiobooksFragment.bookmarksAdapter;
                    if (audioBookListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                        throw null;
                    }
                    audioBookListAdapter.setShowPlayButton(false);
                    // Without a current media item there is no row to refresh, so only the
                    // play-button flag changes.
                    AudiobookMedia currentMedia = AudioPlaybackController.currentMediaItem.getValue();
                    if (currentMedia != null) {
                        List<AudiobooksEntity> chapters = bookmarkedAudiobooksFragment.getViewModel().allChapters.getValue();
                        List sortedChapters;
                        if (chapters == null) {
                            sortedChapters = null;
                        } else {
                            ArrayList bookmarked = new ArrayList<>();
                            for (Object item : chapters) {
                                if (((AudiobooksEntity) item).isBookmarked == 1) {
                                    bookmarked.add(item);
                                }
                            }
                            // Sorted ascending by numericId, so the loop index is a position in
                            // that order. It matches an adapter row only when the adapter's items
                            // are in the same order.
                            sortedChapters = CollectionsKt.sortedWith(bookmarked, new ChapterIndexComparatorAlt());
                        }
                        if ((sortedChapters != null && !sortedChapters.isEmpty() ? 0 : one) == 0) {
                            for (Object item : sortedChapters) {
                                int nextIndex = index + 1;
                                // index turns negative only on int overflow past Integer.MAX_VALUE
                                // entries, which throws instead of passing a bad position.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                // Every entry whose numericId equals the loaded item's gets
                                // notifyItemChanged, so duplicate ids each refresh their own
                                // position.
                                if (((AudiobooksEntity) item).numericId == currentMedia.numericId) {
                                    AudioBookListAdapter audioBookListAdapter3 = bookmarkedAudiobooksFragment.bookmarksAdapter;
                                    if (audioBookListAdapter3 != null) {
                                        audioBookListAdapter3.notifyItemChanged(index);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                                        throw null;
                                    }
                                }
                                index = nextIndex;
                            }
                        }
                    }
                    return;
                }
                // Any filter other than BOOKMARKED shows play buttons on every row.
                AudioBookListAdapter audioBookListAdapter = bookmarkedAudiobooksFragment.bookmarksAdapter;
                if (audioBookListAdapter != null) {
                    audioBookListAdapter.setShowPlayButton(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                    throw null;
                }
            }
            // Chapter event: the Pair's first value is a string with a "ch" prefix before a
            // numericId, and only rows with that id are refreshed.
            case 2: {
                BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment = this.fragment;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(bookmarkedAudiobooksFragment, "this$0");
                // A null pair or a blank first value is ignored. A null first value is passed
                // straight to isBlank.
                if ((pair == null || StringsKt.isBlank((CharSequence) pair.getFirst())) ? false : true) {
                    List<AudiobooksEntity> chapters = bookmarkedAudiobooksFragment.getViewModel().allChapters.getValue();
                    List sortedChapters;
                    if (chapters == null) {
                        sortedChapters = null;
                    } else {
                        ArrayList bookmarked = new ArrayList<>();
                        for (Object item : chapters) {
                            if (((AudiobooksEntity) item).isBookmarked == 1) {
                                bookmarked.add(item);
                            }
                        }
                        // Uses the same bookmark filter and ascending numericId sort as the
                        // playback branch, so both branches compute the same row positions.
                        sortedChapters = CollectionsKt.sortedWith(bookmarked, new ChapterIndexComparator());
                    }
                    if ((sortedChapters != null && !sortedChapters.isEmpty() ? 0 : one) == 0) {
                        for (Object item : sortedChapters) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // removePrefix strips a leading "ch" and parseInt reads the rest, so
                            // "ch7" matches numericId 7. A non-numeric remainder throws
                            // NumberFormatException, and the string is parsed again for each
                            // entry.
                            if (((AudiobooksEntity) item).numericId == Integer.parseInt(StringsKt.removePrefix((String) pair.getFirst(), "ch"))) {
                                AudioBookListAdapter audioBookListAdapter = bookmarkedAudiobooksFragment.bookmarksAdapter;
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
                    return;
                }
                return;
            }
            // Purchase flag: a TRUE value switches the adapter into edit mode and redraws every
            // row.
            case 3: {
                BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment4 = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bookmarkedAudiobooksFragment4, "this$0");
                // FALSE or null leaves edit mode as it was; only the default branch can turn it
                // off.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    AudioBookListAdapter audioBookListAdapter6 = bookmarkedAudiobooksFragment4.bookmarksAdapter;
                    if (audioBookListAdapter6 != null) {
                        audioBookListAdapter6.editMode = true;
                        audioBookListAdapter6.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                        throw null;
                    }
                }
                return;
            }
            // Edit-mode flag (caseId 4 from the fragment, or any id not listed above): copies the
            // value onto the adapter and redraws all rows.
            default: {
                BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment = this.fragment;
                Boolean editMode = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bookmarkedAudiobooksFragment, "this$0");
                AudioBookListAdapter audioBookListAdapter = bookmarkedAudiobooksFragment.bookmarksAdapter;
                if (audioBookListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                    throw null;
                }
                // A null value throws here before editMode is assigned, so the adapter's flag
                // stays unchanged.
                Intrinsics.checkNotNullExpressionValue(editMode, "it");
                audioBookListAdapter.editMode = editMode.booleanValue();
                audioBookListAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
