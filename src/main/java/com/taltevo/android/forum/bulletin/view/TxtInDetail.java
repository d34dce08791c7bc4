/*
 * Inflates the shared post text layout, whose root is the TextView itself, and shows the
 * announcement's full content with no line limit.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.bulletin.BulletinBaseView;

/**
 * A bulletin's whole text in the detail screen; the text can be selected and copied.
 */
public class TxtInDetail extends BulletinBaseView {

    public TextView tvContent;

    public TxtInDetail(Activity context, ViewGroup view, byte type) {
        super(context, view, type);
    }

    @Override
    public View newView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.post_item_txt, root, false);
        tvContent = (TextView) view;
        // Set once at inflation so the user can long-press to select and copy the text; each bind
        // only swaps the text.
        tvContent.setTextIsSelectable(true);
        return view;
    }

    @Override
    public void bindView() {
        tvContent.setText(data.getAnnouncementDTO().getContent());
    }
}
