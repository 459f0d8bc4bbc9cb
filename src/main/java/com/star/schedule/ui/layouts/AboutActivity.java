/*
 * Shows AboutScreen as Compose content with edge-to-edge drawing enabled. Unlike MainActivity and
 * WebActivity, it does not initialise the database holder.
 */
package com.star.schedule.ui.layouts;

import android.os.Bundle;

import app.schedule.ui.AboutScreen;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposeViewHelper;

public final class AboutActivity extends ComponentActivity {
    public static final int $stable = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        AboutScreen aboutScreen = new AboutScreen(this, 0);
        ComposeViewHelper.setComposeContent(this, ComposableLambdaKt.composableLambdaInstance(-1545829516, true, aboutScreen));
    }
}
