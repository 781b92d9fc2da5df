package app.work.future;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import checks.NullChecks;
import eventloop.BackgroundJob;
import eventloop.BackgroundJobSupport;
import futures.ResultBase;
import futures.SettableResult;
import listenable.ObservableFuture;

/**
 * Exposes a BackgroundJob as an ObservableFuture, where all the state lives in underlying and is
 * filled by FutureCompletionCallback.
 */
public final class JobListenableFuture<R> implements ObservableFuture<R> {
    public final BackgroundJob job;
    public final SettableResult<R> underlying;

    public JobListenableFuture(BackgroundJob job, SettableResult underlying, int optionFlags) {
        // The passed future is not used; bit 2 of the flags asks for a fresh one
        SettableResult<R> subscribingTo = (optionFlags & 2) != 0 ? new SettableResult<>() : null;
        // Without bit 2, subscribingTo is null and this check rejects it, so callers must set that
        // bit.
        NullChecks.checkNotNullParameter(subscribingTo, "underlying");
        this.job = job;
        this.underlying = subscribingTo;
        // The callback reads underlying, so underlying must be assigned before the callback is
        // registered.
        FutureCompletionCallback callback = new FutureCompletionCallback((JobListenableFuture<Object>) this);
        ((BackgroundJobSupport) job).invokeOnCompletion(false, true, callback);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        underlying.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return underlying.cancel(mayInterruptIfRunning);
    }

    @Override
    public R get() throws InterruptedException {
        return underlying.get();
    }

    @Override
    public boolean isCancelled() {
        // Reports cancelled only when the stored value is a Cancelled marker.
        return underlying.value instanceof ResultBase.Cancelled;
    }

    @Override
    public boolean isDone() {
        return underlying.isDone();
    }

    @Override
    public R get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return underlying.get(timeout, unit);
    }
}
