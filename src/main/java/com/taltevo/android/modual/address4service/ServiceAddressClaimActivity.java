/*
 * Collects a region, a street detail, a contact name and a mobile number for a new service
 * address, checks them when the save menu item is chosen, and sends a create request. The region
 * comes back from RegionActivity through onActivityResult, which stores its id and name and shows
 * the name. Views are bound in onPostCreate, so the fields stay null until then. A successful
 * create finishes with RESULT_OK and an empty but non-null intent. Confirming the discard dialog
 * finishes with RESULT_OK and no intent, so a caller can tell the two apart only by whether data
 * is null.
 */
package com.taltevo.android.modual.address4service;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.region.RegionActivity;
import com.taltevo.android.rest.address.CreateServiceAddressRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CreateServiceAddressCommand;
import com.taltevo.rest.techpark.company.ContactType;

public class ServiceAddressClaimActivity extends BaseFragmentActivity {

    /**
     * Request code for RegionActivity, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_REGION = 1;
    public LinearLayout mLayoutRegion;
    public TextView mTvRegion;
    public CleanableEditText mEtAddress;
    public CleanableEditText mEtName;
    public CleanableEditText mEtCellPhone;
    /**
     * Stays null until a region is picked, so saving is refused before then. mRegionName starts as
     * "" rather than null, so before any pick it is this id check that blocks the save.
     */
    public Long mRegionId = null;
    public String mRegionName = "";

    /**
     * The caller receives RESULT_OK in both exit paths: with a non-null intent after a successful
     * create, and with a null intent after the user confirms leaving.
     */
    public static void actionForResult(Activity activity, int requestCode){
        Intent intent = new Intent(activity, ServiceAddressClaimActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_address_claim);
        setSupportHomeButtonFinish(false);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Views are looked up only after onCreate has set the content view, and the click listener
        // needs mLayoutRegion to be bound before it is registered.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    private void initViews(){
        mLayoutRegion = (LinearLayout) findViewById(R.id.layout_city);
        mTvRegion = (TextView) findViewById(R.id.tv_city);
        mEtAddress = (CleanableEditText) findViewById(R.id.et_address);
        mEtName = (CleanableEditText) findViewById(R.id.et_name);
        mEtCellPhone = (CleanableEditText) findViewById(R.id.et_cellphone);


        mLayoutRegion.setOnClickListener(mMildClickListener);
        // Gives the region row the initial focus rather than one of the edit fields.
        mLayoutRegion.requestFocus();
    }


    /**
     * Only the region row is registered with this listener, so layout_city is the only id it
     * handles.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_city:
                    needCity();
                    break;
            }
        }

    };

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // The home button is routed through onBackPressed, so it shows the same discard
        // confirmation as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menu_action_save){
            // The checks run in order: region, street, name, phone present, phone format. The
            // first one that fails shows its toast and stops the save. A name made only of spaces
            // passes TextUtils.isEmpty, so the trimmed text is also checked with
            // Utils.isNullString.
            if (null == mRegionName || null == mRegionId){
                ToastManager.showToastShort(this, R.string.add_addr_hint_no_city);
                return true;
            }

            if (TextUtils.isEmpty(mEtAddress.getText())){
                ToastManager.showToastShort(this, R.string.add_addr_hint_detail_street);
                return true;
            }
            if (TextUtils.isEmpty(mEtName.getText())
                    || Utils.isNullString(mEtName.getText().toString().trim())){
                ToastManager.showToastShort(this, R.string.add_addr_hint_name);
                return true;
            }
            if (TextUtils.isEmpty(mEtCellPhone.getText())){
                ToastManager.showToastShort(this, R.string.add_addr_hint_cellphone);
                return true;
            }
            if (!ValidatorUtil.isPhoneNumber(mEtCellPhone.getText().toString())) {
                ToastManager.showToastShort(this, R.string.toast_sign_in_correct_phone);
                return false;
            }

            // Hides the soft keyboard before the request is sent.
            SmileyUtils.hideSoftInput(this, mEtAddress);
            sync();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void needCity() {
        RegionActivity.request(this, REQUEST_CODE_REGION);
    }

    /**
     * Builds the create command from the form. The stored address is the region text shown in
     * mTvRegion joined directly to the street text with no separator. For example, region "R" and
     * street "S" give "RS". The contact type is always the mobile code, and the phone number is
     * used as the contact token.
     */
    private void sync(){
        CreateServiceAddressCommand command = new CreateServiceAddressCommand();
        command.setRegionId(mRegionId);
        command.setAddress(mTvRegion.getText().toString() + mEtAddress.getText().toString());
        command.setContactType(ContactType.MOBILE.getCode());
        command.setContactToken(mEtCellPhone.getText().toString());
        command.setContactName(mEtName.getText().toString());

        CreateServiceAddressRequest request = new CreateServiceAddressRequest(this, command);
        executeRequest(request.call());
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // If the request or the response is missing, the callback returns false and the
                // screen stays open.
                if (request == null || response == null) {
                    return false;
                }
                // Error code 200 counts as success: it returns an empty intent so the list screen
                // reloads, then closes without a transition animation. Any other code shows the
                // server's description as a toast and keeps the form open for another try.
                if (200 == response.getErrorCode().intValue()) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, 0);
                }else {
                    ToastManager.showToastShort(ServiceAddressClaimActivity.this, response.getErrorDescription());
                }

                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                // Request errors only return false; this screen shows nothing for them.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
    }

    /**
     * The region name written here is the text that sync later reads as the address prefix.
     */
    private void update(){
        if (null != mRegionName){
            mTvRegion.setText(mRegionName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, so the earlier region and street stay as they
        // were.
        if (resultCode != RESULT_OK){
            return;
        }

        switch (requestCode){
            case REQUEST_CODE_REGION:
                if (null != data){
                    // Bundle.getLong gives 0 when the key is absent, so a result without
                    // "region_id" would store 0 rather than null and pass the save check.
                    mRegionId = data.getExtras().getLong("region_id");
                    mRegionName = data.getExtras().getString("region_name");
                    // The street text is cleared because it belonged to the region that was just
                    // replaced.
                    mEtAddress.setText("");
                    update();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Cancel only closes the dialog and keeps the user editing. Confirm hides the keyboard and
        // finishes the screen.
        new AlertDialog.Builder(this)
            .setTitle(R.string.prompt_dialog_title)
            .setMessage(R.string.dialog_service_addr_give_up_edit)
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SmileyUtils.hideSoftInput(ServiceAddressClaimActivity.this, mEtAddress);
                        // Sets RESULT_OK with no data. ServiceInfoListActivity treats a null
                        // intent as "nothing saved": it skips the reload, or closes itself when it
                        // opened this screen because its list was empty.
                        setResult(RESULT_OK);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                })
            .create().show();
    }
}
