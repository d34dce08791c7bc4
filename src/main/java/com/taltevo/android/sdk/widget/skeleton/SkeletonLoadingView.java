/*
 * Switches a bound content view, plus an optional ListView and RecyclerView, between their normal
 * display, skeleton placeholders and a status page (empty, error or network blocked) that can
 * carry a retry button. A Builder collects the views, their real adapters and the look settings;
 * the constructor fills in the default shimmer color and wraps the content view in a ViewReplacer.
 * Each state method returns at once if that state is already current, puts every target back to
 * normal, then shows the skeleton or status layout for that state. Clicks on the status button go
 * to the Callback for the state that created the page.
 */
package com.taltevo.android.sdk.widget.skeleton;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.sdk.widget.skeleton.adapter.SkeletonListViewAdapter;
import com.taltevo.android.sdk.widget.skeleton.adapter.SkeletonRecyclerViewAdapter;
import com.taltevo.android.sdk.widget.skeleton.adapter.SkeletonViewAdapter;

public class SkeletonLoadingView {
    public static final int LOADING_LONG_TXT_TYPE = R.layout.layout_skeleton_long_txt_type;
    public static final int LOADING_BIG_IMG_TYPE = R.layout.layout_skeleton_big_img_type;
    public static final int LOADING_PROGRESS_TYPE = R.layout.layout_skeleton_progress;

    /**
     * Passing this as the image makes updateViewState pick a drawable for the state; IMG_NULL (0)
     * hides the image instead.
     */
    public static final int IMG_DEFAULT = -1;
    public static final int IMG_NULL = 0;

    public Builder builder;
    public ViewReplacer viewReplacer;
    public SkeletonViewAdapter skeletonViewAdapter;
    public SkeletonListViewAdapter skeletonListViewAdapter;
    public SkeletonRecyclerViewAdapter skeletonRecyclerViewAdapter;
    /**
     * Every state method compares against this first, so a repeated call to the same state is
     * ignored, even with different text or image.
     */
    public State curState = State.IDLE;
    public Callback callback;

    public interface Callback{
        void todoAfterNetworkBlocked();
        void todoAfterError();
        void todoAfterEmpty();
    }

    public static final Builder getBuilder(View bindView){
        return new Builder(bindView);
    }

    /**
     * Resets to IDLE and restores all targets while the old ViewReplacer is still set, so any
     * skeleton or status page is undone on the old view before a replacer is made for the new one.
     * A null view throws in the Builder before any state changes.
     */
    public void newBindContentView(View view){
        builder.newBindContentView(view);
        curState = State.IDLE;
        setContentViewNormalAdapter();
        setListViewNormalAdapter();
        setRecyclerViewNormalAdapter();
        viewReplacer = null;
        viewReplacer = new ViewReplacer(builder.contentView);
    }

    public void idle(){
        if(curState == State.IDLE) return;
        curState = State.IDLE;
        setContentViewNormalAdapter();
        setListViewNormalAdapter();
        setRecyclerViewNormalAdapter();
    }

    /**
     * The list and recycler are restored before the content skeleton is applied, so only one
     * target shows placeholders at a time.
     */
    public void loading(){
        if(curState == State.LOADING) return;
        curState = State.LOADING;
        setListViewNormalAdapter();
        setRecyclerViewNormalAdapter();
        setContentViewSkeletonAdapter();
    }

    public void loadingListView(){
        if(curState == State.LIST_LOADING) return;
        curState = State.LIST_LOADING;
        setRecyclerViewNormalAdapter();
        setContentViewNormalAdapter();
        setListViewSkeletonAdapter();
    }

    public void loadingRecyclerView(){
        if(curState == State.RECYCLER_LOADING) return;
        curState = State.RECYCLER_LOADING;
        setListViewNormalAdapter();
        setContentViewNormalAdapter();
        setRecyclerViewSkeletonAdapter();
    }

    public void loadingSuccess() {
        if(curState == State.LOADING_SUCCESS) return;
        curState = State.LOADING_SUCCESS;
        setContentViewNormalAdapter();
        setListViewNormalAdapter();
        setRecyclerViewNormalAdapter();
    }

