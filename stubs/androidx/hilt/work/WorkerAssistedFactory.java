/*
 * Stand-in for androidx.hilt:hilt-work's WorkerAssistedFactory (that artifact is not served here):
 * the one member the app's worker factory implements.
 */
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Builds one kind of worker with its injected dependencies. */
public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters params);
}
