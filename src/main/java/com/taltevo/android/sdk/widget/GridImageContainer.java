package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.gallery.util.VideoUtil;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class GridImageContainer extends FrameLayout implements FutureListener<GridImageContainer.Keeper> {

    public static final int COLUMN_NUM = 4;

    /**
     * Cells keyed by attachment, so relayouts reuse inflated views and decoded bitmaps instead of
     * rebuilding them.
     */
    public HashMap<AttachmentDTO, Keeper> mkeeperMap = new HashMap<>();
    /**
     * Owned by the caller and changed in place: the placeholder is inserted and removed here, and
     * deleted entries are removed.
     */
    public LinkedHashMap<Integer, AttachmentDTO> mMediaMap;
    public VideoUtil mVideoUtil;
    public OnImageKeeperChanged mKeeperChangedListener;
    public OnDeleteImage mDeleteImageListener;
    public int mPickerType = 0;
    public int mLimit = 9;

    // key of the "add" placeholder entry in the media map
    public int KEY_HELPER = UUID.randomUUID().hashCode();

    public class Keeper {
        public AttachmentDTO attach;
        public ViewGroup viewGroup;
        public Bitmap bitmap;
    }

    /**
     * A new keeper is cached before its thumbnail job finishes, so its cell may be added to the
     * grid while its bitmap is still null.
     */
    private Keeper getKeeper(final Map.Entry<Integer, AttachmentDTO> entry) {

        final AttachmentDTO attach = entry.getValue();

        if (mkeeperMap.containsKey(attach))
            return mkeeperMap.get(attach);

        final Keeper keeper = new Keeper();
        keeper.attach = attach;
        keeper.viewGroup = (ViewGroup) View.inflate(getContext(),
                R.layout.grid_image_keeper_item, null);

        ImageView delView = (ImageView) keeper.viewGroup.findViewById(R.id.del);
        delView.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Map, cache and views are updated before the listeners run, so they see the map
                // without this entry.
                mMediaMap.remove(entry.getKey());
                mkeeperMap.remove(attach);
                removeView(keeper.viewGroup);

                if (mKeeperChangedListener != null)
                    mKeeperChangedListener.onImageKeeperChanged();
                if (mDeleteImageListener != null)
                    mDeleteImageListener.onDeleteImageListener(entry.getValue());

                // By now the cell is off screen and out of the cache, so no view still shows this
                // bitmap.
                if (keeper != null && keeper.bitmap != null && !keeper.bitmap.isRecycled()) {
                    keeper.bitmap.recycle();
                    keeper.bitmap = null;
                }

                notifyListener(entry.getKey(), entry.getValue());

                reLayoutItem();
            }
        });

        // The placeholder cell cannot be deleted.
        if (attach.getContentType().equals(PostContentType.TEXT.getCode())) {
            delView.setVisibility(GONE);
        }

        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Keeper>() {

            @Override
            public Keeper run(ThreadPool.JobContext jc) {
                if (attach.getContentUrl() == null || !attach.getContentUrl().startsWith("http://")) {
                    if (attach.getContentType().equals(PostContentType.TEXT.getCode())) {
                        // Picker type 1 shows the camera button as the placeholder image; any
                        // other value shows the picture button.
                        if (mPickerType == 1) {
                            keeper.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imagepicker_add_cam_btn_normal);
                        } else {
                            keeper.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imagepicker_add_pic_btn_normal);
                        }
                    } else if (attach.getContentType().equals(PostContentType.VIDEO.getCode())) {
                        keeper.bitmap = mVideoUtil.getVideoThumbnail(attach.getContentUri());
                    } else {
                        keeper.bitmap = ImageUtils.decodeThumbnail(attach.getContentUri(),200);
                    }
                }
                return keeper;
            }
        }, this, true);

        mkeeperMap.put(attach, keeper);

        return keeper;
    }

    private void notifyListener(Integer key, AttachmentDTO value) {
    }

    private FrameLayout.LayoutParams getLayoutParams(int index) {
        // Example: an 800 px wide grid gives 200 px cells, and index 5 lands in column 1, row 1,
        // at margins 200, 200.
        int itemWidth = getWidth() / COLUMN_NUM;
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(itemWidth, itemWidth);

        final int x = index % COLUMN_NUM;
        final int y = (index / COLUMN_NUM);
        params.setMargins(x * itemWidth, y * itemWidth, 0, 0);

        return params;
    }

    private void reLayoutItem() {
        removeAllViews();

        // With no real attachments the grid stays empty and no placeholder is added.
        if (getRealMapSize() == 0)
            return;

        addHelper();

        int index = 0;
        // Iteration follows the map's insertion order, and the running index decides each cell's
        // grid slot.
        for (Map.Entry<Integer, AttachmentDTO> entry : mMediaMap.entrySet()) {
            addView(getKeeper(entry).viewGroup, index, getLayoutParams(index));
            index++;
        }
    }

    public void notifyImageChanged() {
        reLayoutItem();
    }

    public GridImageContainer(Context context) {
        super(context);
        init(context);
    }

    public GridImageContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public GridImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void addHelper() {
        // Removing before putting makes the placeholder the last entry in the LinkedHashMap's
        // insertion order, so the add cell always follows the media.
        if(mMediaMap.containsKey(KEY_HELPER)){
            mMediaMap.remove(KEY_HELPER);
        }
      AttachmentDTO dto = new AttachmentDTO();
      dto.setContentType(PostContentType.TEXT.getCode());
      mMediaMap.put(KEY_HELPER, dto);
    }

    /**
     * Unlike getRealImageMap, this also tells the change listener.
     */
    public void deleteHelper() {
        if(mMediaMap != null
                && mMediaMap.containsKey(KEY_HELPER)){
            mMediaMap.remove(KEY_HELPER);
        }
        if (mKeeperChangedListener != null)
            mKeeperChangedListener.onImageKeeperChanged();
    }

    @Override
    public void finalize() throws Throwable {
        super.removeAllViews();
        for (Keeper keeper : mkeeperMap.values()) {
            if(keeper != null && keeper.bitmap != null && !keeper.bitmap.isRecycled()) {
                keeper.bitmap.recycle();
                keeper.bitmap = null;
            }
        }
        mkeeperMap.clear();
        super.finalize();
    }

    /**
     * Strips the placeholder from the shared map as a side effect and returns that same map.
     */
    public LinkedHashMap<Integer, AttachmentDTO> getRealImageMap() {
       if(mMediaMap != null
                && mMediaMap.containsKey(KEY_HELPER)){
            mMediaMap.remove(KEY_HELPER);
        }
        return mMediaMap;
    }

    /**
     * One less than the map size while the placeholder is present; 0 for a null map.
     */
    public int getRealMapSize() {
        int size = 0;
        if(mMediaMap != null){
            if(mMediaMap.containsKey(KEY_HELPER)){
                size = mMediaMap.size() - 1;
            }else{
                size = mMediaMap.size();
            }
        }
        return size;
    }

    private void init(Context context) {
        mVideoUtil = new VideoUtil(context);
    }

    @Override
    public void onFutureDone(Future<Keeper> future) {
        Keeper keeper = future.get();
        ImageView preview1 = (ImageView)keeper.viewGroup.findViewById(R.id.preview1);
        NetworkImageView preview2 = (NetworkImageView) keeper.viewGroup.findViewById(R.id.preview2);
        if (keeper.bitmap != null) {
            preview1.setImageBitmap(keeper.bitmap);
            preview1.setVisibility(View.VISIBLE);
            preview2.setVisibility(View.GONE);
        } else {
            preview1.setVisibility(View.GONE);
            preview2.setVisibility(View.VISIBLE);
            RequestManager.applyPortrait(preview2, keeper.attach.getContentUrl());
        }

        if (keeper.attach.getContentType().equals(PostContentType.TEXT.getCode())) {
            // At the limit the add cell shows neither image but keeps its grid slot.
            if (getRealMapSize() >= mLimit) {
                preview1.setVisibility(View.GONE);
                preview2.setVisibility(View.GONE);
            }
            preview1.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if(mKeeperChangedListener != null){
                        mKeeperChangedListener.onImageKeeperAddClicked();
                    }
                }
            });
        }

        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Cell size depends on the width, so cells are rebuilt only when the bounds change.
        if (changed) {
            reLayoutItem();
        }
    }

    /**
     * The setImageMap overloads only store values; nothing is laid out until the next bounds
     * change or notifyImageChanged.
     */
    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> mMap,
            OnImageKeeperChanged l) {
        mMediaMap = mMap;
        mKeeperChangedListener = l;
    }

    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> mMap,
                            OnImageKeeperChanged l, int limit) {
        mMediaMap = mMap;
        mKeeperChangedListener = l;
        mLimit = limit;
    }

    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> mMap,
                            OnImageKeeperChanged l, int limit, OnDeleteImage listener) {
        mMediaMap = mMap;
        mKeeperChangedListener = l;
        mLimit = limit;
        mDeleteImageListener = listener;
    }

    public void setMediaLimit(int limit){
        mLimit = limit;
    }

    public void setPickerType(int pickerType) {
        mPickerType = pickerType;
    }

    public int getMediaLimit() {
        return mLimit;
    }

    public interface OnImageKeeperChanged {
        void onImageKeeperChanged();
        
        void onImageKeeperAddClicked();
    }

    public interface OnDeleteImage {
        void onDeleteImageListener(AttachmentDTO attach);
    }
}
