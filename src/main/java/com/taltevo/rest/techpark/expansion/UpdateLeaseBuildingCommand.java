/*
 * Request to update a lease building. It carries the id, descriptive text, area, location, manager
 * details, attachments, the current property manager, project and app context, and form data.
 * customFormFlag sits beside generalFormId and formValues, which hold a form id and its filled
 * items. Nothing in this class ties these three together, so a handler must check the flag and the
 * form fields itself. All fields are public and boxed or String, and toString delegates to
 * StringHelper.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateLeaseBuildingCommand {

    /**
     * Identifies the building to update; it is a boxed Long with no NotNull check, so a request
     * without it reaches the handler as null.
     */
    public Long id;

    public String name;
    public String aliasName;
    public String description;
    /**
     * areaSize, longitude and latitude are Double, so they may be null, and no range is enforced
     * on them here.
     */
    public Double areaSize;
    /**
     * managerUid sits beside managerName and managerContact; the three are set independently, so
     * nothing here keeps them consistent.
     */
    public Long managerUid;
    public Double longitude;
    public Double latitude;
    public String address;
    public String trafficDescription;
    public String posterUri;
    public String managerName;
    public String managerContact;

    /**
     * The element type comes through ItemType because generics are erased; a null list and an
     * empty list reach the reader as different values.
     */
    @ItemType(BuildingForRentAttachmentDTO.class)
    public List<BuildingForRentAttachmentDTO> attachments;

    public Long currentPMId;

    public Long currentProjectId;

    public Long appId;

    //是否用自定义表单
    public Byte customFormFlag;

    /**
     * generalFormId and formValues go with customFormFlag just above. Each is filled on its own,
     * so a request may carry a form id without values or values without an id.
     */
    public Long generalFormId;

    /**
     * Element class given through ItemType, since the List type alone loses it at run time.
     */
    @ItemType(PostApprovalFormItem.class)
    public List<PostApprovalFormItem> formValues;

    /**
     * A boxed Byte, so leaving it out gives null rather than zero; the allowed values are not
     * listed in this class.
     */
    public Byte status;

    public String getAddress() {
        return address;
    }

    public String getAliasName() {
        return aliasName;
    }

    public Long getAppId() {
        return appId;
    }

    public Double getAreaSize() {
        return areaSize;
    }

    public List<BuildingForRentAttachmentDTO> getAttachments() {
        return attachments;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public Byte getCustomFormFlag() {
        return customFormFlag;
    }

    public String getDescription() {
        return description;
    }

    public List<PostApprovalFormItem> getFormValues() {
        return formValues;
    }

    public Long getGeneralFormId() {
        return generalFormId;
    }

    public Long getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getManagerContact() {
        return managerContact;
    }

    public String getManagerName() {
        return managerName;
    }

    public Long getManagerUid() {
        return managerUid;
    }

    public String getName() {
        return name;
    }

    public String getPosterUri() {
        return posterUri;
    }

    public Byte getStatus() {
        return status;
    }

    public String getTrafficDescription() {
        return trafficDescription;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public void setAttachments(List<BuildingForRentAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setCustomFormFlag(Byte customFormFlag) {
        this.customFormFlag = customFormFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormValues(List<PostApprovalFormItem> formValues) {
        this.formValues = formValues;
    }

    public void setGeneralFormId(Long generalFormId) {
        this.generalFormId = generalFormId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setManagerContact(String managerContact) {
        this.managerContact = managerContact;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setManagerUid(Long managerUid) {
        this.managerUid = managerUid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosterUri(String posterUri) {
        this.posterUri = posterUri;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTrafficDescription(String trafficDescription) {
        this.trafficDescription = trafficDescription;
    }

    /**
     * Passes the whole command to StringHelper.toJsonString, so every field, including both lists,
     * goes through that helper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
