/*
 * Collects a vehicle plate number through a custom keyboard bound to a row of code-entry fields,
 * and lets the user start a parking-card application or switch among verified plates. onCreate
 * reads the parking lot, card types and flags from the arguments. onActivityCreated waits until
 * the code view has built its fields, then creates the keyboard helper and prefills the plate. The
 * plate comes from saved preferences, else the lot's province and city, else a fixed default.
 * Main-thread EventBus events replace the verified plates, card types or shown plate, and the
 * submit button turns active once the text reaches seven characters.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.base.statistics.ParkStatistics;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.BottomUiDialog;
import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;
import com.taltevo.android.sdk.widget.keyboard.VerificationCodeView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.event.CarVerificationEvent;
import com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent;
import com.taltevo.android.vendor.modual.park.util.KeyboardNumberUtil;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the keyboard helper's completion listener so the helper can report the entered code
 * back through onCodeFinishComplete.
 */
public class ParkFragment extends BaseFragment implements KeyboardNumberUtil.OnCodeFinishListener{

    public VerificationCodeView mVerificationcodeview;
    /**
     * Null until the code view's load-end callback creates it; loadCarNumber and the plate dialog
     * check for null before use.
     */
    public KeyboardNumberUtil mKeyboardUtil;
    public SubmitMaterialButton mSubmit;
    public TextView mTvApplyCard, mTvSeletcNumber;
    public RelativeLayout rootContainer;
    public NumberKeyboardView mKeyboardView;
    public ParkingLotDTO mParkingLotDTO;
    public boolean mIsSupportApplyCard; //是否显示办卡入口
    public List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = new ArrayList<>();
    public String mCardTypeTip;
    /**
     * Verified plates, whose first entry is treated as the default plate; filled by
     * CarVerificationEvent or taken from the host ParkActivity.
     */
    public List<ParkingCarVerificationDTO> mParkingCarVerificationDTOs = new ArrayList<>();
    /**
     * Built lazily from mParkingCarVerificationDTOs and set back to null whenever a new list
     * arrives, so its 1-based item ids always match the current list.
     */
    public BottomUiDialog mBottomDialog;

    /**
     * Set by checkPlateNumberValid to the keyboard text, even when that text is empty.
     */
    public String mCarNo;
    /**
     * Gates the card application: isEnableWorkflow refuses it when this is false.
     */
    public boolean isFlowMode;
    public boolean isLockable;
    /** 是否已达到月卡数量上限 */
    public boolean isMonthCardMax;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard avoids a second registration, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Arguments must be present; json, typeJson and cardTypeTip are strings, the rest booleans
        // that default to false when absent.
        Bundle bundle = getArguments();
        String json = bundle.getString("json");
        mParkingLotDTO = GsonHelper.fromJson(json, ParkingLotDTO.class);
        mIsSupportApplyCard = bundle.getBoolean("isSupportApplyCard");
        isFlowMode = bundle.getBoolean("isFlowMode");
        isMonthCardMax = bundle.getBoolean("isMonthCardMax");
        String typeJson = bundle.getString("typeJson");
        // The TypeToken makes Gson build a typed list of ParkingCardRequestTypeDTO; a null
        // typeJson yields null here, replacing the initial empty list.
        mParkingCardRequestTypeDTOs = new Gson().fromJson(typeJson, new TypeToken<List<ParkingCardRequestTypeDTO>>() {}.getType());
        mCardTypeTip = bundle.getString("cardTypeTip");
        isLockable = bundle.getBoolean("isLockable");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mVerificationcodeview = (VerificationCodeView)view.findViewById(R.id.verificationcodeview);
        mSubmit = (SubmitMaterialButton) view.findViewById(R.id.tv_submit);
        mTvApplyCard = (TextView) findViewById(R.id.tv_apply_card);
        mTvSeletcNumber = (TextView) findViewById(R.id.tv_park_seletc_number);
        mKeyboardView = (NumberKeyboardView) findViewById(R.id.keyboard_number_view);
        rootContainer = (RelativeLayout) findViewById(R.id.root_container);

        mSubmit.setOnClickListener(mMildClickListener);
        // State 0 is the inactive state, so submit stays disabled until a plate of seven or more
        // characters is present.
        mSubmit.updateState(0);
        mTvApplyCard.setOnClickListener(mMildClickListener);
        mTvSeletcNumber.setOnClickListener(mMildClickListener);

