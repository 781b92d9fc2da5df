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

import app.audiobook2.AudiobookMedia;
import app.audiobook2.AudiobooksEntity;

import com.google.android.material.datepicker.b_2;
import com.google.android.play.core.appupdate.t_2;

import java.util.List;
import java.util.Objects;

import app.text.search.i_2;

import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor9.R;

import x5.f5_2;

import z9.l_2;

/**
 * Lists audiobook chapters. setContext must be called before rows are bound, since binding
 * resolves colors through that context.
 */
public final class AudioBookListAdapter extends RecyclerView.Adapter<AudioBookListAdapter.AudioBookViewHolder> {
   public Context context;
   public List<AudiobooksEntity> items = l_2.o;
   public AudioActionListener listener;
   public boolean editMode;
   public boolean downloadEnabled = true;
   public boolean showPlayButton;

   @Override
   public void onBindViewHolder(AudioBookViewHolder holder, int position) {
      AudiobooksEntity book = this.items.get(position);
      // Position 18 is left unbound.
      if (position != 18) {
         Context context = this.context;
         boolean editMode = this.editMode;
         AudioActionListener listener = this.listener;
         boolean downloadEnabled = this.downloadEnabled;
         boolean showPlayButton = this.showPlayButton;

         Log.i("ADAPTER_" + book.id, String.valueOf(book.progress));

         ((ImageButton) holder.binding.d).setVisibility(View.VISIBLE);
         ((CheckBox) holder.binding.b).setVisibility(View.VISIBLE);
         ((ImageButton) holder.binding.c).setVisibility(View.VISIBLE);

         ((TextView) holder.binding.h).setTextColor(b0.a_2.c_2.a(context, R.color.white));
         ((TextView) holder.binding.g).setTextColor(b0.a_2.c_2.a(context, R.color.white));
         // Outside edit mode only chapter 1 keeps full controls and white text; every other
         // chapter starts greyed out.
         if (!editMode) {
            if (book.numericId != 1) {
               holder.showDefaultControls(holder.binding, context, editMode);
            } else {
               ((ImageButton) holder.binding.d).setVisibility(View.VISIBLE);
               ((CheckBox) holder.binding.b).setVisibility(View.VISIBLE);
               ((ImageButton) holder.binding.c).setVisibility(View.VISIBLE);

               ((TextView) holder.binding.h).setTextColor(b0.a_2.c_2.a(context, R.color.white));
               ((TextView) holder.binding.g).setTextColor(b0.a_2.c_2.a(context, R.color.white));
            }
         }

         // With downloads disabled, rows not in status 3 are greyed out. Status 3 rows get
         // per-status controls, as do chapter 1 or any row in edit mode when downloads are
         // enabled. All other rows keep what the block above set.
         if (!downloadEnabled && book.downloadStatus != 3) {
            holder.showDefaultControls(holder.binding, context, editMode);
         } else if (!downloadEnabled && book.downloadStatus == 3
                 || downloadEnabled && (book.numericId == 1 || editMode)) {
            holder.updateDownloadState(book, holder.binding, context);
         }

         // This runs after the download state, so it overrides any icon updatePlayState chose for
         // the row.
         if (showPlayButton) {
            holder.setPlayButtonIcon(R.drawable.ic_play_button, R.drawable.ic_play_button_green, context, book.downloadStatus);
         }

         ((CheckBox) holder.binding.b).setChecked(book.isBookmarked == 1);
         String chapterLabel = "Chapter " + book.numericId;
         ((TextView) holder.binding.g).setText(chapterLabel);
         TextView durationView = (TextView) holder.binding.f;
         String playTime = book.playTime;
         // "H:M:S" is shown as hours and minutes, "M:S" as minutes.
         String located;
         // Worked examples: "1:05:30" shows "1h 05m", "1:00:30" shows "1h", and "45:10" shows
         // "45m". Minutes are printed as given, so leading zeros are kept.
         if (i_2.u(playTime, ":", false, 2)) {
            if (i_2.F(playTime, new String[]{":"}, false, 0, 6).size() == 2) {
               located = (String) i_2.F(playTime, new String[]{":"}, false, 0, 6).get(0) + "m";
            } else if (i_2.F(playTime, new String[]{":"}, false, 0, 6).size() != 3) {
               // Any other field count shows the "00:00" placeholder.
               located = "00:00";
            } else if (Integer.parseInt((String) i_2.F(playTime, new String[]{":"}, false, 0, 6).get(1)) != 0) {
               located = (String) i_2.F(playTime, new String[]{":"}, false, 0, 6).get(0) + "h "
                       + (String) i_2.F(playTime, new String[]{":"}, false, 0, 6).get(1) + "m";
            } else {
               located = (String) i_2.F(playTime, new String[]{":"}, false, 0, 6).get(0) + "h";
            }
         } else {
            located = "00:00";
         }
         durationView.setText(located);
         ((TextView) holder.binding.h).setText(book.title);
         ((ImageButton) holder.binding.d).setOnClickListener(new AudioOptionsListener(book, holder, listener, context));
         ((ImageButton) holder.binding.c).setOnClickListener(new ExamItemClickListener(holder, book, listener));
         ((CheckBox) holder.binding.b).setOnClickListener(new ExamItemClickListener(listener, book, holder));
      }
   }


