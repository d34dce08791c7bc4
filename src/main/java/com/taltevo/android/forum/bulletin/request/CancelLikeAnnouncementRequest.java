/*
 * Calls the cancel-like announcement api for one bulletin. Once the call has succeeded in the
 * background, it marks the bulletin's announcement as not liked, lowers its like count by one and
 * saves it to the bulletin cache, where other screens read it.
 */
package com.taltevo.android.forum.bulletin.request;

import android.content.Context;

import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.forum.bulletin.Bulletin;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.forum.PostLikeFlag;

/**
 * 取消点赞公告. On success the announcement's like flag and count are changed and written back to the
 * bulletin cache.
 */
public class CancelLikeAnnouncementRequest extends RestRequestBase {

    public final Bulletin bulletin;

    public CancelLikeAnnouncementRequest(Context context, Object command, Bulletin bulletin) {
        super(context, command);
        this.bulletin = bulletin;
        setApi("/announcement/cancelLikeAnnouncement");
    }

    public Bulletin getBulletin() {
        return bulletin;
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        AnnouncementDTO dto = bulletin.getAnnouncementDTO();
        // A missing count is read as 0, and the floor at 0 keeps the count from going negative:
        // null or 0 stays 0, and 5 becomes 4.
        long count = dto.getLikeCount() == null ? 0L : dto.getLikeCount();
        dto.setLikeFlag(PostLikeFlag.NONE.getCode());
        dto.setLikeCount(Math.max(0L, count - 1));
        BulletinCache.updateItem(getContext(), dto);
    }
}
