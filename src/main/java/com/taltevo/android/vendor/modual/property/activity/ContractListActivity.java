/*
 * Screen that lists contract items in a vertical RecyclerView. Callers start it through
 * actionActivity, which serialises the list to JSON in an intent extra alongside a title. onCreate
 * attaches an empty ContractListAdapter first and then deserialises the extra into it, so the list
 * view exists even when no data arrives.
 */
package com.taltevo.android.vendor.modual.property.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.property.adapter.ContractListAdapter;
import com.taltevo.android.vendor.modual.property.model.ContractItem;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ContractListActivity extends BaseFragmentActivity {

    public static final String CONTRACT_LIST = "contract_list";

    /**
     * The list travels as a JSON string rather than as objects, so it must round-trip through
     * GsonHelper as the same List of ContractItem type that onCreate reads back.
     */
    public static void actionActivity(Context context, String displayName,
                                      List<ContractItem> list) {
        Intent intent = new Intent(context, ContractListActivity.class);
        intent.putExtra("displayName", displayName);
        intent.putExtra(CONTRACT_LIST, GsonHelper.toJson(list));
        context.startActivity(intent);
    }

    public RecyclerView mRvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        ContractListAdapter adapter = new ContractListAdapter();
        mRvList.setAdapter(adapter);

        Intent intent = getIntent();
        String displayName  = intent.getStringExtra("displayName");
        String contractListJson = intent.getStringExtra(CONTRACT_LIST);
        if (displayName != null) {
            setTitle(displayName);
        }
        // When the extra is missing or empty, or the JSON fails to parse, setList is never called.
        // The exception is caught without action and the screen still opens with its title.
        if (!TextUtils.isEmpty(contractListJson)) {
            try {
                // The anonymous TypeToken keeps the generic List of ContractItem type, so Gson
                // builds ContractItem elements rather than generic maps.
                List<ContractItem> contractItems = GsonHelper.fromJson(contractListJson,
                        new TypeToken<List<ContractItem>>() {
                        }.getType());
                adapter.setList(contractItems);
            } catch (Exception e) {

            }
        }
    }
}
