/*
 * Handles clicks on bookmark rows and on the add-bookmark button of the audiobook screen, choosing
 * the path by action. Rows built with a listener and a bookmark either remove that bookmark or
 * seek to its position through BookmarkListener. The add path reads the title from the sheet's
 * input and compares the shared position's formatted time with the chapter's existing bookmarks.
 * It inserts only when no bookmark matches, then hides the sheet and the keyboard.
 */
package ui.bookmarks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import org.talvalio.instructor_9th.data.model.AudiobookBookmarksEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import formatting.TimeFormatter
import bookmarks.BookmarkListener
import kotlin.jvm.internal.Ref
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment

class BookmarkClickListener : View.OnClickListener {

    private var listener: BookmarkListener? = null
    private var owner: AudiobookFragment? = null
    private var item: AudiobookBookmarksEntity? = null
    private var positionRef: Ref.IntRef? = null
    var action: Int = DEFAULT_CLICK_ACTION

    constructor(listener:BookmarkListener,item: AudiobookBookmarksEntity,action:Int){
        this.listener = listener
        this.item = item
        this.action = action
    }
    /**
     * positionRef is read at click time, so the bookmark takes whatever position the shared ref
     * holds then, not the one it held at construction.
     */
    constructor(owner:AudiobookFragment,positionRef: Ref.IntRef){
        this.owner = owner
        this.positionRef = positionRef
        this.action = ADD_BOOKMARK_CLICK_ACTION
    }
    override fun onClick(v: View) {
        // Any action other than 0 or 1 takes the add path, which needs owner and positionRef from the
        // second constructor.
        when (action) {
            DEFAULT_CLICK_ACTION -> {
                listener!!.onBookmarkRemoved(item!!.id)
            }
            CHANGE_TIME_CLICK_ACTION -> listener!!.onBookmarkSelected(item!!.position)
            else -> {
                val bookmarkSheetBinding = owner!!.bookmarkSheetBinding
                val et: EditText = bookmarkSheetBinding.input
                val bookmark = et.text.toString()
                if (bookmark.isBlank()) {
                    owner!!.showSnackbar("Please enter a title for bookmark" )
                } else {
                    var exists = false
                    // Duplicates are matched by formatted time, so two positions that format to
                    // the same string count as the same point even if their raw values differ.
                    val bookmarkPosition: String = TimeFormatter.format(this.positionRef!!.element)
                    // The chapter's bookmarks must already be loaded; a null value throws here.
                    for (i in owner!!.audiobookViewModel.bookmarksForChapter.value!!) {
                        val bookmarkObj = i
                        val curBookmarkPosition: String = TimeFormatter.format(bookmarkObj.position)
                        if (curBookmarkPosition == bookmarkPosition) {
                            exists = true
                            owner!!.showSnackbar("A bookmark for this point is already available." )
                            break
                        }
                    }
                    if(!exists) {
                        val model = owner!!.audiobookViewModel
                        val position = this.positionRef!!.element
                        // When there is no player, nothing is inserted, yet the sheet and keyboard
                        // below are still hidden.
                        if (AudioPlaybackController.player != null) {
                            // Launches the insert in the view model's scope with default context and start
                            model.insertBookmark(bookmark, position)
                        }
                        val bottomSheetBehavior = owner!!.mBottomSheetBehaviorBookmark
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        val imm = owner!!.requireActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0);
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Because these are vars and action is compared with them at click time, changing any
         * value changes dispatch for every listener.
         */
        var DEFAULT_CLICK_ACTION: Int = 0
        var CHANGE_TIME_CLICK_ACTION: Int = 1
        var ADD_BOOKMARK_CLICK_ACTION: Int = 2

    }
}
