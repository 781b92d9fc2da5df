/*
 * Shows audiobook lists and sends row actions from them to an activity-scoped AudiobookViewModel
 * and to AudioPlaybackController. onCreateView binds the layout and asks the view model to load
 * the online and downloaded lists. onViewCreated then registers observers on the view lifecycle
 * and builds the two adapters, with this fragment as their AudioActionListener.
 * readPrefs.isAudioPurchased() decides which sources are observed, the adapters' editMode, whether
 * billing connects and whether the listen-more block shows. Delete results come back through
 * DeleteCallback, which may rewrite the current media item and save playback progress before
 * showing a snackbar.
 */
package app.audiobook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;
import org.talvalio.instructor_9th.data.model.AudiobooksEntity;
import app.billing.BillingViewModel;
import org.talvalio.instructor9.databinding.AllAudiobooksFragmentBinding;
import app.eventloop.AlertDialogs;
import preferences.NetworkStatus;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import ui.listeners.AudioActionListener;
import ui.listeners.AudioBookListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.data.model.AudiobookFilter;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;

public final class AllAudiobooksFragment extends HiltAllAudiobooksFragment implements AudioActionListener {

  public static final int INITIAL_INDEX = 0;

  /**
   * Set only when onCreateView finds every required child. onViewCreated and showSnackbar read it
   * with no null check, so they rely on onCreateView having returned normally.
   */
  public AllAudiobooksFragmentBinding binding;

  public AudioBookListAdapter onlineAudiobooksAdapter;

  public AudioBookListAdapter downloadedAudiobooksAdapter;

  public NetworkStatus listenPrefs;

  public NetworkStatus readPrefs;

