package app.billing;

import app.hilt.generated.ComponentMarker;
import app.receivers.HazmatAudioBroadcastReceiverInjector;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Base of DaggerAppComponent, covering application and receiver injection plus retained component
 * building.
 */
public abstract class ApplicationComponentBase implements ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        ComponentMarker, InstructorApplicationInjector, HazmatAudioBroadcastReceiverInjector {
}
