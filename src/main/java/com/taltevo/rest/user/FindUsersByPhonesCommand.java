/*
 * Carries a list of phone strings, a namespace id and a byte flag named clear as public fields
 * with matching accessors; toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FindUsersByPhonesCommand {
    
    public List<String> phones;
    
    public Integer namespaceId;

    /**
     * Boxed Byte, so an omitted flag stays null rather than defaulting to zero.
     */
    public Byte clear;

    public Byte getClear(){return clear;}

    public Integer getNamespaceId() {return namespaceId;}

    public List<String> getPhones() {return phones;}

    public void setClear(Byte clear) {this.clear = clear;}

    public void setNamespaceId(Integer namespaceId) {this.namespaceId = namespaceId;}

    public void setPhones(List<String> phones) {this.phones = phones;}

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
