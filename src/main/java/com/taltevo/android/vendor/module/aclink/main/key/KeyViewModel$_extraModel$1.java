package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO;
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the auth-info rows for the key screen. The server's authInfo is used when it is
 * non-empty; otherwise four rows are synthesised from the support flags.
 */
public final class KeyViewModel$_extraModel$1 implements Function {
    public static final KeyViewModel$_extraModel$1 INSTANCE;

    public final ExtraKeyAuthInfoModel apply(GetUserKeyInfoResponse it) {
        ExtraKeyAuthInfoModel model = new ExtraKeyAuthInfoModel();
        if (it == null) {
            return model;
        }
        // A null or empty authInfo takes the synthesised path.
        if (!(it.getAuthInfo() != null && !it.getAuthInfo().isEmpty())) {
            String string = "";
            if (it.getIsSupportQR() != null && it.getIsSupportQR() == (byte) 1) {
                string = string + "二维码/";
            }
            if (it.getIsSupportCodeOpen() != null && it.getIsSupportCodeOpen() == (byte) 1) {
                string = string + "密码/";
            }
            if (it.getIsSupportBt() != null && it.getIsSupportBt() == (byte) 1) {
                string = string + "蓝牙/";
            }
            if (it.getIsSupportRemote() != null && it.getIsSupportRemote() == (byte) 1) {
                string = string + "远程/";
            }
            if (it.getIsSupportFaceOpen() != null && it.getIsSupportFaceOpen() == (byte) 1) {
                string = string + "人脸识别/";
            }
            // Trims the separator left after the last method. For example, QR plus Bluetooth gives
            // "二维码/蓝牙/", which becomes "二维码/蓝牙". With no methods the text stays empty.
            if (string.endsWith("/")) {
                string = string.substring(0, string.length() - 1);
            }

            List list = new ArrayList<>(5);
            String doorName = "";
            if (it.getQrInfo() != null &&
                    it.getQrInfo().getDoorDisplayName() != null) {
                doorName = it.getQrInfo().getDoorDisplayName();
            }
            list.add(new KeyAuthInfoDTO("被授权门禁", doorName));
            list.add(new KeyAuthInfoDTO("允许开门方式", string));
            String permission = "允许";
            if (!(it.getIsSupportTempAuth() != null
                    && it.getIsSupportTempAuth() == (byte) 1)) {
                permission = "不允许";
            }

            list.add(new KeyAuthInfoDTO("临时授权", permission));
            // This repeats the remote check already used for the opening-method text, as a
            // separate allow/deny row.
            String remote = "允许";
            if (!(it.getIsSupportRemote() != null
                    && it.getIsSupportRemote() == (byte) 1)) {
                remote = "不允许";
            }

            list.add(new KeyAuthInfoDTO("远程开门", remote));
            model.setObject(list);

            return model;
        } else {
            model.setObject(it.getAuthInfo());
            return model;
        }
    }

    @Override
    public Object apply(Object input) {
        return this.apply((GetUserKeyInfoResponse) input);
    }

    static {
        KeyViewModel$_extraModel$1 instance = new KeyViewModel$_extraModel$1();
        INSTANCE = instance;
    }
}
