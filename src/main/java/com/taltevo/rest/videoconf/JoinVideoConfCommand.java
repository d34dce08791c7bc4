/*
 * Request to join a conference by conference id and namespace id, with an optional enterprise id;
 * toString renders it as JSON.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class JoinVideoConfCommand {

    @NotNull
    public String confId;
    public Long enterpriseId;
    @NotNull
    public Integer namespaceId;

    public String getConfId() {
        return confId;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
