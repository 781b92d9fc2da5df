/*
 * Stores one Kotlin function and forwards each onNavigateUp call to it, so that function's Boolean
 * result alone decides whether Up was handled.
 */
package app.navigation;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Lets a Kotlin function serve as AppBarConfiguration's Up fallback listener.
 */
public final class NavigateUpAdapter implements AppBarConfiguration.OnNavigateUpListener {
    public final Function0<Boolean> function;

    public NavigateUpAdapter(Function0<Boolean> function) {
        this.function = function;
    }

    @Override
    public boolean onNavigateUp() {
        return function.invoke();
    }
}
