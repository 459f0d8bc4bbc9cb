package com.star.schedule;

import android.os.Bundle;

import activity.BaseActivity;
import activity.WindowSetup;

import composable.ComposableLambda;

import app.compose.ComposeViewHelper;

import app.db.DatabaseHolder;

import app.screens.WebScreenContent;

public final class WebActivity extends BaseActivity {
    public static final int $stable = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Initialised here as well, since this activity can be opened without passing through
        // MainActivity.
        DatabaseHolder.init(this);
        WindowSetup.apply(this);
        WebScreenContent webScreenContent = new WebScreenContent(this, 0);
        ComposeViewHelper.setComposeContent(this, new ComposableLambda(1220297010, webScreenContent, true));
    }
}
