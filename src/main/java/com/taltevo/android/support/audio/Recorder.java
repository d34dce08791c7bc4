package com.taltevo.android.support.audio;

/**
 * A voice recorder writing to mAudioPath.
 */
public abstract class Recorder {

    public String mAudioPath;

    /**
     * Loudness of the latest recorded samples, in dB.
     */
    public abstract int getVolumn();

    /**
     * @return false when recording could not start
     */
    public abstract boolean startRecord();

    public abstract void stopRecord();
}
