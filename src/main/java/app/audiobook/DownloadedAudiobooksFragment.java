/*
 * Shows the downloaded audiobook chapters in a RecyclerView and turns row actions into
 * AudiobookViewModel calls. onCreateView starts loading the downloaded tab through the view model
 * and builds readPrefs and the view binding. onViewCreated needs both: it sets up the adapter from
 * readPrefs and registers five DownloadedAudiobooksObserver instances on the view lifecycle.
 * Bookmark, play and delete requests from the adapter go to the view model, and play and delete
 * also post to AudioPlaybackController.isPlaying. Delete results come back through a callback that
 * shows a snackbar via showMessage.
 */
package app.audiobook;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ui.listeners.AudioActionListener;
import ui.listeners.AudioBookListAdapter;

import app.billing.BillingViewModel;

import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.material.snackbar.Snackbar;

import org.talvalio.instructor9.databinding.FragmentAudiobooksBinding;

import java.io.File;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.talvalio.instructor_9th.data.model.AudiobookFilter;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;

import preferences.NetworkStatus;

/**
 * Lists downloaded audiobook chapters. Row actions arrive through AudioActionListener, and list
 * state arrives through DownloadedAudiobooksObserver registrations.
 */
public final class DownloadedAudiobooksFragment extends HiltDownloadedAudiobooksFragment implements AudioActionListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Created in onViewCreated and replaced each time the view is created; before that, every
     * access throws the named uninitialized-property exception.
     */
    public AudioBookListAdapter audiobookAdapter;
    /**
     * The view model is built on the first getValue, which is the first getAudiobookViewModel call
     * in onCreateView.
     */
    public final Lazy audiobookViewModelDelegate;
    public FragmentAudiobooksBinding binding;
    /**
     * Built in onCreateView; onViewCreated reads isAudioPurchased from it to set the adapter's
     * edit mode.
     */
    public NetworkStatus readPrefs;
    /**
     * Resolved through the Shared* suppliers, unlike the audiobook view model; it is first read in
     * onViewCreated to observe audiobookPurchased.
     */
    public final Lazy billingViewModelDelegate;

    public DownloadedAudiobooksFragment() {
        // The creation-extras lambda calls requireActivity, so the first getValue must come after
        // the fragment is attached, or it throws IllegalStateException.
        Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudiobookViewModel.class), new ViewModelStoreSupplier(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactorySupplier(this));
        this.audiobookViewModelDelegate = viewModelLazy;
        this.billingViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BillingViewModel.class), new SharedViewModelStoreSupplier(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new SharedViewModelFactorySupplier(this));
    }

    public final AudiobookViewModel getAudiobookViewModel() {
        return (AudiobookViewModel) this.audiobookViewModelDelegate.getValue();
    }

    /**
     * Static helper that takes the fragment explicitly and is used by the delete callback; it
     * needs binding set, because the snackbar is anchored to the binding root.
     */
    public static final void showMessage(DownloadedAudiobooksFragment fragment, String message) {
        FragmentAudiobooksBinding fragmentAudiobooksBinding = fragment.binding;
        Resources.Theme theme = null;
        if (fragmentAudiobooksBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Snackbar snackbar = Snackbar.make(fragmentAudiobooksBinding.getRoot(), message, Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(fragment.getResources().getColor(org.talvalio.instructor9.R.color.grey_black, null));
        Resources resources = fragment.getResources();
        Activity activity = fragment.getActivity();
        // When the fragment is detached the activity is null, and the color is resolved with a
        // null theme.
        snackbar.setActionTextColor(resources.getColor(org.talvalio.instructor9.R.color.black,
                activity != null ? activity.getTheme() : theme));
        snackbar.setAction("OK", new SnackbarDismissListener(snackbar, 3));
        snackbar.show();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new adapter is made on every view creation, so a recreated view gets its own adapter.
        this.audiobookAdapter = new AudioBookListAdapter();
        this.audiobookAdapter.setContext(requireContext());
        AudioBookListAdapter audioBookListAdapter = null;
        AudioBookListAdapter audioBookListAdapter2 = this.audiobookAdapter;
        if (audioBookListAdapter2 != null) {
            NetworkStatus networkStatus = this.readPrefs;
            if (networkStatus != null) {
                // Edit mode starts from the stored purchase flag; notifyDataSetChanged makes any
                // bound rows pick up the new value.
                audioBookListAdapter2.editMode = networkStatus.isAudioPurchased();
                audioBookListAdapter2.notifyDataSetChanged();
                AudioBookListAdapter audioBookListAdapter4 = this.audiobookAdapter;
                if (audioBookListAdapter4 != null) {
                    audioBookListAdapter4.setListener(this);
                    FragmentAudiobooksBinding fragmentAudiobooksBinding = this.binding;
                    if (fragmentAudiobooksBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = fragmentAudiobooksBinding.recyclerView;
                    AudioBookListAdapter audioBookListAdapter5 = this.audiobookAdapter;
                    if (audioBookListAdapter5 != null) {
                        audioBookListAdapter = audioBookListAdapter5;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(audioBookListAdapter);
                    // All observers use the view lifecycle owner, so they stop with the view, and
                    // a recreated view registers fresh ones without doubling up; each gets this
                    // fragment and its own number, 0 to 4.
                    getAudiobookViewModel().editMode.observe(getViewLifecycleOwner(), new DownloadedAudiobooksObserver(this, 3));
                    ((BillingViewModel) this.billingViewModelDelegate.getValue()).audiobookPurchased.observe(getViewLifecycleOwner(), new DownloadedAudiobooksObserver(this, 4));
                    FragmentAudiobooksBinding fragmentAudiobooksBinding2 = this.binding;
                    if (fragmentAudiobooksBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.ItemAnimator itemAnimator = fragmentAudiobooksBinding2.recyclerView.getItemAnimator();
                    if (itemAnimator != null) {
                        itemAnimator.endAnimations();
                    }
                    getAudiobookViewModel().downloadedTabChapters.observe(getViewLifecycleOwner(), new DownloadedAudiobooksObserver(this, 0));
                    AudioPlaybackController.playbackAction.observe(getViewLifecycleOwner(), new DownloadedAudiobooksObserver(this, 1));
                    getAudiobookViewModel().chapterEvents.observe(getViewLifecycleOwner(), new DownloadedAudiobooksObserver(this, 2));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("readPrefs");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allAudiobooksAdapter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // This first call creates the view model, so the fragment must already be attached here.
        AudiobookViewModel audiobookViewModel = getAudiobookViewModel();
        Objects.requireNonNull(audiobookViewModel);
        // load the downloaded audiobooks in the view model's coroutine scope
        audiobookViewModel.getDownloadedAudiobooksForDownloadedTab();
        // Must be assigned before onViewCreated runs, which reads it and otherwise throws the
        // readPrefs exception.
        this.readPrefs = new NetworkStatus(requireContext(), 0);
        View view = layoutInflater.inflate(org.talvalio.instructor9.R.layout.fragment_downloaded_audiobooks, viewGroup, false);
        // missingId tracks the lookup in progress, so the exception names the first view not
        // found: if rvDownloadedAudiobooks exists but tvEmptyDownloads does not, missingId is
        // tvEmptyDownloads when the throw is reached.
        int missingId = org.talvalio.instructor9.R.id.rvDownloadedAudiobooks;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                org.talvalio.instructor9.R.id.rvDownloadedAudiobooks);
        if (recyclerView != null) {
            missingId = org.talvalio.instructor9.R.id.tvEmptyDownloads;
            TextView emptyView = (TextView) ViewBindings.findChildViewById(view,
                    org.talvalio.instructor9.R.id.tvEmptyDownloads);
            if (emptyView != null) {
                // The layout root must be a NestedScrollView, or this cast throws
                // ClassCastException.
                this.binding = new FragmentAudiobooksBinding((NestedScrollView) view, recyclerView, emptyView, 1);
                NestedScrollView root = this.binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBookmarkStatusChanged(int status, String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // The haptic tap fires only for status 1 and only while attached;
        // FLAG_IGNORE_GLOBAL_SETTING makes it fire even when touch feedback is turned off
        // globally.
        if (status == 1 && getActivity() != null) {
            View decorView = requireActivity().getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "requireActivity().window.decorView");
            decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        // Forwarded for every status, including when no activity is attached.
        getAudiobookViewModel().updateBookmarkStatus(status, chapterId);
    }

    @Override
    public void onDownloadRequested(String chapterId) {
    }

    @Override
    public void onPlayRequested(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // The chapterId is only checked for null; the view model is switched to the DOWNLOADED
        // filter, and playback is signalled through the shared isPlaying value.
        getAudiobookViewModel().setFilter(AudiobookFilter.DOWNLOADED);
        AudioPlaybackController.isPlaying.postValue(Boolean.TRUE);
    }

    @Override
    public void onDeleteRequested(String chapterId) {
        AudiobookViewModel audiobookViewModel = getAudiobookViewModel();
        // Throws IllegalStateException if the fragment is detached, before deleteAudio is called.
        File filesDir = requireActivity().getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "requireActivity().filesDir");
        // receives whether the audio file was deleted
        final class DeleteResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
            @Override
            public Unit invoke(Object o) {
                DownloadedAudiobooksFragment target;
                String message;
                // The argument must be a Boolean: null fails on unboxing with a
                // NullPointerException, and any other type throws ClassCastException.
                if ((Boolean) o) {
                    DownloadedAudiobooksFragment fragment = DownloadedAudiobooksFragment.this;
                    AudiobookViewModel viewModel = fragment.getAudiobookViewModel();
                    ExoPlayer player = AudioPlaybackController.player;
                    // The player position in milliseconds is narrowed to int, so 95000L becomes
                    // 95000; with no player, null is saved.
                    viewModel.saveProgress(player == null ? null : Integer.valueOf((int) player.getCurrentPosition()));
                    // isPlaying is set false only after a successful delete; a failed delete
                    // leaves it unchanged.
                    AudioPlaybackController.isPlaying.postValue(Boolean.FALSE);
                    target = DownloadedAudiobooksFragment.this;
                    message = "File successfully deleted";
                } else {
                    target = DownloadedAudiobooksFragment.this;
                    message = "Error encountered while deleting";
                }
                // Both outcomes report through the same snackbar helper, which needs the binding.
                DownloadedAudiobooksFragment.showMessage(target, message);
                return Unit.INSTANCE;
            }

            public DeleteResultCallback() {
                super(1);
            }
        }
        audiobookViewModel.deleteAudio(chapterId, filesDir, new DeleteResultCallback());
    }
}
