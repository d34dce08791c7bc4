/*
 * Describes the fields sent to update one persisted server entry. Id, server type and address URI
 * are marked required through Bean Validation, and the other fields are optional and stay null
 * when omitted.
 */
package com.taltevo.rest.persist.server;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>id：required</li>
 * <li>serverType: 服务类型（required）</li>
 * <li>addressUri: 访问地址（required）</li>
 * <li>addressPort: 端口号</li>
 * <li>masterId: 主从关系master</li>
 * <li>configTag: 配置标签</li>
 * <li>description: 描述</li>
 * <li>status: 是否可用  非必填</li>
 * </ul>
 */
public class UpdatePersistServerCommand {

    /**
     * id is a primitive int, so it is never null and an absent value reads as 0.
     */
    @NotNull
    public int id;

    @NotNull
    public Integer serverType;

    @NotNull
    public String addressUri;

    /**
     * Optional port with no range check here; it stays null when the request leaves it out.
     */
    public Integer addressPort;

    /**
     * 从库对应的master ID
     */
    public Integer masterId;

    public String configTag;

    public String description;

    public Integer status;


    public Integer getAddressPort() {
        return addressPort;
    }

    public String getAddressUri() {
        return addressUri;
    }

    public String getConfigTag() {
        return configTag;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public Integer getMasterId() {
        return masterId;
    }

    public Integer getServerType() {
        return serverType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAddressPort(Integer addressPort) {
        this.addressPort = addressPort;
    }

    public void setAddressUri(String addressUri) {
        this.addressUri = addressUri;
    }

    public void setConfigTag(String configTag) {
        this.configTag = configTag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Takes a primitive, so the id cannot be cleared back to null through this setter.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMasterId(Integer masterId) {
        this.masterId = masterId;
    }

    public void setServerType(Integer serverType) {
        this.serverType = serverType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
