package app.billing;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.talvalio.instructor_9th.data.workers.DownloadAudiobooksWorker;

import work.ChildWorkerFactory;

/**
 * Builds DownloadAudiobooksWorker with the app-wide AudioRepository. It is reached through
 * downloadWorkerFactoryProvider.
 */
public class DownloadWorkerFactory implements ChildWorkerFactory {
    public final DaggerAppComponent appComponent;

    public DownloadWorkerFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, WorkerParameters params) {
        DaggerAppComponent component = appComponent.selfComponent;
        // Every worker gets the same repository, because this provider is wrapped in DoubleCheck.
        return new DownloadAudiobooksWorker(appContext, params, component.audiobookRepositoryImplProvider.get());
    }
}
