/*
 * Shows a list of attachments as image tiles in a RecyclerView, capped at nine tiles. Each bound
 * tile is sized from the constructor values, loads its attachment's content URL (or content URI
 * when the URL is empty) through Glide, and reports taps by position to an optional listener. The
 * list can be swapped at any time with setUrls, which redraws every tile.
 */
package com.taltevo.android.editor.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.forum.AttachmentDTO;

import java.util.List;

public class EditImageAdapter extends RecyclerView.Adapter<EditImageAdapter.ViewHolder> {

    /**
     * Read on every count and bind, so it must be non-null before the RecyclerView first asks for
     * items.
     */
    public List<AttachmentDTO> urls;
    public int imageViewSize;
    public int imageViewSizeWidth;


    public EditImageAdapter(List<AttachmentDTO> imageUrls, int size, int sizeWidth) {
        this.urls = imageUrls;
        this.imageViewSize = size;
        imageViewSizeWidth = sizeWidth;
    }

    @Override
    public int getItemCount() {
        // Caps the tiles at nine: a list of 12 attachments shows only the first 9, and a list of 4
        // shows 4.
        return urls.size() > 9 ? 9 : urls.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws every tile rather than signalling individual inserts or
     * removals.
     */
    public void setUrls(List<AttachmentDTO> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // A width of 0 selects a full-width tile of height imageViewSize; any other width gives a
        // square tile. For example, size 200 and width 0 give MATCH_PARENT x 200, while size 200
        // and width 150 give 200 x 200.
        RecyclerView.LayoutParams params = (imageViewSizeWidth == 0) ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageViewSize) :
                new RecyclerView.LayoutParams(imageViewSize, imageViewSize);
        //用于控制imageview的大小
        holder.mImageView.setLayoutParams(params);
        String imageUrl = urls.get(position).getContentUrl();
        // Uses the content URI whenever Utils treats the content URL as empty.
        imageUrl = Utils.isNullString(imageUrl) ? urls.get(position).getContentUri() : imageUrl;
        holder.bindData(imageUrl);
        // The lambda captures the position from bind time, but it reads the listener only at click
        // time, so a listener set after binding still gets the tap.
        holder.mImageView.setOnClickListener(v ->
        {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_associates_picture_item, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundAngleImageView mImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.rniv_pic);
        }

        public void bindData(String url) {
            // An empty URL starts no load, so a reused holder goes on showing whatever image it
            // last received.
            if (Utils.isNullString(url)) {
                return;
            }
            // Decodes at the view's current width and height in RGB_565, without animation or
            // transformation, and shows the grey placeholder until the image arrives.
            Glide.with(mImageView.getContext())
                    .load(url)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                    .override(mImageView.getWidth(),mImageView.getHeight())
                            .format(DecodeFormat.PREFER_RGB_565) //设置解码模式
                            .priority(Priority.IMMEDIATE)
                            .dontAnimate()//禁用所有动画
                            .dontTransform()
                    .placeholder(R.drawable.bg_default_grey)).into(mImageView);
        }
    }

}
