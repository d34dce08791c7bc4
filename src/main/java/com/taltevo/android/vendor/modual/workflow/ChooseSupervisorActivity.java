/*
 * Has no screen of its own. On first creation it opens the contacts picker for the organization.
 * When the picker returns, it turns the picked contacts into user ids, sends them for the flow
 * case and closes. The picked contacts are read from the static ListUtils.selectedStaticList, not
 * from the result intent. Cancel, success and error all finish the activity, but only success
 * posts the event.
 */
package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.approval.event.UpdateSupervisorEvent;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.vendor.modual.workflow.rest.UpdateFlowCaseSupervisorRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.UpdateFlowCaseSupervisorCommand;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the supervisors of a flow case among the members of the organization (through the
 * contacts picker), sends them, and tells open case pages with UpdateSupervisorEvent.
 */
public class ChooseSupervisorActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_ORGANIZATION_ID = "organizationId";
    public static final String KEY_FLOW_CASE_ID = "flowCaseId";
    /**
     * Request code given to the picker; onActivityResult closes the screen for any other code.
     */
    public static final int REQUEST_CHOOSE = 1;

    public long mFlowCaseId;

    public static void actionActivity(Activity activity, Long organizationId, long flowCaseId) {
        Intent intent = new Intent(activity, ChooseSupervisorActivity.class);
        // A null organization is sent as 0, so the extra is always a long.
        intent.putExtra(KEY_ORGANIZATION_ID, organizationId == null ? 0L : organizationId);
        intent.putExtra(KEY_FLOW_CASE_ID, flowCaseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read on every creation, recreation included, since the id is needed when the picker's
        // result arrives.
        mFlowCaseId = getIntent().getLongExtra(KEY_FLOW_CASE_ID, 0);
        // Opening the picker only when there is no saved state keeps a recreated activity from
        // opening a second picker over the first.
        if (savedInstanceState == null) {
            OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
            paramenter.setOrganizationId(getIntent().getLongExtra(KEY_ORGANIZATION_ID, 0));
            paramenter.setSelectType(0);
            paramenter.setCanChooseUnSignup(false);
            paramenter.setRequestCode(REQUEST_CHOOSE);
            OAContactsSelectActivity.actionActivityForResult(this, paramenter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another code, closes the screen without sending
        // anything.
        if (requestCode != REQUEST_CHOOSE || resultCode != RESULT_OK) {
            finish();
            return;
        }
        List<Long> userIds = new ArrayList<>();
        for (OAContactsSelected selected : ListUtils.selectedStaticList) {
            // Contacts with no detail or no user id are skipped, so the list sent may be shorter
            // than the picks, or empty.
            if (selected.getDetailDTO() != null && selected.getDetailDTO().getUserId() != null) {
                userIds.add(selected.getDetailDTO().getUserId());
            }
        }
        UpdateFlowCaseSupervisorCommand cmd = new UpdateFlowCaseSupervisorCommand();
        cmd.setFlowCaseId(mFlowCaseId);
        cmd.setUserIds(userIds);
        UpdateFlowCaseSupervisorRequest request = new UpdateFlowCaseSupervisorRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The event carries the flow case id, and it is posted before finish so it goes out even
        // as this screen closes.
        EventBus.getDefault().post(new UpdateSupervisorEvent(mFlowCaseId));
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error the screen closes too, without posting the event, so nothing is retried here.
        finish();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
