/*
 * Imports a shared WakeUp schedule. It fetches the schedule by its share key, splits the payload
 * into newline-separated JSON segments, and stores a timetable, its lesson times and its courses
 * through the repository. The timetable is inserted first because its returned id links every
 * later lesson time and course. The run method reports success as a Boolean: every failure is
 * logged and returns false instead of throwing.
 */
package app.schedule.ui

import android.content.Context
import android.util.Log
import com.star.schedule.R
import app.db.Course
import app.norvalio.ServiceUrls
import app.db.LessonTime
import app.db.ScheduleRepository
import app.db.Timetable
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The context is only used to look up the fallback timetable name.
 */
class WakeUpImporter(
    private val shareKey: String,
    private val repository: ScheduleRepository,
    private val context: Context
) {

    suspend fun run(): Boolean {
        try {
            // A new client is built on every call, with 30-second connect and read limits.
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()

            val url = "${ServiceUrls.wakeUp}/share_schedule/get?key=$shareKey"
            val request = Request.Builder()
                .url(url)
                .get()
                .header("User-Agent", "StarSchedule/1.0")
                .build()
            val response = client.newCall(request).execute()

            // Any non-2xx HTTP status ends the import before the body is read.
            if (!response.isSuccessful) {
                Log.e("WakeUpImport", "请求失败: ${response.code} - ${response.message}")
                return false
            }

            val responseText = response.body?.string() ?: run {
                Log.e("WakeUpImport", "响应体为空")
                return false
            }
            val json = Json.Default
            val responseJson = json.parseToJsonElement(responseText).jsonObject

            // A missing status, or any value other than 1, counts as an API error.
            val status = responseJson["status"]?.jsonPrimitive?.int
            if (status != 1) {
                Log.e("WakeUpImport", "API返回错误状态: ${responseJson["status"]}")
                return false
            }

            // The whole schedule comes as one string field. If it is not a JSON primitive, the
            // exception is caught below.
            val data = responseJson["data"]?.jsonPrimitive?.content ?: run {
                Log.e("WakeUpImport", "API返回数据为空")
                return false
            }

            // One JSON document per line: timetable info, lesson times, config, courses, course entries
            val dataParts = data.split("\n")

            // Fewer than five segments is rejected. Segments beyond the fifth are ignored.
            if (dataParts.size < 5) {
                Log.e("WakeUpImport", "API返回数据格式错误，段数: ${dataParts.size}")
                return false
            }

            // A malformed segment throws here and is handled by the outer catch.
            val timetableInfo = json.decodeFromString<JsonObject>(dataParts[0])
            val lessonTimes = json.decodeFromString<JsonArray>(dataParts[1])
            val configInfo = json.decodeFromString<JsonObject>(dataParts[2])
            val courses = json.decodeFromString<JsonArray>(dataParts[3])
            val courseInfo = json.decodeFromString<JsonArray>(dataParts[4])

            Log.d("WakeUp", "timetableInfo: $timetableInfo")
            Log.d("WakeUp", "lessonTimes: $lessonTimes")
            Log.d("WakeUp", "configInfo: $configInfo")
            Log.d("WakeUp", "courses: $courses")
            Log.d("WakeUp", "courseInfo: $courseInfo")

            val tableName = configInfo["tableName"]?.jsonPrimitive?.content
                ?: context.getString(R.string.wakeup_default_timetable_name)
            // A missing showSun means the weekend is shown. A non-boolean value throws.
            val showSunday = configInfo["showSun"]?.jsonPrimitive?.boolean ?: true

            val startDateStr = configInfo["startDate"]?.jsonPrimitive?.content
            val semesterStartDate = if (startDateStr != null) {
                normalizeDate(startDateStr)
            } else {
                LocalDate.now().toString()
            }

            val timetable = Timetable(
                name = tableName,
                showWeekend = showSunday,
                startDate = semesterStartDate
            )
            // The returned id is used as the foreign key for every lesson time and course below.
            val timetableId = repository.insertTimetable(timetable)

            val seenLessonTimes = mutableSetOf<String>()
            lessonTimes.forEach { lessonTimeElement ->
                val lessonTime = lessonTimeElement.jsonObject
                // Entries without a node get period 1. Entries missing either time are skipped.
                val period = lessonTime["node"]?.jsonPrimitive?.int ?: 1
                val startTime = lessonTime["startTime"]?.jsonPrimitive?.content ?: return@forEach
                val endTime = lessonTime["endTime"]?.jsonPrimitive?.content ?: return@forEach

                // Lesson times with equal start and end are skipped
                val normalizedStartTime = if (startTime == endTime) return@forEach else startTime

                // This deduplicates by time span, not by period. Two entries of 08:00 to 08:45
                // with nodes 1 and 2 keep only the first.
                val timeKey = "${normalizedStartTime}_$endTime"
                if (timeKey in seenLessonTimes) return@forEach
                seenLessonTimes.add(timeKey)

                repository.insertLessonTime(
                    LessonTime(
                        id = 0L,
                        timetableId = timetableId,
                        period = period,
                        startTime = normalizedStartTime,
                        endTime = endTime
                    )
                )
            }

            // Each entry becomes one stored course. An entry missing any required field is skipped
            // silently.
            courseInfo.forEach { courseInfoElement ->
                val courseInfoItem = courseInfoElement.jsonObject
                val startWeek = courseInfoItem["startWeek"]?.jsonPrimitive?.int ?: return@forEach
                val endWeek = courseInfoItem["endWeek"]?.jsonPrimitive?.int ?: return@forEach
                val type = courseInfoItem["type"]?.jsonPrimitive?.int ?: return@forEach
                // For example, startWeek 3, endWeek 8 and type 1 give [3, 5, 7]. An inverted range
                // gives no weeks.
                var weeks = (startWeek..endWeek).toList()
                // type 1: odd weeks only, type 2: even weeks only
                weeks = when (type) {
                    1 -> weeks.filter { (it and 1) == 1 }
                    2 -> weeks.filter { (it and 1) == 0 }
                    else -> weeks
                }
                val startNode = courseInfoItem["startNode"]?.jsonPrimitive?.int ?: return@forEach
                val duration = courseInfoItem["step"]?.jsonPrimitive?.int ?: return@forEach
                // For example, startNode 3 and step 2 give periods [3, 4]. A step of 0 gives an
                // empty list.
                val periods = (startNode..(startNode + duration - 1)).toList()
                val location = courseInfoItem["room"]?.jsonPrimitive?.content ?: return@forEach
                val courseId = courseInfoItem["id"]?.jsonPrimitive?.int ?: return@forEach
                val teacher = courseInfoItem["teacher"]?.jsonPrimitive?.content ?: return@forEach

                // This is a linear search that takes the first course with a matching id.
                val courseDetail =
                    courses.find { it.jsonObject["id"]?.jsonPrimitive?.int == courseId }?.jsonObject
                if (courseDetail == null) {
                    // This is a non-local return out of forEach. Unlike the skipped fields, an
                    // unmatched course id ends the whole import with false.
                    return false
                }

                val courseName =
                    courseDetail["courseName"]?.jsonPrimitive?.content ?: return@forEach
                val dayOfWeek = courseInfoItem["day"]?.jsonPrimitive?.int ?: return@forEach

                val course = Course(
                    timetableId = timetableId,
                    name = courseName,
                    teacher = teacher,
                    location = location,
                    dayOfWeek = dayOfWeek,
                    periods = periods,
                    weeks = weeks
                )
                // Courses are stored in the order the entries appear, one insert per entry.
                repository.insertCourse(course)
            }

            return true
        } catch (e: Exception) {
            Log.e("WakeUpImport", "导入失败", e)
            return false
        }
    }
}
