/*
 * Lets a sequence be used in for-each loops and other Iterable APIs; each iterator() call is
 * passed straight to the wrapped sequence.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * A wrapper to make a [Sequence] [Iterable].
 */
public final class SequenceIterable implements Iterable<Object> {

    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
