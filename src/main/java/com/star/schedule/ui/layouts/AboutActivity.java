package com.star.schedule.ui.layouts;

import android.os.Bundle;

import app.schedule.ui.AboutScreen;

import activity.BaseActivity;
import activity.WindowSetup;

import composable.ComposableLambda;

import app.compose.ComposeViewHelper;

public final class AboutActivity extends BaseActivity {
    public static final int $stable = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unlike the other activities this one never initialises the database.
        WindowSetup.apply(this);
        AboutScreen aboutScreen = new AboutScreen(this, 0);
        ComposeViewHelper.setComposeContent(this, new ComposableLambda(-1545829516, aboutScreen, true));
    }
}
