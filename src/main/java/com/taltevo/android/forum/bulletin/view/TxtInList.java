/*
 * Inflates the shared post text layout, whose root is the TextView, and shows the announcement's
 * content in a list row.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.bulletin.BulletinBaseView;

/**
 * A bulletin's text in a list, cut to the post line limit.
 */
public class TxtInList extends BulletinBaseView {

    public TextView tvContent;

    public TxtInList(Activity context, ViewGroup view, byte type) {
        super(context, view, type);
    }

    @Override
    public View newView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.post_item_txt, root, false);
        tvContent = (TextView) view;
        // The line limit comes from a resource integer, and text past it is cut with an ending
        // ellipsis; with a limit of 3, a longer text shows three lines ending in an ellipsis.
        tvContent.setMaxLines(activity.getResources().getInteger(R.integer.post_content_lines_limit));
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    @Override
    public void bindView() {
        tvContent.setText(data.getAnnouncementDTO().getContent());
    }
}
