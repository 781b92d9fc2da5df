/*
 * Runs the audiobook screen: a tabbed chapter pager, a bottom-sheet mini player, a bookmark sheet
 * and an options sheet, all driven by the shared state in AudioPlaybackController and by
 * HazmatMediaPlayerService. onCreateView inflates the bindings. If the controller already holds a
 * player with a loaded item, it also restores the controls, sends the service an action that
 * matches the last playback action, and binds the service. onViewCreated then sets up the sheets,
 * the numbered click helpers, the LiveData observers and a repeating connectivity task. The
 * fragment is its own ServiceConnection, so isServiceBound follows its binding. onDestroyView
 * cancels the timers and sets restoreState so the next view restores.
 */
package org.talvalio.instructor_9th.ui.audiobook

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import app.audiobook.AudiobookBottomSheetCallback
import app.audiobook.AudiobookOptionsClickListener
import app.audiobook.AudiobookObserver
import app.audiobook.AudiobookSeekBarListener
import app.audiobook.AudiobookSheetCallback
import app.audiobook.ButtonBinder
import app.audiobook.HiltAudiobookFragment
import app.audiobook.InternetCheckTask
import app.audiobook.SnackbarDismissListener
import app.billing.BillingViewModel
import ui.bookmarks.BookmarksAdapter
import bookmarks.BookmarkListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import org.talvalio.instructor9.databinding.AudiobookBinding
import org.talvalio.instructor9.databinding.BookmarkSheetBinding
import org.talvalio.instructor9.databinding.MiniPlayerBinding
import java.util.Timer
import preferences.NetworkStatus
import org.talvalio.instructor9.R
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController.PlaybackAction
import org.talvalio.instructor_9th.data.services.audio.HazmatMediaPlayerService
import pager.AudiobookPagerAdapter
import org.talvalio.instructor9.databinding.AudiobookOptionsBinding
import tabconfig.TabStrategies

/**
 * Implements BookmarkListener for the bookmark sheet's rows and ServiceConnection for its own
 * binding to the media service. Every helper listener and observer built here gets this fragment
 * as its first argument.
 */
class AudiobookFragment : HiltAudiobookFragment(), BookmarkListener, ServiceConnection {

    lateinit var binding: AudiobookBinding
    lateinit var bookmarkSheetBinding: BookmarkSheetBinding
    lateinit var audiobookOptionsBottomSheetLayoutBinding: AudiobookOptionsBinding
    lateinit var miniPlayerBinding: MiniPlayerBinding
    /**
     * The three sheet behaviors are assigned in onViewCreated: the bookmark sheet, the options
     * sheet and the music sheet that holds the mini player.
     */
    lateinit var mBottomSheetBehaviorBookmark: BottomSheetBehavior<CoordinatorLayout>
    lateinit var mAudiobookOptionsBottomSheet: BottomSheetBehavior<CoordinatorLayout>
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<CoordinatorLayout>
    /**
     * Set to this fragment in onCreateView and used for both bindService and unbindService.
     */
    lateinit var mConnection: ServiceConnection
    lateinit var pagerAdapter: AudiobookPagerAdapter
    lateinit var bookmarksAdapter: BookmarksAdapter
    lateinit var networkStatus: NetworkStatus
    /**
     * Becomes true only in onServiceConnected. It is cleared on disconnect and in onDestroy.
     */
    var isServiceBound = false
    // The view's timers: the seek bar's (set by AudiobookObserver on each PLAY) and the connectivity check's
    @JvmField var seekBarTimer: Timer? = null
    /**
     * Created and scheduled in onViewCreated and cancelled in onDestroyView, so it must not be
     * read before the view exists.
     */
    lateinit var internetCheckTimer: Timer

    /**
     * Activity-scoped, so restoreState and ready outlive this fragment's view and carry state into
     * the next one.
     */
    val audiobookViewModel: AudiobookViewModel by activityViewModels()
    val billingViewModel: BillingViewModel by activityViewModels()

    /**
     * The expanded set is cloned from the inflated mini player and the collapsed set from
     * R.layout.mini_player_collapse.
     */
    val expandedMiniPlayerSet = ConstraintSet()
    val collapsedMiniPlayerSet = ConstraintSet()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment returns the root itself.
        binding = AudiobookBinding.inflate(layoutInflater, viewGroup, false)

        // View Pager Adapter
        pagerAdapter = AudiobookPagerAdapter(requireActivity())
        bookmarksAdapter = BookmarksAdapter()

