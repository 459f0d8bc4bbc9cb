/*
 * One Function1 whose kind field picks the work and whose long field feeds it. Kinds 0 and 1 are
 * Compose callbacks: kind 0 sets up a cached draw step for a handle image tinted from the long,
 * and kind 1 writes selection-handle semantics. Kinds 2 to 8 and every other value take an
 * SQLiteConnection and bind the long to the single ? parameter. They then read rows into entity
 * lists, read one Timetable, or delete rows. Each SQL branch closes its statement in a finally
 * block, so the statement is released even when a column lookup or a step throws. The argument
 * must match the kind, because each branch casts it without checking.
 */
package app.ui;

import app.db.Course;
import app.db.DayNote;
import app.db.LessonTime;
import app.db.LessonTimeTemplateItem;
import app.db.ScheduleRepository;
import app.db.Timetable;
import app.ui2.ComposeBridgesKt;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import convert.Converters;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatabaseQuery implements Function1 {

    public final int kind;
    public final long timetableId;

    /**
     * The repository argument is not stored; this constructor always yields kind 5, the course
     * query ordered by dayOfWeek.
     */
    public DatabaseQuery(ScheduleRepository scheduleRepository, long timetableId) {
        this.kind = 5;
        this.timetableId = timetableId;
    }

    public DatabaseQuery(long timetableId, int kind) {
        this.kind = kind;
        this.timetableId = timetableId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CacheDrawScope drawWithContent = (CacheDrawScope) obj;
                // A packed Size holds the width in its high 32 bits, so radius is half the width;
                // e.g. a cache area 48 wide gives 24.
                float radius = Float.intBitsToFloat((int) (ComposeBridgesKt.size(drawWithContent) >> 32)) / 2.0f;
                ImageBitmap path = AndroidSelectionHandles_androidKt.createHandleImage(drawWithContent, radius);
                // For kind 0 the long is a colour: ModifierFactory passes the selection handle
                // colour here.
                ColorFilter transform = ComposeBridgesKt.tint(this.timetableId, 5);
                // The image and the filter are built once per cache pass, not on every frame, and
                // the returned draw step reuses them until drawWithCache rebuilds its cache.
                return drawWithContent.onDrawWithContent(new DrawCommand(radius, path, transform, 0));
            case 1:
                SemanticsPropertyReceiver p = (SemanticsPropertyReceiver) obj;
                SemanticsPropertyKey key = SelectionHandlesKt.getSelectionHandleInfoKey();
                // The long is passed to selectionHandleInfo together with Handle.Cursor, the
                // Middle anchor and true.
                Object anchorInfo = ComposeBridgesKt.selectionHandleInfo(Handle.Cursor, this.timetableId, SelectionHandleAnchor.Middle, true);
                ((SemanticsPropertyReceiver) p).set(key, anchorInfo);
                return Unit.INSTANCE;
            case 2:
                // Rows come back sorted by period; an id with no rows yields an empty list, never
                // null.
                SQLiteStatement statementPrepare = ((SQLiteConnection) obj).prepare("SELECT * FROM lesson_time WHERE timetableId = ? ORDER BY period ASC");
                try {
                    long timetableIdAtIndex = this.timetableId;
                    statementPrepare.bindLong(1, timetableIdAtIndex);
                    // Columns are found by name, so the column order of SELECT * doesn't matter,
                    // and a missing column throws before any row is read.
                    int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "id");
                    int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "timetableId");
                    int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "period");
                    int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "startTime");
                    int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare, "endTime");
                    ArrayList arrayList = new ArrayList();
                    while (statementPrepare.step()) {
                        // period is read as a long and cast to int; startTime and endTime are
                        // null-checked first, so SQL NULL becomes a Java null.
                        arrayList.add(new LessonTime(statementPrepare.getLong(columnIndex), statementPrepare.getLong(columnIndex2), (int) statementPrepare.getLong(columnIndex3), statementPrepare.isNull(columnIndex4) ? null : statementPrepare.getText(columnIndex4), statementPrepare.isNull(columnIndex5) ? null : statementPrepare.getText(columnIndex5)));
                    }
                    return arrayList;
                } finally {
                    statementPrepare.close();
                }
            case 3:
                // One step runs the delete; the removed-row count is not returned, so a delete
                // that matches nothing still returns Unit.
                SQLiteStatement statementPrepare2 = ((SQLiteConnection) obj).prepare("DELETE FROM course WHERE timetableId = ?");
                try {
                    long timetableIdAtIndex2 = this.timetableId;
                    statementPrepare2.bindLong(1, timetableIdAtIndex2);
                    statementPrepare2.step();
                    return Unit.INSTANCE;
                } finally {
                    statementPrepare2.close();
                }
            case 4:
                // Here the long is matched against templateId, not a timetable id.
                SQLiteStatement statementPrepare3 = ((SQLiteConnection) obj).prepare("DELETE FROM lesson_time_template_item WHERE templateId = ?");
                try {
                    long timetableIdAtIndex3 = this.timetableId;
                    statementPrepare3.bindLong(1, timetableIdAtIndex3);
                    statementPrepare3.step();
                    return Unit.INSTANCE;
                } finally {
                    statementPrepare3.close();
                }
            case 5:
                // Courses with equal dayOfWeek have no secondary sort key, so their relative order
                // is whatever SQLite yields.
                SQLiteStatement statementPrepare4 = ((SQLiteConnection) obj).prepare("SELECT * FROM course WHERE timetableId = ? ORDER BY dayOfWeek ASC");
                try {
                    long timetableIdAtIndex4 = this.timetableId;
                    statementPrepare4.bindLong(1, timetableIdAtIndex4);
                    int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare4, "id");
                    int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare4, "timetableId");
                    int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare4, "name");
                    int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare4, "teacher");
                    int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare4, "location");
                    int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare4, "dayOfWeek");
                    int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare4, "periods");
                    int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare4, "weeks");
                    ArrayList arrayList2 = new ArrayList();
                    while (statementPrepare4.step()) {
                        long id = statementPrepare4.getLong(columnIndex6);
                        long ownerId = statementPrepare4.getLong(columnIndex7);
                        String name = statementPrepare4.isNull(columnIndex8) ? null : statementPrepare4.getText(columnIndex8);
                        String teacher = statementPrepare4.isNull(columnIndex9) ? null : statementPrepare4.getText(columnIndex9);
                        String location = statementPrepare4.isNull(columnIndex10) ? null : statementPrepare4.getText(columnIndex10);
                        int dayOfWeek = (int) statementPrepare4.getLong(columnIndex11);
                        // periods and weeks are stored as text and expanded by
                        // Converters.splitList; a NULL column hands null to it.
                        List periods = Converters.splitList(statementPrepare4.isNull(columnIndex12) ? null : statementPrepare4.getText(columnIndex12));
                        List weeks = Converters.splitList(statementPrepare4.isNull(columnIndex13) ? null : statementPrepare4.getText(columnIndex13));
                        arrayList2.add(new Course(id, ownerId, name, teacher, location, dayOfWeek, periods, weeks));
                    }
                    return arrayList2;
                } finally {
                    statementPrepare4.close();
                }
            case 6:
                // Same single-step delete as kind 3, aimed at lesson_time rows of the timetable.
                SQLiteStatement statementPrepare5 = ((SQLiteConnection) obj).prepare("DELETE FROM lesson_time WHERE timetableId = ?");
                try {
                    long timetableIdAtIndex5 = this.timetableId;
                    statementPrepare5.bindLong(1, timetableIdAtIndex5);
                    statementPrepare5.step();
                    return Unit.INSTANCE;
                } finally {
                    statementPrepare5.close();
                }
            case 7:
                // LIMIT 1 plus a single step means at most one Timetable is built; an unknown id
                // returns null instead of throwing.
                SQLiteStatement statementPrepare6 = ((SQLiteConnection) obj).prepare("SELECT * FROM timetable WHERE id = ? LIMIT 1");
                try {
                    long timetableIdAtIndex6 = this.timetableId;
                    statementPrepare6.bindLong(1, timetableIdAtIndex6);
                    int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare6, "id");
                    int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare6, "name");
                    int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare6, "showWeekend");
                    int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare6, "startDate");
                    int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare6, "showFuture");
                    int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare6, "rowHeight");
                    int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare6, "reminderTime");
                    int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare6, "autoUpdateJson");
                    if (statementPrepare6.step()) {
                        long id = statementPrepare6.getLong(columnIndex14);
                        String name = statementPrepare6.isNull(columnIndex15) ? null : statementPrepare6.getText(columnIndex15);
                        // Booleans are stored as integers: a nonzero value such as 1 or 2 reads as
                        // true, and 0 reads as false.
                        boolean showWeekend = ((int) statementPrepare6.getLong(columnIndex16)) != 0;
                        String startDate = statementPrepare6.isNull(columnIndex17) ? null : statementPrepare6.getText(columnIndex17);
                        boolean showFuture = ((int) statementPrepare6.getLong(columnIndex18)) != 0;
                        // rowHeight and reminderTime are read as longs and narrowed to int; a NULL
                        // autoUpdateJson stays null.
                        return new Timetable(id, name, showWeekend, startDate, showFuture, (int) statementPrepare6.getLong(columnIndex19), (int) statementPrepare6.getLong(columnIndex20), statementPrepare6.isNull(columnIndex21) ? null : statementPrepare6.getText(columnIndex21));
                    }
                    return null;
                } finally {
                    statementPrepare6.close();
                }
            case 8:
                // Notes are sorted by the stored date column as SQLite compares it; date and
                // content may each be null.
                SQLiteStatement statementPrepare7 = ((SQLiteConnection) obj).prepare("SELECT * FROM day_note WHERE timetableId = ? ORDER BY date ASC");
                try {
                    long timetableIdAtIndex7 = this.timetableId;
                    statementPrepare7.bindLong(1, timetableIdAtIndex7);
                    int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare7, "id");
                    int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare7, "timetableId");
                    int columnIndex24 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare7, "date");
                    int columnIndex25 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare7, "content");
                    ArrayList arrayList3 = new ArrayList();
                    while (statementPrepare7.step()) {
                        arrayList3.add(new DayNote(statementPrepare7.getLong(columnIndex22), statementPrepare7.getLong(columnIndex23), statementPrepare7.isNull(columnIndex24) ? null : statementPrepare7.getText(columnIndex24), statementPrepare7.isNull(columnIndex25) ? null : statementPrepare7.getText(columnIndex25)));
                    }
                    return arrayList3;
                } finally {
                    statementPrepare7.close();
                }
            default:
                // Every kind not handled above, including negatives, lands here and reads template
                // items whose templateId equals the long, ordered by period.
                SQLiteStatement statementPrepare8 = ((SQLiteConnection) obj).prepare("SELECT * FROM lesson_time_template_item WHERE templateId = ? ORDER BY period ASC");
                try {
                    long timetableIdAtIndex8 = this.timetableId;
                    statementPrepare8.bindLong(1, timetableIdAtIndex8);
                    int columnIndex26 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare8, "id");
                    int columnIndex27 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare8, "templateId");
                    int columnIndex28 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare8, "period");
                    int columnIndex29 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare8, "startTime");
                    int columnIndex30 = SQLiteStatementUtil.getColumnIndexOrThrow(statementPrepare8, "endTime");
                    ArrayList arrayList4 = new ArrayList();
                    while (statementPrepare8.step()) {
                        arrayList4.add(new LessonTimeTemplateItem(statementPrepare8.getLong(columnIndex26), statementPrepare8.getLong(columnIndex27), (int) statementPrepare8.getLong(columnIndex28), statementPrepare8.isNull(columnIndex29) ? null : statementPrepare8.getText(columnIndex29), statementPrepare8.isNull(columnIndex30) ? null : statementPrepare8.getText(columnIndex30)));
                    }
                    return arrayList4;
                } finally {
                    statementPrepare8.close();
                }
        }
    }
}
