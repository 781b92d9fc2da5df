/*
 * Copies a sequence's elements, in iteration order, into a new ArrayList; toMutableList performs
 * the same operation under another name.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public class SequenceLists {
    public static final<T> List<T> toArrayList(Sequence<? extends T> sequence) {
        ArrayList<T> result = new ArrayList<T>();

        // Drains the whole sequence, so a sequence that never ends keeps this loop from returning.
        for (Iterator<? extends T> iterator = sequence.iterator(); iterator.hasNext();)
            result.add(iterator.next());

        return result;
    }

    public static final <T> List<T> toMutableList(Sequence<? extends T> sequence) {
        return SequenceLists.toArrayList(sequence);
    }
}
