/*
 * Adds one context menu entry for each activity that packageQuery returns for a text selection,
 * with a separator above and below the group. Each entry holds a ProcessTextInvoker, which runs
 * DEFAULT_ACTION to send the selected text to that activity when the entry is chosen.
 */
package share.process;

import app.schedule.export.DispatchFunction;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.contextmenu.data.ProcessTextKey;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator;

import java.util.List;


import text.SelectionRange;


public abstract class ProcessTextLauncher {

    public static final DispatchFunction packageQuery = new DispatchFunction(18);

    public static final ProcessTextAction DEFAULT_ACTION = new ProcessTextAction();

    public static final void addProcessTextItems(TextContextMenuBuilderScope builder, Context context, boolean readOnly, String str, long selection) {
        // Nothing is added when the selection is collapsed or the text is empty.
        if (SelectionRange.isCollapsed(selection) || str.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List list = (List) packageQuery.invoke(context);
        // With no matching activities the menu does not get the separators either.
        if (list.isEmpty()) {
            return;
        }
        TextContextMenuBuilderScope items = builder;
        TextContextMenuBuilderScope targetItems = builder;
        TextContextMenuSeparator separator = TextContextMenuSeparator.INSTANCE;
        // The same separator instance is added before and after the entries.
        items.addComponent$foundation_release(separator);
        int size = list.size();
        for (int i10 = 0; i10 < size; i10++) {
            ResolveInfo resolveInfo = (ResolveInfo) list.get(i10);
            // Keys follow list position, so the third activity gets key 2 and every entry in one
            // call gets a distinct key.
            ProcessTextKey key = new ProcessTextKey(i10);
            String label = resolveInfo.loadLabel(packageManager).toString();
            ProcessTextInvoker invoker = new ProcessTextInvoker(context, resolveInfo, readOnly, str, selection);
            targetItems.addComponent$foundation_release(new TextContextMenuItem(key, label, 0, invoker));
        }
        targetItems.addComponent$foundation_release(separator);
    }
}
