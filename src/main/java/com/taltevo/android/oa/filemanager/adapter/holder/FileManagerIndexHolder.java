/*
 * Row holder for a catalog in the index list. bindData shows the catalog's icon, with the folder
 * drawable as the default, and its name. It uses its own index layout but looks up the same view
 * ids as the file rows.
 */
package com.taltevo.android.oa.filemanager.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.filemanagement.FileCatalogDTO;

/**
 * A catalog row: its icon and name.
 */
public class FileManagerIndexHolder extends RecyclerView.ViewHolder {

    public NetworkImageView mIvIcon;
    public TextView mTvName;
    public TextView mTvInfo;
    public View mDivider;

    public FileManagerIndexHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_filemanager_index, null));
        mIvIcon = itemView.findViewById(R.id.iv_filemanager_item_icon);
        mTvName = itemView.findViewById(R.id.tv_filemanager_item_name);
        mTvInfo = itemView.findViewById(R.id.tv_filemanager_item_info);
        mDivider = itemView.findViewById(R.id.v_filemanager_item_divider);
    }

    public void bindData(FileCatalogDTO dto) {
        RequestManager.applyPortrait(mIvIcon, R.drawable.ic_file_folder, dto.getIconUrl());
        mTvName.setText(dto.getName());
        // The info line is hidden on every bind, since catalogs show no size or date; a recycled
        // row therefore stays hidden too.
        mTvInfo.setVisibility(View.GONE);
    }

    /**
     * The adapter decides for each position whether the divider under this row shows.
     */
    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
