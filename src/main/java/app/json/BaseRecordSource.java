/*
 * Partial RecordSource whose fetchRecords returns an empty collection for any request, leaving
 * newRequest to subclasses.
 */
package app.json;

import com.microsoft.appcenter.ingestion.models.Log;

import java.util.Collection;
import java.util.Collections;

import com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog;

public abstract class BaseRecordSource implements RecordSource {

	@Override
	public Collection<CommonSchemaLog> fetchRecords(Log request) {
		return Collections.emptyList();
	}

}
