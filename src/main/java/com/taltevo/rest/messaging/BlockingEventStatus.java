/*
 * Lists the four states of a blocking wait, each paired with a lowercase string code, and resolves
 * a code back to its constant.
 */
package com.taltevo.rest.messaging;

/**
 * <ul>
 *    <li>blocking: 阻塞等待</li>
 *    <li>continute: 继续</li>
 *    <li>timeout: 超时</li>
 *    <li>error: 错误</li>
 * </ul>
 */
public enum BlockingEventStatus {

    BLOCKING("blocking"),
    CONTINUTE("continute"),
    TIMEOUT("timeout"),
    ERROR("error");

    public String code;

    private BlockingEventStatus(String code) {
        this.code = code;
    }

    /**
     * Matches exactly and case-sensitively: "timeout" gives TIMEOUT, while "TIMEOUT", an unknown
     * code or null gives null.
     */
    public static BlockingEventStatus fromCode(String code) {
        if(code != null) {
            for(BlockingEventStatus v : BlockingEventStatus.values()) {
                if(code.equals(v.getCode())) {
                    return v;
                }
            }
        }

        return null;
    }

    public String getCode() {
        return this.code;
    }
}
