/*
 * Lists the three button states, each tied to a one-byte code, and maps a code back to its state.
 */
package com.taltevo.rest.flow;

/**
 * <ul>
 * <li>INVALID: 操作按钮状态-无效，不显示</li>
 * <li>DISABLED: 操作按钮状态-不可点击</li>
 * <li>ENABLED: 操作按钮状态-可点击</li>
 * </ul>
 */
public enum FlowButtonStatus {
    INVALID((byte) 0), DISABLED((byte) 1), ENABLED((byte) 2);

    public byte code;

    private FlowButtonStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or for any code other than 0, 1 or 2; for example, 3 gives
     * null.
     */
    public static FlowButtonStatus fromCode(Byte code) {
        if (code == null)
            return null;

        switch (code) {
        case 0:
            return FlowButtonStatus.INVALID;
        case 1:
            return FlowButtonStatus.DISABLED;
        case 2:
            return FlowButtonStatus.ENABLED;
        }

        return null;
    }
}
