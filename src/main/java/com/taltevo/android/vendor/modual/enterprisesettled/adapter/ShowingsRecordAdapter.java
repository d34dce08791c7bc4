/*
 * Binds a list of enterprise apply-entry records to list rows, showing a location name, a status
 * label, the enterprise, the contact and the creation time. The list view asks getCount and
 * getItem for data and calls getView for each row. getView inflates a row layout only when no
 * recycled view is passed in, and caches the row's text views in a ViewHolder kept as the view's
 * tag. Every row formats its time through one shared static date format.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.expansion.ApplyEntryStatus;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShowingsRecordAdapter extends BaseAdapter {
    /**
     * The constructor swaps this empty list for the caller's list reference, so getCount and
     * getItem read whatever that list holds; the time and status arguments are not stored.
     */
    public List<EnterpriseApplyEntryDTO> enterpriseApplyEntryDTOs = new ArrayList<>();

    /**
     * Pattern gives a four-digit year, month and day, then the hour on a 24-hour clock and the
     * minutes.
     */
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public ShowingsRecordAdapter(List<EnterpriseApplyEntryDTO> enterpriseApplyEntryDTOs, ArrayList<String> time, ArrayList<Integer> status) {
        this.enterpriseApplyEntryDTOs = enterpriseApplyEntryDTOs;
    }

    public static class ViewHolder {
        public TextView name;
        public TextView status;

        public TextView enterprise;
        public TextView mobile;
        public TextView time;

        public ViewHolder(View itemView) {
            name = (TextView) itemView.findViewById(R.id.name);
            status = (TextView) itemView.findViewById(R.id.status);
            enterprise = (TextView) itemView.findViewById(R.id.enterprise);
            mobile = (TextView) itemView.findViewById(R.id.mobile);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }

    /**
     * A fresh row view has no tag, so its holder is built and attached once; a recycled row hands
     * back its holder and skips the findViewById lookups.
     */
    private ViewHolder getHolder(View itemView) {
        ViewHolder viewHolder = (ViewHolder) itemView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
        }
        return viewHolder;
    }

    @Override
    public int getCount() {
        return enterpriseApplyEntryDTOs.size();
    }

    @Override
    public EnterpriseApplyEntryDTO getItem(int position) {
        return enterpriseApplyEntryDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an id refers to a different record once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_showings_record, parent, false);
        }
        ViewHolder holder = getHolder(convertView);
        EnterpriseApplyEntryDTO entryDTO = getItem(position);

        // Both names present gives the building and apartment joined by a space; one present shows
        // that one alone; neither present hides the view.
        if (!Utils.isNullString(entryDTO.getBuildingName())) {
            if (!Utils.isNullString(entryDTO.getApartmentName())) {
                holder.name.setText(entryDTO.getBuildingName() + " " + entryDTO.getApartmentName());
            } else {
                holder.name.setText(entryDTO.getBuildingName());
            }
            holder.name.setVisibility(View.VISIBLE);
        } else if (!Utils.isNullString(entryDTO.getApartmentName())) {
            holder.name.setText(entryDTO.getApartmentName());
            holder.name.setVisibility(View.VISIBLE);
        } else {
            holder.name.setVisibility(View.GONE);
        }

        // INVALID and RESIDED_IN share one label and PROCESSING has another; a null status or any
        // other value sets no text here.
        if (entryDTO.getStatus() != null) {
            ApplyEntryStatus status = ApplyEntryStatus.fromType(entryDTO.getStatus());
            switch (status) {
                case PROCESSING:
                    holder.status.setText("待处理");
                    break;
                case INVALID:
                    holder.status.setText("已处理");
                    break;
                case RESIDED_IN:
                    holder.status.setText("已处理");
                    break;
            }
        }

        // The enterprise and contact lines always keep their prefix and show a placeholder when
        // Utils.isNullString reports the value missing.
        if (!Utils.isNullString(entryDTO.getEnterpriseName())) {
            holder.enterprise.setText("企业：" + entryDTO.getEnterpriseName());
        } else {
            holder.enterprise.setText("企业：无");
        }

        if (!Utils.isNullString(entryDTO.getApplyContact())) {
            holder.mobile.setText("电话：" + entryDTO.getApplyContact());
        } else {
            holder.mobile.setText("电话：无");
        }

        // A null creation time shows a placeholder instead of being formatted.
        if (entryDTO.getCreateTime() != null) {
            holder.time.setText(FORMAT.format(entryDTO.getCreateTime()));
        } else {
            holder.time.setText("无");
        }
        return convertView;
    }
}
