package share.process;

import app.schedule.export.DispatchFunction;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import menu.ItemKey;
import menu.MenuElement;
import menu.MenuItem;

import java.util.List;

import lists.ItemList;

import text.SelectionRange;

import textmenu.MenuBuilder;

/**
 * Builds the text-processing entries of a selection menu.
 */
public abstract class ProcessTextLauncher {

    public static final DispatchFunction packageQuery = new DispatchFunction(18);

    public static final ProcessTextAction DEFAULT_ACTION = new ProcessTextAction();

    public static final void addProcessTextItems(MenuBuilder builder, Context context, boolean readOnly, String str, long selection) {
        // Nothing is added for a collapsed selection or empty text.
        if (SelectionRange.isCollapsed(selection) || str.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List list = (List) packageQuery.invoke(context);
        // With no handlers found, no separators are added either.
        if (list.isEmpty()) {
            return;
        }
        ItemList items = builder.items;
        ItemList targetItems = builder.items;
        MenuElement separator = MenuElement.SEPARATOR;
        // Handler entries are framed by a separator before and after them.
        items.add(separator);
        int size = list.size();
        for (int i10 = 0; i10 < size; i10++) {
            ResolveInfo resolveInfo = (ResolveInfo) list.get(i10);
            // Each entry is keyed by its position in the query result, starting at 0.
            ItemKey key = new ItemKey(i10);
            String label = resolveInfo.loadLabel(packageManager).toString();
            // Each entry captures the same text and selection and only acts when chosen.
            ProcessTextInvoker invoker = new ProcessTextInvoker(context, resolveInfo, readOnly, str, selection);
            targetItems.add(new MenuItem(key, label, 0, invoker));
        }
        targetItems.add(separator);
    }
}
