/*
 * Summary of one flow case: title, content, status, owning module, applicant, and where the case
 * currently stands by lane and node. It has getters only, so producers fill the public fields
 * directly, and toString serializes through StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * Flow case as carried in REST payloads.
 */
public class FlowCaseDTO {

    public String title;
    public Timestamp createTime;
    @ItemType(FlowCaseEntity.class)
    public List<FlowCaseEntity> entities;
    public Long id;
    public Long moduleId;
    public String currentLane;
    public String content;
    public String routeUri;
    /**
     * status is a raw byte code; FlowCaseStatus.fromCode turns it into a constant (1 is PROCESS, 2
     * is FINISHED) and returns null for a code it does not know or a null status.
     */
    public Byte status;
    public Byte needEvaluate;
    public Long applyUserId;
    public Long currentNodeId;
    public String moduleName;

    public String getTitle() {
        return title;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public List<FlowCaseEntity> getEntities() {
        return entities;
    }

    public Long getId() {
        return id;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getCurrentLane() {
        return currentLane;
    }

    public String getContent() {
        return content;
    }

    public String getRouteUri() {
        return routeUri;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getNeedEvaluate() {
        return needEvaluate;
    }

    public Long getApplyUserId() {
        return applyUserId;
    }

    public Long getCurrentNodeId() {
        return currentNodeId;
    }

    public String getModuleName() {
        return moduleName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
