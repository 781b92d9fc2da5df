/*
 * Single activity that hosts the bottom-navigation screens. onCreate locks or frees the
 * orientation, starts an in-app update check, forces dark mode, binds the layout by hand, and
 * connects the NavController to both the toolbar and the bottom bar. It also observes the billing
 * view model's navigation target. Back presses on the tabs other than home lead to home, and a
 * back press on home closes the activity. The update listener is registered in onCreate and
 * unregistered in onDestroy, so the two must stay paired.
 */
package org.talvalio.instructor_9th;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import app.billing.BillingViewModel;
import app.di.HiltBaseActivity;
import app.navigation.NavigateUpAdapter;
import app.navigation.NavigateUpFallback;
import app.navigation.NavigationDestinationListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import org.talvalio.instructor9.databinding.ActivityMainBinding;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

import org.talvalio.instructor9.R;

public final class MainActivity extends HiltBaseActivity {

    public static final int UPDATE_REQUEST_CODE = 0;

    public static final int INITIAL_VALUE = 0;

    /**
     * Assigned in onCreate; onDestroy reads it, so onCreate must have reached that assignment
     * first.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * The same instance must be passed to unregisterListener as was registered, so it is kept in a
     * field.
     */
    public InstallStateUpdatedListener installStateUpdatedListener;

    public ActivityMainBinding binding;

    /**
     * Null when the nav host fragment can't be found, and onCreate only guards the listener
     * registration against that.
     */
    public NavController navController;

    /**
     * Nothing is created at construction time; the BillingViewModel is resolved from the
     * activity's store on the first getValue.
     */
    public final Lazy<BillingViewModel> viewModel;

    public MainActivity() {
        super();
        final DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // ViewModelLazy calls the store and factory lambdas only when the value is first read.
        // That makes it safe to build here, before the activity has a ViewModelStore.
        this.viewModel = new ViewModelLazy<BillingViewModel>(Reflection.getOrCreateKotlinClass(BillingViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer);
    }

    /**
     * The first call creates the BillingViewModel or fetches it from the store, and later calls
     * return the same cached instance.
     */
    public final BillingViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The NavController pops one level if it can. When it can't, the AppCompat default handles
        // the up press.
        return Navigation.findNavController(this, R.id.nav_host_fragment_activity_main).navigateUp()
                || super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        final NavDestination currentDestination = this.navController.getCurrentDestination();
        // With no current destination the id stays null, each comparison below fails, and control
        // reaches the final else.
        final Integer currentId = currentDestination == null ? null : currentDestination.getId();
        boolean isAssetsListFragment = false;
        boolean isExamReportFragment = false;
        boolean isMoreFragment = false;
        // Worked example: on navigation_exam_prep or navigation_audiobook only this flag is set,
        // so the pop-and-go-home branch runs.
        if ((currentId != null && currentId == R.id.navigation_exam_prep)
                || (currentId != null && currentId == R.id.navigation_audiobook)) {
            isAssetsListFragment = true;
        }
        if ((currentId != null) && (currentId == R.id.navigation_more)) {
            isMoreFragment = true;
        }
        // Treats navigation_identify as a tab that should also lead back to home.
        if (!isAssetsListFragment && !isMoreFragment && currentId != null && (currentId == R.id.navigation_identify)) {
            isExamReportFragment = true;
        }

        if (isAssetsListFragment || isMoreFragment || isExamReportFragment) {
            // the other top-level tabs go back to home
            navController.popBackStack();
            // Popping first removes the current tab, so the navigation to home doesn't leave that
            // tab underneath it on the back stack.
            navController.navigate(R.id.navigation_home, null, null);
        } else if (currentId != null && currentId == R.id.navigation_home) {
            // back from home closes the activity
            getOnBackPressedDispatcher().onBackPressed();
            // finish() guarantees the activity closes even if a registered back callback consumed
            // the event instead.
            finish();
        } else {
            // Every other destination uses the dispatcher, so its registered callbacks decide what
            // back does.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The next activity registers its own listener.
        this.appUpdateManager.unregisterListener(this.installStateUpdatedListener);
        // Unregistering before destruction stops the update manager from keeping a listener that
        // refers to this activity.
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The boolean resource decides the orientation; when it is false, the system chooses
        // freely.
        if (this.getResources().getBoolean(R.bool.portrait_only)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        // The application context keeps the long-lived update manager from holding this activity.
        this.appUpdateManager = AppUpdateManagerFactory.create(this.getApplicationContext());
        this.installStateUpdatedListener = new InstallStateUpdatedListener(this);
        this.appUpdateManager.registerListener(this.installStateUpdatedListener);
        // The update info arrives asynchronously, and its success callback runs on the main
        // thread. The callbacks object is built with 0 here and with 1 for the navigation observer
        // below.
        final Task<AppUpdateInfo> appUpdateInfoTask = this.appUpdateManager.getAppUpdateInfo();
        final MainActivityCallbacks appUpdateListener = new MainActivityCallbacks(this, 0);
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, appUpdateListener);
        this.setTheme(R.style.Theme_Instructor9th);

        final Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above this keeps content inside the system bars. Older versions get
            // the same effect by clearing the layout flags below.
            window.setDecorFitsSystemWindows(true);
        } else {
            // clear the stable, hide-navigation and fullscreen layout flags
            final View decorView = window.getDecorView();
            // The mask clears only those three bits and keeps every other visibility flag already
            // set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
        }
        // Night mode is a process-wide setting, so every activity is forced into the dark theme,
        // not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // No toolbar has been installed as the action bar yet, so this may be null. The same
            // colour is applied again after setSupportActionBar.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#231F20")));
        }

