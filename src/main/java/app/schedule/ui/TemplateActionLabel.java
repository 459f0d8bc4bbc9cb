/*
 * Draws the text label for a template action by formatting the template's name into a string
 * resource chosen by kind. Kind 0 uses the apply-template text and any other kind the
 * delete-template text. Both branches allow the composer to skip them in the same way when the
 * changed flags permit.
 */
package app.schedule.ui;

import com.star.schedule.R;

import app.db.LessonTimeTemplate;
import app.ui2.TextCall;

public final class TemplateActionLabel implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Only the name field is read, and it is passed as the single format argument.
     */
    public final LessonTimeTemplate template;

    public TemplateActionLabel(LessonTimeTemplate template, int i) {
        this.kind = i;
        this.template = template;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the low two bits equal 2, shouldExecute receives false and may skip, and
                // skipToGroupEnd then keeps the earlier text.
                if ((intValue & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                if (composer.shouldExecute(z, intValue & 1)) {
                    int i = R.string.text_apply_template;
                    TextCall.text(a.StringResourceAndColumn.stringResourceWithArgs(i, new Object[]{this.template.name}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer ComposeScope2 = (androidx.compose.runtime.Composer) obj;
                int i2 = ((Integer) obj2).intValue();
                if ((i2 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) ComposeScope2;
                if (composer2.shouldExecute(z, i2 & 1)) {
                    int i3 = R.string.text_delete_template;
                    // Apart from the resource id, this branch is identical to kind 0.
                    TextCall.text(a.StringResourceAndColumn.stringResourceWithArgs(i3, new Object[]{this.template.name}, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
