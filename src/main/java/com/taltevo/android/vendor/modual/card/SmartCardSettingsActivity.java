/*
 * Two switches mirror the stored card functions. onCreate reads CardPreferences to set each
 * switch's starting state. Each later toggle writes the new value back and posts an
 * UpdateSmartCardFuncEvent.
 */
package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.card.event.UpdateSmartCardFuncEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Switches the smart card functions (door access, payment); each change is stored and announced
 * with UpdateSmartCardFuncEvent.
 */
public class SmartCardSettingsActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, SmartCardSettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_card_settings);
        CompoundButton access = findViewById(R.id.switch_access);
        CompoundButton pay = findViewById(R.id.switch_pay);
        // The starting states are set before the listeners are attached, so loading them neither
        // writes preferences nor posts events.
        access.setChecked(CardPreferences.isSupportAccess(this));
        pay.setChecked(CardPreferences.isSupportPay(this));
        access.setOnCheckedChangeListener((button, checked) -> {
            // The preference is written before the event is posted, so a subscriber that reads
            // CardPreferences on the event sees the new value.
            CardPreferences.setSupportAccess(this, checked);
            EventBus.getDefault().post(new UpdateSmartCardFuncEvent());
        });
        pay.setOnCheckedChangeListener((button, checked) -> {
            CardPreferences.setSupportPay(this, checked);
            EventBus.getDefault().post(new UpdateSmartCardFuncEvent());
        });
    }
}