    /**
     * image is a drawable resource id, IMG_DEFAULT for the state's own icon, or IMG_NULL to hide
     * the image; a null or empty btnTxt hides the button.
     */
    public void networkBlocked(String txt, String btnTxt, int image){
        updateViewState(txt, btnTxt, image, State.NETWORK_BLOCKED);
    }

    public void error(String txt, String btnTxt, int image){
        updateViewState(txt, btnTxt, image, State.ERROR);
    }

    /**
     * Passes a null button text, so this page has no button and the callback can't fire from it.
     */
    public void error(){
        error("出错了", null, IMG_DEFAULT);
    }

    public void empty(){
        empty("暂无内容", null, IMG_DEFAULT);
    }

    public void empty(String txt, String btnTxt, int image){
        updateViewState(txt, btnTxt, image, State.EMPTY);
    }

    public State getCurState() {
        return curState;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * A shimmerColor of 0 counts as unset and is replaced by the library's shimmer_color resource,
     * so a color value of exactly 0 can't be chosen. The builder itself is changed here and stays
     * shared with this instance.
     */
    public SkeletonLoadingView(Builder builder){
        this.builder = builder;
        if(builder.shimmerColor == 0){
            builder.shimmerColor = ContextCompat.getColor(builder.contentView.getContext(), R.color.shimmer_color);
        }
        viewReplacer = new ViewReplacer(builder.contentView);
    }

    private void setContentViewSkeletonAdapter(){
        if(builder.contentView == null) { return; }
        // The adapter is created once per skeleton stretch; setContentViewNormalAdapter drops it,
        // so the next loading() builds a fresh one.
        if(skeletonViewAdapter == null){
            skeletonViewAdapter = new SkeletonViewAdapter(builder.contentView);
        }
        // Settings are copied from the builder on each call, so builder changes made after
        // construction take effect on the next loading().
        skeletonViewAdapter.setLayoutReference(builder.contentSkeletonResID);
        skeletonViewAdapter.shimmer(builder.shimmer);
        skeletonViewAdapter.setShimmerColor(builder.shimmerColor);
        skeletonViewAdapter.setShimmerAngle(builder.shimmerAngle);
        skeletonViewAdapter.setShimmerDuration(builder.shimmerDuration);
        skeletonViewAdapter.setFade(builder.fade);
        skeletonViewAdapter.setFadeDuration(builder.fadeDuration);
        // Resets the replacer with restore() before the skeleton adapter's replace() runs.
        viewReplacer.restore();
        skeletonViewAdapter.replace(viewReplacer);
    }

    private void setListViewSkeletonAdapter(){
        if(builder.listView == null){ return; }
        if(skeletonListViewAdapter == null){
            skeletonListViewAdapter = new SkeletonListViewAdapter();
        }
        skeletonListViewAdapter.setItemCount(builder.itemCount);
        skeletonListViewAdapter.setLayoutReference(builder.itemSkeletonResID);
        skeletonListViewAdapter.shimmer(builder.shimmer);
        skeletonListViewAdapter.setShimmerColor(builder.shimmerColor);
        skeletonListViewAdapter.setShimmerAngle(builder.shimmerAngle);
        skeletonListViewAdapter.setShimmerDuration(builder.shimmerDuration);
        skeletonListViewAdapter.setFade(builder.fade);
        skeletonListViewAdapter.setFadeDuration(builder.fadeDuration);
        builder.listView.setAdapter(skeletonListViewAdapter);
        // Returning true consumes every touch, so the placeholder rows can't be scrolled or
        // clicked; setListViewNormalAdapter removes this listener by passing null.
        builder.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void setRecyclerViewSkeletonAdapter(){
        if(builder.recyclerView == null){ return; }
        if(skeletonRecyclerViewAdapter == null){
            skeletonRecyclerViewAdapter = new SkeletonRecyclerViewAdapter();
        }
        skeletonRecyclerViewAdapter.setItemCount(builder.itemCount);
        skeletonRecyclerViewAdapter.setLayoutReference(builder.itemSkeletonResID);
        skeletonRecyclerViewAdapter.shimmer(builder.shimmer);
        skeletonRecyclerViewAdapter.setShimmerColor(builder.shimmerColor);
        skeletonRecyclerViewAdapter.setShimmerAngle(builder.shimmerAngle);
        skeletonRecyclerViewAdapter.setShimmerDuration(builder.shimmerDuration);
        skeletonRecyclerViewAdapter.setFade(builder.fade);
        skeletonRecyclerViewAdapter.setFadeDuration(builder.fadeDuration);
        builder.recyclerView.setAdapter(skeletonRecyclerViewAdapter);
        // Freezing the layout stops scrolling and layout passes while placeholders show;
        // setRecyclerViewNormalAdapter unfreezes it.
        builder.recyclerView.setLayoutFrozen(true);
    }

    /**
     * Runs on every state change: the skeleton adapter, if any, undoes its replacement on the
     * replacer, then viewReplacer.restore() runs regardless, which also clears a status page shown
     * by updateViewState.
     */
    private void setContentViewNormalAdapter(){
        if(skeletonViewAdapter != null){
            skeletonViewAdapter.restore(viewReplacer);
            skeletonViewAdapter = null;
        }
        viewReplacer.restore();
    }

    private void setListViewNormalAdapter(){
        if(builder.listView != null){
            // Reinstalls whatever adapter was given to the builder, which is null when none was
            // set.
            builder.listView.setAdapter(builder.listViewAdapter);
            builder.listView.setOnTouchListener(null);
        }
        skeletonListViewAdapter = null;
    }

    private void setRecyclerViewNormalAdapter(){
        if(builder.recyclerView != null){
            builder.recyclerView.setAdapter(builder.recyclerAdapter);
            builder.recyclerView.setLayoutFrozen(false);
        }
        skeletonRecyclerViewAdapter = null;
    }

    /**
     * Shared by networkBlocked, error and empty. Example: error("x", null, IMG_DEFAULT) from
     * LOADING restores all targets, resolves the error icon, shows the status layout with "x" and
     * hides the button; a second error(...) call is then ignored by the guard.
     */
    private void updateViewState(String txt, String btnTxt, int image, State state){
        if(curState == state) return;
        curState = state;
        setContentViewNormalAdapter();
        setListViewNormalAdapter();
        setRecyclerViewNormalAdapter();

        int imageRes = image;
        // The literal -1 is IMG_DEFAULT; any other value, including IMG_NULL, is used as given.
        if(image == -1){
            switch (state){
                case NETWORK_BLOCKED:
                    imageRes = R.drawable.uikit_blankpage_no_wifi_icon;
                    break;
                case ERROR:
                    imageRes = R.drawable.uikit_blankpage_error_interface_icon;
                    break;
                case EMPTY:
                    imageRes = R.drawable.uikit_blankpage_empty_icon;
                    break;
            }
        }
        // The status page replaces the content view only; the ListView and RecyclerView keep their
        // normal adapters.
        viewReplacer.replace(R.layout.layout_loading_view_state);
        View mView = viewReplacer.getCurrentView();
        ImageView imgView = mView.findViewById(R.id.img);
        // With IMG_NULL the background is set from resource 0 and the view is hidden on the next
        // line.
        imgView.setBackgroundResource(imageRes);
        imgView.setVisibility(imageRes == IMG_NULL ? View.GONE : View.VISIBLE);

        TextView tvDesc = mView.findViewById(R.id.tv_desc);
        tvDesc.setText(txt);
        Button btnRetry = mView.findViewById(R.id.btn_navigator);
        btnRetry.setText(btnTxt);
        // TextUtils.isEmpty covers both null and "", so either hides the button.
        btnRetry.setVisibility(TextUtils.isEmpty(btnTxt) ? View.GONE : View.VISIBLE);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callback is read at click time, so setCallback can be called after the page is
                // shown; the captured state picks which method runs.
                if(callback == null) return;
                switch (state){
                    case NETWORK_BLOCKED:
                        callback.todoAfterNetworkBlocked();
                        break;
                    case ERROR:
                        callback.todoAfterError();
                        break;
                    case EMPTY:
                        callback.todoAfterEmpty();
                        break;
                }
            }
        });
    }

    /**
     * IDLE is the starting state; LIST_LOADING and RECYCLER_LOADING put placeholders only in the
     * list or recycler, LOADING only in the content view.
     */
    public enum State{
        IDLE,
        LOADING,
        LIST_LOADING,
        RECYCLER_LOADING,
        LOADING_SUCCESS,
        EMPTY,
        ERROR,
        NETWORK_BLOCKED,
    }

    /**
     * Holds public, mutable settings read each time a skeleton is applied; the content view is the
     * only required one.
     */
    public static class Builder{
        public View contentView;
        public ListView listView;
        public BaseAdapter listViewAdapter;
        public RecyclerView recyclerView;
        public RecyclerView.Adapter recyclerAdapter;
        public int contentSkeletonResID = LOADING_LONG_TXT_TYPE;
        public int itemSkeletonResID = R.layout.item_skeleton;
        /**
         * Number of placeholder rows given to both list and recycler skeleton adapters.
         */
        public int itemCount = 10;
        public boolean shimmer = false;
        public int shimmerDuration = 1500;
        /**
         * Left at 0 until the SkeletonLoadingView constructor resolves it.
         */
        public int shimmerColor;
        public int shimmerAngle = 20;
        public boolean fade = true;
        public int fadeDuration = 1500;

        public Builder(View bindView) {
            // The content view is required because the ViewReplacer and the status page both work
            // on it.
            if (bindView == null) {
                throw new NullPointerException("builder contentView is null");
            }

            contentView = bindView;
        }

        public Builder newBindContentView(View bindView){
            if (bindView == null) {
                throw new NullPointerException("builder contentView is null");
            }

            contentView = bindView;
            return this;
        }

        public Builder bindListView(ListView listView) {
            this.listView = listView;
            return this;
        }

        public Builder bindRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder listViewAdapter(BaseAdapter adapter){
            this.listViewAdapter = adapter;
            return this;
        }

        public Builder recyclerAdapter(RecyclerView.Adapter adapter){
            this.recyclerAdapter = adapter;
            return this;
        }

        /**
         * 设置contentView的骨架布局
         */
        public Builder contentSkeletonRes(int contentSkeletonResID) {
            this.contentSkeletonResID = contentSkeletonResID;
            return this;
        }

        /**
         * 设置ListView/RecyclerView 子项骨架布局
         */
        public Builder itemSkeletonRes(int itemSkeletonResID) {
            this.itemSkeletonResID = itemSkeletonResID;
            return this;
        }

        /**
         * 显示骨架ListView/RecyclerView时item数量
         */
        public Builder itemCount(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        /**
         * 闪光效果
         */
        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /**
         * 闪光动画持续时间(毫秒)
         */
        public Builder shimmerDuration(int shimmerDuration) {
            this.shimmerDuration = shimmerDuration;
            return this;
        }

        /**
         * 闪光颜色
         */
        public Builder shimmerColor(int shimmerColor){
            this.shimmerColor = shimmerColor;
            return this;
        }

        /**
         * 闪光角度
         */
        public Builder shimmerAngle(@IntRange(from = 0, to = 30) int shimmerAngle){
            // The 0 to 30 range is only an annotation for lint; the value is stored without a
            // runtime check.
            this.shimmerAngle = shimmerAngle;
            return this;
        }

        /**
         * 渐变效果
         */
        public Builder fade(boolean fade){
            this.fade = fade;
            return this;
        }

        /**
         * 渐变效果持续时间(毫秒)
         */
        public Builder fadeDuration(int fadeDuration){
            this.fadeDuration = fadeDuration;
            return this;
        }

        /**
         * Each call makes a new SkeletonLoadingView that shares this builder, so later setter
         * calls affect every instance built from it.
         */
        public SkeletonLoadingView builder() {
            return new SkeletonLoadingView(this);
        }
    }
}
