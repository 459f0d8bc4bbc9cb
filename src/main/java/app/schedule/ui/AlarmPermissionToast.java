package app.schedule.ui;

import android.app.Activity;
import android.widget.Toast;

import com.star.schedule.R;

/**
 * One-off coroutine that shows a long Toast on the activity. kind 0 warns about the exact-alarm
 * permission, and any other kind about live notifications not being enabled.
 */
public final class AlarmPermissionToast extends j7.i_2 implements r7.e_2 {
    public final int kind;
    public final Activity activity;

    public AlarmPermissionToast(Activity activity, h7.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final h7.c_2 create(Object obj, h7.c_2 continuation) {
        h7.c_2 continuation2;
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
        c8.b0_2 scope = (c8.b0_2) p1;
        h7.c_2 continuation = (h7.c_2) p2;
        switch (kind) {
            case 0: {
                AlarmPermissionToast task = (AlarmPermissionToast) create(scope, continuation);
                d7.b0_2 unit = d7.b0_2.a;
                // invoke runs a fresh copy directly and returns unit. The body never suspends, so
                // nothing is awaited.
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                AlarmPermissionToast task = (AlarmPermissionToast) create(scope, continuation);
                d7.b0_2 unit = d7.b0_2.a;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // H rethrows if obj carries a failure, so no Toast is shown after an error.
                a2.c_2.H(obj);
                Toast.makeText(this.activity, this.activity.getString(R.string.exact_alarm_permission_required), 1).show();
                return d7.b0_2.a;
            default:
                a2.c_2.H(obj);
                Toast.makeText(this.activity, this.activity.getString(R.string.live_notification_not_enabled), 1).show();
                return d7.b0_2.a;
        }
    }
}
