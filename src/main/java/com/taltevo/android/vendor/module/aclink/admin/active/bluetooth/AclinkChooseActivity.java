/*
 * Runs a single-choice list screen. onCreate sets up the list and a UiProgress, then load sends
 * one of two requests chosen by the "type" extra. onRestComplete turns either reply into
 * ChooseModel entries in mModels, copies their names into the adapter in the same order, and
 * checks the row whose id equals the "selectedId" extra. A tap on row i picks mModels[i], so the
 * two lists must stay index-aligned. The UiProgress retry callbacks call load again.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupRestResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseModel;
import com.taltevo.android.vendor.modual.park.rest.ListOrganizationAddressesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListOrganizationAddressesCommand;
import com.taltevo.rest.organization.ListOrganizationAddressesRestResponse;
import com.taltevo.rest.organization.OrgAddressDTO;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one entry for a device being activated: a company address (TYPE_ADDRESS) or a door group
 * of the owner (TYPE_GROUP). The pick goes back as the "id" and "name" extras; an address is also
 * posted as a ChooseEvent.
 */
public class AclinkChooseActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {
    /**
     * Values of the "type" extra. Any value other than TYPE_GROUP loads addresses, but only
     * TYPE_ADDRESS or a missing extra posts the event in choose; a value such as 3 loads addresses
     * without posting.
     */
    public static final int TYPE_ADDRESS = 1;
    public static final int TYPE_GROUP = 2;

    private static final String KEY_OWNER_TYPE = "ownerType";
    private static final String KEY_OWNER_ID = "ownerId";
    private static final String KEY_TYPE = "type";
    private static final String KEY_SELECTED_ID = "selectedId";

    /**
     * Picked entries, index-aligned with the adapter rows; rebuilt on every successful reply.
     */
    private final List<ChooseModel> mModels = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private UiProgress mProgress;

    /**
     * Builds the launch intent without selectedId, so the default 0 is compared later and only an
     * entry whose id is 0 would start checked.
     */
    public static Intent actionActivityForRequest(Activity activity, Byte ownerType, Long ownerId, int type) {
        Intent intent = new Intent(activity, AclinkChooseActivity.class);
        intent.putExtra(KEY_OWNER_TYPE, ownerType);
        intent.putExtra(KEY_OWNER_ID, ownerId);
        intent.putExtra(KEY_TYPE, type);
        return intent;
    }

    /**
     * Adds the current selection and starts the screen for a result under requestCode, which the
     * caller matches in its own onActivityResult.
     */
    public static void actionActivityForRequest(Activity activity, int requestCode, Long selectedId, Byte ownerType, Long ownerId, int type) {
        Intent intent = actionActivityForRequest(activity, ownerType, ownerId, type);
        intent.putExtra(KEY_SELECTED_ID, selectedId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_choose);
        ListView listView = findViewById(R.id.list);
        // Single-choice rows let the preselected entry be shown checked when the reply arrives.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(mModels.get(position));
            }
        });
        mProgress = new UiProgress(this, this);
        mProgress.attach((ViewGroup) findViewById(R.id.root_container), listView);
        // load runs only after mProgress exists, because its first step is mProgress.loading().
        load();
    }

    private void load() {
        mProgress.loading();
        Intent intent = getIntent();
        // Missing owner extras fall back to 0.
        long ownerId = intent.getLongExtra(KEY_OWNER_ID, 0);
        RestRequestBase request;
        // The type picks both the request and the reply class. onRestComplete tells them apart by
        // the reply's class, not by this extra.
        if (intent.getIntExtra(KEY_TYPE, TYPE_ADDRESS) == TYPE_GROUP) {
            ListDoorAccessGroupCommand cmd = new ListDoorAccessGroupCommand();
            cmd.setOwnerId(ownerId);
            cmd.setOwnerType(intent.getByteExtra(KEY_OWNER_TYPE, (byte) 0));
            request = new ListDoorAccessGroupRequest(this, cmd);
        } else {
            ListOrganizationAddressesCommand cmd = new ListOrganizationAddressesCommand();
            cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
            cmd.setOrganizationId(ownerId);
            request = new ListOrganizationAddressesRequest(this, cmd);
        }
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void choose(ChooseModel model) {
        // Only address picks are broadcast; group picks return through the activity result alone.
        if (getIntent().getIntExtra(KEY_TYPE, TYPE_ADDRESS) == TYPE_ADDRESS) {
            EventBus.getDefault().post(new ChooseEvent(model));
        }
        Intent data = new Intent();
        // A null id is returned as 0L, so the caller always finds a long under "id".
        data.putExtra("id", model.getId() == null ? 0L : model.getId());
        data.putExtra("name", model.getName());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Cleared before parsing so a retry does not append. A reply of neither class leaves the
        // list empty and shows the empty state.
        mModels.clear();
        if (response instanceof ListDoorAccessGroupRestResponse) {
            ListDoorAccessGroupRestResponse groups = (ListDoorAccessGroupRestResponse) response;
            if (groups.getResponse() != null && groups.getResponse().getDoors() != null) {
                for (DoorAccessDTO dto : groups.getResponse().getDoors()) {
                    mModels.add(new ChooseModel(dto.getId(), dto.getName()));
                }
            }
        } else if (response instanceof ListOrganizationAddressesRestResponse) {
            List<OrgAddressDTO> addresses = ((ListOrganizationAddressesRestResponse) response).getResponse();
            if (addresses != null) {
                for (OrgAddressDTO dto : addresses) {
                    mModels.add(new ChooseModel(dto.getAddressId(), dto.getAddress()));
                }
            }
        }
        mAdapter.clear();
        // The same default 0 as on launch: with no selectedId extra, only an entry whose id is 0
        // gets checked.
        long selectedId = getIntent().getLongExtra(KEY_SELECTED_ID, 0);
        ListView listView = findViewById(R.id.list);
        for (int i = 0; i < mModels.size(); i++) {
            mAdapter.add(mModels.get(i).getName());
            // Null ids are skipped before the Long is unboxed against the long selectedId. For
            // example, selectedId 7 and an entry id of 7 check that row.
            if (mModels.get(i).getId() != null && mModels.get(i).getId() == selectedId) {
                listView.setItemChecked(i, true);
            }
        }
        // The empty state is judged after filling, so a reply with zero usable entries shows as
        // empty rather than as success.
        if (mModels.isEmpty()) {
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
        // Only QUIT is handled, switching to the no-network state; other states are ignored.
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkNo();
        }
    }

    /**
     * A retry reissues the same request built from the intent extras.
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
