/*
 * loadProjects reads every cached project identity into mList and shows their names, falling back
 * to the empty view when there are none. Tapping a row stores that identity as current, switches
 * the current community to its project id, and closes the screen. The authenticate button starts
 * the real-name form for a result, and any return from it reloads the list, since authentication
 * may have changed the cached rows.
 */
package com.taltevo.android.vendor.custom.rongjiang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.RongJiangUserInfoCache;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Authentication center of the ZhiHui RongJiang flavour, opened in place of the address list: the
 * user's authenticated projects, one picked as the current one, and the way to authenticate.
 */
public class AuthenticationCenterActivity extends BaseFragmentActivity {

    /**
     * Request code of the real-name form; onActivityResult reloads on it whatever the result code.
     */
    public static final int REQUEST_CODE_AUTH = 1;

    /**
     * Holds the identities in the same order as the adapter's names, so a row position indexes it
     * directly.
     */
    public List<RongJiangUserInfoModel> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_center);
        String displayName = getIntent().getStringExtra("displayName");
        if (!TextUtils.isEmpty(displayName)) {
            setTitle(displayName);
        }
        ListView listView = findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        loadProjects();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongJiangUserInfoModel model = mList.get(position);
                RongJiangUserInfoHelper.setCurrent(model);
                CommunityHelper.setCurrent(model.getProjectId());
                finish();
            }
        });
        findViewById(R.id.btn_authenticate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RjRealNameAuthenticationActivity.actionActivity(AuthenticationCenterActivity.this, REQUEST_CODE_AUTH, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AUTH) {
            loadProjects();
        }
    }

    /**
     * Lists the authenticated projects read from the cache.
     */
    private void loadProjects() {
        mList = RongJiangUserInfoCache.getAll(this);
        List<String> names = new ArrayList<>();
        for (RongJiangUserInfoModel model : mList) {
            // The alias is shown when set, else the project name; e.g. an empty alias and a name
            // "A" show "A".
            names.add(TextUtils.isEmpty(model.getProjectAliasName()) ? model.getProjectName() : model.getProjectAliasName());
        }
        ListView listView = findViewById(R.id.list_view);
        // A fresh adapter is set on each load rather than the old one being updated.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
