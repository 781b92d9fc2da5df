package org.talvalio.instructor_9th.ui.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.more.MoreFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.talvalio.instructor9.R;

/**
 * More tab: the screens no other tab opens, Courses and Settings, one row each.
 */
public final class MoreFragment extends Fragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MoreFragmentInjector) new FragmentComponentManager(this).generatedComponent()).injectMoreFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.more_fragment, container, false);
        root.findViewById(R.id.tvCourses).setOnClickListener(v ->
                NavHostFragment.findNavController(this).navigate(R.id.action_navigation_more_to_coursesFragment));
        root.findViewById(R.id.tvSettings).setOnClickListener(v ->
                NavHostFragment.findNavController(this).navigate(R.id.action_navigation_more_to_settingsFragment));
        return root;
    }
}
