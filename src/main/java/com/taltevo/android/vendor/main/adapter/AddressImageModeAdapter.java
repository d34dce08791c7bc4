/*
 * Backs a list of address cards, each row showing an optional company name with a
 * membership-status icon above a community name and rounded background image. getView inflates or
 * reuses a row, keeps a ViewHolder in the row's tag, and asks it to bind the AddressCategory at
 * that position. When binding, the holder resets the row's visibility, falls back to
 * CommunityCache if the category carries no CommunityModel, and loads the image with Glide. It
 * also schedules a one-shot pre-draw pass that narrows the company text so the status icon still
 * fits on the same line.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are indexed directly into addressCategories, so the list passed in is the adapter's data
 * and changes to it show up after a refresh.
 */
public class AddressImageModeAdapter extends BaseAdapter {

    public Context context;

    public List<AddressCategory> addressCategories = new ArrayList<>();

    public AddressImageModeAdapter(Context context, List<AddressCategory> addressCategories) {
        this.context = context;
        this.addressCategories = addressCategories;
    }

    @Override
    public int getCount() {

        return addressCategories.size();
    }

    /**
     * Recycled rows keep their holder in the tag, so findViewById runs once per inflated row
     * rather than once per bind.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_image_mode, parent, false);
        }

        ViewHolder viewHolder = getViewHolder(convertView);
        viewHolder.bind(getItem(position));
        return convertView;
    }

    @Override
    public AddressCategory getItem(int position) {

        return addressCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable if the list is reordered.
        return position;
    }

    /**
     * A freshly inflated row has no tag, so the holder is created and stored on first use and
     * returned from the tag after that.
     */
    private ViewHolder getViewHolder(View convertView) {

        Object tag = convertView.getTag();
        ViewHolder holder = (ViewHolder) tag;
        if (holder == null) {
            holder = new ViewHolder(context, convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public static class ViewHolder {
        public Context context;

        public TextView tvCompany;
        public ImageView imgStatus;
        public TextView tvCommunity;
        public ImageView imgCommunity;
        public View layoutCompany;

        public ViewHolder(Context context, View itemView) {

            this.context = context;

            imgCommunity = (ImageView) itemView.findViewById(R.id.img_community);
            tvCommunity = (TextView) itemView.findViewById(R.id.tv_community);
            layoutCompany = itemView.findViewById(R.id.layout_company);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
            imgStatus = (ImageView) itemView.findViewById(R.id.img_status);
        }

        /**
         * Binding is safe for recycled rows: both optional views are hidden first, and every
         * branch below sets the text and image again instead of relying on the previous row's
         * values.
         */
        public void bind(AddressCategory addressCategory) {

            layoutCompany.setVisibility(View.GONE);
            imgStatus.setVisibility(View.GONE);

            if (addressCategory == null) {
                return;
            }

            // Community entries have no company part, so the whole company row is hidden for them.
            layoutCompany.setVisibility(addressCategory.isCommunity() ? View.GONE : View.VISIBLE);

            AddressModel addressModel = addressCategory.getAddressModel();
            CommunityModel communityModel = addressCategory.getCommunityModel();

            if (communityModel == null) {
                // The category may carry only an id, in which case the community is looked up in
                // the cache; a miss leaves it null and the default-image branch runs.
                communityModel = CommunityCache.getCommunityModelById(context, addressCategory.getCommunityId());
            }
            if (addressModel != null) {
                tvCompany.setText(addressModel.getDisplayName());

                // Both pending states share the verifying icon, ACTIVE gets the verified icon, and
                // any other status hides the icon so the name can use the full width.
                if (addressModel.getStatus() == GroupMemberStatus.WAITING_FOR_ACCEPTANCE.getCode()
                        || addressModel.getStatus() == GroupMemberStatus.WAITING_FOR_APPROVAL.getCode()) {
                    imgStatus.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.drawable.address_switch_card_verifying_icon);
                } else if (addressModel.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                    imgStatus.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.drawable.address_switch_card_verified_icon);
                } else {
                    imgStatus.setVisibility(View.GONE);
                }

                // Runs after the icon's visibility is final, because the width calculation reads
                // that visibility when the row is next drawn.
                computeAutoLayout((LinearLayout) layoutCompany, tvCompany, imgStatus, DensityUtils.dp2px(context, 8));

            }

            if (communityModel != null) {
                tvCommunity.setText(communityModel.getDisplayName());

                //圆角弧度
                int dp8 = DensityUtils.dp2px(context, 8);
                Glide.with(context).load(communityModel.getBackgroundImgUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.address_switch_card_default_img)
                                .error(R.drawable.address_switch_card_default_img)
                                .transform(new CenterCrop(), new RoundedCorners(dp8)))
                        .into(imgCommunity);
            } else {
                // Clearing the Glide request first stops an earlier load for this recycled row
                // from finishing later and overwriting the default image.
                tvCommunity.setText("");
                Glide.with(context).clear(imgCommunity);
                imgCommunity.setImageResource(R.drawable.address_switch_card_default_img);
            }

        }

        /**
         * Widths are only known once the parent has been laid out, so the text width is set from a
         * listener that runs just before the next draw. For example, with a 300 px inner width, a
         * 40 px icon and an 8 dp margin of 16 px, the text may use 244 px. A 200 px name keeps 200
         * px, while a 280 px name is capped at 244 px and ellipsized or wrapped by the layout's
         * own settings.
         */
        private void computeAutoLayout(final LinearLayout parent, final TextView textView, final View secondView, final int margin) {

            // The listener removes itself on first call, so each bind adjusts the row once rather
            // than on every frame.
            parent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    // 不再需要监听
                    parent.getViewTreeObserver().removeOnPreDrawListener(this);

                    //第二个视图是否隐藏
                    boolean isHide = secondView.getVisibility() == View.GONE;
                    //中间的固定间距
                    int splitLineSpace = margin;
                    // With the icon gone, no gap is reserved, so the text can reach the right
                    // padding.
                    if (isHide) {
                        splitLineSpace = 0;
                    }

                    //支持左右间距，root的padding属性
                    int rootWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                    int secondViewWidth = 0;

                    if (isHide) {
                        secondViewWidth = 0;
                    } else {
                        // A 0 spec is MeasureSpec.UNSPECIFIED, so the icon reports its natural
                        // width regardless of current constraints.
                        secondView.measure(0, 0);
                        secondViewWidth = secondView.getMeasuredWidth();
                    }
                    //第一个视图最大可用宽度
                    int maxUseWidth = rootWidth - secondViewWidth - splitLineSpace;

                    //为了适应不同的字体大小，需要动态的计算第一个视图的宽度，和maxUseWidth相比较
                    float visualTextWidth = textView.getPaint().measureText(textView.getText().toString());

                    // Taking the measured text width instead of a fixed value lets short names hug
                    // the icon and long names stop before it, whatever the font size.
                    int viewAbleTextWidth = Math.min((int) visualTextWidth, maxUseWidth);

                    LinearLayout.LayoutParams textViewLP = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    textViewLP.setMargins(0, 0, splitLineSpace, 0);
                    textViewLP.width = viewAbleTextWidth;
                    textViewLP.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    textView.setLayoutParams(textViewLP);

                    LinearLayout.LayoutParams secondViewLP = (LinearLayout.LayoutParams) secondView.getLayoutParams();
                    secondViewLP.setMargins(0, 0, 0, 0);
                    secondViewLP.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    secondViewLP.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    secondView.setLayoutParams(secondViewLP);

                    // Returning true lets the current frame draw; the new layout params request
                    // another layout pass.
                    return true;
                }
            });
        }

    }

}
