/*
 * Holds a blocking-event command as a mutable bean with public fields and matching getters and
 * setters. toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class BlockingEventCommand {

    public String message;
    public String subjectId;
    /**
     * Boxed, so it stays null when unset rather than defaulting to 0.
     */
    public Integer timeOut;
    public String type;

    /**
     * Leaves every field null. Values arrive later through the setters or by direct field access.
     */
    public BlockingEventCommand() {

    }

    public String getMessage() {
        return message;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public Integer getTimeOut() {
        return timeOut;
    }

    public String getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTimeOut(Integer timeOut) {
        this.timeOut = timeOut;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
