/*
 * Handles the resolver dialog's button that launches the chosen app and remembers the choice. It
 * takes the selected target from the dialog's list adapter, builds the dialog's intent and
 * restricts it to the target's package. It then starts the activity, sends "always" to the shared
 * callback if one is set, records the package and dismisses the dialog.
 */
package com.tencent.smtt.sdk.b.a;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * This class is a detail manage of the ResolverDialog which handle always button click.
 * 
 * it will store the user choose and finish the dialog
 */
public class AlwaysClickListener implements View.OnClickListener
{

    public final ResolverDialog dialog;

    public AlwaysClickListener(ResolverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // With no selection or no resolve info, the click is ignored and the dialog stays open.
        ResolverListAdapter adapter = ResolverDialog.getListHelper(dialog);
        ResolveTarget target = adapter.getTarget();
        if ((target == null) || (target.getResolveInfo() == null))
        {
            return;
        }

        Intent intent = ResolverDialog.createIntent(dialog);

        Context context = dialog.getContext();
        String selectActivityPkg = target.getResolveInfo().activityInfo.packageName;
        intent.setPackage(selectActivityPkg);
        if (("").equals(selectActivityPkg)) {
            intent.putExtra("ChannelID", context.getApplicationContext().getPackageName());
            intent.putExtra("PosID", "4");
        }
        // The read-URI grant is added only when both the app's target SDK and the running device
        // are Android N (API 24) or later.
        if ((context != null) && (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(intent);

        if (ResolverDialog.callbackRef.get() != null) {
            ResolverDialog.callbackRef.get().onReceiveValue("always");
        }
        // Records the choice after the activity has started and the callback has run, and before
        // the dialog is dismissed.
        dialog.recordChoice(selectActivityPkg);
        dialog.dismiss();
    }

}
