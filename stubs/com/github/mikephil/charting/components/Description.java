/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), which is not
 * served here: only the members the exam score screen uses, under the names it uses.
 */
package com.github.mikephil.charting.components;

/** Text drawn in the chart's lower right corner; empty draws nothing. */
public final class Description {
    public String e = "Description Label";
}
