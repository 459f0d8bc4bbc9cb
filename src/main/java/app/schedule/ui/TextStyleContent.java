package app.schedule.ui;

import app.model.SettingText;

import app.ui2.y8_2;

/**
 * Kind 0 renders the setting's title text and any other kind renders its description.
 */
public final class TextStyleContent implements r7.e_2 {
    public final int kind;
    public final y0.q2_2 state;

    public TextStyleContent(y0.q2_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        y0.o_2 composeScope = (y0.o_2) p0;
        int changed = (Integer) p1;
        switch (this.kind) {
            case 0: {
                boolean shouldCompose = (changed & 3) != 2;
                y0.s_2 composer = (y0.s_2) composeScope;
                if (composer.N(changed & 1, shouldCompose)) {
                    // The title gets a colour from the current scheme; the mask 262138 marks that
                    // one colour argument as given.
                    y8_2.b(a.a_2.k0(composer, ((SettingText) this.state.getValue()).title), null, ((u0.q0) composer.j(u0.r0.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.Q();
                }
                break;
            }
            default: {
                boolean shouldCompose = (changed & 3) != 2;
                y0.s_2 composer = (y0.s_2) composeScope;
                if (composer.N(changed & 1, shouldCompose)) {
                    // The description passes no colour, and the mask 262142 leaves every optional
                    // argument at its default.
                    y8_2.b(a.a_2.k0(composer, ((SettingText) this.state.getValue()).description), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.Q();
                }
                break;
            }
        }
        return d7.b0_2.a;
    }
}
