/*
 * Shows the user's bookmarked audiobook chapters in a RecyclerView and turns row actions into view
 * model calls. onCreateView starts loading all audios, inflates the layout, and creates the
 * binding and the preference reader. onViewCreated then builds the adapter, attaches it, and
 * registers BookmarkObserver instances on the view model, playback and billing LiveData; these
 * keep the list, play buttons and edit mode current. Row actions come back through the
 * AudioActionListener methods, which delete, download, play or rebookmark a chapter and report the
 * outcome in a snackbar or an alert.
 */
package app.audiobook;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;
import app.eventloop.AlertDialogs;
import app.billing.BillingViewModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.material.snackbar.Snackbar;
import org.talvalio.instructor9.databinding.FragmentAudiobooksBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.talvalio.instructor_9th.data.model.AudiobookFilter;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;
import preferences.NetworkStatus;
import ui.listeners.AudioActionListener;
import ui.listeners.AudioBookListAdapter;

import java.io.File;
import java.util.Objects;

public final class BookmarkedAudiobooksFragment extends HiltBookmarkedAudiobooksFragment implements AudioActionListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * Resolved on the first getViewModel call. The store and factory come from the lookup helpers
     * and the creation extras from the host activity; later calls return the same
     * AudiobookViewModel.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudiobookViewModel.class), new ViewModelStoreLookup(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryLookup(this));
    /**
     * Created in onCreateView; reading it before then throws the uninitialized-property exception
     * used throughout this class.
     */
    public FragmentAudiobooksBinding binding;
    /**
     * BillingViewModel, resolved the same way as the audiobook view model and read only when the
     * purchase observer is registered.
     */
    public final Lazy billingViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BillingViewModel.class), new ViewModelStoreLookupAlt(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryLookupAlt(this));
    /**
     * Created and attached in onViewCreated; the observers and the row callbacks read it
     * afterwards.
     */
    public AudioBookListAdapter bookmarksAdapter;
    /**
     * Created in onCreateView; onViewCreated reads it to set the adapter's starting edit mode.
     */
    public NetworkStatus readPrefs;

    /**
     * Relies on onCreateView having set binding and readPrefs, which the fragment lifecycle
     * guarantees by running it first. The adapter is created before any observer because every
     * observer branch reads it.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AudioBookListAdapter audioBookListAdapter = new AudioBookListAdapter();
        this.bookmarksAdapter = audioBookListAdapter;
        audioBookListAdapter.setContext(requireContext());
        AudioBookListAdapter audioBookListAdapter2 = this.bookmarksAdapter;
        if (audioBookListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
            throw null;
        }
        NetworkStatus networkStatus = this.readPrefs;
        if (networkStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("readPrefs");
            throw null;
        }
        // Edit mode starts from the stored purchase flag. The purchase and edit-mode observers may
        // change it later.
        audioBookListAdapter2.editMode = networkStatus.isAudioPurchased();
        audioBookListAdapter2.notifyDataSetChanged();

        AudioBookListAdapter audioBookListAdapter3 = this.bookmarksAdapter;
        if (audioBookListAdapter3 != null) {
            // The fragment receives the adapter's row actions through the AudioActionListener
            // methods below.
            audioBookListAdapter3.setListener(this);
            FragmentAudiobooksBinding fragmentAudiobooksBinding = this.binding;
            if (fragmentAudiobooksBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = fragmentAudiobooksBinding.recyclerView;
            AudioBookListAdapter audioBookListAdapter4 = this.bookmarksAdapter;
            if (audioBookListAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                throw null;
            }
            recyclerView.setAdapter(audioBookListAdapter4);

            // The caseId given to each observer must match its LiveData's value type in
            // BookmarkObserver: 4 takes Boolean, 0 a chapter list, 1 a PlaybackAction, 2 a Pair
            // and 3 a Boolean.
            getViewModel().editMode.observe(getViewLifecycleOwner(), new BookmarkObserver(this, 4));
            FragmentAudiobooksBinding fragmentAudiobooksBinding2 = this.binding;
            if (fragmentAudiobooksBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Running item animations are jumped to their end state before the observers start
            // pushing data into the list.
            RecyclerView.ItemAnimator itemAnimator = fragmentAudiobooksBinding2.recyclerView.getItemAnimator();
            if (itemAnimator != null) {
                itemAnimator.endAnimations();
            }
            getViewModel().allChapters.observe(getViewLifecycleOwner(), new BookmarkObserver(this, 0));
            // Playback state is held in AudioPlaybackController's static LiveData, so this screen
            // also reacts to playback started elsewhere.
            AudioPlaybackController.playbackAction.observe(getViewLifecycleOwner(), new BookmarkObserver(this, 1));
            getViewModel().chapterEvents.observe(getViewLifecycleOwner(), new BookmarkObserver(this, 2));
            ((BillingViewModel) this.billingViewModelDelegate.getValue()).audiobookPurchased.observe(getViewLifecycleOwner(), new BookmarkObserver(this, 3));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
        throw null;
    }

    /**
     * Asks the view model to load all audios before the view exists, so the chapter list may
     * already hold data when onViewCreated starts observing.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final AudiobookViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        viewModel.getAllAudios();
        View view = layoutInflater.inflate(org.talvalio.instructor9.R.layout.fragment_bookmarked_audiobooks, viewGroup, false);
        // missingId tracks which view is being looked up, so the exception below names the first required
        // view that is missing.
        int missingId = org.talvalio.instructor9.R.id.rvBookmarkedAudiobooks;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, org.talvalio.instructor9.R.id.rvBookmarkedAudiobooks);
        if (recyclerView != null) {
            missingId = org.talvalio.instructor9.R.id.tvEmptyBookmarks;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, org.talvalio.instructor9.R.id.tvEmptyBookmarks);
            if (textView != null) {
                this.binding = new FragmentAudiobooksBinding((NestedScrollView) view, recyclerView, textView, 0);
                this.readPrefs = new NetworkStatus(requireContext(), 0);
                FragmentAudiobooksBinding fragmentAudiobooksBinding = this.binding;
                if (fragmentAudiobooksBinding != null) {
                    NestedScrollView root = fragmentAudiobooksBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Reached only when a required child view is absent; the message names the id recorded in
        // missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs binding set. Shows a grey snackbar with an OK action in black, using the activity's
     * theme for that colour only while the fragment has an activity.
     */
    public static final void showSnackbar(BookmarkedAudiobooksFragment fragment, String message) {
        FragmentAudiobooksBinding fragmentAudiobooksBinding = fragment.binding;
        if (fragmentAudiobooksBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Snackbar snackbar = Snackbar.make(fragmentAudiobooksBinding.getRoot(), message, Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(fragment.getResources().getColor(org.talvalio.instructor9.R.color.grey_black, null));
        Resources resources = fragment.getResources();
        Activity activity = fragment.getActivity();
        snackbar.setActionTextColor(resources.getColor(org.talvalio.instructor9.R.color.black, activity == null ? null : activity.getTheme()));
        snackbar.setAction("OK", new SnackbarDismissListener(snackbar, 2));
        snackbar.show();
    }

    /**
     * The first call creates the view model through viewModelDelegate; later calls return the same
     * instance.
     */
    public final AudiobookViewModel getViewModel() {
        return (AudiobookViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Deletes the chapter's file under the activity's files directory. The view model reports the
     * outcome by calling deleteCallback with a Boolean.
     */
    @Override
    public void onDeleteRequested(final String chapterId) {
        AudiobookViewModel viewModel = getViewModel();
        File filesDir = requireActivity().getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "requireActivity().filesDir");
        Function1 deleteCallback = new Function1() {

            @Override
            public final Object invoke(Object deleted) {
                if (((Boolean) deleted).booleanValue()) {
                    AudiobookMedia currentMedia = AudioPlaybackController.currentMediaItem.getValue();
                    if (currentMedia != null) {
                        BookmarkedAudiobooksFragment bookmarkedAudiobooksFragment = BookmarkedAudiobooksFragment.this;
                        // When the deleted chapter is the one loaded in the player, the current
                        // item is reposted with fixed flag values and the player's position is
                        // saved.
                        if (Intrinsics.areEqual(chapterId, currentMedia.chapterId)) {
                            AudioPlaybackController.currentMediaItem.postValue(new AudiobookMedia(currentMedia.chapterId, false, currentMedia.isBookmarked, currentMedia.chapterName, true, currentMedia.numericId, false, currentMedia.progress));
                            AudiobookViewModel model = bookmarkedAudiobooksFragment.getViewModel();
                            ExoPlayer player = AudioPlaybackController.player;
                            // The player's long position in milliseconds is cast to int; null is
                            // passed when no player exists.
                            model.saveProgress(player == null ? null : Integer.valueOf((int) player.getCurrentPosition()));
                        }
                    }
                    showSnackbar(BookmarkedAudiobooksFragment.this, "File successfully deleted");
                } else {
                    showSnackbar(BookmarkedAudiobooksFragment.this, "Error encountered while deleting");
                }
                return Unit.INSTANCE;
            }

        };
        viewModel.deleteAudio(chapterId, filesDir, deleteCallback);
    }

    /**
     * Queues the chapter's work through the view model. noInternetCallback is handed over for it
     * to call and shows a no-internet alert on the activity.
     */
    @Override
    public void onDownloadRequested(final String chapterId) {
        AudiobookViewModel viewModel = getViewModel();
        Function0 noInternetCallback = new Function0() {

            @Override
            public final Unit invoke() {
                AlertDialogs.show(BookmarkedAudiobooksFragment.this.requireActivity(), "No internet connection", "Please connect to internet to listen to audiobooks.");
                return Unit.INSTANCE;
            }
        };
        viewModel.createChainWorkAndAppend(chapterId, noInternetCallback);
    }

    /**
     * chapterId is only null-checked. Setting the filter to BOOKMARKED makes the playback observer
     * hide row play buttons, and TRUE is posted to the controller's isPlaying.
     */
    @Override
    public void onPlayRequested(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        getViewModel().setFilter(AudiobookFilter.BOOKMARKED);
        AudioPlaybackController.isPlaying.postValue(Boolean.TRUE);
    }

    /**
     * Passes the new bookmark status straight to the view model. The chapter-list observer
     * re-filters bookmarked rows whenever allChapters changes.
     */
    @Override
    public void onBookmarkStatusChanged(int status, String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        getViewModel().updateBookmarkStatus(status, chapterId);
    }
}
