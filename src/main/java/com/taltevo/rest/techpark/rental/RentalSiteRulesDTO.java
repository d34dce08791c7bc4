/*
 * Holds one rental site rule as a plain data object covering timing, price, counts and byte codes,
 * with each field public and mirrored by a getter and setter, and toString rendering it as JSON
 * through StringHelper.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * Every field uses a wrapper type, so an unset value stays null rather than zero and callers must
 * check before unboxing.
 */
public class RentalSiteRulesDTO  {
    public Byte amorpm;
    public Long beginTime;
    public Double counts;
    public Long endTime;
    public Long id;
    /**
     * Price is a BigDecimal so amounts keep exact decimal values, while counts, timeStep and unit
     * are Double and can carry binary rounding error.
     */
    public BigDecimal price;
    public Long rentalSiteId;
    public Integer rentalStep;
    public Byte rentalType;
    public Long ruleDate;
    public Byte status;
    public Double timeStep;
    public Double unit;
	public Byte getAmorpm() {
		return amorpm;
	}
	public Long getBeginTime() {
		return beginTime;
	}
	public Double getCounts() {
		return counts;
	}
	public Long getEndTime() {
		return endTime;
	}
	public Long getId() {
		return id;
	}
	public BigDecimal getPrice() {
		return price;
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
	public Long getRuleDate() {
		return ruleDate;
	}
	public Byte getStatus() {
		return status;
	}
	public Double getTimeStep() {
		return timeStep;
	}
	public Double getUnit() {
		return unit;
	}
	public void setAmorpm(Byte amorpm) {
		this.amorpm = amorpm;
	}
	public void setBeginTime(Long beginTime) {
		this.beginTime = beginTime;
	}
	public void setCounts(Double counts) {
		this.counts = counts;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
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
	public void setRuleDate(Long ruleDate) {
		this.ruleDate = ruleDate;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public void setTimeStep(Double timeStep) {
		this.timeStep = timeStep;
	}
	public void setUnit(Double unit) {
		this.unit = unit;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
