package app.db;

import continuation.Resumable;
import core.UnitValue;
import functions.Callback;
import rawdb.RawConnection;

/**
 * Branches 0 to 2 run a statement on a RawConnection; any other branch starts the suspending add.
 * Unlike the other invokers there is no suspending update or delete here.
 */
public final class LessonTimeInvoker implements Callback {

    public final int branch;
    public final ScheduleRepository repo;
    public final LessonTime lessonTime;

    public LessonTimeInvoker(ScheduleRepository repo, LessonTime lessonTime, int branch) {
        this.branch = branch;
        this.repo = repo;
        this.lessonTime = lessonTime;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        switch (branch) {
            case 0:
                    result = repo.lessonTimeInserter.insert((RawConnection) p1, lessonTime);
                break;
            case 1:
                    repo.lessonTimeDeleter.execute((RawConnection) p1, lessonTime); result = UnitValue.INSTANCE;
                break;
            case 2:
                    repo.lessonTimeUpdater.execute((RawConnection) p1, lessonTime); result = UnitValue.INSTANCE;
                break;
            // Branch 3 and any larger value fall through to the add path.
            default:
                    result = ScheduleRepository.addLessonTime(repo, lessonTime, (Resumable) p1);
                break;
        }
        return result;
    }
}
