/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), which is not served
 * here: only the members the exam score screen uses, under the names it uses.
 */
package com.github.mikephil.charting.components;

/** The row of slice colours and labels under the pie. */
public final class Legend {
    /** Label text colour. */
    public int d = 0xFF000000;
    /** Layout settings the score screen sets; this stand-in always draws one row under the pie. */
    public int j;
    public boolean t;
}
