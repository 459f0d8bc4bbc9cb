package app.schedule

import app.schedule.export.ScheduleParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream

/**
 * 简洁课表解析器
 */
class CourseTableParser2 : ScheduleParser {

    override fun getName(): String = "简洁课表"
    
    val weeks = (1..20).toList()

    /**
     * Turns text like "1-3,5周" into [1, 2, 3, 5]. A reversed range such as "5-3" and any
     * non-numeric part are skipped, and empty input gives an empty list.
     */
    private fun parseWeeks(ws: String): List<Int> {
        val res = mutableListOf<Int>()
        val clean = ws.replace("周", "").trim()
        if (clean.isEmpty()) return res
        
        // Both the ASCII comma and the full-width comma separate parts.
        val parts = clean.split(",", "，")
        for (part in parts) {
            val trimmed = part.trim()
            if (trimmed.isEmpty()) continue
            // find() matches anywhere in the part, so "第1-4" still counts as the range 1..4.
            if (Regex("(\\d+)\\s*-\\s*(\\d+)").find(trimmed) != null) {
                val match = Regex("(\\d+)\\s*-\\s*(\\d+)").find(trimmed)!!
                val start = match.groupValues[1].toIntOrNull()
                val end = match.groupValues[2].toIntOrNull()
                if (start != null && end != null && start <= end) {
                    for (i in start..end) res.add(i)
                }
            } else {
                val single = trimmed.toIntOrNull()
                if (single != null) res.add(single)
            }
        }
        // Overlapping parts such as "1-3,2" give each week once, in ascending order.
        return res.distinct().sorted()
    }
    
    override suspend fun parse(inputStream: ByteArrayInputStream): List<Course> = withContext(Dispatchers.IO) {
        parseCourses(inputStream)
    }

}
