/*
 * Wraps a single display-mode byte; a null value prints as null in toString, and it must be
 * non-null before it is unboxed for ServiceAllianceCategoryDisplayMode.fromCode.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class ServiceAllianceDisplayModeDTO {
    public Byte displayMode;

    public Byte getDisplayMode() {
        return displayMode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
