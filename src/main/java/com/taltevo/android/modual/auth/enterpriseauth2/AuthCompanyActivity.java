/*
 * Lets a user apply to join an enterprise that is passed in as JSON. onCreate parses the
 * enterprise, finishing if it is absent, then builds the views, attaches listeners and asks the
 * server whether an email is required. The reply sets isEmailRequired, which the name and email
 * text watchers use to decide the submit button state. Submitting checks the email format and
 * sends the apply request. Both requests report back through the same RestCallback methods, told
 * apart by request id. A keyboard height observer resizes the content, and dragging past the touch
 * slop hides the keyboard.
 */
package com.taltevo.android.modual.auth.enterpriseauth2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.modual.address.AuthAddressVerifyingActivity;
import com.taltevo.android.modual.address.AuthFinishEvent;
import com.taltevo.android.modual.address.rest.GetUserEmailAuthOrganizationRequest;
import com.taltevo.android.rest.org.ApplyForCompanyRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.panel.base.KeyboardHeightObserver;
import com.taltevo.android.sdk.widget.panel.base.KeyboardHeightProvider;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.organization.ApplyForEnterpriseContactNewCommand;
import com.taltevo.rest.organization.GetUserAuthenticationOrganizationRestResponse;
import com.taltevo.rest.organization.GetUserEmailAuthenticationOrganizationCommand;
import com.taltevo.rest.organization.UserAuthenticationOrganizationDTO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业认证
 */
public class AuthCompanyActivity extends BaseFragmentActivity implements RestCallback, KeyboardHeightObserver {

    /**
     * Request ids that onRestError, onRestStateChanged and onRestComplete switch on: 1 for the
     * apply request and 2 for the email-requirement query.
     */
    public final int REST_ID_JOIN_ENTERPRISE = 1;
    public final int REST_ID_GET_EMAIL_AUTH = 2;

    public SubmitButton btnSubmit;
    public TextView tvCompany;
    public EditText editTextName;
    public TextView tvDepartmentTitle;
    public EditText editTextDepartment;
    public EditText editTextEmail;
    public View requireFlagEmail;

    public FrameLayout layoutToolbar;
    public View statusBarBg;

    public EnterpriseDTO enterpriseDTO;
    public KeyboardHeightProvider keyboardHeightProvider;

    /**
     * touchSlop is read in initView; x and y hold the last ACTION_DOWN position so
     * dispatchTouchEvent can measure how far a move has travelled.
     */
    public int touchSlop;
    public float x = 0;
    public float y = 0;

    // 是否需要填写邮箱
    public boolean isEmailRequired;

    // 是否是通过扫码入口进入
    public boolean isFromScan;

