/*
 * Downloads one chapter's MP3 in a WorkManager job and records the outcome in its row's download
 * status. doWork marks the row as downloading and copies the server response into a ".part" file
 * on the IO dispatcher. Only after the copy finishes is the file renamed to its final name, so a
 * half-written file never sits at the path that playback and deletion check. Both outcomes return
 * success.
 */
package org.talvalio.instructor_9th.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.audio.AudioRepository
import app.audiobook.AudioServerSettings
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel

/**
 * Downloads one chapter (input KEY_CHAPTER_ID) from the audio server into
 * filesDir/inst9Audiofiles/<id>.mp3. The row goes 1 (queued, set when the work is made) ->
 * 2 (downloading) -> 3 (downloaded), or back to 0 when the download fails; a failed chapter does
 * not stop the rest of the download chain.
 */
class DownloadAudiobooksWorker(
    appContext: Context,
    params: WorkerParameters,
    private val audioRepository: AudioRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Without a chapter id, no row is marked and the work fails; in a chain, work that depends
        // on failed work does not run.
        val chapterId = inputData.getString(KEY_CHAPTER_ID) ?: return Result.failure()
        audioRepository.updateDownloadStatus(2, chapterId)
        val target = AudiobookViewModel.audioFile(applicationContext.filesDir, chapterId)
        val downloaded = try {
            withContext(Dispatchers.IO) { download(chapterId, target) }
            true
        } catch (e: IOException) {
            println(e)
            false
        }
        // Status 3 is written only after the rename has succeeded; any IOException from the
        // connection, the copy or the rename gives 0.
        audioRepository.updateDownloadStatus(if (downloaded) 3 else 0, chapterId)
        return Result.success()
    }

    private fun download(chapterId: String, target: File) {
        // Creates inst9Audiofiles on the first download; if the directory cannot be made, opening
        // the .part file throws.
        target.parentFile?.mkdirs()
        val part = File(target.path + ".part")
        val connection = URL(AudioServerSettings.baseUrl(applicationContext) + chapterId + ".mp3")
            .openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            // Same header as the stream (AudioPlaybackController.createMediaSource)
            connection.setRequestProperty("x-appdata-key", "YOUR_APP_DATA_KEY")
            // Reading responseCode sends the request; any status other than 200 stops before the
            // .part file is created.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP " + connection.responseCode + " for " + chapterId)
            }
            // use closes both streams even when copyTo throws, so they are closed before
            // disconnect runs in finally.
            connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
        } finally {
            connection.disconnect()
        }
        // If the rename fails, the partial file is removed before the error is thrown.
        if (!part.renameTo(target)) {
            part.delete()
            throw IOException("Could not store " + target)
        }
    }

    companion object {
        const val KEY_CHAPTER_ID = "CHAPTER_ID"
        const val TAG = "DOWNLOAD_AUDIOBOOKS"
    }
}
