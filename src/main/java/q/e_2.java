package q;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.runtime.Composer;

/** ContextMenuScope.Content (internal to foundation) for lowered callers. */
public final class e_2 {
    private e_2() {
    }

    public static void a(ContextMenuScope scope, ContextMenuColors colors, Composer composer, int changed) {
        scope.Content$foundation_release(colors, composer, changed);
    }
}
