/*
 * Binds each AddressModel to a card by wrapping it in an AddressCategory, the model
 * AddressImageModeAdapter's card takes. The card gets the first community parsed from the model's
 * community JSON, when there is one. A tap branches on the address type: FAMILY opens the address
 * proof page, and every other type opens the enterprise detail page, both keyed by the address id.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.modual.address.fragment.AddressIdentifyAccFragment;
import com.taltevo.android.modual.address.fragment.EnterpriseDetailFragment;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.adapter.AddressImageModeAdapter;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.user.AddressUserType;

import java.util.List;

/**
 * The user's addresses, one card each as the address switch shows them (its first community, the
 * display name and the verification badge); a family opens its proof, an organization its detail.
 */
public class AllAddressAdapter extends RecyclerView.Adapter<AllAddressAdapter.Holder> {

    public Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    public List<AddressModel> addressModels;

    public AllAddressAdapter(Context context, List<AddressModel> addressModels) {
        this.context = context;
        this.addressModels = addressModels;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void setAddressModels(List<AddressModel> addressModels) {
        this.addressModels = addressModels;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(context, LayoutInflater.from(context).inflate(R.layout.item_address_image_mode, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so the click listener below can read this row's model.
        final AddressModel addressModel = addressModels.get(position);
        AddressCategory category = new AddressCategory();
        category.setAddressModel(addressModel);
        // The community list is parsed from JSON on every bind.
        List<CommunityInfoDTO> communities = GsonHelper.fromJson(addressModel.getCommunityInfoListJson(),
                new TypeToken<List<CommunityInfoDTO>>() {}.getType());
        // A null or empty community list leaves the category without a community model, and the
        // card is bound without one.
        if (communities != null && !communities.isEmpty()) {
            category.setCommunityModel(CommunityHelper.wrap(communities.get(0)));
        }
        holder.card.bind(category);
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Only FAMILY goes to the proof page; any other type code, including one fromCode
                // does not match to FAMILY, opens the enterprise detail.
                if (AddressUserType.fromCode(addressModel.getType()) == AddressUserType.FAMILY) {
                    AddressIdentifyAccFragment.action(context, addressModel.getId());
                } else {
                    EnterpriseDetailFragment.actionActivity(context, addressModel.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressModels == null ? 0 : addressModels.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Reuses AddressImageModeAdapter's card holder on this item view, so rows look like the
         * address switch.
         */
        public AddressImageModeAdapter.ViewHolder card;

        public Holder(Context context, View itemView) {
            super(itemView);
            card = new AddressImageModeAdapter.ViewHolder(context, itemView);
        }
    }
}
