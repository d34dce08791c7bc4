/*
 * Declares nothing but toString, which hands this fieldless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.statistic;

import com.taltevo.util.StringHelper;

/**
 * List bill statistic by community as carried in REST payloads.
 */
public class ListBillStatisticByCommunityDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
