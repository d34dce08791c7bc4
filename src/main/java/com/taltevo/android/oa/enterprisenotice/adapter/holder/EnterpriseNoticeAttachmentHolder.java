/*
 * Holds the views of one attachment row inside the ListView adapter, looking up the icon, title,
 * size and divider once from the row view it is given. bindData fills them from a DTO and
 * showDivider toggles the separator. The adapter also stores the current DTO in the public dto
 * field, and the row's click listener reads it from there.
 */
package com.taltevo.android.oa.enterprisenotice.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.enterprisenotice.utils.EnterpriseNoticeUtil;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.notice.EnterpriseNoticeAttachmentDTO;

public class EnterpriseNoticeAttachmentHolder {

    public static final String TAG = EnterpriseNoticeAttachmentHolder.class.getSimpleName();
    public View itemView;
    public NetworkImageView mNivEnterpriseNoticeIcon;
    public TextView mTvEnterpriseNoticeTitle;
    public TextView mTvEnterpriseNoticeSize;
    public View mLayoutEnterpriseNoticeDivider;
    /**
     * Written by the adapter before each bind and read when the row is clicked.
     */
    public EnterpriseNoticeAttachmentDTO dto;

    public EnterpriseNoticeAttachmentHolder(View view) {
        itemView = view;
        mNivEnterpriseNoticeIcon = (NetworkImageView) view.findViewById(R.id.niv_enterprise_notice_icon);
        mTvEnterpriseNoticeTitle = (TextView) view.findViewById(R.id.tv_enterprise_notice_title);
        mTvEnterpriseNoticeSize = (TextView) view.findViewById(R.id.tv_enterprise_notice_size);
        mLayoutEnterpriseNoticeDivider = view.findViewById(R.id.layout_enterprise_notice_divider);
    }

    public void bindData(EnterpriseNoticeAttachmentDTO dto) {
        // Loads the icon from the DTO's URL and passes the default preview drawable as well.
        RequestManager.applyPortrait(mNivEnterpriseNoticeIcon, R.drawable.filemanagement_preview_default, dto.getIconUrl());
        mTvEnterpriseNoticeTitle.setText(dto.getName());
        // getSize() must be non-null; it is narrowed to an int before formatting.
        mTvEnterpriseNoticeSize.setText(EnterpriseNoticeUtil.formatSize(dto.getSize().intValue()));
    }

    public void showDivider(boolean visible) {
        if (visible) {
            mLayoutEnterpriseNoticeDivider.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so the last row stays the same
            // height as the others.
            mLayoutEnterpriseNoticeDivider.setVisibility(View.INVISIBLE);
        }
    }

}
