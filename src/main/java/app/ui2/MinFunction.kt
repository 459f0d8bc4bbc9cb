/*
 * Stateless function object returning the smaller of its two integer arguments.
 */
package app.ui2

import kotlin.math.min

object MinFunction : Function2<Int, Int, Int> {
    override fun invoke(p1: Int, p2: Int): Int {
        return min(p1, p2)
    }
}
