package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.taltevo.android.R;

/**
 * The map picker of LocateAddressActivity, opened for a result: it starts at the city and the
 * detail typed so far, and the confirmed place comes back as "key_poi_info".
 */
public class LocateByMapActivity extends LocateAddressActivity {

    public static final String KEY_POI_INFO = "key_poi_info";

    public static Intent buildIntent(Context context, String city, String cityDetail) {
        Bundle bundle = buildBundle(city, cityDetail, null, null);
        bundle.putBoolean(KEY_ONLY_READ, false);
        Intent intent = new Intent(context, LocateByMapActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_locate_address_ok) {
            Intent data = new Intent();
            data.putExtra(KEY_POI_INFO, mAddress);
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }
}
