/*
 * Click listener for an ExamReportAdapter row. It logs the item's id under TAG_ADAP, then forwards
 * the item only when highlightAll was set at bind time or the id is ch1. Any other click is logged
 * and dropped.
 */
package app.privovan;

import android.util.Log;
import android.view.View;

import org.talvalio.instructor_9th.data.model.PrivoVanEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ReportItemClickHandler implements View.OnClickListener {

    public final PrivoVanEntity item;

    public final boolean highlightAll;

    public final ExamReportsClickListener clickListener;

    @Override
    public final void onClick(View view) {
        PrivoVanEntity privoVanEntity = this.item;
        boolean highlightAll = this.highlightAll;
        ExamReportsClickListener examReportsClickListener = this.clickListener;
        // A null item or listener throws NullPointerException before anything is logged.
        Intrinsics.checkNotNullParameter(privoVanEntity, "$item");
        Intrinsics.checkNotNullParameter(examReportsClickListener, "$examReportsClickListener");

        Log.i("TAG_ADAP", privoVanEntity.id);
        if (highlightAll || Intrinsics.areEqual(privoVanEntity.id, "ch1")) {
            examReportsClickListener.onReportSelected(privoVanEntity);
        }
    }

    public ReportItemClickHandler(PrivoVanEntity privoVanEntity, boolean highlightAll, ExamReportsClickListener examReportsClickListener) {
        this.item = privoVanEntity;
        this.highlightAll = highlightAll;
        this.clickListener = examReportsClickListener;
    }
}
