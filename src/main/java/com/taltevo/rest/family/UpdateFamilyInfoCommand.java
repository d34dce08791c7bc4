/*
 * Carries a family id, a type byte and a proofResourceUri, all public and also reachable through
 * getters and setters.
 */
package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

/**
 * Updates one piece of a family's info; type (a ParamType code) tells which.
 */
public class UpdateFamilyInfoCommand {

    public Long id;
    /**
     * A boxed Byte. Since FAMILY is the only ParamType, 1 is the only code defined, and nothing
     * here rejects other values or null.
     */
    public Byte type;
    public String proofResourceUri;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public String getProofResourceUri() {
        return proofResourceUri;
    }

    public void setProofResourceUri(String proofResourceUri) {
        this.proofResourceUri = proofResourceUri;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
