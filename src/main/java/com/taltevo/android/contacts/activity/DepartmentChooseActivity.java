/*
 * Runs a step-by-step department picker. Two static launchers put a department path and id, plus
 * an organization id, into the intent. On creation these are parsed, the chosen department is
 * copied into local preferences, and a tree-organization request is sent. When the request
 * completes, a DepartmentChooseFragment for department 0 is shown. Deeper levels are pushed and
 * popped with mBaseFragmentList as the navigation stack. Back and close both finish with RESULT_OK
 * and return the department id read from preferences under SP_ORGANIZATION_ID, so whatever last
 * wrote that key decides the result.
 */
package com.taltevo.android.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.fragment.DepartmentChooseFragment;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.contact.ListAllTreeOrganizationsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListAllTreeOrganizationsCommand;

import java.util.ArrayList;
import java.util.List;

public class DepartmentChooseActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    public static final String TAG = DepartmentChooseActivity.class.getSimpleName();
    public DepartmentChooseActivity mActivity;
    public UiProgress mProgress;
    /**
     * Navigation stack of picker levels. The last element is the one on screen, and the back
     * button is visible only while the stack holds more than one.
     */
    public List<BaseFragment> mBaseFragmentList = new ArrayList<>();
    public RelativeLayout mRvToolBar;
    public ImageView mIvBack;
    public TextView mTvClose;
    public TextView mTvTitle;
    public FrameLayout mContainer;
    public FrameLayout mFrameConainer;

    public static final String KEY_ORGANIZATION_ID = "organization_id";
    public static final String KEY_ORGANIZATION_PATH = "organization_path";
    /**
     * Preference keys that hold the selected department path and id. They outlive the activity,
     * and the result intent is built from SP_ORGANIZATION_ID.
     */
    public static final String SP_ORGANIZATION_PATH = "department_organization_path";
    public static final String SP_ORGANIZATION_ID = "department_organization_id";

    public String mCurrentPath;

    public long mDepartmentId = 0;
    /**
     * Starts as the workbench organization at construction and is replaced only by a positive
     * organizationId extra. It is passed to the request and to every fragment.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * A null path becomes "" and a null department id becomes 0 before they are stored. The
     * department id travels under KEY_ORGANIZATION_ID, while the organization id uses the separate
     * literal key "organizationId".
     */
    public static void actionActivityForResult(Activity activity, String organizationPath, Long organizationId, int resultCode, long organizationId1){
        Intent intent = new Intent(activity, DepartmentChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORGANIZATION_PATH, organizationPath != null ? organizationPath : "");
        bundle.putLong(KEY_ORGANIZATION_ID, organizationId != null ? organizationId : 0);
        bundle.putLong("organizationId", organizationId1);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, resultCode);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    /**
     * Fragment variant of the launcher. The result goes back to the fragment, and the transition
     * animation is skipped when getActivity returns null.
     */
    public static void actionActivityForResult(Fragment fragment, String organizationPath, Long organizationId, int resultCode, long organizationId1){
        Intent intent = new Intent(fragment.getContext(), DepartmentChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORGANIZATION_PATH, organizationPath != null ? organizationPath : "");
        bundle.putLong(KEY_ORGANIZATION_ID, organizationId != null ? organizationId : 0);
        bundle.putLong("organizationId", organizationId1);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, resultCode);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_choose);
        // Must be set before parsing, because pasrseArguments writes preferences through
        // mActivity. Views are bound before listeners and data, since both use them.
        mActivity = this;
        pasrseArguments();
        intiViews();
        initListener();
        initData();
    }

    private void pasrseArguments() {
        Intent intent = getIntent();
        // With no intent or no extras, the values stored by an earlier run are left in preferences
        // untouched.
        if (intent == null) {
            return;
        }
        Bundle args = intent.getExtras();
        if (args == null) {
            return;
        }
        mCurrentPath = args.getString(KEY_ORGANIZATION_PATH, "");
        mDepartmentId = args.getLong(KEY_ORGANIZATION_ID, 0);
        long organizationId = args.getLong("organizationId", 0);
        // An extra of 0 keeps the WorkbenchHelper default, while an extra of 37 replaces it with
        // 37.
        mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        // The stored pair is reset whenever the path is empty, even if an id was passed. For
        // example, path "" with id 5 stores "" and 0.
        if(!Utils.isNullString(mCurrentPath)){
            LocalPreferences.saveString(mActivity, SP_ORGANIZATION_PATH, mCurrentPath);
            LocalPreferences.saveLong(mActivity, SP_ORGANIZATION_ID, mDepartmentId);
        } else {
            LocalPreferences.saveString(mActivity, SP_ORGANIZATION_PATH, "");
            LocalPreferences.saveLong(mActivity, SP_ORGANIZATION_ID, 0);
        }
    }

    private void initData() {
        setTitle("请选择部门");
        listAllTreeOrganizations();
    }

    private void initListener() {
        mIvBack.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // With more than one level, back pops a level. On the root level it returns the
                // stored department id instead.
                if (mBaseFragmentList.size() > 1) {
                    removeFragment();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_ORGANIZATION_ID, LocalPreferences.getLong(mActivity, SP_ORGANIZATION_ID, 0));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        mTvClose.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Close ends the picker from any depth with the stored id, not the id of the level
                // on screen.
                Intent intent = new Intent();
                intent.putExtra(KEY_ORGANIZATION_ID, LocalPreferences.getLong(mActivity, SP_ORGANIZATION_ID, 0));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void intiViews() {
        mRvToolBar = (RelativeLayout) findViewById(R.id.relative_toolbar);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvClose = (TextView) findViewById(R.id.tv_close);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mContainer = (FrameLayout) findViewById(R.id.container);
        mFrameConainer = (FrameLayout) findViewById(R.id.frame_container);

        //页面Loading
        mProgress = new UiProgress(mActivity, this);
        // Loading shows at once and stays until onRestComplete, an error or a blocked state
        // replaces it.
        mProgress.attach(mContainer, mFrameConainer);
        mProgress.loading();
    }
    
    private BaseFragment newFragment(long departmentId){
        BaseFragment fragment = DepartmentChooseFragment.newInstant(departmentId, mOrganizationId);
        return fragment;
    }

    /**
     * Pushes a new level for departmentId. The first push leaves the stack at size 1, so the back
     * button stays as it was; later pushes reveal it.
     */
    public void addFragment(long departmentId) {
        BaseFragment baseFragment = newFragment(departmentId);
        mBaseFragmentList.add(baseFragment);
        replaceFragment(baseFragment, R.anim.anim_right_enter, R.anim.anim_left_exit);
        if (mBaseFragmentList.size() > 1) {
            mIvBack.setVisibility(View.VISIBLE);
        }
    }

    private void replaceFragment(BaseFragment fragment, @AnimRes int enter, @AnimRes int exit) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enter, exit);
        // Uses replace without addToBackStack, so the fragment manager keeps no history. Going
        // back re-shows the instances kept in mBaseFragmentList. commitAllowingStateLoss lets the
        // swap run even after state has been saved, but that swap may not be restored later.
        transaction.replace(R.id.frame_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    public void removeFragment() {
        // Needs at least two entries, because after removal the last remaining one is shown. The
        // back listener checks the size before calling this.
        mBaseFragmentList.remove(mBaseFragmentList.size() - 1);
        replaceFragment(mBaseFragmentList.get(mBaseFragmentList.size() - 1), R.anim.anim_left_enter, R.anim.anim_right_exit);
        if (mBaseFragmentList.size() <= 1) {
            mIvBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, so both back and close get the bottom exit animation.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_bottom_exit);
    }

    @Override
    public void setTitle(String title) {
        if (null != mTvTitle) {
            mTvTitle.setText(title);
        }
    }

    public void listAllTreeOrganizations() {
        ListAllTreeOrganizationsCommand command = new ListAllTreeOrganizationsCommand();
        command.setOrganizationId(mOrganizationId);
        ListAllTreeOrganizationsRequest request = new ListAllTreeOrganizationsRequest(mActivity, command);
        request.setRestCallback(this);
        // Only mOrganizationId goes into the command. The outcome comes back through the
        // RestCallback methods below.
        RestRequestManager.addRequest(request.call(), mActivity);
    }

    @Override
    public void onDestroy() {
        // Cancels outstanding requests filed under this activity's string form before the activity
        // is torn down.
        RestRequestManager.cancelAll(toString());
        super.onDestroy();
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String message) {
        // On failure UiProgress switches to its error state and no fragment is added, so no level
        // is shown.
        mProgress.error();
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        //首次请求成功，添加第一个Fragment
        mProgress.loadingSuccess();
        // The response body is not read here. The root level is always department 0, and further
        // levels go through the public addFragment.
        addFragment(0);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase base, RestRequestBase.RestState restState) {
        // Only QUIT is acted on, and it shows the network-blocked view. Every other state does
        // nothing.
        switch (restState) {
            case QUIT:
                mProgress.networkblocked();
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void todoAfterError() {

    }
}
