/*
 * Turns a Boolean connectivity result into one of two actions for the all-download flow. On true
 * it asks the view model directly to create the full download chain. On false it launches
 * AllDownloadNoInternetCoroutine on a new scope bound to the main dispatcher, so onNoInternet runs
 * on the UI thread even when the check ran elsewhere.
 */
package app.audiobook;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;

/**
 * On true, launches CreateFullChainWorkerCoroutine on the view model's scope. On false, runs
 * onNoInternet through AllDownloadNoInternetCoroutine. onNoInternet is only used on the false path.
 */
public final class ConnectivityCheckCallback extends Lambda<Unit>
        implements Function1<Boolean, Unit> {

    public final AudiobookViewModel viewModel;

    public final Function0<Unit> onNoInternet;

    public ConnectivityCheckCallback(AudiobookViewModel viewModel, Function0<Unit> onNoInternet) {
        super(1);
        this.viewModel = viewModel;
        this.onNoInternet = onNoInternet;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // The Boolean is unboxed, so a null argument throws NullPointerException.
        if (bool) {
            viewModel.createFullChainWorkerForAllDownload();
        } else {
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new AllDownloadNoInternetCoroutine(onNoInternet, null)
            );
        }

        return Unit.INSTANCE;
    }
}
