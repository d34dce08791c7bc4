/*
 * Command holding one boxed subjectId, null until setSubjectId is called. toString returns the
 * JSON of that single field from StringHelper.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import com.taltevo.util.StringHelper;

/**
 * Asks for one postscript (subject) added to a flow case.
 */
public class GetSubjectDetailCommand {

    public Long subjectId;

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