        // viewModel get all audiobooks
        audiobookViewModel.getAllAudios()

        // The billing connection is opened only when the stored status says the audio is not
        // purchased.
        networkStatus = NetworkStatus(requireActivity(), 0)
        if (!networkStatus.isAudioPurchased()) billingViewModel.startConnection(
            requireActivity()
        )

        miniPlayerBinding = binding.miniPlayerLayout
        bookmarkSheetBinding = binding.bookmarkSheetLayout
        audiobookOptionsBottomSheetLayoutBinding = binding.audiobookOptionsBottomSheetLayout
        // This must be assigned before bindMediaService below, which passes mConnection.
        mConnection = this

        //Checking if there is a player with a loaded audio, if so then UI in the player is updated to
        // match the state of the service.
        if (AudioPlaybackController.player != null
            && AudioPlaybackController.currentMediaItem.value != null
        ) {
            // The chapter already loaded is shown as it is, not toggled (AudiobookObserver reads ready).
            // The observer skips an item with nonPlaybackChangesMade, so ready is not set for one.
            audiobookViewModel.ready = audiobookViewModel.restoreState &&
                AudioPlaybackController.currentMediaItem.value?.nonPlaybackChangesMade == false

            //Enabling the player controls if they were not set up yet
            if (AudioPlaybackController.isPlaying.value == null) {
                setPlayerControlsEnabled(true)
                // postValue updates later on the main thread. The isPlaying observer added in
                // onViewCreated still receives true, because LiveData delivers the latest value
                // when it attaches.
                AudioPlaybackController.isPlaying.postValue(true)
            }

            //Sending the action matching the current playback state to the service
            if (!isServiceBound) when (AudioPlaybackController.playbackAction.value) {
                PlaybackAction.PAUSE -> Pair(R.drawable.ic_play_button, "AUDIO_PLAY")
                PlaybackAction.STOP -> Pair(R.drawable.ic_play_button, "NONE")
                else -> Pair(R.drawable.ic_pause_button, "AUDIO_PAUSE")
            }.let { pair ->
                sendPlayerAction(
                    drawable = pair.first,
                    action = pair.second
                )
            }

            // Binding completes asynchronously through onServiceConnected, so isServiceBound is
            // still false here.
            bindMediaService()
        } else if (AudioPlaybackController.currentMediaItem.value == null) {
            // With nothing loaded there is no state to restore, so the next check of restoreState
            // fails.
            audiobookViewModel.restoreState = false
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The bookmark sheet starts hidden and cannot be dragged, so only code opens or closes it.
        mBottomSheetBehaviorBookmark = BottomSheetBehavior.from(binding.bookmarkSheet)
        mBottomSheetBehaviorBookmark.state = BottomSheetBehavior.STATE_HIDDEN
        mBottomSheetBehaviorBookmark.isDraggable = false

        mAudiobookOptionsBottomSheet = BottomSheetBehavior.from(binding.audiobookOptionsSheet)
        mAudiobookOptionsBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN

        // Setting adapter to Audiobook page view
        binding.audiobookFragmentPager.adapter = pagerAdapter

        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        //Linking the Audiobook tabs with the page view
        TabLayoutMediator(
            /* tabLayout = */ binding.audiobookTabLayout,
            /* viewPager = */ binding.audiobookFragmentPager,
            /* tabConfigurationStrategy = */ TabStrategies.AUDIOBOOK
        ).run {
            binding.vAudiobookTransparentBg.setOnClickListener(
                AudiobookOptionsClickListener(this@AudiobookFragment, 0)
            )
            // TabLayoutMediator requires the pager adapter before attach, which is why the adapter
            // is set above.
            attach()
        }

        ButtonBinder.bindClickListener(this, 4, binding.ibAudioboookOptions)

        mBottomSheetBehavior = BottomSheetBehavior.from(binding.musicSheet)

        // Cloning happens before any applyTo, so this set captures the layout as it was inflated.
        // Applying the collapsed set first would make both sets the same.
        expandedMiniPlayerSet.clone(miniPlayerBinding.root)
        collapsedMiniPlayerSet.clone(
            /* context = */ requireContext(),
            /* layoutId = */ R.layout.mini_player_collapse
        )

        mBottomSheetBehavior.isFitToContents = true

        // With an item loaded, the collapsed layout is shown and the sheet is expanded and made
        // non-hideable, so the player stays on screen.
        if (AudioPlaybackController.currentMediaItem.value != null) {
            collapsedMiniPlayerSet.applyTo(miniPlayerBinding.root)
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            mBottomSheetBehavior.isHideable = false
        } else {
            // The hideable flag is set before STATE_HIDDEN because a non-hideable behavior does
            // not accept the hidden state.
            mBottomSheetBehavior.isHideable = true
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        val sheetCallback = AudiobookSheetCallback(this)
        // addBottomSheetCallback only skips the add when an equal callback is already registered.
        // Each call builds a new instance.
        mBottomSheetBehavior.addBottomSheetCallback(sheetCallback)

        miniPlayerBinding.tvChapterName.setOnClickListener(AudiobookOptionsClickListener(this, 8))

        miniPlayerBinding.tvChapterNumber.setOnClickListener(AudiobookOptionsClickListener(this, 9))

        //Setting onClick Listeners to the buttons of mini player
        ButtonBinder.bindClickListener(this, 10, miniPlayerBinding.btnPlayPause)

        ButtonBinder.bindClickListener(this, 11, miniPlayerBinding.ibCollapseButton)

        miniPlayerBinding.ibCloseButton.setOnClickListener(AudiobookOptionsClickListener(this, 12))

        ButtonBinder.bindClickListener(this, 13, miniPlayerBinding.ibForward30)

        ButtonBinder.bindClickListener(this, 14, miniPlayerBinding.ibRewind30)

        ButtonBinder.bindClickListener(this, 15, miniPlayerBinding.ibIncrementSpeed)

        ButtonBinder.bindClickListener(this, 16, miniPlayerBinding.ibDecrementSpeed)

        ButtonBinder.bindClickListener(this, 5, miniPlayerBinding.ibBookmarkAudio)

        ButtonBinder.bindClickListener(this, 6, miniPlayerBinding.btnNextTrack)

        ButtonBinder.bindClickListener(this, 7, miniPlayerBinding.btnPrevTrack)

        miniPlayerBinding.seekBar.setOnSeekBarChangeListener(
            AudiobookSeekBarListener(this)
        )

        audiobookOptionsBottomSheetLayoutBinding.tvDeleteAll.setOnClickListener(
            AudiobookOptionsClickListener(this, 2)
        )

        audiobookOptionsBottomSheetLayoutBinding.tvDownloadAll.setOnClickListener(
            AudiobookOptionsClickListener(this, 1)
        )

        ButtonBinder.bindClickListener(this, 3, audiobookOptionsBottomSheetLayoutBinding.ibMinimizeAudioOption)

        val optionsSheetCallback = AudiobookBottomSheetCallback(this)
        mAudiobookOptionsBottomSheet.addBottomSheetCallback(optionsSheetCallback)

        // Every observer is tied to viewLifecycleOwner. They are removed with the view, so a
        // recreated view registers fresh ones without duplicates.
        audiobookViewModel.allChapters.observe(viewLifecycleOwner, AudiobookObserver(this, 0))

        AudioPlaybackController.isPlaying.observe(viewLifecycleOwner, AudiobookObserver(this, 1))

        AudioPlaybackController.currentMediaItem.observe(viewLifecycleOwner, AudiobookObserver(this, 2))

        AudioPlaybackController.playbackAction.observe(viewLifecycleOwner, AudiobookObserver(this, 3))

        AudioPlaybackController.playbackSpeed.observe(viewLifecycleOwner, AudiobookObserver(this, 4))

        AudioPlaybackController.isLoading.observe(viewLifecycleOwner, AudiobookObserver(this, 5))

        // Periodic connectivity check
        internetCheckTimer = Timer(
            /* name = */ "seekBarChange",
            /* isDaemon = */ false
        )
        // The task runs right away and then every 4999 ms at a fixed rate. It runs on the timer's
        // own thread, not the main thread.
        internetCheckTimer.scheduleAtFixedRate(
            InternetCheckTask(this), 0L, 4999L
        )
    }

    /**
     * Returns null when there is no player or reading it throws. Otherwise the Long position is
     * narrowed to Int. onBookmarkSelected uses the null result to skip seeking.
     */
    fun currentPlayerPosition(): Int? {
        var position: Int? = null
        try {
            val player = AudioPlaybackController.player
            if (player != null) {
                position = player.currentPosition.toInt()
            }
        } catch (e: Exception) {
        }
        return position
    }

    /**
     * Returns 0 when there is no player or reading it throws.
     */
    fun playerDuration(): Int {
        try {
            val player = AudioPlaybackController.player
            if (player != null) {
                return player.duration.toInt()
            }
        } catch (e: Exception) {
        }
        return 0
    }

    fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
        snackbar.setBackgroundTint(resources.getColor(R.color.grey_black, null))
        snackbar.setActionTextColor(resources.getColor(R.color.black, activity?.theme))
        // The OK action hands the snackbar to SnackbarDismissListener.
        snackbar.setAction("OK", SnackbarDismissListener(snackbar, 1))
        snackbar.show()
    }

