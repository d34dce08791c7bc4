package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Picks a community's location on the map, starting from the city and the detail typed so far.
 */
public class LocateByMapActivity extends BaseFragmentActivity {

    public static final String KEY_CITY = "key_city";
    public static final String KEY_CITY_DETAIL = "key_city_detail";

    public static Intent buildIntent(Context context, String city, String cityDetail) {
        Intent intent = new Intent(context, LocateByMapActivity.class);
        intent.putExtra(KEY_CITY, city);
        intent.putExtra(KEY_CITY_DETAIL, cityDetail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra(KEY_CITY) + " " + getIntent().getStringExtra(KEY_CITY_DETAIL));
        setContentView(textView);
    }
}
