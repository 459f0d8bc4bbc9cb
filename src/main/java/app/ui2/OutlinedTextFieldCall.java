/*
 * Forwards a Java call to material3's OutlinedTextField. It supplies null for the four parameters
 * the caller does not pass and hands the composer, both changed words and the mask straight
 * through.
 */
package app.ui2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * OutlinedTextField as the app's code calls it; R8 dropped leadingIcon, prefix, suffix and shape (left to their
 * defaults). The mask is the real function's default mask.
 */
public final class OutlinedTextFieldCall {
    private OutlinedTextFieldCall() {
    }

    public static void outlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 trailingIcon, Function2 supportingText,
            boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, TextFieldColors colors, Composer composer, int changed, int changed1,
            int mask) {
        // Each null must keep its position: one after placeholder, two after trailingIcon and one
        // after interactionSource. A third changed word of 0 comes before the mask, since every
        // argument here is positional and a shift would pair values with the wrong parameters.
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
                null, trailingIcon, null, null, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, interactionSource, null, colors, composer, changed, changed1, 0, mask);
    }
}
