/*
 * RecyclerView adapter listing chapters with a name, a question count and an optional checkbox,
 * inflated from item_exam_prep_list. setItems swaps the list and redraws every row. The public
 * fields selectable, showCheckboxes, examType and listener are read at bind time. A row is
 * interactive only when selectable is set or the mode is STUDY_DECK. Its three
 * PrivoVanClickHandlers then report the checkbox state to the listener by chapter id; otherwise
 * the row is greyed out and its checkbox hidden.
 */
package app.privovan;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.talvalio.instructor_9th.data.model.PrivoVanEntity;
import kotlin.text.StringsKt;

import org.talvalio.instructor9.databinding.ItemExamPrepListBinding;

import org.talvalio.instructor9.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

@SuppressLint("NotifyDataSetChanged")
public final class PrivoVanAdapter extends RecyclerView.Adapter {

	/**
	 * Starts empty so counting and binding work before setItems.
	 */
	public List<PrivoVanEntity> items = CollectionsKt.emptyList();
	public boolean selectable;
	public boolean showCheckboxes;
	public PrivoVanItemListener listener;
	public ExamType examType = ExamType.MAIN_EXAM;

	public enum ExamType {
		STUDY_DECK, MAIN_EXAM
	}

	public final void setItems(List<PrivoVanEntity> list) {
		Intrinsics.checkNotNullParameter(list, "list");

		items = list;
		// Rebinds every row; the class-level SuppressLint silences the lint warning this full
		// refresh raises.
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PrivoVanViewHolder vh = (PrivoVanViewHolder) holder;
		Intrinsics.checkNotNullParameter(vh, "holder");
		PrivoVanEntity item = items.get(position);
		boolean isSelectable = selectable;
		boolean checkboxesShown = showCheckboxes;
		ExamType examType = this.examType;
		PrivoVanItemListener privoVanItemListener = listener;
		Intrinsics.checkNotNullParameter(item, "item");
		Intrinsics.checkNotNullParameter(examType, "examType");
		ItemExamPrepListBinding binding = vh.binding;
		// The stripped id is shown without a digit check, so ch7 gives "Chapter 7" and x1 gives
		// "Chapter x1".
		binding.chapterText.setText(Intrinsics.stringPlus("Chapter ", StringsKt.removePrefix(item.id, "ch")));
		binding.nameText.setText(item.name);

		// STUDY_DECK shows syviVikCount; every other mode shows questionsCount.
		binding.questionsText.setText((examType == ExamType.STUDY_DECK ? item.syviVikCount : item.questionsCount) + " Questions");

		if (isSelectable || examType == ExamType.STUDY_DECK) {
			binding.checkBox.setVisibility(checkboxesShown ? View.VISIBLE : View.GONE);
			// isChecked is numeric; any non-zero value checks the box.
			binding.checkBox.setChecked(item.isChecked != 0);
			binding.chapterText.setTextColor(Color.parseColor("#ffffff"));
			binding.nameText.setTextColor(Color.parseColor("#f1f1f1"));
			binding.questionsText.setTextColor(Color.parseColor("#D3D3D3"));

			// A card click leaves the box alone, so mode 0 reports the flipped state. A CheckBox
			// has already toggled itself when its listener runs, so mode 1 reports the state as
			// is. The root toggles the box itself.
			binding.checkCard.setOnClickListener(new PrivoVanClickHandler(privoVanItemListener, vh, item, 0));
			binding.checkBox.setOnClickListener(new PrivoVanClickHandler(privoVanItemListener, vh, item, 1));
			binding.root.setOnClickListener(new PrivoVanClickHandler(vh, privoVanItemListener, item));
		} else {
			// The checked state is only hidden here, not reset.
			binding.checkBox.setVisibility(View.GONE);
			binding.chapterText.setTextColor(Color.parseColor("#BDBDBD"));
			binding.nameText.setTextColor(Color.parseColor("#BDBDBD"));
			binding.questionsText.setTextColor(Color.parseColor("#636466"));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");

		ItemExamPrepListBinding binding = ItemExamPrepListBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_prep_list, parent, false));

		return new PrivoVanViewHolder(binding);
	}

	/**
	 * An inner class, so each holder keeps a reference to its adapter.
	 */
	public final class PrivoVanViewHolder extends RecyclerView.ViewHolder {
		public final ItemExamPrepListBinding binding;

		public PrivoVanViewHolder(ItemExamPrepListBinding binding) {
			super(binding.root);
			this.binding = binding;
		}
	}
}
