/*
 * Maps a two-value enabled/disabled flag to the integer codes 0 and 1; fromCode returns the
 * matching constant, or null for a null code or any other number.
 */
package com.taltevo.pay.order;

public enum ManagementStatus {
    DISABLED(0), ENABLED(1);
	  public int code;
	  private ManagementStatus(int code) {
	    this.code = code;
	  }

	  public int getCode() {
	    return this.code;
	  }

	  public static ManagementStatus fromCode(Integer code) {
	    if (code == null)
	      return null;
	    for (ManagementStatus v : values()) {
	      if(v.getCode() == code.intValue()) {
	        return v;
	      }
	    }
	    return null;
	  }
}
