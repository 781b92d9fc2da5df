/*
 * Shows the deck chapters from SyviVikViewModel.exams and switches between a browsing state and a
 * selection state held in inSelectionMode. That state picks the menu and shows the adapter's
 * checkboxes. It is saved in the instance state, so it survives recreation. Next asks the view
 * model to check the selection, and the answer comes back through selectionCheck, which either
 * navigates to the settings screen or shows a snackbar. Menu changes always go through
 * invalidateOptionsMenu, which runs onCreateOptionsMenu again.
 */
package org.talvalio.instructor_9th.ui.exam_prep.study_deck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.audiobook.SnackbarDismissListener
import app.privovan.PrivoVanAdapter
import app.privovan.PrivoVanItemListener
import app.syvivik.SyviVikBaseFragment
import com.google.android.material.snackbar.Snackbar
import org.talvalio.instructor9.databinding.ExamListFragmentBinding
import org.talvalio.instructor9.R

/**
 * The study deck: the chapters that hold deck questions, each with its deck count. The study deck
 * twin of ExamListFragment on the same layout: Select shows the checkboxes, the home icon then
 * selects or deselects every chapter, and Next opens the settings for an exam on deck questions.
 */
class SyviVikFragment : SyviVikBaseFragment(), PrivoVanItemListener {

    lateinit var binding: ExamListFragmentBinding

    private val viewModel: SyviVikViewModel by viewModels()

    /**
     * Held by the fragment rather than the view, so the same adapter and its items are reused when
     * the view is rebuilt.
     */
    private val adapter = PrivoVanAdapter()

    private var inSelectionMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExamListFragmentBinding.inflate(inflater, container, false)
        // No purchase promo and no free chapter card here: every deck chapter can be chosen.
        binding.listenMoreLayout.visibility = View.GONE
        binding.freeChapterLayout.root.visibility = View.GONE
        adapter.examType = PrivoVanAdapter.ExamType.STUDY_DECK
        adapter.listener = this
        binding.examListRecyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // No saved state, as on first creation, means browsing mode.
        inSelectionMode = savedInstanceState?.getBoolean("NextButtonSavedState") ?: false
        adapter.showCheckboxes = inSelectionMode
        viewModel.exams.observe(viewLifecycleOwner) { chapters ->
            adapter.setItems(chapters)
            // An empty deck shows the empty message.
            binding.tvSyviVikEmpty.visibility = if (chapters.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.selectionCheck.observe(viewLifecycleOwner) { selected ->
            // Put back to 0 so that coming back to this screen does not run it again.
            if (selected == 2) {
                // Resetting inside the observer delivers 0 straight back to it, and 0 matches
                // neither branch.
                viewModel.selectionCheck.value = 0
                // fromSyviVik true makes the settings screen count deck questions only.
                findNavController().navigate(R.id.action_syviVikFragment_to_privoVanSettingsFragment, bundleOf("fromSyviVik" to true))
            } else if (selected == 1) {
                viewModel.selectionCheck.value = 0
                val snackbar = Snackbar.make(binding.root, "Please select a chapter", Snackbar.LENGTH_SHORT)
                snackbar.setAction("OK", SnackbarDismissListener(snackbar, 5))
                snackbar.show()
            }
        }
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("NextButtonSavedState", inSelectionMode)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (inSelectionMode) {
            (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(
                if (viewModel.allSelected) R.drawable.ic_checkboxselected_green_24dp else R.drawable.ic_checkbox_outline_blank_black_24dp
            )
            inflater.inflate(R.menu.exam_prep_next, menu)
        } else {
            inflater.inflate(R.menu.exam_prep_select, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Next only starts the check; its result arrives later through selectionCheck.
            item.itemId == R.id.actionExamNext -> viewModel.checkChapterSelected()
            item.itemId == R.id.actionExamSelect -> enterSelectionMode()
            // This case must come before the plain home case, so that in selection mode home
            // toggles the selection instead of navigating up.
            item.itemId == android.R.id.home && inSelectionMode -> {
                // Example: with allSelected false, tapping home makes it true and selects every
                // chapter, and the redrawn menu shows the checked icon.
                viewModel.allSelected = !viewModel.allSelected
                if (viewModel.allSelected) viewModel.selectAllExams() else viewModel.deselectAllExams()
                requireActivity().invalidateOptionsMenu()
            }
            item.itemId == android.R.id.home -> findNavController().navigateUp()
            else -> return false
        }
        return true
    }

    override fun onItemChecked(isChecked: Boolean, chapterId: String) {
        // Checking a box while browsing switches to selection mode first. The status is 1 for
        // checked and 0 for unchecked.
        enterSelectionMode()
        viewModel.updateCheckStatus(if (isChecked) 1 else 0, chapterId)
    }

    private fun enterSelectionMode() {
        // Repeat calls do nothing, so each checkbox tap does not rebind the whole list.
        if (inSelectionMode) return
        inSelectionMode = true
        adapter.showCheckboxes = true
        // Rebinds every row so that rows already on screen show their checkboxes.
        adapter.notifyDataSetChanged()
        requireActivity().invalidateOptionsMenu()
    }
}
