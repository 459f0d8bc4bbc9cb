package app.db;

import continuation.Resumable;
import core.UnitValue;
import functions.Callback;
import rawdb.RawConnection;

/**
 * Branch chooses the timetable operation; branches 0, 1 and 3 take a RawConnection, branches 2, 4
 * and above take a Resumable. The numbering is not in insert, update, delete order, so check each
 * case before adding one.
 */
public final class TimetableInvoker implements Callback {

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
        switch (branch) {
            case 0:
                    repo.timetableUpdater.execute((RawConnection) p1, timetable); result = UnitValue.INSTANCE;
                break;
            case 1:
                    result = repo.timetableInserter.insert((RawConnection) p1, timetable);
                break;
            case 2:
                    result = ScheduleRepository.addTimetable(repo, timetable, (Resumable) p1);
                break;
            case 3:
                    repo.timetableDeleter.execute((RawConnection) p1, timetable); result = UnitValue.INSTANCE;
                break;
            case 4:
                    result = ScheduleRepository.updateTimetable(repo, timetable, (Resumable) p1);
                break;
            // Any branch above 4 deletes the timetable.
            default:
                    result = ScheduleRepository.deleteTimetable(repo, timetable, (Resumable) p1);
                break;
        }
        return result;
    }
}
