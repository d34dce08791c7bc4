/*
 * Lets the user type a car brand and series by hand while binding a plate number. Both fields drop
 * newlines as they are typed and are capped at 16 characters. On confirm, blank fields are
 * rejected with a toast; otherwise the values are posted as a GetBrandEvent on the default
 * EventBus and AppManager.finishAllActivity is called.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定车牌号码 选择车系的新窗口
 */

public class AddModelActivity extends BaseFragmentActivity {


    public static final String TAG = AddModelActivity.class.getSimpleName();

    public CleanableEditText mEtBrand;
    public CleanableEditText mEtSeries;
    public SubmitMaterialButton mBtnConfirm;

    /**
     * Takes no extras; the screen starts with empty fields.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context,AddModelActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_model);
        AppManager.addActivity(this);
        // initView must run first because initListener attaches to the views it looks up.
        initView();

        initListener();
    }


    private void initListener() {
        mEtBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //去除回车符;
            @Override
            public void afterTextChanged(Editable s) {
                // Handles pasted or Enter-typed line breaks, e.g. "Audi\nA4" becomes "AudiA4".
                // setText fires this watcher again, but the new text has no newline, so the second
                // pass does nothing and the loop ends.
                String string = s.toString();
                if (string.contains("\n")) {
                    String s1 = string.replaceAll("\n", "");
                    mEtBrand.setText(s1);
                    // setText puts the cursor at the start, so it is moved back to the end of the
                    // cleaned text.
                    mEtBrand.setSelection(s1.length());
                }

            }
        });

        mEtSeries.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                if (string.contains("\n")) {
                    // Same newline stripping as the brand field.
                    String s1 = string.replaceAll("\n", "");
                    mEtSeries.setText(s1);
                    mEtSeries.setSelection(s1.length());
                }

            }
        });

        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Trimmed, so input made only of spaces counts as empty and is rejected below.
                String brand = mEtBrand.getText().toString().trim();
                String carSeriesName = mEtSeries.getText().toString().trim();
                if (Utils.isNullString(brand)) {
                    ToastManager.show(AddModelActivity.this,"请输入品牌");
                    return;
                }
                if (Utils.isNullString(carSeriesName)) {
                    ToastManager.show(AddModelActivity.this,"请输入车系");
                    return;
                }
                // Subscribers receive the typed brand and series, together with the fixed value 0L
                // as the third argument.
                GetBrandEvent carBrandEvent = new GetBrandEvent(brand, carSeriesName, 0L);
                EventBus.getDefault().post(carBrandEvent);
                // Skipped when this screen is already finishing, so a repeated confirm does not
                // close the activity stack twice.
                if (!AddModelActivity.this.isFinishing()) {
                    AppManager.finishAllActivity();
                }
            }
        });

    }

    private void initView() {

        // These views must exist in R.layout.activity_add_model, which onCreate sets just before.
        mEtBrand = (CleanableEditText) findViewById(R.id.et_brand);
        mEtSeries = (CleanableEditText) findViewById(R.id.et_car_series);
        mBtnConfirm = (SubmitMaterialButton) findViewById(R.id.btn_confirm);

        //品牌字数限制不超过16个字符
        ValidatorUtil.lengthFilter(this, mEtBrand, 16, "品牌字数不超过16个字符");
        //车系字数限制不超过16个字符
        ValidatorUtil.lengthFilter(this, mEtSeries, 16, "车系字数不超过16个字符");

    }

}
