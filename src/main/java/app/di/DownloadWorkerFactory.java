/*
 * Creates DownloadAudiobooksWorker instances for HiltWorkerFactory, which finds this factory under
 * the worker's class name registered in DaggerAppComponent.injectApplication.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import org.talvalio.instructor_9th.data.workers.DownloadAudiobooksWorker;

import androidx.hilt.work.WorkerAssistedFactory;

public class DownloadWorkerFactory implements WorkerAssistedFactory<DownloadAudiobooksWorker> {
    public final DaggerAppComponent appComponent;

    public DownloadWorkerFactory(DaggerAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public DownloadAudiobooksWorker create(Context appContext, WorkerParameters params) {
        DaggerAppComponent component = appComponent.selfComponent;
        // Each worker receives the component's single cached AudioRepository.
        return new DownloadAudiobooksWorker(appContext, params, component.audiobookRepositoryImplProvider.get());
    }
}
