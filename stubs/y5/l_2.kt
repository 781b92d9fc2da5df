package y5

/**
 * Stands in for the Play Billing library's internal immutable list (the library's shrunk package
 * y5): r is its empty instance, the "no purchases" answer.
 */
object l_2 {
    @JvmField
    val r: List<Nothing> = emptyList()
}
