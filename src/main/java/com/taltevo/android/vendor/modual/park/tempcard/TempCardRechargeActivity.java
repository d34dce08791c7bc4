/*
 * Shows the temporary parking fee found by TempCardFragment and lets the user pay it.
 * actionActivity packs the fee as JSON together with the lot, plate and discount extras. onCreate
 * builds the views, wires the listeners and fills them in loadData, which picks a free, a
 * discounted or a plain layout. The confirm click asks the ParkHandler to create an order, or
 * shows a closing dialog when nothing is owed. A completed order leads to ZlPayManager payment or
 * a redirect to a pay URL, and a PaymentNotifyEvent on the main thread then opens the result
 * screen or reports a cancelled or failed payment.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.oa.base.statistics.ParkStatistics;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.parking.CreateParkingTempGeneralOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingTempOrderRestResponse;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingTempFeeDTO;
import com.google.android.material.appbar.AppBarLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TempCardRechargeActivity extends BaseFragmentActivity {
    /**
     * At most two decimals with trailing zeros dropped and half-even rounding: 12.50 shows as
     * 12.5, 8.00 as 8 and 3.456 as 3.46.
     */
    public static final DecimalFormat mDecimalFormat = new DecimalFormat("#.##");
    /**
     * Formats the entry and pay times, which loadData turns into Date objects from epoch
     * milliseconds, as year-month-day hour:minute.
     */
    public final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public LinearLayout mContentContainer;
    public TextView mTvPrice;//总价
    public TextView mTvOriginalPrice;//原价
    public TextView mTvPlateNumber;//车牌号
    public TextView mTvEntryTime;//入场时间
    public TextView mTvPayTime;//缴费时间
    public TextView mTvElapsedTime;//停留时间
    public SubmitMaterialButton mBtnConfirm;//确定按钮
    public TextView mTvTips;
    /**
     * Deserialized from the JSON extra in loadData; the confirm click and every display branch
     * read it.
     */
    public ParkingTempFeeDTO parkingTempFeeDTO;
    public Long parkingLotId;
    public String plateNumber;
    /**
     * Stays null until an order from request 1007 completes, and onPaymentNotifyEvent ignores
     * payment statuses while it is null.
     */
    public Long mOrderId;
    public String tempFeeDiscount;
    /**
     * Compared with the code of ParkingConfigFlag.SUPPORT to decide whether the discounted layout
     * is used.
     */
    public Byte tempFeeDiscountFlag;

    /**
     * The parameter named parkingLotName is stored under that key and read back into plateNumber;
     * the fragment passes the plate number here.
     */
    public static void actionActivity(Context context, String parkingTempFeeDTO, Long parkingLotId, String parkingLotName, String tempFeeDiscount, Byte tempFeeDiscountFlag) {
        Intent intent = new Intent(context, TempCardRechargeActivity.class);
        intent.putExtra("parkingTempFeeDTO", parkingTempFeeDTO);
        // A boxed Long or Byte selects the Serializable putExtra overload, so loadData reads them
        // back with getSerializableExtra, and a null value comes back as null.
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("parkingLotName", parkingLotName);
        intent.putExtra("tempFeeDiscount", tempFeeDiscount);
        intent.putExtra("tempFeeDiscountFlag", tempFeeDiscountFlag);
        // With SINGLE_TOP, an instance already at the top of the task is reused instead of a
        // second one being stacked on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_confirm) {
                ParkStatistics.track(TempCardRechargeActivity.this, ParkStatistics.B0007_0004);
                if (parkingTempFeeDTO != null) {

                    // compareTo ignores scale, so a price of 0.00 counts as zero; a null or zero
                    // price skips ordering and shows the dialog instead.
                    if(parkingTempFeeDTO.getPrice() != null && parkingTempFeeDTO.getPrice().compareTo(BigDecimal.ZERO) != 0) {
                        // The order request's outcome comes back through onRequestComplete and
                        // onStateChanged, not here.
                        mHandler.createParkingTempGeneralOrder(parkingLotId, parkingTempFeeDTO.getPlateNumber(), parkingTempFeeDTO.getOrderToken(), parkingTempFeeDTO.getPrice());
                        return;
                    }
                    showDialog();
                }
            }
        }
    };

    private void initListener() {

        mBtnConfirm.setOnClickListener(mMildClickListener);
        // mBaseToolbar is assigned in initView, which has to run first.
        mBaseToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                TempCardRechargeActivity.this.finish();
            }

            @Override
            public void onTitleClick(String title) {

            }
        });
    }

    private void initView() {
        LinearLayout toolbarLayout = (LinearLayout) this.findViewById(R.id.llt_toolbar);
        this.mBaseToolbar = new BaseToolbar(this);
        this.mBaseToolbar.getView(toolbarLayout);
        this.mBaseToolbar.setType(1);
        this.mBaseToolbar.setShowDivide(false);
        this.mBaseToolbar.setTitle(getTitle().toString());

        mContentContainer = (LinearLayout) this.findViewById(R.id.content_container);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // The app bar height is the action bar plus the status bar plus 200dp.
        int height = DensityUtils.getActionBarHeight(this) + DensityUtils.getStatusBarHeight(this) + StaticUtils.dpToPixel(200);
        appBarLayout.getLayoutParams().height = height;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams();
        // The status bar term cancels out, so the card's top margin is the action bar height plus
        // 145dp, for example 56dp + 145dp = 201dp, with 16dp side margins.
        layoutParams.setMargins(StaticUtils.dpToPixel(16), height - StaticUtils.dpToPixel(15 + 40) - DensityUtils.getStatusBarHeight(this), StaticUtils.dpToPixel(16), 0);
        mContentContainer.setLayoutParams(layoutParams);


        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvOriginalPrice = (TextView) findViewById(R.id.tv_original_price);
        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mTvEntryTime = (TextView) findViewById(R.id.tv_entry_time);
        mTvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        mTvElapsedTime = (TextView) findViewById(R.id.tv_elapsed_time);
        mBtnConfirm = (SubmitMaterialButton) findViewById(R.id.btn_confirm);
        mTvTips = (TextView) findViewById(R.id.tv_tips);

    }

    private void loadData() {
        Intent intent = getIntent();
        String paramsString = intent.getStringExtra("parkingTempFeeDTO");
        // The JSON extra is required: the lines after the other extras are read use
        // parkingTempFeeDTO without a null check.
        parkingTempFeeDTO = GsonHelper.fromJson(paramsString, ParkingTempFeeDTO.class);

        parkingLotId = (Long) intent.getSerializableExtra("parkingLotId");
        plateNumber = intent.getStringExtra("parkingLotName");
        tempFeeDiscountFlag = (Byte) intent.getSerializableExtra("tempFeeDiscountFlag");
        tempFeeDiscount = intent.getStringExtra("tempFeeDiscount");
        if (!Utils.isNullString(parkingTempFeeDTO.getPlateNumber())) {
            mTvPlateNumber.setText(parkingTempFeeDTO.getPlateNumber());
        }

        if (parkingTempFeeDTO.getEntryTime() != null) {
            mTvEntryTime.setText(DATE_FORMAT.format(new Date(parkingTempFeeDTO.getEntryTime())));
        }
        if (parkingTempFeeDTO.getPayTime() != null) {
            mTvPayTime.setText(DATE_FORMAT.format(new Date(parkingTempFeeDTO.getPayTime())));
        }
        // Elapsed time is shown only when the numeric parking time exists, using the preformatted
        // string or an empty one.
        if (parkingTempFeeDTO.getParkingTime() != null) {
            String timeStr = parkingTempFeeDTO.getParkingTimeStr() == null ? "" : parkingTempFeeDTO.getParkingTimeStr();
            mTvElapsedTime.setText(timeStr);
        }

        // The zero-price branch takes priority over the discount branch. It hides the original
        // price and tips, shows the free-time row, sets the button to state 0 and relabels it.
        if (parkingTempFeeDTO.getPrice() != null && parkingTempFeeDTO.getPrice().compareTo(new BigDecimal(0)) == 0) {
            mTvPrice.setText("¥0");
            mTvOriginalPrice.setVisibility(View.GONE);
            mBtnConfirm.updateState(0);
            mBtnConfirm.setText("无需缴费，请尽快离场");
            findViewById(R.id.tr_free_time).setVisibility(View.VISIBLE);
            if (parkingTempFeeDTO.getRemainingTime() != null) {
                // ParkUtil turns the remaining minutes into text, and a null value shows a fixed
                // placeholder.
                String hint = ParkUtil.getTimeStrByMinutes(parkingTempFeeDTO.getRemainingTime());
                ((TextView)findViewById(R.id.tv_free_time)).setText(hint);
            } else {
                ((TextView)findViewById(R.id.tv_free_time)).setText("无");
            }
            mTvTips.setVisibility(View.GONE);
        } else if (tempFeeDiscountFlag != null && ParkingConfigFlag.SUPPORT.getCode() == tempFeeDiscountFlag) {
            if (parkingTempFeeDTO.getPrice() != null) {
                mTvPrice.setText("¥" + mDecimalFormat.format(parkingTempFeeDTO.getPrice()));
            }
            if (parkingTempFeeDTO.getOriginalPrice() != null) {
                String text = "原价：" + "¥" + mDecimalFormat.format(parkingTempFeeDTO.getOriginalPrice()) ;
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                // The span starts after the label prefix, so only the currency sign and amount are
                // struck; for an original price of 20 that is the ¥20 part.
                builder.setSpan(strikethroughSpan, "原价：".length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mTvOriginalPrice.setText(builder);
            }
            // The tip needs both a discount text and a delay time; otherwise the tip view keeps
            // whatever text it already had.
            if (!Utils.isNullString(tempFeeDiscount) && parkingTempFeeDTO.getDelayTime() != null) {
                String subHint = "注：线上缴费可享" + tempFeeDiscount + "折优惠，请在缴费成功后" + parkingTempFeeDTO.getDelayTime() + "分钟内离场，否则将继续计费";
                mTvTips.setText(subHint);
            }
        } else {
            if (parkingTempFeeDTO.getPrice() != null) {
                mTvPrice.setText("¥" + mDecimalFormat.format(parkingTempFeeDTO.getPrice()));
            }
            mTvOriginalPrice.setVisibility(View.GONE);
            if (parkingTempFeeDTO.getDelayTime() != null) {
                // The string resource is formatted with the delay and rendered as HTML so its
                // markup takes effect.
                String subHint = getString(R.string.temp_card_recharge_hint, parkingTempFeeDTO.getDelayTime());
                mTvTips.setText(Html.fromHtml(subHint));
            }
        }

        // The container is made visible only after every field has been filled.
        mContentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Built when the activity is constructed, and shared by the confirm click and the order
     * requests.
     */
    public ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void call(Request request) {
            TempCardRechargeActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            // This calls the activity's executeCancel, not the handler's own cancel.
            executeCancel(request);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            TempCardRechargeActivity.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // Resets the button for ids 1007 and 2032 and returns false for every id.
            switch (request.getId()) {
                case 1007:
                case 2032:
                    mBtnConfirm.updateState(1);
                    break;
            }
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Ids 1007 and 2032 put the button in state 2 while RUNNING and back to 1 on QUIT or
            // DONE; other ids are left alone.
            switch (state) {
                case QUIT:
                    switch (request.getId()) {
                        case 1007:
                        case 2032:
                            mBtnConfirm.updateState(1);
                            break;
                        default:
                            break;
                    }
                    break;
                case DONE:
                    switch (request.getId()) {
                        case 1007:
                        case 2032:
                            mBtnConfirm.updateState(1);
                            break;
                        default:
                            break;
                    }
                    break;

                case RUNNING:
                    switch (request.getId()) {
                        case 1007:
                        case 2032:
                            mBtnConfirm.updateState(2);
                            break;
                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int id) {

        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        // Results are dispatched by request id: 1007 hands the order to the payment manager, 2032
        // opens a pay URL, and any other id is ignored.
        switch (request.getId()) {
            case 1007:
                CreateParkingTempOrderRestResponse createOrderResponse = (CreateParkingTempOrderRestResponse) response;
                CommonOrderDTO commonOrderDTO = createOrderResponse.getResponse();
                if(commonOrderDTO != null){
                    // An empty order number gives 0L; any other value must parse as a long, or
                    // Long.parseLong throws NumberFormatException. Setting mOrderId before paying
                    // lets the later payment event through.
                    mOrderId = Utils.isNullString(commonOrderDTO.getOrderNo()) ? 0L: Long.parseLong(commonOrderDTO.getOrderNo()) ;
                    // Each order field is copied across, with totalFee passed as its string form.
                    ZlPayOrderInfoDTO zlPayOrderInfoDTO = new ZlPayOrderInfoDTO();
                    zlPayOrderInfoDTO.orderType = commonOrderDTO.getOrderType();
                    zlPayOrderInfoDTO.subject = commonOrderDTO.getSubject();
                    zlPayOrderInfoDTO.body = commonOrderDTO.getBody();
                    zlPayOrderInfoDTO.totalFee = String.valueOf(commonOrderDTO.getTotalFee());
                    zlPayOrderInfoDTO.orderNo = commonOrderDTO.getOrderNo();
                    zlPayOrderInfoDTO.signature = commonOrderDTO.getSignature();
                    zlPayOrderInfoDTO.appKey = commonOrderDTO.getAppKey();
                    zlPayOrderInfoDTO.timestamp = commonOrderDTO.getTimestamp();
                    zlPayOrderInfoDTO.randomNum = commonOrderDTO.getRandomNum();

                    ZlPayManager.getInstance().pay(this,zlPayOrderInfoDTO);
                }
                break;
            // There is no break here, so this case falls into default, which does nothing. A null
            // response body skips the redirect.
            case 2032:
                CreateParkingTempGeneralOrderRestResponse restResponse = (CreateParkingTempGeneralOrderRestResponse) response;
                if (restResponse.getResponse() != null) {
                    // The pay page opens through UrlHandler, and this path does not set mOrderId.
                    UrlHandler.redirect(this, restResponse.getResponse().getPayUrl());
                }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first, then the views, then the listeners that use them, then loadData,
        // which writes into them; any other order would reach views that are still null.
        setContentView(R.layout.activity_temp_card_recharge);
        AppManager.addActivity(this);
        initView();
        initListener();
        loadData();
        ParkStatistics.track(this, ParkStatistics.B0007_0003);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public AlertDialog alertDialog;
    private void showDialog() {
        // The dialog is built once and reused on later clicks.
        if (null == alertDialog) {
            alertDialog = new AlertDialog.Builder(TempCardRechargeActivity.this)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage("缴费成功，请尽快离场，否则将额外产生费用。")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Dismissing also closes the screen unless it is already finishing.
                            if(!TempCardRechargeActivity.this.isFinishing())
                                finish();
                        }
                    }).create();
        }
        alertDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        // The statistic is tracked for error code 0 even when no order id exists.
        if (event.getErrorCode() == 0) {//支付请求没有错误
            ParkStatistics.track(TempCardRechargeActivity.this, ParkStatistics.B0007_0005);
        }
        // Without an order from request 1007, the status is ignored.
        if (null == mOrderId) {
            return;
        }
        // Status 0 opens the result screen with the lot and order ids and closes this one, -2 and
        // -1 show dialogs, and any other status does nothing.
        if (event.getStatus() == 0) {//支付成功
            TempCardRechargeResultActivity.actionActivity(this, parkingLotId, mOrderId);
            finish();
        } else if (event.getStatus() == -2) {//支付取消
            new AlertDialog.Builder(this).setMessage("您已取消支付")
                    .setPositiveButton("我知道了", null).create().show();
        } else if (event.getStatus() == -1) {//支付失败
            new AlertDialog.Builder(this).setMessage("支付失败，请重试")
                    .setPositiveButton("我知道了", null).create().show();
        }
    }

}
