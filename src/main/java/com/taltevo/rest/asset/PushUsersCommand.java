/*
 * Carries a user's identifier token, nickname, avatar, namespace id and namespace user token as a
 * plain mutable bean. Each accessor only reads or writes its field, with no validation or
 * defaults, so any of them may be null.
 */
package com.taltevo.rest.asset;

public class PushUsersCommand {
    /**
     * The fields are public, so callers can set them directly without the setters.
     */
    public String identifierToken;
    public String nickName;
    public String avatar;
    public Integer namespaceId;
    public String namespaceUserToken;

    public String getAvatar() {
        return avatar;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNamespaceUserToken() {
        return namespaceUserToken;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNamespaceUserToken(String namespaceUserToken) {
        this.namespaceUserToken = namespaceUserToken;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
