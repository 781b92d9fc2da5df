package app.billing;

import app.hilt.generated.ComponentMarker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewmodel.DefaultViewModelFactories;

/**
 * Base of ActivityCImpl, listing the entry points it serves, MainActivity injection included.
 */
public abstract class ActivityComponentBase implements DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ComponentMarker, MainActivityInjector {
}
