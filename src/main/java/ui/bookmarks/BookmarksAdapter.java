/*
 * Draws one row per entry in the bookmarks list and attaches two BookmarkClickListener instances
 * to each row. Each listener gets owner and the row's bookmark, and the action constant tells the
 * two apart. Assigning a new list to bookmarks does not redraw any rows by itself. owner is read
 * at bind time, so a row bound before owner is set keeps the value owner had then.
 */
package ui.bookmarks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import org.talvalio.instructor_9th.data.model.AudiobookBookmarksEntity;
import org.talvalio.instructor9.databinding.ItemBookmarkBinding;
import formatting.TimeFormatter;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

/**
 * The bookmark sheet's list: one row per bookmark of the playing chapter, its name and time; a
 * tap on the row seeks there, the delete button removes it.
 */
public final class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.BookmarkViewHolder> {
    public AudiobookFragment owner;
    /**
     * Starts empty, so getItemCount is 0 before any bookmarks arrive.
     */
    public List<AudiobookBookmarksEntity> bookmarks = Collections.emptyList();

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookmarkViewHolder(ItemBookmarkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        AudiobookBookmarksEntity bookmark = bookmarks.get(position);
        holder.binding.tvBookmarkName.setText(bookmark.bookmarkName);
        holder.binding.tvBookmarkTime.setText(TimeFormatter.format(bookmark.position));
        // The listeners are replaced on every bind, so a recycled row always acts on the bookmark
        // it now shows.
        holder.binding.getRoot().setOnClickListener(
                new BookmarkClickListener(owner, bookmark, BookmarkClickListener.Companion.getCHANGE_TIME_CLICK_ACTION()));
        holder.binding.ibDeleteBookmark.setOnClickListener(
                new BookmarkClickListener(owner, bookmark, BookmarkClickListener.Companion.getDEFAULT_CLICK_ACTION()));
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final ItemBookmarkBinding binding;

        public BookmarkViewHolder(ItemBookmarkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
