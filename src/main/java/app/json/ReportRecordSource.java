package app.json;

import app.model.ReportRequest;
import app.model.RecordRequest;

/**
 * Record source whose requests are always ReportRequest instances.
 */
public class ReportRecordSource extends BaseRecordSource {

	@Override
	public RecordRequest newRequest() {
		return new ReportRequest();
	}

}
