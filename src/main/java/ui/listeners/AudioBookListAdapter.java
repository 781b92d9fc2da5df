/*
 * Binds a list of AudiobooksEntity rows into RecyclerView item views for an audiobook chapter
 * list. onCreateViewHolder inflates the row layout and builds its binding. onBindViewHolder resets
 * each recycled row, then greys it out or shows download and playback controls, based on the
 * adapter-wide editMode, downloadEnabled and showPlayButton flags and on the book's numericId and
 * downloadStatus. The view holder's helpers pick icons from the download status and from
 * AudioPlaybackController's current media item and playback action. Click handling goes to
 * listener objects built on each bind around the shared AudioActionListener.
 */
package ui.listeners;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;
import org.talvalio.instructor_9th.data.model.AudiobooksEntity;

import org.talvalio.instructor9.databinding.ItemAudiobooksListBinding;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor9.R;

public final class AudioBookListAdapter extends RecyclerView.Adapter<AudioBookListAdapter.AudioBookViewHolder> {
   /**
    * Must be set through setContext before any row is bound, because binding resolves every color
    * and drawable through it.
    */
   public Context context;
   /**
    * Starts as an empty list, so getItemCount is 0 until setItems is called.
    */
   public List<AudiobooksEntity> items = CollectionsKt.emptyList();
   public AudioActionListener listener;
   /**
    * Has no setter, so assigning it directly does not rebind rows that are already shown; setItems
    * or setShowPlayButton triggers the refresh.
    */
   public boolean editMode;
   /**
    * Defaults to true. Turning it off greys out every row whose downloadStatus is not 3.
    */
   public boolean downloadEnabled = true;
   /**
    * When true, binding replaces the playback-dependent icon with the plain play icon, green only
    * for downloadStatus 3.
    */
   public boolean showPlayButton;

