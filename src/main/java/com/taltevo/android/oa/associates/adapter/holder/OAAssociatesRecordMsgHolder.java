/*
 * Binds one like or comment message to a row and reports taps on it. bindData switches between two
 * pairs of views: the like icon or the comment text, chosen by the message type, and the moment's
 * picture or the moment's text, chosen by whether a picture URL is present. The click listener is
 * set once and reads mData at tap time.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.base.utils.OADateUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.enterprisemoment.MomentMessageDTO;

/**
 * One like or comment on the user's moments: who, what they wrote (a like shows a heart), when,
 * and the moment's first picture or text.
 */
public class OAAssociatesRecordMsgHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(MomentMessageDTO momentMessageDTO);
    }

    public ImageView mIvAvatar;
    public TextView mTvName;
    public TextView mTvContent;
    public ImageView mIvLike;
    public TextView mTvTime;
    public TextView mTvMomentContent;
    public ImageView mIvMomentPicture;
    public MomentMessageDTO mData;
    public OnItemClickListener mListener;

    public OAAssociatesRecordMsgHolder(@NonNull View itemView) {
        super(itemView);
        mIvAvatar = itemView.findViewById(R.id.iv_oa_associates_record_avatar);
        mTvName = itemView.findViewById(R.id.tv_oa_associates_record_name);
        mTvContent = itemView.findViewById(R.id.tv_oa_associates_record_content);
        mIvLike = itemView.findViewById(R.id.iv_oa_associates_record_like);
        mTvTime = itemView.findViewById(R.id.tv_oa_associates_record_time);
        mTvMomentContent = itemView.findViewById(R.id.tv_oa_associates_record_moment_content);
        mIvMomentPicture = itemView.findViewById(R.id.iv_oa_associates_record_moment_picture);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(mData);
                }
            }
        });
    }

    public void bindData(MomentMessageDTO data, long organizationId) {
        mData = data;
        RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, data.getOperatorAvatarUrl());
        mTvName.setText(data.getOperatorName());
        // Only message type 1 shows the like icon in place of the text. A null type counts as a
        // comment, and the null check also avoids unboxing null.
        boolean isLike = data.getMessageType() != null && data.getMessageType() == 1;
        mIvLike.setVisibility(isLike ? View.VISIBLE : View.GONE);
        mTvContent.setVisibility(isLike ? View.GONE : View.VISIBLE);
        // Set on every bind, even when the view is hidden because the message is a like.
        mTvContent.setText(data.getContent());
        // A missing creation time leaves the time blank rather than passing null to the formatter.
        mTvTime.setText(data.getCreateTime() == null ? "" : OADateUtils.formatTime(data.getCreateTime()));
        // Any non-null URL counts as a picture, and the moment's text view is then hidden.
        boolean hasPicture = data.getMomentImageUrl() != null;
        mIvMomentPicture.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
        mTvMomentContent.setVisibility(hasPicture ? View.GONE : View.VISIBLE);
        // The picture is loaded only when it will be shown, with the grey background drawable
        // handed to the loader.
        if (hasPicture) {
            RequestManager.applyPortrait(mIvMomentPicture, R.drawable.bg_default_grey, data.getMomentImageUrl());
        }
        // Set on every bind, even when hidden behind the picture.
        mTvMomentContent.setText(data.getMomentContent());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
