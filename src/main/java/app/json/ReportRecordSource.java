package app.json;

import com.microsoft.appcenter.crashes.ingestion.models.ManagedErrorLog;
import com.microsoft.appcenter.ingestion.models.Log;

/**
 * Record source whose requests are always ManagedErrorLog instances.
 */
public class ReportRecordSource extends BaseRecordSource {

	@Override
	public Log newRequest() {
		return new ManagedErrorLog();
	}

}
