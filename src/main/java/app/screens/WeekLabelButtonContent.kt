/*
 * Draws the label inside a week button: a full-size box with centred content, holding one text
 * line built from the week_label_template string resource with weekNumber as its argument and
 * styled with the theme's bodyLarge typography. The box node is emitted by hand through the
 * composer, so its start, set and end calls must stay paired.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

import com.star.schedule.R

import app.ui2.TextCall

class WeekLabelButtonContent(
    private val weekNumber: Int
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(row: RowScope, composer: Composer, changed: Int) {
        val composerImpl = composer
        // Skips the body when the changed flags, masked by 0x11, equal 16 and the composer permits
        // skipping; skipToGroupEnd then keeps the previous output.
        if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val fill: Modifier = Modifier.fillMaxSize()
            val policy: MeasurePolicy = v.BoxMeasurePolicies.boxMeasurePolicy(Alignment.Center, false)
            val hash = composerImpl.compositeKeyHashCode.hashCode()
            val locals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
            val boxModifier = k1.ModifierMaterializer.materializeModifier(fill, composerImpl)
            val factory = i2.ComposeUiNodeCompanion.nodeConstructor
            composerImpl.startReusableNode()
            // A new node is created only while inserting; otherwise the node already at this
            // position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            y0.ComposeRuntimeCalls.setIfChanged(policy, i2.ComposeUiNodeCompanion.setMeasurePolicy, composerImpl)
            y0.ComposeRuntimeCalls.setIfChanged(locals, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, composerImpl)
            val setHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
            // The composite key hash is written on insert or when it differs from the stored
            // value, which avoids a redundant node update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                a1.CompositeKeyHashWrite.rememberAndSet(hash, composerImpl, hash, setHash)
            }
            y0.ComposeRuntimeCalls.setIfChanged(boxModifier, i2.ComposeUiNodeCompanion.setModifier, composerImpl)
            TextCall.text(
                a.StringResourceAndColumn.stringResourceWithArgs(R.string.week_label_template, arrayOf<Any>(weekNumber), composerImpl), null, 0L, 0L, null, 0L,
                null, 0L, 0, false, 1, 0, (composerImpl.consume(app.ui2.TypographyLocal.LocalTypography) as Typography).bodyLarge, composerImpl, 0, 24576, 114686
            )
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
