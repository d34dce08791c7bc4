/*
 * Renders a sectioned search-result list in a ListView. It picks one of three row layouts per
 * result and binds each row through a matching view holder cached in the row view's tag.
 * getItemViewType decides the layout from the result's data type and icon URL. getView inflates
 * that layout when no recycled view is given, and the holder's bindView fills the header, footer,
 * title, text, image and foot line. All holders share the keyword set through setKeyword: it
 * colours matches in titles and text and is passed on when a row's "more" area is clicked, while
 * foot lines are parsed from per-result JSON whose shape depends on the content type.
 */
package com.taltevo.android.vendor.modual.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.SearchDetailsListActivity;
import com.taltevo.android.vendor.modual.search.model.ActivityFoot;
import com.taltevo.android.vendor.modual.search.model.NewsFoot;
import com.taltevo.android.vendor.modual.search.model.PollFoot;
import com.taltevo.android.vendor.modual.search.model.SearchResultDto;
import com.taltevo.android.vendor.modual.search.model.TopicFoot;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

public class SearchResultCategoryAdapter extends BaseAdapter {

    /**
     * Must stay one above the largest layout constant, because the Adapter contract requires
     * getItemViewType to return values from 0 to getViewTypeCount() - 1 for ListView's per-type
     * view recycling.
     */
    public static final int VIEW_TYPE_COUNT = 3;
    public static final int LAYOUT_NORMAL = 0;
    public static final int LAYOUT_NO_PICTURE = 1;
    public static final int LAYOUT_ICON = 2;

    /**
     * Used both to resolve the highlight colour for every match and to start the details screen
     * from a row's "more" click.
     */
    public Context mContext;
    public LayoutInflater mInflater;
    /**
     * Read at bind time for highlighting and again at click time for the details screen;
     * setKeyword alone does not rebind rows already on screen, so the caller must refresh the list
     * for new highlighting to appear.
     */
    public String mKeyword;
    /**
     * Held by reference and never copied here, so changes to the caller's list show up at the next
     * getCount or getItem; a null list makes the adapter report zero rows.
     */
    public List<SearchResultDto> mData;

