/*
 * Adapts a Kotlin function to Runnable so it can be posted to a Handler and run later.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

/**
 * Runs a function when posted to a Handler.
 */
public final class DelayedRunnable implements Runnable {
    public final Function0<?> action;

    public DelayedRunnable(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void run() {
        // The function's return value is discarded.
        action.invoke();
    }
}
