/*
 * Orders AudiobooksEntity objects by numericId, ascending, through Kotlin's compareValues, where a
 * null id sorts before any value; an argument of another type throws ClassCastException.
 */
package app.audiobook;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import org.talvalio.instructor_9th.data.model.AudiobooksEntity;

public final class ChapterNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((AudiobooksEntity) first).numericId, ((AudiobooksEntity) second).numericId);
    }
}
