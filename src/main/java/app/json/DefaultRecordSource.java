package app.json;

import app.model.DefaultRequest;
import app.model.RecordRequest;

/**
 * Record source whose requests are always DefaultRequest instances.
 */
public class DefaultRecordSource extends BaseRecordSource {

	@Override
	public RecordRequest newRequest() {
		return new DefaultRequest();
	}

}
