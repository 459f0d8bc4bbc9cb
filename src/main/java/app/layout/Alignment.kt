package app.layout

import app.layout.a_2
import app.layout.b_2

class Alignment(
    val horizontal: a_2,
    val vertical: b_2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Alignment
        // Two alignments are equal only when both the horizontal and the vertical parts match, and
        // the hash combines the same two parts.
        return horizontal == other.horizontal &&
            vertical == other.vertical
    }

    override fun hashCode(): Int {
        return 31 * horizontal.hashCode() +
            vertical.hashCode()
    }

    override fun toString(): String {
        return "Alignment(horizontal=$horizontal, vertical=$vertical)"
    }

    companion object {
        /**
         * Presets built from the index pairs 0 and 1 of each axis.
         */
        val TOP_START = Alignment(a_2(0), b_2(0))
        val CENTER_START = Alignment(a_2(0), b_2(1))
        val CENTER = Alignment(a_2(1), b_2(1))
    }
}
