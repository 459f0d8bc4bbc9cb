/*
 * Wraps a single timetable operation as a Function1 so it can be handed to code that later
 * supplies either a database connection or a continuation. invoke switches on branch: the
 * connection branches call the inserter, updater or deleter directly, and the continuation
 * branches call the repository's suspending add, update or delete and return their result or the
 * suspension marker. Update and delete on a connection return Unit.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Branch chooses the timetable operation; branches 0, 1 and 3 take a SQLiteConnection, branches 2, 4
 * and above take a Continuation. The numbering is not in insert, update, delete order, so check each
 * case before adding one.
 */
public final class TimetableInvoker implements Function1 {

    public final int branch;
    public final ScheduleRepository repo;
    public final Timetable timetable;

    public TimetableInvoker(ScheduleRepository repo, Timetable timetable, int branch) {
        this.branch = branch;
        this.repo = repo;
        this.timetable = timetable;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        // The argument type is not checked before the cast, so a branch given the wrong kind of
        // argument throws ClassCastException.
        switch (branch) {
            case 0:
                    repo.timetableUpdater.handle((SQLiteConnection) p1, timetable); result = Unit.INSTANCE;
                break;
            case 1:
                    // insertAndReturnId yields the inserted row's id, so this branch returns that
                    // id rather than Unit.
                    result = repo.timetableInserter.insertAndReturnId((SQLiteConnection) p1, timetable);
                break;
            case 2:
                    result = ScheduleRepository.addTimetable(repo, timetable, (Continuation) p1);
                break;
            case 3:
                    repo.timetableDeleter.handle((SQLiteConnection) p1, timetable); result = Unit.INSTANCE;
                break;
            case 4:
                    result = ScheduleRepository.updateTimetable(repo, timetable, (Continuation) p1);
                break;
            // Any branch of 5 or more, or below 0, deletes the timetable, so an unexpected branch
            // value removes data instead of failing.
            default:
                    result = ScheduleRepository.deleteTimetable(repo, timetable, (Continuation) p1);
                break;
        }
        return result;
    }
}
