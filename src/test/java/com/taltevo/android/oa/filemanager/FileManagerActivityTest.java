/*
 * Walks the file manager's two levels: opening the route loads the catalogs, and tapping a
 * catalog's name loads its contents, whose folders and files must both be listed.
 */
package com.taltevo.android.oa.filemanager;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The file manager, as the route "file-management/main" opens it: the catalogs (index fragment),
 * and a tapped catalog's folders and files (directory fragment).
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheCatalogsAndACatalogsFiles() throws Exception {
        // The catalog's name here is the text the test taps later, so the two must stay equal.
        server.answer("fileManagement/listAvailableFileCatalogs", "{\"errorCode\":200,\"response\":{\"catalogs\":"
                + "[{\"id\":3,\"name\":\"制度文件\",\"downloadPermission\":1}]}}");
        // One reply holds both arrays, so the last two assertions show that folders and files from
        // the same response are rendered together.
        server.answer("fileManagement/listFileContents", "{\"errorCode\":200,\"response\":{\"folders\":"
                + "[{\"id\":4,\"name\":\"人事制度\",\"contentType\":\"folder\",\"catalogId\":3}],"
                + "\"files\":[{\"id\":6,\"name\":\"考勤办法.pdf\",\"contentType\":\"file\",\"catalogId\":3,\"size\":2048}]}}");

        Activity screen = server.open("zl://file-management/main?organizationId=1");

        assertTrue(server.requested("/fileManagement/listAvailableFileCatalogs"));
        assertTrue(server.shows(screen, "制度文件"));
        // The tap on the catalog's name is what leads to the contents request checked next.
        Taps.tap(screen, "制度文件");
        assertTrue(server.requested("/fileManagement/listFileContents"));
        assertTrue(server.shows(screen, "考勤办法.pdf"));
        assertTrue(server.shows(screen, "人事制度"));
    }
}
