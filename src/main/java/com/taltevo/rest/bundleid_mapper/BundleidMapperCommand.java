/*
 * Holds the three values a bundle-id mapping request carries, each marked @NotNull so Bean
 * Validation can reject a request that lacks any of them.
 */
package com.taltevo.rest.bundleid_mapper;

import javax.validation.constraints.NotNull;

public class BundleidMapperCommand {

    /**
     * The constraint only takes effect when a validator checks the object; the setters below still
     * accept null.
     */
    @NotNull
    public String bundleId;

    @NotNull
    public String identify;

    @NotNull
    public Integer namespaceId;

    public BundleidMapperCommand() {

    }

    public String getBundleId() {
        return bundleId;
    }

    public String getIdentify() {
        return identify;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

}
