/*
 * Applies a coroutine job's outcome to a JobListenableFuture's settable future when the job
 * completes. A null cause means normal completion, which requires that the future has already been
 * resolved. A cancellation cancels the future. Any other failure is stored as the future's
 * exception.
 */
package app.work.future;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda with arity 1 so it can be passed where a one-argument Kotlin function is
 * expected.
 */
public final class FutureCompletionCallback extends Lambda implements Function1 {
    public final JobListenableFuture<Object> future;

    public FutureCompletionCallback(JobListenableFuture<Object> future) {
        super(1);
        this.future = future;
    }

    @Override
    public Object invoke(Object error) {
        Throwable throwable = (Throwable) error;
        boolean done = false;
        if (throwable == null) {
            // A normal completion must already have resolved the future
            if (this.future.underlying.isDone()) {
                done = true;
            }
            if (!done) {
                // Thrown when a job finishes normally but nothing has set the future yet.
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        } else if (throwable instanceof CancellationException) {
            // The job was cancelled, so the future is cancelled too and waiting get calls end with
            // CancellationException.
            this.future.underlying.cancel(true);
        } else {
            // Unwraps one level. A wrapper with a cause stores that cause, while an exception
            // without a cause is stored as it is.
            Throwable cause = throwable.getCause();
            if (cause == null) {
                cause = throwable;
            }
            this.future.underlying.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
