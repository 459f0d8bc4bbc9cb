/*
 * Resolves a file conflict by submitting the pending courses with a conflict policy chosen by
 * kind: 0 overwrites, 1 renames, and any other value skips. Every branch passes the same scope,
 * conflict state, pending state, context and repository to ScheduleDialogsKt.submitPendingCourses.
 * Instances therefore differ only in the policy they apply.
 */
package app.schedule.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.db.ScheduleRepository;
import app.settings.sync.ConflictPolicy;

public final class FileConflictAction implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState conflictState;
    public final ScheduleRepository dest;
    /**
     * Pending courses, handed on together with conflictState; this class only forwards both and
     * never reads or writes them itself.
     */
    public final MutableState pending;
    public final CoroutineScope scope;

    public FileConflictAction(CoroutineScope coroutineScope, MutableState conflictState, MutableState pendingState, Context context, ScheduleRepository repository, int kind) {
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
                ScheduleDialogsKt.submitPendingCourses(this.scope, this.conflictState, this.pending, this.context, this.dest, ConflictPolicy.Overwrite);
                break;
            case 1:
                ScheduleDialogsKt.submitPendingCourses(this.scope, this.conflictState, this.pending, this.context, this.dest, ConflictPolicy.Rename);
                break;
            default:
                ScheduleDialogsKt.submitPendingCourses(this.scope, this.conflictState, this.pending, this.context, this.dest, ConflictPolicy.Skip);
                break;
        }
        return Unit.INSTANCE;
    }
}
