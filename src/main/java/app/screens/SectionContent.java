/*
 * Calls one of two update composables with the stored arguments: mode 0 calls
 * MainScreens.UpdateDialog and any other mode calls MainScreens.UpdateContent. Both receive the
 * same release, title, download state and three actions in the same order. The incoming flags are
 * not forwarded; each call gets updateChangedFlags(199729) instead.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.norvalio.LatestRelease;
import app.update.DownloadState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final int mode;
    public final LatestRelease config;
    public final String title;
    public final DownloadState state;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public SectionContent(LatestRelease config, String title, DownloadState state, Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction, int progress, int mode) {
        this.mode = mode;
        this.config = config;
        this.title = title;
        this.state = state;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int val = ((Integer) arg2).intValue();
        switch (this.mode) {
            case 0:
                // The incoming changed value is overwritten, so both branches pass the same
                // derived flags whatever the caller sent. The release travels in the config field.
                val = RecomposeScopeImplKt.updateChangedFlags(199729);
                MainScreens.UpdateDialog(this.config, this.title, this.state, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, val);
                break;
            default:
                val = RecomposeScopeImplKt.updateChangedFlags(199729);
                MainScreens.UpdateContent(this.config, this.title, this.state, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, val);
                break;
        }
        return Unit.INSTANCE;
    }
}
