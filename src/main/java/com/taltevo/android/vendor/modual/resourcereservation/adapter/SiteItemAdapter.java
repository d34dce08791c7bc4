/*
 * Lists rental site items in a ListView and lets the user choose a quantity for each one, capped
 * at its stock. Each row's ViewHolder drives a count field from the minus and plus buttons and
 * from typed input. Every change passes through one TextWatcher, which reports the price
 * difference and the remaining stock to the OnChangeListener and records the choice. Choices are
 * kept in mSelectedSiteItems by item id, with the chosen count written into the item's own counts
 * field, so the item's original stock is saved in mStockCounts before that first write. bindView
 * reads both maps to restore a row whenever a view is bound to it again.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.OnChangeListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.rentalv2.SiteItemDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

public class SiteItemAdapter extends BaseAdapter{

    public List<SiteItemDTO> mSiteItemDTOs = new ArrayList<>();
	public LayoutInflater mInflater;
	public Context mContext;
    /**
     * Shows at most two decimals and drops trailing zeros; for example, 12.50 is shown as 12.5 and
     * 3.456 as 3.46.
     */
    public static final DecimalFormat format = new DecimalFormat("#.##");
    /**
     * Called by the watcher on each accepted change of a priced item, with no null check, so it
     * has to be set through setListener before such a change happens.
     */
    public OnChangeListener listener;

	public SiteItemAdapter(Context context, List<SiteItemDTO> siteItemList) {
		this.mContext = context;
		this.mSiteItemDTOs = siteItemList;
		mInflater = LayoutInflater.from(mContext);
	}

    /**
     * One holder per row view, reused for whichever item the ListView binds to that view;
     * position, selectedCount and maxCount describe the item currently bound.
     */
    public class ViewHolder {

        public SiteItemDTO mSiteItemDTO;
        public int position;
        public int selectedCount = 0;
        public int maxCount = 0;

        public NetworkImageView ivItem;
        public TextView tvName;
        public TextView tvPrice;
        public EditText tvChooseCount;
        public TextView tvTotalCount;
        public ImageView ivCountDecrease;
        public ImageView ivCountIncrease;
        /**
         * Neither button updates the selection itself; each rewrites the field through
         * modifyChooseEditText, and the resulting setText runs the TextWatcher, which sends the
         * price callback and records the selection.
         */
        public MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.iv_count_decrease) {

                    if (tvChooseCount.getText() == null) {
                        return;
                    }

                    String selectedCountStr = tvChooseCount.getText().toString();
                    // An empty field counts as 0, and at 0 a decrease does nothing.
                    selectedCount = (Integer.parseInt(Utils.isNullString(selectedCountStr) ? "0" : selectedCountStr));
                    if (selectedCount <= 0) {
                        return;
                    }

                    modifyChooseEditText(selectedCount - 1);

                } else if (v.getId() == R.id.iv_count_increase) {

                    if (tvChooseCount.getText() == null) {
                        return;
                    }

                    String selectedCountStr = tvChooseCount.getText().toString();
                    selectedCount = (Integer.parseInt(Utils.isNullString(selectedCountStr) ? "0" : selectedCountStr));

                    // Increase stops at maxCount; for example, with a stock of 5 and 5 already
                    // chosen, the click is ignored.
                    if (selectedCount < maxCount) {
                        modifyChooseEditText(selectedCount + 1);
                    }
                }
            }
        };

        public TextWatcher textWatcher = new TextWatcher() {

            // The count shown before the current edit, used as the baseline for the price
            // difference in afterTextChanged.
            public int beforeCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String beforeText = s.toString();
                final int before = Integer.parseInt(Utils.isNullString(beforeText)?"0":beforeText);
                // A value above maxCount is not taken as the baseline, so an entry over the limit
                // that gets clamped is priced from the last valid value.
                if (before <= maxCount)
                    this.beforeCount = before;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                final String where = s.toString();
                // Empty text counts as 0: the removed units are reported, the field is reset to 0
                // and the item's selection is dropped.
                int num = Integer.parseInt(Utils.isNullString(where)?"0":where);
                if (Utils.isNullString(where)) {
                    if (mSiteItemDTO.getItemPrice() != null) {
                        listener.onChange(mSiteItemDTO.getItemPrice().doubleValue() * (num - beforeCount), position, maxCount - selectedCount);
                    }
                    modifyChooseEditText(0);
                    updateChooseCount(mSiteItemDTO,0);
                    return;
                }

                // 如果 输入等于输入前的数值
                if (beforeCount == num)
                    return;

                if (num < 0)
                    num = 0;
                // 如果 输入大于可选量
                if (num > maxCount) {
                    // Clamping rewrites the field, which runs this watcher again, and that nested
                    // pass does the pricing and recording. For example, with max 5 and the field
                    // at 3, typing 37 gives a nested pass whose before value is 37 (not kept, so
                    // the baseline stays 3) and whose after value is 5, so it reports price × 2
                    // and records 5.
                    modifyChooseEditText(maxCount);

                    return;
                }
                if (mSiteItemDTO.getItemPrice() != null) {
                    // Reports the price of the units added or removed and the stock left; for
                    // example, price 12.5 going from 1 to 3 gives 25.0 and maxCount - 3. Items
                    // with no price send no report but are still recorded.
                    listener.onChange(mSiteItemDTO.getItemPrice().doubleValue() * (num - beforeCount), position, maxCount - num);
                }
                // This setText runs the watcher again; the nested pass reads the same number
                // before and after, stops at the equality check, and so does not report the change
                // twice.
                modifyChooseEditText(num);
                updateChooseCount(mSiteItemDTO,num);
            }
        };

        public ViewHolder(View convertView) {
            super();

            ivItem = (NetworkImageView) convertView.findViewById(R.id.img_item);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            tvChooseCount = (EditText) convertView.findViewById(R.id.tv_choose_count);
            tvTotalCount = (TextView) convertView.findViewById(R.id.tv_total_count);
            ivCountDecrease = (ImageView) convertView.findViewById(R.id.iv_count_decrease);
            ivCountIncrease = (ImageView) convertView.findViewById(R.id.iv_count_increase);

            setListener();
        }

        public void bindView(SiteItemDTO siteItemDTO, int position) {
            this.position = position;
            this.mSiteItemDTO = siteItemDTO;
            // Once an item is chosen, its counts field holds the chosen number, so its stock is
            // read from mStockCounts instead. For example, a stock of 10 with 2 chosen gives
            // maxCount 10, selectedCount 2 and a stock label of 8.
            Integer stock = mStockCounts.containsKey(siteItemDTO) ? mStockCounts.get(siteItemDTO) : siteItemDTO.getCounts();
            this.maxCount = (stock==null) ? 0 : stock;
            // An item with no id can never be in mSelectedSiteItems, so it always binds with 0
            // chosen.
            SiteItemDTO chosenItem = (siteItemDTO.getId() == null) ? null : mSelectedSiteItems.get(siteItemDTO.getId());
            this.selectedCount = (chosenItem == null || chosenItem.getCounts() == null) ? 0 : chosenItem.getCounts();
            RequestManager.applyPortrait(ivItem, siteItemDTO.getImgUrl());
            tvName.setText(siteItemDTO.getItemName());
            // A null or zero price shows the free label instead of a formatted amount.
            if (this.mSiteItemDTO.getItemPrice() != null && this.mSiteItemDTO.getItemPrice().doubleValue() != 0) {
                tvPrice.setText(mContext.getString(R.string.price, format.format(this.mSiteItemDTO.getItemPrice())));
            }else {
                tvPrice.setText(R.string.resource_reservation_free);
            }
            tvTotalCount.setText(mContext.getString(R.string.resource_reservation_stock, maxCount - selectedCount));
            // Each bind resets the field to 0 and then shows the item's chosen count, with the
            // watcher detached so it does not run against the newly bound item.
            tvChooseCount.removeTextChangedListener(textWatcher);
            tvChooseCount.setText(String.valueOf(0));
            ivCountDecrease.setImageResource(R.drawable.ic_count_decrease_gray);
            if (maxCount == 0) {
                ivCountIncrease.setImageResource(R.drawable.ic_count_increase_gray);
            }else {
                ivCountIncrease.setImageResource(R.drawable.ic_count_increase_orange);
            }
            modifyChooseEditText(selectedCount);
            tvChooseCount.addTextChangedListener(textWatcher);

            ivCountDecrease.setTag(position);
            ivCountIncrease.setTag(position);
        }


        /**
         * At 0 or below, the minus button and the field are hidden and the field reads 0; the plus
         * button turns gray once the count reaches maxCount. Its setText runs the watcher whenever
         * the watcher is attached.
         */
        private void modifyChooseEditText(int selectCount) {
            if (selectCount <= 0) {
                ivCountDecrease.setImageResource(R.drawable.ic_count_decrease_gray);
                ivCountDecrease.setVisibility(View.GONE);

                tvChooseCount.setText("0");
                tvChooseCount.setVisibility(View.GONE);
            } else {
                ivCountDecrease.setImageResource(R.drawable.ic_count_decrease_orange);
                ivCountDecrease.setVisibility(View.VISIBLE);

                tvChooseCount.setText(String.valueOf(selectCount));
                tvChooseCount.setVisibility(View.VISIBLE);
            }
            if (selectCount >= maxCount) {
                ivCountIncrease.setImageResource(R.drawable.ic_count_increase_gray);
            } else {
                ivCountIncrease.setImageResource(R.drawable.ic_count_increase_orange);
            }

        }

        private void setListener() {
            ivCountDecrease.setOnClickListener(mMildClickListener);
            ivCountIncrease.setOnClickListener(mMildClickListener);
            // bindView removes and re-adds this same watcher instance, so exactly one copy stays
            // attached.
            tvChooseCount.addTextChangedListener(textWatcher);
        }

        /**
         * Keeps the holder's count, the stock label and the adapter-wide selection in step with
         * the count just accepted.
         */
        private void updateChooseCount(SiteItemDTO siteItemDTO, int selectCount) {

            this.selectedCount = selectCount;
            tvTotalCount.setText(mContext.getString(R.string.resource_reservation_stock,maxCount - selectedCount));

            updateUserSelectedSiteItems(siteItemDTO, selectCount);
        }

    }

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
	public int getCount() {
		// A null list and an empty list both give 0 rows.
		return CollectionUtils.isEmpty(mSiteItemDTOs) ? 0 : mSiteItemDTOs.size();
	}

	@Override
	public SiteItemDTO getItem(int position) {
		return CollectionUtils.isEmpty(mSiteItemDTOs) ? null : mSiteItemDTOs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    public List<SiteItemDTO> getUserSelectedSiteItems() {

        // Returns a new list on each call; its order follows HashMap iteration, not the order of
        // the adapter's list.
        List<SiteItemDTO> siteItemDTOList = new ArrayList<>();
        if (MapUtils.isNotEmpty(mSelectedSiteItems)) {
            Collection<SiteItemDTO> collection = mSelectedSiteItems.values();
            if (CollectionUtils.isNotEmpty(collection)) {
                siteItemDTOList.addAll(collection);
            }
        }

        return siteItemDTOList;
    }

    /**
     * Chosen items by id; each value is the item object itself, with its counts field set to the
     * chosen number.
     */
    public final HashMap<Long, SiteItemDTO> mSelectedSiteItems = new HashMap<>();

    /**
     * Original stock per item object, matched by reference rather than by equals, so only the
     * exact instance whose counts field was overwritten is found.
     */
    private final IdentityHashMap<SiteItemDTO, Integer> mStockCounts = new IdentityHashMap<>();

    private ViewHolder getHolder(View convertView) {
        // Each inflated row view gets its holder once and keeps it in its tag; later calls reuse
        // that holder.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        return holder;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_rental_item, viewGroup, false);
        }

        ViewHolder holder = getHolder(convertView);
        // A recycled view keeps its holder, which is rebound here to the item at this position.
        SiteItemDTO item = mSiteItemDTOs.get(position);
        holder.bindView(item, position);

        return convertView;
	}

    private void updateUserSelectedSiteItems(SiteItemDTO siteItemDTO, int selectCount) {
        // An item with no id is never recorded.
        if (siteItemDTO == null || siteItemDTO.getId() == null)
            return;

        // 如果没有选择 移除
        if (selectCount == 0) {
            // The mStockCounts entry remains, so if this object is bound again, its stock is still
            // read from there rather than from its overwritten counts field.
            mSelectedSiteItems.remove(siteItemDTO.getId());
        }
        // 选择操作
        else {
            SiteItemDTO itemDTO = null;
            if (mSelectedSiteItems.containsKey(siteItemDTO.getId())) {
                itemDTO = mSelectedSiteItems.get(siteItemDTO.getId());
            }

            if (itemDTO == null) {
                mSelectedSiteItems.put(siteItemDTO.getId(), siteItemDTO);
            } else {
                // If an object with the same id was stored earlier, that stored object receives
                // the new count.
                siteItemDTO = itemDTO;
            }
            // This writes the chosen count into the stock field, so the stock is kept in
            // mStockCounts first and bindView reads it from there for this object.
            if (!mStockCounts.containsKey(siteItemDTO)) {
                mStockCounts.put(siteItemDTO, siteItemDTO.getCounts());
            }
            siteItemDTO.setCounts(selectCount);
        }
    }
}
