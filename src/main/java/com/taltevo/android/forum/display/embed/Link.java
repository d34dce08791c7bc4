/*
 * Renders a post's embedded link in a list row. newView inflates a shell that holds two view
 * stubs. bindView parses the post's embedded JSON into a LinkDTO and, based on its content type,
 * inflates and shows one of two layouts while hiding the other. For content type "create" it shows
 * the rich content with tags stripped, limited to a configured line count and ending in an
 * ellipsis. Otherwise it shows the title in a clickable block that passes the content URL to
 * UrlHandler. newView must run first, because bindView relies on the stubs it finds.
 */
package com.taltevo.android.forum.display.embed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

public class Link extends PostView {

    public LinkDTO dto;
    public TextView tvContent;
    /**
     * These layout references stay null until their stub is inflated. bindView null-checks them so
     * that a view bound as one kind and later as the other can hide the layout it no longer uses.
     */
    public View mLayoutLink;
    public View mLayoutRichTxt;
    public ViewStub mViewStubLink;
    public ViewStub mViewStubRichTxt;

    public Link(Activity activity, PostHandler phandler, byte flag) {
        super(activity, phandler, flag);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_link, null);
        mViewStubLink = (ViewStub) view.findViewById(R.id.view_stub_link);
        mViewStubRichTxt = (ViewStub) view.findViewById(R.id.view_stub_rich_txt);
        return view;
    }

    @Override
    public void bindView() {
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
        // When parsing yields null, nothing is bound, and whichever layout was shown before stays
        // as it was.
        if(dto == null){
            return;
        }
        if(!Utils.isNullString(dto.getContentType()) && dto.getContentType().equals("create")){
            if(mLayoutLink != null){
                mLayoutLink.setVisibility(View.GONE);
            }

            // A ViewStub inflates only once. On a later bind the call throws because the stub has
            // already left the hierarchy; the exception is ignored and the layout field set on the
            // first bind is reused.
            try {
                mViewStubRichTxt.inflate();
                mLayoutRichTxt = view.findViewById(R.id.layout_rich_txt);
            }catch (Exception e){
            }
            mLayoutRichTxt.setVisibility(View.VISIBLE);
            tvContent = (TextView)view.findViewById(R.id.tv_rich_content);
            tvContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
            String text = StringUtils.stripTags(dto.getRichContent());
            tvContent.setText(text);
            tvContent.setVisibility(Utils.isNullString(text) ? View.GONE : View.VISIBLE);
        }else{
            if(mLayoutRichTxt != null){
                mLayoutRichTxt.setVisibility(View.GONE);
            }

            try {
                mViewStubLink.inflate();
                mLayoutLink = view.findViewById(R.id.layout_link);
            }catch (Exception e){
            }

            mLayoutLink.setVisibility(View.VISIBLE);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            // The listener reads the dto field at click time, so it opens the content of whichever
            // post was bound most recently.
            mLayoutLink.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if(null != dto && null != dto.getContent()) {
                        UrlHandler.redirect(context, dto.getContent());
                    }
                }
            });
            tvContent.setText(dto.getTitle());
        }
    }
}
