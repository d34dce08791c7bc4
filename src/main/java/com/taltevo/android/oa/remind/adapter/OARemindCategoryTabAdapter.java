/*
 * Drives a tab strip that shows either reminder categories or sharing persons, depending on
 * mListType. In category mode an extra leading row bound with null comes before the categories.
 * Selection is kept as ids rather than objects, and at most one of the two ids is non-null after
 * any click. Clicking a category clears the person id, and clicking a person clears the category
 * id. Each click first informs the matching listener, then calls notifyCategoryDataSetChanged,
 * which drops a category id missing from the list and rebinds all rows so the highlight follows
 * the stored ids.
 */
package com.taltevo.android.oa.remind.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.holder.OARemindCategoryTabHolder;
import com.taltevo.android.oa.remind.holder.OARemindSharingPersonHolder;
import com.taltevo.rest.remind.SharingPersonDTO;

import java.util.List;

public class OARemindCategoryTabAdapter extends RecyclerView.Adapter {

    public static final int ITEM_VIEW_TYPE_CATEGORY = 1;
    public static final int ITEM_VIEW_TYPE_SHARING_PERSON = 2;

    /**
     * 0 shows categories; any other value is treated as person mode by getItemCount and
     * getItemViewType, though setListType only stores 0 or 1.
     */
    public int mListType = 0;

    public List<OARemindCategoryBean> mRemindCategories;
    /**
     * Null means the leading null row is the selected one in category mode.
     */
    public Long mSelectedCategoryId = null;

    public List<SharingPersonDTO> mSharingPersonList;
    /**
     * Null means no person row is highlighted, unless the list itself holds a null entry.
     */
    public Long mSelectedSharingPersonId = null;

    public OnCategoryTabClickListener mOnCategoryTabClickListener;
    public OnShareMemberClickListener mOnShareMemberClickListener;

