/*
 * Flat holder of one form field's name, label, value, display and validation settings and group;
 * it has no methods, every member is public, and the Byte flags can be null when unset.
 */
package com.taltevo.rest.general_approval;

public class SubGeneralFormFieldDTO {

    public String fieldName;
    public String fieldContentType;
    public String fieldDisplayName;
    public String fieldAttribute;
    public String fieldType;
    public String fieldExtra;
    public String fieldDesc;
    public String fieldValue;
    public Byte dynamicFlag;
    public Byte deleteFlag;
    public Byte modifyFlag;
    public String fieldGroupName;
    public Byte requiredFlag;
    public String validatorType;
    public String visibleType;
    public String renderType;
    public String dataSourceType;
    public Byte filterFlag;

}
