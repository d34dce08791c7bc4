/*
 * Describes the site numbering of one rental site: a site count, two byte flags and the list of
 * individual site numbers. siteCounts is a Double, and nothing here forces it to match the length
 * of siteNumbers, so the two can disagree.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ResourceSiteNumbersDTO {
    public Long rentalSiteId;

    public Double siteCounts;

    // 多个单元
    public Byte multiUnit;

    // 是否自动分配 编号
    public Byte autoAssign;

    /**
     * Names the list's element class, which Java generics do not keep at runtime.
     */
    @ItemType(SiteNumberDTO.class)
    public List<SiteNumberDTO> siteNumbers;

    public Byte getAutoAssign() {
        return autoAssign;
    }

    public Byte getMultiUnit() {
        return multiUnit;
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public Double getSiteCounts() {
        return siteCounts;
    }

    public List<SiteNumberDTO> getSiteNumbers() {
        return siteNumbers;
    }

    public void setAutoAssign(Byte autoAssign) {
        this.autoAssign = autoAssign;
    }

    public void setMultiUnit(Byte multiUnit) {
        this.multiUnit = multiUnit;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public void setSiteCounts(Double siteCounts) {
        this.siteCounts = siteCounts;
    }

    public void setSiteNumbers(List<SiteNumberDTO> siteNumbers) {
        this.siteNumbers = siteNumbers;
    }
}
