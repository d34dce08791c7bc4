/*
 * Binds a flat list of service-address entries, mixing section headers and address rows, to an
 * AdapterView using two recycled row layouts. getView picks the layout by getItemViewType and
 * reuses each row's holder through the view tag. The inner holders read the adapter's shared
 * edit-mode flag, selected address id and context when they bind. A row's delete icon reports its
 * currently bound item through the OnItemDelete callback given to the constructor. setEditMode
 * redraws the rows at once, while setCurAddressId only stores the id for the next binding.
 */
package com.taltevo.android.modual.address4service.adapter;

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
import com.taltevo.android.modual.address4service.IServiceAddressItem;
import com.taltevo.android.modual.address4service.ServiceHeaderInfo;
import com.taltevo.android.modual.address4service.ServiceInfoItem;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;

import java.util.List;

public class ServiceInfoAdapter extends BaseAdapter {

    public static final int CONTENT_TYPE = 0;
    public static final int HEADER_TYPE = 1;

    public Context mContext;
    /**
     * Assigned by reference in the constructor, so changes the caller makes to this list show up
     * here after notifyDataSetChanged.
     */
    public List<IServiceAddressItem> items;
    public LayoutInflater inflater;

    public boolean isEditMode = false;
    /**
     * Compared against each row's targetId during binding to decide which rows show the check
     * mark.
     */
    public long curAddressId;

    public OnItemDelete onItemDelete;
    public interface OnItemDelete {
        void onDelete(ServiceInfoItem item);
    }

    public ServiceInfoAdapter(Context context, List<IServiceAddressItem> items, OnItemDelete onItemDelete) {
        mContext = context;
        this.items = items;
        inflater = LayoutInflater.from(mContext);
        this.onItemDelete = onItemDelete;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IServiceAddressItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Headers and any other non-address entries get id 0, and address rows use their targetId, so
     * ids are not unique across the list.
     */
    @Override
    public long getItemId(int position) {
        if (getItem(position) instanceof ServiceHeaderInfo) {
            return 0;
        } else if (getItem(position) instanceof ServiceInfoItem) {
            ServiceInfoItem item = (ServiceInfoItem) getItem(position);
            return item != null ? item.targetId : 0;
        }
        return 0;
    }

    /**
     * Any entry that is neither a header nor an address row falls back to the BaseAdapter default
     * of 0, the same value as CONTENT_TYPE.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof ServiceHeaderInfo) {
            return HEADER_TYPE;
        } else if (getItem(position) instanceof ServiceInfoItem){
            return CONTENT_TYPE;
        }
        return super.getItemViewType(position);
    }

    /**
     * Matches the two values getItemViewType returns, so the list keeps header rows and address
     * rows in separate recycling pools.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A recycled convertView comes from the pool of the same view type, so a view only needs
        // inflating when none is offered.
        if (convertView == null) {
            if (type == HEADER_TYPE) {
                convertView = inflater.inflate(R.layout.list_item_service_address_header_layout, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.list_item_service_address_layout, parent, false);
            }
        }

        if (type == HEADER_TYPE) {
            HeaderHolder holder = getHeaderHolder(convertView);
            // The header divider shows for every header except the one at position 0.
            holder.bindView((ServiceHeaderInfo) getItem(position), position != 0);
        } else {
            Holder holder = getHolder(convertView);
            // An address row shows its divider only when the next entry is also an address row;
            // for [header, row, row, header, row] the row at 1 shows it, and the rows at 2 and 4
            // do not.
            boolean isSameType = false;
            if (position + 1 < items.size() && getItemViewType(position + 1) == type) {
                isSameType = true;
            }
            holder.bindView((ServiceInfoItem) getItem(position), isSameType);
        }

        return convertView;
    }

    /**
     * Creates the holder the first time an inflated header view is bound and caches it in the view
     * tag, so later rebinds skip findViewById.
     */
    public HeaderHolder getHeaderHolder(View convertView) {
        HeaderHolder holder = (HeaderHolder) convertView.getTag();
        if (holder == null) {
            holder = new HeaderHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Same caching as for headers; the delete callback is fixed when the holder is first created
     * for a view.
     */
    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView, onItemDelete);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Treats any position at or past the end of the list as a header, so callers can ask about
     * positions beyond getCount without an index error.
     */
    public boolean isHeader(int position) {
        return position >= items.size() || getItemViewType(position) == HEADER_TYPE;
    }

    /**
     * Non-static, so binding reads the adapter's isEditMode, curAddressId and mContext directly.
     */
    public class Holder {
        public TextView tagCompany;
        public TextView tagFamily;
        public View divider;
        public TextView tvName;
        public TextView tvCellphone;
        public TextView tvAddress;
        public ImageView imgChecked;
        public ImageView imgDeletable;

        public ServiceInfoItem item;
        public OnItemDelete onItemDelete;

        public Holder(View convertView, final OnItemDelete onItemDelete) {
            tagCompany = (TextView) convertView.findViewById(R.id.tag_company);
            tagFamily = (TextView) convertView.findViewById(R.id.tag_family);
            divider = convertView.findViewById(R.id.divider);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvCellphone = (TextView) convertView.findViewById(R.id.tv_cellphone);
            tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            imgChecked = (ImageView) convertView.findViewById(R.id.img_checked);
            imgDeletable = (ImageView) convertView.findViewById(R.id.img_deletable);

            this.onItemDelete = onItemDelete;
            // The listener reads the holder's item field at click time, so after the view is
            // recycled it reports whichever item was bound last.
            imgDeletable.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    onItemDelete.onDelete(item);
                }
            });

            // Tints the check icon with the theme color once per inflated row, using whatever
            // drawable the layout set.
            Drawable drawable = imgChecked.getDrawable();
            if (drawable != null) {
                imgChecked.setImageDrawable(TintUtils.tintDrawable(drawable, ContextCompat.getColor(mContext, R.color.sdk_color_theme)));
            }
        }

