/*
 * Single-method callback handing a DownloadedAudiobooksFragment to its implementer.
 */
package app.audiobook;

public interface OnResultListener {
    void onResult(DownloadedAudiobooksFragment anyAudiobookFragment);
}
