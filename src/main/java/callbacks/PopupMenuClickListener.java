/*
 * Routes the download and delete items of an audiobook row's popup to the listener, tagged with
 * the chapter id fixed when the row built this object.
 */
package callbacks;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import org.talvalio.instructor9.R;

import ui.listeners.AudioActionListener;

/**
 * The download/delete popup of an audiobook row: each item passes the row's chapter id on.
 */
public final class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final AudioActionListener listener;
    public final String chapterId;

    public PopupMenuClickListener(AudioActionListener listener, String chapterId) {
        this.listener = listener;
        this.chapterId = chapterId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A null listener makes every item a no-op, and items other than these two are ignored as
        // well.
        if (listener != null) {
            if (item.getItemId() == R.id.download_audiobook) {
                listener.onDownloadRequested(chapterId);
            } else if (item.getItemId() == R.id.delete_audiobook) {
                listener.onDeleteRequested(chapterId);
            }
        }
        // Always true, so the click counts as handled even when nothing was called.
        return true;
    }
}
