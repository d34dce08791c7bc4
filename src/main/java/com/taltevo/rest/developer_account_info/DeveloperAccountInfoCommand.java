/*
 * Input object with three strings, authkeyId, bundleIds and teamId, each marked @NotNull, so Bean
 * Validation, when run on it, rejects any left null, although empty strings still pass that check.
 */
package com.taltevo.rest.developer_account_info;

import javax.validation.constraints.NotNull;

public class DeveloperAccountInfoCommand {
    @NotNull
    public String authkeyId;
    @NotNull
    public String bundleIds;
    @NotNull
    public String teamId;

    public DeveloperAccountInfoCommand() {
    }

    public String getAuthkeyId() {
        return this.authkeyId;
    }

    public String getBundleIds() {
        return this.bundleIds;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public void setAuthkeyId(String authkeyId) {
        this.authkeyId = authkeyId;
    }

    public void setBundleIds(String bundleIds) {
        this.bundleIds = bundleIds;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
