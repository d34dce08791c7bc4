/*
 * Builds the parent reservation fragment with the argument keys it reads: "parking_lot_id",
 * "key_resource_type_id" and, for the records tab, "vip_parking_url". The park-home overload
 * translates the keys that home passes. The records overload puts the values in directly.
 */
package com.taltevo.android.vendor.modual.park.vip;

import android.os.Bundle;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingLotDTO;

/**
 * The VIP space reservations of the user, as a tab of the park home or of the order records; the
 * list itself is the reservation module's VIPReserveFragment.
 */
public class VIPReserveFragment extends com.taltevo.android.vendor.modual.resourcereservation.vipparking.VIPReserveFragment {

    /**
     * Tab of the park home: the arguments carry the parking lot as "json" and "resourceTypeId".
     */
    public static VIPReserveFragment newInstance(Bundle args) {
        VIPReserveFragment fragment = new VIPReserveFragment();
        // Copies the given arguments, so the original keys stay in the bundle next to the
        // translated ones.
        Bundle bundle = new Bundle(args);
        // "parking_lot_id" is set only when the JSON parses into a lot with an id; otherwise the
        // key is left out.
        ParkingLotDTO lot = GsonHelper.fromJson(args.getString("json"), ParkingLotDTO.class);
        if (lot != null && lot.getId() != null) {
            bundle.putLong("parking_lot_id", lot.getId());
        }
        // getLong answers 0 when "resourceTypeId" is missing, so the fragment then gets resource
        // type 0.
        bundle.putLong("key_resource_type_id", args.getLong("resourceTypeId"));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tab of the order records: the reservations at a parking lot, of one resource type.
     */
    public static VIPReserveFragment newInstance(Long parkingLotId, long resourceTypeId, String vipParkingUrl) {
        VIPReserveFragment fragment = new VIPReserveFragment();
        Bundle bundle = new Bundle();
        // A null lot id leaves the key out rather than storing a value for it.
        if (parkingLotId != null) {
            bundle.putLong("parking_lot_id", parkingLotId);
        }
        bundle.putLong("key_resource_type_id", resourceTypeId);
        bundle.putString("vip_parking_url", vipParkingUrl);
        fragment.setArguments(bundle);
        return fragment;
    }
}
