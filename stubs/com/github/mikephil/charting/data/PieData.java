/*
 * Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting.data), which is not served
 * here: only the members the exam score screen uses.
 */
package com.github.mikephil.charting.data;

/** The data of a pie chart: one data set. */
public final class PieData {
    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
