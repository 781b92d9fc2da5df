/*
 * Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data), which is not served
 * here: only the members the exam score screen uses, under the names it uses.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie with their colours. */
public final class PieDataSet {
    public final List<PieEntry> entries;
    /** Slice colours, used in entry order (repeated when there are more slices). */
    public List<Integer> a = new ArrayList<>();
    /** Colours of the value texts drawn on the slices; the first one is used. */
    public final List<Integer> b = new ArrayList<>();
    /** Highlight on tap; this stand-in has no touch handling. */
    public boolean j = true;

    /**
     * The label is ignored, whereas MPAndroidChart's data set keeps it for getLabel.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        a.add(0xFF8CEAFF);
        b.add(0xFF000000);
    }
}
