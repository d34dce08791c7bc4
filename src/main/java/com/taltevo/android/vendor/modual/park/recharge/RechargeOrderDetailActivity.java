/*
 * Shows the details of one parking recharge order, read from the JSON passed in the "json" intent
 * extra. onCreate binds the views, fills them from the parsed ParkingRechargeOrderDTO, then
 * attaches the customer-service click. The recharge type chooses the amount title, whether the
 * month and duration rows appear, and how the period is formatted. The order status chooses the
 * notice text and whether the contact row shows. Most other rows are hidden when their value is
 * null or empty.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general.order.GorderPayType;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.rest.parking.ParkingRechargeType;
import com.taltevo.rest.payment.PaidTypeStatus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RechargeOrderDetailActivity extends BaseFragmentActivity {

    /**
     * FORMAT is used for the paid time, DATE_FORMAT for monthly periods, and TIME_FORMAT for
     * temporary parking periods, which drop the year.
     */
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    /**
     * Keeps at most two decimals and drops trailing zeros: 30.00 shows as "30", 12.5 as "12.5",
     * and 9.999 rounds to "10".
     */
    public final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    public TextView mTvPayNotification, mTvOrderStatus, mTvPlateNum,
                     mTvPayType, mTvPayAmountTitle,mTvParkingStartEndTime,
                     mTvPayAmount, mTvPayMonth, mTvParkingLot, mTvOrderNo,
                     mTvTransactionNo, mTvPayTime, mTvPayMode, mTvPayMethod,
                     mTvPeriodContainer,mTvParkingDuration;

    public LinearLayout mPayMonthContainer,mCustomServiceContainer,mParkingDurationContainer;

    /**
     * Set by loadData; the customer-service click reads its contact, so loadData must run before
     * any click.
     */
    public ParkingRechargeOrderDTO dto;

    /**
     * The caller must pass a ParkingRechargeOrderDTO serialized with GsonHelper; loadData parses
     * it and uses the result without a null check.
     */
    public static void actionActivity(Context context,String json){
        Intent intent = new Intent(context, RechargeOrderDetailActivity.class);
        intent.putExtra("json",json);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before loadData writes to them, and the listener is
        // added once dto exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_order_detail);
        initView();
        loadData();
        initListener();
    }


    private void initListener() {
        mCustomServiceContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Dials the order's contact. The row is shown only for REFUNDED or FAILED orders
                // with a non-empty contact; for other statuses it keeps its layout visibility.
                DeviceUtils.call(RechargeOrderDetailActivity.this, dto.getContact());
            }
        });
    }

    private void initView(){
        mTvPayNotification = (TextView) findViewById(R.id.tv_pay_notification);
        mTvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
        mTvPlateNum = (TextView) findViewById(R.id.tv_plate_num);
        mTvPayType = (TextView) findViewById(R.id.tv_pay_type);
        mTvPayAmountTitle = (TextView) findViewById(R.id.tv_pay_amount_title);
        mTvPayAmount = (TextView) findViewById(R.id.tv_pay_amount);
        mPayMonthContainer = (LinearLayout) findViewById(R.id.pay_month_container);
        mTvPayMonth = (TextView) findViewById(R.id.tv_pay_month);
        mTvPeriodContainer = (TextView) findViewById(R.id.tv_period_container);
        mTvParkingStartEndTime = (TextView) findViewById(R.id.tv_parking_start_end_time);
        mParkingDurationContainer = (LinearLayout) findViewById(R.id.parking_duration_container);
        mTvParkingDuration = (TextView) findViewById(R.id.tv_parking_duration);
        mTvParkingLot = (TextView) findViewById(R.id.tv_parking_lot);
        mTvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        mTvTransactionNo = (TextView) findViewById(R.id.tv_transaction_no);
        mTvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        mTvPayMode = (TextView) findViewById(R.id.tv_pay_mode);
        mTvPayMethod = (TextView) findViewById(R.id.tv_pay_method);
        mCustomServiceContainer = (LinearLayout)findViewById(R.id.custom_service_container);
    }

    private void loadData(){

        String json = getIntent().getStringExtra("json");
        // A missing or unparsable extra leaves dto null, and the next line would then throw.
        dto = GsonHelper.fromJson(json,ParkingRechargeOrderDTO.class);

        if (dto.getRechargeType() != null){
            ParkingRechargeType type = ParkingRechargeType.fromCode(dto.getRechargeType());
            // An unknown type code matches neither case, so the type-specific titles and rows keep
            // their layout defaults.
            if (type != null) switch (type){
                case MONTHLY:
                    //充值金额
                    mTvPayAmountTitle.setText("充值金额");
                    //充值月数
                    if (dto.getMonthCount() != null) {
                        // Only the integer part of the month count is shown.
                        mTvPayMonth.setText(String.valueOf(dto.getMonthCount().intValue()));
                        mPayMonthContainer.setVisibility(View.VISIBLE);
                    }else {
                        mPayMonthContainer.setVisibility(View.GONE);
                    }
                    //充值有效期
                    mTvPeriodContainer.setText("充值有效期");
                    if (dto.getStartPeriod() != null && dto.getEndPeriod() != null){
                        // Both ends use yyyy-MM-dd joined by 至. If either end is null the whole
                        // period row is hidden.
                        mTvParkingStartEndTime.setText(DATE_FORMAT.format(dto.getStartPeriod())+"至"+DATE_FORMAT.format(dto.getEndPeriod()));
                    }else {
                        findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                    }
                    // Monthly orders have no parking duration, so that row is always hidden here.
                    mParkingDurationContainer.setVisibility(View.GONE);
                    break;
                case TEMPORARY:
                    //缴费金额
                    mTvPayAmountTitle.setText("缴费金额");
                    mPayMonthContainer.setVisibility(View.GONE);
                    //停车时段
                    mTvPeriodContainer.setText("停车时段");
                    if (dto.getStartPeriod() != null && dto.getEndPeriod() != null){
                        // Temporary orders show month-day and hour-minute for each end. The text
                        // view is made visible again here in case the layout hides it.
                        mTvParkingStartEndTime.setText(TIME_FORMAT.format(dto.getStartPeriod())+"至"+TIME_FORMAT.format(dto.getEndPeriod()));
                        mTvParkingStartEndTime.setVisibility(View.VISIBLE);
                    }else {
                        findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                    }
                    //停车时长
                    if (dto.getParkingTime() != null){
                        // The minute count gets a minutes suffix, so 95 shows as "95分钟".
                        mTvParkingDuration.setText(dto.getParkingTime()+"分钟");
                        mParkingDurationContainer.setVisibility(View.VISIBLE);
                    }else {
                        mParkingDurationContainer.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        if (dto.getStatus() != null){
            ParkingRechargeOrderStatus orderStatus = ParkingRechargeOrderStatus.fromCode(dto.getStatus());
            if (orderStatus != null){
                // The status description is shown for any known status. Only the four cases below
                // change the notice and contact rows.
                mTvOrderStatus.setText(orderStatus.getDescription());
                switch (orderStatus){
                    case REFUNDED:
                        //已退款
                        mTvPayNotification.setText("订单已退款，请注意接收到账通知");
                        mTvPayNotification.setVisibility(View.VISIBLE);
                        if (!Utils.isNullString(dto.getContact())){
                            mCustomServiceContainer.setVisibility(View.VISIBLE);
                        }else{
                            mCustomServiceContainer.setVisibility(View.GONE);
                        }
                        break;
                    case FAILED:
                        //失败
                        mTvPayNotification.setText("抱歉，订单出现异常，请联系客服");
                        mTvPayNotification.setVisibility(View.VISIBLE);
                        if (!Utils.isNullString(dto.getContact())){
                            mCustomServiceContainer.setVisibility(View.VISIBLE);
                        }else{
                            mCustomServiceContainer.setVisibility(View.GONE);
                        }
                        break;
                    // For successful orders both the notice and the contact row are hidden.
                    case PAID:
                    case RECHARGED:
                        //支付、充值成功
                        mTvPayNotification.setVisibility(View.GONE);
                        mCustomServiceContainer.setVisibility(View.GONE);
                        break;
                }
            }
        }

        if (!Utils.isNullString(dto.getPlateNumber())){
            mTvPlateNum.setText(dto.getPlateNumber());
        }else {
            findViewById(R.id.plate_num_container).setVisibility(View.GONE);
        }

        // The type is looked up a second time only for its label. A null code or an unknown code
        // hides the pay-type row.
        if (dto.getRechargeType() != null){
            ParkingRechargeType type = ParkingRechargeType.fromCode(dto.getRechargeType());
            if (type!= null) {
                mTvPayType.setText(type.getDescribe());
            }else {
                findViewById(R.id.pay_type_container).setVisibility(View.GONE);
            }
        }else {
            findViewById(R.id.pay_type_container).setVisibility(View.GONE);
        }

        if (dto.getPrice() != null){
            // The price is formatted with DECIMAL_FORMAT and the yuan suffix, so 25.50 shows as
            // "25.5元".
            mTvPayAmount.setText(DECIMAL_FORMAT.format(dto.getPrice())+"元");
        }else {
            findViewById(R.id.pay_amount_container).setVisibility(View.GONE);
        }


        if (!Utils.isNullString(dto.getParkingLotName())){
            mTvParkingLot.setText(dto.getParkingLotName());
        }else {
            findViewById(R.id.parking_lot_container).setVisibility(View.GONE);
        }

        // The order number and the transaction number below are shown through toString, and each
        // row is hidden when its value is null.
        if (dto.getOrderNo() != null){
            mTvOrderNo.setText(dto.getOrderNo().toString());
        }else {
            findViewById(R.id.order_no_container).setVisibility(View.GONE);
        }

        if (dto.getBizOrderNo() != null){
            mTvTransactionNo.setText(dto.getBizOrderNo().toString());
        }else {
            findViewById(R.id.transaction_no_container).setVisibility(View.GONE);
        }

        if (dto.getPaidTime() != null){
            mTvPayTime.setText(FORMAT.format(dto.getPaidTime()));
        }else {
            findViewById(R.id.pay_time_container).setVisibility(View.GONE);
        }


        // A null pay mode defaults to personal pay. A known code other than the two cases, or an
        // unknown code, leaves the text from the layout.
        if (dto.getPayMode() != null){
            GorderPayType type = GorderPayType.fromCode(dto.getPayMode());
            if (type != null){
                switch (type){
                    case ENTERPRISE_PAY:
                        mTvPayMode.setText("企业支付");
                        break;
                    case PERSON_PAY:
                        mTvPayMode.setText("个人支付");
                        break;
                }
            }
        }else {
            mTvPayMode.setText("个人支付");
        }

        // A null paid type hides the row. An unrecognised type keeps the row visible with the
        // layout's text.
        if (dto.getPaidType() != null){
            PaidTypeStatus type = PaidTypeStatus.fromCode(dto.getPaidType());
            if (type != null) {
                switch (type) {
                    case ALIPAY:
                        mTvPayMethod.setText("支付宝");
                        break;
                    case WECHATPAY:
                        mTvPayMethod.setText("微信");
                        break;
                }
            }
        }else {
            findViewById(R.id.pay_method_container).setVisibility(View.GONE);
        }

    }
}
