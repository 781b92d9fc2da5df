/*
 * Lazily maps a source sequence: each iterator() call opens a new source iterator, and each next()
 * pulls one element and applies the transform to it at that moment.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A sequence that returns the results of [transform] function invoked on each element of the underlying [sequence].
 */
public final class TransformingSequence<T, R> implements Sequence<R> {

    public final Sequence<T> source;
    public final Function1<T, R> transform;

    public TransformingSequence(Sequence<? extends T> source, Function1<? super T, ? extends R> transform) {
        this.source = (Sequence<T>) source;
        this.transform = (Function1<T, R>) transform;
    }

    public Iterator<R> iterator() {
        return new Iterator<R>() {
            public final Iterator<T> iterator = source.iterator();

            public R next() {
                // Results are not cached, so the transform runs once per next() call; for example,
                // with x -> x * 2 over 1, 2, 3 it runs three times and yields 2, 4, 6.
                return transform.invoke(this.iterator.next());
            }

            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }

}
