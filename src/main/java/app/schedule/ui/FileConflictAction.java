package app.schedule.ui;

import android.content.Context;

import app.db.ScheduleRepository;

/**
 * Maps the kind to a conflict policy: 0 overwrites, 1 renames, and any other value skips.
 */
public final class FileConflictAction implements r7.a_2 {
    public final int kind;
    public final Context context;
    public final y0.a1_2 conflictState;
    public final ScheduleRepository dest;
    public final y0.a1_2 pending;
    public final c8.b0_2 scope;

    public FileConflictAction(c8.b0_2 coroutineScope, y0.a1_2 conflictState, y0.a1_2 pendingState, Context context, ScheduleRepository repository, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.conflictState = conflictState;
        this.pending = pendingState;
        this.context = context;
        this.dest = repository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only the policy differs between branches; scope, states, context and destination
                // are passed through unchanged.
                ScheduleDialogsKt.submitPendingCourses(this.scope, this.conflictState, this.pending, this.context, this.dest, ConflictPolicy.OVERWRITE);
                break;
            case 1:
                ScheduleDialogsKt.submitPendingCourses(this.scope, this.conflictState, this.pending, this.context, this.dest, ConflictPolicy.RENAME);
                break;
            default:
                ScheduleDialogsKt.submitPendingCourses(this.scope, this.conflictState, this.pending, this.context, this.dest, ConflictPolicy.SKIP);
                break;
        }
        return d7.b0_2.a;
    }
}
