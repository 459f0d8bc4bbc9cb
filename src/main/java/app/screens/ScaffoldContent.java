package app.screens;

import java.util.List;

import c0.e_2;
import g1.f_2;
import o0.w0_2;
import r7.c_2;
import app.ui2.f7_2;
import app.ui2.g7_2;
import app.ui2.n3_2;
import app.ui2.p3_2;
import app.ui2.q3_2;
import app.ui2.v3_2;
import y0.a1_2;
import y0.o_2;
import y0.s_2;
import y0.z0_2;

/**
 * Builds the scaffold with a layout modifier whose handler is cached per content object.
 */
public final class ScaffoldContent implements r7.e_2 {
    public final f3.c_2 content;
    public final n3_2 colors;
    public final a1_2 visibleState;
    public final List items;
    public final y1.a_2 onClick;
    public final z0_2 firstState;
    public final a1_2 secondState;
    public final z0_2 thirdState;
    public final c_2 onSelect;
    public final a1_2 selected;
    public ScaffoldContent(f3.c_2 content, n3_2 colors, a1_2 visibleState, List items, y1.a_2 onClick, z0_2 firstState, a1_2 secondState, z0_2 thirdState, c_2 onSelect, a1_2 selected) {
        this.content = content;
        this.colors = colors;
        this.visibleState = visibleState;
        this.items = items;
        this.onClick = onClick;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.onSelect = onSelect;
        this.selected = selected;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        o_2 composerScope = (o_2) arg1;
        int val = ((Integer) arg2).intValue();
        s_2 composer = (s_2) composerScope;
        int cmp = val & 3;
        if (composer.N(val & 1, cmp != 2)) {
            // The shape comes from the composition-local value at g7_2.a, field f.
            f7_2 shapes = (f7_2) composer.j(g7_2.a);
            e_2 shape = shapes.f;
            f3.c_2 m = content;
            // The wrapper is rebuilt only when content changes or the slot is still empty.
            boolean cond = composer.f(m);
            Object existing = composer.K();
            if (cond || existing == y0.n_2.a) {
                w0_2 wrapper = new w0_2(m, this.visibleState, 2);
                composer.i0(wrapper);
                existing = wrapper;
            }
            c_2 handler = (c_2) existing;
            k1.q_2 modifier = k1.n_2.a;
            modifier = androidx.compose.ui.layout.a_2.d(modifier, handler);
            p3_2 scaffoldState = q3_2.a(composer);
            f_2 cmp2 = g1.g_2.d(2129772327, new ScaffoldItemsContent(this.items, this.onClick, this.firstState, this.secondState, this.thirdState, this.onSelect, this.selected, 0), composer);
            // The trailing 6 and the zero floats keep the scaffold's own defaults for the unset
            // arguments.
            v3_2.a(modifier, scaffoldState, null, colors, shape, 0F, 0F, cmp2, composer, 6);
        } else {
            composer.Q();
        }
        return d7.b0_2.a;
    }
}
