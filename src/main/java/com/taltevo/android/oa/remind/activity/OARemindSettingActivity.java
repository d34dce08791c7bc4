/*
 * Shows the remind settings list, lets the user pick one and returns the choice to the calling
 * activity. Callers start it through actionActivityForResult, which passes the selected type id
 * and, when given, the settings list as JSON. If no list arrives or it is empty, initData fetches
 * the settings and onRestComplete fills the adapter. A selected type id of 0 stands for the clear
 * option. Tapping the clear row finishes with RESULT_OK and no data; tapping a setting finishes
 * with RESULT_OK and that setting as JSON under remind_setting_dto.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.remind.adapter.OARemindSettingAdapter;
import com.taltevo.android.oa.remind.holder.OARemindSettingHolder;
import com.taltevo.android.oa.remind.rest.GetRemindSettingsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.GetRemindSettingsResponse;
import com.taltevo.rest.remind.GetRemindSettingsRestResponse;
import com.taltevo.rest.remind.RemindSettingDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OARemindSettingActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    //数据
    public List<RemindSettingDTO> list;

    //view
    public UiProgress mProgress;
    public FrameLayout mFlContainer;
    public NestedScrollView mNsvContainer;
    public RecyclerView mRvSettingList;
    public OARemindSettingAdapter adapter;
    //清除提醒
    public LinearLayout mllClearSetting;
    public ImageView mIvChooseTime;

    /**
     * A value of 0 shows mIvChooseTime; any other id hides it. The adapter gets the same id to
     * mark the chosen row.
     */
    public int selectTypeId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_setting);
        initialize();
    }

    public static void actionActivityForResult(BaseFragmentActivity activity, List<RemindSettingDTO> list,Integer selectedTypeId, int requestCode) {

        // A null selection is sent as 0, the same value used when nothing is selected.
        if (null == selectedTypeId) {
            selectedTypeId = 0;
        }

        Bundle mBundle = new Bundle();
        mBundle.putInt("selected_type_id",selectedTypeId);

        // A null list is not put in the extras, so the opened screen fetches the settings itself.
        if (list!=null) {
            String jsonList = GsonHelper.newGson().toJson(list);
            mBundle.putString("remind_setting_dto_list",jsonList);
        }

        Intent intent = new Intent(activity,OARemindSettingActivity.class);
        intent.putExtras(mBundle);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * initView must run first: it finds the views and creates the adapter that initListener and
     * initData use.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The empty default makes a missing list fail the isNullString check, so nothing is
            // parsed.
            String jsonList = bundle.getString("remind_setting_dto_list", "");
            if (!Utils.isNullString(jsonList)){
                list = GsonHelper.newGson().fromJson(jsonList, new TypeToken<List<RemindSettingDTO>>(){}.getType());
            }
            //如果没有传递data就认为0是默认选中了
            selectTypeId = bundle.getInt("selected_type_id",0);
        }

        if (selectTypeId == 0) {
            mIvChooseTime.setVisibility(View.VISIBLE);
        } else {
            mIvChooseTime.setVisibility(View.GONE);
        }

        adapter.setRemindTypeId(selectTypeId);

        // Only a passed, non-empty list avoids the network; otherwise the settings are requested.
        if (list != null && !list.isEmpty()) {
            adapter.setData(list);
        } else {
            //请求接口
            getRemindSettings();
        }


    }

    private void initListener() {

        mllClearSetting.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mIvChooseTime.setVisibility(View.VISIBLE);
                adapter.setRemindTypeId(0);
                adapter.notifyDataSetChanged();
                // Returns RESULT_OK without an Intent. An item tap, by contrast, attaches the
                // chosen setting, so a result without data marks the clear case.
                setResult(RESULT_OK);
                finish();
            }
        });

        adapter.setOnItemClickListener(new OARemindSettingHolder.OnItemClickListener() {
            @Override
            public void onItemClick(RemindSettingDTO remindSetting) {

                mIvChooseTime.setVisibility(View.GONE);
                adapter.setRemindTypeId(remindSetting.getRemindTypeId());
                adapter.notifyDataSetChanged();

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole setting is serialized with Gson, so the caller can rebuild the DTO
                // from the remind_setting_dto extra.
                String remindSettingDTO_string = GsonHelper.newGson().toJson(remindSetting);
                bundle.putString("remind_setting_dto",remindSettingDTO_string);
                intent.putExtras(bundle);

                setResult(RESULT_OK,intent);
                finish();
            }


        });

    }

    private void initView() {
        mFlContainer = findViewById(R.id.fl_container);
        mNsvContainer = findViewById(R.id.nsv_container);
        mRvSettingList = findViewById(R.id.rv_oa_remind_setting_list);
        mllClearSetting = findViewById(R.id.ll_clear_setting);
        mIvChooseTime = findViewById(R.id.iv_oa_remind_choose_time);

        adapter = new OARemindSettingAdapter();
        // Nested scrolling is off so the list scrolls together with the enclosing
        // NestedScrollView.
        mRvSettingList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvSettingList.setLayoutManager(layoutManager);
        mRvSettingList.setAdapter(adapter);

        setTitle("提醒");

        mProgress = new UiProgress(this, this);
        // The progress view swaps between the container's loading, error and blocked states and
        // the scroll view holding the list.
        mProgress.attach(mFlContainer, mNsvContainer);
    }

    private void getRemindSettings(){

        mProgress.loading();

        GetRemindSettingsRequest request = new GetRemindSettingsRequest(ModuleApplication.getContext());
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Nothing to retry on an empty page; the list is only fetched from initData and the retry
     * callbacks.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Both retry actions fetch the settings again, showing the loading state first.
        getRemindSettings();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getRemindSettings();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // Only settings replies are handled. A null response or list leaves the adapter as it was,
        // but the loading state is still cleared.
        if (response instanceof GetRemindSettingsRestResponse) {
            GetRemindSettingsResponse _response = ((GetRemindSettingsRestResponse)response).getResponse();
            if (_response!=null) {
                list = _response.getRemindTypes();
                if (list!=null){
                    adapter.setData(list);
                }
            }
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorMessage) {
        // Shows the server message both on the error page, with a retry button, and as a toast.
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorMessage,
                "重试");
        ToastManager.show(this, errorMessage);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                break;
            default:
                break;
        }
    }
}
