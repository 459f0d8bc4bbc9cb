package app.db;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * One callback type serves several course operations; branch picks which one runs. Branches 0 to 2
 * expect a SQLiteConnection argument, branches 3 and up expect a Continuation, so a mismatched branch
 * and argument fails with ClassCastException.
 */
public final class RepoInvoker implements Function1 {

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
                    result = repo.courseInserter.insertAndReturnId((SQLiteConnection) p1, course);
                break;
            case 1:
                    // Update returns nothing, so the unit value stands in as the callback result.
                    repo.courseUpdater.handle((SQLiteConnection) p1, course); result = Unit.INSTANCE;
                break;
            case 2:
                    repo.courseDeleter.handle((SQLiteConnection) p1, course); result = Unit.INSTANCE;
                break;
            case 3:
                    result = ScheduleRepository.addCourse(repo, course, (Continuation) p1);
                break;
            case 4:
                    result = ScheduleRepository.updateCourse(repo, course, (Continuation) p1);
                break;
            default:
                    // Every branch above 4 lands here, so an out-of-range branch deletes rather
                    // than failing.
                    result = ScheduleRepository.deleteCourse(repo, course, (Continuation) p1);
                break;
        }
        return result;
    }
}
