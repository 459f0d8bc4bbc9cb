package app.schedule

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import app.ui.ScheduleAction
import app.norvalio.AppHttp
import app.schedule.export.ParseResult
import app.schedule.export.ParsedCourse
import app.schedule.export.ParsedTimeSlot
import app.schedule.ui.dispatchInit
import app.tasks2.ScheduleRepository
import app.tasks2.BatchUpdater
import app.tasks2.BatchUpdaterJob
import app.ui.ScheduleConfig
import app.ui.ScheduleConfigJob
import app.ui2.LessonTimes
import app.ui2.ReminderSink
import com.star.schedule.R
import core.pairs.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import okhttp3.Request
import org.apache.poi.hssf.usermodel.HSSFCell
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern

class BackgroundJob(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val state: Any? = null
) {

    suspend fun run(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val bytes = firstArg as ByteArrayInputStream
                val parser = secondArg as NorvalioParserUnused
                return parseTimetable(bytes, parser)
            }
            1 -> {
                val repository = firstArg as ScheduleRepository
                val updater = secondArg as BatchUpdater
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    BatchUpdaterJob(1, repository, updater).run(this)
                }
                return scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    BatchUpdaterJob(2, repository, updater).run(this)
                }
            }
            2 -> {
                val sink = firstArg as ReminderSink
                val times = secondArg as LessonTimes
                val settings = state as Settings
                // The first run only marks the settings; later runs push the times
                if (settings.initialized == true) {
                    sink.updateStart(times.start())
                    sink.updateEnd(times.end())
                }
                settings.initialized = true
                return Unit
            }
            3 -> {
                val config = firstArg as ScheduleConfig
                val action = secondArg as ScheduleAction
                scope.launch { ScheduleConfigJob(1, config, action).run(this) }
                scope.launch { ScheduleConfigJob(2, config, action).run(this) }
                scope.launch { ScheduleConfigJob(3, config, action).run(this) }
                return scope.launch { ScheduleConfigJob(4, config, action).run(this) }
            }
            4 -> {
                val path = (firstArg as y0.a1_2<*>).value as String? ?: return null
                val context = secondArg as Activity
                return try {
                    val bitmap = BitmapFactory.decodeFile(
                        path,
                        BitmapFactory.Options().apply {
                            inPreferredConfig = Bitmap.Config.ARGB_8888
                        }
                    )?.let {
                        val size = ((128f * context.resources.displayMetrics.density).toInt()).coerceAtLeast(64)
                        dispatchInit(it, size)
                    }
                    Result.success(bitmap)
                } catch (error: Throwable) {
                    Result.failure(error)
                }.getOrNull()
            }
            5 -> {
                val context = firstArg as Activity
                val uri = secondArg as Uri
                return runCatching {
                    val openedStream = context.contentResolver.openInputStream(uri)
                        ?: error(context.getString(R.string.error_image_open_failed))
                    openedStream.use { input ->
                        val raw = BitmapFactory.decodeStream(
                            input,
                            null,
                            BitmapFactory.Options().apply {
                                inPreferredConfig = Bitmap.Config.ARGB_8888
                            }
                        ) ?: error(context.getString(R.string.error_image_read_failed))

                        val prepared = dispatchInit(
                            raw,
                            ((256f * context.resources.displayMetrics.density).toInt()).coerceAtLeast(64)
                        )
                        val savedDir = File(context.filesDir, "live_icons").apply { mkdirs() }
                        val outputFile = File(savedDir, "custom_live_icon.png")
                        FileOutputStream(outputFile).use { outputStream ->
                            prepared.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        }
                        Pair(outputFile.absolutePath, prepared)
                    }
                }
            }
            else -> {
                val url = firstArg as String
                val context = state as Context
                return try {
                    val apkDir = File(context.getExternalFilesDir(null), "apk").apply { mkdirs() }
                    val apkFile = File(apkDir, "app-update.apk")
                    if (apkFile.exists()) apkFile.delete()

                    var downloadUrl = url
                    // Plain links are fetched through the proxy
                    if (downloadUrl.startsWith("http")) {
                        downloadUrl = "https://gh-proxy.com/$downloadUrl"
                    }
                    Log.d("ApkUpdater", "download url = $downloadUrl")

                    val httpRequest = Request.Builder().url(downloadUrl).build()
                    val response = AppHttp.client.value.newCall(httpRequest).execute()
                    response.use { resp ->
                        if (!resp.isSuccessful) {
                            Log.w("ApkUpdater", "download failed: HTTP ${resp.code}")
                            return@use null
                        }
                        val body = resp.body ?: return@use null
                        val totalBytes = body.contentLength()
                        val bodySource = body.byteStream()
                        var downloaded = 0L

                        bodySource.use {
                            apkFile.outputStream().use { fileOutput ->
                                val buffer = ByteArray(8192)
                                var bytesRead: Int
                                var lastReportTime = 0L

                                while (bodySource.read(buffer).also { bytesRead = it } != -1) {
                                    fileOutput.write(buffer, 0, bytesRead)
                                    downloaded += bytesRead
                                    val now = System.currentTimeMillis()
                                    if (now - lastReportTime > 200) {
                                        (secondArg as (Long, Long) -> Unit).invoke(downloaded, totalBytes)
                                        lastReportTime = now
                                    }
                                }
                                fileOutput.flush()
                            }
                        }
                        (secondArg as (Long, Long) -> Unit).invoke(downloaded, totalBytes)
                        Log.d("ApkUpdater", "download success: ${apkFile.absolutePath}, size=${apkFile.length()}")
                        return@use apkFile
                    }
                } catch (e: Exception) {
                    Log.w("ApkUpdater", "download error", e)
                    null
                }
            }
        }
    }

    private fun parseTimetable(inputStream: ByteArrayInputStream, parser: NorvalioParserUnused): ParseResult? {
        return try {
            val workbook = HSSFWorkbook(inputStream)
            val sheet: HSSFSheet = workbook.getSheetAt(0)
            val headerRow: HSSFRow = sheet.getRow(0) ?: run {
                workbook.close()
                return null
            }

            val weekdayPattern = Pattern.compile("(?:星期|周)\\s*([一二三四五六日天])")
            val dayCol = LinkedHashMap<Int, Int>()
            for (col in 1 until headerRow.lastCellNum) {
                val cell: HSSFCell = headerRow.getCell(col) ?: continue
                val text = cell.toString().trim()
                val match = weekdayPattern.matcher(text)
                if (!match.find()) continue
                val weekdayInt = when (match.group(1)) {
                    "一" -> 1
                    "二" -> 2
                    "三" -> 3
                    "四" -> 4
                    "五" -> 5
                    "六" -> 6
                    "日", "天" -> 7
                    else -> continue
                }
                dayCol[col] = weekdayInt
            }

            if (dayCol.isEmpty()) {
                Log.e("SimpleParser", "未找到星期表头")
                workbook.close()
                return null
            }

            val namePattern = Pattern.compile("(\\d{1,2}:\\d{2})\\s*[-~到]\\s*(\\d{1,2}:\\d{2})")
            val timeSlots = ArrayList<ParsedTimeSlot>()
            val rowToSlot = LinkedHashMap<Int, Int>()

            var slotIndex = 0
            for (row in 1..sheet.lastRowNum) {
                val dataRow = sheet.getRow(row) ?: continue
                val sectionCell: HSSFCell = dataRow.getCell(0) ?: continue
                val cellValue = sectionCell.toString()
                    .replace("\r\n", "\n")
                    .replace("\r", "\n")
                    .trim()
                if (cellValue.isEmpty()) continue

                val match = namePattern.matcher(cellValue)
                if (!match.find()) continue

                timeSlots.add(ParsedTimeSlot(match.group(1)!!, match.group(2)!!))
                slotIndex++
                rowToSlot[row] = slotIndex
            }

            if (timeSlots.isEmpty()) {
                Log.e("SimpleParser", "未找到节次时间")
                workbook.close()
                return null
            }

            val courses = ArrayList<ParsedCourse>()
            for ((row, slot) in rowToSlot) {
                val dataRow = sheet.getRow(row) ?: continue
                for ((col, day) in dayCol) {
                    val cell = dataRow.getCell(col) ?: continue
                    val raw = cell.toString()
                        .replace("\r\n", "\n")
                        .replace("\r", "\n")
                        .trim()
                    if (raw.isEmpty()) continue

                    val lines = raw.lines().map { it.trim() }.filter { it.isNotEmpty() }
                    if (lines.isEmpty()) continue

                    val name = lines.getOrNull(0) ?: ""
                    if (name.isEmpty()) continue

                    val secondLine = lines.getOrNull(1) ?: ""
                    var teacher = ""
                    val location: String
                    val weekSpec: String

                    if (secondLine.startsWith("@")) {
                        location = secondLine.substringAfter("@").trim()
                        teacher = lines.getOrNull(2) ?: ""
                        weekSpec = lines.getOrNull(3) ?: ""
                    } else {
                        teacher = secondLine
                        location = ""
                        weekSpec = lines.getOrNull(2) ?: ""
                    }

                    val weeks = if (weekSpec.isBlank()) {
                        parser.weeks
                    } else {
                        parser.parseWeeksList(weekSpec).ifEmpty { parser.weeks }
                    }

                    courses.add(
                        ParsedCourse(
                            dayOfWeek = day,
                            name = name,
                            location = location,
                            teacher = teacher,
                            weeks = weeks,
                            startNodeAndEndNodeIntRange = listOf(slot)
                        )
                    )
                }
            }

            workbook.close()
            if (courses.isNotEmpty()) {
                Log.d("SimpleParser", "解析成功: ${courses.size} 门课, ${timeSlots.size} 个节次")
                ParseResult(courses, timeSlots)
            } else {
                Log.e("SimpleParser", "未解析到任何课程")
                null
            }
        } catch (e: Exception) {
            Log.e("SimpleParser", "解析异常", e)
            null
        }
    }
}
