/*
 * Links the audiobook screens to the database, the shared player and WorkManager. Query and insert
 * methods each launch a helper coroutine in viewModelScope that fills one LiveData list. Playback
 * methods build an ExoPlayer into AudioPlaybackController and publish the chapter on
 * chapterEvents, and download methods mark rows queued and append work to one unique chain. filter
 * and the loaded lists together decide where next and previous go, so playNextOrPrevious does
 * nothing until they are filled. Network probes run on the IO dispatcher, and their results are
 * handled on Main.
 */
package org.talvalio.instructor_9th.ui.audiobook

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.audio.AudioRepository
import app.audiobook.AudioServerSettings
import app.audiobook.CreateFullChainWorkerCoroutine
import app.audiobook.DeleteBookmarkCoroutine
import app.audiobook.GetAllAudiosCoroutine
import app.audiobook.GetBookmarksForChapterCoroutine
import app.audiobook.GetDownloadedAudiosCoroutine
import app.audiobook.GetDownloadedTabAudiobooksCoroutine
import app.audiobook.GetOnlineAudiobooksCoroutine
import app.audiobook.InsertAudiosCoroutine
import app.audiobook.InsertBookmarkCoroutine
import org.talvalio.instructor_9th.data.model.AudiobookBookmarksEntity
import org.talvalio.instructor_9th.data.model.AudiobookMedia
import org.talvalio.instructor_9th.data.model.AudiobooksEntity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import java.io.File
import java.io.IOException
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.talvalio.instructor_9th.data.model.AudiobookFilter
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController
import org.talvalio.instructor_9th.data.workers.DownloadAudiobooksWorker
import preferences.NetworkStatus

/**
 * Activity-scoped state of the audiobook screens: the chapter lists read from the database, the
 * chapter being played, bookmarks of that chapter, and the download work.
 */
class AudiobookViewModel(val context: Context, val repository: AudioRepository) : ViewModel() {

    @JvmField val allChapters = MutableLiveData<List<AudiobooksEntity>>()
    @JvmField val onlineAudiobooks = MutableLiveData<List<AudiobooksEntity>>()
    @JvmField val downloadedAudios = MutableLiveData<List<AudiobooksEntity>>()
    @JvmField val downloadedTabChapters = MutableLiveData<List<AudiobooksEntity>>()
    @JvmField val bookmarksForChapter = MutableLiveData<List<AudiobookBookmarksEntity>>()
    // (chapterId, isDownloaded) of the chapter last started; a blank id means none
    @JvmField val chapterEvents = MutableLiveData<Pair<String, Boolean>>()
    @JvmField val editMode = MutableLiveData<Boolean>()
    @JvmField val isConnected = MutableLiveData<Boolean>()

    /**
     * Kept equal to the last value sent on chapterEvents by startPlayback.
     */
    @JvmField var currentChapter = Pair("", false)
    // The list the current chapter was started from; next/previous walk this list
    @JvmField var filter = AudiobookFilter.ALL
    @JvmField var ready = false
    var restoreState = false

    fun setFilter(filter: AudiobookFilter) {
        this.filter = filter
    }

    /**
     * Returns at once; the list appears later on its LiveData when the helper coroutine finishes,
     * and the work is cancelled when the view model is cleared.
     */
    fun getAllAudios() {
        viewModelScope.launch { GetAllAudiosCoroutine(this@AudiobookViewModel).run() }
    }

    fun getOnlineAudiobooks() {
        viewModelScope.launch { GetOnlineAudiobooksCoroutine(this@AudiobookViewModel).run() }
    }

    fun getDownloadedAudios() {
        viewModelScope.launch { GetDownloadedAudiosCoroutine(this@AudiobookViewModel).run() }
    }

    fun getDownloadedAudiobooksForDownloadedTab() {
        viewModelScope.launch { GetDownloadedTabAudiobooksCoroutine(this@AudiobookViewModel).run() }
    }

    fun insertAudios(items: List<AudiobooksEntity>) {
        viewModelScope.launch { InsertAudiosCoroutine(this@AudiobookViewModel, items).run() }
    }

