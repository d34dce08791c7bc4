/*
 * Groups a namespace id, a user identifier and a password in public fields with plain accessors;
 * nothing here checks or transforms them.
 */
package com.taltevo.rest.openapi;

public class ValidateUserPassCommand {
    /**
     * An Integer rather than an int, so a command without a namespace keeps null instead of 0.
     */
    public Integer namespaceId;
    public String password;
    public String userIdentifier;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPassword() {
        return password;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }


    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
