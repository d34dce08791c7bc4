/*
 * Keeps the selected address as a JSON-serialized AddressModel in the private "shared_address"
 * preferences and tells weakly held listeners when the selection changes. setCurrent reads the old
 * value through getCurrent, writes the new one, and notifies only when the selection is added,
 * removed, or moved to a different id. wrap builds a model from an AddressUserDTO.
 */
package com.taltevo.android.modual.address.standard;

import android.content.SharedPreferences;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserDTO;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class AddressHelper {
  public static final String SANDBOX = "shared_address";
  public static final String KEY = "current_address";

  public static void addAddressListener(OnAddressChangedListener listener) {
    if (mOnAddressChangedListener != null) {
      mOnAddressChangedListener.put(listener, null);
    }
  }

  public static void removeAddressListener(OnAddressChangedListener listener) {
    if (mOnAddressChangedListener != null) {
      mOnAddressChangedListener.remove(listener);
    }
  }

  /**
   * Returns 0 when nothing is selected.
   */
  public static long getAddressId() {
    long korganizationId = 0;
    AddressModel addressModel = getCurrent();
    if (addressModel != null) {
      korganizationId = addressModel.getId();
    }

    return korganizationId;
  }

  public static AddressModel getCurrent() {
    SharedPreferences sharedPreferences = ModuleApplication.getContext().getSharedPreferences(SANDBOX, ModuleApplication.getContext().MODE_PRIVATE);
    String jsonString = sharedPreferences.getString(KEY, "");
    // The empty string that setCurrent writes to clear the selection reads back as null.
    return Utils.isEmpty(jsonString) ? null : GsonHelper.fromJson(jsonString, AddressModel.class);
  }

  public static void setCurrent(Long korganizationId) {
    if (null == korganizationId) {
      return;
    }

    setCurrent(AddressCache.getAddressById(ModuleApplication.getContext(), korganizationId));
  }

  /**
   * Returns whether listeners were notified. apply updates the in-memory preferences at once, so a
   * getCurrent call right after this one sees the new value even before the disk write finishes.
   */
  public static boolean setCurrent(AddressModel addressModel) {
    boolean result = false;
    AddressModel oldAdressModel = getCurrent();
    SharedPreferences sharedPreferences = ModuleApplication.getContext().getSharedPreferences(SANDBOX, ModuleApplication.getContext().MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    if (null == addressModel) {
      editor.putString(KEY, "");
    } else {
      editor.putString(KEY, GsonHelper.toJson(addressModel));
    }
    editor.apply();

    // Replacing id 5 with a newer copy of id 5 stores the new data but returns false without
    // notifying. A change from 5 to 6, or any change between none and some, notifies.
    if ((oldAdressModel != null && addressModel == null) || (oldAdressModel == null && addressModel != null)) {
      notifyAddressChanged();
      result = true;
    }else if((oldAdressModel != null && addressModel != null)){
      if(oldAdressModel.getId()!=addressModel.getId()){
        notifyAddressChanged();
        result = true;
      }
    }

    return result;
  }

  public static AddressModel wrap(AddressUserDTO dto) {
    AddressModel model = null;
    if (null != dto) {
      model = new AddressModel();
      model.setId(dto.getId());
      model.setName(dto.getName());
      // A null status falls back to the INACTIVE code, and the whole DTO is also kept as JSON.
      model.setStatus((dto.getStatus() == null) ? ((int) GroupMemberStatus.INACTIVE.getCode()) : ((int) dto.getStatus().byteValue()));
      model.setAddressJson(GsonHelper.toJson(dto));
    }
    return model;
  }

  public interface OnAddressChangedListener {
    void onAddressChanged();
  }

  public static WeakHashMap<OnAddressChangedListener, Void> mOnAddressChangedListener = new WeakHashMap<>();

  public static void notifyAddressChanged() {
    if (mOnAddressChangedListener == null || mOnAddressChangedListener.isEmpty()) {
      return;
    }
    synchronized(AddressHelper.class) {
      // Iterates over a copy of the keys so a callback may add or remove listeners without a
      // ConcurrentModificationException.
      for (OnAddressChangedListener onAddressChangedListener : new ArrayList<>(mOnAddressChangedListener.keySet())) {
        onAddressChangedListener.onAddressChanged();
      }
    }
  }
}
