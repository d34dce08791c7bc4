/*
 * Lists the document types an application can collect: each has a string code, a display name,
 * prompts for its first and second image, and the matching server content type. fromCode turns a
 * code back into its constant with a linear scan, and returns null for a null or empty code or for
 * a code that matches no constant.
 */
package com.taltevo.android.vendor.modual.park.apply;

import com.taltevo.android.utils.Utils;
import com.taltevo.rest.parking.ParkingRequestContentType;

public enum UploadLicenseType {
    /**
     * BUSINESS and CAR_PIC have an empty second prompt, unlike the two-page types.
     */
    BUSINESS("business", "营业执照", "请上传营业执照", "", ParkingRequestContentType.BUSINESS_LICENSE),
    IDENTITY("identity", "身份证", "请上传身份证正面照", "请上传身份证反面照", ParkingRequestContentType.ID_CARD),
    DRIVING("driving", "行驶证", "请上传行驶证主页照", "请上传行驶证副页照", ParkingRequestContentType.TRAVEL_LICENSE),
    DRIVER("driver", "驾驶证", "请上传驾驶证主页照", "请上传驾驶证副页照", ParkingRequestContentType.DRIVING_LICENSE),
    CAR_PIC("carPic", "车辆相片", "请上传车辆相片照", "", ParkingRequestContentType.CAR_PIC);

    public String code;
    public String name;
    public String tip1;
    public String tip2;
    public ParkingRequestContentType contentType;

    UploadLicenseType(String code, String name,String tip1, String tip2, ParkingRequestContentType contentType) {
        this.code = code;
        this.name = name;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.contentType = contentType;
    }

    /**
     * Codes are compared with equals, so matching is case-sensitive: "driving" gives DRIVING,
     * while "Driving" gives null.
     */
    public static UploadLicenseType fromCode(String code) {
        if(!Utils.isNullString(code)){
            UploadLicenseType[] values = UploadLicenseType.values();
            for (int i = 0, len = values.length; i < len; i++) {
                UploadLicenseType value = values[i];
                if(code.equals(value.code)) return value;
            }
        }
        return null;
    }

    public ParkingRequestContentType getContentType() {
        return contentType;
    }

    public String getName() {
        return name;
    }

    public String getTip1() {
        return tip1;
    }

    public String getTip2() {
        return tip2;
    }
}
