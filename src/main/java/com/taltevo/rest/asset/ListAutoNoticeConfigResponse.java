/*
 * Response that bundles three lists, for configs, message templates and app templates, each public
 * with plain accessors that store and return the list as given.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListAutoNoticeConfigResponse {
    /**
     * Records NoticeConfig as the element type of the list, which generic erasure hides at
     * runtime; msgTemplates and appTemplates carry no such marker.
     */
    @ItemType(NoticeConfig.class)
    public List<NoticeConfig> configs;
    public List<MsgTemplate> msgTemplates;
    public List<AppTemplate> appTemplates;

    public List<AppTemplate> getAppTemplates() {
        return appTemplates;
    }

    public List<NoticeConfig> getConfigs() {
        return configs;
    }

    public List<MsgTemplate> getMsgTemplates() {
        return msgTemplates;
    }

    public void setAppTemplates(List<AppTemplate> appTemplates) {
        this.appTemplates = appTemplates;
    }

    public void setConfigs(List<NoticeConfig> configs) {
        this.configs = configs;
    }

    public void setMsgTemplates(List<MsgTemplate> msgTemplates) {
        this.msgTemplates = msgTemplates;
    }
}
