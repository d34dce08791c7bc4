/*
 * Shows one general task fetched by id and lets the user act on it. onCreate reads taskId from the
 * intent, builds the views and toolbars, then calls getTaskRequest; onRestComplete stores the
 * GeneralTaskDTO, and updateUi styles the screen as finished, deleted or in progress and picks
 * which bottom buttons show. Button clicks go through mildClickListener, which either opens other
 * task screens or sends a status update whose reply is broadcast as an UpdateTaskStatusEvent. The
 * EventBus handlers filter events by taskId and reload the task, and a scroll listener swaps in a
 * second toolbar once the title scrolls under the top bar.
 */
package com.taltevo.android.vendor.modual.task.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.sdk.widget.expand.ExpandableTextView2;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.vendor.modual.task.adapter.TaskDetailAdapter;
import com.taltevo.android.vendor.modual.task.event.CloseTaskDetailActivityEvent;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.TaskCommentSucEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateSubTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.rest.GetGeneralTaskByIdRequest;
import com.taltevo.android.vendor.modual.task.rest.UpdateGeneralTaskStatusRequest;
import com.taltevo.android.vendor.modual.task.view.ScrollViewNestedRecyclerView;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GetGeneralTaskByIdCommand;
import com.taltevo.rest.generaltask.GetGeneralTaskByIdRestResponse;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusCommand;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusRestResponse;
import com.google.android.material.button.MaterialButton;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>任务详情界面</p>
 */
@Router(value = {"workflow/task-detail"}, longParams = {"taskId"})
public class TaskDetailActivity extends BaseFragmentActivity implements RestCallback{

    // Intent extra name; it matches the "taskId" long parameter declared on the Router annotation.
    public static final String KEY_TASK_ID = "taskId";

    // Id of the shown task; it stays 0 when the intent carries no extra, and every request and
    // event filter below uses it.
    public long taskId;
    // Latest task from the server; it is null until the first load succeeds, and again after a
    // status update whose reply has no body, in which case clicks are ignored until a reload.
    public GeneralTaskDTO generalTaskDTO;

    public RelativeLayout root;
    public View statusBarBg;
    public Toolbar toolbar;

    // Second toolbar block, kept GONE until the title scrolls under the top bar; see setListener.
    public View layoutToolbarHide;
    public View statusBarBgHide;
    public Toolbar toolbarHide;

    public ZlSwipeRefreshLayout zlSwipeRefreshLayout;
    public ScrollViewNestedRecyclerView scrollViewNestedRecyclerView;

    //done任务标识
    public View layoutDoneFlag;
    //父级任务
    public TextView tvParentTask;
    //任务标题
    public TextView tvTaskTitle;
    //负责人
    public TextView tvTaskPerson;
    //展开/伸缩任务内容
    public ExpandableTextView2 expandableTextView;
    //任务内容
    public TextView tvTaskContent;
    //展开、收起
    public TextView tvMore;
    //RecyclerView
    public RecyclerView recyclerView;
    // Shows the task's list part and is fed by updateUi through setGeneralTaskDTO.
    public TaskDetailAdapter adapter;

    public View layoutBtnContainer;
    //添加子任务
    public MaterialButton btnAddChildTask;
    //编辑任务
    public MaterialButton btnEditTask;
    //添加评论
    public MaterialButton btnComment;
    //执行DONE动作
    public MaterialButton btnDone;
    //执行TO_DO动作
    public MaterialButton btnSetTodo;
    // Loading, empty and error overlay attached in initViews; each of its retry callbacks reloads
    // the task with the overlay shown.
    public UiProgress uiProgress;

    // Request ids let the shared RestCallback methods tell a task fetch from a status update.
    public static final int REST_ID_GET_TASK = 1;
    public static final int REST_ID_UPDATE_TASK_STATUS = 2;

