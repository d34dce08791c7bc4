/*
 * Shows a list of attendance exception requests and opens the matching workflow detail when one is
 * tapped. The list is not passed in the Intent. actionActivity stores it in the static
 * PunchConstants.EXCEPTION_REQUEST_DTO_LIST, and initData reads it back after the views and click
 * listener have been set up.
 */
package com.taltevo.android.oa.punch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.punch.PunchConstants;
import com.taltevo.android.oa.punch.adapter.ApplicationAdapter;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.modual.workflow.independent.CaseInfoViewMapping;
import com.taltevo.rest.approval.ExceptionRequestDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;

import java.util.List;

import javax.validation.constraints.NotNull;

public class PunchApplicationListActivity extends BaseFragmentActivity {

    public ApplicationAdapter mAdapter;

    public static void actionActivity(Context context, @NotNull List<ExceptionRequestDTO> list){
        // The list must be stored before the Activity starts, because initData reads this static
        // field instead of Intent extras.
        PunchConstants.EXCEPTION_REQUEST_DTO_LIST = list;
        context.startActivity(new Intent(context, PunchApplicationListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_application_list);

        initialize();

    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApplicationAdapter();
        rvList.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(item -> {
            //进入工作流详情
            Long flowCaseId = item.getFlowCaseId();
            // Items with a null or non-positive flowCaseId are ignored, so tapping them does
            // nothing.
            if (flowCaseId != null && flowCaseId > 0) {
                toWorkflowDetailActivity(flowCaseId);
            }

        });
    }

    private void toWorkflowDetailActivity(Long flowCaseId) {
        // Opens the detail in applier view for the OA approval module, with request code 10001.
        Router.openForResult(new Route.Builder(this)
                .path("zl://workflow/detail")
                .withParam("flowCaseId", flowCaseId)
                .withParam("flowUserType", Byte.valueOf(FlowCaseSearchType.APPLIER.getCode()))
                .withParam("moduleId", CaseInfoViewMapping.OA_APPROVAL.getCode())
                .build(), 10001);
    }


    private void initData() {
        //在点击列表页的跳转到此页面之前，将 ExceptionRequestDTO 列表暂存
        List<ExceptionRequestDTO> list = PunchConstants.EXCEPTION_REQUEST_DTO_LIST;
        //直接下发给Adapter展示
        mAdapter.setData(list);
    }
}
