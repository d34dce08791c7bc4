/*
 * Collects an entry application and sends it. actionActivity packs the apply type, source,
 * category and optional contract JSON into the intent, and onCreate reads them back into fields
 * and wires the submit view. submit checks name and phone, builds an EnterpriseApplyEntryCommand
 * and hands it to the EnterpriseSettledHandler. The submit view stays disabled while a request is
 * out; the handler's onComplete shows a toast and closes the screen, and a QUIT state enables the
 * button again.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.settle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySourceType;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryCommand;

/**
 * The application form for settling in the park or renewing a lease: who applies, how to reach
 * them, the enterprise and a note. The renewed contracts, when given, travel with the application.
 */
public class SettleApplyActivity extends BaseFragmentActivity {

    /**
     * Copied from the intent in onCreate; each may be null when the starter passed null, and
     * submit forwards nulls as they are.
     */
    public ApplyEntryApplyType mApplyType;
    public ApplyEntrySourceType mSourceType;
    public Long mSourceId;
    public Long mCategoryId;
    /**
     * Passed through untouched to the command; null when the five-argument actionActivity was
     * used.
     */
    public String mContractJson;

    public EditText mEtName;
    public EditText mEtPhone;
    public EditText mEtEnterprise;
    public EditText mEtDesc;
    public View mSubmit;

    /**
     * Starts the form without contract JSON; the extra is still put, as null.
     */
    public static void actionActivity(Context context, ApplyEntryApplyType applyType, ApplyEntrySourceType sourceType, Long sourceId, Long categoryId) {
        actionActivity(context, applyType, sourceType, sourceId, categoryId, null);
    }

    /**
     * Long arguments bind to the Serializable overload of putExtra, so a null id survives and
     * onCreate must read it with getSerializableExtra; the extra keys here and in onCreate must
     * stay in step.
     */
    public static void actionActivity(Context context, ApplyEntryApplyType applyType, ApplyEntrySourceType sourceType, Long sourceId, Long categoryId, String contractJson) {
        Intent intent = new Intent(context, SettleApplyActivity.class);
        intent.putExtra("applyType", applyType);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("contractJson", contractJson);
        context.startActivity(intent);
    }

    /**
     * Created with the activity, before onCreate runs; requests go through this activity's
     * executeRequest and executeCancel.
     */
    public EnterpriseSettledHandler mHandler = new EnterpriseSettledHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDesc) {
            return false;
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
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // Closes the form after the toast, so the user returns to the screen that started it.
            ToastManager.show(SettleApplyActivity.this, R.string.reserve_apply_submitted);
            finish();
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Only QUIT enables the button that submit disabled; other states leave it off, and
            // onComplete closes the screen instead.
            if (state == RestRequestBase.RestState.QUIT) {
                mSubmit.setEnabled(true);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_apply);
        Intent intent = getIntent();
        mApplyType = (ApplyEntryApplyType) intent.getSerializableExtra("applyType");
        mSourceType = (ApplyEntrySourceType) intent.getSerializableExtra("sourceType");
        mSourceId = (Long) intent.getSerializableExtra("sourceId");
        mCategoryId = (Long) intent.getSerializableExtra("categoryId");
        mContractJson = intent.getStringExtra("contractJson");

        mEtName = findViewById(R.id.tv_name);
        mEtPhone = findViewById(R.id.tv_phone);
        mEtEnterprise = findViewById(R.id.tv_company);
        mEtDesc = findViewById(R.id.et_desc);
        mSubmit = findViewById(R.id.tv_submit);
        mSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        // Checked after trimming, so a name of only spaces is tested as its empty trimmed form;
        // enterprise and description are optional and may go out as empty strings.
        if (Utils.isNullString(name) || Utils.isNullString(phone)) {
            ToastManager.show(this, R.string.reserve_apply_name_phone_required);
            return;
        }
        EnterpriseApplyEntryCommand command = new EnterpriseApplyEntryCommand();
        // Enums go out by constant name, e.g. a constant FOO becomes the string "FOO"; a missing
        // type stays null.
        command.setApplyType(mApplyType == null ? null : mApplyType.name());
        command.setSourceType(mSourceType == null ? null : mSourceType.name());
        command.setSourceId(mSourceId);
        command.setCategoryId(mCategoryId);
        command.setApplyUserName(name);
        command.setApplyContact(phone);
        command.setEnterpriseName(mEtEnterprise.getText().toString().trim());
        command.setDescription(mEtDesc.getText().toString().trim());
        command.setContractJson(mContractJson);
        // Disabled before sending, so a second tap cannot submit twice while this request is out.
        mSubmit.setEnabled(false);
        mHandler.applyEntry(command);
    }
}
