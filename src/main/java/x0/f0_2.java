package x0;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

/** material3's motion scheme keys (internal to Kotlin callers). */
public final class f0_2 {
    private f0_2() {
    }

    public static final MotionSchemeKeyTokens DefaultEffects = MotionSchemeKeyTokens.DefaultEffects;
}
