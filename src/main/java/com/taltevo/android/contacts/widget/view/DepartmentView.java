/*
 * Builds the row for one department of a contact from item_contact_department and shows the
 * department's name. When clickable, a tap opens NewContactsFragment as an enterprise contact list
 * for that department, passing the department serialized to JSON and the organization id. Callers
 * add getView() to their own layout and show or hide the divider to separate rows.
 */
package com.taltevo.android.contacts.widget.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.type.ContactsType;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrganizationDTO;

/**
 * One department of a contact, as a row; when clickable, a tap lists the department's contacts.
 */
public class DepartmentView {

    private final View mView;
    private final View mDivider;

    public DepartmentView(final Activity activity, final OrganizationDTO department, boolean clickable, final Long organizationId) {
        // Inflated with no parent, so the layout's root parameters take effect only once the
        // caller adds the view to a container.
        mView = LayoutInflater.from(activity).inflate(R.layout.item_contact_department, null);
        TextView tvName = mView.findViewById(R.id.tv_department_name);
        mDivider = mView.findViewById(R.id.divider);
        tvName.setText(department.getName());
        if (clickable) {
            mView.setOnClickListener(v -> {
                // The department is captured by the listener and serialized to JSON at the moment
                // of the tap.
                Bundle args = NewContactsFragment.buildBundle((byte) 0, false, null, GsonHelper.toJson(department),
                        department.getName(), ContactsType.ENTERPRISECONTACT);
                // A null organizationId is sent as 0.
                args.putLong("organizationId", organizationId == null ? 0 : organizationId);
                FragmentLaunch.launch(activity, NewContactsFragment.class.getName(), args);
            });
        }
    }

    public View getView() {
        return mView;
    }

    public void showDivider() {
        mDivider.setVisibility(View.VISIBLE);
    }

    public void hideDivider() {
        mDivider.setVisibility(View.GONE);
    }
}
