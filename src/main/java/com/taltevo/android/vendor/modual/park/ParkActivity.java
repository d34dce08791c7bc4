/*
 * Presents the parking service for one chosen parking lot. It resolves the user's organization or
 * community, loads the parking lots, picks one, and builds a tab pager of feature fragments from
 * that lot's configuration flags. Network work goes through mParkHandler, whose onComplete sends
 * each response to onRequestComplete by request id. The parking-lot response drives
 * initParkingLot, which derives the boolean feature fields, issues follow-up requests and finally
 * calls initTabs. The title view opens a bottom dialog to switch lots, which runs initParkingLot
 * again. The feature flags, texts and fragmentSparseArray are shared between these steps and the
 * menu callbacks, and some results reach other screens through EventBus events and preferences.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.statistics.ParkStatistics;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.support.selector.SelectorDialog;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.adapter.ParkTabAdapter;
import com.taltevo.android.vendor.modual.park.apply.ApplyCardFragment;
import com.taltevo.android.vendor.modual.park.apply.ApplyProgressActivity;
import com.taltevo.android.vendor.modual.park.event.CarVerificationEvent;
import com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent;
import com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent;
import com.taltevo.android.vendor.modual.park.lock.LockFragment;
import com.taltevo.android.vendor.modual.park.recharge.RechargeFragment;
import com.taltevo.android.vendor.modual.park.recharge.RechargeRecordFragment;
import com.taltevo.android.vendor.modual.park.search.SearchCarFragment;
import com.taltevo.android.vendor.modual.park.tempcard.TempCardFragment;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.vehicle.VehicleManagerActivity;
import com.taltevo.android.vendor.modual.park.vip.VIPReserveFragment;
import com.taltevo.android.vendor.modual.park.widget.PagerSlidingTabStrip;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.enterprise.ListUserOrganizationsResponse;
import com.taltevo.rest.organization.ListUserOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.parking.GetFreeSpaceNumRestResponse;
import com.taltevo.rest.parking.GetParkingCarNumsResponse;
import com.taltevo.rest.parking.GetParkingCarNumsRestResponse;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsRestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestTypesRestResponse;
import com.taltevo.rest.parking.ListParkingLotsRestResponse;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingCurrentInfoType;
import com.taltevo.rest.parking.ParkingFreeSpaceNumDTO;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingRequestCardConfigDTO;
import com.taltevo.rest.parking.ParkingRequestFlowType;
import com.taltevo.rest.rentalv2.InvoiceFlag;
import com.taltevo.rest.user.AddressUserType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Router(value = {"parking/query", "park-service/parking-recharge", "parking/index"},
        longParams = {"appId", "resourceTypeId"}, byteParams = {"searchCarFlag"}, stringParams = "displayName")
public class ParkActivity extends BaseFragmentActivity implements UiProgress.Callback {
    public static final String TAG = ParkActivity.class.getSimpleName();
    // Static reference to the most recently created instance, assigned in onCreate.
    public static ParkActivity mActivity = null;
    public FrameLayout rootContainer;
    public UiProgress mProgress;
    public ImageView mIvBackdrop;
    public PagerSlidingTabStrip mTabs;
    public ViewPager mPager;
    public TextView mTvTitle;
    public TextView mTvParkingCarNums;
    public BottomDialog mParkingLotDialog;
    // Taken from the intent extra in loadData. A value of 1 makes initTabs build a single search
    // tab, and 0 together with every feature off is what makes a lot count as empty.
    public byte searchCarFlag;
    // Replaced as a whole by the lot list response (999) and then filtered; it also supplies the
    // items of the lot-switching dialog.
    public List<ParkingLotDTO> parkingLotDTOs = new ArrayList<>();
    // The currently selected lot. It is null until the first lot response is handled, and every
    // menu action checks it before use.
    public ParkingLotDTO parkingLotDTO;
    // Forwarded to the VIP reservation screens; 0 when the intent carries no such extra.
    public long resourceTypeId = 0L;
    // Card request types, replaced by the 1013 response and possibly again by the 2001 response;
    // each tab bundle receives it serialized as typeJson.
    public List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = new ArrayList<>();
    // Set only when a verification response (2010) carries at least one request.
    public List<ParkingCarVerificationDTO> mParkingCarVerificationDTOs;

    // Static, so shared across instances. It starts as the organization code and, in the
    // non-standard branch of initData, is overwritten by the first community's type.
    public static Byte mAddressUserType = AddressUserType.ORGANIZATION.getCode();
    // True while the selected lot has no usable feature. onPrepareOptionsMenu then removes every
    // menu item, and initParkingLot uses it so the fallback toolbar is added only once.
    public boolean isClearMenu;
    // Recomputed in initParkingLot. It is hidden only for lots without recharge, temporary fee or
    // VIP reservation whose flow mode is set and not intelligent.
    public boolean isShowOrderRecord = true;
    public boolean isFlowMode;
    public boolean isSupportTempFee;
    public boolean isSupportRecharge;
    public boolean isSearchCar;
    public boolean isLockable;
    public boolean isSupportApplyCard;
    public boolean isVIPReserve;
    public boolean isMonthCardMax;
    public boolean isShowUserNotice = false;
    public String mVIPParkingUrl;
    public long appId;
    public String mSummary;
    // Static copy of the selected lot's flow mode, or 0 when the lot has none.
    public static int parkingLotMode;

    // Empty string unless the 2001 config enables the tip and supplies text.
    public String mCardTypeTip;
    public String mNoticeContact;

    // Click handler for the title view, wired in initListener.
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.text_title:
                    // With no lots loaded, the tap is ignored.
                    if (CollectionUtils.isNotEmpty(parkingLotDTOs)) {
                        // The dialog is built on the first tap from the lots held at that moment
                        // and reused for later taps. Each item id is the lot id narrowed to int.
                        if (mParkingLotDialog == null) {
                            ArrayList<BottomDialogItem> items = new ArrayList<>();
                            for (ParkingLotDTO dto: parkingLotDTOs) {
                                items.add(new BottomDialogItem(dto.getId().intValue(), dto.getName()));
                            }
                            mParkingLotDialog = new BottomDialog(ParkActivity.this, items, new ParkingLotChooseListener());
                        }
                        mParkingLotDialog.show();
                    }
                    break;
            }
        }
    };

    // Applies a lot picked in the dialog. It updates the title and stores the lot id under
    // "parking_lot", so the next lot response preselects it. It also stores the plate-number
    // province and city when present, then rebuilds everything through initParkingLot.
    public class ParkingLotChooseListener implements BottomDialog.OnBottomDialogClickListener {

        private ParkingLotChooseListener() {
        }

        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 is the cancel item of the bottom dialog
            if (item.id == 65536) {
                return;
            }
            // Picking the lot that is already current does nothing; the int item id is widened to
            // compare with the lot's id.
            if (item.id == parkingLotDTO.getId()) {
                return;
            }

            mTvTitle.setText(item.getTitle());
            for (ParkingLotDTO dto: parkingLotDTOs) {
                if (item.id == dto.getId()) {
                    parkingLotDTO = dto;
                    Preferences.saveLong(ParkActivity.this, "parking_lot", parkingLotDTO.getId());
                    if (!Utils.isNullString(parkingLotDTO.getProvince())) {
                        Preferences.saveString(ParkActivity.this, "plate_number_province", parkingLotDTO.getProvince());
                    }
                    if (!Utils.isNullString(parkingLotDTO.getCity())) {
                        Preferences.saveString(ParkActivity.this, "plate_number_city", parkingLotDTO.getCity());
                    }
                    // Returns right after rebuilding, so the dismiss below runs only when no lot
                    // in the list matches the chosen id.
                    initParkingLot();
                    return;
                }
            }

            mParkingLotDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The layout must be set before initView looks up the views.
        setContentView(R.layout.activity_park);
        mActivity = this;
        // EventBus rejects registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView creates mTvTitle, so it has to run before initListener attaches the click
        // handler.
        initView();
        initListener();
        // Clears any organization from an earlier visit, so the 2031 handling starts with none
        // selected.
        OrganizationHelper.setCurrent(null);
        // Both extras are read before initData because the organization branch passes appId to
        // selectCompany.
        appId = getIntent().getLongExtra("appId", 0L);
        resourceTypeId = getIntent().getLongExtra("resourceTypeId", 0L);
        initData();
    }

    private void initData() {
        if (ContextHelper.isStandardApp()) {
            // A missing community type counts as 1 and takes the organization branch; only 0 loads
            // directly.
            byte communityType = CommunityHelper.getCommunityType() == null ? (byte) 1 : CommunityHelper.getCommunityType();
            if (communityType == 0) {
                loadData();
            } else {
                mParkHandler.selectCompany(appId);
            }
        } else {
            // Without a cached address model, the organization branch is used.
            AddressModel addressModel = AddressCache.getAddressById(this, AddressHelper.getAddressId());
            if (addressModel != null) {
                TypeToken<List<CommunityInfoDTO>> typeToken = new TypeToken<List<CommunityInfoDTO>>(){};
                List<CommunityInfoDTO> communityInfoDTOS = GsonHelper.fromJson(addressModel.getCommunityInfoListJson(), typeToken.getType());
                // only the first community decides the address user type
                for (CommunityInfoDTO communityInfoDTO: communityInfoDTOS) {
                    mAddressUserType = communityInfoDTO.getCommunityType();
                    AddressUserType addressUserType = AddressUserType.fromCode(mAddressUserType);
                    // Types other than family and organization start no request, and an empty
                    // community list starts none either. In both cases the progress view stays in
                    // its loading state.
                    switch (addressUserType) {
                        case FAMILY:
                            loadData();
                            break;
                        case ORGANIZATION:
                            mParkHandler.selectCompany(appId);
                            break;
                        default:
                            break;
                    }
                    break;
                }
            } else {
                mParkHandler.selectCompany(appId);
            }
        }

        // Tracked on every call, including retries.
        ParkStatistics.track(this, ParkStatistics.B0007_0001);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_parking, menu);
        return true;
    }

    // Three items follow the flags. When isClearMenu is set, the menu is emptied instead. Callers
    // invalidate the options menu after changing any of these flags so this method runs again.
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        String tips = isClearMenu + "," + isShowOrderRecord + "," + isSupportApplyCard + "," + isShowUserNotice;
        if (isClearMenu) {
            menu.clear();
            return true;
        }
        MenuItem orderRecord = menu.findItem(R.id.menu_action_order_record);
        orderRecord.setVisible(isShowOrderRecord);

        MenuItem applyCardRecord = menu.findItem(R.id.menu_action_apply_card_record);
        applyCardRecord.setVisible(isSupportApplyCard);

        MenuItem userNotice = menu.findItem(R.id.menu_action_user_notice);
        userNotice.setVisible(isShowUserNotice);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_order_record) {
            if (parkingLotDTO != null) {
                // Mirrors the isShowOrderRecord rule. Lots with recharge, temporary fee, no flow
                // mode or the intelligent flow mode open the order history here; the rest open the
                // resource-reservation VIP fragment.
                if (isSupportRecharge || isSupportTempFee || parkingLotDTO.getFlowMode() == null
                        || ParkingRequestFlowType.INTELLIGENT.getCode().equals(parkingLotDTO.getFlowMode())) {
                    // VIP-reserve lots go to OrderRecordActivity with the VIP URL and invoice
                    // flag; otherwise the recharge record fragment is launched.
                    if (isVIPReserve) {
                        OrderRecordActivity.actionActivity(ParkActivity.this, parkingLotDTO.getId(), resourceTypeId, mVIPParkingUrl, parkingLotDTO.getInvoiceFlag());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("parkingLotId", parkingLotDTO.getId());
                        bundle.putString("displayName", "\u8ba2\u5355\u8bb0\u5f55");
                        // The invoice button is requested only when the lot's invoice flag equals
                        // the NEED code; a null flag leaves it out.
                        if(parkingLotDTO.getInvoiceFlag() != null && parkingLotDTO.getInvoiceFlag() == InvoiceFlag.NEED.getCode()) {
                            bundle.putBoolean("show_invoice_button", true);
                        }
                        FragmentLaunch.launch(this, RechargeRecordFragment.class.getName(), bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("parking_lot_id", parkingLotDTO.getId());
                    bundle.putLong("key_resource_type_id", resourceTypeId);
                    bundle.putString("vip_parking_url", mVIPParkingUrl);
                    bundle.putString("displayName", "\u8ba2\u5355\u8bb0\u5f55");

                    if(parkingLotDTO.getInvoiceFlag() != null && parkingLotDTO.getInvoiceFlag() == InvoiceFlag.NEED.getCode()) {
                        bundle.putBoolean("show_invoice_button", true);
                    }
                    FragmentLaunch.launch(this, com.taltevo.android.vendor.modual.resourcereservation.vipparking.VIPReserveFragment.class.getName(), bundle);
                }

            }
            return true;
        } else if (item.getItemId() == R.id.menu_action_apply_card_record) {
            if (parkingLotDTO != null) {
                ApplyProgressActivity.actionActivity(ParkActivity.this, parkingLotDTO.getId(), parkingLotDTO.getFlowMode());
            }
            return true;
        } else if (item.getItemId() == R.id.menu_action_vehicle_management) {
            if (parkingLotDTO != null) {
                VehicleManagerActivity.actionActivity(ParkActivity.this, parkingLotDTO.getId(), isLockable);
            }
            return true;
        } else if (item.getItemId() == R.id.menu_action_user_notice) {
            // Passes mSummary and mNoticeContact from the last initParkingLot run; these are empty
            // strings when the lot provides none.
            UserNoticeActivity.actionActivity(ParkActivity.this, mSummary, mNoticeContact, "");
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // Adds a separate toolbar on top of rootContainer when the lot has nothing to show, so the
    // screen still offers an up button and a title. The view is inflated without a parent and
    // sized to the action bar height.
    private void attachToolbarToLayout() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.park_toolbar, null,false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.actionbar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            if (!Utils.isNullString(mActionBarTitle)) {
                setTitle(mActionBarTitle);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getActionBarHeight(this));
        rootContainer.addView(view, layoutParams);
    }

    public ArrayList<String> texts = new ArrayList<>();

    public SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();

    // Request callbacks keyed by request id. Completed responses go to onRequestComplete. The
    // progress hooks are empty because mProgress is driven directly by the activity.
    public ParkHandler mParkHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
            switch (restState) {
                case RUNNING:
                    switch (restRequestBase.getId()) {
                        default:
                            break;
                    }
                    break;
                case DONE:
                    switch (restRequestBase.getId()) {
                        case 999: // parking lots
                            break;
                        default:
                            break;
                    }
                    break;
                // When a request quits, a failed lot list shows the error state and any other
                // request shows the no-network state.
                case QUIT:
                    switch (restRequestBase.getId()) {
                        case 999: // parking lots
                            mProgress.error();
                            break;
                        default:
                            mProgress.networkNo();
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onError(RestRequestBase restRequestBase, int result, String data) {
            switch (restRequestBase.getId()) {
                case 999: // parking lots
                    mProgress.networkblocked(result);
                    return true;
                case 1013: // card request types
                case 2001: // request card config
                    return true;
            }
            return false;
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void call(Request request) {
            // Requests run through the activity's own executeRequest.
            ParkActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }
    };

    // Sends each completed response to the case for its request id and casts it to the matching
    // response type. Ids with no case are ignored.
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 1010: // free space number
                GetFreeSpaceNumRestResponse getFreeSpaceNumRestResponse = (GetFreeSpaceNumRestResponse) response;
                ParkingFreeSpaceNumDTO parkingFreeSpaceNumDTO = getFreeSpaceNumRestResponse.getResponse();
                // A missing count hides the label rather than leaving an older value on screen.
                if (parkingFreeSpaceNumDTO != null && parkingFreeSpaceNumDTO.getFreeSpaceNum() != null) {
                    mTvParkingCarNums.setText("\u5f53\u524d\u5269\u4f59\u8f66\u4f4d\uff1a" + parkingFreeSpaceNumDTO.getFreeSpaceNum());
                    mTvParkingCarNums.setVisibility(View.VISIBLE);
                } else {
                    mTvParkingCarNums.setVisibility(View.GONE);
                }

                break;
            case 1009: // parking car numbers
                GetParkingCarNumsRestResponse getParkingCarNumsRestResponse = (GetParkingCarNumsRestResponse) response;
                GetParkingCarNumsResponse getParkingCarNumsResponse = getParkingCarNumsRestResponse.getResponse();
                if (getParkingCarNumsResponse != null && getParkingCarNumsResponse.getCarNum() != null) {
                    mTvParkingCarNums.setText("\u5f53\u524d\u5728\u573a\u8f66\uff1a" + getParkingCarNumsResponse.getCarNum() + "\u8f86");
                    mTvParkingCarNums.setVisibility(View.VISIBLE);
                } else {
                    mTvParkingCarNums.setVisibility(View.GONE);
                }
                break;
            case 2010: // car verifications
                ListParkingCarVerificationsRestResponse listParkingCarVerificationsRestResponse = (ListParkingCarVerificationsRestResponse) response;
                ListParkingCarVerificationsResponse listParkingCarVerificationsResponse = listParkingCarVerificationsRestResponse.getResponse();
                // isCarVerify is true whenever the block below runs, so the stored "redirect"
                // value there is always VISIBLE. An empty response stores nothing and posts no
                // event, so the previous value stays.
                boolean isCarVerify = (listParkingCarVerificationsResponse != null && CollectionUtils.isNotEmpty(listParkingCarVerificationsResponse.getRequests()));

                if (listParkingCarVerificationsResponse != null && CollectionUtils.isNotEmpty(listParkingCarVerificationsResponse.getRequests())) {
                    mParkingCarVerificationDTOs = listParkingCarVerificationsResponse.getRequests();
                    LocalPreferences.saveInt(ParkActivity.this, "redirect", (isCarVerify) ? View.VISIBLE : View.GONE);
                    EventBus.getDefault().post(new CarVerificationEvent(isCarVerify, mParkingCarVerificationDTOs));
                }
                break;
            case 999: // parking lots
                ListParkingLotsRestResponse listParkingLotsRestResponse = (ListParkingLotsRestResponse) response;
                // The response replaces the field directly. A null list fails the emptiness checks
                // and takes the no-lot branch below.
                parkingLotDTOs = listParkingLotsRestResponse.getResponse();
                // Filtering applies only when there is more than one lot, so a single lot is
                // always kept. Each candidate gets local copies of the flags, leaving the fields
                // of the selected lot untouched. Example: three lots with searchCarFlag 0, where
                // one lot has every flag off and flow mode FORBIDDEN; that lot is removed, leaving
                // two lots and a clickable title.
                if (CollectionUtils.isNotEmpty(parkingLotDTOs) && parkingLotDTOs.size() > 1) {
                    Iterator iterator = parkingLotDTOs.iterator();
                    while (iterator.hasNext()) {
                        ParkingLotDTO dto = (ParkingLotDTO) iterator.next();

                        boolean isSupportTempFee = dto.getTempfeeFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getTempfeeFlag();

                        // A lot with no flow mode counts as flow mode; only FORBIDDEN turns it
                        // off.
                        boolean isFlowMode = dto.getFlowMode() == null || !ParkingRequestFlowType.FORBIDDEN.getCode().equals(dto.getFlowMode());

                        boolean isSearchCar = dto.getSearchCarFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getSearchCarFlag();
                        boolean isLockable = dto.getLockCarFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getLockCarFlag();
                        boolean isVIPReserve = dto.getVipParkingFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == dto.getVipParkingFlag();
                        // Recharge defaults to supported: a null flag or any code other than
                        // NOTSUPPORT counts as support.
                        boolean isSupportRecharge = (dto.getMonthRechargeFlag() == null || ParkingConfigFlag.NOTSUPPORT.getCode() != dto.getMonthRechargeFlag());
                        ELog.d(TAG, searchCarFlag + "," + isSupportTempFee + "," + isSupportRecharge + "," + isFlowMode + "," + isVIPReserve + "," + isSearchCar + "," + isLockable);
                        if (searchCarFlag == 0 && !isSupportTempFee && !isSupportRecharge && !isFlowMode
                                && !isVIPReserve && !isSearchCar && !isLockable) {
                            iterator.remove();
                        }
                    }
                }
                // When lots remain, a single lot disables the title picker and removes the fold
                // icon. Several lots show a white-tinted fold icon and let the title open the
                // dialog.
                if (CollectionUtils.isNotEmpty(parkingLotDTOs)) {
                    mProgress.loadingSuccess();
                    if (parkingLotDTOs.size() == 1) {
                        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        mTvTitle.setClickable(false);
                        mTvTitle.setEnabled(false);
                    } else {
                        Drawable fold = ContextCompat.getDrawable(this, R.drawable.ic_fold_grey);
                        fold = TintUtils.tintDrawable(fold, ContextCompat.getColor(this, android.R.color.white));
                        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, fold, null);
                        mTvTitle.setClickable(true);
                        mTvTitle.setEnabled(true);

                    }
                    // Restores the lot stored by the chooser. A stored id of 0 falls back to the
                    // first lot.
                    long id = Preferences.getLong(this, "parking_lot", 0);
                    if (id != 0) {
                        Iterator<ParkingLotDTO> iterator = parkingLotDTOs.iterator();
                        while (iterator.hasNext()) {
                            ParkingLotDTO dto = iterator.next();
                            if (dto.getId() == id) {
                                parkingLotDTO = dto;
                                break;
                            }
                        }
                        // This checks the field itself, so a lot still held from an earlier load
                        // is kept when the stored id matches nothing in the new list.
                        if (parkingLotDTO == null) {
                            parkingLotDTO = parkingLotDTOs.get(0);
                        }
                    } else {
                        parkingLotDTO = parkingLotDTOs.get(0);
                    }
                    // Province and city are saved only when non-empty; otherwise earlier values
                    // stay.
                    if (!Utils.isNullString(parkingLotDTO.getProvince())) {
                        Preferences.saveString(this, "plate_number_province", parkingLotDTO.getProvince());
                    }
                    if (!Utils.isNullString(parkingLotDTO.getCity())) {
                        Preferences.saveString(this, "plate_number_city", parkingLotDTO.getCity());
                    }
                    initParkingLot();
                } else {
                    // With no lots, the fallback toolbar is shown, the menu is emptied and the
                    // progress view shows its to-be-continued state.
                    attachToolbarToLayout();
                    isClearMenu = true;
                    invalidateOptionsMenu();
                    mProgress.toBeContinued();
                }

                break;
            case 1013: // card request types
                ListParkingCardRequestTypesRestResponse cardRestResponse = (ListParkingCardRequestTypesRestResponse) response;
                // The types are replaced even by an empty or null list, but ChangeParkingLotEvent
                // is posted only when the list is non-empty.
                mParkingCardRequestTypeDTOs = cardRestResponse.getResponse();
                if (CollectionUtils.isNotEmpty(mParkingCardRequestTypeDTOs)) {
                    EventBus.getDefault().post(new ChangeParkingLotEvent(mParkingCardRequestTypeDTOs));
                }
                // This response also ends the loading state.
                mProgress.loadingSuccess();
                break;
            case 2001: // request card config
                GetParkingRequestCardConfigRestResponse configRestResponse = (GetParkingRequestCardConfigRestResponse) response;
                ParkingRequestCardConfigDTO configDTO = configRestResponse.getResponse();
                if (configDTO != null) {
                    // The tip is kept only when its flag is SUPPORT and its text is not empty;
                    // otherwise it is cleared.
                    if (configDTO.getCardTypeTipFlag() == ParkingConfigFlag.SUPPORT.getCode() &&
                            !Utils.isNullString(configDTO.getCardTypeTip())) {
                        mCardTypeTip = configDTO.getCardTypeTip();
                    } else {
                        mCardTypeTip = "";
                    }
                    // The config's request types replace the list only if the earlier 1013
                    // response produced a non-empty list and the config itself has entries.
                    if (CollectionUtils.isNotEmpty(mParkingCardRequestTypeDTOs)) {
                        if (CollectionUtils.isNotEmpty(configDTO.getRequestTypes())) {
                            mParkingCardRequestTypeDTOs = configDTO.getRequestTypes();
                            EventBus.getDefault().post(new ChangeParkingLotEvent(mParkingCardRequestTypeDTOs));
                        }
                    }
                }
                break;
            case 2031: // user organizations
                ListUserOrganizationsRestResponse userOrganizationsResponse = (ListUserOrganizationsRestResponse) response;
                ListUserOrganizationsResponse organizationsResponse = userOrganizationsResponse.getResponse();
                if (organizationsResponse != null && CollectionUtils.isNotEmpty(organizationsResponse.getDtos())) {
                    List<OrganizationDTO> organizationDTOList = organizationsResponse.getDtos();
                    // Several organizations require a choice. Picking one shows loading, makes it
                    // current and loads the lots; cancelling closes the screen. The early return
                    // defers loadData until that choice.
                    if (organizationDTOList.size() > 1) {
                        SelectorDialog<OrganizationDTO> dialog = new SelectorDialog<>(this, "\u8bf7\u9009\u62e9\u4f01\u4e1a", organizationDTOList,
                                new SelectorDialog.OnItemSelectListener<OrganizationDTO>() {
                                    @Override
                                    public void onItemSelect(int position, OrganizationDTO organizationDTO) {
                                        mProgress.loading();
                                        OrganizationHelper.setCurrent(organizationDTO);
                                        loadData();
                                    }
                                }, new SelectorDialog.OnCancelSelectListener() {
                            @Override
                            public void onCancel() {
                                ParkActivity.this.finish();
                            }
                        });
                        dialog.show();
                        return;
                    } else if (organizationDTOList.size() == 1) {
                        OrganizationHelper.setCurrent(organizationDTOList.get(0));
                    }
                }
                loadData();
                break;
        }
    }

    private void initListener() {
        mTvTitle.setOnClickListener(mMildClickListener);
    }

    // Derives the feature fields from parkingLotDTO, which must be non-null. Every flag except
    // recharge and flow mode is on only when its code equals SUPPORT. The method then either falls
    // back to the empty state or restores the normal view, starts follow-up requests for the lot
    // and rebuilds the tabs.
    private void initParkingLot() {
        isSupportTempFee = (parkingLotDTO.getTempfeeFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getTempfeeFlag());
        isFlowMode = (parkingLotDTO.getFlowMode() == null
                || !ParkingRequestFlowType.FORBIDDEN.getCode().equals(parkingLotDTO.getFlowMode()));
        isSupportApplyCard = (parkingLotDTO.getMonthCardFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getMonthCardFlag());
        isSearchCar = (parkingLotDTO.getSearchCarFlag() != null &&
                ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getSearchCarFlag());
        isLockable = (parkingLotDTO.getLockCarFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getLockCarFlag());
        isVIPReserve = (parkingLotDTO.getVipParkingFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getVipParkingFlag());
        isMonthCardMax = (parkingLotDTO.getMonthCardMaxRequestFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getMonthCardMaxRequestFlag());

        // Same default-on rule as in the lot filter: null or any code other than NOTSUPPORT
        // enables recharge.
        if (parkingLotDTO.getMonthRechargeFlag() == null || ParkingConfigFlag.NOTSUPPORT.getCode() != parkingLotDTO.getMonthRechargeFlag()) {
            isSupportRecharge = true;
        } else {
            isSupportRecharge = false;
        }
        isShowUserNotice = (parkingLotDTO.getNoticeFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getNoticeFlag());
        if (isShowUserNotice) {
            invalidateOptionsMenu();
        }

        ELog.d(TAG, searchCarFlag + "," + isSupportTempFee + "," + isSupportRecharge + "," + isSupportApplyCard + "," + isVIPReserve + "," + isSearchCar + "," + isLockable);
        // The emptiness test here uses isSupportApplyCard, where the lot filter uses isFlowMode. A
        // lot with nothing enabled shows the fallback toolbar once, clears the menu and stops
        // before any request or tab is created.
        if (searchCarFlag == 0 && !isSupportTempFee && !isSupportRecharge && !isSupportApplyCard
                && !isVIPReserve && !isSearchCar && !isLockable) {
            if (!isClearMenu) {
                attachToolbarToLayout();
            }
            isClearMenu = true;
            invalidateOptionsMenu();
            mProgress.toBeContinued();
            return;
        }
        // Switching from an empty lot back to a usable one restores the menu and hides the
        // progress overlay.
        if (isClearMenu) {
            isClearMenu = false;
            invalidateOptionsMenu();
            mProgress.loadingSuccess();
        }
        parkingLotMode = (parkingLotDTO.getFlowMode() != null ? parkingLotDTO.getFlowMode() : 0);

        mTvTitle.setText(parkingLotDTO.getName());
        mTvTitle.setVisibility(View.VISIBLE);
        // Card types and card config are fetched only for lots that accept card applications.
        // Their responses reach the tab fragments through ChangeParkingLotEvent, because the
        // bundles built in initTabs capture only the values held at the time it runs.
        if (isSupportApplyCard) {
            invalidateOptionsMenu();
            mParkHandler.listParkingCardRequestTypes(parkingLotDTO.getId());
            mParkHandler.getParkingRequestCardConfig(parkingLotDTO.getId(), null , CommunityHelper.getCommunityId());
        }

        // URL, summary and notice contact are normalized to empty strings, so menu actions and
        // bundles never receive null for them.
        mVIPParkingUrl = (Utils.isNullString(parkingLotDTO.getVipParkingUrl())) ? "" : parkingLotDTO.getVipParkingUrl();
        mSummary = (Utils.isNullString(parkingLotDTO.getSummary())) ? "" : parkingLotDTO.getSummary();
        mNoticeContact = (!Utils.isNullString(parkingLotDTO.getNoticeContact())) ? parkingLotDTO.getNoticeContact() : "";
        // The current-info type decides which count request runs; its response (1009 or 1010)
        // fills mTvParkingCarNums, and NONE simply hides the label.
        if (parkingLotDTO.getCurrentInfoType() != null) {
            Byte infoType = parkingLotDTO.getCurrentInfoType();
            if (infoType != null) {
                ParkingCurrentInfoType currentInfoType = ParkingCurrentInfoType.fromCode(infoType);
                switch (currentInfoType) {
                    case NONE:
                        mTvParkingCarNums.setVisibility(View.GONE);
                        break;
                    case CAR_NUM:
                        mParkHandler.getParkingCarNums(parkingLotDTO.getId());
                        break;
                    case FREE_PLACE:
                        mParkHandler.getFreeSpaceNum(parkingLotDTO.getId());
                        break;
                    default:
                        break;
                }
            }
        }
        // Verifications are fetched for every usable lot; the 2010 response posts
        // CarVerificationEvent.
        mParkHandler.listParkingCarVerifications(parkingLotDTO.getId(), null, null);

        isShowOrderRecord = true;
        // Example: a lot with no recharge, no temporary fee, no VIP and a non-intelligent flow
        // mode hides the order record item, while a null flow mode keeps it visible.
        if (!isSupportRecharge && !isSupportTempFee && !isVIPReserve) {
            if (parkingLotDTO.getFlowMode() != null
                    && !ParkingRequestFlowType.INTELLIGENT.getCode().equals(parkingLotDTO.getFlowMode())) {
                isShowOrderRecord = false;
            }
        }
        invalidateOptionsMenu();
        if (searchCarFlag == 0 && !isSupportTempFee && !isSupportRecharge && !isSupportApplyCard
                && !isVIPReserve && !isSearchCar && !isLockable) {
            return;
        }
        initTabs();
    }

    // Rebuilds the shared texts and fragmentSparseArray in place, because mAdapter was created
    // with these same objects. The positions in both stay aligned because each tab adds its label
    // and puts its fragment at index++ in the same step.
    private void initTabs() {
        ELog.d(TAG, searchCarFlag + "," + isSupportTempFee + "," + isSupportRecharge + "," + isSupportApplyCard + "," + isVIPReserve + "," + isSearchCar + "," + isLockable);
        texts.clear();
        fragmentSparseArray.clear();
        int index = 0;
        // A search flag of 1 from the intent replaces all feature tabs with one search tab.
        if (searchCarFlag == 1) {
            texts.add("\u5bfb\u8f66");
            Bundle bundle = new Bundle();
            bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
            bundle.putBoolean("isSupportApplyCard", false);
            bundle.putBoolean("isMonthCardMax", isMonthCardMax);
            bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
            bundle.putString("cardTypeTip", mCardTypeTip);
            bundle.putBoolean("isLockable", isLockable);
            bundle.putBoolean("isFlowMode", isFlowMode);
            fragmentSparseArray.put(index++, SearchCarFragment.newInstance(bundle));
        } else {
            if (isSupportTempFee) {
                texts.add("\u4e34\u65f6\u8f66\u7f34\u8d39");
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                // The temporary-fee tab offers card applications only when no recharge tab exists
                // to offer them.
                bundle.putBoolean("isSupportApplyCard", (isSupportApplyCard && !isSupportRecharge));
                bundle.putBoolean("isMonthCardMax", isMonthCardMax);
                bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip", mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                bundle.putBoolean("isFlowMode", isFlowMode);
                fragmentSparseArray.put(index++, TempCardFragment.newInstance(bundle));
            }
            if (isSupportRecharge) {
                texts.add("\u6708\u5361\u5145\u503c");
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                bundle.putBoolean("isSupportApplyCard", isSupportApplyCard);
                bundle.putBoolean("isMonthCardMax", isMonthCardMax);
                bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip", mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                bundle.putBoolean("isFlowMode", isFlowMode);
                fragmentSparseArray.put(index++, RechargeFragment.newInstance(bundle));
            }
            // A separate apply-card tab appears only when neither the temporary-fee tab nor the
            // recharge tab exists.
            if (isSupportApplyCard && !isSupportTempFee && !isSupportRecharge) {
                texts.add("\u7533\u8bf7\u6708\u5361");
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                bundle.putBoolean("isSupportApplyCard", false);
                bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip", mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                fragmentSparseArray.put(index++, ApplyCardFragment.newInstance(bundle));
            }
            if (isVIPReserve) {
                texts.add("\u8f66\u4f4d\u9884\u7ea6");
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                bundle.putLong("resourceTypeId", resourceTypeId);
                bundle.putBoolean("isSupportApplyCard", false);
                bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip", mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                fragmentSparseArray.put(index++, VIPReserveFragment.newInstance(bundle));
            }

            // With three or more tabs already and both search and lock enabled, the two are folded
            // into one extra tab instead. Example: temporary fee, recharge and VIP give three
            // tabs, so four tabs result. With temporary fee only, search and lock get their own
            // tabs, giving three.
            if (texts.size() >= 3 && isSearchCar && isLockable) {
                texts.add("\u66f4\u591a");
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                bundle.putBoolean("isSupportApplyCard", false);
                bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                bundle.putString("cardTypeTip", mCardTypeTip);
                bundle.putBoolean("isLockable", isLockable);
                fragmentSparseArray.put(index++, MoreFragment.newInstance(bundle));
            } else {
                if (isSearchCar) {
                    texts.add("\u5bfb\u8f66");
                    Bundle bundle = new Bundle();
                    bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                    bundle.putBoolean("isSupportApplyCard", false);
                    bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                    bundle.putString("cardTypeTip", mCardTypeTip);
                    bundle.putBoolean("isLockable", isLockable);
                    fragmentSparseArray.put(index++, SearchCarFragment.newInstance(bundle));
                }
                if (isLockable) {
                    texts.add("\u9501\u8f66/\u89e3\u9501");
                    Bundle bundle = new Bundle();
                    bundle.putString("json", GsonHelper.toJson(parkingLotDTO));
                    bundle.putBoolean("isSupportApplyCard", false);
                    bundle.putString("typeJson", GsonHelper.toJson(mParkingCardRequestTypeDTOs));
                    bundle.putString("cardTypeTip", mCardTypeTip);
                    bundle.putBoolean("isLockable", isLockable);
                    fragmentSparseArray.put(index++, LockFragment.newInstance(bundle));
                }
            }
        }
        // Both the tab strip and the adapter must be notified for the new tab list to appear.
        mTabs.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    // Created in initView over texts and fragmentSparseArray.
    public ParkTabAdapter mAdapter;
    private void initView() {
        LinearLayout toolbarLayout = (LinearLayout) findViewById(R.id.llt_toolbar);
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(toolbarLayout);
        mBaseToolbar.setType(1);
        mBaseToolbar.setShowDivide(false);
        mBaseToolbar.setTitle("");
        mBaseToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                ParkActivity.this.finish();
            }

            @Override
            public void onTitleClick(String title) {

            }
        });

        mIvBackdrop = (ImageView) findViewById(R.id.backdrop);
        mTvTitle = (TextView) findViewById(R.id.text_title);
        mTvParkingCarNums = (TextView) findViewById(R.id.tv_parking_car_nums);

        rootContainer = (FrameLayout) findViewById(R.id.root_container);
        CoordinatorLayout container = (CoordinatorLayout) findViewById(R.id.content_container);
        mProgress = new UiProgress(this, this);
        // The progress overlay is attached to rootContainer over the content container and stays
        // in the loading state until a response changes it.
        mProgress.attach(rootContainer, container, 8);
        mProgress.loading();

        mTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mPager = (ViewPager) findViewById(R.id.pager);
        mAdapter = new ParkTabAdapter(getSupportFragmentManager(), texts, fragmentSparseArray);

        mPager.setAdapter(mAdapter);

        mTabs.setViewPager(mPager);

        // Touching the backdrop hides the current tab's keyboard if it is shown. Any exception is
        // ignored, such as when no fragment exists at the current position yet. Returning false
        // lets the touch continue.
        mIvBackdrop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ParkFragment fragment = (ParkFragment) (fragmentSparseArray.get(mPager.getCurrentItem()));
                try {
                    if (fragment.mKeyboardUtil.isShow()) {
                        fragment.mKeyboardUtil.hideKeyboard();
                    }
                } catch (Exception e) {
                }
                return false;
            }
        });
    }

    private void loadData() {
        // The search flag is read on every load. The lot list response (999) then drives the rest
        // of setup.
        searchCarFlag = getIntent().getByteExtra("searchCarFlag", (byte) 0);
        ELog.d(TAG, "intent searchCarFlag: " + searchCarFlag);
        mParkHandler.listParkingLots();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current tab may consume back. If its onBackPressed returns false, the method returns
        // false and super.onKeyDown is skipped. Any exception falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ParkFragment fragment = (ParkFragment) (fragmentSparseArray.get(mPager.getCurrentItem()));
            try {
                if (!fragment.onBackPressed()) {
                    return false;
                }
            } catch (Exception e) {
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // Delivered on the main thread; binding a vehicle triggers a fresh verification request for
    // the selected lot.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVehicleEvent(RefreshVehicleEvent event) {
        if (event == null) {
            return;
        }

        if (event.isBindVehicle) {
            mParkHandler.listParkingCarVerifications(parkingLotDTO.getId(), null, null);
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retrying from the blocked-network state reruns the whole start-up choice in initData.
        initData();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }
}
