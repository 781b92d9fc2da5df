/*
 * Gives BookmarkedAudiobooksFragment its Hilt wiring. On attach it wraps the host context, checks
 * that the fragment is not attached again to a different activity, and has the component inject
 * the fragment once through FragmentCallback. getContext and onGetLayoutInflater return wrapped
 * contexts that reach the fragment's component. getDefaultViewModelProviderFactory routes view
 * models through Hilt's fragment factory. component() creates the FragmentComponentManager on
 * first use.
 */
package app.audiobook;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.generated.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt base for BookmarkedAudiobooksFragment
public abstract class HiltBookmarkedAudiobooksFragment extends Fragment implements GeneratedComponent {
    /**
     * Created lazily on the first getContext or attach, then reused.
     */
    public ContextWrapper componentContext;
    /**
     * Each instance has its own lock object, so one fragment's manager creation never waits on
     * another fragment.
     */
    public final Object componentLock = new Object();
    /**
     * volatile, so a thread that skips the lock still sees a fully assigned manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Never cleared, so one fragment instance is injected at most once, even if it is attached
     * again later.
     */
    public boolean injected = false;

    /**
     * Double-checked locking. The volatile read skips the lock once the manager is set. The second
     * check inside the lock stops two threads from each creating a manager.
     */
    @Override
    public final Object component() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    // Requests member injection only once
    public void inject() {
        // Both onAttach overloads call this. AndroidX's onAttach(Context) also calls
        // onAttach(Activity) when there is a host activity, so this flag keeps injection to a
        // single run.
        if (!this.injected) {
            // The flag is set before the cast. A subclass other than BookmarkedAudiobooksFragment
            // therefore fails once with ClassCastException and is not retried.
            this.injected = true;
            ((FragmentCallback) component()).onFragmentAttached((BookmarkedAudiobooksFragment) this);
        }
    }

    /**
     * Reads super.getContext(), the host's own context, because the overridden getContext calls
     * this method and would recurse.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            // getContext calls this only when super.getContext() is non-null or a wrapper already
            // exists, and onAttach calls it after super.onAttach, so a host context is present.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper on every call, unlike componentContext, which is cached.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Fragment's default factory is passed in together with this fragment when Hilt's factory
        // is built.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only while detached and before any wrapper exists. After that, the cached
        // wrapper is returned even when detached.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        // super.onAttach runs first, so the fragment is attached before the activity check and
        // injection.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds on first attach, when no wrapper exists yet. Otherwise it compares
        // FragmentComponentManager.findActivity of the wrapper with this activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // This overload skips the activity check. It only wraps the context and injects, and the
        // inject flag blocks a repeat.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
