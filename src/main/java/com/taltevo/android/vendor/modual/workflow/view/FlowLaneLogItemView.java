/*
 * Renders one lane of a workflow case timeline: a section title, a circle marker with a line above
 * and a line below it, and a stack of event log rows. The constructor inflates the layout, finds
 * the views, attaches listeners and then binds the lane, so the item is filled once construction
 * returns. Callers then adjust it with the show and hide methods for the lines and the log rows,
 * and use isCurrentNodeId to ask whether the lane is flagged as current. Each log row can open a
 * form viewer, a router link, an evaluation screen or a postscript detail, checked in a fixed
 * order.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.workflow.EvaluateTaskActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.PostscriptDetailActivity;
import com.taltevo.android.vendor.modual.workflow.WorkflowNodeFormViewerActivity;
import com.taltevo.android.vendor.modual.workflow.model.FlowEventLogRoute;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowEventLogDTO;
import com.taltevo.rest.flow.FlowLaneLogDTO;

import java.util.List;

public class FlowLaneLogItemView {
    public static final String TAG = "FlowLogItemView";

    /**
     * Host activity; used for inflating, for resolving colors and as the launch point for every
     * screen a row opens.
     */
    public Activity mActivity;
    public View mView;
    public TextView mFlowCaseSection, mFlowCasePostscript;
    public LinearLayout mLogContainer;
    public View mCircle, mLine;
    public View mHeadLine;
    /**
     * The lane passed to the constructor; isCurrentNodeId reads it after binding.
     */
    public FlowLaneLogDTO mFlowNodeLogDTO;
    public Long mFlowCaseId;
    public String mFlowUserType;

    /**
     * Selects the marker icon and the line colors in bindData; it is fixed at construction.
     */
    public NodeType mNodeType;

    public enum NodeType{
        START, PASSED, CURRENT, NOT_YET,REJECTED,TERMINATED
    }

    public FlowLaneLogItemView(Activity activity, FlowLaneLogDTO flowNodeLogDTO, Long flowCaseId, String flowUserType, NodeType nodeType) {
        this.mActivity = activity;
        this.mFlowNodeLogDTO = flowNodeLogDTO;
        this.mFlowCaseId = flowCaseId;
        this.mFlowUserType = flowUserType;
        this.mNodeType = nodeType;

        // Inflated with no parent, so root layout params apply only once some container adds the
        // view.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.item_case_log, null);
        init();
        // Runs after init so the TextViews and the container that bindData writes into have
        // already been found.
        bindData(flowNodeLogDTO);
    }

    /**
     * Order matters: initView must come first because the listener step uses mFlowCasePostscript.
     */
    private void init() {
        initView();
        initLinstener();
        initData();
    }

    private void initData() {

    }

    private void initLinstener() {
        mFlowCasePostscript.setOnClickListener(mMildClickListener);
    }
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            switch (id){
                case R.id.flow_case_postscript:
                    break;
                default:
                    break;
            }
        }
    };

    private void initView() {
        mFlowCaseSection = (TextView) mView.findViewById(R.id.flow_case_section);
        mFlowCasePostscript = (TextView) mView.findViewById(R.id.flow_case_postscript);
        mLogContainer = (LinearLayout) mView.findViewById(R.id.log_item);
        mCircle = mView.findViewById(R.id.circle_big);
        mLine = mView.findViewById(R.id.line);
        mHeadLine = mView.findViewById(R.id.lineHead);

    }

    public View getView() {
        return mView;
    }

    /**
     * A null lane returns before anything is drawn, leaving the inflated defaults.
     */
    public void bindData(FlowLaneLogDTO log) {
        if (log == null)
            return;

        mFlowCaseSection.setText(log.getLaneName());

        // Each node type sets the circle drawable, the lower line (mLine), the head line and the
        // title color. CURRENT differs from PASSED only in the circle and the lower-line color.
        // NOT_YET is the only type that changes the title color, and the only one that gives the
        // head line the same color as the lower line. START, PASSED, REJECTED and TERMINATED
        // differ only in the circle. A null node type matches no branch and keeps the layout
        // defaults.
        if(mNodeType == NodeType.START){
            mCircle.setBackgroundResource(R.drawable.task_management_tracking_start_icon);
            mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
        }else if(mNodeType == NodeType.PASSED){
            mCircle.setBackgroundResource(R.drawable.task_management_tracking_checked_icon);
            mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
        }else if(mNodeType == NodeType.CURRENT){
            mCircle.setBackgroundResource(R.drawable.task_management_tracking_checking_icon);
            mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_002));
            mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
        } else if(mNodeType == NodeType.NOT_YET){
            mCircle.setBackgroundResource(R.drawable.task_management_tracking_unchecked);
            mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_002));
            mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_002));
            mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_106));
        }else if(mNodeType == NodeType.REJECTED){
            mCircle.setBackgroundResource(R.drawable.task_management_tracking_rejected);
            mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
        }else if(mNodeType == NodeType.TERMINATED){
            mCircle.setBackgroundResource(R.drawable.task_management_tracking_terminated);
            mLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mHeadLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.sdk_color_003));
            mFlowCaseSection.setTextColor(ContextCompat.getColor(mActivity, R.color.sdk_color_black_light));
        }

        // A null log list returns before the container is cleared; a non-null list replaces every
        // row.
        List<FlowEventLogDTO> flowNodeLogContents = log.getLogs();
        if (flowNodeLogContents == null)
            return;
        int size = flowNodeLogContents.size();
        mLogContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            View view = inflater.inflate(R.layout.item_flow_log_section, null);
            TextView content = (TextView) view.findViewById(R.id.content);
            TextView time = (TextView) view.findViewById(R.id.time);
            View divider = view.findViewById(R.id.divider);
            // The divider is hidden only on the final row: with three logs, rows 0 and 1 show it
            // and row 2 does not.
            if(i == size -1 ){
                divider.setVisibility(View.GONE);
            }else{
                divider.setVisibility(View.VISIBLE);
            }

            final FlowEventLogDTO flowEventLogDTO = flowNodeLogContents.get(i);

            content.setText(flowEventLogDTO.getLogContent());
            // A missing create time is formatted as timestamp 0; when the formatter returns empty
            // text, the time view is hidden.
            long timeStamp = flowEventLogDTO.getCreateTime() == null ? 0 : flowEventLogDTO.getCreateTime().getTime();
            String timeStr = DateUtils.getTimeWithOutYearAndMillis(timeStamp);
            if(TextUtils.isEmpty(timeStr)){
                time.setVisibility(View.GONE);
            }else{
                time.setText(timeStr);
            }
            mLogContainer.addView(view);

            // Captured as finals so the click listener below can use them.
            final Long subjectId = flowEventLogDTO.getSubjectId();
            final Byte isEvaluate = flowEventLogDTO.getIsEvaluate();

            View imgRight = view.findViewById(R.id.img_right);
            // Click targets are chosen in priority order, and each matched case skips to the next
            // log. A TRUE form-route flag opens the node form viewer for this log's id. Failing
            // that, a route in the extra JSON opens through Router. Failing that, a positive
            // subject id or evaluate flag applies. The imgRight arrow is shown in each of these
            // cases.
            TrueOrFalseFlag formRouteFlagByte = TrueOrFalseFlag.fromCode(flowEventLogDTO.getFormRouteFlag());
            final boolean formRouteFlag = formRouteFlagByte == TrueOrFalseFlag.TRUE;
            if (formRouteFlag) {
                imgRight.setVisibility(View.VISIBLE);
                view.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        WorkflowNodeFormViewerActivity.actionActivity(mActivity, null, flowEventLogDTO.getId(), true);
                    }
                });
                continue;
            }

            // 先判断route跳转
            String extra = flowEventLogDTO.getExtra();
            // An extra that parses but has no route falls through to the subject and evaluate
            // check.
            if (extra != null) {
                FlowEventLogRoute eventLogRoute = GsonHelper.fromJson(extra, FlowEventLogRoute.class);
                if (eventLogRoute != null && eventLogRoute.getRoute() != null ) {
                    imgRight.setVisibility(View.VISIBLE);
                    final String routeUrl = eventLogRoute.getRoute();
                    view.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            Router.open(mActivity, routeUrl);
                        }
                    });
                    continue;
                }
            }

            // Reached only when there is no form flag or route, so the arrow starts hidden and is
            // shown again only when a subject or an evaluation applies.
            imgRight.setVisibility(View.GONE);
            // 为评价的log 也可以跳转
            if ( (subjectId != null && subjectId > 0) || (isEvaluate != null && isEvaluate > 0)) {
                imgRight.setVisibility(View.VISIBLE);
                view.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {

                        // The evaluate flag wins over the subject id: a log that has both opens
                        // the evaluation screen.
                        if(isEvaluate != null && isEvaluate > 0){
                            Bundle baseInfo = null;
                            // Base info comes from whichever detail activity hosts this view; if
                            // the host is neither, the failed cast is caught and null is passed
                            // on.
                            if(mActivity instanceof FlowCaseDetailActivity){
                                baseInfo = ((FlowCaseDetailActivity)mActivity).getBaseInfo();
                            }else{
                                try {
                                    baseInfo = ((FlowCaseSimpleDetailActivity)mActivity).getBaseInfo();
                                }catch (Exception e){}
                            }
                            EvaluateTaskActivity.actionActivity(mActivity, flowEventLogDTO.getFlowCaseId(), baseInfo);
                        }else {
                            PostscriptDetailActivity.actionActivity(mActivity, subjectId);

                        }

                    }
                });
                continue;
            }
        }
    }

    /**
     * INVISIBLE keeps the head line's space in the layout, unlike GONE.
     */
    public void hiddenHeadLine() {
        mHeadLine.setVisibility(View.INVISIBLE);
    }

    public void showHeadLine() {
        mHeadLine.setVisibility(View.VISIBLE);
    }

    /**
     * Only the container is hidden; row visibilities set by the indexed variants are kept.
     */
    public void hideContent() {
        if (mLogContainer.getVisibility() != View.GONE) {
            mLogContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Makes every row and the container visible, undoing both hideContent() and the indexed
     * variants.
     */
    public void showContent() {
        // logContent 和 evaluate 容器
        int childCount = mLogContainer.getChildCount();
        View childAt = null;
        for (int i = 0; i < childCount; i++) {
            childAt = mLogContainer.getChildAt(i);
            if (childAt.getVisibility() != View.VISIBLE) {
                childAt.setVisibility(View.VISIBLE);
            }
        }
        mLogContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The container and every row are shown, then each listed index below the row count is set
     * GONE. With 4 rows and arguments 0 and 5, row 0 is hidden, rows 1 to 3 stay visible, and 5 is
     * ignored.
     */
    public void hideContent(int... notHides) {

        mLogContainer.setVisibility(View.VISIBLE);
        // logContent 和 evaluate 容器
        int childCount = mLogContainer.getChildCount();

        View childAt;
        for (int i = 0; i < childCount; i++) {
            childAt = mLogContainer.getChildAt(i);
            if (childAt.getVisibility() != View.VISIBLE) {
                childAt.setVisibility(View.VISIBLE);
            }
        }

        for (int i : notHides) {
            if (i < childCount) {
                View notHideView = mLogContainer.getChildAt(i);
                if (notHideView.getVisibility() != View.GONE) {
                    notHideView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The reverse of the indexed hideContent: every row is set GONE, then only the listed indices
     * below the row count are shown, so showContent(2) on 4 rows leaves just row 2 visible.
     */
    public void showContent(int... hides) {

        mLogContainer.setVisibility(View.VISIBLE);
        // logContent 和 evaluate 容器
        int childCount = mLogContainer.getChildCount();

        View childAt;
        for (int i = 0; i < childCount; i++) {
            childAt = mLogContainer.getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                childAt.setVisibility(View.GONE);
            }
        }
        for (int i : hides) {
            if (i < childCount) {
                View hidesView = mLogContainer.getChildAt(i);
                if (hidesView.getVisibility() != View.VISIBLE) {
                    hidesView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * True only when the lane's current flag is positive: 1 gives true, while 0 or null gives
     * false.
     */
    public boolean isCurrentNodeId() {
        Byte isCurrentNode = mFlowNodeLogDTO.getIsCurrentLane();
        if(isCurrentNode != null && isCurrentNode > 0){
            return true;
        }
        return false;
    }

    /**
     * Uses GONE, so the lower line also gives up its space, unlike hiddenHeadLine.
     */
    public void hideLine() {
        mLine.setVisibility(View.GONE);
    }

    public void showLine() {
        mLine.setVisibility(View.VISIBLE);
    }
}
