package app.screens;

import app.norvalio.DownloadProgress;
import app.norvalio.LatestRelease;
import app.norvalio.UpdateAvailable;
import app.norvalio.UpdateDownloaded;
import app.norvalio.UpdateState;
import app.schedule.ui.ScheduleDialogsKt;
import g1.f_2;
import r7.a_2;
import app.ui2.t0_2;
import y0.o_2;
import y0.s_2;

/**
 * Draws one action button chosen by update state; modes 0 and other differ only in their group
 * keys and icon slots.
 */
public final class ContentStateRenderer implements r7.e_2 {
    public final int mode;
    public final UpdateState state;
    public final LatestRelease release;
    public final a_2 primaryAction;
    public final a_2 secondaryAction;
    public final a_2 tertiaryAction;
    public ContentStateRenderer(UpdateState state, LatestRelease release, a_2 primaryAction, a_2 secondaryAction, a_2 tertiaryAction, int mode) {
        this.mode = mode;
        this.state = state;
        this.release = release;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        d7.b0_2 unit = d7.b0_2.a;
        a_2 actionShare = this.tertiaryAction;
        a_2 actionCheck = this.secondaryAction;
        a_2 actionDownload = this.primaryAction;
        switch (this.mode) {
            case 0:
                o_2 scope = (o_2) arg1;
                int val = ((Integer) arg2).intValue();
                s_2 composer2 = (s_2) scope;
                int cmp = val & 3;
                if (composer2.N(val & 1, cmp != 2)) {
                    UpdateState state = this.state;
                    // Available update: the download button is enabled only when the release has
                    // an APK URL.
                    if (state instanceof UpdateAvailable) {
                        // Each branch opens a group with its own key and closes it with p(false);
                        // the keys must stay distinct so branch switches are not mistaken for one
                        // another.
                        composer2.X(-113679355);
                        boolean hasUrl = this.release.apkUrl != null;
                        f_2 lambda = MainScreens.lambdaSearchIcon;
                        t0_2.m(actionDownload, null, hasUrl, null, null, null, lambda, composer2, 805306368, 506);
                        composer2.p(false);
                    } else {
                        a_2 action = actionCheck;
                        // Downloaded update: the button runs the secondary action and is always
                        // disabled; note the trailing mask is 510 here, not 506, matching the
                        // dropped enabled argument.
                        if (state instanceof UpdateDownloaded) {
                            composer2.X(-113378035);
                            f_2 lambda = MainScreens.lambdaMoreIcon;
                            t0_2.m(action, null, false, null, null, null, lambda, composer2, 805306368, 510);
                            composer2.p(false);
                        } else {
                            composer2.X(-113157098);
                            f_2 lambda = MainScreens.lambdaEditIcon;
                            // Any other state uses the tertiary action, enabled unless a download
                            // is in progress.
                            boolean nonDownload = !(state instanceof DownloadProgress);
                            t0_2.m(actionShare, null, nonDownload, null, null, null, lambda, composer2, 805306368, 506);
                            composer2.p(false);
                        }
                    }
                } else {
                    composer2.Q();
                }
                return unit;
            default:
                o_2 scopeRef = (o_2) arg1;
                int val2 = ((Integer) arg2).intValue();
                s_2 composerRef = (s_2) scopeRef;
                int cmp2 = val2 & 3;
                if (composerRef.N(val2 & 1, cmp2 != 2)) {
                    UpdateState state2 = this.state;
                    // Same three-way choice as mode 0, with its own keys and icons.
                    if (state2 instanceof UpdateAvailable) {
                        composerRef.X(216493895);
                        boolean hasUrl2 = this.release.apkUrl != null;
                        f_2 lambda = ScheduleDialogsKt.slotCapA;
                        t0_2.m(actionDownload, null, hasUrl2, null, null, null, lambda, composerRef, 805306368, 506);
                        composerRef.p(false);
                    } else {
                        a_2 action = actionCheck;
                        if (state2 instanceof UpdateDownloaded) {
                            composerRef.X(216798098);
                            f_2 lambda2 = ScheduleDialogsKt.slotCapB;
                            t0_2.m(action, null, false, null, null, null, lambda2, composerRef, 805306368, 510);
                            composerRef.p(false);
                        } else {
                            composerRef.X(217019035);
                            f_2 lambda3 = ScheduleDialogsKt.slotCapC;
                            boolean nonDownload2 = !(state2 instanceof DownloadProgress);
                            t0_2.m(actionShare, null, nonDownload2, null, null, null, lambda3, composerRef, 805306368, 506);
                            composerRef.p(false);
                        }
                    }
                } else {
                    composerRef.Q();
                }
                return unit;
        }
    }
}
