/*
 * Reads the orderNo field from a flow button's JSON param, keeps it for getOrderNo, and returns 0
 * in every case. A stored number survives later clicks whose param lacks orderNo, because only a
 * non-empty value overwrites it.
 */
package com.taltevo.android.vendor.modual.workflow.independent.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.taltevo.rest.flow.FlowButtonDTO;
import com.taltevo.rest.flow.FlowCaseBriefDTO;

import org.json.JSONObject;

/**
 * Flow buttons of property repair (物业报修): remembers the order number a button's param carries, so the
 * payment result can be matched to this case; the step itself is run by the detail screen.
 */
public class OnPropertyRepairWorkflowButtonListener extends BaseOnWorkflowButtonListener {

    public String mOrderNo;

    @Override
    public int onWorkflowButtonClick(Activity activity, FlowButtonDTO button, FlowCaseBriefDTO flowCase) {
        // A null button or an empty param skips parsing, and malformed JSON is printed and
        // ignored.
        if (button != null && !TextUtils.isEmpty(button.getParam())) {
            try {
                String orderNo = new JSONObject(button.getParam()).optString("orderNo");
                if (!TextUtils.isEmpty(orderNo)) {
                    mOrderNo = orderNo;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public String getOrderNo() {
        return mOrderNo;
    }
}
