/*
 * Loads every building of one community once, then filters that cached list locally as the keyword
 * changes, without sending new requests. mBuildings holds the full reply and mShown the rows
 * currently in the adapter, in the same order, so a tap on row i picks mShown[i]. choose reads the
 * floor field at tap time, posts the event, returns the result extras and finishes. The UiProgress
 * retries call load again.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.rest.ListBuildingsCommand;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.rest.ListBuildingsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingDTO;
import com.taltevo.rest.community.ListBuildingsRestResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the building (filtered by the typed keyword) and floor of a project ("communityId"
 * extra) where a device stands. The pick goes back as the "buildingName" and "floorName" extras
 * and is posted as a ChooseBuildingEvent; an empty floor is sent as Integer.MIN_VALUE.
 */
public class SearchSpaceActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {
    /**
     * The full reply from the last load; filter rebuilds mShown from it.
     */
    private final List<BuildingDTO> mBuildings = new ArrayList<>();
    /**
     * The visible subset, index-aligned with mAdapter.
     */
    private final List<BuildingDTO> mShown = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private UiProgress mProgress;
    private EditText mEtKeyword;
    private EditText mEtFloor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_search_space);
        mEtKeyword = findViewById(R.id.et_keyword);
        mEtFloor = findViewById(R.id.et_floor);
        ListView listView = findViewById(R.id.list);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(mShown.get(position));
            }
        });
        // Every edit refilters at once; only afterTextChanged does work.
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        mProgress = new UiProgress(this, this);
        mProgress.attach((ViewGroup) findViewById(R.id.root_container), listView);
        load();
    }

    private void load() {
        mProgress.loading();
        ListBuildingsCommand cmd = new ListBuildingsCommand();
        // A missing extra sends community id 0.
        cmd.setCommunityId(getIntent().getLongExtra("communityId", 0));
        RestRequestBase request = new ListBuildingsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Case-sensitive substring match on the trimmed keyword, so "A" matches "A1" and "BA" but not
     * "a2". An empty keyword shows every named building, and buildings with a null name are never
     * listed.
     */
    private void filter() {
        String keyword = mEtKeyword.getText().toString().trim();
        mShown.clear();
        mAdapter.clear();
        for (BuildingDTO dto : mBuildings) {
            if (dto.getName() != null && (keyword.isEmpty() || dto.getName().contains(keyword))) {
                mShown.add(dto);
                mAdapter.add(dto.getName());
            }
        }
    }

    private void choose(BuildingDTO building) {
        String floorText = mEtFloor.getText().toString().trim();
        // The floor text goes through Long.parseLong, so "12" becomes 12. The text must be an
        // optionally signed run of digits; "3F" throws NumberFormatException.
        long floor = TextUtils.isEmpty(floorText) ? Integer.MIN_VALUE : Long.parseLong(floorText);
        // A null building id is sent as 0.
        EventBus.getDefault().post(new ChooseBuildingEvent(building.getName(), building.getId() == null ? 0 : building.getId(), floor));
        Intent data = new Intent();
        data.putExtra("buildingName", building.getName());
        // The result's floor text gets the 楼 suffix, so "12" becomes "12楼", while the event
        // carries the number. An empty field gives "".
        data.putExtra("floorName", TextUtils.isEmpty(floorText) ? "" : floorText + "楼");
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mBuildings.clear();
        // Only ListBuildingsRequest registers this callback here, so the reply is cast directly.
        ListBuildingsRestResponse buildings = (ListBuildingsRestResponse) response;
        if (buildings.getResponse() != null && buildings.getResponse().getBuildings() != null) {
            mBuildings.addAll(buildings.getResponse().getBuildings());
        }
        // Reapplies the current keyword, so text typed while loading takes effect.
        filter();
        // The empty state depends on the full list, not the filtered one, so a keyword with no
        // match still counts as a success.
        if (mBuildings.isEmpty()) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkNo();
        }
    }

    /**
     * A retry reissues the same community request.
     */
    @Override
    public void todoAfterError() {
        load();
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterNetworkBlocked() {
        load();
    }
}