    /**
     * The keyboard is hidden before any click is handled, and only the submit button id leads to
     * apply().
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            hideSoftKeyBoard();
            switch (v.getId()) {
                case R.id.btn_submit:
                    apply();
                    break;
            }
        }
    };

    /**
     * 打开AuthCompanyActivity
     */
    public static void actionActivity(Context context, Bundle extras) {
        // Extras are copied only when non-null; parseData later reads key_enterprise_dto and
        // key_from_scan from them.
        Intent intent = new Intent(context, AuthCompanyActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * 提交认证申请
     */
    private void apply() {
        // Without the enterprise there is no organization id to send, so nothing happens.
        if (enterpriseDTO == null) {
            return;
        }

        // A blank or empty email skips the format check, while a non-blank value that fails
        // ValidatorUtil.isEmail shows a toast and stops the submission before any request is
        // built.
        if (editTextEmail.getText() != null && !TextUtils.isEmpty(editTextEmail.getText().toString().trim())) {
            if (!ValidatorUtil.isEmail(editTextEmail.getText())) {
                ToastManager.show(this, "邮箱格式有误");
                return;
            }
        }

        ApplyForEnterpriseContactNewCommand command = new ApplyForEnterpriseContactNewCommand();
        command.setOrganizationId(enterpriseDTO.getId());
        // The name is sent trimmed even if it is blank. Department and email are set only when
        // they are non-blank, so blank fields stay unset on the command.
        command.setContactName(editTextName.getText().toString().trim());

        if (editTextDepartment.getText() != null && !TextUtils.isEmpty(editTextDepartment.getText().toString().trim())) {
            command.setContactDescription(editTextDepartment.getText().toString().trim());
        }

        if (editTextEmail.getText() != null && !TextUtils.isEmpty(editTextEmail.getText().toString().trim())) {
            command.setEmail(editTextEmail.getText().toString().trim());
        }

        // The outcome comes back under REST_ID_JOIN_ENTERPRISE, first through onRestStateChanged
        // and then through onRestComplete or onRestError.
        ApplyForCompanyRequest request = new ApplyForCompanyRequest(this, command);
        request.setRestCallback(this);
        request.setId(REST_ID_JOIN_ENTERPRISE);
        executeRequest(request.call());
    }

    /**
     * 校验邮箱后缀
     */
    private boolean checkEmailDomain() {
        if (editTextEmail.getText() == null || TextUtils.isEmpty(editTextEmail.getText().toString().trim())) {
            return true;
        }

        if (enterpriseDTO == null) {
            return true;
        }

        if (enterpriseDTO.getEmailDomain() != null) {
            String[] emailDomain = enterpriseDTO.getEmailDomain().split(",");

            for (String s : emailDomain) {
                if (s != null && editTextEmail.getText().toString().trim().toLowerCase().endsWith(s.trim().toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查询邮箱是否需要校验
     */
    private void getUserEmailAuthRequest() {
        if (enterpriseDTO == null) {
            return;
        }

        // The query is scoped by the enterprise's community, the app namespace and the enterprise
        // id; onRestComplete turns the reply into isEmailRequired.
        GetUserEmailAuthenticationOrganizationCommand command = new GetUserEmailAuthenticationOrganizationCommand();
        command.setCommunityId(enterpriseDTO.getCommunityId());
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setOrganizationId(enterpriseDTO.getId());
        GetUserEmailAuthOrganizationRequest request = new GetUserEmailAuthOrganizationRequest(this, command);
        request.setId(REST_ID_GET_EMAIL_AUTH);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyBoard() {
        // The decor view's window token is used, so the keyboard can be hidden without knowing
        // which field has focus.
        InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService
                (Context.INPUT_METHOD_SERVICE);
        if (null != mInputMethodManager) {
            mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void parseData() {
        // The enterprise arrives as a JSON string parsed with GsonHelper. If the extra is missing
        // or empty, enterpriseDTO stays null and the activity finishes.
        String enterPriseDToString = getIntent().getStringExtra("key_enterprise_dto");
        if (!Utils.isNullString(enterPriseDToString)) {
            enterpriseDTO = GsonHelper.fromJson(enterPriseDToString, EnterpriseDTO.class);
        }
        if (enterpriseDTO == null) {
            finish();
        }

        // isFromScan is only used to pass on to the verifying screen after a successful
        // submission.
        isFromScan = getIntent().getBooleanExtra("key_from_scan", false);
    }

    private void initView() {
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        // The status bar is made translucent, so statusBarBg is given the status bar's height to
        // fill the space behind it with white.
        StatusBarCompat.translucentStatusBar(this, true);
        layoutToolbar = findViewById(R.id.layout_toolbar);
        statusBarBg = findViewById(R.id.status_bar_bg);
        statusBarBg.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        ViewGroup.LayoutParams layoutParams = statusBarBg.getLayoutParams();
        layoutParams.height = DensityUtils.getStatusBarHeight(AuthCompanyActivity.this);
        statusBarBg.setLayoutParams(layoutParams);

        // The toolbar is built into layoutToolbar with no divider and empty titles.
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(layoutToolbar);
        mBaseToolbar.setShowDivide(false);
        setTitle("");
        mBaseToolbar.setTitle("");

        tvCompany = findViewById(R.id.tv_company);
        // This call relies on parseData having set enterpriseDTO; onCreate returns before initView
        // when it is null.
        tvCompany.setText(enterpriseDTO.getName());
        editTextName = findViewById(R.id.name_edit_text);
        tvDepartmentTitle = findViewById(R.id.tv_department_title);
        editTextDepartment = findViewById(R.id.department_edit_text);
        editTextEmail = findViewById(R.id.email_edit_text);
        requireFlagEmail = findViewById(R.id.require_flag_email);

        btnSubmit = findViewById(R.id.btn_submit);
        // The button starts in state 0 until updateBtnSubmitState finds the required fields
        // filled.
        btnSubmit.updateState(0);

    }

    private void setListener() {
        // The provider is created here, gets its observer in onResume, loses it in onPause, is
        // started when the window gains focus and is closed in onDestroy.
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        btnSubmit.setOnClickListener(mildClickListener);
        // Only name and email changes re-check the button, because department plays no part in
        // updateBtnSubmitState.
        editTextName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateBtnSubmitState();
            }
        });
        editTextEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateBtnSubmitState();
            }
        });

        // The name is capped at 32 through the ValidatorUtil helper, which shows the given hint.
        // Department is capped at 32 characters and email at 64 by setFilters, which replaces any
        // filters already on those fields.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, editTextName, 32, "不超过32个字");

        editTextDepartment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        editTextEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_company);
        // parseData may call finish(), but that does not stop this method. The early return is
        // what keeps initView from dereferencing a null enterprise.
        parseData();
        if (enterpriseDTO == null) {
            return;
        }
        initView();
        setListener();
        // The email query runs last, after the views exist, because its reply updates
        // requireFlagEmail and the submit button.
        getUserEmailAuthRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A move of at least touchSlop pixels on either axis from the down point hides the
        // keyboard. For example, with a slop of 16, a drag from (100,200) to (100,216) hides it
        // and one to (110,210) does not. The event is always passed on, so views still receive it.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getX();
                y = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE: {
                if (Math.abs(ev.getX() - x) >= touchSlop || Math.abs(ev.getY() - y) >= touchSlop) {
                    hideSoftKeyBoard();
                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void updateBtnSubmitState() {
        // State 1 needs the shown company name and the trimmed name to be non-empty, and the email
        // to be either non-empty or not required; anything else gives state 0.
        if (tvCompany.getText() != null && !TextUtils.isEmpty(tvCompany.getText().toString().trim())
                && editTextName.getText() != null
                && !TextUtils.isEmpty(editTextName.getText().toString().trim())
                && (editTextEmail.getText() != null && !TextUtils.isEmpty(editTextEmail.getText().toString().trim()) || !isEmailRequired)) {
            btnSubmit.updateState(1);
        } else {
            btnSubmit.updateState(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check is needed because onCreate can return before setListener creates the
        // provider.
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.close();
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // The content view's height is set to the bottom of the window's visible frame when the
        // keyboard is gone, or to that bottom minus the keyboard height when it is shown. For
        // example, a bottom of 2000 and a keyboard of 800 give 1200.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        View view = findViewById(android.R.id.content);
        ViewGroup.LayoutParams params = view.getLayoutParams();

        if (height <= 0) {
            params.height = r.bottom;

            //清除焦点，防止EditText自动获取焦点
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editTextDepartment.clearFocus();
                    editTextName.clearFocus();
                    editTextEmail.clearFocus();
                }
            }, 50L);
        } else {
            params.height = r.bottom - height;
        }

        view.setLayoutParams(params);
    }

    @Override
    public void finish() {
        // The keyboard is hidden before every finish: after success, from parseData and on
        // AuthFinishEvent.
        hideSoftKeyBoard();
        super.finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // start is called on each focus gain, not just the first one.
            keyboardHeightProvider.start();
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Progress is hidden for any failed request. On the apply request, one error code is shown
        // as a top tip and reported as handled by returning true; every other error returns false.
        hideProgress();
        switch (request.getId()) {
            case REST_ID_JOIN_ENTERPRISE:
                if (errorCode == 900039) {
                    showTopTip(getString(R.string.auth_address_email_is_exist));
                    return true;
                }
                break;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState restState) {
        switch (requestBase.getId()) {
            case REST_ID_JOIN_ENTERPRISE:
                // While the apply request runs, the button goes to state 2 with a progress
                // message. On DONE or QUIT it returns to state 1, since the form was submittable
                // when sent.
                switch (restState) {
                    case RUNNING:
                        showProgress("提交中");
                        btnSubmit.updateState(2);
                        break;
                    case DONE:
                    case QUIT:
                        hideProgress();
                        btnSubmit.updateState(1);
                        break;
                }
                break;
            case REST_ID_GET_EMAIL_AUTH:
                switch (restState) {
                    // The email query shows an untitled progress indicator and hides it when the
                    // request is done or quit.
                    case RUNNING:
                        showProgress();
                        break;
                    case DONE:
                    case QUIT:
                        hideProgress();
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_JOIN_ENTERPRISE:
                // On success, the keyboard is hidden, the data sync service is started and the
                // verifying screen is opened with isFromScan before this screen finishes.
                hideSoftKeyBoard();
                DataSync.startService(this, 2);
                AuthAddressVerifyingActivity.actionActivity(this, isFromScan);
                finish();
                break;
            case REST_ID_GET_EMAIL_AUTH:
                // The cast relies on the email-auth request yielding this response type. Only an
                // authFlag that maps to TRUE makes email required; any other code makes it
                // optional. A null dto leaves isEmailRequired (false by default) and the flag view
                // unchanged.
                GetUserAuthenticationOrganizationRestResponse restResponse = (GetUserAuthenticationOrganizationRestResponse) response;
                UserAuthenticationOrganizationDTO dto = restResponse.getResponse();
                if (dto != null) {
                    if (TrueOrFalseFlag.fromCode(dto.getAuthFlag()) == TrueOrFalseFlag.TRUE) {
                        isEmailRequired = true;
                    } else {
                        isEmailRequired = false;
                    }
                    requireFlagEmail.setVisibility(isEmailRequired ? View.VISIBLE : View.GONE);
                    updateBtnSubmitState();
                }
                break;
        }
        // Both request ids, and any other id, return true.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(AuthFinishEvent event) {
        // A null event is ignored, and finish is skipped when the activity is already finishing.
        if (event == null) {
            return;
        }
        if (!isFinishing()) {
            finish();
        }
    }
}
