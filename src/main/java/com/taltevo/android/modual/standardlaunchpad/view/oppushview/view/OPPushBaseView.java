/*
 * Holds the Activity as context and a module id for each card view. Subclasses must supply getView
 * to build their view and changeCursor to accept new data.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview.view;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class OPPushBaseView {
    public Context mContext;
    public Long mModuleId;

    public OPPushBaseView(Activity activity) {
        this.mContext = activity;
    }

    public abstract View getView(LayoutInflater inflater, ViewGroup container);

    public abstract void changeCursor(Cursor cursor);

    /**
     * Subclasses override this and call super first, then read mModuleId to pass it to their
     * adapter.
     */
    public void setModuleId(Long moduleId) {
        mModuleId = moduleId;
    }
}
