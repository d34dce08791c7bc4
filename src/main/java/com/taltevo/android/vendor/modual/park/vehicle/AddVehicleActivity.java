/*
 * Screen for entering a new licence plate on a custom number keyboard, with an optional car brand,
 * and returning both to the caller as an activity result. The caller passes its existing
 * verifications as JSON; these are parsed into mDTOs and used to reject a plate that already
 * exists. The keyboard helper is built only once the code view reports that its edit texts have
 * loaded. Brand data arrives through an EventBus GetBrandEvent after BrandActivity is opened from
 * the brand row. The keyboard's finish callback enables the confirm button once enough characters
 * are entered.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;
import com.taltevo.android.sdk.widget.keyboard.VerificationCodeView;
import com.taltevo.android.vendor.modual.park.apply.BrandActivity;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.vendor.modual.park.util.KeyboardNumberUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddVehicleActivity extends BaseFragmentActivity implements KeyboardNumberUtil.OnCodeFinishListener {
    public KeyboardNumberUtil mKeyboardUtil;
    public List<ParkingCarVerificationDTO> mDTOs = new ArrayList<>();
    public RelativeLayout rootContainer;
    public LinearLayout mBrandContainer;
    public SubmitMaterialButton mBtnConfirm;

    public String carBrand;
    public String carSeriesName;
    public long carSeriesId;
    public TextView mTvBrand;
    public NumberKeyboardView mKeyboardView;

    /**
     * Casts context to Activity so the result comes back to that activity with request code 1; the
     * json extra carries the caller's list of ParkingCarVerificationDTO.
     */
    public static void actionActivity (Context context, String json) {
        Intent intent = new Intent(context, AddVehicleActivity.class);
        intent.putExtra("json", json);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle);
        // Guarded because EventBus rejects registering the same subscriber twice; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // mDTOs is replaced by whatever the json extra decodes to, and the duplicate check on
        // confirm iterates over it.
        mDTOs = (List<ParkingCarVerificationDTO>) GsonHelper.fromJson(getIntent().getStringExtra("json"),
                new TypeToken<List<ParkingCarVerificationDTO>>(){}.getType());


        final VerificationCodeView verificationCodeView = (VerificationCodeView) findViewById(R.id.verificationcodeview);
        mKeyboardView = (NumberKeyboardView) findViewById(R.id.keyboard_number_view);
        // mKeyboardUtil stays null until this callback fires, because it needs the edit texts that
        // the code view creates; this activity is registered as its finish listener.
        verificationCodeView.setOnEtLoadEndListener(new VerificationCodeView.OnEtLoadEndListener() {
            @Override
            public void onLoadEnd() {
                ArrayList<KeyBoardEdtiText> listEditText = verificationCodeView.getListEditText();
                mKeyboardUtil = new KeyboardNumberUtil(AddVehicleActivity.this, mKeyboardView, listEditText);
                mKeyboardUtil.setOnCodeFinishListener(AddVehicleActivity.this);
            }
        });

        rootContainer = (RelativeLayout) findViewById(R.id.root_container);
        mBrandContainer = (LinearLayout) findViewById(R.id.brand_container);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mBrandContainer.setOnClickListener(mMildClickListener);

        mBtnConfirm = (SubmitMaterialButton) findViewById(R.id.btn_confirm);
        // Starts in state 0 and stays there until onCodeFinishComplete sees a plate that is long
        // enough.
        mBtnConfirm.updateState(0);
        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The plate text comes from the keyboard helper and is compared, ignoring case,
                // against every existing non-empty plate. On a match a dialog is shown and the
                // screen stays open.
                String plateNumber = mKeyboardUtil.toString();
                for (ParkingCarVerificationDTO dto : mDTOs) {
                    String number = dto.getPlateNumber();
                    if (Utils.isEmpty(number)) {
                        continue;
                    }
                    if (number.equalsIgnoreCase(plateNumber)) {
                        new AlertDialog.Builder(AddVehicleActivity.this).setTitle(R.string.dialog_title_hint)
                                .setMessage("该车牌已存在，请重新输入")
                                .setPositiveButton("确定", null).create().show();
                        return;
                    }
                }
                // If no brand event has arrived, carBrand and carSeriesName are sent as null and
                // carSeriesId as 0.
                Intent intent = new Intent();
                intent.putExtra("plateNumber", plateNumber);
                intent.putExtra("carBrand", carBrand);
                intent.putExtra("carSeriesName", carSeriesName);
                intent.putExtra("carSeriesId", carSeriesId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        rootContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the root hides the custom keyboard. The exception is swallowed, which
                // also covers a touch before mKeyboardUtil exists. Returning false leaves the
                // touch unconsumed for other handlers.
                try {
                    if (mKeyboardUtil.isShow()) {
                        //隐藏键盘
                        mKeyboardUtil.hideKeyboard();
                    }
                } catch (Exception e) {
                }

                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBrandEvent(GetBrandEvent event) {
        carBrand = event.carBrand;
        carSeriesName = event.name;
        carSeriesId = event.id;
        mTvBrand.setText(event.carBrand + " " + event.name);
    }

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only the brand row uses this listener; it opens BrandActivity, whose choice comes
            // back through onGetBrandEvent.
            switch (v.getId()) {
                case R.id.brand_container:
                    BrandActivity.actionActivity(AddVehicleActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the keyboard is shown, Back only hides it and skips the superclass handling, so
        // that press does not close the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(mKeyboardUtil.isShow()) {
                //隐藏键盘
                mKeyboardUtil.hideKeyboard();
                return false;
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onCodeFinishComplete(String text) {
        // Plates of 7 or more characters enable confirm (state 1) and shorter ones disable it; for
        // example, 6 characters gives state 0.
        if(text.length() >= 7) {
            mBtnConfirm.updateState(1);
        }else {
            mBtnConfirm.updateState(0);
        }
    }
}