        // inflate the layout and bind its required views
        final View rootView = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Holds the id of the first required view that is missing. For example, if the toolbar is
        // found but the nav host is not, it becomes nav_host_fragment_activity_main and the throw
        // at the end names that id.
        int missingId = R.id.appToolBar;
        final Toolbar appToolBar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.appToolBar);
        if (appToolBar != null) {
            // The root must be a ConstraintLayout; it is passed to the binding both as the root
            // and as the container.
            final ConstraintLayout container = (ConstraintLayout) rootView;
            final FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView,
                    R.id.nav_host_fragment_activity_main);
            if (navHostFragment != null) {
                final BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView,
                        R.id.nav_view);
                if (bottomNavigation != null) {
                    this.binding = new ActivityMainBinding(container, appToolBar, container, navHostFragment, bottomNavigation);
                    this.setContentView(container);
                    final Toolbar toolbar = this.binding.appToolBar;
                    // After this call, getSupportActionBar() returns this toolbar's action bar.
                    this.getDelegate().setSupportActionBar(toolbar);
                    final NavigationBarView navView = this.binding.navView;
                    final Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
                    this.navController = fragment == null ? null : NavHostFragment.findNavController(fragment);

                    // These five tab destinations count as top level, so the action bar shows no
                    // Up arrow on them.
                    final Integer[] topLevelIds = {R.id.navigation_identify, R.id.navigation_home, R.id.navigation_exam_prep,
                            R.id.navigation_audiobook, R.id.navigation_more};
                    // The set is sized for five entries without rehashing, and LinkedHashSet keeps
                    // the insertion order of the array.
                    final Set<Integer> topLevelDestinationIds = new LinkedHashSet<>(MapsKt.mapCapacity(5));
                    int index = 0;
                    while (index < 5) {
                        final Integer id = topLevelIds[index];
                        index++;
                        topLevelDestinationIds.add(id);
                    }
                    // There is no drawer, so the openable layout is null. The fallback listener
                    // runs when navigateUp has nothing left to pop.
                    final AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinationIds)
                            .setOpenableLayout(null)
                            .setFallbackOnNavigateUpListener(new NavigateUpAdapter(NavigateUpFallback.INSTANCE))
                            .build();
                    NavigationUI.setupActionBarWithNavController(this, this.navController, appBarConfiguration);
                    // Selecting a bottom item navigates to it, and the highlighted item follows
                    // the controller.
                    NavigationUI.setupWithNavController(navView, this.navController);
                    if (this.navController != null) {
                        // The listener holds the bar through a WeakReference, so the controller
                        // doesn't keep the view alive.
                        this.navController.addOnDestinationChangedListener(new NavigationDestinationListener(new WeakReference<>(navView), this.navController));
                    }
                    final ColorDrawable drawable = new ColorDrawable(Color.parseColor("#231F20"));
                    final ActionBar supportActionBar = this.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setBackgroundDrawable(drawable);
                    }
                    // The observer is registered with this activity as its lifecycle owner.
                    this.getViewModel().navigationTarget.observe(this, new MainActivityCallbacks(this, 1));
                    // Returning here on success skips the missing-view throw below.
                    return;
                }
                missingId = R.id.nav_view;
            } else {
                missingId = R.id.nav_host_fragment_activity_main;
            }
        }
        // getResourceName returns the full "package:id/name" form, which is appended to the error
        // message.
        final String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
