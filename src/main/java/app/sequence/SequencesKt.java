/*
 * Builds sequences. One wraps an existing iterator so it can be consumed a single time; the other
 * starts a generated sequence from a seed and a next-value function.
 */
package app.sequence;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public class SequencesKt {

    public static final<T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        // Every iterator() call hands back the same iterator object, so elements taken once are
        // gone; the ConstrainedOnceSequence wrapper allows only one iterator() call.
        Sequence<T> sequence = new Sequence<T>() {
            @Override public Iterator<T> iterator() {
                return (Iterator<T>) iterator;
            }
        };
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // The anonymous sequence is never a ConstrainedOnceSequence, so this branch always wraps it.
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<T>(sequence) : sequence;
    }

    public static final<T> Sequence<T> generateSequence(final T seed, Function1<? super T, ? extends T> nextFunction) {
        class SeedProvider extends Lambda<T> implements Function0<T> {
            public SeedProvider() {
                super(0);
            }

            @Override public final T invoke() {
                return seed;
            }
        };

        // A null seed gives the empty sequence; otherwise SeedProvider supplies the seed value
        // each time it is invoked.
        return seed == null ? EmptySequence.INSTANCE : new GeneratorSequence<T>(new SeedProvider(), nextFunction);
    }
}
