/*
 * Gives CoursesFragment its Hilt wiring through a single onAttach. The first attach wraps the host
 * context and injects the fragment through a fragment component built lazily under componentLock.
 * Later attaches keep the first wrapper and skip injection. getContext, the inflater and the
 * default view model factory all route through the wrapper or the component.
 */
package base;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.courses.CoursesFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.talvalio.instructor_9th.ui.courses.CoursesFragment;

/**
 * Hilt base of CoursesFragment: supplies the wrapped context, the fragment component and the default
 * view model factory. inject casts this to CoursesFragment.
 */
public abstract class HiltCoursesFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, then kept even after detach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked first check sees a fully built manager; the second check under the
     * lock stops two threads from each creating one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach builds the wrapper; later attaches keep the existing one.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            // The flag is set before the call, so injection runs at most once, even if it throws.
            injected = true;
            ((CoursesFragmentInjector) generatedComponent()).injectCoursesFragment((CoursesFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null before the first attach; the wrapper afterwards.
        return contextWrapper != null ? contextWrapper : super.getContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the new inflater again, so views inflated here get a context tied to
        // this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is handed to Hilt's fragment factory along with the
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
