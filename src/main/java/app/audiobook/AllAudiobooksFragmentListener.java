/*
 * Declares one callback that receives an AllAudiobooksFragment instance.
 */
package app.audiobook;

public interface AllAudiobooksFragmentListener {
    void onAllAudiobooksFragment(AllAudiobooksFragment fragment);
}
