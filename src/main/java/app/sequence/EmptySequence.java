/*
 * Provides one shared sequence with no elements; every iterator() call returns Kotlin's shared
 * empty iterator, whose hasNext is false.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

/**
 * A [Sequence] that returns no elements.
 */
public final class EmptySequence implements Sequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
