/*
 * Row holder for a folder entry in the file manager lists; the adapter binds a FileContentDTO to
 * it and sets the divider per position. It shares the file row layout, so both use the same view
 * ids.
 */
package com.taltevo.android.oa.filemanager.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.filemanagement.FileContentDTO;

/**
 * A folder row: its icon, name and creation date.
 */
public class FileManagerDirectoryHolder extends RecyclerView.ViewHolder {

    public NetworkImageView mIvIcon;
    public TextView mTvName;
    public TextView mTvInfo;
    public View mDivider;

    public FileManagerDirectoryHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_filemanager_file, null));
        mIvIcon = itemView.findViewById(R.id.iv_filemanager_item_icon);
        mTvName = itemView.findViewById(R.id.tv_filemanager_item_name);
        mTvInfo = itemView.findViewById(R.id.tv_filemanager_item_info);
        mDivider = itemView.findViewById(R.id.v_filemanager_item_divider);
    }

    public void bindData(FileContentDTO dto) {
        // The folder drawable is passed as the default image alongside the entry's icon url.
        RequestManager.applyPortrait(mIvIcon, R.drawable.ic_file_folder, dto.getIconUrl());
        mTvName.setText(dto.getName());
        // Folders show only the creation date, formatted as year-month-day from its milliseconds,
        // or blank when there is none.
        mTvInfo.setText(dto.getCreateTime() == null ? "" : DateUtils.getYearMonthDay(dto.getCreateTime().getTime()));
    }

    /**
     * The adapter decides for each position whether the divider under this row shows.
     */
    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
