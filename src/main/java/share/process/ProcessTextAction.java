/*
 * A five-argument function that starts an explicit PROCESS_TEXT intent aimed at one resolved
 * activity. Its arguments are a context, the ResolveInfo, a read-only flag, the full text and a
 * packed selection range, and it returns Unit.
 */
package share.process;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function5;

import text.SelectionRange;

public final class ProcessTextAction implements Function5 {

    // sends the selected part of the text to the chosen text-processing activity
    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3, Object obj4) {
        Context context = (Context) obj;
        ResolveInfo resolveInfo = (ResolveInfo) obj1;
        boolean readOnly = ((Boolean) obj2).booleanValue();
        // The start and end are unpacked from the range's packed long, so a selection from 2 to 5
        // in "abcdefg" sends "cde".
        String text = ((CharSequence) obj3).subSequence(SelectionRange.start(((SelectionRange) obj4).packed), SelectionRange.end(((SelectionRange) obj4).packed)).toString();
        Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain");
        ActivityInfo info = resolveInfo.activityInfo;
        Intent explicitIntent = intent.setClassName(info.packageName, info.name);
        explicitIntent.putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
        explicitIntent.putExtra("android.intent.extra.PROCESS_TEXT", text);
        context.startActivity(explicitIntent);
        return Unit.INSTANCE;
    }
}
