/*
 * Java entry points for material3 composables and colour helpers. Each takes the caller's
 * arguments plus changed and default ints. Some call the library composable directly and put null
 * in the parameter slots the callers do not supply. Others forward to ComposeBridgesKt, handing
 * the caller's mask on as the bridge's default mask and passing 0 as the changed int. A few masks
 * are fixed constants, and the last three members are plain helpers that need no mask.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DynamicTonalPaletteKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.TonalPalette;
import androidx.compose.material3.ToggleButtonColors;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.material3.ToggleButtonShapes;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Material 3 calls as the app's code makes them (R8 merged several material3 files into one class).
 * Each member takes the caller's arguments and changed/default ints, and fills the parameters R8 dropped.
 */
public final class Material3Calls {
    private Material3Calls() {
    }

    /** AlertDialog; R8 dropped icon. */
    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, float tonalElevation, DialogProperties properties, Composer composer, int changed, int changed1) {
        // changed1 becomes the bridge's default mask, covering bit 2 (modifier) through bit 13
        // (properties). Bit 4 is never read, so the icon slot is always empty. The Composer is
        // followed by two 0 changed ints.
        ComposeBridgesKt.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, changed1, composer, 0, 0);
    }

    /** Button; R8 dropped interactionSource. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer,
            int changed, int mask) {
        // null fills the interactionSource slot between contentPadding and content, and changed
        // and mask reach Button unchanged.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content, composer,
                changed, mask);
    }

    /** Card; R8 dropped border. */
    public static void card(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, Function3 content,
            Composer composer, int changed, int mask) {
        // null fills the border slot after elevation.
        CardKt.Card(modifier, shape, colors, elevation, null, content, composer, changed, mask);
    }

    /** Card(onClick); R8 dropped border and interactionSource. */
    public static void clickableCard(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, CardColors colors,
            CardElevation elevation, Function3 content, Composer composer, int changed, int mask) {
        // The two nulls fill border and interactionSource, after elevation.
        CardKt.Card(onClick, modifier, enabled, shape, colors, elevation, null, null, content, composer, changed, mask);
    }

    /** ElevatedCard; R8 dropped the default mask, always 14 (shape, colors, elevation). */
    public static void elevatedCard(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, Function3 content,
            Composer composer, int changed) {
        // 14 is 0b1110, so bits 1 to 3 are set. ElevatedCard therefore uses its own shape, colours
        // and elevation whatever is passed, and only modifier and content come from the caller.
        CardKt.ElevatedCard(modifier, shape, colors, elevation, content, composer, changed, 14);
    }

    /** HorizontalDivider. */
    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        // mask becomes the bridge's default mask (bit 0 modifier, bit 1 thickness, bit 2 color),
        // and 0 takes the place of changed.
        ComposeBridgesKt.horizontalDivider(modifier, thickness, color, mask, composer, 0);
    }

    /** LoadingIndicator(modifier, color, polygons); R8 dropped the default mask, always 7. */
    public static void loadingIndicator(Modifier modifier, long color, List polygons, Composer composer, int changed) {
        // 7 is 0b111, so all of the bridge's bits 0 to 2 are set. It uses Modifier, the default
        // indicator colour and the default polygons regardless of the arguments.
        ComposeBridgesKt.loadingIndicator(modifier, color, polygons, 7, composer, 0);
    }

    /** IconButton; R8 dropped shape. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        // null fills the shape slot that follows interactionSource.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, changed, mask);
    }

    /** TextButton; R8 dropped border, contentPadding and interactionSource. */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int mask) {
        // The three nulls fill border, contentPadding and interactionSource, between elevation and
        // content.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content, composer,
                changed, mask);
    }

    /** ToggleButton; R8 dropped contentPadding, interactionSource and the second changed int (0). */
    public static void toggleButton(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, ToggleButtonShapes shapes,
            ToggleButtonColors colors, ButtonElevation elevation, BorderStroke border, Function3 content, Composer composer,
            int changed, int mask) {
        // The nulls fill contentPadding and interactionSource, and 0 goes in as the second changed
        // int between changed and mask.
        ToggleButtonKt.ToggleButton(checked, onCheckedChange, modifier, enabled, shapes, colors, elevation, border, null, null,
                content, composer, changed, 0, mask);
    }

    /** ButtonDefaults.buttonColors(containerColor, contentColor); R8 dropped the disabled colours. */
    public static ButtonColors buttonColors(long containerColor, long contentColor, Composer composer, int changed, int mask) {
        // mask is the bridge's default mask: a set bit 0 or bit 1 makes that colour
        // Color.Unspecified instead of the caller's value.
        return ComposeBridgesKt.buttonColors(containerColor, contentColor, mask, composer, 0);
    }

    /** CardDefaults.cardColors(containerColor, contentColor); R8 dropped the disabled colours. */
    public static CardColors cardColors(long containerColor, long contentColor, Composer composer, int changed, int mask) {
        // Same mask meaning as buttonColors, except that with bit 1 set the library's own content
        // colour default applies.
        return ComposeBridgesKt.cardColors(containerColor, contentColor, mask, composer, 0);
    }

    /** dynamicTonalPalette. */
    public static TonalPalette dynamicTonalPalette(Context context) {
        return DynamicTonalPaletteKt.dynamicTonalPalette(context);
    }

    /** The colour resource id as a Color (packed long). */
    public static long resourceColor(Context context, int id) {
        // getColor with the context's theme returns an ARGB int, which ColorKt.Color packs into a
        // Color's long form. An id with no colour resource throws Resources.NotFoundException.
        return ColorKt.Color(context.getResources().getColor(id, context.getTheme()));
    }

    /** The motion scheme's animation spec for a token. */
    public static FiniteAnimationSpec motionSpec(MotionSchemeKeyTokens token, Composer composer) {
        // Takes the Composer, so it must be called during composition; 0 is passed as the changed
        // int.
        return MotionSchemeKt.value(token, composer, 0);
    }
}
