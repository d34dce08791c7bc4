/*
 * Recommender entry holding an id and a user name; AttachmentConfigDTO.recommendUsers holds a list
 * of these.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class RentalRecommendUser {
    public Long id;

    public String userName;

    public Long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
