/*
 * Shows a pair of coordinates as text and lets a button open them in a map app. actionActivity
 * puts the two doubles in the intent. onCreate reads them back, and the click builds a geo uri.
 */
package com.taltevo.android.vendor.modual.communityenterprise;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Shows a place by its coordinates; the button hands it to a map app (geo: uri).
 */
public class ShowLocationActivity extends BaseFragmentActivity {

    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";

    public static void actionActivity(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, ShowLocationActivity.class);
        intent.putExtra(KEY_LATITUDE, latitude);
        intent.putExtra(KEY_LONGITUDE, longitude);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_location);
        // Missing extras default to 0, so a start without them shows and opens the point 0, 0.
        final double latitude = getIntent().getDoubleExtra(KEY_LATITUDE, 0);
        final double longitude = getIntent().getDoubleExtra(KEY_LONGITUDE, 0);
        ((TextView) findViewById(R.id.tv_location)).setText(latitude + ", " + longitude);
        findViewById(R.id.btn_open_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For 31.2 and 121.5 the uri is geo:31.2,121.5?q=31.2,121.5, where the q part
                // repeats the same point as the query.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude));
                // With no app able to handle the uri, the tap does nothing, instead of throwing
                // ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
    }
}
