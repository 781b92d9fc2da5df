/*
 * Immutable holder that pairs the top-level destination ids with an Openable and a ConfigMarker,
 * all stored exactly as passed; the trailing DefaultConstructorMarker is accepted and ignored.
 */
package app.navigation;

import java.util.Set;

import androidx.customview.widget.Openable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the top-level destination ids and the layout used together with the navigation UI.
 */
public final class NavigationConfig {

    public final Set<Integer> topLevelIds;

    public final Openable callback;

    public final NavigationConfig.ConfigMarker callbacks;

    public NavigationConfig(
            Set<Integer> topLevelIds,
            Openable callback,
            NavigationConfig.ConfigMarker callbacks, DefaultConstructorMarker marker
    ) {
        this.topLevelIds = topLevelIds;
        this.callback = callback;
        this.callbacks = callbacks;
    }

    /**
     * Declares no methods, so any implementation can fill the callbacks slot.
     */
    public interface ConfigMarker {

    }
}
