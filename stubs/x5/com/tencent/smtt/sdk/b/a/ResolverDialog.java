// Stand-in for the X5 browser engine's "open with" chooser (Tencent tbssdk, not on Maven
// Central): a dialog over the apps that can open an intent; its once/always buttons
// (OnceClickListener, AlwaysClickListener) start the picked app, and "always" remembers it.
package com.tencent.smtt.sdk.b.a;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;

import java.lang.ref.WeakReference;

public class ResolverDialog extends Dialog {

    public static final String PREFS = "tbs_resolver_choice";

    /** Hears "once" or "always" when the user has picked an app. */
    public static WeakReference<ValueCallback<String>> callbackRef = new WeakReference<>(null);

    private final Intent intent;
    private final ResolverListAdapter adapter;

    public ResolverDialog(Context context, Intent intent, ValueCallback<String> callback) {
        super(context);
        this.intent = intent;
        this.adapter = new ResolverListAdapter(context, intent);
        callbackRef = new WeakReference<>(callback);
    }

    public static ResolverListAdapter getListHelper(ResolverDialog dialog) {
        return dialog.adapter;
    }

    public static Intent createIntent(ResolverDialog dialog) {
        return new Intent(dialog.intent);
    }

    /** Remembers the app picked for this kind of intent (action and MIME type). */
    public void recordChoice(String packageName) {
        getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(intent.getAction() + "|" + intent.getType(), packageName).apply();
    }
}
