/*
 * Shows service entries as image cards in a RecyclerView, followed by a footer row with a
 * loading-more spinner that is hidden while isStopLoadingMore is true. Each card has a poster, a
 * name and an apply button. Tapping the card opens the detail screen. Tapping apply opens the
 * apply form, shows a cannot-apply dialog or does nothing, depending on the entry's support type
 * and jump type. The inner ViewHolders read the adapter's type at bind time and isShowButton
 * whenever they update the button.
 */
package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceApplyActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceDetailFragment;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.JumpType;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllianceImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ServiceAllianceImageAdapter";

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;


    public List<ServiceAllianceDTO> mServiceAllianceDTOs = new ArrayList<>();
    public Activity mActivity;
    /**
     * True hides the footer spinner; it starts true.
     */
    public boolean isStopLoadingMore =  true;
    /**
     * Starts false, so apply buttons stay hidden until setIsShowButton(true) is called and the
     * rows are bound again.
     */
    public boolean isShowButton;
    /**
     * Passed to each row at bind time and forwarded to the detail and apply screens.
     */
    public long type;


    public ServiceAllianceImageAdapter(Activity activity, List<ServiceAllianceDTO> serviceAllianceDTOs, long type){
        mServiceAllianceDTOs = serviceAllianceDTOs;
        this.type = type;
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        switch (type){

            case TYPE_ITEM:

                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_service_alliance_type, viewGroup, false);
                return new ViewHolder(v);

            case TYPE_FOOTER:

                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_more, viewGroup, false);
                return new FooterViewHolder(v1);

            default:
                return null;
        }


    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; for example, two items give a count of 3 and the
        // footer at position 2.
        if(position + 1 == getItemCount()){
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ViewHolder){
            // Each bind copies the adapter's current type into the holder, so a changed type
            // reaches a row only when that row is bound again.
            ServiceAllianceDTO serviceAllianceDTO = mServiceAllianceDTOs.get(i);
            ((ViewHolder)viewHolder).bindView(serviceAllianceDTO, type);
        }else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).setVisibility(isStopLoadingMore == true ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mServiceAllianceDTOs.size() + 1;
    }

    /**
     * Does not notify, so rows already on screen keep the old type until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public long getType() {
        return type;
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    /**
     * Does not notify either; visible buttons change only on the next bind or apply tap.
     */
    public void setIsShowButton(boolean isShowButton) {
        this.isShowButton = isShowButton;
    }

    /**
     * Inner class so updateApplyButton can read the adapter's isShowButton.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public NetworkImageView logo;
        public TextView title;
        public TextView apply;
        public TextView discountDesc;
        /**
         * The holder's own copy of the type, set in bindView and read by both click handlers.
         */
        public long type;
        public ServiceAllianceDTO serviceAllianceDTO;


        public ViewHolder(View itemView) {
            super(itemView);
            logo = (NetworkImageView) itemView.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(3));
            title = (TextView) itemView.findViewById(R.id.title);
            apply = (TextView) itemView.findViewById(R.id.apply);
            discountDesc = (TextView) itemView.findViewById(R.id.discount_desc);

            // Handlers are attached once per holder and read serviceAllianceDTO and type when
            // tapped, so they follow whichever entry was bound last. The DTO travels as JSON built
            // by GsonHelper.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    ServiceAllianceDetailFragment.actionActivity(v.getContext(), GsonHelper.toJson(serviceAllianceDTO), type);
                }
            });

            apply.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {

                    // Button visibility is refreshed from the current jump type before acting on
                    // the tap.
                    JumpType jumpType = getJumpType();
                    updateApplyButton(jumpType);
                    // Support type 0 falls through to 2: both open the apply form when the jump
                    // type is TEMPLATE and do nothing for any other jump type. Type 1 shows a
                    // dialog with an empty title and an OK button. Any other value does nothing.
                    switch ((byte)serviceAllianceDTO.getSupportType()){
                        case 0:
                            //可申请
                        case 2:
                            switch (jumpType){
                                case TEMPLATE:
                                    String json = GsonHelper.toJson(serviceAllianceDTO);
                                    ServiceAllianceApplyActivity.actionActivity(apply.getContext(), json, type);
                                    break;
                                default:
                                    break;
                            }
                            break;

                        case 1:
                            //不可申请
                            AlertDialog dialog = new AlertDialog.Builder(apply.getContext())
                                    .setTitle("")
                                    .setMessage(R.string.service_alliance_can_not_apply)
                                    .setNegativeButton(R.string.service_alliance_ok,null).create();
                            dialog.show();

                            break;
                        default:
                            break;
                    }
                }
            });
        }

        private void updateApplyButton(JumpType jumpType){
            // Hidden when buttons are switched off or the entry's jump type is NONE; shown
            // otherwise.
            if(!isShowButton || jumpType == JumpType.NONE) {
                apply.setVisibility(View.GONE);
            }else{
                apply.setVisibility(View.VISIBLE);
            }
        }

        public JumpType getJumpType(){
            // A missing jump type maps to NONE, which hides the button; any other code goes
            // through JumpType.fromCode.
            Long result = serviceAllianceDTO.getJumpType();
            if(null == result){
                return JumpType.NONE;
            }
            return JumpType.fromCode(result);
        }

        /**
         * The DTO and type are stored first because getJumpType and both click handlers read them
         * from the holder.
         */
        public void bindView(ServiceAllianceDTO serviceAllianceDTO, long type){
            this.serviceAllianceDTO = serviceAllianceDTO;
            this.type = type;
            RequestManager.applyPortrait(logo, R.drawable.default_bg, serviceAllianceDTO.getPosterUrl());

            if(!Utils.isNullString(serviceAllianceDTO.getName())){
                title.setText(serviceAllianceDTO.getName());
            }else{
                title.setText("");
            }

            updateApplyButton(getJumpType());

            // The button text is set even when the button is hidden, so it is ready if the button
            // is shown later.
            apply.setText(serviceAllianceDTO.getButtonTitle());
        }
    }

    /**
     * Holds the footer's spinner; the adapter shows or hides it from isStopLoadingMore on each
     * bind.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar)itemView.findViewById(R.id.loading_more);
        }

        public void setVisibility(int visibility){
            progressBar.setVisibility(visibility);
        }
    }
}
