package app.ui.common;

import kotlin.Function;
import kotlin.reflect.KCallable;

/**
 * Combines KCallable and Function under one type that adds no members of its own.
 */
public interface ResultHolder<R> extends KCallable<R>, Function<R> {
}
