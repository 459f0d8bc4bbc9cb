package app.db;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Branches 0 to 2 run a statement on a SQLiteConnection; any other branch starts the suspending add.
 * Unlike the other invokers there is no suspending update or delete here.
 */
public final class LessonTimeInvoker implements Function1 {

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
                    result = repo.lessonTimeInserter.insertAndReturnId((SQLiteConnection) p1, lessonTime);
                break;
            case 1:
                    repo.lessonTimeDeleter.handle((SQLiteConnection) p1, lessonTime); result = Unit.INSTANCE;
                break;
            case 2:
                    repo.lessonTimeUpdater.handle((SQLiteConnection) p1, lessonTime); result = Unit.INSTANCE;
                break;
            // Branch 3 and any larger value fall through to the add path.
            default:
                    result = ScheduleRepository.addLessonTime(repo, lessonTime, (Continuation) p1);
                break;
        }
        return result;
    }
}
