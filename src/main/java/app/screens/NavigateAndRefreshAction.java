package app.screens;

import c8.b0_2;
import c8.e0_2;
import r7.c_2;

/**
 * Runs a navigator step, reports its fixed index to a callback, then launches the wrapped action
 * on a coroutine scope.
 */
public final class NavigateAndRefreshAction implements r7.a_2 {
    public final y1.a_2 navigator;
    public final c_2 onRetry;
    public final int retryIndex;
    public final b0_2 scope;
    public final r7.a_2 action;
    public NavigateAndRefreshAction(y1.a_2 navigator, c_2 onRetry, int index, b0_2 scope, r7.a_2 action) {
        this.navigator = navigator;
        this.onRetry = onRetry;
        this.retryIndex = index;
        this.scope = scope;
        this.action = action;
    }
    @Override
    public final Object invoke() {
        // Steps run in a fixed order: navigator call with 6, then the retry callback with the
        // stored index, then the action is launched in the scope; nothing waits for it.
        navigator.a(6);
        Integer index = retryIndex;
        onRetry.invoke(index);
        j3.a_2 task = new j3.a_2(action, null, 2);
        e0_2.x(scope, null, null, task, 3);
        return d7.b0_2.a;
    }
}
