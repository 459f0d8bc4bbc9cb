/*
 * A click handler with a fixed order of steps. It plays haptic feedback of type 6, reports the
 * stored index through onRetry, and then launches j3.LaunchedActionLambda, built around the
 * action, in the stored scope. Feedback and onRetry finish on the caller's thread before launch
 * returns. The launched task runs later, as CoroutineStart.DEFAULT schedules it on the scope's
 * dispatcher.
 */
package app.screens;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.ui2.ComposeBridgesKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class NavigateAndRefreshAction implements Function0 {
    public final HapticFeedback navigator;
    public final Function1 onRetry;
    public final int retryIndex;
    public final CoroutineScope scope;
    public final Function0 action;
    public NavigateAndRefreshAction(HapticFeedback navigator, Function1 onRetry, int index, CoroutineScope scope, Function0 action) {
        this.navigator = navigator;
        this.onRetry = onRetry;
        this.retryIndex = index;
        this.scope = scope;
        this.action = action;
    }
    @Override
    public final Object invoke() {
        ComposeBridgesKt.performHapticFeedback(navigator, 6);
        // retryIndex is boxed so that it can pass through the generic Function1.invoke.
        Integer index = retryIndex;
        onRetry.invoke(index);
        j3.LaunchedActionLambda task = new j3.LaunchedActionLambda(action, null, 2);
        // The Job returned by launch is dropped, so this click can neither wait for nor cancel the
        // task.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        return Unit.INSTANCE;
    }
}
