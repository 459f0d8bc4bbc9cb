/*
 * Opens a fixed web address through an ACTION_VIEW intent on the stored context: kind 0 opens one
 * address, and any other kind opens a second one.
 */
package app.schedule.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class OpenLinkAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final int kind;

    public OpenLinkAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Intent repoIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://github.com/example-dev/example-project"));
                // Each invoke starts a new viewer activity and returns Unit right after launching,
                // without waiting on the page.
                this.context.startActivity(repoIntent);
                break;
            default:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://qun.qq.com/universal-share/share?ac=1&authKey=YOUR_AUTH_KEY&busi_data=YOUR_BUSI_DATA&data=YOUR_GROUP_DATA&svctype=4&tempid=h5_group_info"));
                this.context.startActivity(intent);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
