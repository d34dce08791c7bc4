/*
 * Builds one row of a list for picking a contact, with no checkbox: the constructor inflates the
 * layout and caches its views, and bindView fills them from a Contact. An empty display name, sub
 * name or job position hides its text view instead of leaving blank text. The base class's choose
 * controller marks attached contacts, and their rows are drawn dimmed with a gray background, a
 * gray name style, the admin tag shown and the avatar at half opacity.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/** 选择企业圈成员，视图
 *
 */
public class TransferSuperAdminView extends BaseView {


    public LinearLayout layoutContact;
    public CircleImageView imgAvatar;
    public TextView tvDisplayName;
    public TextView tvDesc;
    public TextView tvDepartment;
    public TextView tvIsAdmin;
    public TextView tvPrivateProtected;
    public TextView tvIssign;


    public TransferSuperAdminView(Context context) {
        super(context);
        mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_transfer_super_admin, null);
        mTvSection = ((TextView) mView.findViewById(R.id.include_section));
        // The row container is kept as a field so bindView can recolor the whole row background.
        layoutContact = (LinearLayout) mView.findViewById(R.id.layout_contact);
        imgAvatar = (CircleImageView) mView.findViewById(R.id.img_avatar);
        imgAvatar.setConfig(new NetworkImageView.Config(1));
        tvDisplayName = (TextView) mView.findViewById(R.id.tv_display_name);
        tvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        tvDepartment = (TextView) mView.findViewById(R.id.tv_department);
        tvIsAdmin = (TextView) mView.findViewById(R.id.tv_is_admin);
        tvPrivateProtected = (TextView) mView.findViewById(R.id.tv_private_protected);


        tvIssign = (TextView) mView.findViewById(R.id.tv_issign);
        divider = mView.findViewById(R.id.divider);
    }

    @Override
    public void bindView(Contact contact) {
        super.bindView(contact);
        if (contact!=null) {
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, contact.getAvatar());
            if (Utils.isNullString(contact.getDisplayName())) {
                tvDisplayName.setVisibility(View.GONE);
            } else {
                tvDisplayName.setText(contact.getDisplayName());
                tvDisplayName.setVisibility(View.VISIBLE);
            }
            if (Utils.isNullString(contact.getSubName())) {
                tvDepartment.setVisibility(View.GONE);
            } else {
                tvDepartment.setText(contact.getSubName());
                tvDepartment.setVisibility(View.VISIBLE);
            }

            // These two tags are always hidden in this row, whatever the Contact holds.
            tvPrivateProtected.setVisibility(View.GONE);
            tvIssign.setVisibility(View.GONE);

            if (Utils.isNullString(contact.getJobPosition())) {
                tvDesc.setVisibility(View.GONE);
            }else{
                tvDesc.setText(contact.getJobPosition());
                tvDesc.setVisibility(View.VISIBLE);
            }
            // Each branch sets all four attributes, so a view bound to an attached contact and
            // then to another one goes back to a white background, a black name and an opaque
            // avatar.
            if(mChooseController.isAttached(contact)){
                tvIsAdmin.setVisibility(View.VISIBLE);
                layoutContact.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_002));
                // This applies the gray style's text attributes to the name and overrides the
                // appearance the other branch set on an earlier bind.
                tvDisplayName.setTextAppearance(mContext,R.style.Sdk_TextAppearance_Gray_Light_Large);
                // A value of 0.5f draws the avatar at half opacity, and the other branch resets it
                // to 1f.
                imgAvatar.setAlpha(0.5f);
            }else{
                tvIsAdmin.setVisibility(View.GONE);
                layoutContact.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_white));
                tvDisplayName.setTextAppearance(mContext,R.style.Sdk_TextAppearance_Black_Light_Large);
                imgAvatar.setAlpha(1f);
            }
        }
    }
}
