/*
 * Supplies the injection plumbing for a reports fragment. Each onAttach overload first wraps the
 * host context once through initContext, then calls inject. inject builds the
 * FragmentComponentManager on demand in component() and injects the fragment a single time.
 * getContext and onGetLayoutInflater hand out wrapped contexts instead of the bare host. Only
 * component() uses a lock; contextWrapper and injected are set once and never cleared.
 */
package app.privovan.reports;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.hilt.generated.GeneratedComponent;

import org.talvalio.instructor_9th.ui.exam_prep.reports.ViewReportsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base of {@link ViewReportsFragment}: wraps the fragment's context, creates its component lazily
 * and injects the fragment once it is attached.
 */
public abstract class HiltViewReportsFragment extends Fragment
        implements GeneratedComponent {
    /**
     * volatile is needed for the double-checked creation in component(). Without it, another
     * thread could see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager; being final, every thread synchronizes on the
     * same object.
     */
    public final Object lock = new Object();

    /**
     * Created once by initContext from the first attached context and kept afterward; getContext
     * and the onAttach check both read it.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set on the first inject call and never cleared, so later attaches skip injection.
     */
    public boolean injected = false;

    public HiltViewReportsFragment() {
        super();
    }

    @Override public final Object component() {
        // Checked again under the lock so that two racing threads create only one manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context that wraps both the inflater and this fragment.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Hands the framework's default factory to DefaultViewModelFactories, whose returned factory
     * becomes this fragment's default ViewModel factory.
     */
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public Context getContext() {
        // Returns null only while nothing is attached and no wrapper exists. Once created, the
        // wrapper is returned even after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * Forwards the layout id, which Fragment inflates as the default view.
     */
    public HiltViewReportsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on first attach, when there is no wrapper yet, or when the wrapper's
        // activity is the one attaching.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        // Both onAttach overloads may run for one attach. The injected flag keeps injection to a
        // single time.
        inject();
    }

    /**
     * super.onAttach(context) may itself call the Activity overload when the host has an activity.
     * That overload then checks, wraps and injects, so the two calls below find the wrapper and
     * flag set and do nothing.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * Callers reach this only when a wrapper already exists or the base context is non-null, so a
     * wrapper is never built around a null context.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext() would call back into
            // initContext().
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a reentrant call does nothing. Any subclass
            // other than ViewReportsFragment fails the cast.
            injected = true;
            ((ReportsFragmentInjector)component()).inject((ViewReportsFragment) this);
        }
    }
}
