/*
 * Hosts the attendance screen as two mutually exclusive tabs, punching and statistics, switched
 * from a bottom menu. onCreate reads the launch extras, tints the tab icons and, once the menu is
 * laid out, checks the location permission. Whether the permission is granted or denied, the punch
 * tab is selected. Each tab switch runs one fragment transaction: it creates the fragment lazily,
 * adds it under its class-name tag, hides whichever fragment is visible and shows the chosen one.
 * After the first selection, any fragment not yet created is instantiated one second later so a
 * later switch only needs to add it.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.punch.fragment.PunchFragment;
import com.taltevo.android.oa.punch.fragment.PunchStatisticsFragment;
import com.taltevo.android.oa.widget.BottomMenuItemView;
import com.taltevo.android.oa.widget.BottomMenuView;
import com.taltevo.android.sdk.map.OALocationService;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.TintUtils;

/**
 * Routes both attendance paths here; organizationId and appId arrive as long extras and
 * displayName as a string extra.
 */
@Router(
        value = {"attendance/punch", "attendance/index"},
        longParams = {"organizationId", "appId"},
        stringParams = {"displayName"})
public class PunchActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, BottomMenuView.OnWorkReportBottomMenuItemClickListener {
    public static final String TAG = "PunchActivity";
    // Defaults to the workbench organization and is replaced by an "organizationId" extra when one
    // is present.
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mAppId;

    public boolean isPunch;
    public BottomMenuView mWrbmvPunchBottomMenu;
    public BottomMenuItemView mBmiv1;
    public BottomMenuItemView mBmiv2;

    public BottomMenuItemView[] bmivs;
    public int[] resIds;

    //打卡页面
    public PunchFragment mPunchFragment;
    //统计页面
    public PunchStatisticsFragment mPunchStatisticsFragment;
    public OALocationService locationService;

