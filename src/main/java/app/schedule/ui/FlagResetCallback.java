package app.schedule.ui;

import app.ui2.n7_2;

// Completion handler: once the controller is no longer shown, resets the flags.
public final class FlagResetCallback implements r7.c_2 {
    public final int kind;
    public final n7_2 controller;
    public final y0.a1_2 selectedId;
    public final y0.a1_2 loading;

    public FlagResetCallback(n7_2 flag, y0.a1_2 selectedId, y0.a1_2 loading, int kind) {
        this.kind = kind;
        this.controller = flag;
        this.selectedId = selectedId;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj) {
        d7.b0_2 unit;
        // Every branch returns the same unit value; they differ only in what goes into loading
        // when d() is false: null for kind 0 and for any kind above 3, Boolean.TRUE for kinds 1 to
        // 3.
        switch (this.kind) {
            case 0:
                n7_2 flag = this.controller;
                // The flags change only when controller.d() is false; while it is true, nothing is
                // written.
                if (!flag.d()) {
                    this.selectedId.setValue(Boolean.FALSE);
                    this.loading.setValue(null);
                    unit = d7.b0_2.a;
                } else {
                    unit = d7.b0_2.a;
                }
                return unit;
            case 1:
                n7_2 nullFlag = this.controller;

                if (!nullFlag.d()) {
                    this.selectedId.setValue(Boolean.FALSE);
                    this.loading.setValue(Boolean.TRUE);
                    unit = d7.b0_2.a;
                    break;
                } else {
                    unit = d7.b0_2.a;
                    break;
                }
            case 2:
                n7_2 exportFlag = this.controller;

                if (!exportFlag.d()) {
                    this.selectedId.setValue(Boolean.FALSE);
                    this.loading.setValue(Boolean.TRUE);
                    unit = d7.b0_2.a;
                    break;
                } else {
                    unit = d7.b0_2.a;
                    break;
                }
            case 3:

                if (!this.controller.d()) {
                    this.selectedId.setValue(Boolean.FALSE);
                    this.loading.setValue(Boolean.TRUE);
                    unit = d7.b0_2.a;
                    break;
                } else {
                    unit = d7.b0_2.a;
                    break;
                }
            default:
                n7_2 controllerState = this.controller;
                if (!controllerState.d()) {
                    this.selectedId.setValue(Boolean.FALSE);
                    this.loading.setValue(null);
                    unit = d7.b0_2.a;
                    break;
                } else {
                    unit = d7.b0_2.a;
                    break;
                }
        }
        return unit;
    }
}
