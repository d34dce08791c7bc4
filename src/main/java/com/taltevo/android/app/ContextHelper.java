/*
 * Builds an AppContext carrying organization, community or family ids, choosing where those ids
 * come from by a launchpad type persisted in SharedPreferences. setCurrentLaunchpadType stores the
 * type; getAppContext reads it back and fills the context from the workbench, community, address
 * or RongJiang helpers. The remaining methods turn that context into a query string or URL-safe
 * Base64 JSON, and it also answers checks for the standard app.
 */
package com.taltevo.android.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

import java.nio.charset.Charset;

public class ContextHelper {

    /**
     * isStandardApp compares each entry with the namespace from the base config.
     */
    public static final int[] STANDARD_NAMESPACE = new int[] {
            2,
    };

    public static final String SANDBOX = "shared_context";
    public static final String KEY_CURRENT_LAUNCHPAD_TYPE = "key_current_launchpad_type";

    /**
     * 标准版
     */
    public static boolean isStandardApp() {
        for (int namespace : STANDARD_NAMESPACE) {
            if (namespace == TaltevoApp.getBaseConfig().getNamespace()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 电子名片
     */
    public static boolean isECardEnable() {
        if (NamespaceHelper.isStandard()) {
            return true;
        }
        return false;
    }

    /**
     * 设置当前启动参数
     */
    public static void setCurrentLaunchpadType(int launchpadType) {
        // apply updates the in-memory preferences immediately and writes to disk in the
        // background, so a following getCurrentLaunchpadType already sees the new value.
        SharedPreferences sp = ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sp.edit();
        spEditor.putInt(KEY_CURRENT_LAUNCHPAD_TYPE, launchpadType);
        spEditor.apply();
    }

    /**
     * 获取当前启动参数
     */
    public static int getCurrentLaunchpadType() {
        SharedPreferences sp = ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        // Defaults to 0 when never set, which selects the organization workbench branch.
        int launchpadType = sp.getInt(KEY_CURRENT_LAUNCHPAD_TYPE, 0);
        return launchpadType;
    }

    /**
     * 解析当前启动参数
     */
    public static AppContext getAppContext() {
        return getAppContext(getCurrentLaunchpadType());
    }

    /**
     * 解析当前启动参数
     * @param launchpadType
     */
    public static AppContext getAppContext(final int launchpadType) {
        // A new object is built on every call, so the result is never null; a type outside 0 to 3
        // returns it with no ids set.
        AppContext appContext = new AppContext();
        switch (launchpadType) {
            case 0: {
                // 机构工作台
                appContext.setOrganizationId(WorkbenchHelper.getOrgId());
                break;
            }
            case 1: {
                // 片区工作台
                appContext.setCommunityId(CommunityHelper.getCommunityId());
                break;
            }
            case 2: {
                // 按当前地址的类型设置家庭或机构
                try {
                    AddressModel addressModel = AddressHelper.getCurrent();
                    if (addressModel != null) {
                        // The stored address JSON tells whether the current address is a family or
                        // an organization, and the address id goes into familyId or organizationId
                        // accordingly; any other type sets neither.
                        AddressUserDTO addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
                        if (addressUserDTO != null && addressUserDTO.getType() != null) {
                            AddressUserType addressUserType = AddressUserType.fromCode(addressUserDTO.getType());
                            switch (addressUserType) {
                                case FAMILY: {
                                    appContext.setFamilyId(addressModel.getId());
                                    break;
                                }
                                case ORGANIZATION: {
                                    appContext.setOrganizationId(addressModel.getId());
                                    break;
                                }
                            }
                        }

                        // The community id is added alongside the family or organization id only
                        // when one is known.
                        if (CommunityHelper.getCommunityId() != null) {
                            appContext.setCommunityId(CommunityHelper.getCommunityId());
                        }
                    } else {
                        // With no current address, the community id is set even when it is null.
                        appContext.setCommunityId(CommunityHelper.getCommunityId());
                    }
                } catch (Exception e) {
                    // A failure while reading or parsing the address is printed and swallowed,
                    // keeping any ids set before the throw.
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                // 荣疆场景
                try {
                    appContext.setCommunityId(RongJiangUserInfoHelper.getERongJiangCommunityId());
                } catch (Exception e) {
                    // A failure here leaves the context without a community id.
                    e.printStackTrace();
                }
                break;
            }
        }
        return appContext;
    }

    public static String getAppContextUrlParams() {
        // Parameters are appended in the fixed order community, family, organization, with an
        // ampersand only after a non-empty string; e.g. communityId 12 and familyId 34 give
        // "communityId=12&familyId=34", and no ids give "".
        String string = "";
        AppContext appContext = getAppContext();
        if (null != appContext) {
            if (null != appContext.getCommunityId()) {
                string = "communityId=" + appContext.getCommunityId();
            }

            if (null != appContext.getFamilyId()) {
                if (!Utils.isNullString(string)) {
                    string += "&";
                }
                string += "familyId=" + appContext.getFamilyId();
            }

            if (null != appContext.getOrganizationId()) {
                if (!Utils.isNullString(string)) {
                    string += "&";
                }
                string += "organizationId=" + appContext.getOrganizationId();
            }
        }
        return string;
    }

    public static String base64SafeUrlEncode(final String source) {
        // NO_WRAP keeps the output on one line without line breaks.
        byte[] encode = Base64.encode(source.getBytes(Charset.forName("utf-8")), Base64.NO_WRAP);
        String target = new String(encode, Charset.forName("utf-8"));
        // Switches to the URL-safe alphabet and drops padding; e.g. "ab" encodes to "YWI=" and
        // becomes "YWI", and "~~~" encodes to "fn5+" and becomes "fn5-".
        target = target.replace("/", "_").replace("+", "-").replace("=", "");
        return target;
    }

    public static String base64SafeUrlEncode(final AppContext appContext) {
        if (null != appContext) {
            // The context is serialized to JSON first; a null context returns an empty string.
            String json = GsonHelper.toJson(appContext);
            return base64SafeUrlEncode(json);
        }
        return "";
    }

}
