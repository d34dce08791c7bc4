/*
 * Lists a group's managers with name, avatar and a message button, marking the row whose member id
 * equals the super-user id given to the constructor. The signed-in user's id is read from local
 * preferences once at construction. On that user's own row the message button and divider are
 * hidden. Rows are recycled through a Holder kept in the view tag.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.ArrayList;

public class ManagerListAdapter extends BaseAdapter {

    public LayoutInflater mInflater;
    public Context context;
    public ArrayList<GroupMemberDTO> dataSet = new ArrayList<>();
    public long userId;
    /**
     * Member id whose name gets a suffix in the list; 0 until the constructor sets it.
     */
    public long mSuperUserId = 0;

    public ManagerListAdapter(Context context, ArrayList<GroupMemberDTO> list, long superUserId) {
        mInflater = LayoutInflater.from(context);
        // The caller's list is kept and read directly by getCount and getItem.
        dataSet = list;
        this.context = context;
        this.userId = LocalPreferences.getUid(context);
        mSuperUserId = superUserId;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        GroupMemberDTO dto = getItem(position);
        return dto == null || dto.getId() == null ? 0 : dto.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_manager, parent, false);
        }

        Holder holder = getHolder(view);
        GroupMemberDTO dto = getItem(position);
        holder.bindView(dto);

        return view;
    }

    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public GroupMemberDTO getItem(int position) {
        return dataSet.get(position);
    }

    public class Holder {

        public TextView tvDisplayName;
        public TextView tvPhone;
        public CircleImageView imgAvatar;
        public TextView tvMsg;
        public View divider;

        public Holder(View convertView) {
            tvDisplayName = (TextView) convertView.findViewById(R.id.tv_display_name);
            tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            imgAvatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
            divider = convertView.findViewById(R.id.divider);
        }

        public void bindView(GroupMemberDTO dto) {
            // The member id is compared as a number against the super-user id, so only the row
            // with that exact id gets the suffix appended to its nickname.
            if (dto.getMemberId() == mSuperUserId) {
                tvDisplayName.setText(dto.getMemberNickName() + " (创建者)");
            } else {
                tvDisplayName.setText(dto.getMemberNickName());
            }

            // On the signed-in user's own row the message button and its divider are hidden. Other
            // rows set both visible again, since a recycled view may have had them hidden.
            if (dto.getMemberId() == userId) {
                divider.setVisibility(View.GONE);
                tvMsg.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.VISIBLE);
            }

            // Loads the member's avatar URL into the round image, passing the stock user icon as
            // the drawable resource.
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, dto.getMemberAvatarUrl());
        }
    }
}
