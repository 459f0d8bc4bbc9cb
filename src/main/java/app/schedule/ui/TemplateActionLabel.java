package app.schedule.ui;

import com.star.schedule.R;

import app.db.LessonTimeTemplate;
import app.ui2.y8_2;

/**
 * Label content for a template dialog. kind 0 shows the apply text and any other kind shows the
 * delete text. Both format the string resource with template.b.
 */
public final class TemplateActionLabel implements r7.e_2 {
    public final int kind;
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
                y0.o_2 ComposeScope = (y0.o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                y0.s_2 composer = (y0.s_2) ComposeScope;
                if (composer.N(intValue & 1, z)) {
                    int i = R.string.text_apply_template;
                    // 262142 is the default mask that makes every other parameter take its default
                    // value.
                    y8_2.b(a.a_2.j0(i, new Object[]{this.template.b}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.Q();
                }
                return d7.b0_2.a;
            default:
                y0.o_2 ComposeScope2 = (y0.o_2) obj;
                int i2 = ((Integer) obj2).intValue();
                if ((i2 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                y0.s_2 composer2 = (y0.s_2) ComposeScope2;
                if (composer2.N(i2 & 1, z)) {
                    int i3 = R.string.text_delete_template;
                    y8_2.b(a.a_2.j0(i3, new Object[]{this.template.b}, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.Q();
                }
                return d7.b0_2.a;
        }
    }
}