    // Opens the detail of a task; with a null id no extra is set, so parseData falls back to 0.
    public static void actionActivity(final Context context, Long taskId) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        if (taskId!=null){
            intent.putExtra(KEY_TASK_ID, taskId);
        }
        context.startActivity(intent);
    }

    // Shared click handler for the parent-task label and every bottom button; nothing happens
    // before a task has loaded, since the branches read generalTaskDTO or act on a task the user
    // has not seen yet.
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            if (generalTaskDTO==null){
                return;
            }

            if (v.getId() == R.id.tv_parent_task){
                if (generalTaskDTO != null){
                    // Opens another detail screen for the parent, stacked on top of this one.
                    TaskDetailActivity.actionActivity(TaskDetailActivity.this, generalTaskDTO.getParentId());
                }
            }else if (v.getId() == R.id.btn_add_child_task){
                // The sub task is created under this task and takes this task's module id and
                // module type.
                CreateTaskActivity.createSubTask(TaskDetailActivity.this, taskId, null, generalTaskDTO.getModuleId(), generalTaskDTO.getModuleType());
            }else if (v.getId() == R.id.btn_edit_task){
                CreateTaskActivity.editTask(TaskDetailActivity.this, taskId, null);
            }else if (v.getId() == R.id.btn_comment){
                TaskCommentEditActivity.actionActivity(TaskDetailActivity.this, taskId);
            }else if (v.getId() == R.id.btn_done){
                // Marking done may first ask for confirmation; see setTaskDone.
                setTaskDone();
            }else if (v.getId() == R.id.btn_set_todo){
                //设置任务状态为 TO_DO
                updateGeneralTaskStatus(false);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: parseData sets taskId before any request, initViews creates uiProgress
        // and the adapter before getTaskRequest uses them, and setListener needs the views found
        // in initViews.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail_layout);

        parseData();
        initViews();
        initToolbar();
        setListener();

        getTaskRequest(true);
    }

    private void parseData(){
        // getLongExtra returns the default 0 when the extra is missing, so a task id of 0 is then
        // requested.
        taskId = getIntent().getLongExtra(KEY_TASK_ID, 0L);
    }

    private void initViews(){
        root = findViewById(R.id.root);

        statusBarBg = findViewById(R.id.status_bar_bg);
        toolbar = findViewById(R.id.tool_bar);

        layoutToolbarHide = findViewById(R.id.layout_toolbar_hide);
        statusBarBgHide = findViewById(R.id.status_bar_bg_hide);
        toolbarHide = findViewById(R.id.tool_bar_hide);

        scrollViewNestedRecyclerView = findViewById(R.id.snr);

        //swipe
        zlSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        zlSwipeRefreshLayout.setScrollableChild(scrollViewNestedRecyclerView);
        zlSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        zlSwipeRefreshLayout.setEnabled(true);
        zlSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh shows the loading overlay too, unless uiProgress currently
                // reports progress state 2, in which case only the refresh spinner is shown.
                getTaskRequest(uiProgress.getProgress() != 2);
            }
        });

        //已完成标志
        layoutDoneFlag = findViewById(R.id.layout_done_flag);
        //关联项目
        tvParentTask = findViewById(R.id.tv_parent_task);
        //任务标题
        tvTaskTitle = findViewById(R.id.tv_task_title);
        //负责人
        tvTaskPerson = findViewById(R.id.tv_task_person);
        //展开、收起

        expandableTextView = findViewById(R.id.expandable_text);
        //任务内容
        tvTaskContent = findViewById(R.id.tv_task_content);
        //展开收起
        tvMore = findViewById(R.id.tv_more);
        //RecyclerView
        recyclerView = findViewById(R.id.snr_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every list item gets 16dp of space on the left and right and 12dp below it; nothing is
        // added above.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(StaticUtils.dpToPixel(16), 0, StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(12));
            }
        });
        adapter = new TaskDetailAdapter(this);
        // Lets the adapter run its own requests and show or hide the blocking progress through
        // this activity.
        adapter.setCallback(new TaskDetailAdapter.Callback() {
            @Override
            public void executeRequest(Request request) {
                TaskDetailActivity.this.executeRequest(request);
            }

            @Override
            public void hideProgress() {
                TaskDetailActivity.this.hideProgress();
            }

            @Override
            public void showProgress() {
                TaskDetailActivity.this.showProgress();
            }
        });
        recyclerView.setAdapter(adapter);
        //底部选项卡
        layoutBtnContainer = findViewById(R.id.layout_btn_container);
        //添加子任务
        btnAddChildTask = findViewById(R.id.btn_add_child_task);
        //添加评论
        btnComment = findViewById(R.id.btn_comment);
        //编辑任务
        btnEditTask = findViewById(R.id.btn_edit_task);
        //DONE
        btnDone = findViewById(R.id.btn_done);
        //ToDo
        btnSetTodo = findViewById(R.id.btn_set_todo);

        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                getTaskRequest(true);
            }

            @Override
            public void todoAfterError() {
                getTaskRequest(true);
            }

            @Override
            public void todoAfterNetworkBlocked() {
                getTaskRequest(true);
            }
        });
        // The overlay covers layout_container, so the toolbars stay usable while loading or on
        // error.
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), null);
    }

    private void setListener(){
        tvParentTask.setOnClickListener(mildClickListener);
        btnAddChildTask.setOnClickListener(mildClickListener);
        btnEditTask.setOnClickListener(mildClickListener);
        btnComment.setOnClickListener(mildClickListener);
        btnDone.setOnClickListener(mildClickListener);
        btnSetTodo.setOnClickListener(mildClickListener);

        scrollViewNestedRecyclerView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the hidden toolbar once the title's bottom edge on screen reaches the
                // bottom of status bar plus action bar. For example, with a 72px status bar and a
                // 168px action bar the limit is 240; a title at y 200 with height 50 ends at 250
                // and stays visible, while scrolled up to y 180 it ends at 230 and the hidden
                // toolbar appears.
                int[] location = new int[2];
                tvTaskTitle.getLocationOnScreen(location);
                if (location[1] + tvTaskTitle.getMeasuredHeight() <= DensityUtils.getActionBarHeight(TaskDetailActivity.this) + DensityUtils.getStatusBarHeight(TaskDetailActivity.this)) {
                    // The visibility checks make the fade animations run only when the state
                    // changes, not on every scroll event.
                    if (layoutToolbarHide.getVisibility() == View.GONE) {
                        layoutToolbarHide.setVisibility(View.VISIBLE);
                        layoutToolbarHide.startAnimation(AnimationUtils.loadAnimation(TaskDetailActivity.this, R.anim.task_detail_title_fade_in));
                    }
                } else {
                    if (layoutToolbarHide.getVisibility() == View.VISIBLE) {
                        layoutToolbarHide.setVisibility(View.GONE);
                        layoutToolbarHide.startAnimation(AnimationUtils.loadAnimation(TaskDetailActivity.this, R.anim.task_detail_title_fade_out));
                    }
                }
            }
        });
    }

    private void initToolbar(){
        // The status bar is made translucent, so each toolbar block gets its own background view
        // sized to the status bar height to fill the space under it.
        StatusBarCompat.translucentStatusBar(this, true);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("");

        toolbar.setNavigationIcon(R.drawable.uikit_navigator_back_btn_pressed);
        toolbar.setBackgroundResource(R.drawable.uikit_navigator_divider_icon);

        ViewGroup.LayoutParams layoutParams = statusBarBg.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusBarHeight(this);
        statusBarBg.setLayoutParams(layoutParams);
        statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_003));

        // Starts hidden; the scroll listener shows it.
        layoutToolbarHide.setVisibility(View.GONE);

        toolbarHide.setNavigationIcon(R.drawable.uikit_navigator_back_btn_pressed);
        toolbarHide.setBackgroundResource(R.drawable.uikit_navigator_divider_icon);

        ViewGroup.LayoutParams layoutParams2 = statusBarBgHide.getLayoutParams();
        layoutParams2.height = DensityUtils.getStatusBarHeight(this);
        statusBarBgHide.setLayoutParams(layoutParams2);
        statusBarBgHide.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_003));

        // The main toolbar is set as the support action bar with home as up, while this second
        // toolbar is not, so it gets its own back handler.
        toolbarHide.setNavigationOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!isFinishing()){
                    finish();
                }
            }
        });
    }

    // Loads the task by taskId; the result arrives in onRestComplete or onRestError under
    // REST_ID_GET_TASK. Pass false to refresh without covering the screen, as pull refresh and sub
    // task events do.
    private void getTaskRequest(boolean showProgress){

        if (showProgress){
            uiProgress.loading();
        }

        GetGeneralTaskByIdCommand cmd = new GetGeneralTaskByIdCommand();
        cmd.setTaskId(taskId);
        GetGeneralTaskByIdRequest request = new GetGeneralTaskByIdRequest(this, cmd);
        request.setId(REST_ID_GET_TASK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // Fills every view from generalTaskDTO and picks one of three looks by status; because the
    // views are reused across reloads, the finished and in-progress branches each set backgrounds,
    // text styles and button visibility both ways rather than only the changes.
    private void updateUi(){
        if (generalTaskDTO==null){
            return;
        }

        adapter.setGeneralTaskDTO(generalTaskDTO);
        layoutBtnContainer.setVisibility(View.VISIBLE);

        toolbarHide.setTitle(generalTaskDTO.getTitle());

        tvTaskTitle.setText(generalTaskDTO.getTitle());

        // A null or 0 parent id means there is no parent task, so the label is hidden; the same
        // test picks the arrow icon below.
        if (generalTaskDTO.getParentId()==null || generalTaskDTO.getParentId() == 0){
            //无父级任务
            tvParentTask.setVisibility(View.GONE);
        }else {
            tvParentTask.setVisibility(View.VISIBLE);
            tvParentTask.setText(generalTaskDTO.getParentTitle());
        }

        // The person line is hidden when there is no process user or that user has no name.
        if (generalTaskDTO.getProcessUser() == null || generalTaskDTO.getProcessUser().getUserName()==null){
            //无负责人
            tvTaskPerson.setVisibility(View.GONE);
        }else {
            tvTaskPerson.setVisibility(View.VISIBLE);
            // When the user's quit flag decodes to TRUE, a left-job mark is appended to the name.
            boolean isLeaveJob = (TrueOrFalseFlag.fromCode(generalTaskDTO.getProcessUser().getQuitFlag())==TrueOrFalseFlag.TRUE);
            tvTaskPerson.setText(getString(R.string.task_detail_person, generalTaskDTO.getProcessUser().getUserName()) + (isLeaveJob ? "（离职）":""));
        }

        // The content goes into the expandable view, and its icons are set right after so they
        // match the status.
        expandableTextView.setText(generalTaskDTO.getContent());
        updateExpandableTextViewIcon();

        // An unknown or missing status code decodes to null and is shown as in progress.
        FlowCaseStatus status = FlowCaseStatus.fromCode(generalTaskDTO.getStatus());
        if (status == null) {
            status = FlowCaseStatus.PROCESS;
        }

        if (status == FlowCaseStatus.FINISHED){
            //任务完成（已完成样式）
            updateToolbar(true);
            root.setBackgroundResource(R.drawable.bg_done_task_detail);
            layoutDoneFlag.setVisibility(View.VISIBLE);
            tvParentTask.setBackgroundResource(R.drawable.bg_task_detail_parent_task_done);
            tvParentTask.setTextAppearance(TaskDetailActivity.this, R.style.task_detail_parent_task_done);

            if (generalTaskDTO.getParentId()==null || generalTaskDTO.getParentId() == 0){
                //无父级任务
            }else {
                // mutate keeps the tint from changing other uses of the same arrow drawable; the
                // white arrow suits the finished background.
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.form_cell_arrow_icon).mutate();
                drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(this, R.color.bg_white));
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvParentTask.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

            tvTaskTitle.setTextAppearance(TaskDetailActivity.this, R.style.task_detail_title_done);
            tvTaskPerson.setTextAppearance(TaskDetailActivity.this, R.style.task_detail_person_done);
            tvTaskContent.setTextAppearance(TaskDetailActivity.this, R.style.task_detail_content_done);

            btnAddChildTask.setVisibility(View.GONE);
            btnEditTask.setVisibility(View.GONE);
            btnComment.setVisibility(View.VISIBLE);
            btnDone.setVisibility(View.GONE);
            btnSetTodo.setVisibility(View.VISIBLE);
        }else if (status==FlowCaseStatus.INVALID){
            //任务已删除
            uiProgress.loadingSuccessButEmpty("此任务已被删除");
            layoutBtnContainer.setVisibility(View.GONE);
        }else {
            //进行中（未完成样式）
            updateToolbar(false);
            root.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_003));
            layoutDoneFlag.setVisibility(View.GONE);
            tvParentTask.setBackgroundResource(R.drawable.bg_task_detail_parent_task);
            tvParentTask.setTextAppearance(TaskDetailActivity.this, R.style.task_detail_parent_task);

            if (generalTaskDTO.getParentId()==null || generalTaskDTO.getParentId() == 0){
                //无父级任务
            }else {
                tvParentTask.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.form_cell_arrow_icon, 0);
            }

            tvTaskTitle.setTextAppearance(this, R.style.task_detail_title);
            tvTaskPerson.setTextAppearance(this, R.style.task_detail_person);
            tvTaskContent.setTextAppearance(this, R.style.task_detail_content);

            // In progress shows every action except set-to-do, the reverse of the finished layout,
            // which keeps only comment and set-to-do.
            btnAddChildTask.setVisibility(View.VISIBLE);
            btnEditTask.setVisibility(View.VISIBLE);
            btnComment.setVisibility(View.VISIBLE);
            btnDone.setVisibility(View.VISIBLE);
            btnSetTodo.setVisibility(View.GONE);
        }
    }

    // Sets the expand and collapse icons and the "more" text color to white for a finished task
    // and to sdk_color_099 otherwise, using the same null-to-PROCESS rule as updateUi so that both
    // agree.
    private void updateExpandableTextViewIcon(){
        if (generalTaskDTO==null){
            return;
        }

        FlowCaseStatus status = FlowCaseStatus.fromCode(generalTaskDTO.getStatus());
        if (status == null) {
            status = FlowCaseStatus.PROCESS;
        }

        Drawable drawable =  ContextCompat.getDrawable(this, R.drawable.task_management_task_details_detailsr_expand1_icon);

        if (status == FlowCaseStatus.FINISHED){
            tvMore.setTextColor(ContextCompat.getColor(this, R.color.bg_white));
            Drawable colorDrawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(this, R.color.bg_white));
            colorDrawable.setBounds(0, 0, colorDrawable.getMinimumWidth(), colorDrawable.getMinimumHeight());
            drawable = colorDrawable;
        }else {
            tvMore.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_099));
            Drawable colorDrawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(this, R.color.sdk_color_099));
            colorDrawable.setBounds(0, 0, colorDrawable.getMinimumWidth(), colorDrawable.getMinimumHeight());
            drawable = colorDrawable;
        }
        expandableTextView.setCollapseDrawable(drawable);

        drawable =  ContextCompat.getDrawable(this, R.drawable.task_management_task_details_detailsr_collapse1_icon);

        if (status == FlowCaseStatus.FINISHED){
            tvMore.setTextColor(ContextCompat.getColor(this, R.color.bg_white));
            Drawable colorDrawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(this, R.color.bg_white));
            colorDrawable.setBounds(0, 0, colorDrawable.getMinimumWidth(), colorDrawable.getMinimumHeight());
            drawable = colorDrawable;
        }else {
            tvMore.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_099));
            Drawable colorDrawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(this, R.color.sdk_color_099));
            colorDrawable.setBounds(0, 0, colorDrawable.getMinimumWidth(), colorDrawable.getMinimumHeight());
            drawable = colorDrawable;
        }
        expandableTextView.setExpandDrawable(drawable);

        expandableTextView.setExpandText("展开全部");
        expandableTextView.setCollapseText("收起全部");
    }

    // A finished task gets a white back icon and a transparent toolbar and status bar area,
    // letting the finished background show through; otherwise the plain icon and sdk_color_003 are
    // restored.
    private void updateToolbar(boolean isFinished){
        if (isFinished) {

            //返回键
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.uikit_navigator_back_btn_pressed);
            drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(this, R.color.bg_white));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            toolbar.setNavigationIcon(drawable);
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
            statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
        }else {
            toolbar.setNavigationIcon(R.drawable.uikit_navigator_back_btn_pressed);
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_003));
            statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_003));
        }
    }

    // Asks for confirmation only when some sub task is still in progress; with no sub tasks, or
    // none in progress, the status update goes out at once. For example, sub tasks FINISHED and
    // PROCESS bring up the dialog, while FINISHED and an unknown code do not, since only a PROCESS
    // decode counts.
    private void setTaskDone(){
        if (generalTaskDTO==null){
            return;
        }

        //如果存在子任务 提示 存在子任务 未完成 是否要继续

        if (CollectionUtils.isNotEmpty(generalTaskDTO.getSubTasks())){

            boolean isSubTaskTodo = false;
            for (GeneralTaskDTO subGeneralTaskDTO : generalTaskDTO.getSubTasks()){
                // Null entries in the sub task list are skipped.
                if (subGeneralTaskDTO == null){
                    continue;
                }

                if (FlowCaseStatus.fromCode(subGeneralTaskDTO.getStatus()) == FlowCaseStatus.PROCESS){
                    //尚未完成
                    isSubTaskTodo = true;
                    // One unfinished sub task is enough, so the scan stops there.
                    break;
                }
            }

            if (isSubTaskTodo){
                //提示
                new AlertDialog.Builder(this)
                        .setMessage("存在子任务未完成，确定操作吗？")
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateGeneralTaskStatus(true);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }else {
                //设置任务状态为 DONE
                updateGeneralTaskStatus(true);
            }

        }else {
            //设置任务状态为 DONE
            updateGeneralTaskStatus(true);
        }
    }

    // Sends FINISHED when isDone is true and PROCESS otherwise; the screen is not redrawn here but
    // after the reply, in onRestComplete.
    private void updateGeneralTaskStatus(boolean isDone){
        UpdateGeneralTaskStatusCommand cmd = new UpdateGeneralTaskStatusCommand();
        cmd.setId(taskId);
        cmd.setStatus(isDone ? FlowCaseStatus.FINISHED.getCode():FlowCaseStatus.PROCESS.getCode());
        UpdateGeneralTaskStatusRequest request = new UpdateGeneralTaskStatusRequest(this, cmd);
        request.setId(REST_ID_UPDATE_TASK_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when a child started with request code 0 returns RESULT_OK.
        if (requestCode==0 && resultCode==RESULT_OK){
            finish();
        }
    }

    /**
     * <p>监听任务创建完成事件</p>
     *
     * */
    @Subscribe
    public void onCreateTaskEvent(CreateTaskEvent event){
        //刷新最新状态
        getTaskRequest(true);
    }

    /**
     * <p>监听关闭任务详情事件</p>
     *
     * */
    @Subscribe
    public void onCloseTaskDetailActivityEvent(CloseTaskDetailActivityEvent event){
        // Only an event for this task closes the screen; the Long id is unboxed for the comparison
        // with taskId.
        if (event!=null && event.getGeneralTaskDTO()!=null && event.getGeneralTaskDTO().getId()!=null && event.getGeneralTaskDTO().getId()==taskId){
            //关闭本页面
            if (!isFinishing()){
                finish();
            }
        }
    }

    /**
     * <p>监听任务状态变化</p>
     * */
    @Subscribe
    public void onUpdateTaskStatusEvent(UpdateTaskStatusEvent event){
        // Reloads on a status change of this task unless the event marks a delete; this also
        // covers the event this activity posts itself after a status update.
        if (event!=null && event.getGeneralTaskDTO()!=null && event.getGeneralTaskDTO().getId()!=null && event.getGeneralTaskDTO().getId()==taskId && !event.isDelete()){
            //更新任务状态
            getTaskRequest(true);
        }
    }

    /**
     * <p>监听任务编辑完成</p>
     * */
    @Subscribe
    public void onUpdateTaskEvent(UpdateTaskEvent event){
        // Reloads after this task has been edited.
        if (event!=null && event.getGeneralTaskDTO()!=null && event.getGeneralTaskDTO().getId()!=null && event.getGeneralTaskDTO().getId()==taskId){
            //更新任务状态
            getTaskRequest(true);
        }
    }

    /***
     * <p>监听评论动态成功事件</p>
     */
    @Subscribe
    public void onTaskCommentSunEvent(TaskCommentSucEvent event){
        // Requires this task's id and a non-null record; both scrollers go back to the top before
        // the reload.
        if (event!=null && event.getTaskId() == taskId && event.getOperationRecordDTO()!=null){
            scrollViewNestedRecyclerView.scrollTo(0, 0);
            recyclerView.scrollToPosition(0);
            getTaskRequest(true);
        }
    }

    /**
     * <p>监听子任务状态变化</p>
     * */
    @Subscribe
    public void onUpdateSubTaskStatusEvent(UpdateSubTaskStatusEvent event){
        // Reacts when a child of this task changes status and reloads quietly, without the
        // overlay.
        if (event!=null && event.getParentId()!=null && event.getParentId().equals(taskId)){
            //刷新最新状态
            getTaskRequest(false);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // For a fetch, a null body shows the empty state and hides the buttons; otherwise the
        // overlay is cleared and updateUi runs. Every path returns true.
        int id = request.getId();
        if (id == REST_ID_GET_TASK){
            generalTaskDTO = ((GetGeneralTaskByIdRestResponse)response).getResponse();
            if (generalTaskDTO==null){
                uiProgress.loadingSuccessButEmpty();
                layoutBtnContainer.setVisibility(View.GONE);
                return true;
            }
            //更新ui
            uiProgress.loadingSuccess();
            updateUi();
            return true;
        }

        if (id == REST_ID_UPDATE_TASK_STATUS){
            // The reply replaces generalTaskDTO, but the views are not redrawn here; the posted
            // UpdateTaskStatusEvent carries the new task so subscribers, including
            // onUpdateTaskStatusEvent on this screen when it receives it, can reload.
            generalTaskDTO = ((UpdateGeneralTaskStatusRestResponse)response).getResponse();
            if (generalTaskDTO!=null){
                //更新成功
                ToastManager.showToastShort(this, "操作成功");
                //notify
                EventBus.getDefault().post(new UpdateTaskStatusEvent(generalTaskDTO));
            }else {
                ToastManager.showToastShort(this, "操作失败");
            }
            return true;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only a failed fetch changes the screen: it shows the error with the given message and
        // hides the buttons, while a failed status update changes nothing here. False is returned
        // for every request.
        int id =  request.getId();
        if (id==REST_ID_GET_TASK){
            uiProgress.error(message);
            layoutBtnContainer.setVisibility(View.GONE);
            return false;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A fetch ends the pull refresh spinner once it is DONE or QUIT; a status update shows the
        // blocking progress while RUNNING and hides it on DONE or QUIT.
        int id = request.getId();
        if (id == REST_ID_GET_TASK){
            switch (state){

                case RUNNING:
                    break;
                case DONE:
                case QUIT:
                    zlSwipeRefreshLayout.setRefreshing(false);
                    break;
                default:
                    break;
            }
        }
        if (id == REST_ID_UPDATE_TASK_STATUS){
            switch (state){

                case RUNNING:
                    showProgress();
                    break;
                case DONE:
                case QUIT:
                    hideProgress();
                    break;
                default:
                    break;
            }
        }
    }
}
