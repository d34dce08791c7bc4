/*
 * Sends one page request for announcements. In the background step it copies the page into
 * mAnnouncements and mNextAnchor and mirrors it into the bulletin cache table, one row per
 * announcement. Callers read the result through getNextAnchor, hasNext and isEmpty once the
 * request has finished.
 */
package com.taltevo.android.forum.bulletin.request;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.BulletinCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.announcement.AnnouncementDTO;
import com.taltevo.rest.announcement.ListAnnouncementCommand;
import com.taltevo.rest.announcement.ListAnnouncementResponse;
import com.taltevo.rest.announcement.ListAnnouncementRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表：一页公告，写入公告缓存（在本请求的 api key 下；第一页先清空旧行）。
 */
public class ListAnnouncementRequest extends RestRequestBase {

    public List<AnnouncementDTO> mAnnouncements = new ArrayList<>();
    public Long mNextAnchor;

    public ListAnnouncementRequest(Context context, ListAnnouncementCommand command) {
        super(context, command);
        setApi("/announcement/listAnnouncement");
        setResponseClazz(ListAnnouncementRestResponse.class);
        // The rows of every page are kept under the key of the list (the first page), so the list
        // shows all pages loaded so far.
        Long pageAnchor = command.pageAnchor;
        // The anchor is cleared only while the key is computed and is restored right after, so the
        // command still sends the real anchor; a command with anchor 42 gets the same key as one
        // with none.
        command.pageAnchor = null;
        setApiKey(GsonHelper.apiKey(getApi(), command));
        command.pageAnchor = pageAnchor;
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListAnnouncementResponse response = ((ListAnnouncementRestResponse) getRestResponse()).getResponse();
        // A missing response or list becomes an empty list, so isEmpty() is true and no rows are
        // inserted.
        mAnnouncements = response == null || response.getAnnouncements() == null ? new ArrayList<>() : response.getAnnouncements();
        // A null next anchor makes hasNext() false, which marks this as the last page.
        mNextAnchor = response == null ? null : response.getNextPageAnchor();

        ContentResolver resolver = getContext().getContentResolver();
        if (((ListAnnouncementCommand) getCommand()).pageAnchor == null) {
            resolver.delete(CacheProvider.CacheUri.BULLETIN_CACHE, "api_key = ?", new String[]{getApiKey()});
        }
        // Each row stores the key, the announcement id and the whole DTO as JSON; bulkInsert is
        // given the array even when it holds no rows.
        ContentValues[] rows = new ContentValues[mAnnouncements.size()];
        for (int i = 0; i < rows.length; i++) {
            AnnouncementDTO dto = mAnnouncements.get(i);
            rows[i] = new ContentValues();
            rows[i].put("api_key", getApiKey());
            rows[i].put(BulletinCache.KEY_BULLETIN_ID, dto.getId());
            rows[i].put(BulletinCache.KEY_JSON, GsonHelper.toJson(dto));
        }
        resolver.bulkInsert(CacheProvider.CacheUri.BULLETIN_CACHE, rows);
    }

    public Long getNextAnchor() {
        return mNextAnchor;
    }

    public boolean hasNext() {
        return mNextAnchor != null;
    }

    public boolean isEmpty() {
        return mAnnouncements.isEmpty();
    }
}
