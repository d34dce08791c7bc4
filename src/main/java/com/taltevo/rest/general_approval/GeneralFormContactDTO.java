/*
 * Read-only settings of a contact field holding one nullable Byte flag with no setter, rendered as
 * JSON through StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * Settings of a contact field of a general form.
 */
public class GeneralFormContactDTO {

    public Byte unAuthFlag;

    public Byte getUnAuthFlag() {
        return unAuthFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
