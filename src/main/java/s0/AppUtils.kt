/*
 * Splits both versions into int parts and compares them from left to right; the first part that
 * differs decides the result.
 */
package s0

/**
 * Version comparison of the update check: true when [latest] is a higher dotted version than
 * [current] ("v1.10.0" is newer than "1.9.2"); a leading "v" and any non-digit tail of a part are
 * ignored, a missing part counts as 0.
 */
object AppUtils {
    @JvmStatic
    fun isNewerVersion(latest: String, current: String?): Boolean {
        val a = parts(latest)
        val b = parts(current ?: "")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        // All parts equal, for example "1.2" against "1.2.0", means not newer.
        return false
    }

    private fun parts(version: String): List<Int> =
        version.trim().trimStart('v', 'V').split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
}
