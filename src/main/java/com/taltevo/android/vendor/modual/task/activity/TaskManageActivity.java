/*
 * Runs the task center screen: it reads the organization, module and location scope from the
 * launching Intent, builds one TaskManageFragment per tab, and pages them in a ViewPager under a
 * TabLayout. onCreate must call parseData before the view setup, because initViewPager and
 * updateFab read the parsed flowCaseLocationType and organizationId. Fragments talk back through
 * ActivityCallback to rename tabs, repaint the filter button, inject views into the filter strip
 * and the end drawer, and close that drawer. currentPosition, updated on page selection, decides
 * whether the FAB shows and which fragment hears onDrawerClosed.
 */
package com.taltevo.android.vendor.modual.task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.floatingactionbutton.FloatingActionButton;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DrawerLayoutUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.adapter.TaskManageFragmentAdapter;
import com.taltevo.android.vendor.modual.task.fragment.TaskManageFragment;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心
 */
@Router(value = {"workflow/tasks","workflow/index"}, longParams = "moduleId", stringParams = {"serviceType","displayName","moduleType"})
public class TaskManageActivity extends BaseFragmentActivity implements TaskManageFragment.ActivityCallback {
    // Intent extra keys read by parseData; "moduleId" and "moduleType" match the parameter names
    // declared in the @Router annotation.
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_MODULE_TYPE = "moduleType";
    public static final String KEY_FLOW_CASE_LOCATION_TYPE = "flowCaseLocationType";

    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView btnFilter;
    public FrameLayout layoutOrderFilter;
    public FrameLayout layoutDrawerContent;

    public TaskManageFragmentAdapter adapter;
    // fragments and taskTabs are parallel lists filled together in initViewPager, so index i of
    // each describes page i; updateTabName, updateFab and the drawer listener all rely on that
    // alignment.
    public List<TaskManageFragment> fragments = new ArrayList<>();
    public List<TaskConstants.TaskTab> taskTabs = new ArrayList<>();
    // Index of the selected page; it starts at 0 and changes only in onPageSelected.
    public int currentPosition;
    public FloatingActionButton fab;

    /**
     * 任务模块所属范围
     **/
    public long organizationId;
    public FlowCaseLocationType flowCaseLocationType;
    public long moduleId;
    public String moduleType;

    // A null organizationId or location type leaves its extra out, so parseData falls back to the
    // workbench org id and TASK_MANAGEMENT; the location type travels as its code string, which
    // parseData turns back into the enum.
    public static void actionActivity(Context context, Long organizationId, FlowCaseLocationType flowCaseLocationType,String displayName) {
        Intent intent = new Intent(context, TaskManageActivity.class);
        if (organizationId != null) {
            intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        }
        if (flowCaseLocationType != null) {
            intent.putExtra(KEY_FLOW_CASE_LOCATION_TYPE, flowCaseLocationType.getCode());
        }
        intent.putExtra("displayName", displayName);
        context.startActivity(intent);
    }

    @Override
    public void updateTabName(TaskConstants.TaskTab taskTab, String name) {
        // Identity search over taskTabs; an unknown tab leaves position equal to taskTabs.size(),
        // where getTabAt returns null, so nothing is renamed (with only [APPLY], any other tab
        // gives position 1 and no change).
        int position = 0;
        for (; position < taskTabs.size(); position++) {
            if (taskTabs.get(position) == taskTab) {
                break;
            }
        }
        if (tabLayout != null && tabLayout.getTabAt(position) != null) {
            tabLayout.getTabAt(position).setText(name);
        }
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.card_navigaticon_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The toolbar title is left empty because the visible title is written into tv_title by
        // initViews.
        getSupportActionBar().setTitle("");
    }

