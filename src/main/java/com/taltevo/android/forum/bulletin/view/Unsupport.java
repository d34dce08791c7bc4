/*
 * Inflates the placeholder layout for content that cannot be displayed; bindView leaves it as
 * inflated.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.forum.bulletin.BulletinBaseView;

/**
 * 不支持显示的内容
 *
 */
public class Unsupport extends BulletinBaseView {

    public Unsupport(Activity context, ViewGroup view, byte type) {
        super(context, view, type);
    }

    @Override
    public View newView() {
        // With attachToRoot false, root only supplies layout params and the caller adds the view.
        return LayoutInflater.from(activity).inflate(R.layout.post_item_unsupport, root, false);
    }

    @Override
    public void bindView() {

    }
}
