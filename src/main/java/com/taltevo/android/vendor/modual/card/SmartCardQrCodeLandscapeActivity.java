/*
 * Full-screen display of a smart card QR code. actionActivity packs the code text and two more
 * values into an intent. onCreate renders the text as a bitmap through Encoder, sets a fixed tip,
 * and closes the screen on a tap.
 */
package com.taltevo.android.vendor.modual.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.support.qrcode.Encoder;

/**
 * The smart card's QR code shown large; a tap anywhere closes it.
 */
public class SmartCardQrCodeLandscapeActivity extends BaseFragmentActivity {

    public static final String KEY_CARD_MODEL = "key_card_model";
    public static final String KEY_QR_CODE = "key_qr_code";
    public static final String KEY_FROM_CARD_MAIN = "key_from_card_main";

    public static void actionActivity(Context context, String cardModel, String qrCode, boolean fromCardMain) {
        Intent intent = new Intent(context, SmartCardQrCodeLandscapeActivity.class);
        intent.putExtra(KEY_CARD_MODEL, cardModel);
        intent.putExtra(KEY_QR_CODE, qrCode);
        intent.putExtra(KEY_FROM_CARD_MAIN, fromCardMain);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_card_qr_code);
        // A missing extra gives null, so the tip shows but the image view keeps whatever the
        // layout gives it.
        String qrCode = getIntent().getStringExtra(KEY_QR_CODE);
        ((TextView) findViewById(R.id.tv_tip)).setText(R.string.vendor_smart_card_tip);
        if (qrCode != null) {
            ((ImageView) findViewById(R.id.img_qr)).setImageBitmap(Encoder.createQRCodeBitmap(qrCode, this, false));
        }
        // The listener covers the whole content layout, so a tap anywhere inside it sets RESULT_OK
        // and finishes.
        findViewById(R.id.layout_content).setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }
}