    public SearchResultCategoryAdapter(Context context,List<SearchResultDto> data){
        super();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public SearchResultDto getItem(int position) {
        // The position must lie in 0..size-1, since List.get throws for anything outside that
        // range.
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        SearchResultDto searchResultDto = getItem(position);
        // Falls back to 0 when the row or its id is missing, so all such rows report the same id.
        return searchResultDto == null || searchResultDto.getId() == null ? 0 : searchResultDto.getId();
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Data types 1 and 2 use the round-icon layout. Type 0 uses the picture layout only when
        // it has an icon URL, otherwise the text-only one. Any other type, for example 5, falls
        // through to the picture layout.
        SearchResultDto searchResultDto = getItem(position);
        int type = searchResultDto.getDataType();

        //用ICON的类型
        if (type == 2 || type == 1) {
            return LAYOUT_ICON;
        }

        //有图片样式
        if (type == 0) {
            if (!TextUtils.isEmpty(searchResultDto.getIconUrl())) {
                return LAYOUT_NORMAL;
            }else {
                return LAYOUT_NO_PICTURE;
            }

        }

        return LAYOUT_NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when ListView hands none back; a recycled convertView always
        // comes from a row of the same view type, which keeps the holder casts below consistent
        // with the layout.
        if (convertView == null) {
            //无图
            if (getItemViewType(position) == LAYOUT_NO_PICTURE) {
                convertView = mInflater.inflate(R.layout.list_item_search_result_no_picture, parent, false);
            }
            else if(getItemViewType(position) == LAYOUT_ICON){
                convertView = mInflater.inflate(R.layout.list_item_search_icon, parent, false);
            }
            //正常
            else {
                convertView = mInflater.inflate(R.layout.list_item_search_result, parent, false);
            }
        }
        // The same view-type decision picks the holder that binds the data, so for one position
        // the layout and the holder always agree.
        SearchResultDto searchResultDto = getItem(position);

        //无图
        if (getItemViewType(position) == LAYOUT_NO_PICTURE) {
            getNoPictureHolder(convertView).bindView(position,searchResultDto);
        }
        else if (getItemViewType(position) == LAYOUT_ICON) {
            getIconHolder(convertView).bindView(position,searchResultDto);
        }
        //正常
        else {
            getHolder(convertView).bindView(position,searchResultDto);
        }

        return convertView;
    }

    /**
     * Creates the holder on the first bind of a view and stores it in the tag, so later binds of
     * the recycled view reuse it and skip the findViewById lookups.
     */
    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Same tag caching as getHolder, for views inflated from the text-only layout.
     */
    public MoPictureHolder getNoPictureHolder(View convertView) {
        MoPictureHolder holder = (MoPictureHolder) convertView.getTag();
        if (holder == null) {
            holder = new MoPictureHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Same tag caching as getHolder, for views inflated from the round-icon layout.
     */
    public IconHolder getIconHolder(View convertView) {
        IconHolder holder = (IconHolder) convertView.getTag();
        if (holder == null) {
            holder = new IconHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    public String getKeyword(){
        return this.mKeyword;
    }
    /**
     * Holder for the picture layout: category header, grey divider, highlighted title and text, a
     * network image and the two-part foot line.
     */
    public class Holder {
        public TextView tvCategory;
        public LinearLayout layoutMore;
        public View lineGrey;
        public TextView tvTitle;
        public TextView tvContent;
        /**
         * tvLocation carries the left-hand foot text for every content type, which bindFootView
         * fills with a location, an author and source, or a creator nick name.
         */
        public TextView tvLocation, tvTime;
        public ImageView leftImg,rightImg;
        public NetworkImageView img;
        public LinearLayout footLayout;

        public Holder(View view){
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            lineGrey = view.findViewById(R.id.line_grey);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvLocation = (TextView) view.findViewById(R.id.tv_location);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            leftImg = (ImageView) view.findViewById(R.id.img_left);
            rightImg = (ImageView) view.findViewById(R.id.img_right);
            img = (NetworkImageView) view.findViewById(R.id.img);
            img.setConfig(new NetworkImageView.Config(1));
            footLayout = (LinearLayout) view.findViewById(R.id.footLayout);
        }

        public void bindView(final int position, final SearchResultDto data){

            if (data == null) {
                return;
            }

            // The category header appears only on rows flagged as the start of a section; its grey
            // divider is also dropped at position 0, so the first header in the list has none.
            if (data.isShowHeader()) {
                tvCategory.setVisibility(View.VISIBLE);
                lineGrey.setVisibility(View.VISIBLE);

                if (position == 0) {
                    lineGrey.setVisibility(View.GONE);
                }

            }else {
                tvCategory.setVisibility(View.GONE);
                lineGrey.setVisibility(View.GONE);
            }

            // The "more" area shows only on rows flagged as a section footer.
            if (data.isShowFooter()) {
                layoutMore.setVisibility(View.VISIBLE);
            }
            else {
                layoutMore.setVisibility(View.GONE);
            }



            if(data.getSubject()!=null){
                // The subject goes through StringUtils.stripTags before the keyword search, so
                // matching runs on the stripped text and the span offsets refer to that text.
                SpannableStringBuilder spannableStringBuilder = keywordHighlight(mKeyword, com.taltevo.android.tools.StringUtils.stripTags(data.getSubject()));
                // BufferType.SPANNABLE lets the TextView keep the colour and click spans attached
                // to the text.
                tvTitle.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            }else{
                // Clears the title so a recycled row does not keep the previous result's subject.
                tvTitle.setText("");
            }

            if(data.getContent()!=null){
                SpannableStringBuilder spannableStringBuilder = keywordHighlight(mKeyword, com.taltevo.android.tools.StringUtils.stripTags(data.getContent()));
                tvContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            }else{
                tvContent.setText("");
            }

            // The image is loaded through RequestManager.applyPortrait only when a URL is present;
            // otherwise it is hidden, so a recycled row does not keep an older picture.
            if(!Utils.isNullString(data.getIconUrl())){

                RequestManager.applyPortrait(img, data.getIconUrl());
                img.setVisibility(View.VISIBLE);
            }
            else{
                img.setVisibility(View.GONE);
            }


            bindFootView(footLayout,  leftImg,tvLocation, rightImg,tvTime,data);
            // A null type name becomes a single space instead of leaving the previous row's
            // category text.
            tvCategory.setText(data.getSearchTypeName()==null ?" " :data.getSearchTypeName());

            // A new listener is set on every bind because the holder is reused across rows; the
            // closure captures this row's data, while mKeyword is read when the click happens.
            layoutMore.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    SearchDetailsListActivity.actionActivity(mContext,mKeyword,data.getContentType(),"");
                }
            });
        }
    }

    //不带图片
    public class MoPictureHolder {
        /**
         * Holder for the text-only layout, with the same fields as Holder except the network
         * image.
         */
        public TextView tvCategory;
        public LinearLayout layoutMore;
        public View lineGrey;
        public TextView tvTitle;
        public TextView tvContent;
        public TextView tvLocation, tvTime;
        public ImageView leftImg,rightImg;
        public LinearLayout footLayout;




        public MoPictureHolder(View view){
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            lineGrey = view.findViewById(R.id.line_grey);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvLocation = (TextView) view.findViewById(R.id.tv_location);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            leftImg = (ImageView) view.findViewById(R.id.img_left);
            rightImg = (ImageView) view.findViewById(R.id.img_right);
            footLayout = (LinearLayout) view.findViewById(R.id.footLayout);
        }

        /**
         * Binds exactly as Holder.bindView does, minus the image step, because this layout has no
         * image.
         */
        public void bindView(final int position, final SearchResultDto data){

            if (data == null) {
                return;
            }

            if (data.isShowHeader()) {
                tvCategory.setVisibility(View.VISIBLE);
                lineGrey.setVisibility(View.VISIBLE);

                if (position == 0) {
                    lineGrey.setVisibility(View.GONE);
                }

            }else {
                tvCategory.setVisibility(View.GONE);
                lineGrey.setVisibility(View.GONE);
            }

            if (data.isShowFooter()) {
                layoutMore.setVisibility(View.VISIBLE);
            }
            else {
                layoutMore.setVisibility(View.GONE);
            }

            if(data.getSubject()!=null){
                SpannableStringBuilder spannableStringBuilder = keywordHighlight(mKeyword, com.taltevo.android.tools.StringUtils.stripTags(data.getSubject()));
                tvTitle.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            }else{
                tvTitle.setText("");
            }

            if(data.getContent()!=null){
                SpannableStringBuilder spannableStringBuilder = keywordHighlight(mKeyword, com.taltevo.android.tools.StringUtils.stripTags(data.getContent()));
                tvContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            }else{
                tvContent.setText("");
            }

            bindFootView(footLayout,  leftImg,tvLocation, rightImg,tvTime,data);
            tvCategory.setText(data.getSearchTypeName()==null ?" " :data.getSearchTypeName());

            layoutMore.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    SearchDetailsListActivity.actionActivity(mContext,mKeyword,data.getContentType(),"");
                }
            });
        }
    }
    //圆形Icon
    public class IconHolder {
        /**
         * Holder for the round-icon layout, which shows only a header, a divider, a name and a
         * circular image, with no content text or foot line.
         */
        public TextView tvCategory;
        public LinearLayout layoutMore;
        public View lineGrey;

        public TextView tvName;
        public CircleImageView img;

        public IconHolder(View view){
            tvCategory = (TextView) view.findViewById(R.id.tv_category);
            layoutMore = (LinearLayout) view.findViewById(R.id.layout_more);
            lineGrey = view.findViewById(R.id.line_grey);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            img = (CircleImageView) view.findViewById(R.id.img);
            img.setConfig(new NetworkImageView.Config(1));
        }

        public void bindView(final int position, final SearchResultDto data){

            if (data == null) {
                return;
            }

            if (data.isShowHeader()) {
                tvCategory.setVisibility(View.VISIBLE);
                lineGrey.setVisibility(View.VISIBLE);

                if (position == 0) {
                    lineGrey.setVisibility(View.GONE);
                }

            }else {
                tvCategory.setVisibility(View.GONE);
                lineGrey.setVisibility(View.GONE);
            }

            if (data.isShowFooter()) {
                layoutMore.setVisibility(View.VISIBLE);
            }
            else {
                layoutMore.setVisibility(View.GONE);
            }

            // With no keyword the subject is shown as plain text, because keywordHighlight returns
            // null for an empty keyword. Unlike the other holders, the subject is highlighted here
            // without StringUtils.stripTags.
            if (!TextUtils.isEmpty(data.getSubject())) {
                if (TextUtils.isEmpty(mKeyword)) {
                    tvName.setText(data.getSubject());
                } else {
                    SpannableStringBuilder spannableStringBuilder = keywordHighlight(mKeyword, data.getSubject());
                    tvName.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                }
            } else {
                tvName.setText("");
            }

            // TextUtils.isEmpty treats both null and "" as missing, and either one hides the
            // circle image.
            if (!TextUtils.isEmpty(data.getIconUrl())) {
                RequestManager.applyPortrait(img, data.getIconUrl());
                img.setVisibility(View.VISIBLE);
            }else {
                img.setVisibility(View.GONE);
            }



            // Because this check uses TextUtils.isEmpty, an empty type name also becomes a single
            // space, not only a null one.
            tvCategory.setText(TextUtils.isEmpty(data.getSearchTypeName()) ? " " : data.getSearchTypeName());

            layoutMore.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    SearchDetailsListActivity.actionActivity(mContext,mKeyword,data.getContentType(),"");
                }
            });

        }
    }


    /**
     * Fills the foot line from the result's footnote JSON, picking the model class and the left
     * icon by content type. For "activity" it shows location and start time; for "news", author
     * plus source and creation time; for "poll" and "topic", creator nick name and creation time.
     * Missing JSON or a missing content type returns early without changing the foot views.
     */
    private void bindFootView(LinearLayout footLayout, ImageView leftImg,TextView tvLocation, ImageView rightImg, TextView tvTime,SearchResultDto searchResultDto){
        if (searchResultDto == null) {
            return;
        }
        String footnoteJson = searchResultDto.getFootnoteJson();
        if (footnoteJson == null) {
            return;
        }

        String searchContentType = searchResultDto.getContentType();

        if (null == searchContentType) {
            return;
        }

        // The string switch matches the content type exactly and case-sensitively.
        switch(searchContentType){
            case "activity":
                // Both icons are first made visible with their drawables, then hidden again below
                // when their text turns out empty.
                leftImg.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                leftImg.setImageResource(R.drawable.ic_locate);
                rightImg.setImageResource(R.drawable.ic_time);
                // The JSON is parsed afresh on every bind; nothing parsed is kept between binds.
                ActivityFoot activityFoot = GsonHelper.fromJson(footnoteJson, ActivityFoot.class);
                if(activityFoot!=null){
                    String location = activityFoot.getLocation();
                    String time = activityFoot.getStartTime();


                    if(!TextUtils.isEmpty(location)){
                        tvLocation.setText(location);
                        leftImg.setVisibility(View.VISIBLE);
                    }
                    else{
                        tvLocation.setText("");
                        // INVISIBLE keeps the icon's space in the layout, so the time half stays
                        // in place while the location half is blank.
                        leftImg.setVisibility(View.INVISIBLE);
                    }

                    if(!TextUtils.isEmpty(time)){
                        tvTime.setText(time);
                        rightImg.setVisibility(View.VISIBLE);
                    }
                    else{
                        tvTime.setText("");
                        rightImg.setVisibility(View.INVISIBLE);
                    }

                    // The whole foot row collapses only when both halves are empty; a single
                    // non-empty half keeps it visible.
                    if (TextUtils.isEmpty(location) && TextUtils.isEmpty(time)) {
                        footLayout.setVisibility(View.GONE);
                    }else {
                        footLayout.setVisibility(View.VISIBLE);
                    }

                }

                break;
            case "news":
                leftImg.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                leftImg.setImageResource(R.drawable.ic_author);
                rightImg.setImageResource(R.drawable.ic_time);
                NewsFoot newsFoot = GsonHelper.fromJson(footnoteJson, NewsFoot.class);
                if(newsFoot!=null){

                    // Author and source are joined with five spaces after the author. Author "A"
                    // and source "S" give "A     S", only "S" gives "S", and only "A" gives "A"
                    // plus five spaces. Both null give "", which hides the left icon.
                    String authorAndSource = (newsFoot.getAuthor() ==null? "":newsFoot.getAuthor()+"     ") +(newsFoot.getSourceDesc() ==null?"":newsFoot.getSourceDesc());
                    String time = newsFoot.getCreateTime();

                    if(!TextUtils.isEmpty(authorAndSource)){
                        tvLocation.setText(authorAndSource);
                        leftImg.setVisibility(View.VISIBLE);
                    }
                    else{
                        tvLocation.setText("");
                        leftImg.setVisibility(View.INVISIBLE);
                    }

                    if(!TextUtils.isEmpty(time)){
                        tvTime.setText(time);
                        rightImg.setVisibility(View.VISIBLE);
                    }
                    else{
                        tvTime.setText("");
                        rightImg.setVisibility(View.INVISIBLE);
                    }


                    if (TextUtils.isEmpty(authorAndSource) && TextUtils.isEmpty(time)) {
                        footLayout.setVisibility(View.GONE);
                    }else {
                        footLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Poll and topic footnotes share the creator-nick-name and creation-time shape, but
            // each is parsed into its own model class.
            case "poll":
                leftImg.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                leftImg.setImageResource(R.drawable.ic_author);
                rightImg.setImageResource(R.drawable.ic_time);
                PollFoot pollFoot = GsonHelper.fromJson(footnoteJson, PollFoot.class);
                if(pollFoot!=null){
                    String nickName = pollFoot.getCreatorNickName();
                    String time = pollFoot.getCreateTime();

                    if(!TextUtils.isEmpty(nickName)){
                        tvLocation.setText(nickName);
                        leftImg.setVisibility(View.VISIBLE);
                    }
                    else{
                        tvLocation.setText("");
                        leftImg.setVisibility(View.INVISIBLE);
                    }

                    if(!TextUtils.isEmpty(time)){
                        tvTime.setText(time);
                        rightImg.setVisibility(View.VISIBLE);
                    }
                    else{
                        tvTime.setText("");
                        rightImg.setVisibility(View.INVISIBLE);
                    }

                    if (TextUtils.isEmpty(nickName) && TextUtils.isEmpty(time)) {
                        footLayout.setVisibility(View.GONE);
                    }else {
                        footLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "topic":
                leftImg.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.VISIBLE);
                leftImg.setImageResource(R.drawable.ic_author);
                rightImg.setImageResource(R.drawable.ic_time);
                TopicFoot topicFoot = GsonHelper.fromJson(footnoteJson, TopicFoot.class);
                if(topicFoot!=null){

                    String nickName = topicFoot.getCreatorNickName();
                    String time = topicFoot.getCreateTime();

                    if(!TextUtils.isEmpty(nickName)){
                        tvLocation.setText(nickName);
                        leftImg.setVisibility(View.VISIBLE);
                    }
                    else{
                        tvLocation.setText("");
                        leftImg.setVisibility(View.INVISIBLE);
                    }

                    if(!TextUtils.isEmpty(time)){
                        tvTime.setText(time);
                        rightImg.setVisibility(View.VISIBLE);
                    }
                    else{
                        tvTime.setText("");
                        rightImg.setVisibility(View.GONE);
                    }

                    if (TextUtils.isEmpty(nickName) && TextUtils.isEmpty(time)) {
                        footLayout.setVisibility(View.GONE);
                    }else {
                        footLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Any other content type leaves the foot line as it is.
            default:
                break;

        }
    }

    private SpannableStringBuilder keywordHighlight(String str) {
        if (Utils.isNullString(str))
            return null;

        String content = str.replace("<em>", "").replace("</em>", "");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

        int startMatch = 0;
        int searchFrom = 0;
        int countMatch = 0;//计算由于标记而含有的字符
        while(startMatch >= 0){
            startMatch = str.indexOf("<em>", searchFrom)-9*countMatch;
            int endMatch = str.indexOf("</em>", searchFrom)-4-9*countMatch;

            if(startMatch>endMatch || str.indexOf("<em>" ,searchFrom)<0){
                break;
            }else{
                countMatch += 1;
                searchFrom = str.indexOf("</em>", searchFrom)+5;
            }
             //设置点击事件
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(View widget) {
                }
            }, startMatch, endMatch, 0);

            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_020)), startMatch, endMatch,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * Colours each non-overlapping, case-sensitive occurrence of keyword in str, scanning with
     * indexOf and resuming right after each match; returns null when Utils.isNullString flags
     * either argument. For example, keyword "ab" in "xabyab" matches 1..3 and resumes at 3, then
     * matches 4..6 and resumes at 6, after which indexOf gives -1 and the loop ends. In "aaa",
     * keyword "aa" matches only once, at 0.
     */
    private SpannableStringBuilder keywordHighlight(String keyword, String str) {
        if (Utils.isNullString(keyword) || Utils.isNullString(str))
            return null;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);

        int startMatch = 0;
        int searchFrom = 0;
        while(startMatch >= 0){
            startMatch = str.indexOf(keyword,searchFrom);
            int endMatch = startMatch+keyword.length();
            // The loop normally ends through this break, once no occurrence remains at or after
            // searchFrom.
            if(startMatch>endMatch||str.indexOf(keyword,searchFrom)<0){
                break;
            }else{
                searchFrom = str.indexOf(keyword,searchFrom)+keyword.length();
            }

            //设置点击事件
            spannableStringBuilder.setSpan(new ClickableSpan(){
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(View widget) {
                }
            },startMatch,endMatch, 0);

            // The colour sdk_color_020 is looked up from mContext's resources again for each
            // match.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.sdk_color_020)), startMatch, endMatch,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }
}
