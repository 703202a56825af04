package com.jallanor.mvvmsmart.utils;

import android.content.Context;
import android.widget.Toast;

/** Toasts from anywhere; {@link #init} is called once by the Application. */
public class ToastUtils {
    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application context, so the static field never holds an activity.
        context = appContext.getApplicationContext();
    }

    public static void showShort(String message) {
        // init must run first; before it, context is null.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
