/*
 * Tracks the selected community in the private "shared_community" preferences as JSON, answers
 * questions about it, and notifies weakly held listeners when the selection changes. Reads go
 * through getCurrent, which returns a model from RongJiangUserInfoHelper instead of the stored one
 * when the launchpad type is 3, so every getter and the change check follow that switch. Selecting
 * a community can also reselect the address: setCurrentAndUpdateAddress first searches cached
 * addresses for one covering the community id, updates WorkbenchHelper and AddressHelper, and only
 * then stores the community.
 */
package com.taltevo.android.modual.address.standard;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class CommunityHelper {
    public static final String SANDBOX = "shared_community";
    public static final String KEY = "current_community";
    /**
     * Volatile so a write from one thread is seen by others; nothing in this class reads or writes
     * these two fields.
     */
    public static volatile boolean autoSearchNearestCommunityFlag;
    public static volatile CommunityInfoDTO nearbyCommunity;

    public static void addOnCommunityChangedListener(OnCommunityChangedListener listener) {
        if (mOnCommunityChangedListener != null) {
            mOnCommunityChangedListener.put(listener, null);
        }
    }

    public static void removeOnCommunityChangedListener(OnCommunityChangedListener listener) {
        if (mOnCommunityChangedListener != null) {
            mOnCommunityChangedListener.remove(listener);
        }
    }

    public static String getCommunityName() {
        String korganizationName = null;
        CommunityModel communityModel = getCurrent();
        if (communityModel != null) {
            korganizationName = communityModel.getName();
        }
        return korganizationName;
    }

    public static Long getCommunityId() {
        Long korganizationId = null;
        CommunityModel communityModel = getCurrent();
        if (communityModel != null) {
            korganizationId = communityModel.getId();
        }
        return korganizationId;
    }

    public static Byte getCommunityType() {
        Byte type = null;
        CommunityModel communityModel = getCurrent();
        if (communityModel != null) {
            type = communityModel.getType();
        }
        return type;
    }

    /**
     * @return 返回当前是否为住宅项目
     */
    public static boolean isApartment() {
        // True only when the current model's apartmentFlag equals the TRUE code; no selection
        // yields false.
        boolean ret = false;
        CommunityModel communityModel = getCurrent();
        if (communityModel != null) {
            ret = communityModel.getApartmentFlag() == TrueOrFalseFlag.TRUE.getCode();
        }
        return ret;
    }

    /**
     * Valid means a context is given, a current model with a non-null id exists, and
     * CommunityCache still resolves that id.
     */
    public static boolean isCurrentCommunityValid(Context context) {
        if (context == null) {
            return false;
        }
        CommunityModel communityModel = getCurrent();
        return communityModel != null && communityModel.getId() != null
                && CommunityCache.getCommunityModelById(context, communityModel.getId()) != null;
    }

    /**
     * @return 返回当前是否为园区/园区地址
     */
    public static boolean isSite() {
        boolean ret = false;
        CommunityModel communityModel = getCurrent();
        if (communityModel != null) {
            ret = communityModel.getSiteFlag() == TrueOrFalseFlag.TRUE.getCode();
        }
        return ret;
    }

    public static CommunityModel getCurrent() {
        // launchpad type 3 keeps its own community model
        if (ContextHelper.getCurrentLaunchpadType() == 3) {
            return RongJiangUserInfoHelper.getERongJiangModel();
        }
        return getDefaultCurrent();
    }

    /**
     * Reads the stored JSON directly, bypassing the launchpad switch; a parse failure is printed
     * and yields null, so corrupt data behaves like no selection.
     */
    public static CommunityModel getDefaultCurrent() {
        SharedPreferences sharedPreferences = ModuleApplication.getContext().getSharedPreferences(SANDBOX, ModuleApplication.getContext().MODE_PRIVATE);
        String jsonString = sharedPreferences.getString(KEY, "");
        CommunityModel communityModel = null;
        try {
            if (!Utils.isEmpty(jsonString)) {
                communityModel = GsonHelper.fromJson(jsonString, CommunityModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return communityModel;
    }

    public static void setCurrent(CommunityModel communityModel) {
        setCurrent(communityModel, true);
    }

    public static void setCurrent(Long korganizationId) {
        setCurrent(korganizationId, true);
    }

    /**
     * The address is reselected before the community is stored, so address listeners run first and
     * still see the previously stored community.
     */
    public static void setCurrentAndUpdateAddress(Context context, Long korganizationId) {
        if (null == korganizationId) {
            return;
        }

        updateAddressByCommunityId(context, korganizationId);

        setCurrent(korganizationId, true);

    }

    /**
     * Like the id overload but stores the given model itself instead of looking it up; a model
     * with a null id reaches updateAddressByCommunityId, which returns without touching the
     * address.
     */
    public static void setCurrentAndUpdateAddress(Context context, CommunityModel communityModel) {
        if (null == communityModel) {
            return;
        }

        updateAddressByCommunityId(context, communityModel.getId());

        setCurrent(communityModel, true);

    }

    /**
     * Flattens every cached address into one AddressCategory per community it covers, then takes
     * the first address whose list holds the id. For example, addresses A covering [7, 9] and B
     * covering [9] give A for id 9. An id found nowhere clears both the workbench and the address
     * selection, while an empty cache changes nothing.
     */
    public static void updateAddressByCommunityId(Context context, Long korganizationId) {
        if (null == korganizationId) {
            return;
        }

        List<AddressModel> addressModels = AddressCache.getAll(context);
        if (addressModels != null && addressModels.size() > 0) {
            List<AddressCategory> addressCategories = new ArrayList();
            for (AddressModel model : addressModels) {
                String communityInfoListJson = model.getCommunityInfoListJson();
                // An address whose stored list parses to null covers no community and is skipped.
                List<CommunityInfoDTO> infos = GsonHelper.fromJson(communityInfoListJson, new TypeToken<List<CommunityInfoDTO>>() {
                }.getType());
                if (infos == null) {
                    continue;
                }
                for (CommunityInfoDTO dto :infos) {
                    AddressCategory category = new AddressCategory();
                    category.setCommunity(false);
                    category.setAddressModel(model);
                    category.setCommunityId(dto.getId());
                    category.setTitleName(TextUtils.isEmpty(dto.getAliasName())? dto.getName() : dto.getAliasName());
                    category.setCommunityType(dto.getCommunityType());
                    addressCategories.add(category);
                }
            }

            boolean isExist = false;
            for (AddressCategory addressCategory : addressCategories) {
                // equals compares the Long by value and is false for a null community id.
                if(korganizationId.equals(addressCategory.getCommunityId())) {
                    WorkbenchHelper.setCurrent(addressCategory.getAddressModel());
                    AddressHelper.setCurrent(addressCategory.getAddressModel());
                    isExist = true;
                    break;
                }
            }
            if(!isExist) {
                WorkbenchHelper.setCurrent(null);
                AddressHelper.setCurrent((AddressModel) null);
            }
        }
    }

    /**
     * A null id returns without change; otherwise the id is looked up in CommunityCache and the
     * result stored, and a null result clears the selection.
     */
    public static void setCurrent(Long korganizationId, boolean notify) {
        if (null == korganizationId) {
            return;
        }

        setCurrent(CommunityCache.getCommunityModelById(ModuleApplication.getContext(), korganizationId), notify);
    }

    public static void setCurrent(CommunityModel communityModel, boolean notify) {
        // The old model comes through getCurrent, so under launchpad type 3 the comparison is
        // against the RongJiangUserInfoHelper model, not the stored one.
        CommunityModel oldCommunityModel = getCurrent();
        SharedPreferences sharedPreferences = ModuleApplication.getContext().getSharedPreferences(SANDBOX, ModuleApplication.getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (null == communityModel) {
            // Clearing stores an empty string, which getDefaultCurrent reads back as null.
            editor.putString(KEY, "");
        } else {
            editor.putString(KEY, GsonHelper.toJson(communityModel));
        }
        editor.apply();

        // With notify false the write still happens; only the listener call is skipped.
        if (!notify) {
            return;
        }

        if ((oldCommunityModel != null && communityModel == null) || (oldCommunityModel == null && communityModel != null)) {
            notifyCommunityChanged();
        } else if ((oldCommunityModel != null && communityModel != null)) {
            // Compares with longValue because the boxed ids may be distinct objects; an old model
            // with a null id does not notify. Switching from id 3 to id 3 stores quietly, while 3
            // to 4 notifies.
            if (oldCommunityModel.getId() != null && oldCommunityModel.getId().longValue() != communityModel.getId().longValue()) {
                notifyCommunityChanged();
            }
        }
    }

    public static CommunityModel wrap(CommunityInfoDTO communityInfoDTO) {
        CommunityModel model = null;
        if (null != communityInfoDTO) {
            model = new CommunityModel();
            model.setId(communityInfoDTO.getId());
            model.setName(communityInfoDTO.getName());
            model.setType(communityInfoDTO.getCommunityType());
            model.setCommunityJson(GsonHelper.toJson(communityInfoDTO));
            // Missing apartment and site flags become the FALSE code because the model holds them
            // as primitive bytes.
            model.setApartmentFlag(communityInfoDTO.getApartmentFlag() == null ? TrueOrFalseFlag.FALSE.getCode(): communityInfoDTO.getApartmentFlag());
            model.setSiteFlag(communityInfoDTO.getSiteFlag() == null ? TrueOrFalseFlag.FALSE.getCode() : communityInfoDTO.getSiteFlag());
        }
        return model;
    }

    public interface OnCommunityChangedListener {
        public void onCommunityChanged();
    }

    /**
     * Weak keys let a registered listener be collected without being removed; the map values are
     * unused.
     */
    public static WeakHashMap<OnCommunityChangedListener, Void> mOnCommunityChangedListener = new WeakHashMap<>();

    public static void notifyCommunityChanged() {
        if (mOnCommunityChangedListener == null || mOnCommunityChangedListener.isEmpty()) {
            return;
        }
        synchronized (CommunityHelper.class) {
            // Loops over a copy of the keys so listeners may register or unregister inside the
            // callback; the lock covers only this loop, not add or remove.
            for (OnCommunityChangedListener onCommunityChangedListener : new ArrayList<>(mOnCommunityChangedListener.keySet())) {
                onCommunityChangedListener.onCommunityChanged();
            }
        }
    }
}
