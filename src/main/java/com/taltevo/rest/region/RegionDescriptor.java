/*
 * Pairs a region id with its scope byte. Both are nullable wrapper types, so the no-argument
 * constructor leaves them null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>regionId: 地区id</li>
 * <li>regionScope: 地区类型</li>
 * </ul>
 */
public class RegionDescriptor {
    
    public Long regionId;
    public Byte regionScope;
    
    public RegionDescriptor() {
    }

    public Long getRegionId() {
        return regionId;
    }

    public Byte getRegionScope() {
        return regionScope;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public void setRegionScope(Byte regionScope) {
        this.regionScope = regionScope;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
