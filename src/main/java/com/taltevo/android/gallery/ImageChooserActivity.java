/*
 * Lists the device's pictures, newest first, in a grid and keeps the chosen paths in the order
 * they were picked. onCreate reads the limits, loads the paths once through loadImages, and sends
 * grid taps to toggle. toggle adds or removes a path, then refreshes the grid's checkboxes and the
 * confirm item. finishWithSelection wraps the chosen paths in Image objects and ends the screen.
 * It runs at once for a single pick, or from the confirm item when several may be picked.
 */
package com.taltevo.android.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick pictures from the device's image store. Callers pass the most pictures they
 * take as "img_request_num" (default 1) and may pass "img_size_limit" (bytes, 0 for none); the
 * picks come back as an ArrayList of {@link Image} under "files" with RESULT_OK.
 */
public class ImageChooserActivity extends BaseFragmentActivity {

    public static final String KEY_REQUEST_NUM = "img_request_num";
    public static final String KEY_SIZE_LIMIT = "img_size_limit";
    public static final String KEY_FILES = "files";

    private static final int MENU_ID_CONFIRM = 1;

    /**
     * At least 1; when it is 1, toggle ends the screen on the first pick.
     */
    private int mRequestNum;
    /**
     * Bytes; 0 or less means no size check.
     */
    private long mSizeLimit;
    /**
     * Paths shown in the grid, in position order; filled once in onCreate.
     */
    private final List<String> mPaths = new ArrayList<>();
    /**
     * Chosen paths in pick order, which is also the order they are returned in.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();
    private ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_chooser);
        // A passed 0 or negative value becomes 1.
        mRequestNum = Math.max(1, getIntent().getIntExtra(KEY_REQUEST_NUM, 1));
        mSizeLimit = getIntent().getLongExtra(KEY_SIZE_LIMIT, 0);
        loadImages();
        GridView gridView = findViewById(R.id.grid_images);
        mAdapter = new ImageAdapter();
        gridView.setAdapter(mAdapter);
        // With no pictures, for example without storage permission, the grid shows tv_empty.
        gridView.setEmptyView(findViewById(R.id.tv_empty));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(mPaths.get(position));
            }
        });
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Paths whose file no longer exists are left out.
                if (path != null && new File(path).exists()) {
                    mPaths.add(path);
                }
            }
        } catch (SecurityException e) {
            // without storage permission the list stays empty
        }
    }

    private void toggle(String path) {
        // Tapping a chosen picture unselects it, even when the limit has been reached.
        if (mSelected.remove(path)) {
            mAdapter.notifyDataSetChanged();
            invalidateOptionsMenu();
            return;
        }
        // At the limit a new pick is refused with a toast, e.g. a fourth pick when 3 of 3 are
        // chosen.
        if (mSelected.size() >= mRequestNum) {
            ToastManager.showToastShort(this, getString(R.string.image_chooser_max, mRequestNum));
            return;
        }
        // The size check applies only when adding: with a 2 MB limit, a 3 MB file is refused.
        if (mSizeLimit > 0 && new File(path).length() > mSizeLimit) {
            ToastManager.showToastShort(this, getString(R.string.image_chooser_too_large));
            return;
        }
        // A single pick returns at once, without the confirm item.
        if (mRequestNum == 1) {
            mSelected.add(path);
            finishWithSelection();
            return;
        }
        mSelected.add(path);
        mAdapter.notifyDataSetChanged();
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The title shows the chosen count and the limit, e.g. 2 and 9; it is rebuilt on each
        // invalidateOptionsMenu.
        MenuItem item = menu.add(Menu.NONE, MENU_ID_CONFIRM, Menu.NONE,
                getString(R.string.image_chooser_confirm, mSelected.size(), mRequestNum));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Disabled while nothing is chosen, so confirming never returns an empty list.
        item.setEnabled(!mSelected.isEmpty());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ID_CONFIRM) {
            finishWithSelection();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void finishWithSelection() {
        ArrayList<Image> images = new ArrayList<>();
        for (String path : mSelected) {
            images.add(new Image(path));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(KEY_FILES, images);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public String getItem(int position) {
            return mPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as id, because the paths do not change after loading.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the image and checkbox are set again for every position.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_image_chooser, parent, false);
            }
            String path = getItem(position);
            ImageView imageView = convertView.findViewById(R.id.iv_image);
            CheckBox checkBox = convertView.findViewById(R.id.cb_selected);
            Glide.with(imageView).load(new File(path)).centerCrop().into(imageView);
            // The checkbox state comes from mSelected, so toggle only needs notifyDataSetChanged
            // to update it.
            checkBox.setChecked(mSelected.contains(path));
            return convertView;
        }
    }
}
