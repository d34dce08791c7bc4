/*
 * One row of a material's purchase history, holding applicant, price, quantity, time and
 * submission status, with the numeric values kept as text.
 */
package com.taltevo.rest.purchase;

public class GetWarehouseMaterialPurchaseHistoryDTO {
    public String applicantName;
    /**
     * Price and quantity are strings, so any parsing or formatting falls to the code that fills
     * and reads this row.
     */
    public String unitPrice;
    public String quantity;
    /**
     * Time is held as preformatted text rather than a date type.
     */
    public String applicatTime;
    /**
     * Byte code whose meaning is not defined in this class.
     */
    public Byte submissionStatus;


    public String getApplicantName() {
        return applicantName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getApplicatTime() {
        return applicatTime;
    }

    public Byte getSubmissionStatus() {
        return submissionStatus;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName ;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity ;
    }

    public void setApplicatTime(String applicatTime) {
        this.applicatTime = applicatTime;
    }

    public void setSubmissionStatus(Byte submissionStatus) {
        this.submissionStatus = submissionStatus;
    }
}
