/*
 * Tracks users of this dispatcher in one Long and calls the overridable shutdown hook when a
 * decrement leaves the count at zero or below, but only after a non-unconfined increment has
 * happened.
 */
package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher

internal abstract class EventLoop : CoroutineDispatcher() {
    // Unconfined uses are counted in the upper 32 bits, all others in the lower bits
    var useCount = 0L

    var shutdownRequested = false

    public open fun shutdown() {}

    public fun incrementUseCount(unconfined: Boolean = false) {
        useCount += delta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    /**
     * Example: an unconfined use adds 4294967296, any other use adds 1.
     */
    fun delta(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

    public fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= delta(unconfined)
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    public val isActive: Boolean
        get() = useCount >= delta(unconfined = true)
}
