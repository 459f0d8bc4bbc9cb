package com.star.schedule;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import integrity.AppIcons;

import platform.DelayedTask;

public final class MyApp extends Application {
    public static final int $stable = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // A failed check does nothing at once; the delayed task runs five seconds later on the
        // main looper.
        if (!AppIcons.check(this)) {
            // Runs the task on the main thread after five seconds
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(1), 5000L);
        }
    }
}
