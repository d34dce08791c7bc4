/*
 * Fields for updating one approval category, which the field comments describe as vacation
 * settings. It carries owner and app ids, the category id, a remainder flag, a time unit and step,
 * a fixed day count, a list of VacationNumberDTO entries, auto-add settings and a status. Every
 * field is a nullable wrapper or reference with no validation annotation, so any of them may be
 * absent when the command arrives.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateApprovalCategoryCommand {
    public Long ownerId;

    public Long appId;

    /**
     * A Byte wrapper, so null stays distinct from 0; the setter stores whatever code it is given.
     */
    public Byte remainderFlag;

    /**
     * 时长单位
     */
    public String timeUnit;

    /**
     * 休假时长
     */
    public Double timeStep;

    /**
     * 假期天数
     */
    public Integer fixedVacationNum;

    /**
     * 假期天数配置
     */
    public List<VacationNumberDTO> vacationNums;

    /**
     * Raw Byte codes for the auto-add settings, stored and returned unchanged with no range check.
     */
    public Byte addVacationTime;

    public Byte addVacationType;

    /**
     * 是否自动增加假期 0：否 1：是
     */
    public Byte autoAddVacationFlag;

    /**
     * 假期状态
     */
    public Byte status;

    /**
     * Id of the category being updated; nothing here rejects null.
     */
    public Long id;

    public Byte getAddVacationTime() {
        return addVacationTime;
    }

    public Byte getAddVacationType() {
        return addVacationType;
    }

    public Byte getAutoAddVacationFlag() {
        return autoAddVacationFlag;
    }

    public Long getId() {
        return id;
    }

    public Integer getFixedVacationNum() {
        return fixedVacationNum;
    }

    public Byte getRemainderFlag() {
        return remainderFlag;
    }

    public Byte getStatus() {
        return status;
    }

    public Double getTimeStep() {
        return timeStep;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this command's
     * content.
     */
    public List<VacationNumberDTO> getVacationNums() {
        return vacationNums;
    }

    public void setAddVacationTime(Byte addVacationTime) {
        this.addVacationTime = addVacationTime;
    }

    public void setAddVacationType(Byte addVacationType) {
        this.addVacationType = addVacationType;
    }

    public void setAutoAddVacationFlag(Byte autoAddVacationFlag) {
        this.autoAddVacationFlag = autoAddVacationFlag;
    }

    public void setRemainderFlag(Byte remainderFlag) {
        this.remainderFlag = remainderFlag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFixedVacationNum(Integer fixedVacationNum) {
        this.fixedVacationNum = fixedVacationNum;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTimeStep(Double timeStep) {
        this.timeStep = timeStep;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also show up here.
     */
    public void setVacationNums(List<VacationNumberDTO> vacationNums) {
        this.vacationNums = vacationNums;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
