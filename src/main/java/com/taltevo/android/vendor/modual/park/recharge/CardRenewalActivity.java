/*
 * Runs the parking-card renewal page. It parses the card passed in as JSON, shows the masked owner
 * name, plate, card type and current expiry, and then loads either a grid of recharge rates or a
 * single custom-renewal quote, depending on the card's expired-recharge rule type. Every network
 * reply comes back through the ParkHandler subclass into onRequestComplete, keyed by request id.
 * Those replies fill shared fields (selected rate, quote, invoice types, order id) that the
 * confirm button reads later. A 1004 reply hands the order to ZlPayManager, a 2033 reply redirects
 * to a pay URL, and the payment result returns as a PaymentNotifyEvent on the main thread.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.recharge.adapter.RechargeGridAdapter;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.gallery.widget.MediaGridInset;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.parking.CreateParkingRechargeGeneralOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingRechargeOrderRestResponse;
import com.taltevo.rest.parking.GetExpiredRechargeInfoRestResponse;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;
import com.taltevo.rest.parking.ListParkingRechargeRatesRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingExpiredRechargeInfoDTO;
import com.taltevo.rest.parking.ParkingInvoiceTypeDTO;
import com.taltevo.rest.parking.ParkingRechargeRateDTO;
import com.taltevo.rest.parking.ParkingSupportOnlinePaidStatus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardRenewalActivity extends BaseFragmentActivity implements UiProgress.Callback {

	/**
	 * Prints at most two decimals and drops trailing zeros, so 300.50 shows as "300.5" and 300 as
	 * "300".
	 */
	public static final DecimalFormat format = new DecimalFormat("#.##");

	/**
	 * Formats epoch-millisecond values into year-month-day text, both for the current expiry and
	 * for the date after renewal.
	 */
	public final SimpleDateFormat SDF = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
	public String json;
	public String monthlyDiscount;        // 月卡的折扣
	/**
	 * The invoice row is shown and invoice types are requested only when this equals the
	 * ParkingConfigFlag.SUPPORT code.
	 */
	public Byte invoiceFlag;
	/**
	 * May be null; in that case the start-period text keeps whatever the layout holds.
	 */
	public Long endTime;

	public TextView mTvOwnerName, mTvPlateNumber, mTvCardType, mTvStartPeriod, mTvOriginalPrice, mTvPrice, mTvEndPeriod, mTvInvoiceType, mTvTips;
	public View mDivider;
	public ParkingCardDTO parkingCardDTO; //通过json格式的实例，携带了很多续费信息

	public UiProgress mProgress;
	public RechargeGridAdapter mAdapter;
	public RecyclerView mRecyclerView;
	public FrameLayout mFrameRoot;
	public LinearLayout mContentContainer, mInvoiceContainer, mllCardContent;
	public LinearLayout mllError;
	public AppCompatImageView mParkingFeePrice;
	public ImageView mImgDiscount;
	public RelativeLayout mRlRenewalCustom;
	public SubmitMaterialButton mBtnConfirm, mSmbBack;

	/**
	 * Set once in loadData, from rule type 1. It decides which request loads the page, which
	 * request a retry sends, and which branch the confirm button takes.
	 */
	public boolean isCustomRecharge; //是否自定义续充

	public ParkingExpiredRechargeInfoDTO dto; // 自定义续充返回参数

	public BottomDialog mInvoiceDialog;
	public AlertDialog mAlertDialog;

	/**
	 * Set to the first rate when the 1003 list arrives, and replaced by the adapter's selection on
	 * confirm. While it is null, the confirm button only closes the page.
	 */
	public ParkingRechargeRateDTO parkingRechargeRateDTO;
	/**
	 * Taken from the order number of the 1004 reply, or 0 when that number is blank; payment
	 * events are ignored while it is null.
	 */
	public Long mOrderId;
	/**
	 * Id of the chosen invoice type, sent with every order. It stays null until a 1014 reply or a
	 * pick in the dialog, and the "no invoice" item sets it to 0.
	 */
	public Long mInvoiceType;

	public List<ParkingInvoiceTypeDTO> mParkingInvoiceTypeDTOs = new ArrayList<>();

	/**
	 * The extras are read back in loadData. invoiceFlag and endTime travel as boxed Serializable
	 * values, so a null survives the trip. SINGLE_TOP reuses an instance already on top of the
	 * stack instead of starting a second one.
	 */
	public static void actionActivity(Context context, String json, Byte invoiceFlag, Long endTime) {
		Intent intent = new Intent(context, CardRenewalActivity.class);
		intent.putExtra("json", json);
		intent.putExtra("invoiceFlag", invoiceFlag);
		intent.putExtra("endTime", endTime);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_renewal);
		AppManager.addActivity(this);
		// initView must come first, because loadData writes into the views it looks up and its
		// replies drive mProgress.
		initView();
		initListener();
		loadData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void initListener() {
		mBtnConfirm.setOnClickListener(mMildClickListener);
		mInvoiceContainer.setOnClickListener(mMildClickListener);
		mSmbBack.setOnClickListener(mMildClickListener);
	}

	private void initView() {
		mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
		mContentContainer = (LinearLayout) findViewById(R.id.content_container);
		mProgress = new UiProgress(this, this);

		// The overlay stays in the loading state until a 1003 or 2005 reply calls loadingSuccess,
		// or an error switches it to the network-blocked state.
		mProgress.attach(mFrameRoot, null);
		mProgress.loading();
		//1. 车主名称和车牌号显示
		mTvOwnerName = (TextView) findViewById(R.id.tv_owner_name);
		mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
		// 2. 车辆类型
		mTvCardType = (TextView) findViewById(R.id.tv_card_type);
		//有效时间段
		mTvStartPeriod = (TextView) findViewById(R.id.tv_start_period);
		mTvPrice = (TextView) findViewById(R.id.tv_price);
		mImgDiscount = (ImageView) findViewById(R.id.img_discount);
		mTvOriginalPrice = (TextView) findViewById(R.id.tv_original_price);
		mTvEndPeriod = (TextView) findViewById(R.id.tv_end_period);
		mDivider = findViewById(R.id.divider);
		mInvoiceContainer = (LinearLayout) findViewById(R.id.invoice_container);
		mTvInvoiceType = (TextView) findViewById(R.id.tv_invoice_type);
		mBtnConfirm = (SubmitMaterialButton) findViewById(R.id.btn_confirm);
		mTvTips = (TextView) findViewById(R.id.tv_tips);
		mParkingFeePrice = (AppCompatImageView) findViewById(R.id.parking_fee_price);
		TintUtils.tintViewBackground(mParkingFeePrice, ContextCompat.getColor(CardRenewalActivity.this, R.color.sdk_color_theme));
		mRlRenewalCustom = (RelativeLayout) findViewById(R.id.rl_renewal_custom);
		mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		mllError = (LinearLayout) findViewById(R.id.ll_error);
		mSmbBack = (SubmitMaterialButton) findViewById(R.id.smb_back);
		mllCardContent = (LinearLayout) findViewById(R.id.ll_card_content);
	}

	/**
	 * Reads the launch extras and picks one of two loading paths; the discount comes from the card.
	 */
	private void loadData() {
		Intent intent = getIntent();
		json = intent.getStringExtra("json");
		// The next lines dereference the parsed card with no null check, so the json extra must
		// hold a card.
		parkingCardDTO = GsonHelper.fromJson(json, ParkingCardDTO.class);
		monthlyDiscount = parkingCardDTO.getMonthlyDiscount();
		invoiceFlag = (Byte) intent.getSerializableExtra("invoiceFlag");
		endTime = (Long) intent.getSerializableExtra("endTime");

		if (endTime != null) {
			mTvStartPeriod.setText("有效日期至"+ SDF.format(endTime));
		}

		if (!Utils.isNullString(monthlyDiscount)) {
			mImgDiscount.setVisibility(View.VISIBLE);
			mTvTips.setText("注：线上充值月卡可享" + monthlyDiscount + "折优惠");
		} else {
			mTvTips.setVisibility(View.GONE);
			mImgDiscount.setVisibility(View.GONE);
		}

		// The boxed Byte is unboxed for the comparison; the null check before it prevents a
		// NullPointerException when the extra is absent.
		if (invoiceFlag != null && invoiceFlag == ParkingConfigFlag.SUPPORT.getCode()) {
			mDivider.setVisibility(View.VISIBLE);
			mInvoiceContainer.setVisibility(View.VISIBLE);
			mHandler.listParkingInvoiceTypes(parkingCardDTO.getParkingLotId());
		} else {
			mDivider.setVisibility(View.GONE);
			mInvoiceContainer.setVisibility(View.GONE);
		}


		String nickName = "";

		// 车主名称获取优先度列表
		if (parkingCardDTO.getPlateOwnerName() != null && !Utils.isNullString(parkingCardDTO.getPlateOwnerName().trim()))
			nickName = parkingCardDTO.getPlateOwnerName().trim();
		else if (!Utils.isNullString(OrganizationHelper.getContactName())) {
			// Each candidate is trimmed. When all three candidates are empty, the owner line is
			// hidden below.
			nickName = OrganizationHelper.getContactName().trim();
		} else if (UserCacheSupport.get(this) != null && !Utils.isNullString(UserCacheSupport.get(this).getNickName())) {
			nickName = UserCacheSupport.get(this).getNickName().trim();
		}

		if (!Utils.isNullString(nickName)) {
			int length = nickName.trim().length();
			// A one-character name becomes a single "*". Longer names go through ParkUtil.replace
			// with index length minus 2 and '*'.
			if (length == 1) {
				mTvOwnerName.setText("*");
			} else if (length > 1) {
				nickName = ParkUtil.replace(nickName, nickName.length() - 2, '*');
				mTvOwnerName.setText(nickName);
			}
		} else {
			mTvOwnerName.setVisibility(View.GONE);
		}

		if (!Utils.isNullString(parkingCardDTO.getPlateNumber())) {
			// Inserts a space after the first two characters, so "AB12345" shows as "AB 12345".
			// The plate must have at least two characters.
			mTvPlateNumber.setText(parkingCardDTO.getPlateNumber().substring(0, 2) + " " + parkingCardDTO.getPlateNumber().substring(2));
		}


		if (!Utils.isNullString(parkingCardDTO.getCardType())) {
			mTvCardType.setText(parkingCardDTO.getCardType());
		}


		Long parkingLotId = parkingCardDTO.getParkingLotId();
		String cardNumber = parkingCardDTO.getCardNumber();
		String plateNumber = parkingCardDTO.getPlateNumber();

		// Only rule type 1 selects the custom quote; a null or any other value uses the rate grid.
		isCustomRecharge = (parkingCardDTO.getExpiredRechargeRuleType() != null
				&& parkingCardDTO.getExpiredRechargeRuleType() == 1);

		if (isCustomRecharge) {
			mHandler.getExpiredRechargeInfo(parkingLotId, parkingCardDTO.getPlateNumber(), parkingCardDTO.getCardTypeId());
		} else {
			mHandler.listParkingRechargeRates(parkingLotId, cardNumber, plateNumber);
		}

	}

	/**
	 * Sends requests through the activity's executeRequest and executeCancel. The progress hooks
	 * are empty because this page shows loading through mProgress and the confirm button's states.
	 */
	public ParkHandler mHandler = new ParkHandler(this) {
		@Override
		public void call(Request request) {
			CardRenewalActivity.this.executeRequest(request);
		}

		@Override
		public void cancel(Request request) {
			CardRenewalActivity.this.executeCancel(request);
		}

		@Override
		public void progressShow() {

		}

		@Override
		public void progressHide() {

		}

		@Override
		public void requestForResult(RequestHandler.OnRequestForResultListener runnable, Intent intent, int requestCode) {

		}

		@Override
		public void onComplete(RestRequestBase request, RestResponseBase response) {
			onRequestComplete(request, response);


		}

		@Override
		public boolean onError(RestRequestBase request, int errId, String errString) {
			switch (request.getId()) {
				case 1003:
					mProgress.networkblocked(errId);
					return true;
				case 2005:
					mProgress.networkblocked(errId);
					return true;
				case 1004:
					mBtnConfirm.updateState(1);
					return true;
				case 2033:
					mBtnConfirm.updateState(1);
					return true;
			}
			return false;
		}

		@Override
		public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
			// While an order request runs, the button goes to state 2, and it returns to state 1
			// when the request is done or quits. When a load request finishes, networkNo is called
			// on the overlay.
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
							mProgress.networkNo();
							break;
						case 2005:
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

	};

	/**
	 * Dispatches on the request id. The 1003 and 2005 replies fill the page, 1004 and 2033
	 * continue to payment, and 1014 fills the invoice row.
	 */
	private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
		switch (request.getId()) {
			case 1003: {
				List<ParkingRechargeRateDTO> mRecharges = ((ListParkingRechargeRatesRestResponse) response).getResponse();
				// 适配器
				if (CollectionUtils.isNotEmpty(mRecharges)) {
					// The grid has three columns unless any price is 10000 or more, in which case
					// it has two. For example, prices 300 and 12000 give two columns, while 300
					// and 9999 give three.
					int spanCount = 3;
					final BigDecimal DIVISOR = new BigDecimal(10000);
					for (ParkingRechargeRateDTO dto : mRecharges) {
						// compareTo not equal to -1 means the price is at least 10000; a null
						// price never triggers the switch.
						if (dto.getPrice() != null && dto.getPrice().compareTo(DIVISOR) != -1) {
							spanCount = 2;
							break;
						}
					}
					mRlRenewalCustom.setVisibility(View.GONE);
					mRecyclerView.setVisibility(View.VISIBLE);
					mRecyclerView.addItemDecoration(new MediaGridInset(spanCount, StaticUtils.dpToPixel(8), false));
					mRecyclerView.setHasFixedSize(true);
					mRecyclerView.setNestedScrollingEnabled(false);
					mRecyclerView.setLayoutManager(new GridLayoutManager(CardRenewalActivity.this, spanCount));
					mAdapter = new RechargeGridAdapter(mRecharges, monthlyDiscount);
					mRecyclerView.setAdapter(mAdapter);
					// Preselects the first rate so that confirm has a value even before the user
					// taps a cell.
					parkingRechargeRateDTO = mRecharges.get(0);
					mBtnConfirm.setText("确定");
				} else {
					mllCardContent.setVisibility(View.GONE);
					mllError.setVisibility(View.VISIBLE);
				}
				mProgress.loadingSuccess();
			}
			break;
			case 2005: {
				dto = ((GetExpiredRechargeInfoRestResponse) response).getResponse();
				//如果返回dto为空，无法续充，显示错误页
				if (dto != null) {
					// A custom quote shows one fixed price block in place of the grid.
					mRlRenewalCustom.setVisibility(View.VISIBLE);
					mRecyclerView.setVisibility(View.GONE);
					if (dto.getPrice() != null) {
						mTvPrice.setText("¥" + format.format(dto.getPrice()));
					}
					if (!Utils.isNullString(monthlyDiscount)) {
						if (dto.getOriginalPrice() != null) {
							String originalPriceStr = "原价：¥" + format.format(dto.getOriginalPrice());
							SpannableStringBuilder style = new SpannableStringBuilder(originalPriceStr);
							// The strike starts at index 3, after the three-character label, so
							// only the "¥" and the amount are struck through.
							style.setSpan(new StrikethroughSpan(), 3, originalPriceStr.length(), 18);// 设置删除线
							mTvOriginalPrice.setText(style);
						} else {
							mTvOriginalPrice.setText("");
						}
						mTvOriginalPrice.setVisibility(View.VISIBLE);
					} else {
						// INVISIBLE rather than GONE keeps the row's space, so the layout does not
						// shift when there is no discount.
						mTvOriginalPrice.setVisibility(View.INVISIBLE);
					}

					// Builds text such as "续充3月" followed by the new expiry. When the month count
					// is null, the text starts with the comma clause.
					StringBuffer content = new StringBuffer();
					if (dto.getMonthCount() != null) {
						content.append("续充" + String.valueOf(dto.getMonthCount().intValue()) + "月");
					}
					if (dto.getEndPeriod() != null) {
						content.append("，续充后有效日期：");
						content.append(SDF.format(dto.getEndPeriod()));
					}

					mTvEndPeriod.setText(content.toString());
					mBtnConfirm.setText("确定");
				} else {
					mllCardContent.setVisibility(View.GONE);
					mllError.setVisibility(View.VISIBLE);
				}
				mProgress.loadingSuccess();
			}
			break;
			case 1004:
				CommonOrderDTO orderDTO = ((CreateParkingRechargeOrderRestResponse) response).getResponse();
				if (orderDTO != null) {
					// The order number must be numeric for parseLong. A blank number still sets
					// mOrderId to 0, so a later payment event is handled.
					mOrderId = Utils.isNullString(orderDTO.getOrderNo()) ? 0L : Long.parseLong(orderDTO.getOrderNo());
					ZlPayOrderInfoDTO zlPayOrderInfoDTO = new ZlPayOrderInfoDTO();
					zlPayOrderInfoDTO.orderType = orderDTO.getOrderType();
					zlPayOrderInfoDTO.subject = orderDTO.getSubject();
					zlPayOrderInfoDTO.body = orderDTO.getBody();
					zlPayOrderInfoDTO.totalFee = String.valueOf(orderDTO.getTotalFee());
					zlPayOrderInfoDTO.orderNo = orderDTO.getOrderNo();
					zlPayOrderInfoDTO.signature = orderDTO.getSignature();
					zlPayOrderInfoDTO.appKey = orderDTO.getAppKey();
					zlPayOrderInfoDTO.timestamp = orderDTO.getTimestamp();
					zlPayOrderInfoDTO.randomNum = orderDTO.getRandomNum();
					// The payment result does not come back here; it arrives as a
					// PaymentNotifyEvent in onPaymentNotifyEvent.
					ZlPayManager.getInstance().pay(CardRenewalActivity.this, zlPayOrderInfoDTO);
				}
				break;
			case 1014: {
				mParkingInvoiceTypeDTOs = ((ListParkingInvoiceTypesRestResponse) response).getResponse();
				if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
					// The first invoice type is preselected and sent with the order unless the
					// user picks another one. An empty or null list hides the whole invoice row.
					ParkingInvoiceTypeDTO invoiceTypeDTO = mParkingInvoiceTypeDTOs.get(0);
					mInvoiceType = invoiceTypeDTO.getId();
					mTvInvoiceType.setText(invoiceTypeDTO.getName());
					mDivider.setVisibility(View.VISIBLE);
				} else {
					mDivider.setVisibility(View.GONE);
					mInvoiceContainer.setVisibility(View.GONE);
				}
			}
			break;
			case 2033:
				CreateParkingRechargeGeneralOrderRestResponse orderRestResponse = (CreateParkingRechargeGeneralOrderRestResponse) response;
				// The redirect goes to the pay URL in the reply; nothing in this file reads the
				// result of that redirect.
				String url = orderRestResponse.getResponse().getPayUrl();
				UrlHandler.redirect(CardRenewalActivity.this, url);
				break;


		}
	}


	/**
	 * MildClickListener handles three views: the confirm button, the invoice row and the back
	 * button on the error view.
	 */
	public MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			switch (v.getId()) {
				case R.id.btn_confirm:
					// The custom path is used only after a 2005 quote has arrived. The "not
					// supported" dialog is built once and reused, and confirming it closes the
					// page. A null month count is sent as it is, left off the order.
					if (isCustomRecharge && dto != null) {
						if (parkingCardDTO.getIsSupportOnlinePaid() != null
								&& parkingCardDTO.getIsSupportOnlinePaid() == ParkingSupportOnlinePaidStatus.NOTSUPPORT.getCode()) {
							if (mAlertDialog == null) {
								mAlertDialog = new AlertDialog.Builder(CardRenewalActivity.this)
										.setTitle(R.string.dialog_title_hint)
										.setMessage("抱歉，该车牌号不支持线上支付。")
										.setPositiveButton("好的", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												if (!isFinishing()) {
													finish();
												}
											}
										}).create();
							}
							mAlertDialog.show();
						} else {
							mHandler.createParkingRechargeOrder(parkingCardDTO.getParkingLotId(), parkingCardDTO.getPlateNumber(),
									parkingCardDTO.getPlateOwnerName(), parkingCardDTO.getPlateOwnerPhone(),
									parkingCardDTO.getCardNumber(), dto.getRateToken(), dto.getRateName(), dto.getMonthCount(), dto.getPrice(), null, mInvoiceType, CommunityHelper.getCommunityId());
						}

					} else {
						// A null rate means no rate list loaded, for example after an empty 1003
						// reply, so confirm just closes the page.
						if (parkingRechargeRateDTO != null) {
							// The adapter's selection replaces the preselected first rate;
							// mAdapter exists whenever a rate was preselected, since both are set
							// by the same 1003 reply.
							parkingRechargeRateDTO = mAdapter.getSelectedItem();
							if (parkingCardDTO.getIsSupportOnlinePaid() != null
									&& parkingCardDTO.getIsSupportOnlinePaid().byteValue() == ParkingSupportOnlinePaidStatus.NOTSUPPORT.getCode()) {
								if (mAlertDialog == null) {
									mAlertDialog = new AlertDialog.Builder(CardRenewalActivity.this)
											.setTitle(R.string.dialog_title_hint)
											.setMessage("抱歉，该车牌号不支持线上支付。")
											.setPositiveButton("好的", new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
													dialog.dismiss();
													if (!isFinishing()) {
														finish();
													}
												}
											}).create();
								}
								mAlertDialog.show();
							} else {
								mHandler.createParkingRechargeOrder(parkingCardDTO.getParkingLotId(), parkingCardDTO.getPlateNumber(),
										parkingCardDTO.getPlateOwnerName(), parkingCardDTO.getPlateOwnerPhone(),
										parkingCardDTO.getCardNumber(), parkingRechargeRateDTO.getRateToken(), parkingRechargeRateDTO.getRateName(), parkingRechargeRateDTO.getMonthCount(), parkingRechargeRateDTO.getPrice(), null, mInvoiceType, CommunityHelper.getCommunityId());
							}

						} else {
							finish();
						}
					}
					break;
				case R.id.invoice_container:
					// The dialog is built once, from the cached list plus a trailing "no invoice"
					// item with id 0. Later changes to the list do not rebuild it.
					if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
						if (mInvoiceDialog == null) {
							ArrayList<BottomDialogItem> items = new ArrayList<>();
							for (ParkingInvoiceTypeDTO dto : mParkingInvoiceTypeDTOs) {
								items.add(new BottomDialogItem(dto.getId().intValue(), dto.getName()));
							}
							items.add(new BottomDialogItem(0, "不需要发票"));
							mInvoiceDialog = new BottomDialog(CardRenewalActivity.this, items, new InvoiceTypeChooseListener());
						}
						mInvoiceDialog.show();
					}
					break;
				case R.id.smb_back:
					finish();
					break;
			}
		}
	};

	/**
	 * Registration with the event bus is not visible in this file; once registered, the event is
	 * delivered on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
		// Status 0 opens the result page with the order id and closes this page. Status -2 shows a
		// cancelled message and -1 a failure message; any other status does nothing.
		if (mOrderId != null) {
			if (event.getStatus() == 0) {
				CardRechargeResultActivity.actionActivity(this, 1, parkingCardDTO.getParkingLotId(), mOrderId);
				finish();
			} else if (event.getStatus() == -2) {
				new AlertDialog.Builder(this).setMessage("您已取消支付")
						.setPositiveButton("我知道了", null)
						.create().show();
			} else if (event.getStatus() == -1) {
				new AlertDialog.Builder(this).setMessage("支付失败，请重试")
						.setPositiveButton("我知道了", null)
						.create().show();
			}
		}
	}


	@Override
	public void todoAfterNetworkBlocked() {
		// The retry re-requests what the page loads: the custom-renewal quote or the rate grid
		// with 1003.
		if (isCustomRecharge) {
			mHandler.getExpiredRechargeInfo(parkingCardDTO.getParkingLotId(), parkingCardDTO.getPlateNumber(), parkingCardDTO.getCardTypeId());
		} else {
			mHandler.listParkingRechargeRates(parkingCardDTO.getParkingLotId(), parkingCardDTO.getCardNumber(), parkingCardDTO.getPlateNumber());
		}
	}

	@Override
	public void todoAfterEmpty() {

	}

	@Override
	public void todoAfterError() {

	}

	public class InvoiceTypeChooseListener implements BottomDialog.OnBottomDialogClickListener {

		private InvoiceTypeChooseListener() {
		}

		@Override
		public void onClick(BottomDialogItem item) {
			// 标题项不可选
			if (item.id == 65536) {
				// A click on that item returns early and leaves the dialog open and mInvoiceType
				// unchanged.
				return;
			}
			// The "no invoice" item stores 0, and the next order sends that 0 as the invoice type.
			mInvoiceType = (long) item.getId();
			mTvInvoiceType.setText(item.getTitle());
			mInvoiceDialog.dismiss();
		}
	}
}
