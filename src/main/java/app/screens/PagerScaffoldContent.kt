/*
 * Builds a scaffold's padded body: it may show a modal bottom sheet, then animates between screens
 * keyed by errorState. The sheet appears only while pagesState holds true and tabState's list is
 * non-empty. Its dismiss callback is a TaskLauncher and its body a PageSheetContent that shares
 * the same page states. The main area is an animated content switch with a remembered transition
 * lambda and an AnimatedContentLambda body. That body is fed the activity, the repository, the
 * reminder manager and the page states.
 */
package app.screens

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import db.callbacks.ReminderManager
import app.db.ScheduleRepository

class PagerScaffoldContent(
    @JvmField val scope: CoroutineScope,
    @JvmField val repository: SheetState,
    @JvmField val pagesState: MutableState<Any?>,
    @JvmField val tabState: MutableState<Any?>,
    @JvmField val page: MutableIntState,
    @JvmField val nextPage: MutableIntState,
    @JvmField val onPageChange: (Int) -> Unit,
    @JvmField val errorState: MutableIntState,
    @JvmField val activity: Activity,
    @JvmField val settings: ScheduleRepository,
    @JvmField val navigator: ReminderManager,
    @JvmField val selectedTab: MutableState<Any?>
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(innerPaddingArg: Any?, composer: Any?, changedArg: Any?): Any? {
        val innerPadding = innerPaddingArg as PaddingValues
        var changed = changedArg as Int
        // When the caller has not reported whether innerPadding changed (bits 6 clear), the
        // composer is asked and records 4 for changed or 2 for unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as Composer).changed(innerPadding)) 4 else 2)
        }
        // The body is skipped only when the masked flags equal 18: padding unchanged (2) plus bit
        // 16, with bit 1 clear. For example 18 skips, while 20 (padding changed) or 19 runs.
        val shouldRun = (changed and 0x13) != 18
        val force = changed and 1
        val s = composer as Composer
        if (s.shouldExecute(shouldRun, force)) {
            val showSheet = pagesState.value as Boolean
            val empty = Composer.Empty
            // Bottom sheet shown while the flag is set and the list is not empty
            if (showSheet && !(tabState.value as List<*>).isEmpty()) {
                s.startReplaceGroup(1234374542)
                val changedScope = s.changedInstance(scope)
                // A non-short-circuit or makes both changed checks run and update their stored
                // values every time.
                val changedInputs = changedScope or s.changed(repository)
                var dismiss = s.rememberedValue()
                if (changedInputs || dismiss === empty) {
                    dismiss = TaskLauncher(scope, repository, pagesState, 1)
                    s.updateRememberedValue(dismiss)
                }
                s0.BottomSheetAndIcons.modalBottomSheet(
                    null, dismiss as () -> Unit, repository, null,
                    g1.ComposableLambdaRemember.rememberComposableLambda(
                        -1988651793,
                        PageSheetContent(scope, repository, page, tabState, nextPage, onPageChange, pagesState, 1),
                        s
                    ),
                    s, 24576
                )
            } else {
                // An empty group with a different key keeps the structure balanced, so the single
                // endReplaceGroup below closes either branch.
                s.startReplaceGroup(1218242762)
            }
            s.endReplaceGroup()
            // errorState's int value is the target state of the animated switch, so each change to
            // it starts a transition.
            val targetPage: Int = errorState.intValue
            val modifier = Modifier.padding(innerPadding)
            var transitionSpec = s.rememberedValue()
            // The transition spec has no inputs, so it is created once and reused. Only an Empty
            // slot triggers creation.
            if (transitionSpec === empty) {
                transitionSpec = p.FadeTransitionOrNoOpLambda(5)
                s.updateRememberedValue(transitionSpec)
            }
            androidx.compose.animation.AnimatedContentCalls.animatedContent(
                targetPage, modifier, transitionSpec as (Any?) -> Any?, null, "pageAnimation", null,
                g1.ComposableLambdaRemember.rememberComposableLambda(
                    -795699058,
                    AnimatedContentLambda(activity, settings, navigator, page, selectedTab, tabState, nextPage),
                    s
                ),
                s, 1597824, 40
            )
        } else {
            s.skipToGroupEnd()
        }
        return Unit
    }
}
