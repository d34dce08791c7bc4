/*
 * Edits the signed-in user's nick name and gender. onCreate fills the form from the user cache and
 * wires the save button to save, which checks the name and sends a SetUserInfoRequest with this
 * activity as its callback. When that request completes, onRestComplete copies the values that
 * were sent into the cached UserInfo, writes it back and closes the screen; on an error the screen
 * stays open with the input kept.
 */
package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.rest.user.SetUserInfoRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SetUserInfoCommand;
import com.taltevo.rest.user.UserInfo;

/**
 * The signed-in user's own profile: nick name and gender, as the user cache holds them; saving
 * sends them to the server and keeps them in the cache.
 */
public class MyProfileEditorActivity extends BaseFragmentActivity implements RestCallback {

    public EditText mEtNickName;
    public RadioGroup mRgGender;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, MyProfileEditorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_editor);
        mEtNickName = (EditText) findViewById(R.id.et_nick_name);
        mRgGender = (RadioGroup) findViewById(R.id.rg_gender);
        // With no cached user the form starts empty and no gender is checked.
        UserInfo userInfo = UserCacheSupport.get(this);
        if (userInfo != null) {
            mEtNickName.setText(userInfo.getNickName());
            Gender gender = Gender.fromCode(userInfo.getGender());
            // SECRET, or any code fromCode does not know, checks neither button, which getGender
            // reads back as SECRET.
            if (gender == Gender.MALE) {
                mRgGender.check(R.id.rb_male);
            } else if (gender == Gender.FEMALE) {
                mRgGender.check(R.id.rb_female);
            }
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Reverses the mapping in onCreate: the checked button id gives the code, and no checked
     * button gives SECRET's code.
     */
    public byte getGender() {
        int checked = mRgGender.getCheckedRadioButtonId();
        if (checked == R.id.rb_male) {
            return Gender.MALE.getCode();
        } else if (checked == R.id.rb_female) {
            return Gender.FEMALE.getCode();
        }
        return Gender.SECRET.getCode();
    }

    public void save() {
        // The trimmed text is tested, so a name of only spaces is refused with a toast and nothing
        // is sent; the same trimmed text is what gets sent.
        if (TextUtils.isEmpty(mEtNickName.getText().toString().trim())) {
            ToastManager.show(this, getString(R.string.nick_name_empty_hint));
            return;
        }
        SetUserInfoCommand command = new SetUserInfoCommand();
        command.setNickName(mEtNickName.getText().toString().trim());
        command.setGender(getGender());
        SetUserInfoRequest request = new SetUserInfoRequest(this, command);
        // Registering this activity routes the outcome to onRestComplete or onRestError below.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cache is updated from the command carried by the request, not from the response, so
        // it holds exactly what the user saved; with no cached user the screen still closes.
        UserInfo userInfo = UserCacheSupport.get(this);
        if (userInfo != null) {
            SetUserInfoCommand command = (SetUserInfoCommand) request.getCommand();
            userInfo.setNickName(command.getNickName());
            userInfo.setGender(command.getGender());
            UserCacheSupport.update(this, userInfo);
        }
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Nothing closes the activity here, so the user can correct the input and save again.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
