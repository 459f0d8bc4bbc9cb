/*
 * A Compose callback that holds an activity and does one of two things. It either renders the main
 * screen, or it shows a localized version label built from the installed package's version name.
 * The constructor chooses the mode: the one-argument form picks the label, and the two-argument
 * form picks the main screen and ignores its int.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;

import com.star.schedule.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui2.TextCall;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VersionLabelAction implements Function2 {
    public final int $id$;
    public final Activity $activity;

    public VersionLabelAction(Activity activity) {
        $id$ = 1;
        $activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        try {
            switch ($id$) {
                case 0:
                    {
                        Composer scope = (Composer) composer;
                        // The incoming changed value is not used here; a fixed 1 is passed through
                        // updateChangedFlags instead.
                        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                        MainScreens.MainScreen($activity, scope, flags);
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        Composer scope = (Composer) composer;
                        int intValue = (Integer) changed;
                        // hasChanges is false only when the low two bits equal 2. For example,
                        // changed 6 (binary 110) gives false and 7 gives true. Bit 0 is passed
                        // separately as forceFlag.
                        boolean hasChanges = (intValue & 3) != 2;
                        int forceFlag = intValue & 1;
                        Composer composerImpl = (Composer) scope;
                        // When shouldExecute returns false, skipToGroupEnd skips this body's group
                        // instead of emitting the label again.
                        if (composerImpl.shouldExecute(hasChanges, forceFlag)) {
                            Context context = $activity;
                            // getPackageInfo throws the checked NameNotFoundException if the
                            // package is not found. The catch below rethrows it unchecked.
                            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                            // A null versionName is replaced by an empty string before it is
                            // formatted into version_label.
                            TextCall.text(a.StringResourceAndColumn.stringResourceWithArgs(R.string.version_label,
                                    new Object[]{versionName == null ? "" : versionName}, composerImpl), null, 0L, 0L, null, 0L,
                                    null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        } else {
                            composerImpl.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Any throwable, including errors raised inside Compose calls, reaches the caller
            // unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The id argument is not stored; $id$ is always 0 here, which selects the main-screen branch.
     */
    public VersionLabelAction(Activity activity, int id) {
        $id$ = 0;
        $activity = activity;
    }

    // Rethrows checked exceptions (such as a missing package) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