    public static void actionActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, PunchActivity.class);
        if (bundle != null){
            intent.putExtras(bundle);
        }

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch);

        locationService = new OALocationService(getApplicationContext());

        // Fragments restored after recreation are found again by their class-name tags, so the
        // show methods reuse them instead of adding duplicates.
        mPunchFragment = (PunchFragment) getSupportFragmentManager().findFragmentByTag(PunchFragment.class.getName());
        mPunchStatisticsFragment = (PunchStatisticsFragment) getSupportFragmentManager().findFragmentByTag(PunchStatisticsFragment.class.getName());

        initialize();
    }


    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }


    private void parseArgument() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOrganizationId = extras.getLong("organizationId", mOrganizationId);
            mAppId = extras.getLong("appId", 0);
        }
    }

    private void initData() {
        // Posting defers the check until the menu view has been attached and laid out, so
        // setSelectedItem acts on a ready view.
        mWrbmvPunchBottomMenu.post(() -> {
            if (PermissionUtils.hasPermissionForLocation(this)) { //已经授权
                selectItemPosition(0);
            } else {
                // Request code 1 is the one onPermissionGranted and onRequestPermissionsResult
                // respond to.
                PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_LOCATION, 1);
            }
        });
    }

    private void initListener(){
        mWrbmvPunchBottomMenu.addOnWorkReportBottomMenuItemClickListener(this);
    }

    private void initView(){
        mWrbmvPunchBottomMenu = (BottomMenuView) findViewById(R.id.wrbmv_punch_bottom_menu);
        mBmiv1 = (BottomMenuItemView) findViewById(R.id.punch_bmiv_1);
        mBmiv2 = (BottomMenuItemView) findViewById(R.id.punch_bmiv_2);

        initBottomMenuItemViews();
    }

    private void initBottomMenuItemViews(){
        // Icons are indexed in parallel with bmivs: index 0 is the punch tab and index 1 the
        // statistics tab.
        resIds = new int[]{
                R.drawable.punchclock_tab_on_duty_btn_normal,
                R.drawable.punchclock_tab_statistics_btn_normal
        };

        bmivs = new BottomMenuItemView[]{mBmiv1, mBmiv2};

        ColorStateList colorStateList = ContextCompat.getColorStateList(this, R.color.sdk_selector_color_theme);
        for (int i = 0; i < bmivs.length; i++) {
            Drawable drawable = getResources().getDrawable(resIds[i]);
            // Tinting with the theme selector lets each icon change color with its item's selected
            // state.
            TintUtils.tintDrawableStateList(drawable, colorStateList);
            bmivs[i].setDrawable(drawable);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == 1) {
            selectItemPosition(0);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // The punch tab still opens when location is refused, whatever the request code.
        selectItemPosition(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only request code 1 is handed to PermissionUtils, which then calls back
            // onPermissionGranted or onPermissionDenied.
            if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
                return;
            }
        }
    }

    @Override
    public void onWorkReportBottomMenuItemClick(View itemView, int position) {
        // Any position other than 1 falls back to the punch tab; selectItemPosition passes a null
        // itemView, which is unused here.
        switch (position){
            case 0: //打卡
                showTablePunch();
                break;
            case 1://统计
                showPunchStatistics();
                break;
            default:
                showTablePunch();
                break;
        }
    }

    private void selectItemPosition(int position) {
        //修改checkedItem
        mWrbmvPunchBottomMenu.setSelectedItem(position);
        //选择页面
        onWorkReportBottomMenuItemClick(null, position);
        //开启预加载其他页面
        startLoadingOtherFragment();
    }


    /**
     * 显示统计页面
     */
    private void showPunchStatistics() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mPunchStatisticsFragment == null) {
            mPunchStatisticsFragment = new PunchStatisticsFragment();
        }
        // A fragment that was pre-created by startLoadingOtherFragment is non-null but not yet
        // added, so it is added here on first display.
        if (!mPunchStatisticsFragment.isAdded()) {
            ft.add(R.id.fl_container, mPunchStatisticsFragment, PunchStatisticsFragment.class.getName());
        }
        // Hiding every visible fragment and then showing the chosen one in the same transaction
        // keeps exactly one tab visible.
        hideFragment(ft);
        ft.show(mPunchStatisticsFragment);
        // commitAllowingStateLoss lets the switch run even if state has already been saved, for
        // example from the delayed permission callback.
        ft.commitAllowingStateLoss();
        isPunch = true;
        setTitle("统计");
        invalidateOptionsMenu();

    }

    /**
     * 显示打卡页
     */
    private void showTablePunch() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mPunchFragment == null) {
            mPunchFragment = new PunchFragment();
        }
        if (!mPunchFragment.isAdded()) {
            ft.add(R.id.fl_container, mPunchFragment, PunchFragment.class.getName());
        }
        hideFragment(ft);
        ft.show(mPunchFragment);
        ft.commitAllowingStateLoss();
        isPunch = true;
        setTitle("打卡");
    }

    /**
     * 打卡界面，统计界面互斥显示，隐藏全部
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Fragments that are null or already hidden are skipped, so this is safe to call before
        // either tab exists.
        if (mPunchFragment != null && !mPunchFragment.isHidden()) {
            transaction.hide(mPunchFragment);
        }

        if (mPunchStatisticsFragment != null && !mPunchStatisticsFragment.isHidden()) {
            transaction.hide(mPunchStatisticsFragment);
        }
    }

    /**
     * 预加载其他页面
     */
    private void startLoadingOtherFragment() {
        // Creates only the missing instances without adding them; the show methods add them under
        // their tags when they are first selected.
        mBmiv1.postDelayed(() -> {
                    if (mPunchFragment == null) {
                        mPunchFragment = new PunchFragment();
                    }
                    if (mPunchStatisticsFragment == null) {
                        mPunchStatisticsFragment = new PunchStatisticsFragment();
                    }
                },
                1000);// 1秒之后加载
    }
}
