/*
 * Shows a long toast on the given activity from inside a coroutine, with the message picked by
 * kind: 0 gives the exact-alarm-permission text and any other kind gives the live-notification
 * text. The coroutine machinery calls create to get a fresh instance bound to a continuation, and
 * invokeSuspend then runs the body once. invoke chains the two for a direct call. The body never
 * suspends, so each run finishes in a single step.
 */
package app.schedule.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.widget.Toast;

import com.star.schedule.R;

public final class AlarmPermissionToast extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the message; create maps 0 to 0 and every other value to 1, which takes the same
     * branch as the original value did.
     */
    public final int kind;
    public final Activity activity;

    public AlarmPermissionToast(Activity activity, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Continuation continuation2;
        switch (this.kind) {
            case 0:
                continuation2 = new AlarmPermissionToast(this.activity, continuation, 0);
                return continuation2;
            default:
                continuation2 = new AlarmPermissionToast(this.activity, continuation, 1);
                return continuation2;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (kind) {
            case 0: {
                // The scope is handed to create but not stored, so only activity and kind carry
                // over to the new instance; the value invokeSuspend returns is dropped and Unit is
                // returned instead.
                AlarmPermissionToast task = (AlarmPermissionToast) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                AlarmPermissionToast task = (AlarmPermissionToast) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // throwOnFailure rethrows if the resumed value is a failed Result, so no toast is
                // shown then. The duration argument 1 is Toast.LENGTH_LONG.
                ResultKt.throwOnFailure(obj);
                Toast.makeText(this.activity, this.activity.getString(R.string.exact_alarm_permission_required), 1).show();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                Toast.makeText(this.activity, this.activity.getString(R.string.live_notification_not_enabled), 1).show();
                return Unit.INSTANCE;
        }
    }
}
