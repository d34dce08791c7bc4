/*
 * Shows each string of a label array as a selectable row with a check icon tinted in the theme
 * color. Rows are recycled through a Holder kept in the view tag, and ReportActivity's click
 * listener later changes which check is shown.
 */
package com.taltevo.android.modual.report;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.TintUtils;

public class ReportListAdapter extends BaseAdapter {

    public LayoutInflater mInflater;
    public Context mContext;
    public String[] mReportItem;

    public ReportListAdapter(Context context, String[] reportItem) {
        mContext = context;
        mReportItem = reportItem;
        mInflater = LayoutInflater.from(mContext);
    }

    public class Holder {
        public TextView tvItem;
        public ImageView ivChecked;

        /**
         * The tint is applied when a Holder is built, which getHolder does once per inflated view,
         * and it is skipped when the image view has no drawable.
         */
        public Holder(View convertView) {
            tvItem = (TextView) convertView.findViewById(R.id.select_item_tv);
            ivChecked = (ImageView) convertView.findViewById(R.id.select_item_iv);
            Drawable icon = ivChecked.getDrawable();
            if (icon != null) {
                ivChecked.setImageDrawable(TintUtils.tintDrawable(icon,
                        ContextCompat.getColor(mContext, R.color.sdk_color_theme)));
            }
        }
    }

    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (null == holder) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        // The array must be non-null; its length is the row count.
        return mReportItem.length;
    }

    @Override
    public Object getItem(int position) {
        return mReportItem[position];
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions, so they run from 0 to count - 1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflated without a parent; a recycled view keeps its tagged Holder and its tinted
            // icon.
            convertView = mInflater.inflate(R.layout.item_select, null);
        }
        Holder holder = getHolder(convertView);
        holder.tvItem.setText(mReportItem[position]);
        // Rows ending in the others label start with the check shown; other rows have it hidden, so
        // a recycled view does not keep it visible.
        if (mReportItem[position].endsWith("其他")) {
            holder.ivChecked.setVisibility(View.VISIBLE);
        } else {
            holder.ivChecked.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

}
