/*
 * Holds one link between a default charging item and a property: the owning item id, the
 * namespace, a property type code with its id, and a display name. propertyType is a Byte that
 * DefaultChargingItemPropertyType.fromCode can map: 0, 1 and 2 give COMMUNITY, BUILDING and
 * APARTMENT, and any other value gives null.
 */
package com.taltevo.rest.organization.pm;

/**
  * <ul>
   *<li>id:id</li>
   *<li>namespaceId:区块Id</li>
   *<li>defaultChargingItemId:默认收费项id</li>
   *<li>propertyType:目标对象类型:园区，楼栋，门牌</li>
   *<li>propertyId:目标对象Id</li>
   *</ul>
  */
public class DefaultChargingItemPropertyDTO {
    
    public Long id;
    
    public Integer namespaceId;

    /**
     * defaultChargingItemId refers back to the owning item's id; nothing here checks that the two
     * match.
     */
    public Long defaultChargingItemId;

    public Byte propertyType;

    public Long propertyId;
    
    /**
     * propertyName is set separately from propertyId, so the two can disagree.
     */
    public String propertyName;

    public DefaultChargingItemPropertyDTO() {
    }

    public void setDefaultChargingItemId(Long defaultChargingItemId) {
        this.defaultChargingItemId = defaultChargingItemId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyType(Byte propertyType) {
        this.propertyType = propertyType;
    }

    public Long getDefaultChargingItemId() {
        return defaultChargingItemId;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Byte getPropertyType() {
        return propertyType;
    }
}
