/*
 * Attachment kinds keyed by a string code; fromCode returns the constant whose code equals the
 * argument exactly, case included, and null for null or unmatched input, e.g.
 * fromCode("parkingcardrequest") gives PARKING_CARD_REQUEST.
 */
package com.taltevo.rest.parking;

public enum ParkingAttachmentType {
	PARKING_CARD_REQUEST("parkingcardrequest"),
    PARKING_CAR_VERIFICATION("PARKING_CAR_VERIFICATION");

	public String code;
	
	ParkingAttachmentType(String code){
		this.code = code;
	}
	
	public static ParkingAttachmentType fromCode(String code){
		if(code != null){
			for(ParkingAttachmentType t : ParkingAttachmentType.values()){
				if(code.equals(t.getCode())){
					return t;
				}
			}
		}
		return null;
	}
	
	public String getCode(){
		return code;
	}
}
