/*
 * Feeds a ViewPager a fixed list of TaskManageFragment pages, one per TaskTab. Fragments and tabs
 * are matched by index, so both lists must share order and the tabs must be at least as many as
 * the fragments. Each tab title comes from the tab's getName, given the location type held here.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.fragment.TaskManageFragment;
import com.taltevo.rest.flow.FlowCaseLocationType;

import java.util.List;

/**
 * The pages of the task center, one list a tab; the tab titles are the tabs' names.
 */
public class TaskManageFragmentAdapter extends FragmentPagerAdapter {
    public List<TaskManageFragment> fragments;
    public List<TaskConstants.TaskTab> taskTabs;
    public FlowCaseLocationType flowCaseLocationType;

    public TaskManageFragmentAdapter(FragmentManager fm, List<TaskManageFragment> fragments, List<TaskConstants.TaskTab> taskTabs, FlowCaseLocationType flowCaseLocationType) {
        // Pages out of view go no further than STARTED, so only the current page runs onResume;
        // LazyloadFragment uses this to track visibility.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.taskTabs = taskTabs;
        this.flowCaseLocationType = flowCaseLocationType;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone; getPageTitle then reads taskTabs at the same
        // indexes.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return taskTabs.get(position).getName(flowCaseLocationType);
    }
}
