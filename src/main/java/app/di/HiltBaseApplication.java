/*
 * Base application that owns the DaggerAppComponent, which ApplicationComponentManager builds from
 * the supplier below, and injects the application at the start of onCreate.
 */
package app.di;

import android.app.Application;

import app.hilt.generated.GeneratedComponent;
import app.modules.RepositoryModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import org.talvalio.instructor_9th.InstructorApplication;

public abstract class HiltBaseApplication extends Application implements GeneratedComponent {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Builds the modules from this application, so every Context handed out by the
            // component is the application context.
            return new DaggerAppComponent(new ApplicationContextModule(HiltBaseApplication.this), new RepositoryModule(), null);
        }
    });

    @Override
    public final Object component() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((InstructorApplicationInjector) component()).injectApplication((InstructorApplication) this);
        // Injection runs first, so workerFactory is already assigned when super.onCreate runs.
        super.onCreate();
    }
}
