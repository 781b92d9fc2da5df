/*
 * Orders audiobook entities by ascending numericId, exactly like ChapterIndexComparator;
 * BookmarkObserver uses it for playback-action row lookups.
 */
package app.audiobook;

import org.talvalio.instructor_9th.data.model.AudiobooksEntity;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ChapterIndexComparatorAlt<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((AudiobooksEntity) first).numericId, ((AudiobooksEntity) second).numericId);
    }
}
