/*
 * Returns the single-day status of one site. It covers site description (name, address,
 * coordinates, introduction, notice, contact number), pricing (cutPrice and fullPrice as
 * BigDecimal, plus discountType and discountRatio), booking settings such as step, open times and
 * flags, and the lists siteItems, sitePics, siteNumbers, siteNames, dayTimes, attachments and
 * halfDayTimeIntervals. All members are public wrapper types or lists, so any unset value stays
 * null, and the accessors only read or assign. The month-by-week response shares most of these
 * fields but swaps siteNumbers, dayTimes and halfDayTimeIntervals for siteDays.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.rest.rentalv2.admin.TimeIntervalDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class FindAutoAssignRentalSiteDayStatusResponse {
	public Long rentalSiteId;
    /**
     * autoAssign, needPay and exclusiveFlag are Byte codes rather than booleans. No constants for
     * them are declared in this class, so consumers compare raw values and must handle null on its
     * own.
     */
    public Byte autoAssign;
    public Byte needPay;
    public String siteName;
    /**
     * Both prices are BigDecimal so amounts keep their exact decimal scale. They are independent
     * fields, and nothing here checks how one relates to the other.
     */
    public BigDecimal cutPrice;
    public BigDecimal fullPrice;
    public String introduction;
    public String notice;
    public Double longitude;
    public Double latitude;
    public String address;
    public Byte exclusiveFlag;

    /**
     * siteCounts is declared Double, not an integer type, so a fractional count passes through
     * unchanged.
     */
    public Double siteCounts;
    public Integer rentalStep;
    /**
     * openTimes travels as one String that this class never parses.
     */
    public String openTimes;
    public Byte rentalType;
    public Byte multiUnit;// 0: no, 1: yes
    public Long anchorTime;//锚点时间
    @ItemType(SiteItemDTO.class)
    public List<SiteItemDTO> siteItems;
    @ItemType(RentalSitePicDTO.class)
    public List<RentalSitePicDTO> sitePics;
    /**
     * siteNumbers and siteNames are separate lists, so nothing here keeps their lengths or order
     * aligned.
     */
    @ItemType(RentalSiteNumberRuleDTO.class)
    public List<RentalSiteNumberRuleDTO> siteNumbers;
    @ItemType(String.class)
    public List<String> siteNames;
    /**
     * multiTimeInterval and cancelFlag are further Byte codes with the same null-or-value handling
     * as autoAssign.
     */
    public Byte multiTimeInterval;
    public Byte cancelFlag;
    public String contactPhonenum;
    /**
     * dayTimes is a list of Long values with no unit declared in this class.
     */
    @ItemType(Long.class)
    public List<Long> dayTimes;
    @ItemType(AttachmentConfigDTO.class)
    public List<AttachmentConfigDTO> attachments;

    /**
     * discountRatio is a Double while the prices are BigDecimal, so applying the ratio to a price
     * needs a conversion outside this class.
     */
    public Byte discountType;
    public Double discountRatio;

    /**
     * As with every list here, the setter stores the caller's list and the getter returns that
     * same reference, so changes made through either side show up in this response.
     */
    public List<TimeIntervalDTO> halfDayTimeIntervals;
    public Byte getMultiUnit() {
        return multiUnit;
    }

    public void setMultiUnit(Byte multiUnit) {
        this.multiUnit = multiUnit;
    }

    public Long getAnchorTime() {
        return anchorTime;
    }

    public void setAnchorTime(Long anchorTime) {
        this.anchorTime = anchorTime;
    }

    public List<AttachmentConfigDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentConfigDTO> attachments) {
        this.attachments = attachments;
    }

    public Byte getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(Byte cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public String getContactPhonenum() {
        return contactPhonenum;
    }

    public void setContactPhonenum(String contactPhonenum) {
        this.contactPhonenum = contactPhonenum;
    }

    public List<Long> getDayTimes() {
        return dayTimes;
    }

    public void setDayTimes(List<Long> dayTimes) {
        this.dayTimes = dayTimes;
    }

    public String getOpenTimes() {
        return openTimes;
    }

    public void setOpenTimes(String openTimes) {
        this.openTimes = openTimes;
    }

    public Byte getMultiTimeInterval() {
        return multiTimeInterval;
    }

    public void setMultiTimeInterval(Byte multiTimeInterval) {
        this.multiTimeInterval = multiTimeInterval;
    }

    public List<String> getSiteNames() {
        return siteNames;
    }

    public void setSiteNames(List<String> siteNames) {
        this.siteNames = siteNames;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public Byte getAutoAssign() {
        return autoAssign;
    }

    public void setAutoAssign(Byte autoAssign) {
        this.autoAssign = autoAssign;
    }

    public Byte getNeedPay() {
        return needPay;
    }

    public void setNeedPay(Byte needPay) {
        this.needPay = needPay;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public BigDecimal getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(BigDecimal cutPrice) {
        this.cutPrice = cutPrice;
    }

    public BigDecimal getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(BigDecimal fullPrice) {
        this.fullPrice = fullPrice;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Byte getExclusiveFlag() {
        return exclusiveFlag;
    }

    public void setExclusiveFlag(Byte exclusiveFlag) {
        this.exclusiveFlag = exclusiveFlag;
    }

    public Double getSiteCounts() {
        return siteCounts;
    }

    public void setSiteCounts(Double siteCounts) {
        this.siteCounts = siteCounts;
    }

    public Integer getRentalStep() {
        return rentalStep;
    }

    public void setRentalStep(Integer rentalStep) {
        this.rentalStep = rentalStep;
    }

    public List<SiteItemDTO> getSiteItems() {
        return siteItems;
    }

    public void setSiteItems(List<SiteItemDTO> siteItems) {
        this.siteItems = siteItems;
    }

    public List<RentalSitePicDTO> getSitePics() {
        return sitePics;
    }

    public void setSitePics(List<RentalSitePicDTO> sitePics) {
        this.sitePics = sitePics;
    }

    public List<RentalSiteNumberRuleDTO> getSiteNumbers() {
        return siteNumbers;
    }

    public void setSiteNumbers(List<RentalSiteNumberRuleDTO> siteNumbers) {
        this.siteNumbers = siteNumbers;
    }

    public Byte getDiscountType(){
       return this.discountType ;
    }

    public void setDiscountType(Byte discountType) {
        this.discountType = discountType;
    }

    public Double getDiscountRatio() {
        return discountRatio;
    }

    public void setDiscountRatio(Double discountRatio) {
        this.discountRatio = discountRatio;
    }

    public List<TimeIntervalDTO> getHalfDayTimeIntervals() {
        return halfDayTimeIntervals;
    }

    public void setHalfDayTimeIntervals(List<TimeIntervalDTO> halfDayTimeIntervals) {
        this.halfDayTimeIntervals = halfDayTimeIntervals;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
