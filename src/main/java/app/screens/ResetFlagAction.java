/*
 * Used as the completion handler for the coroutines that TaskLauncher starts. It receives the
 * completion cause and ignores it, so it acts the same after normal completion, failure or
 * cancellation. The case index decides the reset value: cases 7, 10, 11, 12 and 13 write null, and
 * every other index, including unknown ones, writes Boolean false. isVisible is read when the
 * handler runs, so a sheet that is visible at that moment keeps its flag.
 */
package app.screens;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clears a flag after a job finishes, but only when the sheet is no longer visible.
 */
public final class ResetFlagAction implements Function1 {
    /**
     * Chooses the reset value. Values above 16 fall to the default branch and behave like the
     * cases that write false.
     */
    public final int caseIndex;
    /**
     * Despite its name, this is a SheetState whose isVisible is read when the handler runs.
     */
    public final SheetState job;
    /**
     * Receives false or null depending on the case index, so a state given with index 7 or 10 to
     * 13 must accept null.
     */
    public final MutableState flag;
    public ResetFlagAction(SheetState job, MutableState flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.job = job;
        this.flag = flag;
    }
    @Override
    public final Object invoke(Object arg) {
        switch (this.caseIndex) {
            case 0:
                // Example: TaskLauncher case 0 launches its task and passes index 1 here. If
                // isVisible is false when the job ends, the flag becomes false; if it is true,
                // nothing changes.
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
            case 2:
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
            case 3:
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
            case 4:
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
            case 5:
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
            case 6:
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
            case 7:
                // Writes null rather than false. TaskLauncher reaches this case from its case 15.
                if (!this.job.isVisible()) {
                    this.flag.setValue(null);
                }
                return Unit.INSTANCE;
            case 8:
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
            case 9:
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
            case 10:
                // TaskLauncher's default branch passes index 10, so it lands here and clears the
                // flag to null.
                if (!this.job.isVisible()) {
                    this.flag.setValue(null);
                }
                return Unit.INSTANCE;
            case 11:
                if (!this.job.isVisible()) {
                    this.flag.setValue(null);
                }
                return Unit.INSTANCE;
            case 12:
                if (!this.job.isVisible()) {
                    this.flag.setValue(null);
                }
                return Unit.INSTANCE;
            case 13:
                if (!this.job.isVisible()) {
                    this.flag.setValue(null);
                }
                return Unit.INSTANCE;
            case 14:
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
            case 15:
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
            case 16:
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
            // Indexes outside 0 to 16 land here and write false.
            default:
                if (!this.job.isVisible()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return Unit.INSTANCE;
        }
    }
}
