/*
 * Renders one of two button layouts inside an animated content transition, chosen by the Boolean
 * target state. When true it emits a row of three connected toggle buttons. Previous and next step
 * through the list held in page through AdjacentItemNavigator, and the middle one shows
 * currentPage and dispatches through ToggleHandler with visiblePageState. When false it emits one
 * toggle button for pageIndex, checked while selectedPage equals it and wired to FlagDispatcher.
 * Callbacks sit in the composer's remembered slots and are rebuilt only when pageState changes
 * identity, or pageIndex too in the single-button branch.
 */
package app.screens

import actions.ToggleHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.ui2.ToggleButtonDefaultsCalls
import app.ui2.Material3Calls
import app.widget.ScheduleComposeLambda

class PageTransitionContent(
    @JvmField val pageIndex: Int,
    @JvmField val pageState: HapticFeedback,
    @JvmField val page: MutableState<Any?>,
    @JvmField val currentPage: MutableIntState,
    @JvmField val onPageChange: (Int) -> Unit,
    @JvmField val visiblePageState: MutableState<Any?>,
    @JvmField val selectedPage: MutableIntState,
    @JvmField val pageContent: ItemData
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, target: Boolean, composer: Composer, changed: Int) {
        val showButtons = target
        val empty = Composer.Empty
        // The branches open replace groups with different keys, so switching target replaces the
        // whole group instead of reusing the other layout's slots.
        if (showButtons) {
            val s = composer
            s.startReplaceGroup(-1751489669)
            // Row node holding the previous / current / next toggle buttons
            val rowPolicy = v.RowMeasurePolicies.rowMeasurePolicy(Arrangement.spacedBy(ButtonGroupDefaults.ConnectedSpaceBetween), Alignment.Top, s, 0)
            val hashCode = s.compositeKeyHashCode.hashCode()
            val localMap = s.currentCompositionLocalMap
            val modifier = k1.ModifierMaterializer.materializeModifier(Modifier, s)
            val constructor = i2.ComposeUiNodeCompanion.nodeConstructor
            // On first composition a new layout node is built from the constructor. On
            // recomposition the existing node is reused, and the setters below update only the
            // properties that changed.
            s.startReusableNode()
            if (s.inserting) {
                s.createNode(constructor)
            } else {
                s.useNode()
            }
            y0.ComposeRuntimeCalls.setIfChanged(rowPolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, s)
            y0.ComposeRuntimeCalls.setIfChanged(localMap, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, s)
            val setHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
            // The composite key hash is written only when inserting or when the remembered hash
            // differs, so an unchanged hash costs no write.
            if (s.inserting || s.rememberedValue() != hashCode) {
                a1.CompositeKeyHashWrite.rememberAndSet(hashCode, s, hashCode, setHash)
            }
            y0.ComposeRuntimeCalls.setIfChanged(modifier, i2.ComposeUiNodeCompanion.setModifier, s)
            val pages = page.value as List<Any?>
            val current = currentPage
            // Previous is enabled only when the current page's position is above zero. For [3,4,5]
            // with current 3 the index is 0, so it is disabled. A page missing from the list gives
            // -1 and also disables it.
            val hasPrevious = pages.indexOf(current.intValue) > 0
            val colorLocal = app.ui2.ColorSchemeLocal.LocalColorScheme
            val previousColors = ToggleButtonDefaultsCalls.toggleButtonColors((s.consume(colorLocal) as ColorScheme).primary.value.toLong(), (s.consume(colorLocal) as ColorScheme).onPrimary.value.toLong(), s)
            val changedPrevious = s.changedInstance(pageState)
            // Remembered slots are read in a fixed order (previous, middle, next). Reordering
            // these blocks would hand each button another's cached callback.
            var previousCallback = s.rememberedValue()
            if (changedPrevious || previousCallback === empty) {
                // Argument 0 here and 1 for the next button select the navigator variant for each
                // side. Both share page, currentPage and onPageChange.
                previousCallback = AdjacentItemNavigator(pageState, onPageChange, page, currentPage, 0)
                s.updateRememberedValue(previousCallback)
            }
            Material3Calls.toggleButton(
                false, previousCallback as (Boolean) -> Unit, null, hasPrevious, null, previousColors, null, null,
                mainScreenLambda0, s, 6, 980
            )
            val changedMiddle = s.changedInstance(pageState)
            var middleCallback = s.rememberedValue()
            if (changedMiddle || middleCallback === empty) {
                // The middle button shows the current page through its content lambda; mask 988
                // leaves enabled at its default, so a tap opens the week picker.
                middleCallback = ToggleHandler(12, pageState, visiblePageState)
                s.updateRememberedValue(middleCallback)
            }
            Material3Calls.toggleButton(
                false, middleCallback as (Boolean) -> Unit, null, false, null,
                ToggleButtonDefaultsCalls.toggleButtonColors((s.consume(colorLocal) as ColorScheme).primary.value.toLong(), (s.consume(colorLocal) as ColorScheme).onPrimary.value.toLong(), s), null, null,
                g1.ComposableLambdaRemember.rememberComposableLambda(-1702342329, ScheduleComposeLambda(4, currentPage), s), s, 6, 988
            )
            // Next is enabled while the current page is before the last position. For [3,4,5] with
            // current 4 the index 1 is below 2, so it is enabled; at 5 the index 2 is not, so it
            // is disabled. A missing page gives -1, which leaves it enabled.
            val hasNext = (page.value as List<Any?>).indexOf(current.intValue) < (page.value as List<Any?>).size - 1
            val nextColors = ToggleButtonDefaultsCalls.toggleButtonColors((s.consume(colorLocal) as ColorScheme).primary.value.toLong(), (s.consume(colorLocal) as ColorScheme).onPrimary.value.toLong(), s)
            val changedNext = s.changedInstance(pageState)
            var nextCallback = s.rememberedValue()
            if (changedNext || nextCallback === empty) {
                val callback = AdjacentItemNavigator(pageState, onPageChange, page, currentPage, 1)
                s.updateRememberedValue(callback)
                nextCallback = callback
            }
            Material3Calls.toggleButton(
                false, nextCallback as (Boolean) -> Unit, null, hasNext, null, nextColors, null, null,
                mainScreenLambda1, s, 6, 980
            )
            // The node is closed before the replace group, the reverse of the order they were
            // opened. Dropping either call unbalances the composer.
            s.endNode()
            s.endReplaceGroup()
        } else {
            val s = composer
            s.startReplaceGroup(-1746976441)
            val selected = selectedPage
            // The single button shows as checked when this page index is the selected one.
            val isVisibleInViewport = selected.intValue == pageIndex
            // A non-short-circuit or makes both changed checks run every time, so each records its
            // current value in its slot.
            val changedInputs = s.changedInstance(pageState) or s.changed(pageIndex)
            var callback = s.rememberedValue()
            if (changedInputs || callback === empty) {
                callback = FlagDispatcher(pageState, pageIndex, selected, 1)
                s.updateRememberedValue(callback)
            }
            Material3Calls.toggleButton(
                isVisibleInViewport, callback as (Boolean) -> Unit, null, false, null, null, null, null,
                g1.ComposableLambdaRemember.rememberComposableLambda(-967298699, ToggleButtonContent(pageContent, 1), s), s, 0, 1020
            )
            s.endReplaceGroup()
        }
    }
}
