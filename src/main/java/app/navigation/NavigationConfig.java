package app.navigation;

import java.util.Set;

import layout.OpenableLayout;
import owners.ViewModelOwner;

/**
 * Holds the top-level destination ids and the layout used together with the navigation UI.
 */
public final class NavigationConfig {

    public final Set<Integer> topLevelIds;

    public final OpenableLayout callback;

    public final NavigationConfig.ConfigMarker callbacks;

    public NavigationConfig(
            Set<Integer> topLevelIds,
            OpenableLayout callback,
            NavigationConfig.ConfigMarker callbacks, ViewModelOwner viewModelOwner
    ) {
        this.topLevelIds = topLevelIds;
        this.callback = callback;
        this.callbacks = callbacks;
    }

    public interface ConfigMarker {

    }
}