    fun getBookmarksForChapter(chapterId: String) {
        viewModelScope.launch { GetBookmarksForChapterCoroutine(this@AudiobookViewModel, chapterId).run() }
    }

    fun insertBookmark(title: String, position: Int) {
        viewModelScope.launch { InsertBookmarkCoroutine(title, position, this@AudiobookViewModel).run() }
    }

    fun removeBookmark(id: Int) {
        viewModelScope.launch { DeleteBookmarkCoroutine(this@AudiobookViewModel, id).run() }
    }

    fun updateBookmarkStatus(status: Int, chapterId: String) {
        viewModelScope.launch { repository.updateBookmarkStatus(status, chapterId) }
    }

    /** Saves the position of the chapter loaded in the player; null (no player) saves nothing. */
    fun saveProgress(position: Int?) {
        val media = AudioPlaybackController.currentMediaItem.value
        if (position != null && media != null) {
            // The progress is keyed by the chapter loaded in the player, not by currentChapter.
            viewModelScope.launch { repository.updateProgress(position, media.chapterId) }
        }
    }

    /** Deletes the chapter's downloaded file, marks it not downloaded and reports on Main. */
    fun deleteAudio(chapterId: String, filesDir: File, onResult: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The row changes only when a file was actually removed; a missing file reports false
            // and leaves the row as it is.
            val deleted = audioFile(filesDir, chapterId).delete()
            if (deleted) repository.deleteAnAudio(chapterId)
            // onResult runs on Main, so it may touch views.
            withContext(Dispatchers.Main) { onResult(deleted) }
        }
    }

    /** Runs deleteFiles; when it reports success every row is marked not downloaded. */
    fun deleteAllAudios(deleteFiles: () -> Boolean) {
        // deleteFiles runs synchronously on the caller's thread, before any database work starts.
        val deleted = deleteFiles()
        if (deleted) viewModelScope.launch { repository.deleteALlAudios() }
    }

    /** Appends one chapter's download to the download chain, or calls onNoInternet when offline. */
    fun createChainWorkAndAppend(chapterId: String, onNoInternet: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // isOnline makes a blocking socket connection, which is why this runs on the IO
            // dispatcher.
            if (isOnline()) {
                // The single request goes through enqueueWorkChain, so this chapter waits behind
                // any download already in the chain.
                createDownloadWork(chapterId)?.let { enqueueWorkChain(listOf(it)) }
            } else {
                // onNoInternet is launched in a new Main scope outside viewModelScope, so it runs
                // even if the view model is cleared in the meantime.
                CoroutineScope(Dispatchers.Main).launch(block = AudiobookChainContinuation(onNoInternet, null)
                        as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /** Enqueues every not yet downloaded chapter as one chain, unless downloads are running. */
    fun createFullChainWorkerForAllDownload() {
        viewModelScope.launch { CreateFullChainWorkerCoroutine(this@AudiobookViewModel).run() }
    }

    /** The download request of one chapter; the row is marked queued (1). */
    fun createDownloadWork(chapterId: String): OneTimeWorkRequest? {
        // The status write is launched and not awaited; the request is built and returned right
        // away.
        viewModelScope.launch { repository.updateDownloadStatus(1, chapterId) }
        return OneTimeWorkRequest.Builder(DownloadAudiobooksWorker::class.java)
            .setInputData(Data.Builder().putString(DownloadAudiobooksWorker.KEY_CHAPTER_ID, chapterId).build())
            .addTag(DownloadAudiobooksWorker.TAG)
            .build()
    }

    /** Downloads run one after another in a single unique chain; new ones are appended. */
    fun enqueueWorkChain(requests: List<OneTimeWorkRequest>) {
        // For [a, b, c], beginUniqueWork starts with a and the fold adds b and then c, giving a ->
        // b -> c. APPEND_OR_REPLACE appends to an existing chain, or replaces it if earlier work
        // failed or was cancelled. An empty list throws at first().
        requests.drop(1).fold(WorkManager.getInstance(context)
            .beginUniqueWork(DownloadAudiobooksWorker.TAG, ExistingWorkPolicy.APPEND_OR_REPLACE, requests.first())
        ) { chain, request -> chain.then(request) }.enqueue()
    }

    /**
     * Makes the chapter after ("next") or before ("prev") the current one current. A chapter that
     * has to be streamed needs the internet; offline, onNoInternet is called instead.
     */
    fun playNextOrPrevious(direction: String, onNoInternet: () -> Unit) {
        // Returns without effect while the list or the current media item is not loaded.
        val chapters = getChaptersForFilter() ?: return
        val media = AudioPlaybackController.currentMediaItem.value ?: return
        // For a chapter at index 4 of 10, "next" gives 5. A chapter not in the list gives -1, so
        // "next" goes to 0 and "prev" to -2. Any direction other than "next" counts as previous.
        val index = indexOfChapter(media, chapters) + if (direction == "next") 1 else -1
        // Past either end nothing happens; there is no wrap-around.
        if (index < 0 || index > chapters.lastIndex) return
        val chapter = chapters[index]
        val next = AudiobookMedia(chapter.id, false, chapter.isBookmarked, chapter.title, false,
            chapter.numericId, chapter.downloadStatus == 3, chapter.progress)
        viewModelScope.launch(Dispatchers.IO) {
            // A downloaded chapter skips the network probe; only a chapter that must be streamed
            // needs a connection.
            val playNow = next.isDownloaded || isOnline()
            // playNow is handed to PlayNextContinuation on Main, along with onNoInternet for the
            // offline case.
            CoroutineScope(Dispatchers.Main).launch(block = PlayNextContinuation(playNow, next, onNoInternet, null)
                    as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Replaces the player with one for the chapter: its downloaded file, or the stream from the
     * audio server. AudiobookPlayerListener starts playback once the player is ready.
     */
    fun startPlayback(chapterId: String, activity: FragmentActivity, isDownloaded: Boolean) {
        // The previous player is released first, so only one player holds audio at a time.
        AudioPlaybackController.player?.release()
        val player = ExoPlayer.Builder(activity).build()
        val file = audioFile(activity.filesDir, chapterId)
        // isDownloaded alone is not enough: if the file is gone, the chapter is streamed instead.
        if (isDownloaded && file.exists()) {
            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
        } else {
            player.setMediaSource(AudioPlaybackController.createMediaSource(
                Uri.parse(AudioServerSettings.baseUrl(context) + chapterId + ".mp3")))
        }
        player.prepare()
        // The new player is stored before isLoading is set, so observers reacting to isLoading
        // find it.
        AudioPlaybackController.player = player
        AudioPlaybackController.isLoading.value = true
        currentChapter = Pair(chapterId, isDownloaded)
        // setValue delivers to observers at once, so this method must run on the main thread.
        chapterEvents.value = currentChapter
    }

    fun togglePlayback(context: Context) {
        // A null player counts as not playing, so play() is called.
        if (AudioPlaybackController.player?.isPlaying == true) {
            AudioPlaybackController.pause()
        } else {
            AudioPlaybackController.play()
        }
    }

    /** The list the playing chapter belongs to, by the current filter. */
    fun getChaptersForFilter(): List<AudiobooksEntity>? = when (filter) {
        AudiobookFilter.ALL ->
            if (NetworkStatus(context, 0).isAudioPurchased()) allChapters.value else downloadedAudios.value
        AudiobookFilter.DOWNLOADED -> downloadedTabChapters.value
        else -> allChapters.value?.filter { it.isBookmarked == 1 }
    }

    fun indexOfChapter(media: AudiobookMedia, chapters: List<AudiobooksEntity>): Int =
        chapters.indexOfFirst { it.id == media.chapterId }

    private fun isOnline(): Boolean = try {
        // A TCP connection with a 2000 ms timeout decides online status; any IOException,
        // including a timeout, counts as offline, and use closes the socket either way.
        Socket().use { it.connect(AudioServerSettings.probeAddress(context, "8.8.8.8", 53), 2000) }
        true
    } catch (e: IOException) {
        false
    }

    companion object {
        /** Where a chapter's download is stored: filesDir/inst9Audiofiles/<chapterId>.mp3. */
        @JvmStatic
        fun audioFile(filesDir: File, chapterId: String) = File(filesDir, "inst9Audiofiles/$chapterId.mp3")
    }
}
