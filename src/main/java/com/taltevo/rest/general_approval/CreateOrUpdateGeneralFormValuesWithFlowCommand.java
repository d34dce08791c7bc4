/*
 * Setter-only request bean that carries the organization, flow case, flow node, button and step
 * count alongside a list of PostGeneralFormValCommand entries. Each entry holds its own form
 * values. toString renders the whole tree as JSON through StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateOrUpdateGeneralFormValuesWithFlowCommand {
    public Long organizationId;

    public Long flowCaseId;

    public Long flowNodeId;

    public Long buttonId;

    public Long stepCount;

    /**
     * The ItemType class must stay in step with the list's generic element type, so change both
     * together.
     */
    @ItemType(PostGeneralFormValCommand.class)
    public List<PostGeneralFormValCommand> postGeneralFormValCommands;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setFlowNodeId(Long flowNodeId) {
        this.flowNodeId = flowNodeId;
    }

    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public void setPostGeneralFormValCommands(List<PostGeneralFormValCommand> postGeneralFormValCommands) {
        this.postGeneralFormValCommands = postGeneralFormValCommands;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