   /**
    * Holds one row's binding. The binding's root must be a ConstraintLayout.
    */
   public static final class AudioBookViewHolder extends RecyclerView.ViewHolder {
      public final b_2 binding;
      public static final int viewType;

      static {
         viewType = 0;
      }

      public AudioBookViewHolder(b_2 binding, f5_2 data) {
         super((ConstraintLayout) binding.a);
         this.binding = binding;
      }


      /**
       * Greyed-out look: the checkbox is made INVISIBLE so it keeps its layout space, and button c
       * is removed. Button d stays visible only in edit mode.
       */
      public final void showDefaultControls(b_2 binding, Context context, boolean editMode) {
         if (editMode) {
            ((ImageButton) binding.d).setVisibility(View.VISIBLE);
         } else {
            ((ImageButton) binding.d).setVisibility(View.GONE);
         }

         ((CheckBox) binding.b).setVisibility(View.INVISIBLE);
         ((ImageButton) binding.c).setVisibility(View.GONE);
         ((TextView) binding.h).setTextColor(b0.a_2.c_2.a(context, R.color.grey_black));
         ((TextView) binding.g).setTextColor(b0.a_2.c_2.a(context, R.color.grey_black));
      }

      /**
       * The second drawable is used only for status 3. Callers pass an icon and its green variant,
       * so status 3 rows show green.
       */
      public final void setPlayButtonIcon(int playIcon, int pauseIcon, Context context, int status) {
         if (status == 3) {
            ImageButton button = (ImageButton) this.binding.d;
            button.setImageDrawable(b0.a_2.b_2.b(context, pauseIcon));
         } else {
            ImageButton button = (ImageButton) this.binding.d;
            button.setImageDrawable(b0.a_2.b_2.b(context, playIcon));
         }

      }

      /**
       * Handles statuses 0 to 3; any other value leaves the views as they were. Statuses 1 and 2
       * show only the progress bar in place of both buttons.
       */
      public final void updateDownloadState(AudiobooksEntity book, b_2 binding, final Context context) {
         switch(book.downloadStatus) {
         // The tag strings differ in case ("download", "Delete"), so anything reading them must
         // compare exactly.
         case 0:
            ((ImageButton) binding.c).setTag("download");
            ((ImageButton) binding.c).setVisibility(View.VISIBLE);

            ((ProgressBar) binding.e).setVisibility(View.GONE);
            ((ImageButton) binding.d).setVisibility(View.VISIBLE);
            this.updatePlayState(book, context);
            break;
         case 1:
            ((ImageButton) binding.c).setVisibility(View.INVISIBLE);
            ((ProgressBar) binding.e).setVisibility(View.GONE);
            ((ImageButton) binding.d).setVisibility(View.INVISIBLE);
            ((ProgressBar) binding.e).setVisibility(View.VISIBLE);
            break;
         case 2:
            ((ImageButton) binding.c).setVisibility(View.INVISIBLE);
            ((ImageButton) binding.d).setVisibility(View.INVISIBLE);

            ((ProgressBar) binding.e).setVisibility(View.VISIBLE);
            break;
         case 3:
            updatePlayState(book, context);
            ((ImageButton) binding.c).setVisibility(View.VISIBLE);
            ((ImageButton) binding.c).setTag("Delete");
            ((ProgressBar) binding.e).setVisibility(View.GONE);
            ((ImageButton) binding.d).setVisibility(View.VISIBLE);

         }

      }

