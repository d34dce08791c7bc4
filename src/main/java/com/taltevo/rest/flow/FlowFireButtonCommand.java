/*
 * Request object filled through setters and serialized by toString through
 * StringHelper.toJsonString; each field has a getter and a setter and no field is validated here.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Fires a flow button on a case: the button, the step count seen, and the comment, images, chosen entity and title it carries.
 */
public class FlowFireButtonCommand {

    public Long flowCaseId;
    public Long buttonId;
    /**
     * stepCount is a boxed Long and may be left null; nothing in this class requires it or
     * compares it with the case.
     */
    public Long stepCount;
    public String content;
    /**
     * setImages stores the list it is given, not a copy, so later changes to the caller's list
     * show through getImages.
     */
    public List<String> images;
    public Long entityId;
    /**
     * flowEntityType holds a code that FlowEntityType.fromCode resolves to FLOW_SELECTION or
     * FLOW_USER, ignoring case; entityId is the id that goes with it.
     */
    public String flowEntityType;
    public String title;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getButtonId() {
        return buttonId;
    }

    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId;
    }

    public Long getStepCount() {
        return stepCount;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public String getFlowEntityType() {
        return flowEntityType;
    }

    public void setFlowEntityType(String flowEntityType) {
        this.flowEntityType = flowEntityType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
