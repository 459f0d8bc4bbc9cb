/*
 * Sets up the main screen, and applies a hide-from-recents preference when the activity stops.
 * onCreate stops at the AppIcons check when that check fails. Otherwise it initialises the
 * database holder before any content, starts the widget initialisation service, and installs
 * MainScreenContent as Compose content.
 */
package com.star.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import com.star.schedule.service.WidgetInitializationService;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposeViewHelper;

import kotlin.coroutines.EmptyCoroutineContext;

import coroutines.CoroutineBuilders;

import app.db.DatabaseHolder;

import integrity.AppIcons;

import app.screens.MainScreenContent;

import settings.HideFromRecentsQuery;

public final class MainActivity extends ComponentActivity {
    public static final int $stable = 0;
    public static final int NO_FLAGS = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Finishing here skips the database set-up, the service and the UI entirely.
        if (!AppIcons.check(this)) {
            finish();
            return;
        }
        DatabaseHolder.init(this);
        EdgeToEdge.enable(this);
        startService(new Intent(this, WidgetInitializationService.class));
        MainScreenContent content = new MainScreenContent(this, 0);
        ComposeViewHelper.setComposeContent(this, ComposableLambdaKt.composableLambdaInstance(-174601902, true, content));
    }

    @Override
    public void onStop() {
        super.onStop();
        HideFromRecentsQuery query = new HideFromRecentsQuery(2, null, 1);
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        // runAndWait returns the query's result on the calling thread before onStop goes on. A
        // null result would throw when it is unboxed.
        boolean hideFromRecents = (Boolean) CoroutineBuilders.runAndWait(emptyCoroutineContext, query);
        Log.d("onStop", "hide_from_recents: " + hideFromRecents);
        if (hideFromRecents) {
            // When the preference is on, the task is finished and removed from the recents list.
            this.finishAndRemoveTask();
        }
    }
}
