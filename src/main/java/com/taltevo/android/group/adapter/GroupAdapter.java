/*
 * Shows a list of groups, one row per GroupDTO, each with name, description, member count, an
 * avatar and a subscribe button. getView reuses recycled rows and the ViewHolder kept in each
 * view's tag, then setData fills the row from the group at that position. The subscribe button is
 * disabled when the signed-in user created the group or is an active member; otherwise a tap
 * passes the row's current group to the GroupHandler.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.contacts.BaseDiscoveryAdapter;
import com.taltevo.android.group.GroupHandler;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.List;

public class GroupAdapter extends BaseDiscoveryAdapter<GroupDTO> {

    public Context context;
    public LayoutInflater inflater;
    public GroupHandler handler;
    /**
     * Signed-in user's id, read from local preferences once at construction and handed to every
     * row for the owner check.
     */
    public final long uid;

    public GroupAdapter(Context context, GroupHandler handler, List<GroupDTO> dataSet) {
        super(context, dataSet);
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.uid = LocalPreferences.getUid(context);
    }

    @Override
    public long getItemId(int position) {
        GroupDTO g = (GroupDTO) getItem(position);
        // A null item or null id maps to 0, so several such rows can share id 0.
        return g == null || g.getId() == null ? 0 : g.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_discovery_nearbync, parent, false);
        }
        ViewHolder holder = getHolder(view);

        GroupDTO g = (GroupDTO) getItem(position);
        holder.setData(g, handler, uid);
        return view;
    }

    public ViewHolder getHolder(View convertView) {
        // Caching the holder in the tag means findViewById runs once per inflated row, not on
        // every bind.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public class ViewHolder {
        public View root;
        public CircleImageView imgAvatar;
        public TextView tvDisplayName;
        public TextView tvDesc;
        public TextView tvStatistics;
        public TextView tvPrivateMsg;

        public GroupDTO groupDTO;
        public GroupHandler handler;
        public long uid;

        public ViewHolder(View convertView) {
            this.root = convertView;
            imgAvatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            tvDisplayName = (TextView) convertView.findViewById(R.id.tv_display_name);
            tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
            tvStatistics = (TextView) convertView.findViewById(R.id.tv_statistics);
            tvPrivateMsg = (TextView) convertView.findViewById(R.id.tv_msg_private);

            tvPrivateMsg.setText(R.string.subscribe);
            tvDisplayName.setVisibility(View.VISIBLE);
        }

        public void setData(GroupDTO groupDTO, GroupHandler handler, long uid) {
            // With no group or no handler, the row keeps whatever a recycled view last showed.
            if (groupDTO == null || handler == null) {
                return;
            }
            this.groupDTO = groupDTO;
            this.handler = handler;
            this.uid = uid;
            tvDisplayName.setText(Html.fromHtml(groupDTO.getName()));
            // An empty or null description clears the text so a recycled row does not keep another
            // group's description.
            if (!TextUtils.isEmpty(groupDTO.getDescription())) {
                tvDesc.setText(Html.fromHtml(groupDTO.getDescription()));
            } else {
                tvDesc.setText("");
            }

            tvStatistics.setText(context.getString(R.string.subscribed_num, groupDTO.getMemberCount()));

            // For the owner or an active member, the button shows as subscribed, dimmed and
            // unclickable. Both branches set text, alpha and enabled state because a recycled row
            // may carry either state.
            if ((groupDTO.getCreatorUid()!=null && groupDTO.getCreatorUid().longValue()==uid) || (groupDTO.getMemberStatus()!=null && groupDTO.getMemberStatus()==GroupMemberStatus.ACTIVE.getCode())) {
                tvPrivateMsg.setText(R.string.subscribed);
                tvPrivateMsg.setAlpha(0.5f);
                tvPrivateMsg.setEnabled(false);
            } else {
                tvPrivateMsg.setText(R.string.subscribe);
                tvPrivateMsg.setAlpha(1.0f);
                tvPrivateMsg.setEnabled(true);
            }

            // Placeholder background is chosen by group id
            long id = groupDTO.getId()==null ? 0 : groupDTO.getId();
            // The remainder keeps the index inside the array; for example, with 8 backgrounds a
            // group id of 19 uses entry 3, and a null id uses entry 0.
            int resId = Constant.BACKGROUNDS[(int)(id%Constant.BACKGROUNDS.length)];
            RequestManager.applyPortrait(imgAvatar, resId, R.drawable.default_avatar_forum_community_around, groupDTO.getAvatarUrl());

            // The listener reads groupDTO and handler from this holder when clicked, so a tap acts
            // on the group bound last.
            setListener();
        }

        public void setListener() {
            tvPrivateMsg.setOnClickListener(mMildClickListener);
        }

        public MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_msg_private:
                        handler.subscribe(groupDTO);
                        break;
                }
            }
        };

    }
}
