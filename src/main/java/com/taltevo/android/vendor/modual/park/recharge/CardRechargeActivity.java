/*
 * Shows a parking monthly card's details and its recharge rates, lets the user pick a rate, an
 * invoice type or a new plate, then creates an order and hands it to payment. The two entry points
 * choose the mode: a card JSON means renewal and fills parkingCardDTO, otherwise an open-card JSON
 * fills openCardInfoDTO, and later branches test parkingCardDTO for null to tell the modes apart.
 * Requests go through mHandler and come back by numeric id to onRequestComplete. Id 1003 loads
 * rates, 1014 invoice types, 1004 the open-card order and 2033 the renewal order. Payment results
 * arrive as PaymentNotifyEvent and only act once mOrderId has been set.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.statistics.ParkStatistics;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.recharge.adapter.RechargeGridAdapter;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.gallery.widget.MediaGridInset;
import com.taltevo.android.vendor.modual.park.workflow.PaymentConfirmActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.parking.CreateParkingRechargeGeneralOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingRechargeOrderRestResponse;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;
import com.taltevo.rest.parking.ListParkingRechargeRatesRestResponse;
import com.taltevo.rest.parking.OpenCardInfoDTO;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingInvoiceTypeDTO;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingRechargeRateDTO;
import com.taltevo.rest.parking.ParkingSupportOnlinePaidStatus;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支持在线支付：不为 NOTSUPPORT 才会走支付流程
 * 发票：发票支持 && SUPPORT 才有在线发票
 */
public class CardRechargeActivity extends BaseFragmentActivity implements UiProgress.Callback {

    /**
     * Formats mEndTime, a Long that DateFormat.format reads as epoch milliseconds, into the
     * Chinese year-month-day text of the validity line.
     */
    public final SimpleDateFormat SDF = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    public FrameLayout mFrameRoot;
    public LinearLayout mContentContainer;
    public TextView mTvOwnerName;
    public TextView mTvPlateNumber;
    public TextView mTvCardType;
    public TextView mTvValidityPeriod;
    public RecyclerView mRecyclerView;
    public TextView mTvPlateChange;
    public TextView mTvSpecialPrice;
    public View mDivider;
    public LinearLayout mInvoiceContainer;
    public TextView mTvInvoiceType;
    public SubmitMaterialButton mBtnConfirm;
    public String json;
    public Byte invoiceFlag;
    public long mOwnerId;
    public String monthlyDiscount;
    public TextView mTvTips;
    public String mPlateNumber;
    public String mCardType;
    public Long mEndTime;
    public String mPlateOwnerName = "";
    public String mFreeAmount;
    public Long mOrderId;
    public ParkingRechargeRateDTO parkingRechargeRateDTO;
    public OpenCardInfoDTO openCardInfoDTO;
    public Long mParkingLotId;
    public String mParkingLotName;
    public String mCardNumber;
    public RechargeGridAdapter mAdapter;
    public Long mInvoiceType;
    public String mPhone;
    public BottomDialog mInvoiceDialog;
    public List<ParkingInvoiceTypeDTO> mParkingInvoiceTypeDTOs = new ArrayList<>();
    public ParkingCardDTO parkingCardDTO;
    public LinearLayout mllCardContent;
    public LinearLayout mllError;
    public AlertDialog mAlertDialog;
    public SubmitMaterialButton mSmbBack;
    /**
     * Starts as SUPPORT, so the open-card mode, which never reassigns it, always counts as
     * supporting online payment. The renewal mode copies the card's value, which may be null and
     * is then also treated as supported by the click check.
     */
    public Byte isSupportOnlinePaid = ParkingSupportOnlinePaidStatus.SUPPORT.getCode();
    public ParkingLotDTO mParkingLotDTO;
    /**
     * Set by initPlateChangeData when the lot limits plate changes and the card has no changes
     * left. A plate-change tap then shows a toast and does not open the change screen.
     */
    public boolean isNotRemainTimes;
    public int mRemainingChangeTimes;


    public UiProgress mProgress;

