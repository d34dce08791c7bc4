/*
 * Shows one list of schedules that switches between two sources: the user's own, held by
 * mSelfListAdapter and filtered by mRemindCategoryId, or a colleague's shared ones, held by
 * mShareListAdapter and picked by mShareUserId. refresh chooses the adapter from mShareUserId and
 * sends one list request per RemindStatus, and each answer lands on its own in onRestComplete and
 * fills the to-do or the done half. The title's popup sets those two fields, clearing one whenever
 * it sets the other, then reloads; onResume, category-changed events and the UiProgress retry
 * callbacks reload too. Ticking a row sends a full update with the new status and reloads after it
 * is saved. Own schedules of all categories are cached through OARemindCacheUtil and shown at
 * start before the server answers.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.remind.adapter.OARemindSearchListAdapter;
import com.taltevo.android.oa.remind.adapter.OARemindShareListAdapter;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.event.OARemindCategoryChangedEvent;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.rest.CreateOrUpdateRemindRequest;
import com.taltevo.android.oa.remind.rest.ListSelfRemindsRequest;
import com.taltevo.android.oa.remind.rest.ListShareRemindsRequest;
import com.taltevo.android.oa.remind.utils.OARemindCacheUtil;
import com.taltevo.android.oa.remind.view.OARemindCategoryPopupWindow;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.CreateOrUpdateRemindCommand;
import com.taltevo.rest.remind.ListSelfRemindCommand;
import com.taltevo.rest.remind.ListSelfRemindsRestResponse;
import com.taltevo.rest.remind.ListShareRemindCommand;
import com.taltevo.rest.remind.ListShareRemindsRestResponse;
import com.taltevo.rest.remind.RemindStatus;
import com.taltevo.rest.remind.SharingPersonDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Home of schedules (routes remind/main and remind/index): the user's own schedules, to do and
 * done, of every category or of the one picked in the title's menu; or, once a colleague is picked
 * there, the schedules that colleague shares. The cached own schedules show until the server
 * answers.
 */
