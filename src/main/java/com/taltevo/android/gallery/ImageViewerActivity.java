/*
 * Shows pictures full screen in a ViewPager, one ImageView per page, with an n/total title. The
 * list comes from the intent, or from saved state after a restart. With the deletable flag, the
 * menu's delete removes the current picture and posts the remaining list. It then rebuilds the
 * pages, or closes the screen when no pictures are left.
 */
package com.taltevo.android.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Pages through a list of pictures starting at a position. With flag 2 the pictures are the
 * caller's own picks and a delete item removes the one shown, posting a {@link DeleteImageEvent}
 * with the pictures left; with any other flag the pictures can only be viewed.
 */
public class ImageViewerActivity extends BaseFragmentActivity {

    public static final String KEY_IMAGES = "images";
    public static final String KEY_POSITION = "position";
    public static final String KEY_FLAG = "flag";
    public static final int FLAG_DELETABLE = 2;

    private static final int MENU_ID_DELETE = 1;

    /**
     * The list that is shown and edited; it is saved in onSaveInstanceState.
     */
    private ArrayList<Image> mImages;
    private int mFlag;
    private ViewPager mViewPager;
    private ImagePagerAdapter mAdapter;

    public static void activeActivity(Context context, ArrayList<Image> images, int position, int flag) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putParcelableArrayListExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_FLAG, flag);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        // Saved state is used before the intent, so pictures deleted before a restart stay
        // deleted.
        mImages = savedInstanceState != null ? savedInstanceState.getParcelableArrayList(KEY_IMAGES)
                : getIntent().getParcelableArrayListExtra(KEY_IMAGES);
        if (mImages == null) {
            // A missing list gives an empty viewer.
            mImages = new ArrayList<>();
        }
        // The flag is always read from the intent; it is not saved.
        mFlag = getIntent().getIntExtra(KEY_FLAG, 0);
        mViewPager = findViewById(R.id.view_pager);
        mAdapter = new ImagePagerAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // false skips the scroll animation, and ViewPager clamps a position outside the list.
        mViewPager.setCurrentItem(getIntent().getIntExtra(KEY_POSITION, 0), false);
        // Sets the title for the starting page: position 1 of 4 pictures shows "2/4".
        updateTitle();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(KEY_IMAGES, mImages);
    }

    private void updateTitle() {
        // An empty list gives an empty title.
        setTitle(mImages.isEmpty() ? "" : (mViewPager.getCurrentItem() + 1) + "/" + mImages.size());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mFlag == FLAG_DELETABLE) {
            menu.add(Menu.NONE, MENU_ID_DELETE, Menu.NONE, R.string.image_viewer_delete)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ID_DELETE) {
            deleteCurrent();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteCurrent() {
        if (mImages.isEmpty()) {
            return;
        }
        // Removes the picture on the current page; ViewPager then shows the next one, or the new
        // last one.
        mImages.remove(mViewPager.getCurrentItem());
        // A copy is posted, so receivers do not hold this list, which goes on changing.
        EventBus.getDefault().post(new DeleteImageEvent(new ArrayList<>(mImages)));
        if (mImages.isEmpty()) {
            // Deleting the last picture closes the viewer.
            finish();
            return;
        }
        // Because getItemPosition returns POSITION_NONE, every page is rebuilt, so the removed
        // picture's view goes away.
        mAdapter.notifyDataSetChanged();
        updateTitle();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself, so the view is its own key.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page counts as changed on notifyDataSetChanged, so after a delete no page
            // keeps a stale picture.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Image image = mImages.get(position);
            // A non-empty urlPath is loaded; otherwise the uri is loaded.
            Glide.with(imageView).load(TextUtils.isEmpty(image.urlPath) ? image.uri : image.urlPath).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
