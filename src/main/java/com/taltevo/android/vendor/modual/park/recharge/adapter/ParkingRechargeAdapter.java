/*
 * Fills a grid of recharge rate cells, each showing a price, a rate name and, when monthly
 * discounts are on, a discount badge with the struck-through original price. getView reuses or
 * inflates a cell, gets its cached ViewHolder from the view tag, sizes the cell to a third of the
 * usable screen width, then binds the rate at that position. The discount flag is fixed at
 * construction and applies to every cell alike.
 */
package com.taltevo.android.vendor.modual.park.recharge.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingRechargeRateDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 充值价格适配器
 */
public class ParkingRechargeAdapter extends BaseAdapter {
    /**
     * Drops trailing zeros and keeps at most two decimals, so 30.0 prints as 30 and 12.5 as 12.5.
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");
    public List<ParkingRechargeRateDTO> parkingRechargeRateDTOs = new ArrayList<>();
    /**
     * Discount display is on only when this equals the SUPPORT code; null or any other value turns
     * it off.
     */
    public Byte monthlyDiscountFlag;

    public ParkingRechargeAdapter(List<ParkingRechargeRateDTO> parkingRechargeRateDTOs, Byte monthlyDiscountFlag) {
        this.parkingRechargeRateDTOs = parkingRechargeRateDTOs;
        this.monthlyDiscountFlag = monthlyDiscountFlag;
    }

    @Override
    public int getCount() {
        return parkingRechargeRateDTOs.size();
    }

    @Override
    public ParkingRechargeRateDTO getItem(int i) {
        return parkingRechargeRateDTOs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item_card_recharge, viewGroup, false);
        }

        ViewHolder holder = getHolder(convertView);

        ParkingRechargeRateDTO item = getItem(position);

        // Three columns: screen width minus side padding and column spacing
        View grid = holder.grid;
        // Worked numbers: if dpToPixel gives 96 for the side padding and 48 for the two gaps on a
        // 1080-pixel-wide screen, each column is (1080 - 96 - 48) / 3 = 312 pixels, with integer
        // division dropping any remainder.
        int columnWidth = (grid.getResources().getDisplayMetrics().widthPixels - StaticUtils.dpToPixel(16 * 2) - StaticUtils.dpToPixel(8 * (3 - 1))) / 3;
        // The multiply comes before the divide to keep precision: 312 * 24 / 22 = 7488 / 22 = 340
        // after truncation.
        int columnHeight = columnWidth * 24 / 22;
        // New params replace whatever the layout file set on the grid, so the size is recomputed
        // on every bind.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(columnWidth, columnHeight);
        grid.setLayoutParams(params);

        // Price and name are set in both branches, so a recycled cell never keeps the previous
        // rate's text.
        if (item.getPrice() != null) {
            holder.price.setText("¥" + DECIMAL_FORMAT.format(item.getPrice()));
        } else {
            holder.price.setText("");
        }

        if (!Utils.isNullString(item.getRateName())) {
            holder.rateName.setText(item.getRateName());
        } else {
            holder.rateName.setText("");
        }


        // A cell takes the discount branch only with a non-null flag equal to SUPPORT's code;
        // every other case takes the else branch.
        if (monthlyDiscountFlag != null && monthlyDiscountFlag == ParkingConfigFlag.SUPPORT.getCode()) {
            holder.discount.setVisibility(View.VISIBLE);

            if (item.getOriginalPrice() != null) {
                String source = "原价：¥" + DECIMAL_FORMAT.format(item.getOriginalPrice());
                SpannableStringBuilder builder = new SpannableStringBuilder(source);
                // The strike begins right after the label prefix, so only the currency sign and
                // the amount are crossed out.
                builder.setSpan(new StrikethroughSpan(), "原价：".length(), source.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.originalPrice.setText(builder);
            } else {
                holder.originalPrice.setText("");
            }

            holder.originalPrice.setVisibility(View.VISIBLE);
        } else {
            holder.discount.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the original-price line's space, so the other texts
            // stay where they sit when discounts show.
            holder.originalPrice.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Stores the holder in the view tag on first use, so the view lookups run once per inflated
     * cell.
     */
    private ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();

        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }

    public static class ViewHolder {
        public FrameLayout grid;
        public RelativeLayout container;
        public ImageView discount;
        public TextView price;
        public TextView rateName;
        public TextView originalPrice;

        private ViewHolder(View view) {
            grid = (FrameLayout) view.findViewById(R.id.grid);
            container = (RelativeLayout) view.findViewById(R.id.parking_recharge_container);
            discount = (ImageView) view.findViewById(R.id.img_discount);
            price = (TextView) view.findViewById(R.id.tv_price);
            rateName = (TextView) view.findViewById(R.id.tv_rate_name);
            originalPrice = (TextView) view.findViewById(R.id.original_price);
        }
    }
}
