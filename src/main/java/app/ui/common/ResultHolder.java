package app.ui.common;

import common.FunctionBase;

/**
 * Combines TypedCallable and FunctionBase under one type that adds no members of its own.
 */
public interface ResultHolder<R> extends TypedCallable<R>, FunctionBase<R> {
}
