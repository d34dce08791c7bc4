/*
 * Holds a cost generation method code together with the denunciation name, reason, time and user
 * id. Each is a public field with a getter and setter.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;
import java.sql.Timestamp;

public class ChargeSettledFormContractDTO {

    /**
     * A boxed Byte code, so null is allowed; no range is checked here.
     */
    public Byte costGenerationMethod;

    public String denunciationName;

    public String denunciationReason;

    /**
     * A java.sql.Timestamp, the same time type as ContractDTO.contractEndDate.
     */
    public Timestamp denunciationTime;

    /**
     * A Long user id kept beside denunciationName. The class does not check that the two refer to
     * the same user.
     */
    public Long denunciationUid;

    public Byte getCostGenerationMethod() {
        return costGenerationMethod;
    }

    public void setCostGenerationMethod(Byte costGenerationMethod) {
        this.costGenerationMethod = costGenerationMethod;
    }

    public String getDenunciationName() {
        return denunciationName;
    }

    public void setDenunciationName(String denunciationName) {
        this.denunciationName = denunciationName;
    }

    public String getDenunciationReason() {
        return denunciationReason;
    }

    public void setDenunciationReason(String denunciationReason) {
        this.denunciationReason = denunciationReason;
    }

    public Timestamp getDenunciationTime() {
        return denunciationTime;
    }

    public void setDenunciationTime(Timestamp denunciationTime) {
        this.denunciationTime = denunciationTime;
    }

    public Long getDenunciationUid() {
        return denunciationUid;
    }

    public void setDenunciationUid(Long denunciationUid) {
        this.denunciationUid = denunciationUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
