/*
 * Lists group members, with a nickname and an add button per row. Tapping the button asks the
 * GroupHandler to invite that member's member id into the group given to the constructor. Rows are
 * recycled through the view tag, and each Holder remembers the member it last showed, so its click
 * listener acts on that member.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.group.GroupHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.ArrayList;

public class GroupMemberListAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater mInflater;
    public ArrayList<GroupMemberDTO> dataSet = new ArrayList<>();
    public GroupDTO mGroupDTO;
    public GroupHandler mGroupHandler;

    public GroupMemberListAdapter(Context context, GroupDTO groupDTO, GroupHandler handler, ArrayList<GroupMemberDTO> list) {
        mInflater = LayoutInflater.from(context);
        // Stores the caller's list itself, replacing the empty list from the field initialiser;
        // getCount and getItem read it directly.
        dataSet = list;
        mGroupDTO = groupDTO;
        mGroupHandler = handler;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        GroupMemberDTO dto = getItem(position);
        // A null item or null id maps to 0.
        return dto == null || dto.getId() == null ? 0 : dto.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_phone_contact, parent, false);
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
        public TextView tvAdd;

        public GroupMemberDTO memberDTO;

        public Holder(View convertView) {
            tvDisplayName = (TextView) convertView.findViewById(R.id.tv_display_name);
            tvAdd = (TextView)convertView.findViewById(R.id.tv_add);

            // Attached once per inflated row; the listener reads memberDTO at click time, so
            // rebinding the row is enough to retarget it.
            setListener();
        }

        private void setListener() {
            tvAdd.setOnClickListener(mMildClickListener);
        }

        public MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_add:
                        // Does nothing until a member with a member id is bound and a handler was
                        // supplied.
                        if (memberDTO != null && memberDTO.getMemberId() != null && mGroupHandler != null) {
                            mGroupHandler.invite(mGroupDTO, memberDTO.getMemberId());
                        }
                        break;
                }
            }
        };

        public void bindView(GroupMemberDTO dto) {
            // Stored even when null, so a later click on this row invites no one.
            this.memberDTO = dto;
            // For a null member only the name is cleared; the add button keeps whatever visibility
            // it had.
            if (dto == null) {
                tvDisplayName.setText("");
                return;
            }

            tvDisplayName.setText(dto.getMemberNickName() != null ? dto.getMemberNickName() : "");

            tvAdd.setVisibility(View.VISIBLE);
        }
    }
}
