/*
 * Two business authentication kinds: THREE_CERT is coded 1 and ONE_CERT 2, the reverse of their
 * declaration order.
 */
package com.taltevo.pay.user;

public enum BusinessAuthType {
  ONE_CERT(2),
  THREE_CERT(1);

  public int code;

  private BusinessAuthType(int code) {
    this.code = code;
  }

  /**
   * Scans by code, so fromCode(1) gives THREE_CERT; null or any other code gives null.
   */
  public static BusinessAuthType fromCode(Integer code) {
    if (code == null) {
      return null;
    }
    for(BusinessAuthType value : BusinessAuthType.values()) {
      if (value.getCode() == code.intValue()) {
        return value;
      }
    }
    return null;
  }

  public int getCode() {
    return code;
  }
}