  /**
   * Both view model delegates take their store, creation extras and factory from the host
   * activity. The instance therefore lives as long as the activity and is shared with any fragment
   * of that activity that asks for the same class this way. It is created on the first getValue
   * call, not when the fragment is constructed.
   */
  public final Lazy audiobookViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
          Reflection.getOrCreateKotlinClass(AudiobookViewModel.class),
          new ViewModelStoreGetter(this),
          () -> requireActivity().getDefaultViewModelCreationExtras(),
          new ViewModelFactoryGetter(this));

  /**
   * Scoped to the activity in the same way as the audiobook view model; getBillingViewModel
   * resolves it on first use.
   */
  public final Lazy billingViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
          Reflection.getOrCreateKotlinClass(BillingViewModel.class),
          new SecondViewModelStoreGetter(this),
          () -> requireActivity().getDefaultViewModelCreationExtras(),
          new SecondViewModelFactoryGetter(this));

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // readPrefs.isAudioPurchased() drives every purchased/unpurchased branch in this fragment, so
      // readPrefs must be set before onViewCreated runs.
      listenPrefs = new NetworkStatus(requireContext(), 1);
      readPrefs = new NetworkStatus(requireContext(), 0);
      NestedScrollView nestedScrollView = (NestedScrollView)
              inflater.inflate(R.layout.all_audiobooks_fragment, container, false);
      // Each required child is looked up in turn and viewId always holds the id of the last lookup,
      // so when one comes back null the exception below names that view.
      int viewId = R.id.blackLine;
      View blackLine = ViewBindings.findChildViewById(nestedScrollView, viewId);
      if (blackLine != null) {
        viewId = R.id.btnBuyAll;
        TextView btnBuyAll = (TextView) ViewBindings.findChildViewById(nestedScrollView, viewId);
        if (btnBuyAll != null) {
            viewId = R.id.listenMoreLayout;
            ConstraintLayout listenMoreLayout = (ConstraintLayout) ViewBindings.findChildViewById(nestedScrollView, viewId);
          if (listenMoreLayout != null) {
            viewId = R.id.rvAllDownloadedAudiobooks;
            RecyclerView rvAllDownloadedAudiobooks = (RecyclerView) ViewBindings.findChildViewById(nestedScrollView, viewId);
              if (rvAllDownloadedAudiobooks != null) {
                viewId = R.id.rvAllOnlineAudiobooks;
                RecyclerView rvAllOnlineAudiobooks = (RecyclerView) ViewBindings.findChildViewById(nestedScrollView, viewId);
              if (rvAllOnlineAudiobooks != null) {
                viewId = R.id.tvListenMore;
                TextView tvListenMore = (TextView) ViewBindings.findChildViewById(nestedScrollView, viewId);
                if (tvListenMore != null) {
                      binding = new AllAudiobooksFragmentBinding(nestedScrollView, blackLine, btnBuyAll, listenMoreLayout, rvAllDownloadedAudiobooks, rvAllOnlineAudiobooks, tvListenMore);
                      // Both loads go through the same activity-scoped instance. Their results
                      // arrive later through the LiveData observed in onViewCreated.
                      AudiobookViewModel onlineViewModel = getAudiobookViewModel();
                      onlineViewModel.getOnlineAudiobooks();
                      AudiobookViewModel downloadedViewModel = getAudiobookViewModel();
                      downloadedViewModel.getDownloadedAudios();

                      if (!readPrefs.isAudioPurchased()) {
                        // Skipped for purchased users, whose purchase readPrefs already records.
                        getBillingViewModel().startConnection(requireActivity());
                      }

                      return nestedScrollView;
                }
              }
            }
          }
        }
      }
      // getResourceName turns the numeric id into its full resource name, in package:type/entry
      // form, for the message.
      String missingId = nestedScrollView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
      // Unpurchased users observe onlineAudiobooks and downloadedAudios; purchased users observe
      // allChapters instead. Each DataObserver gets its own integer, 0 to 5, one per observed
      // source.
      LiveData liveData;
      // LiveData delivers only to observers whose lifecycle is at least STARTED, and the view
      // lifecycle has not started yet here. So no observer fires before the adapters below are
      // assigned.
      if (!readPrefs.isAudioPurchased()) {
          getAudiobookViewModel().onlineAudiobooks.observe(getViewLifecycleOwner(), new DataObserver(this, 3));
          liveData = getAudiobookViewModel().downloadedAudios;
          LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
          DataObserver observer = new DataObserver(this, 4);
          liveData.observe(lifecycleOwner, observer);
      } else {
          liveData = getAudiobookViewModel().allChapters;
          LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
          DataObserver observer = new DataObserver(this, 5);
          liveData.observe(lifecycleOwner, observer);
      }
      // Playback actions, chapter events and purchase results are observed whether or not the
      // audio is purchased.
      int i = 0;
      LiveData playbackProgress = AudioPlaybackController.playbackAction;
      LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
      DataObserver observer = new DataObserver(this, i);
      playbackProgress.observe(lifecycleOwner, observer);

      // Every observer is bound to the view lifecycle, so it is removed when the view is
      // destroyed, and a recreated view registers a fresh set without duplicates.
      getAudiobookViewModel()
              .chapterEvents
              .observe(getViewLifecycleOwner(), new DataObserver(this, 1));

      getBillingViewModel()
              .audiobookPurchased
              .observe(getViewLifecycleOwner(), new DataObserver(this, 2));


      onlineAudiobooksAdapter = new AudioBookListAdapter();
      onlineAudiobooksAdapter.setContext(requireContext());
      AudioBookListAdapter onlineAdapter1 = onlineAudiobooksAdapter;
      // editMode mirrors the purchase flag and is set before the adapter is attached to its
      // RecyclerView.
      onlineAdapter1.editMode = readPrefs.isAudioPurchased();
      onlineAdapter1.notifyDataSetChanged();

      AudioBookListAdapter onlineAdapter2 = onlineAudiobooksAdapter;
      // Row actions reach this fragment through the AudioActionListener overrides further down.
      onlineAdapter2.setListener(this);
      AllAudiobooksFragmentBinding binding = this.binding;
      RecyclerView onlineRecycler = binding.rvAllOnlineAudiobooks;
      onlineRecycler.setAdapter(onlineAdapter2);

      // The downloaded list gets the same setup. This is the adapter that refreshChapterRow
      // notifies and that onResume refreshes.
      downloadedAudiobooksAdapter = new AudioBookListAdapter();
      downloadedAudiobooksAdapter.setContext(requireContext());
      AudioBookListAdapter offlineAdapter1 = downloadedAudiobooksAdapter;
      offlineAdapter1.editMode = readPrefs.isAudioPurchased();
      offlineAdapter1.notifyDataSetChanged();

      AudioBookListAdapter offlineAdapter2 = downloadedAudiobooksAdapter;
      offlineAdapter2.setListener(this);
      AllAudiobooksFragmentBinding binding2 = this.binding;
      RecyclerView downloadedRecycler = binding2.rvAllDownloadedAudiobooks;
      downloadedRecycler.setAdapter(offlineAdapter2);


      binding.btnBuyAll.setOnClickListener(new FragmentClickListener(this));

      // Only unpurchased users see the listen-more block. GONE also removes its space from the
      // layout.
      if (!readPrefs.isAudioPurchased()) {
          binding = this.binding;
          ((ConstraintLayout) binding.listenMoreLayout).setVisibility(View.VISIBLE);
      } else {
          binding = this.binding;
          ((ConstraintLayout) binding.listenMoreLayout).setVisibility(View.GONE);
      }
  }

  @Override
  @SuppressLint({"NotifyDataSetChanged"})
  public void onResume() {
      // Nothing is loaded in the player, so both lists are refreshed
      if (AudioPlaybackController.currentMediaItem.getValue() == null) {
          downloadedAudiobooksAdapter.notifyDataSetChanged();
          onlineAudiobooksAdapter.notifyDataSetChanged();
      }
      // The refresh runs before super.onResume. Both adapters are assigned in onViewCreated, which
      // the lifecycle always runs before onResume.
      super.onResume();
  }

  /**
   * Refreshes a chapter's row in the downloaded list. Does nothing when no media item is loaded in the
   * player.
   */
  public final void refreshChapterRow(Pair<String, Boolean> pair) {
      AudiobookMedia currentMedia = AudioPlaybackController.currentMediaItem.getValue();
      if(currentMedia != null) {
          String id;
          boolean isDownloaded;
          // A blank chapter id in the pair falls back to the current media item
          if (!StringsKt.isBlank(pair.getFirst())) {
              id = pair.getFirst();
              // getSecond() is unboxed here, so the pair's second value must be non-null whenever
              // its first value is not blank.
              isDownloaded = pair.getSecond().booleanValue();

          }else {
              id = currentMedia.chapterId;
              isDownloaded = currentMedia.isDownloaded;
          }
          // Only downloaded chapters, or the chapter with id "ch1", are looked up, and only in
          // downloadedAudios.
          if(isDownloaded || Intrinsics.areEqual(id, "ch1")) {
              List<AudiobooksEntity> chapters = getAudiobookViewModel().downloadedAudios.getValue();

              if(chapters != null && !chapters.isEmpty()) {
                  try {
                      // Only the downloaded list's adapter is notified. The position comes from
                      // downloadedAudios, so it matches the right row only while the adapter shows
                      // that list in the same order.
                      RecyclerView.Adapter<?> adapter = downloadedAudiobooksAdapter;
                      String lookUpItemId = id;
                      List filteredList = new ArrayList();
                      Iterator iterator = chapters.iterator();

                      // This is a linear scan. Every chapter with the matching id is collected,
                      // though only the first one is used.
                      while (iterator.hasNext()) {
                          Object element = iterator.next();
                          AudiobooksEntity chapter = (AudiobooksEntity) element;
                          if (Intrinsics.areEqual(chapter.id, lookUpItemId)) {
                              filteredList.add(element);
                          }
                      }

                      // The first chapter with a matching id wins. With no match, get(0) throws
                      // IndexOutOfBoundsException and the catch below turns the call into a no-op.
                      // The position is the index in downloadedAudios: a match at index 3 gives 3.
                      int lookUpPosition = chapters.indexOf(filteredList.get(0));
                      adapter.notifyItemChanged(lookUpPosition);
                  } catch (IndexOutOfBoundsException ignore) {
                  }
              }
          }
      }
  }

  @Override
  public void onDeleteRequested(String chapterId) {
      // The app's internal files directory goes to the view model along with the chapter id.
      // DeleteCallback then receives whether the deletion succeeded and shows a snackbar in either
      // case.
      getAudiobookViewModel().deleteAudio(chapterId,
              requireActivity().getFilesDir(),
              new DeleteCallback(chapterId));
  }

  @Override
  public void onBookmarkStatusChanged(int status, String chapterId) {
						  // Only status 1 gives a haptic tick; every status is still passed on to
						  // the view model.
						  if(status == 1) {hapticTick();}
      getAudiobookViewModel().updateBookmarkStatus(status, chapterId);
  }

  @Override
  public void onPlayRequested(String chapterId) {
      // The filter is reset to ALL before playback is flagged. postValue hands true to isPlaying
      // observers later on the main thread, not within this call.
      getAudiobookViewModel().setFilter(AudiobookFilter.ALL);
      AudioPlaybackController.isPlaying.postValue(Boolean.TRUE);
  }

  @Override
  public void onDownloadRequested(String chapterId) {
      // NoInternetCallback goes to the view model, which decides when to run it; when it runs, it
      // opens the no-internet dialog.
      getAudiobookViewModel()
              .createChainWorkAndAppend(chapterId, new NoInternetCallback());
  }

    public final AudiobookViewModel getAudiobookViewModel() {
        return (AudiobookViewModel) audiobookViewModelDelegate.getValue();
    }

    /**
     * Static, so the inner callbacks can call it with the outer fragment. It needs
     * fragment.binding to be set, and anchors the snackbar on the binding root.
     */
    public static final void showSnackbar(AllAudiobooksFragment fragment, String snackbarMessage) {
        AllAudiobooksFragmentBinding mBinding = fragment.binding;
        Snackbar snackbar = Snackbar.make(
                mBinding.getRoot(),
                snackbarMessage,
                Snackbar.LENGTH_SHORT);
        // The background colour is resolved with no theme. The action colour uses the activity's
        // theme, or no theme once the fragment is detached.
        snackbar.setBackgroundTint(fragment.getResources().getColor(R.color.grey_black, null));
        Resources resources = fragment.getResources();
        Activity activity = fragment.getActivity();
        snackbar.setActionTextColor(resources
                .getColor(R.color.black, activity != null ? activity.getTheme() : null));
        snackbar.setAction("OK", new SnackbarDismissListener(snackbar, 0));
        snackbar.show();
    }

    public final BillingViewModel getBillingViewModel() {
        return (BillingViewModel) billingViewModelDelegate.getValue();
    }

    /**
     * requireActivity throws IllegalStateException if this runs after the fragment has left its
     * activity.
     */
    private final class NoInternetCallback extends Lambda<Unit>
            implements Function0<Unit> {

        NoInternetCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            AlertDialogs.show(requireActivity(),
                    "No internet connection",
                    "Please connect to internet to listen to audiobooks."
            );
            return Unit.INSTANCE;
        }
    }

    /**
     * Keeps the chapter id so the result can be compared with the media item loaded in the player.
     */
    private final class DeleteCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private final String chapterId;

        DeleteCallback(String chapterId) {
            super(1);
            this.chapterId = chapterId;
        }

        @Override
        public final Unit invoke(Boolean success) {
            String snackbarMessage;
            if(success) {
                AudiobookMedia audiobookMedia =
                        AudioPlaybackController.currentMediaItem.getValue();
                // The deleted chapter is the one loaded in the player: mark it as no longer downloaded
                if (audiobookMedia != null &&
                        Intrinsics.areEqual(chapterId, audiobookMedia.chapterId)) {
                    // The id, bookmark state, name, numeric id and progress are copied from the
                    // current item; the remaining arguments are fixed values.
                    AudiobookMedia updatedMedia = new AudiobookMedia(
                            audiobookMedia.chapterId, false, audiobookMedia.isBookmarked,
                            audiobookMedia.chapterName, true, audiobookMedia.numericId,
                            false, audiobookMedia.progress
                    );
                    AudioPlaybackController.currentMediaItem.postValue(updatedMedia);
                    AudiobookViewModel audiobookViewModel = getAudiobookViewModel();
                    ExoPlayer audioPlayer = AudioPlaybackController.player;
                    // The new item is posted first, then progress is saved. The player position is
                    // a long in milliseconds narrowed to int, which is exact up to 2,147,483,647
                    // ms (about 24.8 days). With no player, null is saved.
                    audiobookViewModel.saveProgress(
                            audioPlayer != null ? Integer.valueOf(
                                    (int) audioPlayer.getCurrentPosition()) : null);
                }

                snackbarMessage = "File successfully deleted";
            }else {
                snackbarMessage = "Error encountered while deleting";
            }

            // The snackbar appears for both outcomes, shown through the static helper on the outer
            // fragment.
            showSnackbar(AllAudiobooksFragment.this, snackbarMessage);
            return Unit.INSTANCE;
        }
    }

    public final void hapticTick() {
        // Returning early when the fragment is detached keeps requireActivity below from throwing.
        if (getActivity() == null) return;
        View decorView = requireActivity().getWindow().getDecorView();
        // FLAG_IGNORE_GLOBAL_SETTING makes the tap play even when the system haptic setting is
        // off.
        decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }
}
