/*
 * Inflates one neighbor list row, keeps its avatar, name and description views in fields, and
 * bindView fills them from a Contact after the base class has bound its own part. An empty name or
 * description hides the matching TextView rather than showing blank text.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class NeighborView extends BaseView {
    public CircleImageView imgAvatar;
    public TextView tvDisplayName;
    public TextView tvDesc;

    public NeighborView(Context context) {
        super(context);
        // mContext is read here, so the BaseView constructor must already have set it; the layout
        // is inflated without a parent.
        mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_neighbor, null);
        mTvSection = (TextView) mView.findViewById(R.id.include_section);
        imgAvatar = (CircleImageView) mView.findViewById(R.id.img_avatar);
        imgAvatar.setConfig(new NetworkImageView.Config(1));
        tvDisplayName =  (TextView) mView.findViewById(R.id.tv_display_name);
        tvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        divider = mView.findViewById(R.id.divider);
    }

    @Override
    public void bindView(Contact contact) {
        // The base binding runs first; a null contact then leaves every field of this row as it
        // was.
        super.bindView(contact);
        if (contact != null) {

            // user_avatar_icon is passed as the default image for the avatar request.
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, contact.getAvatar());

            if (Utils.isNullString(contact.getDisplayName())) {
                tvDisplayName.setVisibility(View.GONE);
            } else {
                tvDisplayName.setText(contact.getDisplayName());
                // VISIBLE is set again because the same row can be bound again, and a name hidden
                // for one contact must reappear for the next.
                tvDisplayName.setVisibility(View.VISIBLE);
            }
            if (Utils.isNullString(contact.getDescription())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setText(contact.getDescription());
                tvDesc.setVisibility(View.VISIBLE);
            }
        }
    }
}
