/*
 * Command bean of four public strings with getters and setters: the applicant's name, old and new
 * identifiers and a free-text reason; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * An appeal to change the phone number of an account whose old phone cannot receive codes.
 */
public class CreateResetIdentifierAppealCommand {

    public String name;
    /**
     * Both identifiers are plain strings; nothing here checks their format or that old and new
     * differ.
     */
    public String oldIdentifier;
    public String newIdentifier;
    public String reason;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOldIdentifier() {
        return oldIdentifier;
    }

    public void setOldIdentifier(String oldIdentifier) {
        this.oldIdentifier = oldIdentifier;
    }

    public String getNewIdentifier() {
        return newIdentifier;
    }

    public void setNewIdentifier(String newIdentifier) {
        this.newIdentifier = newIdentifier;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
