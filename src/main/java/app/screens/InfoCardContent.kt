/*
 * Draws one of three small composable pieces, chosen by variant, all tied to the same state: an
 * icon button, a row holding an icon, a spacer and the state's text, or a single padded text line.
 * Each call casts p2 to the Composer and p3 to the change-flag int, ignores p1, and either emits
 * content or skips the group when nothing needs recomposing. Variants other than 0 cast
 * state.value to String, so there the state must hold a non-null String or the cast throws.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Description
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.star.schedule.R
import app.ui2.IconCall
import app.ui2.Material3Calls
import app.ui2.TextCall
import v.RowMeasurePolicies

/**
 * Composable content bound to a single state: the top app bar action (variant 0),
 * the selected file row (variant 5) and a card text showing the state's value (all others).
 */
class InfoCardContent(
    val state: MutableState<Any?>,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // False only when the masked bits equal 16 exactly: changed = 16 gives 16 and allows
        // skipping, while changed = 0 gives 0 and changed = 17 gives 17, and both of those
        // compose.
        val shouldCompose = (changed and 0x11) != 16
        when (variant) {
            0 -> {
                // shouldExecute weighs shouldCompose and the low force bit; when it returns false,
                // skipToGroupEnd runs instead so the composer stays aligned with its group.
                if (composer.shouldExecute(shouldCompose, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    // Composer.Empty marks a slot never written, so the click action is built only
                    // on first composition and the same instance is reused on every later pass.
                    if (onClick == Composer.Empty) {
                        onClick = d0.SetStateTrueAction(state, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    Material3Calls.iconButton(onClick as () -> Unit, null, false, null, null, sharedLambda29, composer, 1572870, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute(shouldCompose, changed and 1)) {
                    val baseModifier = Modifier
                    val modifier = baseModifier.padding(12f.dp)
                    val centerVertically = Alignment.CenterVertically
                    val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = k1.ModifierMaterializer.materializeModifier(modifier, composer)
                    val nodeFactory = i2.ComposeUiNodeCompanion.nodeConstructor
                    // Fixed order: start, create on insertion or reuse otherwise, apply measure
                    // policy, composition locals, key hash and modifier, emit children, then
                    // endNode; each setter acts on the node chosen just before.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(measurePolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, composer)
                    y0.ComposeRuntimeCalls.setIfChanged(localMap, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, composer)
                    val setCompositeHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs from the current hash, so an unchanged hash costs no write.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        a1.CompositeKeyHashWrite.rememberAndSet(compositeKeyHash, composer, compositeKeyHash, setCompositeHash)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(materializedModifier, i2.ComposeUiNodeCompanion.setModifier, composer)
                    IconCall.icon(Icons.Rounded.Description, a.StringResourceAndColumn.stringResource(composer, R.string.content_desc_selected_file), null, 0L, composer, 0, 12)
                    v.SpacerCalls.spacer(baseModifier.width(8f.dp), composer)
                    // File name limited to two lines
                    TextCall.text(
                        state.value as String, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        (composer.consume(app.ui2.TypographyLocal.LocalTypography) as Typography).bodyMedium, composer, 0, 24960, 110590,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(shouldCompose, changed and 1)) {
                    val value = state.value as String
                    // Error-container foreground color, turned into the Long that TextCall.text
                    // takes.
                    val textColor = (composer.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).onErrorContainer.value.toLong()
                    val style = (composer.consume(app.ui2.TypographyLocal.LocalTypography) as Typography).bodySmall
                    TextCall.text(
                        value, Modifier.padding(8f.dp), textColor, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, style, composer, 48, 0, 131064,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
