/*
 * Inflates a layout whose root must be a ListView and fills it with one row per string of
 * app_languages. Each row is drawn with item_language, which ArrayAdapter requires to be a
 * TextView.
 */
package org.talvalio.instructor_9th.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.talvalio.instructor9.R;

/**
 * Lists the languages the app's texts are written in.
 */
public final class LanguageSettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.language_settings_fragment, container, false);
        list.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.item_language,
                getResources().getStringArray(R.array.app_languages)));
        return list;
    }
}
