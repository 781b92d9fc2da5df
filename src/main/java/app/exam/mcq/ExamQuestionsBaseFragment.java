/*
 * Hilt support beneath the exam questions fragment. Each onAttach overload first creates the
 * component-aware context wrapper and then calls inject, which resolves the component through a
 * FragmentComponentManager created on first use. getContext, the layout inflater and the default
 * ViewModel factory are all routed through Hilt. inject casts this to ExamQuestionsFragment, so
 * any other subclass fails with ClassCastException.
 */
package app.exam.mcq;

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

import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsFragment;

/**
 * Hilt base class of {@link ExamQuestionsFragment}: wraps the fragment's context for injection and
 * injects the fragment once when it is attached.
 */
public abstract class ExamQuestionsBaseFragment extends Fragment implements GeneratedComponent {
    // ContextWrapper for injected Fragments.
    public ContextWrapper contextWrapper;

    // Boolean to track whether the fragment has been injected yet (to prevent multiple injections).
    public boolean injected = false;

    /**
     * The flag is set before the injector runs. Since both onAttach overloads call this method,
     * the second call becomes a no-op instead of injecting twice.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ExamQuestionsInjector) component()).injectFragment((ExamQuestionsFragment) this);
        }
    }

    /**
     * Created once from the fragment's real context; later calls keep the first wrapper, and
     * getContext returns that wrapper.
     */
    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    /*base=*/ super.getContext(), /*fragment=*/ this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the fragment is re-attached to a different activity, the existing wrapper would still
        // point at the old activity; checkState throws IllegalStateException in that case.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContextWrapper();
        inject();
    }

    // Lazily creates the component manager (double-checked locking) and returns its component.
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    @Override
    public final Object component() {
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Use cloned LayoutInflater for injected Fragments
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
                /*base=*/ layoutInflater, /*fragment=*/ this));
    }

    public ExamQuestionsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ExamQuestionsBaseFragment() {}

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt ViewModels are built with their injected dependencies,
        // while other ViewModels fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public Context getContext() {
        // Returns null only while the fragment is detached and before any wrapper exists. Once a
        // wrapper has been created, it is returned even if the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // Same wrapper-then-inject sequence as the Activity overload, but without the re-attach
        // check.
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }
}
