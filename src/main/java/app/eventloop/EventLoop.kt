package app.eventloop

import kotlinx.coroutines.internal.ArrayQueue

internal abstract class EventLoop : EventLoopBase() {
    // Unconfined uses are counted in the upper 32 bits, all others in the lower bits
    var useCount = 0L

    var shutdownRequested = false

    public open fun shutdown() {}

    public fun incrementUseCount(unconfined: Boolean = false) {
        useCount += delta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    /**
     * Unconfined uses add 2^32, others add 1; e.g. two unconfined plus three others gives useCount
     * 2·2^32 + 3.
     */
    fun delta(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

    public fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= delta(unconfined)
        // Returns while any use, in either half, is still counted.
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    /**
     * True only once at least one unconfined use is counted (useCount ≥ 2^32).
     */
    public val isActive: Boolean
        get() = useCount >= delta(unconfined = true)

    var queue: ArrayQueue<Task<*>>? = null // created on first enqueue

    public fun enqueue(task: Task<*>) {
        queue = (queue ?: ArrayQueue()).run {
            // Append at the tail of the ring buffer; grow it once the tail reaches the head
            c[b] = task
            // The mask wraps the index only when c.size is a power of two; e.g. size 16, b 15
            // becomes 0.
            b = (b + 1) and (c.size - 1)
            if (b == a) a()
            this
        }
    }

    public fun processNextTask(): Boolean {
        return (queue ?: return false).run {
            // Take the element at the head of the ring buffer, if there is one
            val task: Task<*>? = if (a == b) null else {
                val first = c[a]
                // Clear the slot so the ring buffer holds no reference to a taken task.
                c[a] = null
                a = (a + 1) and (c.size - 1)
                first as Task<*>
            }
            task?.run()
            task != null
        }
    }
}
