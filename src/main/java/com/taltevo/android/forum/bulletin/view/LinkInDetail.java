/*
 * Inflates the link row once in newView and fills it on each bindView from the announcement's
 * embedded JSON, parsed as a link. The parsed link is kept in dto so that the tap handler, which
 * is set up before any data is bound, opens the link parsed by the latest bind.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.forum.bulletin.BulletinBaseView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

/**
 * A bulletin's embedded link in the detail screen: its title; a tap opens the link.
 */
public class LinkInDetail extends BulletinBaseView {

    public TextView tvContent;
    public LinkDTO dto;

    public LinkInDetail(Activity context, ViewGroup view, byte type) {
        super(context, view, type);
    }

    @Override
    public View newView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.bulletin_link, root, false);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Taps before the first bind, or after JSON that parsed to nothing, do nothing
                // because dto is null then.
                if (dto != null && dto.getContent() != null) {
                    UrlHandler.redirect(activity, dto.getContent());
                }
            }
        });
        return view;
    }

    @Override
    public void bindView() {
        dto = GsonHelper.fromJson(data.getAnnouncementDTO().getEmbeddedJson(), LinkDTO.class);
        if (dto == null) {
            return;
        }
        // The title wins; the abstract is shown only when the title is null.
        tvContent.setText(dto.getTitle() != null ? dto.getTitle() : dto.getContentAbstract());
    }
}
