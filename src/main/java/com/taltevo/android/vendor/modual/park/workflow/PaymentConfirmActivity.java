/*
 * Shows a confirmation screen for opening a monthly parking card and starts payment for it.
 * onCreate reads a JSON parameter from the launching intent, builds the views and calls loadData,
 * which sends one of two info requests through mHandler. The handler's callbacks are routed by
 * request id into onRequestComplete, which does one of four things. It fills the screen from the
 * loaded card info, forwards to CardRechargeActivity, hands an order to the pay manager, or
 * redirects to a pay URL. Payment outcomes come back as PaymentNotifyEvent and either open the
 * result screen or show a dialog, while UiProgress covers the top layout during loading and its
 * callbacks retry or close.
 */
package com.taltevo.android.vendor.modual.park.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeActivity;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeResultActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.parking.CreateParkingRechargeGeneralOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingRechargeOrderRestResponse;
import com.taltevo.rest.parking.GetOpenCardInfoRestResponse;
import com.taltevo.rest.parking.GetOpenCardRequestInfoRestResponse;
import com.taltevo.rest.parking.OpenCardInfoDTO;
import com.taltevo.rest.user.UserInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.validation.constraints.NotNull;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements UiProgress.Callback so that the empty, error and network-blocked actions of the
 * loading overlay call back into this screen.
 */
public class PaymentConfirmActivity extends BaseFragmentActivity implements UiProgress.Callback {

    public LinearLayout mllContainer;
    public ImageView mIvBackDrop;
    public TextView mTvMoney;
    public TextView mTvPlateNum;
    public TextView mTvCardType;
    public TextView mTvMonthly;
    public TextView mTvOpenDate;
    public TextView mTvEffectiveDate;
    public SubmitMaterialButton mPayBtn;
    public TextView mTvTips;

    /**
     * Set in onCreate and cleared in onDestroy, so it refers to an instance only between those two
     * calls.
     */
    public static PaymentConfirmActivity mActivity;
    public long mParkinglotId;
    public String mPlateNum;
    public long mFlowId;
    public long mParkingCardRequestId;
    public ImageView mStatusView;
    public int mDarkColorPrimary;

    public long mOwnerId;
    public String mOwnerType;

    public UiProgress mProgress; //页面进度
    public FrameLayout mTopLayout;

    public TextView mTvCardTypeName;
    public TextView mTvMonthlyName;
    public TextView mTvOpenDateName;
    public TextView mTvEffectiveDateName;
    /**
     * A value of 1 selects the tip saying the first month is charged as a whole month; any other
     * value, including null, selects the tip saying it is charged by actual days.
     */
    public Byte mCardRequestRechargeType;
    public int mMonthCount;
    /**
     * Copied into mMonthCount when card info loads; null becomes 0 there.
     */
    public Integer mCardRequestMonthCount;
    /**
     * A value of 1 makes loadData call getOpenCardInfo; null or any other value calls
     * getOpenCardRequestInfoRequest.
     */
    public Byte mCardRequestRuleType;

    /**
     * Stays null until a load response supplies it; the pay button refuses to create an order
     * while it is null.
     */
    public OpenCardInfoDTO infoDTO;
    /**
     * Stays null until an order response is parsed, and onPaymentNotifyEvent ignores every event
     * while it is null.
     */
    public Long mOrderId;

