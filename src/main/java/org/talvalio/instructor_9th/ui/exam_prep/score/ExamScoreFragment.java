/*
 * Shows the result of a finished exam: counts of correct and wrong answers, a list of the answered
 * questions and an animated pie chart of the correct share. onCreateView binds every required
 * child view, copies the userInputList navigation argument into listOfQuestions and registers a
 * back-press callback. onViewCreated then counts the answers, fills the text views, attaches the
 * ExamScoreAdapter and draws the chart. The chart view and the computed percentage are written to
 * static ChartHolder fields and read back from there, so the fragment that last ran onViewCreated
 * owns that state. An exit menu item navigates back to the exam prep destination.
 */
package org.talvalio.instructor_9th.ui.exam_prep.score;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.talvalio.instructor9.databinding.ExamScoreBinding;

import charts.ChartHolder;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import examscore.ExamScoreAdapter;
import examscore.ExamScoreBaseFragment;
import app.examscore.ExamScoreFragmentArgs;
import examscore.ExamScoreBackPressedCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.talvalio.instructor9.R;
import org.talvalio.instructor_9th.data.model.ExamScoreDTO;

public final class ExamScoreFragment extends ExamScoreBaseFragment {
	public ExamScoreBinding binding;
	/**
	 * Built in onCreateView from the navigation argument and read in onViewCreated, which
	 * therefore depends on onCreateView having run first.
	 */
	public List<ExamScoreDTO> listOfQuestions;
	/**
	 * Recomputed on every onViewCreated; the two counts feed the text views and the pie chart
	 * percentage.
	 */
	public int correctCount;
	public int wrongCount;
	public final Lazy viewModelDelegate;
	public final NavArgsLazy argsDelegate;

