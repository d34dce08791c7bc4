/*
 * Enumerates the field kinds a general form supports. They range from plain inputs such as text,
 * numbers, dates and drop boxes to business requests such as leave, trips and overtime, plus
 * sub-forms, images, files and contacts. Each code repeats its constant name, and fromCode looks
 * one up by exact string.
 */
package com.taltevo.rest.general_approval;

/**
 * General form field type values, each tied to the code used on the wire.
 */
public enum GeneralFormFieldType {

    ASK_FOR_LEAVE("ASK_FOR_LEAVE"),
    CANCEL_FOR_LEAVE("CANCEL_FOR_LEAVE"),
    BUSINESS_TRIP("BUSINESS_TRIP"),
    OVERTIME("OVERTIME"),
    GO_OUT("GO_OUT"),
    ABNORMAL_PUNCH("ABNORMAL_PUNCH"),
    EMPLOY_APPLICATION("EMPLOY_APPLICATION"),
    DISMISS_APPLICATION("DISMISS_APPLICATION"),
    EXCHANGE("EXCHANGE"),
    SUBFORM("SUBFORM"),
    IMAGE("IMAGE"),
    FILE("FILE"),
    SINGLE_LINE_TEXT("SINGLE_LINE_TEXT"),
    MULTI_LINE_TEXT("MULTI_LINE_TEXT"),
    INTEGER_TEXT("INTEGER_TEXT"),
    NUMBER_TEXT("NUMBER_TEXT"),
    DATE("DATE"),
    DROP_BOX("DROP_BOX"),
    MULTI_SELECT("MULTI_SELECT"),
    CONTACT("CONTACT");

    public String code;

    private GeneralFormFieldType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static GeneralFormFieldType fromCode(String code) {
        if (code != null) {
            for (GeneralFormFieldType type : GeneralFormFieldType.values()) {
                // A linear scan over all twenty constants, so a null or unmatched code such as
                // "text" returns null.
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
