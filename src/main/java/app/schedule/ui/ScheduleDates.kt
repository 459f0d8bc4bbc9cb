/*
 * Turns loosely written dates into ISO yyyy-MM-dd strings. Each dash-separated part is padded,
 * then the whole is parsed as a LocalDate, so invalid dates fail instead of passing through
 * unchanged.
 */
package app.schedule.ui

import java.time.format.DateTimeFormatter

/** 标准化日期字符串为 ISO 格式（yyyy-MM-dd） */
fun normalizeDate(s: String): String {
    // Each part is zero-padded before ISO parsing, so "2024-9-1" becomes "2024-09-01". A string
    // with other than three dash-separated parts throws IllegalArgumentException. A non-numeric or
    // out-of-range part makes LocalDate.parse throw DateTimeParseException.
    val parts = s.split("-")
    if (parts.size != 3) throw IllegalArgumentException("Invalid date format: $s")
    return java.time.LocalDate.parse(
        "${parts[0].padStart(4, '0')}-${parts[1].padStart(2, '0')}-${parts[2].padStart(2, '0')}",
        DateTimeFormatter.ISO_LOCAL_DATE
    ).toString()
}
