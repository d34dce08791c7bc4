/*
 * Carries the fields for updating one service-module entry: entry and module ids, module name, app
 * category, entry name, icon URI, data type, and three byte codes for terminal, location and
 * scene. There are no validation annotations, so any field may be null, and toString serializes
 * the command to JSON through StringHelper.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

public class UpdateServiceModuleEntryCommand {
    public Long id;
    public Long moduleId;
    public String moduleName;
    public Long appCategoryId;
    /**
     * The byte codes are boxed, so null and 0 stay distinct; their allowed values are not checked
     * here.
     */
    public Byte terminalType;
    public String entryName;
    public String iconUri;
    /**
     * Unlike the other type fields, this one is a String rather than a byte code.
     */
    public String dataType;
    public Byte locationType;
    public Byte sceneType;
    
    /**
     * Every field starts as null, the ids included.
     */
    public UpdateServiceModuleEntryCommand() {
    }

    public Long getId() {
        return id;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Long getAppCategoryId() {
        return appCategoryId;
    }

    public Byte getTerminalType() {
        return terminalType;
    }

    public String getEntryName() {
        return entryName;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getDataType() {
        return dataType;
    }

    public Byte getLocationType() {
        return locationType;
    }

    public Byte getSceneType() {
        return sceneType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setAppCategoryId(Long appCategoryId) {
        this.appCategoryId = appCategoryId;
    }

    public void setTerminalType(Byte terminalType) {
        this.terminalType = terminalType;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setLocationType(Byte locationType) {
        this.locationType = locationType;
    }

    public void setSceneType(Byte sceneType) {
        this.sceneType = sceneType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
