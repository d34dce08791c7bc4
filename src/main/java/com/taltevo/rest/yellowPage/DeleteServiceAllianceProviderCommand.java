/*
 * Carries the ids needed to delete one supply-demand entry, together with the app and current PM
 * ids. All three are required.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * 
 * <ul>
 * <li>id: 供求id</li>
 * </ul>
 *
 */
public class DeleteServiceAllianceProviderCommand {

    /**
     * These NotNull constraints take effect only when Bean Validation is run on the command. Plain
     * setters still accept null.
     */
    @NotNull
    public Long id;

    @NotNull
    public Long appId;

    @NotNull
    public Long currentPMId;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getId() {
        return id;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