	/**
	 * Runs after onCreateView and relies on both binding and listOfQuestions having been set
	 * there.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		ExamScoreBinding binding;
		TextView completeView;
		String completeText;
		// Without a userInputList, both counts are zero and the total shown is 0; otherwise the
		// counts come from listOfQuestions.
		if (((ExamScoreFragmentArgs) this.argsDelegate.getValue()).userInputList == null) {
			this.correctCount = 0;
			this.wrongCount = 0;
			binding = this.binding;
			// binding is assigned in onCreateView; reaching here without it throws.
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}

			completeView = binding.textViewComplete;
			completeText = String.valueOf(0);
		} else {
			List<ExamScoreDTO> questions = this.listOfQuestions;
			if (questions == null) {
				Intrinsics.throwUninitializedPropertyAccessException("listOfQuestions");
			}

			// Counted afresh for each view of the same result. An empty wrong answer means the
			// question was answered correctly.
			this.correctCount = 0;
			this.wrongCount = 0;
			for (ExamScoreDTO it : questions) {
				// Example: wrong answers "", "B" and "" give 2 correct, 1 wrong and a total of 3
				// in textViewComplete.
				if (it.wrongAnswer.length() == 0) {
					++this.correctCount;
				} else {
					++this.wrongCount;
				}
			}

			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}

			completeView = binding.textViewComplete;
			completeText = String.valueOf(this.correctCount + this.wrongCount);
		}

		completeView.setText(completeText);
		binding.textViewCorrect.setText(String.valueOf(this.correctCount));
		binding.textViewIncorrect.setText(String.valueOf(this.wrongCount));
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		RecyclerView recyclerView = binding.questionsRecyclerView;
		// A vertical, non-reversed list; the adapter gets the same listOfQuestions instance that
		// was counted above.
		recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false));
		List<ExamScoreDTO> questionList = this.listOfQuestions;
		if (questionList == null) {
			Intrinsics.throwUninitializedPropertyAccessException("listOfQuestions");
		}

		recyclerView.setAdapter(new ExamScoreAdapter(questionList));
		int correct = this.correctCount;
		int wrong = this.wrongCount;
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		PieChart scoresPieChart = binding.scoresPieChart;
		Intrinsics.checkNotNullExpressionValue(scoresPieChart, "binding.scoresPieChart");
		// Later steps read the chart back from this static field rather than from the binding.
		ChartHolder.pieChart = scoresPieChart;
		// Guards the division when there are no answers; the chart then shows 0%. Example: 2
		// correct and 1 wrong give 66.666…%.
		ChartHolder.correctPercentage = correct != 0 || wrong != 0 ? (float) correct / (correct + wrong) * 100.0F : 0.0F;

		// Two slices that sum to 100: with 2 correct and 1 wrong they are about 66.67 and 33.33.
		PieEntry[] entries = new PieEntry[2];
		float percentage = ChartHolder.correctPercentage;
		entries[0] = new PieEntry(percentage, "Correct %");
		// Taking 100 minus the correct share keeps the slices complementary even when both counts
		// are zero, which gives 0 and 100.
		entries[1] = new PieEntry(100.0F - percentage, "Incorrect %");
		PieDataSet dataSet = new PieDataSet(ArraysKt.asList(entries), "");
		dataSet.j = false;
		// colors[0] goes with the Correct slice and colors[1] with the Incorrect one, matching the
		// order of entries.
		Integer[] colors = new Integer[2];
		PieChart chart = ChartHolder.pieChart;
		if (chart == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pieChart");
		}

		Context context = chart.getContext();
		// Colours are resolved from the chart's context, so they follow that context's theme and
		// configuration.
		colors[0] = ContextCompat.getColor(context, R.color.correct_bg);
		chart = ChartHolder.pieChart;
		if (chart == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pieChart");
		}

		colors[1] = ContextCompat.getColor(chart.getContext(), R.color.incorrect_bg);
		dataSet.a = ArraysKt.asList(colors);
		dataSet.b.clear();
		dataSet.b.add(Integer.valueOf(-1));
		chart = ChartHolder.pieChart;
		if (chart == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pieChart");
		}

		Legend legend = chart.getLegend();
		legend.j = 5;
		legend.t = true;
		legend.d = -1;
		PieData pieData = new PieData(dataSet);
		// Formats with one decimal place in the default locale, so 66.666… becomes "66.7"; the
		// percent sign is then appended to give "66.7%".
		String formatted = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(ChartHolder.correctPercentage)}, 1));
		Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
		String centerText = Intrinsics.stringPlus(formatted, "%");
		SpannableString spannable = new SpannableString(centerText);
		chart = ChartHolder.pieChart;
		if (chart == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pieChart");
		}

		int black = ContextCompat.getColor(chart.getContext(), R.color.black);
		// The span covers the whole centre text.
		spannable.setSpan(new ForegroundColorSpan(black), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		PieChart pieChart = ChartHolder.pieChart;
		if (pieChart == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pieChart");
		}

		pieChart.setData(pieData);
		Description description = new Description();
		description.e = "";
		pieChart.setDescription(description);
		pieChart.setCenterText(spannable);
		chart = ChartHolder.pieChart;
		if (chart == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pieChart");
		}

		pieChart.setCenterTextColor(ContextCompat.getColor(chart.getContext(), R.color.correct_bg));
		pieChart.setEntryLabelColor(Color.WHITE);
		pieChart.setEntryLabelColor(Color.WHITE);
		// Percent mode shows each slice as its share of the total; the entries already sum to 100.
		pieChart.setUsePercentValues(true);
		// The chart ignores touch input.
		pieChart.setTouchEnabled(false);
		// Animates the chart along the X phase over one second.
		ChartAnimator chartAnimator = pieChart.I;
		// requireNonNull fails fast if the chart has no animator object.
		Objects.requireNonNull(chartAnimator);
		Easing.EasingFunction easing = Easing.a;
		ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseX", new float[]{0.0F, 1.0F});
		animator.setInterpolator(easing);
		animator.setDuration(1000);
		animator.addUpdateListener(chartAnimator.a);
		animator.start();
		pieChart.setDrawEntryLabels(false);
		// invalidate requests a redraw so the new data and settings appear.
		pieChart.invalidate();
		// Enables onCreateOptionsMenu, which adds the exit item handled in onOptionsItemSelected.
		this.setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Each required child is looked up in turn. The first one missing throws a
		// NullPointerException naming its resource id, and the binding is built only once all
		// twelve are found.
		View view = inflater.inflate(R.layout.exam_score_fragment, container, false);
		TextView completedQuestionsTextView = (TextView) ViewBindings.findChildViewById(view, R.id.completed_questions_text_view);
		String resourceName;
		if (completedQuestionsTextView == null) {
			resourceName = view.getResources().getResourceName(R.id.completed_questions_text_view);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		} else {
			TextView correctAnswersTextView = (TextView) ViewBindings.findChildViewById(view, R.id.correct_answers_text_view);
			if (correctAnswersTextView == null) {
				resourceName = view.getResources().getResourceName(R.id.correct_answers_text_view);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			} else {
				Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline5);
				if (guideline5 == null) {
					resourceName = view.getResources().getResourceName(R.id.guideline5);
					throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
				} else {
					Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline6);
					if (guideline6 == null) {
						resourceName = view.getResources().getResourceName(R.id.guideline6);
						throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
					} else {
						Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline7);
						if (guideline7 == null) {
							resourceName = view.getResources().getResourceName(R.id.guideline7);
							throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
						} else {
							Guideline guideline8 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline8);
							if (guideline8 == null) {
								resourceName = view.getResources().getResourceName(R.id.guideline8);
								throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
							} else {
								RecyclerView questionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.questionsRecyclerView);
								if (questionsRecyclerView == null) {
									resourceName = view.getResources().getResourceName(R.id.questionsRecyclerView);
									throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
								} else {
									PieChart scoresPieChart = (PieChart) ViewBindings.findChildViewById(view, R.id.scoresPieChart);
									if (scoresPieChart == null) {
										resourceName = view.getResources().getResourceName(R.id.scoresPieChart);
										throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
									} else {
										TextView textViewComplete = (TextView) ViewBindings.findChildViewById(view, R.id.textViewComplete);
										if (textViewComplete == null) {
											resourceName = view.getResources().getResourceName(R.id.textViewComplete);
											throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
										} else {
											TextView textViewCorrect = (TextView) ViewBindings.findChildViewById(view, R.id.textViewCorrect);
											if (textViewCorrect == null) {
												resourceName = view.getResources().getResourceName(R.id.textViewCorrect);
												throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
											} else {
												TextView textViewIncorrect = (TextView) ViewBindings.findChildViewById(view, R.id.textViewIncorrect);
												if (textViewIncorrect == null) {
													resourceName = view.getResources().getResourceName(R.id.textViewIncorrect);
													throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
												} else {
													TextView wrongAnswersTextView = (TextView) ViewBindings.findChildViewById(view, R.id.wrong_answers_text_view);
													if (wrongAnswersTextView == null) {
														resourceName = view.getResources().getResourceName(R.id.wrong_answers_text_view);
														throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
													} else {
														// The inflated root must be a MotionLayout; any
														// other root type fails this cast.
														this.binding = new ExamScoreBinding((MotionLayout) view, completedQuestionsTextView, correctAnswersTextView, guideline5, guideline6, guideline7, guideline8, questionsRecyclerView, scoresPieChart, textViewComplete, textViewCorrect, textViewIncorrect, wrongAnswersTextView);
														// The hosting activity must be an AppCompatActivity,
														// or the cast fails.
														ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
														if (actionBar != null) {
															// The up arrow is hidden on this screen, and only
															// when the activity has an action bar.
															actionBar.setDisplayHomeAsUpEnabled(false);
														}

														ExamScoreDTO[] userInputList = ((ExamScoreFragmentArgs) this.argsDelegate.getValue()).userInputList;
														// userInputList must be non-null here; a null value
														// makes this check throw.
														Intrinsics.checkNotNullParameter(userInputList, "<this>");
														int length = userInputList.length;
														List questions;
														// Zero elements give an empty list and one gives a
														// single-element list, both from Kotlin's list
														// helpers. Longer arrays are copied into a new
														// ArrayList, so later writes to the array do not
														// reach listOfQuestions.
														if (length == 0) {
															questions = CollectionsKt.emptyList();
														} else if (length == 1) {
															questions = CollectionsKt.listOf(userInputList[0]);
														} else {
															questions = new ArrayList<>(Arrays.asList(userInputList));
														}

														this.listOfQuestions = questions;
														// The callback is registered with the view lifecycle
														// owner, so it is removed when this view is
														// destroyed, and a new one is added for each new
														// view.
														this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new ExamScoreBackPressedCallback(this));
														ExamScoreBinding currentBinding = this.binding;
														if (currentBinding == null) {
															Intrinsics.throwUninitializedPropertyAccessException("binding");
														}

														MotionLayout root = currentBinding.root;
														Intrinsics.checkNotNullExpressionValue(root, "binding.root");
														return root;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		// Only the exit item navigates, to the exam prep destination with no arguments or options;
		// false is returned for every item.
		if (item.getItemId() == R.id.action_exit_exam) {
			NavHostFragment.findNavController(this).navigate(R.id.action_examScoreFragment_to_navigation_exam_prep, null, null);
		}

		return false;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		Intrinsics.checkNotNullParameter(menu, "menu");
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Called only after setHasOptionsMenu(true) in onViewCreated.
		inflater.inflate(R.menu.exam_prep_exit, menu);
	}

	public ExamScoreFragment() {
		FragmentProvider fragmentProvider = new FragmentProvider(this);
		// The view model store and factory both come from this fragment through FragmentProvider;
		// the view model is created only on the first getValue of viewModelDelegate.
		viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExamScoreViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(fragmentProvider, this));
		// Arguments are parsed on first access of argsDelegate. ArgumentsProvider throws if the
		// fragment has no argument bundle by then.
		argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ExamScoreFragmentArgs.class), new ArgumentsProvider(this));
	}
}
