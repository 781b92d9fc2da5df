/*
 * Serializable base for lambdas whose arity is fixed at construction and whose toString is
 * rendered by the shared reflection factory.
 */
package reflection;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class Lambda<R> implements FunctionWithArity<R>, Serializable {
    public final int arity;

    public String toString() {
        String renderLambdaToString = Reflection.reflectionFactory.renderLambdaToString(this);
        // A null render result throws here instead of toString returning null.
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    public Lambda(int arity) {
        this.arity = arity;
    }
}
