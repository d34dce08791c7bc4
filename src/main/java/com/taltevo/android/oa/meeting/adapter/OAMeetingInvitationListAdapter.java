/*
 * Shows invitees from the adapter's own copy of the list and lets the user remove them in place.
 * getData hands back that same list, so a caller reading it after edits sees the removals. Whether
 * remove buttons appear is fixed at construction.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.meeting.MeetingInvitationDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of meeting invitees (avatar, name, leave reason); with removal on, each row but the first
 * (the creator) has a remove button.
 */
public class OAMeetingInvitationListAdapter extends RecyclerView.Adapter<OAMeetingInvitationListAdapter.Holder> {

    public List<MeetingInvitationDTO> mList = new ArrayList<>();
    public boolean mCanRemove;

    public OAMeetingInvitationListAdapter(boolean canRemove) {
        mCanRemove = canRemove;
    }

    /**
     * Clears before copying, so null leaves the list empty.
     */
    public void setData(List<MeetingInvitationDTO> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<MeetingInvitationDTO> getData() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_meeting_invitation, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MeetingInvitationDTO dto = mList.get(position);
        // R.drawable.user_avatar is passed as the default image for the portrait.
        RequestManager.applyPortrait(holder.mCivAvatar, R.drawable.user_avatar, dto.getContactAvatar());
        holder.mTvName.setText(dto.getSourceName());
        holder.mTvReason.setText(dto.getAskForLeaveReason() == null ? "" : dto.getAskForLeaveReason());
        // Row 0 never shows the button, so it is never removed here. For example, with three
        // invitees and removal on, only rows 1 and 2 show the button, and removing row 1 leaves
        // row 0 in place.
        holder.mIvRemove.setVisibility(mCanRemove && position > 0 ? View.VISIBLE : View.GONE);
        holder.mIvRemove.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, because earlier
            // removals shift rows without rebinding them; NO_POSITION, seen during a pending
            // layout change, is ignored.
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) {
                // notifyItemRemoved animates just this row away instead of redrawing the whole
                // list.
                mList.remove(p);
                notifyItemRemoved(p);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public CircleImageView mCivAvatar;
        public TextView mTvName;
        public TextView mTvReason;
        public ImageView mIvRemove;

        public Holder(View itemView) {
            super(itemView);
            mCivAvatar = itemView.findViewById(R.id.civ_oa_meeting_invitation_avatar);
            mTvName = itemView.findViewById(R.id.tv_oa_meeting_invitation_name);
            mTvReason = itemView.findViewById(R.id.tv_oa_meeting_invitation_reason);
            mIvRemove = itemView.findViewById(R.id.iv_oa_meeting_invitation_remove);
        }
    }
}
