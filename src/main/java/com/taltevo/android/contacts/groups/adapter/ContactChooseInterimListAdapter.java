/*
 * Shows the temporarily chosen contacts as a list that ends with one extra "add" row.
 * setContactList builds mContactList with the fixed contacts from unEditList first, followed by
 * the remaining chosen contacts that are not among them. getCount reports one more row than the
 * list holds, and getItemViewType marks that last position as the add row, whose click goes to
 * OnAddContactsClickListener. Each contact row has a delete button that removes its entry from
 * mContactList and refreshes the list. The delete button is hidden for contacts found in
 * unEditList.
 */
package com.taltevo.android.contacts.groups.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 暂时选中的成员列表
 *
 */
public class ContactChooseInterimListAdapter extends BaseAdapter {
    /**
     * Rows to display: the fixed contacts come first, then the others. The add row sits at index
     * size(), just past the end of this list.
     */
    public  List<Contact> mContactList = new ArrayList<>();
    /**
     * Contacts whose delete button is hidden. Matching uses indexOf, so it depends on
     * Contact.equals.
     */
    public  List<Contact> unEditList = new ArrayList<>();

    public OnAddContactsClickListener mOnAddContactsClickListener;

    public ContactChooseInterimListAdapter() {
        super();
    }

    /**
     * Returns the contacts of dest that have no equal in src, in their original order. If either
     * list is null or empty, dest itself is returned (possibly null), so the caller's list object
     * can become mContactList.
     */
    private List<Contact> getListByRemoveSimple(List<Contact> src, List<Contact> dest){
        if (null == src || src.isEmpty() || null == dest || dest.isEmpty()) {
            return dest;
        }

        List<Contact> result = new ArrayList<>();
        for (Contact contact : dest) {
            if (src.indexOf(contact) < 0) {
                result.add(contact);
            }   
        }
        return result;
    }
    
    public List<Contact> getContactList() {
        return mContactList;
    }

    /**
     * Example: unEditList [A] and contactList [A, B] filter to [B], and A is then inserted at the
     * front, giving [A, B]. getCount is then 3, with contact rows at 0 and 1 and the add row at 2.
     */
    public void setContactList(List<Contact> unEditList, List<Contact> contactList) {
        List<Contact> listByRemoveSimple = getListByRemoveSimple(unEditList, contactList);
        mContactList = null == listByRemoveSimple ? new ArrayList<>() : listByRemoveSimple;
        this.unEditList = null == unEditList ? new ArrayList<>() : unEditList;
        // Inserting at index 0 keeps the fixed contacts ahead of the removable ones.
        mContactList.addAll(0, this.unEditList);
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // The pre-increment adds the trailing add row, so an empty or null list still shows one
        // row.
        int count = mContactList != null ? mContactList.size() : 0;
        return ++count;
    }

    @Override
    public Contact getItem(int position) {
        // The add row's position equals size(), so it falls through to null.
        if (mContactList != null && position >= 0 && mContactList.size() > position) {
            return mContactList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        Contact contact = getItem(position);
        Long userId = contact != null ? contact.getUserId() : null;
        // The add row and contacts without a user id both report 0.
        return userId == null ? 0 : userId;
    }

    @Override
    public int getViewTypeCount() {
        // With two view types, ListView only passes back a convertView of the same type. The add
        // row has no tag, so this keeps the ViewHolder cast below from seeing it.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position (getCount() - 1) is type 0, the add row.
        if (position < getCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {// add contact
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_interim_contact_add, null);
                convertView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (null != mOnAddContactsClickListener) {
                            mOnAddContactsClickListener.onAddContactsClick();
                        }
                    }
                });
            }
        } else {// contact
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_interim_choose_list, null);
                ViewHolder holder = new ViewHolder(convertView);
                convertView.setTag(holder);

                // Set once per inflated row. It removes by the holder's current position, which is
                // refreshed on every bind below.
                holder.setOnItemDeleteClickListener(new ViewHolder.OnItemDeleteClickListener() {
                    @Override
                    public void onItemDeleteClickListener(int position) {
                        mContactList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Recycled rows keep their holder, so the position is updated here for the delete
            // button to act on the row now shown.
            holder.position = position;

            Contact contact = getItem(position);
            // A contact present in unEditList is bound as disabled, which hides its delete button.
            holder.bindData(contact, unEditList.indexOf(contact) > -1);
        }
        return convertView;
    }

    public static class ViewHolder {
        public View mRoot;
        public CircleImageView mCivContactChooseListItemIcon;
        public TextView mTvContactListItemName;
        public ImageView mIvContarListItemDelete;

        public OnItemDeleteClickListener mOnItemDeleteClickListener;
        /**
         * Index into mContactList of the contact this row shows. It is passed to the delete
         * listener.
         */
        public int position;

        public ViewHolder(View view) {
            mRoot = view;
            mCivContactChooseListItemIcon = mRoot.findViewById(R.id.civ_contact_choose_list_item_icon);
            mTvContactListItemName = mRoot.findViewById(R.id.tv_contact_list_item_name);
            mIvContarListItemDelete = mRoot.findViewById(R.id.iv_contact_list_item_delete);
            mIvContarListItemDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (null != mOnItemDeleteClickListener) {
                        mOnItemDeleteClickListener.onItemDeleteClickListener(position);
                    }
                }
            });
        }

        public void bindData(Contact contact, boolean disabled) {
            // A null contact leaves the row's previous contents in place.
            if (contact == null) {
                return;
            }
            RequestManager.applyPortrait(mCivContactChooseListItemIcon, R.drawable.user_avatar_icon, contact.getAvatar());
            mTvContactListItemName.setText(contact.getDisplayName());
            // INVISIBLE rather than GONE keeps the button's space, so row layouts line up.
            mIvContarListItemDelete.setVisibility(disabled ? View.INVISIBLE : View.VISIBLE);
        }

        public void setOnItemDeleteClickListener(OnItemDeleteClickListener l) {
            mOnItemDeleteClickListener = l;
        }

        public interface OnItemDeleteClickListener {
            void onItemDeleteClickListener(int position);
        }
    }

    public void setOnAddContactsClickListener(OnAddContactsClickListener onAddContactsClickListener) {
        mOnAddContactsClickListener = onAddContactsClickListener;
    }

    public interface OnAddContactsClickListener {
        void onAddContactsClick();
    }
}