public class OARemindMainActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    /**
     * Ids that onRestComplete switches on; the status a list answer belongs to is read back from
     * its command instead.
     */
    public static final int REQUEST_LIST_SELF_REMINDS = 1;
    public static final int REQUEST_LIST_SHARE_REMINDS = 2;
    public static final int REQUEST_UPDATE_REMIND_STATUS = 3;

    /**
     * Default organization, replaced in onCreate by a positive organizationId extra.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Null lists every category; it is also cleared when a colleague is picked.
     */
    public Long mRemindCategoryId;
    /**
     * The colleague whose shared schedules show; null shows the user's own.
     */
    public Long mShareUserId;

    public RecyclerView mRvOARemindList;
    public UiProgress mOARemindProgress;
    /**
     * Both adapters live as long as the screen and refresh swaps which one the list shows, so each
     * keeps its rows across switches.
     */
    public OARemindSearchListAdapter mSelfListAdapter;
    public OARemindShareListAdapter mShareListAdapter;
    public OARemindCategoryPopupWindow mCategoryPopupWindow;

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OARemindMainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_main);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            long organizationId = bundle.getLong("organizationId", 0L);
            // A missing or 0 organizationId keeps the default.
            mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        }
        // Guards against registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initList must run before showCachedReminds, which fills mSelfListAdapter and drives
        // mOARemindProgress.
        initToolbar();
        initList();
        initCategoryPopupWindow();
        showCachedReminds();
    }

    private void initToolbar() {
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView((ViewGroup) findViewById(R.id.ll_container));
        mBaseToolbar.setTitle(getString(R.string.oa_remind_main_title));
        mBaseToolbar.setDropDownBox(true);
        mBaseToolbar.setTitleClickable(true);
        mBaseToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onTitleClick(String title) {
                // Tapping the title opens the category and colleague menu under the toolbar.
                mCategoryPopupWindow.showAsDropDown(mBaseToolbar.getToolbar());
            }
        });
    }

    private void initList() {
        mRvOARemindList = findViewById(R.id.rv_oa_remind_list);
        mRvOARemindList.setLayoutManager(new LinearLayoutManager(this));
        mOARemindProgress = new UiProgress(this, this);
        mOARemindProgress.attach((ViewGroup) findViewById(R.id.frame_oa_remind_container), mRvOARemindList);

        mSelfListAdapter = new OARemindSearchListAdapter(this);
        // List type 0 marks own schedules; clicks on the share adapter pass 1 to openRemind
        // instead.
        mSelfListAdapter.setListType((byte) 0);
        mSelfListAdapter.setOnItemClickListener((bean, listType) -> OARemindSearchActivity.openRemind(this, bean, listType, mOrganizationId));
        mSelfListAdapter.setOnRemindStatusChangeListener(this::updateRemindStatus);
        mShareListAdapter = new OARemindShareListAdapter();
        mShareListAdapter.setOnItemClickListener(bean -> OARemindSearchActivity.openRemind(this, bean, (byte) 1, mOrganizationId));
        mRvOARemindList.setAdapter(mSelfListAdapter);
    }

    private void initCategoryPopupWindow() {
        mCategoryPopupWindow = new OARemindCategoryPopupWindow(this, mOrganizationId);
        mCategoryPopupWindow.setOnItemClickListener(new OARemindCategoryPopupWindow.OnItemClickListenr() {
            @Override
            public void onRemindCategoryItemClick(OARemindCategoryBean remindCategory) {
                // Picking a category returns to own schedules; a null category is the
                // all-categories entry and restores the default title.
                mShareUserId = null;
                mRemindCategoryId = remindCategory == null ? null : remindCategory.getId();
                mBaseToolbar.setTitle(remindCategory == null ? getString(R.string.oa_remind_main_title) : remindCategory.getName());
                mCategoryPopupWindow.dismiss();
                mOARemindProgress.loading();
                refresh();
            }

            @Override
            public void onShareMemberItemClick(SharingPersonDTO member) {
                // Picking a colleague drops the category filter, which the shared-list command has
                // no field for.
                mShareUserId = member.getUserId();
                mRemindCategoryId = null;
                mBaseToolbar.setTitle(member.getContractName());
                mCategoryPopupWindow.dismiss();
                mOARemindProgress.loading();
                refresh();
            }
        });
    }

    private void showCachedReminds() {
        List<OARemindBean> undoList = new ArrayList<>();
        List<OARemindBean> doneList = new ArrayList<>();
        // Splits the cache by status: DONE rows go to the done half, every other status to the
        // to-do half.
        for (OARemindBean remind : OARemindCacheUtil.queryReminds()) {
            (remind.getStatus() == RemindStatus.DONE.getCode() ? doneList : undoList).add(remind);
        }
        mSelfListAdapter.setSelfRemindUndoList(undoList);
        mSelfListAdapter.addSelfRemindDoneList(doneList);
        mSelfListAdapter.notifyDataSetChanged();
        // With nothing cached the loading view stays until the server answers; otherwise the
        // cached rows show at once.
        if (mSelfListAdapter.isSelfEmpty()) {
            mOARemindProgress.loading();
        } else {
            mOARemindProgress.loadingSuccess();
        }
    }

    /**
     * Saves the status the row's check box gave the schedule; the lists reload when it is saved.
     */
    private void updateRemindStatus(OARemindBean remind, boolean isFinish) {
        // Every field is copied from the row so the update keeps them all and only the status
        // changes.
        CreateOrUpdateRemindCommand command = new CreateOrUpdateRemindCommand();
        command.setOwnerId(mOrganizationId);
        command.setId(remind.getId());
        command.setPlanDescription(remind.getPlanDescription());
        command.setPlanDate(remind.getPlanDate());
        command.setPlanTime(remind.getPlanTime());
        command.setRemindCategoryId(remind.getRemindCategoryId());
        command.setRemindTypeId(remind.getRemindTypeId());
        command.setStatus(isFinish ? RemindStatus.DONE.getCode() : RemindStatus.UNDO.getCode());
        CreateOrUpdateRemindRequest request = new CreateOrUpdateRemindRequest(ModuleApplication.getContext(), command);
        request.setId(REQUEST_UPDATE_REMIND_STATUS);
        request.setRestCallback(this);
        // Tagged with this activity's toString(), so onDestroy can cancel it with the list
        // requests.
        RestRequestManager.addRequest(request.call(), toString());
    }

    /**
     * Loads the schedules to do and the done ones, the user's own or the colleague's.
     */
    public void refresh() {
        // Swaps the adapter only when the source changed, so a plain reload keeps the list in
        // place.
        RecyclerView.Adapter adapter = mShareUserId == null ? mSelfListAdapter : mShareListAdapter;
        if (mRvOARemindList.getAdapter() != adapter) {
            mRvOARemindList.setAdapter(adapter);
        }
        // One request for each RemindStatus value; the halves are filled one by one as the answers
        // come in.
        for (RemindStatus status : RemindStatus.values()) {
            if (mShareUserId == null) {
                listSelfReminds(status.getCode());
            } else {
                listShareReminds(status.getCode());
            }
        }
    }

    private void listSelfReminds(byte status) {
        ListSelfRemindCommand command = new ListSelfRemindCommand();
        command.setOwnerId(mOrganizationId);
        command.setStatus(status);
        command.setRemindCategoryId(mRemindCategoryId);
        ListSelfRemindsRequest request = new ListSelfRemindsRequest(ModuleApplication.getContext(), command);
        request.setId(REQUEST_LIST_SELF_REMINDS);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), toString());
    }

    private void listShareReminds(byte status) {
        ListShareRemindCommand command = new ListShareRemindCommand();
        command.setOwnerId(mOrganizationId);
        command.setShareUserId(mShareUserId);
        command.setStatus(status);
        ListShareRemindsRequest request = new ListShareRemindsRequest(ModuleApplication.getContext(), command);
        request.setId(REQUEST_LIST_SHARE_REMINDS);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_oa_remind_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_search:
                Intent intent = new Intent(this, OARemindSearchActivity.class);
                // Hands the current view to the search screen: type 0 for own or 1 for shared,
                // with 0 standing for no category or no colleague.
                intent.putExtra("remindType", (byte) (mShareUserId == null ? 0 : 1));
                intent.putExtra("remind_category_id", mRemindCategoryId == null ? 0L : mRemindCategoryId);
                intent.putExtra("remindUserId", mShareUserId == null ? 0L : mShareUserId);
                intent.putExtra("organizationId", mOrganizationId);
                startActivity(intent);
                return true;
            case R.id.menu_action_add:
                // Creation goes through the router; onResume reloads the list when the user comes
                // back.
                Router.open(new Route.Builder(this).path("zl://remind/create").withParam("organizationId", mOrganizationId).build());
                return true;
            default:
                break;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOARemindCategoryChangedEvent(OARemindCategoryChangedEvent event) {
        // A changed category reloads both the popup's categories and the list.
        mCategoryPopupWindow.refreshCategories(null);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, which also covers the first start.
        refresh();
    }

    @Override
    public void onDestroy() {
        // Cancels every request tagged with this activity before it goes.
        RestRequestManager.cancelAll(toString());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Detaches this activity from the finished request before handling its answer.
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_SELF_REMINDS:
                ListSelfRemindCommand selfCommand = (ListSelfRemindCommand) request.getCommand();
                List<OARemindBean> selfReminds = OARemindBeanConvertHelper.transRemindDTOList2BeanList(((ListSelfRemindsRestResponse) response).getResponse().getDtos());
                // Both statuses share one request id, so the command sent tells which half this
                // answer fills.
                if (selfCommand.getStatus() == RemindStatus.UNDO.getCode()) {
                    mSelfListAdapter.setSelfRemindUndoList(selfReminds);
                } else {
                    // Done rows are cleared and then added, so a reload replaces them instead of
                    // appending to them.
                    mSelfListAdapter.clearSelfRemindDoneList();
                    mSelfListAdapter.addSelfRemindDoneList(selfReminds);
                }
                mSelfListAdapter.notifyDataSetChanged();
                // The cache holds the schedules of every category, which the next start shows first.
                if (selfCommand.getRemindCategoryId() == null) {
                    // Combines both halves as they stand now, so the first answer of a reload is
                    // cached with the other half from before.
                    List<OARemindBean> reminds = new ArrayList<>(mSelfListAdapter.mSelfUndoList);
                    reminds.addAll(mSelfListAdapter.mSelfDoneList);
                    OARemindCacheUtil.insertRemindList(reminds);
                }
                // Either answer decides the empty page from both halves together.
                showList(mSelfListAdapter.isSelfEmpty());
                break;
            case REQUEST_LIST_SHARE_REMINDS:
                ListShareRemindCommand shareCommand = (ListShareRemindCommand) request.getCommand();
                List<OARemindBean> shareReminds = OARemindBeanConvertHelper.transRemindDTOList2BeanList(((ListShareRemindsRestResponse) response).getResponse().getDtos());
                // The colleague's to-do and done halves are replaced whole by each answer.
                if (shareCommand.getStatus() == RemindStatus.UNDO.getCode()) {
                    mShareListAdapter.setTodoList(shareReminds);
                } else {
                    mShareListAdapter.setDoneList(shareReminds);
                }
                mShareListAdapter.notifyDataSetChanged();
                showList(mShareListAdapter.isEmpty());
                break;
            case REQUEST_UPDATE_REMIND_STATUS:
                // A saved status moves the schedule between halves, so both are reloaded.
                refresh();
                break;
            default:
                break;
        }
        return true;
    }

    private void showList(boolean empty) {
        if (empty) {
            mOARemindProgress.loadingSuccessButEmpty();
        } else {
            mOARemindProgress.loadingSuccess();
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        request.setRestCallback(null);
        // Any failed request puts the error page over the list; the UiProgress callbacks below
        // reload from it.
        mOARemindProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request that quits also shows the error page and is detached from this activity.
        if (state == RestRequestBase.RestState.QUIT) {
            request.setRestCallback(null);
            mOARemindProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
        }
    }

    @Override
    public void todoAfterEmpty() {
        // Reloads without showing the loading view, unlike the error and network cases below.
        refresh();
    }

    @Override
    public void todoAfterError() {
        // Shows the loading view again before reloading, so the error page does not stay up during
        // the retry.
        mOARemindProgress.loading();
        refresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mOARemindProgress.loading();
        refresh();
    }
}
