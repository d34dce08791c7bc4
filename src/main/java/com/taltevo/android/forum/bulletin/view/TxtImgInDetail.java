/*
 * Fills a detail layout with the announcement's text and, below it, one image view per image
 * attachment. Each bind rebuilds the image column from scratch, sizes every view from its url and
 * then hands the url to Glide.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.bulletin.BulletinBaseView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.rest.announcement.AnnouncementContentType;
import com.taltevo.rest.announcement.AttachmentDTO;

import java.util.List;

/**
 * A bulletin's whole text with its images below it, in the detail screen.
 */
public class TxtImgInDetail extends BulletinBaseView {

    public TextView tvContent;
    public LinearLayout layoutImages;

    public TxtImgInDetail(Activity context, ViewGroup view, byte type) {
        super(context, view, type);
    }

    @Override
    public View newView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.bulletin_txt_img_in_detail, root, false);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        layoutImages = (LinearLayout) view.findViewById(R.id.layout_images);
        return view;
    }

    @Override
    public void bindView() {
        tvContent.setText(data.getAnnouncementDTO().getContent());
        // Old image views are dropped first, so binding the same view again does not stack a
        // second set of images.
        layoutImages.removeAllViews();
        List<AttachmentDTO> list = data.getAnnouncementDTO().getAttachments();
        // With no attachment list, only the text is shown.
        if (list == null) {
            return;
        }
        int maxSize = activity.getResources().getDimensionPixelSize(R.dimen.img_auto_fit_max_size);
        for (AttachmentDTO attachment : list) {
            // Attachments of any other content type are skipped.
            if (AnnouncementContentType.fromCode(attachment.getContentType()) != AnnouncementContentType.IMAGE) {
                continue;
            }
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The view starts as a maxSize square and the next call resizes it: a url with w=600
            // and h=900 and a max of 300 gives 200 by 300.
            layoutImages.addView(imageView, new LinearLayout.LayoutParams(maxSize, maxSize));
            ForumUtils.measureBigPictureSize(attachment.getContentUrl(), imageView, maxSize);
            ForumUtils.loadGlideInto(activity, attachment.getContentUrl(), imageView);
        }
    }
}
