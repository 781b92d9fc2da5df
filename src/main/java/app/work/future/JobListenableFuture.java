/*
 * Uses a settable future as the visible state of a coroutine job. The constructor picks the future
 * and then registers a completion handler on the job. Every ListenableFuture method only forwards
 * to that future. Cancelling or querying this object acts on the future alone and never on the
 * job.
 */
package app.work.future;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * Exposes a Job as a ListenableFuture, where all the state lives in underlying and is
 * filled by FutureCompletionCallback.
 */
public final class JobListenableFuture<R> implements ListenableFuture<R> {
    public final Job job;
    public final SettableFuture<R> underlying;

    /**
     * optionFlags decides whether the given future is used, and the other two parameters are
     * stored.
     */
    public JobListenableFuture(Job job, SettableFuture underlying, int optionFlags) {
        // Bit 2 of the flags asks for a fresh future in place of the passed one
        SettableFuture<R> subscribingTo = (optionFlags & 2) != 0 ? SettableFuture.<R>create() : underlying;
        // Throws only when the chosen future is null, which can happen only when the passed future
        // is used.
        Intrinsics.checkNotNullParameter(subscribingTo, "underlying");
        this.job = job;
        // Must be assigned before the handler is registered, because the handler reads underlying
        // and may run at once.
        this.underlying = subscribingTo;
        FutureCompletionCallback callback = new FutureCompletionCallback((JobListenableFuture<Object>) this);
        // invokeImmediately is true, so if the job has already finished, the callback runs inside
        // this call.
        job.invokeOnCompletion(false, true, callback);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        underlying.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancels only the settable future; the job keeps running.
        return underlying.cancel(mayInterruptIfRunning);
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        return underlying.get();
    }

    @Override
    public boolean isCancelled() {
        return underlying.isCancelled();
    }

    @Override
    public boolean isDone() {
        return underlying.isDone();
    }

    @Override
    public R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return underlying.get(timeout, unit);
    }
}
