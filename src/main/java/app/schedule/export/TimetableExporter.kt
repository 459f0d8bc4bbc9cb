/*
 * Prepares timetable exports by escaping text for CSV and HTML and by turning a name into a usable
 * file name. Each of the three suspend exports runs a ScheduleExportCoroutine on the IO dispatcher
 * with format code 0 (CSV), 1 (HTML) or 2 (XLSX) and returns its Result.
 */
package app.schedule.export

import android.content.Context
import android.net.Uri

import app.db.ScheduleRepository
import app.db.Timetable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.regex.Pattern

object TimetableExporter {
    /* 【备注】：对 CSV 字段进行转义处理：若包含逗号、引号或换行符，则用引号包裹并转义内部引号 */
    @JvmStatic
    fun escapeCsv(data: String): String {
        if (!data.any({ c -> c == ',' }) && !data.any({ c -> c == '"' }) && 
                        !data.any({ c -> c == '\n' })) {
            return data
        }
        // For example, a"b,c becomes "a""b,c": the quote is doubled, then the whole field is
        // wrapped in quotes.
        val value = data.replace("\"", "\"\"")
        return "\"$value\""
    }

    /* 【备注】：对 HTML 特殊字符进行转义 */
    @JvmStatic
    fun escapeHtml(data: String): String {
        // Ampersands are replaced first so that later entities are not escaped twice; "<a&b>"
        // becomes "&lt;a&amp;b&gt;".
        return data.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", 
                    "&quot;").replace("'", "&#39;")
    }

    /* 【备注】：将非法字符替换为下划线，去除首尾空白并截取前 31 个字符，结果为空时使用 "Timetable" */
    @JvmStatic
    fun sanitizeFileName(data: String): String {
        val pattern = Pattern.compile("[\\\\/:*?\\[\\]]")
        val cleanName = pattern.matcher(data).replaceAll("_")
        // Trimming runs after replacement, so "  My:Plan  " gives "My_Plan".
        val finalName = cleanName.trim().take(31)
        return if (finalName.length == 0) "Timetable" else finalName
    }

    /* 【备注】：在 IO 线程中执行导出任务 */
    suspend fun exportCsv(context : Context, uri : Uri, timetable : Timetable, repository : ScheduleRepository ) : Result<Unit> {
        // The format code is the only difference among the three export functions.
        return withContext(Dispatchers.IO) { ScheduleExportCoroutine(repository, timetable, context, uri, 0).export() }
    }
    suspend fun exportHtml(context : Context, uri : Uri, timetable : Timetable, repository : ScheduleRepository ) : Result<Unit> {
        return withContext(Dispatchers.IO) { ScheduleExportCoroutine(repository, timetable, context, uri, 1).export() }
    }
    suspend fun exportXlsx(context : Context, uri : Uri, timetable : Timetable, repository : ScheduleRepository ) : Result<Unit> {
        return withContext(Dispatchers.IO) { ScheduleExportCoroutine(repository, timetable, context, uri, 2).export() }
    }
}
