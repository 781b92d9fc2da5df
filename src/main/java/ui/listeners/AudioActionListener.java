/*
 * Receives row actions from the audiobook list, each keyed by the chapter's string id.
 */
package ui.listeners;

public interface AudioActionListener {
   void onBookmarkStatusChanged(int status, String id);
   void onPlayRequested(String id);

   void onDownloadRequested(String id);

   void onDeleteRequested(String id);
}