    /**
     * Renewal entry: the card and parking lot travel as JSON strings and invoiceFlag as a
     * serializable Byte, which parseArguments reads back only in this mode.
     */
    public static void actionActivity(Context context, String json, Byte invoiceFlag, String parkingLotDto) {
        Intent intent = new Intent(context, CardRechargeActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("parkingLotJsonDto", parkingLotDto);
        intent.putExtra("invoiceFlag", invoiceFlag);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Open-card entry: no "json" extra is set, so parseArguments takes its open-card branch and
     * reads "json2", "phone" and "ownerId".
     */
    public static void actionActivity(Context context, String phone, String json2, long ownerId) {
        Intent intent = new Intent(context, CardRechargeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("ownerId", ownerId);
        intent.putExtra("json2", json2);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Bridges request callbacks to this activity. Ids 1004 and 2033 (the two order requests)
     * switch the confirm button to state 2 while running and back to 1 when done, quit or failed.
     */
    public ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Nothing is done for states other than RUNNING, DONE and QUIT, and other request ids
            // fall through both inner switches untouched.
            switch (state) {
                case RUNNING:
                    switch (request.getId()) {
                        case 1004:
                        case 2033:
                            mBtnConfirm.updateState(2);
                            break;
                    }
                    break;

                case DONE:
                case QUIT:
                    switch (request.getId()) {
                        case 1003:
                            // When the rate request (1003) ends in DONE or QUIT, the progress view
                            // is told networkNo.
                            mProgress.networkNo();
                            break;
                        case 1004:
                        case 2033:
                            mBtnConfirm.updateState(1);
                            break;
                    }
                    break;
            }
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            switch (request.getId()) {
                case 1003:
                    mProgress.networkblocked(errorCode);
                    return true;
                case 1004:
                case 2033:
                    mBtnConfirm.updateState(1);
                    break;
            }
            return false;
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            CardRechargeActivity.this.onRequestComplete(request, response);
        }

        @Override
        public void call(Request request) {
            // Outgoing requests run through the activity's own executeRequest.
            CardRechargeActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            // This passes the request to the activity's executeCancel.
            executeCancel(request);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int reqCode) {

        }
    };
    /**
     * One debounced listener serves the confirm button, the invoice row, the plate-change link and
     * the error screen's back button, telling them apart by view id.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_confirm) {

                // The tap is tracked before any checks, so it is counted even when no order is
                // created.
                ParkStatistics.track(CardRechargeActivity.this, ParkStatistics.B0007_0009);

                // parkingRechargeRateDTO is non-null only after a non-empty rate list loaded (set
                // to the first rate at 518). Null means there is nothing to buy, and the else
                // branch just closes both screens.
                if (parkingRechargeRateDTO != null) {
                    // The adapter's current selection replaces the default first rate, so the
                    // order uses whatever rate is selected at tap time.
                    parkingRechargeRateDTO = mAdapter.getSelectedItem();
                    if (isSupportOnlinePaid != null &&
                            isSupportOnlinePaid.byteValue() == ParkingSupportOnlinePaidStatus.NOTSUPPORT.getCode()) {
                        // Built once and reused. Pressing its button closes this screen and any
                        // PaymentConfirmActivity still held in its static mActivity, so no order
                        // is sent when online payment is NOTSUPPORT.
                        if (mAlertDialog == null) {
                            mAlertDialog = new AlertDialog.Builder(CardRechargeActivity.this)
                                    .setTitle(R.string.dialog_title_hint)
                                    .setMessage("抱歉，该车牌号不支持线上支付。")
                                    .setPositiveButton("好的",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    if (!isFinishing()) {
                                                        finish();
                                                        if (PaymentConfirmActivity.mActivity != null) {
                                                            PaymentConfirmActivity.mActivity.finish();
                                                        }
                                                    }
                                                }
                                            })
                                    .create();
                        }
                        mAlertDialog.show();
                        return;
                    }

                    // A present card means renewal: it goes out with the chosen invoice type and
                    // its reply (2033) carries a pay URL. Otherwise the open-card order uses the
                    // open-card DTO's order type and mOwnerId, and its reply (1004) starts in-app
                    // payment.
                    if (parkingCardDTO != null) {
                        // 创建月卡续费订单
                        mHandler.createParkingRechargeGeneralOrder(mParkingLotId, mPlateNumber, mPlateOwnerName,
                                mPhone, mCardNumber, parkingRechargeRateDTO.getRateToken(),
                                parkingRechargeRateDTO.getRateName(),
                                parkingRechargeRateDTO.getMonthCount(), parkingRechargeRateDTO.getPrice(),
                                null, mInvoiceType);
                    } else {
                        // 创建开月卡订单
                        mHandler.createParkingRechargeOrder(mParkingLotId, mPlateNumber, mPlateOwnerName, mPhone,
                                mCardNumber, parkingRechargeRateDTO.getRateToken(),
                                parkingRechargeRateDTO.getRateName(),
                                parkingRechargeRateDTO.getMonthCount(), parkingRechargeRateDTO.getPrice(),
                                openCardInfoDTO.getOrderType(), null, mOwnerId);
                    }

                } else {
                    // 缺省时直接退出
                    finish();
                    if (PaymentConfirmActivity.mActivity != null) {
                        PaymentConfirmActivity.mActivity.finish();
                    }
                }
            } else if (v.getId() == R.id.invoice_container) {
                // Only reacts once invoice types have loaded and are non-empty. The dialog's items
                // come from the list as it was on the first tap, because the dialog is built once
                // and then reused.
                if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                    if (mInvoiceDialog == null) {
                        ArrayList<BottomDialogItem> itemList = new ArrayList<>();
                        for (ParkingInvoiceTypeDTO parkingInvoiceTypeDTO : mParkingInvoiceTypeDTOs) {
                            // Dialog item ids are the invoice type ids narrowed to int.
                            // InvoiceTypeChooseListener widens them back into mInvoiceType, so id
                            // 3 becomes item 3 and then 3L.
                            itemList.add(new BottomDialogItem(parkingInvoiceTypeDTO.getId().intValue(), parkingInvoiceTypeDTO.getName()));
                        }

                        // 提供 <<不需要发票>> 选项
                        itemList.add(new BottomDialogItem(0, "不需要发票"));
                        // Appending id 0 last means choosing "不需要发票" stores 0L as mInvoiceType.
                        mInvoiceDialog = new BottomDialog(CardRechargeActivity.this, itemList, new InvoiceTypeChooseListener());
                    }
                    mInvoiceDialog.show();
                }
            } else if (v.getId() == R.id.tv_plate_change) {
                // 变更车牌

                if (isNotRemainTimes) {
                    ToastManager.show(CardRechargeActivity.this, "今日变更月卡车牌次数已达上限，请明天0点后再来变更。");
                    return;
                }

                // Request code 10001 is the one onActivityResult matches to take the new plate
                // back.
                PlateChangeActivity.actionActivityForResult(CardRechargeActivity.this, mParkingLotId, mParkingLotName, mPlateNumber,
                        mPhone, mCardType, 10001);
            } else if (v.getId() == R.id.smb_back) {
                finish();
                if (PaymentConfirmActivity.mActivity != null) {
                    PaymentConfirmActivity.mActivity.finish();
                }
            }
        }
    };

    /**
     * Order matters: views must be bound before listeners are attached and before loadData writes
     * to them. parseArguments must fill the fields that loadData reads. The progress view starts
     * in loading state in initView and leaves it when the rate list returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recharge);
        AppManager.addActivity(this);
        initView();
        initListener();
        parseArguments();
        loadData();

        ParkStatistics.track(this, ParkStatistics.B0007_0008);

    }

    private void initListener() {
        mBtnConfirm.setOnClickListener(mMildClickListener);
        mInvoiceContainer.setOnClickListener(mMildClickListener);
        mTvPlateChange.setOnClickListener(mMildClickListener);
        mSmbBack.setOnClickListener(mMildClickListener);
    }

    /**
     * Needs both the lot and the card. In open-card mode parkingCardDTO is null, so it returns at
     * once and neither the link's visibility nor isNotRemainTimes is touched. It reads the
     * remaining count from the DTO, so the decrement made in onActivityResult is seen when this
     * runs again.
     */
    private void initPlateChangeData() {
        if (mParkingLotDTO == null || parkingCardDTO == null) {
            return;
        }

        // 标志管理后台是否可以手动修改车牌
        Byte changePlateFlag = mParkingLotDTO.getChangePlateFlag();
        // 是否限制修改车牌次数，1 为限制
        Byte limitChangePlateFlag = mParkingLotDTO.getLimitChangePlateFlag() == null ? 0 :
                mParkingLotDTO.getLimitChangePlateFlag().byteValue();
        // 剩余修改次数
        int remainingChangeTimes = parkingCardDTO.getRemainingChangeTimes() == null ? 0 :
                parkingCardDTO.getRemainingChangeTimes().intValue();

        // The link is shown only when changePlateFlag is exactly 1; null or any other value hides
        // it.
        boolean isChangePlate = false;
        // 后台开启车牌手动变更后，才能手动变更车牌
        if (changePlateFlag != null && changePlateFlag.byteValue() == 1) {
            isChangePlate = true;
        } else {
            isChangePlate = false;
        }

        // 后台限制变更月卡车牌次数，判断剩余修改次数
        if (limitChangePlateFlag.byteValue() == 1) {
            if (remainingChangeTimes <= 0) {
                isNotRemainTimes = true;
            } else {
                isNotRemainTimes = false;
            }
        } else {
            // 后台变更月卡车牌次数不限制，不判断剩余可修改次数
            isNotRemainTimes = false;
        }

        mTvPlateChange.setVisibility(isChangePlate ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        // The progress view is attached over the root frame and left in loading state until the
        // rate response calls loadingSuccess.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFrameRoot, null);
        mProgress.loading();
        mTvOwnerName = (TextView) findViewById(R.id.tv_owner_name);
        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mTvCardType = (TextView) findViewById(R.id.tv_card_type);
        mTvValidityPeriod = (TextView) findViewById(R.id.tv_validity_period);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTvPlateChange = (TextView) findViewById(R.id.tv_plate_change);
        mTvSpecialPrice = (TextView) findViewById(R.id.tv_special_price);
        mDivider = findViewById(R.id.divider);
        mInvoiceContainer = (LinearLayout) findViewById(R.id.invoice_container);
        mTvInvoiceType = (TextView) findViewById(R.id.tv_invoice_type);
        mBtnConfirm = (SubmitMaterialButton) findViewById(R.id.btn_confirm);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mllCardContent = (LinearLayout) findViewById(R.id.ll_card_content);
        mllError = (LinearLayout) findViewById(R.id.ll_error);
        mSmbBack = (SubmitMaterialButton) findViewById(R.id.smb_back);
    }

    /**
     * Fills the header from the parsed fields, asks for invoice types only when invoiceFlag is
     * SUPPORT, and always ends by requesting the rate list. In open-card mode invoiceFlag is never
     * read, stays null, and the invoice row is hidden.
     */
    private void loadData() {

        loadMonthlyDiscount(monthlyDiscount);

        if (invoiceFlag != null && invoiceFlag.byteValue() == ParkingConfigFlag.SUPPORT.getCode()) {
            // 支持开发票
            mDivider.setVisibility(View.VISIBLE);
            mInvoiceContainer.setVisibility(View.VISIBLE);
            mHandler.listParkingInvoiceTypes(mParkingLotId);
        } else {
            // 不支持开发票
            mDivider.setVisibility(View.GONE);
            mInvoiceContainer.setVisibility(View.GONE);
        }

        // The name comes from the first non-blank of: card owner name, organization contact name,
        // cached user nickname. If none is found the name view is hidden.
        String ownerName;
        // mPlateOwnerName may be null here. The renewal flow copies it from the DTO, so a
        // card without an owner name falls through to the other sources.
        if (mPlateOwnerName != null && !Utils.isNullString(mPlateOwnerName.trim())) {
            ownerName = mPlateOwnerName.trim();
        } else if (!Utils.isNullString(OrganizationHelper.getContactName())) {
            ownerName = OrganizationHelper.getContactName().trim();
        } else if (UserCacheSupport.get(this) != null
                && !Utils.isNullString(UserCacheSupport.get(this).getNickName())) {
            ownerName = UserCacheSupport.get(this).getNickName().trim();
        } else {
            ownerName = "";
        }
        if (!Utils.isNullString(ownerName)) {
            int length = ownerName.trim().length();
            // A one-character name shows as a single "*". Longer names go to ParkUtil.replace with
            // index length minus two, so a three-character name passes 1.
            if (length == 1) {
                mTvOwnerName.setText("*");
            } else if (length > 1) {
                mTvOwnerName.setText(ParkUtil.replace(ownerName, ownerName.length() - 2, '*'));
            }
        } else {
            mTvOwnerName.setVisibility(View.GONE);
        }
        if (!Utils.isNullString(mPlateNumber)) {
            // The first two characters are split from the rest by a space, so "AB1234" shows as
            // "AB 1234".
            mTvPlateNumber.setText(mPlateNumber.substring(0, 2) + " " + mPlateNumber.substring(2));
        }
        if (!Utils.isNullString(mCardType)) {
            mTvCardType.setText(mCardType);
        }
        if (mEndTime != null) {
            mTvValidityPeriod.setText("有效期至" + SDF.format(mEndTime));
        }
        if (!Utils.isNullString(mFreeAmount)) {
            mTvSpecialPrice.setVisibility(View.VISIBLE);
            mTvSpecialPrice.setText(mFreeAmount);
        } else {
            mTvSpecialPrice.setVisibility(View.GONE);
        }

        // 初始化车牌变更设置
        initPlateChangeData();

        // Always requested last, whether or not invoice types were requested, so the rate grid
        // drives the end of loading.
        mHandler.listParkingRechargeRates(mParkingLotId, mCardNumber, mPlateNumber);
    }

    /**
     * A non-blank discount such as "9" is shown as a tip naming that discount; blank hides the
     * tip. The same value is also passed to the rate adapter.
     */
    private void loadMonthlyDiscount(String monthlyDiscount) {
        if (!Utils.isNullString(monthlyDiscount)) {
            mTvTips.setText("注：线上充值月卡可享" + monthlyDiscount + "折优惠");
            mTvTips.setVisibility(View.VISIBLE);
        } else {
            mTvTips.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up navigation, when the base class allows it, also closes the waiting
        // PaymentConfirmActivity before this screen.
        if (mSupportHomeMenuFinish && item.getItemId() == android.R.id.home) {
            if (PaymentConfirmActivity.mActivity != null) {
                PaymentConfirmActivity.mActivity.finish();
            }
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the PaymentConfirmActivity held in the static field first, then runs the
        // normal back handling.
        if (PaymentConfirmActivity.mActivity != null) {
            PaymentConfirmActivity.mActivity.finish();
        }
        super.onBackPressed();
    }

    /**
     * Each response is cast to the type that matches its request id; ids not listed are ignored.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 2033:
                CreateParkingRechargeGeneralOrderRestResponse res = (CreateParkingRechargeGeneralOrderRestResponse) response;
                // Renewal payment continues through the pay URL, and mOrderId is not set on this
                // path.
                UrlHandler.redirect(this, res.getResponse().getPayUrl());
                break;
            case 1014:
                ListParkingInvoiceTypesRestResponse response1 = (ListParkingInvoiceTypesRestResponse) response;
                // The field is replaced by the server list, which may be null or empty; both cases
                // hide the invoice row.
                mParkingInvoiceTypeDTOs = response1.getResponse();
                if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                    ParkingInvoiceTypeDTO parkingInvoiceTypeDTO = mParkingInvoiceTypeDTOs.get(0);
                    // The first invoice type is preselected, so an order sent without opening the
                    // dialog carries that type.
                    mInvoiceType = parkingInvoiceTypeDTO.getId();
                    mTvInvoiceType.setText(parkingInvoiceTypeDTO.getName());
                    mDivider.setVisibility(View.VISIBLE);
                } else {
                    mDivider.setVisibility(View.GONE);
                    mInvoiceContainer.setVisibility(View.GONE);
                }
                break;
            case 1003:
                ListParkingRechargeRatesRestResponse response2 = (ListParkingRechargeRatesRestResponse) response;
                List<ParkingRechargeRateDTO> list = response2.getResponse();
                if (CollectionUtils.isNotEmpty(list)) {
                    // 有价格达到 10000 时每行显示两项，否则三项
                    BigDecimal spanLimit = new BigDecimal(10000);
                    int spanCount = 3;
                    // Stops at the first rate priced at 10000 or more (compareTo not -1). Prices
                    // 300 and 12000 give 2 columns, prices 300 and 900 give 3, and null prices are
                    // skipped.
                    for (ParkingRechargeRateDTO parkingRechargeRateDTO : list) {
                        if (parkingRechargeRateDTO.getPrice() != null
                                && parkingRechargeRateDTO.getPrice().compareTo(spanLimit) != -1) {
                            spanCount = 2;
                            break;
                        }
                    }
                    mRecyclerView.addItemDecoration(new MediaGridInset(spanCount, StaticUtils.dpToPixel(8), false));
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setNestedScrollingEnabled(false);
                    mRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
                    mAdapter = new RechargeGridAdapter(list, monthlyDiscount);
                    mRecyclerView.setAdapter(mAdapter);
                    // The first rate becomes the default and marks that there is something to buy;
                    // the confirm handler then replaces it with the adapter's selection.
                    parkingRechargeRateDTO = list.get(0);
                    mBtnConfirm.setText("确定");
                } else {
                    // With no rates the card area is swapped for the error layout, whose back
                    // button closes both screens.
                    mllCardContent.setVisibility(View.GONE);
                    mllError.setVisibility(View.VISIBLE);
                }
                // Runs in both branches so the loading overlay is cleared even when the list is
                // empty.
                mProgress.loadingSuccess();
                break;
            case 1004:
                CreateParkingRechargeOrderRestResponse createParkingRechargeOrderRestResponse =
                        (CreateParkingRechargeOrderRestResponse) response;
                CommonOrderDTO orderInfo = createParkingRechargeOrderRestResponse.getResponse();
                if (orderInfo != null) {
                    // An empty order number stores 0, otherwise the number is parsed as a long.
                    // Either way mOrderId becomes non-null, which unlocks the payment-result
                    // handling.
                    mOrderId = Utils.isNullString(orderInfo.getOrderNo()) ? 0 :
                            Long.parseLong(orderInfo.getOrderNo());
                    // Copies the order's fields into the payment DTO, turning totalFee into its
                    // string form, then hands it to the pay manager.
                    ZlPayOrderInfoDTO payInfo = new ZlPayOrderInfoDTO();
                    payInfo.orderType = orderInfo.getOrderType();
                    payInfo.subject = orderInfo.getSubject();
                    payInfo.body = orderInfo.getBody();
                    payInfo.totalFee = String.valueOf(orderInfo.getTotalFee());
                    payInfo.orderNo = orderInfo.getOrderNo();
                    payInfo.signature = orderInfo.getSignature();
                    payInfo.appKey = orderInfo.getAppKey();
                    payInfo.timestamp = orderInfo.getTimestamp();
                    payInfo.randomNum = orderInfo.getRandomNum();

                    ZlPayManager.getInstance().pay(this, payInfo);
                }
                break;
        }
    }

    /**
     * Runs on the main thread. The tracking call depends only on errorCode 0, and the status
     * branches depend on an open-card order having set mOrderId first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        if (event.getErrorCode() == 0) {
            ParkStatistics.track(CardRechargeActivity.this, ParkStatistics.B0007_0010);
        }
        if (mOrderId == null) return;
        // Status 0 opens the result screen for this lot and order, closes this screen, and has
        // PaymentConfirmActivity finish with a result. Statuses -2 and -1 only show a dialog and
        // leave the user here to try again; other values do nothing.
        if (event.getStatus() == 0) {
            CardRechargeResultActivity.actionActivity(this, 1, mParkingLotId, mOrderId);
            finish();
            if (PaymentConfirmActivity.mActivity != null) {
                PaymentConfirmActivity.mActivity.finishActivityForResult();
            }
        } else if (event.getStatus() == -2) {
            new AlertDialog.Builder(this)
                    .setMessage("您已取消支付")
                    .setPositiveButton("我知道了", null)
                    .create().show();
        } else if (event.getStatus() == -1) {
            new AlertDialog.Builder(this)
                    .setMessage("支付失败，请重试")
                    .setPositiveButton("我知道了", null)
                    .create().show();
        }
    }

    /**
     * The "json" extra decides the mode. With it, card fields, the invoice flag and the
     * online-payment status come from the card DTO. Without it, they come from the "json2"
     * open-card DTO plus the phone and owner id extras, and the title is changed.
     */
    private void parseArguments() {
        Intent intent = getIntent();
        json = intent.getStringExtra("json");
        String parkingLotDto = intent.getStringExtra("parkingLotJsonDto");
        if (!Utils.isNullString(parkingLotDto)) {
            mParkingLotDTO = GsonHelper.fromJson(parkingLotDto, ParkingLotDTO.class);
        }
        if (!Utils.isNullString(json)) {
            parkingCardDTO = GsonHelper.fromJson(json, ParkingCardDTO.class);
            invoiceFlag = (Byte) intent.getSerializableExtra("invoiceFlag");
            monthlyDiscount = parkingCardDTO.getMonthlyDiscount();
            mPlateNumber = parkingCardDTO.getPlateNumber();
            mCardType = parkingCardDTO.getCardType();
            mEndTime = parkingCardDTO.getEndTime();
            mPlateOwnerName = parkingCardDTO.getPlateOwnerName();
            mFreeAmount = parkingCardDTO.getFreeAmount();
            mParkingLotId = parkingCardDTO.getParkingLotId();
            mParkingLotName = parkingCardDTO.getParkingLotName();
            mCardNumber = parkingCardDTO.getCardNumber();
            mPhone = parkingCardDTO.getPlateOwnerPhone();
            isSupportOnlinePaid = parkingCardDTO.getIsSupportOnlinePaid();
            // A missing remaining-change count is stored as 0.
            mRemainingChangeTimes = parkingCardDTO.getRemainingChangeTimes() == null ? 0 :
                    parkingCardDTO.getRemainingChangeTimes().intValue();
        } else {
            String json2 = intent.getStringExtra("json2");
            openCardInfoDTO = GsonHelper.fromJson(json2, OpenCardInfoDTO.class);
            mPlateNumber = openCardInfoDTO.getPlateNumber();
            mCardType = openCardInfoDTO.getCardType();
            mPlateOwnerName = openCardInfoDTO.getPlateOwnerName();
            mParkingLotId = openCardInfoDTO.getParkingLotId();
            mParkingLotName = openCardInfoDTO.getParkingLotName();
            mCardNumber = openCardInfoDTO.getCardNumber();
            monthlyDiscount = openCardInfoDTO.getMonthlyDiscount();
            mPhone = intent.getStringExtra("phone");
            mOwnerId = intent.getLongExtra("ownerId", 0L);
            setTitle("开通月卡");
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.listParkingRechargeRates(mParkingLotId, mCardNumber, mPlateNumber);
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created only by the invoice row's click handler with the private constructor. It applies the
     * chosen item to mInvoiceType and the label.
     */
    public class InvoiceTypeChooseListener implements BottomDialog.OnBottomDialogClickListener {
        private InvoiceTypeChooseListener() {
        }

        @Override
        public void onClick(BottomDialogItem item) {
            // 关闭项不做处理
            if (item.getId() == 65536) {
                return;
            } else {
                mInvoiceType = (long) item.getId();
                mTvInvoiceType.setText(item.getTitle());
                mInvoiceDialog.dismiss();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the plate-change result. A non-empty plate updates the field, the card DTO and
        // the header, lowers the card's remaining change count, and refreshes the link state.
        // Anything else goes to the base class.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001 && data != null) {
                /*
                 * 变更为传递过来的车牌，并更新UI
                 */
                String plateNumber = data.getStringExtra("plateNumber");
                if (!TextUtils.isEmpty(plateNumber)) {
                    mPlateNumber = plateNumber;
                    parkingCardDTO.setPlateNumber(mPlateNumber);
                    Integer remainingChangeTimes = parkingCardDTO.getRemainingChangeTimes();
                    if (remainingChangeTimes != null) {
                        // The count is lowered and kept at or above zero: 2 becomes 1, and 0 would
                        // become -1 and is stored as 0.
                        remainingChangeTimes--;
                        parkingCardDTO.setRemainingChangeTimes(remainingChangeTimes >= 0 ? remainingChangeTimes : 0);
                    }

                    if (!Utils.isNullString(mPlateNumber)) {
                        mTvPlateNumber.setText(mPlateNumber.substring(0, 2) + " " + mPlateNumber.substring(2));
                    }

                    // 刷新变更车牌状态
                    initPlateChangeData();
                    return;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
