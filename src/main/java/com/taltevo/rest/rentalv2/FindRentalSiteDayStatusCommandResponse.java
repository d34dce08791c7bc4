/*
 * Gathers everything about one rental site for a day view into a single mutable bean. It holds
 * location and contact text, pricing and discount values, rule flags, and the site's items,
 * attachments and pictures. The class has no toString override, so printing an instance shows
 * Object's default identity string rather than its fields.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.rest.rentalv2.admin.TimeIntervalDTO;

import java.math.BigDecimal;
import java.util.List;

public class FindRentalSiteDayStatusCommandResponse {
    /**
     * Free-text address, passed through unchanged.
     */
    public String address;

    //锚定日期
    public Long anchorTime;

    @ItemType(AttachmentConfigDTO.class)
    public List<AttachmentConfigDTO> attachments;

    //是否已自动分配资源
    public Byte autoAssign;

    /**
     * 取消规则
     */
    public Byte cancelFlag;

    //联系电话
    public String contactPhonenum;

    //折扣价
    public BigDecimal cutPrice;

    @ItemType(Long.class)
    public List<Long> dayTimes;

    //价格折扣
    public Double discountRatio;

    //折扣类型
    public Byte discountType;

    /**
     * 预约时间占用规则
     */
    public Byte exclusiveFlag;

    //原价
    public BigDecimal fullPrice;

    public List<TimeIntervalDTO> halfDayTimeIntervals;

    //场所详情
    public String introduction;

    //经纬度
    public Double latitude;
    /**
     * Paired with latitude above, and also a nullable Double.
     */
    public Double longitude;

    /**
     * A nullable Byte flag. Its values are not interpreted anywhere in this class.
     */
    public Byte multiTimeInterval;

    /**
     * A nullable Byte flag. This class does not define its values either.
     */
    public Byte multiUnit;

    //是否需要支付
    public Byte needPay;

    //预定须知
    public String notice;

    //开放时间
    public String openTimes;

    /**资源ID**/
    public Long rentalSiteId;

    /**
     * 计价粒度
     */
    public Integer rentalStep;


    /**
     * 资源租用规则配置
     */
    public Byte rentalType;

    /**资源总数量**/
    public Double resourceCounts;

    /**
     * A single nested RentalSiteDayRulesDTO rather than a list, so it holds one object or null.
     */
    public RentalSiteDayRulesDTO siteDay;

    @ItemType(SiteItemDTO.class)
    public List<SiteItemDTO> siteItems;
    /**场所名**/
    public String siteName;

    /**场所图片**/
    @ItemType(RentalSitePicDTO.class)
    public List<RentalSitePicDTO> sitePics;

    /**
     * The empty constructor leaves every field null, ready for a serializer or setters to fill.
     */
    public FindRentalSiteDayStatusCommandResponse() {
    }

    public String getAddress() {
        return address;
    }

    public Long getAnchorTime() {
        return anchorTime;
    }

    public List<AttachmentConfigDTO> getAttachments() {
        return attachments;
    }

    public Byte getAutoAssign() {
        return autoAssign;
    }

    public Byte getCancelFlag() {
        return cancelFlag;
    }

    public String getContactPhonenum() {
        return contactPhonenum;
    }

    public BigDecimal getCutPrice() {
        return cutPrice;
    }

    public List<Long> getDayTimes() {
        return dayTimes;
    }

    public Double getDiscountRatio() {
        return discountRatio;
    }

    public Byte getDiscountType() {
        return discountType;
    }

    public Byte getExclusiveFlag() {
        return exclusiveFlag;
    }

    public BigDecimal getFullPrice() {
        return fullPrice;
    }

    public List<TimeIntervalDTO> getHalfDayTimeIntervals() {
        return halfDayTimeIntervals;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Byte getMultiTimeInterval() {
        return multiTimeInterval;
    }

    public Byte getMultiUnit() {
        return multiUnit;
    }

    public Byte getNeedPay() {
        return needPay;
    }

    public String getNotice() {
        return notice;
    }

    public String getOpenTimes() {
        return openTimes;
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public Integer getRentalStep() {
        return rentalStep;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public Double getResourceCounts() {
        return resourceCounts;
    }

    public RentalSiteDayRulesDTO getSiteDay() {
        return siteDay;
    }

    public List<SiteItemDTO> getSiteItems() {
        return siteItems;
    }

    public String getSiteName() {
        return siteName;
    }

    public List<RentalSitePicDTO> getSitePics() {
        return sitePics;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnchorTime(Long anchorTime) {
        this.anchorTime = anchorTime;
    }

    public void setAttachments(List<AttachmentConfigDTO> attachments) {
        this.attachments = attachments;
    }

    public void setAutoAssign(Byte autoAssign) {
        this.autoAssign = autoAssign;
    }

    public void setCancelFlag(Byte cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public void setContactPhonenum(String contactPhonenum) {
        this.contactPhonenum = contactPhonenum;
    }

    public void setCutPrice(BigDecimal cutPrice) {
        this.cutPrice = cutPrice;
    }

    public void setDayTimes(List<Long> dayTimes) {
        this.dayTimes = dayTimes;
    }

    public void setDiscountRatio(Double discountRatio) {
        this.discountRatio = discountRatio;
    }

    public void setDiscountType(Byte discountType) {
        this.discountType = discountType;
    }

    public void setExclusiveFlag(Byte exclusiveFlag) {
        this.exclusiveFlag = exclusiveFlag;
    }

    public void setFullPrice(BigDecimal fullPrice) {
        this.fullPrice = fullPrice;
    }

    public void setHalfDayTimeIntervals(List<TimeIntervalDTO> halfDayTimeIntervals) {
        this.halfDayTimeIntervals = halfDayTimeIntervals;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMultiTimeInterval(Byte multiTimeInterval) {
        this.multiTimeInterval = multiTimeInterval;
    }

    public void setMultiUnit(Byte multiUnit) {
        this.multiUnit = multiUnit;
    }

    public void setNeedPay(Byte needPay) {
        this.needPay = needPay;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOpenTimes(String openTimes) {
        this.openTimes = openTimes;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public void setRentalStep(Integer rentalStep) {
        this.rentalStep = rentalStep;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public void setResourceCounts(Double resourceCounts) {
        this.resourceCounts = resourceCounts;
    }

    public void setSiteDay(RentalSiteDayRulesDTO siteDay) {
        this.siteDay = siteDay;
    }

    public void setSiteItems(List<SiteItemDTO> siteItems) {
        this.siteItems = siteItems;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSitePics(List<RentalSitePicDTO> sitePics) {
        this.sitePics = sitePics;
    }
}
