/*
 * Read-only model of one key's details, reached through GetUserKeyInfoRestResponse.getResponse. It
 * has getters only, so its values come solely from the reply. The Byte and Integer fields are
 * boxed and stay null when the reply leaves them out, so callers must null-check before unboxing
 * them or comparing them with primitives. Each list field carries an @ItemType annotation that
 * names its element class.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Details of one key: what it may open and how, its limits, custom fields and actions.
 */
public class GetUserKeyInfoResponse {
    /**
     * Flags are boxed Byte rather than boolean, so null (absent) is a third state alongside the
     * coded values.
     */
    private Byte supported;
    private Byte isSupportQR;
    private Byte isSupportBt;
    private Byte isSupportRemote;
    private Byte isSupportCodeOpen;
    private Byte isSupportTempAuth;
    private Byte isSupportFaceOpen;
    private Byte isAuthByCount;
    private Byte remainCount;
    private Integer maxAuthDay;
    private Integer maxAuthCount;
    private String blueToothSecret;
    private DoorAccessQRKeyDTO qrInfo;
    private DoorAuthDTO codeInfo;
    /**
     * The element class repeats the generic type because Java erases generic types at run time, so
     * the item class of a List field cannot be recovered from the field alone.
     */
    @ItemType(KeyAuthInfoDTO.class)
    private List<KeyAuthInfoDTO> authInfo;
    @ItemType(AclinkFormTitlesDTO.class)
    private List<AclinkFormTitlesDTO> customFields;
    @ItemType(AclinkKeyExtraActionsDTO.class)
    private List<AclinkKeyExtraActionsDTO> extraActions;

    public Byte getSupported() {
        return supported;
    }

    public Byte getIsSupportQR() {
        return isSupportQR;
    }

    public Byte getIsSupportBt() {
        return isSupportBt;
    }

    public Byte getIsSupportRemote() {
        return isSupportRemote;
    }

    public Byte getIsSupportCodeOpen() {
        return isSupportCodeOpen;
    }

    public Byte getIsSupportTempAuth() {
        return isSupportTempAuth;
    }

    public Byte getIsSupportFaceOpen() {
        return isSupportFaceOpen;
    }

    public Byte getIsAuthByCount() {
        return isAuthByCount;
    }

    public Byte getRemainCount() {
        return remainCount;
    }

    public Integer getMaxAuthDay() {
        return maxAuthDay;
    }

    public Integer getMaxAuthCount() {
        return maxAuthCount;
    }

    public String getBlueToothSecret() {
        return blueToothSecret;
    }

    public DoorAccessQRKeyDTO getQrInfo() {
        return qrInfo;
    }

    public DoorAuthDTO getCodeInfo() {
        return codeInfo;
    }

    public List<KeyAuthInfoDTO> getAuthInfo() {
        return authInfo;
    }

    public List<AclinkFormTitlesDTO> getCustomFields() {
        return customFields;
    }

    public List<AclinkKeyExtraActionsDTO> getExtraActions() {
        return extraActions;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
