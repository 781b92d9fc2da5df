/*
 * Supplies the injection plumbing for a settings fragment. Each onAttach overload wraps the host
 * context once through initContextWrapper, then calls inject, which obtains the component from
 * component() and injects the fragment a single time. The Activity overload first checks that a
 * repeated attach comes from the same activity. getContext and onGetLayoutInflater expose wrapped
 * contexts rather than the bare host. Only componentManager is created under a lock;
 * contextWrapper and injected are set once and never cleared.
 */
package app.privovan.settings;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsFragment;

/**
 * Base class for PrivoVanSettingsFragment; inject casts this to that class, so any other subclass
 * fails there with ClassCastException.
 */
public abstract class HiltPrivoVanSettingsFragment extends Fragment implements GeneratedComponent {
    /**
     * Built by the first initContextWrapper call and then kept; the Activity overload of onAttach
     * compares its activity with each newly attaching one.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile lets the unlocked first check in component() see a fully constructed manager;
     * without it a thread could observe the reference before the object is built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Never reset, so injection happens at most once even across detach and reattach.
     */
    public boolean injected = false;

    public HiltPrivoVanSettingsFragment() {
    }

    public HiltPrivoVanSettingsFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Wraps the host context once so that later calls keep the first wrapper.
     */
    public final void initContextWrapper() {
        // super.getContext() gives the raw host context; calling the override here would recurse
        // back into this method.
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed on to ViewModelFactories for it to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only before the first attach; once the wrapper exists it is returned even
        // if the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public void inject() {
        // The flag keeps a second onAttach call from injecting again.
        if (!injected) {
            // Set before the call: if component() or the injector throws, the flag stays true and
            // later attaches skip injection.
            injected = true;
            ((SettingsFragmentInjector) component()).inject((PrivoVanSettingsFragment) this);
        }
    }

    /**
     * When the host has an activity, super.onAttach(context) may itself run the Activity overload,
     * which checks, wraps and injects; the two calls below then find everything set and do
     * nothing.
     */
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        // mCalled is set so the Fragment super-call check passes without calling super.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // sameActivity is false only when a wrapper from an earlier attach resolves to a different
        // activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException with this message when false, before any wrapping or
        // injection for the new activity.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final Object component() {
        // Double-checked locking so the manager is created only once
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call builds a fresh wrapper around the inflater; it is separate from the stored
        // contextWrapper.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context tied to the fragment rather than to the
        // bare activity.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
