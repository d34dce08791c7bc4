/*
 * Describes one rental site and its bookable schedule for a week view. It holds the site's details
 * (name, address, coordinates, contact, pictures, notice and open times), booking settings such as
 * the time step and the multi-unit and multi-interval flags, pricing and discount values, and the
 * per-day rules and items that make up the schedule. It is a plain data holder with public fields
 * and matching accessors and contains no logic. The @ItemType annotations record each list's
 * element class, which a List's generic type does not keep at runtime.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.rest.rentalv2.admin.TimeIntervalDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class FindRentalSiteWeekStatusCommandResponse {

    /**
     * Typed as Double, so a count may carry a fractional part; nothing in this class rounds or
     * checks it.
     */
    public Double             resourceCounts;
    @ItemType(Long.class)
    public List<Long>         dayTimes;   //想要展示的某天的时间
    public Long               anchorTime;//某天中锚定的时间
    @ItemType(SiteItemDTO.class)
    public List<SiteItemDTO>  siteItems;
    /**
     * siteItems and siteDays are separate lists, and nothing in this class ties their sizes or
     * their order to each other or to dayTimes.
     */
    @ItemType(RentalSiteDayRulesDTO.class)
    public List<RentalSiteDayRulesDTO> siteDays;                

    /**
     * Latitude and longitude are boxed Doubles, so a site without coordinates can leave them null;
     * code that unboxes them must check for null first.
     */
    public Double             latitude;

    public Double             longitude;

    public List<TimeIntervalDTO> halfDayTimeIntervals;

    /**
     * Like the other Byte codes here (exclusiveFlag, cancelFlag, autoAssign, needPay,
     * discountType), this is a boxed value: null stays distinct from every code, and unboxing a
     * null throws NullPointerException.
     */
    public Byte multiTimeInterval;

    public Byte              multiUnit;

    @ItemType(RentalSitePicDTO.class)
    public List<RentalSitePicDTO> sitePics;

    /**
     * 时间单位，1 小时，2 半天，3 天
     */
    public Integer            rentalStep;

    public String             contactPhonenum;

    public Byte              exclusiveFlag;

    public Byte               cancelFlag;

    public Long              rentalSiteId;

    public String             introduction;

    public String             notice;

    public Byte               rentalType;

    public String             siteName;

    public String             openTimes;

    public Byte               autoAssign;

    public String             address;

    public Byte needPay;

    public Byte              discountType;

    // 优惠折扣
    public Double            discountRatio;

    public Byte getDiscountType() {
        return discountType;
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

    @ItemType(AttachmentConfigDTO.class)
    public List<AttachmentConfigDTO> attachments;

    /**
     * fullPrice and cutPrice are BigDecimal, which keeps decimal amounts exact; comparing them
     * needs compareTo, because equals also checks scale (2.0 versus 2.00 are not equal).
     */
    public BigDecimal fullPrice;
    
    public BigDecimal cutPrice;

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

	public Double getResourceCounts() {
		return resourceCounts;
	}

	public void setResourceCounts(Double resourceCounts) {
		this.resourceCounts = resourceCounts;
	}

	public List<Long> getDayTimes() {
		return dayTimes;
	}

	public void setDayTimes(List<Long> dayTimes) {
		this.dayTimes = dayTimes;
	}

	public Long getAnchorTime() {
		return anchorTime;
	}

	public void setAnchorTime(Long anchorTime) {
		this.anchorTime = anchorTime;
	}

	public List<SiteItemDTO> getSiteItems() {
		return siteItems;
	}

	public void setSiteItems(List<SiteItemDTO> siteItems) {
		this.siteItems = siteItems;
	}

	public List<RentalSiteDayRulesDTO> getSiteDays() {
		return siteDays;
	}

	public void setSiteDays(List<RentalSiteDayRulesDTO> siteDays) {
		this.siteDays = siteDays;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public List<TimeIntervalDTO> getHalfDayTimeIntervals() {
		return halfDayTimeIntervals;
	}

	public void setHalfDayTimeIntervals(List<TimeIntervalDTO> halfDayTimeIntervals) {
		this.halfDayTimeIntervals = halfDayTimeIntervals;
	}

	public Byte getMultiTimeInterval() {
		return multiTimeInterval;
	}

	public void setMultiTimeInterval(Byte multiTimeInterval) {
		this.multiTimeInterval = multiTimeInterval;
	}

	public Byte getMultiUnit() {
		return multiUnit;
	}

	public void setMultiUnit(Byte multiUnit) {
		this.multiUnit = multiUnit;
	}

	public List<RentalSitePicDTO> getSitePics() {
		return sitePics;
	}

	public void setSitePics(List<RentalSitePicDTO> sitePics) {
		this.sitePics = sitePics;
	}

	public Integer getRentalStep() {
		return rentalStep;
	}

	public void setRentalStep(Integer rentalStep) {
		this.rentalStep = rentalStep;
	}

	public String getContactPhonenum() {
		return contactPhonenum;
	}

	public void setContactPhonenum(String contactPhonenum) {
		this.contactPhonenum = contactPhonenum;
	}

	public Byte getExclusiveFlag() {
		return exclusiveFlag;
	}

	public void setExclusiveFlag(Byte exclusiveFlag) {
		this.exclusiveFlag = exclusiveFlag;
	}

	public Byte getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(Byte cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public Long getRentalSiteId() {
		return rentalSiteId;
	}

	public void setRentalSiteId(Long rentalSiteId) {
		this.rentalSiteId = rentalSiteId;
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

	public Byte getRentalType() {
		return rentalType;
	}

	public void setRentalType(Byte rentalType) {
		this.rentalType = rentalType;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getOpenTimes() {
		return openTimes;
	}

	public void setOpenTimes(String openTimes) {
		this.openTimes = openTimes;
	}

	public Byte getAutoAssign() {
		return autoAssign;
	}

	public void setAutoAssign(Byte autoAssign) {
		this.autoAssign = autoAssign;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Byte getNeedPay() {
		return needPay;
	}

	public void setNeedPay(Byte needPay) {
		this.needPay = needPay;
	}

	public List<AttachmentConfigDTO> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<AttachmentConfigDTO> attachments) {
		this.attachments = attachments;
	}

    @Override
    public String toString() {
    	// Returns the JSON text StringHelper builds for the whole response, including the nested
    	// lists, instead of the default identity string.
    	return StringHelper.toJsonString(this);
    }
}
