/*
 * Shows an organization's reminder categories in a pull-to-refresh list, lets the user reorder
 * them by long-press drag, and opens the add/edit screen for a new or tapped category. Loading
 * goes through listRemindCategories. Its REST callbacks (complete, error, QUIT) stop the refresh
 * spinner and move UiProgress into a success, empty or error state. When the adapter reports a
 * pending sort, onPause or a pull-to-refresh sends the current id order to OARemindSortService,
 * and a sort event of type 2 triggers a fresh load. Results from the edit screen become toasts and
 * category-changed events for other listeners.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.remind.adapter.OARemindCategoryListAdapter;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.event.OARemindCategoryChangedEvent;
import com.taltevo.android.oa.remind.event.OARemindSortEvent;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.helper.OnOARemindItemCallbackHelper;
import com.taltevo.android.oa.remind.rest.ListRemindCategoriesRequest;
import com.taltevo.android.oa.remind.service.OARemindSortService;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.ListRemindCategoriesCommand;
import com.taltevo.rest.remind.ListRemindCategoriesRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 备忘录类别管理
 */
public class OARemindCategoryManagerActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback, RestCallback {

    public static final String TAG = "OARemindCategoryManagerActivity";

    /**
     * Request codes for startActivityForResult; onActivityResult tells the add screen and the edit
     * screen apart by these values.
     */
    public static final int REQUEST_CODE_UPDATE_CATEGORY = 1;
    public static final int REQUEST_CODE_ADD_CATEGORY = 2;

    /**
     * Id stamped on the list request so the REST callbacks can tell which request answered; it
     * only has to be unique among this activity's requests.
     */
    public static final int REQUEST_LIST_REMIND_CATEGORIES = 1;

    /**
     * Created in intData during onCreate; onRefresh posts to it, so it must exist before the first
     * pull-to-refresh.
     */
    public Handler mHandler;
    public UiProgress mProgress;

    public SwipeRefreshLayout mSrlOARemindRefresh;
    public FrameLayout mFlOARemindCategoryListContainer;
    public RecyclerView mRvOARemindCategoryList;

    public OARemindCategoryListAdapter mOaRemindCategoryListAdapter;

    /**
     * Default organization, replaced in intData by a positive "organizationId" extra; it is the
     * owner id of every list request and is passed on to the add/edit screen.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_category_manager);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_remind_category_manager, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_add:
                Intent intent = new Intent(this, OARemindAddCategoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("organizationId", mOrganizationId);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_ADD_CATEGORY);
                return true;
            default:
                break;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onPause() {
        // A pending drag order is flushed when the screen leaves the foreground, so leaving
        // without a pull-to-refresh still sends the new order.
        if (mOaRemindCategoryListAdapter.getNeedSort()){
            sort();
        }
        super.onPause();
    }

    /**
     * Collects the adapter's ids in their current display order and hands them to
     * OARemindSortService, e.g. categories shown as 7, 3, 5 send [7, 3, 5]; with a null or empty
     * list there is nothing to send, so it just reloads.
     */
    private void sort() {
        List<OARemindCategoryBean> categoryList = mOaRemindCategoryListAdapter.getCategoryList();
        if (null != categoryList && categoryList.size() > 0) {
            ArrayList<Long> idList = new ArrayList<>();
            for (OARemindCategoryBean bean : categoryList) {
                idList.add(bean.getId());
            }
            OARemindSortService.startService(this, idList);
        }else {
            listRemindCategories();
        }
    }

