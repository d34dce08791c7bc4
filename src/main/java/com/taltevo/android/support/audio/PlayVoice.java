package com.taltevo.android.support.audio;

import android.content.Context;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import java.io.File;

/**
 * Plays one voice clip at a time from a URL (or a file already in the voice folder). The view of
 * the clip being played is marked selected while it plays. A second play of the same URL stops it.
 */
public class PlayVoice {

    public interface OnVoiceStatusChanged {
        void onPrepare(int duration);

        void onStop();
    }

    private final Context mContext;
    private final String mVoiceDir;
    private final AudioManager mAudioManager;
    private MediaPlayer mPlayer;
    private String mPlayingUrl;
    private View mPlayingView;
    private View mPlayingIcon;
    private OnVoiceStatusChanged mListener;
    private String mPreparedUrl;

    public PlayVoice(Context context, String voiceDir) {
        mContext = context;
        mVoiceDir = voiceDir;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Local copy of the clip in the voice folder, by the URL's last path segment.
     */
    private String source(String url) {
        if (url == null) {
            return null;
        }
        File local = new File(mVoiceDir, url.substring(url.lastIndexOf('/') + 1));
        return local.isFile() ? local.getAbsolutePath() : url;
    }

    /**
     * Remembers the next clip so play() can start from it; the player itself is made on play.
     */
    public void prepareLoad(String url) {
        mPreparedUrl = url;
    }

    public boolean play(String url, View view, OnVoiceStatusChanged listener) {
        return play(url, view, view, 0, listener);
    }

    /**
     * @param direction 0 for a clip the user sent, 1 for one received (kept for the views' look)
     * @return false when this call stopped the clip instead, or the clip could not be played
     */
    public boolean play(String url, View view, View icon, int direction, OnVoiceStatusChanged listener) {
        if (url == null && mPreparedUrl != null) {
            url = mPreparedUrl;
        }
        boolean same = url != null && url.equals(mPlayingUrl);
        stopPlay();
        if (same || url == null) {
            return false;
        }
        mPlayingUrl = url;
        mPlayingView = view;
        mPlayingIcon = icon;
        mListener = listener;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(source(url));
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mListener != null) {
                        mListener.onPrepare(mp.getDuration());
                    }
                    mp.start();
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    stopPlay();
                    return true;
                }
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stopPlay();
            return false;
        }
        setMarked(true);
        return true;
    }

    private void setMarked(boolean marked) {
        if (mPlayingView != null) {
            mPlayingView.setSelected(marked);
        }
        if (mPlayingIcon != null && mPlayingIcon != mPlayingView) {
            mPlayingIcon.setSelected(marked);
        }
    }

    public void stopPlay() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
        if (mPlayingUrl != null) {
            setMarked(false);
            OnVoiceStatusChanged listener = mListener;
            mPlayingUrl = null;
            mPlayingView = null;
            mPlayingIcon = null;
            mListener = null;
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    /**
     * Stops playback and restores the normal audio mode; call when the screen goes away.
     */
    public void quit() {
        stopPlay();
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(true);
    }

    /**
     * Plays through the earpiece while the phone is held to the ear (proximity reading below the
     * sensor's range), else through the speaker.
     */
    public void setAudioMode(Sensor proximity, float distance) {
        boolean near = proximity != null && distance < proximity.getMaximumRange();
        mAudioManager.setMode(near ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(!near);
    }

    public void raiseVolume() {
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }

    public void lowerVolume() {
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }
}
