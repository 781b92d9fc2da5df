/*
 * Declares one callback that is handed a BookmarkedAudiobooksFragment instance.
 */
package app.audiobook;

public interface FragmentCallback {
    void onFragmentAttached(BookmarkedAudiobooksFragment fragment);
}
