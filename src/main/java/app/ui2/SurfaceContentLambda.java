/*
 * Composable tooltip body that takes a TooltipScope and composes a plain tooltip. The tooltip's
 * content is a remembered WidgetState lambda built from the title. invoke first fills in the
 * scope's change bits when the caller left them unknown. It then either composes the tooltip or
 * skips to the group end.
 */
package app.ui2;

import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds one of two tooltip bodies chosen by kind; kind 0 and any other value differ only in the
 * remembered group key and the label variant passed to WidgetState.
 */
public final class SurfaceContentLambda
implements Function3 {
    public final int kind;
    public final String title;

    public SurfaceContentLambda(String title, int kind) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                TooltipScope scope = (TooltipScope)scopeArg;
                Composer composeScope = (Composer)composerArg;
                int flags = (Integer)changedArg;
                // When both bits in mask 6 are clear, the scope's change state is unknown, so it
                // is computed. changedInstance is used when bit 8 is set and changed otherwise,
                // and 4 is recorded for changed, 2 for unchanged.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? ((Composer)composeScope).changed(scope) : ((Composer)composeScope).changedInstance(scope)) ? 4 : 2;
                }
                // The body runs unless flags & 0x13 equals 18. For example, flags 18 may be
                // skipped, while flags 20 gives 16 and always composes.
                if (((Composer)composeScope).shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    // Only the scope's change bits (flags & 0xE) are forwarded, combined with a
                    // fixed high constant. The content lambda is remembered under key 1905952188
                    // with tracking enabled.
                    ComposeBridgesKt.plainTooltip(scope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, (Function2)ComposableLambdaKt.rememberComposableLambda(1905952188, true, new WidgetState(this.title, 1), (Composer)composeScope, 54), (Composer)composeScope, 0x30000000 | flags & 0xE);
                    return Unit.INSTANCE;
                }
                ((Composer)composeScope).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                TooltipScope scope = (TooltipScope)scopeArg;
                Composer composeScope = (Composer)composerArg;
                int flags = (Integer)changedArg;
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? ((Composer)composeScope).changed(scope) : ((Composer)composeScope).changedInstance(scope)) ? 4 : 2;
                }
                if (((Composer)composeScope).shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    // Same call, but with its own remember key and WidgetState variant 2.
                    ComposeBridgesKt.plainTooltip(scope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, (Function2)ComposableLambdaKt.rememberComposableLambda(435848468, true, new WidgetState(this.title, 2), (Composer)composeScope, 54), (Composer)composeScope, 0x30000000 | flags & 0xE);
                    return Unit.INSTANCE;
                }
                ((Composer)composeScope).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
