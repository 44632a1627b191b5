package com.solsatro.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows every message in one reused Toast, so a new message replaces the one on screen instead of
 * queueing behind it.
 */
public class SingleToast {
    private static Toast toast;

    public static void toast(Context context, String message) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }
}
