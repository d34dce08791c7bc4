/*
 * Shows a modal, untitled dialog with a single input box that collects a scan and hands it back
 * through a JsContext. Each text change and each editor action posts a message that is delayed by
 * 100 ms and replaces any pending one of its kind. The handler then checks the text against
 * exactly 18 digits. A match, or any editor action, reports code 0 with the text and dismisses;
 * the close button reports code -1. The dialog cannot be cancelled by back or an outside tap, so
 * those three paths are the only ways it closes.
 */
package com.taltevo.android.pos;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.taltevo.android.R;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.DensityUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanDialog extends Dialog {

    /**
     * These two message codes separate input the user is still typing from an explicit submit, and
     * the handler treats them differently.
     */
    public static final int TEXT_CHANGED_MATCHER_MSG = 100;
    public static final int ENTER_MATCHER_MSG = 101;

    public Context context;
    public EditText editScan;
    /**
     * matches() checks the whole string, so "123456789012345678" succeeds while 17 digits, or 18
     * digits with a trailing space, do not.
     */
    public Pattern pattern = Pattern.compile("\\d{18}");
    public JsContext jsContext;

    //定时监听editText输入
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == TEXT_CHANGED_MATCHER_MSG || msg.what == ENTER_MATCHER_MSG){
                String content = (String) msg.obj;
                Matcher matcher = pattern.matcher(content);
                boolean isMatch = matcher.matches();
                if(isMatch){
                    // Removing both codes before replying keeps a queued message from sending a
                    // second result for the same input.
                    removeMessages(TEXT_CHANGED_MATCHER_MSG);
                    removeMessages(ENTER_MATCHER_MSG);
                    if(jsContext != null){
                        jsContext.success(returnResult(0, content));
                    }
                    dismiss();
                }else if(msg.what == ENTER_MATCHER_MSG){
                    removeMessages(TEXT_CHANGED_MATCHER_MSG);
                    removeMessages(ENTER_MATCHER_MSG);
                    if(jsContext != null){
                        jsContext.success(returnResult(0, content));
                    }
                    dismiss();
                }
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every keystroke cancels the pending check and posts a new one, so the pattern is
            // tested only after 100 ms without further changes.
            handler.removeMessages(TEXT_CHANGED_MATCHER_MSG);
            Message msg = handler.obtainMessage(TEXT_CHANGED_MATCHER_MSG, s.toString());
            handler.sendMessageDelayed(msg, 100);
        }
    };

    public ScanDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ScanDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    /**
     * The window feature must be requested before setContentView, which is why it comes first.
     */
    private void init() {
        //消除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.dialog_scan_layout);
        initView();

        //设置点击外部区域是否可点击无效
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Removing both listeners on dismiss stops later edits or key events from posting new
        // checks after the dialog is gone.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                editScan.setOnEditorActionListener(null);
                editScan.removeTextChangedListener(textWatcher);
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The 580 dp width is converted to pixels for this device's density.
        layoutParams.width = DensityUtils.dp2px(context, 580f);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void initView() {
        editScan = (EditText) findViewById(R.id.edit_scan);
        editScan.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is captured now and tested after the delay; returning true consumes the
                // action so the editor does nothing else with it.
                handler.removeMessages(ENTER_MATCHER_MSG);
                Message msg = handler.obtainMessage(ENTER_MATCHER_MSG, v.getText().toString());
                handler.sendMessageDelayed(msg, 100);
                return true;
            }
        });
        editScan.addTextChangedListener(textWatcher);

        findViewById(R.id.btn_close).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Cancelling reports code -1 through fail(), and the dialog is dismissed even when
                // no JsContext was set.
                if(jsContext != null){
                    jsContext.fail(returnResult(-1, "扫码取消"));
                }
                dismiss();
            }
        });
    }

    /**
     * Builds the {code, desc} object that both success and failure send; on success desc holds the
     * scanned text.
     */
    private JSONObject returnResult(int code, String desc){
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("desc", desc);
        return result;
    }

    /**
     * Must be set before results arrive; without it the dialog still dismisses but reports
     * nothing.
     */
    public void setJsContext(JsContext jsContext) {
        this.jsContext = jsContext;
    }

}