        // The stored value under "redirect" is used directly as a View visibility constant,
        // defaulting to GONE.
        mTvSeletcNumber.setVisibility(LocalPreferences.getInt(getContext(), "redirect", View.GONE));

        // Touching the root area closes the keyboard; returning false leaves the touch to the
        // usual handling.
        rootContainer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The catch absorbs the exception thrown when a touch arrives before the helper
                // has been created.
                try {
                    if(mKeyboardUtil.isShow()){
                        mKeyboardUtil.hideKeyboard();
                    }
                } catch (Exception e) {
                }

                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The helper needs the code view's edit fields, which exist only once it signals load end,
        // so creation is deferred to this callback.
        mVerificationcodeview.setOnEtLoadEndListener(new VerificationCodeView.OnEtLoadEndListener() {
            @Override
            public void onLoadEnd() {
                // The callback can fire while the activity is finishing, when no helper should be
                // built.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                ArrayList<KeyBoardEdtiText> editList = mVerificationcodeview.getListEditText();

                mKeyboardUtil = new KeyboardNumberUtil(getActivity(), mKeyboardView, editList);
                mKeyboardUtil.setOnCodeFinishListener(ParkFragment.this);

                // Prefill order: saved plate, then province plus city of the lot (for example "X"
                // and "Y" give "XY"), then a fixed default prefix.
                String plateNumber = LocalPreferences.getString(getContext(), "pref_key_plate_number", "");
                if(!Utils.isNullString(plateNumber)){
                    mKeyboardUtil.setText(plateNumber);
                    // A saved plate shorter than seven characters is shown but leaves submit
                    // inactive.
                    if (plateNumber.length() >= 7) {
                        setBtnUpdateState(1);//设置按钮激活状态
                    }
                } else {
                    if (!Utils.isNullString(mParkingLotDTO.getProvince()) && !Utils.isNullString(mParkingLotDTO.getCity())){
                        mKeyboardUtil.setText(mParkingLotDTO.getProvince() + mParkingLotDTO.getCity());
                    } else {
                        mKeyboardUtil.setText("粤B");
                    }
                }

                // Falls back to the host activity's list when no event has supplied one; the cast
                // requires the host to be ParkActivity.
                if(mParkingCarVerificationDTOs == null || mParkingCarVerificationDTOs.size() == 0){
                    mParkingCarVerificationDTOs = ((ParkActivity) getActivity()).mParkingCarVerificationDTOs;
                }

                // Runs after the prefill, so any verified plate overrides the saved or default
                // text.
                loadCarNumber();
            }
        });

