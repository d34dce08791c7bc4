/*
 * Lets the user pick a post category from a fixed list and returns the choice to the calling
 * activity. buildIntent starts FragmentLaunch with the default content category as a long extra.
 * onViewCreated reads that extra back from the activity intent, maps it through
 * PostCategory.fromContentCategory, and falls back to TOPIC when nothing matches. MyAdapter marks
 * the row whose code equals that default, and tapping a row puts the category's byte code into the
 * result under KEY_POST_CATEGORY_CODE and finishes the activity.
 */
package com.taltevo.android.forum.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.TintUtils;

import java.util.ArrayList;

public class PostContentCategoryChoosenFragment extends BaseFragment {

    public ListView listView;
    public MyAdapter adapter;
    public ArrayList<PostCategory> categories = new ArrayList<PostCategory>();
    /**
     * Byte code of the last tapped category, copied into the result intent.
     */
    public byte postCategoryCode;
    public byte defaultCode;

    public static final String KEY_POST_CATEGORY_CODE = "key_post_category_code";
    public static final String KEY_DEFALT_CONTENT_CATEGORY = "key_post_content_category_default";

    /**
     * Opens this fragment inside FragmentLaunch, which receives the class name in the
     * "fragmentName" extra. defaultCategory is a content-category value, not the byte code this
     * screen returns.
     */
    public static Intent buildIntent(Context context, long defaultCategory) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PostContentCategoryChoosenFragment.class.getName());
        intent.putExtra(KEY_DEFALT_CONTENT_CATEGORY, defaultCategory);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_content_category, container, false);
        listView = (ListView) view.findViewById(R.id.list_filter);
        setTitle(getString(R.string.forum_choose_content_category));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads from the hosting activity's intent rather than from fragment arguments, matching
        // where buildIntent stores the value; 1001L is used when the extra is missing.
        long code = getActivity().getIntent().getLongExtra(KEY_DEFALT_CONTENT_CATEGORY, 1001L);
        PostCategory postCategory = PostCategory.fromContentCategory(code);
        if (postCategory == null) {
            defaultCode = PostCategory.TOPIC.getCode();
        } else {
            defaultCode = postCategory.getCode();
        }
        // Fixes the order of the choices. A default category that is not in this list is never
        // shown as checked, because only these rows are drawn.
        categories.add(PostCategory.TOPIC);
        categories.add(PostCategory.USED_AND_RENTAL);
        categories.add(PostCategory.FREE_STUFF);
        categories.add(PostCategory.LOST_AND_FOUND);
        categories.add(PostCategory.URGENT_NOTICE);
        adapter = new MyAdapter(getActivity(), categories);
        adapter.setDefaultCode(defaultCode);
        listView.setAdapter(adapter);
        // A tap returns immediately with RESULT_OK; the result carries only the category's byte
        // code, and a null item is ignored.
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                PostCategory postCategory = (PostCategory) listView.getItemAtPosition(position);
                if (postCategory == null) {
                    return;
                }
                postCategoryCode = postCategory.getCode();

                Intent intent = new Intent();
                intent.putExtra(KEY_POST_CATEGORY_CODE, postCategoryCode);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    public class MyAdapter extends BaseAdapter {

        public LayoutInflater inflater;
        /**
         * Starts as TOPIC's code until setDefaultCode replaces it with the fragment's default.
         */
        public byte defaultCode = PostCategory.TOPIC.getCode();
        public ArrayList<PostCategory> categories;

        public MyAdapter(Context context, ArrayList<PostCategory> categories) {
            this.inflater = LayoutInflater.from(context);
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return categories == null ? 0 : categories.size();
        }

        @Override
        public PostCategory getItem(int i) {
            return categories == null ? null : categories.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public class Holder {
            public TextView tvDisplayName;
            public CircleImageView imgAvatar;
            public ImageView imgChecked;

            public Holder(View view) {
                this.tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
                this.imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
                this.imgChecked = (ImageView) view.findViewById(R.id.img_checked);

                // Tints the check mark with the theme colour once, when the holder is created,
                // rather than on every bind.
                Drawable checkedDrawable = imgChecked.getDrawable();
                if (checkedDrawable != null) {
                    imgChecked.setImageDrawable(TintUtils.tintDrawable(checkedDrawable, ContextCompat.getColor(ModuleApplication.getContext(), R.color.sdk_color_theme)));
                }
            }
        }

        /**
         * Holders are stored as view tags, so recycled rows skip the view lookups and the
         * re-tinting.
         */
        public Holder getHolder(View view) {
            Holder holder = (Holder) view.getTag();
            if (holder == null) {
                holder = new Holder(view);
                view.setTag(holder);
            }
            return holder;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = inflater.inflate(R.layout.list_item_post_filter, viewGroup, false);
            }

            Holder holder = this.getHolder(view);
            PostCategory postCategory = getItem(i);
            holder.tvDisplayName.setText(postCategory.getCategory());
            holder.imgAvatar.setVisibility(View.GONE);

            // Visibility is set in both branches because a recycled row may still show the check
            // mark from its previous position.
            if (defaultCode == postCategory.getCode()) {
                holder.imgChecked.setVisibility(View.VISIBLE);
            } else {
                holder.imgChecked.setVisibility(View.GONE);
            }

            return view;
        }

        public void setDefaultCode(byte defaultCode) {
            this.defaultCode = defaultCode;
        }
    }
}
