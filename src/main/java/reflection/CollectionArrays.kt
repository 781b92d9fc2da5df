package reflection

/** Shared empty result for empty collections. */
val EMPTY: Array<Any?> = arrayOfNulls(0)

/** Returns an array containing all elements of [collection]. */
fun toArray(collection: Collection<*>): Array<Any?> {
    // The size is only a hint. The loop reads until the iterator is exhausted, so a collection
    // that changes meanwhile still yields every element seen.
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                val count = index + 1
                result[index] = iterator.next()
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // More elements than the reported size: grow by half
                    var newSize = (count * 3 + 1) ushr 1
                    // This is true only when count * 3 + 1 overflows. Growth is capped, and
                    // OutOfMemoryError is thrown once count reaches the cap.
                    if (newSize <= count) {
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // With fewer elements than reported, the result is trimmed. For example, size
                    // 5 with 3 elements gives length 3.
                    return result.copyOf(count)
                }
                index = count
            }
        }
    }
    // This is returned for size 0, or when the iterator is empty despite a nonzero size.
    return EMPTY
}

/**
 * Returns an array containing all elements of [collection], stored in [array] when it is large enough,
 * otherwise in a new array of the same component type.
 */
@Suppress("UNCHECKED_CAST")
fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    var index = 0
    // For an empty collection, slot 0 of the caller's array is nulled and that same array is
    // returned.
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                // The new array keeps the runtime component type of the caller's array.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val count = index + 1
                result[index] = iterator.next()
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // More elements than the reported size: grow by half
                    var newSize = (count * 3 + 1) ushr 1
                    if (newSize <= count) {
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // Null-terminate when the caller's array was filled in place
                        array[count] = null
                        return array
                    }
                    return result.copyOf(count)
                }
                index = count
            }
        }
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
