/*
 * Composes one cell of a lazy week strip: a scalable box holding a Material 3 button labelled with
 * the week number, plus a small badge when that week is the current one. The page index picks the
 * week from items. That week is compared with selectedPage to choose the animated colours and
 * scale, and with currentPage to decide on the badge. The click action is kept in the composer and
 * rebuilt only when an input changes. Nodes and groups are opened and closed by hand, so every
 * start call needs its matching end on both branches.
 */
package app.screens

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.star.schedule.R

import kotlinx.coroutines.CoroutineScope

import m.ColorAnimationBridge

import app.ui2.Material3Calls
import app.ui2.TextCall

class WeekTabRowContent(
    private val items: List<Int>,
    private val selectedPage: Int,
    private val currentPage: Int,
    private val pagerState: HapticFeedback,
    private val onSelect: (Int) -> Unit,
    private val scope: CoroutineScope,
    private val onReset: () -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, page: Int, composer: Composer, changed: Int) {
        val composerImpl = composer
        // Bits 0x6 record whether itemScope changed: 4 when the composer sees a change, 2 when
        // not, unless the caller already set them.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x30 do the same for page, with 32 meaning changed and 16 unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.changed(page)) 32 else 16
        }
        // Masked by 0x93, a value of 146 means both parameters are known to be unchanged, so the
        // body can be skipped if the composer permits it.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // page must be a valid index into items, or this throws.
            val weekNumber = items[page]
            composerImpl.startReplaceGroup(-1199149135)
            val selected = weekNumber == selectedPage
            val isTabCurrent = weekNumber == currentPage
            val containerColor: Long
            // Selected weeks use primaryContainer and others use surfaceVariant; each read sits in
            // its own replace group, so a change of selection swaps groups.
            if (selected) {
                composerImpl.startReplaceGroup(238417451)
                containerColor = (composerImpl.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).primaryContainer.value.toLong()
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(238420649)
                containerColor = (composerImpl.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).surfaceVariant.value.toLong()
                composerImpl.endReplaceGroup()
            }
            // The container colour fades to its new value over 200 ms with no delay.
            val animatedContainer: State<*> = ColorAnimationBridge.animateColorAsState(containerColor, tween<Color>(200, 0), composerImpl, 48)
            val contentColor: Long
            if (selected) {
                composerImpl.startReplaceGroup(238428813)
                contentColor = (composerImpl.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).onPrimaryContainer.value.toLong()
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(238432075)
                contentColor = (composerImpl.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                composerImpl.endReplaceGroup()
            }
            val animatedContent: State<*> = ColorAnimationBridge.animateColorAsState(contentColor, tween<Color>(200, 0), composerImpl, 48)
            // The selected week grows to 1.05 times its size over 150 ms and shrinks back to 1.0
            // when deselected; both axes read the same animated value.
            val scale: State<*> = n.FloatAnimationBridge.animateFloatAsState(if (selected) 1.05f else 1.0f, tween<Float>(150, 0), composerImpl, 48, 28)
            val scaleX = (scale.value as Number).toFloat()
            val scaleY = (scale.value as Number).toFloat()
            val base = Modifier
            // The box is 56 dp high and at least 92 dp wide, the same 92 that
            // ScrollToItemContinuation uses when centring an item.
            val boxModifier = base.graphicsLayer(scaleX = scaleX, scaleY = scaleY).height(56f.dp).widthIn(min = 92f.dp)
            val topStart = Alignment.TopStart
            val policy: MeasurePolicy = v.BoxMeasurePolicies.boxMeasurePolicy(topStart, false)
            val hash = composerImpl.compositeKeyHashCode.hashCode()
            val locals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
            val materialized = k1.ModifierMaterializer.materializeModifier(boxModifier, composerImpl)
            val factory = i2.ComposeUiNodeCompanion.nodeConstructor
            composerImpl.startReusableNode()
            // Inserting creates a fresh layout node; otherwise the node already in this slot is
            // reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = i2.ComposeUiNodeCompanion.setMeasurePolicy
            y0.ComposeRuntimeCalls.setIfChanged(policy, setPolicy, composerImpl)
            val setLocals = i2.ComposeUiNodeCompanion.setResolvedCompositionLocals
            y0.ComposeRuntimeCalls.setIfChanged(locals, setLocals, composerImpl)
            val setHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
            // Writes the composite key hash only on insert or when it differs from the stored
            // value.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                a1.CompositeKeyHashWrite.rememberAndSet(hash, composerImpl, hash, setHash)
            }
            val setModifier = i2.ComposeUiNodeCompanion.setModifier
            y0.ComposeRuntimeCalls.setIfChanged(materialized, setModifier, composerImpl)
            // Uses the non-short-circuit or so that every changed call runs and consumes its slot;
            // with || a true result would leave later slots unread and shift the slot layout.
            val inputsChanged = composerImpl.changedInstance(pagerState) or composerImpl.changed(onSelect) or
                composerImpl.changed(weekNumber) or composerImpl.changedInstance(scope) or composerImpl.changed(onReset)
            var onClick = composerImpl.rememberedValue()
            // The click action is rebuilt on first composition or when any input changed;
            // otherwise the stored instance is reused.
            if (inputsChanged || onClick === Composer.Empty) {
                onClick = NavigateAndRefreshAction(pagerState, onSelect, weekNumber, scope, onReset)
                composerImpl.updateRememberedValue(onClick)
            }
            val fill: Modifier = Modifier.fillMaxSize()
            val shape = (composerImpl.consume(app.ui2.ShapesLocal.LocalShapes) as Shapes).large
            val containerValue = animatedContainer.value as Color
            val contentValue = animatedContent.value as Color
            val unspecified = Color.Unspecified
            val colorSchemeLocal: CompositionLocal<ColorScheme> = app.ui2.ColorSchemeLocal.LocalColorScheme
            // Starts from the default button colours and overrides container and content with the
            // animated values, leaving the next two colour arguments unspecified.
            val colors = app.ui2.ButtonDefaultsCalls.defaultButtonColors(composerImpl.consume(colorSchemeLocal) as ColorScheme).copy(containerValue, contentValue, unspecified, unspecified)
            val elevation = app.ui2.ButtonDefaultsCalls.buttonElevation(2f, 30, composerImpl)
            // The button fills the box and uses the theme's large shape with 12 dp horizontal and
            // 8 dp vertical padding; its label comes from WeekLabelButtonContent, kept as a
            // remembered composable lambda.
            Material3Calls.button(
                onClick as () -> Unit, fill, false, shape, colors, elevation, null, PaddingValues(12f.dp, 8f.dp, 12f.dp, 8f.dp),
                g1.ComposableLambdaRemember.rememberComposableLambda(221579537, WeekLabelButtonContent(weekNumber), composerImpl), composerImpl, 817889328, 324
            )
            // The badge is added as a second child of the box only for the current week.
            if (isTabCurrent) {
                composerImpl.startReplaceGroup(474888715)
                val topEnd = Alignment.TopEnd
                // The badge is aligned to the top end, shifted 8 dp right and 8 dp up, and drawn
                // on a primary background with 12 dp rounded corners; a zIndex of 2 keeps it above
                // the button.
                val badgeModifier = with(androidx.compose.foundation.layout.BoxContentScope.scope) { base.align(topEnd) }
                    .offset(8f.dp, (-8f).dp)
                    .background((composerImpl.consume(colorSchemeLocal) as ColorScheme).primary, RoundedCornerShape(12f.dp))
                    .padding(6f.dp, 2f.dp)
                    .zIndex(2.0f)
                val badgePolicy: MeasurePolicy = v.BoxMeasurePolicies.boxMeasurePolicy(topStart, false)
                val badgeHash = composerImpl.compositeKeyHashCode.hashCode()
                val badgeLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val badgeMaterialized = k1.ModifierMaterializer.materializeModifier(badgeModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                y0.ComposeRuntimeCalls.setIfChanged(badgePolicy, setPolicy, composerImpl)
                y0.ComposeRuntimeCalls.setIfChanged(badgeLocals, setLocals, composerImpl)
                if (composerImpl.inserting || composerImpl.rememberedValue() != badgeHash) {
                    a1.CompositeKeyHashWrite.rememberAndSet(badgeHash, composerImpl, badgeHash, setHash)
                }
                y0.ComposeRuntimeCalls.setIfChanged(badgeMaterialized, setModifier, composerImpl)
                // The badge text comes from week_badge_current, in the onPrimary colour with
                // labelSmall style.
                val badgeText = a.StringResourceAndColumn.stringResource(composerImpl, R.string.week_badge_current)
                val badgeStyle: TextStyle = (composerImpl.consume(app.ui2.TypographyLocal.LocalTypography) as Typography).labelSmall
                TextCall.text(
                    badgeText, null, (composerImpl.consume(colorSchemeLocal) as ColorScheme).onPrimary.value.toLong(), 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    badgeStyle, composerImpl, 0, 24576, 114682
                )
                composerImpl.endNode()
            } else {
                // Opens an empty group with another key so that the endReplaceGroup below balances
                // both branches.
                composerImpl.startReplaceGroup(445188545)
            }
            composerImpl.endReplaceGroup()
            // Closes the outer box node and then the group opened before the selection checks.
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        } else {
            // Nothing changed, so the previous output for this cell is kept.
            composerImpl.skipToGroupEnd()
        }
    }
}
