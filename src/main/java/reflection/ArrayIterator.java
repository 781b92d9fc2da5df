/*
 * Read-only iterator that walks an array from index 0 up to its length, advancing the public index
 * in next.
 */
package reflection;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T> {
    public int index;
    public final T[] array;

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public T next() {
        int i = this.index;
        // The index moves before the read; if the read fails it steps back, so with length 2 and
        // index 2 the index stays 2 and a NoSuchElementException is thrown.
        try {
            this.index = i + 1;
            return this.array[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ArrayIterator(T[] array) {
        this.array = array;
    }
}
