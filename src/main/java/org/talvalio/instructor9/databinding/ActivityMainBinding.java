/*
 * Holds the views of the main activity layout: a toolbar, an inner container, the navigation host
 * and the bottom navigation bar, all inside a root ConstraintLayout. It does no lookup and no null
 * check; the caller passes every view in, and getRoot returns the root.
 */
package org.talvalio.instructor9.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of layout activity_main. MainActivity finds the views and builds it.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Public here, unlike the private roots of most other bindings, so callers can reach it
     * directly as well as through getRoot.
     */
    public final ConstraintLayout rootView;
    public final Toolbar appToolBar;
    public final ConstraintLayout container;
    public final FragmentContainerView navHostFragmentActivityMain;
    public final BottomNavigationView navView;

    public ActivityMainBinding(ConstraintLayout rootView, Toolbar appToolBar, ConstraintLayout container,
            FragmentContainerView navHostFragmentActivityMain, BottomNavigationView navView) {
        this.rootView = rootView;
        this.appToolBar = appToolBar;
        this.container = container;
        this.navHostFragmentActivityMain = navHostFragmentActivityMain;
        this.navView = navView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
