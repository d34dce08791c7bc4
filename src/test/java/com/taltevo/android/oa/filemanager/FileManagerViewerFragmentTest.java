/*
 * Drives the file manager from a catalog to a tapped file and checks what the viewer does with it.
 * openFile serves one catalog whose listing holds a single file with the given name and size, taps
 * through to that file and returns the activity the tap started. One test checks the download
 * offer for a file the viewer does not show. The other serves the file's bytes and waits for the
 * document fragment to appear anywhere in the viewer's fragment tree.
 */
package com.taltevo.android.oa.filemanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.filemanager.fragment.FileManagerSuperFileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/**
 * A file tapped in a catalog opens the viewer through the route "file-management/preview-details":
 * a file it cannot show is offered for download (its name and size shown); a document is
 * downloaded from its address and handed to the document viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerViewerFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void offersAFileItCannotShowForDownload() throws Exception {
        Activity viewer = openFile("考勤附件.zip", 2048);

        assertTrue(server.shows(viewer, "考勤附件.zip"));
        // 2048 bytes divided by 1024 gives 2, printed with two decimals as 2.00KB.
        assertTrue(server.shows(viewer, "2.00KB"));
    }

    @Test
    public void downloadsADocumentAndShowsIt() throws Exception {
        server.answer("files/rules.pdf", "%PDF-1.4 rules");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The size 14 is the length of the served body, %PDF-1.4 rules.
        FragmentActivity viewer = (FragmentActivity) openFile("rules.pdf", 14);

        assertTrue(server.requested("/files/rules.pdf"));
        // await repeats the block until it holds; each round advances the main looper by 100 ms,
        // so that callbacks posted from the download can run.
        assertTrue(server.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the download ends on a worker thread
            return holds(viewer.getSupportFragmentManager(), FileManagerSuperFileFragment.class);
        }));
    }

    private Activity openFile(String name, int size) throws Exception {
        server.answer("fileManagement/listAvailableFileCatalogs", "{\"errorCode\":200,\"response\":{\"catalogs\":"
                + "[{\"id\":3,\"name\":\"制度文件\",\"downloadPermission\":1}]}}");
        // contentUrl points at the rule's own server under /files/, so the download is answered by
        // the body registered with answer for that name.
        server.answer("fileManagement/listFileContents", "{\"errorCode\":200,\"response\":{\"files\":[{\"id\":6,\"name\":\""
                + name + "\",\"contentType\":\"file\",\"catalogId\":3,\"size\":" + size + ",\"contentUri\":\"cs://1/" + name
                + "\",\"contentUrl\":\"" + server.server.getBaseUrl() + "/files/" + name + "\"}]}}");
        Activity files = server.open("zl://file-management/main?organizationId=1");
        assertTrue(server.shows(files, "制度文件"));
        Taps.tap(files, "制度文件");
        assertTrue(server.shows(files, name));
        Taps.tap(files, name);
        return server.next(files);
    }

    /**
     * Searches the fragment tree depth first, because the fragment sought may be nested in a child
     * manager rather than added to the activity directly.
     */
    private static boolean holds(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) || holds(fragment.getChildFragmentManager(), type)) {
                return true;
            }
        }
        return false;
    }
}
