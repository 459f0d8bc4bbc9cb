/*
 * Restart block shared by two composables and chosen by kind: kind 0 replays Toolbars.iconButton
 * and kind 1 replays SelectableItems.item. Each constructor sets kind and stores its arguments in
 * the generic firstArg, secondArg and thirdArg slots. invoke casts these back to the types that
 * constructor stored, so kind and the slot contents must stay paired, or the casts throw
 * ClassCastException.
 */
package app.ui2;

import composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeScope;
import runtime.ComposerKt;
import shapes.Shape;
import text.style.ImageVector;
import ui.Modifier;

public final class SwitchableContentLambda
implements Function2 {
    public final int kind;
    public final Function0 action;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean enabled;
    public final int flags;

    /**
     * Item form: firstArg is the shape, secondArg the item colours and thirdArg the content
     * lambda.
     */
    public SwitchableContentLambda(boolean enabled, Shape shape, Function0 action, ItemColors itemColors, ComposableLambda content, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.firstArg = shape;
        this.action = action;
        this.secondArg = itemColors;
        this.thirdArg = content;
        this.flags = flags;
    }

    /**
     * Icon-button form: firstArg is the icon, secondArg the description and thirdArg the modifier.
     * The changed parameter is not stored.
     */
    public SwitchableContentLambda(Function0 action, ImageVector imageVector, String description, Modifier modifier, boolean enabled, int changed, int flags) {
        this.kind = 0;
        this.action = action;
        this.firstArg = imageVector;
        this.secondArg = description;
        this.thirdArg = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            default: {
                // The default branch handles kind 0. It sends a fixed changed mask of 1 and passes
                // flags unchanged as a separate final argument.
                Toolbars.iconButton(this.action, (ImageVector)this.firstArg, (String)this.secondArg, (Modifier)this.thirdArg, this.enabled, (ComposeScope)composer, ComposerKt.updateChangedFlags(1), this.flags);
                break;
            }
            case 1: {
                // The item form ORs bit 1 into its stored flags before updateChangedFlags. As the
                // last case, it needs no break.
                SelectableItems.item(this.enabled, (Shape)this.firstArg, this.action, (ItemColors)this.secondArg, (ComposableLambda)this.thirdArg, (ComposeScope)composer, ComposerKt.updateChangedFlags(this.flags | 1));
            }
        }
        return Unit.INSTANCE;
    }
}
