package app.screens;

import app.norvalio.LatestRelease;
import app.norvalio.UpdateState;
import app.schedule.ui.AboutScreenKt;
import r7.a_2;
import y0.o_2;

/**
 * Forwards all fields to one of two dialog composables; the constructor's progress argument is not
 * stored.
 */
public final class SectionContent implements r7.e_2 {
    public final int mode;
    public final LatestRelease config;
    public final String title;
    public final UpdateState state;
    public final a_2 primaryAction;
    public final a_2 secondaryAction;
    public final a_2 tertiaryAction;
    public SectionContent(LatestRelease config, String title, UpdateState state, a_2 primaryAction, a_2 secondaryAction, a_2 tertiaryAction, int progress, int mode) {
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
        o_2 composer = (o_2) arg1;
        int val = ((Integer) arg2).intValue();
        switch (this.mode) {
            case 0:
                // The incoming flags are replaced by a fixed value from A(199729), so the caller's
                // flags never reach the dialog.
                val = y0.b_2.A(199729);
                MainScreens.UpdateDialog(this.config, this.title, this.state, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, val);
                break;
            default:
                // Same fixed flags for the about-screen content.
                val = y0.b_2.A(199729);
                AboutScreenKt.UpdateContent(this.config, this.title, this.state, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, val);
                break;
        }
        return d7.b0_2.a;
    }
}
