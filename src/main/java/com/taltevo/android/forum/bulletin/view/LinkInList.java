/*
 * Inflates the same link layout as the detail view and, on each bind, parses the announcement's
 * embedded JSON as a link and shows its title, or its abstract when the title is null; no tap
 * handler is set here.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.bulletin.BulletinBaseView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

/**
 * A bulletin's embedded link in a list: its title (or abstract).
 */
public class LinkInList extends BulletinBaseView {

    public TextView tvContent;

    public LinkInList(Activity context, ViewGroup view, byte type) {
        super(context, view, type);
    }

    @Override
    public View newView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.bulletin_link, root, false);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        return view;
    }

    @Override
    public void bindView() {
        LinkDTO dto = GsonHelper.fromJson(data.getAnnouncementDTO().getEmbeddedJson(), LinkDTO.class);
        // When the JSON gives no link, the text keeps whatever the previous bind left there.
        if (dto == null) {
            return;
        }
        tvContent.setText(dto.getTitle() != null ? dto.getTitle() : dto.getContentAbstract());
    }
}
