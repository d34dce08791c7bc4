/*
 * Resolves a card to recharge from a parking lot id and opens the recharge screen for it. onCreate
 * reads the extras and asks for all lots. onRequestComplete handles two replies in order. The lot
 * list sets mParkingLotDTO and then triggers a request for that lot's cards. In the card list, one
 * card opens the recharge at once and several fill a plate list to choose from. openRecharge hands
 * card and lot on as JSON and finishes, so Back from the recharge screen skips this one.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;
import com.taltevo.rest.parking.ListParkingLotsRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingLotDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the "parking/card-recharge" route: finds the parking lot named by parkingLotId and the
 * user's cards there, then opens the recharge screen for the card (the user picks one when there
 * are several).
 */
public class CardRechargeRouterActivity extends BaseFragmentActivity {

    public long mParkingLotId;
    /**
     * null means no flag came in, so openRecharge falls back to the lot's own flag.
     */
    public Byte mInvoiceTypeFlag;
    public ParkingLotDTO mParkingLotDTO;
    /**
     * Kept in the same order as the plate rows, so a row position indexes its card.
     */
    public final List<ParkingCardDTO> mCards = new ArrayList<>();
    public TextView mTvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_activity_simple_list);
        mTvEmpty = (TextView) findViewById(R.id.empty);
        Intent intent = getIntent();
        mParkingLotId = intent.getLongExtra("parkingLotId", 0L);
        // hasExtra keeps a missing flag apart from a sent 0. An absent flag gives null; a sent 0
        // stays 0 and overrides the lot's flag.
        mInvoiceTypeFlag = intent.hasExtra("invoiceTypeFlag") ? intent.getByteExtra("invoiceTypeFlag", (byte) 0) : null;
        mHandler.listParkingLots();
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 999:
                List<ParkingLotDTO> lots = ((ListParkingLotsRestResponse) response).getResponse();
                if (lots != null) {
                    for (ParkingLotDTO lot : lots) {
                        // getId is checked for null before unboxing. The loop does not stop at a
                        // match, so if two lots share the id the last one wins. A missing extra
                        // makes mParkingLotId 0.
                        if (lot.getId() != null && lot.getId() == mParkingLotId) {
                            mParkingLotDTO = lot;
                        }
                    }
                }
                // Without the lot, the flow stops here with a message and no card request is made.
                if (mParkingLotDTO == null) {
                    mTvEmpty.setText(R.string.park_lot_not_found);
                    return;
                }
                // This is reached only after mParkingLotDTO is set, which openRecharge depends on.
                mHandler.getParkingCards(mParkingLotId, null);
                break;
            case 9999:
                List<ParkingCardDTO> cards = ((GetParkingCardsRestResponse) response).getResponse();
                if (cards == null || cards.isEmpty()) {
                    mTvEmpty.setText(R.string.park_no_card);
                    return;
                }
                // A single card skips the picker.
                if (cards.size() == 1) {
                    openRecharge(cards.get(0));
                    return;
                }
                // Filled before the click listener is set, so every row a user can tap already has
                // its card.
                mCards.addAll(cards);
                List<String> plates = new ArrayList<>();
                for (ParkingCardDTO card : cards) {
                    plates.add(card.getPlateNumber());
                }
                ListView listView = (ListView) findViewById(R.id.list);
                listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, plates));
                listView.setOnItemClickListener(new OnMildItemClickListener() {
                    @Override
                    public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                        openRecharge(mCards.get(position));
                    }
                });
                break;
        }
    }

    private void openRecharge(ParkingCardDTO card) {
        // Example: a launch with invoiceTypeFlag 0 passes 0 whatever the lot says; a launch
        // without the extra passes the lot's getInvoiceTypeFlag().
        Byte invoiceFlag = mInvoiceTypeFlag != null ? mInvoiceTypeFlag : mParkingLotDTO.getInvoiceTypeFlag();
        CardRechargeActivity.actionActivity(this, GsonHelper.toJson(card), invoiceFlag, GsonHelper.toJson(mParkingLotDTO));
        finish();
    }

    /**
     * Same wiring as the other park screens: executeRequest runs requests, replies reach
     * onRequestComplete, and progress follows the RUNNING state.
     */
    public ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {
            showProgress();
        }

        @Override
        public void progressHide() {
            hideProgress();
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            if (state == RestRequestBase.RestState.RUNNING) {
                showProgress();
            } else {
                hideProgress();
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int id) {
        }
    };
}
