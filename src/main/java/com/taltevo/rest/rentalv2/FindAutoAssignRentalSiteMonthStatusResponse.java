/*
 * Holds the data of a month status reply for a rental site: identity, names and descriptive text,
 * pictures, per-resource time items, contact and location, booking flags, rental type, quick-pick
 * day rules, half-day intervals and price fields. Every field is public and also has a plain
 * getter and setter, so callers may fill it either way and both paths touch the same storage. No
 * method validates, copies or derives any value. toString renders the whole object as JSON through
 * StringHelper.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.rest.rentalv2.admin.TimeIntervalDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * Declares no constructor, so Java's implicit no-argument constructor builds it with every field
 * null. The wrapper types (Long, Integer, Byte, Double) let any id, flag or number be absent
 * rather than zero, so readers must check for null before unboxing.
 */
public class FindAutoAssignRentalSiteMonthStatusResponse {
    /**
     * 站点Id
     */
   public Long rentalSiteId;
    /**
     * <ul>
     *     <li>1: 资源固定的3个预留位字段（siteName,openTimes,sitePics固定好了位置，他们只需要配置好显示不显示即可。）</li>
     * 		   <li>2: 资源缺省的3个预留位字段（招领寻物，自定义属性1，自定义属性2）。此预留位字段若是隐藏状态（then不需要显示就行了；若启用的话，需要后台配置好字段名称</li>
     * </ul>
     */
    public Integer rentalStep;
    /**
     * 场地名称
     */
   public String siteName;
   /**
    * 场地封面
    */
   @ItemType(RentalSitePicDTO.class)
   public List<RentalSitePicDTO> sitePics;
    /**
     * 可用时间描述
     */
   public String openTimes;
   /**
    * 预定说明
    */
   public String notice;

    /**
   * 资源名称
   */
   @ItemType(String.class)
   public List<String> siteNames;
   /**
    * 资源时间配置
    */
   @ItemType(SiteItemDTO.class)
   public List<SiteItemDTO> siteItems;
   
   /**
    * 联系电话
    */
   public String contactPhonenum;
   /**
    * 预定锚点
    */
   public Long anchorTime;

   @ItemType(AttachmentConfigDTO.class)
   public List<AttachmentConfigDTO> attachments;
   /**
    * 站点地址
    */
   public String address;
   /**
    * 站点介绍信息
    */
   public String introduction;
   /**
    * 纬度
    */
   public Double latitude;
   /**
    * 经度
    */
   public Double longitude;

    /**控制是否跳转的，0：订单生成之后不跳转，1：订单生成后需要跳转*/
   public Byte needPay;  
   
   /**
    * 场地占地面积
    */
   public Double  siteCounts;
   /**日，半日，周，月，年, 1-6六种类型*/
   public Byte rentalType;
   /**
    * 取消按钮的显示与隐藏
    */
   public Byte cancelFlag;
   /**
    * 预约必须按照时间区间预订
    */
   public Byte multiTimeInterval;
    /**
     * 计价单位
     */
    public Byte multiUnit;

    /**
     * 自动分配标记
     */
    public Byte autoAssign;
    /**
     * 快捷选择日期
     */
    @ItemType(RentalSiteNumberDayRulesDTO.class)
    public List<RentalSiteNumberDayRulesDTO> siteDays;

   //半日租的时间区间价格
   public  List<TimeIntervalDTO>  halfDayTimeIntervals;
   
   //独占资源标记   0非独占  1独占 
   public Byte  exclusiveFlag;

      //标准价钱
	public BigDecimal fullPrice;
	//折扣标志  0:折扣  1:减价
	public Byte discountType;
	// 折扣比例
	public Double  discountRatio;
	// 减价价格
	public BigDecimal cutPrice;

    /**
     * Each getter below returns its field as stored. List getters hand back the same List instance
     * the setter received, so a change made through the returned list is seen by this object too.
     */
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

    /**
     * rentalStep is the only Integer field. Its values 1 and 2 are described in the field comment,
     * and nothing here limits it to those two.
     */
    public Integer getRentalStep() {
        return rentalStep;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    /**
     * siteCounts is a Double, so a fractional value such as 2.5 comes back unchanged. Nothing here
     * rounds it or checks it against rentalType or multiUnit.
     */
    public Double getSiteCounts() {
        return siteCounts;
    }

    public List<RentalSiteNumberDayRulesDTO> getSiteDays() {
        return siteDays;
    }

    public List<SiteItemDTO> getSiteItems() {
        return siteItems;
    }

    public String getSiteName() {
        return siteName;
    }

    public List<String> getSiteNames() {
        return siteNames;
    }

    public List<RentalSitePicDTO> getSitePics() {
        return sitePics;
    }

    /**
     * Setters assign without validation or copying. Passing null clears the field, and an
     * out-of-range code such as rentalType 9 or discountType 2 is kept as given.
     */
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

    /**
     * cutPrice, fullPrice and discountRatio are set independently. Nothing here recomputes one
     * from another or checks them against discountType, so the caller must keep them consistent.
     */
    public void setCutPrice(BigDecimal cutPrice) {
        this.cutPrice = cutPrice;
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

    public void setSiteCounts(Double siteCounts) {
        this.siteCounts = siteCounts;
    }

    public void setSiteDays(List<RentalSiteNumberDayRulesDTO> siteDays) {
        this.siteDays = siteDays;
    }

    public void setSiteItems(List<SiteItemDTO> siteItems) {
        this.siteItems = siteItems;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSiteNames(List<String> siteNames) {
        this.siteNames = siteNames;
    }

    public void setSitePics(List<RentalSitePicDTO> sitePics) {
        this.sitePics = sitePics;
    }

    /**
     * Serializes this whole object through StringHelper.toJsonString, so the text follows the
     * fields and their values at call time, including any field added later.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
