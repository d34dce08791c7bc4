/*
 * Builds a vertical LinearLayout with one FlowLaneLogItemView per lane and keeps the item views so
 * later calls can reach them. setLogNode rebuilds the whole column each time it runs. showContent
 * then forwards to every item built by the last setLogNode call, so calling it before any
 * setLogNode does nothing.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.rest.flow.FlowLaneLogDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The flow timeline of a case: one FlowLaneLogItemView a lane, top to bottom. Lanes before the
 * current one are passed, the first is the start, lanes after the current one are not reached yet.
 */
public class FlowLaneLogView {

    public Activity mActivity;
    public Long mFlowCaseId;
    public String mFlowUserType;
    public LinearLayout mView;
    public List<FlowLaneLogItemView> mItemViews = new ArrayList<>();

    public FlowLaneLogView(Activity activity, Long flowCaseId, String flowUserType) {
        mActivity = activity;
        mFlowCaseId = flowCaseId;
        mFlowUserType = flowUserType;
        mView = new LinearLayout(activity);
        mView.setOrientation(LinearLayout.VERTICAL);
    }

    public View getView() {
        return mView;
    }

    /**
     * Rebuilds from scratch. Old rows and item views are dropped first, so a null list leaves an
     * empty column.
     */
    public void setLogNode(List<FlowLaneLogDTO> lanes) {
        mView.removeAllViews();
        mItemViews.clear();
        if (lanes == null) {
            return;
        }
        // Index of the current lane. If several lanes carry a positive flag, the last one wins; -1
        // means none is flagged.
        int current = -1;
        for (int i = 0; i < lanes.size(); i++) {
            Byte flag = lanes.get(i).getIsCurrentLane();
            if (flag != null && flag > 0) {
                current = i;
            }
        }
        for (int i = 0; i < lanes.size(); i++) {
            FlowLaneLogItemView.NodeType type;
            // The checks run in this order, so a first lane that is also current shows CURRENT,
            // not START.
            if (i == current) {
                type = FlowLaneLogItemView.NodeType.CURRENT;
            } else if (i == 0) {
                type = FlowLaneLogItemView.NodeType.START;
            } else if (current < 0 || i < current) {
                type = FlowLaneLogItemView.NodeType.PASSED;
            } else {
                type = FlowLaneLogItemView.NodeType.NOT_YET;
            }
            FlowLaneLogItemView itemView = new FlowLaneLogItemView(mActivity, lanes.get(i), mFlowCaseId, mFlowUserType, type);
            // The first row gets hiddenHeadLine and the last gets hideLine; a single-lane list
            // gets both calls.
            if (i == 0) {
                itemView.hiddenHeadLine();
            }
            if (i == lanes.size() - 1) {
                itemView.hideLine();
            }
            mItemViews.add(itemView);
            mView.addView(itemView.getView());
        }
    }

    public void showContent() {
        for (FlowLaneLogItemView itemView : mItemViews) {
            itemView.showContent();
        }
    }
}
