package app.json;

import app.model.RecordRequest;

import java.util.Collection;
import java.util.Collections;

import app.records.Record;

/**
 * Lets subclasses supply only newRequest; fetching yields no records.
 */
public abstract class BaseRecordSource implements RecordSource {

	@Override
	public Collection<Record> fetchRecords(RecordRequest request) {
		// The empty list is immutable, so callers must not add to it.
		return Collections.emptyList();
	}

}
