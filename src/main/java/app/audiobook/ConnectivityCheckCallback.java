package app.audiobook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ta.l_2;
import x5.a_2;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;

/**
 * On true, launches CreateFullChainWorkerCoroutine on the view model's scope. On false, runs
 * onComplete through AllDownloadCompletionCoroutine. onComplete is only used on the false path.
 */
public final class ConnectivityCheckCallback extends Lambda
        implements Function1<Boolean, Unit> {

    public final AudiobookViewModel viewModel;

    public final Function0<Unit> onComplete;

    public ConnectivityCheckCallback(AudiobookViewModel viewModel, Function0<Unit> onComplete) {
        super(1);
        this.viewModel = viewModel;
        this.onComplete = onComplete;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // bool is unboxed, so a null argument throws NullPointerException.
        if (bool) {
            f5.z_2.l(
                    d.g_2.e(viewModel),
                    null,
                    0,
                    new CreateFullChainWorkerCoroutine(viewModel, null),
                    3,
                    null
            );
        } else {
            f5.z_2.l(
                    a_2.a(l_2.a),
                    null,
                    0,
                    new AllDownloadCompletionCoroutine(onComplete, null),
                    3,
                    null
            );
        }

        return Unit.INSTANCE;
    }
}
