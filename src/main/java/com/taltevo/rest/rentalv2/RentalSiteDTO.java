/*
 * Describes one bookable resource in search results, with display text, price rules, structures
 * and the time ranges open for booking. The @ItemType annotations repeat each list's element
 * class, which erased generics do not keep at runtime. Only rentalType has a setter; the other
 * fields are read through getters or public access.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class RentalSiteDTO {
    @ItemType(SitePriceRuleDTO.class)
    public List<SitePriceRuleDTO> sitePriceRules;

    public String avgPriceStr;

    public String spec;

    public String coverUrl;

    public String siteName;

    public String address;

    public Long rentalSiteId;

    public String refundTip;

    /**
     * Text here, whereas the search command and response use Integer people sizes.
     */
    public String peopleSpec;

    @ItemType(SiteStructureDTO.class)
    public List<SiteStructureDTO> structures;

    @ItemType(RangeDTO.class)
    public List<RangeDTO> enableTimeRanges;

    /**
     * RentalType byte code, for example 3 for THREETIMEADAY.
     */
    public Byte rentalType;

    public String detailUrl;

    public List<SitePriceRuleDTO> getSitePriceRules() {
        return sitePriceRules;
    }

    public String getAvgPriceStr() {
        return avgPriceStr;
    }

    public String getSpec() {
        return spec;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getAddress() {
        return address;
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public String getRefundTip() {
        return refundTip;
    }

    public String getPeopleSpec() {
        return peopleSpec;
    }

    public List<SiteStructureDTO> getStructures() {
        return structures;
    }

    public List<RangeDTO> getEnableTimeRanges() {
        return enableTimeRanges;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