    @Override
    public void onRefresh() {
        // The reload or sort runs 300 ms after the pull gesture; the spinner keeps spinning until
        // a REST callback turns it off.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listRemindCategoriesAfterSort();
            }
        }, 300);

    }

    /**
     * A refresh with an unsent order sends that order instead of loading, so a server reply cannot
     * replace the dragged order before it is saved.
     */
    private void listRemindCategoriesAfterSort(){
        if (mOaRemindCategoryListAdapter.getNeedSort()) {
            sort();
        }else {
            listRemindCategories();
        }
    }

    /**
     * UiProgress retry hooks: the empty, error and network-blocked states all retry with the same
     * full reload.
     */
    @Override
    public void todoAfterEmpty() {
        listRemindCategories();

    }

    @Override
    public void todoAfterError() {
        listRemindCategories();

    }

    @Override
    public void todoAfterNetworkBlocked() {
        listRemindCategories();

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorDescription) {
        // Every outcome first stops the spinner and detaches this activity from the request, so no
        // further callbacks for it arrive here.
        mSrlOARemindRefresh.setRefreshing(false);
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_REMIND_CATEGORIES:
                mProgress.error();
                break;

        }
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mSrlOARemindRefresh.setRefreshing(false);
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_REMIND_CATEGORIES:
                ListRemindCategoriesRestResponse listRemindCategoriesRestResponse = (ListRemindCategoriesRestResponse) response;

                // Converts the response's category DTOs into beans; an empty or null result shows
                // the empty state but is still handed to the adapter.
                List<OARemindCategoryBean> list = OARemindBeanConvertHelper.transRemindCategoryDTOList2BeanList(listRemindCategoriesRestResponse.getResponse().getCategories());
                if (null != list && list.size() > 0) {
                    mProgress.loadingSuccess();
                } else {
                    mProgress.loadingSuccessButEmpty();
                }
                mOaRemindCategoryListAdapter.setCategoryList(list);
                // Fresh server data replaces any local order, so the pending-sort flag is cleared;
                // otherwise the next onPause would resend the server's own order.
                mOaRemindCategoryListAdapter.setNeedSort(false);
                mOaRemindCategoryListAdapter.notifyDataSetChanged();

                break;

        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // QUIT is handled like an error: spinner stopped, callback detached and error state
            // shown for the list request; other states are ignored.
            case QUIT:
                mSrlOARemindRefresh.setRefreshing(false);
                request.setRestCallback(null);
                switch (request.getId()) {
                    case REQUEST_LIST_REMIND_CATEGORIES:
                        mProgress.error();
                        break;

                }
                break;

        }
    }

    /**
     * Only sort type 2 triggers a reload; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOARemindSortEvent(OARemindSortEvent event) {
        switch (event.getSortType()) {
            case 2:
                listRemindCategories();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results from the two category screens are handled. For an edit result, a
        // positive "remind_category_id" extra means the category was deleted, and no data at all
        // means it was saved. Data with a missing or non-positive id produces neither a toast nor
        // an event.
        if ((requestCode == REQUEST_CODE_ADD_CATEGORY || requestCode == REQUEST_CODE_UPDATE_CATEGORY) && resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD_CATEGORY) {
                ToastManager.show(OARemindCategoryManagerActivity.this, "添加成功");
                EventBus.getDefault().post(new OARemindCategoryChangedEvent(OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_ADD));
            } else if (requestCode == REQUEST_CODE_UPDATE_CATEGORY) {
                if (null != data){
                    long id = data.getLongExtra("remind_category_id", 0L);
                    if (id > 0){
                        ToastManager.show(OARemindCategoryManagerActivity.this, "删除成功");
                        EventBus.getDefault().post(new OARemindCategoryChangedEvent(OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_DELETE));
                    }
                }else {
                    ToastManager.show(OARemindCategoryManagerActivity.this, "保存成功");
                    EventBus.getDefault().post(new OARemindCategoryChangedEvent(OARemindCategoryChangedEvent.OAREMIND_CHANGED_TYPE_MODIFY));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen becomes visible, including the first start and each return
        // from the add/edit screen.
        listRemindCategories();
    }

    /**
     * Order matters: initViews finds the views, initListener creates the adapter, and intData
     * attaches that adapter and the drag helper to the RecyclerView.
     */
    private void initialize() {
        initViews();
        initListener();
        intData();
    }

    private void initViews() {
        mSrlOARemindRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_oa_remind_refresh);
        mSrlOARemindRefresh.setColorSchemeColors(this.getResources().getColor(R.color.sdk_color_theme));
        mFlOARemindCategoryListContainer = (FrameLayout) findViewById(R.id.frame_oa_remind_category_list_container);
        mRvOARemindCategoryList = (RecyclerView) findViewById(R.id.rv_oa_remind_category_list);

        mProgress = new UiProgress(this, this);
        // Binds the progress UI to the list container and refresh layout, and shows the loading
        // state until the first list response arrives.
        mProgress.attach(mFlOARemindCategoryListContainer, mSrlOARemindRefresh);
        mProgress.loading();
    }

    private void initListener() {
        mSrlOARemindRefresh.setOnRefreshListener(this);

        mOaRemindCategoryListAdapter = new OARemindCategoryListAdapter();
        mOaRemindCategoryListAdapter.setOnOARemindCategoryClickListener(categoryBean -> {
            // 点击后跳转到 新建/编辑 备忘录类别
            Intent intent = new Intent(OARemindCategoryManagerActivity.this, OARemindAddCategoryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("organizationId", mOrganizationId);

            bundle.putLong("remind_category_id", categoryBean.getId());
            bundle.putString("remind_category_name", categoryBean.getName());
            bundle.putString("remind_category_color", categoryBean.getColour());
            bundle.putString("remind_category_members", GsonHelper.toJson(categoryBean.getShareToMembers()));
            // The edit screen is told that deletion is denied when the list holds one category or
            // none.
            bundle.putBoolean("remind_category_deny_delete", mOaRemindCategoryListAdapter.getItemCount() <= 1);

            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_UPDATE_CATEGORY);
        });

        // Returning true consumes the touch while a refresh runs, so the RecyclerView's own touch
        // handling (scrolling) is skipped until the spinner stops.
        mRvOARemindCategoryList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mSrlOARemindRefresh.isRefreshing();
            }
        });
    }

    private void intData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle){
            // A missing or non-positive extra keeps the WorkbenchHelper default.
            long organizationId = bundle.getLong("organizationId", 0L);
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        }

        mHandler = new Handler();

        mRvOARemindCategoryList.setLayoutManager(new AvoidIndexOutOfBoundsExceptionLinearLayoutManager(this));
        mRvOARemindCategoryList.setAdapter(mOaRemindCategoryListAdapter);

        OnOARemindItemCallbackHelper onOARemindItemCallbackHelper = new OnOARemindItemCallbackHelper(mOaRemindCategoryListAdapter);
        // Swipe is turned off and long-press drag is turned on, so the touch helper is used only
        // to reorder items.
        onOARemindItemCallbackHelper.setItemViewSwipeEnabled(false);
        onOARemindItemCallbackHelper.setLongPressDragEnabled(true);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(onOARemindItemCallbackHelper);
        itemTouchHelper.attachToRecyclerView(mRvOARemindCategoryList);
    }


    private void listRemindCategories() {
        ListRemindCategoriesCommand command = new ListRemindCategoriesCommand();
        command.setOwnerId(mOrganizationId);
        ListRemindCategoriesRequest request = new ListRemindCategoriesRequest(ModuleApplication.getContext(), command);
        request.setId(REQUEST_LIST_REMIND_CATEGORIES);
        request.setRestCallback(this);
        // Requests are tagged with this activity's toString, which onDestroy uses to cancel
        // everything still pending.
        RestRequestManager.addRequest(request.call(), toString());
    }

    /**
     * Layout manager that turns off predictive item animations and catches
     * IndexOutOfBoundsException during vertical scrolling, printing it and reporting zero pixels
     * scrolled instead of letting it propagate.
     */
    public class AvoidIndexOutOfBoundsExceptionLinearLayoutManager extends LinearLayoutManager {
        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context) {
            super(context);
        }

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public AvoidIndexOutOfBoundsExceptionLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                return super.scrollVerticallyBy(dy, recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests by the same tag used in listRemindCategories, and unregisters
        // from EventBus to match the registration in onCreate.
        RestRequestManager.cancelAll(toString());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
