/*
 * A worker factory that always returns null, so creation falls back to the base class's reflection
 * path.
 */
package app.work.future;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public class NullWorkerFactory extends WorkerFactoryBase {
    @Override
    public ListenableWorker instantiateWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        return null;
    }
}
