/*
 * Handles the confirm action of a bottom sheet. It starts a repository task on the IO dispatcher
 * and, in parallel, hides the sheet, then clears two UI states once hiding ends. Kind 0 saves the
 * trimmed title through CoroutineTask, while kind 1 runs SuspendTaskApp with the repository, id
 * and date. The hide job does not wait for the repository task, so the states can be cleared
 * before that work finishes.
 */
package app.schedule.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.time.LocalDate;

import app.db.ScheduleRepository;
import app.tasks2.SuspendTaskApp;
import app.dispatch.CoroutineTask;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.material3.SheetState;

public final class LoadDataAction implements Function0 {
    public final int kind;
    public final MutableState title;
    public final ScheduleRepository repository;
    public final Long id;
    public final LocalDate date;
    public final SheetState controller;
    public final MutableState loading;
    public final CoroutineScope scope;

    /**
     * The argument order selects the kind. This constructor takes the repository second, sets kind
     * 1, and takes the title state as its sixth argument.
     */
    public LoadDataAction(CoroutineScope coroutineScope, ScheduleRepository repository, Long l, LocalDate localDate, SheetState d, MutableState m, MutableState mutableState) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.repository = repository;
        this.id = l;
        this.date = localDate;
        this.controller = d;
        this.title = m;
        this.loading = mutableState;
    }

    /**
     * This constructor takes the title state second and sets kind 0.
     */
    public LoadDataAction(CoroutineScope coroutineScope, MutableState mutableState, ScheduleRepository repository, Long l, LocalDate localDate, SheetState d, MutableState mutableState2) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.title = mutableState;
        this.repository = repository;
        this.id = l;
        this.date = localDate;
        this.controller = d;
        this.loading = mutableState2;

    }

    /** The sheet task: hides the sheet. */
    private static Function2<Object, Object, Object> hideSheet(SheetState sheetState) {
        // The lambda returns whatever hide returns, so a suspended hide pauses the launched
        // coroutine until the sheet is hidden.
        return (scope, continuation) -> sheetState.hide((Continuation) continuation);
    }

    /** The completion handler: clears the note text and the selected date (mode 3 takes the date first). */
    private static Function1<Throwable, Unit> resetStates(MutableState first, MutableState second, int mode) {
        // Traced through both callers, the effect is the same. Kind 0 passes (loading, title, 3),
        // so loading becomes null and title becomes "". Kind 1 passes (title, loading, 2), which
        // also sets loading to null and title to "".
        return cause -> {
            (mode == 3 ? first : second).setValue(null);
            (mode == 3 ? second : first).setValue("");
            return Unit.INSTANCE;
        };
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = this.scope;
                MutableState stateVar = this.title;
                // The title is read when the action runs rather than when it was built, so the
                // latest text is the one saved.
                String valueS = (String) stateVar.getValue();
                // The title is trimmed before it is saved.
                String text = StringsKt.trim((CharSequence) valueS).toString();
                CoroutineDispatcher currentScope = Dispatchers.getIO();
                CoroutineTask task = new CoroutineTask(text, this.repository, this.id, this.date, null, 25);
                // The repository work runs on dispatcher Dispatchers.getIO(). The sheet task is launched
                // separately on the scope's own context.
                BuildersKt.launch(coroutineScope, currentScope, CoroutineStart.DEFAULT, task);
                // invokeOnCompletion runs whether the hide job finishes normally, fails or is
                // cancelled, so the states are reset in each case.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, hideSheet(this.controller)).invokeOnCompletion(resetStates(this.loading, stateVar, 3));
                return Unit.INSTANCE;
            default:
                CoroutineDispatcher currentScope1 = Dispatchers.getIO();
                // The repository task is launched before the hide job, but neither is joined, so
                // the order in which they finish is not fixed.
                SuspendTaskApp suspendTask = new SuspendTaskApp(this.repository, this.id, this.date, null, 8);
                CoroutineScope coroutineScope4 = this.scope;
                BuildersKt.launch(coroutineScope4, currentScope1, CoroutineStart.DEFAULT, suspendTask);
                BuildersKt.launch(coroutineScope4, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, hideSheet(this.controller)).invokeOnCompletion(resetStates(this.title, this.loading, 2));
                return Unit.INSTANCE;
        }
    }
}
