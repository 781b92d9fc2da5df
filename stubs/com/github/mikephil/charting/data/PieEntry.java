/*
 * Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting.data), which is not served
 * here: only the members the exam score screen uses.
 */
package com.github.mikephil.charting.data;

/** One slice: its value and its label. */
public final class PieEntry {
    public final float value;
    public final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
