/*
 * Collects helpers for the schedule app. They match shape features by center distance, format and
 * parse number ranges, and encode WorkManager Data in a typed binary form: writeTypedValue and
 * toByteArray write it, and readTypedValue reads single values back. They also set up and check a
 * periodic widget JobScheduler job, adjust text ranges after a deletion, parse HTTP status lines,
 * build certificate pin strings, wrap Compose lists and sheets, and validate the course form. The
 * file-level Suppress lets the code reach library members marked internal, such as
 * Data.keyValueMap and okhttp's StatusLine. The only shared mutable state is the nullable
 * ImageVector cache fields, which getInfoIcon fills on its first call. isJobScheduled and
 * scheduleWidgetUpdate agree on job id 1001, and validateCourseForm sends its list checks through
 * validateList and returns the first failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.schedule.util

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import androidx.graphics.shapes.Feature
import androidx.graphics.shapes.ProgressableFeature
import androidx.work.Data
import androidx.work.Logger
import app.ui.coursedetail.CourseDetailContent
import com.star.schedule.R
import app.db.Course
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import okio.ByteString.Companion.toByteString
import app.norvalio.ValidationMessages
import app.norvalio.ValidationResult
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.net.ProtocolException
import java.security.cert.X509Certificate

/**
 * 课程表相关工具函数集合
 */
object ScheduleUtils {
    // ============ 课程表界面辅助方法 ============

    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        // Throws NullPointerException rather than the IllegalStateException of the
        // standard-library checkNotNull; it returns nothing, so callers get no smart cast from it.
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * 为 f1 中的每个特征，在 f2 中按环形顺序选出距离最近的特征
     */
    @JvmStatic
    fun selectClosestSequence(f1: List<ProgressableFeature>, f2: List<ProgressableFeature>): ArrayList<ProgressableFeature> {
        // 找到与第一个特征最接近的起点
        val firstIndex = f2.indices.minBy { centerDistanceSquared(f1[0].feature, f2[it].feature) }
        // The f1[0] access and minBy above throw on an empty f1 or f2. Each later feature of f1
        // takes the closest f2 feature strictly after the previous pick, walking f2 circularly, so
        // the result keeps f2's cyclic order and never reuses an index.
        val size1 = f1.size
        val size2 = f2.size
        val result = arrayListOf(f2[firstIndex])
        var lastPicked = firstIndex
        for (i in 1 until size1) {
            // 为剩余特征留出位置，按环形顺序向后查找
            var limit = firstIndex - (size1 - i)
            // limit is firstIndex minus the number of f1 features still to place after this one,
            // lifted by size2 so the window stays ahead of lastPicked and short of firstIndex. For
            // example, with size1=3, size2=5 and firstIndex=2, at i=1 limit 0 becomes 5, so the
            // candidates are 3, 4 and 5 (index 0), which leaves room before index 2 for i=2.
            if (limit <= lastPicked) {
                limit += size2
            }
            // Window indices may exceed size2 and are reduced with % size2 only when reading f2.
            // lastPicked keeps the unreduced value so the next window starts after it. If f2 has
            // fewer features than f1 the window can be empty, and minBy then throws.
            lastPicked = (lastPicked + 1..limit).minBy { centerDistanceSquared(f1[i].feature, f2[it % size2].feature) }
            result.add(f2[lastPicked % size2])
        }
        return result
    }

    @JvmStatic
    fun centerDistanceSquared(f1: Feature, f2: Feature): Float {
        // Corners of opposite convexity get Float.MAX_VALUE, so they lose to any other candidate
        // in selectClosestSequence's minBy. Other pairs, including a corner against an edge, are
        // measured normally.
        if (f1 is Feature.Corner && f2 is Feature.Corner) {
            if (f1.convex != f2.convex) {
                return Float.MAX_VALUE
            }
        }

        // A feature's center is the midpoint between the start anchor of its first cubic and the
        // end anchor of its last; an empty cubics list would throw here.
        val x1: Float = (f1.cubics.last().anchor1X + f1.cubics.first().anchor0X) / 2.0f
        val y1: Float = (f1.cubics.last().anchor1Y + f1.cubics.first().anchor0Y) / 2.0f
        val x2: Float = (f2.cubics.last().anchor1X + f2.cubics.first().anchor0X) / 2.0f
        val y2: Float = (f2.cubics.last().anchor1Y + f2.cubics.first().anchor0Y) / 2.0f
        val dx: Float = x1 - x2
        val dy: Float = y1 - y2
        // Returns the squared distance with no square root, which keeps the same ordering for
        // minBy.
        return (dy * dy) + (dx * dx)
    }

