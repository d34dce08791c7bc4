/*
 * Shows a list of rental sites, one card per RentalSiteDTO, followed by a single loading footer.
 * Row clicks are reported by adapter position to an OnItemClickListener. The footer's loading view
 * stays visible until setStopLoadingMore(true), which also refreshes the list. navigate picks the
 * next screen from the number of price rules and packages a site has, passing the site and the
 * chosen rule or package as JSON. showRefundTipsDialog shows the site's refund tip first and can
 * remember a ticked checkbox per site id in ACache.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.ACache;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChoosePackageFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChooseTimeUnitFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 资源预订默认页adapter
 */
public class ResourceDefaultPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPrice;
        public NetworkImageView ivCover;
        public TextView tvResourceName;
        public TextView tvSpec;
        public TextView tvAddress;
        public TextView tvMakeAppoint;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvSpec = (TextView) itemView.findViewById(R.id.tv_spec);
            ivCover = (NetworkImageView) itemView.findViewById(R.id.iv_cover);
            tvResourceName = (TextView) itemView.findViewById(R.id.tv_resource_name);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvMakeAppoint = (TextView) itemView.findViewById(R.id.tv_make_appoint);

            // The click handler is attached only if a listener is already set when this holder is
            // created, so setOnItemClickListener must be called before the RecyclerView first lays
            // out rows; holders made earlier never get a handler.
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (null != mOnItemClickListener) {
                            // getAdapterPosition reports the row's current position, which is
                            // RecyclerView.NO_POSITION (-1) if the item was removed before the
                            // click is handled.
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                });
            }
        }

        public void bindData(RentalSiteDTO rentalSiteDTO) {

            // 价格
            if (!Utils.isNullString(rentalSiteDTO.getAvgPriceStr())) {
                // The average price string is styled by RentalUtils. Price, spec, name and address
                // each hide their view when Utils.isNullString reports the value empty, so a
                // recycled card shows no leftover text in these fields.
                tvPrice.setText(RentalUtils.getSpannableRentalSitePrice(rentalSiteDTO
                        .getAvgPriceStr()));
                tvPrice.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setVisibility(View.GONE);
            }

            // 规格
            if (!Utils.isNullString(rentalSiteDTO.getSpec())) {
                // The separator suffix is added here, so a spec of 20 seats shows as "20 seats ·
                // ".
                tvSpec.setText(rentalSiteDTO.getSpec() + " · ");
                tvSpec.setVisibility(View.VISIBLE);
            } else {
                tvSpec.setVisibility(View.GONE);
            }

            // 封面
            ivCover.setConfig(new NetworkImageView.Config(3));
            // The cover is requested on every bind, with R.drawable.default_bg passed alongside
            // the site's cover URL.
            RequestManager.applyPortrait(ivCover, R.drawable.default_bg,
                    rentalSiteDTO.getCoverUrl());

            // 名称
            if (!Utils.isNullString(rentalSiteDTO.getSiteName())) {
                tvResourceName.setText(rentalSiteDTO.getSiteName());
                tvResourceName.setVisibility(View.VISIBLE);
            } else {
                tvResourceName.setVisibility(View.GONE);
            }

            // 地址
            if (!Utils.isNullString(rentalSiteDTO.getAddress())) {
                tvAddress.setText(rentalSiteDTO.getAddress());
                tvAddress.setVisibility(View.VISIBLE);
            } else {
                tvAddress.setVisibility(View.GONE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static final String TAG = "ResourceDefaultPageAdapter";

    public static final int TYPE_NORMAL_ITEM = 0;
    public static final int TYPE_FOOTER_ITEM = 1;
    public OnItemClickListener mOnItemClickListener;
    /**
     * The initial empty list is replaced by the constructor's argument, so a null argument leaves
     * mRentalSites null and the list with no rows.
     */
    public List<RentalSiteDTO> mRentalSites = new ArrayList<>();
    public boolean isStopLoadingMore;

    public ResourceDefaultPageAdapter(List<RentalSiteDTO> rentalSiteList) {
        mRentalSites = rentalSiteList;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so ten sites give eleven positions, and a null list
        // gives none.
        return mRentalSites != null ? mRentalSites.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer, so with eleven positions, index 10 is TYPE_FOOTER_ITEM
        // and indexes 0 to 9 map to mRentalSites.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER_ITEM;
        } else {
            return TYPE_NORMAL_ITEM;
        }
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item positions index mRentalSites directly, which works because the footer comes after
        // every site. The footer's loading view is shown while isStopLoadingMore is false and
        // hidden once it is true.
        if (holder instanceof ViewHolder) {
            RentalSiteDTO r = mRentalSites.get(position);
            ((ViewHolder) holder).bindData(r);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL_ITEM:
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.recycler_item_default_page, parent, false);
                return new ViewHolder(view);
            case TYPE_FOOTER_ITEM:
                View view1 = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.recycler_load_more, parent, false);
                return new FooterViewHolder(view1);
            default:
                // getItemViewType yields only the two types above, so this branch is not reached
                // through this adapter's own types.
                return null;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    // disable loading more
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        // notifyDataSetChanged rebinds every row, including the footer, so the loading view
        // changes at once.
        notifyDataSetChanged();
    }

    private void navigate(Context context, RentalSiteDTO rentalSiteDTO) {
        // Branches are tried in order. More than one price rule goes to the time-unit chooser, and
        // exactly one rule with more than one package goes to the package chooser. One rule with
        // one package goes straight to reservation with that package. Anything else, such as no
        // rules or a rule with no packages, reserves with an empty package string and price type
        // 0. For example, one rule holding packages P1 and P2 takes the second branch.
        if (CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules()) &&
                rentalSiteDTO.getSitePriceRules().size() > 1) {
            // 多个时间类型
            ChooseTimeUnitFragment.actionActivity(context, GsonHelper.toJson(rentalSiteDTO));
        } else if (CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules()) &&
                rentalSiteDTO.getSitePriceRules().size() == 1 &&
                CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules().get(0).getPricePackages()) &&
                rentalSiteDTO.getSitePriceRules().get(0).getPricePackages().size() > 1) {
            // 一个时间类型, 多个价格套餐
            SitePriceRuleDTO rule = rentalSiteDTO.getSitePriceRules().get(0);
            // A null price type on the rule is passed on as 0.
            ChoosePackageFragment.actionActivity(context, GsonHelper.toJson(rentalSiteDTO),
                    GsonHelper.toJson(rule), rule.getPriceType() != null ? rule.getPriceType() : 0);
        } else if (CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules()) &&
                rentalSiteDTO.getSitePriceRules().size() == 1 &&
                CollectionUtils.isNotEmpty(rentalSiteDTO.getSitePriceRules().get(0).getPricePackages()) &&
                rentalSiteDTO.getSitePriceRules().get(0).getPricePackages().size() == 1) {
            // 一个时间类型, 一个价格套餐
            SitePriceRuleDTO rule = rentalSiteDTO.getSitePriceRules().get(0);
            SitePricePackageDTO pk = rule.getPricePackages().get(0);
            ReserveFragment.actionActivity(context, GsonHelper.toJson(rentalSiteDTO), GsonHelper.toJson(pk),
                    rule.getPriceType() != null ? rule.getPriceType() : 0, "");
        } else {
            // 无可用的价格规则或套餐
            ReserveFragment.actionActivity(context, GsonHelper.toJson(rentalSiteDTO), "", (byte) 0, "");
        }
    }

    private void showRefundTipsDialog(final Context context, final RentalSiteDTO rentalSiteDTO) {
        // The checkbox layout is inflated without a parent because the dialog hosts it as its own
        // content view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_checkbox, null);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示")
                .setView(view)
                .setMessage(rentalSiteDTO.getRefundTip())
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The dialog is not cancelable, so this button is the way out, and it
                        // always goes on to navigate. Ticking the box first stores byte 1 under
                        // the site id as a string key, so site 42 is stored under "42".
                        if (checkBox.isChecked()) {
                            ACache.get(context).put(rentalSiteDTO.getRentalSiteId() + "", (byte) 1);
                        }
                        navigate(context, rentalSiteDTO);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }
}
