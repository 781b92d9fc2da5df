/*
 * Runs one multiple-choice exam session, keeping all session state in ExamQuestionsViewModel and
 * repainting the views from it. onCreateView copies the stored attempt limit and the navigation
 * arguments into the view model, and on a fresh start asks it for either the "MainExam" or the
 * "SyviVik" questions. Each questionsLoaded emission calls showQuestion. On a fresh fragment that
 * moves to the next question; after re-creation it rebuilds the marks that were already shown. A
 * pick goes through onOptionSelected, which counts attempts, marks options via markAnswer, appends
 * an ExamScoreDTO to scores, persists the question through saveAnswer and switches the nav button.
 */
package org.talvalio.instructor_9th.ui.exam_prep.exam_mcq

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.talvalio.instructor9.databinding.ExamQuestionsFragmentBinding
import app.exam.mcq.ActionExamQuestionsFragmentToExamScoreFragment
import app.exam.mcq.CheckedChangeListener
import app.exam.mcq.ExamBackPressedCallback
import app.exam.mcq.ExamQuestionsBaseFragment
import app.exam.mcq.ExamQuestionsClickListener
import app.exam.mcq.ExamQuestionsFragmentArgs
import app.exam.mcq.ExitDialogClickListener
import org.talvalio.instructor9.R
import org.talvalio.instructor_9th.data.model.ExamScoreDTO

/**
 * A fragment that presents the exam questions one by one.
 */
class ExamQuestionsFragment : ExamQuestionsBaseFragment() {

    /**
     * Assigned in onCreateView, so any method that touches it before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ExamQuestionsFragmentBinding

    private val navArgs: ExamQuestionsFragmentArgs by navArgs()

    /**
     * The view model is scoped to this fragment, so the index, picks and scores it holds outlive a
     * configuration change while the views are rebuilt.
     */
    private val examQuestionsViewModel: ExamQuestionsViewModel by viewModels()

    /**
     * Gives callers outside the class the same fragment-scoped view model instance.
     */
    fun getViewModel(): ExamQuestionsViewModel = examQuestionsViewModel

    /**
     * Maps to the question's isSyviVikEnabled value, 1 for CHECKED and 0 for UNCHECKED, in
     * showQuestion and saveAnswer, and picks the icon in updateSyviVikIcon.
     */
    enum class SyviVikState { CHECKED, UNCHECKED }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExamQuestionsFragmentBinding.inflate(inflater, container, false)
        val prefs = requireContext().getSharedPreferences("PREFS_SAVE_INSTRUCTOR9", Context.MODE_PRIVATE)
        // The key defaults to 1 when it is absent. With that default, attemptsLeft starts at 1, so
        // the first pick always ends a question.
        examQuestionsViewModel.maxAttempts = prefs.getInt("EXAM_ATTEMPTS", 1)
        examQuestionsViewModel.feedbackEnabled = navArgs.isFeedbackEnabled
        examQuestionsViewModel.syviVikEnabled = navArgs.isSyviVikEnabled
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        examQuestionsViewModel.numberOfQuestions = navArgs.numberOfQuestions
        // Questions are requested only on first creation. After re-creation the view model still
        // holds them, and requesting them again would restart the list.
        if (savedInstanceState == null) {
            if (!navArgs.fromSyviVik)
                examQuestionsViewModel.getExamQuestions("MainExam")
            else {
                examQuestionsViewModel.getExamQuestions("SyviVik")
                // Setting this makes saveAnswer reset isAnswered to 0 on each question answered in
                // this mode.
                examQuestionsViewModel.fromSyviVik = true
            }
        }