      /**
       * Pause icons appear only for the chapter whose id matches the current media item while the
       * action is PLAY. With no media item, play icons are shown.
       */
      public final void updatePlayState(AudiobooksEntity book, Context context) {
         AudiobookMedia media = AudioPlaybackController.currentMediaItem.d();
         if (Objects.equals(media == null ? null : media.chapterId, book.id)
                 && AudioPlaybackController.playbackAction.d() == AudioPlaybackController.PlaybackAction.PLAY) {
            setPlayButtonIcon(R.drawable.ic_pause_button, R.drawable.ic_pause_button_green, context, book.downloadStatus);
         } else {
            setPlayButtonIcon(R.drawable.ic_play_button, R.drawable.ic_play_button_green, context, book.downloadStatus);
         }

      }
   }


   /**
    * Rebinds every row so the icon override applies everywhere.
    */
   public final void setShowPlayButton(boolean showPlayButton) {
      this.showPlayButton = showPlayButton;
      this.notifyDataSetChanged();
   }

   /**
    * Keeps the given list itself, not a copy, so later edits to it appear only after another
    * notify.
    */
   public final void setItems(List<AudiobooksEntity> items) {
      this.items = items;
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public final void setContext(Context context) {
      this.context = context;
   }

   /**
    * This may stay null; it is handed as-is to the row click listeners.
    */
   public final void setListener(AudioActionListener listener) {
      this.listener = listener;
   }

   /**
    * Looks up each required view in turn. missingId always names the view being looked up, so the
    * exception reports the first absent one.
    */
   @Override
   public AudioBookListAdapter.AudioBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audiobooks_list, parent, false);
      int missingId = R.id.btnAudioBookmark;
      CheckBox bookmarkBox = (CheckBox) t_2.f(view, R.id.btnAudioBookmark);
      if (bookmarkBox != null) {
         missingId = R.id.btnAudioOptions;
         ImageButton optionsButton = (ImageButton) t_2.f(view, R.id.btnAudioOptions);
         if (optionsButton != null) {
            missingId = R.id.btnPlayPauseAudio;
            ImageButton playPauseButton = (ImageButton) t_2.f(view, R.id.btnPlayPauseAudio);
            if (playPauseButton != null) {
               missingId = R.id.circularProgressbar;
               ProgressBar progressBar = (ProgressBar) t_2.f(view, R.id.circularProgressbar);
               if (progressBar != null) {
                  missingId = R.id.tvAudioDuration;
                  TextView durationView = (TextView) t_2.f(view, R.id.tvAudioDuration);
                  if (durationView != null) {
                     missingId = R.id.tvAudioNumber;
                     TextView numberView = (TextView) t_2.f(view, R.id.tvAudioNumber);
                     if (numberView != null) {
                        missingId = R.id.tvAudioTitle;
                        TextView titleView = (TextView) t_2.f(view, R.id.tvAudioTitle);
                        if (titleView != null) {
                           b_2 binding = new b_2((ConstraintLayout) view, bookmarkBox, optionsButton, playPauseButton,
                                   progressBar, durationView, numberView, titleView);
                           return new AudioBookListAdapter.AudioBookViewHolder(binding, null);
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);

      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