   @Override
   public void onBindViewHolder(AudioBookViewHolder holder, int position) {
      // Flags are copied into locals once, so one row is bound against a single consistent set of
      // values.
      AudiobooksEntity book = this.items.get(position);
      // Every row is bound.
      {
         Context context = this.context;
         boolean editMode = this.editMode;
         AudioActionListener listener = this.listener;
         boolean downloadEnabled = this.downloadEnabled;
         boolean showPlayButton = this.showPlayButton;

         Log.i("ADAPTER_" + book.id, String.valueOf(book.progress));

         // Views are recycled, so the normal visible state and white text are restored first;
         // otherwise a greyed or hidden look from an earlier row would carry over.
         holder.binding.btnPlayPauseAudio.setVisibility(View.VISIBLE);
         holder.binding.btnAudioBookmark.setVisibility(View.VISIBLE);
         holder.binding.btnAudioOptions.setVisibility(View.VISIBLE);

         holder.binding.tvAudioTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
         holder.binding.tvAudioNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
         // Outside edit mode only chapter 1 keeps full controls. For example, numericId 2 is
         // greyed here and, with downloadEnabled true, skips the download branch below, so it
         // stays greyed.
         if (!editMode) {
            if (book.numericId != 1) {
               holder.showDefaultControls(holder.binding, context, editMode);
            } else {
               holder.binding.btnPlayPauseAudio.setVisibility(View.VISIBLE);
               holder.binding.btnAudioBookmark.setVisibility(View.VISIBLE);
               holder.binding.btnAudioOptions.setVisibility(View.VISIBLE);

               holder.binding.tvAudioTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
               holder.binding.tvAudioNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
         }

         // Status 3 is the downloaded state in updateDownloadState. With downloads off,
         // undownloaded rows are greyed and downloaded rows get their download controls. With
         // downloads on, only chapter 1 or every row in edit mode gets them.
         if (!downloadEnabled && book.downloadStatus != 3) {
            holder.showDefaultControls(holder.binding, context, editMode);
         } else if (!downloadEnabled && book.downloadStatus == 3
                 || downloadEnabled && (book.numericId == 1 || editMode)) {
            holder.updateDownloadState(book, holder.binding, context);
         }

         // Runs after updateDownloadState, so it overrides any pause icon that updatePlayState
         // chose.
         if (showPlayButton) {
            holder.setPlayButtonIcon(R.drawable.ic_play_button, R.drawable.ic_play_button_green, context, book.downloadStatus);
         }

         holder.binding.btnAudioBookmark.setChecked(book.isBookmarked == 1);
         String chapterLabel = "Chapter " + book.numericId;
         holder.binding.tvAudioNumber.setText(chapterLabel);
         TextView durationView = holder.binding.tvAudioDuration;
         String playTime = book.playTime;
         // "H:M:S" is shown as hours and minutes, "M:S" as minutes.
         String located;
         // Examples: "1:05:30" splits into 3 parts with middle "05" (parsed as 5), giving "1h
         // 05m". "2:00:10" gives "2h". "45:12" gives "45m". Text with no colon or with 4 parts
         // gives "00:00". A non-numeric middle part of a 3-part value makes Integer.parseInt throw
         // NumberFormatException.
         if (StringsKt.contains(playTime, ":", false)) {
            if (StringsKt.split(playTime, new String[]{":"}, false, 0).size() == 2) {
               located = StringsKt.split(playTime, new String[]{":"}, false, 0).get(0) + "m";
            } else if (StringsKt.split(playTime, new String[]{":"}, false, 0).size() != 3) {
               located = "00:00";
            } else if (Integer.parseInt(StringsKt.split(playTime, new String[]{":"}, false, 0).get(1)) != 0) {
               located = StringsKt.split(playTime, new String[]{":"}, false, 0).get(0) + "h "
                       + StringsKt.split(playTime, new String[]{":"}, false, 0).get(1) + "m";
            } else {
               located = StringsKt.split(playTime, new String[]{":"}, false, 0).get(0) + "h";
            }
         } else {
            located = "00:00";
         }
         durationView.setText(located);
         holder.binding.tvAudioTitle.setText(book.title);
         // New click listeners are created on every bind so each one captures this row's book and
         // holder. The two ExamItemClickListener constructors take the same arguments in a
         // different order.
         holder.binding.btnPlayPauseAudio.setOnClickListener(new AudioPlayClickListener(book, holder, listener, context));
         holder.binding.btnAudioOptions.setOnClickListener(new ExamItemClickListener(holder, book, listener));
         holder.binding.btnAudioBookmark.setOnClickListener(new ExamItemClickListener(listener, book, holder));
      }
   }


   public static final class AudioBookViewHolder extends RecyclerView.ViewHolder {
      public final ItemAudiobooksListBinding binding;
      public static final int viewType;

      static {
         // Always 0. It is not read anywhere in this adapter.
         viewType = 0;
      }

      public AudioBookViewHolder(ItemAudiobooksListBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }


      /**
       * Greyed-out look: the checkbox is made INVISIBLE so it keeps its layout space, and btnAudioOptions
       * is removed. btnPlayPauseAudio stays visible only in edit mode.
       */
      public final void showDefaultControls(ItemAudiobooksListBinding binding, Context context, boolean editMode) {
         if (editMode) {
            binding.btnPlayPauseAudio.setVisibility(View.VISIBLE);
         } else {
            binding.btnPlayPauseAudio.setVisibility(View.GONE);
         }

         binding.btnAudioBookmark.setVisibility(View.INVISIBLE);
         binding.btnAudioOptions.setVisibility(View.GONE);
         binding.tvAudioTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_black));
         binding.tvAudioNumber.setTextColor(ContextCompat.getColor(context, R.color.grey_black));
      }

      /**
       * Despite the parameter name, callers pass the green icon variant as pauseIcon, so
       * downloadStatus 3 always selects the second (green) icon and any other status selects the
       * first.
       */
      public final void setPlayButtonIcon(int playIcon, int pauseIcon, Context context, int status) {
         if (status == 3) {
            ImageButton button = this.binding.btnPlayPauseAudio;
            button.setImageDrawable(AppCompatResources.getDrawable(context, pauseIcon));
         } else {
            ImageButton button = this.binding.btnPlayPauseAudio;
            button.setImageDrawable(AppCompatResources.getDrawable(context, playIcon));
         }

      }

