/*
 * Gives a fragment a Hilt component, a Hilt context and Hilt view model support. On attach, the
 * context wrapper is built first and injection follows. generatedComponent creates the component
 * manager lazily under componentLock. getContext and onGetLayoutInflater both hand out the Hilt
 * wrapper instead of the plain host context.
 */
package privovan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanFragment;

/** A base class for fragments that need to inject dependencies via Hilt. */
public abstract class HiltPrivoVanFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  // Used to ensure Hilt injection only occurs once.
  public boolean injected = false;

  public HiltPrivoVanFragment() {
    super();
  }

  public HiltPrivoVanFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Shared by every caller of generatedComponent, so only one component manager is ever built.
   */
  public final Object componentLock = new Object();

  /**
   * The cast requires the subclass to be an PrivoVanFragment. Otherwise this throws
   * ClassCastException.
   */
  public void inject() {
    if (!injected) {
      // Set before injecting, so a second call, such as one from the other onAttach overload,
      // returns at once.
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((PrivoVanFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first check runs without the lock, which keeps the common path lock-free once the
    // manager exists. The second check, inside the lock, stops two threads that both saw null from
    // each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ContextWrapper contextWrapper;

  /**
   * Created once and reused. It wraps whatever context the fragment had when this first ran.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is accepted only when it is to the same activity as the existing wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // When the host is an activity, this super call dispatches to onAttach(Activity), which
    // already builds the wrapper and injects. The two calls below then do nothing.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Null only before the first attach. After that the wrapper is returned even if the fragment's
    // own context is gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the Hilt fragment context, so they can be injected from this
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can supply view models for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
