package app.exam.mcq;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.assetpacks.v0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import app.hilt.generated.GeneratedComponent;
import viewmodel.HiltViewModelFactory;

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
     * The flag is set before injecting, so the two onAttach overloads never inject twice. The
     * unsynchronized flag assumes calls on one thread.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ExamQuestionsInjector) component()).injectFragment((ExamQuestionsFragment) this);
        }
    }

    /**
     * Built once from the real host context and reused afterwards, including by getContext().
     */
    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(
                    /*base=*/ super.getContext(), /*fragment=*/ this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Fragment checks this flag after onAttach. It must be set here because
        // super.onAttach(Activity) is not called.
        mCalled = true;
        v0_2.g(
                contextWrapper == null
                        || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContextWrapper();
        inject();
    }

    // Lazily creates the component manager (double-checked locking) and returns its component.
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    @Override
    public final Object component() {
        // volatile field plus a second check under the lock, so exactly one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.v();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Use cloned LayoutInflater for injected Fragments
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(
                /*base=*/ layoutInflater, /*fragment=*/ this));
    }

    public ExamQuestionsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ExamQuestionsBaseFragment() {}

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in alongside this fragment.
        return HiltViewModelFactory.createInternal(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public Context getContext() {
        // Returns null only when neither a host context nor a wrapper exists. Otherwise callers
        // always get the wrapper.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // Fragment's onAttach(Context) may already call onAttach(Activity). The repeated calls
        // below then do nothing new.
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }
}
