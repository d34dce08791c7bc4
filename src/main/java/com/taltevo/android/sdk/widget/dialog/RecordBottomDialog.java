/*
 * Builds its layout in code: a white, padded container with one full-width button, in a window
 * pinned to the bottom at full width. Touches on the button drive the recording. A press calls
 * start, which stops playback, picks a new file and starts a MediaRecorder. A release or cancel
 * calls stop, which stops and releases the recorder, then either passes the path on and dismisses,
 * or deletes the file. A non-null mRecorder marks a recording in progress.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.support.audio.PlayVoice;

import java.io.File;
import java.io.IOException;

/**
 * A sheet at the bottom of the screen with a hold-to-talk button: holding records a voice clip
 * (any clip that is playing stops first), releasing it over the button keeps the clip (one second
 * or more), hands its file to the listener and closes the sheet; sliding off cancels.
 */
public class RecordBottomDialog extends Dialog {

    public interface OnRecodeDone {
        void onRecordDone(String path);
    }

    private final PlayVoice mPlayVoice;
    private final OnRecodeDone mListener;
    private final Button mBtnRecord;
    private MediaRecorder mRecorder;
    private String mPath;
    private long mStart;

    public RecordBottomDialog(Context context, PlayVoice playVoice, OnRecodeDone listener) {
        super(context);
        mPlayVoice = playVoice;
        mListener = listener;
        Window window = getWindow();
        // Requested on the window before setContentView, which the feature must precede.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // 24dp in pixels, for example 48 px at density 2.0.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        mBtnRecord = new Button(context);
        mBtnRecord.setText(R.string.input_hold_to_talk);
        mBtnRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for the down event is what lets the button receive the later up
                // and cancel events of the same gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        start();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Coordinates are relative to the button, so the release counts as inside
                        // only within 0..width and 0..height. A release even one pixel past an
                        // edge discards the clip.
                        boolean inside = event.getX() >= 0 && event.getY() >= 0 && event.getX() <= v.getWidth() && event.getY() <= v.getHeight();
                        stop(inside);
                        return true;
                    // Cancel arrives when a parent takes over the gesture; the clip is always
                    // discarded.
                    case MotionEvent.ACTION_CANCEL:
                        stop(false);
                        return true;
                    default:
                        return false;
                }
            }
        });
        root.addView(mBtnRecord, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    private void start() {
        if (mPlayVoice != null) {
            mPlayVoice.stopPlay();
        }
        // Each press gets a fresh file named by the current time in milliseconds, so successive
        // clips do not overwrite each other.
        mPath = new File(FileManager.getVoiceFileDir(getContext()), "record_" + System.currentTimeMillis() + ".aac").getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mPath);
            mRecorder.prepare();
            mRecorder.start();
            // Timed with the elapsed-realtime clock, which does not jump when the wall clock is
            // changed, so the one-second check in stop compares true durations.
            mStart = SystemClock.elapsedRealtime();
            mBtnRecord.setText(R.string.input_release_to_send);
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    private void stop(boolean keep) {
        mBtnRecord.setText(R.string.input_hold_to_talk);
        // No recorder means start failed or the clip was already handled, so there is nothing to
        // save or delete.
        if (mRecorder == null) {
            return;
        }
        boolean stopped = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, as
            // after a very short press; the clip is then dropped.
            mRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        release();
        // A clip is kept only if the release was over the button, stop succeeded and at least 1000
        // ms passed. A 900 ms press is deleted.
        if (keep && stopped && SystemClock.elapsedRealtime() - mStart >= 1000) {
            if (mListener != null) {
                mListener.onRecordDone(mPath);
            }
            // Dismissing leads to onStop, whose stop(false) finds mRecorder already null and
            // returns at once.
            dismiss();
        } else {
            new File(mPath).delete();
        }
    }

    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    protected void onStop() {
        // Closing the sheet mid-recording, by back or a touch outside, stops the recorder and
        // deletes the partial file.
        stop(false);
        super.onStop();
    }
}
