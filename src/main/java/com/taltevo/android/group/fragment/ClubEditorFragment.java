/*
 * Edits a single club text inside FragmentLaunch and hands the trimmed result back through
 * setResult. The two public builders differ only in the singleLine flag. That flag also decides
 * where the hint goes: below the field for a one-line name, or inside the field for a multi-line
 * description. onViewCreated reads every setting back from the hosting activity's intent, so the
 * fragment expects to be started through these builders.
 */
package com.taltevo.android.group.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

/**
 * Edits one text of a club (its name or its description) and returns it as the "result" extra.
 */
public class ClubEditorFragment extends BaseFragment {

    /**
     * Extra keys shared by buildIntent and onViewCreated; the writer and the reader must use the
     * same names.
     */
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_HINT = "key_hint";
    private static final String KEY_TEXT = "key_text";
    private static final String KEY_MAX_LENGTH = "key_max_length";
    private static final String KEY_SINGLE_LINE = "key_single_line";

    private EditText mEtContent;

    /** A one-line name; hint is shown below the field. */
    public static Intent buildNameIntent(Context context, String title, String hint, String text, int maxLength) {
        return buildIntent(context, title, hint, text, maxLength, true);
    }

    /** A multi-line description; hint is the field's hint. */
    public static Intent buildDescIntent(Context context, String title, String text, String hint, int maxLength) {
        // Takes text before hint, the reverse of buildNameIntent's order, but both end up in the
        // same slots of buildIntent.
        return buildIntent(context, title, hint, text, maxLength, false);
    }

    private static Intent buildIntent(Context context, String title, String hint, String text, int maxLength, boolean singleLine) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        // Names the fragment class that FragmentLaunch is to host.
        intent.putExtra("fragmentName", ClubEditorFragment.class.getName());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_HINT, hint);
        intent.putExtra(KEY_TEXT, text);
        intent.putExtra(KEY_MAX_LENGTH, maxLength);
        intent.putExtra(KEY_SINGLE_LINE, singleLine);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_club_editor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        // Without the extra, the editor defaults to a one-line name field.
        boolean singleLine = intent.getBooleanExtra(KEY_SINGLE_LINE, true);
        setTitle(intent.getStringExtra(KEY_TITLE));
        mEtContent = (EditText) view.findViewById(R.id.et_content);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        // Caps input at maxLength characters, or 20 when the extra is missing; the same filter
        // also cuts the preset text applied below.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(intent.getIntExtra(KEY_MAX_LENGTH, 20))});
        mEtContent.setSingleLine(singleLine);
        if (singleLine) {
            tvHint.setText(intent.getStringExtra(KEY_HINT));
        } else {
            mEtContent.setHint(intent.getStringExtra(KEY_HINT));
            tvHint.setVisibility(View.GONE);
        }
        String text = intent.getStringExtra(KEY_TEXT);
        if (text != null) {
            mEtContent.setText(text);
            // Puts the cursor after the existing text; for example, a five-character name leaves
            // the cursor at position 5.
            mEtContent.setSelection(mEtContent.length());
        }
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            Intent data = new Intent();
            // Trimmed, so an entry of only spaces comes back as an empty string rather than null.
            data.putExtra("result", mEtContent.getText().toString().trim());
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        });
    }
}
