/*
 * A zero-argument Kotlin function object that, when invoked, clears any animation running on the
 * bookmark button of the row holder it was built with and returns Unit.
 */
package ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after a row's bookmark checkbox has bounced: ends the bounce animation.
 */
public final class DelayedHolderAction extends Lambda<Unit> implements Function0<Unit> {
    public final AudioBookListAdapter.AudioBookViewHolder holder;

    public DelayedHolderAction(AudioBookListAdapter.AudioBookViewHolder holder) {
        // Arity zero, matching Function0's no-argument invoke.
        super(0);
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        holder.binding.btnAudioBookmark.clearAnimation();
        return Unit.INSTANCE;
    }
}
