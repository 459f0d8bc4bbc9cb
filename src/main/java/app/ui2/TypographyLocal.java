/*
 * Exposes material3's LocalTypography composition local to Java callers as a static field, fetched
 * once when the class initialises.
 */
package app.ui2;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalTypography (internal to material3 for Kotlin callers). */
public final class TypographyLocal {
    public static final ProvidableCompositionLocal<Typography> LocalTypography = TypographyKt.getLocalTypography();

    private TypographyLocal() {
    }
}
