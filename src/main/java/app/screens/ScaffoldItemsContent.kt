/*
 * Lays out one animated slot per tab in the toolbar row, and each slot is drawn by
 * PageTransitionContent with the shared tab, week and sheet states. The target state of a slot
 * decides which form it takes, so changing the selected tab animates the first slot between its
 * two forms.
 */
package app.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.hapticfeedback.HapticFeedback

/**
 * The floating toolbar's row: one item per tab. While the schedule tab (index 0) is selected its
 * item turns into the previous / current-week / next buttons; every other item is its tab button.
 */
class ScaffoldItemsContent(
    private val tabs: List<ItemData>,
    private val haptics: HapticFeedback,
    private val selectedTab: MutableIntState,
    private val itemsState: MutableState<Any?>,
    private val pendingIndex: MutableIntState,
    private val onIndexChange: (Int) -> Unit,
    private val showSheet: MutableState<Any?>,
    private val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable (RowScope) -> Unit = {
        tabs.forEachIndexed { index, item ->
            AnimatedContent(targetState = index == 0 && selectedTab.intValue == 0, label = "toolbarItem") { showWeeks ->
                PageTransitionContent(index, haptics, itemsState, pendingIndex, onIndexChange, showSheet, selectedTab, item)
                    .invoke(this, showWeeks, currentComposer, 0)
            }
        }
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
