/*
 * Receives the report whose row click ReportItemClickHandler lets through.
 */
package app.privovan;

import org.talvalio.instructor_9th.data.model.PrivoVanEntity;

public interface ExamReportsClickListener {
	void onReportSelected(PrivoVanEntity privoVanEntity);
}
