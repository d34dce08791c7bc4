/*
 * ListView adapter for the chosen contacts, followed by one trailing row for adding more. Rows
 * before the last show a contact's avatar and name with a delete button. Delete removes that
 * contact from the list the caller supplied and refreshes the view, while the add row passes its
 * click to OnAddContactsClickListener. Two view types keep the recycled convertView of each row
 * the right kind.
 */
package com.taltevo.android.oa.remind.adapter;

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

import java.util.List;

public class OARemindContactChooseListAdapter extends BaseAdapter {

    public static final String TAG = OARemindContactChooseListAdapter.class.getSimpleName();
    public List<Contact> mContactList;
    public OnAddContactsClickListener mOnAddContactsClickListener;

    @Override
    public int getCount() {
        // The +1 is the trailing add row, which is present even when the list is null or empty.
        return (mContactList != null ? mContactList.size() : 0) + 1;
    }

    @Override
    public Contact getItem(int position) {
        // Out-of-range positions, the add row included, return null instead of throwing; with 2
        // contacts, position 2 gives null.
        return mContactList!=null && position >= 0 && mContactList.size() > position ? mContactList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        Contact item = getItem(position);
        Long id = item != null ? item.getUserId():null;
        // Falls back to 0 when there is no contact or no user id, so the add row always reports id
        // 0.
        return id!=null?id:0;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0 and 1) so ListView
        // recycles each type separately.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the add row; with 2 contacts the count is 3, so position 2
        // gives type 0 and positions 0 and 1 give 1.
        if(position >= getCount() - 1){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        if(viewType == 0){
            View itemView = convertView;
            if(itemView == null){
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_remind_reciver_contact_add, null);
                // Attached only when inflating, since a recycled add view already carries it; the
                // listener field is read at click time.
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if(mOnAddContactsClickListener != null){
                            mOnAddContactsClickListener.onAddContactsClick();
                        }
                    }
                });
            }

            convertView = itemView;

        }else{
            View itemView = convertView;
            ViewHolder holder = null;
            if(itemView == null){
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_remind_reciver_choose_list, null);
                // The holder is built once per inflated view and kept as its tag, and recycled
                // views fetch it below.
                holder = new ViewHolder(itemView);
                itemView.setTag(holder);

                holder.setOnItemDeleteClickListener(new ViewHolder.OnItemDeleteClickListener() {
                    @Override
                    public void onItemDeleteClickListener(int position) {
                        // Removes from the caller's list at the holder's current position, then
                        // redraws so later rows move up.
                        mContactList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }

            convertView = itemView;

            holder = (ViewHolder)convertView.getTag();
            // Refreshed on every bind because a recycled view can move to another row, and the
            // delete button reports this value.
            holder.position = position;

            Contact contact = getItem(position);

            holder.bindData(contact);
        }

        return convertView;
    }

    public void setContactList(List<Contact> dataList){
        mContactList = dataList;
    }

    public void setOnAddContactsClickListener(OnAddContactsClickListener onAddContactsClickListener){
        mOnAddContactsClickListener = onAddContactsClickListener;
    }

    public static class ViewHolder{
        public int position;
        public View mRoot;
        public CircleImageView mCivOARemindReciverChooseListItemIcon;
        public TextView mTvOARemindReciverListItemName;
        public ImageView mIvOARemindReciverListItemDelete;
        public OnItemDeleteClickListener mOnItemDeleteClickListener;

        /**
         * The delete click reads position and mOnItemDeleteClickListener when it fires, so both
         * can be set after construction.
         */
        public ViewHolder(View itemView){
            super();
            mRoot = itemView;

            mCivOARemindReciverChooseListItemIcon = (CircleImageView)mRoot.findViewById(R.id.civ_oa_remind_reciver_choose_list_item_icon);
            mTvOARemindReciverListItemName = (TextView)mRoot.findViewById(R.id.tv_oa_remind_reciver_list_item_name);
            mIvOARemindReciverListItemDelete = (ImageView)mRoot.findViewById(R.id.iv_oa_remind_reciver_list_item_delete);

            mIvOARemindReciverListItemDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if(mOnItemDeleteClickListener != null){
                        mOnItemDeleteClickListener.onItemDeleteClickListener(position);
                    }
                }
            });
        }

        public void bindData(Contact contact){
            // A null contact leaves whatever the recycled view showed before unchanged.
            if(contact == null){
                return;
            }

            // Loads the avatar into the circular view, passing a drawable resource along with the
            // contact's avatar value.
            RequestManager.applyPortrait(mCivOARemindReciverChooseListItemIcon, R.drawable.logon_gender_male_unselected_icon, contact.getAvatar());
            mTvOARemindReciverListItemName.setText(contact.getDisplayName());
        }

        public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener){
            mOnItemDeleteClickListener = onItemDeleteClickListener;
        }

        public interface OnItemDeleteClickListener{
            void onItemDeleteClickListener(int position);
        }
    }

    public interface OnAddContactsClickListener{
        void onAddContactsClick();
    }
}
