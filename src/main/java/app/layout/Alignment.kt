/*
 * Holds a Glance horizontal and vertical alignment pair with value equality, so two instances
 * built from the same pair compare equal and hash alike; the companion keeps three shared presets.
 */
package app.layout

import androidx.glance.layout.Alignment as GlanceAlignment

class Alignment(
    val horizontal: GlanceAlignment.Horizontal,
    val vertical: GlanceAlignment.Vertical
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Alignment
        return horizontal == other.horizontal &&
            vertical == other.vertical
    }

    /**
     * Combines the two hashes as 31 times the horizontal hash plus the vertical hash, consistent
     * with equals comparing both fields.
     */
    override fun hashCode(): Int {
        return 31 * horizontal.hashCode() +
            vertical.hashCode()
    }

    override fun toString(): String {
        return "Alignment(horizontal=$horizontal, vertical=$vertical)"
    }

    companion object {
        val TOP_START = Alignment(GlanceAlignment.Horizontal.Start, GlanceAlignment.Vertical.Top)
        val CENTER_START = Alignment(GlanceAlignment.Horizontal.Start, GlanceAlignment.Vertical.CenterVertically)
        val CENTER = Alignment(GlanceAlignment.Horizontal.CenterHorizontally, GlanceAlignment.Vertical.CenterVertically)
    }
}
