/*
 * Opens a half-height panel activity around a caller-supplied fragment builder, adding an
 * outside-touch option to the base dialog settings. onCreated and onDismiss are empty, so the
 * fragment is configured only through its own builder. show passes draggable, outsideTouchable,
 * flag and the fragment builder to PanelHalfActivity.Builder, and the nested Builder creates,
 * configures and shows the dialog in one call.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;

import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity;

public class PanelHalfDialog extends BasePanelDialog<BasePanelHalfFragment.Builder> {

    /**
     * Defaults to true; passed to the panel activity builder in show.
     */
    public boolean outsideTouchable = true;

    public PanelHalfDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreated(BasePanelFragment fragment) {

    }

    @Override
    public void onDismiss() {

    }

    /**
     * Takes effect only on the next show, since it is read only there.
     */
    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);

        new PanelHalfActivity.Builder(activity)
                .setDraggable(draggable)
                .setOutsideTouchable(outsideTouchable)
                .setFlag(flag)
                .setPanelFragmentBuilder(panelFragmentBuilder)
                .show();
    }

    public static class Builder {

        /**
         * Builder defaults: not draggable, and closes on outside touch.
         */
        public boolean draggable = false;
        public boolean outsideTouchable = true;
        public Activity activity;
        public OnDialogStatusListener onDialogStatusListener;
        public BasePanelHalfFragment.Builder panelFragmentBuilder;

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

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelHalfFragment.Builder panelFragmentBuilder) {
            this.panelFragmentBuilder = panelFragmentBuilder;
            return this;
        }

        /**
         * Copies the options onto a new dialog, then shows it and returns it to the caller.
         */
        public PanelHalfDialog show() {
            PanelHalfDialog dialog = new PanelHalfDialog(activity);
            dialog.setDraggable(draggable);
            dialog.setOutsideTouchable(outsideTouchable);
            dialog.setPanelFragmentBuilder(panelFragmentBuilder);
            dialog.setOnDialogStatusListener(onDialogStatusListener);

            dialog.show(activity);

            return dialog;
        }
    }
}
