/*
 * Carries one waybill-history query made of a bill number, a company name and a company id, with a
 * JSON form for printing.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

public class ExpressQueryHistoryDTO {

    public String billNo;

    public String expressCompany;

    /**
     * Held as a boxed Long, so it stays null until set. Nothing here checks it against
     * expressCompany.
     */
    public Long expressCompanyId;

    public String getBillNo() {
        return billNo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public Long getExpressCompanyId() {
        return expressCompanyId;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressCompanyId(Long expressCompanyId) {
        this.expressCompanyId = expressCompanyId;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the printed form is that helper's JSON text of
     * these three fields.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