    /**
     * 将数字列表格式化为范围字符串
     * 例如：[1,2,3,5,7,8,9] -> "1-3,5,7-9"
     */
    @JvmStatic
    fun formatRanges(numbers: List<Int>): String {
        // 空列表返回空字符串
        if (numbers.isEmpty()) {
            return ""
        }
        
        // 排序并去重
        val list = numbers.sorted().distinct()
        
        // Trace for [8,1,2,3,5,7,9]: it sorts to [1,2,3,5,7,8,9]. The 5 closes 1..3 and emits
        // "1-3", the 7 emits ",5", and 8 and 9 extend 7..9, which is still pending when the loop
        // ends.
        val sb = StringBuilder()
        var startRange = list[0] // 当前范围的起始值
        var endRange = list[0]   // 当前范围的结束值
        
        // 遍历所有数字，合并连续的数字为范围
        for (i in 1 until list.size) {
            // 如果当前数字与范围末尾连续，则扩展范围
            if (list[i] == endRange + 1) {
                endRange = list[i]
            } else {
                // 否则，输出当前范围并开始新的范围
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                if (startRange == endRange) {
                    // 单个数字
                    sb.append(startRange)
                } else {
                    // 范围
                    sb.append("$startRange-$endRange")
                }
                startRange = list[i]
                endRange = list[i]
            }
        }
        
        // 处理最后一个范围
        if (sb.isNotEmpty()) {
            // The last run is never written inside the loop, so it is always appended here; the
            // comma check keeps a single run like [4] as "4".
            sb.append(",")
        }
        if (startRange == endRange) {
            sb.append(startRange)
        } else {
            sb.append("$startRange-$endRange")
        }
        
        return sb.toString()
    }

    /**
     * 按类型标记读取一个值；字符串数组中的占位串表示 null
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readTypedValue(stream: DataInputStream, type: Byte): Serializable? {
        // The tags match writeTypedValue: 0 is null, 1..7 are scalars and String, and 8..14 are
        // arrays stored as an int length followed by their elements. Only the value is read; the
        // key that writeTypedValue writes after it is left for the caller.
        when (type.toInt()) {
            0 -> {
                return null
            }
            1 -> {
                return stream.readBoolean()
            }
            2 -> {
                return stream.readByte()
            }
            3 -> {
                return stream.readInt()
            }
            4 -> {
                return stream.readLong()
            }
            5 -> {
                return stream.readFloat()
            }
            6 -> {
                return stream.readDouble()
            }
            7 -> {
                return stream.readUTF()
            }
            8 -> {
                // A negative length makes the Array constructor throw; otherwise every element is
                // read eagerly in index order.
                val readInt = stream.readInt()
                val arr = Array<Boolean?>(readInt) { _ -> stream.readBoolean() }
                return arr
            }
            9 -> {
                val readInt = stream.readInt()
                val arr = Array<Byte?>(readInt) { _ -> stream.readByte() }
                return arr
            }
            10 -> {
                val readInt = stream.readInt()
                val arr = Array<Int?>(readInt) { _ -> stream.readInt() }
                return arr
            }
            11 -> {
                val readInt = stream.readInt()
                val arr = Array<Long?>(readInt) { _ -> stream.readLong() }
                return arr
            }
            12 -> {
                val readInt = stream.readInt()
                val arr = Array<Float?>(readInt) { _ -> stream.readFloat() }
                return arr
            }
            13 -> {
                val readInt = stream.readInt()
                val arr = Array<Double?>(readInt) { _ -> stream.readDouble() }
                return arr
            }
            14 -> {
                val readInt = stream.readInt()
                val arr = Array<String?>(readInt) { _ ->
                    val utf = stream.readUTF()
                    // The marker string is what writeTypedValue writes for null or non-String
                    // elements of a String array, so it reads back as null here; an element that
                    // really equals the marker also reads back as null.
                    if (utf == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else utf
                }
                return arr
            }
        }
        // Any tag outside 0..14 ends here with IllegalStateException, which is not an IOException.
        throw IllegalStateException("Unsupported type $type")
    }

    @JvmField
    var cachedIconA: ImageVector? = null

    @JvmField
    var cachedIconB: ImageVector? = null

    /**
     * Filled by getInfoIcon on its first call and returned on later calls.
     */
    @JvmField
    var cachedInfoIcon: ImageVector? = null

