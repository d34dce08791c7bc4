/*
 * Takes an audio file from the catalog listing to playback. The listing points the file at the
 * rule's server, the viewer downloads the file and decrypts it into the external cache, and the
 * test polls the fragment tree until the music fragment's player is playing. Robolectric's media
 * player is told in advance about the decrypted copy's path, and the file's title must stay on
 * screen.
 */
package com.taltevo.android.oa.filemanager.fragment;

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
import com.taltevo.android.oa.filemanager.FileManagerConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * An audio file tapped in a catalog is downloaded by the viewer and played: the player is handed
 * the decrypted copy (Robolectric's player is told that file's length).
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerMusicPlayerFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void downloadsAnAudioFileAndPlaysIt() throws Exception {
        server.answer("fileManagement/listAvailableFileCatalogs", "{\"errorCode\":200,\"response\":{\"catalogs\":"
                + "[{\"id\":3,\"name\":\"会议资料\",\"downloadPermission\":1}]}}");
        // size 9 is the length of the body served below, ID3 music.
        server.answer("fileManagement/listFileContents", "{\"errorCode\":200,\"response\":{\"files\":[{\"id\":7,\"name\":"
                + "\"例会录音.mp3\",\"contentType\":\"file\",\"catalogId\":3,\"size\":9,\"contentUri\":\"cs://1/meeting.mp3\","
                + "\"contentUrl\":\"" + server.server.getBaseUrl() + "/files/meeting.mp3\"}]}}");
        server.answer("files/meeting.mp3", "ID3 music");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The shadow player needs media info for a source before it can play it, so the info is
        // registered under the decrypted copy's path, which uses the listed name rather than
        // meeting.mp3; MediaInfo gives a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FileManagerConstants.FILE_MANAGER_EXTERNAL_CACHE_PATH + "/例会录音.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));

        Activity files = server.open("zl://file-management/main?organizationId=1");
        Taps.assertShows(server, files, "会议资料");
        Taps.tap(files, "会议资料");
        Taps.assertShows(server, files, "例会录音.mp3");
        Taps.tap(files, "例会录音.mp3");
        FragmentActivity viewer = (FragmentActivity) server.next(files);

        Taps.assertRequested(server, "/files/meeting.mp3");
        assertTrue(server.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // download and decryption end on worker threads
            FileManagerMusicPlayerFragment player = find(viewer.getSupportFragmentManager());
            // mMediaPlayer is read straight from the fragment and checked for null before
            // isPlaying, because the player may not exist yet on early rounds.
            return player != null && player.mMediaPlayer != null && player.mMediaPlayer.isPlaying();
        }));
        Taps.assertShows(server, viewer, "例会录音.mp3");
    }

    /**
     * Returns the first music fragment found depth first through the child fragment managers, or
     * null when the tree holds none, which keeps await polling.
     */
    private static FileManagerMusicPlayerFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            FileManagerMusicPlayerFragment found = fragment instanceof FileManagerMusicPlayerFragment
                    ? (FileManagerMusicPlayerFragment) fragment : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
