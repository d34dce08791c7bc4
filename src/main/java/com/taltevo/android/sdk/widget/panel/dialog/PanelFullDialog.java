/*
 * Opens a full-screen panel activity around a caller-supplied fragment builder. The dialog adds
 * nothing to the fragment: onCreated and onDismiss are empty, and show forwards the draggable
 * setting, background colour, fragment builder and flag held by the base class to
 * PanelFullActivity.Builder. The nested Builder collects these options and creates, configures and
 * shows the dialog in one call.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.PanelFullActivity;

public class PanelFullDialog extends BasePanelDialog<BasePanelFullFragment.Builder> {

    public PanelFullDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreated(BasePanelFragment fragment) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void show(Activity activity) {
        // The base show runs first, before the panel activity is launched.
        super.show(activity);

        new PanelFullActivity.Builder(activity)
                .setDraggable(draggable)
                .setPanelBackgroundColor(mBackgroundColor)
                .setPanelFragmentBuilder(panelFragmentBuilder)
                .setFlag(flag)
                .show();
    }

    public static class Builder {

        public Activity activity;
        public boolean draggable;
        public OnDialogStatusListener onDialogStatusListener;
        /**
         * Defaults to white, resolved through the module application context when the Builder is
         * constructed, so that context must already be available.
         */
        @ColorInt
        public int panelBackgroundColor = ContextCompat.getColor(ModuleApplication.getContext(), android.R.color.white);
        public BasePanelFullFragment.Builder panelFragmentBuilder;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
            this.onDialogStatusListener = onDialogStatusListener;
            return this;
        }

        public Builder setPanelBackgroundColor(@ColorInt int panelBackgroundColor) {
            this.panelBackgroundColor = panelBackgroundColor;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelFullFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        /**
         * Values are copied to the dialog before show so the activity is launched with them; the
         * dialog is returned to the caller.
         */
        public PanelFullDialog show() {
            PanelFullDialog dialog = new PanelFullDialog(activity);
            dialog.setDraggable(draggable);
            dialog.setBackgroundColor(panelBackgroundColor);
            dialog.setPanelFragmentBuilder(panelFragmentBuilder);
            dialog.setOnDialogStatusListener(onDialogStatusListener);

            dialog.show(activity);

            return dialog;
        }
    }
}