    private void initViewPager() {
        // PERSONAL_CENTER gets a single APPLY page; any other location gets one page per TaskTab
        // value in enum order, each fragment registering this activity as its callback before
        // being added.
        if (flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER) {
            // 个人中心只显示我申请
            TaskManageFragment fragment = TaskManageFragment.newInstance(organizationId, TaskConstants.TaskTab.APPLY.getType(), flowCaseLocationType);
            fragment.setActivityCallback(this);
            fragments.add(fragment);
            taskTabs.add(TaskConstants.TaskTab.APPLY);
        } else {
            for (TaskConstants.TaskTab tab : TaskConstants.TaskTab.values()) {
                TaskManageFragment fragment = TaskManageFragment.newInstance(organizationId, tab.getType(), flowCaseLocationType);
                fragment.setActivityCallback(this);
                fragments.add(fragment);
                taskTabs.add(tab);
            }
        }

        adapter = new TaskManageFragmentAdapter(getSupportFragmentManager(), fragments, taskTabs, flowCaseLocationType);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so swiping between tabs
        // does not destroy their fragments.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager must run first so tabs exist for updateTabName; with one page, as in
        // the personal center, the tab strip is hidden.
        tabLayout.setVisibility(fragments.size() <= 1 ? View.GONE : View.VISIBLE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateFab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViews() {
        TextView textTitle = (TextView) findViewById(R.id.tv_title);
        // Uses the title held in mActionBarTitle when it is non-empty, otherwise the task_manage
        // string.
        if(!Utils.isNullString(mActionBarTitle)){
            textTitle.setText(mActionBarTitle);
        } else {
            textTitle.setText(R.string.task_manage);
        }
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Caps the drawer width so 40dp (converted to pixels) of content stays visible beside it.
        DrawerLayoutUtils.setMinDrawerMargin(drawerLayout, StaticUtils.dpToPixel(40));

        toolbar = (Toolbar) findViewById(R.id.tool_bar);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        btnFilter = (TextView) findViewById(R.id.btn_filter);
        layoutOrderFilter = (FrameLayout) findViewById(R.id.layout_order_filter);

        layoutDrawerContent = (FrameLayout) findViewById(R.id.layout_drawer_content);

        fab = findViewById(R.id.fab);
        // The FAB starts hidden without animation until updateFab decides from the first tab;
        // updateFilter(false) needs btnFilter assigned above and paints it in its unselected look.
        fab.hide(false);
        updateFilter(false);
    }

    private void parseData() {
        // Defaults when extras are absent: the workbench org id, module id 13000L, and module type
        // "any-module".
        organizationId = getIntent().getLongExtra(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        moduleId = getIntent().getLongExtra(KEY_MODULE_ID, 13000L);
        moduleType = getIntent().getStringExtra(KEY_MODULE_TYPE);
        if(moduleType == null){
            moduleType = "any-module";
        }
        // A null result from fromCode falls back to TASK_MANAGEMENT, so flowCaseLocationType is
        // never null after this method.
        flowCaseLocationType = FlowCaseLocationType.fromCode(getIntent().getStringExtra(KEY_FLOW_CASE_LOCATION_TYPE));
        if (flowCaseLocationType == null) {
            flowCaseLocationType = FlowCaseLocationType.TASK_MANAGEMENT;
        }
    }

    private void setListener() {
        // Locked closed, the drawer cannot be swiped open by the user, only opened from the filter
        // button; opening unlocks it so it can be swiped shut, and closing tells the current
        // page's fragment and locks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Assumes currentPosition is a valid index into fragments, which holds while it
                // only comes from the pager's own page positions.
                if (fragments.get(currentPosition) != null) {
                    fragments.get(currentPosition).onDrawerClosed();
                }
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        btnFilter.setOnClickListener(mildClickListener);
        fab.setOnClickListener(mildClickListener);

        findViewById(R.id.iv_search).setOnClickListener(mildClickListener);
    }

    // Looks up the tab for currentPosition; an index past the end or a null entry returns early
    // and leaves the FAB unchanged.
    private void updateFab() {
        TaskConstants.TaskTab taskTab = null;
        if (currentPosition < taskTabs.size() && taskTabs.get(currentPosition) != null) {
            taskTab = taskTabs.get(currentPosition);
        }
        if (taskTab == null) {
            return;
        }

        // Whether the FAB appears depends on both the tab and the location type; showing is
        // animated, hiding is not.
        if (taskTab.isShowFab(flowCaseLocationType)) {
            fab.show(true);
            fab.setShowAnimation(AnimationUtils.loadAnimation(this, R.anim.show_from_bottom));
        } else {
            fab.hide(false);
        }
    }

    @Override
    public void updateFilter(boolean isSelected) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.task_management_filter_icon);
        if (isSelected) {
            drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(this, R.color.theme));
            btnFilter.setTextColor(ContextCompat.getColor(this, R.color.theme));
        } else {
            btnFilter.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_106));
        }
        btnFilter.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void closeDrawerLayout() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    public void layoutOrderFilterTagFlow(View view) {
        // Replaces whatever the filter strip held with the single view given, sized MATCH_PARENT
        // wide and WRAP_CONTENT tall (-1, -2).
        layoutOrderFilter.removeAllViewsInLayout();
        layoutOrderFilter.addView(view, -1, -2);
    }

    @Override
    public void layoutDrawerLayoutContent(View view) {
        // Same replacement for the drawer body, with the view filling it in both directions (-1,
        // -1).
        layoutDrawerContent.removeAllViewsInLayout();
        layoutDrawerContent.addView(view, -1, -1);
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open end drawer and only leaves the screen when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manage_layout);
        parseData();
        initViews();
        initToolbar();
        initViewPager();
        updateFab();
        setListener();
    }



    // One listener serves all three buttons, dispatching by view id: filter opens the end drawer
    // if closed, the FAB starts task creation with this org and module, and search opens
    // SearchTaskActivity for this org and location type.
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_filter) {
                if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.openDrawer(GravityCompat.END);
                }
            } else if (v.getId() == R.id.fab) {
                CreateTaskActivity.createTask(TaskManageActivity.this, organizationId, moduleId,moduleType);
            } else if (v.getId() == R.id.iv_search) {
                SearchTaskActivity.actionActivity(TaskManageActivity.this, organizationId, flowCaseLocationType);
            }
        }
    };
}
