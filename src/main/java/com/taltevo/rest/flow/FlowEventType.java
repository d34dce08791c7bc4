/*
 * Enumerates the kinds of flow event, each with a lowercase string code, and maps a code back to
 * its constant.
 */
package com.taltevo.rest.flow;

public enum FlowEventType {
    STEP_START("step_start"),//step start
    STEP_TIMEOUT("step_timeout"),//step timeout
    STEP_MODULE("step_module"),//一个业务模块step事件传递
    STEP_FLOW("step_flow"),//一个flow task step的生命周期(start，timeout。流程节点的事件传递)
    BUTTON_FIRED("button_fired");

    public String code;

    FlowEventType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Compares case-insensitively, so "STEP_START" and "step_start" both give STEP_START; a null
	 * or unknown code returns null rather than throwing.
	 */
	public static FlowEventType fromCode(String code) {
        if(code == null) {
            return null;
        }

        for(FlowEventType item : FlowEventType.values()) {
            if(code.equalsIgnoreCase(item.getCode())) {
                return item;
            }
        }

        return null;
    }

}
