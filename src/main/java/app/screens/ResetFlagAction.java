package app.screens;

import app.ui2.n7_2;
import y0.a1_2;

/**
 * Clears a flag after a job finishes, but only when d() on the job is false.
 */
public final class ResetFlagAction implements r7.c_2 {
    public final int caseIndex;
    public final n7_2 job;
    public final a1_2 flag;
    public ResetFlagAction(n7_2 job, a1_2 flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.job = job;
        this.flag = flag;
    }
    @Override
    public final Object invoke(Object arg) {
        switch (this.caseIndex) {
            case 0:
                // Cases 7, 10, 11, 12 and 13 set the flag to null; every other case sets it to
                // false.
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
            case 1:
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
            case 2:
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
            case 3:
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
            case 4:
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
            case 5:
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
            case 6:
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
            case 7:
                // Null rather than false here, so readers of this flag must accept null.
                if (!this.job.d()) {
                    this.flag.setValue(null);
                }
                return d7.b0_2.a;
            case 8:
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
            case 9:
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
            case 10:
                if (!this.job.d()) {
                    this.flag.setValue(null);
                }
                return d7.b0_2.a;
            case 11:
                if (!this.job.d()) {
                    this.flag.setValue(null);
                }
                return d7.b0_2.a;
            case 12:
                if (!this.job.d()) {
                    this.flag.setValue(null);
                }
                return d7.b0_2.a;
            case 13:
                if (!this.job.d()) {
                    this.flag.setValue(null);
                }
                return d7.b0_2.a;
            case 14:
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
            case 15:
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
            case 16:
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
            default:
                if (!this.job.d()) {
                    Boolean cval = Boolean.valueOf(false);
                    this.flag.setValue(cval);
                }
                return d7.b0_2.a;
        }
    }
}
