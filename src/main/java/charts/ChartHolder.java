/*
 * Static slots with no instances. The score screen stores its chart and correct percentage here,
 * and every reader in the process sees the last values written.
 */
package charts;

import com.github.mikephil.charting.charts.PieChart;

/**
 * The score screen's pie chart and the correct percentage it shows, kept while the chart is set up.
 */
public final class ChartHolder {
    public static PieChart pieChart;
    public static float correctPercentage;

    private ChartHolder() {
    }
}
