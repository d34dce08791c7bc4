/*
 * Lets the user tick materials from a warehouse stock list and returns them as JSON, appended to
 * any earlier choices. onCreateView sets up a multiple-choice ListView and sends the material-list
 * request. onRestComplete fills mMaterials and the adapter in step, one row per material. confirm
 * reads the ticks by position and finishes the host with the result. Positions in the ListView
 * match indexes in mMaterials only because both lists are cleared and filled together.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.modual.propertyrepair.model.WarehouseType;
import com.taltevo.android.vendor.modual.propertyrepair.rest.ListWarehouseMaterialsCommand;
import com.taltevo.android.vendor.modual.propertyrepair.rest.ListWarehouseMaterialsRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.ListWarehouseMaterialsRestResponse;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks materials from the warehouses of the owner (ownerType, ownerId, namespaceId): the list
 * of materials in stock, several may be ticked. The result (request code 4) holds under
 * "key_chooses_code" the earlier choices followed by the new ones, the new ones flagged chosen.
 */
public class WarehouseAddFragment extends BaseFragment implements RestCallback {

    public static final int REQUEST_CODE = 4;
    /**
     * The same key carries the earlier choices in the arguments and the combined list in the
     * result intent, so one screen's result can be passed in as the next screen's arguments.
     */
    public static final String KEY_CHOOSES_CODE = "key_chooses_code";

    public ListView mListView;
    /**
     * Parallel to mAdapter: index i here is row i in the list, and confirm relies on this to map
     * checked rows back to materials.
     */
    public List<WarehouseType> mMaterials = new ArrayList<>();
    public ArrayAdapter<String> mAdapter;

    /**
     * Starts the screen for a result on the given fragment, so that fragment receives the reply
     * under REQUEST_CODE.
     */
    public static void actionActivity(Activity activity, Fragment fragment, Bundle args) {
        FragmentLaunch.launchForResult(fragment, WarehouseAddFragment.class.getName(), args, REQUEST_CODE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_propertyrepair_warehouse_add, container, false);
        mListView = view.findViewById(R.id.list_view);
        // Multiple choice lets several rows stay checked at once; confirm reads them back with
        // isItemChecked.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Starts empty; rows are added only when the material list arrives.
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Without arguments the ids default to 0 and ownerType to null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ListWarehouseMaterialsCommand cmd = new ListWarehouseMaterialsCommand();
        cmd.setOwnerType(args.getString("ownerType"));
        cmd.setOwnerId(args.getLong("ownerId"));
        cmd.setNamespaceId(args.getInt("namespaceId"));
        ListWarehouseMaterialsRequest request = new ListWarehouseMaterialsRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
        return view;
    }

    public void confirm() {
        List<WarehouseType> chooses = new ArrayList<>();
        // Earlier choices arrive as the JSON that a previous confirm wrote under the same key, so
        // picking again adds to them instead of replacing them.
        String previous = getArguments() == null ? null : getArguments().getString(KEY_CHOOSES_CODE);
        if (previous != null) {
            List<WarehouseType> list = GsonHelper.fromJson(previous, new com.google.gson.reflect.TypeToken<List<WarehouseType>>() {
            }.getType());
            // JSON that parses to null adds nothing, leaving only the new picks.
            if (list != null) {
                chooses.addAll(list);
            }
        }
        // Example: with an earlier choice A and rows 0 and 2 checked, the result is A, then
        // material 0, then material 2. Nothing removes duplicates, so a material picked again
        // appears twice.
        for (int i = 0; i < mMaterials.size(); i++) {
            if (mListView.isItemChecked(i)) {
                WarehouseType type = mMaterials.get(i);
                // The flag is set on the object held in mMaterials itself, so it stays set on that
                // row's material.
                type.setChoosen(true);
                chooses.add(type);
            }
        }
        Intent data = new Intent();
        data.putExtra(KEY_CHOOSES_CODE, GsonHelper.toJson(chooses));
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<WarehouseType> list = ((ListWarehouseMaterialsRestResponse) response).getResponse();
        // Both lists are cleared before refilling, so positions stay aligned and a repeated reply
        // does not duplicate rows.
        mMaterials.clear();
        mAdapter.clear();
        if (list != null) {
            for (WarehouseType type : list) {
                mMaterials.add(type);
                // A null stock amount shows as 0, for example "Pipe (0)".
                mAdapter.add(type.getName() + " (" + (type.getAmount() == null ? 0 : type.getAmount()) + ")");
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
