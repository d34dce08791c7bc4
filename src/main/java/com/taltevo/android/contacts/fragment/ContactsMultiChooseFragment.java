/*
 * Shows an organization's contacts in a checkable widget and keeps them in step with the host
 * activity's list of added members. That list is shared state, edited here directly. onCreateView
 * builds the widget and pre-checks the members already added. onViewCreated then shows cached
 * contacts, registers for cache changes and starts a fetch. Later changes to the cache arrive
 * through onContentDirty. Checking or unchecking a contact updates the shared list, the widget and
 * the activity's pick bar together, and taps in the pick bar come back as onContainerItemClick.
 */
package com.taltevo.android.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;

import java.util.ArrayList;

/**
 * The contacts of ContactsMultiChooseActivity's organization to check: checked contacts go to the
 * activity's pick bar and its chosen list (one at a time in single mode).
 */
public class ContactsMultiChooseFragment extends BaseFragment implements ContactWidget.OnItemListener,
        ContactsMultiChooseActivity.ContainerListener, ChangeNotifier.ContentListener {

    private ContactsMultiChooseActivity mActivity;
    private ContactWidget mContactWidget;
    private ChangeNotifier mChangeNotifier;
    private String mApiKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be ContactsMultiChooseActivity; any other activity throws
        // ClassCastException here.
        mActivity = (ContactsMultiChooseActivity) getActivity();
        mContactWidget = new ContactWidget(mActivity, ContactViewType.MULTI_CHOOSE, mActivity.isSelfCheckable());
        mContactWidget.setAttachList(mActivity.getAttachMemberIdList());
        mContactWidget.setSectionHeaderEnable(true);
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setOnItemListener(this);
        // Members the activity already holds are checked before the view is shown, so reopening
        // keeps earlier picks.
        for (Contact contact : mActivity.getAddedMemberList()) {
            mContactWidget.checkContact(contact);
        }
        return mContactWidget.getView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity.addContactContainerListener(this);
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        Long organizationId = getActivity().getIntent().getLongExtra("organizationId", 0);
        // An extra that is missing or not positive falls back to the workbench's current
        // organization.
        cmd.setOrganizationId(organizationId > 0 ? organizationId : WorkbenchHelper.getOrgId());
        cmd.setIsSignedup(mActivity.getSignedup());
        ListContactsBySceneRequest request = new ListContactsBySceneRequest(getActivity(), cmd);
        // The request's api key names the cache entry this screen reads, so its results and only
        // its results fill the widget.
        mApiKey = request.getApiKey();
        mChangeNotifier = new ChangeNotifier(getActivity(), ContactCache.CONTENT_URI, this).register();
        // Shows whatever the cache already holds before the network answers; nothing here handles
        // the response directly, and the widget is refreshed from the cache each time the notifier
        // reports a change.
        onContentDirty(null);
        executeRequest(request.call());
    }

    @Override
    public void onContentDirty(android.net.Uri uri) {
        // The notifier can fire after the fragment has been detached, when getActivity() would be
        // null, so those updates are dropped.
        if (isAdded()) {
            mContactWidget.setData(ContactCache.getDataMap(getActivity(), mApiKey));
        }
    }

    @Override
    public void onItemClick(int position, long id, Contact contact) {
    }

    @Override
    public void onItemCheck(int position, Contact contact, boolean checked) {
        ArrayList<Contact> added = mActivity.getAddedMemberList();
        if (checked) {
            // Single mode: with A checked, checking B unchecks A, clears the list and leaves only
            // B in it.
            if (mActivity.getChooseMode() == ContactsMultiChooseActivity.ChooseMode.SINGLE) {
                // A copy is walked, so changes to added during unchecking cannot break the loop.
                for (Contact old : new ArrayList<>(added)) {
                    mContactWidget.unCheckContact(old);
                }
                added.clear();
            }
            added.add(contact);
            mContactWidget.checkContact(contact);
            mActivity.addView(contact);
        } else {
            // Removal relies on Contact equality to find the entry to drop.
            added.remove(contact);
            mContactWidget.unCheckContact(contact);
            mActivity.subViewByModel(contact);
        }
    }

    @Override
    public void onItemLongClick(int position, long id, Contact contact) {
    }

    @Override
    public void onContainerItemClick(Object model) {
        // A tap in the activity's pick bar unchecks that contact in the widget; other model types
        // are ignored.
        if (model instanceof Contact) {
            mContactWidget.unCheckContact((Contact) model);
        }
    }

    @Override
    public void onDestroyView() {
        mActivity.removeContactsContainerListener(this);
        // The notifier is null if the view was destroyed before onViewCreated registered it.
        if (mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
        super.onDestroyView();
    }
}
