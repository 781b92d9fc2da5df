package reflection;

import app.common.Function;

/**
 * A Function that reports how many parameters it takes.
 */
public interface FunctionWithArity<R> extends Function<R> {
    int getArity();
}
