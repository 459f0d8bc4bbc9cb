package app.screens;

import app.schedule.ui.SheetCloseTask;
import c8.b0_2;
import c8.e0_2;
import app.ui.o1_2;
import app.ui2.n7_2;
import y0.a1_2;

/**
 * Launches a hide or close task for the sheet on the scope and attaches a completion handler that
 * resets the flag.
 */
public final class TaskLauncher implements r7.a_2 {
    public final int caseIndex;
    public final b0_2 scope;
    public final n7_2 job;
    public final a1_2 flag;
    public TaskLauncher(b0_2 scope, n7_2 job, a1_2 flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.job = job;
        this.flag = flag;
    }
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                n7_2 job = this.job;
                HideSheetTask ab = new HideSheetTask(job, null, 1);
                // U registers the handler on the launched job, so the flag is reset after the task
                // ends, not when it starts.
                e0_2.x(this.scope, null, null, ab, 3).U(new ResetFlagAction(job, this.flag, 1));
                break;
            case 1:
                n7_2 job1 = this.job;
                HideSheetTask ab1 = new HideSheetTask(job1, null, 0);
                e0_2.x(this.scope, null, null, ab1, 3).U(new ResetFlagAction(job1, this.flag, 0));
                break;
            case 2:
                n7_2 job2 = this.job;
                HideSheetTask ab2 = new HideSheetTask(job2, null, 2);
                // Case 2 alone uses an o1_2 handler instead of ResetFlagAction.
                e0_2.x(this.scope, null, null, ab2, 3).U(new o1_2(this.flag, 5));
                break;
            case 3:
                n7_2 job3 = this.job;
                HideSheetTask ab3 = new HideSheetTask(job3, null, 15);
                e0_2.x(this.scope, null, null, ab3, 3).U(new ResetFlagAction(job3, this.flag, 3));
                break;
            case 4:
                n7_2 job4 = this.job;
                HideSheetTask ab4 = new HideSheetTask(job4, null, 17);
                e0_2.x(this.scope, null, null, ab4, 3).U(new ResetFlagAction(job4, this.flag, 2));
                break;
            case 5:
                n7_2 job5 = this.job;
                HideSheetTask ab5 = new HideSheetTask(job5, null, 18);
                e0_2.x(this.scope, null, null, ab5, 3).U(new ResetFlagAction(job5, this.flag, 4));
                break;
            case 6:
                n7_2 job6 = this.job;
                HideSheetTask ab6 = new HideSheetTask(job6, null, 28);
                e0_2.x(this.scope, null, null, ab6, 3).U(new ResetFlagAction(job6, this.flag, 11));
                break;
            case 7:
                n7_2 job7 = this.job;
                // Cases 7 to 9 use SheetCloseTask; their reset cases 13, 12 and 17 include ones
                // that set null.
                SheetCloseTask ab7 = new SheetCloseTask(job7, null, 1);
                e0_2.x(this.scope, null, null, ab7, 3).U(new ResetFlagAction(job7, this.flag, 13));
                break;
            case 8:
                n7_2 job8 = this.job;
                SheetCloseTask ab8 = new SheetCloseTask(job8, null, 2);
                e0_2.x(this.scope, null, null, ab8, 3).U(new ResetFlagAction(job8, this.flag, 12));
                break;
            case 9:
                n7_2 job9 = this.job;
                SheetCloseTask ab9 = new SheetCloseTask(job9, null, 3);
                e0_2.x(this.scope, null, null, ab9, 3).U(new ResetFlagAction(job9, this.flag, 17));
                break;
            case 10:
                n7_2 job10 = this.job;
                // Task codes and reset cases are paired by hand and do not follow the case number;
                // change them as pairs.
                HideSheetTask ab10 = new HideSheetTask(job10, null, 25);
                e0_2.x(this.scope, null, null, ab10, 3).U(new ResetFlagAction(job10, this.flag, 16));
                break;
            case 11:
                n7_2 job11 = this.job;
                HideSheetTask ab11 = new HideSheetTask(job11, null, 26);
                e0_2.x(this.scope, null, null, ab11, 3).U(new ResetFlagAction(job11, this.flag, 14));
                break;
            case 12:
                n7_2 job12 = this.job;
                HideSheetTask ab12 = new HideSheetTask(job12, null, 27);
                e0_2.x(this.scope, null, null, ab12, 3).U(new ResetFlagAction(job12, this.flag, 15));
                break;
            case 13:
                n7_2 job13 = this.job;
                HideSheetTask ab13 = new HideSheetTask(job13, null, 20);
                e0_2.x(this.scope, null, null, ab13, 3).U(new ResetFlagAction(job13, this.flag, 9));
                break;
            case 14:
                n7_2 job14 = this.job;
                HideSheetTask ab14 = new HideSheetTask(job14, null, 21);
                e0_2.x(this.scope, null, null, ab14, 3).U(new ResetFlagAction(job14, this.flag, 8));
                break;
            case 15:
                n7_2 job15 = this.job;
                HideSheetTask ab15 = new HideSheetTask(job15, null, 22);
                // Reset case 7 sets the flag to null rather than false.
                e0_2.x(this.scope, null, null, ab15, 3).U(new ResetFlagAction(job15, this.flag, 7));
                break;
            default:
                n7_2 job16 = this.job;
                HideSheetTask ab16 = new HideSheetTask(job16, null, 23);
                e0_2.x(this.scope, null, null, ab16, 3).U(new ResetFlagAction(job16, this.flag, 10));
                break;
        }
        return d7.b0_2.a;
    }
}
