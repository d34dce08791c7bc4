/*
 * Extends the base reply with one list of GeneralFormFieldDTO. WorkflowNodeFormViewerActivity
 * passes getResponse unchanged to OACaseInfoViewGroup.bindData.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;

import java.util.List;

/**
 * Reply of /flow/getFlowEventLogForm: the fields of the form filled in at the event.
 */
public class GetFlowEventLogFormRestResponse extends RestResponseBase {

    public List<GeneralFormFieldDTO> response;

    public List<GeneralFormFieldDTO> getResponse() {
        return response;
    }
}
