/*
 * Carries one system message: title and body, two link fields, sender tag, channel and meta-object
 * types, a message context and the destination user ids. Every field is public and also has a
 * getter and setter that read or write that same field directly, with no checks, so both access
 * paths share one state. toString passes the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SysMsg {
    public Integer  categoryId;
     public Integer  categoryType;
     public ChannelType channelType;
     /**
      * Boxed Byte, so null stands for unset; no range is enforced on it here.
      */
     public Byte clientHandlerType;
     /**
      * The setter stores the caller's list itself, not a copy, so later changes to that list show
      * through this object; null is accepted as well.
      */
     public List<Long> destUsers ;
     public MetaObjectType  metaObjectType;
     public MsgContext msgContext;
     public String routeUrl;
     public String senderTag ;
     public String sysMsgBody;
     public String sysMsgTitle;
     public String url;
    public Integer getCategoryId() {
        return categoryId;
    }
    public Integer getCategoryType() {
        return categoryType;
    }
    public ChannelType getChannelType() {
        return channelType;
    }
    public Byte getClientHandlerType() {
        return clientHandlerType;
    }
    public List<Long> getDestUsers() {
        return destUsers;
    }
    public MetaObjectType getMetaObjectType() {
        return metaObjectType;
    }
    public MsgContext getMsgContext() {
        return msgContext;
    }
    public String getRouteUrl() {
        return routeUrl;
    }
    public String getSenderTag() {
        return senderTag;
    }
    public String getSysMsgBody() {
        return sysMsgBody;
    }
    public String getSysMsgTitle() {
        return sysMsgTitle;
    }
    public String getUrl() {
        return url;
    }
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }
    public void setChannelType(ChannelType channelType) {
        this.channelType = channelType;
    }
    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }
    public void setDestUsers(List<Long> destUsers) {
        this.destUsers = destUsers;
    }
    public void setMetaObjectType(MetaObjectType metaObjectType) {
        this.metaObjectType = metaObjectType;
    }
    public void setMsgContext(MsgContext msgContext) {
        this.msgContext = msgContext;
    }
    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }
    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }
    public void setSysMsgBody(String sysMsgBody) {
        this.sysMsgBody = sysMsgBody;
    }
    public void setSysMsgTitle(String sysMsgTitle) {
        this.sysMsgTitle = sysMsgTitle;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString with this object, so the string depends on every
        // field, nested ones included.
        return StringHelper.toJsonString(this);
    }
}
