/*
 * Exercises the cache layer against a real CacheProvider on Robolectric's SQLite. Drafts are
 * saved, found and deleted through Draft, and community rows are written through the provider's
 * function-cache call and read back through CommunityCache. A group admin request is stored and
 * read back through GroupAdminRequestCacheSupport. The provider is registered again before each
 * test.
 */
package com.taltevo.android.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.app.Application;
import android.content.Context;

import com.taltevo.android.cache.draft.Draft;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupOpRequestDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Cache round trips through CacheProvider on SQLite.
 * The plain Application is used: these tests need the network layer only, not the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DraftCacheTest {

    public Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The provider must be registered under its authority before any resolver call, or the
        // cache helpers find no provider.
        Robolectric.setupContentProvider(CacheProvider.class, CacheProvider.AUTHORITY);
    }

    @Test
    public void draftRoundTrip() {
        // A key with no draft starts out absent, so the save below is what makes hasDraft true.
        assertFalse(Draft.hasDraft(context, "post"));
        Draft.save(context, "post", "title", "a draft");

        assertTrue(Draft.hasDraft(context, "post"));
        assertEquals("a draft", Draft.get(context, "post", "title"));

        // After del, get returns null rather than an empty string.
        Draft.del(context, "post", "title");
        assertNull(Draft.get(context, "post", "title"));
    }

    @Test
    public void functionCacheReplacesRows() {
        CommunityModel model = new CommunityModel();
        model.setId(5L);
        model.setName("Garden");
        model.setCapitalPinyin("G");
        ContentValues values = new ContentValues();
        // The row's columns repeat the model's id, name and capital letter beside its JSON, and
        // the lookups below read them back by id and by name.
        values.put(CommunityCache.KEY_COMMUNITY_ID, 5L);
        values.put(CommunityCache.KEY_NAME, "Garden");
        values.put(CommunityCache.KEY_CAPITAL_PINYIN, "G");
        values.put(CommunityCache.KEY_JSON, GsonHelper.toJson(model));
        // The rows travel in a Bundle built by CacheUtil.toBundle and are handed to the provider's
        // call method instead of to insert.
        context.getContentResolver().call(CacheProvider.CacheUri.COMMUNITY, CacheProvider.METHOD_FUNCTION_CACHE, null,
                CacheUtil.toBundle(CacheProvider.CacheUri.COMMUNITY, null, null, new ContentValues[]{values}));

        assertEquals("Garden", CommunityCache.getCommunityModelById(context, 5L).getName());
        // The search "Gar" matches the name, and the result is grouped by capital letter, so group
        // "G" holds the one community.
        assertEquals(1, CommunityCache.getCommunitiesOrderByCapitalPinyin(context, true, "Gar").get("G").size());
        // With a null argument, the user-related list comes back empty, not null.
        assertTrue(CommunityCache.getUserRelatedCommunity(context, null).isEmpty());
    }

    @Test
    public void adminRequestKeepsABracketedComment() {
        GroupOpRequestDTO dto = new GroupOpRequestDTO();
        dto.setId(3L);
        dto.setGroupId(4L);
        // A comment that is only a bracketed word must come back from the cache unchanged.
        dto.setRequestorComment("[加急]");
        GroupAdminRequestCacheSupport.update(context, dto);

        assertEquals("[加急]", GroupAdminRequestCacheSupport.getByRequestId(context, 3L).getRequestorComment());
    }
}
