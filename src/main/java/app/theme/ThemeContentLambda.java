package app.theme;

import g1.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y0.o_2;

/**
 * Recompose callback that calls DynamicColorTheme.Content again with the captured theme flags and
 * content.
 */
public final class ThemeContentLambda implements Function2 {
    // Captured ctor parameters
    public final boolean darkTheme;
    public final boolean dynamicColor;
    public final f_2 content;

    public ThemeContentLambda(boolean darkTheme, boolean dynamicColor, f_2 content, int changed) {
        this.darkTheme = darkTheme;
        this.dynamicColor = dynamicColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument is the composer that this recomposition runs in.
        o_2 scope = (o_2) composerObject;
        ((Integer) changedObject).getClass();
        // The changed value passed to the constructor is not used here. A fresh value from
        // y0.b_2.A is passed on each recomposition instead.
        int changed = y0.b_2.A(385);
        DynamicColorTheme.Content(darkTheme, dynamicColor, content, scope, changed);
        return Unit.INSTANCE;
    }
}
