/*
 * Inflates settings_fragment and gives the tvLanguage row a FragmentClickListener built from this
 * fragment, which handles the tap. No other view gets a listener here.
 */
package org.talvalio.instructor_9th.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.audiobook.FragmentClickListener;

import org.talvalio.instructor9.R;

/**
 * Settings screen. Its one entry opens the language screen.
 */
public final class SettingsFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.settings_fragment, container, false);
        root.findViewById(R.id.tvLanguage).setOnClickListener(new FragmentClickListener(this));
        return root;
    }
}
