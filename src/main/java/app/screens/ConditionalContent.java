/*
 * Shows one text button, and only while the download state is a DownloadIdle; the button runs the
 * stored content action. Mode 0 labels it with MainScreens.mainScreenLambda5, and any other mode
 * uses MainScreens.aboutLaterLabel. In any other state the code opens and closes an empty replace
 * group, so nothing is drawn but this spot still holds one group. When shouldExecute returns
 * false, the body is skipped with skipToGroupEnd.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui2.Material3Calls;
import app.update.DownloadIdle;
import app.update.DownloadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent implements Function2 {
    public final int mode;
    public final DownloadState state;
    public final Function0 content;
    public ConditionalContent(DownloadState state, Function0 content, int mode) {
        this.mode = mode;
        this.state = state;
        this.content = content;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.mode) {
            case 0:
                Composer scope = (Composer) arg1;
                int val = ((Integer) arg2).intValue();
                Composer composer2 = scope;
                // The low two bits of the changed flags are compared with 2 and passed to
                // shouldExecute together with bit 0. For example, flags 2 give false and 0.
                int cmp = val & 3;
                if (composer2.shouldExecute(cmp != 2, val & 1)) {
                    DownloadState state = this.state;
                    if (state instanceof DownloadIdle) {
                        // Each branch opens a replace group with its own key, and the single
                        // endReplaceGroup after the if/else closes whichever one was opened.
                        // Removing either start call would leave the groups unbalanced.
                        composer2.startReplaceGroup(1332854205);
                        ComposableLambda lambda = MainScreens.mainScreenLambda5;
                        // Uses the same argument pattern as the retry button in
                        // ContentStateRenderer: only the action, the label lambda and the composer
                        // are supplied, and the trailing mask is 510.
                        Material3Calls.textButton(this.content, null, false, null, null, null, lambda, composer2, 805306368, 510);
                    } else {
                        composer2.startReplaceGroup(1307952091);
                    }
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            default:
                Composer composerScope = (Composer) arg1;
                int val2 = ((Integer) arg2).intValue();
                Composer composerRef = composerScope;
                int cmp2 = val2 & 3;
                if (composerRef.shouldExecute(cmp2 != 2, val2 & 1)) {
                    DownloadState state2 = this.state;
                    if (state2 instanceof DownloadIdle) {
                        composerRef.startReplaceGroup(-569551394);
                        ComposableLambda lambda2 = MainScreens.aboutLaterLabel;
                        Material3Calls.textButton(this.content, null, false, null, null, null, lambda2, composerRef, 805306368, 510);
                    } else {
                        composerRef.startReplaceGroup(-596556548);
                    }
                    composerRef.endReplaceGroup();
                } else {
                    composerRef.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
