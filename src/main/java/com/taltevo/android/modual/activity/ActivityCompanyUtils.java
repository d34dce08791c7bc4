/*
 * Gathers the company choices for an activity from two sources and lets the user add new ones. The
 * first source is organization addresses held in AddressCache; the second is a user-defined list
 * stored as JSON in LocalPreferences under PREF_KEY_ACTIVITY_CUSTOM_COMPANY.
 * getActivityCompanyList builds the combined list, cached entries first and custom entries after.
 * addCustomCompany reads that combined list to avoid adding a name twice, and only writes the
 * custom list back to preferences when the name is new.
 */
package com.taltevo.android.modual.activity;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.activity.entity.ActivityCompanyEntity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.AddressUserType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ActivityCompanyUtils {


    public static ActivityCompanyEntity getDefaultCompany() {
        return null;
    }

    /**
     * 获取公司列表
     * @param context
     * @return
     */
    public static ArrayList<ActivityCompanyEntity> getActivityCompanyList(Context context) {
        // A fresh list is built on every call, so callers may change it without touching the cache
        // or the stored preference.
        ArrayList<ActivityCompanyEntity> companyList = new ArrayList<>();
        //本地存储的公司
        List<AddressModel> addressModelList = AddressCache.getAddressByType(context, AddressUserType.ORGANIZATION);
        // A null result from the cache adds nothing, so the list can still hold only custom
        // companies.
        if (addressModelList != null) {
            for (AddressModel addressModel : addressModelList) {
                companyList.add(new ActivityCompanyEntity(addressModel.getId(), addressModel.getName()));
            }
        }
        //用户自定义的公司
        companyList.addAll(getCustomCompanyList(context));

        return companyList;
    }

    /**
     * 获取用户自定义的公司列表
     * @param context
     * @return
     */
    public static ArrayList<ActivityCompanyEntity> getCustomCompanyList(Context context) {
        ArrayList<ActivityCompanyEntity> companyList = new ArrayList<>();
        // The empty-string default means nothing stored yet; any null parse result is then treated
        // as an empty list.
        String strCompanyList = LocalPreferences.getString(context, PREF_KEY_ACTIVITY_CUSTOM_COMPANY, "");
        ArrayList<ActivityCompanyEntity> customCompanyList = GsonHelper.fromJson(strCompanyList, new TypeToken<ArrayList<ActivityCompanyEntity>>(){}.getType());
        if (customCompanyList != null) {
            companyList.addAll(customCompanyList);
        }
        return companyList;
    }

    /**
     * 增加自定义公司
     * @param context
     * @param customCompany
     * @return
     */
    public static long addCustomCompany(Context context, ActivityCompanyEntity customCompany) {
        // A null entity is reported as id 0 and nothing is stored.
        if (customCompany == null) {
            return 0;
        }

        //判断是公司名是否已经在活动公司列表存在
        ArrayList<ActivityCompanyEntity> activityCompanyList = getActivityCompanyList(context);
        for (ActivityCompanyEntity activityCompany : activityCompanyList) {
            // Matching is by exact name across cached and custom companies, and entries with an
            // empty name never match. For example, adding "Acme" when a cached address is named
            // "Acme" with id 12 returns 12 and saves nothing.
            if (activityCompany != null && !TextUtils.isEmpty(activityCompany.getName()) && activityCompany.getName().equals(customCompany.getName())) {
                return activityCompany.getId();
            }
        }

        //先获取用户自定义公司列表，并添加到该列表中，然后再存到本地
        ArrayList<ActivityCompanyEntity> customCompanyList = getCustomCompanyList(context);
        // The whole custom list is read, extended and written back as one JSON string, so the
        // stored value always holds every custom entry added so far.
        customCompanyList.add(customCompany);
        LocalPreferences.saveString(context, PREF_KEY_ACTIVITY_CUSTOM_COMPANY, GsonHelper.toJson(customCompanyList));
        // The returned id is whatever the caller put on the entity, since nothing here assigns
        // one.
        return customCompany.getId();
    }

    //用户自定义公司的本地存储index
    public static final String PREF_KEY_ACTIVITY_CUSTOM_COMPANY = "pref_key_activity_custom_company";
}
