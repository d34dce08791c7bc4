/*
 * Backs a ListView over a flat list of WarningItem rows, where GROUP items carry header text and
 * CHILD items carry an AclinkExceptionDTO. The two view types keep header and exception layouts
 * from being recycled into each other. The list is held by reference in a public field and never
 * copied.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO;
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.monitor.WarningItem;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.List;

/**
 * ListView adapter for the warning list: GROUP rows show a date header, CHILD rows one exception.
 * The list is shared with the caller, which refills it and calls notifyDataSetChanged.
 */
public class ExceptionWarningAdapter extends BaseAdapter {
    public List<WarningItem> mItems;

    public ExceptionWarningAdapter(List<WarningItem> items) {
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public WarningItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they change whenever the list is refilled and do not stay with
        // a given warning.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the values from getItemViewType, which returns only 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type == WarningItem.GROUP ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only CHILD rows can be clicked or selected; date headers are disabled.
        return getItem(position).type == WarningItem.CHILD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WarningItem item = getItem(position);
        if (item.type == WarningItem.GROUP) {
            // A non-null convertView can be taken as the header layout because getItemViewType
            // keeps the two row kinds apart.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aclink_list_item_warning_date, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_date)).setText(item.text);
            return convertView;
        }

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aclink_list_item_warning, parent, false);
        }
        AclinkExceptionDTO dto = item.dto;
        NetworkImageView image = convertView.findViewById(R.id.image);
        TextView type = convertView.findViewById(R.id.tv_warning_type);
        TextView camera = convertView.findViewById(R.id.camera_name);
        TextView time = convertView.findViewById(R.id.tv_warning_time);
        // Every field is set on each bind, the image included, so a recycled row never keeps an
        // earlier warning's data; CHILD items need a non-null dto, since getPicUrl is called on it
        // directly.
        RequestManager.applyPortrait(image, R.drawable.monitor_default_bg, dto.getPicUrl());
        ExceptionType exceptionType = ExceptionType.fromCode(dto.getType());
        type.setText(exceptionType == null ? "" : exceptionType.getDescription());
        camera.setText(dto.getCameraName());
        // Rows show only hour and minute here, while the detail screen uses the full
        // DateUtils.getTime.
        time.setText(dto.getCreateTime() == null ? "" : DateUtils.getHourAndMinTime(dto.getCreateTime()));
        return convertView;
    }
}
