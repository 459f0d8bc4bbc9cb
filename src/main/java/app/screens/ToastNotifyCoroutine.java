/*
 * A coroutine body chosen by id. Id 0 launches a background reminder job on the IO dispatcher. Ids
 * 1 to 4, and the default branch for any other id, show a long toast with one of five fixed
 * messages, using the reminder manager's context. create() copies the manager and id into a fresh
 * instance bound to the given continuation, invoke() builds that instance and runs its body once
 * with Unit, and invokeSuspend() does the work. No branch suspends, so each body finishes inside
 * the call that starts it.
 */
package app.screens;

import android.content.Context;
import android.widget.Toast;

import com.star.schedule.R;

import app.coroutines.ResumableLambda;
import db.callbacks.ReminderManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ToastNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $id$;
    public final ReminderManager $reminderManager;

    /**
     * super(2, ...) gives the lambda an arity of two, matching the scope and continuation
     * arguments of invoke().
     */
    public ToastNotifyCoroutine(ReminderManager reminderManager, Continuation continuation, int id) {
        super(2, continuation);
        $id$ = id;
        $reminderManager = reminderManager;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        switch ($id$) {
            case 0:
                return new ToastNotifyCoroutine($reminderManager, continuation, 0);
            case 1:
                return new ToastNotifyCoroutine($reminderManager, continuation, 1);
            case 2:
                return new ToastNotifyCoroutine($reminderManager, continuation, 2);
            case 3:
                return new ToastNotifyCoroutine($reminderManager, continuation, 3);
            case 4:
                return new ToastNotifyCoroutine($reminderManager, continuation, 4);
            default:
                return new ToastNotifyCoroutine($reminderManager, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int i = $id$;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o2;
        switch (i) {
            case 0:
                {
                    // A new instance is created because create() binds it to the caller's
                    // continuation. The value returned by invokeSuspend is dropped and Unit is
                    // returned, which matches every branch, since none suspends.
                    ToastNotifyCoroutine coroutine = (ToastNotifyCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ToastNotifyCoroutine coroutine = (ToastNotifyCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ToastNotifyCoroutine coroutine = (ToastNotifyCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ToastNotifyCoroutine coroutine = (ToastNotifyCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ToastNotifyCoroutine coroutine = (ToastNotifyCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ToastNotifyCoroutine coroutine = (ToastNotifyCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = $id$;
        Unit unit = Unit.INSTANCE;
        ReminderManager manager = $reminderManager;
        switch (i) {
            case 0:
                {
                    // throwOnFailure rethrows when the coroutine was resumed with a failed Result,
                    // so a failure never reaches the work below.
                    ResultKt.throwOnFailure(result);
                    // A new scope on Dispatchers.IO is built on each call, so the launched
                    // ResumableLambda is not tied to the caller's scope or cancellation, and this
                    // branch returns without waiting for it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableLambda(manager, null, 11));
                    return unit;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    // manager.context is cast to Context. The duration argument 1 is
                    // Toast.LENGTH_LONG, and Toast.makeText needs a thread with a Looper, such as
                    // the main thread, so these bodies must be started on one.
                    Context context = (Context) manager.context;
                    Toast.makeText(context, context.getString(R.string.exact_alarm_setup_failed), 1).show();
                    return unit;
                }
            case 2:
                {
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) manager.context;
                    Toast.makeText(context, context.getString(R.string.reminder_test_scheduled), 1).show();
                    return unit;
                }
            case 3:
                {
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) manager.context;
                    Toast.makeText(context, context.getString(R.string.exact_alarm_permission_required), 1).show();
                    return unit;
                }
            case 4:
                {
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) manager.context;
                    Toast.makeText(context, context.getString(R.string.reminder_setup_failed), 1).show();
                    return unit;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) manager.context;
                    // This branch is reached by id 5 and by any id not listed above, including the
                    // ids that create() maps to 5.
                    Toast.makeText(context, context.getString(R.string.notification_test_scheduled), 1).show();
                    return unit;
                }
        }
    }
}
