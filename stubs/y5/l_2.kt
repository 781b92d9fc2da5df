/*
 * Stand-in for the Play Billing library's internal immutable list (the library's shrunk package
 * y5): r is its empty instance, the "no purchases" answer.
 */
package y5

object l_2 {
    @JvmField
    val r: List<Nothing> = emptyList()
}
