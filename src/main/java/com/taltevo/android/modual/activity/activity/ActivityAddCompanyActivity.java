/*
 * Lets the user type a company name and, on confirm, stores it as a custom company and returns its
 * id to the caller. The caller starts it with actionActivityForResult and reads a long extra under
 * RESULT_DATA from the RESULT_OK result. The confirm button starts disabled, and the text watcher
 * enables it only while the field holds text, so the click handler normally sees a non-empty name.
 */
package com.taltevo.android.modual.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.ActivityCompanyUtils;
import com.taltevo.android.modual.activity.entity.ActivityCompanyEntity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.ValidatorUtil;

public class ActivityAddCompanyActivity extends BaseFragmentActivity implements TextWatcher {
    public static final String RESULT_DATA = "result_data";
    public TextView mConfirmTv;
    public EditText mAddCompanyEditText;
    public Toolbar mToolbar;
    /**
     * Click handler for the confirm button. The empty check inside it stays even though the button
     * is disabled while the text is empty.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.confirm_tv:
                    if (!TextUtils.isEmpty(mAddCompanyEditText.getText())) {
                        ActivityCompanyEntity activityCompanyEntity = new ActivityCompanyEntity();
                        // The new entity gets the negated current time in milliseconds as a
                        // provisional id, e.g. 1000 ms becomes -1000, so it is negative for any
                        // positive clock value.
                        activityCompanyEntity.setId(System.currentTimeMillis() * -1);
                        activityCompanyEntity.setName(mAddCompanyEditText.getText().toString());
                        // The id sent back is the one addCustomCompany returns, which need not be
                        // the provisional one set above.
                        long id = ActivityCompanyUtils.addCustomCompany(ActivityAddCompanyActivity.this, activityCompanyEntity);
                        Intent intent = new Intent();
                        intent.putExtra(RESULT_DATA, id);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public static void actionActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ActivityAddCompanyActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company_activity);
        initView();
    }

    private void initView() {
        mAddCompanyEditText = (EditText) findViewById(R.id.add_company_edit_text);
        mAddCompanyEditText.addTextChangedListener(this);
        ValidatorUtil.lengthFilter(this, mAddCompanyEditText, 40, "最多输入20字");
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);
        mToolbar.setTitle("添加公司");
        mConfirmTv = (TextView) findViewById(R.id.confirm_tv);
        mConfirmTv.setOnClickListener(mMildClickListener);
        // Disabled until afterTextChanged sees non-empty text.
        mConfirmTv.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, deletions included, so clearing the field disables confirm again.
        mConfirmTv.setEnabled(!TextUtils.isEmpty(s));
    }
}
