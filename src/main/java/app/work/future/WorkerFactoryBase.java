/*
 * Creates workers, first through the subclass's instantiateWorker and, when that returns null,
 * through reflection. The reflective path loads the class by name and calls its (Context,
 * WorkerParameters) constructor, logging any failure. A returned worker that has already been used
 * is rejected with an exception. The method returns null only when both paths fail.
 */
package app.work.future;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;

public abstract class WorkerFactoryBase {
    /**
     * A prefixed log tag shared by both warning paths below.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");

    /**
     * May return null to hand creation over to the reflective fallback.
     */
    public abstract ListenableWorker instantiateWorker(Context appContext, String workerClassName, WorkerParameters workerParameters);

    public final ListenableWorker createWorkerWithFallback(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        ListenableWorker worker = instantiateWorker(appContext, workerClassName, workerParameters);
        if (worker == null) {
            // Fall back to reflection using the (Context, WorkerParameters) constructor
            Class<? extends ListenableWorker> workerClass = null;
            try {
                // Both a missing class and a class that is not a ListenableWorker end up here.
                // They are logged and leave workerClass null.
                workerClass = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
            } catch (Throwable e) {
                Logger.get().warning(TAG, "Invalid class: " + workerClassName, e);
            }
            if (workerClass != null) {
                try {
                    // The class needs a constructor with exactly the parameters (Context,
                    // WorkerParameters), and any failure to find or call it is logged rather than
                    // thrown.
                    worker = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(appContext, workerParameters);
                } catch (Throwable e) {
                    Logger.get().warning(TAG, "Could not instantiate " + workerClassName, e);
                }
            }
        }
        // used starts as true and is cleared only when the worker reports it has not been used, so
        // any reused instance triggers the exception.
        boolean used = true;
        if (worker != null) {
            if (!worker.isUsed()) {
                used = false;
            }
            if (used) {
                throw new IllegalStateException(String.format("WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.", getClass().getName(), workerClassName));
            }
        }
        // Returns null when neither path produced a worker, so callers must handle null.
        return worker;
    }
}
