package app.navigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;
import java.util.Objects;

import navgraph.Destination;
import navgraph.NavigationController;

import runtime.Intrinsics;

public final class NavigationDestinationListener implements NavigationController.DestinationListener {

    public final WeakReference<NavigationBarView> viewRef;
    public final NavigationController navController;

    @Override
    public void onDestinationChanged(
            NavigationController controller, Destination destination, Bundle arguments
    ) {
        Intrinsics.checkNotNullParameter(destination, "destination");

        NavigationBarView view = this.viewRef.get();
        NavigationController navController = this.navController;
        if (view == null) {
            Objects.requireNonNull(navController);
            navController.destinationListeners.remove(this);
        } else {
            Menu menu = view.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "view.menu");

            int menuSize = menu.size();

            for (int i = 0; i < menuSize; ++i) {
                MenuItem menuitem = menu.getItem(i);
                if (menuitem == null) {
                    IllegalStateException error = new IllegalStateException("getItem(index) must not be null");
                    Intrinsics.sanitizeStackTrace(error, Intrinsics.class.getName());
                    throw error;
                }

                if (NavDestinations.isInHierarchy(destination, menuitem.getItemId())) {
                    menuitem.setChecked(true);
                }
            }

        }
    }

      public NavigationDestinationListener(WeakReference<NavigationBarView> viewRef, NavigationController navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }
}
