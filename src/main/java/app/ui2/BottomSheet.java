/*
 * Drag-handle composable for a bottom sheet, with a singleton instance and fixed dimension
 * constants. content first settles the size, shape, colour and modifier, either keeping the values
 * from an earlier pass or loading token and theme defaults. It then builds a padded modifier with
 * a remembered semantics block that carries a localized description. Finally it draws a Surface
 * whose body is DragHandleContent at the chosen width and height. After the group ends it
 * registers a ProgressIndicatorLambda so Compose can rerun it with the settled arguments.
 */
package app.ui2;

import androidx.compose.foundation.layout.PaddingExtensions;
import app.widget2.DescriptionSetter;
import com.star.schedule.R;
import composable.ComposableLambdas;
import graphics.OutlineShape;
import kotlin.jvm.functions.Function1;
import resources.Strings;
import runtime.ComposeScope;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.RecomposeScope;
import semantics.SemanticsModifiers;
import shapes.Shape;
import tokens.DragHandleTokens;
import tokens.TokenKey;
import ui.Modifier;
import ui.ModifierCompanion;

public final class BottomSheet {
    /**
     * Shared instance, passed as the receiver to the restart block.
     */
    public static final BottomSheet instance = new BottomSheet();
    public static final float maxWidth;
    public static final float minHeight;
    public static final float peekHeight;

    static {
        TokenKey key = DragHandleTokens.KEY;
        float offset = DragHandleTokens.OFFSET;
        maxWidth = 640.0f;
        minHeight = 56.0f;
        peekHeight = 125.0f;
    }

    public final void content(Modifier modifier, float width, float height, OutlineShape shape, long color, ComposeScope composeScope, int changed) {
        Composer composer = (Composer)composeScope;
        // Opens a restart group under a fixed key. Every path below reaches the single
        // endRestartGroup that closes it.
        composer.startRestartGroup(-1364277227);
        int flags = changed | 0x25B6;
        OutlineShape sheetShape;
        Modifier sheetModifier;
        // Either composes the body or, when the inputs are unchanged and skipping is allowed,
        // jumps to the end of the group.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            composer.startDefaults();
            // Bit 1 of changed means defaults were resolved on an earlier pass. If they are still
            // valid, the caller's modifier and shape are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                sheetModifier = modifier;
                sheetShape = shape;
            } else {
                // Otherwise size, colour, shape and modifier are replaced with token values, the
                // Shapes composition local and the empty Modifier companion.
                width = DragHandleTokens.WIDTH;
                height = DragHandleTokens.HEIGHT;
                Shape themeShape = ((Shapes)composer.consume(ShapeLocals.current)).sheet;
                color = TokenColors.value(DragHandleTokens.COLOR, composer);
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                sheetShape = themeShape;
                sheetModifier = companion;
            }
            composer.endDefaults();
            String description = Strings.get(composer, R.string.m3c_bottom_sheet_drag_handle_description);
            Modifier paddedModifier = PaddingExtensions.padding(sheetModifier, 0.0f, DragHandleDefaults.VERTICAL_PADDING, 1);
            // The semantics lambda is rebuilt only when the description string changes or nothing
            // is stored yet, so recomposition reuses one instance.
            boolean descriptionChanged = composer.changed(description);
            Object semanticsBlock = composer.rememberedValue();
            if (descriptionChanged || semanticsBlock == ComposerEmpty.EMPTY) {
                semanticsBlock = new DescriptionSetter(description, 3);
                composer.updateRememberedValue(semanticsBlock);
            }
            // The Surface gets the handle shape and colour. Its content is remembered under a
            // fixed key and draws DragHandleContent.
            Surfaces.surface(SemanticsModifiers.semantics(paddedModifier, false, (Function1)semanticsBlock), sheetShape, color, 0L, 0.0f, 0.0f, ComposableLambdas.remember(-1039573072, new DragHandleContent(width, height), composer), composer, 12582912, 120);
        } else {
            // On a skipped pass the caller's modifier and shape are carried into the restart block
            // unchanged.
            composer.skipToGroupEnd();
            sheetModifier = modifier;
            sheetShape = shape;
        }
        // endRestartGroup returns null when no recompose scope exists. Only a non-null scope gets
        // the update block.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProgressIndicatorLambda(this, sheetModifier, width, height, sheetShape, color, changed);
        }
    }
}