    /**
     * Keeps at most two decimals and drops trailing zeros, for example 120.0 prints as "120",
     * 120.5 as "120.5" and 99.999 as "100".
     */
    public final DecimalFormat mDecimalFormat = new DecimalFormat("#.##");
    /**
     * Turns the epoch-millisecond open and expire dates into year-month-day text.
     */
    public final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * The context is cast to Activity, so it must be one. The parameter travels as JSON under the
     * same key that parseArguments reads back.
     */
    public static void actionActivityForResult(Context context, int requestCode, @NotNull PaymentConfirmParameter parameter) {
        Intent intent = new Intent(context, PaymentConfirmActivity.class);
        intent.putExtra("PaymentConfirmParameter", GsonHelper.toJson(parameter));
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Relabels rows whose view ids carry entry, pay, elapsed and free time names so they show card
     * type, fee, open date and valid date. It also makes the last row visible.
     */
    private void initData() {
        mTvCardTypeName.setText("月卡类型");
        mTvMonthlyName.setText("月卡费用");
        mTvOpenDateName.setText("开通日期");
        mTvEffectiveDateName.setText("有效日期");
        findViewById(R.id.tr_free_time).setVisibility(View.VISIBLE);
    }

    /**
     * On KitKat and later, a view as tall as the status bar is inserted at index 0 and painted
     * with the dark primary color. The backdrop height is the status bar plus the action bar plus
     * 198dp; for example 72px + 168px + 594px (198dp at density 3) gives 834px.
     */
    private void initStatusBackground() {
        StatusBarCompat.translucentStatusBar(this, true);
        int actionBarHeight = 0;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            actionBarHeight = DensityUtils.getStatusBarHeight(this);
            mStatusView = new ImageView(this);
            mllContainer.addView(mStatusView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight));
            mStatusView.setBackgroundColor(mDarkColorPrimary);
        }
        actionBarHeight += DensityUtils.getActionBarHeight(this);
        actionBarHeight += StaticUtils.dpToPixel(198);
        mIvBackDrop.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, actionBarHeight));
    }

    private void initView() {
        mllContainer = findViewById(R.id.ll_container);
        mIvBackDrop = findViewById(R.id.backdrop);
        mBaseToolbar = new BaseToolbar(this);
        View view = mBaseToolbar.initToolbar(mllContainer);
        mllContainer.addView(view);
        mBaseToolbar.setTitle(getTitle().toString());

        // Must run before showToolbarType, which changes the background alpha of the mStatusView
        // created here, and after mDarkColorPrimary is set in parseArguments.
        initStatusBackground();
        showToolbarType(false);

        mTvMoney = findViewById(R.id.tv_price);
        mTvPlateNum = findViewById(R.id.tv_plate_number);
        mTvCardType = findViewById(R.id.tv_entry_time);
        mTvMonthly = findViewById(R.id.tv_pay_time);
        mTvOpenDate = findViewById(R.id.tv_elapsed_time);
        mTvEffectiveDate = findViewById(R.id.tv_free_time);
        mPayBtn = findViewById(R.id.btn_confirm);
        mTvTips = findViewById(R.id.tv_tips);
        mTopLayout = findViewById(R.id.top_layout);
        mTvCardTypeName = findViewById(R.id.tv_entry_time_name);
        mTvMonthlyName = findViewById(R.id.tv_pay_time_name);
        mTvOpenDateName = findViewById(R.id.tv_elapsed_time_name);
        mTvEffectiveDateName = findViewById(R.id.tv_free_time_name);

        //初始化状态页
        mProgress = new UiProgress(this, PaymentConfirmActivity.this);
        // The overlay shows the loading state until loadSuccess, an error, an empty result or the
        // no-network state replaces it.
        mProgress.attach(mTopLayout, null);
        mProgress.loading();

        //确认支付按钮
        mPayBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                // With no cached user the click does nothing and no order is sent.
                final UserInfo userInfo = UserCacheSupport.get(PaymentConfirmActivity.this);
                if (userInfo == null) {
                    return;
                }

                // Uses the first phone of the user, or null when the list is null or empty.
                String tel = null;
                if (userInfo.getPhones() != null && userInfo.getPhones().size() > 0) {
                    tel = userInfo.getPhones().get(0);
                }
                String contactName = userInfo.getNickName();
                if (infoDTO != null) {
                    // mMonthCount is filled only when card info is handled in onRequestComplete;
                    // otherwise it stays 0.
                    mHandler.createParkingRechargeOrder(infoDTO.getParkingLotId(),
                            infoDTO.getPlateNumber(), contactName, tel, infoDTO.getCardNumber(),
                            infoDTO.getRateToken(), infoDTO.getRateName(), mMonthCount, infoDTO.getPayMoney(), infoDTO.getOrderType(), null, mOwnerId);
                } else {
                    ToastManager.showToastShort(PaymentConfirmActivity.this, "充值出错");
                }
            }
        });
        // The button starts in state 0 before any data loads. Card info sets it to 1, a running
        // order request sets it to 2, and a finished or quit order request sets it back to 1.
        mPayBtn.updateState(0);

        mBaseToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onTitleClick(String title) {

            }
        });
    }

    //加载数据
    private void loadData() {
        mProgress.loading();

        // An owner id of 0, such as when no parameter was parsed, falls back to the current
        // community id.
        if (0 == mOwnerId) {
            mOwnerId = CommunityHelper.getCommunityId();
        }
        long addressId = AddressHelper.getAddressId();

        if (mCardRequestRuleType != null && mCardRequestRuleType == (byte) 1) {
            mHandler.getOpenCardInfo(mParkinglotId, mParkingCardRequestId, mPlateNum, mOwnerId, addressId);
        } else {
            mHandler.getOpenCardRequestInfoRequest(mParkinglotId, mParkingCardRequestId, mPlateNum, mOwnerId, addressId);
        }
    }

    private void loadSuccess() {
        mProgress.loadingSuccess();
        showToolbarType(true);
    }

    /**
     * Sends each request through executeRequest of this activity and routes state changes,
     * completions and errors by request id.
     */
    public ParkHandler mHandler = new ParkHandler(PaymentConfirmActivity.this) {
        @Override
        public void call(Request request) {
            PaymentConfirmActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            // The request itself is cancelled.
            request.cancel();
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    // While order request 1004 or 2033 runs, the button is put into state 2; when
                    // it is done, it returns to state 1.
                    if (request.getId() == 1004 || request.getId() == 2033) {
                        mPayBtn.updateState(2);
                    }
                    break;
                case DONE:
                    if (request.getId() == 1004 || request.getId() == 2033) {
                        mPayBtn.updateState(1);
                    }
                    break;
                case QUIT:
                    // When load request 2015 or 9997 quits, the no-network page is shown only if
                    // there is no connection and no card info yet. Otherwise the overlay is
                    // cleared through loadSuccess.
                    if (request.getId() == 2015 ||
                            request.getId() == 9997) {
                        //无网络且尚无数据时显示网络错误
                        if (!TaltevoApp.getNetHelper().isConnected() && infoDTO == null) {
                            mProgress.networkNo();
                            return;
                        }

                        loadSuccess();
                    } else if (request.getId() == 2002) {
                        mPayBtn.updateState(1);
                    }
                    break;
            }
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            switch (request.getId()) {
                case 2015:
                case 9997:
                    //请求出错显示错误页
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, message, "重试");
                    break;
                case 2002:
                    mPayBtn.updateState(1);
                    break;
            }
            return false;
        }

        @Override
        public void progressHide() {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    //接受异步请求对应得状态返回处理
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // Each case casts the response to the type returned for that request id, so ids and
        // response classes must stay paired.
        switch (request.getId()) {
            case 2015:
                if (response == null) {
                    return;
                }
                infoDTO = ((GetOpenCardInfoRestResponse) response).getResponse();
                if (null == infoDTO) {
                    mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "管理方未设置月卡充值项，暂时无法充值", "返回");
                    return;
                }
                Calendar cal = Calendar.getInstance();

                // A pay amount of 300 prints as "￥300元"; a null amount prints as "￥0" with no unit
                // suffix.
                mTvMoney.setText(null == infoDTO.getPayMoney() ? "￥0" : "￥" + mDecimalFormat.format(infoDTO.getPayMoney()) + "元");
                mTvPlateNum.setText(null == infoDTO.getPlateNumber() ? " " : infoDTO.getPlateNumber());
                mTvCardType.setText(null == infoDTO.getCardType() ? " " : infoDTO.getCardType());
                // The price is printed as a float, so 150 prints as "150.0元/月".
                mTvMonthly.setText(infoDTO.getPrice() != null ? infoDTO.getPrice().floatValue() + "元/月" : " ");

                // Each date row is filled only when the DTO carries that date, so a missing date
                // leaves the row's previous text.
                if (infoDTO.getOpenDate() != null) {
                    cal.setTimeInMillis(infoDTO.getOpenDate());
                    Date date = cal.getTime();
                    String dateNowStr = FORMAT.format(date);
                    mTvOpenDate.setText(dateNowStr);

                }
                if (infoDTO.getExpireDate() != null) {
                    cal.setTimeInMillis(infoDTO.getExpireDate());
                    Date date = cal.getTime();
                    String dateNowStr = FORMAT.format(date);
                    mTvEffectiveDate.setText(dateNowStr);
                }
                //1 首月按整月计费，其他按实际天数计费
                mMonthCount = mCardRequestMonthCount != null ? mCardRequestMonthCount : 0;
                // The tip text differs only in how the first month is charged, chosen by the
                // recharge type from the parameter.
                if (mCardRequestRechargeType != null && mCardRequestRechargeType == (byte) 1) {
                    mTvTips.setText("注：开通月卡前，需预交" + mMonthCount + "个月的费用，首月费用按整月计算");
                } else {
                    mTvTips.setText("注：开通月卡前，需预交" + mMonthCount + "个月的费用，首月费用按实际天数计算");
                }
                // Enables the button first, then removes the overlay and switches the toolbar to
                // its transparent style.
                mPayBtn.updateState(1);
                loadSuccess();
                break;
            case 1004:
                CommonOrderDTO commonOrderDTO = ((CreateParkingRechargeOrderRestResponse) response).getResponse();
                if (commonOrderDTO == null) {
                    return;
                }
                // An empty order number stores 0L, which is still non-null, so payment events are
                // handled. Any other order number must parse as a long.
                mOrderId = Utils.isNullString(commonOrderDTO.getOrderNo()) ? 0L : Long.parseLong(commonOrderDTO.getOrderNo());
                // Copies the order and signing fields into the pay DTO and starts payment; the
                // result returns later as a PaymentNotifyEvent.
                ZlPayOrderInfoDTO orderDto = new ZlPayOrderInfoDTO();
                orderDto.orderType = commonOrderDTO.getOrderType();
                orderDto.subject = commonOrderDTO.getSubject();
                orderDto.body = commonOrderDTO.getBody();
                orderDto.totalFee = String.valueOf(commonOrderDTO.getTotalFee());
                orderDto.orderNo = commonOrderDTO.getOrderNo();
                orderDto.signature = commonOrderDTO.getSignature();
                orderDto.appKey = commonOrderDTO.getAppKey();

                orderDto.timestamp = commonOrderDTO.getTimestamp();
                orderDto.randomNum = commonOrderDTO.getRandomNum();
                ZlPayManager.getInstance().pay(this, orderDto);
                break;
            case 2033:
                CreateParkingRechargeGeneralOrderRestResponse createParkingRechargeGeneralOrderRestResponse = (CreateParkingRechargeGeneralOrderRestResponse) response;
                // A null response or an empty pay URL skips the redirect.
                if (createParkingRechargeGeneralOrderRestResponse == null || createParkingRechargeGeneralOrderRestResponse.getResponse() == null
                        || TextUtils.isEmpty(createParkingRechargeGeneralOrderRestResponse.getResponse().getPayUrl())) {
                    break;
                }
                // The pay URL is opened through UrlHandler, so for this order type the payment
                // result does not come through mOrderId.
                UrlHandler.redirect(this, createParkingRechargeGeneralOrderRestResponse.getResponse().getPayUrl());
                break;
            case 9997:
                // 9997 forwards the loaded info as JSON to CardRechargeActivity together with a
                // phone and the owner id. The phone is "" when no user is cached and null when the
                // user has no phones.
                GetOpenCardRequestInfoRestResponse getOpenCardRequestInfoRestResponse = (GetOpenCardRequestInfoRestResponse) response;
                infoDTO = getOpenCardRequestInfoRestResponse.getResponse();
                if (null == infoDTO) {
                    return;
                }
                UserInfo userInfo = UserCacheSupport.get(this);
                String tel = "";
                if (userInfo != null) {
                    tel = userInfo.getPhones() != null && userInfo.getPhones().size() > 0 ? userInfo.getPhones().get(0) : null;
                }
                CardRechargeActivity.actionActivity(this, tel, GsonHelper.toJson(infoDTO), mOwnerId);
                // Passing 0 for both animations makes the switch to the recharge screen instant.
                overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * Missing extras, an empty string or a null parse result leave every field at its default (0
     * or null). In those cases loadData substitutes the community id for the owner.
     */
    private void parseArguments() {
        Bundle extras = getIntent().getExtras();
        String key;
        String json;
        if (extras != null) {
            key = "PaymentConfirmParameter";
            json = extras.getString(key, "");

            if (!TextUtils.isEmpty(json)) {
                PaymentConfirmParameter parameter = GsonHelper.fromJson(json, PaymentConfirmParameter.class);
                if (parameter != null) {
                    mOwnerType = parameter.getOwnerType();
                    mOwnerId = parameter.getOwnerId();
                    mParkinglotId = parameter.getParkinglotId();
                    mPlateNum = parameter.getPlateNumber();
                    mParkingCardRequestId = parameter.getRequestId();
                    mFlowId = parameter.getFlowId();
                    mCardRequestMonthCount = parameter.getCardRequestMonthCount();
                    mCardRequestRechargeType = parameter.getCardRequestRechargeType();
                    mCardRequestRuleType = parameter.getCardRequestRuleType();
                }
            }
        }

        // Resolved outside the extras check so that initStatusBackground always has a color, even
        // without arguments.
        mDarkColorPrimary = getDarkColorPrimary();
    }

    /**
     * Called with false during setup, which gives an opaque status view, toolbar type 0 with a
     * divider and a hidden backdrop. It is called with true after loading, which gives a
     * transparent status view, type 1 without a divider and a visible backdrop.
     */
    private void showToolbarType(boolean backDropShown) {
        if (backDropShown) {
            //透明效果
            mStatusView.getBackground().mutate().setAlpha(0);
            mBaseToolbar.setType(1);
            mBaseToolbar.setShowDivide(false);
            mIvBackDrop.setVisibility(View.VISIBLE);
        } else {
            mBaseToolbar.setType(0);
            mBaseToolbar.setShowDivide(true);
            mStatusView.getBackground().mutate().setAlpha(255);
            mIvBackDrop.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reports RESULT_OK to the caller that used actionActivityForResult, then closes.
     */
    public void finishActivityForResult() {
        setResult(RESULT_OK);
        finish();
    }

    public int getDarkColorPrimary() {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, data holds the final color value of colorPrimaryDark from
        // the current theme.
        getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        int darkPrimary = typedValue.data;

        return darkPrimary;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirm);
        mActivity = this;

        // Order matters: parseArguments sets the color that initView uses, initView finds the
        // label views that initData writes, and loadData needs the parsed ids.
        parseArguments();
        initView();
        initData();

        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity = null;

    }

    /**
     * Runs on the main thread. Status 0 opens the result screen with mode 2 and closes this one,
     * -2 shows a cancelled dialog, -1 shows a failure dialog, and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        if (mOrderId != null) {
            if (event.getStatus() == 0) {
                //跳转页面
                CardRechargeResultActivity.actionActivity(this, 2, mParkinglotId, mOrderId);
                finish();
            } else if (event.getStatus() == -2) {
                new AlertDialog.Builder(PaymentConfirmActivity.this).setMessage("您已取消支付").setPositiveButton("我知道了", null).create().show();
            } else if (event.getStatus() == -1) {
                new AlertDialog.Builder(PaymentConfirmActivity.this).setMessage("支付失败，请重试").setPositiveButton("我知道了", null).create().show();
            }
        }
    }

    @Override
    public void todoAfterEmpty() {
        finish();
    }

    @Override
    public void todoAfterError() {
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }

}
