/*
 * Builds the card codes from stored preferences rather than from the request it sends. onCreate
 * wires the taps and asks for the user configuration. updateCodes reads CardPreferences on every
 * resume and on each UpdateUserConfigEvent, which is delivered on the main thread. A one-time code
 * from SmartCardUtils.createKeyTOTP feeds the QR code and, with payment on, the bar code. The code
 * strings are kept in mQrCode and mBarCode so the tap handlers can pass them, with the card model
 * as JSON, to the landscape screens.
 */
package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent;
import com.taltevo.android.vendor.modual.card.request.GetUserConfigAfterStartupRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The smart card: its QR code (and, when payment is on, its bar code) made from the card info
 * that it asks the server for and stores; a tap on a code shows it large in landscape, the
 * settings button switches its functions.
 */
public class SmartCardActivity extends BaseFragmentActivity {

    /**
     * Replaced only when card info exists. With no info it keeps its last value, but the null
     * codes stop the taps from using it.
     */
    public CardModel mCardModel;
    public String mQrCode;
    public String mBarCode;

    public static void actionActivity(Context context) {
        actionActivity(context, null);
    }

    public static void actionActivity(Context context, Bundle parameters) {
        Intent intent = new Intent(context, SmartCardActivity.class);
        if (parameters != null) {
            intent.putExtras(parameters);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_card);
        findViewById(R.id.img_qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check makes a tap do nothing while the card is not open.
                if (mQrCode != null) {
                    SmartCardQrCodeLandscapeActivity.actionActivity(SmartCardActivity.this, GsonHelper.toJson(mCardModel), mQrCode, true);
                }
            }
        });
        findViewById(R.id.img_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBarCode != null) {
                    // Started for a result with request code 1.
                    SmartCardBarCodeLandscapeActivity.actionActivityForResult(SmartCardActivity.this, GsonHelper.toJson(mCardModel), mBarCode, 1);
                }
            }
        });
        findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmartCardSettingsActivity.actionActivity(SmartCardActivity.this);
            }
        });
        executeRequest(new GetUserConfigAfterStartupRequest(this).call());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserConfigEvent(UpdateUserConfigEvent event) {
        updateCodes();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume regenerates the time-based code, so returning from another
        // screen shows a current one.
        updateCodes();
    }

    public void updateCodes() {
        TextView tvTip = findViewById(R.id.tv_tip);
        ImageView imgQr = findViewById(R.id.img_qr);
        ImageView imgBar = findViewById(R.id.img_bar);
        GetUserConfigAfterStartupResponse config = CardPreferences.getUserConfig(this);
        SmartCardInfo info = config == null ? null : config.getSmartCardInfo();
        boolean access = CardPreferences.isSupportAccess(this);
        boolean pay = CardPreferences.isSupportPay(this);
        // No card info, or both access and payment switched off, clears both codes and shows the
        // not-open tip.
        if (info == null || (!access && !pay)) {
            mQrCode = null;
            mBarCode = null;
            tvTip.setText(R.string.vendor_smart_card_not_open);
            imgQr.setImageBitmap(null);
            imgBar.setImageBitmap(null);
            return;
        }
        mCardModel = new CardModel();
        mCardModel.setSmartCardId(info.getSmartCardId());
        mCardModel.setSmartCardKey(info.getSmartCardKey());
        mCardModel.setSmartCardHandlers(info.getSmartCardHandlers());
        // The one-time code is computed once here, so the QR and bar codes are both built from the
        // same value until the next update.
        String totp = SmartCardUtils.createKeyTOTP(info.getSmartCardKey());
        mQrCode = SmartCardUtils.getQrCode(this, totp, info.getSmartCardHandlers(), access, pay);
        mBarCode = pay ? SmartCardUtils.getBarCode(this, totp) : null;
        tvTip.setText(R.string.vendor_smart_card_tip);
        imgQr.setImageBitmap(mQrCode == null ? null : Encoder.createQRCodeBitmap(mQrCode, this, false));
        // The bar code is as wide as the screen in pixels and as tall as the image view's layout
        // height, read from its layout params.
        imgBar.setImageBitmap(mBarCode == null ? null : Encoder.createBarcode(mBarCode, getResources().getDisplayMetrics().widthPixels, imgBar.getLayoutParams().height, Color.BLACK, Color.WHITE, false));
        // The bar image is hidden whenever payment is off.
        imgBar.setVisibility(mBarCode == null ? View.GONE : View.VISIBLE);
    }
}
