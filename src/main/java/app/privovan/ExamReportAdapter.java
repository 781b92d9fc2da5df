/*
 * RecyclerView adapter showing one row per PrivoVanEntity report: a chapter label, a one-decimal
 * percentage of correct answers and a progress bar. Rows are inflated from exam_report_item with a
 * manual child lookup for each view. onBindViewHolder fills the rows from items, colours them and
 * attaches a ReportItemClickHandler. items and highlightAll are public fields read at bind time,
 * so the adapter must be notified after they change for visible rows to update. A null list shows
 * nothing.
 */
package app.privovan;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;


import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.talvalio.instructor_9th.data.model.PrivoVanEntity;
import kotlin.text.StringsKt;

import org.talvalio.instructor9.databinding.ExamReportBinding;

import kotlin.jvm.internal.Intrinsics;

import org.talvalio.instructor9.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExamReportAdapter extends RecyclerView.Adapter {

    /**
     * When true, every row gets white text and a forwarded click, not only ch1.
     */
    public boolean highlightAll;
    /**
     * Null until assigned; read by both binding and getItemCount.
     */
    public List<PrivoVanEntity> items;
    public final ExamReportsClickListener clickListener;

    public ExamReportAdapter(ExamReportsClickListener examReportsClickListener) {
        this.clickListener = examReportsClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_report_item, parent, false);
        LinearLayout layout = (LinearLayout) view;
        // missingId always holds the view currently being looked up, so the exception below names
        // the first one absent.
        int missingId = R.id.pbReports;
        ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbReports);
        if (bar != null) {
            missingId = R.id.tvChapterNumber;
            TextView chapterView = (TextView) ViewBindings.findChildViewById(view, R.id.tvChapterNumber);
            if (chapterView != null) {
                missingId = R.id.tvReportPercentage;
                TextView percentageView = (TextView) ViewBindings.findChildViewById(view, R.id.tvReportPercentage);
                if (percentageView != null) {
                    ExamReportBinding binding = new ExamReportBinding(layout, layout, bar, chapterView, percentageView);
                    return new ExamReportViewHolder(binding, null);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamReportViewHolder examReportViewHolder = (ExamReportViewHolder) holder;
        Intrinsics.checkNotNullParameter(examReportViewHolder, "holder");
        List<PrivoVanEntity> list = this.items;
        PrivoVanEntity examReport = list == null
                ?
                null
                :
                list.get(position);
        // With no report the holder is not touched and keeps whatever it last showed.
        if (examReport != null) {
            boolean highlightAll = this.highlightAll;
            ExamReportsClickListener examReportsClickListener = this.clickListener;
            Intrinsics.checkNotNullParameter(examReport, "item");
            Intrinsics.checkNotNullParameter(examReportsClickListener, "examReportsClickListener");
            // Float division: 7 correct of 9 gives 77.777…, and 0 of 0 gives NaN instead of an
            // exception.
            float percentage = (float) examReport.correctAnswersCount / examReport.questionsCount * 100;
            // Locale.US keeps a dot as the decimal separator so parseDouble can read the text
            // back; 77.777 becomes "77.8".
            String formatted = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(percentage)}, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
            // The label below uses Double's own text form, so 80 percent shows as "80.0%".
            double strippedPercentage = Double.parseDouble(formatted);
            ProgressBar progressBar = examReportViewHolder.binding.progressBar;
            // Truncated, not rounded: 77.78 gives progress 77. Anything under 1 hides the bar
            // through zero alpha.
            int progress = (int) percentage;
            progressBar.setAlpha(progress < 1 ? 0f : 1f);

            // ch12 shows as "Chapter 12". An id that is not all digits after removing a leading
            // ch, such as chA, shows unchanged.
            String strippedId = StringsKt.removePrefix(examReport.id, "ch");
            if (TextUtils.isDigitsOnly(strippedId)) {
                examReportViewHolder.binding.chapterText.setText(Intrinsics.stringPlus("Chapter ", strippedId));
            } else {
                examReportViewHolder.binding.chapterText.setText(examReport.id);
            }
            examReportViewHolder.binding.percentageText.setText(strippedPercentage + "%");
            examReportViewHolder.binding.progressBar.setProgress(progress);

            TextView percentageView;
            Context context;
            int colorId;
            // Same test as in ReportItemClickHandler, so white text marks exactly the rows whose
            // clicks reach the listener.
            if (!highlightAll && !Intrinsics.areEqual(examReport.id, "ch1")) {
                percentageView = examReportViewHolder.binding.percentageText;
                context = percentageView.getContext();
                colorId = R.color.grey_black;
            } else {
                percentageView = examReportViewHolder.binding.percentageText;
                context = percentageView.getContext();
                colorId = R.color.white;
            }
            percentageView.setTextColor(ContextCompat.getColor(context, colorId));
            TextView chapterView = examReportViewHolder.binding.chapterText;
            chapterView.setTextColor(ContextCompat.getColor(chapterView.getContext(), colorId));

            // The handler captures highlightAll now, so a later change to the field affects a
            // row's click only after that row is rebound.
            examReportViewHolder.binding.getRoot().setOnClickListener(new ReportItemClickHandler(examReport, highlightAll, examReportsClickListener));
        }
    }

    @Override
    public int getItemCount() {
        List<PrivoVanEntity> list = this.items;
        // A null list counts as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public static final class ExamReportViewHolder extends RecyclerView.ViewHolder {

        public final ExamReportBinding binding;

        /**
         * marker is ignored; the adapter passes null.
         */
        public ExamReportViewHolder(ExamReportBinding binding, DefaultConstructorMarker marker) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
