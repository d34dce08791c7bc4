/*
 * Lists the good items from the attachment configs in a list view and reports which ones are
 * checked. The constructor gathers the items, getView binds them to MaterialAdapter, and getGoods
 * maps the checked positions back to the items.
 */
package com.taltevo.android.editor;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.MaterialAdapter;
import com.taltevo.rest.rentalv2.RentalGoodItem;
import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.rest.rentalv2.admin.AttachmentType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class EditGood extends EditView{

    public NoScrollListView mMaterialList;
    public View mView;
    /**
     * Items in config order; a list position is used directly as an index into this list.
     */
    public List<RentalGoodItem> goodItems = new ArrayList<>();

    public Context context;

    public EditGood(Context context, String tag, List<AttachmentConfigDTO> attachmentConfigDTOs) {
        super(tag);
        this.context = context;
        // Keeps only configs whose type code equals the GOOD_ITEM code and that have items. The
        // argument and each config's attachment type must be non-null, because both are
        // dereferenced.
        for (AttachmentConfigDTO attachmentConfigDTO : attachmentConfigDTOs) {
            if (attachmentConfigDTO.getAttachmentType().equals(AttachmentType.GOOD_ITEM.getCode()) && CollectionUtils.isNotEmpty(attachmentConfigDTO.getGoodItems())) {
                goodItems.addAll(attachmentConfigDTO.getGoodItems());
            }
        }
    }

    /**
     * Needs getView to have run first. Only positions checked true are returned. For example,
     * {0:true, 2:false, 3:true} gives items 0 and 3, in position order.
     */
    public ArrayList<RentalGoodItem> getGoods() {
        ArrayList<RentalGoodItem> goodItems = new ArrayList<>();
        SparseBooleanArray checkItems = mMaterialList.getCheckedItemPositions();
        int count = checkItems.size();
        for (int i = 0; i < count; i++) {
            if (checkItems.valueAt(i)) {
                int key = checkItems.keyAt(i);
                goodItems.add(this.goodItems.get(key));
            }
        }
        return goodItems;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // Inflates and binds the adapter once; later calls return the cached view.
        if(mView == null){
            mView = inflater.inflate(R.layout.layout_editor_good, container, false);
            mMaterialList = (NoScrollListView) mView.findViewById(R.id.material_list);

            mMaterialList.setAdapter(new MaterialAdapter(goodItems));
        }
        return mView;
    }

    @Override
    public boolean checkValid() {
        // Always reports invalid.
        return false;
    }

    @Override
    public void saveDraft(String key, SparseArray<String> result) {

    }

    @Override
    public void useDraft(String key, SparseArray<String> result) {

    }
}
