/*
 * Runs the screen where a user applies for a parking card at one lot. It shows the lot, company,
 * contact and address, takes a plate number from a custom number keyboard, and collects an
 * optional car brand and colour and an invoice type before submitting. actionActivity passes the
 * lot JSON and other extras, and loadData starts the lookup requests. Every reply comes back
 * through mHandler into onRequestComplete, which branches on the request id. Submitting runs as a
 * chain: a confirm dialog, a check for earlier requests, a check for existing cards, and then
 * either a direct card request or a Bundle handed to an agreement or licence-upload screen, chosen
 * by the lot's flow mode.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;
import com.taltevo.android.sdk.widget.keyboard.VerificationCodeView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.vendor.modual.park.constant.Constant;
import com.taltevo.android.vendor.modual.park.util.KeyboardNumberUtil;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.archives.ListArchivesContactsResponse;
import com.taltevo.rest.archives.ListArchivesContactsRestResponse;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.family.ListUserFamilyByCommunityIdRestResponse;
import com.taltevo.rest.organization.ListOrganizationAddressesRestResponse;
import com.taltevo.rest.organization.OrgAddressDTO;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingInvoiceTypeDTO;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingRequestCardConfigDTO;
import com.taltevo.rest.parking.ParkingRequestFlowType;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;
import com.taltevo.rest.user.AddressUserType;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the keyboard util's OnCodeFinishListener, so onCodeFinishComplete can enable or disable
 * the apply button while the plate is typed. Most fields hold form state. Request replies,
 * activity results or the brand event fill them, and they are read when the card request is sent.
 */
public class ApplyCardActivity extends BaseFragmentActivity implements KeyboardNumberUtil.OnCodeFinishListener {
    /**
     * Request code passed to FamilySelectActivity; onActivityResult matches it to read back the
     * chosen family index.
     */
    public int REQUEST_CODE = 201;

    /**
     * Parsed from the "json" extra in loadData. Its id, flow mode, invoice flag, province, city
     * and licence list drive most later branches, so loadData must run before any click handler
     * uses it.
     */
    public ParkingLotDTO mParkingLotDTO;
    public NumberKeyboardView mKeyboardView;
    public VerificationCodeView mVerificationcodeview;
    public View mLltContent;
    /**
     * Created only in the code view's load-end callback, so it stays null until then; the touch
     * and back-key handlers test for null before using it.
     */
    public KeyboardNumberUtil mKeyboardUtil;
    public RelativeLayout mRltCompanyName;
    public SubmitMaterialButton mBtnApply;
    public TextView mTvParkingLot;
    public TextView mTvCompanyName;
    public TextView mTvApartment;
    public TextView mTvUserName;
    public ParkingRequestCardConfigDTO mParkingRequestCardConfigDTO;
    public TextView mTvBrand;
    public TextView mTvCardRequestTip;
    public LinearLayout mBrandContainer;
    public LinearLayout mInvoiceContainer;
    public TextView mTvInvoiceType;
    public BottomDialog mInvoiceDialog;
    /**
     * Car series id, series name and brand are set only by onGetBrandEvent, so carSeriesId stays 0
     * when no brand was chosen. The colour is read from mEtColor on each apply click.
     */
    public long carSeriesId;
    public String carSeriesName;
    public String carBrand;
    public String carColor;
    public EditText mEtColor;
    /**
     * Contact name shown in mTvUserName: first the cached nickname, then replaced by the first
     * archives contact's name when that reply (id 20036) has one.
     */
    public String username;
    /**
     * Chosen invoice type id: null until the type list arrives, the first listed type once it
     * loads, and 0 when the user picks the extra no-invoice item.
     */
    public Long mInvoiceType;
    /**
     * Address id sent with the card request. It is set from the first organization address, the
     * first family or an address picked on another screen, and it can stay null.
     */
    public Long mAddressId;
    public ListUserFamilyByCommunityIdRestResponse mFamilyRestResponse;
    public List<FamilyDTO> mFamilyDTOs;
    public NestedScrollView mScrollView;
    public FamilyDTO mFamilyDTO;
    /**
     * Index into mFamilyDTOs of the chosen family; sent to FamilySelectActivity and read back from
     * its result under "key_owner_id".
     */
    public int mSelectPosition;
    public String mParkingPlateNumber;
    public TextView mTvMobile;
    public LinearLayout mContentContainer;
    public AppBarLayout mAppBarLayout;
    public String mJson;
    /**
     * Raw AddressUserType code from the intent; it defaults to the ORGANIZATION code when the
     * extra is missing.
     */
    public byte mAddressUserType;
    public String mCardTypeId;
    /**
     * Running vertical offset used by autoScrollView; reset to 0 when the soft keyboard is judged
     * hidden.
     */
    public int scrollToPosition = 0;

