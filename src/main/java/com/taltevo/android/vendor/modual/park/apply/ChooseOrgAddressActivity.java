/*
 * Lists organization addresses parsed from a JSON extra and returns the tapped one to the caller.
 * actionActivity starts it for a result with REQUEST_CODE. onCreate parses the list and hands the
 * current addressId to the adapter. A tap sets RESULT_OK with the chosen address and finishes;
 * Back returns no data.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.apply.adapter.OrgAddressAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrgAddressDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the organization's addresses; returns its address id as "id" and its name as
 * "addressName" under request code 100.
 */
public class ChooseOrgAddressActivity extends BaseFragmentActivity {

    public static final int REQUEST_CODE = 100;

    public List<OrgAddressDTO> mOrgAddressDTOs = new ArrayList<>();

    public static void actionActivity(Activity activity, String json, Long addressId) {
        Intent intent = new Intent(activity, ChooseOrgAddressActivity.class);
        intent.putExtra("json", json);
        // A Long matches putExtra's Serializable overload, so null travels intact and is read back
        // with getSerializableExtra.
        intent.putExtra("addressId", addressId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_activity_simple_list);
        List<OrgAddressDTO> dtos = GsonHelper.fromJson(getIntent().getStringExtra("json"),
                new TypeToken<List<OrgAddressDTO>>() {}.getType());
        // When the JSON does not yield a list, the screen simply shows no rows.
        if (dtos != null) {
            mOrgAddressDTOs.addAll(dtos);
        }
        Long addressId = (Long) getIntent().getSerializableExtra("addressId");
        ListView listView = (ListView) findViewById(R.id.list);
        // A null addressId reaches the adapter as 0L.
        listView.setAdapter(new OrgAddressAdapter(mOrgAddressDTOs, addressId == null ? 0L : addressId));
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrgAddressDTO dto = (OrgAddressDTO) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("id", dto.getAddressId());
                // The name joins building and apartment with no separator, so "B1" and "1203" give
                // "B11203". When Utils.isNullString flags the building name, the apartment name
                // alone is sent; a flagged apartment name adds nothing.
                intent.putExtra("addressName", Utils.isNullString(dto.getBuildingName()) ? dto.getApartmentName()
                        : dto.getBuildingName() + (Utils.isNullString(dto.getApartmentName()) ? "" : dto.getApartmentName()));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
