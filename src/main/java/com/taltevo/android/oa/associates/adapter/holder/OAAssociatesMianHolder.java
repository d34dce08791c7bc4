/*
 * Wraps one moment in a list row. The constructor builds an OAAssociatesGroup from the activity
 * and the pool, and adds its view to the row's container once, so each later bind only rebinds
 * that same group. Taps on the row report the moment bound last, which is read at tap time.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.associates.view.OAAssociatesGroup;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.enterprisemoment.MomentDTO;

/**
 * One moment of the associates list, drawn by an {@link OAAssociatesGroup} (author, content,
 * pictures, place, tag, likes and comments). The picture grids share the list's view pool.
 */
public class OAAssociatesMianHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(MomentDTO dto);
    }

    /**
     * Created once per holder and kept for the holder's life; its view stays in the container
     * across binds.
     */
    public OAAssociatesGroup mGroup;
    public MomentDTO mDto;
    public OnItemClickListener mListener;

    /**
     * The pool goes straight to the group's constructor, so every holder built with one pool gives
     * its group that same pool.
     */
    public OAAssociatesMianHolder(@NonNull View itemView, BaseFragmentActivity activity, RecyclerView.RecycledViewPool pool) {
        super(itemView);
        mGroup = new OAAssociatesGroup(activity, pool);
        ViewGroup container = itemView.findViewById(R.id.layout_oa_associates_main_container);
        container.addView(mGroup.getView());
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(mDto);
                }
            }
        });
    }

    /** The apiKey, admin flag and app id go to the likes and comments part of the moment. */
    public void bindData(MomentDTO dto, String apiKey, boolean isAdmin, long appId, boolean isScrolling) {
        // Stored for the click listener before the group redraws the row with the moment and its
        // like and comment context.
        mDto = dto;
        mGroup.bindData(dto, apiKey, isAdmin, appId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
