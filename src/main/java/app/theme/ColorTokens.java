package app.theme;

import r1.k0_2;

/**
 * Fixed brand colors used only when dynamic color is off. Each raw value is converted once by
 * k0_2.d when the class is initialized.
 */
public abstract class ColorTokens {
    public static final long PrimaryColor = k0_2.d(4291869951L);
    public static final long OnPrimaryColor = k0_2.d(4291609308L);
    public static final long PrimaryContainerColor = k0_2.d(4293900488L);
    public static final long SecondaryColor = k0_2.d(4284895396L);
    public static final long OnSecondaryColor = k0_2.d(4284636017L);
    public static final long SecondaryContainerColor = k0_2.d(4286403168L);
}
