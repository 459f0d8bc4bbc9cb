/*
 * Joins an Int list into a comma string and splits it back, so [1, 2, 3] and "1,2,3" map to each
 * other; null or blank text gives an empty list.
 */
package convert

/** Course periods and weeks as stored in their TEXT columns: the numbers joined by commas. */
object Converters {
    @JvmStatic
    fun convert(list: List<Int>?): String? = list?.joinToString(",")

    @JvmStatic
    fun splitList(value: String?): List<Int> =
        if (value.isNullOrBlank()) emptyList() else value.split(",").map { it.trim().toInt() }
}
