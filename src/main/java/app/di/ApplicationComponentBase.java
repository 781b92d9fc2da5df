/*
 * Declares the application-level component type, joining retained-component building with the
 * application and broadcast-receiver injectors that DaggerAppComponent implements.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.receivers.HazmatAudioBroadcastReceiverInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

public abstract class ApplicationComponentBase implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent, InstructorApplicationInjector, HazmatAudioBroadcastReceiverInjector {
}
