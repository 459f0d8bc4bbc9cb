/*
 * Runs as a callback that, once the sheet in controller is no longer visible, writes Boolean.FALSE
 * into selectedId and a kind-dependent value into loading. The argument passed to invoke is
 * ignored, and a visible sheet leaves both states untouched, so calling it while the sheet is
 * still on screen changes nothing.
 */
package app.schedule.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SheetState;

// Completion handler: once the controller is no longer shown, resets the flags.
public final class FlagResetCallback implements Function1 {
    /**
     * Chooses the value written to loading: kinds 1 to 3 write Boolean.TRUE, and every other kind
     * writes null.
     */
    public final int kind;
    public final SheetState controller;
    public final MutableState selectedId;
    public final MutableState loading;

    /**
     * The first parameter, flag, becomes controller, while kind arrives last even though it is
     * assigned first.
     */
    public FlagResetCallback(SheetState flag, MutableState selectedId, MutableState loading, int kind) {
        this.kind = kind;
        this.controller = flag;
        this.selectedId = selectedId;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        // Every branch returns the same unit value; they differ only in what goes into loading
        // when isVisible() is false: null for kind 0 and for any kind above 3, Boolean.TRUE for kinds 1 to
        // 3.
        switch (this.kind) {
            case 0:
                SheetState flag = this.controller;
                // The flags change only when controller.isVisible() is false; while it is true, nothing is
                // written.
                if (!flag.isVisible()) {
                    this.selectedId.setValue(Boolean.FALSE);
                    this.loading.setValue(null);
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                }
                return unit;
            // Kinds 1, 2 and 3 run identical code, so passing one instead of another does not
            // change the effect.
            case 1:
                SheetState nullFlag = this.controller;

                if (!nullFlag.isVisible()) {
                    this.selectedId.setValue(Boolean.FALSE);
                    this.loading.setValue(Boolean.TRUE);
                    unit = Unit.INSTANCE;
                    break;
                } else {
                    unit = Unit.INSTANCE;
                    break;
                }
            case 2:
                SheetState exportFlag = this.controller;

                if (!exportFlag.isVisible()) {
                    this.selectedId.setValue(Boolean.FALSE);
                    this.loading.setValue(Boolean.TRUE);
                    unit = Unit.INSTANCE;
                    break;
                } else {
                    unit = Unit.INSTANCE;
                    break;
                }
            case 3:

                if (!this.controller.isVisible()) {
                    this.selectedId.setValue(Boolean.FALSE);
                    this.loading.setValue(Boolean.TRUE);
                    unit = Unit.INSTANCE;
                    break;
                } else {
                    unit = Unit.INSTANCE;
                    break;
                }
            // Negative kinds also land here and behave exactly like kind 0.
            default:
                SheetState controllerState = this.controller;
                if (!controllerState.isVisible()) {
                    this.selectedId.setValue(Boolean.FALSE);
                    this.loading.setValue(null);
                    unit = Unit.INSTANCE;
                    break;
                } else {
                    unit = Unit.INSTANCE;
                    break;
                }
        }
        return unit;
    }
}
