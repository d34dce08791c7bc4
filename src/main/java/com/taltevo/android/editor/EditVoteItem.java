/*
 * Edits one option row of a vote: it inflates the row into a parent view, keeps the typed text in
 * a VoteItem, and lets the user attach a single image from the album or the camera. Picking opens
 * a bottom dialog. The dialog either asks for the needed permission or hands a launch intent and
 * request code to OnRequest. The result comes back through onActivityResult, which updates the
 * item's image path and compress flag before refreshing the row. When onPermissionGranted is
 * called with codes 2 or 4, it starts the same album or camera launch. The caller reads the edited
 * state through getVoteItem and validates it with checkValid.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;

public class EditVoteItem implements OnRequest.OnRequestListener, TextWatcher, PermissionUtils.PermissionListener {

    /**
     * These request codes go to onRequest with each launch, and onActivityResult matches results
     * against them.
     */
    public static final int REQUEST_CODE_CAMERA = 0;
    public static final int REQUEST_CODE_ALBUM = 1;

    public final Context context;
    public final OnRequest onRequest;

    /**
     * Stays null until inflateLayout runs; inflateLayout uses that null check to inflate only
     * once.
     */
    public View view;

    public android.widget.EditText editText;
    public View chooser;
    public View imageLayout;
    public NetworkImageView imageView;
    public ImageView icDelete;

    public final ViewGroup root;
    public final OnDeleteItemListener onDeleteItemListener;
    public EditVote.VoteItem voteItem;
    /**
     * Ids of the bottom dialog entries, which AttachMediaChoosenListener matches on.
     */
    public static final int ATTACH_CAMERA = 0;
    public static final int ATTACH_ALBUM = 2;
    public static final int ATTACH_CANCEL = 3;

    public BottomDialog mPicBottomDialog;

    /**
     * A null voteItem is replaced by a new empty one. The row is inflated, added to root and
     * filled from the item before the constructor returns.
     */
    public EditVoteItem(final OnRequest onRequest, ViewGroup root, OnDeleteItemListener onDeleteItemListener, EditVote.VoteItem voteItem) {
        this.onRequest = onRequest;
        context = root.getContext();
        this.onDeleteItemListener = onDeleteItemListener;
        this.root = root;
        this.voteItem = voteItem;

        if (null == this.voteItem)
            this.voteItem = new EditVote.VoteItem();

        inflateLayout();
        updateUI();
    }

    private void inflateLayout() {
        if (null != view) {
            return;
        }

        // Inflating with attachToRoot false and then calling addView appends the row as the last
        // child of root.
        view = LayoutInflater.from(context).inflate(R.layout.topic_editer_vote_item_editer, root, false);

        editText = (android.widget.EditText) view.findViewById(R.id.topic_editer_vote_item_editer_text);
        // The watcher is registered before updateUI sets the text, so the initial setText also
        // passes through afterTextChanged.
        editText.addTextChangedListener(this);
        ValidatorUtil.lengthFilter(context, editText, 300, "最多输入150字");

        chooser = view.findViewById(R.id.topic_editer_vote_item_editer_chooser);
        imageLayout = view.findViewById(R.id.topic_editer_vote_item_editer_showcase_layout);
        imageView = (NetworkImageView) view.findViewById(R.id.topic_editer_vote_item_editer_image);
        icDelete = (ImageView) view.findViewById(R.id.topic_editer_vote_item_editer_del);

        root.addView(view);

        setOnClickListener(R.id.topic_editer_vote_item_editer_chooser);
        setOnClickListener(R.id.topic_editer_vote_item_editer_del);
        setOnClickListener(R.id.topic_editer_vote_item_editer_image);

    }

    private void setOnClickListener(int viewId) {
        view.findViewById(viewId).setOnClickListener(mMildClickListener);
    }

    private void updateUI() {
        // This call also writes the text back into voteItem.text through afterTextChanged.
        editText.setText(voteItem.text);


        // A null path shows the chooser and hides the image area; any other path loads into the
        // image and hides the chooser.
        if (null == voteItem.imagePath) {
            voteItem.imagePath = null;
            imageLayout.setVisibility(View.GONE);
            chooser.setVisibility(View.VISIBLE);
        }else {
            RequestManager.applyPortrait(imageView, voteItem.imagePath);
            imageLayout.setVisibility(View.VISIBLE);
            chooser.setVisibility(View.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit goes straight into voteItem, so getVoteItem always returns the current text
        // without a separate save step.
        voteItem.text = s.toString();
    }

    /**
     * When the text is empty, this focuses the field, shows a dismissible notice and returns
     * false; otherwise it returns true without any UI.
     */
    public boolean checkValid() {
        if (Utils.isNullString(voteItem.text)) {
            editText.requestFocus();
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage("请完善选项内容")
                    .setPositiveButton("我知道了", null)
                    .create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return false;
        }
        return true;
    }

    public EditVote.VoteItem getVoteItem() {
        return voteItem;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera capture clears the path, which was set before launching and whose
        // file may not exist; a cancelled album pick keeps the current image.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                voteItem.imagePath = null;
                updateUI();
            }
            return;
        }

        ArrayList<Image> files;

        switch (requestCode) {
            // The photo was already written to the path chosen before launch, so only the flag and
            // the display need updating.
            case REQUEST_CODE_CAMERA:
                needCompress = false;
                updateUI();
                break;
            case REQUEST_CODE_ALBUM:
                if (null != data) {
                    // Only the first chosen image is used; a null or empty list leaves the current
                    // image in place.
                    files = data.getParcelableArrayListExtra("files");

                    if (null != files && files.size() > 0) {
                        voteItem.imagePath = files.get(0).urlPath;
                        needCompress = files.get(0).needCompress;
                        updateUI();
                    }
                }

                break;
            default:
                // Any request code other than camera or album is rejected with an exception.
                throw new IllegalArgumentException(context.getString(R.string.request_code_unsupported) + requestCode);

        }
    }

    public boolean isNeedCompress() {
        return needCompress;
    }

    /**
     * Comes from the chosen album image; a successful camera capture resets it to false.
     */
    public boolean needCompress = false;

    @Override
    public void onPermissionGranted(int requestCode) {
        // Codes 2 and 4 are the ones passed to requestPermissions for storage and camera below;
        // any other code does nothing.
        switch (requestCode) {
            case 2:
                Intent intent = new Intent(context, ImageChooserActivity.class);
                intent.putExtra("img_request_num", 1);
                onRequest.onRequest(this, intent, REQUEST_CODE_ALBUM);
                break;
            case 4:
                // The path is created before launch so that onActivityResult can show the file the
                // camera writes there.
                voteItem.imagePath = FileManager.createImagePath(context);
                Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent2.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(context, voteItem.imagePath));
                onRequest.onRequest(this, intent2, REQUEST_CODE_CAMERA);
                break;
        }

    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    /**
     * Handles the choice made in the bottom dialog. Each option either launches right away or,
     * when the permission is missing, requests it and stops.
     */
    public class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {
        private AttachMediaChoosenListener() {
        }

        @Override
        public void onClick(BottomDialogItem item) {
            switch (item.id) {
                case ATTACH_CAMERA:
                    // Without camera permission, the request is made only when the context is an
                    // Activity. Code 4 is used, which onPermissionGranted later turns into the
                    // camera launch.
                    if (!PermissionUtils.hasPermissionForCamera(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_CAMERA, 4);
                        }
                        return;
                    }
                    voteItem.imagePath = FileManager.createImagePath(context);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(context, voteItem.imagePath));
                    onRequest.onRequest(EditVoteItem.this, intent, REQUEST_CODE_CAMERA);
                    break;
                case ATTACH_ALBUM:
                    // Without storage permission, the request is made only when the context is an
                    // Activity. Code 2 is used, which onPermissionGranted later turns into the
                    // album launch.
                    if (!PermissionUtils.hasPermissionForStorage(view.getContext())) {
                        if (view.getContext() instanceof Activity) {
                            PermissionUtils.requestPermissions((Activity) view.getContext(), PermissionUtils.PERMISSION_STORAGE, 2);
                        }
                        return;
                    }
                    Intent intentImage = new Intent(context, ImageChooserActivity.class);
                    intentImage.putExtra("img_request_num", 1);
                    onRequest.onRequest(EditVoteItem.this, intentImage, REQUEST_CODE_ALBUM);
                    break;
            }
        }
    }

    /**
     * The image and the chooser open the same dialog. It is built on the first click and reused
     * after that, so its items and listener are fixed at that moment.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            if (v.getId() == R.id.topic_editer_vote_item_editer_image
                    || v.getId() == R.id.topic_editer_vote_item_editer_chooser) {
                if (mPicBottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                    items.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));

                    mPicBottomDialog = new BottomDialog(v.getContext(), items, new AttachMediaChoosenListener());
                }
                mPicBottomDialog.show();
            } else if (v.getId() == R.id.topic_editer_vote_item_editer_del) {
                if (null != onDeleteItemListener) {
                    onDeleteItemListener.onDeleteItem(EditVoteItem.this);
                }
            }
        }
    };

    public void removeView() {
        root.removeView(view);
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public void showDeleteIcon(boolean visible) {
        // INVISIBLE hides the icon but keeps its space, so the row layout does not shift.
        icDelete.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public interface OnDeleteItemListener {
        void onDeleteItem(EditVoteItem item);
    }



}
