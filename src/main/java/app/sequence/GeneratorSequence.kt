package app.sequence

/**
 * A sequence that supports iteration from a supplied seed function and an iteration function
 * for the next value in the sequence based on the previous value. The sequence ends when
 * the iterator function returns null.
 */
internal class GeneratorSequence<T: Any>(
    private val seedProvider: () -> T?,
    private val stepFunction: (T) -> T?
) : Sequence<T> {
    /**
     * Each iterator calls seedProvider again, so the sequence can be iterated more than once.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var currentValue: T? = null
        var state = State.DEFAULT
        private fun computeNext() {
            currentValue = when(state) {
                State.DEFAULT -> seedProvider()
                else -> stepFunction(currentValue!!)
            }
            state = if (currentValue == null) State.EXHAUSTED else State.READY
        }

        override fun hasNext(): Boolean {
            if (state.newerThan(State.READY)) computeNext()
            return state == State.READY
        }

        override fun next(): T {
            if (state.newerThan(State.READY))
                computeNext()

            if (state == State.EXHAUSTED)
                throw NoSuchElementException()
            val result = currentValue as T
            state = State.DIRTY

            return result
        }
    }

    private companion object {
        private enum class State{ DEFAULT, DIRTY, READY, EXHAUSTED }
        /**
         * True for DEFAULT and DIRTY, which come before READY in declaration order, so reordering
         * the enum changes when a value is computed.
         */
        private fun State.newerThan(inState: State): Boolean = this.ordinal < inState.ordinal
    }
}
