/*
 * Runs one of many unrelated single-argument bodies, chosen by the index fixed at construction, so
 * one class can serve as many different function values. Some bodies return constants or only
 * check the argument's type. Others compute slide offsets, build an animated content transform
 * that itself creates instances with indices 1 to 4, fill a serialization descriptor and JSON
 * settings, read timetable rows from a SQLite connection, or rebuild objects from saved lists.
 * Each body casts its argument to the type it needs, so the caller must pass a matching argument
 * for the index or the cast throws. Apart from the index, no state is kept between calls.
 */
package app.widget2

import android.content.Context
import android.webkit.WebView

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.platform.LocalContext
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement

import app.db.LessonTimeTemplate
import app.db.Reminder
import app.db.Timetable

import y0.n1_2

// Several small function bodies in one class; the index picks which one runs.
class IndexedInvoker(val index: Int) : (Any?) -> Any? {
    /**
     * Any index not matched below, including 16 and 18 to 20, falls to the else branch, which
     * requires a Float argument.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> EdgeEffectOverscroll(p1 as Int)
            // Integer division truncates toward zero, so a height of 100 gives 20 and a height of
            // 7 gives 1; indices 1 and 4 share this body.
            1 -> (p1 as Int) / 5
            // Negation happens before division, so 100 gives -20 and 7 gives -1; indices 2 and 3
            // share this body.
            2 -> -(p1 as Int) / 5
            3 -> -(p1 as Int) / 5
            4 -> (p1 as Int) / 5
            5 -> {
                val scope = p1 as AnimatedContentTransitionScope<Number>
                // Slide by a fifth of the height; the direction follows whether the value grows
                val transform = if (scope.targetState.toInt() > scope.initialState.toInt()) {
                    // For a larger target, new content enters from below with a positive offset
                    // while old content leaves upward.
                    ContentTransform(
                        slideInVertically(tween(300), IndexedInvoker(1) as (Int) -> Int) + fadeIn(tween(300)),
                        slideOutVertically(tween(300), IndexedInvoker(2) as (Int) -> Int) + fadeOut(tween(300))
                    )

                } else {
                    // Otherwise the directions swap: new content enters from above and old content
                    // leaves downward.
                    ContentTransform(
                        slideInVertically(tween(300), IndexedInvoker(3) as (Int) -> Int) + fadeIn(tween(300)),
                        slideOutVertically(tween(300), IndexedInvoker(4) as (Int) -> Int) + fadeOut(tween(300))
                    )

                }

                transform
            }

            6 -> {
                val htmlContent = p1 as String
                // 打印页面源码
                println("Page content: $htmlContent")
                Unit
            }

            7 -> {
                // The argument is only type-checked; a non-WebView argument throws
                // ClassCastException and nothing else happens.
                p1 as WebView
                Unit
            }

            8 -> {
                // Elements get indices 0 to 4 in the order they are added, so reordering these
                // calls changes the descriptor.
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", q8.q_2(c.b_2(28)))
                builder.element("JsonNull", q8.q_2(c.b_2(29)))
                builder.element("JsonLiteral", q8.q_2(q8.o_2(0)))
                builder.element("JsonObject", q8.q_2(q8.o_2(1)))
                builder.element("JsonArray", q8.q_2(q8.o_2(2)))
                Unit
            }

            9 -> {
                val (k, v) = p1 as Map.Entry<String, JsonElement>
                // Writes the key through r8.y_2.a into this builder, then a colon, then the
                // value's string form.
                buildString {
                    r8.y_2.a(k, this)
                    append(':')
                    append(v)
                }
            }

            10 -> {
                val context = y0.b_2.u(p1 as n1_2, LocalContext) as Context
                // The leanback feature marks Android television devices; without it r.c_2.c is
                // returned, with it r.f_2.b.
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) r.c_2.c else r.f_2.b
            }

            // Indices 11 and 12 ignore their argument and return constants.
            11 -> Unit
            12 -> true
            // True unless the argument's i field equals 2; an argument of another type makes the
            // cast throw.
            13 -> {
                (p1 as c2.u_2).i != 2
            }

            14 -> {
                p1 as Float
                Unit
            }

            15 -> {
                val builder = p1 as JsonBuilder
                // Sets three flags to true and g to "type"; no other builder field is touched.
                builder.c = true
                builder.f = true
                builder.g = "type"
                builder.a = true
                Unit
            }

            17 -> {
                val db = p1 as SQLiteConnection
                // Rows come back in ascending id order. This body is the same as IndexedQuery(19).
                val sql = "SELECT * FROM timetable ORDER BY id ASC"
                // The statement is closed in the finally block, so it is released even when a
                // column lookup or read throws.
                val stmt = db.prepare(sql)
                try {
                    // Each lookup throws if the named column is absent from the result, before any
                    // row is read.
                    val idCol = getColumnIndexOrThrow(stmt, "id")
                    val nameCol = getColumnIndexOrThrow(stmt, "name")
                    val showWeekendCol = getColumnIndexOrThrow(stmt, "showWeekend")
                    val startDateCol = getColumnIndexOrThrow(stmt, "startDate")
                    val showFutureCol = getColumnIndexOrThrow(stmt, "showFuture")
                    val rowHeightCol = getColumnIndexOrThrow(stmt, "rowHeight")
                    val reminderTimeCol = getColumnIndexOrThrow(stmt, "reminderTime")
                    val autoUpdateJsonCol = getColumnIndexOrThrow(stmt, "autoUpdateJson")
                    val result = mutableListOf<Timetable>()
                    // step() returns false once rows run out, so an empty table yields an empty
                    // list.
                    while (stmt.step()) {
                        val _item: Timetable
                        val _tmpId: Long
                        _tmpId = stmt.getLong(idCol)
                        val _tmpName: String?
                        if (stmt.isNull(nameCol)) {
                            _tmpName = null
                        } else {
                            _tmpName = stmt.getText(nameCol)
                        }
                        val _tmpShowWeekend: Boolean
                        val _tmp: Int
                        _tmp = stmt.getLong(showWeekendCol).toInt()
                        // Booleans are stored as integers: 0 reads as false, and any other value,
                        // such as 2, reads as true.
                        _tmpShowWeekend = _tmp != 0
                        val _tmpStartDate: String?
                        if (stmt.isNull(startDateCol)) {
                            _tmpStartDate = null
                        } else {
                            _tmpStartDate = stmt.getText(startDateCol)
                        }
                        val _tmpShowFuture: Boolean
                        val _tmp_1: Int
                        _tmp_1 = stmt.getLong(showFutureCol).toInt()
                        _tmpShowFuture = _tmp_1 != 0
                        val _tmpRowHeight: Int
                        // toInt keeps only the low 32 bits, so a stored 4294967297 reads as 1.
                        _tmpRowHeight = stmt.getLong(rowHeightCol).toInt()
                        val _tmpReminderTime: Int
                        _tmpReminderTime = stmt.getLong(reminderTimeCol).toInt()
                        val _tmpAutoUpdateJson: String?
                        if (stmt.isNull(autoUpdateJsonCol)) {
                            _tmpAutoUpdateJson = null
                        } else {
                            _tmpAutoUpdateJson = stmt.getText(autoUpdateJsonCol)
                        }
                        _item = Timetable(
                            id = _tmpId,
                            name = _tmpName,
                            showWeekend = _tmpShowWeekend,
                            startDate = _tmpStartDate,
                            showFuture = _tmpShowFuture,
                            rowHeight = _tmpRowHeight,
                            reminderTime = _tmpReminderTime,
                            autoUpdateJson = _tmpAutoUpdateJson
                        )
                        result.add(_item)
                    }
                    result
                } finally {
                    stmt.close()
                }
            }

            // Null also yields true, since null is not an instance of t2.t_2.
            21 -> p1 !is t2.t_2
            // With b = 3 and c = 7 this yields the text [3, 7).
            22 -> (p1 as t2.q_2).let { inst -> "[${inst.b}, ${inst.c})" }

            23 -> {
                // The list needs at least four entries, or indexing throws.
                val list = p1 as List<Any?>
                val restore = t2.c0_2.i.R as (Any?) -> Any?
                // A saved value of false or null restores to null
                val first = list[0].let { if (it == false || it == null) null else restore(it) as t2.e0_2 }
                val second = list[1].let { if (it == false || it == null) null else restore(it) as t2.e0_2 }
                val third = list[2].let { if (it == false || it == null) null else restore(it) as t2.e0_2 }
                val fourth = list[3].let { if (it == false || it == null) null else restore(it) as t2.e0_2 }
                t2.k0_2(first, second, third, fourth)
            }

            24 -> {
                val list = p1 as List<Any?>
                // Entry 1 holds the saved value and entry 0 the text; a null text throws at the !!
                // below.
                val saved = list[1]
                val restored = if (saved == false || saved == null) null
                else (t2.c0_2.b.R as (Any?) -> Any?).invoke(saved) as List<Any?>
                val text = list[0] as String?
                t2.g_2(restored, text!!)
            }

            25 -> {
                e3.l_2(p1 as Int)
            }

            26 -> {
                // Destructuring reads the first two entries, so a shorter list throws; values 3
                // and 4.5 become 3.0f and 4.5f.
                val (first, second) = p1 as List<Number>
                e3.p_2(first.toFloat(), second.toFloat())
            }

            27 -> {
                val list = p1 as List<Any?>
                val restore = t2.c0_2.s.L
                val first = list[0]
                // Both entries must be non-null and restore to f3.o_2, or the !! or the cast
                // throws; only field a of each reaches e3.q_2.
                val firstUnit = (if (first != null) restore.invoke(first) as f3.o_2 else null)!!
                val second = list[1]
                val secondUnit = (if (second != null) restore.invoke(second) as f3.o_2 else null)!!
                e3.q_2(firstUnit.a, secondUnit.a)
            }

            28 -> x2.k_2(p1 as Int)

            else -> e3.a_2(p1 as Float)

        }
    }
}
