/*
 * Records mono 16-bit PCM from the microphone at 8000 Hz on a background thread, encodes each
 * 2048-byte chunk with VoAACEncoder and writes the encoded bytes to the file at mAudioPath.
 * startRecord sets the volatile isStartRecord flag and starts RecordThread, and stopRecord clears
 * it and waits for the thread to end. The thread publishes its latest read buffer through
 * mVolumnBuffer, which getVolumn reads for a level. A failure opening the file or starting
 * AudioRecord clears the flag and goes to the optional exception listener.
 */
package com.taltevo.android.support.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;

import com.sinaapp.bashell.VoAACEncoder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <p>使用com.sinaapp.bashell.VoAACEncoder进行AAC编码的AAC录音机</p>
 */
public class VoAACRecorder extends Recorder {

    /**
     * Used for both the encoder and AudioRecord, so both always agree on the rate.
     */
    public static final int SAMPLERATE = 8000;
    public static final int BITRATE = 16000;
    public static final short TRACK = 1;//单通道
    public static final short ENCODE = 1;

    /**
     * Volatile because the caller's thread writes it and RecordThread polls it in its loop.
     */
    public volatile boolean isStartRecord;//是否开始录音
    /**
     * Holds the same array RecordThread reads into, so its contents change with each read.
     */
    public byte[] mVolumnBuffer;
    public AudioRecord mAudioRecord;
    public RecordThread mRecordThread;

    public OnStateExceptionListener mExceptionListener;

    /**
     * 状态异常监听
     */
    public interface OnStateExceptionListener {
        void onStateException(Exception e);
    }

    @Override
    public int getVolumn() {
        if (mVolumnBuffer == null || mVolumnBuffer.length == 0) return 0;
        long v = 0;
        // Sample count: a 2048-byte buffer gives 1024 samples.
        int n = mVolumnBuffer.length / 2;
        // A one-byte buffer gives zero samples.
        if (n == 0) return 0;
        for (int i = 0; i < n; i++) {
            // The squares are of little-endian 16-bit samples.
            short s = (short) ((mVolumnBuffer[2 * i] & 0xff) | (mVolumnBuffer[2 * i + 1] << 8));
            v += (long) s * s;
        }
        // Returns 20*log10 of the mean square. A silent buffer returns 0.
        if (v == 0) return 0;
        // Example: every sample 1000 gives a mean square of 1,000,000, and 20 * 6 = 120.
        return (int) (20 * Math.log10((double) v / n));
    }

    /**
     * 设置状态异常监听
     */
    public void setStateExceptionListener(OnStateExceptionListener listener) {
        mExceptionListener = listener;
    }

    @Override
    public boolean startRecord() {
        // Start is refused without a path, while already recording, or when external storage is
        // not mounted.
        if (mAudioPath == null) return false;
        if (isStartRecord) return false;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) return false;
        mRecordThread = new RecordThread();
        // Set before start so the thread's loop sees true on its first check.
        isStartRecord = true;
        mRecordThread.start();
        return true;
    }

    @Override
    public void stopRecord() {
        if (!isStartRecord) return;
        isStartRecord = false;
        // Blocks until run has stopped the recorder and closed the file; an interrupt is printed
        // and polling goes on.
        while (mRecordThread.isAlive()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public class RecordThread extends Thread {
        private RecordThread() {}

        @Override
        public void run() {
            // 打卡录音编码后数据的写文件句柄
            FileOutputStream mAACFile = null;
            try {
                mAACFile = new FileOutputStream(mAudioPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                isStartRecord = false;
                if (mExceptionListener != null) {
                    mExceptionListener.onStateException(e);
                }
            }
            if (mAACFile == null) return;
            //打开AAC编码器
            VoAACEncoder encoder = new VoAACEncoder();
            encoder.Init(SAMPLERATE, BITRATE, TRACK, ENCODE);
            //判断最小缓冲区
            int minBufferSize = AudioRecord.getMinBufferSize(SAMPLERATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // Keeps the AudioRecord buffer at least as large as one 2048-byte read, which is 128
            // ms of audio at 8000 Hz.
            if (minBufferSize < 2048) minBufferSize = 2048;
            byte[] mRecordBuffer = new byte[2048];
            try {
                mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        SAMPLERATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                        minBufferSize);
                Thread.sleep(100);
                mAudioRecord.startRecording();
            } catch (Exception e) {
                // Releases whatever was set up before the failure, so the next startRecord begins
                // fresh.
                if (mAudioRecord != null) {
                    mAudioRecord.release();
                    mAudioRecord = null;
                }
                encoder.Uninit();
                try {
                    mAACFile.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                isStartRecord = false;
                if (mExceptionListener != null) {
                    mExceptionListener.onStateException(e);
                }
                return;
            }
            // isStartRecord is set true in startRecord before this thread starts, so a stop
            // requested while the recorder is starting ends the loop at once.
            while (isStartRecord) {
                int ret = mAudioRecord.read(mRecordBuffer, 0, mRecordBuffer.length);
                mVolumnBuffer = mRecordBuffer;
                byte[] mEncBuf = encoder.Enc(mRecordBuffer);
                // The buffer is passed to Enc before this check; only the file write is skipped
                // when read returns no data.
                if (ret <= 0) continue;
                try {
                    mAACFile.write(mEncBuf);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                mAudioRecord.stop();
                mAudioRecord.release();
                mAudioRecord = null;
            } catch (IllegalStateException e) {
                if (mExceptionListener != null) {
                    mExceptionListener.onStateException(e);
                }
            }
            encoder.Uninit();
            try {
                mAACFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
