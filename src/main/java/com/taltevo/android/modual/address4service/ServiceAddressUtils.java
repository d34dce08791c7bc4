/*
 * Supplies default contact values from the cached user info: the nickname and the first phone
 * number. Each is null when no user info is cached. The two scene lookups return a new empty list
 * whatever arguments they are given.
 */
package com.taltevo.android.modual.address4service;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ServiceAddressUtils {

    public static String getDefaultName(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (null != userInfo) {
            return userInfo.getNickName();
        }
        return null;
    }

    public static String getDefaultPhone(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (null != userInfo){
            List<String> phones = userInfo.getPhones();
            // Only the first phone is used. A null or empty phone list gives null, as a missing
            // user does.
            if(null != phones && phones.size() > 0){
                return phones.get(0);
            }
        }

        return null;
    }

    public static List<IServiceAddressItem> getSceneCompanyAddress(Context context, String name, String phone) {
        List<IServiceAddressItem> companies = new ArrayList<>();

        return companies;
    }

    public static List<IServiceAddressItem> getSceneFamilyAddress(Context context, String name, String phone) {
        List<IServiceAddressItem> families = new ArrayList<>();
        return families;
    }
}
