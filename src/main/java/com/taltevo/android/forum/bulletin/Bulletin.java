/*
 * Wraps an announcement DTO together with two byte codes that choose which content view and which
 * embed view show it. The single-item wrap works out the content code from the announcement's text
 * and its first attachment, and the embed code from the embedded app id. The list form applies
 * that to each item in turn. getPoster separately picks the first attachment when it is an image.
 */
package com.taltevo.android.forum.bulletin;

import android.text.TextUtils;

import com.taltevo.rest.announcement.AnnouncementContentType;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.announcement.AttachmentDTO;
import com.taltevo.rest.app.AppConstants;
import com.taltevo.rest.ui.forum.MediaDisplayFlag;

import java.util.ArrayList;
import java.util.List;

public class Bulletin implements AppConstants {

    public AnnouncementDTO announcementDTO;
    public byte contentViewType;
    public byte embedViewType;

    /**
     * Only the first attachment is examined. The method returns null for a null DTO, for a null or
     * empty attachment list, or when that first attachment's content type does not map to IMAGE.
     */
    public static AttachmentDTO getPoster(AnnouncementDTO announcementDTO) {
        if (null == announcementDTO) {
            return null;
        }

        List<AttachmentDTO> list = announcementDTO.getAttachments();
        if (null != list && list.size() > 0) {
            AttachmentDTO attachmentDTO = list.get(0);
            if (AnnouncementContentType.fromCode(attachmentDTO.getContentType()) == AnnouncementContentType.IMAGE) {
                return attachmentDTO;
            }
        }
        return null;
    }

    public static Bulletin wrap(AnnouncementDTO announcementDTO) {
        if (null == announcementDTO) {
            return null;
        }

        Bulletin bulletin = new Bulletin();
        bulletin.setAnnouncementDTO(announcementDTO);

        // Content counts as empty when it is null or only whitespace; for example "  " trims to ""
        // and is empty, while " a " is not.
        boolean isContentEmpty = false;
        // wrap content view type
        if (announcementDTO.getContent() == null) {
            isContentEmpty = TextUtils.isEmpty(announcementDTO.getContent());
        } else {
            isContentEmpty = TextUtils.isEmpty(announcementDTO.getContent().trim());
        }
        List<AttachmentDTO> list = announcementDTO.getAttachments();
        // Attachments decide the type only when the list is non-empty, the media display flag is
        // not NO, and the embedded app id is not 3. In every other case the text-only branch below
        // runs, even if attachments exist.
        if (null != list && list.size() != 0
                && !(announcementDTO.getMediaDisplayFlag() != null && announcementDTO.getMediaDisplayFlag().byteValue() == MediaDisplayFlag.NO.getCode())
                && !(announcementDTO.getEmbeddedAppId() != null && announcementDTO.getEmbeddedAppId() == 3L)) {
            // Only the first attachment's content type decides the view; any later attachments do
            // not affect it.
            AttachmentDTO firstItem = list.get(0);
            int size = list.size();

            String fistItemContentType = firstItem.getContentType();
            if (AnnouncementContentType.fromCode(fistItemContentType) != null) {
                switch (AnnouncementContentType.fromCode(fistItemContentType)) {
                    // A TEXT first attachment gives NONE whether or not the announcement has text.
                    case TEXT:
                        bulletin.setContentViewType(BulletinContentViewType.NONE.getCode());
                        break;
                    case IMAGE:
                        // An image with blank text gives NONE, while an image with text such as
                        // "hello" gives TXT_IMG.
                        if (isContentEmpty) {
                            bulletin.setContentViewType(BulletinContentViewType.NONE.getCode());
                        } else {
                            bulletin.setContentViewType(BulletinContentViewType.TXT_IMG.getCode());
                        }
                        break;
                    // Content types that are known but have no view here, and codes that fromCode
                    // cannot map, both end up as UNSUPPORT.
                    default:
                        bulletin.setContentViewType(BulletinContentViewType.UNSUPPORT.getCode());
                        break;
                }
            } else {
                bulletin.setContentViewType(BulletinContentViewType.UNSUPPORT.getCode());
            }
        } else {
            // With no usable attachments, non-blank text gives TXT and blank text gives NONE.
            if (isContentEmpty) {
                bulletin.setContentViewType(BulletinContentViewType.NONE.getCode());
            } else {
                bulletin.setContentViewType(BulletinContentViewType.TXT.getCode());
            }
        }

        // wrap embed view type
        Long embeddedAppId = announcementDTO.getEmbeddedAppId();
        // The embed code is NONE for a null id or 0, LINK for 21, and UNSUPPORT for any other id.
        // An id of 3 therefore skips the attachment branch above and also yields an UNSUPPORT
        // embed.
        if (null == embeddedAppId) {
            bulletin.setEmbedViewType(BulletinEmbedViewType.NONE.getCode());
        } else {
            if (embeddedAppId.equals(0L)) {
                bulletin.setEmbedViewType(BulletinEmbedViewType.NONE.getCode());
            } else if (embeddedAppId.equals(21L)) {
                bulletin.setEmbedViewType(BulletinEmbedViewType.LINK.getCode());
            } else {
                bulletin.setEmbedViewType(BulletinEmbedViewType.UNSUPPORT.getCode());
            }
        }

        return bulletin;
    }

    public byte getContentViewType() {
        return contentViewType;
    }

    public byte getEmbedViewType() {
        return embedViewType;
    }

    public void setAnnouncementDTO(AnnouncementDTO announcementDTO) {
        this.announcementDTO = announcementDTO;
    }

    public void setContentViewType(byte contentViewType) {
        this.contentViewType = contentViewType;
    }

    public void setEmbedViewType(byte embedViewType) {
        this.embedViewType = embedViewType;
    }

    public AnnouncementDTO getAnnouncementDTO() {
        return announcementDTO;
    }

    /**
     * Returns null rather than an empty list for null or empty input. A null entry in the input
     * becomes a null element in the result, because wrap(null) returns null.
     */
    public static List<Bulletin> wrap(List<AnnouncementDTO> list) {
        if (null == list || list.size() == 0) {
            return null;
        }
        List<Bulletin> bulletinList = new ArrayList<>();
        for (AnnouncementDTO dto : list) {
            bulletinList.add(wrap(dto));
        }
        return bulletinList;
    }
}