        (requireActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, ExamBackPressedCallback(this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The callback captures this call's savedInstanceState. On a fresh fragment that bundle is
        // null, so every emission advances to the next question.
        examQuestionsViewModel.questionsLoaded.observe(viewLifecycleOwner) {
            showQuestion(savedInstanceState)
        }
        binding.privoVanTestRadioGroup.setOnCheckedChangeListener(CheckedChangeListener(this))
        // Both buttons share one listener class and are told apart by the second argument: 0 for
        // questionNext and 1 for addToSyviVik.
        binding.questionNext.setOnClickListener(ExamQuestionsClickListener(this, 0))
        binding.addToSyviVik.setOnClickListener(ExamQuestionsClickListener(this, 1))

        // Without this call the fragment gets no onCreateOptionsMenu, so the exit item never
        // appears.
        setHasOptionsMenu(true)
    }

    /**
     * This function will take care of marking the answer correct, incorrect or hidden when feedback is off
     * @param radioButtonValue the option button to mark
     * @param optionNumber number of the option (1 to 4)
     * @param correctChoice whether the option is marked as correct
     */
    fun markAnswer(radioButtonValue: RadioButton, optionNumber: Int, correctChoice: Boolean) {
        // When feedback is off, every pick gets the neutral hidden background and is stored in
        // correctPick, so correctChoice has no effect here.
        if (!examQuestionsViewModel.feedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            radioButtonValue.setBackgroundResource(R.drawable.answer_hidden_bg)
            examQuestionsViewModel.correctPick = optionNumber
        } else {
            if (correctChoice) {
                examQuestionsViewModel.correctPick = optionNumber
                /**
                 * add perform haptic feedback on correct answer
                 */
                performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                radioButtonValue.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_correct
                    ), null, null, null
                )
                radioButtonValue.setBackgroundResource(R.drawable.answer_correct_bg)
            } else {
                // The pick is kept in the view model so that showQuestion can repaint it after
                // re-creation.
                examQuestionsViewModel.incorrectPick = optionNumber
                performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                radioButtonValue.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_incorrect
                    ), null, null, null
                )
                radioButtonValue.setBackgroundResource(R.drawable.answer_incorrect_bg)
            }
        }
        // Concatenating with a string turns the CharSequence into a plain String, which drops any
        // earlier span before the white span is applied across the whole text.
        var spannable = SpannableString("" + radioButtonValue.text)
        spannable.setSpan(
            ForegroundColorSpan(Color.WHITE),
            0, spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        radioButtonValue.text = spannable
        // The icon is refreshed after every mark, which also makes it visible once an answer is
        // shown.
        updateSyviVikIcon()
    }

    /**
     * since these options can be changed from enable -> disabled or disabled -> enabled.
     * @param flag to enable or disable
     */
    fun setOptionsEnabled(flag: Boolean) {
        // Backgrounds and selection are reset only when enabling. Disabling keeps the correct and
        // incorrect backgrounds visible while the options are locked.
        if (flag) {
            arrayOf(binding.option1, binding.option2, binding.option3, binding.option4).forEach {
                it.background = ResourcesCompat.getDrawable(resources, R.drawable.radio_button_style, requireActivity().theme)
                it.isSelected = false
            }
        }
        arrayOf(binding.option1, binding.option2, binding.option3, binding.option4).forEach {
            it.isEnabled = flag
        }
    }

    fun updateNavButton(state: String) {
        // The given text is shown first, and on the last question "Next" is then replaced by
        // "Finish". For example, with 10 questions lastIndex is 9, so at currentIndex 9 the button
        // reads "Finish".
        binding.questionNext.text = state
        if (state == "Next") {
            if (examQuestionsViewModel.currentIndex == examQuestionsViewModel.questions.lastIndex) {
                binding.questionNext.text = "Finish"
            }
            // showQuestion reads answerSubmitted after re-creation to decide whether the options
            // come back locked with "Next" or open with "Skip".
            examQuestionsViewModel.answerSubmitted = true

            binding.questionNext.background =
                ResourcesCompat.getDrawable(resources, R.drawable.transparent_yellow_border_bg_mcq_screen, requireActivity().theme)
        } else if (state == "Skip") {
            examQuestionsViewModel.answerSubmitted = false
            binding.questionNext.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.rounded_rectangle_gold_button_bg_mcq_screen,
                    requireActivity().theme
                )
        }
    }

    /**
     * this function will show the exit options
     */
    fun showExitDialog(title: String) {
        val items = arrayOf<CharSequence>("Score and exit", "Exit without Scoring", "Cancel")
        var modifiedItems = items
        if (title == "END") {
            // For "END" the Cancel entry is dropped, so only the two exit choices remain. Those
            // two keep the same positions in both arrays, so indexes 0 and 1 mean the same thing
            // either way.
            modifiedItems = arrayOf("Score and exit", "Exit without Scoring")
        }
        AlertDialog.Builder(requireActivity())
            .setCustomTitle(TextView(requireActivity()).apply {
                gravity = Gravity.CENTER
                setBackgroundColor(Color.DKGRAY)
                text = title
                textSize = 20f
                setTextColor(Color.WHITE)
                setPadding(10)
            })
            .setCancelable(true)
            .setItems(modifiedItems, ExitDialogClickListener(this, 0))
            .show()
    }

    fun submitExam() {
        // When scores exist, navigation waits for submitFinalScore to run its callback. With an
        // empty list the fragment navigates at once and passes an empty array.
        if (examQuestionsViewModel.scores.isNotEmpty())
            examQuestionsViewModel.submitFinalScore {
                findNavController().navigate(
                    ActionExamQuestionsFragmentToExamScoreFragment(
                        examQuestionsViewModel.scores.toTypedArray()
                    )
                )
            }
        else {
            findNavController().navigate(
                ActionExamQuestionsFragmentToExamScoreFragment(
                    examQuestionsViewModel.scores.toTypedArray()
                )
            )
        }
    }

    /**
     * Option numbers are 1-based: 3 gives option3. Any other value, such as 0 or 5, falls back to
     * option1.
     */
    fun getOptionButton(choice: Int): RadioButton {
        return when (choice) {
            1 -> binding.option1
            2 -> binding.option2
            3 -> binding.option3
            4 -> binding.option4
            else -> binding.option1
        }
    }

    fun performHapticFeedback(feedbackConstants: Int) {
        // Returns early when the fragment is detached, so the requireActivity call below does not
        // throw.
        if (activity == null) return
        val view = requireActivity().window.decorView
        // FLAG_IGNORE_GLOBAL_SETTING asks the view to vibrate even when the system touch-feedback
        // setting is off.
        view.performHapticFeedback(
            feedbackConstants,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }

    fun updateSyviVikIcon() {
        when (examQuestionsViewModel.checkStatus) {
            SyviVikState.CHECKED ->
                binding.addToSyviVik.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.img_add_to_study_deck_checked, requireActivity().theme))
            SyviVikState.UNCHECKED ->
                binding.addToSyviVik.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.img_add_to_study_deck_unchecked, requireActivity().theme))
        }
        binding.addToSyviVik.visibility = View.VISIBLE
        // The visibility is stored so that showQuestion can restore the icon after re-creation.
        examQuestionsViewModel.syviVikIconVisibility = binding.addToSyviVik.visibility
    }

    fun showQuestion(state: Bundle?) {
        if (state == null) {
            // The index is advanced before it is read, so before a fresh load it must be one below
            // the question to show.
            examQuestionsViewModel.currentIndex++
            examQuestionsViewModel.attemptsLeft = examQuestionsViewModel.maxAttempts
            // A new question starts from its own study deck flag, so a skip saves it unchanged.
            examQuestionsViewModel.checkStatus = if (examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex].isSyviVikEnabled == 1) SyviVikState.CHECKED else SyviVikState.UNCHECKED
        }

        // attemptsLeft is reset only on the fresh path, so a restored fragment shows the count
        // that was left before re-creation.
        binding.noOfAttempts.text = "Attempts left : " + examQuestionsViewModel.attemptsLeft

        binding.tvQuestion.textSize =
            if (examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex].question.length > 180) {
                16f
            } else {
                20f
            }

        binding.tvQuestion.text = examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex].question

        // Clears the tick and cross icons left from the previous question before the new texts are
        // set.
        arrayOf(binding.option1, binding.option2, binding.option3, binding.option4
        ).forEach { it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null) }

        binding.option1.text = examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex].choice0.trim()

        binding.option2.text = examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex].choice1.trim()

        binding.option3.text = examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex].choice2.trim()
        binding.option4.text = examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex].choice3.trim()
        // The index is 0-based, so currentIndex 0 in a 10-question list reads "Question 1 of 10".
        binding.currentQuestionNumber.text = "Question " + (examQuestionsViewModel.currentIndex + 1) + " of " + examQuestionsViewModel.questions.size

        binding.pageNumberReference.text = examQuestionsViewModel.getQuestionReference()

        // A non-null bundle means the fragment was re-created. The nav button, option state, icon,
        // attempts label and marks are rebuilt from the view model without advancing.
        if (state != null) {
            if (!examQuestionsViewModel.answerSubmitted) {
                updateNavButton("Skip")
                setOptionsEnabled(true)
            } else {
                updateNavButton("Next")
                setOptionsEnabled(false)
            }
            if (examQuestionsViewModel.syviVikIconVisibility != View.VISIBLE) {
                binding.addToSyviVik.visibility = View.INVISIBLE
            } else {
                binding.addToSyviVik.visibility = View.VISIBLE
            }
            binding.noOfAttempts.visibility = examQuestionsViewModel.attemptsVisibility
            // The incorrect pick is repainted before the correct one, so both marks return as they
            // were shown.
            examQuestionsViewModel.incorrectPick?.let {
                markAnswer(
                    getOptionButton(it),
                    it,
                    false
                )
            }

            examQuestionsViewModel.correctPick?.let {
                markAnswer(
                    getOptionButton(it),
                    it,
                    true
                )
            }
        } else {
            // A fresh question hides the icon and the attempts label until the first pick.
            binding.addToSyviVik.visibility = View.INVISIBLE
            binding.noOfAttempts.visibility = View.INVISIBLE
            updateNavButton("Skip")
            setOptionsEnabled(true)
        }
    }

    fun onOptionSelected(rb: RadioButton, optionNumber: Int) {
        // setOptionsEnabled toggles all four options together, so option1 alone shows whether a
        // question is still open. This drops picks once the question is answered.
        if (!binding.option1.isEnabled) return
        binding.noOfAttempts.visibility = View.VISIBLE
        examQuestionsViewModel.attemptsVisibility = View.VISIBLE
        val answer = examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex].correctAnswer
        // A pick is final when it matches correctAnswer (case-insensitive text match) or when it
        // is the last allowed attempt. For example, with maxAttempts 3, two wrong picks bring
        // attemptsLeft down to 1, so the third pick always ends the question.
        if (examQuestionsViewModel.attemptsLeft == 1 || rb.text.toString().equals(answer, ignoreCase = true)) {
            binding.noOfAttempts.visibility = View.INVISIBLE
            examQuestionsViewModel.attemptsVisibility = View.INVISIBLE
            // correctChoice is 0-based, while option numbers are 1-based.
            val choice= examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex].correctChoice

            // The status is reset first, so it becomes CHECKED only for a wrong final pick made
            // while both SyviVik and feedback are on.
            examQuestionsViewModel.checkStatus = SyviVikState.UNCHECKED
            var incorrect_ans = ""
            if (!rb.text.toString().equals(answer, ignoreCase = true)) {
                if (examQuestionsViewModel.syviVikEnabled && examQuestionsViewModel.feedbackEnabled) examQuestionsViewModel.checkStatus = SyviVikState.CHECKED
                // incorrect_ans keeps the wrong option's text and stays "" for a correct pick,
                // which is how the score records the outcome.
                incorrect_ans = rb.text.toString()
                markAnswer(rb, optionNumber, false)
            } else {
                if (rb.text.toString().equals(answer, ignoreCase = true)) {
                    markAnswer(rb, optionNumber, true)
                }
            }
            val score = ExamScoreDTO(
                examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex].id,
                examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex].question,
                answer,
                incorrect_ans,
                examQuestionsViewModel.getQuestionReference()
            )

            // A score is appended only if the list is empty or the last entry is another
            // question.
            if (examQuestionsViewModel.scores.isEmpty() || examQuestionsViewModel.scores.last().id != score.id)
                examQuestionsViewModel.scores.add(score)
            if (examQuestionsViewModel.feedbackEnabled) {
                // With feedback on, the right option is also marked, even after a wrong pick. For
                // example, correctChoice 2 marks option3 as option number 3.
                when (choice) {
                    0 -> markAnswer(binding.option1, 1, true)
                    1 -> markAnswer(binding.option2, 2, true)
                    2 -> markAnswer(binding.option3, 3, true)
                    3 -> markAnswer(binding.option4, 4, true)
                }
            }
            // The question is saved before the options are locked, so the stored SyviVik flag
            // matches the checkStatus chosen above.
            saveAnswer()
            updateNavButton("Next")
            setOptionsEnabled(false)
        } else {
            // A wrong pick with attempts remaining costs one attempt. The haptic tick fires only
            // while the count stays above zero.
            examQuestionsViewModel.attemptsLeft = examQuestionsViewModel.attemptsLeft - 1
            if (examQuestionsViewModel.attemptsLeft > 0) performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            binding.noOfAttempts.text = "Attempts left : " + examQuestionsViewModel.attemptsLeft
            // The check is cleared so the radio group shows nothing selected while the question
            // stays open.
            binding.privoVanTestRadioGroup.clearCheck()
        }
    }

    fun saveAnswer() {
        val question = examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex]
        // The flags are written onto the question object in the list, and then the whole object is
        // passed to updateQuestion with its id.
        if (examQuestionsViewModel.fromSyviVik) question.isAnswered = 0
        // The study deck flag is 1 only when the study deck status is CHECKED, and 0 otherwise.
        if (examQuestionsViewModel.checkStatus === SyviVikState.CHECKED) question.isSyviVikEnabled =
            1 else question.isSyviVikEnabled = 0
        examQuestionsViewModel.updateQuestion(
            question,
            examQuestionsViewModel.questions[examQuestionsViewModel.currentIndex].id
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.exam_prep_exit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both the exit menu item and the home button open the same exit dialog, titled "Exit".
        if (item.itemId == R.id.action_exit_exam || item.itemId == android.R.id.home) {
            showExitDialog("Exit")
            return false
        }
        return false
    }

    companion object {
        const val INITIAL_INDEX= 0
    }
}
