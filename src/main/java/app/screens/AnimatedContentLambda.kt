package app.screens

import android.app.Activity

import app.db.ScheduleRepository
import db.callbacks.ReminderManager
import app.tabs.TabScreens

import app.ui.o1_2

import y0.a1_2
import y0.f1_2
import y0.q2_2
import y0.u0_2
import y0.z0_2

class AnimatedContentLambda(
    private val activity: Activity,
    private val repository: ScheduleRepository,
    private val reminderManager: ReminderManager,
    private val selectedTab: z0_2,
    private val leftState: a1_2,
    private val rightState: a1_2,
    private val tabState: z0_2
) : (m.k_2, Int, y0.o_2, Int) -> Unit {

    override fun invoke(scope: m.k_2, tab: Int, composer: y0.o_2, changed: Int) {
        val composerImpl = composer as y0.s_2
        val width: q2_2 = leftState
        // Tab 0 is the schedule, 1 the overview and 2 the settings; any other index leaves the
        // group empty.
        when (tab) {
            0 -> {
                // Each branch opens a group with its own key, which keeps the slots of one tab
                // apart from those of another.
                composerImpl.X(-162613618)
                val selected = (selectedTab as f1_2).g()
                // The width comes from leftState and is read as a dp value for each tab.
                val widthValue = (width.value as f3.f_2).B
                val empty: u0_2 = y0.n_2.a
                var selectedTabCallback = composerImpl.K()
                // Each callback is created once and kept in the slot table, so recomposition hands
                // the same instance back.
                if (selectedTabCallback === empty) {
                    selectedTabCallback = IntValueCallback(selectedTab, 1)
                    composerImpl.i0(selectedTabCallback)
                }
                var rightStateCallback = composerImpl.K()
                if (rightStateCallback === empty) {
                    // The three lookups must stay in this order, because each K call reads the
                    // next slot.
                    rightStateCallback = o1_2(rightState, 4)
                    composerImpl.i0(rightStateCallback)
                }
                var tabStateCallback = composerImpl.K()
                if (tabStateCallback === empty) {
                    tabStateCallback = IntValueCallback(tabState, 2)
                    composerImpl.i0(tabStateCallback)
                }
                TabScreens.scheduleTab(
                    activity, repository, selected, widthValue,
                    selectedTabCallback as Function1<*, *>,
                    rightStateCallback as Function1<*, *>,
                    tabStateCallback as Function1<*, *>,
                    composerImpl, 1794112
                )
                composerImpl.p(false)
            }
            1 -> {
                composerImpl.X(-162593901)
                TabScreens.overviewTab((width.value as f3.f_2).B, repository, composerImpl, 64)
                composerImpl.p(false)
            }
            2 -> {
                composerImpl.X(-162588816)
                TabScreens.settingsTab((width.value as f3.f_2).B, activity, repository, reminderManager, composerImpl, 4608)
                composerImpl.p(false)
            }
            else -> {
                composerImpl.X(-764578476)
                composerImpl.p(false)
            }
        }
    }
}