    /**
     * The bookmark position is used both as the player seek target and as the seek bar progress,
     * so both are in the same units. For example, 90000 seeks to 90000L and sets progress to
     * 90000. Nothing happens, and the sheet stays open, if no position can be read, nothing is
     * loaded, or playback is stopped.
     */
    override fun onBookmarkSelected(position: Int) {
        currentPlayerPosition()?.let {
            if (AudioPlaybackController.currentMediaItem.value != null
                && AudioPlaybackController.playbackAction.value != PlaybackAction.STOP
            ) {
                val player = AudioPlaybackController.player
                if (player != null) {
                    player.seekTo(position.toLong())
                }
                miniPlayerBinding.seekBar.progress = position
                mBottomSheetBehaviorBookmark.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The flag is cleared before unbinding. unbindService throws when the service is not
            // bound, and the catch absorbs that, as it does requireActivity failing once the
            // fragment is detached.
            isServiceBound = false
            requireActivity().unbindService(mConnection)
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Makes the next onCreateView take the restore path for an already loaded item.
        audiobookViewModel.restoreState = true
        // The next view starts its own timers.
        internetCheckTimer.cancel()
        // seekBarTimer is null if no PLAY set it, hence the safe call.
        seekBarTimer?.cancel()
    }

    override fun onBookmarkRemoved(id: Int) {
        // The view model does the removal. The sheet is hidden either way.
        audiobookViewModel.removeBookmark(id)
        mBottomSheetBehaviorBookmark.state = BottomSheetBehavior.STATE_HIDDEN
    }

    // Hides the options sheet and its scrim
    fun hideOptionsSheet() {
        mAudiobookOptionsBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        binding.vAudiobookTransparentBg.visibility = View.GONE
    }

    fun bindMediaService() {
        // The guard only sees a binding once onServiceConnected has run.
        if (!isServiceBound) {
            requireActivity().bindService(
                Intent(requireActivity(), HazmatMediaPlayerService::class.java),
                mConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * Only these six controls are toggled. Bookmark, next, previous, collapse and close stay as
     * they are.
     */
    fun setPlayerControlsEnabled(enabled: Boolean) {
        miniPlayerBinding.btnPlayPause.isEnabled = enabled
        miniPlayerBinding.seekBar.isEnabled = enabled
        miniPlayerBinding.ibForward30.isEnabled = enabled
        miniPlayerBinding.ibRewind30.isEnabled = enabled
        miniPlayerBinding.ibIncrementSpeed.isEnabled = enabled
        miniPlayerBinding.ibDecrementSpeed.isEnabled = enabled
    }

    fun performHapticFeedback() {
        // Returns early when detached, because requireActivity would throw.
        // FLAG_IGNORE_GLOBAL_SETTING makes the tap happen even when system haptics are off.
        if (activity == null) return
        val decorView = requireActivity().window.decorView
        decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    // The action is only sent while the service runs: bound here, or started before this view was
    // created (the restore path in onCreateView sends before its bind completes)
    fun sendPlayerAction(drawable: Int, action: String) {
        val bundle = Bundle()
        // The drawable and the action string travel to the service as intent extras under these
        // two keys.
        bundle.putInt("DRAWABLE_KEY_INSTRUCTOR9", drawable)
        bundle.putString("ACTION_KEY_INSTRUCTOR9", action)
        val intent = Intent(requireActivity(), HazmatMediaPlayerService::class.java)
        intent.putExtras(bundle)
        // startService delivers the intent to the running service. Without a binding or a live
        // instance, the action is dropped.
        if (isServiceBound || HazmatMediaPlayerService.instanceCount > 0) {
            requireActivity().startService(intent)
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast throws ClassCastException for any other binder type. The binder itself is not
        // kept.
        service as HazmatMediaPlayerService.LocalBinder
        isServiceBound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // The system calls this when the service's connection is lost, not on unbindService, which
        // is why onDestroy clears the flag itself.
        isServiceBound = false
    }
}
