/*
 * Runs the recharge flow for the parking module: a click on the submit view checks the chosen lot
 * and plate number, saves and broadcasts the plate, then asks mHandler for the parking cards of
 * that lot and plate. The handler's onComplete passes the reply to onRequestComplete, which
 * branches on the card list. One card opens a recharge or renewal screen, or warns, depending on
 * its status. Several cards open a picker dialog, and none opens an apply-for-card prompt.
 * mHandler is only built in onActivityCreated, so a click must not arrive before that.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.oa.base.statistics.ParkStatistics;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.recharge.adapter.CardAdapter;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingCardStatus;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class RechargeFragment extends ParkFragment {

    /**
     * Null until onActivityCreated runs; recharge() calls it without a null check.
     */
    public ParkHandler mHandler;

    /**
     * The bundle is stored as the fragment arguments, so it is restored when the system recreates
     * the fragment.
     */
    public static RechargeFragment newInstance(Bundle bundle) {
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 响应点击事件
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only the submit view starts a recharge; clicks from any other view id fall through
            // and do nothing.
            switch (v.getId()){
                case R.id.tv_submit:
                    //执行充值
                    ParkStatistics.track(getContext(), ParkStatistics.B0007_0007);
                    recharge();
                    break;
                default:
            }
        }
    };

    /**
     * Each check returns early on failure, so nothing is saved, posted or requested unless the
     * lot, the plate format and the licence plate all pass, in that order.
     */
    private void recharge(){

        if (!checkParkingLotChoose()) {
            return;
        }

        //验证车牌号
        if (!checkPlateNumberValid()) {
            return;
        }

        if (!checkLicensePlate(mCarNo)){
            return;
        }

        // The plate is stored under a fixed preference key and announced on the EventBus before
        // the card query, so listeners see the new plate even if the query later fails.
        LocalPreferences.saveString(getContext(), "pref_key_plate_number", mCarNo);

        //发车牌号改变事件
        EventBus.getDefault().post(new ChangePlateNumberEvent(mCarNo));

        //查询月卡
        mHandler.getParkingCards(mParkingLotDTO.getId(), mCarNo);
    }


    /**
     * The casts assume every reply reaching here comes from the card query that recharge() sends.
     * The command is read back so the no-card branch can use the plate that was actually queried.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {

        GetParkingCardsCommand cmd = (GetParkingCardsCommand)request.getCommand();
        List<ParkingCardDTO> parkingCardDTOList = ((GetParkingCardsRestResponse) response).getResponse();
        if (CollectionUtils.isNotEmpty(parkingCardDTOList)) {

            if (parkingCardDTOList.size() == 1) {
                ParkingCardDTO dto = parkingCardDTOList.get(0);

                // A card with a null status does nothing, so the user gets no feedback for it.
                if (dto.getCardStatus() != null) {
                    Byte cardStatus = dto.getCardStatus();
                    // NORMAL opens CardRechargeActivity with the card and lot as JSON. EXPIRED
                    // only shows a warning. SUPPORT_EXPIRED_RECHARGE opens CardRenewalActivity
                    // with the card's end time instead of the lot JSON. Any other status does
                    // nothing.
                    switch (ParkingCardStatus.fromCode(cardStatus)) {
                        case NORMAL:
                            //正常：月卡充值
                            String cardDTOJson = GsonHelper.toJson(dto);
                            String lotJson = GsonHelper.toJson(mParkingLotDTO);
                            CardRechargeActivity.actionActivity(getContext(), cardDTOJson, mParkingLotDTO.getInvoiceTypeFlag(),lotJson);
                            break;
                        case EXPIRED:
                            //过期：提示联系管理处
                            new AlertDialog.Builder(getContext())
                                    .setTitle(R.string.dialog_title_hint)
                                    .setMessage("该车月卡已过期，请联系管理处")
                                    .setNegativeButton(R.string.button_confirm, null)
                                    .create()
                                    .show();
                            break;
                        case SUPPORT_EXPIRED_RECHARGE:
                            //续期
                            String cardDTOJson1 = GsonHelper.toJson(dto);
                            CardRenewalActivity.actionActivity(getContext(),cardDTOJson1,mParkingLotDTO.getInvoiceTypeFlag(),dto.getEndTime());
                            break;
                    }

                }
            } else {
                //多个：选择车辆
                showCardListDialog(getContext(), parkingCardDTOList);
            }

        } else {

            // 无月卡车信息
            if (getActivity() != null) {
                // Uses the plate from the sent command rather than mCarNo, so the dialog names the
                // plate that was queried even if the field changed meanwhile.
                showConfirmDialog(getActivity(), cmd.getPlateNumber());
            }

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both progress hooks are left empty, so no progress indicator is shown. Requests are run
        // through this fragment's executeRequest.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void call(Request request) {
                RechargeFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only the request with id 9999 drives mSubmit: it moves to state 2 while running
                // and back to state 1 when the request finishes or quits.
                switch (state) {
                    case DONE:
                        if (request.getId() == 9999) {
                            mSubmit.updateState(1);
                        }
                        break;
                    case RUNNING:
                        if (request.getId() == 9999) {
                            mSubmit.updateState(2);
                        }
                        break;
                    case QUIT:
                        if (request.getId() == 9999) {
                            mSubmit.updateState(1);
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
                // For id 9999 the error resets mSubmit to state 1 and returns true. Other ids
                // return false, which leaves their errors to ParkHandler's own handling of a false
                // result.
                switch (request.getId()) {
                    case 9999:
                        mSubmit.updateState(1);
                        return true;
                }
                return false;
            }

            // Left empty, so any request-for-result call from the handler is dropped.
            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int i) {

            }
        };
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, which must have set up mSubmit; otherwise this line
        // would throw.
        mSubmit.setOnClickListener(mMildClickListener);
    }

    /**
     * 显示车辆选择对话框
     */
    private void showCardListDialog(final Context context, final List<ParkingCardDTO> parkingCardDTOs) {
        // A plain Dialog with a custom layout, so the only way to act is the confirm text. With
        // nothing checked, confirm does nothing and the dialog stays open.
        final Dialog dialog = new Dialog(context, R.style.WaitingDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_card_list, null);
        final ListView listView = (ListView) view.findViewById(R.id.list);

        ((TextView)view.findViewById(R.id.text_confirm)).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The array can hold false entries for rows that were unchecked, hence the valueAt
                // test. keyAt gives the list position. For example, {0:false, 2:true} opens
                // recharge for parkingCardDTOs.get(2). Every true entry starts an activity.
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                int len = checked.size();
                for (int i = 0; i < len; i++) {
                    if (checked.valueAt(i)) {
                        String cardDTOJson = GsonHelper.toJson(parkingCardDTOs.get(checked.keyAt(i)));
                        String lotJson = GsonHelper.toJson(mParkingLotDTO);
                        CardRechargeActivity.actionActivity(context, cardDTOJson,mParkingLotDTO.getInvoiceTypeFlag(),lotJson);
                        dialog.dismiss();
                    }
                }
            }
        });

        // The adapter gets the same list, so the checked positions index straight into
        // parkingCardDTOs.
        CardAdapter adapter = new CardAdapter(parkingCardDTOs);
        listView.setAdapter(adapter);

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 显示开卡对话框
     */
    private void showConfirmDialog(final Activity context, final String plateNumber) {

        AlertDialog alertDialog;
        // mIsSupportApplyCard picks between an apply-for-card prompt and a prompt that only says
        // applying is disabled.
        if (mIsSupportApplyCard) {

            alertDialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.dialog_open_card_msg)
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.dialog_open_card_confirm_tips, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Tracking fires before the checks below, so the tap is counted even
                            // when the flow stops.
                            ParkStatistics.track(getContext(), ParkStatistics.B0007_0006);

                            if (!isEnableWorkflow()) {
                                return;
                            }

                            // A true return means a dialog about the month-card limit was shown,
                            // so the apply screen is skipped.
                            if (showMonthCardMaxDialog()) {
                                return;
                            }

                            //跳转开卡界面
                            if (AccessController.verify(context, new Access[] {Access.AUTH, Access.SERVICE})){
                                if (mParkingLotDTO != null) {
                                    ParkUtil.startApplyOrChooseActivity((ParkActivity)getActivity(), plateNumber, GsonHelper.toJson(mParkingLotDTO));
                                }
                            }
                        }
                    })
                    .create();

        } else {

            // With applying disabled there is only a confirm button that closes the dialog.
            alertDialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(R.string.dialog_disabled_open_card_msg)
                    .setPositiveButton(R.string.button_confirm, null)
                    .create();

        }


        alertDialog.show();
    }
}
