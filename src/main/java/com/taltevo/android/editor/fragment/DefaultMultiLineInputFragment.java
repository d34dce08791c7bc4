/*
 * buildIntent packs the title, limit, hint, starting text and editable flag as extras on an intent
 * for FragmentLaunch, naming this fragment's class under fragmentName. onCreateView reads them
 * back from the host activity's intent. An editable screen gets a save item that returns the text
 * with RESULT_OK and closes, so the caller must start it for a result and read KEY_RESULT.
 */
package com.taltevo.android.editor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;

/**
 * A full screen for a long text field of a form: the title, the text so far and a length limit
 * come in; on save the text goes back under "result".
 */
public class DefaultMultiLineInputFragment extends BaseFragment {

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_LIMIT = "key_limit";
    public static final String KEY_HINT = "key_hint";
    public static final String KEY_CONTENT = "key_content";
    public static final String KEY_EDITABLE = "key_editable";
    public static final String KEY_RESULT = "result";

    public EditText mEtContent;
    public boolean mEditable;

    public static Intent buildIntent(Context context, String title, int limit, String hint, String content, boolean editable) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", DefaultMultiLineInputFragment.class.getName());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_LIMIT, limit);
        intent.putExtra(KEY_HINT, hint);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_EDITABLE, editable);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_default_multi_line_input, container, false);
        Intent intent = getActivity().getIntent();
        setTitle(intent.getStringExtra(KEY_TITLE));
        // A missing flag means editable, so an intent not built by buildIntent still allows
        // saving.
        mEditable = intent.getBooleanExtra(KEY_EDITABLE, true);
        mEtContent = (EditText) view.findViewById(R.id.et_content);
        mEtContent.setHint(intent.getStringExtra(KEY_HINT));
        int limit = intent.getIntExtra(KEY_LIMIT, 0);
        if (limit > 0) {
            // A limit of 0 or less means no limit. The filter is set before setText, so a starting
            // text of 300 characters under a limit of 200 is cut to 200.
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        }
        mEtContent.setText(intent.getStringExtra(KEY_CONTENT));
        mEtContent.setEnabled(mEditable);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // mEditable comes from onCreateView; a read-only screen gets no save item.
        if (mEditable) {
            inflater.inflate(R.menu.menu_save, menu);
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_save) {
            Intent data = new Intent();
            // The text is returned as typed, not trimmed.
            data.putExtra(KEY_RESULT, mEtContent.getText().toString());
            getActivity().setResult(Activity.RESULT_OK, data);
            // setResult comes before finish so the result is delivered when the screen closes.
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }
}
