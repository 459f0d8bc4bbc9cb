package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Fixed brand colors used only when dynamic color is off. Each raw value is converted once by
 * ColorKt.Color when the class is initialized.
 */
public abstract class ColorTokens {
    public static final long PrimaryColor = ColorKt.Color(4291869951L);
    public static final long OnPrimaryColor = ColorKt.Color(4291609308L);
    public static final long PrimaryContainerColor = ColorKt.Color(4293900488L);
    public static final long SecondaryColor = ColorKt.Color(4284895396L);
    public static final long OnSecondaryColor = ColorKt.Color(4284636017L);
    public static final long SecondaryContainerColor = ColorKt.Color(4286403168L);
}
