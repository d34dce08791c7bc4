/*
 * Holds the input for saving an agent rule for a namespace and owner: free-text agent info, a
 * phone string and a flag byte, plus an id. No field is annotated or checked here, so id,
 * agentFlag and the rest may all be null.
 */
package com.taltevo.rest.policy;

public class SetPolicyAgentRuleCommand {

    public Long id;

    public Integer namespaceId;

    public String ownerType;

    public Long ownerId;

    public String agentInfo;

    public String agentPhone;

    /**
     * Boxed Byte, so null is possible alongside any byte value; this class defines no meaning for
     * particular flag values.
     */
    public Byte agentFlag;

    public SetPolicyAgentRuleCommand() {

    }

    public Byte getAgentFlag() {
        return agentFlag;
    }

    public String getAgentInfo() {
        return agentInfo;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setAgentFlag(Byte agentFlag) {
        this.agentFlag = agentFlag;
    }

    public void setAgentInfo(String agentInfo) {
        this.agentInfo = agentInfo;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

}
