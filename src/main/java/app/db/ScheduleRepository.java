/*
 * Reads and writes the schedule database through Room. Queries either return Flows that Room
 * re-runs when their named table changes, or return one suspending result. Every public override
 * hands its work to read (read-only, no transaction), write (writable, in a transaction) or
 * inTransaction, which runs a whole multi-step operation in one transaction. Multi-step operations
 * live in static methods that keep their progress in a frame object whose label records the next
 * step, so they can suspend between database calls and carry on where they stopped. The adapter
 * fields are built once and shared by every call that inserts, updates or deletes rows.
 */
package app.db;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.ui.DatabaseQuery;
import app.widget2.IndexedQuery;
import com.star.schedule.db.AppDatabase_Impl;
import db.callbacks.ReminderManager;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Room's implementation of the app's DAO: one adapter per statement, the queries, and the
 * transactions as static methods that resume through their frame classes in this package.
 */
public final class ScheduleRepository extends ScheduleDao {
    /**
     * Every operation runs against this Room database, and each Flow below is created from it.
     */
    public final AppDatabase_Impl database;
    // The reminder helper the main screen last built (MainScreens sets it); nothing reads it.
    public ReminderManager activityHelper;
    /**
     * Each adapter is created once with the repository and then reused for every statement of its
     * kind, across all calls.
     */
    public final EntityInsertAdapter preferenceInserter = new EntityInsertAdapter(0);
    public final EntityInsertAdapter timetableInserter = new EntityInsertAdapter(1);
    public final EntityInsertAdapter lessonTimeInserter = new EntityInsertAdapter(2);
    public final EntityInsertAdapter templateInsertAdapter = new EntityInsertAdapter(3);
    public final EntityInsertAdapter templateItemInserter = new EntityInsertAdapter(4);
    public final EntityInsertAdapter courseInserter;
    public final EntityInsertAdapter reminderInserter = new EntityInsertAdapter(6);
    public final EntityInsertAdapter dayNoteInserter = new EntityInsertAdapter(7);
    public final TimetableEntityAdapter lessonTimeDeleter = new TimetableEntityAdapter(0);
    public final TimetableEntityAdapter templateWriteAdapter = new TimetableEntityAdapter(1);
    public final TimetableEntityAdapter courseDeleter = new TimetableEntityAdapter(2);
    public final TimetableEntityAdapter timetableUpdater = new TimetableEntityAdapter(3);
    public final TimetableEntityAdapter lessonTimeUpdater = new TimetableEntityAdapter(4);
    public final TimetableEntityAdapter templateUpdateAdapter = new TimetableEntityAdapter(5);
    public final TimetableEntityAdapter courseUpdater;
    public final TimetableEntityAdapter timetableDeleter = new TimetableEntityAdapter(7);

    /**
     * The course insert and update adapters take the repository itself rather than a number, so
     * they are assigned here once database is set.
     */
    public ScheduleRepository(AppDatabase_Impl database) {
        this.database = database;
        this.courseInserter = new EntityInsertAdapter(this);
        this.courseUpdater = new TimetableEntityAdapter(this);
    }

    /**
     * Runs block on a read-only connection with no transaction. It returns the block's result, or
     * the coroutine-suspended marker when the caller must wait.
     */
    private static Object read(ScheduleRepository repo, Function1 block, Continuation continuation) {
        return DBUtil.performSuspending(repo.database, true, false, block, continuation);
    }

    /**
     * Runs block on a writable connection inside a transaction. Multi-step methods call it once
     * per step, so each step is a separate database call.
     */
    private static Object write(ScheduleRepository repo, Function1 block, Continuation continuation) {
        return DBUtil.performSuspending(repo.database, false, true, block, continuation);
    }

    /**
     * Runs block inside one transaction. The block receives the transaction's continuation, which
     * the lambdas below pass on to the static multi-step methods.
     */
    private static Object inTransaction(ScheduleRepository repo, Function1 block, Continuation continuation) {
        return DBUtil.performInTransactionSuspending(repo.database, block, continuation);
    }

