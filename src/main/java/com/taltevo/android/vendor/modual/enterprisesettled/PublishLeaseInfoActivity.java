/*
 * Collects the listing fields, checks them in submit and sends a create lease promotion command
 * for the current community. The submit view is disabled while the request runs and is enabled
 * again only if the request quits. On completion the returned listing goes out as a local
 * broadcast and the screen closes.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.BuildingForRentDTO;
import com.taltevo.rest.techpark.expansion.EntryCreateLeasePromotionRestResponse;
import com.taltevo.rest.techpark.expansion.UpdateLeasePromotionCommand;

import java.math.BigDecimal;
import java.util.Collections;

/**
 * Form for a lease issuer to publish a space for rent. The published listing is broadcast so
 * the rent list shows it at the top without reloading.
 */
public class PublishLeaseInfoActivity extends BaseFragmentActivity {

    public Byte mRentAmountFlag;
    public Byte mAreaSearchFlag;
    public Long mCategoryId;

    public EditText mEtBuilding;
    public EditText mEtApartment;
    public EditText mEtArea;
    public EditText mEtAmount;
    public EditText mEtContact;
    public EditText mEtPhone;
    public EditText mEtDesc;
    public View mSubmit;

    /**
     * The Byte and Long extras resolve to the Serializable overload of putExtra, which lets nulls
     * pass and matches the getSerializableExtra reads in onCreate.
     */
    public static void actionActivity(Context context, Byte rentAmountFlag, Byte areaSearchFlag, Long categoryId) {
        Intent intent = new Intent(context, PublishLeaseInfoActivity.class);
        intent.putExtra("rentAmountFlag", rentAmountFlag);
        intent.putExtra("areaSearchFlag", areaSearchFlag);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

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
            BuildingForRentDTO dto = ((EntryCreateLeasePromotionRestResponse) response).getResponse();
            if (dto != null) {
                // The created listing goes out as JSON with isEdit false. LocalBroadcastManager
                // keeps the broadcast inside the app.
                Intent intent = new Intent(Constant.EH_LOCAL_ACTION_REFRESH_RENT_LIST);
                intent.putExtra("json", GsonHelper.toJson(dto));
                intent.putExtra("isEdit", false);
                LocalBroadcastManager.getInstance(PublishLeaseInfoActivity.this).sendBroadcast(intent);
            }
            // The screen closes after any completion. When the response has no listing, nothing is
            // broadcast.
            finish();
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Only QUIT re-enables submit so the user can retry; a completed request closes the
            // screen instead.
            if (state == RestRequestBase.RestState.QUIT) {
                mSubmit.setEnabled(true);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_lease_info);
        mRentAmountFlag = (Byte) getIntent().getSerializableExtra("rentAmountFlag");
        mAreaSearchFlag = (Byte) getIntent().getSerializableExtra("areaSearchFlag");
        mCategoryId = (Long) getIntent().getSerializableExtra("categoryId");
        mEtBuilding = findViewById(R.id.tv_building_name);
        mEtApartment = findViewById(R.id.tv_apartment);
        mEtArea = findViewById(R.id.tv_area);
        mEtAmount = findViewById(R.id.tv_amount);
        mEtContact = findViewById(R.id.tv_contact);
        mEtPhone = findViewById(R.id.tv_phone);
        mEtDesc = findViewById(R.id.et_desc);
        mSubmit = findViewById(R.id.tv_submit);
        mSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                submit();
            }
        });
    }

    /**
     * Only the building name is required. The other text fields are sent trimmed and may be empty.
     */
    private void submit() {
        String building = mEtBuilding.getText().toString().trim();
        if (Utils.isNullString(building)) {
            ToastManager.show(this, R.string.reserve_building_required);
            return;
        }
        UpdateLeasePromotionCommand command = new UpdateLeasePromotionCommand();
        command.setBuildingName(building);
        command.setApartmentName(mEtApartment.getText().toString().trim());
        command.setRentAreas(mEtArea.getText().toString().trim());
        String amount = mEtAmount.getText().toString().trim();
        // The amount is optional, but when given it must parse as a BigDecimal. For example,
        // "3500.50" passes, while "3,500" fails with a toast and the form stays open with submit
        // still enabled.
        if (!Utils.isNullString(amount)) {
            try {
                command.setRentAmount(new BigDecimal(amount));
            } catch (NumberFormatException e) {
                ToastManager.show(this, R.string.reserve_amount_invalid);
                return;
            }
        }
        command.setContacts(mEtContact.getText().toString().trim());
        command.setContactPhone(mEtPhone.getText().toString().trim());
        command.setDescription(mEtDesc.getText().toString().trim());
        // The listing is tied to exactly one community, the current one from CommunityHelper.
        command.setCommunityIds(Collections.singletonList(CommunityHelper.getCommunityId()));
        // Disabled before sending so a second tap cannot post the listing twice; onStateChanged
        // enables it again on QUIT.
        mSubmit.setEnabled(false);
        mHandler.createLeasePromotion(command);
    }
}
