/*
 * Row taps identify the bookmark by its list position, while removal passes the bookmark's id.
 */
package bookmarks;

/**
 * Taps on a bookmark row of the bookmark sheet (implemented by AudiobookFragment).
 */
public interface BookmarkListener {
    void onBookmarkSelected(int position);

    void onBookmarkRemoved(int id);
}
