/*
 * Supplies a ListView with one row per rental order summary from the list given at construction;
 * getCount reads that list's size on each call. getView reuses a recycled row when one is offered
 * and otherwise inflates the row layout. getHolder then attaches a ViewHolder to the row's tag
 * once, so later binds skip the view lookups. bindView fills the plate number from a JSON string
 * stored on the order, maps the status code to a label, background and text color, and formats the
 * total amount and creation time with the two shared static formatters.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.rentalv2.RentalBriefOrderDTO;
import com.taltevo.rest.rentalv2.SiteBillStatus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VIPReserveAdapter extends BaseAdapter {

    public Context mContext;
    /**
     * One instance serves every row; the pattern gives year-month-day, then 24-hour hours and
     * minutes, with no seconds.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Keeps at most two decimals and drops trailing zeros: 12.5 prints as "12.5", 12.0 as "12" and
     * 3.456 as "3.46".
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");
    /**
     * Holds the caller's list as passed in, so edits made to that list later are what getCount and
     * getItem see.
     */
    public List<RentalBriefOrderDTO> rentalBriefOrderDTOs = new ArrayList<>();

    public VIPReserveAdapter(Context mContext,List<RentalBriefOrderDTO> rentalBriefOrderDTOs) {
        this.mContext = mContext;
        this.rentalBriefOrderDTOs = rentalBriefOrderDTOs;
    }

    /**
     * The row's tag acts as the cache: a freshly inflated row has no tag, so a holder is built and
     * stored once, and a recycled row returns the holder it already carries.
     */
    private VIPReserveAdapter.ViewHolder getHolder(View containerView) {
        VIPReserveAdapter.ViewHolder vh = (VIPReserveAdapter.ViewHolder) containerView.getTag();
        if (vh == null) {
            vh = new VIPReserveAdapter.ViewHolder(containerView);
            containerView.setTag(vh);
        }
        return vh;
    }

    @Override
    public int getCount() {
        return rentalBriefOrderDTOs.size();
    }

    @Override
    public RentalBriefOrderDTO getItem(int position) {
        return rentalBriefOrderDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when the list is reordered or changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View containerView;

        // A null convertView means the ListView has no spare row to recycle, so a new one is
        // inflated.
        if (convertView == null) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
            // Passing the parent with attachToRoot false gives the row its layout params without
            // adding it, since the ListView adds the row itself.
            containerView = mLayoutInflater.inflate(R.layout.list_item_recharge_record, parent, false);
        } else {
            containerView = convertView;
        }

        VIPReserveAdapter.ViewHolder holder = getHolder(containerView);
        RentalBriefOrderDTO rentalBriefOrderDTO = getItem(position);
        // Every field is set again on each bind because a recycled row still shows the previous
        // order's values.
        holder.bindView(mContext,rentalBriefOrderDTO);
        return containerView;
    }


    /**
     * Caches the four TextViews of a row so findViewById runs only when the row is first created.
     */
    public static class ViewHolder {
        public TextView tvPlateNumber;
        public TextView tvOrderStatus;
        public TextView tvAmount;
        public TextView tvRechargeTime;
        private ViewHolder(View rootView) {
            tvPlateNumber = (TextView) rootView.findViewById(R.id.tv_plate_number);
            tvOrderStatus = (TextView) rootView.findViewById(R.id.tv_order_status);
            tvAmount = (TextView) rootView.findViewById(R.id.tv_amount);
            tvRechargeTime = (TextView) rootView.findViewById(R.id.tv_recharge_time);
        }

        public void bindView(Context mContext,RentalBriefOrderDTO rentalBriefOrderDTO) {
            // The plate number is not a field of the order; it is read from the order's custom
            // JSON object, and optString yields an empty string when the key is absent.
            String customObject = rentalBriefOrderDTO.getCustomObject();
            if (!Utils.isNullString(customObject)) {
                try {
                    JSONObject jsonObject = new JSONObject(customObject);
                    String plateNumber = jsonObject.optString("plateNumber");
                    tvPlateNumber.setText(plateNumber);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                tvPlateNumber.setText("");
            }

            // A null status, or a code that fromCode does not map, skips this block, so no label,
            // background or color is set here.
            if (rentalBriefOrderDTO.getStatus() != null) {
                SiteBillStatus siteBillStatus = SiteBillStatus.fromCode(rentalBriefOrderDTO.getStatus());
                if (siteBillStatus != null) {
                    // Colors group the states: red for waiting on approval or payment, blue for
                    // paid but not yet used and in use, light gray for completed, cancelled and
                    // refunded, and orange for owing a fee.
                    switch (siteBillStatus) {
                        case APPROVING:
                            tvOrderStatus.setText("待审批");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_red_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_red));
                            break;
                        case PAYINGFINAL:
                            tvOrderStatus.setText("待支付");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_red_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_red));
                            break;
                        case SUCCESS:
                            tvOrderStatus.setText("待使用");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_blue_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_099));
                            break;
                        case IN_USING:
                            tvOrderStatus.setText("使用中");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_blue_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_099));
                            break;
                        case COMPLETE:
                            tvOrderStatus.setText("已完成");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;
                        case FAIL:
                            tvOrderStatus.setText("已取消");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;
                        case REFUNDED:
                            tvOrderStatus.setText("已退款");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;
                        case OWING_FEE:
                            tvOrderStatus.setText("欠费");
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_orange_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_orange));
                            break;
                        default:
                            break;
                    }
                }
            }

            // Amount and time are only set when present; a null value clears the recycled row's
            // old text.
            if (rentalBriefOrderDTO.getTotalAmount() != null) {
                // The formatted amount fills the price_cny string resource; for example, 12.50 is
                // formatted as "12.5" and inserted there.
                tvAmount.setText(tvAmount.getContext().getString(R.string.price_cny, DECIMAL_FORMAT.format(rentalBriefOrderDTO.getTotalAmount())));
            } else {
                tvAmount.setText("");
            }

            if (rentalBriefOrderDTO.getCreateTime() != null) {
                // Uses the shared date formatter, so the time shows to the minute.
                tvRechargeTime.setText(DATE_FORMAT.format(rentalBriefOrderDTO.getCreateTime()));
            } else {
                tvRechargeTime.setText("");
            }
        }
    }
}
