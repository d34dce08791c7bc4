/*
 * Opens the file manager, types a keyword into its search box and fires the keyboard's search
 * action. It then checks the search request's form body and that the found file is listed.
 */
package com.taltevo.android.oa.filemanager.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/** The file manager's search box searches the listed catalogs and shows what the server found. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerIndexSearchFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void searchesTheCatalogsAndShowsTheFiles() throws Exception {
        server.answer("fileManagement/listAvailableFileCatalogs", "{\"errorCode\":200,\"response\":{\"catalogs\":"
                + "[{\"id\":3,\"name\":\"制度文件\",\"downloadPermission\":1}]}}");
        server.answer("fileManagement/searchFiles", "{\"errorCode\":200,\"response\":{\"files\":"
                + "[{\"id\":6,\"name\":\"考勤办法.pdf\",\"contentType\":\"file\",\"catalogId\":3,\"size\":2048}]}}");
        Activity screen = server.open("zl://file-management/main?organizationId=1");
        Taps.assertShows(server, screen, "制度文件");

        // The text is set first and the search action is fired after it, so the query carries the
        // typed keyword.
        EditText search = screen.findViewById(R.id.et_filemanager_search);
        search.setText("考勤");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Taps.assertRequested(server, "/fileManagement/searchFiles");
        String sent = server.server.lastRequest("/fileManagement/searchFiles").body;
        // The body is checked as URL-encoded form text: the keyword must appear UTF-8 encoded, and
        // some field must equal 3, the id of the one listed catalog.
        assertTrue(sent, sent.contains("keywords=" + URLEncoder.encode("考勤", "UTF-8")) && sent.contains("=3"));
        Taps.assertShows(server, screen, "考勤办法.pdf");
    }
}
