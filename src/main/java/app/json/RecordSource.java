package app.json;

import app.model.RecordRequest;

import java.util.Collection;

import app.records.Record;

/**
 * Creates requests and fetches the records matching a request.
 */
public interface RecordSource {

	RecordRequest newRequest();

	Collection<Record> fetchRecords(RecordRequest request);

}
