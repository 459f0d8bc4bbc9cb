/*
 * Re-invokes one of three bottom sheets with the captured action, repository and sheet state. Kind
 * 0 shows the file import sheet, kind 1 the school import sheet, and any other value the export
 * sheet. Incoming flags are ignored and updateChangedFlags(65) is passed on. The constructor's
 * fourth argument is not stored.
 */
package app.schedule.ui;

import app.db.ScheduleRepository;

import androidx.compose.material3.SheetState;

public final class ToggleContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 content;
    public final ScheduleRepository repository;
    /**
     * Despite its name, this holds the SheetState given to the sheet.
     */
    public final SheetState theme;
    public final int kind;

    /**
     * kind is the last argument here but is assigned first; the fourth argument is dropped.
     */
    public ToggleContent(kotlin.jvm.functions.Function0 action, ScheduleRepository repository, SheetState sheetState, int unusedFlags, int kind) {
        this.kind = kind;
        this.content = action;
        this.repository = repository;
        this.theme = sheetState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composeScope = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                ScheduleDialogsKt.ImportFileSheet(this.content, this.repository, this.theme, composeScope, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65));
                break;
            case 1:
                ScheduleDialogsKt.ImportSchoolSheet(this.content, this.repository, this.theme, composeScope, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65));
                break;
            default:
                ScheduleDialogsKt.ExportSheet(this.content, this.repository, this.theme, composeScope, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
