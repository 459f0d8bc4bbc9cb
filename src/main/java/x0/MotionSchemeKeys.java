/*
 * Republishes the DefaultEffects token as a public static field so Java code can read it directly.
 */
package x0;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

/** material3's motion scheme keys (internal to Kotlin callers). */
public final class MotionSchemeKeys {
    private MotionSchemeKeys() {
    }

    public static final MotionSchemeKeyTokens DefaultEffects = MotionSchemeKeyTokens.DefaultEffects;
}
