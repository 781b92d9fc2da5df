package app.text.search

/**
 * A `Sequence<IntRange>` that delivers the lazily calculated set of matched string ranges in a
 * matching operation. The ranges represent the starting index and last index of the matched
 * portion of the specified string.
 *
 * @property `input`  the original string to operate on.
 * @property `startIndex`  the index to start searching at.
 * @property `limit`  the maximum count of ranges to deliver. If there are more than this many
 * matches, the last range (`limit`-th) will include all remaining input.
 * @property `nextMatch`  a function that finds the next match from the specified starting index,
 * or returns `null` if there is no more matches.
 */
internal class RegexMatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null
        var counter: Int = 0
        // An out-of-range start is clamped instead of failing, so -3 becomes 0.
        var nextSearchIndex = startIndex.coerceIn(0, input.length)
        var matchStart: Int = nextSearchIndex

        fun calculateNext() {
            // A negative search index means the final range was already delivered.
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                nextItem = matchStart..input.lastIndex
                nextSearchIndex = -1
                nextState = 1
            } else {
                val found = nextMatch(input, nextSearchIndex)
                if (found == null) {
                    // With no further match, the tail from matchStart to the end is the last
                    // range.
                    nextItem = matchStart..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = found

                    // Should leave `matchStart .. (index - 1)` as it was, but that is an empty range
                    // with `MIN_VALUE` as lower bound in case index is `MIN_VALUE`.
                    nextItem = if (index <= Int.MIN_VALUE) IntRange.EMPTY else matchStart..index-1
                    // A match at index 3 of length 2 makes the next range start at 5.
                    matchStart = index + length
                    // Next search starts behind (potentially empty) match.
                    nextSearchIndex = matchStart + if (length == 0) 1 else 0
                }
                nextState = 1
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()

            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()

            if (nextState == 0)
                throw NoSuchElementException()

            val result = nextItem as IntRange

            // Clean next to avoid keeping reference on yielded instance
            nextItem = null
            // The next hasNext or next call then computes a fresh item.
            nextState = -1

            return result
        }
    }
}
