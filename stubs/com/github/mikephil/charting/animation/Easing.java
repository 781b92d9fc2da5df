/*
 * Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation), which is not served
 * here: only the members the exam score screen uses, under the names it uses.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    /** Linear easing: the phase follows time. */
    public static final EasingFunction a = input -> input;

    private Easing() {
    }

    public interface EasingFunction extends TimeInterpolator {
    }
}