      public final void updateDownloadState(AudiobooksEntity book, ItemAudiobooksListBinding binding, final Context context) {
         // Status 0 offers a download and status 3 offers a delete, recorded as the options
         // button's tag. Statuses 1 and 2 both end with the progress bar shown and both buttons
         // INVISIBLE, so the row keeps its layout. Any other status changes nothing.
         switch(book.downloadStatus) {
         case 0:
            binding.btnAudioOptions.setTag("download");
            binding.btnAudioOptions.setVisibility(View.VISIBLE);

            binding.circularProgressbar.setVisibility(View.GONE);
            binding.btnPlayPauseAudio.setVisibility(View.VISIBLE);
            this.updatePlayState(book, context);
            break;
         case 1:
            binding.btnAudioOptions.setVisibility(View.INVISIBLE);
            binding.circularProgressbar.setVisibility(View.GONE);
            binding.btnPlayPauseAudio.setVisibility(View.INVISIBLE);
            // Because this follows the GONE a few lines above, status 1 ends with the progress bar
            // visible.
            binding.circularProgressbar.setVisibility(View.VISIBLE);
            break;
         case 2:
            binding.btnAudioOptions.setVisibility(View.INVISIBLE);
            binding.btnPlayPauseAudio.setVisibility(View.INVISIBLE);

            binding.circularProgressbar.setVisibility(View.VISIBLE);
            break;
         case 3:
            // The icon is set before visibility changes, from the same downloadStatus 3 that gives
            // the green variants.
            updatePlayState(book, context);
            binding.btnAudioOptions.setVisibility(View.VISIBLE);
            binding.btnAudioOptions.setTag("Delete");
            binding.circularProgressbar.setVisibility(View.GONE);
            binding.btnPlayPauseAudio.setVisibility(View.VISIBLE);

         }

      }

      public final void updatePlayState(AudiobooksEntity book, Context context) {
         // Reads the controller's current values at bind time only, so a row's icon changes only
         // when that row is bound again.
         AudiobookMedia media = AudioPlaybackController.currentMediaItem.getValue();
         // A null current item matches only a book whose id is also null. The pause icon needs
         // both the same chapter id and a PLAY action.
         if (Objects.equals(media == null ? null : media.chapterId, book.id)
                 && AudioPlaybackController.playbackAction.getValue() == AudioPlaybackController.PlaybackAction.PLAY) {
            setPlayButtonIcon(R.drawable.ic_pause_button, R.drawable.ic_pause_button_green, context, book.downloadStatus);
         } else {
            setPlayButtonIcon(R.drawable.ic_play_button, R.drawable.ic_play_button_green, context, book.downloadStatus);
         }

      }
   }


   public final void setShowPlayButton(boolean showPlayButton) {
      this.showPlayButton = showPlayButton;
      // Rebinds every row, since the flag is read inside onBindViewHolder.
      this.notifyDataSetChanged();
   }

   public final void setItems(List<AudiobooksEntity> items) {
      // Replaces the list reference and rebinds everything, with no per-item change notifications.
      this.items = items;
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Does not trigger a rebind; rows bound earlier keep their resolved colors until they are bound
    * again.
    */
   public final void setContext(Context context) {
      this.context = context;
   }

   /**
    * Only rows bound after this call get the new listener, because listeners are captured per
    * bind.
    */
   public final void setListener(AudioActionListener listener) {
      this.listener = listener;
   }

   @Override
   public AudioBookListAdapter.AudioBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audiobooks_list, parent, false);
      // missingId always holds the id currently being looked up, so when a lookup returns null the
      // exception names the first missing view. For example, a layout without btnAudioOptions
      // reports that id.
      int missingId = R.id.btnAudioBookmark;
      CheckBox bookmarkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.btnAudioBookmark);
      if (bookmarkBox != null) {
         missingId = R.id.btnAudioOptions;
         ImageButton optionsButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnAudioOptions);
         if (optionsButton != null) {
            missingId = R.id.btnPlayPauseAudio;
            ImageButton playPauseButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnPlayPauseAudio);
            if (playPauseButton != null) {
               missingId = R.id.circularProgressbar;
               ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.circularProgressbar);
               if (progressBar != null) {
                  missingId = R.id.tvAudioDuration;
                  TextView durationView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAudioDuration);
                  if (durationView != null) {
                     missingId = R.id.tvAudioNumber;
                     TextView numberView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAudioNumber);
                     if (numberView != null) {
                        missingId = R.id.tvAudioTitle;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAudioTitle);
                        if (titleView != null) {
                           // The root is cast to ConstraintLayout, so the row layout's root must
                           // be one.
                           ItemAudiobooksListBinding binding = new ItemAudiobooksListBinding((ConstraintLayout) view, bookmarkBox, optionsButton, playPauseButton,
                                   progressBar, durationView, numberView, titleView);
                           return new AudioBookListAdapter.AudioBookViewHolder(binding);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required child view is missing; getResourceName turns the id into a
      // readable resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);

      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
