/*
 * Shows one row per answered question on the score screen. Each row gets a one-based number and
 * the question, the correct answer, the given answer when it was wrong, and the reference. Rows
 * come from the ExamScoreDTO list passed in, and the item count is that list's size.
 */
package examscore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.talvalio.instructor9.databinding.ExamScoreItemBinding;

import java.util.List;

import org.talvalio.instructor_9th.data.model.ExamScoreDTO;

/**
 * One row per answered question on the score screen: the question, its correct answer, the wrong
 * answer given (only when there was one) and the book reference.
 */
public final class ExamScoreAdapter extends RecyclerView.Adapter<ExamScoreAdapter.ScoreViewHolder> {
    /**
     * Kept as given rather than copied, so changes to the caller's list show up on the next bind.
     */
    public final List<ExamScoreDTO> scores;

    public ExamScoreAdapter(List<ExamScoreDTO> scores) {
        this.scores = scores;
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreViewHolder(ExamScoreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder holder, int position) {
        ExamScoreDTO score = scores.get(position);
        ExamScoreItemBinding binding = holder.binding;
        // Numbering starts at one: position 0 reads "1. " followed by the question.
        binding.tvScoreQuestion.setText((position + 1) + ". " + score.question);
        binding.tvScoreCorrectAnswer.setText("Correct answer: " + score.correctAnswer);
        // An empty wrong answer means the question was answered correctly.
        boolean wrong = score.wrongAnswer.length() > 0;
        binding.tvScoreWrongAnswer.setVisibility(wrong ? View.VISIBLE : View.GONE);
        // The text is set even while the view is hidden, so a recycled row never keeps an older
        // answer.
        binding.tvScoreWrongAnswer.setText("Your answer: " + score.wrongAnswer);
        binding.tvScoreReference.setText(score.reference);
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    /**
     * Holds the inflated row binding so onBindViewHolder can reach its views without looking them
     * up.
     */
    public static final class ScoreViewHolder extends RecyclerView.ViewHolder {
        public final ExamScoreItemBinding binding;

        public ScoreViewHolder(ExamScoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