        mTvApplyCard.setVisibility(mIsSupportApplyCard ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarVerificationEvent(CarVerificationEvent carVerificationEvent){
        if(carVerificationEvent != null) {
            // The event flag sets the switch entry first; loadCarNumber may then change it from
            // the list size.
            mTvSeletcNumber.setVisibility(carVerificationEvent.isAllowRedirect ? View.VISIBLE : View.GONE);
            mParkingCarVerificationDTOs = carVerificationEvent.parkingCarVerificationDTOS;
            // Dropping the dialog forces a rebuild from the new list on the next tap.
            mBottomDialog = null;
            // Posting runs the plate reload on the main thread after the current work in the
            // view's queue has finished.
            mTvSeletcNumber.post(new Runnable() {
                @Override
                public void run() {
                    if(loadCarNumber()){
                        return;
                    }
                    initBottomDialog();
                }
            });

        }
    }

    /**
     * With a non-empty list it shows the switch entry only when more than one plate exists and
     * puts the first plate into the keyboard; with a null or empty list it hides the switch entry.
     */
    private Boolean loadCarNumber(){

        if (mParkingCarVerificationDTOs != null && mParkingCarVerificationDTOs.size() != 0) {

            if (mParkingCarVerificationDTOs.size() > 0) {

                if(mParkingCarVerificationDTOs.size() == 1){
                    mTvSeletcNumber.setVisibility(View.GONE);
                }else{
                    mTvSeletcNumber.setVisibility(View.VISIBLE);
                }

                // Example: plates [A, B] with A of seven characters make the entry visible, show A
                // and activate submit.
                ParkingCarVerificationDTO verificationDTO = mParkingCarVerificationDTOs.get(0);
                String plateNumber = verificationDTO.getPlateNumber();
                if (!Utils.isNullString(plateNumber)) {
                    // An event arriving before load end skips the keyboard update; onLoadEnd calls
                    // this method again once the helper exists.
                    if(mKeyboardUtil != null){
                        mKeyboardUtil.setText(plateNumber);
                        if (plateNumber.length() >= 7) {
                            setBtnUpdateState(1);//设置按钮激活状态
                        }
                    }
                }
            }else{
                return false;
            }
        }else{
            mTvSeletcNumber.setVisibility(View.GONE);
        }

        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeParkingLotEvent(ChangeParkingLotEvent changeParkingLotEvent){
        if(changeParkingLotEvent != null) {
           // A null or empty list in the event keeps the previous card types.
           if(CollectionUtils.isNotEmpty(changeParkingLotEvent.parkingCardRequestTypeDTOs)){
               mParkingCardRequestTypeDTOs = changeParkingLotEvent.parkingCardRequestTypeDTOs;
           }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePlateNumberEvent(ChangePlateNumberEvent changePlateNumberEvent){
        if(changePlateNumberEvent != null) {
            String plateNumber = changePlateNumberEvent.plateNumber;
            // An empty plate is ignored, and the submit state is left unchanged either way.
            if (!Utils.isNullString(plateNumber)) {
                mKeyboardUtil.setText(plateNumber);
            }
        }
    }

    @Override
    public void onCodeFinishComplete(String code) {
        // Example: a seven-character code activates submit, a six-character one deactivates it.
        if(code.length() >= 7) {
            setBtnUpdateState(1);//设置按钮激活状态
        }else{
            setBtnUpdateState(0);//设置按钮未激活状态
        }

    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Card application steps run in order: tracking, workflow mode, address access,
            // month-card limit, then applyCard; any failed check shows its own message and stops.
            if (v.getId() == R.id.tv_apply_card) {//发起办卡申请，跳转到选择车辆类型界面
                ParkStatistics.track(getContext(), ParkStatistics.B0007_0006);
                if (!isEnableWorkflow()) {
                    return;
                }

                boolean result = ParkUtil.accessAddressStrategy(getContext());
                if (!result) {
                    ParkUtil.showAddressAuthDialog(getContext());
                    return;
                }

                if (showMonthCardMaxDialog()) {
                    return;
                }

                applyCard();
            } else if(v.getId() == R.id.tv_park_seletc_number){ //切换车牌号
                // Stays null when there are no verified plates, so the tap then shows nothing.
                if(mBottomDialog == null){
                    initBottomDialog();
                }

                if(mBottomDialog != null) {
                    mBottomDialog.show();
                }
            }
        }
    };

    private void initBottomDialog(){
        ArrayList<BottomDialogItem> list = new ArrayList<>();
        if(mParkingCarVerificationDTOs != null && mParkingCarVerificationDTOs.size() != 0){

            for(int index = 0; index < mParkingCarVerificationDTOs.size(); index++){
                ParkingCarVerificationDTO verificationDTO = mParkingCarVerificationDTOs.get(index);
                // Item ids are index plus one, which the click handler undoes with index - 1; the
                // first item is preselected to match the plate loadCarNumber shows.
                BottomDialogItem item = new BottomDialogItem(index + 1, verificationDTO.getPlateNumber());
                item.setSelect(index == 0);
                list.add(item);
            }

            mBottomDialog = new BottomUiDialog(getContext(), list);
            mBottomDialog.setOnBottomDialogClickListener(new BottomUiDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    int index = item.getId();
                    // Relies on the list being unchanged since the dialog was built, which
                    // onCarVerificationEvent keeps by discarding the dialog on replacement.
                    ParkingCarVerificationDTO verificationDTO = mParkingCarVerificationDTOs.get(index - 1);
                    String plateNumber = verificationDTO.getPlateNumber();
                    if(!Utils.isNullString(plateNumber)) {
                        if(mKeyboardUtil != null) {
                            mKeyboardUtil.setText(plateNumber);
                            if (plateNumber.length() >= 7) {
                                setBtnUpdateState(1);//设置按钮激活状态
                            }
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });

            mBottomDialog.setMessage("切换车牌");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled; a result without a plate falls back to the same
        // province-city or default prefill as the first load.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case 1:
                    String plateNumber = data.getStringExtra("plateNumber");
                    if(!Utils.isNullString(plateNumber)){
                        mKeyboardUtil.setText(plateNumber);
                    } else {
                        if (!Utils.isNullString(mParkingLotDTO.getProvince()) && !Utils.isNullString(mParkingLotDTO.getCity())){
                            mKeyboardUtil.setText(mParkingLotDTO.getProvince() + mParkingLotDTO.getCity());
                        } else {
                            mKeyboardUtil.setText("粤B");
                        }
                    }
                    break;
            }

        }
    }

    @Override
    public boolean onBackPressed(){
        // A back press while the keyboard is open only hides it and reports false; otherwise true
        // is reported.
        if(mKeyboardUtil.isShow()){
            mKeyboardUtil.hideKeyboard();
            return false;
        }
        return true;
    }

    /**
     * Requires a chosen lot and both AUTH and SERVICE access; a non-empty plate is saved for the
     * next prefill, and an empty one is passed on as "".
     */
    public void applyCard(){
        if(!checkParkingLotChoose()){
            return ;
        }

        boolean result = AccessController.verify(getActivity(), new Access[]{Access.AUTH, Access.SERVICE});
        if(result){
            String plateNumber = "";
            // The helper's toString gives the currently entered plate text.
            if(!Utils.isNullString(mKeyboardUtil.toString())) {
                plateNumber = mKeyboardUtil.toString();
                LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);//存储车牌号
            }

            ParkActivity parkActivity = (ParkActivity)getActivity();
            ParkUtil.startApplyOrChooseActivity(parkActivity, plateNumber, GsonHelper.toJson(mParkingLotDTO));//进入选择车申请车卡
        }
    }

    /**
     * 检测车牌输入的合法性
     */
    public boolean checkLicensePlate(String plateNumber) {
        // Shows a toast and returns false when the text contains anything beyond Chinese
        // characters, letters and digits.
        if (!isLetterDigitOrChinese(plateNumber)) {
            ToastManager.showToastShort(getContext(), "只能输入中文、字母和数字");
            return false;
        }

        return true;
    }

    /**
     * 校验车牌号
     */
    public boolean checkPlateNumberValid() {
        // The entered text is stored before checking it, so mCarNo holds it even on failure.
        mCarNo = mKeyboardUtil.toString();

        if (Utils.isNullString(mCarNo)) {
            ToastManager.showToastShort(getContext(), R.string.car_no_input_tips);
            return false;
        }

        return true;
    }

    /**
     * 检测输入
     */
    public static boolean isLetterDigitOrChinese(String str) {
        // Accepts one or more ASCII letters, digits or characters in U+4E00 to U+9FA5; an empty
        // string fails because of the plus, and "A-1" fails on the hyphen while "AB12" passes.
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";//其他需要，直接修改正则表达式就好
        return str.matches(regex);
    }

    public boolean checkParkingLotChoose(){
        if(mParkingLotDTO == null){
            ToastManager.showToastShort(getContext(), R.string.park_lot_select_error);
            return false;
        }

        return true;
    }

    public void setBtnUpdateState(int state){
        // Callers pass 1 for active and 0 for inactive.
        mSubmit.updateState(state);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVehicleEvent(RefreshVehicleEvent refreshVehicleEvent) {
        // A null event also hides the switch entry.
        if (refreshVehicleEvent != null && refreshVehicleEvent.isBindVehicle) {
            // 已绑定车牌号停车
            mTvSeletcNumber.setVisibility(View.VISIBLE);

        } else {
            // 未绑定车牌号停车
            mTvSeletcNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so events stop reaching this fragment once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public boolean isEnableWorkflow() {
        // Outside workflow mode a toast explains why the application is refused.
        if (!isFlowMode) {
            ToastManager.showToastShort(getContext(), R.string.enable_workflow_tips);
            return false;
        }

        return true;
    }

    /**
     * 展示月卡已达到上限弹框
     */
    public boolean showMonthCardMaxDialog() {
        //已达到月卡数量上限
        if (isMonthCardMax) {
            // A null positive listener just dismisses the dialog; returning true tells the click
            // handler to stop before applyCard.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.dialog_title_hint).setMessage("抱歉，你申请的月卡数量已到上限").setPositiveButton(R.string.button_confirm,null)
                    .create()
                    .show();
            return true;
        } else {
            return false;
        }
    }
}
