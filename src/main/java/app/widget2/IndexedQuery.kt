/*
 * Runs one of four fixed statements on the SQLiteConnection it is given, chosen by index: 16 reads
 * every reminder row, 18 deletes them all, 19 reads every timetable by ascending id, and any other
 * index reads every lesson time template. Each read branch prepares its statement, resolves column
 * indexes, steps through the rows building one object per row into a new list, and returns that
 * list as Any?, so the caller casts it to the type of the index it chose. Nothing is kept between
 * calls and each branch closes its own statement, so one instance may be invoked again.
 */
package app.widget2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import app.db.LessonTimeTemplate
import app.db.Reminder
import app.db.Timetable

// The database queries of IndexedInvoker (indexes 16, 18, 19 and 20, the last as the else branch),
// moved out of it: its other indexes are library code that stays out of the build.
class IndexedQuery(val index: Int) : (Any?) -> Any? {
    /**
     * p1 must be a SQLiteConnection; any other value, null included, throws ClassCastException
     * before a statement is prepared.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            16 -> {
                val db = p1 as SQLiteConnection
                val sql = "SELECT * FROM reminder"
                // Column positions are looked up by name once, before the loop, so the column
                // order of SELECT * does not matter. A missing column throws before any row is
                // read.
                val stmt = db.prepare(sql)
                try {
                    val requestCodeIdx = getColumnIndexOrThrow(stmt, "requestCode")
                    val courseIdCol = getColumnIndexOrThrow(stmt, "courseId")
                    val dateCol = getColumnIndexOrThrow(stmt, "date")
                    val periodCol = getColumnIndexOrThrow(stmt, "period")
                    // A fresh list on every call, so a caller holding an earlier result never sees
                    // it change.
                    val result = mutableListOf<Reminder>()
                    // There is no ORDER BY, so row order is whatever SQLite returns. An empty
                    // table gives an empty list.
                    while (stmt.step()) {
                        val _item: Reminder
                        val _tmpRequestCode: Int
                        // Integer columns are read as Long and narrowed with toInt(), so values
                        // outside the Int range wrap: 4294967301 becomes 5.
                        _tmpRequestCode = stmt.getLong(requestCodeIdx).toInt()
                        val _tmpCourseId: Long
                        _tmpCourseId = stmt.getLong(courseIdCol)
                        val _tmpDate: String?
                        if (stmt.isNull(dateCol)) {
                            _tmpDate = null
                        } else {
                            _tmpDate = stmt.getText(dateCol)
                        }
                        val _tmpPeriod: Int
                        _tmpPeriod = stmt.getLong(periodCol).toInt()
                        // Named arguments let the read order differ from the constructor's
                        // parameter order.
                        _item = Reminder(
                            requestCode = _tmpRequestCode,
                            period = _tmpPeriod,
                            courseId = _tmpCourseId,
                            date = _tmpDate!!
                        )
                        result.add(_item)
                    }
                    // The list is the try block's value and so the value of the when; finally
                    // closes the statement after it is taken.
                    result
                } finally {
                    // Closing in finally releases the statement even when a lookup or a row
                    // mapping throws.
                    stmt.close()
                }
            }

            18 -> {
                val db = p1 as SQLiteConnection
                // No WHERE clause: every reminder row goes, and the branch returns Unit rather
                // than a count.
                val sql = "DELETE FROM reminder"
                val stmt = db.prepare(sql)
                try {
                    // A single step runs the delete. The result is ignored, and an empty table is
                    // not an error.
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }

            19 -> {
                val db = p1 as SQLiteConnection
                // ORDER BY id ASC makes the list order follow the ids, unlike the reminder query.
                val sql = "SELECT * FROM timetable ORDER BY id ASC"
                val stmt = db.prepare(sql)
                try {
                    val idCol = getColumnIndexOrThrow(stmt, "id")
                    val nameCol = getColumnIndexOrThrow(stmt, "name")
                    val showWeekendCol = getColumnIndexOrThrow(stmt, "showWeekend")
                    val startDateCol = getColumnIndexOrThrow(stmt, "startDate")
                    val showFutureCol = getColumnIndexOrThrow(stmt, "showFuture")
                    val rowHeightCol = getColumnIndexOrThrow(stmt, "rowHeight")
                    val reminderTimeCol = getColumnIndexOrThrow(stmt, "reminderTime")
                    val autoUpdateJsonCol = getColumnIndexOrThrow(stmt, "autoUpdateJson")
                    val result = mutableListOf<Timetable>()
                    while (stmt.step()) {
                        val _item: Timetable
                        val _tmpId: Long
                        // id is read as a full Long with no narrowing, unlike the Int columns.
                        _tmpId = stmt.getLong(idCol)
                        val _tmpName: String?
                        if (stmt.isNull(nameCol)) {
                            _tmpName = null
                        } else {
                            _tmpName = stmt.getText(nameCol)
                        }
                        val _tmpShowWeekend: Boolean
                        val _tmp: Int
                        // Booleans are stored as integers and any nonzero value is true; narrowing
                        // comes before the test, so 4294967296 becomes 0 and reads as false, while
                        // 2 reads as true.
                        _tmp = stmt.getLong(showWeekendCol).toInt()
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
                        // rowHeight and reminderTime are narrowed to Int the same way as
                        // requestCode.
                        _tmpRowHeight = stmt.getLong(rowHeightCol).toInt()
                        val _tmpReminderTime: Int
                        _tmpReminderTime = stmt.getLong(reminderTimeCol).toInt()
                        // autoUpdateJson is the only column here that may stay null all the way
                        // into the Timetable.
                        val _tmpAutoUpdateJson: String?
                        if (stmt.isNull(autoUpdateJsonCol)) {
                            _tmpAutoUpdateJson = null
                        } else {
                            _tmpAutoUpdateJson = stmt.getText(autoUpdateJsonCol)
                        }
                        // name and startDate pass through !!, so a NULL in either throws and ends
                        // the read.
                        _item = Timetable(
                            id = _tmpId,
                            name = _tmpName!!,
                            showWeekend = _tmpShowWeekend,
                            startDate = _tmpStartDate!!,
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

            else -> {
                // Reached for index 20 and for every index without its own branch.
                val db = p1 as SQLiteConnection
                // The most recently updated template comes first. Rows with equal updatedAt have
                // no guaranteed order.
                val sql = "SELECT * FROM lesson_time_template ORDER BY updatedAt DESC"
                val stmt = db.prepare(sql)
                try {
                    val idCol = getColumnIndexOrThrow(stmt, "id")
                    val nameCol = getColumnIndexOrThrow(stmt, "name")
                    val createdAtCol = getColumnIndexOrThrow(stmt, "createdAt")
                    val updatedAtCol = getColumnIndexOrThrow(stmt, "updatedAt")
                    val result = mutableListOf<LessonTimeTemplate>()
                    while (stmt.step()) {
                        val _item: LessonTimeTemplate
                        val _tmpId: Long
                        _tmpId = stmt.getLong(idCol)
                        val _tmpName: String?
                        if (stmt.isNull(nameCol)) {
                            _tmpName = null
                        } else {
                            _tmpName = stmt.getText(nameCol)
                        }
                        val _tmpCreatedAt: Long
                        // The two timestamps are kept as full Long values, with no narrowing.
                        _tmpCreatedAt = stmt.getLong(createdAtCol)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = stmt.getLong(updatedAtCol)
                        _item = LessonTimeTemplate(
                            id = _tmpId,
                            createdAt = _tmpCreatedAt,
                            updatedAt = _tmpUpdatedAt,
                            name = _tmpName!!
                        )
                        result.add(_item)
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
