package com.taltevo.android.vendor.modual;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.ScreenRule;

/** Waits for a text on a screen (or a dialog's window) and, when it never comes, says what was shown. */
public final class Shown {

    private Shown() {
    }

    public static void text(ScreenRule server, Activity screen, String text) throws InterruptedException {
        text(server, screen.getWindow().getDecorView(), text);
    }

    public static void text(ScreenRule server, View root, String text) throws InterruptedException {
        if (!server.await(() -> ScreenRule.texts(root).stream().anyMatch(t -> t.contains(text)))) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + ScreenRule.texts(root));
        }
    }
}
