/*
 * Shows a single-choice list of family names parsed from a JSON extra, checks the row passed in
 * and returns the index of the tapped row. The result is only set on a tap; Back leaves the caller
 * without data.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.family.ListUserFamilyByCommunityIdRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the user's families (home addresses) in the community; returns its position in
 * the list as "key_owner_id".
 */
public class FamilySelectActivity extends BaseFragmentActivity {

    public static void actionActivity(Activity activity, String json, int selectPosition, int requestCode) {
        Intent intent = new Intent(activity, FamilySelectActivity.class);
        intent.putExtra("json", json);
        // Despite the key, the value is a list position, and the result comes back under the same
        // key.
        intent.putExtra("key_owner_id", selectPosition);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_activity_simple_list);
        ListUserFamilyByCommunityIdRestResponse response = GsonHelper.fromJson(getIntent().getStringExtra("json"),
                ListUserFamilyByCommunityIdRestResponse.class);
        List<String> names = new ArrayList<>();
        // A missing level anywhere in the response leaves names empty, which gives an empty list.
        if (response != null && response.getResponse() != null && response.getResponse().getDtos() != null) {
            for (FamilyDTO dto : response.getResponse().getDtos()) {
                names.add(dto.getName());
            }
        }
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // With no extra, the first row is checked.
        listView.setItemChecked(getIntent().getIntExtra("key_owner_id", 0), true);
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes names, which were built in getDtos() order, so the caller can
                // map it straight back to the DTO list it serialized.
                intent.putExtra("key_owner_id", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
