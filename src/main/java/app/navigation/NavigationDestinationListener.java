/*
 * Keeps a navigation bar's checked item in step with a NavController. On every destination change
 * it checks each menu item whose id matches the new destination or one of its parent graphs. The
 * bar is held weakly, so the listener never keeps a discarded view alive, and it removes itself
 * from the controller the first time it finds the view gone.
 */
package app.navigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;
import java.util.Objects;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationDestinationListener implements NavController.OnDestinationChangedListener {

    public final WeakReference<NavigationBarView> viewRef;
    public final NavController navController;

    @Override
    public void onDestinationChanged(
            NavController controller, NavDestination destination, Bundle arguments
    ) {
        Intrinsics.checkNotNullParameter(destination, "destination");

        NavigationBarView view = this.viewRef.get();
        NavController navController = this.navController;
        // Once the view has been collected, unregistering here stops all further callbacks, and
        // the menu is not touched.
        if (view == null) {
            Objects.requireNonNull(navController);
            navController.removeOnDestinationChangedListener(this);
        } else {
            Menu menu = view.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "view.menu");

            int menuSize = menu.size();

            for (int i = 0; i < menuSize; ++i) {
                MenuItem menuItem = menu.getItem(i);
                if (menuItem == null) {
                    throw new IllegalStateException("getItem(index) must not be null");
                }

                // This loop never unchecks items that do not match.
                if (NavDestinations.isInHierarchy(destination, menuItem.getItemId())) {
                    menuItem.setChecked(true);
                }
            }

        }
    }

      public NavigationDestinationListener(WeakReference<NavigationBarView> viewRef, NavController navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }
}
