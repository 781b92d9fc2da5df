/*
 * Contract for creating a request Log and fetching CommonSchemaLog records for a given request.
 */
package app.json;

import com.microsoft.appcenter.ingestion.models.Log;

import java.util.Collection;

import com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog;

public interface RecordSource {

	Log newRequest();

	Collection<CommonSchemaLog> fetchRecords(Log request);

}
