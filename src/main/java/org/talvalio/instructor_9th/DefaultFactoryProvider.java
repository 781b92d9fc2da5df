/*
 * Wraps the activity's default ViewModelProvider.Factory in a zero-argument Kotlin function, so
 * ViewModelLazy in MainActivity can fetch the factory from the activity when it first needs one.
 */
package org.talvalio.instructor_9th;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
