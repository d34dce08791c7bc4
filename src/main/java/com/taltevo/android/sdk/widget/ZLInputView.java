/*
 * A vertical LinearLayout that inflates the input bar and wires every control in its constructor;
 * one init call then binds the host Activity or Fragment, the list whose touches close the panels,
 * and the features to offer. Text mode and voice mode swap the EditText for the hold-to-record
 * button. The expression grid and the attach panel are never open together, and opening either
 * closes the keyboard. mImages fills the preview row and, together with the text, decides in
 * updateSendButton whether the send button or the attach button shows.
 */
package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.taltevo.android.R;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.audio.PlayVoice;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The input bar under a conversation or a comment list: a text field with a send button, a
 * hold-to-talk voice button, an expression panel and an attach panel (camera, album) with a row
 * of previews of the pictures to send. Users subclass it for sendText and sendRecord. The camera
 * returns with request code 1001 (its file is getCameraPicturePath of the attach view), the album
 * with 1002 (the pictures under "files").
 */
public class ZLInputView extends LinearLayout {

    /**
     * Results come back to the host's onActivityResult under these request codes.
     */
    public static final int REQUEST_CODE_CAMERA = 1001;
    public static final int REQUEST_CODE_ALBUM = 1002;
    /**
     * Values of mInputFlag. setInputFlag shows the record button only for INPUT_FLAG_VOICE, and
     * updateSendButton treats only INPUT_FLAG_TEXT as text mode.
     */
    public static final int INPUT_FLAG_VOICE = 1;
    public static final int INPUT_FLAG_TEXT = 2;
    /**
     * The cap on queued pictures; pickPictures asks the chooser only for the slots still free.
     */
    private static final int MAX_IMAGES = 9;
    /**
     * Each string becomes one tappable cell in the expression grid and is typed into the field
     * when tapped.
     */
    private static final String[] EXPRESSIONS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C",
            "\uD83D\uDE0E", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDC4D", "\uD83D\uDC4F",
            "\uD83D\uDE4F", "\uD83C\uDF39", "\uD83C\uDF89", "\u2764\uFE0F"};

    public EditText mEtContent;
    public LinearLayout mLlOthers;
    public View mExpressionView;
    /**
     * Created once per input view; as an inner class it works on this view's mImages, mFragment
     * and mActivity.
     */
    public AttachView mConversationAttachView;

    private final Button mBtnSend;
    private final Button mBtnRecord;
    private final ImageView mIvVoice;
    private final ImageView mIvExpression;
    private final ImageView mIvOthers;
    private final LinearLayout mLlPreview;
    /**
     * Pictures queued to send. showPreviewImg replaces the whole list, and getImages returns it as
     * is.
     */
    private final ArrayList<Image> mImages = new ArrayList<>();
    /**
     * Both are set by init. When a fragment is set, it, not the activity, starts the camera and
     * the album.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private int mInputFlag = INPUT_FLAG_TEXT;
    private boolean mVoiceEnabled = true;
    private boolean mExpressionEnabled = true;
    private boolean mAttachEnabled = true;
    /**
     * Non-null only between a successful startRecord and the matching stopRecord. mRecordStart is
     * elapsed realtime, so changes to the wall clock do not change a clip's length.
     */
    private MediaRecorder mRecorder;
    private String mRecordPath;
    private long mRecordStart;

    public ZLInputView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_zl_input, this, true);
        mEtContent = findViewById(R.id.et_input_content);
        mBtnSend = findViewById(R.id.btn_input_send);
        mBtnRecord = findViewById(R.id.btn_input_record);
        mIvVoice = findViewById(R.id.iv_input_voice);
        mIvExpression = findViewById(R.id.iv_input_expression);
        mIvOthers = findViewById(R.id.iv_input_others);
        mLlPreview = findViewById(R.id.ll_input_preview);
        mLlOthers = findViewById(R.id.ll_input_others);
        mExpressionView = findViewById(R.id.grid_input_expression);
        mConversationAttachView = new AttachView();
        // The expression view in the layout must be a GridLayout, or this cast throws.
        initExpressions((GridLayout) mExpressionView);
        initListeners();
    }

    /**
     * @param contentView      the list above: a touch on it closes the keyboard and the panels
     * @param voiceHidden      no voice input
     * @param expressionHidden no expression panel
     * @param attachEnabled    the attach panel (camera, album) is offered
     */
    public void init(Activity activity, View contentView, PlayVoice playVoice, boolean voiceHidden, boolean expressionHidden, boolean attachEnabled) {
        // Must run before the camera or album can open: with neither an activity nor a fragment,
        // AttachView.start only closes the panels.
        mActivity = activity;
        mVoiceEnabled = !voiceHidden;
        mExpressionEnabled = !expressionHidden;
        mAttachEnabled = attachEnabled;
        if (playVoice != null) {
            // a clip that is playing stops when the user starts to record
            final PlayVoice voice = playVoice;
            // Returning false leaves the long press unconsumed; recording itself already began on
            // ACTION_DOWN in the record button's touch listener.
            mBtnRecord.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    voice.stopPlay();
                    return false;
                }
            });
        }
        if (contentView != null) {
            // This replaces any touch listener the content view had. Returning false lets the view
            // still scroll and take clicks.
            contentView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        hideAll();
                    }
                    return false;
                }
            });
        }
        // Only these two toggles are set here; the attach button's visibility is left to
        // updateSendButton, which setInputFlag calls below.
        mIvVoice.setVisibility(mVoiceEnabled ? VISIBLE : GONE);
        mIvExpression.setVisibility(mExpressionEnabled ? VISIBLE : GONE);
        setInputFlag(INPUT_FLAG_TEXT);
    }

    public void init(Fragment fragment, View contentView, PlayVoice playVoice, boolean voiceHidden, boolean expressionHidden, boolean attachEnabled) {
        mFragment = fragment;
        // getActivity() is read at this point, so the fragment must already be attached, or
        // mActivity stays null.
        init(fragment.getActivity(), contentView, playVoice, voiceHidden, expressionHidden, attachEnabled);
    }

    /**
     * Sends the text in mEtContent; subclasses say where to.
     */
    public void sendText() {
    }

    /**
     * Sends a recorded voice clip of the given length in seconds; subclasses say where to.
     */
    public void sendRecord(String audioPath, int audioLength) {
    }

    private void initListeners() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit decides again between the send button and the attach button.
                updateSendButton();
            }
        });
        mEtContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the field closes both panels so the keyboard can take their place;
                // returning false lets the EditText handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isShowOthers(false);
                    isShowSmileyPicker(false);
                }
                return false;
            }
        });
        mBtnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        mIvVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two modes; entering voice mode also closes the panels and
                // the keyboard through setInputFlag.
                setInputFlag(mInputFlag == INPUT_FLAG_VOICE ? INPUT_FLAG_TEXT : INPUT_FLAG_VOICE);
            }
        });
        mIvExpression.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid's state is read before setInputFlag changes anything, so a second tap
                // closes an open grid. isShown is also false while an ancestor is hidden.
                boolean show = !mExpressionView.isShown();
                setInputFlag(INPUT_FLAG_TEXT);
                isShowOthers(false);
                isShowSmileyPicker(show);
            }
        });
        mIvOthers.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same toggle for the attach panel, which also closes the expression grid.
                boolean show = !mLlOthers.isShown();
                isShowSmileyPicker(false);
                isShowOthers(show);
            }
        });
        findViewById(R.id.tv_input_camera).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mConversationAttachView.takePicture();
            }
        });
        findViewById(R.id.tv_input_album).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mConversationAttachView.pickPictures();
            }
        });
        mBtnRecord.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hold to talk. Pressing starts a recording. Releasing sends it only when the
                // finger ends at or below the button's top edge, because y is relative to the
                // button, so sliding up past it discards the clip. Cancel always discards.
                // Returning false keeps the button's own press and long-click handling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        stopRecord(event.getY() >= 0);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        stopRecord(false);
                        break;
                }
                return false;
            }
        });
    }

    private void initExpressions(GridLayout grid) {
        for (final String expression : EXPRESSIONS) {
            TextView tv = new TextView(getContext());
            tv.setText(expression);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts at the selection start and leaves any selected text in place.
                    mEtContent.getText().insert(mEtContent.getSelectionStart(), expression);
                }
            });
            // A weight of 1 on both axes spreads the cells evenly over the grid's columns and
            // rows.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            grid.addView(tv, lp);
        }
    }

    private void updateSendButton() {
        // Pictures count as content, so pictures alone, with no text, make the send button appear.
        boolean hasContent = mEtContent.getText().length() > 0 || !mImages.isEmpty();
        boolean textMode = mInputFlag == INPUT_FLAG_TEXT;
        // Text mode with text or pictures shows send and hides attach; text mode with nothing, and
        // attach enabled, shows attach only; with attach disabled, send always shows in text mode.
        // Voice mode hides send and shows attach when it is enabled.
        mBtnSend.setVisibility(textMode && (hasContent || !mAttachEnabled) ? VISIBLE : GONE);
        mIvOthers.setVisibility(mAttachEnabled && !(textMode && hasContent) ? VISIBLE : GONE);
    }

    private void startRecord() {
        // Each recording gets a new file under the voice directory, named after the current time
        // in milliseconds.
        mRecordPath = new File(FileManager.getVoiceFileDir(getContext()), "voice_" + System.currentTimeMillis() + ".aac").getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // AAC in an ADTS stream, matching the .aac name. MediaRecorder needs these setters in
            // this order, before prepare and start.
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mRecordPath);
            mRecorder.prepare();
            mRecorder.start();
            // The start time is taken only after start has succeeded.
            mRecordStart = SystemClock.elapsedRealtime();
            mBtnRecord.setText(R.string.input_release_to_send);
        } catch (IOException | RuntimeException e) {
            // After a failure mRecorder is null, so the next stopRecord only resets the label.
            releaseRecorder();
        }
    }

    private void stopRecord(boolean send) {
        // The label goes back to the idle text even when nothing was recording.
        mBtnRecord.setText(R.string.input_hold_to_talk);
        if (mRecorder == null) {
            return;
        }
        // Whole seconds, truncated: a 1.9 s press gives 1, and a 0.8 s press gives 0 and is
        // discarded below.
        int seconds = (int) ((SystemClock.elapsedRealtime() - mRecordStart) / 1000);
        boolean stopped = true;
        try {
            // stop throws when no valid audio was captured, for example after a very short press;
            // such a clip counts as failed.
            mRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        // Sent only after a release inside the button, a clean stop and at least one second;
        // otherwise the file is deleted and sendRecord is not called.
        if (send && stopped && seconds >= 1) {
            sendRecord(mRecordPath, seconds);
        } else {
            new File(mRecordPath).delete();
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            // Cleared, so a later stopRecord sees that no recording is running.
            mRecorder = null;
        }
    }

    /**
     * 1: the hold-to-talk button in place of the text field; 2: the text field.
     */
    public void setInputFlag(int inputFlag) {
        mInputFlag = inputFlag;
        boolean voice = inputFlag == INPUT_FLAG_VOICE;
        mEtContent.setVisibility(voice ? GONE : VISIBLE);
        mBtnRecord.setVisibility(voice ? VISIBLE : GONE);
        // Voice mode hides the EditText, so the panels and the keyboard that serve it are closed
        // too.
        if (voice) {
            hideAll();
        }
        updateSendButton();
    }

    public void inputRevert() {
        setInputFlag(INPUT_FLAG_TEXT);
    }

    public void hideAll() {
        isShowOthers(false);
        isShowSmileyPicker(false);
        SmileyUtils.hideSoftInput(getContext(), mEtContent);
    }

    public void isShowOthers(boolean show) {
        // When attaching is disabled, a request to show is ignored, but the keyboard is still
        // closed.
        mLlOthers.setVisibility(show && mAttachEnabled ? VISIBLE : GONE);
        if (show) {
            SmileyUtils.hideSoftInput(getContext(), mEtContent);
        }
    }

    public void isShowSmileyPicker(boolean show) {
        // When expressions are disabled, a request to show is ignored, but the keyboard is still
        // closed.
        mExpressionView.setVisibility(show && mExpressionEnabled ? VISIBLE : GONE);
        if (show) {
            SmileyUtils.hideSoftInput(getContext(), mEtContent);
        }
    }

    /**
     * True while a panel under the input bar is open.
     */
    public boolean isExpandBottom() {
        // Reads each panel's own visibility, not whether it is on screen.
        return mLlOthers.getVisibility() == VISIBLE || mExpressionView.getVisibility() == VISIBLE;
    }

    public void setFocus() {
        // Switches back to text mode first, because the field is GONE in voice mode and could not
        // take focus.
        setInputFlag(INPUT_FLAG_TEXT);
        mEtContent.requestFocus();
        SmileyUtils.showKeyBoard(getContext(), mEtContent);
    }

    public EditText getEditText() {
        return mEtContent;
    }

    public String getTextContent() {
        return mEtContent.getText().toString();
    }

    public void setTextContent(String text) {
        mEtContent.setText(text);
        // Puts the cursor at the end of the new text.
        mEtContent.setSelection(mEtContent.length());
    }

    public void setEditHintText(String hint) {
        mEtContent.setHint(hint);
    }

    /**
     * Empties the field and shows the hint (the comment prompt, or whom the reply goes to).
     */
    public void clearTextContent(String hint) {
        mEtContent.setText("");
        mEtContent.setHint(hint);
    }

    public List<Image> getImages() {
        // The live list, not a copy: changes made through it update neither the preview row nor
        // the buttons.
        return mImages;
    }

    public void showPreviewImg(List<Image> images) {
        // The argument is copied before mImages is cleared, so passing the list that getImages
        // returns does not empty it.
        List<Image> copy = images != null ? new ArrayList<>(images) : null;
        mImages.clear();
        if (copy != null) {
            mImages.addAll(copy);
        }
        mLlPreview.removeAllViews();
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        // One 56dp square thumbnail with 4dp margins per picture; the row is rebuilt from scratch
        // on every call.
        for (final Image image : mImages) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A picture loads from its urlPath when that is set, otherwise from its uri.
            Glide.with(iv).load(TextUtils.isEmpty(image.urlPath) ? image.uri : image.urlPath).into(iv);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // a tap on a preview takes that picture off
                    List<Image> left = new ArrayList<>(mImages);
                    // remove takes out the first picture equal to this one, and the row is then
                    // rebuilt from what is left.
                    left.remove(image);
                    showPreviewImg(left);
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            mLlPreview.addView(iv, lp);
        }
        // Shows the row only while pictures remain, then refreshes the send and attach buttons.
        showPreviewImg();
        updateSendButton();
    }

    public void showPreviewImg() {
        mLlPreview.setVisibility(mImages.isEmpty() ? GONE : VISIBLE);
    }

    public void hidePreviewImg() {
        mLlPreview.setVisibility(GONE);
    }

    public void clearPreviewImg() {
        // Null empties mImages, clears the row, hides it and refreshes the buttons.
        showPreviewImg(null);
    }

    /**
     * The attach panel's work: it takes a picture with the camera into a file of its own, or
     * opens the album, for the activity or fragment the input view was set up with.
     */
    public class AttachView {

        /**
         * The path passed to the camera on the last takePicture; null until the first one.
         */
        private String mCameraPicturePath;

        public String getCameraPicturePath() {
            return mCameraPicturePath;
        }

        void takePicture() {
            mCameraPicturePath = FileManager.createImagePath(getContext());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera receives the file as a uri from FileProviderUtil, and the intent flag
            // grants it write permission.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(getContext(), mCameraPicturePath));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            start(intent, REQUEST_CODE_CAMERA);
        }

        void pickPictures() {
            Intent intent = new Intent(getContext(), ImageChooserActivity.class);
            // Asks for the free slots, but at least 1: with 3 queued it asks for 6, and with 9 or
            // more it still asks for 1.
            intent.putExtra(ImageChooserActivity.KEY_REQUEST_NUM, Math.max(1, MAX_IMAGES - mImages.size()));
            start(intent, REQUEST_CODE_ALBUM);
        }

        private void start(Intent intent, int requestCode) {
            // The panels and the keyboard close before another screen opens.
            hideAll();
            // The fragment is used when set, so onActivityResult reaches it; with neither set,
            // nothing is started.
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, requestCode);
            } else if (mActivity != null) {
                mActivity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