    @Override
    public int getItemCount() {
        int itemCount = 0;

        if(mListType == 0){
            itemCount = mRemindCategories == null ? 0 : mRemindCategories.size();

            // Adds one row for position 0, which binds null; 3 categories give 4 rows, and a null
            // list still gives 1.
            itemCount ++;

        }else{
            itemCount = mSharingPersonList == null ? 0 : mSharingPersonList.size();

        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the mode, never on the position, so every row in a mode shares
        // one holder class.
        if(mListType == 0){
            return ITEM_VIEW_TYPE_CATEGORY;
        }else{
            return ITEM_VIEW_TYPE_SHARING_PERSON;
        }
    }

    public SharingPersonDTO getSelctedSharingPerson(){
        SharingPersonDTO selectedSharingPerson = null;

        if(mSharingPersonList != null && mSelectedSharingPersonId != null){
            for(SharingPersonDTO sharingPerson : mSharingPersonList){
                // Compares unboxed values, so equal ids held in different Long objects still
                // match. The first match wins, and null is returned when the list or id is missing
                // or nothing matches.
                if(mSelectedSharingPersonId.longValue() == sharingPerson.getUserId().longValue()){
                    selectedSharingPerson = sharingPerson;

                    break;
                }
            }
        }

        return selectedSharingPerson;
    }

    public OARemindCategoryBean getSelectedCategory(){
        OARemindCategoryBean selectedCategory = null;

        // Same linear search as for persons, keyed on the category bean's id.
        if(mRemindCategories != null && mSelectedCategoryId != null){
            for(OARemindCategoryBean item : mRemindCategories){
                if(mSelectedCategoryId.longValue() == item.getId().longValue()){
                    selectedCategory = item;
                    break;
                }
            }

        }

        return selectedCategory;
    }

    /**
     * Only the category id is checked against the current list; the person id is kept even if that
     * person is gone. Call this after setRemindCategories so a stale category id falls back to
     * null.
     */
    public void notifyCategoryDataSetChanged(){
        if(mSelectedCategoryId != null && mRemindCategories != null){
            boolean shouldCanceled = true;
            for(OARemindCategoryBean item : mRemindCategories){
                //判断当前的mSelectedCategoryId是否在mRemindCategories中，若不存在则取消选中
                if(mSelectedCategoryId.longValue() == item.getId().longValue()){
                    shouldCanceled = false;
                    break;
                }
            }

            if(shouldCanceled){
                mSelectedCategoryId = null;
            }
        }

        // Runs even when nothing changed, so every visible row is rebound with the current
        // selection.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if(viewType == ITEM_VIEW_TYPE_CATEGORY){
            OARemindCategoryTabHolder categoryHolder = (OARemindCategoryTabHolder)holder;

            OARemindCategoryBean categoryBean = null;

            // Position 0 keeps null and later rows shift by one; position 3 shows
            // mRemindCategories.get(2).
            if(position > 0){
                categoryBean = mRemindCategories.get(position - 1);

            }

            categoryHolder.bindData(categoryBean);

            // With no id, only the null row is highlighted; with an id, only the row whose bean id
            // equals it is highlighted.
            if(mSelectedCategoryId == null){
                if(categoryBean == null){
                    categoryHolder.setSelected(true);

                }else{
                    categoryHolder.setSelected(false);
                }

            }else{

                if(categoryBean == null){
                    categoryHolder.setSelected(false);

                }else{

                    if(mSelectedCategoryId.longValue() == categoryBean.getId().longValue()){
                        categoryHolder.setSelected(true);

                    }else{
                        categoryHolder.setSelected(false);

                    }
                }
            }

        }else if(viewType == ITEM_VIEW_TYPE_SHARING_PERSON){
            // Person mode has no leading row, so positions index the list directly.
            SharingPersonDTO sharingPerson = mSharingPersonList.get(position);

            OARemindSharingPersonHolder sharingPersonHolder = (OARemindSharingPersonHolder)holder;

            sharingPersonHolder.bindData(sharingPerson);

            // Same highlight rules as categories, applied to user ids.
            if(mSelectedSharingPersonId == null){
                if(sharingPerson == null){
                    sharingPersonHolder.setSelected(true);

                }else{
                    sharingPersonHolder.setSelected(false);
                }

            }else{

                if(sharingPerson == null){
                    sharingPersonHolder.setSelected(false);

                }else{

                    if(mSelectedSharingPersonId.longValue() == sharingPerson.getUserId().longValue()){
                        sharingPersonHolder.setSelected(true);

                    }else{
                        sharingPersonHolder.setSelected(false);

                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == ITEM_VIEW_TYPE_CATEGORY){
            OARemindCategoryTabHolder categoryHolder = new OARemindCategoryTabHolder(parent.getContext());
            categoryHolder.setOnItemClickListener(new OARemindCategoryTabHolder.OnItemClickListener() {
                @Override
                public void onItemClick(OARemindCategoryBean categoryBean) {
                    // Clicking the null row stores a null id, which is exactly the state that
                    // highlights that row on the next bind.
                    mSelectedCategoryId = categoryBean == null ? null : categoryBean.getId();
                    mSelectedSharingPersonId = null;

                    if(mOnCategoryTabClickListener != null){
                        mOnCategoryTabClickListener.onCategoryTabClick(categoryBean);
                    }

                    // The listener runs before the rebind, and can already read the new selection
                    // through the getters.
                    notifyCategoryDataSetChanged();
                }
            });

            return categoryHolder;
        }else{
            OARemindSharingPersonHolder sharingPersonHolder = new OARemindSharingPersonHolder(parent.getContext());
            sharingPersonHolder.setOnItemClickListener(new OARemindSharingPersonHolder.OnItemClickListener() {
                @Override
                public void onItemClick(SharingPersonDTO sharingPersonDTO) {
                    mSelectedCategoryId = null;
                    mSelectedSharingPersonId = sharingPersonDTO.getUserId();

                    if(mOnShareMemberClickListener != null){
                        mOnShareMemberClickListener.onShareMemberClick(sharingPersonDTO);
                    }

                    // The category id was just set to null, so the check inside finds nothing to
                    // drop and this amounts to a full rebind.
                    notifyCategoryDataSetChanged();
                }
            });

            return sharingPersonHolder;
        }
    }

    public void setListType(int listType){

        // Only 1 selects person mode. Nothing is refreshed here, so the caller must notify the
        // adapter after switching.
        if(listType == 1){
            mListType = 1;

        }else{
            mListType = 0;
        }
    }

    public void setRemindCategories(List<OARemindCategoryBean> categories){
        // Stores the reference without refreshing or revalidating the selected id.
        mRemindCategories = categories;
    }

    public void setShareMembers(List<SharingPersonDTO> members){
        mSharingPersonList = members;
    }

    public void setOnCategoryTabClickListener(OnCategoryTabClickListener listener){
        mOnCategoryTabClickListener = listener;
    }

    public void setOnShareMemberClickListener(OnShareMemberClickListener listener){
        mOnShareMemberClickListener = listener;
    }

    public interface OnCategoryTabClickListener{
        void onCategoryTabClick(OARemindCategoryBean agendaCategoryBean);
    }

    public interface OnShareMemberClickListener{
        void onShareMemberClick(SharingPersonDTO sharingPersonDTO);
    }
}
