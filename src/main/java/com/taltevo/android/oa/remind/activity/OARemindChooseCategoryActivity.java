/*
 * Lets the user pick one of an organization's reminder categories and returns it to the caller.
 * The list is reloaded from the server on every onResume, so changes made in the category manager
 * (opened from the header row) appear on return. The category passed in as "remind_category_id" is
 * marked as selected in the adapter. Tapping a row serializes that category to JSON under
 * KEY_OA_REMIND_CHOOSE_CATEGORY, sets RESULT_OK and finishes.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.remind.adapter.OARemindChooseCategoryListAdapter;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.rest.ListRemindCategoriesRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.ListRemindCategoriesCommand;
import com.taltevo.rest.remind.ListRemindCategoriesRestResponse;

import java.util.List;

/**
 * 选择备忘录类别
 */
public class OARemindChooseCategoryActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Id stamped on the list request so onRestComplete can match the response; it only needs to be
     * unique within this activity's requests.
     */
    public static final int REQUEST_LIST_REMIND_CATEGORIES = 1;

    /**
     * Callers read the chosen category from this extra and parse it back from JSON.
     */
    public static final String KEY_OA_REMIND_CHOOSE_CATEGORY = "oa_remind_choose_category";// 存放传出去的数据的 Key

    public RelativeLayout mRlOARemindCategoryManager;
    public RecyclerView mRvOARemindChooseCategoryList;

    public OARemindChooseCategoryListAdapter mOaRemindChooseCategoryListAdapter;

    /**
     * Boxed: it stays null when the activity starts without extras and is 0 when the extras lack
     * the id; either value is passed to the adapter as the selected id.
     */
    public Long mRemindCategoryId;

    public long mOrganizationId = WorkbenchHelper.getOrgId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_choose_category);
        initialize();
    }

    private void initialize() {
        // parseArgument runs first because initListener hands mRemindCategoryId to the adapter;
        // initViews must come before initListener, which sets a listener on the header view.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        mRvOARemindChooseCategoryList = (RecyclerView) findViewById(R.id.rv_oa_remind_choose_category_list);
        mRlOARemindCategoryManager = (RelativeLayout) findViewById(R.id.relative_oa_remind_category_tab_manager);
    }

    private void initListener() {
        mOaRemindChooseCategoryListAdapter = new OARemindChooseCategoryListAdapter();
        mOaRemindChooseCategoryListAdapter.setSelectedCategoryId(mRemindCategoryId);
        mOaRemindChooseCategoryListAdapter.setOnOARemindChooseCategoryClickListener(new OARemindChooseCategoryListAdapter.OnOARemindChooseCategoryClickListener() {
            @Override
            public void onOARemindChooseCategoryClick(OARemindCategoryBean categoryBean) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // 点击之后返回所选类别
                bundle.putString(KEY_OA_REMIND_CHOOSE_CATEGORY, GsonHelper.toJson(categoryBean));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mRlOARemindCategoryManager.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // 点击后跳转到备忘录类别管理
                Intent intent = new Intent(OARemindChooseCategoryActivity.this, OARemindCategoryManagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("organizationId", mOrganizationId);
                intent.putExtras(bundle);
                // Started without asking for a result; changes made there are picked up by the
                // reload in onResume.
                startActivity(intent);
            }
        });
    }

    private void initData() {
        mRvOARemindChooseCategoryList.setLayoutManager(new LinearLayoutManager(this));
        mRvOARemindChooseCategoryList.setAdapter(mOaRemindChooseCategoryListAdapter);
    }


    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mRemindCategoryId = bundle.getLong("remind_category_id", 0);
            long organizationId = bundle.getLong("organizationId", 0L);
            // A missing or non-positive organization id keeps the WorkbenchHelper default.
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        listRemindCategories();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorDescription) {
        // Errors only detach the callback; the list keeps whatever it last showed.
        request.setRestCallback(null);
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_REMIND_CATEGORIES:
                ListRemindCategoriesRestResponse listRemindCategoriesRestResponse = (ListRemindCategoriesRestResponse) response;
                List<OARemindCategoryBean> list = OARemindBeanConvertHelper.transRemindCategoryDTOList2BeanList(listRemindCategoriesRestResponse.getResponse().getCategories());
                // An empty or null result clears the adapter with null rather than an empty list.
                if (null != list && list.size() > 0) {
                    mOaRemindChooseCategoryListAdapter.setDataList(list);
                } else {
                    mOaRemindChooseCategoryListAdapter.setDataList(null);
                }
                mOaRemindChooseCategoryListAdapter.notifyDataSetChanged();
                break;

        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // QUIT only detaches the callback; nothing on screen changes.
            case QUIT:
                request.setRestCallback(null);
                switch (request.getId()) {
                    case REQUEST_LIST_REMIND_CATEGORIES:

                        break;

                }
                break;
        }
    }


    private void listRemindCategories() {
        ListRemindCategoriesCommand command = new ListRemindCategoriesCommand();
        command.setOwnerId(mOrganizationId);
        ListRemindCategoriesRequest request = new ListRemindCategoriesRequest(ModuleApplication.getContext(), command);
        request.setId(REQUEST_LIST_REMIND_CATEGORIES);
        request.setRestCallback(this);
        // Tagged with this activity's toString so onDestroy can cancel requests still pending.
        RestRequestManager.addRequest(request.call(), toString());
    }

    @Override
    public void onDestroy() {
        RestRequestManager.cancelAll(toString());
        super.onDestroy();
    }
}
