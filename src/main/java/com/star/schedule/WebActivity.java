/*
 * Shows WebScreenContent as the activity's Compose content and initialises the database holder
 * first. Unlike MainActivity, it runs no AppIcons check and starts no service.
 */
package com.star.schedule;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposeViewHelper;

import app.db.DatabaseHolder;

import app.screens.WebScreenContent;

public final class WebActivity extends ComponentActivity {
    public static final int $stable = 0;
    public static final int NO_FLAGS = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DatabaseHolder.init(this);
        EdgeToEdge.enable(this);
        WebScreenContent webScreenContent = new WebScreenContent(this, 0);
        ComposeViewHelper.setComposeContent(this, ComposableLambdaKt.composableLambdaInstance(1220297010, true, webScreenContent));
    }
}
