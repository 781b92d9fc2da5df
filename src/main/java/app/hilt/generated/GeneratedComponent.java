package app.hilt.generated;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by the application and activity bases to expose their component object. Hilt's
 * managers ask for it through generatedComponent().
 */
public interface GeneratedComponent<T> extends GeneratedComponentManager<T> {
    T component();

    @Override
    default T generatedComponent() {
        return component();
    }
}
