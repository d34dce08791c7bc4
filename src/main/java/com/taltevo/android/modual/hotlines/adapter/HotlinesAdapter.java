/*
 * Fills a ListView of hotline entries using one of two row layouts. The layout is fixed for the
 * whole adapter: getItemViewType decodes mLayoutType through LayoutType.fromCode and returns the
 * proprietary type only for ZHUANSHU_SERVICE, so every row is the same kind. getView reuses
 * convertView only when its tag holds the matching holder class; otherwise it inflates a new view,
 * creates a holder and tags the view with it, then binds the HotlineDTO at that position. Each
 * holder keeps the bound DTO in a field, so its click listener dials the contact of whichever row
 * it currently shows.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.servicehotline.HotlineDTO;
import com.taltevo.rest.servicehotline.LayoutType;

import java.util.ArrayList;
import java.util.List;

public class HotlinesAdapter extends BaseAdapter {
    /**
     * These are instance fields, not constants. The values 0 and 1 cover the two types reported by
     * getViewTypeCount.
     */
    public int TYPE_NORMAL = 0;
    public int TYPE_PROPRIETARY = 1;
    public Context mContext;
    public LayoutInflater layoutInflater;
    /**
     * The default empty list is replaced by the constructor argument, which may be null; getCount
     * and getItem treat null as an empty list.
     */
    public List<HotlineDTO> mHotlines = new ArrayList<>();
    /**
     * Holds a LayoutType code that is decoded again on each getItemViewType call. When fromCode
     * gives null, the normal layout is used.
     */
    public Byte mLayoutType;

    public HotlinesAdapter(Context context, List<HotlineDTO> hotlines, Byte layoutType) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        mHotlines = hotlines;
        mLayoutType = layoutType;
    }

    @Override
    public int getCount() {
        return mHotlines == null ? 0 : mHotlines.size();
    }

    @Override
    public HotlineDTO getItem(int i) {
        return mHotlines == null ? null : mHotlines.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs this count to keep one recycle pool per type, and it must exceed the
        // largest type value, 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        LayoutType layoutType = LayoutType.fromCode(mLayoutType);
        if (layoutType != null){
            switch (layoutType){
                case ZHUANSHU_SERVICE:
                    return TYPE_PROPRIETARY;
                default:
                    return TYPE_NORMAL;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //专属服务电话使用单独的布局
        if (getItemViewType(position) == TYPE_PROPRIETARY){

            // The tag check throws away a recycled view of the other layout, or one with no
            // holder, and inflates a fresh view instead.
            if (convertView == null || !(convertView.getTag() instanceof ProprietaryHolder)){
                convertView = layoutInflater.inflate(R.layout.list_item_proprietary_hotline, parent, false);
            }

            // The cast cannot fail, because the tag here is either null on a freshly inflated view
            // or a ProprietaryHolder.
            ProprietaryHolder holder = (ProprietaryHolder) convertView.getTag();
            if (holder == null){
                holder = new ProprietaryHolder(convertView);
                convertView.setTag(holder);
            }
            holder.bindData(getItem(position));

        } else {
            // The same reuse rule as above, applied to the plain hotline layout.
            if (convertView == null || !(convertView.getTag() instanceof Holder)) {
                convertView = layoutInflater.inflate(R.layout.list_item_hotline, parent, false);
            }

            Holder holder = (Holder) convertView.getTag();
            if (holder == null) {
                holder = new Holder(convertView);
                convertView.setTag(holder);
            }
            holder.bindData(getItem(position));
        }
        return convertView;
    }

    /**传统黄页服务电话cell*/
    public class Holder{
        public TextView tvDisplayName;
        public TextView tvCellphone;
        public ImageView imgCall;

        /**
         * The DTO from the latest bind. The listener reads it at click time, so one listener
         * instance serves each rebinding of this holder.
         */
        public HotlineDTO dto;
        public MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Dials the contact of the currently bound DTO through DeviceUtils.call when the
                // call icon is clicked.
                if (v.getId() == R.id.img_call){
                    DeviceUtils.call(mContext, dto.getContact());
                }
            }
        };

        public Holder(View itemView){
            tvDisplayName = (TextView)itemView.findViewById(R.id.tv_display_name);
            tvCellphone = (TextView)itemView.findViewById(R.id.tv_phone_num);
            imgCall = (ImageView)itemView.findViewById(R.id.img_call);
        }

        /**
         * A null DTO returns before any view is touched, so the views keep what the previous bind
         * set.
         */
        public void bindData(HotlineDTO dto){
            this.dto = dto;
            if (dto == null){
                return;
            }
            // An empty name or contact hides its text view rather than leaving a blank line.
            // Visibility is set in both branches because views are recycled.
            if (Utils.isNullString(dto.getName())){
                tvDisplayName.setVisibility(View.GONE);
            } else {
                tvDisplayName.setText(dto.getName());
                tvDisplayName.setVisibility(View.VISIBLE);
            }

            if (Utils.isNullString(dto.getContact())){
                tvCellphone.setVisibility(View.GONE);
            }else{
                tvCellphone.setText(dto.getContact());
                tvCellphone.setVisibility(View.VISIBLE);
            }

            // The same listener instance is attached again on each bind.
            imgCall.setOnClickListener(mMildClickListener);
        }


    }

    /**专属服务电话cell*/
    public class ProprietaryHolder {
        public CircleImageView imgAvatar;
        public TextView tvDisplayName;
        public TextView tvDescription;
        public ImageView imgMsg;
        public ImageView imgCall;

        /**
         * The DTO from the latest bind, read by the listener when a click happens.
         */
        public HotlineDTO dto;
        public MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.img_call){
                    DeviceUtils.call(mContext, dto.getContact());
                } else if (v.getId() == R.id.img_msg && dto.getUserId() == null){
                }
            }
        };

        /**
         * Listeners are attached once here rather than on each bind; they still act on the current
         * row because they read dto at click time.
         */
        public ProprietaryHolder(View itemView){
            imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            imgAvatar.setConfig(new NetworkImageView.Config(1));
            tvDisplayName = (TextView)itemView.findViewById(R.id.tv_display_name);
            tvDescription = (TextView)itemView.findViewById(R.id.tv_description);
            imgMsg = (ImageView) itemView.findViewById(R.id.img_msg);
            imgCall = (ImageView)itemView.findViewById(R.id.img_call);
            imgMsg.setOnClickListener(mMildClickListener);
            imgCall.setOnClickListener(mMildClickListener);
        }

        public void bindData(HotlineDTO dto){
            this.dto = dto;
            if (dto == null){
                return;
            }

            // When an avatar URL is present it is loaded with a transparent background colour and
            // the avatar icon as the other drawable. An IllegalArgumentException from the loader
            // is caught, so the rest of the row still binds.
            if (!Utils.isNullString(dto.getAvatar())) {
                try {
                    RequestManager.applyPortrait(imgAvatar, R.color.bg_transparent, R.drawable.user_avatar_icon, dto.getAvatar());
                } catch (IllegalArgumentException e){
                }
            }else{
                // The placeholder is set as both background and image, and the earlier URL is
                // cleared, so an image loaded earlier into a recycled view is replaced here.
                imgAvatar.setBackgroundResource(R.drawable.user_avatar_icon);
                RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, null);
            }

            if (Utils.isNullString(dto.getDescription())){
                tvDescription.setVisibility(View.GONE);
            } else {
                tvDescription.setText(dto.getDescription());
                tvDescription.setVisibility(View.VISIBLE);
            }

            // The name line is hidden only when both fields are empty. For example, name "Desk"
            // and contact "5551" read "Desk 5551".
            if (Utils.isNullString(dto.getName()) && Utils.isNullString(dto.getContact())){
                tvDisplayName.setVisibility(View.GONE);
            } else {
                // If exactly one of the two fields is present, only that one is shown.
                tvDisplayName.setText(((Utils.isNullString(dto.getName()) ? "" : dto.getName()) + " "
                        + (Utils.isNullString(dto.getContact()) ? "" : dto.getContact())).trim());
                tvDisplayName.setVisibility(View.VISIBLE);
            }

            // The message icon is hidden only when the hotline's userId matches the uid stored in
            // LocalPreferences; a null userId always shows it.
            if (dto.getUserId() != null && dto.getUserId() == LocalPreferences.getUid(mContext)){
                imgMsg.setVisibility(View.GONE);
            }else{
                imgMsg.setVisibility(View.VISIBLE);
            }
        }

    }
}