    // The value a one-step transaction resumes with, once its frame is at label 1.
    private static Object resumed(int label, Object result) {
        // Any label other than 1 means this frame was never started by its method, so the resume
        // is rejected.
        if (label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A failed write arrives here as a failure result and is rethrown. Otherwise the write's
        // own value, such as a new row id, becomes the method's result.
        ResultKt.throwOnFailure(result);
        return result;
    }

    @Override
    public Flow<String> settingFlow(String key) {
        // Room runs the block again and emits again whenever the preference table changes. The
        // false means the query runs outside a transaction.
        return FlowUtil.createFlow(database, false, new String[]{"preference"}, (Function1) connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT value FROM preference WHERE prefKey = ?");
            try {
                statement.bindText(1, key);
                // Emits null when no row has that key or when the row's value is NULL, so a
                // missing key gives null rather than an error.
                return statement.step() && !statement.isNull(0) ? statement.getText(0) : null;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public Object setSetting(String key, String value, Continuation<? super Unit> continuation) {
        Preference preference = new Preference(key, value);
        return write(this, connection -> {
            preferenceInserter.insert((SQLiteConnection) connection, preference);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Flow<Timetable> timetableFlow(long id) {
        // Only changes to the timetable table re-run this query. Edits to courses or lesson times
        // do not make it emit.
        return FlowUtil.createFlow(database, false, new String[]{"timetable"}, new DatabaseQuery(id, 7));
    }

    @Override
    public Flow<List<Course>> coursesFlow(long timetableId) {
        // This query is built with the repository itself and the timetable id, while the other
        // flows pass an id and a number.
        return FlowUtil.createFlow(database, false, new String[]{"course"}, new DatabaseQuery(this, timetableId));
    }

    @Override
    public Flow<List<LessonTime>> lessonTimesFlow(long timetableId) {
        return FlowUtil.createFlow(database, false, new String[]{"lesson_time"}, new DatabaseQuery(timetableId, 2));
    }

    @Override
    public Flow<List<DayNote>> dayNotesFlow(long timetableId) {
        return FlowUtil.createFlow(database, false, new String[]{"day_note"}, new DatabaseQuery(timetableId, 8));
    }

    @Override
    public Object insertTimetable(Timetable timetable, Continuation<? super Long> continuation) {
        // The whole insert runs inside one transaction. Its Long result, the new row's id,
        // completes the caller's continuation.
        return inTransaction(this, new TimetableInvoker(this, timetable, 2), continuation);
    }

    @Override
    public Object updateTimetable(Timetable timetable, Continuation<? super Unit> continuation) {
        return inTransaction(this, new TimetableInvoker(this, timetable, 4), continuation);
    }

    @Override
    public Object deleteTimetable(Timetable timetable, Continuation<? super Unit> continuation) {
        return inTransaction(this, new TimetableInvoker(this, timetable, 5), continuation);
    }

    @Override
    public Object ensureDefaultTimetable(String name, Continuation<? super Long> continuation) {
        // The lambda's argument is the transaction's continuation. Calling the static overload
        // with it puts the look-up, the insert and the preference write inside this one
        // transaction.
        return inTransaction(this, inner -> ensureDefaultTimetable(this, name, (Continuation) inner), continuation);
    }

    @Override
    public Object insertCourse(Course course, Continuation<? super Long> continuation) {
        return inTransaction(this, new RepoInvoker(this, course, 3), continuation);
    }

    @Override
    public Object updateCourse(Course course, Continuation<? super Unit> continuation) {
        return inTransaction(this, new RepoInvoker(this, course, 4), continuation);
    }

    @Override
    public Object deleteCourse(Course course, Continuation<? super Unit> continuation) {
        return inTransaction(this, new RepoInvoker(this, course, 5), continuation);
    }

    @Override
    public Object insertLessonTime(LessonTime lessonTime, Continuation<? super Long> continuation) {
        return inTransaction(this, new LessonTimeInvoker(this, lessonTime, 3), continuation);
    }

    @Override
    public Object saveLessonTime(LessonTime lessonTime, boolean flag, Continuation<? super Long> continuation) {
        // Wraps the static saveLessonTime in a transaction. Its Long result is the id of the row
        // that was saved.
        return inTransaction(this, inner -> saveLessonTime(this, lessonTime, flag, (Continuation) inner), continuation);
    }

    @Override
    public Object deleteLessonTime(LessonTime lessonTime, Continuation<? super Unit> continuation) {
        // Deletion is a single write here, with no inTransaction around it.
        return write(this, new LessonTimeInvoker(this, lessonTime, 1), continuation);
    }

    @Override
    public Object insertReminder(Reminder reminder, Continuation<? super Unit> continuation) {
        return write(this, connection -> {
            reminderInserter.insert((SQLiteConnection) connection, reminder);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object reminders(Continuation<? super List<Reminder>> continuation) {
        // A one-shot read, not a Flow. Reminders changed after this call are not reflected in the
        // returned list.
        return read(this, new IndexedQuery(16), continuation);
    }

    @Override
    public Object deleteAllReminders(Continuation<? super Unit> continuation) {
        // Runs inside write, so the delete is one transaction on a writable connection.
        return write(this, new IndexedQuery(18), continuation);
    }

    @Override
    public Object setDayNote(long timetableId, LocalDate date, String content, Continuation<? super Unit> continuation) {
        // The date is stored as LocalDate.toString(), ISO text in the form yyyy-MM-dd.
        // deleteDayNote must match that exact text.
        DayNote note = new DayNote(0L, timetableId, date.toString(), content);
        return write(this, connection -> {
            dayNoteInserter.insert((SQLiteConnection) connection, note);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteDayNote(long timetableId, LocalDate date, Continuation<? super Unit> continuation) {
        // Must be the same text form that setDayNote stores, because the SQL match is plain string
        // equality on the date column.
        String day = date.toString();
        return write(this, connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM day_note WHERE timetableId = ? AND date = ?");
            try {
                statement.bindLong(1, timetableId);
                statement.bindText(2, day);
                // step() runs the DELETE. Finding no matching row is not an error, and the method
                // still completes with Unit.
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override
    public Object getTemplateByName(String name, Continuation<? super LessonTimeTemplate> continuation) {
        return read(this, connection -> {
            // Because of LIMIT 1, only one row is read even when several templates share the name.
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT id, name, createdAt, updatedAt FROM lesson_time_template WHERE name = ? LIMIT 1");
            try {
                statement.bindText(1, name);
                // Returns null when no template has that name.
                if (!statement.step()) {
                    return null;
                }
                // The columns are read by position, so this order must match the SELECT list: id,
                // name, createdAt, updatedAt.
                return new LessonTimeTemplate(statement.getLong(0), statement.getText(1), statement.getLong(2), statement.getLong(3));
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override
    public Object insertTemplate(LessonTimeTemplate template, Continuation<? super Long> continuation) {
        return write(this, new SchemaActionFunction(this, template, 1), continuation);
    }

    @Override
    public Object updateTemplate(LessonTimeTemplate template, Continuation<? super Unit> continuation) {
        return write(this, new SchemaActionFunction(this, template, 2), continuation);
    }

    @Override
    public Object deleteTemplate(LessonTimeTemplate template, Continuation<? super Unit> continuation) {
        return write(this, new SchemaActionFunction(this, template, 0), continuation);
    }

    @Override
    public Object templateItems(long templateId, Continuation<? super List<LessonTimeTemplateItem>> continuation) {
        // This is the same item query that applyTemplate runs inside its own write.
        return read(this, new DatabaseQuery(templateId, 9), continuation);
    }

    @Override
    public Object replaceTemplateItems(long templateId, List<LessonTimeTemplateItem> items, Continuation<? super Unit> continuation) {
        // The items are copied into a new ArrayList first. Changes the caller makes to its list
        // after this call do not reach the insert loop.
        return inTransaction(this, new ListInvoker(this, templateId, new ArrayList(items), 0), continuation);
    }

    @Override
    public Object applyTemplate(long timetableId, long templateId, Continuation<? super Unit> continuation) {
        // The delete and re-fill of lesson times both run inside this one transaction.
        return inTransaction(this, new LongPairInvoker(this, timetableId, templateId), continuation);
    }

    @Override
    public Object saveTemplate(String name, List<LessonTime> periods, boolean overwriteIfExists, long createdAt, long updatedAt, Continuation<? super Unit> continuation) {
        // The inherited saveTemplate runs with the transaction's continuation, inside the
        // transaction opened here.
        return inTransaction(this, inner -> super.saveTemplate(name, periods, overwriteIfExists, createdAt, updatedAt, (Continuation) inner), continuation);
    }

    /**
     * A one-step suspend method. The first call (label 0) starts the insert and returns its value
     * or the suspend marker. A resume (label 1) returns the insert's result, which
     * ensureDefaultTimetable reads as the new row's Long id.
     */
    public static Object addTimetable(ScheduleRepository repo, Timetable timetable, Continuation completion) {
        TimetableContinuation frame;
        // A frame is reused only when completion is this method's own frame type and the sign bit
        // of its label is set. That bit is then cleared so label holds the plain step number. Any
        // other continuation, including the caller's, gets a fresh frame wrapping it.
        if (completion instanceof TimetableContinuation && (((TimetableContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (TimetableContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new TimetableContinuation(repo, completion);
        }
        if (frame.label == 0) {
            frame.label = 1;
            return write(repo, new TimetableInvoker(repo, timetable, 1), frame);
        }
        return resumed(frame.label, frame.result);
    }

    /**
     * Same one-step shape as addTimetable, with the timetable update in place of the insert.
     */
    public static Object updateTimetable(ScheduleRepository repo, Timetable timetable, Continuation completion) {
        LongContinuation frame;
        if (completion instanceof LongContinuation && (((LongContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (LongContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LongContinuation(repo, completion);
        }
        if (frame.label == 0) {
            frame.label = 1;
            return write(repo, new TimetableInvoker(repo, timetable, 0), frame);
        }
        return resumed(frame.label, frame.result);
    }

    // Its courses and lesson times go first, then the timetable row.
    public static Object deleteTimetable(ScheduleRepository repo, Timetable timetable, Continuation completion) {
        ValidateContinuation frame;
        if (completion instanceof ValidateContinuation && (((ValidateContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ValidateContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ValidateContinuation(repo, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // repo and timetable are copied into the frame because, after a resume, the later
                // steps read them from there.
                frame.repository = repo;
                frame.timetable = timetable;
                frame.label = 1;
                // When a write finishes without suspending, the case falls through to the next
                // one, so all three deletes can run in a single call.
                if (write(repo, new DatabaseQuery(timetable.id, 3), frame) == suspended) {
                    return suspended;
                }
            // Each step is its own write, so the three deletes are all-or-nothing only when an
            // enclosing transaction is open.
            case 1:
                ResultKt.throwOnFailure(frame.result);
                frame.label = 2;
                if (write(frame.repository, new DatabaseQuery(frame.timetable.id, 6), frame) == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(frame.result);
                frame.label = 3;
                if (write(frame.repository, new TimetableInvoker(frame.repository, frame.timetable, 3), frame) == suspended) {
                    return suspended;
                }
            case 3:
                ResultKt.throwOnFailure(frame.result);
                return Unit.INSTANCE;
            // Any other label means a resume of a frame that this method never started.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Returns the id of an existing timetable. If there is none, it creates one named name and
     * records it as the current timetable.
     */
    public static Object ensureDefaultTimetable(ScheduleRepository repo, String name, Continuation completion) {
        NameContinuation frame;
        if (completion instanceof NameContinuation && (((NameContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (NameContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new NameContinuation(repo, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object value = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(value);
                frame.repo = repo;
                frame.name = name;
                frame.label = 1;
                value = read(repo, connection -> {
                    // The lowest id wins. With timetables 4 and 9 present, 4 is returned and
                    // nothing is written.
                    SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT id FROM timetable ORDER BY id ASC LIMIT 1");
                    try {
                        return statement.step() ? Long.valueOf(statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                }, frame);
                if (value == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(value);
                // A non-null value is that existing id, returned unchanged with no insert.
                if (value != null) {
                    return value;
                }
                // The new row has id 0, showWeekend true, today's date as its ISO start date,
                // showFuture false, row height 60, a 15-minute reminder lead and no auto-update
                // settings.
                Timetable timetable = new Timetable(0L, frame.name, true, LocalDate.now().toString(), false, 60, 15, null);
                frame.label = 2;
                value = write(frame.repo, new TimetableInvoker(frame.repo, timetable, 1), frame);
                if (value == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(value);
                // The insert's result is the new id. It is saved in the frame so it survives the
                // next suspension.
                frame.timeMillis = (Long) value;
                // The current_timetable preference holds the id as decimal text, so new id 1 is
                // stored as "1".
                Preference current = new Preference("current_timetable", String.valueOf(frame.timeMillis));
                ScheduleRepository owner = frame.repo;
                frame.label = 3;
                if (write(owner, connection -> {
                    owner.preferenceInserter.insert((SQLiteConnection) connection, current);
                    return Unit.INSTANCE;
                }, frame) == suspended) {
                    return suspended;
                }
            case 3:
                ResultKt.throwOnFailure(frame.result);
                // Returns the new id whether or not the preference write suspended.
                return Long.valueOf(frame.timeMillis);
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Same one-step shape as addTimetable, with the course insert adapter doing the work.
     */
    public static Object addCourse(ScheduleRepository repo, Course course, Continuation completion) {
        CourseListContinuation frame;
        if (completion instanceof CourseListContinuation && (((CourseListContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (CourseListContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CourseListContinuation(repo, completion);
        }
        if (frame.label == 0) {
            frame.label = 1;
            return write(repo, new RepoInvoker(repo, course, 0), frame);
        }
        return resumed(frame.label, frame.result);
    }

    /**
     * Same one-step shape, running the course update.
     */
    public static Object updateCourse(ScheduleRepository repo, Course course, Continuation completion) {
        OpenContinuation frame;
        if (completion instanceof OpenContinuation && (((OpenContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (OpenContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new OpenContinuation(repo, completion);
        }
        if (frame.label == 0) {
            frame.label = 1;
            return write(repo, new RepoInvoker(repo, course, 1), frame);
        }
        return resumed(frame.label, frame.result);
    }

    /**
     * Same one-step shape, running the course delete.
     */
    public static Object deleteCourse(ScheduleRepository repo, Course course, Continuation completion) {
        CourseContinuation frame;
        if (completion instanceof CourseContinuation && (((CourseContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (CourseContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CourseContinuation(repo, completion);
        }
        if (frame.label == 0) {
            frame.label = 1;
            return write(repo, new RepoInvoker(repo, course, 2), frame);
        }
        return resumed(frame.label, frame.result);
    }

    /**
     * Same one-step shape, except that this frame keeps its step in label2. The sign-bit check
     * works the same way.
     */
    public static Object addLessonTime(ScheduleRepository repo, LessonTime lessonTime, Continuation completion) {
        LessonTimeListContinuation frame;
        if (completion instanceof LessonTimeListContinuation && (((LessonTimeListContinuation) completion).label2 & Integer.MIN_VALUE) != 0) {
            frame = (LessonTimeListContinuation) completion;
            frame.label2 -= Integer.MIN_VALUE;
        } else {
            frame = new LessonTimeListContinuation(repo, completion);
        }
        if (frame.label2 == 0) {
            frame.label2 = 1;
            return write(repo, new LessonTimeInvoker(repo, lessonTime, 0), frame);
        }
        return resumed(frame.label2, frame.result);
    }

    // A lesson time with id 0 is inserted and gets a new id; any other is updated and keeps its id.
    public static Object saveLessonTime(ScheduleRepository repo, LessonTime lessonTime, boolean flag, Continuation completion) {
        ItemsContinuation frame;
        if (completion instanceof ItemsContinuation && (((ItemsContinuation) completion).label2 & Integer.MIN_VALUE) != 0) {
            frame = (ItemsContinuation) completion;
            frame.label2 -= Integer.MIN_VALUE;
        } else {
            frame = new ItemsContinuation(repo, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label2) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // On the insert path the write's value is returned as it is: either the suspend
                // marker or the new id. After a resume, case 1 returns that id.
                if (lessonTime.id == 0L) {
                    frame.label2 = 1;
                    return write(repo, new LessonTimeInvoker(repo, lessonTime, 0), frame);
                }
                // The existing id is stored before the update so it can be returned after a
                // resume. For example, lesson time 12 is updated and 12 comes back.
                frame.timeMillis = lessonTime.id;
                frame.label2 = 2;
                if (write(repo, new LessonTimeInvoker(repo, lessonTime, 2), frame) == suspended) {
                    return suspended;
                }
                // The update finished without suspending, so the saved id is returned at once.
                return Long.valueOf(frame.timeMillis);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            case 2:
                ResultKt.throwOnFailure(frame.result);
                return Long.valueOf(frame.timeMillis);
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    // The template's items are deleted, then the new ones inserted one by one.
    public static Object replaceTemplateItems(ScheduleRepository repo, long templateId, ArrayList items, Continuation completion) {
        ArrayListContinuation frame;
        if (completion instanceof ArrayListContinuation && (((ArrayListContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ArrayListContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ArrayListContinuation(repo, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.repo = repo;
                frame.items = items;
                // The template id is kept in the frame's timeMillis field.
                frame.timeMillis = templateId;
                frame.label = 1;
                // The delete always runs first, so an empty list leaves the template with no
                // items.
                if (write(repo, new DatabaseQuery(templateId, 4), frame) == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(frame.result);
                // The iterator is stored in the frame, so a resume after any insert carries on
                // with the next item instead of starting over.
                frame.iterator = frame.items.iterator();
                break;
            case 2:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Label 2 is set for every item, so each resume comes back through case 2 and re-enters
        // this loop. Three items make three separate writes, and each one can suspend.
        while (frame.iterator.hasNext()) {
            Object item = frame.iterator.next();
            ScheduleRepository owner = frame.repo;
            frame.label = 2;
            if (write(owner, connection -> {
                owner.templateItemInserter.insert((SQLiteConnection) connection, item);
                return Unit.INSTANCE;
            }, frame) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    // The timetable's lesson times are deleted, then the new ones inserted one by one.
    public static Object replaceLessonTimes(ScheduleRepository repo, long timetableId, ArrayList items, Continuation completion) {
        // Same loop shape as replaceTemplateItems, with the lesson-time delete and insert.
        ArrayListPairContinuation frame;
        if (completion instanceof ArrayListPairContinuation && (((ArrayListPairContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ArrayListPairContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ArrayListPairContinuation(repo, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.repo = repo;
                frame.items = items;
                frame.timeMillis = timetableId;
                frame.label = 1;
                if (write(repo, new DatabaseQuery(timetableId, 6), frame) == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(frame.result);
                frame.iterator = frame.items.iterator();
                break;
            case 2:
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (frame.iterator.hasNext()) {
            Object item = frame.iterator.next();
            ScheduleRepository owner = frame.repo;
            frame.label = 2;
            // Each item must be a LessonTime, or the cast fails. It is inserted with the same
            // invoker kind that addLessonTime uses.
            if (write(owner, new LessonTimeInvoker(owner, (LessonTime) item, 0), frame) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    // The timetable's lesson times are deleted; each item of the template becomes a lesson time.
    public static Object applyTemplate(ScheduleRepository repo, long timetableId, long templateId, Continuation completion) {
        LongPairContinuation frame;
        if (completion instanceof LongPairContinuation && (((LongPairContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (LongPairContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LongPairContinuation(repo, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.repo = repo;
                // startMillis holds the timetable id and endMillis holds the template id, so both
                // survive a resume.
                frame.startMillis = timetableId;
                frame.endMillis = templateId;
                frame.label = 1;
                if (write(repo, new DatabaseQuery(timetableId, 6), frame) == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(frame.result);
                ScheduleRepository owner = frame.repo;
                long ownerId = frame.startMillis;
                // Builds the same query that templateItems uses. It runs inside the insert write,
                // on the same connection.
                DatabaseQuery items = new DatabaseQuery(frame.endMillis, 9);
                frame.label = 2;
                if (write(owner, connection -> {
                    for (Object entry : (List) items.invoke(connection)) {
                        LessonTimeTemplateItem item = (LessonTimeTemplateItem) entry;
                        // Each item becomes a lesson time with id 0 under the timetable, keeping
                        // its period, start and end. A template with 8 items gives 8 lesson times;
                        // an empty template leaves the timetable with none.
                        owner.lessonTimeInserter.insert((SQLiteConnection) connection, new LessonTime(0L, ownerId, item.period, item.startTime, item.endTime));
                    }
                    return Unit.INSTANCE;
                }, frame) == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(frame.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
