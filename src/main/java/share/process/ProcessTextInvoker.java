/*
 * Stores everything needed to run one text-processing menu entry. When invoked with the menu
 * session, it runs the default action with these stored values and then closes the session.
 */
package share.process;

import android.content.Context;
import android.content.pm.ResolveInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;

import text.SelectionRange;

public final class ProcessTextInvoker implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;
    public final String text;
    public final long longArgument;

    public ProcessTextInvoker(Context context, ResolveInfo resolveInfo, boolean readOnly, String text, long longArgument) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = text;
        this.longArgument = longArgument;
    }

    @Override
    public final Object invoke(Object value) {
        TextContextMenuSession scope = (TextContextMenuSession) value;
        // The stored long is wrapped again as a SelectionRange because the action reads start and
        // end from that packed form; the session closes only after the activity start returns.
        ProcessTextLauncher.DEFAULT_ACTION.invoke(context, resolveInfo, readOnly, text, new SelectionRange(longArgument));
        scope.close();
        return Unit.INSTANCE;
    }
}
