/*
 * Orders AudiobooksEntity values by ascending numericId using Kotlin's compareValues, which ranks
 * null below any non-null value.
 */
package app.audiobook;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import org.talvalio.instructor_9th.data.model.AudiobooksEntity;

public final class ItemComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((AudiobooksEntity) first).numericId, ((AudiobooksEntity) second).numericId);
   }
}
