/*
 * Lists the parking card types a user can apply for and opens ApplyCardActivity for the chosen
 * one. The card types arrive as a JSON list in the intent and are parsed with Gson; the plate
 * number, parking lot JSON and address user type are passed on unchanged. An optional tip is shown
 * as a list footer, and the screen closes when the upload-finish local broadcast arrives.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.apply.adapter.CardCategoryAdapter;
import com.taltevo.android.vendor.modual.park.constant.Constant;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;
import com.taltevo.rest.user.AddressUserType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ApplyCardChooseActivity extends BaseFragmentActivity {
    public ListView mListView;
    public CardCategoryAdapter mAdapter;
    public List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = new ArrayList<>();
    public String mParkingPlateNumber;
    public String parkingLotJson;
    public byte mAddressUserType;

    /**
     * AgreementActivity sends this broadcast after a successful card request, so the whole apply
     * flow closes together.
     */
    public BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public static void actionActivity(Context context, String cardTypeJson, String cardTypeTip,
                                      String parkingLot, String plateNumber, byte addressUserType){
        Intent intent = new Intent(context, ApplyCardChooseActivity.class);
        intent.putExtra("json", cardTypeJson);
        intent.putExtra("cardTypeTip", cardTypeTip);
        intent.putExtra("parkingLot", parkingLot);
        intent.putExtra("plateNumber", plateNumber);
        // Stored as a byte extra, so loadData must read it with getByteExtra.
        intent.putExtra("address_user_type", addressUserType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_card_choose);
        initView();
        // loadData fills mListView, so initView must come first.
        loadData();
        initListener();
        initReceiver();
    }

    private void initListener() {
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition counts the footer as a row; its data is null because it was
                // added without data, so a footer tap does nothing.
                ParkingCardRequestTypeDTO parkingCardRequestTypeDTO = (ParkingCardRequestTypeDTO)parent.getItemAtPosition(position);
                if (parkingCardRequestTypeDTO != null){
                    // The chosen type contributes only its card type id; the other values come
                    // from this activity's extras.
                    ApplyCardActivity.actionActivity(ApplyCardChooseActivity.this, parkingLotJson, mParkingPlateNumber, parkingCardRequestTypeDTO.getCardTypeId(),mAddressUserType);
                }
            }
        });
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list);
    }

    @SuppressWarnings("unchecked")
    private void loadData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        // Gson needs the TypeToken to know the element type of the list.
        mParkingCardRequestTypeDTOs = (List<ParkingCardRequestTypeDTO>) GsonHelper.fromJson(json, new TypeToken<List<ParkingCardRequestTypeDTO>>(){}.getType());
        String cardTypeTip = intent.getStringExtra("cardTypeTip");
        mParkingPlateNumber = intent.getStringExtra("plateNumber");
        parkingLotJson = intent.getStringExtra("parkingLot");
        // Falls back to the ORGANIZATION code when the caller passed no address user type.
        mAddressUserType = intent.getByteExtra("address_user_type", AddressUserType.ORGANIZATION.getCode());
        // The footer is added before setAdapter, which ListView required on older Android
        // versions.
        if (!Utils.isNullString(cardTypeTip)){
            View footer = LayoutInflater.from(this).inflate(R.layout.layout_apply_card_choose_footer, null);
            TextView tvFooter = (TextView)footer.findViewById(R.id.tv_tips);
            tvFooter.setText(cardTypeTip);
            mListView.addFooterView(footer);
        }


        // With a null or empty list no adapter is set, so the list stays blank and has nothing to
        // click.
        if (mParkingCardRequestTypeDTOs != null && mParkingCardRequestTypeDTOs.size() > 0) {
            mAdapter = new CardCategoryAdapter(this.mParkingCardRequestTypeDTOs);
            mListView.setAdapter(mAdapter);
        }
    }

    private void initReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, new IntentFilter(Constant.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in initReceiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
    }
}
