/*
 * Click listener shared by the three clickable parts of a PrivoVanAdapter row. Its mode decides
 * how the checked state reported to PrivoVanItemListener, with the item's id, is derived. The
 * state is read from the holder's checkbox at click time, not from the item's stored isChecked.
 * With a null listener a click reports nothing; only the default branch still toggles the box
 * visually.
 */
package app.privovan;

import android.view.View;
import android.widget.CheckBox;

import org.talvalio.instructor_9th.data.model.PrivoVanEntity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivoVanClickHandler implements View.OnClickListener {

    /**
     * 0: reports the inverted checkbox state, 1: reports the checkbox state,
     * 2: toggles the checkbox and reports the new state.
     */
    public final int mode;

    public final PrivoVanAdapter.PrivoVanViewHolder holder;

    public final PrivoVanItemListener listener;

    public final PrivoVanEntity item;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PrivoVanItemListener listener = this.listener;
                PrivoVanAdapter.PrivoVanViewHolder holder = this.holder;
                PrivoVanEntity item = this.item;
                // Throws NullPointerException on a null holder or item before the listener is
                // consulted.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                if (listener != null) {
                    // An unchecked box reports true, while the box itself is not changed here.
                    listener.onItemChecked(!holder.binding.checkBox.isChecked(), item.id);
                }
                return;
            }
            case 1: {
                PrivoVanItemListener listener = this.listener;
                PrivoVanAdapter.PrivoVanViewHolder holder = this.holder;
                PrivoVanEntity item = this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                if (listener != null) {
                    listener.onItemChecked(holder.binding.checkBox.isChecked(), item.id);
                }
                return;
            }
            // Any mode other than 0 or 1 lands here, not just 2.
            default: {
                PrivoVanAdapter.PrivoVanViewHolder holder = this.holder;
                PrivoVanItemListener listener = this.listener;
                PrivoVanEntity item = this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");

                CheckBox checkBox = holder.binding.checkBox;
                // Toggling first means the read below sees the new state: a checked box reports
                // false.
                checkBox.setChecked(!checkBox.isChecked());

                if (listener != null) {
                    listener.onItemChecked(holder.binding.checkBox.isChecked(), item.id);
                }
                return;
            }
        }
    }

    /**
     * Fixes mode 2; the adapter uses this form for the row root.
     */
    public PrivoVanClickHandler(PrivoVanAdapter.PrivoVanViewHolder privoVanViewHolder, PrivoVanItemListener privoVanItemListener, PrivoVanEntity privoVanEntity) {
        this.mode = 2;
        this.holder = privoVanViewHolder;
        this.listener = privoVanItemListener;
        this.item = privoVanEntity;
    }

    /**
     * mode is stored as given, and values other than 0 and 1 behave as mode 2.
     */
    public PrivoVanClickHandler(PrivoVanItemListener privoVanItemListener, PrivoVanAdapter.PrivoVanViewHolder privoVanViewHolder, PrivoVanEntity privoVanEntity, int mode) {
        this.mode = mode;
        this.listener = privoVanItemListener;
        this.holder = privoVanViewHolder;
        this.item = privoVanEntity;
    }
}
