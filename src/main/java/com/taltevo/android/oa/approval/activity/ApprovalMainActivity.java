/*
 * Hosts three approval lists behind a bottom menu: the list of forms for starting an application,
 * the cases the user applied for, and the cases the user handles. onCreate waits 300 ms, then
 * reads the organization id, finds the views, adds the menu listener, reopens the tab saved in
 * LocalPreferences and requests the to-do count. Each tab's fragment is made once and then shown
 * or hidden in a single transaction, and mPosition decides what the options menu offers. The to-do
 * badge is driven by ApprovalUnReadCountChangeEvent on EventBus: onRestComplete posts an absolute
 * count, and the subscriber either sets badge slot 2, refetches, or turns a relative change into
 * an absolute event.
 */
package com.taltevo.android.oa.approval.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent;
import com.taltevo.android.oa.approval.fragment.ApprovalListFragment;
import com.taltevo.android.oa.approval.fragment.ApprovalTaskFragment;
import com.taltevo.android.oa.approval.fragment.MyApprovalTaskFragment;
import com.taltevo.android.oa.approval.rest.GetFlowCaseCountRequest;
import com.taltevo.android.oa.widget.BottomMenuView;
import com.taltevo.android.oa.workreport.event.WorkReportUpdateUnReadCountEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowModuleType;
import com.taltevo.rest.flow.FlowOwnerType;
import com.taltevo.rest.flow.GetFlowCaseCountResponse;
import com.taltevo.rest.flow.GetFlowCaseCountRestResponse;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.general_approval.GeneralApprovalStatus;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalMainActivity extends BaseFragmentActivity implements BottomMenuView.OnWorkReportBottomMenuItemClickListener, RestCallback {

    public static final String TAG = "ApprovalMainActivity";
    /**
     * Assigned in parseArgument, so it stays null until the delayed setup runs; LocalPreferences
     * and the search routes use it as their context.
     */
    public ApprovalMainActivity mActivity;
    public FrameLayout mContentContainer;

    public BottomMenuView mBmvBottomMenu;

    public static final String KEY_APPROVAL_BOTTOM_MENU_ITEM_SELECTED = "approval_bottom_menu_item_selected";
    /**
     * The three tab fragments are created lazily by the show methods and stay null until their tab
     * is first shown, hence the null checks before hide, refresh and getSearchType.
     */
    public ApprovalListFragment mApprovalTableListFragment;
    public ApprovalTaskFragment mApprovalReporterListFragment;
    public MyApprovalTaskFragment mApprovalReciverListFragment;

    /**
     * Default organization, replaced in parseArgument when the launching extras carry
     * "organizationId"; it is then passed to every fragment, search route and count request.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * The extras are copied onto the intent unchanged; parseArgument reads "organizationId" from
     * them.
     */
    public static void actionActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, ApprovalMainActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_main);

        // Setup runs on a Handler bound to the thread running onCreate. Until it fires,
        // mBmvBottomMenu and the fragments are null, so an event arriving earlier hits the early
        // return below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                parseArgument();

                initViews();
                initListener();
                initData();
            }
        }, 300);

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApprovalUnReadCountChangedEvent(ApprovalUnReadCountChangeEvent event) {
        if (mBmvBottomMenu == null) {
            return;
        }
        Integer count = event.getCount();
        if (null == count) {
            int changeCount = event.getChangeCount();
            if (changeCount == 0) {
                //刷新完成后，设置tips的数字
                getFlowCaseCountRequest();
            } else {
                // Slot 2 is the badge of the third tab, the one that shows MyApprovalTaskFragment.
                int cur = mBmvBottomMenu.getSignal(2);
                int next = cur + changeCount;
                ApprovalUnReadCountChangeEvent countChangeEvent = new ApprovalUnReadCountChangeEvent(0);
                countChangeEvent.setCount(next);
                EventBus.getDefault().post(countChangeEvent);
            }
        } else {
            setSignal(count.intValue(), 2);
        }
    }


    /**
     * Id attached to the count request so that onRestComplete and onRestError can tell its
     * response apart.
     */
    public static final int REQUEST_COUNT_UNREAD_WORKREPORTS_VAL = 1;

    /**
     * Besides updating the badge, the same number is reposted as WorkReportUpdateUnReadCountEvent
     * so other subscribers see the count that is shown.
     */
    private void setSignal(int count, int type) {
        mBmvBottomMenu.setSignal(count, type);
        WorkReportUpdateUnReadCountEvent event = new WorkReportUpdateUnReadCountEvent(count);
        EventBus.getDefault().post(event);
    }

    /**
     * Index of the visible tab, 0 to 2. Each show method sets it before calling
     * invalidateOptionsMenu, so onPrepareOptionsMenu reads the new value.
     */
    public int mPosition;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Tab 0 and any other value get only the default menu. Tabs 1 and 2 inflate the search
        // item, and the findItem check keeps repeated calls on the same menu from adding it twice.
        switch (mPosition) {
            case 0:
            default:
                return super.onPrepareOptionsMenu(menu);
            case 1:
            case 2:
                if (menu.findItem(R.id.menu_action_search) == null) {
                    getMenuInflater().inflate(R.menu.menu_approval_main, menu);
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_action_search:

                switch (mPosition) {
                    case 0:
                        break;
                    case 1:
                        Router.open(new Route.Builder(mActivity).path("zl://workflow/search")
                                .withParam("searchType", FlowCaseSearchType.APPLIER.getCode())
                                .withParam("sourceType", 1)
                                .withParam("ownerType", FlowOwnerType.GENERAL_APPROVAL.getCode())
                                .withParam("module_id", 52000L)
                                .withParam("organization_id", mOrganizationId)
                                .build());
                        return true;
                    case 2:
                        byte searchType = FlowCaseSearchType.TODO_LIST.getCode();
                        if (mApprovalReciverListFragment != null) {
                            searchType = mApprovalReciverListFragment.getSearchType();
                        }
                        Router.open(new Route.Builder(mActivity).path("zl://workflow/search")
                                .withParam("searchType", searchType)
                                .withParam("sourceType", 0)
                                .withParam("ownerType", FlowOwnerType.GENERAL_APPROVAL.getCode())
                                .withParam("module_id", 52000L)
                                .withParam("organization_id", mOrganizationId)
                                .build());
                        return true;
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //刷新table
        if (requestCode == FlowCaseSearchType.DONE_LIST.getCode()) {
            if (null != mApprovalReciverListFragment) {
                mApprovalReciverListFragment.onRefresh();
            }
        } else if (requestCode == FlowCaseSearchType.SUPERVISOR.getCode()) {
            if (null != mApprovalReciverListFragment) {
                mApprovalReciverListFragment.onRefresh();
            }
        } else if (requestCode == FlowCaseSearchType.TODO_LIST.getCode()) {
            if (null != mApprovalReciverListFragment) {
                mApprovalReciverListFragment.onRefresh();
            }
        } else if (requestCode == FlowCaseSearchType.APPLIER.getCode()) {
            if (null != mApprovalReporterListFragment) {
                mApprovalReporterListFragment.onRefresh();
            }
        }
    }

    private void parseArgument() {
        mActivity = this;
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // When the key is missing, the default from WorkbenchHelper is kept.
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
        }
    }

    private void initViews() {
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        mBmvBottomMenu = (BottomMenuView) findViewById(R.id.wrbmv_workreport_bottom_menu);
    }

    private void initListener() {
        mBmvBottomMenu.addOnWorkReportBottomMenuItemClickListener(this);
    }

    private void initData() {
        // Reopens the last chosen tab, which defaults to 0. A stored value outside 0 to 2 shows no
        // fragment, but the count request below is still sent.
        int pos = LocalPreferences.getInt(mActivity, KEY_APPROVAL_BOTTOM_MENU_ITEM_SELECTED, 0);
        mBmvBottomMenu.setSelectedItem(pos);
        switch (pos) {
            case 0:
                showTableApproval();
                break;
            case 1:
                showReportApproval();
                break;
            case 2:
                showReciveApproval();
                break;
        }

        getFlowCaseCountRequest();
    }


    @Override
    public void onWorkReportBottomMenuItemClick(View v, int position) {
        // The position is saved before switching, so the same tab opens the next time the screen
        // is created.
        LocalPreferences.saveInt(mActivity, KEY_APPROVAL_BOTTOM_MENU_ITEM_SELECTED, position);
        switch (position) {
            case 0:
                showTableApproval();
                break;
            case 1:
                showReportApproval();
                break;
            case 2:
                showReciveApproval();
                break;
        }
    }



    private void getFlowCaseCountRequest() {
        SearchFlowCaseCommand cmd = new SearchFlowCaseCommand();
        cmd.setFlowCaseSearchType(FlowCaseSearchType.TODO_LIST.getCode());
        cmd.setModuleId(52000L);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setOrganizationId(mOrganizationId);
        GetFlowCaseCountRequest request = new GetFlowCaseCountRequest(ModuleApplication.getContext(),cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_COUNT_UNREAD_WORKREPORTS_VAL);
        RestRequestManager.addRequest(request.call(), this.toString());
    }


    /**
     * All three show methods follow the same steps: create and add the fragment with its arguments
     * on first use, hide the other two if they exist, then show it and set the title.
     * commitAllowingStateLoss keeps a commit made after state saving from throwing, and nothing is
     * committed once the activity is finishing.
     */
    private void showTableApproval() {
        mPosition = 0;
        invalidateOptionsMenu();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (mApprovalTableListFragment == null) {
            mApprovalTableListFragment = new ApprovalListFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("organizationId", mOrganizationId);
            // The owner is the organization itself, so ownerId repeats the organization id
            // together with the organizations entity type.
            bundle.putLong("ownerId", mOrganizationId);
            bundle.putString("ownerType", EntityType.ORGANIZATIONS.getCode());
            bundle.putLong("moduleId", 52000L);
            bundle.putString("moduleType", FlowModuleType.NO_MODULE.getCode());
            bundle.putByte("status", GeneralApprovalStatus.RUNNING.getCode());
            mApprovalTableListFragment.setArguments(bundle);
            ft.add(R.id.content_container, mApprovalTableListFragment, ApprovalListFragment.class.getName());
        }

        if (mApprovalReporterListFragment != null)
            ft.hide(mApprovalReporterListFragment);
        if (mApprovalReciverListFragment != null)
            ft.hide(mApprovalReciverListFragment);

        if (!isFinishing()) {
            ft.show(mApprovalTableListFragment);
            ft.commitAllowingStateLoss();
            setTitle("提交申请");
        }
    }


    private void showReportApproval() {
        mPosition = 1;
        invalidateOptionsMenu();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (mApprovalReporterListFragment == null) {
            mApprovalReporterListFragment = new ApprovalTaskFragment();
            Bundle bundle = new Bundle();
            bundle.putByte("searchType", FlowCaseSearchType.APPLIER.getCode());
            bundle.putByte("caseStatus",(byte) -1);
            bundle.putBoolean("needEvaluate",true);
            bundle.putLong("organizationId", mOrganizationId);
            UserInfo userInfo = UserCacheSupport.get(mActivity);
            // userId is only put when a cached user with an id exists, so the fragment may receive
            // no userId.
            if (userInfo != null && userInfo.getId() != null) {
                bundle.putLong("userId",userInfo.getId());
            }
            bundle.putLong("moduleId", 52000L);
            bundle.putString("emptyHint", "你没有提交申请");
            mApprovalReporterListFragment.setArguments(bundle);
            ft.add(R.id.content_container, mApprovalReporterListFragment, ApprovalTaskFragment.class.getName());
        }

        if (mApprovalTableListFragment != null)
            ft.hide(mApprovalTableListFragment);
        if (mApprovalReciverListFragment != null)
            ft.hide(mApprovalReciverListFragment);

        if (!isFinishing()) {
            ft.show(mApprovalReporterListFragment);
            ft.commitAllowingStateLoss();
            setTitle("我提交的");
        }
    }

    private void showReciveApproval() {
        mPosition = 2;
        invalidateOptionsMenu();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (mApprovalReciverListFragment == null) {
            mApprovalReciverListFragment = new MyApprovalTaskFragment();
            // The badge value is read only once, when the fragment is created; later badge changes
            // are not passed on through this bundle.
            int todoSignal = mBmvBottomMenu.getSignal(2);

            Bundle bundle = new Bundle();
            bundle.putLong("organizationId", mOrganizationId);
            bundle.putInt("todoSignal", todoSignal);
            mApprovalReciverListFragment.setArguments(bundle);
            ft.add(R.id.content_container, mApprovalReciverListFragment, MyApprovalTaskFragment.class.getName());
        }

        if (mApprovalTableListFragment != null)
            ft.hide(mApprovalTableListFragment);
        if (mApprovalReporterListFragment != null)
            ft.hide(mApprovalReporterListFragment);

        if (!isFinishing()) {
            ft.show(mApprovalReciverListFragment);
            ft.commitAllowingStateLoss();
            setTitle("我审批的");
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        switch (id) {
            case REQUEST_COUNT_UNREAD_WORKREPORTS_VAL:
                GetFlowCaseCountResponse postCaseCountDTO = ((GetFlowCaseCountRestResponse) response).getResponse();
                ApprovalUnReadCountChangeEvent event = new ApprovalUnReadCountChangeEvent(0);
                event.setCount(postCaseCountDTO != null && postCaseCountDTO.getCount() != null ? postCaseCountDTO.getCount().intValue() : 0);
                EventBus.getDefault().post(event);
                break;
            default:
                break;
        }
        request.setRestCallback(null);

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        int id = request.getId();
        switch (id) {
            case REQUEST_COUNT_UNREAD_WORKREPORTS_VAL:
                break;
            default:
                break;
        }
        request.setRestCallback(null);

        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                request.setRestCallback(null);
                break;
            default:
                break;
        }
    }
}