        public void bindView(ServiceInfoItem item, boolean isSameType) {
            this.item = item;
            tvName.setText(item.name);
            tvCellphone.setText(item.cellphone);
            tvAddress.setText(item.address);
            divider.setVisibility(isSameType ? View.VISIBLE : View.GONE);
            // Outside edit mode the delete icon stays hidden whatever the sourceType.
            if (isEditMode) {
                // only items of source type 1 can be deleted
                if (item.sourceType == 1) {
                    imgDeletable.setVisibility(View.VISIBLE);
                } else {
                    imgDeletable.setVisibility(View.GONE);
                }
            } else {
                imgDeletable.setVisibility(View.GONE);
            }
            // The check mark shows on every row whose targetId equals curAddressId.
            if (item.targetId == curAddressId) {
                imgChecked.setVisibility(View.VISIBLE);
            } else {
                imgChecked.setVisibility(View.GONE);
            }
            // The tag_family view shows only for sourceType 3 and tag_company only for sourceType
            // 2; any other type shows neither.
            tagFamily.setVisibility(item.sourceType == 3 ? View.VISIBLE : View.GONE);
            tagCompany.setVisibility(item.sourceType == 2 ? View.VISIBLE : View.GONE);

        }
    }

    public class HeaderHolder {
        public View divider;
        public TextView tvTitle;
        public TextView tvHint;

        public HeaderHolder(View convertView) {
            divider = convertView.findViewById(R.id.divider);
            tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            tvHint = (TextView) convertView.findViewById(R.id.tv_hint);
        }

        /**
         * isLastType is true for every header not at position 0, turning its divider on; the hint
         * line is visible only in edit mode.
         */
        public void bindView(ServiceHeaderInfo item, boolean isLastType) {
            tvTitle.setText(item.getTitle());
            tvHint.setText(item.getHint());
            tvHint.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            divider.setVisibility(isLastType ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only stores the id; rows show the new check mark when they are next bound, for example after
     * notifyDataSetChanged.
     */
    public void setCurAddressId(long curAddressId) {
        this.curAddressId = curAddressId;
    }

    /**
     * notifyDataSetChanged makes every visible row rebind, updating its delete icon and header
     * hint visibility.
     */
    public void setEditMode(boolean isEdit) {
        isEditMode = isEdit;

        notifyDataSetChanged();
    }
}
