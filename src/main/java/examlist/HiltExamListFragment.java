/*
 * Gives ExamListFragment its Hilt wiring. The first attach wraps the host context and injects the
 * fragment through a lazily built fragment component. After that, getContext, the layout inflater
 * and the default view model factory all pass through that wrapper or component. componentManager
 * is built once under componentLock and shared, while contextWrapper and injected are set once and
 * survive detach, so reattaching repeats no work.
 */
package examlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListFragment;
import app.exam.list.ExamListFragmentInjector;

/**
 * Hilt base fragment that supplies a wrapped context, the component and the default factory.
 * inject casts this to ExamListFragment, so any other subclass fails with ClassCastException.
 */
public abstract class HiltExamListFragment
        extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Made from the host context on the first attach and returned by getContext from then on,
     * detached or not.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked null check never sees a half-assigned manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set to true before injection is attempted, so an injection that throws is never retried.
     */
    public boolean injected = false;

    /**
     * Creates the wrapper at most once; later calls keep the first one.
     */
    public final void initContextWrapper() {
        if (contextWrapper== null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContextWrapper, so a null value marks the first attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when attached again to a different activity, because the kept wrapper still points
        // at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // The wrapper is created before injection, so injected code that calls getContext already
        // sees the kept wrapper.
        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Once the manager exists, every call skips the lock and reaches this line directly.
        return componentManager.generatedComponent();
    }

    public void inject() {
        // The flag keeps injection to one run, even though both onAttach overloads call inject.
        if (!injected) {

            injected = true;
            ((ExamListFragmentInjector) generatedComponent()).injectExamListFragment((ExamListFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // With an activity host, this super call already runs the onAttach(Activity) override, so
        // the lines below do nothing more on that path.
        super.onAttach(context);

        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that reaches the fragment's
        // component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default factory is passed to Hilt's fragment factory together with this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach. After that the wrapper is returned, even
        // after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
