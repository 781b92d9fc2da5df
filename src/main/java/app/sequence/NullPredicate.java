/*
 * Supplies a shared one-argument function that answers true for null and false for anything else,
 * returned as a boxed Boolean.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Predicate that is true for `null` elements.
 */
public final class NullPredicate extends Lambda implements Function1 {

    public final static NullPredicate INSTANCE = new NullPredicate();

    public NullPredicate() { super(1); }

    @Override public Object invoke(Object it) {
        return it == null;
    }
}
