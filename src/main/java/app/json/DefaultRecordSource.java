package app.json;

import com.microsoft.appcenter.ingestion.models.Log;
import com.microsoft.appcenter.ingestion.models.StartServiceLog;

/**
 * Record source whose requests are always StartServiceLog instances.
 */
public class DefaultRecordSource extends BaseRecordSource {

	@Override
	public Log newRequest() {
		return new StartServiceLog();
	}

}
