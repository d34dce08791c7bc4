/*
 * Shows the parking recharge order history as list rows. getView reuses or inflates a row, takes
 * its ViewHolder from the view tag, and passes the order at that position to ViewHolder.bindView.
 * bindView sets the plate number, the status label and its style, the amount, the paid time and
 * the recharge type. Status and type codes become display text through the enums' fromCode
 * lookups, and every row shares the two static formatters.
 */
package com.taltevo.android.vendor.modual.park.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.rest.parking.ParkingRechargeType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Desc: 充值记录页的适配器
 */
public class RechargeRecordAdapter extends BaseAdapter {
    /**
     * The constructor's list replaces this empty default; getCount and getItem read it on each
     * call.
     */
    public List<ParkingRechargeOrderDTO> parkingRechargeOrderDTOs = new ArrayList<>();
    /**
     * Formats the paid time as year-month-day plus hour and minute on a 24-hour clock.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * At most two decimals with trailing zeros dropped, so 20.0 shows as 20.
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    public RechargeRecordAdapter(List<ParkingRechargeOrderDTO> parkingRechargeOrderDTOs) {
        this.parkingRechargeOrderDTOs = parkingRechargeOrderDTOs;
    }

    @Override
    public int getCount() {
        return parkingRechargeOrderDTOs.size();
    }

    @Override
    public ParkingRechargeOrderDTO getItem(int i) {
        return parkingRechargeOrderDTOs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflated without attaching it to the parent, because the list attaches the returned
            // row itself.
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_recharge_record, viewGroup, false);
        }

        ViewHolder holder = getHolder(convertView);

        ParkingRechargeOrderDTO item = getItem(i);
        holder.bindView(item);

        return convertView;
    }

    /**
     * The first call for a row creates the holder and stores it in the tag; later calls reuse it,
     * so view lookups happen once per inflated row.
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
        public TextView tvPlateNumber;
        public TextView tvOrderStatus;
        public TextView tvAmount;
        public TextView tvRechargeTime;
        public TextView tvRechargeType;

        /**
         * Plate, amount, time and type are cleared first, so a recycled row whose item lacks one of
         * them shows it blank; the status view is written only when the data is present.
         */
        public void bindView(ParkingRechargeOrderDTO item) {
            tvPlateNumber.setText("");
            if (!Utils.isNullString(item.getPlateNumber())) {
                tvPlateNumber.setText(item.getPlateNumber());
            }

            if (item.getStatus() != null) {
                // fromCode maps the stored code to an enum constant; a null result leaves the
                // status text and style untouched.
                ParkingRechargeOrderStatus status = ParkingRechargeOrderStatus.fromCode(item.getStatus());

                if (status != null) {
                    tvOrderStatus.setText(status.getDescription());

                    // Only these five statuses set a background and a text color; any other
                    // constant changes the text but keeps the style left by an earlier bind.
                    switch (status) {
                        case PAID:
                        case RECHARGED:
                            // Paid and recharged orders share the same light gray look.
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;
                        case FAILED:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_red_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_red));
                            break;
                        case REFUNDING:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_orange_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_orange));
                            break;
                        case REFUNDED:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_blue_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_099));
                            break;
                    }
                }
            }

            tvAmount.setText("");
            if (item.getPrice() != null) {
                // The amount text comes from the price_cny string resource with the formatted
                // price filled in, so 20.0 is passed as 20.
                tvAmount.setText(tvAmount.getContext().getString(R.string.price_cny, DECIMAL_FORMAT.format(item.getPrice())));
            }

            // Cleared first so a row reused from an order that had a paid time does not keep that
            // time.
            tvRechargeTime.setText("");
            if (item.getPaidTime() != null) {
                tvRechargeTime.setText(DATE_FORMAT.format(item.getPaidTime()));
            }

            tvRechargeType.setText("");
            if (item.getRechargeType() != null) {
                // An unknown recharge type code gives null and leaves the text blank.
                ParkingRechargeType type = ParkingRechargeType.fromCode(item.getRechargeType());
                if (type != null) {
                    tvRechargeType.setText(type.getDescribe());
                }
            }
        }

        /**
         * The constructor is private, so holders are only created through getHolder.
         */
        private ViewHolder(View view) {
            tvPlateNumber = view.findViewById(R.id.tv_plate_number);
            tvOrderStatus = view.findViewById(R.id.tv_order_status);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvRechargeTime = view.findViewById(R.id.tv_recharge_time);
            tvRechargeType = view.findViewById(R.id.tv_recharge_type);
        }
    }
}
