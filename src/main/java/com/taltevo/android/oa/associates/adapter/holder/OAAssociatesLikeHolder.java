/*
 * Binds one liker to a row that shows an avatar and a name, and reports taps on the row. The
 * constructor finds the views and sets one click listener. That listener reads mData at tap time,
 * so it passes the liker bound last, and it does nothing until a listener is set.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.enterprisemoment.FavouriteDTO;

/**
 * One person who liked a moment: avatar and name.
 */
public class OAAssociatesLikeHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(FavouriteDTO data);
    }

    public ImageView mIvAvatar;
    public TextView mTvName;
    /**
     * The liker bound last; the row's click listener reports this object.
     */
    public FavouriteDTO mData;
    public OnItemClickListener mListener;

    public OAAssociatesLikeHolder(@NonNull View itemView) {
        super(itemView);
        mIvAvatar = itemView.findViewById(R.id.iv_oa_associates_like_avatar);
        mTvName = itemView.findViewById(R.id.tv_oa_associates_like_name);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(mData);
                }
            }
        });
    }

    public void bindData(FavouriteDTO data) {
        mData = data;
        // Loads the liker's avatar from its URL, and hands the default user avatar drawable to the
        // loader along with it.
        RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, data.getAvatarUrl());
        mTvName.setText(data.getName());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
