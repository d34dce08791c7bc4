/*
 * One user entry in a moment's favourites list: name, user id and avatar URL.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class FavouriteDTO {
    /**
     * The name has a getter but no setter, unlike the other two fields.
     */
    public String name;

    public Long userId;

    public String avatarUrl;

    public String getName() {
        return name;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
