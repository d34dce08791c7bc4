/*
 * Wraps a LetterSectionsListView with a ContactSectionsAdapter, a header area and an index bar,
 * and holds a choose controller that the adapter shares to draw checked and attached state. The
 * controller is picked from the list kind when the widget is built. Taps are routed by kind:
 * ENTERPRISECONTACT reports plain clicks and every other kind reports a check toggle. The widget
 * changes no check state itself until checkContact or unCheckContact is called. Each state change
 * is followed by notifyDataSetChanged so the rows redraw.
 */
package com.taltevo.android.contacts.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.adapter.ContactSectionsAdapter;
import com.taltevo.android.contacts.widget.controller.BaseChooseController;
import com.taltevo.android.contacts.widget.controller.SuperAdminAddController;
import com.taltevo.android.contacts.widget.controller.TransferSuperAdminController;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A contact list by first letter, with a letter index bar; in the choosing kinds a tap checks or
 * unchecks a contact (kept by a choose controller).
 */
public class ContactWidget {

    public interface OnItemListener {
        void onItemClick(int position, long id, Contact contact);

        void onItemCheck(int position, Contact contact, boolean checked);

        void onItemLongClick(int position, long id, Contact contact);
    }

    private final Activity mActivity;
    private final ContactViewType mType;
    private final View mView;
    private final LetterSectionsListView mListView;
    /**
     * An empty vertical header kept above the contacts; it is also handed to the adapter.
     */
    private final LinearLayout mHeader;
    private final ContactSectionsAdapter mAdapter;
    private final BaseChooseController mChooseController;
    private OnItemListener mOnItemListener;

    public ContactWidget(Activity activity, ContactViewType type) {
        // By default the user's own contact can be checked.
        this(activity, type, true);
    }

    public ContactWidget(Activity activity, ContactViewType type, boolean selfCheckable) {
        mActivity = activity;
        mType = type;
        switch (type) {
            case SUPER_ADMIN_ADD:
                mChooseController = new SuperAdminAddController();
                break;
            case TRANSFER_SUPER_ADMIN:
                mChooseController = new TransferSuperAdminController();
                break;
            // ENTERPRISECONTACT and MULTI_CHOOSE share the plain controller.
            default:
                mChooseController = new BaseChooseController();
                break;
        }
        mChooseController.setSelfCheckable(selfCheckable);

        mView = LayoutInflater.from(activity).inflate(R.layout.view_contact_widget, null);
        mListView = (LetterSectionsListView) mView.findViewById(R.id.list_contacts);
        IndexBarView indexBarView = (IndexBarView) LayoutInflater.from(activity).inflate(R.layout.view_contact_widget_index_bar, mListView, false);
        mListView.setIndexBarView(indexBarView);
        mHeader = new LinearLayout(activity);
        mHeader.setOrientation(LinearLayout.VERTICAL);
        // Added before setAdapter, which older Android versions require. The positions handed to
        // OnItemListener are list positions and count this header.
        mListView.addHeaderView(mHeader, null, false);

        mAdapter = new ContactSectionsAdapter(activity, mListView, mHeader, indexBarView);
        mAdapter.setContactType(type.getCode());
        mAdapter.setChooseController(mChooseController);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // Rows whose item is not a Contact, such as the header and footer, are ignored, as
                // is every tap while no listener is set.
                if (!(item instanceof Contact) || mOnItemListener == null) {
                    return;
                }
                Contact contact = (Contact) item;
                if (mType == ContactViewType.ENTERPRISECONTACT) {
                    mOnItemListener.onItemClick(position, id, contact);
                } else if (contact.isCheckBoxVisible() && !mChooseController.isAttached(contact)) {
                    mOnItemListener.onItemCheck(position, contact, !mChooseController.isChecked(contact));
                }
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (!(item instanceof Contact) || mOnItemListener == null) {
                    return false;
                }
                mOnItemListener.onItemLongClick(position, id, (Contact) item);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    public View getView() {
        return mView;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    /** Contacts shown as already chosen (and not choosable), by phone or id. */
    public void setAttachList(ArrayList<String> attachList) {
        mChooseController.setAttachList(attachList);
        mAdapter.notifyDataSetChanged();
    }

    public void setSectionHeaderEnable(boolean enable) {
        mAdapter.setSectionHeaderEnable(enable);
    }

    public void setIndexBarVisibility(boolean visible) {
        mListView.setIndexBarVisibility(visible);
    }

    public void addFooter(View footer) {
        mListView.addFooterView(footer, null, false);
    }

    /** Shows the contacts grouped by their section letter. */
    public void setData(Map<String, List<Contact>> contactsMap) {
        // A null map is shown as an empty list.
        mAdapter.setData(contactsMap == null ? new HashMap<String, List<Contact>>() : contactsMap);
        mAdapter.notifyDataSetChanged();
    }

    /** Shows a flat list (search results) as one section. */
    public void setData(List<Contact> contacts) {
        // All contacts go into one section under a single key. A null or empty list gives no
        // sections, so getCount returns 0.
        Map<String, List<Contact>> map = new HashMap<>();
        if (contacts != null && !contacts.isEmpty()) {
            map.put("", contacts);
        }
        setData(map);
    }

    /** How many contacts are shown. */
    public int getCount() {
        // Sums the contacts of every section and leaves out the header and footer; sections of 2
        // and 3 contacts give 5.
        int count = 0;
        for (int section = 0; section < mAdapter.getSectionCount(); section++) {
            count += mAdapter.getCountForSection(section);
        }
        return count;
    }

    /**
     * Changes the controller's state first, then redraws the rows so the check box reflects it.
     */
    public void checkContact(Contact contact) {
        mChooseController.check(contact);
        mAdapter.notifyDataSetChanged();
    }

    public void unCheckContact(Contact contact) {
        mChooseController.unCheck(contact);
        mAdapter.notifyDataSetChanged();
    }
}
