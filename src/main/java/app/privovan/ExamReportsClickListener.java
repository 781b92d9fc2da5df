package app.privovan;

import app.audiobook2.PrivoVanEntity;

/**
 * Receives the report entry whose row was clicked.
 */
public interface ExamReportsClickListener {
	void onReportSelected(PrivoVanEntity privoVanEntity);
}
