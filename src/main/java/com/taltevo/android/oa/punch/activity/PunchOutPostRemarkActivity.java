/*
 * Edits a free-text reason for a going-out punch: a fragment opens it with the current reason, the
 * text box is prefilled, and the done button returns the text and closes. The same extra key
 * carries the reason in and out, so the caller reads it back from the result intent under the key
 * it sent.
 */
package com.taltevo.android.oa.punch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Writes the reason of a going-out punch; "done" hands it back as punch_out_input_reason.
 */
public class PunchOutPostRemarkActivity extends BaseFragmentActivity {

    public EditText mEtReason;

    /**
     * Launched from a fragment, so the result is delivered to that fragment's onActivityResult
     * with the given requestCode; a null reason leaves the box empty.
     */
    public static void actionActivityForResult(Fragment fragment, String reason, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PunchOutPostRemarkActivity.class);
        intent.putExtra("punch_out_input_reason", reason);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_out_post_remark);
        setTitle(getString(R.string.punch_out_remark_title));
        mEtReason = findViewById(R.id.et_punch_out_reason);
        String reason = getIntent().getStringExtra("punch_out_input_reason");
        if (reason != null) {
            mEtReason.setText(reason);
            // Puts the cursor after the prefilled text so typing continues at its end.
            mEtReason.setSelection(reason.length());
        }
        findViewById(R.id.btn_punch_out_reason_done).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(android.view.View v) {
                Intent data = new Intent();
                // Whitespace-only input comes back as an empty string, never null.
                data.putExtra("punch_out_input_reason", mEtReason.getText().toString().trim());
                // RESULT_OK with data is set only here, so the caller should treat any other
                // result code as no change.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}
