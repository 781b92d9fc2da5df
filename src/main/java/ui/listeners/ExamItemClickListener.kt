/*
 * Serves three kinds of click, chosen by constructor: the audiobook row's menu button, the
 * audiobook bookmark toggle and an exam list item. The menu button opens a popup whose menu
 * depends on the button's tag and routes picks to PopupMenuClickListener. The toggle flips the
 * bookmark flag through the listener, plays a bounce and posts a delayed holder action. The exam
 * item first switches the owning fragment into selection mode, then flips its checkbox and saves
 * the new state through the view model.
 */
package ui.listeners

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.MenuInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageButton
import androidx.appcompat.widget.PopupMenu
import org.talvalio.instructor_9th.data.model.AudiobooksEntity
import org.talvalio.instructor_9th.data.model.PrivoVanEntity
import callbacks.DelayedRunnable
import callbacks.PopupMenuClickListener
import org.talvalio.instructor9.databinding.ItemExamPrepListBinding
import org.talvalio.instructor9.R
import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListFragment

class ExamItemClickListener : View.OnClickListener {
    // 0: audiobook menu button, 1: audiobook bookmark toggle, 2: exam list item
    private val mode: Int
    /**
     * Each constructor sets only its own mode's fields and the rest stay null, so onClick must
     * read only the fields of the current mode.
     */
    private var listener: AudioActionListener? = null
    private var item: AudiobooksEntity? = null
    private var holder: AudioBookListAdapter.AudioBookViewHolder? = null
    private var owner: ExamListFragment? = null
    private var binding: ItemExamPrepListBinding? = null
    private var privoVanEntity: PrivoVanEntity? = null


    constructor(holder: AudioBookListAdapter.AudioBookViewHolder, item: AudiobooksEntity, listener: AudioActionListener?) {
        this.mode = 0
        this.holder = holder
        this.item = item
        this.listener = listener
    }

    constructor(listener: AudioActionListener?, item: AudiobooksEntity, holder: AudioBookListAdapter.AudioBookViewHolder) {
        this.mode = 1
        this.listener = listener
        this.item = item
        this.holder = holder
    }

    constructor(owner: ExamListFragment,binding: ItemExamPrepListBinding,privoVanEntity:PrivoVanEntity) {
        this.mode = 2
        this.owner = owner
        this.binding = binding
        this.privoVanEntity = privoVanEntity
    }

    override fun onClick(v: View?) {

        if (mode == 0) {
            val id = item!!.id
            val imageButton = v as ImageButton
            val tag = imageButton.tag as String
            val context = imageButton.context
            val popupMenu = PopupMenu(context, imageButton)
            val inflater: MenuInflater
            // Any tag other than "download" gets the delete menu; the tag must be a String or the
            // cast throws.
            if (tag == "download") {
                inflater = popupMenu.menuInflater
                inflater.inflate(R.menu.audiobook_download_menu, popupMenu.menu)
            } else {
                inflater = popupMenu.menuInflater
                inflater.inflate(R.menu.audiobook_delete_menu, popupMenu.menu)
            }

            // Handle PopupMenu item clicks
            popupMenu.setOnMenuItemClickListener(PopupMenuClickListener(this.listener, id))

            popupMenu.show()
        } else if (mode == 1) {
            // abs(x - 1) flips 0 and 1: 0 gives 1 and 1 gives 0, while a value of 2 would give 1.
            val updatedBookmarkedStatus = Math.abs(item!!.isBookmarked - 1)
            listener?.onBookmarkStatusChanged(updatedBookmarkedStatus, item!!.id)

            try {
                val animation =
                    AnimationUtils.loadAnimation((holder!!.binding.btnAudioBookmark as CheckBox).context, R.anim.bounce)
                (holder!!.binding.btnAudioBookmark as CheckBox).animation = animation
                (holder!!.binding.btnAudioBookmark as CheckBox).startAnimation(animation)
            } catch (e: Resources.NotFoundException) {
                // Ignore a missing animation resource
            }

            val holderAction = DelayedHolderAction(holder!!)
            val handler = Handler(Looper.getMainLooper())
            val delayedRunnable = DelayedRunnable(holderAction)
            // The holder action runs 150 ms later on the main thread, after the bounce has
            // started.
            handler.postDelayed(delayedRunnable, 150)
        } else {

            if (!owner!!.inSelectionMode) {
                val examListAdapter = owner!!.examListAdapter
                examListAdapter.showCheckboxes = true
                examListAdapter.notifyDataSetChanged()
                owner!!.binding.freeChapterLayout.cbCheck.visibility = View.VISIBLE
                owner!!.inSelectionMode = true
                // Switching the flag off and back on forces a change, so the menu is rebuilt for
                // selection mode.
                owner!!.setHasOptionsMenu(false)
                owner!!.setHasOptionsMenu(true)
            }
            val checkBox = binding!!.checkBox as CheckBox
            checkBox.isChecked = !checkBox.isChecked
            // The flag is read back from the checkbox after the flip, so a box that was unchecked
            // becomes checked and sends 1.
            val flag=if((binding!!.checkBox as CheckBox).isChecked){
                1
            }else{
                0
            }
            owner!!.examViewModel.updateCheckStatus(flag, privoVanEntity!!.id)
        }
    }
}
