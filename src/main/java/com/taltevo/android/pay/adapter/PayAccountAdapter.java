/*
 * Feeds a list view from a list of BusinessNameDTO rows using the shared pay_list_item layout. The
 * company-name remark goes on the first line and the phone on the second. The two views are looked
 * up again on every bind.
 */
package com.taltevo.android.pay.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.pay.R;
import com.taltevo.pay.user.BusinessNameDTO;

import java.util.List;

/**
 * Rows of the business accounts that can pay, each with its company name and phone; getItem gives
 * the BusinessNameDTO.
 */
public class PayAccountAdapter extends BaseAdapter {

    public Activity mContext;
    public List<BusinessNameDTO> mBusinessNameDTOS;

    public PayAccountAdapter(Activity context, List<BusinessNameDTO> businessNameDTOS) {
        mContext = context;
        mBusinessNameDTOS = businessNameDTOS;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before the accounts arrive.
        return mBusinessNameDTOS == null ? 0 : mBusinessNameDTOS.size();
    }

    @Override
    public BusinessNameDTO getItem(int position) {
        // There is no null guard here. Positions stay in range only while the list is non-null,
        // because getCount reports 0 otherwise.
        return mBusinessNameDTOS.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated only when no recycled view is passed in.
            convertView = mContext.getLayoutInflater().inflate(R.layout.pay_list_item, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvDesc = convertView.findViewById(R.id.tv_desc);

        BusinessNameDTO item = getItem(position);
        tvName.setText(item.getCompanyNameRemark());
        tvDesc.setText(item.getPhone());
        // Visibility is set in both branches because rows are recycled. A row that once hid its
        // phone must show the line again for an item that has one.
        tvDesc.setVisibility(item.getPhone() == null ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
