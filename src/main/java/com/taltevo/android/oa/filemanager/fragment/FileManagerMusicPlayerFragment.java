/*
 * Plays an audio file from a path passed as an argument and shows a file-type icon meanwhile.
 * newInstance stores the path; onViewCreated loads the icon and starts asynchronous preparation of
 * a MediaPlayer. onPrepared starts playback once the player is ready. onStop pauses playback, and
 * onDestroyView stops and releases the player.
 */
package com.taltevo.android.oa.filemanager.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.io.IOException;

public class FileManagerMusicPlayerFragment extends BaseFragment implements MediaPlayer.OnPreparedListener {

    public static final String TAG = FileManagerMusicPlayerFragment.class.getSimpleName();
    /**
     * Use this factory: onViewCreated reads the arguments, and getArguments() returns null for an
     * instance created without them.
     */
    public static FileManagerMusicPlayerFragment newInstance(String path){
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        FileManagerMusicPlayerFragment fragment = new FileManagerMusicPlayerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public String mMusicPath;
    public String mIconUrl;

    public MediaPlayer mMediaPlayer;
    public NetworkImageView mIvFileManagerIcon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_filemanager_music_player, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mIvFileManagerIcon = (NetworkImageView) findViewById(R.id.iv_filemanager_icon);

        Bundle arguments = getArguments();
        mMusicPath = arguments.getString("path");
        mIconUrl = arguments.getString("file_icon_url");

        // When Utils.isNullString(mIconUrl) is true, the placeholder comes from
        // FileManagerUtil.getAttachmentTypeImageResId for the music path. Otherwise the fixed
        // ic_file_other resource is used.
        if (Utils.isNullString(mIconUrl)) {
            RequestManager.applyPortrait(mIvFileManagerIcon, FileManagerUtil.getAttachmentTypeImageResId(mMusicPath), mIconUrl);
        } else {
            RequestManager.applyPortrait(mIvFileManagerIcon, R.drawable.ic_file_other, mIconUrl);
        }


        // If setDataSource throws IOException, the stack trace is printed and prepareAsync is
        // never reached, so onPrepared never fires and nothing plays.
        mMediaPlayer = new MediaPlayer();
        try {
            //设置MediaPlayer将要播放的网络音乐
            mMediaPlayer.setDataSource(mMusicPath);
            //设置非循环模式
            mMediaPlayer.setLooping(false);
            //设置资源与监听器绑定（也就是告诉系统使用这个监听器监听资源是否准备好了）
            mMediaPlayer.setOnPreparedListener(this);
            //准备完成之后加载资源，内部是缓冲网络上的资源
            mMediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // release frees the player's resources, and a released MediaPlayer cannot be used again,
        // so the field is nulled.
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    //加载完毕时
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pausing rather than stopping keeps the player prepared at its current position, so a
        // later start() resumes from there.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }
}
