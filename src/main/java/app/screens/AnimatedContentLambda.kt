/*
 * Renders the body for one tab index inside an animated content transition: index 0 shows the
 * schedule tab, 1 the overview tab, 2 the settings tab, and any other index emits an empty group.
 * Each branch reads the current width from leftState and passes it on with the repository. The
 * schedule branch also hands over three callbacks that are built once and kept in the composer's
 * remembered slots, so later recompositions reuse the same instances.
 */
package app.screens

import android.app.Activity

import app.db.ScheduleRepository
import db.callbacks.ReminderManager
import app.tabs.TabScreens

import app.ui.StateSetterLambda

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

class AnimatedContentLambda(
    private val activity: Activity,
    private val repository: ScheduleRepository,
    private val reminderManager: ReminderManager,
    private val selectedTab: MutableIntState,
    private val leftState: MutableState<Any?>,
    private val rightState: MutableState<Any?>,
    private val tabState: MutableIntState
) : (AnimatedContentScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, tab: Int, composer: Composer, changed: Int) {
        val composerImpl = composer
        // leftState must hold a Dp here; each branch casts its value, and any other type would
        // throw a ClassCastException.
        val width: State<Any?> = leftState
        when (tab) {
            0 -> {
                // A distinct group key per branch lets the composer swap content cleanly when the
                // tab index changes.
                composerImpl.startReplaceGroup(-162613618)
                val selected = selectedTab.intValue
                val widthValue = (width.value as Dp).value
                val empty: Any = Composer.Empty
                // The three rememberedValue reads take consecutive slots, so their order must stay
                // the same on every pass; an Empty slot means first composition, and the callback
                // is then created and stored.
                var selectedTabCallback = composerImpl.rememberedValue()
                if (selectedTabCallback === empty) {
                    selectedTabCallback = IntValueCallback(selectedTab, 1)
                    composerImpl.updateRememberedValue(selectedTabCallback)
                }
                var rightStateCallback = composerImpl.rememberedValue()
                if (rightStateCallback === empty) {
                    rightStateCallback = StateSetterLambda(rightState, 4)
                    composerImpl.updateRememberedValue(rightStateCallback)
                }
                var tabStateCallback = composerImpl.rememberedValue()
                if (tabStateCallback === empty) {
                    tabStateCallback = IntValueCallback(tabState, 2)
                    composerImpl.updateRememberedValue(tabStateCallback)
                }
                TabScreens.scheduleTab(
                    activity, repository, selected, widthValue,
                    selectedTabCallback as Function1<*, *>,
                    rightStateCallback as Function1<*, *>,
                    tabStateCallback as Function1<*, *>,
                    composerImpl, 1794112
                )
                composerImpl.endReplaceGroup()
            }
            1 -> {
                composerImpl.startReplaceGroup(-162593901)
                TabScreens.overviewTab((width.value as Dp).value, repository, composerImpl, 64)
                composerImpl.endReplaceGroup()
            }
            2 -> {
                composerImpl.startReplaceGroup(-162588816)
                TabScreens.settingsTab((width.value as Dp).value, activity, repository, reminderManager, composerImpl, 4608)
                composerImpl.endReplaceGroup()
            }
            else -> {
                // Keeps the group structure balanced for unknown indexes while drawing nothing.
                composerImpl.startReplaceGroup(-764578476)
                composerImpl.endReplaceGroup()
            }
        }
    }
}
