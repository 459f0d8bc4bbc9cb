/*
 * Draws the one action button of the update UI, chosen by download state. When idle it shows a
 * download button that is enabled only if the release has an APK URL. After a DownloadError it
 * shows a button bound to the secondary action. Any other state gets a button bound to the
 * tertiary action, disabled while the state is a DownloadProgress. Mode 0 takes its labels from
 * MainScreens.mainScreenLambda2 to 4, and any other mode uses aboutDownloadLabel, aboutRetryLabel
 * and aboutCloseLabel. The three Function0 fields are handed to the buttons and not run here.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import app.norvalio.LatestRelease;
import app.ui2.Material3Calls;
import app.update.DownloadError;
import app.update.DownloadIdle;
import app.update.DownloadProgress;
import app.update.DownloadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentStateRenderer implements Function2 {
    public final int mode;
    public final DownloadState state;
    public final LatestRelease release;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public ContentStateRenderer(DownloadState state, LatestRelease release, Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction, int mode) {
        this.mode = mode;
        this.state = state;
        this.release = release;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Unit and the three actions are read once before the switch so that both modes share
        // them. The locals are renamed: tertiaryAction becomes actionShare, secondaryAction
        // becomes actionCheck and primaryAction becomes actionDownload.
        Unit unit = Unit.INSTANCE;
        Function0 actionShare = this.tertiaryAction;
        Function0 actionCheck = this.secondaryAction;
        Function0 actionDownload = this.primaryAction;
        switch (this.mode) {
            case 0:
                Composer scope = (Composer) arg1;
                int val = ((Integer) arg2).intValue();
                Composer composer2 = scope;
                int cmp = val & 3;
                // If shouldExecute returns false, none of the button branches run and
                // skipToGroupEnd keeps the composer's groups in step. This happens, for example,
                // when the flags have low bits equal to 2 and bit 0 clear.
                if (composer2.shouldExecute(cmp != 2, val & 1)) {
                    DownloadState state = this.state;
                    if (state instanceof DownloadIdle) {
                        composer2.startReplaceGroup(-113679355);
                        // A null getApkUrl disables the button, so a release without an APK URL
                        // cannot start the download action.
                        boolean hasUrl = this.release.getApkUrl() != null;
                        ComposableLambda lambda = MainScreens.mainScreenLambda2;
                        Material3Calls.textButton(actionDownload, null, hasUrl, null, null, null, lambda, composer2, 805306368, 506);
                        // Each branch closes its own replace group before leaving;
                        // ConditionalContent closes its group once after the if/else instead.
                        composer2.endReplaceGroup();
                    } else {
                        Function0 action = actionCheck;
                        // Failed download: the button runs the secondary action (retry); the
                        // trailing mask 510 leaves enabled at its default, so it is enabled.
                        if (state instanceof DownloadError) {
                            composer2.startReplaceGroup(-113378035);
                            ComposableLambda lambda = MainScreens.mainScreenLambda3;
                            Material3Calls.textButton(action, null, false, null, null, null, lambda, composer2, 805306368, 510);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-113157098);
                            ComposableLambda lambda = MainScreens.mainScreenLambda4;
                            // A DownloadProgress state gives a disabled button. Any state that is
                            // neither idle, error nor progress gives an enabled one.
                            boolean nonDownload = !(state instanceof DownloadProgress);
                            Material3Calls.textButton(actionShare, null, nonDownload, null, null, null, lambda, composer2, 805306368, 506);
                            composer2.endReplaceGroup();
                        }
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Any mode other than 0 repeats the same three-way choice with the about labels. A
            // change to one branch usually needs the same change in the other.
            default:
                Composer scopeRef = (Composer) arg1;
                int val2 = ((Integer) arg2).intValue();
                Composer composerRef = scopeRef;
                int cmp2 = val2 & 3;
                if (composerRef.shouldExecute(cmp2 != 2, val2 & 1)) {
                    DownloadState state2 = this.state;
                    if (state2 instanceof DownloadIdle) {
                        composerRef.startReplaceGroup(216493895);
                        // As in mode 0, a release whose getApkUrl is null produces a disabled
                        // download button.
                        boolean hasUrl2 = this.release.getApkUrl() != null;
                        ComposableLambda lambda = MainScreens.aboutDownloadLabel;
                        Material3Calls.textButton(actionDownload, null, hasUrl2, null, null, null, lambda, composerRef, 805306368, 506);
                        composerRef.endReplaceGroup();
                    } else {
                        Function0 action = actionCheck;
                        if (state2 instanceof DownloadError) {
                            composerRef.startReplaceGroup(216798098);
                            ComposableLambda lambda2 = MainScreens.aboutRetryLabel;
                            Material3Calls.textButton(action, null, false, null, null, null, lambda2, composerRef, 805306368, 510);
                            composerRef.endReplaceGroup();
                        } else {
                            composerRef.startReplaceGroup(217019035);
                            ComposableLambda lambda3 = MainScreens.aboutCloseLabel;
                            // As in mode 0, the button is enabled unless the state is a
                            // DownloadProgress.
                            boolean nonDownload2 = !(state2 instanceof DownloadProgress);
                            Material3Calls.textButton(actionShare, null, nonDownload2, null, null, null, lambda3, composerRef, 805306368, 506);
                            composerRef.endReplaceGroup();
                        }
                    }
                } else {
                    composerRef.skipToGroupEnd();
                }
                return unit;
        }
    }
}
