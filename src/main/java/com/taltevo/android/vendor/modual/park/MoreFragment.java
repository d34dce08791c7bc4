/*
 * Adds a car-search button and a lock button to the parking screen inherited from ParkFragment,
 * and turns their clicks into requests sent through a ParkHandler. Both click paths check the
 * chosen lot and the plate, save the plate to preferences, post it on the EventBus and then send a
 * request. While a request runs, the handler sets the matching button's state, and it hands each
 * finished response to onRequestComplete, which dispatches on the request id. A lock-info response
 * opens the lock screen or a dialog, depending on the verification status. A contact-list response
 * may replace the user name that a later verification request sends.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.lock.LockActivity;
import com.taltevo.android.vendor.modual.park.search.SearchCarActivity;
import com.taltevo.android.vendor.modual.park.vehicle.VehicleManagerActivity;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.archives.ListArchivesContactsResponse;
import com.taltevo.rest.archives.ListArchivesContactsRestResponse;
import com.taltevo.rest.parking.GetCarLocationRestResponse;
import com.taltevo.rest.parking.GetParkingCarLockInfoCommand;
import com.taltevo.rest.parking.GetParkingCarLockInfoRestResponse;
import com.taltevo.rest.parking.ParkingCarLocationDTO;
import com.taltevo.rest.parking.ParkingCarLockInfoDTO;
import com.taltevo.rest.parking.ParkingCarVerificationStatus;
import com.taltevo.rest.parking.ParkingCarVerificationType;
import com.taltevo.rest.parking.RequestCarVerificationRestResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class MoreFragment extends ParkFragment {

    /**
     * mSearch and mLock are assigned in onViewCreated, so setBtnUpdateState and the handler
     * callbacks that touch them only work after that point.
     */
    public SubmitMaterialButton mSearch;
    public SubmitMaterialButton mLock;
    /**
     * Starts empty, takes the cached nickname in onActivityCreated and may be replaced by the
     * first archive contact's name; it is the name sent with a car verification request.
     */
    public String mUserName = "";
    /**
     * Built the first time a search returns no location and reused afterwards, so repeated misses
     * show the same dialog instance.
     */
    public AlertDialog mSearchCardDialog;

    /**
     * Created in onActivityCreated; each request this fragment sends goes through it, and its
     * onComplete callback is the only path by which responses reach onRequestComplete.
     */
    public ParkHandler mHandler;

    public static MoreFragment newInstance(Bundle args) {
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies the given state to the inherited controls and to both extra buttons, so it must not
     * run before onViewCreated has assigned them.
     */
    @Override
    public void setBtnUpdateState(int state) {
        super.setBtnUpdateState(state);
        mSearch.updateState(state);
        mLock.updateState(state);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cache is read again for each part of the check; the nickname is kept only when a
        // cached user exists and its name is non-empty, otherwise mUserName keeps its previous
        // value.
        if (UserCacheSupport.get(getContext()) != null && !Utils.isNullString(UserCacheSupport.get(getContext()).getNickName())) {
            mUserName = UserCacheSupport.get(getContext()).getNickName();
        }
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void call(Request request) {
                MoreFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                // Marks the request itself as cancelled so the request queue drops it.
                request.cancel();
            }

            // Request ids: 1011 = car location search, 9998 = car lock info
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // While a request with either button's id runs, that button gets state 2; DONE or
                // QUIT puts it back to 1, and requests with any other id leave both buttons alone.
                switch (state) {
                    case RUNNING:
                        switch (request.getId()) {
                            case 1011:
                                mSearch.updateState(2);
                                break;
                            case 9998:
                                mLock.updateState(2);
                                break;
                        }
                        break;
                    case DONE:
                        switch (request.getId()) {
                            case 1011:
                                mSearch.updateState(1);
                                break;
                            case 9998:
                                mLock.updateState(1);
                                break;
                        }
                        break;
                    case QUIT:
                        switch (request.getId()) {
                            case 1011:
                                mSearch.updateState(1);
                                break;
                            case 9998:
                                mLock.updateState(1);
                                break;
                        }
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // A failed search or lock-info request puts its button back to state 1 and returns
                // true; any other id, such as the verification or contact requests, returns false.
                switch (request.getId()) {
                    case 1011:
                        mSearch.updateState(1);
                        return true;
                    case 9998:
                        mLock.updateState(1);
                        return true;
                }
                return false;
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Every completed response, whatever its id, is forwarded unchanged to
                // onRequestComplete.
                MoreFragment.this.onRequestComplete(request, response);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // onCreate from failing; onDestroy undoes it with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inflates the extra action layout into the inherited view; a ViewStub can be inflated
        // only once, which holds here because this runs once per created view.
        ViewStub viewStub = ((ViewStub) view.findViewById(R.id.view_stub_park_more));
        viewStub.inflate();
        // The inherited submit button is hidden, leaving the two inflated buttons as this screen's
        // actions.
        mSubmit.setVisibility(View.GONE);
        mSearch = (SubmitMaterialButton) view.findViewById(R.id.tv_search);
        mLock = (SubmitMaterialButton) view.findViewById(R.id.tv_lock);
        // Both buttons start at state 0 and share one click listener that dispatches by view id.
        mSearch.updateState(0);
        mLock.updateState(0);
        mSearch.setOnClickListener(mMildClickListener);
        mLock.setOnClickListener(mMildClickListener);
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Ids other than the two buttons fall through the switch and do nothing.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_search:
                    searchCar();
                    break;
                case R.id.tv_lock:
                    lock();
                    break;
            }
        }
    };

    /**
     * Either inherited check returning false ends the search before anything is saved, posted or
     * sent.
     */
    private void searchCar() {
        if (!checkParkingLotChoose()) {
            return;
        }

        if (!checkPlateNumberValid()) {
            return;
        }

        final String plateNumber = mCarNo;

        //保存搜过的车牌号
        LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);
        EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));
        mHandler.getCarLocation(mParkingLotDTO.getId(), mCarNo);
    }

    /**
     * Matches only when the whole string is one or more ASCII letters, digits or characters from
     * U+4E00 to U+9FA5; for example "A12345" matches, while "A-12" fails on the hyphen and the
     * empty string fails on the + quantifier.
     */
    public static boolean isLetterDigitOrChinese(String str) {
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
        return str.matches(regex);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 1011:
                // A null location shows the cached hint dialog and opens nothing; a non-null one
                // is serialized with Gson and handed to SearchCarActivity.
                ParkingCarLocationDTO parkingCarLocationDTO = ((GetCarLocationRestResponse) response).getResponse();
                if(parkingCarLocationDTO != null) {
                    String json = GsonHelper.toJson(parkingCarLocationDTO);
                    SearchCarActivity.actionActivity(getContext(), json);
                } else {
                    if(mSearchCardDialog == null) {
                        mSearchCardDialog = new AlertDialog.Builder(getContext())
                                .setTitle(R.string.dialog_title_hint)
                                .setMessage("未查询到在场记录，请确认车牌是否有误")
                                .setPositiveButton(R.string.dialog_ok_button_text, null)
                                .create();
                    }
                    mSearchCardDialog.show();
                }
                break;
            case 9998:
                final ParkingCarLockInfoDTO response_data = ((GetParkingCarLockInfoRestResponse) response).getResponse();
                final GetParkingCarLockInfoCommand cmd = (GetParkingCarLockInfoCommand) request.getCommand();
                if(response_data != null) {
                    // When the server leaves the plate empty, the plate from the original command
                    // is filled in, so the lock screen and dialogs still have it.
                    if(Utils.isNullString(response_data.getPlateNumber())) {
                        response_data.setPlateNumber(cmd.getPlateNumber());
                    }
                    if(response_data.getCarVerificationFlag() != null) {
                        Byte verificationFlag = response_data.getCarVerificationFlag();
                        // A code that fromCode does not recognise yields null and opens the lock
                        // screen, the same as any status other than UN_AUTHORIZED and AUDITING.
                        ParkingCarVerificationStatus status = ParkingCarVerificationStatus.fromCode(verificationFlag);
                        if (status == null) {
                            LockActivity.actionActivity(getContext(), GsonHelper.toJson(response_data));
                        } else switch (status) {
                            case UN_AUTHORIZED:
                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.dialog_title_hint)
                                        .setMessage("该车牌号未认证，请先绑定车辆")
                                        .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // mParkingLotDTO and mUserName are read when the
                                                // button is tapped rather than when the dialog was
                                                // built, so a contact name that arrived after the
                                                // dialog appeared is still sent.
                                                mHandler.requestCarVerification(mParkingLotDTO.getId(), cmd.getPlateNumber(), mUserName, null, ParkingCarVerificationType.IGNORE_REPEAT_UN_AUTHORIZED.getCode());
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .create().show();
                                break;
                            case AUDITING:
                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.dialog_title_hint)
                                        .setMessage("该车牌号正在审核中，请先完成认证")
                                        .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Without a flow case URL the button opens nothing,
                                                // although the standard AlertDialog button still
                                                // closes the dialog.
                                                if(!Utils.isNullString(response_data.getFlowCaseUrl())) {
                                                    Router.open(getContext(), response_data.getFlowCaseUrl());
                                                }
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .create().show();
                                break;
                            default:
                                String json = GsonHelper.toJson(response_data);
                                LockActivity.actionActivity(getContext(), json);
                                break;
                        }
                    }
                } else {
                    // A null lock-info response shows a hint dialog and opens neither the lock
                    // screen nor the verification flow.
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage("该车当前不在场，无法进行锁车/解锁操作")
                            .setPositiveButton(R.string.dialog_ok_button_text, null)
                            .create().show();
                }
                break;
            case 2011:
                //成功之后直接到车辆管理页面
                GsonHelper.toJson(((RequestCarVerificationRestResponse) response).getResponse());
                // The vehicle manager gets the current lot id and the inherited isLockable flag.
                VehicleManagerActivity.actionActivity(getContext(), mParkingLotDTO.getId(), isLockable);
                break;
            case 20036:
                ListArchivesContactsResponse response1 = ((ListArchivesContactsRestResponse) response).getResponse();
                // Only the first contact counts, and only when its name is non-empty; a null
                // response or an empty list keeps the current mUserName.
                if (response1 != null && CollectionUtils.isNotEmpty(response1.getContacts())) {
                    final List<ArchivesContactDTO> contacts = response1.getContacts();
                    if (!Utils.isNullString(contacts.get(0).getContactName())) {
                        mUserName = contacts.get(0).getContactName();
                    }
                }
                break;
        }
    }

    /**
     * Guards and plate handling match searchCar; only the requests sent afterwards differ.
     */
    private void lock() {
        if (!checkParkingLotChoose()) {
            return;
        }

        if (!checkPlateNumberValid()) {
            return;
        }

        // The contact lookup is sent before the lock-info request, but its response only updates
        // mUserName, which is read later when the verification dialog button is tapped.
        if (RentalUtils.isAuth(getActivity())) {
            //获取手机认证的姓名
            mHandler.listArchivesContact();
        }

        final String plateNumber = mCarNo;

        //保存搜过的车牌号
        LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);
        EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));
        // Arguments go plate first and lot id second, the reverse of getCarLocation in searchCar.
        mHandler.getParkingCarLockInfo(plateNumber, mParkingLotDTO.getId());
    }
}
