/*
 * Runs the organization contacts screen. loadView builds a ContactWidget of kind ENTERPRISECONTACT
 * with section headers, a letter index bar and a count footer, and registers this view as its item
 * listener. The two updateContactWidget overloads switch between a flat list without the index bar
 * and a letter-grouped list with it, refreshing the footer count each time. A tap on a contact
 * opens its info.
 */
package com.taltevo.android.contacts.type;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The contacts of the organization (or of the family) by first letter; a tap opens the contact.
 */
public class EnterpriseContactsView extends ContactsView {

    public ContactWidget mContactWidget;
    public ContactsListCountFooter mContactsListCountFooter;

    public EnterpriseContactsView(Fragment fragment, ContactsActionBar actionBar, Bundle bundle) {
        super(fragment, actionBar, bundle);
    }

    @Override
    public View loadView() {
        mContactWidget = new ContactWidget(mActivity, ContactViewType.ENTERPRISECONTACT);
        mContactWidget.setSectionHeaderEnable(true);
        mContactWidget.setIndexBarVisibility(true);
        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());
        mContactWidget.setOnItemListener(this);
        return mContactWidget.getView();
    }

    @Override
    public void updateContactViewType() {
    }

    @Override
    public void updateContactWidget(List<Contact> contacts) {
        // A flat list has no letter sections, so the index bar is hidden.
        mContactWidget.setIndexBarVisibility(false);
        mContactWidget.setData(contacts == null ? new ArrayList<Contact>() : contacts);
        // Read after setData, because getCount sums the adapter's current sections.
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    public void updateContactWidget(Map<String, List<Contact>> contactsMap) {
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(contactsMap);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    public void onItemClick(int position, long id, Contact contact) {
        // A null current organization id is passed as 0.
        ContactInfoFragment.newInstance(mActivity, contact.getUserId(), contact.getDetailId(), mWaterMask, true, mCurrentOrganizationId == null ? 0 : mCurrentOrganizationId);
    }

    /**
     * ContactWidget calls onItemCheck only for the choosing kinds and never for ENTERPRISECONTACT,
     * so this stays empty.
     */
    @Override
    public void onItemCheck(int position, Contact contact, boolean checked) {
    }

    /**
     * The widget still reports a long press on a contact as handled, so nothing else reacts to it.
     */
    @Override
    public void onItemLongClick(int position, long id, Contact contact) {
    }
}
