/*
 * Holds only the router string for a node's configured form; FlowNodeLogDTO.formConfigDTO carries
 * it, and it has a getter, a setter and a JSON toString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Form configured on a flow node, opened through its router.
 */
public class FlowFormConfigDTO {

    public String formRouter;

    public String getFormRouter() {
        return formRouter;
    }

    public void setFormRouter(String formRouter) {
        this.formRouter = formRouter;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
