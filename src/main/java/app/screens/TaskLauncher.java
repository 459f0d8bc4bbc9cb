/*
 * A click action that launches a coroutine task built on the stored SheetState in the stored
 * scope, then registers a completion handler on the returned Job. Most cases pair a HideSheetTask
 * with a ResetFlagAction. Cases 7 to 9 use SheetCloseTask, and case 2 uses StateSetterLambda.
 * invokeOnCompletion fires on any completion, cancellation included, so the handler runs even if
 * the task does not finish normally. Each case's task index and handler index go together and must
 * be kept paired when editing.
 */
package app.screens;

import app.schedule.ui.SheetCloseTask;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import app.ui.StateSetterLambda;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class TaskLauncher implements Function0 {
    /**
     * Selects the task and handler pair. Indexes 0 to 15 have their own cases, and any other value
     * takes the default: HideSheetTask 23 with ResetFlagAction 10.
     */
    public final int caseIndex;
    public final CoroutineScope scope;
    /**
     * Shared by the task and its handler; the handler reads isVisible after the task ends.
     */
    public final SheetState job;
    /**
     * Written by the completion handler. Its value type must suit the handler index chosen below,
     * because some ResetFlagAction indexes write null.
     */
    public final MutableState flag;
    public TaskLauncher(CoroutineScope scope, SheetState job, MutableState flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.job = job;
        this.flag = flag;
    }
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                SheetState job = this.job;
                HideSheetTask ab = new HideSheetTask(job, null, 1);
                // The Job returned by launch is used only to attach the handler. Example: case 0
                // pairs task 1 with handler 1, so a sheet that is not visible at completion leaves
                // the flag false.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab).invokeOnCompletion(new ResetFlagAction(job, this.flag, 1));
                break;
            case 1:
                SheetState job1 = this.job;
                HideSheetTask ab1 = new HideSheetTask(job1, null, 0);
                // Task 0 is paired with handler 0, which also writes false.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab1).invokeOnCompletion(new ResetFlagAction(job1, this.flag, 0));
                break;
            case 2:
                SheetState job2 = this.job;
                HideSheetTask ab2 = new HideSheetTask(job2, null, 2);
                // Case 2 alone uses a StateSetterLambda handler instead of ResetFlagAction.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab2).invokeOnCompletion(new StateSetterLambda(this.flag, 5));
                break;
            case 3:
                SheetState job3 = this.job;
                HideSheetTask ab3 = new HideSheetTask(job3, null, 15);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab3).invokeOnCompletion(new ResetFlagAction(job3, this.flag, 3));
                break;
            case 4:
                SheetState job4 = this.job;
                HideSheetTask ab4 = new HideSheetTask(job4, null, 17);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab4).invokeOnCompletion(new ResetFlagAction(job4, this.flag, 2));
                break;
            case 5:
                SheetState job5 = this.job;
                HideSheetTask ab5 = new HideSheetTask(job5, null, 18);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab5).invokeOnCompletion(new ResetFlagAction(job5, this.flag, 4));
                break;
            case 6:
                SheetState job6 = this.job;
                HideSheetTask ab6 = new HideSheetTask(job6, null, 28);
                // Handler index 11 writes null rather than false, so the state passed for this
                // case must accept null.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab6).invokeOnCompletion(new ResetFlagAction(job6, this.flag, 11));
                break;
            case 7:
                SheetState job7 = this.job;
                SheetCloseTask ab7 = new SheetCloseTask(job7, null, 1);
                // Cases 7 to 9 use SheetCloseTask with indexes 1 to 3 and handler indexes 13, 12
                // and 17. Handlers 13 and 12 write null; 17 falls to the default and writes false.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab7).invokeOnCompletion(new ResetFlagAction(job7, this.flag, 13));
                break;
            case 8:
                SheetState job8 = this.job;
                SheetCloseTask ab8 = new SheetCloseTask(job8, null, 2);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab8).invokeOnCompletion(new ResetFlagAction(job8, this.flag, 12));
                break;
            case 9:
                SheetState job9 = this.job;
                SheetCloseTask ab9 = new SheetCloseTask(job9, null, 3);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab9).invokeOnCompletion(new ResetFlagAction(job9, this.flag, 17));
                break;
            case 10:
                SheetState job10 = this.job;
                HideSheetTask ab10 = new HideSheetTask(job10, null, 25);
                // Handlers 16 here, 14 and 15 in the next two cases, and 9 and 8 after them all
                // write false.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab10).invokeOnCompletion(new ResetFlagAction(job10, this.flag, 16));
                break;
            case 11:
                SheetState job11 = this.job;
                HideSheetTask ab11 = new HideSheetTask(job11, null, 26);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab11).invokeOnCompletion(new ResetFlagAction(job11, this.flag, 14));
                break;
            case 12:
                SheetState job12 = this.job;
                HideSheetTask ab12 = new HideSheetTask(job12, null, 27);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab12).invokeOnCompletion(new ResetFlagAction(job12, this.flag, 15));
                break;
            case 13:
                SheetState job13 = this.job;
                HideSheetTask ab13 = new HideSheetTask(job13, null, 20);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab13).invokeOnCompletion(new ResetFlagAction(job13, this.flag, 9));
                break;
            case 14:
                SheetState job14 = this.job;
                HideSheetTask ab14 = new HideSheetTask(job14, null, 21);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab14).invokeOnCompletion(new ResetFlagAction(job14, this.flag, 8));
                break;
            case 15:
                SheetState job15 = this.job;
                HideSheetTask ab15 = new HideSheetTask(job15, null, 22);
                // Handler index 7 writes null.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab15).invokeOnCompletion(new ResetFlagAction(job15, this.flag, 7));
                break;
            default:
                SheetState job16 = this.job;
                HideSheetTask ab16 = new HideSheetTask(job16, null, 23);
                // Handler index 10 writes null, so unknown caseIndex values also clear the flag to
                // null.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ab16).invokeOnCompletion(new ResetFlagAction(job16, this.flag, 10));
                break;
        }
        return Unit.INSTANCE;
    }
}
