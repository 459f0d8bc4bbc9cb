package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback that calls DynamicColorTheme.Content again with the captured theme flags and
 * content.
 */
public final class ThemeContentLambda implements Function2 {
    // Captured ctor parameters
    public final boolean darkTheme;
    public final boolean dynamicColor;
    public final ComposableLambda content;

    public ThemeContentLambda(boolean darkTheme, boolean dynamicColor, ComposableLambda content, int changed) {
        this.darkTheme = darkTheme;
        this.dynamicColor = dynamicColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument is the composer that this recomposition runs in.
        Composer scope = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The changed value passed to the constructor is not used here. A fresh value from
        // updateChangedFlags is passed on each recomposition instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        DynamicColorTheme.Content(darkTheme, dynamicColor, content, scope, changed);
        return Unit.INSTANCE;
    }
}
