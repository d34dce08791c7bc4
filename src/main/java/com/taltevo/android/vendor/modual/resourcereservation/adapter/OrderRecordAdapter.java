/*
 * Backs an order-history list with one row per RentalBillDTO and a single footer row at the end.
 * getItemCount and getItemViewType together place the footer at the last position, and
 * onCreateViewHolder inflates a layout for each type. onBindViewHolder either fills a row through
 * ViewHolder.bindData or toggles the footer's text from the isStopLoadingMore flag. bindData turns
 * each bill's status code into a label and colour; the pending-final case also depends on the pay
 * mode given at construction.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.SiteBillStatus;
import com.taltevo.rest.rentalv2.admin.PayMode;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    /**
     * Both formatters are static and shared by every adapter instance. FORMAT renders reserve
     * times to the minute, and DECIMAL_FORMAT drops trailing zeros and keeps at most two decimals,
     * so 12.0 prints as 12, 12.5 as 12.5 and 1.234 as 1.23.
     */
    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    public Context mContext;

    /**
     * The adapter holds the caller's list itself, not a copy, so rows reflect the caller's later
     * changes once the caller notifies the adapter.
     */
    public List<RentalBillDTO> rentalBills;

    /**
     * When true the footer's text is shown; while false the footer row is still present but its
     * text is gone.
     */
    public boolean isStopLoadingMore;

    /**
     * Compared with PayMode.ONLINE_PAY's code when a bill is in the PAYINGFINAL state.
     */
    public Byte mPayMode;

    public OrderRecordAdapter(Context context, List<RentalBillDTO> list, Byte payMode) {
        mContext = context;
        rentalBills = list;
        this.mPayMode = payMode;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvMore = (TextView) itemView.findViewById(R.id.tv_item_draft_more);
        }


        public void setVisibility(int visibility) {
            tvMore.setVisibility(visibility);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReserveTime;
        public TextView tvStatus;
        public TextView tvResourceName;
        public TextView tvInfo;
        public TextView tvUseDetail;
        public TextView tvReserveNum;
        public TextView tvOrderPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvReserveTime = (TextView) itemView.findViewById(R.id.tv_reserve_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvResourceName = (TextView) itemView.findViewById(R.id.tv_resource_name);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            tvUseDetail = (TextView) itemView.findViewById(R.id.tv_use_info);
            tvReserveNum = (TextView) itemView.findViewById(R.id.tv_reserve_num);
            tvOrderPrice = (TextView) itemView.findViewById(R.id.tv_order_price);
        }

        public void bindData(RentalBillDTO orderRecord) {
            if (orderRecord.getReserveTime() != null) {
                tvReserveTime.setText(FORMAT.format(orderRecord.getReserveTime()));
            }

            // Each listed status sets visibility, colour and text together, because a recycled row
            // may still carry another bill's settings; statuses with no case fall to default and
            // hide the label.
            final SiteBillStatus status = SiteBillStatus.fromCode(orderRecord.getStatus());
            switch (status) {
                case SUCCESS:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setText("待使用");
                    break;
                case IN_USING:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setText("使用中");
                    break;
                case COMPLETE:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setText(R.string.order_completed);
                    break;
                case REFUNDING:
                    tvStatus.setVisibility(View.VISIBLE);
                    // Among the fixed labels, refunding alone uses the red colour resource instead
                    // of the shared hex colour.
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_red));
                    tvStatus.setText(R.string.order_refunding);
                    break;
                case REFUNDED:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setText(R.string.order_refunded);
                    break;
                case FAIL:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setText("已取消");
                    break;
                case FAIL_PAID:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setText("已取消(已支付)");
                    break;
                case APPROVING:
                    tvStatus.setTextColor(Color.parseColor("#91ABC5"));
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(status.getDescribe());
                    break;
                case PAYINGFINAL:
                    // 在线支付的待确认需要显示时间
                    if (mPayMode.byteValue() == PayMode.ONLINE_PAY.getCode()) {
                        if (orderRecord.getUnpayCancelTime() == null) {
                            tvStatus.setVisibility(View.GONE);
                            // This break leaves the whole switch, so a bill with no cancel
                            // deadline keeps its label hidden.
                            break;
                        }
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_orange));
                        // 判断是否需要付款
                        if (orderRecord.getTotalPrice() != null && orderRecord.getTotalPrice() != 0) {
                            // A non-null, non-zero total asks for payment before the deadline,
                            // while a null total or a total of 0 only asks for confirmation before
                            // it. The deadline is the unpay-cancel time in milliseconds, formatted
                            // by DateUtils to hours and minutes.
                            tvStatus.setText(mContext.getString(R.string
                                    .order_to_be_paid_with_deadline,
                                    DateUtils.changeDate2StringHourMinutes(new Date(orderRecord.getUnpayCancelTime()))));
                        } else {
                            tvStatus.setText(mContext.getString(R.string
                                            .order_to_be_confirm_with_deadline,
                                    DateUtils.changeDate2StringHourMinutes(new Date(orderRecord.getUnpayCancelTime()))));
                        }
                    } else {
                        // Any pay mode other than online payment shows no label for this status.
                        tvStatus.setVisibility(View.GONE);
                    }
                    break;
                default:
                    tvStatus.setVisibility(View.GONE);
                    break;
            }

            tvResourceName.setText(orderRecord.getSiteName());
            tvUseDetail.setText(RentalUtils.deleteNewLineSign(orderRecord.getUseDetail()));

            tvInfo.setText("预订时间：");
            if (orderRecord.getRentalCount() != null) {
                tvReserveNum.setText(DECIMAL_FORMAT.format(orderRecord.getRentalCount()));
            }

            if (orderRecord.getTotalPrice() != null) {
                // The price string resource wraps the formatted total, so a total of 30.50 is
                // inserted as 30.5.
                tvOrderPrice.setText(mContext.getString(R.string.reserve_price, DECIMAL_FORMAT
                        .format(orderRecord.getTotalPrice())));
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows and no footer; otherwise the footer adds one, so three
        // bills give a count of four.
        if (rentalBills != null) {
            return rentalBills.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with a count of four, position 3 is TYPE_FOOTER
        // and positions 0 to 2 are items.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Item positions map straight onto list indexes, which holds because the footer sits
            // after every bill.
            RentalBillDTO orderRecord = rentalBills.get(position);
            ((ViewHolder) holder).bindData(orderRecord);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_order_record, parent, false);
                return new ViewHolder(view);
            case TYPE_FOOTER:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_draft_footer, parent, false);
                return new FooterViewHolder(view1);
            default:
                // getItemViewType yields only the two types above, so this branch is not reached
                // through this adapter's own types.
                return null;
        }
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        // This only sets the flag and does not notify the adapter, so the footer shows the new
        // state the next time it is bound.
        isStopLoadingMore = stopLoadingMore;
    }
}
