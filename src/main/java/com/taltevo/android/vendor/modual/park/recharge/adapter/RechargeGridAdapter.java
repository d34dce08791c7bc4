/*
 * Backs a RecyclerView grid of recharge rates in which one cell at a time is marked selected.
 * onBindViewHolder fills the price, rate name and optional discount parts, then styles the cell by
 * comparing its position with lastPressIndex. A tap stores the tapped cell's adapter position in
 * lastPressIndex and rebinds all cells, and getSelectedItem reads the rate at that index.
 * Selection starts at index 0, so the first rate is selected before any tap.
 */
package com.taltevo.android.vendor.modual.park.recharge.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingRechargeRateDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 充值价格表格的适配器
 */
public class RechargeGridAdapter extends RecyclerView.Adapter<RechargeGridAdapter.ViewHolder> {
    /**
     * Index of the selected rate, shared by binding, click handling and getSelectedItem; it must
     * lie within the list for getSelectedItem to return a rate.
     */
    public int lastPressIndex = 0;
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");
    public List<ParkingRechargeRateDTO> parkingRechargeRateDTOs = new ArrayList<>();
    /**
     * Only its emptiness is checked; any non-empty text turns on the badge and original price for
     * every cell.
     */
    public String monthlyDiscount;

    public RechargeGridAdapter(List<ParkingRechargeRateDTO> parkingRechargeRateDTOs, String monthlyDiscount) {
        this.parkingRechargeRateDTOs = parkingRechargeRateDTOs;
        this.monthlyDiscount = monthlyDiscount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is inflated without attaching it to the parent, because RecyclerView adds the
        // view itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_card_recharge, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public int getItemCount() {
        return parkingRechargeRateDTOs.size();
    }

    /**
     * Returns the rate at lastPressIndex; List.get throws IndexOutOfBoundsException when the list
     * is empty or the index is past its end, so callers need a non-empty list.
     */
    public ParkingRechargeRateDTO getSelectedItem() {
        return parkingRechargeRateDTOs.get(lastPressIndex);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ParkingRechargeRateDTO item = parkingRechargeRateDTOs.get(position);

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

        // Discount parts are shown or hidden on every bind so a recycled holder reflects the
        // current setting; INVISIBLE keeps the original-price line's space in the cell.
        if (!Utils.isNullString(monthlyDiscount)) {
            holder.discount.setVisibility(View.VISIBLE);

            if (item.getOriginalPrice() != null) {
                String source = "原价：¥" + DECIMAL_FORMAT.format(item.getOriginalPrice());
                SpannableStringBuilder builder = new SpannableStringBuilder(source);
                // The strike covers the currency sign and amount, starting just past the label
                // prefix.
                builder.setSpan(new StrikethroughSpan(), "原价：".length(), source.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.originalPrice.setText(builder);
            } else {
                holder.originalPrice.setText("");
            }

            holder.originalPrice.setVisibility(View.VISIBLE);
        } else {
            holder.discount.setVisibility(View.GONE);
            holder.originalPrice.setVisibility(View.INVISIBLE);
        }

        // The tag carries the formatted price, for example ¥12.5 for a price of 12.5, or an empty
        // string when the price is null.
        holder.itemView.setTag(item.getPrice() != null ? "¥" + DECIMAL_FORMAT.format(item.getPrice()) : "");

        // Both branches set the selected state and the flag's visibility, because a recycled
        // holder may have been the selected cell before.
        if (position == lastPressIndex) {
            holder.itemView.setSelected(true);
            holder.flag.setSelected(true);
            holder.flag.setVisibility(View.VISIBLE);
            // mutate() gives this drawable its own state, so tinting it with the theme color does
            // not change other uses of the same drawable resource.
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(holder.flag.getContext(), R.drawable.parking_price_selected)).mutate();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(holder.flag.getContext(), R.color.sdk_color_theme));
            holder.flag.setBackgroundDrawable(drawable);
        } else {
            holder.itemView.setSelected(false);
            holder.flag.setSelected(false);
            holder.flag.setVisibility(View.GONE);
        }
    }

    /**
     * As an inner class, each holder is tied to the adapter that created it, which its click
     * listener uses to update lastPressIndex.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout grid;
        public RelativeLayout container;
        public ImageView discount;
        public TextView price;
        public TextView rateName;
        public TextView originalPrice;
        public ImageView flag;

        public ViewHolder(View itemView) {
            super(itemView);
            grid = (FrameLayout) itemView.findViewById(R.id.grid);
            container = (RelativeLayout) itemView.findViewById(R.id.parking_recharge_container);
            discount = (ImageView) itemView.findViewById(R.id.img_discount);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            rateName = (TextView) itemView.findViewById(R.id.tv_rate_name);
            originalPrice = (TextView) itemView.findViewById(R.id.original_price);
            flag = (ImageView) itemView.findViewById(R.id.flag);

            // The listener is set once per holder and reads the position at tap time, so it stays
            // correct after the holder is rebound to another item.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // getAdapterPosition() may be NO_POSITION (-1) while a layout is pending; such
                    // a tap is ignored so the selected index stays valid.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // notifyDataSetChanged rebinds every visible cell, which clears the mark on
                    // the old selection and sets it on the new one.
                    getAdapter().lastPressIndex = position;
                    RechargeGridAdapter.this.notifyDataSetChanged();
                }
            });
        }

        /**
         * Returns the enclosing adapter instance that created this holder.
         */
        final RechargeGridAdapter getAdapter() {
            return RechargeGridAdapter.this;
        }
    }
}
