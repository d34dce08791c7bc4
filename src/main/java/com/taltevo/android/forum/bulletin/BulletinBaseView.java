/*
 * Base for the pieces shown in a bulletin's content or embed area. bindData stores the bulletin
 * and the list-or-detail flag, makes sure the view exists, then lets the subclass fill it. getView
 * builds the view through newView only once, and later binds reuse it.
 */
package com.taltevo.android.forum.bulletin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class BulletinBaseView {
    public byte type;
    public Activity activity;
    public ViewGroup root;
    public View view;
    public Bulletin data;
    public boolean isDetail;

    public BulletinBaseView(Activity activity, ViewGroup parentViewGroup, byte type) {
        this.activity = activity;
        this.root = parentViewGroup;
        this.type = type;
    }

    public void bindData(Bulletin data, boolean isDetail) {
        this.data = data;
        this.isDetail = isDetail;
        // The view is created before bindView runs, so a subclass's bindView can rely on view
        // being non-null.
        getView();
        bindView();
    }

    public byte getType() {
        return type;
    }

    public View getView() {
        if (view==null) {
            view = newView();
        }
        return view;
    }

    public abstract View newView();

    public abstract void bindView();
}
