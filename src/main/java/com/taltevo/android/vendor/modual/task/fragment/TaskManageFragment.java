/*
 * Shows a paged, filterable list of general tasks for one relation type and organization, loaded
 * over REST and refreshed by pull-to-refresh, scrolling to the end, filter changes and task events
 * on the EventBus. parseData reads the arguments and builds the filter DTO, and lazyLoad creates
 * the filter helper and starts the first load. Every load goes through updateListTaskManager. When
 * the deadline sort is selected, it first fetches deadline group counts and then lists the tasks
 * with grouping; otherwise it lists them directly. The three request kinds all report back to this
 * fragment's RestCallback methods, keyed by request id, and a response is dropped unless it
 * belongs to the latest request of its kind. pageAnchor, tasks, isLoadingList and totalNum are
 * shared between the request builders, the scroll listener and the callbacks.
 */
package com.taltevo.android.vendor.modual.task.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.approval.event.UpdateSupervisorEvent;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.TaskFilterHelper;
import com.taltevo.android.vendor.modual.task.TaskItemDecoration;
import com.taltevo.android.vendor.modual.task.adapter.TaskManageAdapter;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateWorkflowEvent;
import com.taltevo.android.vendor.modual.task.model.GeneralTaskModel;
import com.taltevo.android.vendor.modual.task.model.TaskFilterDTO;
import com.taltevo.android.vendor.modual.task.rest.GetCountGeneralTasksGroupByDeadlineRequest;
import com.taltevo.android.vendor.modual.task.rest.GetTaskCountRequest;
import com.taltevo.android.vendor.modual.task.rest.ListGeneralTasksRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineResponse;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineRestResponse;
import com.taltevo.rest.generaltask.CountGeneralTasksResponse;
import com.taltevo.rest.generaltask.CountGeneralTasksRestResponse;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.GeneralTaskType;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is its own RestCallback for list, count and group-by-deadline requests, so every
 * response and state change arrives here and is told apart only by the request id.
 */
public class TaskManageFragment extends LazyloadFragment implements RestCallback {
    /**
     * Request ids used by the three callback switches; each request kind needs its own value or
     * its responses would be handled as another kind.
     */
    public static final int REST_ID_LIST_TASK = 1;
    public static final int REST_ID_GET_COUNT = 2;
    public static final int REST_ID_GET_GROUP_BY_DEADLINE = 3;

    /**
     * Bundle keys written by newInstance and read back in parseData.
     */
    public static final String KEY_RELATION_TYPE = "relationType";
    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_FLOW_CASE_LOCATION_TYPE = "flowCaseLocationType";

    public ZlSwipeRefreshLayout swipeRefreshLayout;
    public NestedScrollView nestedScrollView;
    public RecyclerView recyclerView;
    public UiProgress uiProgress;
    public TaskManageAdapter adapter;
    /**
     * Holds every page loaded so far. It is cleared only when a list response arrives while
     * pageAnchor is null, that is, for a first page.
     */
    public List<GeneralTaskDTO> tasks = new ArrayList<>();
    /**
     * A null value before a request asks for the first page. After a response it holds the next
     * anchor, and null then means no further page, which stops load-more in the scroll listener.
     */
    public Long pageAnchor;
    /**
     * Deadline group counts from the last group-by-deadline response, keyed by byte; they are
     * passed to TaskItemDecoration and GeneralTaskModel.wrapList for the grouped layout.
     */
    public Map<Byte, Long> groupResult;

    /**
     * Guards load-more against starting a second list load. It is set in updateListTaskManager and
     * on RUNNING, and cleared on DONE, QUIT and list or group errors.
     */
    public boolean isLoadingList;

    /**
     * The latest request of each kind; onRestComplete compares the incoming request with these by
     * identity so responses from replaced requests are ignored.
     */
    public ListGeneralTasksRequest listGeneralTasksRequest;
    public GetTaskCountRequest getTaskCountRequest;
    public GetCountGeneralTasksGroupByDeadlineRequest countGeneralTasksGroupByDeadlineRequest;

    public byte taskRelationType;
    public long organizationId;

    public TaskConstants.TaskTab taskTab;
    public TaskFilterDTO taskFilterDTO;
    public FlowCaseLocationType flowCaseLocationType;

