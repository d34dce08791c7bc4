/*
 * Shows one attachment passed in as JSON and opens it through
 * FileManagerViewerFragment.openFileByRoute. actionActivity serializes the attachment and an icon
 * resource id into the intent. onCreate parses the attachment back, closes at once if that yields
 * null, and fills the views. The click handler reads mAttachment at tap time and passes a fixed
 * null and (byte) 1 for every attachment.
 */
package com.taltevo.android.vendor.modual.attachment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.filemanager.utils.FileManagerUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.AttachmentDTO;

/**
 * One attachment: its type icon, name and size, and the button that opens (downloads) it.
 */
public class AttachmentInfoActivity extends BaseFragmentActivity {

    public static final String KEY_ATTACHMENT = "attachment";
    public static final String KEY_ICON = "icon";

    public AttachmentDTO mAttachment;

    public static void actionActivity(Activity activity, AttachmentDTO attachment, int icon) {
        Intent intent = new Intent(activity, AttachmentInfoActivity.class);
        intent.putExtra(KEY_ATTACHMENT, GsonHelper.toJson(attachment));
        intent.putExtra(KEY_ICON, icon);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_info);
        mAttachment = GsonHelper.fromJson(getIntent().getStringExtra(KEY_ATTACHMENT), AttachmentDTO.class);
        if (mAttachment == null) {
            finish();
            return;
        }
        int icon = getIntent().getIntExtra(KEY_ICON, 0);
        // 0 is the default when no icon was passed and is not a valid resource id, so the layout's
        // own image stays.
        if (icon != 0) {
            ((ImageView) findViewById(R.id.iv_file_type)).setImageResource(icon);
        }
        ((TextView) findViewById(R.id.tv_file_name)).setText(mAttachment.getName());
        ((TextView) findViewById(R.id.tv_file_size)).setText(mAttachment.getFileSize() == null ? "" : FileManagerUtil.formatSize(mAttachment.getFileSize()));
        findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing size is sent as 0 and shown as empty text. The name is passed both as
                // the title and as the file name.
                long fileSize = mAttachment.getFileSize() == null ? 0 : Long.valueOf(mAttachment.getFileSize());
                FileManagerViewerFragment.openFileByRoute(AttachmentInfoActivity.this, mAttachment.getName(), mAttachment.getName(),
                        mAttachment.getContentUrl(), mAttachment.getContentUri(), null, fileSize, (byte) 1);
            }
        });
    }
}
