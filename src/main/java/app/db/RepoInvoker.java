package app.db;

import continuation.Resumable;
import core.UnitValue;
import functions.Callback;
import rawdb.RawConnection;

/**
 * One callback type serves several course operations; branch picks which one runs. Branches 0 to 2
 * expect a RawConnection argument, branches 3 and up expect a Resumable, so a mismatched branch
 * and argument fails with ClassCastException.
 */
public final class RepoInvoker implements Callback {

    public final int branch;
    public final ScheduleRepository repo;
    public final Course course;

    public RepoInvoker(ScheduleRepository repo, Course course, int branch) {
        this.branch = branch;
        this.repo = repo;
        this.course = course;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        switch (branch) {
            case 0:
                    result = repo.courseInserter.insert((RawConnection) p1, course);
                break;
            case 1:
                    // Update returns nothing, so the unit value stands in as the callback result.
                    repo.courseUpdater.execute((RawConnection) p1, course); result = UnitValue.INSTANCE;
                break;
            case 2:
                    repo.courseDeleter.execute((RawConnection) p1, course); result = UnitValue.INSTANCE;
                break;
            case 3:
                    result = ScheduleRepository.addCourse(repo, course, (Resumable) p1);
                break;
            case 4:
                    result = ScheduleRepository.updateCourse(repo, course, (Resumable) p1);
                break;
            default:
                    // Every branch above 4 lands here, so an out-of-range branch deletes rather
                    // than failing.
                    result = ScheduleRepository.deleteCourse(repo, course, (Resumable) p1);
                break;
        }
        return result;
    }
}