    /**
     * Updated on every scroll by onScrolled and read when scrolling stops to detect that the last
     * row is visible.
     */
    public int lastVisibleItem;
    /**
     * Total reported by the last list response; onVisible pushes it back into the filter helper.
     */
    public long totalNum;

    public ActivityCallback activityCallback;
    public TaskFilterHelper taskFilterHelper;

    public TaskManageFragment() {
    }

    /**
     * The location type is optional and is omitted from the bundle when null; parseData falls back
     * to TASK_MANAGEMENT whenever fromCode yields null.
     */
    public static TaskManageFragment newInstance(long organizationId, byte relationType, FlowCaseLocationType flowCaseLocationType) {
        TaskManageFragment fragment = new TaskManageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        bundle.putByte(KEY_RELATION_TYPE, relationType);
        if (flowCaseLocationType != null)
            bundle.putString(KEY_FLOW_CASE_LOCATION_TYPE, flowCaseLocationType.getCode());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.layout_fragment_task_manager;
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TaskManageAdapter(getContext(), taskRelationType);
        recyclerView.setAdapter(adapter);
        // Gives every row 12dp on the left, top and right and nothing below. This is decoration
        // index 0, and handleListTask relies on it staying first so that index 1 is always the
        // deadline decoration.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(
                        StaticUtils.dpToPixel(12),
                        StaticUtils.dpToPixel(12),
                        StaticUtils.dpToPixel(12),
                        StaticUtils.dpToPixel(0)
                );
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //判断是否滑动到了最后一条
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {

                    // No anchor means the last page is already loaded, or a first-page load is
                    // pending, so there is nothing to append.
                    if (pageAnchor == null)
                        return;

                    // A pull-to-refresh or another list load is already running; starting one here
                    // would duplicate or interleave pages.
                    if (swipeRefreshLayout.isRefreshing())
                        return;

                    if (isLoadingList)
                        return;

                    // The anchor is non-null here, so the response is appended to tasks, and no
                    // full-screen progress is shown.
                    updateListTaskManager(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见view的位置
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scrollview);
        swipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // The recycler starts as the refresh layout's scroll target; updateList swaps it with
        // nestedScrollView depending on which one is showing.
        swipeRefreshLayout.setScrollableChild(recyclerView);
        swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the anchor makes the response replace the list instead of appending to
                // it.
                pageAnchor = null;
                updateListTaskManager(false);
            }
        });
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                // Each retry action on the empty, error and blocked states reloads the list from
                // the current anchor, with the progress overlay.
                updateListTaskManager(true);
            }

            @Override
            public void todoAfterError() {
                updateListTaskManager(true);
            }

            @Override
            public void todoAfterNetworkBlocked() {
                updateListTaskManager(true);
            }
        });
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_progress), recyclerView);
    }

    @Override
    public void parseData() {
        taskRelationType = getArguments().getByte(KEY_RELATION_TYPE, GeneralTaskRelationType.TODO_LIST.getCode());
        organizationId = getArguments().getLong(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        taskTab = TaskConstants.TaskTab.fromCode(taskRelationType);
        flowCaseLocationType = FlowCaseLocationType.fromCode(getArguments().getString(KEY_FLOW_CASE_LOCATION_TYPE));

        if(flowCaseLocationType == null) {
            flowCaseLocationType = FlowCaseLocationType.TASK_MANAGEMENT;
        }
        // initFilterDTO reads taskTab and flowCaseLocationType, so it must run after both are set.
        initFilterDTO();
    }

    @Override
    public void lazyLoad() {
        // The helper starts from the current filter DTO and shows a create-time filter only where
        // the tab allows it for this location. changeFilter swaps in the applied DTO and reloads
        // from the first page. getCount only asks for a count for a draft DTO and leaves the list
        // untouched.
        taskFilterHelper = new TaskFilterHelper(getContext(), taskFilterDTO, taskTab.isHasCreateTimeFilter(flowCaseLocationType), new TaskFilterHelper.Callback() {
            @Override
            public void changeFilter(TaskFilterDTO taskFilterDTO) {
                TaskManageFragment.this.taskFilterDTO = taskFilterDTO;
                changeFilterReq();
            }

            @Override
            public void closeDrawerLayout() {
                if (activityCallback != null)
                    activityCallback.closeDrawerLayout();
            }

            @Override
            public void getCount(TaskFilterDTO taskFilterDTO) {
                getTaskCount(taskFilterDTO);
            }
        });
        // The first load: it resets paging and shows progress.
        changeFilterReq();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows the view lifecycle because the event handlers reload the list,
        // which touches views and the adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Each task-related event reloads the list from the first page with the current filter. The
     * event is ignored while isFirst() returns true.
     */
    @Subscribe
    public void onCreateTaskEvent(CreateTaskEvent event) {

        if (isFirst())
            return;

        changeFilterReq();
    }

    @Subscribe
    public void onUpdateTaskStatusEvent(UpdateTaskStatusEvent event) {

        if (isFirst())
            return;

        changeFilterReq();
    }

    @Subscribe
    public void onUpdateTaskEvent(UpdateTaskEvent event) {

        if (isFirst())
            return;

        changeFilterReq();
    }

    /**
     * An approval supervisor change is handled like the task events above.
     */
    @Subscribe
    public void updateSupervisorEvent(UpdateSupervisorEvent event) {

        if (isFirst())
            return;

        changeFilterReq();
    }

    @Subscribe
    public void onUpdateWorkflowEvent(UpdateWorkflowEvent event) {

        if (isFirst())
            return;

        changeFilterReq();
    }


    /**
     * True when any filter differs from its default: an origin app whose id is set and is not
     * -9999, any service type, a non-zero status, operation-time or deadline index, or a
     * create-time range with both ends. The order selection is not counted. The result drives the
     * activity's filter indicator and decides whether a list response may refresh the filter
     * options and tab name.
     */
    private boolean isFilter() {

        boolean filter = false;

        if (taskFilterDTO != null) {

            filter = taskFilterDTO.getSelectedOriginApp() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId().longValue() != -9999L
                    || (taskFilterDTO.getSelectedServiceType() != null)
                    || taskFilterDTO.getSelectedTaskStatusIndex() != 0
                    || taskFilterDTO.getSelectedOperationTimeFilterIndex() != 0
                    || taskFilterDTO.getSelectedDeadlineTimeFilterIndex() != 0
                    || (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null);
        }
        return filter;
    }


    /**
     * Restarts paging: with the anchor cleared, the next response clears tasks. Load-more is
     * stopped and the adapter emptied so stale rows don't show during the reload. The adapter may
     * still be null if this runs before initViews.
     */
    private void changeFilterReq() {
        pageAnchor = null;
        if (adapter != null) {
            adapter.setStopLoadingMore(true);
            adapter.clear();
        }
        updateListTaskManager(true);
    }

    /**
     * Builds the list command from the filter DTO. isGroupReq is stored on the request and read
     * back from it in onRestComplete to choose the grouped or the flat layout.
     */
    private void listTaskRequest(boolean showProgress, boolean isGroupReq) {

        // While loading, nestedScrollView is shown in place of the list and becomes the refresh
        // target.
        if (showProgress) {
            uiProgress.loading();
            updateList(false);
        }

        // Marks the helper busy; every completion or error path calls reqDone to release it.
        if (taskFilterHelper != null)
            taskFilterHelper.reqRunning();

        ListGeneralTasksCommand cmd = new ListGeneralTasksCommand();
        cmd.setRelationType(taskRelationType);
        // An organization id of 0 leaves the field unset in the command.
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        cmd.setPageAnchor(pageAnchor);
        // Pages are 25 tasks long; a response whose next anchor is null ends paging.
        cmd.setPageSize(25);
        // The selected order index is looked up in the DTO's order list, so it must stay within
        // that list's range.
        if (taskFilterDTO.getOrderFilters() != null) {
            cmd.setOrderType(taskFilterDTO.getOrderFilters().get(taskFilterDTO.getSelectedOrderFilterIndex()).getCode());
        }
        if (taskFilterDTO.getSelectedOriginApp() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId().longValue() != -9999L) {
            cmd.setOriginAppId(taskFilterDTO.getSelectedOriginApp().getOriginAppId());
        }
        // The service type is copied even when it is null.
        cmd.setServiceType(taskFilterDTO.getSelectedServiceType());
        if (taskFilterDTO.getDeadlineTitleList() != null) {
            cmd.setDeadline(TaskConstants.getDeadlineTime(taskFilterDTO.getSelectedDeadlineTimeFilterIndex()));
        }
        if (taskFilterDTO.getOperationTimeTitleList() != null) {
            cmd.setOperationTime(TaskConstants.getOperationTime(taskFilterDTO.getSelectedOperationTimeFilterIndex()));
        }
        // The create-time filter is sent as a two-element list [start, end], and only when both
        // ends are set.
        if (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null) {
            List<Long> createTime = new ArrayList<>();
            createTime.add(taskFilterDTO.getCreateTimeStart());
            createTime.add(taskFilterDTO.getCreateTimeEnd());
            cmd.setCreateTime(createTime);
        }
        if (taskFilterDTO.getTaskStatuses() != null) {
            cmd.setStatus(taskFilterDTO.getTaskStatuses().get(taskFilterDTO.getSelectedTaskStatusIndex()).getCode());
        }
        if (flowCaseLocationType != null) {
            cmd.setLocationType(flowCaseLocationType.getCode());
        }

        // The personal center shows only flow-case tasks.
        if (flowCaseLocationType == FlowCaseLocationType.PERSONAL_CENTER) {
            cmd.setTaskType(GeneralTaskType.FLOW_CASE.getCode());
        }

        // Replacing the field makes any response to an earlier list request fail the identity
        // check in onRestComplete.
        listGeneralTasksRequest = new ListGeneralTasksRequest(getContext(), cmd);
        listGeneralTasksRequest.setId(REST_ID_LIST_TASK);
        listGeneralTasksRequest.setRestCallback(this);
        listGeneralTasksRequest.setNeedGroup(isGroupReq);
        executeRequest(listGeneralTasksRequest.call());
    }

    /**
     * Counts tasks for a DTO supplied by the filter helper, usually a draft not yet applied, using
     * the same filters as the list except ordering, paging and task type. The result only updates
     * the helper's count.
     */
    private void getTaskCount(TaskFilterDTO taskFilterDTO) {
        if (taskFilterHelper != null)
            taskFilterHelper.reqRunning();

        CountGeneralTasksCommand cmd = new CountGeneralTasksCommand();
        cmd.setRelationType(taskRelationType);
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        if (taskFilterDTO.getSelectedOriginApp() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId().longValue() != -9999L) {
            cmd.setOriginAppId(taskFilterDTO.getSelectedOriginApp().getOriginAppId());
        }
        cmd.setServiceType(taskFilterDTO.getSelectedServiceType());
        if (taskFilterDTO.getDeadlineTitleList() != null) {
            cmd.setDeadline(TaskConstants.getDeadlineTime(taskFilterDTO.getSelectedDeadlineTimeFilterIndex()));
        }
        if (taskFilterDTO.getOperationTimeTitleList() != null) {
            cmd.setOperationTime(TaskConstants.getOperationTime(taskFilterDTO.getSelectedOperationTimeFilterIndex()));
        }
        if (taskFilterDTO.getTaskStatuses() != null) {
            cmd.setStatus(taskFilterDTO.getTaskStatuses().get(taskFilterDTO.getSelectedTaskStatusIndex()).getCode());
        }
        if (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null) {
            List<Long> createTime = new ArrayList<>();
            createTime.add(taskFilterDTO.getCreateTimeStart());
            createTime.add(taskFilterDTO.getCreateTimeEnd());
            cmd.setCreateTime(createTime);
        }
        if (flowCaseLocationType != null) {
            cmd.setLocationType(flowCaseLocationType.getCode());
        }
        getTaskCountRequest = new GetTaskCountRequest(getContext(), cmd);
        getTaskCountRequest.setId(REST_ID_GET_COUNT);
        getTaskCountRequest.setRestCallback(this);
        executeRequest(getTaskCountRequest.call());
    }

    /**
     * The order, deadline, operation-time and status option lists depend on the tab and the
     * location, so each tab gets its own choices.
     */
    private void initFilterDTO() {
        taskFilterDTO = new TaskFilterDTO();
        taskFilterDTO.setOrderFilters(taskTab.getOrderFilters(flowCaseLocationType));
        taskFilterDTO.setDeadlineTitleList(taskTab.getDeadlineTitleList(flowCaseLocationType));
        taskFilterDTO.setOperationTimeTitleList(taskTab.getOperationTimeTitleList(flowCaseLocationType));
        taskFilterDTO.setTaskStatuses(taskTab.getTaskStatuses(flowCaseLocationType));
    }

    /**
     * true shows the recycler, and false shows nestedScrollView; the refresh layout's scroll child
     * follows, so pull-to-refresh tracks whichever view is showing.
     */
    private void updateList(boolean isShowList) {
        if (isShowList) {
            nestedScrollView.setVisibility(View.GONE);
            swipeRefreshLayout.setScrollableChild(recyclerView);
        } else {
            nestedScrollView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setScrollableChild(nestedScrollView);
        }
    }

    private void updateListTaskManager(boolean isShowProgress) {
        // The flag is set before the request is sent, so the scroll listener can't start a second
        // load before the RUNNING state arrives.
        isLoadingList = true;
        // The deadline sort needs group counts first; that response then chains a grouped list
        // request.
        if (isDeadlineSort()) {
            getTaskGroupByDeadlineReq(isShowProgress);
        } else {
            listTaskRequest(isShowProgress, false);
        }
    }

    /**
     * Fetches deadline group counts with the list's filters. On success, onRestComplete stores
     * groupResult and calls listTaskRequest(false, true), so the progress overlay is shown once
     * for the whole two-step load.
     */
    private void getTaskGroupByDeadlineReq(boolean isShowProgress) {
        if (isShowProgress) {
            uiProgress.loading();
            updateList(false);
        }

        if (taskFilterHelper != null)
            taskFilterHelper.reqRunning();

        CountGeneralTasksCommand cmd = new CountGeneralTasksCommand();
        cmd.setRelationType(taskRelationType);
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        if (taskFilterDTO.getSelectedOriginApp() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId() != null && taskFilterDTO.getSelectedOriginApp().getOriginAppId().longValue() != -9999L) {
            cmd.setOriginAppId(taskFilterDTO.getSelectedOriginApp().getOriginAppId());
        }
        cmd.setServiceType(taskFilterDTO.getSelectedServiceType());
        if (taskFilterDTO.getDeadlineTitleList() != null) {
            cmd.setDeadline(TaskConstants.getDeadlineTime(taskFilterDTO.getSelectedDeadlineTimeFilterIndex()));
        }
        if (taskFilterDTO.getOperationTimeTitleList() != null) {
            cmd.setOperationTime(TaskConstants.getOperationTime(taskFilterDTO.getSelectedOperationTimeFilterIndex()));
        }
        if (taskFilterDTO.getTaskStatuses() != null) {
            cmd.setStatus(taskFilterDTO.getTaskStatuses().get(taskFilterDTO.getSelectedTaskStatusIndex()).getCode());
        }
        if (taskFilterDTO.getCreateTimeStart() != null && taskFilterDTO.getCreateTimeEnd() != null) {
            List<Long> createTime = new ArrayList<>();
            createTime.add(taskFilterDTO.getCreateTimeStart());
            createTime.add(taskFilterDTO.getCreateTimeEnd());
            cmd.setCreateTime(createTime);
        }
        countGeneralTasksGroupByDeadlineRequest = new GetCountGeneralTasksGroupByDeadlineRequest(getContext(), cmd);
        countGeneralTasksGroupByDeadlineRequest.setId(REST_ID_GET_GROUP_BY_DEADLINE);
        countGeneralTasksGroupByDeadlineRequest.setRestCallback(this);
        executeRequest(countGeneralTasksGroupByDeadlineRequest.call());
    }

    /**
     * True only when the tab has order filters for this location and the selected one is DEADLINE.
     * The selected index has to be valid for that list.
     */
    private boolean isDeadlineSort() {
        boolean isDeadlineSort = false;
        if(taskTab != null && CollectionUtils.isNotEmpty(taskTab.getOrderFilters(flowCaseLocationType)) && taskFilterDTO != null && taskTab.getOrderFilters(flowCaseLocationType).get(taskFilterDTO.getSelectedOrderFilterIndex()) == TaskConstants.TaskOrderFilter.DEADLINE) {
            isDeadlineSort = true;
        }

        return isDeadlineSort;
    }

    /**
     * Puts the applied filter DTO back into the helper and recounts with it, so the drawer's count
     * matches the list that is showing.
     */
    public void onDrawerClosed() {
        updateHelperTaskFilterDTO();
        getTaskCount(taskFilterDTO);
    }

    private void updateHelperTaskFilterDTO() {
        if (taskFilterHelper != null)
            taskFilterHelper.setTaskFilterDTO(taskFilterDTO);
        // Only the visible tab updates the activity's filter indicator, so a hidden tab can't
        // overwrite it.
        if (activityCallback != null && visible())
            activityCallback.updateFilter(isFilter());
    }

    /**
     * On becoming visible, the fragment hands the activity its helper's order tag flow and drawer
     * content, along with its filter state and count; the helper is null until lazyLoad has run.
     */
    @Override
    public void onVisible() {
        if(taskFilterHelper != null) {
            updateHelperTaskFilterDTO();
            taskFilterHelper.updateTaskCount(totalNum);

            if (activityCallback != null) {
                activityCallback.layoutOrderFilterTagFlow(taskFilterHelper.getOrderFilterTagFlow());
                activityCallback.layoutDrawerLayoutContent(taskFilterHelper.getDrawerLayoutContent());
            }
        }
    }

    @Override
    public void onHide() {

    }

    public void setActivityCallback(ActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    /**
     * Each branch first drops responses from superseded requests, then updates the list or the
     * helper; true is returned on every path.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
                if (request != listGeneralTasksRequest) {
                    return true;
                }
                ListGeneralTasksRestResponse listTaskRestResponse = (ListGeneralTasksRestResponse) response;
                ListGeneralTasksResponse listTaskResponse = listTaskRestResponse.getResponse();
                // A null anchor means this response is a first page (initial load, refresh or
                // filter change), so it replaces the tasks instead of extending them.
                if (pageAnchor == null) {
                    tasks.clear();
                }
                if (listTaskResponse.getTasks() != null)
                    tasks.addAll(listTaskResponse.getTasks());
                // The new anchor both drives the next page and, when null, disables load-more in
                // the adapter.
                pageAnchor = listTaskResponse.getNextPageAnchor();
                // The request's own group flag chooses the layout, so a flat response never uses
                // stale group data.
                handleListTask(listGeneralTasksRequest.isNeedGroup());
                adapter.setStopLoadingMore(pageAnchor == null);

                if (CollectionUtils.isEmpty(tasks)) {
                    uiProgress.loadingSuccessButEmpty(taskTab.getEmpty(flowCaseLocationType));
                    updateList(false);
                } else {
                    uiProgress.loadingSuccess();
                    updateList(true);
                }

                if (!isFilter()) {
                    if (listTaskResponse.getFilter() != null) {
                        taskFilterDTO.setGeneralTaskAppDTOS(TaskConstants.wrapTaskAppDTOs(listTaskResponse.getFilter().getApps()));
                        taskFilterDTO.setAllServiceTypes(listTaskResponse.getFilter().getServiceTypes());
                    }
                    updateHelperTaskFilterDTO();
                    totalNum = listTaskResponse.getTotalNum() == null ? 0 : listTaskResponse.getTotalNum();
                    if (activityCallback != null) {
                        if (taskTab == TaskConstants.TaskTab.TODO) {
                            StringBuilder builder = new StringBuilder(taskTab.getName(flowCaseLocationType));
                            if (totalNum > 0) {
                                builder.append(" · ").append(totalNum);
                            }
                            activityCallback.updateTabName(taskTab, builder.toString());
                        }
                    }
                }

                // The helper's count follows every list response, filtered or not.
                totalNum = listTaskResponse.getTotalNum() != null ? listTaskResponse.getTotalNum() : 0;
                if (taskFilterHelper != null) {
                    taskFilterHelper.updateTaskCount(totalNum);
                    taskFilterHelper.reqDone();
                }

                break;
            // A count response only feeds the helper's preview count; the list is left as it is.
            case REST_ID_GET_COUNT:
                if (request != getTaskCountRequest)
                    return true;
                CountGeneralTasksRestResponse countTaskRestResponse = (CountGeneralTasksRestResponse) response;
                CountGeneralTasksResponse countTaskResponse = countTaskRestResponse.getResponse();
                if (countTaskResponse != null) {
                    if (taskFilterHelper != null)
                        taskFilterHelper.updateTaskCount(countTaskResponse.getTotalTask() != null ? countTaskResponse.getTotalTask() : 0);
                }
                if (taskFilterHelper != null)
                    taskFilterHelper.reqDone();
                break;
            case REST_ID_GET_GROUP_BY_DEADLINE:
                if (request != countGeneralTasksGroupByDeadlineRequest)
                    return true;
                CountGeneralTasksGroupByDeadlineRestResponse groupByDeadlineRestResponse = (CountGeneralTasksGroupByDeadlineRestResponse) response;
                CountGeneralTasksGroupByDeadlineResponse countGeneralTasksGroupByDeadlineResponse = groupByDeadlineRestResponse.getResponse();
                // A group result starts the actual list request with grouping on and no second
                // progress overlay. A missing body is treated like an API error and releases the
                // helper.
                if (countGeneralTasksGroupByDeadlineResponse != null) {
                    groupResult = countGeneralTasksGroupByDeadlineResponse.getGroupingResult();
                    listTaskRequest(false, true);
                } else {
                    uiProgress.apiError();
                    updateList(false);
                    if (taskFilterHelper != null)
                        taskFilterHelper.reqDone();
                }
                break;
            default:
                return true;
        }
        return true;
    }

    /**
     * List and group failures share the error screen and clear the loading flag; count failures
     * only release the helper. false is returned on every path.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
            case REST_ID_GET_GROUP_BY_DEADLINE:
                isLoadingList = false;
                uiProgress.apiError();
                updateList(false);
                if (taskFilterHelper != null)
                    taskFilterHelper.reqDone();

                break;
            case REST_ID_GET_COUNT:
                if (taskFilterHelper != null)
                    taskFilterHelper.reqDone();

                break;
            default:
                return false;
        }
        return false;
    }

    /**
     * QUIT shows no-network or network-blocked depending on the current connection. Only list
     * requests stop the refresh spinner, and count requests need no state handling.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_ID_LIST_TASK:
                switch (state) {
                    case DONE:
                        isLoadingList = false;
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                    case QUIT:
                        isLoadingList = false;
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            uiProgress.networkNo();
                        } else {
                            uiProgress.networkblocked();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                    case RUNNING:
                        isLoadingList = true;
                        break;
                    default:
                        break;
                }
                break;
            case REST_ID_GET_COUNT:
                break;
            case REST_ID_GET_GROUP_BY_DEADLINE:
                switch (state) {
                    case DONE:
                        isLoadingList = false;
                        break;
                    case QUIT:
                        isLoadingList = false;
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            uiProgress.networkNo();
                        } else {
                            uiProgress.networkblocked();
                        }
                        break;
                    case RUNNING:
                        isLoadingList = true;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decoration 0 is the fixed spacing, and any decoration at index 1 is removed on every
     * response so a grouped layout never keeps an old groupResult. The deadline decoration is
     * added back only for grouped responses, and scrolling is stopped before the decorations
     * change.
     */
    private void handleListTask(boolean isDeadlineSort) {
        if (recyclerView.getItemDecorationCount() > 1) {
            recyclerView.stopScroll();
            recyclerView.removeItemDecorationAt(1);
        }
        if (isDeadlineSort) {
            if (recyclerView.getItemDecorationCount() == 1) {
                recyclerView.stopScroll();
                recyclerView.addItemDecoration(new TaskItemDecoration(adapter, groupResult));
            }
            adapter.setTasks(GeneralTaskModel.wrapList(tasks, groupResult));
        } else {
            adapter.setTasks(GeneralTaskModel.wrapList(tasks));
        }
    }

    /**
     * Implemented by the hosting activity, which owns the tab titles, filter indicator and drawer;
     * the fragment calls it to update these and to install the helper's views, and skips each call
     * while no callback is set.
     */
    public interface ActivityCallback {
        void updateTabName(TaskConstants.TaskTab taskTab, String name);

        void updateFilter(boolean isFilter);

        void closeDrawerLayout();

        void layoutDrawerLayoutContent(View view);

        void layoutOrderFilterTagFlow(View view);
    }
}
