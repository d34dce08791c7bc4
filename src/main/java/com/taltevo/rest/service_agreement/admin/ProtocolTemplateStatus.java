/*
 * Maps three template statuses to the byte codes 0, 1 and 2. fromCode scans values() to find a
 * match.
 */
package com.taltevo.rest.service_agreement.admin;

import com.taltevo.util.StringHelper;

public enum ProtocolTemplateStatus {
    DELETED((byte) 0), INVALID((byte) 1), RUNNING((byte) 2);

    public Byte code;

    private ProtocolTemplateStatus(Byte code) {
        this.code = code;
    }

    /**
     * Unboxes each code and compares it to b, so fromCode((byte) 2) gives RUNNING, while an
     * unmatched byte such as 5 yields null.
     */
    public static ProtocolTemplateStatus fromCode(byte b) {
        for (ProtocolTemplateStatus status : ProtocolTemplateStatus.values()) {
            if (status.getCode().byteValue() == b) {
                return status;
            }
        }

        return null;
    }

    public Byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
