/*
 * Handles the system back press on the identify quiz. It navigates up through the navigation
 * controller that owns the fragment, so control returns to the previous destination on the back
 * stack.
 */
package identifybase;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Back on the identify quiz leaves the quiz for the screen it was opened from.
 */
public final class QuizBackPressedCallback extends OnBackPressedCallback {
    public final Fragment fragment;

    public QuizBackPressedCallback(Fragment fragment) {
        // Passing true enables the callback as soon as it is built, so it catches back presses
        // once registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
