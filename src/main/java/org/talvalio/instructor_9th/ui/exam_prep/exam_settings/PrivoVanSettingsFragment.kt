/*
 * Builds the exam settings screen from the saved attempt count, the view model's flags and the
 * question counts of the chosen chapters. Every later change goes to a listener object that is
 * given this fragment. onCreateView must run first, since it sets binding and savePrefs, which
 * onViewCreated reads. Each starting value is applied before its listener is attached, so
 * restoring it does not count as a user change. The question total arrives through
 * questionsLiveData after loadQuestionCounts, which picks its loader from the fromSyviVik
 * navigation argument.
 */
package org.talvalio.instructor_9th.ui.exam_prep.exam_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.audiobook.FragmentClickListener
import app.exam.mcq.CheckedChangeListener
import app.privovan.settings.CheckedChangeHandler
import app.privovan.settings.HiltPrivoVanSettingsFragment
import app.privovan.settings.PrivoVanSettingsFragmentArgs
import app.privovan.settings.QuestionCountSeekListener
import app.privovan.settings.QuestionCountWatcher
import org.talvalio.instructor9.databinding.ExamPrepSettingsBinding
import org.talvalio.instructor9.R
import preferences.NetworkStatus

/**
 * Exam settings: question count (text box and seek bar), feedback, study deck and attempts per
 * question. Start (FragmentClickListener) opens the exam with these values.
 */
class PrivoVanSettingsFragment : HiltPrivoVanSettingsFragment() {

    lateinit var binding: ExamPrepSettingsBinding

    /**
     * Opened in mode 1 here. onViewCreated reads the saved attempt count from its preferences,
     * which NetworkStatus.saveOption writes.
     */
    lateinit var savePrefs: NetworkStatus

    @JvmField
    val navArgs = navArgs<PrivoVanSettingsFragmentArgs>()

    val viewModel: PrivoVanSettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExamPrepSettingsBinding.inflate(inflater, container, false)
        savePrefs = NetworkStatus(requireContext(), 1)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val attempts = savePrefs.preferences.getInt("EXAM_ATTEMPTS", 1)
        // Attempts map to options by position: 1 picks option1 and 4 picks option4. A stored 0 is
        // clamped to option1 and a 9 to option4.
        binding.attemptsGroup.check(arrayOf(R.id.option1, R.id.option2, R.id.option3, R.id.option4)[(attempts - 1).coerceIn(0, 3)])
        binding.attemptsGroup.setOnCheckedChangeListener(CheckedChangeListener(this))
        binding.feedbackSwitch.isChecked = viewModel.isFeedbackEnabled
        binding.syviVikSwitch.isChecked = viewModel.isSyviVikEnabled
        // The study deck switch can only be changed while feedback is on.
        binding.syviVikSwitch.isEnabled = viewModel.isFeedbackEnabled
        binding.feedbackSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))
        binding.syviVikSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))
        binding.numberInput.addTextChangedListener(QuestionCountWatcher(this))
        binding.seekBar.setOnSeekBarChangeListener(QuestionCountSeekListener(this))
        binding.btnStart.setOnClickListener(FragmentClickListener(this))

        viewModel.questionsLiveData.observe(viewLifecycleOwner) { counts ->
            viewModel.maxQuestions = counts.sum()
            // Example: chapter counts [10, 5] give a maximum of 15 and a seek bar running from 0
            // to 15.
            binding.tvMaxQuestions.text = "Questions available: " + viewModel.maxQuestions
            binding.seekBar.max = viewModel.maxQuestions
            // The watcher keeps the count within 1..maxQuestions; the first load offers them all.
            val count = if (viewModel.numberOfQuestions > 0) viewModel.numberOfQuestions else viewModel.maxQuestions
            // setText goes through the QuestionCountWatcher attached earlier, the same path that
            // typed input takes.
            binding.numberInput.setText(count.toString())
        }
        viewModel.loadQuestionCounts(navArgs.value.fromSyviVik)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
