/*
 * A stateless zero-arity Kotlin lambda, hence super(0), whose invoke always returns false; the
 * shared INSTANCE fits wherever such a Function0 is needed, such as NavigateUpAdapter.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Fallback for Up when the graph has nothing above the current destination: not handled.
 */
public final class NavigateUpFallback extends Lambda<Boolean> implements Function0<Boolean> {
    public static final NavigateUpFallback INSTANCE = new NavigateUpFallback();

    public NavigateUpFallback() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return false;
    }
}
