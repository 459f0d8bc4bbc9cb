/*
 * Draws text from the LiveTemplate held in state, as composable content. Kind 0 shows the title
 * string in the color scheme's primary color. Any other kind shows the description string in the
 * default color. The template is read from state on each composition, so a new value there redraws
 * the text.
 */
package app.schedule.ui;

import live.LiveTemplate;

import app.ui2.TextCall;

public final class TextStyleContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.runtime.State state;

    public TextStyleContent(androidx.compose.runtime.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composeScope = (androidx.compose.runtime.Composer) p0;
        int changed = (Integer) p1;
        switch (this.kind) {
            case 0: {
                // When the low two bits of changed equal 2 and skipping is allowed, the text stays
                // as last drawn.
                boolean shouldCompose = (changed & 3) != 2;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composeScope;
                if (composer.shouldExecute(shouldCompose, changed & 1)) {
                    // The primary color comes from LocalColorScheme at this point in the tree, so
                    // a surrounding theme decides it.
                    TextCall.text(a.StringResourceAndColumn.stringResource(composer, ((LiveTemplate) this.state.getValue()).title), null, app.ui2.ComposeBridgesKt.primary((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                boolean shouldCompose = (changed & 3) != 2;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composeScope;
                if (composer.shouldExecute(shouldCompose, changed & 1)) {
                    TextCall.text(a.StringResourceAndColumn.stringResource(composer, ((LiveTemplate) this.state.getValue()).description), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