    /**
     * Starts this screen with the lot JSON, an optional plate to prefill, the card type id and an
     * AddressUserType code. The extra keys must match the ones loadData reads.
     */
    public static void actionActivity(Context context,
                                      String json,
                                      String plateNumber,
                                      String cardTypeId,
                                      byte addressUserType) {
        Intent intent = new Intent(context, ApplyCardActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("cardTypeId", cardTypeId);
        intent.putExtra("address_user_type", addressUserType);
        // FLAG_ACTIVITY_SINGLE_TOP keeps a second start from stacking another copy when this
        // screen is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Links REST calls to this activity: call runs each request through executeRequest, and
     * onComplete hands every reply to onRequestComplete. Only the two plate-check requests (ids
     * 2002 and 9999) change the apply button and input state here.
     */
    public ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public boolean onError(RestRequestBase requestBase, int errCode, String errDesc) {
            // A failed plate check re-enables the brand and colour inputs and puts the button back
            // in state 1, the state onCodeFinishComplete uses for a plate of seven or more
            // characters, so the user can retry.
            switch (requestBase.getId()){
                case 2002:
                case 9999:
                    setEnabledView(true);
                    mBtnApply.updateState(1);
                    break;
            }
            return false;
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void onStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
            // While a plate check runs, the inputs are locked and the button shows state 2; when
            // the check finishes or quits, the button returns to state 1. The inputs are unlocked
            // separately, in onRequestComplete or onError, so they stay locked across the chained
            // 2002 and 9999 calls.
            switch (state){
                case RUNNING:
                    switch (requestBase.getId()){
                        case 2002:
                        case 9999:
                            setEnabledView(false);
                            mBtnApply.updateState(2);
                            break;
                        default:
                    }
                    break;
                case QUIT:
                case DONE:
                    switch (requestBase.getId()){
                        case 2002:
                        case 9999:
                            /*
                            请求结束，恢复按钮状态
                            */
                            mBtnApply.updateState(1);
                            break;
                    }
                    break;
                    default:
            }
        }

        @Override
        public void onComplete(RestRequestBase requestBase, RestResponseBase responseBase) {
            onRequestComplete(requestBase, responseBase);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent,
                                     int pendingRequest) {

        }
    };
    /**
     * Invoice types for the lot, replaced by the reply to request 1014. It stays empty when the
     * lot does not support invoices, and a tap on the invoice row then does nothing.
     */
    public List<ParkingInvoiceTypeDTO> mParkingInvoiceTypeDTOs = new ArrayList<>();
    /**
     * One Bundle, kept as a field, carries form data to the agreement, licence-upload and success
     * screens; each submission writes its keys into this same object.
     */
    public Bundle bundle = new Bundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity draws its own BaseToolbar in initView, so it hides the support action bar.
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_apply_card);
        // The isRegistered guard is needed because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initView finds the views, initListener attaches handlers to them, and
        // loadData fills them and starts the requests.
        initReceiver();
        initView();
        initListener();
        loadData();
    }

    private void initReceiver() {
        // Listens for the finish notice that onRequestComplete broadcasts after a successful
        // request. This activity is registered too, so its own broadcast closes it, and so does
        // the same notice from any other screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, new IntentFilter(Constant.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER));
    }

    /**
     * Closes the screen when the local finish notice arrives; onDestroy unregisters it.
     */
    public BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * 软键盘弹出时滚动布局，使目标视图保持可见
     */
    private void autoScrollView(final View root, final View scrollToView) {
        // The listener runs on every global layout pass, recomputing the scroll each time the
        // visible frame changes.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // A gap of more than 150 px between the root view's height and the bottom of the
                // visible frame is taken to mean the soft keyboard is open.
                if (root.getRootView().getHeight() - rect.bottom > 150) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    // Distance by which the target's bottom, plus a 45 px margin, lies below the
                    // visible area. For example, a target top of 1100, a height of 100 and a
                    // visible bottom of 1200 give 1100 + 100 + 45 - 1200 = 45 px, which is added
                    // to the running offset.
                    int scrollHeight = location[1] + scrollToView.getHeight() + 45 - rect.bottom;
                    scrollToPosition = scrollToPosition + scrollHeight;
                } else {
                    scrollToPosition = 0;
                }
                // Once the keyboard is judged closed, the offset is 0, so the root scrolls back to
                // the top.
                root.scrollTo(0, scrollToPosition);
            }
        });
    }

    private void initView(){
        mLltContent =  findViewById(R.id.llt_apply_content);
        mTvParkingLot = (TextView) findViewById(R.id.tv_parking_lot);
        mTvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        mTvApartment = (TextView) findViewById(R.id.tv_apartment);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvMobile = (TextView) findViewById(R.id.tv_mobile);
        mBtnApply = (SubmitMaterialButton) findViewById(R.id.btn_apply);
        mBrandContainer = (LinearLayout) findViewById(R.id.brand_container);
        mTvCardRequestTip = (TextView) findViewById(R.id.tv_card_request_tip);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mEtColor = (EditText) findViewById(R.id.et_color);
        mInvoiceContainer = (LinearLayout) findViewById(R.id.invoice_container);
        mTvInvoiceType = (TextView) findViewById(R.id.tv_invoice_type);
        mVerificationcodeview = (VerificationCodeView) findViewById(R.id.verificationcodeview);
        mKeyboardView = (NumberKeyboardView) findViewById(R.id.keyboard_number_view);
        mRltCompanyName = (RelativeLayout) findViewById(R.id.rlt_company_name);
        mScrollView = (NestedScrollView) findViewById(R.id.scrollview);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llt_toolbar);
        // The toolbar is inflated into the llt_toolbar layout with an empty title; initListener
        // wires its back click.
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(linearLayout);
        mBaseToolbar.setType(1);
        mBaseToolbar.setShowDivide(false);
        mBaseToolbar.setTitle("");
        mContentContainer = (LinearLayout) findViewById(R.id.llt_company_name);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // Moves the company header down by 20 dp plus the status-bar height, so the header starts
        // below the status bar.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRltCompanyName.getLayoutParams();
        marginLayoutParams.setMargins(0, StaticUtils.dpToPixel(20)+ DensityUtils.getStatusBarHeight(this),0,0);
        mRltCompanyName.setLayoutParams(marginLayoutParams);
    }

    /**
     * dispatchTouchEvent sets this to the focused view's id when a touch hides the input method,
     * and resets it to -1 before passing the event on.
     */
    public int mLastViewId = -1;

    /**
     * On each finger-down, hides the system input method when the focused view is an EditText and
     * the touch lands outside it. The event still goes to super, so the touched view receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                mLastViewId = v.getId();
                KeyboardNumberUtil.hideInputMethod(this, v);
            }
        }
        mLastViewId = -1;
        return super.dispatchTouchEvent(ev);
    }

    private void loadData(){
        Intent intent = getIntent();
        mJson = intent.getStringExtra("json");
        mParkingPlateNumber = intent.getStringExtra("plateNumber");
        mCardTypeId = intent.getStringExtra("cardTypeId");
        // A missing address-type extra falls back to the ORGANIZATION code.
        mAddressUserType = intent.getByteExtra("address_user_type", AddressUserType.ORGANIZATION.getCode());

        // Later lines use mParkingLotDTO without a null check, so the "json" extra must hold a lot
        // that can be parsed.
        mParkingLotDTO = GsonHelper.fromJson(mJson, ParkingLotDTO.class);

        // The invoice row is shown, and the types requested (reply id 1014), only when the lot's
        // invoice flag equals the SUPPORT code; a null or other flag hides the row.
        if(mParkingLotDTO.getInvoiceTypeFlag()!=null
                && mParkingLotDTO.getInvoiceTypeFlag() == ParkingConfigFlag.SUPPORT.getCode()){
            mInvoiceContainer.setVisibility(View.VISIBLE);
            mHandler.listParkingInvoiceTypes(mParkingLotDTO.getId());
        }else{
            mInvoiceContainer.setVisibility(View.GONE);
        }
        //停车场
        if(!Utils.isNullString(mParkingLotDTO.getName()))
            mTvParkingLot.setText(mParkingLotDTO.getName());
        // With no organization name, the company line and its divider are hidden and the app bar
        // shrinks to 180 dp to close the gap.
        if(!Utils.isNullString(OrganizationHelper.getName()))
            mTvCompanyName.setText(OrganizationHelper.getName());
        else{
            mTvCompanyName.setVisibility(View.GONE);
            findViewById(R.id.tv_company_name_line).setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            params.height = StaticUtils.dpToPixel(180);
            mAppBarLayout.setLayoutParams(params);
        }
        //手机号码
        mTvMobile.setText(LocalPreferences.getAccount(this));
        //联系人 姓名
        username = UserCacheSupport.get(ApplyCardActivity.this).getNickName();
        mTvUserName.setText(username);

        // The keyboard util needs the code view's edit boxes, which exist only after the view
        // finishes loading, so setup waits for this callback.
        mVerificationcodeview.setOnEtLoadEndListener(new VerificationCodeView.OnEtLoadEndListener() {
            @Override
            public void onLoadEnd() {
                // The button starts in state 0. A prefilled plate of seven or more characters
                // moves it straight to state 1, matching onCodeFinishComplete.
                mBtnApply.updateState(0);
                ArrayList<KeyBoardEdtiText>  listEditText = mVerificationcodeview.getListEditText();
                mKeyboardUtil = new KeyboardNumberUtil(ApplyCardActivity.this, mKeyboardView, listEditText);
                mKeyboardUtil.setOnCodeFinishListener(ApplyCardActivity.this);
                // A plate passed in takes priority. Otherwise the lot's province and city are
                // entered as a prefix, and only when both are non-empty.
                if(!Utils.isNullString(mParkingPlateNumber)){
                    mKeyboardUtil.setText(mParkingPlateNumber);
                    if(mParkingPlateNumber.length() >=7){
                        mBtnApply.updateState(1);
                    }
                }else if(!Utils.isNullString(mParkingLotDTO.getProvince()) && !Utils.isNullString(mParkingLotDTO.getCity())){
                    mKeyboardUtil.setText(mParkingLotDTO.getProvince()+mParkingLotDTO.getCity());
                }
            }
        });

        // FAMILY shows an arrow, makes the apartment row open the family picker and requests the
        // user's families (reply 2035). ORGANIZATION requests contacts (20036) and organization
        // addresses (1012). Other types load neither, so the contact and address keep their
        // defaults.
        AddressUserType addressUserType = AddressUserType.fromCode(mAddressUserType);
        switch (addressUserType){
            case FAMILY:
                //用户与地址关联
                Drawable drawable = getResources().getDrawable(R.drawable.ic_navigation_next);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvApartment.setCompoundDrawables(null, null, drawable, null);
                findViewById(R.id.llt_apartment_container).setOnClickListener(mMildClickListener);
                mHandler.selectFamilyAddresses(mParkingLotDTO.getOwnerId());
                break;
            case ORGANIZATION:
                //查询联系人
                mHandler.listArchivesContact();
                //地址
                mHandler.listOrganizationAddresses();
                break;
            default:
                break;
        }
        // The card config (reply 2001) is requested for every address type. It controls the
        // request tip and whether an agreement screen comes before licence upload.
        mHandler.getParkingRequestCardConfig(mParkingLotDTO.getId(), null, CommunityHelper.getCommunityId());
    }

    /**
     * True only when the whole string is one or more ASCII letters, digits or characters in the
     * CJK range U+4E00 to U+9FA5. For example, an empty string, or one containing a space or dash,
     * gives false; str must not be null.
     */
    public static boolean isLetterDigitOrChinese(String str) {
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
        return str.matches(regex) ? true:false;
    }

    /**
     * 车牌号检查
     */
    public boolean checkLicensePlate(String plateNumber) {
        // On any other character, shows a toast and returns false. The apply click checks for an
        // empty plate first, because an empty string would also fail the pattern.
        if (!isLetterDigitOrChinese(plateNumber)) {
            ToastManager.showToastShort(this, "只能输入中文、字母和数字");
            return false;
        }
        return true;
    }

    /**
     * 触摸点是否落在当前获得焦点的输入框之外
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // The bounds are strict, so a touch exactly on an edge counts as outside. For example, a
        // box at (40, 300) sized 200 x 60 spans x 40 to 240 and y 300 to 360: a touch at (100,
        // 330) keeps the input open, and one at (100, 400) hides it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // A null focus, and any focused view that is not an EditText, never triggers hiding.
        if (v != null && (v instanceof VerificationCodeView)) {
            return false;
        }
        return false;
    }

    private void initListener(){
        mBtnApply.setOnClickListener(mMildClickListener);
        mBrandContainer.setOnClickListener(mMildClickListener);

        // Gives ValidatorUtil a 10-character limit and its warning text for the colour field.
        ValidatorUtil.lengthFilter(this, mEtColor, 10, "颜色字数不超过10个字符");

        mEtColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                // Strips newlines so the colour stays on one line. setText fires this watcher
                // again, but that pass finds no newline and stops; the cursor is then moved to the
                // end.
                if(editable.contains("\n")){
                    String str = editable.replaceAll("\n", "");
                    mEtColor.setText(str);
                    mEtColor.setSelection(str.length());
                }
            }
        });

        mInvoiceContainer.setOnClickListener(mMildClickListener);
        // Touches on the content, the header or the scroll area hide the custom plate keyboard if
        // it is shown. Returning false lets the touch carry on to scrolling and clicks.
        mLltContent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (mKeyboardUtil != null && mKeyboardUtil.isShow()) {
                    mKeyboardUtil.hideKeyboard();
                }
                return false;
            }
        });
        mRltCompanyName.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (mKeyboardUtil != null && mKeyboardUtil.isShow()) {
                    mKeyboardUtil.hideKeyboard();
                }
                return false;
            }
        });
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (mKeyboardUtil != null && mKeyboardUtil.isShow()) {
                    mKeyboardUtil.hideKeyboard();
                }
                return false;
            }
        });
        mBaseToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                ApplyCardActivity.this.finish();
            }

            @Override
            public void onTitleClick(String title) {

            }
        });
    }

    /**
     * One handler serves the apply, brand, invoice and family-address clicks, branching on the
     * view id.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.btn_apply){
                // The plate text comes from the keyboard util. It is checked for emptiness, then
                // for allowed characters, and only then does the confirm dialog start the
                // submission chain.
                String plateNumber = mKeyboardUtil.toString();
                // The colour is captured at click time and sent later, in the card request or the
                // bundle.
                carColor = mEtColor.getText().toString().trim();
                if(Utils.isNullString(plateNumber)){
                    ToastManager.showToastShort(ApplyCardActivity.this, R.string.please_enter_license_plate_number);
                    return;
                }

                if(!checkLicensePlate(plateNumber)){
                    return;
                }
                showConfirmDialog(plateNumber);
            }else if(v.getId() == R.id.brand_container){
                // No result is awaited here; onGetBrandEvent fills the brand fields.
                BrandActivity.actionActivity(ApplyCardActivity.this);
            }else if(v.getId() == R.id.invoice_container){
                if(CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)){
                    // The dialog is built once from the loaded types and then reused. An item with
                    // id 0 is appended for declining an invoice, and the long type ids are
                    // narrowed to int for the items.
                    if(null == mInvoiceDialog){
                        ArrayList<BottomDialogItem> list = new ArrayList<>();
                        for (ParkingInvoiceTypeDTO dto : mParkingInvoiceTypeDTOs){
                            BottomDialogItem item = new BottomDialogItem(dto.getId().intValue(), dto.getName());
                            list.add(item);
                        }
                        BottomDialogItem item = new BottomDialogItem(0, "不需要发票");
                        list.add(item);
                        mInvoiceDialog = new BottomDialog(ApplyCardActivity.this, list, new InvoiceTypeChooseListener());
                    }
                    mInvoiceDialog.show();
                }
            }else if(v.getId() == R.id.llt_apartment_container){
                // Passes the full family reply as JSON along with the current index; the pick
                // comes back in onActivityResult under REQUEST_CODE.
                FamilySelectActivity.actionActivity(ApplyCardActivity.this, GsonHelper.toJson(mFamilyRestResponse), mSelectPosition, REQUEST_CODE);
            }
        }
    };

    /**
     * Stores the chosen invoice type and shows its label, then closes the dialog.
     */
    public class InvoiceTypeChooseListener implements BottomDialog.OnBottomDialogClickListener{

        private InvoiceTypeChooseListener() {
        }

        @Override
        public void onClick(BottomDialogItem item) {
            // An item whose id equals 64 * 1024 is ignored, and the dialog stays open.
            if(item.getId()==64 * 1024){
                return;
            }
            // Picking the no-invoice item stores 0, which is then sent as the invoice type.
            mInvoiceType = (long)item.getId();
            mTvInvoiceType.setText(item.getTitle());
            mInvoiceDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used. Request code 100 carries an address id (a Long) and its
        // name. REQUEST_CODE carries the chosen family index, looked up in mFamilyDTOs, which
        // reply 2035 must already have loaded.
        if(resultCode == RESULT_OK ){
            if(requestCode==100){
                mAddressId = (Long) data.getSerializableExtra("id");
                String addressName = data.getStringExtra("addressName");
                mTvApartment.setText(addressName);
            }else {
                if(requestCode == REQUEST_CODE){
                    mSelectPosition = data.getIntExtra("key_owner_id", 0);
                    mFamilyDTO = mFamilyDTOs.get(mSelectPosition);
                    mTvApartment.setText(mFamilyDTO.getName());
                }
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the custom plate keyboard if it is shown; only a back press with the
        // keyboard hidden reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mKeyboardUtil != null && mKeyboardUtil.isShow()) {
            mKeyboardUtil.hideKeyboard();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the keyboard util as the plate changes: seven or more characters sets state 1,
     * fewer sets state 0. For example, a six-character entry keeps the button at 0.
     */
    @Override
    public void onCodeFinishComplete(String str) {
        if(str.length()>=7){
            mBtnApply.updateState(1);
        }else{
            mBtnApply.updateState(0);
        }
    }

    /**
     * Dispatches each reply by request id; every id here must match the response type of the
     * request issued through mHandler.
     */
    private void onRequestComplete(RestRequestBase requestBase, RestResponseBase responseBase) {
        switch (requestBase.getId()) {
            // Plate check, step one. Any earlier card request for this plate ends the flow with a
            // dialog and unlocks the inputs. If there is none, step two, the existing-card lookup
            // (id 9999), runs with the inputs still locked.
            case 2002:
                ListParkingCardRequestsRestResponse listParkingCardRequestsRestResponse = (ListParkingCardRequestsRestResponse) responseBase;
                ListParkingCardRequestResponse listParkingCardRequestResponse = listParkingCardRequestsRestResponse.getResponse();
                // The plate is read back from the request's command, so each reply is tied to the
                // plate that was actually sent.
                ListParkingCardRequestsCommand listParkingCardRequestsCommand = (ListParkingCardRequestsCommand) requestBase.getCommand();
                String _plateNumber = listParkingCardRequestsCommand.getPlateNumber();
                if(CollectionUtils.isNotEmpty(listParkingCardRequestResponse.getRequests())){//申请过月卡
                    setEnabledView(true);
                    //已申请过月卡
                    showRechargeDialog(_plateNumber);
                }else{
                    //未申请过，查询该车牌是否已有月卡
                    mHandler.getParkingCards(mParkingLotDTO.getId(), _plateNumber);
                }
                break;
            // Step two. An existing card ends the flow with the same dialog; otherwise the lot's
            // flow mode decides how the card is requested. A null flow mode requests nothing.
            case 9999:
                GetParkingCardsRestResponse getParkingCardsRestResponse = (GetParkingCardsRestResponse) responseBase;
                GetParkingCardsCommand command = (GetParkingCardsCommand) requestBase.getCommand();
                List<ParkingCardDTO> parkingCardDTOS = getParkingCardsRestResponse.getResponse();
                String plateNumber = command.getPlateNumber();
                if(CollectionUtils.isNotEmpty(parkingCardDTOS)){
                    showRechargeDialog(plateNumber);
                }else{
                    //申请月卡
                    Integer flowMode = mParkingLotDTO.getFlowMode();
                    if (flowMode != null) {
                        ParkingRequestFlowType type = ParkingRequestFlowType.fromCode(flowMode);
                        switch (type) {
                            // QUEQUE requests the card at once with the name currently shown; an
                            // empty name sends nothing. Here the address id is passed as it is,
                            // even null.
                            case QUEQUE:
                                String name = mTvUserName.getText().toString().trim();
                                if(!Utils.isNullString(name)){
                                    mHandler.requestParkingCard(
                                            mParkingLotDTO.getId(),
                                            plateNumber,
                                            name,
                                            carSeriesId,
                                            carSeriesName,
                                            carBrand,
                                            carColor,
                                            mCardTypeId,
                                            mAddressId,
                                            mInvoiceType,
                                            null,
                                            "");
                                }
                                break;
                            case SEMI_AUTOMATIC:
                            case INTELLIGENT:
                                // SEMI_AUTOMATIC and INTELLIGENT pack the form into the bundle for
                                // the next screen. A null address id is stored as 0, and the
                                // invoice type is stored only when one is set.
                                bundle.putString("json", mJson);
                                bundle.putString("plateNumber", plateNumber);
                                bundle.putString("name", username);
                                bundle.putLong("carSeriesId", carSeriesId);
                                bundle.putString("carSeriesName", carSeriesName);
                                bundle.putString("carBrand", carBrand);
                                bundle.putString("carColor", carColor);
                                bundle.putString("cardTypeId", mCardTypeId);
                                bundle.putSerializable("addressId", mAddressId!=null?mAddressId:0);
                                if(mInvoiceType!=null){
                                    bundle.putLong("invoiceType", mInvoiceType);
                                }

                                // The agreement screen comes first only when the config has
                                // loaded, its agreement flag equals the SUPPORT code and it has a
                                // URL.
                                if(mParkingRequestCardConfigDTO!=null
                                        && mParkingRequestCardConfigDTO.getCardAgreementFlag() !=null
                                        && mParkingRequestCardConfigDTO.getCardAgreementFlag().byteValue() == ParkingConfigFlag.SUPPORT.getCode()
                                        && !Utils.isNullString(mParkingRequestCardConfigDTO.getCardAgreementUrl())){
                                    bundle.putString("cardAgreement", mParkingRequestCardConfigDTO.getCardAgreementUrl());
                                    AgreementActivity.actionActivity(this, bundle);
                                }else{
                                    // Otherwise, a non-empty licence list opens the upload screen
                                    // at index 1, with the progress view hidden when only one
                                    // licence is needed; an empty or null list requests the card
                                    // directly.
                                    ArrayList<String> data = (ArrayList<String>) mParkingLotDTO.getData();
                                    if(CollectionUtils.isNotEmpty(data)){
                                        bundle.putStringArrayList("licenses", data);
                                        bundle.putInt("index", 1);
                                        bundle.putInt("progress_visible", data.size() == 1? View.GONE: View.VISIBLE);
                                        UploadLicenseActivity.actionActivity(this, bundle, null);
                                    }else {
                                        mHandler.requestParkingCard(
                                                mParkingLotDTO.getId(),
                                                plateNumber,
                                                username,
                                                carSeriesId,
                                                carSeriesName,
                                                carBrand,
                                                carColor,
                                                mCardTypeId,
                                                mAddressId!=null?mAddressId:0,
                                                mInvoiceType,
                                                null,
                                                "");
                                    }
                                }
                                break;
                            default:
                        }
                    }
                }
                // Whatever the outcome of step two, the brand and colour inputs are re-enabled one
                // second later.
                mBrandContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEnabledView(true);
                    }
                }, 1000);
                break;
            // Reply to the card request itself; flow mode again decides which screen opens next.
            case 2000:
                Integer flowMode = mParkingLotDTO.getFlowMode();
                if (flowMode != null) {
                    ParkingRequestFlowType type = ParkingRequestFlowType.fromCode(flowMode);
                    switch (type) {
                        case QUEQUE:
                            RequestParkingCardRestResponse requestParkingCardRestResponse = (RequestParkingCardRestResponse) responseBase;
                            ParkingCardRequestDTO cardRequestDTO = requestParkingCardRestResponse.getResponse();
                            if (cardRequestDTO != null) {
                                // In QUEQUE mode the result screen opens only when a ranking came
                                // back; the finish notice is then broadcast and this screen
                                // closes. Without a ranking the screen stays open.
                                if (cardRequestDTO.getRanking() != null) {
                                    ParkApplyResultActivity.actionActivity(this, String.valueOf(cardRequestDTO.getRanking()));
                                    Intent intent = new Intent(Constant.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER);
                                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                                    finish();
                                }
                            }
                            break;
                        case SEMI_AUTOMATIC:
                        case INTELLIGENT:
                            RequestParkingCardRestResponse _requestParkingCardRestResponse = (RequestParkingCardRestResponse) responseBase;
                            ParkingCardRequestDTO cardRequestDTO1 = _requestParkingCardRestResponse.getResponse();
                            // In the other two modes the success screen gets the same bundle with
                            // its progress view hidden, then the finish notice is broadcast and
                            // this screen closes.
                            bundle.putInt("progress_visible", View.GONE);
                            UploadSuccessActivity.actionActivity(this, bundle);
                            Intent intent = new Intent(Constant.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                            finish();
                            break;
                        default:
                    }
                }
                break;
            case 1014:
                ListParkingInvoiceTypesRestResponse invoiceTypesRestResponse = (ListParkingInvoiceTypesRestResponse)responseBase;
                // Preselects the first invoice type, so a type is set even if the user never opens
                // the dialog.
                mParkingInvoiceTypeDTOs = invoiceTypesRestResponse.getResponse();
                if(CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)){
                    mInvoiceType = mParkingInvoiceTypeDTOs.get(0).getId();
                    mTvInvoiceType.setText(mParkingInvoiceTypeDTOs.get(0).getName());
                }
                break;
            case 2001:
                // The config is kept for the agreement check at submission. The tip shows only
                // when the config exists, its tip flag equals SUPPORT and the text is non-empty;
                // otherwise the tip view is hidden.
                mParkingRequestCardConfigDTO = ((GetParkingRequestCardConfigRestResponse) responseBase).getResponse();
                if(mParkingRequestCardConfigDTO!=null
                        && mParkingRequestCardConfigDTO.getCardRequestTipFlag()!=null
                        && mParkingRequestCardConfigDTO.getCardRequestTipFlag() ==ParkingConfigFlag.SUPPORT.getCode()
                        && !Utils.isNullString(mParkingRequestCardConfigDTO.getCardRequestTip())){
                    mTvCardRequestTip.setText(mParkingRequestCardConfigDTO.getCardRequestTip());
                }else{
                    mTvCardRequestTip.setVisibility(View.GONE);
                }
                break;
            case 1012:
                List<OrgAddressDTO> orgAddressDTOs = ((ListOrganizationAddressesRestResponse)responseBase).getResponse();
                // Preselects the first organization address. When there is more than one, an arrow
                // appears, and a tap opens a chooser seeded with the current address id; an empty
                // list shows a "none" text.
                if(CollectionUtils.isNotEmpty(orgAddressDTOs)){
                    mAddressId = orgAddressDTOs.get(0).getAddressId();
                    mTvApartment.setText(orgAddressDTOs.get(0).getBuildingName()+orgAddressDTOs.get(0).getApartmentName());
                    if(orgAddressDTOs.size()>1){
                        Drawable drawable = ContextCompat.getDrawable(ApplyCardActivity.this, R.drawable.ic_navigation_next);
                        mTvApartment.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                        mTvApartment.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                ChooseOrgAddressActivity.actionActivity(ApplyCardActivity.this, GsonHelper.toJson(orgAddressDTOs), mAddressId);
                            }
                        });
                    }
                }else {
                    mTvApartment.setText("无");
                }
                break;
            case 2035:
                // Keeps the whole reply for FamilySelectActivity and preselects the first family.
                // The loop breaks after one pass, and an empty list leaves the address unchanged.
                mFamilyRestResponse = (ListUserFamilyByCommunityIdRestResponse)responseBase;
                mFamilyDTOs = mFamilyRestResponse.getResponse().getDtos();
                for (FamilyDTO familyDTO:mFamilyDTOs) {
                    mFamilyDTO = familyDTO;
                    mAddressId = mFamilyDTO.getAddressId();
                    mTvApartment.setText(mFamilyDTO.getName());
                    break;
                }
                break;
            case 20036:
                ListArchivesContactsResponse listArchivesContactsResponse = ((ListArchivesContactsRestResponse)responseBase).getResponse();
                // Replaces the contact name with the first contact's name when that name is
                // non-empty; otherwise the cached nickname stays.
                if(listArchivesContactsResponse!=null&& CollectionUtils.isNotEmpty(listArchivesContactsResponse.getContacts())){
                    List<ArchivesContactDTO> contacts = listArchivesContactsResponse.getContacts();
                    if(!Utils.isNullString(contacts.get(0).getContactName())){
                        username  = contacts.get(0).getContactName();
                        mTvUserName.setText(username);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Locks or unlocks the brand and colour inputs; the plate keyboard and the apply button are
     * not changed here.
     */
    private void setEnabledView(boolean b) {
        mTvBrand.setEnabled(b);
        mEtColor.setEnabled(b);
        mBrandContainer.setEnabled(b);
    }

    /**
     * 提交前验证车牌号是否申请过月卡
     */
    private void showConfirmDialog(final String _plateNumber){
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(Html.fromHtml("请确认您的车牌号<font color='#f58f3e'>"+_plateNumber+"</font>，提交后不可修改。"))
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming starts step one of the plate check (id 2002), and the handler
                        // locks the inputs while it runs.
                        mHandler.listParkingCardRequests(mParkingLotDTO.getId(), _plateNumber, null);
                    }
                })
                .create()
                .show();
    }

    /**
     * 提示该车牌已申请过月卡
     */
    private void showRechargeDialog(String plateNumber) {
        // Information-only dialog: the submission flow ends here and the form stays editable.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage("车牌为"+plateNumber+"的车辆已申请月卡，无法重复申请。")
                .setPositiveButton(R.string.button_confirm, null)
                .create()
                .show();
    }

    /**
     * Delivered on the main thread, so the brand label is set directly; the three car fields it
     * fills are sent with the card request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBrandEvent(GetBrandEvent getBrandEvent){
        carBrand =getBrandEvent.carBrand;
        carSeriesName = getBrandEvent.name;
        carSeriesId = getBrandEvent.id;
        mTvBrand.setText(carBrand+" "+carSeriesName);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from onCreate, so the receiver and the subscriber do not
        // outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
