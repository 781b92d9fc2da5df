/*
 * Shows the main exam list in a RecyclerView and lets the user pick exams, or the free first
 * chapter, before moving on. onCreateView binds the layout, reads the purchase flag and starts the
 * billing connection. onViewCreated then wires the adapter, three LiveData observers, the buy
 * button and, when not purchased, the free chapter checkbox. The inSelectionMode flag is shared by
 * the options menu, the home button and the item callback, and it survives recreation through the
 * saved state bundle. Two view models are created lazily: one held in this fragment's own store
 * for exam selection, and one for billing built with the activity's creation extras.
 */
package org.talvalio.instructor_9th.ui.exam_prep.exam_list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.audiobook.FragmentClickListener;
import examlist.HiltExamListFragment;
import examlist.ExamListObserver;
import app.privovan.PrivoVanAdapter;
import app.privovan.PrivoVanItemListener;
import app.privovan.settings.CheckedChangeHandler;

import org.talvalio.instructor9.databinding.ExamListFragmentBinding;
import org.talvalio.instructor9.databinding.FreeChapterLayoutBinding;

import app.billing.BillingViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.talvalio.instructor9.R;

import preferences.NetworkStatus;

public final class ExamListFragment extends HiltExamListFragment implements PrivoVanItemListener {
    public static final int DEFAULT_VALUE;
    /**
     * Set only in onCreateView; every other method that touches views assumes it has already run.
     */
    public ExamListFragmentBinding binding;
    public NetworkStatus writePrefs;
    public NetworkStatus readPrefs;
    public PrivoVanAdapter examListAdapter;
    /**
     * Decides which menu is inflated, whether the adapter shows checkboxes and what the home
     * button does; it is saved to and restored from the instance state bundle.
     */
    public boolean inSelectionMode;
    /**
     * Read once per view creation from readPrefs. When true, the free chapter card and listen-more
     * block are hidden and select-all goes through the view model instead of the free chapter
     * checkbox.
     */
    public boolean isPurchased;
    /**
     * Resolved on first getExamViewModel call; later calls return the same instance.
     */
    public final Lazy examViewModelLazy;
    public final Lazy sharedViewModelLazy;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExamListFragment() {
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        // The fragment itself is the owner, so the exam model lives in this fragment's store and
        // uses the owner's default factory.
        examViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExamListViewModel.class),
                new OwnerStoreSupplier(ownerProducer), this::getDefaultViewModelCreationExtras, new OwnerFactorySupplier(ownerProducer, this));
        // The billing model takes its creation extras from the activity, while its store and
        // factory come from the two helper suppliers.
        sharedViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BillingViewModel.class),
                new ViewModelStoreSupplier(this), () -> requireActivity().getDefaultViewModelCreationExtras(),
                new ViewModelFactorySupplier(this));
    }

    public final BillingViewModel getSharedViewModel() {
        return (BillingViewModel) sharedViewModelLazy.getValue();
    }

    public final ExamListViewModel getExamViewModel() {
        return (ExamListViewModel) examViewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exam_list_fragment, container, false);
        // missingId is advanced before each lookup, so a null result names the first view the
        // layout lacks; for example, an absent tvListenMore makes the exception report
        // R.id.tvListenMore.
        int missingId = R.id.blackLine;
        View blackLine = ViewBindings.findChildViewById(view, R.id.blackLine);
        if (blackLine != null) {
            missingId = R.id.btnBuyAll;
            TextView btnBuyAll = (TextView) ViewBindings.findChildViewById(view, R.id.btnBuyAll);
            if (btnBuyAll != null) {
                missingId = R.id.examListRecyclerView;
                RecyclerView examListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.examListRecyclerView);
                if (examListRecyclerView != null) {
                    missingId = R.id.freeChapterLayout;
                    View freeChapterView = ViewBindings.findChildViewById(view, R.id.freeChapterLayout);
                    if (freeChapterView != null) {
                        FreeChapterLayoutBinding freeChapterLayout = FreeChapterLayoutBinding.bind(freeChapterView);
                        missingId = R.id.listenMoreLayout;
                        ConstraintLayout listenMoreLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.listenMoreLayout);
                        if (listenMoreLayout != null) {
                            missingId = R.id.tvListenMore;
                            TextView tvListenMore = (TextView) ViewBindings.findChildViewById(view, R.id.tvListenMore);
                            if (tvListenMore != null) {
                                missingId = R.id.tvSyviVikEmpty;
                                TextView tvSyviVikEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.tvSyviVikEmpty);
                                if (tvSyviVikEmpty != null) {
                                    binding = new ExamListFragmentBinding((LinearLayout) view, blackLine, btnBuyAll,
                                            examListRecyclerView, freeChapterLayout, listenMoreLayout, tvListenMore,
                                            tvSyviVikEmpty);
                                    examListAdapter = new PrivoVanAdapter();
                                    writePrefs = new NetworkStatus(requireContext(), 1);
                                    readPrefs = new NetworkStatus(requireContext(), 0);
                                    isPurchased = readPrefs.isEnabled();
                                    // Selection mode always starts off here; onViewStateRestored may turn it back
                                    // on from saved state afterwards.
                                    inSelectionMode = false;
                                    // Runs on every view creation, so recreating the view starts
                                    // the connection again.
                                    getSharedViewModel().startConnection(requireActivity());
                                    return binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before the adapter is attached; it only sets visibility and notifies the adapter.
        refreshViews();
        examListAdapter.examType = PrivoVanAdapter.ExamType.MAIN_EXAM;
        // Uses the same readPrefs flag that set isPurchased.
        examListAdapter.selectable = readPrefs.isEnabled();
        examListAdapter.notifyDataSetChanged();
        examListAdapter.listener = this;
        examListAdapter.notifyDataSetChanged();
        binding.examListRecyclerView.setAdapter(examListAdapter);
        // All three observers share one class and each gets its own index (0, 1, 2) next to the
        // source it watches; all stop with the view lifecycle.
        getExamViewModel().exams.observe(getViewLifecycleOwner(), new ExamListObserver(this, 0));
        getExamViewModel().selectionCheck.observe(getViewLifecycleOwner(), new ExamListObserver(this, 1));
        getSharedViewModel().privoVanPurchased.observe(getViewLifecycleOwner(), new ExamListObserver(this, 2));
        binding.btnBuyAll.setOnClickListener(new FragmentClickListener(this));
        if (!isPurchased) {
            // Pushes the free chapter checkbox's current state to the view model under id "ch1" (1
            // checked, 0 not), then reports later changes through the handler.
            getExamViewModel().updateCheckStatus(
                    binding.freeChapterLayout.cbCheck.isChecked() ? 1 : 0, "ch1");
            binding.freeChapterLayout.cbCheck
                    .setOnCheckedChangeListener(new CheckedChangeHandler(this));
        }

        // Makes the host call onCreateOptionsMenu, which relies on inSelectionMode.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A null bundle (first creation) means no selection mode, and the key matches the one
        // written in onSaveInstanceState.
        inSelectionMode = savedInstanceState == null ? false : savedInstanceState.getBoolean("NextButtonSavedState");
        examListAdapter.showCheckboxes = inSelectionMode;
        examListAdapter.notifyDataSetChanged();
        if (inSelectionMode) {
            // The checkbox is only ever shown here, never hidden, so outside selection mode its
            // layout default decides visibility.
            binding.freeChapterLayout.cbCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in onViewStateRestored.
        outState.putBoolean("NextButtonSavedState", inSelectionMode);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        String title;
        // In selection mode the home icon mirrors allSelected: the outline box when nothing is selected,
        // the green check after select-all.
        if (inSelectionMode) {
            // A missing support action bar skips the icon change but still inflates the menu.
            ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            if (!getExamViewModel().allSelected) {
                if (supportActionBar != null) {
                    supportActionBar.setHomeAsUpIndicator(R.drawable.ic_checkbox_outline_blank_black_24dp);
                }
            } else if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_checkboxselected_green_24dp);
            }
            inflater.inflate(R.menu.exam_prep_next, menu);
            title = "Next";
        } else {
            inflater.inflate(R.menu.exam_prep_select, menu);
            title = "Select";
        }
        // Only the first menu item's title is recolored yellow, so both menu resources need at
        // least one item.
        SpannableString characterSpannable = new SpannableString(title);
        int color = ContextCompat.getColor(requireContext(), R.color.app_yellow);
        characterSpannable.setSpan(
                new ForegroundColorSpan(color),
                0,
                characterSpannable.length(),
                0);
        menu.getItem(0).setTitle(characterSpannable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The Next action hands off to checkChapterSelected in the view model.
        if (itemId != R.id.actionExamNext) {
            if (itemId == R.id.actionExamSelect) {
                examListAdapter.showCheckboxes = true;
                examListAdapter.notifyDataSetChanged();
                binding.freeChapterLayout.cbCheck.setVisibility(View.VISIBLE);
                inSelectionMode = true;
                // Turning the flag off and on makes the host rebuild the menu, so
                // onCreateOptionsMenu runs again and swaps Select for Next.
                setHasOptionsMenu(false);
                setHasOptionsMenu(true);
            } else if (itemId == android.R.id.home) {
                // In selection mode home toggles select-all based on allSelected; outside it, the event
                // goes to the navigation controller.
                if (inSelectionMode) {
                    if (!getExamViewModel().allSelected) {
                        getExamViewModel().allSelected = true;
                        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_checkboxselected_green_24dp);
                        }
                        // Purchased users select every exam through the view model; others only
                        // have the free chapter to select.
                        if (isPurchased) {
                            getExamViewModel().selectAllExams();
                        } else {
                            // Checking the box fires the listener set in onViewCreated, which is
                            // registered only when not purchased.
                            binding.freeChapterLayout.cbCheck.setChecked(true);
                        }
                    } else {
                        getExamViewModel().allSelected = false;
                        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_checkbox_outline_blank_black_24dp);
                        }
                        // Deselect clears both the free chapter box and all exams, whatever the
                        // purchase state.
                        binding.freeChapterLayout.cbCheck.setChecked(false);
                        getExamViewModel().deselectAllExams();
                    }
                } else {
                    Navigation.findNavController(requireView()).navigateUp();
                }
            } else {
                // Unhandled items return false so the activity or other menu handlers can take
                // them.
                return false;
            }
        } else {
            getExamViewModel().checkChapterSelected();
        }
        return true;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshViews() {
        // 8 is the platform's GONE value and 0 its VISIBLE value, so purchased hides both blocks
        // and not purchased shows both.
        binding.listenMoreLayout.setVisibility(isPurchased ? 8 : View.VISIBLE);
        CardView cvFreeChapter = binding.freeChapterLayout.cvFreeChapter;
        boolean notPurchased = !isPurchased;
        int visibility = notPurchased ? 0 : 8;
        cvFreeChapter.setVisibility(visibility);
        examListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChecked(boolean checked, String id) {
        // Checking any item while not in selection mode switches into it and rebuilds the menu,
        // just as the Select action does.
        if (!inSelectionMode) {
            examListAdapter.showCheckboxes = true;
            examListAdapter.notifyDataSetChanged();
            inSelectionMode = true;
            setHasOptionsMenu(false);
            setHasOptionsMenu(true);
        }
        // The id is the item's key in the view model, and the state goes in as 1 or 0.
        getExamViewModel().updateCheckStatus(checked ? 1 : 0, id);
    }
}
