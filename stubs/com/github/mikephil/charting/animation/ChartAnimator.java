/*
 * Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation), which is not
 * served here: only the members the exam score screen uses, under the names it uses.
 */
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.View;

/** The draw phase of a chart; the score screen animates phaseX from 0 to 1. */
public final class ChartAnimator {
    /** Redraws the chart on every animation step. */
    public final ValueAnimator.AnimatorUpdateListener a;

    private float phaseX = 1f;

    public ChartAnimator(View chart) {
        this.a = animation -> chart.invalidate();
    }

    public float getPhaseX() {
        return phaseX;
    }

    /** Share of every slice drawn, 0 to 1 (set by ObjectAnimator under the name "phaseX"). */
    public void setPhaseX(float phaseX) {
        this.phaseX = phaseX;
    }
}
