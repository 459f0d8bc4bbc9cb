package app.schedule

import app.schedule.export.ParseResult
import kotlinx.coroutines.CoroutineScope
import java.io.ByteArrayInputStream
import kotlin.coroutines.Continuation

/**
 * The spreadsheet readers behind TimetableParserVariant: code 0 "学习通算法1", code 1
 * "学习通算法2", code 2 "Yinghua算法1".
 *
 * Their bodies are not in the code. What is left of them (CellTypeSwitchA/B/C: a cell read as
 * formula, string or number; WeekInfo/WeekInfoAlt/WeekInfoCopy: a column and its weekday;
 * TimeSlot: a row and its start and end times) does not say where those sheets put the weekday
 * header, the times or the course fields, so no layout is assumed here: every input counts as
 * "not this format" and the other parsers are tried.
 */
class TimetableParseTask(
    private val inputStream: ByteArrayInputStream,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val code: Int
) : suspend (CoroutineScope) -> ParseResult? {

    override suspend fun invoke(scope: CoroutineScope): ParseResult? = null
}
