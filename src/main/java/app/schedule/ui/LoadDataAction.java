package app.schedule.ui;

import java.time.LocalDate;

import app.db.ScheduleRepository;
import app.tasks2.SuspendTask;
import handlers.StateResetHandler;
import sheet.SheetStateTask;
import tasks.RepositoryTask;
import app.ui2.n7_2;

/**
 * Click action. kind 0 saves the edited title, and kind 1 runs the other repository task. Each
 * constructor fixes its own kind, and they store the two states in a different order.
 */
public final class LoadDataAction implements r7.a_2 {
    public final int kind;
    public final y0.a1_2 title;
    public final ScheduleRepository repository;
    public final Long id;
    public final LocalDate date;
    public final n7_2 controller;
    public final y0.a1_2 loading;
    public final c8.b0_2 scope;

    public LoadDataAction(c8.b0_2 coroutineScope, ScheduleRepository repository, Long l, LocalDate localDate, n7_2 d, y0.a1_2 m, y0.a1_2 mutableState) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.repository = repository;
        this.id = l;
        this.date = localDate;
        this.controller = d;
        this.title = m;
        this.loading = mutableState;
    }

    public LoadDataAction(c8.b0_2 coroutineScope, y0.a1_2 mutableState, ScheduleRepository repository, Long l, LocalDate localDate, n7_2 d, y0.a1_2 mutableState2) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.title = mutableState;
        this.repository = repository;
        this.id = l;
        this.date = localDate;
        this.controller = d;
        this.loading = mutableState2;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                c8.b0_2 coroutineScope = this.scope;
                y0.a1_2 stateVar = this.title;
                String valueS = (String) stateVar.getValue();
                // The title is trimmed by e0 before it is saved.
                String text = z7.o_2.e0(valueS).toString();
                j8.d_2 currentScope = c8.o0_2.b;
                RepositoryTask task = new RepositoryTask(text, this.repository, this.id, this.date, null, 25);
                // The repository work runs on dispatcher c8.o0_2.b. The sheet task is launched
                // separately on the scope's own context.
                c8.e0_2.x(coroutineScope, currentScope, null, task, 2);
                // When the sheet task finishes, the handler resets loading together with the title
                // state.
                c8.e0_2.x(coroutineScope, null, null, new SheetStateTask(this.controller, null, 14), 3).U(new StateResetHandler(this.loading, stateVar, 3));
                return d7.b0_2.a;
            default:
                j8.d_2 currentScope1 = c8.o0_2.b;
                SuspendTask suspendTask = new SuspendTask(this.repository, this.id, this.date, null, 8);
                c8.b0_2 coroutineScope4 = this.scope;
                c8.e0_2.x(coroutineScope4, currentScope1, null, suspendTask, 2);
                // Here the reset handler takes title first and loading second, the opposite of
                // kind 0, and uses mode 2.
                c8.e0_2.x(coroutineScope4, null, null, new SheetStateTask(this.controller, null, 13), 3).U(new StateResetHandler(this.title, this.loading, 2));
                return d7.b0_2.a;
        }
    }
}
