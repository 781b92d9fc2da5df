package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.talvalio.instructor9.R;

/**
 * View binding of layout/item_audiobooks_list.xml (one audiobook chapter row), written in the style of a generated one.
 */
public final class ItemAudiobooksListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CheckBox btnAudioBookmark;
    public final ImageButton btnAudioOptions;
    public final ImageButton btnPlayPauseAudio;
    public final ProgressBar circularProgressbar;
    public final TextView tvAudioDuration;
    public final TextView tvAudioNumber;
    public final TextView tvAudioTitle;

    public ItemAudiobooksListBinding(ConstraintLayout rootView, CheckBox btnAudioBookmark, ImageButton btnAudioOptions, ImageButton btnPlayPauseAudio, ProgressBar circularProgressbar, TextView tvAudioDuration, TextView tvAudioNumber, TextView tvAudioTitle) {
        this.rootView = rootView;
        this.btnAudioBookmark = btnAudioBookmark;
        this.btnAudioOptions = btnAudioOptions;
        this.btnPlayPauseAudio = btnPlayPauseAudio;
        this.circularProgressbar = circularProgressbar;
        this.tvAudioDuration = tvAudioDuration;
        this.tvAudioNumber = tvAudioNumber;
        this.tvAudioTitle = tvAudioTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAudiobooksListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_audiobooks_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAudiobooksListBinding bind(View rootView) {
        int id = 0;
        CheckBox btnAudioBookmark = ViewBindings.findChildViewById(rootView, id = R.id.btnAudioBookmark);
        if (btnAudioBookmark == null) {
            throw missing(rootView, id);
        }
        ImageButton btnAudioOptions = ViewBindings.findChildViewById(rootView, id = R.id.btnAudioOptions);
        if (btnAudioOptions == null) {
            throw missing(rootView, id);
        }
        ImageButton btnPlayPauseAudio = ViewBindings.findChildViewById(rootView, id = R.id.btnPlayPauseAudio);
        if (btnPlayPauseAudio == null) {
            throw missing(rootView, id);
        }
        ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id = R.id.circularProgressbar);
        if (circularProgressbar == null) {
            throw missing(rootView, id);
        }
        TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id = R.id.tvAudioDuration);
        if (tvAudioDuration == null) {
            throw missing(rootView, id);
        }
        TextView tvAudioNumber = ViewBindings.findChildViewById(rootView, id = R.id.tvAudioNumber);
        if (tvAudioNumber == null) {
            throw missing(rootView, id);
        }
        TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id = R.id.tvAudioTitle);
        if (tvAudioTitle == null) {
            throw missing(rootView, id);
        }
        return new ItemAudiobooksListBinding((ConstraintLayout) rootView, btnAudioBookmark, btnAudioOptions, btnPlayPauseAudio, circularProgressbar, tvAudioDuration, tvAudioNumber, tvAudioTitle);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
