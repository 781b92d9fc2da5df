/*
 * Kotlin function base that also reports its parameter count, read by TypeIntrinsics before any
 * FunctionN check.
 */
package reflection;

import kotlin.jvm.internal.FunctionBase;

public interface FunctionWithArity<R> extends FunctionBase<R> {
    int getArity();
}
