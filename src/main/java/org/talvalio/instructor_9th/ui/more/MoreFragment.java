/*
 * Inflates more_fragment and gives both rows a FragmentClickListener built from this fragment.
 * Injection runs in onAttach through this fragment's Hilt component, before any view exists.
 */
package org.talvalio.instructor_9th.ui.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import app.audiobook.FragmentClickListener;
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
        // Both listeners are built the same way, so only the clicked view tells Courses from
        // Settings.
        root.findViewById(R.id.tvCourses).setOnClickListener(new FragmentClickListener(this));
        root.findViewById(R.id.tvSettings).setOnClickListener(new FragmentClickListener(this));
        return root;
    }
}
