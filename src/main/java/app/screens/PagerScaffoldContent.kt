package app.screens

import android.app.Activity
import db.callbacks.ReminderManager
import app.db.ScheduleRepository

class PagerScaffoldContent(
    @JvmField val scope: c8.b0_2,
    @JvmField val repository: u0.n7_2,
    @JvmField val pagesState: y0.a1_2,
    @JvmField val tabState: y0.a1_2,
    @JvmField val page: y0.z0_2,
    @JvmField val nextPage: y0.z0_2,
    @JvmField val onPageChange: r7.c_2,
    @JvmField val errorState: y0.z0_2,
    @JvmField val activity: Activity,
    @JvmField val settings: ScheduleRepository,
    @JvmField val navigator: ReminderManager,
    @JvmField val selectedTab: y0.a1_2
) : r7.f_2 {
    override fun invoke(innerPaddingArg: Any?, composer: Any?, changedArg: Any?): Any? {
        val innerPadding = innerPaddingArg as v.z0_2
        var changed = changedArg as Int
        // When the low two bits are 0 the padding's change state is unknown, so it is compared: 4
        // marks changed, 2 unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as y0.s_2).f(innerPadding)) 4 else 2)
        }
        // Bits 0x13 equal to 18 means padding unchanged and no forced run, so the whole body may
        // be skipped.
        val shouldRun = (changed and 0x13) != 18
        val force = changed and 1
        val s = composer as y0.s_2
        if (s.N(force, shouldRun)) {
            val showSheet = pagesState.getValue() as Boolean
            val empty = y0.n_2.a
            // Bottom sheet shown while the flag is set and the list is not empty
            if (showSheet && !(tabState.getValue() as List<*>).isEmpty()) {
                s.X(1234374542)
                val changedScope = s.h(scope)
                val changedInputs = changedScope or s.f(repository)
                var dismiss = s.K()
                if (changedInputs || dismiss === empty) {
                    // The dismiss action captures scope and repository, so it is rebuilt when
                    // either changes.
                    dismiss = SheetDismissAction(scope, repository, pagesState, 1)
                    s.i0(dismiss)
                }
                s0.e_2.b(
                    null, dismiss as r7.a_2, repository, null,
                    g1.g_2.d(
                        -1988651793,
                        PageSheetContent(scope, repository, page, tabState, nextPage, onPageChange, pagesState, 1),
                        s
                    ),
                    s, 24576
                )
            } else {
                // The else branch still opens a group with its own key so both branches close with
                // the same call below.
                s.X(1218242762)
            }
            s.p(false)
            val targetPage: Int = (errorState as y0.f1_2).g()
            val modifier = androidx.compose.foundation.layout.a_2.i(k1.n_2.a, innerPadding)
            var transitionSpec = s.K()
            // The transition spec has no inputs, so it is created once and kept for the
            // composition's lifetime.
            if (transitionSpec === empty) {
                transitionSpec = p.z0_2(5)
                s.i0(transitionSpec)
            }
            // The target page from errorState drives the animated switch; a new value animates
            // between page contents.
            androidx.compose.animation.a_2.a(
                targetPage, modifier, transitionSpec as r7.c_2, null, "pageAnimation", null,
                g1.g_2.d(
                    -795699058,
                    AnimatedPageContent(activity, settings, navigator, page, selectedTab, tabState, nextPage),
                    s
                ),
                s, 1597824, 40
            )
        } else {
            s.Q()
        }
        return d7.b0_2.a
    }
}
