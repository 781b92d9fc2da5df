/*
 * Builds an AudiobookMedia from the row's book and publishes it as
 * AudioPlaybackController.currentMediaItem, so observers of that value react to the change. The
 * listener, when one is given, is then told the book id.
 */
package ui.listeners;

import android.content.Context;
import android.view.View;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;
import org.talvalio.instructor_9th.data.model.AudiobooksEntity;

import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;

/**
 * A row's play button: makes the row's chapter the current media item (the mini player starts,
 * pauses or resumes it) and tells the screen, which opens the mini player.
 */
public final class AudioPlayClickListener implements View.OnClickListener {
    public final AudiobooksEntity book;
    public final AudioBookListAdapter.AudioBookViewHolder holder;
    public final AudioActionListener listener;
    public final Context context;

    public AudioPlayClickListener(AudiobooksEntity book, AudioBookListAdapter.AudioBookViewHolder holder,
            AudioActionListener listener, Context context) {
        this.book = book;
        this.holder = holder;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // LiveData.setValue must run on the main thread, which holds here because click callbacks
        // run there. The seventh argument is true only when downloadStatus is 3.
        AudioPlaybackController.currentMediaItem.setValue(new AudiobookMedia(book.id, false, book.isBookmarked,
                book.title, false, book.numericId, book.downloadStatus == 3, book.progress));
        // A null listener is allowed: the media item still changes, and only the notification is
        // skipped.
        if (listener != null) {
            listener.onPlayRequested(book.id);
        }
    }
}