    @JvmField
    var cachedIconD: ImageVector? = null

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun showLessonTimesSheet(course: Course, lessonTimes: List<*>, onDismiss: () -> Unit, sheetState: SheetState) {
        // The caller owns sheetState and onDismiss; the sheet is shown for as long as the caller
        // keeps composing this, and onDismiss only reports the dismiss request.
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
            CourseDetailContent(course, lessonTimes)
        }
    }

    /**
     * Passes every argument straight to LazyColumn. modifier and verticalArrangement have no
     * defaults, and the remembered defaults are created in this composable's scope.
     */
    @Composable
    @JvmStatic
    fun ScheduleBottomSheet(
        modifier: Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
        content: LazyListScope.() -> Unit
    ) {
        // 纵向列表
        LazyColumn(modifier = modifier, state = state, contentPadding = contentPadding, flingBehavior = flingBehavior, userScrollEnabled = userScrollEnabled, overscrollEffect = overscrollEffect, horizontalAlignment = horizontalAlignment, verticalArrangement = verticalArrangement, content = content)
    }

    /**
     * Horizontal counterpart of ScheduleBottomSheet built on LazyRow. Here state has no default,
     * so the caller always holds the scroll position.
     */
    @Composable
    @JvmStatic
    fun ScheduleDialog(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues = PaddingValues(0.dp),
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        verticalAlignment: Alignment.Vertical = Alignment.Top,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
        content: LazyListScope.() -> Unit
    ) {
        // 横向列表
        LazyRow(modifier = modifier, state = state, contentPadding = contentPadding, flingBehavior = flingBehavior, userScrollEnabled = userScrollEnabled, overscrollEffect = overscrollEffect, verticalAlignment = verticalAlignment, horizontalArrangement = horizontalArrangement, content = content)
    }

    /**
     * 信息说明图标（i 图标）
     */
    @JvmStatic
    fun getInfoIcon(): ImageVector {
        // Builds the vector only on the first call and returns the cached instance afterwards.
        cachedInfoIcon?.let { return it }
        cachedInfoIcon = ImageVector.Builder(name = "Rounded.Info", defaultWidth = 24.0f.dp, defaultHeight = 24.0f.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false).apply {
            val fill = SolidColor(Color.Black)
            val pathBuilder = PathBuilder()
            // First subpath: a circle of radius 10 centered at (12,12), drawn as four quarter
            // curves.
            pathBuilder.moveTo(12.0f, 2.0f)
            pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            pathBuilder.close()
            // Second subpath: a rounded bar two units wide from y=11 to y=17. The third subpath is
            // a 2x2 square from (11,7) to (13,9).
            pathBuilder.moveTo(12.0f, 17.0f)
            pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            pathBuilder.verticalLineToRelative(-4.0f)
            pathBuilder.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            pathBuilder.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
            pathBuilder.verticalLineToRelative(4.0f)
            pathBuilder.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            pathBuilder.close()
            pathBuilder.moveTo(13.0f, 9.0f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.lineTo(11.0f, 7.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.close()
            // All three subpaths share one path node list and a single solid black fill.
            addPath(pathData = pathBuilder.nodes, fill = fill)
        }.build()
        return cachedInfoIcon!!
    }

    // ============ Widget任务调度 ============

    /**
     * 检查Job Service是否已调度
     */
    @JvmStatic
    fun isJobScheduled(context: Context): Boolean {
        // "jobscheduler" is the platform's JobScheduler service name.
        val systemService = context.getSystemService("jobscheduler")
        val pendingJobs = (systemService as JobScheduler).allPendingJobs
        if (pendingJobs.isNotEmpty()) {
            val it = pendingJobs.iterator()
            while (it.hasNext()) {
                // 1001 is the id scheduleWidgetUpdate registers, so this reports whether that
                // widget job is pending; the app's other jobs are ignored.
                if (it.next().getId() == 1001) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 调度 Widget 更新任务
     */
    @JvmStatic
    fun scheduleWidgetUpdate(context: Context) {
        val scheduler = context.getSystemService("jobscheduler") as JobScheduler
        // Uses the same id 1001 that isJobScheduled looks for, and scheduling again with that id
        // replaces the pending job. Network type 0 means no network is required. setPersisted
        // keeps the job across reboots and needs the RECEIVE_BOOT_COMPLETED permission. The period
        // is the platform minimum.
        val jobInfo = JobInfo.Builder(1001,  ComponentName(context, "com.star.schedule.service.WidgetUpdateJobService")).setRequiredNetworkType(0).setPersisted(true).setPeriodic(JobInfo.getMinPeriodMillis()).build()
        val schedule = scheduler.schedule(jobInfo)
        // 1 is JobScheduler.RESULT_SUCCESS; any other result is only logged and nothing is
        // retried.
        if (schedule == 1) {
            Log.d("WidgetUpdateJobService", "Job scheduled successfully")
        } else {
            Log.e("WidgetUpdateJobService", "Failed to schedule job")
        }
    }

    /**
     * 写入类型标记和值，最后写入键名
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeTypedValue(stream: DataOutputStream, key: String, value: Any?) {
        // Each record is tag byte, payload, then key, so a reader must call readTypedValue before
        // reading the key with readUTF.
        if (value == null) {
            stream.writeByte(0)
        } else if (value is Boolean) {
            stream.writeByte(1)
            stream.writeBoolean(value)
        } else if (value is Byte) {
            stream.writeByte(2)
            stream.writeByte(value.toInt())
        } else if (value is Int) {
            stream.writeByte(3)
            stream.writeInt(value)
        } else if (value is Long) {
            stream.writeByte(4)
            stream.writeLong(value)
        } else if (value is Float) {
            stream.writeByte(5)
            stream.writeFloat(value)
        } else if (value is Double) {
            stream.writeByte(6)
            stream.writeDouble(value)
        } else if (value is String) {
            stream.writeByte(7)
            // writeUTF throws UTFDataFormatException, an IOException, for strings longer than
            // 65535 encoded bytes.
            stream.writeUTF(value)
        } else if (value is Array<*>) {
            // Arrays are typed by their runtime class, so an Array<Any> holding only Ints is
            // rejected. Primitive arrays such as IntArray are not Array<*> and reach the final
            // throw.
            val valueClass = value::class
            val arrayType: Int = if (valueClass == Array<Boolean>::class) {
                8
            } else if (valueClass == Array<Byte>::class) {
                9
            } else if (valueClass == Array<Int>::class) {
                10
            } else if (valueClass == Array<Long>::class) {
                11
            } else if (valueClass == Array<Float>::class) {
                12
            } else if (valueClass == Array<Double>::class) {
                13
            } else if (valueClass == Array<String>::class) {
                14
            } else {
                throw IllegalArgumentException("Unsupported value type " + value::class.simpleName)
            }
            stream.writeByte(arrayType)
            stream.writeInt(value.size)
            for (element in value) {
                // 非对应类型的元素写入默认值
                when (arrayType) {
                    // Null or wrongly typed elements become false, 0 or 0.0, and in a String array
                    // they become the marker that readTypedValue turns back into null. For
                    // example, an Array<Int?> of [1, null] is written as length 2, then 1 and 0.
                    8 -> stream.writeBoolean((element as? Boolean) ?: false)
                    9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                    10 -> stream.writeInt((element as? Int) ?: 0)
                    11 -> stream.writeLong((element as? Long) ?: 0L)
                    12 -> stream.writeFloat((element as? Float) ?: 0.0f)
                    13 -> stream.writeDouble((element as? Double) ?: 0.0)
                    14 -> stream.writeUTF((element as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                }
            }
        } else {
            throw IllegalArgumentException("Unsupported value type " + value::class.qualifiedName)
        }
        // The key comes after the value, and writeUTF applies the same length limit to it.
        stream.writeUTF(key)
    }

    /**
     * 删除区间后更新目标区间
     */
    @JvmStatic
    fun intersectRange(target: TextRange, deleted: TextRange): TextRange {
        // Works on min and max, so a reversed target range comes back in forward order.
        var targetMin: Int = target.min
        var targetMax: Int = target.max
        // True only when the ranges share at least one character; ranges that just touch take the
        // shift-or-keep path below.
        if (deleted.min < target.max && target.min < deleted.max) {
            // Examples with deleted [3,7] (length 4): target [4,6] becomes [3,3], [2,10] becomes
            // [2,6], [5,10] becomes [3,6], and [2,5] becomes [2,3].
            if (deleted.min <= target.min && target.max <= deleted.max) {
                // 目标区间完全在删除区间内，收缩到删除起点
                targetMin = deleted.min
                targetMax = targetMin
            } else if (target.min <= deleted.min && deleted.max <= target.max) {
                // 删除区间完全在目标区间内，缩短目标区间
                targetMax -= deleted.length
            } else if (targetMin < deleted.max && deleted.min <= targetMin) {
                // 目标起点落在删除区间内
                targetMin = deleted.min
                targetMax -= deleted.length
            } else {
                // 目标终点落在删除区间内
                targetMax = deleted.min
            }
        } else if (targetMax > deleted.min) {
            // 目标区间在删除区间之后，整体前移
            targetMin -= deleted.length
            // Reached only when the ranges do not overlap and the target ends after deleted.min,
            // so it starts at or after deleted.max. It shifts left by the full length; for
            // example, target [8,9] with deleted [3,7] becomes [4,5]. A target wholly before the
            // deletion stays unchanged.
            targetMax -= deleted.length
        }
        return TextRange(targetMin, targetMax)
    }

    @JvmStatic
    fun certificatePin(certificate: X509Certificate): String {
        val sb = StringBuilder()
        sb.append("sha256/")
        // Hashes the encoded public key (its DER SubjectPublicKeyInfo) rather than the whole
        // certificate, so a reissued certificate with the same key keeps the same pin. The
        // "sha256/" plus base64 form is okhttp CertificatePinner's pin format.
        val encoded = certificate.getPublicKey().getEncoded()
        sb.append(encoded.toByteString(0, encoded.size).sha256().base64())
        return sb.toString()
    }

    @JvmStatic
    @Throws(ProtocolException::class)
    fun parseStatusLine(statusLine: String): StatusLine {
        val codeStart: Int
        val protocol: Protocol
        if (statusLine.startsWith("HTTP/1.")) {
            // For "HTTP/1.x" the minor digit is at index 7 and a space must follow at index 8. For
            // example, "HTTP/1.1 200 OK" gives HTTP_1_1, code 200 and message "OK", while
            // "HTTP/1.2 200" is rejected.
            if (statusLine.length < 9 || statusLine[8] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val version = statusLine[7] - '0'
            if (version == 0) {
                protocol = Protocol.HTTP_1_0
            } else if (version == 1) {
                protocol = Protocol.HTTP_1_1
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            codeStart = 9
        } else {
            // ICY and SOURCETABLE lines carry no version; they map to HTTP/1.0 and HTTP/1.1, and
            // the code starts right after the keyword and its space.
            if (statusLine.startsWith("ICY ")) {
                codeStart = 4
                protocol = Protocol.HTTP_1_0
            } else {
                if (!statusLine.startsWith("SOURCETABLE ")) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                codeStart = 12
                protocol = Protocol.HTTP_1_1
            }
        }
        // Exactly three characters form the code, so "ICY 20" is too short and throws.
        if (statusLine.length < codeStart + 3) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        val substring = statusLine.substring(codeStart, codeStart + 3)
        val parsedCode: Int? = substring.toIntOrNull()
        if (parsedCode == null) {
            throw ProtocolException("Unexpected status line: $statusLine")
        } else {
            val code = parsedCode
            val message: String
            // A space must separate the code from any message. "HTTP/1.0 404" gets an empty
            // message, while "HTTP/1.1 200OK" throws.
            if (statusLine.length > codeStart + 3) {
                if (statusLine[codeStart + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                message = statusLine.substring(codeStart + 4)
            } else {
                message = ""
            }
            return StatusLine(protocol, code, message)
        }
    }

    /**
     * 解析字符串中的数字范围
     * 
     * 例如："1-5,10,15-20" 解析为 [1,2,3,4,5,10,15,16,17,18,19,20]
     * 
     * @param input 要解析的字符串
     * @return 解析后的数字列表
     */
    @JvmStatic
    fun parseNumberRanges(input: String): List<Int> {
        // 结果列表
        val list = ArrayList<Int>()

        // 按逗号分割并处理每个部分
        val parts = input.split(",").map { it.trim() }

        // Lenient counterpart of validateList: malformed parts, reversed ranges and parts with
        // extra dashes are skipped silently, never reported. For example, "3-1, 2, x, 4-5" yields
        // [2,4,5].
        for (part in parts) {
            if (part.contains("-")) {
                // 这是一个范围，如"1-5"
                val bounds = part.split("-")
                // A negative number such as "-3" contains a dash and splits into an empty start,
                // so it is dropped.
                if (bounds.size == 2) {
                    val start = bounds[0].toIntOrNull()
                    val end = bounds[1].toIntOrNull()

                    // 确保起始值小于等于结束值
                    if (start != null && end != null && start <= end) {
                        // 添加范围内的所有数字
                        list.addAll(start..end)
                    }
                }
            } else {
                // 这是一个单独的值，如"10"
                val value = part.toIntOrNull()

                if (value != null) {
                    list.add(value)
                }
            }
        }

        // 返回去重并排序的结果
        return list.distinct().sorted()
    }

    /**
     * 序列化 Data，失败时返回空数组
     */
    @JvmStatic
    fun toByteArray(data: Data): ByteArray {
        // keyValueMap is internal to androidx.work and is reachable only through the file-level
        // Suppress.
        val values = data.keyValueMap

        try {
            val outputStream = ByteArrayOutputStream()
            DataOutputStream(outputStream).use {
                // 头部：魔数与版本号
                it.writeShort(-21521)
                it.writeShort(1)
                // Layout: short -21521, short 1, an int entry count, then one writeTypedValue
                // record per entry.
                it.writeInt(values.size)

                for (entry in values.entries) {
                    writeTypedValue(it, entry.key, entry.value)
                }

                it.flush()
                // size() counts the bytes written so far. A payload over 10240 bytes throws
                // IllegalStateException, which the IOException catch below does not handle, so it
                // reaches the caller.
                if (it.size() > 10240) {
                    throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                } else {
                    // Returning inside use closes the DataOutputStream first; the
                    // ByteArrayOutputStream keeps its bytes after close.
                    return outputStream.toByteArray()
                }
            }
        } catch (e: IOException) {
            // I/O failures, including over-long strings from writeUTF, are logged and turned into
            // an empty array; the IllegalArgumentException for an unsupported value type is not
            // caught.
            Logger.get().error(Logger.tagWithPrefix("Data"), "Error in Data#toByteArray: ", e)
            return ByteArray(0)
        }
    }

    /**
     * 验证课程表单输入，返回第一个未通过的结果
     */
    @JvmStatic
    fun validateCourseForm(
        name: String,
        location: String,
        dayOfWeek: String,
        periods: String,
        weeks: String,
        resources: Resources?
    ): ValidationResult {
        // 1. 验证课程名称
        val courseNameValidation = if (name.isBlank()) {
            // Blank means empty or whitespace-only; the limit of 50 counts UTF-16 chars of the
            // untrimmed name.
            ValidationResult(ValidationMessages.getMessage(resources, R.string.error_course_name_required), false)
        } else if (name.length > 50) {
            ValidationResult(ValidationMessages.getMessage(resources, R.string.error_course_name_too_long), false)
        } else {
            ValidationResult()
        }
        
        // Checks run in the order name, location, day, periods, weeks, and the first failure is
        // returned, so only one message shows at a time.
        if (!courseNameValidation.isValid) return courseNameValidation

        // 2. 验证上课地点
        val locationValidation = if (location.length > 100) {
            // Location may be empty; only a length over 100 chars fails.
            ValidationResult(ValidationMessages.getMessage(resources, R.string.error_location_too_long), false)
        } else {
            ValidationResult()
        }
        
        if (!locationValidation.isValid) return locationValidation

        // 3. 验证星期
        val dayValidation = when {
            // The day must parse as an Int in 1..7; " 3" fails the number check because
            // toIntOrNull does not trim.
            dayOfWeek.toIntOrNull() == null -> ValidationResult(ValidationMessages.getMessage(resources, R.string.error_day_of_week_not_number), false)
            dayOfWeek.toInt() !in 1..7 -> ValidationResult(ValidationMessages.getMessage(resources, R.string.error_day_of_week_range), false)
            else -> ValidationResult()
        }
        
        if (!dayValidation.isValid) return dayValidation

        // 4. 验证节次
        val periodsValidation = validateList(
            input = periods,
            resources = resources,
            maxValue = 20, // 最大20节
            emptyError = R.string.error_periods_empty,
            formatError = R.string.error_periods_format,
            atLeastOneError = R.string.error_periods_at_least_one,
            rangeFormatError = R.string.error_period_range_format,
            startAfterEndError = R.string.error_period_range_start_after_end,
            rangeError = R.string.error_period_range,
            rangeEndNumberError = R.string.error_period_range_end_number,
            rangeStartNumberError = R.string.error_period_range_start_number,
            rangeError2 = R.string.error_periods_range,
            numberFormatError = R.string.error_periods_number_format,
            duplicateError = R.string.error_periods_duplicate
        )
        
        // Periods allow 1..20 and weeks 1..30; both go through validateList with their own message
        // ids.
        if (!periodsValidation.isValid) return periodsValidation

        // 5. 验证周次
        val weeksValidation = validateList(
            input = weeks,
            resources = resources,
            maxValue = 30, // 最大30周
            emptyError = R.string.error_weeks_empty,
            formatError = R.string.error_weeks_format,
            atLeastOneError = R.string.error_weeks_at_least_one,
            rangeFormatError = R.string.error_week_range_format,
            startAfterEndError = R.string.error_week_range_start_after_end,
            rangeError = R.string.error_week_range,
            rangeEndNumberError = R.string.error_week_range_end_number,
            rangeStartNumberError = R.string.error_week_range_start_number,
            rangeError2 = R.string.error_weeks_range,
            numberFormatError = R.string.error_weeks_number_format,
            duplicateError = R.string.error_weeks_duplicate
        )
        
        if (!weeksValidation.isValid) return weeksValidation

        // 所有验证通过
        return ValidationResult()
    }

    /**
     * 验证列表输入（节次或周次）
     * 
     * @param input 输入字符串
     * @param resources 资源管理器，用于访问字符串资源
     * @param maxValue 最大允许值
     * @param emptyError 空输入错误
     * @param formatError 格式错误
     * @param atLeastOneError 至少一个值错误
     * @param rangeFormatError 范围格式错误
     * @param startAfterEndError 起始值大于结束值错误
     * @param rangeError 范围错误
     * @param rangeEndNumberError 范围结束值不是数字错误
     * @param rangeStartNumberError 范围起始值不是数字错误
     * @param rangeError2 范围错误
     * @param numberFormatError 数字格式错误
     * @param duplicateError 重复值错误
     */
    private fun validateList(
        input: String,
        resources: Resources?,
        maxValue: Int,
        emptyError: Int,
        formatError: Int,
        atLeastOneError: Int,
        rangeFormatError: Int,
        rangeError: Int,
        startAfterEndError: Int,
        rangeEndNumberError: Int,
        rangeStartNumberError: Int,
        rangeError2: Int,
        numberFormatError: Int,
        duplicateError: Int
    ): ValidationResult {
        // 检查空输入
        if (input.isBlank()) {
            // Callers pass each message id by name. rangeError is for a start-end range outside
            // 1..maxValue and rangeError2 for an out-of-bounds single value, so the two must keep
            // those roles.
            return ValidationResult(ValidationMessages.getMessage(resources, emptyError), false)
        }

        try {
            // 分割输入
            val parts = input.split(",").map { it.trim() }
            
            // 检查是否有值
            if (parts.isEmpty()) {
                return ValidationResult(ValidationMessages.getMessage(resources, atLeastOneError), false)
            }

            val allValues = mutableListOf<Int>()

            // 解析每个部分
            for (part in parts) {
                // Each comma part is either start-end or a single number, trimmed only at its
                // ends. "1 - 3" splits into "1 " and " 3", which toIntOrNull rejects as a start
                // error.
                if (part.contains("-")) {
                    // 范围格式
                    val rangeParts = part.split("-")
                    // More than one dash, as in "1-3-5" or "-1-3", fails the format check.
                    if (rangeParts.size != 2) {
                        return ValidationResult(ValidationMessages.getMessage(resources, rangeFormatError), false)
                    }

                    val start = rangeParts[0].toIntOrNull()
                    val end = rangeParts[1].toIntOrNull()

                    if (start == null) {
                        return ValidationResult(ValidationMessages.getMessage(resources, rangeStartNumberError), false)
                    }
                    if (end == null) {
                        return ValidationResult(ValidationMessages.getMessage(resources, rangeEndNumberError), false)
                    }
                    // The check order decides the message: start not a number, end not a number,
                    // start after end, then bounds. So "25-22" reports start after end even when
                    // both exceed maxValue.
                    if (start > end) {
                        return ValidationResult(ValidationMessages.getMessage(resources, startAfterEndError), false)
                    }
                    if (start < 1 || end > maxValue) {
                        return ValidationResult(ValidationMessages.getMessage(resources, rangeError), false)
                    }

                    allValues.addAll(start..end)
                } else {
                    // 单个值
                    val value = part.toIntOrNull()
                    // A trailing comma leaves an empty part, which reports a number-format error.
                    if (value == null) {
                        return ValidationResult(ValidationMessages.getMessage(resources, numberFormatError), false)
                    }
                    if (value < 1 || value > maxValue) {
                        return ValidationResult(ValidationMessages.getMessage(resources, rangeError2), false)
                    }
                    allValues.add(value)
                }
            }

            // 再次检查所有值的范围
            if (allValues.isNotEmpty()) {
                for (value in allValues) {
                    if (value < 1 || value > maxValue) {
                        return ValidationResult(ValidationMessages.getMessage(resources, rangeError2), false)
                    }
                }
            }

            // 检查重复值
            val uniqueValues = allValues.toSet()
            // Overlapping parts count as duplicates; for example, "1-3,2" collects [1,2,3,2] and
            // fails here.
            if (allValues.size != uniqueValues.size) {
                return ValidationResult(ValidationMessages.getMessage(resources, duplicateError), false)
            }

            return ValidationResult()

        } catch (e: Exception) {
            // Any exception thrown while parsing becomes the generic format error instead of
            // propagating.
            return ValidationResult(ValidationMessages.getMessage(resources, formatError), false)
        }
    }
}
