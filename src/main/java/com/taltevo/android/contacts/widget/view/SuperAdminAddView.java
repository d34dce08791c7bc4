/*
 * Builds one checkable contact row: the constructor inflates the row layout once and caches its
 * child views in public fields, and bindView then fills them from a Contact. Each optional text
 * field either shows its value or is set to GONE when Utils.isNullString reports it empty, so the
 * row closes up around missing data. The base class's choose controller drives both the admin tag
 * and the checkbox, so it must be set before bindView runs with a non-null contact.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.controller.BaseChooseController;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class SuperAdminAddView extends BaseView{

    public CircleImageView imgAvatar;
    public TextView tvDisplayName;
    public TextView tvDesc;
    public TextView tvDepartment;
    public TextView tvIsAdmin;
    public TextView tvPrivateProtected;
    public TextView tvIssign;

    public CheckBox checkBox;


    public SuperAdminAddView(Context context) {
        super(context);
        mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_enterprise_checkable, null);
        mTvSection = ((TextView) mView.findViewById(R.id.include_section));
        imgAvatar = (CircleImageView) mView.findViewById(R.id.img_avatar);
        // The avatar's image config is set here once, so bindView only has to hand over the
        // contact's avatar and a fallback drawable.
        imgAvatar.setConfig(new NetworkImageView.Config(1));
        tvDisplayName = (TextView) mView.findViewById(R.id.tv_display_name);
        tvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        tvDepartment = (TextView) mView.findViewById(R.id.tv_department);
        tvIsAdmin = (TextView) mView.findViewById(R.id.tv_is_admin);
        tvPrivateProtected = (TextView) mView.findViewById(R.id.tv_private_protected);

        tvIssign = (TextView) mView.findViewById(R.id.tv_issign);

        checkBox = mView.findViewById(R.id.check_box);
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

            // An attached contact shows the admin tag, and the same isAttached test further down
            // also disables its checkbox.
            if(mChooseController.isAttached(contact)){

                tvIsAdmin.setVisibility(View.VISIBLE);
            }else{

                tvIsAdmin.setVisibility(View.GONE);
            }

            // Both tags are hidden for every contact in this row type, whatever the Contact holds.
            tvPrivateProtected.setVisibility(View.GONE);
            tvIssign.setVisibility(View.GONE);


            if (Utils.isNullString(contact.getJobPosition())) {
                tvDesc.setVisibility(View.GONE);
            }else{
                tvDesc.setText(contact.getJobPosition());
                tvDesc.setVisibility(View.VISIBLE);
            }


            // INVISIBLE keeps the box's space so the text does not shift, but the box's enabled
            // and checked state stay as an earlier bind left them.
            if(!contact.isCheckBoxVisible()){
                checkBox.setVisibility(View.INVISIBLE);
            }else {

                // The box is enabled first because only the attached branch below disables it, so
                // a box disabled for an earlier attached contact is enabled again here.
                checkBox.setEnabled(true);
                checkBox.setVisibility(View.VISIBLE);

                final BaseChooseController chooseController = mChooseController;

                // Attached is tested before checked, so a contact that is both gets the attach
                // drawable and a disabled box, and setChecked is not called for it.
                if (null != chooseController && chooseController.isAttached(contact)) {
                    checkBox.setButtonDrawable(R.drawable.checkbox_attach_item);
                    checkBox.setEnabled(false);
                }else if (null != chooseController && chooseController.isChecked(contact)) {
                    checkBox.setButtonDrawable(R.drawable.checkbox_common_item);
                    checkBox.setChecked(true);
                } else {
                    checkBox.setButtonDrawable(R.drawable.checkbox_common_item);
                    checkBox.setChecked(false);
                }
            }
        }
    }
}
