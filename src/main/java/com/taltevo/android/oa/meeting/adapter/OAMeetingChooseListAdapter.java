/*
 * Shows the selected contacts as a list of cells followed by one extra "add" cell, for a
 * ListView-style widget. The last position uses view type 0: the add cell, which calls
 * OnAddContactsClickListener when tapped. Every earlier position uses type 1: a contact cell whose
 * ViewHolder shows an avatar, a name and a delete icon. Tapping delete removes that entry from
 * mContactList and refreshes the list. setContactList swaps in the caller's list and the unDelete
 * flag; when the flag is true, the first contact's delete icon is hidden.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.ArrayList;
import java.util.List;

public class OAMeetingChooseListAdapter extends BaseAdapter {

    /**
     * setContactList stores the caller's list object itself, so deletes made through the delete
     * icon change that same list.
     */
    public List<OAContactsSelected> mContactList = new ArrayList<>();
    /**
     * When true, only position 0 loses its delete icon; every other contact can still be removed.
     */
    public boolean unDelete;

    public List<OAContactsSelected> getContactList() {
        return mContactList;
    }

    @Override
    public int getCount() {
        // One extra trailing item for the "add contact" button
        return (mContactList != null ? mContactList.size() : 0) + 1;
    }

    @Override
    public OAContactsSelected getItem(int position) {
        // Returns null for the trailing add cell (position == size), for any out-of-range
        // position, and when the list is null.
        return mContactList != null && position >= 0 && mContactList.size() > position ? mContactList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        OAContactsSelected oaContactsSelected = getItem(position);
        // Null-safe for the add cell and for a selected contact whose getDetailDTO returns null.
        Long detailId = oaContactsSelected != null && oaContactsSelected.getDetailDTO() != null
                ? oaContactsSelected.getDetailDTO().getDetailId(): null;
        // Falls back to 0 when there is no id, which includes the add cell.
        return detailId == null ? 0 : detailId;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the add cell. For example, with 3 contacts getCount is 4: positions
        // 0 to 2 give type 1 and position 3 gives type 0. Both values must stay below
        // getViewTypeCount.
        return position >= getCount() - 1 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0){
            if (convertView == null){
                // The click listener is attached only when the view is inflated. A recycled type-0
                // view is always the add cell, so that listener stays correct. The listener field
                // is read at click time, so a listener set later still works.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_reciver_contact_add, null);
                convertView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (null != mOnAddContactsClickListener){
                            mOnAddContactsClickListener.onAddContactsClick();
                        }
                    }
                });
            }
        } else{
            if (convertView == null){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workreport_reciver_choose_list, null);
                ViewHolder mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);

                mViewHolder.setOnItemDeleteClickListener(new ViewHolder.OnItemDeleteClickListener() {
                    @Override
                    public void onItemDeleteClickListener(int position) {
                        mContactList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }

            ViewHolder mViewHolder = (ViewHolder) convertView.getTag();
            // Must be updated before a recycled row is reused; otherwise a delete tap would remove
            // the entry for the row's previous position.
            mViewHolder.position = position;
            mViewHolder.bindData(getItem(position), unDelete && position == 0);
        }
        return convertView;
    }

    /**
     * A null list is allowed. getCount then returns 1, so only the add cell is shown.
     */
    public void setContactList(List<OAContactsSelected> contactList, boolean unDelete) {
        this.mContactList = contactList;
        this.unDelete = unDelete;
        notifyDataSetChanged();
    }

    public OnAddContactsClickListener mOnAddContactsClickListener;
    public void setOnAddContactsClickListener(OnAddContactsClickListener onAddContactsClickListener) {
        mOnAddContactsClickListener = onAddContactsClickListener;
    }

    public interface OnAddContactsClickListener{
        void onAddContactsClick();
    }

    /**
     * Caches the three child views of a contact cell. It also carries the row position, which the
     * adapter rewrites on every bind.
     */
    public static class ViewHolder{
        public View mRoot;
        public CircleImageView mCivWorkReportReciverChooseListItemIcon;
        public TextView mTvWorkReportReciverListItemName;
        public ImageView mIvWorkReportReciverListItemDelete;

        public int position;
        public OnItemDeleteClickListener mOnItemDeleteClickListener;

        public ViewHolder(View convertView) {
            mRoot = convertView;
            mCivWorkReportReciverChooseListItemIcon = (CircleImageView)mRoot.findViewById(R.id.civ_workreport_reciver_choose_list_item_icon);
            mTvWorkReportReciverListItemName = (TextView)mRoot.findViewById(R.id.tv_workreport_reciver_list_item_name);
            mIvWorkReportReciverListItemDelete = (ImageView)mRoot.findViewById(R.id.iv_workreport_reciver_list_item_delete);
            // Reads position and the listener when the tap happens, not when the holder is built.
            mIvWorkReportReciverListItemDelete.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mOnItemDeleteClickListener != null){
                        mOnItemDeleteClickListener.onItemDeleteClickListener(position);
                    }
                }
            });
        }

        public void bindData(OAContactsSelected contactsSelected, boolean unDelete){
            // Returns without touching the views when there is no contact or no detail, so a
            // recycled cell keeps what it showed before.
            if (contactsSelected == null || contactsSelected.getDetailDTO() == null){
                return;
            }
            OrganizationMemberDetailDTO detailDTO = contactsSelected.getDetailDTO();

            RequestManager.applyPortrait(mCivWorkReportReciverChooseListItemIcon, R.drawable.logon_gender_male_unselected_icon, detailDTO.getAvatar());
            mTvWorkReportReciverListItemName.setText(detailDTO.getContactName());
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so the avatar and name
            // do not shift between cells.
            mIvWorkReportReciverListItemDelete.setVisibility(unDelete ? View.INVISIBLE : View.VISIBLE);
        }

        public interface OnItemDeleteClickListener{
            void onItemDeleteClickListener(int position);
        }

        public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
            mOnItemDeleteClickListener = onItemDeleteClickListener;
        }
    }
}
