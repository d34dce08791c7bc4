/*
 * Classifies a post for display. setPostDTO derives a content view code from the post's text and
 * first attachment and an embed view code from its embedded app id; these codes then pick the list
 * and detail views. getPoster finds a post's cover image. Only setPostDTO refreshes the codes, so
 * they go stale if the fields or the DTO are changed directly.
 */
package com.taltevo.android.forum;

import android.text.TextUtils;

import com.taltevo.rest.app.AppConstants;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.forum.PostDTO;

import java.util.List;

/**
 * Wraps one post with the content and embed view type codes that pick which views render it in a
 * list or a detail screen; the codes follow from the PostDTO when it is set.
 */
public class Post implements AppConstants {

    public PostDTO postDTO;
    public byte contentViewType;
    public byte embedViewType;

    /**
     * Returns the first attachment only when it is an image.
     */
    public static AttachmentDTO getPoster(PostDTO postDTO) {
        if (null == postDTO) {
            return null;
        }
        List<AttachmentDTO> list = postDTO.getAttachments();
        if (null != list && list.size() > 0) {
            // Only the first attachment is looked at, so [audio, image] gives null.
            AttachmentDTO attachmentDTO = list.get(0);
            if (attachmentDTO != null && PostContentType.fromCode(attachmentDTO.getContentType()) == PostContentType.IMAGE) {
                return attachmentDTO;
            }
        }
        return null;
    }

    public PostDTO getPostDTO() {
        return postDTO;
    }

    public void setPostDTO(PostDTO postDTO) {
        this.postDTO = postDTO;
        // A null DTO gives code NONE for both.
        this.contentViewType = contentViewTypeOf(postDTO).getCode();
        this.embedViewType = embedViewTypeOf(postDTO).getCode();
    }

    public byte getContentViewType() {
        return contentViewType;
    }

    public byte getEmbedViewType() {
        return embedViewType;
    }

    private static PostContentViewType contentViewTypeOf(PostDTO dto) {
        if (dto == null) {
            return PostContentViewType.NONE;
        }
        // A repair task wins over any text or attachments, and embedViewTypeOf gives it no embed.
        if (dto.getEmbeddedAppId() != null && dto.getEmbeddedAppId() == APPID_PM_TASK) {
            return PostContentViewType.REPAIR;
        }
        // Text that is only whitespace counts as no text.
        boolean hasText = dto.getContent() != null && !TextUtils.isEmpty(dto.getContent().trim());
        List<AttachmentDTO> list = dto.getAttachments();
        // A null first entry is treated like having no attachments.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            return hasText ? PostContentViewType.TXT : PostContentViewType.NONE;
        }
        PostContentType type = PostContentType.fromCode(list.get(0).getContentType());
        if (type == PostContentType.IMAGE) {
            // For example, two images with text give TXT_IMGS, and one image without text gives
            // IMG.
            if (list.size() > 1) {
                return hasText ? PostContentViewType.TXT_IMGS : PostContentViewType.IMGS;
            }
            return hasText ? PostContentViewType.TXT_IMG : PostContentViewType.IMG;
        }
        if (type == PostContentType.AUDIO) {
            return hasText ? PostContentViewType.TXT_AUDIO : PostContentViewType.AUDIO;
        }
        // A TEXT attachment adds nothing; only the post's own text decides.
        if (type == PostContentType.TEXT) {
            return hasText ? PostContentViewType.TXT : PostContentViewType.NONE;
        }
        // Any other attachment type gives UNSUPPORT, whether or not there is text.
        return PostContentViewType.UNSUPPORT;
    }

    private static PostEmbedViewType embedViewTypeOf(PostDTO dto) {
        Long appId = dto == null ? null : dto.getEmbeddedAppId();
        // A null id is checked before any comparison; default apps and repair tasks have no embed.
        if (appId == null || appId == APPID_DEFAULT || appId == APPID_PM_TASK) {
            return PostEmbedViewType.NONE;
        }
        if (appId == APPID_POLL) {
            return PostEmbedViewType.POLL;
        }
        if (appId == APPID_ACTIVITY) {
            return PostEmbedViewType.ACTIVITY;
        }
        if (appId == APPID_LINK) {
            return PostEmbedViewType.LINK;
        }
        if (appId == APPID_LOST_AND_FOUND) {
            return PostEmbedViewType.LOST_AND_FOUND;
        }
        if (appId == APPID_USED_AND_RENTAL) {
            return PostEmbedViewType.USED_AND_RENTAL;
        }
        if (appId == APPID_FREE_STUFF) {
            return PostEmbedViewType.FREE_STUFF;
        }
        if (appId == APPID_GROUP) {
            return PostEmbedViewType.GROUP_CARD;
        }
        if (appId == APPID_FORWARD_TOPIC) {
            return PostEmbedViewType.FORWARD_TOPIC;
        }
        // Unrecognised app ids get UNSUPPORT, whose view classes are null.
        return PostEmbedViewType.UNSUPPORT;
    }
}
