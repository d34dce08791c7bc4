/*
 * Shows another user's profile page. The user id comes in through the intent, and each time the
 * activity resumes it fetches a user snapshot and a show-private flag. The snapshot fills the text
 * fields and the gender icon, and a blurred, shrunken copy of the avatar becomes the page
 * background. Both REST requests report back to this activity through RestCallback and are told
 * apart by request id. The snapshot is kept in userInfo, which the click handlers later read for
 * the nickname and avatar URL. The flag response hides the "more" menu unless the viewer is
 * looking at their own profile with the flag TRUE.
 */
package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.GetUserSnapshotInfoRequest;
import com.taltevo.android.sdk.widget.FastBlur;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.account.rest.GetShowPrivateFlagRequest;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.ShowPrivateFlagRestResponse;
import com.taltevo.rest.personal_center.ShowPrivateSettingCommand;
import com.taltevo.rest.personal_center.ShowPrivateSettingResponse;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.rest.user.GetUserSnapshotInfoRestResponse;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;

public class UserInfoActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Intent extra key: actionActivity writes it and initData reads it back, with 0 when the extra
     * is absent.
     */
    public static final String KEY_USER_ID = "key_user_id";
    /**
     * Request ids let onRestComplete and onRestStateChanged tell which response or state change
     * belongs to which request.
     */
    public static final int REQ_ID_GET_USER_INFO = 1;
    public static final int REQ_ID_GET_SHOW_FLAG = 2;
    /**
     * Id of the privacy-settings item in the bottom dialog, matched again in
     * BottomDialogListener.onClick.
     */
    public static final int INDEX_PRIVATE_SETTINGS = 1;

    /**
     * Profile owner's id; a value of 0 or less makes getUserSnapShotInfo send nothing, and
     * onRestComplete compares it with the local uid.
     */
    public long userId;

    public View root;
    public CircleImageView avatar;
    public TextView name;
    public TextView address;
    public TextView profession;
    public TextView birthday;
    public TextView signature;
    public ImageView gender;
    public ImageView more;
    public ImageView back;
    /**
     * Last snapshot received; it stays null until a user-info response arrives, so every click
     * handler that reads it checks for null first.
     */
    public UserInfo userInfo;

    /**
     * Built on the first tap of "more" and reused for every later tap.
     */
    public BottomDialog bottomDialog;

    public static void actionActivity(Context context, long userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * One listener serves the back, more, avatar and private-message views, choosing the action by
     * view id.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.back) {
                finish();
            } else if (v.getId() == R.id.btn_msg_private) {
                // The nickname is passed on only when the snapshot has arrived and the nickname is
                // not empty; otherwise the overload without a name is called.
                if (userInfo != null && !com.taltevo.android.utils.Utils.isNullString(userInfo.getNickName())) {
                    ConversationActivity.actionConversation(UserInfoActivity.this, 5, userId, userInfo.getNickName());
                } else {
                    ConversationActivity.actionConversation(UserInfoActivity.this, 5, userId);
                }
            } else if (v.getId() == R.id.user_info_iv_avatar) {
                // Before the snapshot arrives, the preview is opened with an empty string instead
                // of a URL.
                AlbumPreviewActivity.activeActivity(UserInfoActivity.this, userInfo == null ? "" : userInfo.getAvatarUrl());
            } else if (v.getId() == R.id.more) {
                if (bottomDialog == null) {
                    ArrayList<BottomDialogItem> items = new ArrayList<>();
                    items.add(new BottomDialogItem(INDEX_PRIVATE_SETTINGS, "隐私设置"));
                    bottomDialog = new BottomDialog(UserInfoActivity.this, items, new BottomDialogListener());
                }
                bottomDialog.show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData runs in onCreate, which precedes onResume, so userId is already set when the
        // requests are sent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_user_info);
        initView();
        initData();
    }

    public class BottomDialogListener implements BottomDialog.OnBottomDialogClickListener {

        private BottomDialogListener() {}

        @Override
        public void onClick(BottomDialogItem item) {
            if (item.id == 65536) {
                return;
            }
            if (item.getId() == INDEX_PRIVATE_SETTINGS) {
                UserSecretSettingsFragment.actionActivity(UserInfoActivity.this);
            }
        }
    }

    /**
     * Builds the show-private-setting command for the app's configured namespace; the reply is
     * handled under REQ_ID_GET_SHOW_FLAG in onRestComplete.
     */
    private void getShowPrivateFlagReq(){
        com.taltevo.rest.personal_center.ShowPrivateSettingCommand cmd = new ShowPrivateSettingCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetShowPrivateFlagRequest request = new GetShowPrivateFlagRequest(this,cmd);
        request.setId(REQ_ID_GET_SHOW_FLAG);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getUserSnapShotInfo() {
        // Skips the request when the intent carried no id, because initData then stores the
        // default 0.
        if (userId <= 0) {
            return;
        }
        GetUserSnapshotInfoCommand cmd = new GetUserSnapshotInfoCommand();
        cmd.setUid(userId);
        GetUserSnapshotInfoRequest request = new GetUserSnapshotInfoRequest(this, cmd);
        request.setId(REQ_ID_GET_USER_INFO);
        request.setRestCallback(this);
        Request r = request.call();
        r.setIgnoreHistory(true);
        executeRequest(r);
    }

    private void initData() {
        // A missing extra yields 0, which getUserSnapShotInfo treats as "no user".
        userId = getIntent().getLongExtra(KEY_USER_ID, 0);
    }

    private void initView() {
        root = findViewById(R.id.root);

        View titleContainer = findViewById(R.id.layout_title);
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams)titleContainer.getLayoutParams();
        // Moves the title bar down by the status bar height so the back and more icons sit below
        // the status bar.
        containerParams.topMargin = DensityUtils.getStatusBarHeight(this);
        titleContainer.setLayoutParams(containerParams);

        //circle avatar with inset
        avatar = (CircleImageView) findViewById(R.id.user_info_iv_avatar);
        // Adds a 2dp inset, converted to pixels for this device, inside the circular avatar.
        avatar.setInset(DensityUtils.dp2px(this, 2F));
        name = (TextView) findViewById(R.id.user_info_tv_name);
        address = (TextView) findViewById(R.id.user_info_tv_address);
        profession = (TextView) findViewById(R.id.user_info_tv_profession);
        birthday = (TextView) findViewById(R.id.user_info_tv_birthday);
        signature = (TextView) findViewById(R.id.user_info_tv_signature);
        gender = (ImageView) findViewById(R.id.user_info_iv_gender);
        more = (ImageView) findViewById(R.id.more);
        back = (ImageView) findViewById(R.id.back);
        layoutName = (RelativeLayout) findViewById(R.id.layout_name);

        // Tints the back and more icons white and sets their bounds to their minimum size before
        // assigning them.
        Drawable drawable = TintUtils.tintDrawable(ContextCompat.getDrawable(
                this, R.drawable.uikit_navigator_back_btn_normal), getResources().getColor(R.color.bg_white));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setImageDrawable(drawable);

        Drawable drawable2 = TintUtils.tintDrawable(ContextCompat.getDrawable(
                this, R.drawable.uikit_menu_more_icon), getResources().getColor(R.color.bg_white));
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        more.setImageDrawable(drawable2);

        back.setOnClickListener(mMildClickListener);
        more.setOnClickListener(mMildClickListener);
        findViewById(R.id.user_info_iv_avatar).setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_msg_private).setOnClickListener(mMildClickListener);
    }

    public RelativeLayout layoutName;

    /**
     * Caps the name's width so the view to its right stays visible. A one-shot pre-draw listener
     * removes itself first, so the work runs only once, after layout has given the container a
     * real width. The room for the name is the container width minus the right view's width (0
     * when GONE), both paddings and both views' horizontal margins. Example: width 300, paddings
     * 16 and 16, no margins, icon 20 leaves 248; a name measuring 270 gets width 248. A name that
     * fits leaves its width unchanged.
     */
    private void requestLayout(final RelativeLayout layout, final TextView nameLeft, final View viewRight) {
        layout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                layout.getViewTreeObserver().removeOnPreDrawListener(this);

                int layoutW = layout.getWidth();
                // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the view's
                // natural size, not one bounded by the parent.
                viewRight.measure(0, 0);
                int viewROriginW = viewRight.getMeasuredWidth();
                int viewRW = 0;
                if (viewRight.getVisibility() != View.GONE) {
                    viewRW = viewROriginW;
                }

                RelativeLayout.LayoutParams paramsName = (RelativeLayout.LayoutParams) nameLeft.getLayoutParams();
                RelativeLayout.LayoutParams paramsGender = (RelativeLayout.LayoutParams) viewRight.getLayoutParams();

                int occupyW = layoutW - viewRW - layout.getPaddingLeft() - layout.getPaddingRight()
                        - paramsName.leftMargin - paramsName.rightMargin - paramsGender.leftMargin - paramsGender.rightMargin;

                String nameLeftString = nameLeft.getText().toString();
                TextPaint textPaint = nameLeft.getPaint();
                int stringW = (int) textPaint.measureText(nameLeftString);

                if (stringW > occupyW) {
                    paramsName.width = occupyW;
                }
                nameLeft.setLayoutParams(paramsName);

                // Returning true lets the frame that triggered this listener draw.
                return true;
            }
        });
    }

    /**
     * A null snapshot leaves every view as it was.
     */
    private void updateUI(UserInfo info) {
        if (info == null) {
            return;
        }

        // The circular avatar is loaded through RequestManager with a placeholder; the Glide call
        // below fetches the same URL again as a full-size bitmap used only for the blurred
        // background.
        RequestManager.applyPortrait(avatar, R.color.bg_white, R.drawable.default_avatar_person, info.getAvatarUrl());
        Glide.with(this)
                .asBitmap()
                .load(info.getAvatarUrl())
                .apply(new RequestOptions()
                        .fitCenter()
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .dontAnimate()
                        .dontTransform())
                .into(new Target<Bitmap>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onDestroy() {

                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The scaling and blurring run on a background thread through a
                        // WeakAsyncTask bound to this activity; only the result is applied on the
                        // callback.
                        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Bitmap, Object>(UserInfoActivity.this) {
                            @Override
                            public Bitmap doInBackground(Object weakReferenceTarget, Object... objects) {
                                // Shrinks the image by a factor of 15, for example 600x450 to
                                // 40x30. The canvas scale of 1/15 makes drawing the full bitmap at
                                // the origin fill the small one exactly.
                                int width = (int) (resource.getWidth() / 15F);
                                int height = (int) (resource.getHeight() / 15F);
                                Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                                Canvas canvas = new Canvas(out);
                                canvas.scale(1 / 15F, 1 / 15F);
                                Paint paint = new Paint();
                                // Bitmap filtering smooths the reduction so the small copy is an
                                // average of the source pixels rather than single sampled pixels.
                                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                                canvas.drawBitmap(resource, 0, 0, paint);

                                final float radius = 2F;
                                // Blurring the small copy keeps the work light; the BitmapDrawable
                                // is then stretched over the root view, which softens the image
                                // further.
                                Bitmap bitmap = FastBlur.doBlur(out, (int) radius, true);
                                return bitmap;
                            }

                            @Override
                            public void onPostExecute(Object weakReferenceTarget, Bitmap bitmap) {
                                super.onPostExecute(weakReferenceTarget, bitmap);
                                // Only a non-null result replaces the background; otherwise the
                                // current background stays.
                                if (bitmap != null) {
                                    Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                                    root.setBackgroundDrawable(drawable);
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void getSize(@NonNull SizeReadyCallback cb) {

                    }

                    @Override
                    public void removeCallback(@NonNull SizeReadyCallback cb) {

                    }

                    @Override
                    public void setRequest(@Nullable com.bumptech.glide.request.Request request) {

                    }

                    @Nullable
                    @Override
                    public com.bumptech.glide.request.Request getRequest() {
                        return null;
                    }
                });
        // Prefers the trimmed nickname and falls back to the trimmed account name; when both are
        // empty the name view keeps its current text.
        if (!com.taltevo.android.utils.Utils.isNullString(info.getNickName())) {
            name.setText(info.getNickName().trim());
        } else if (!Utils.isNullString(info.getAccountName())) {
            name.setText(info.getAccountName().trim());
        }

        String userComany = info.getCompany();
        // The company is shown only when it is non-empty and its show flag is not an explicit
        // FALSE.
        if (com.taltevo.android.utils.Utils.isNullString(userComany) || TrueOrFalseFlag.FALSE == TrueOrFalseFlag.fromCode(info.getShowCompanyFlag())) {
            address.setVisibility(View.GONE);
        } else {
            address.setText(userComany);
            address.setVisibility(View.VISIBLE);
        }
        // Empty occupation, status line or birthday values leave the matching views with whatever
        // text they already hold.
        if (!com.taltevo.android.utils.Utils.isNullString(info.getOccupation())) {
            profession.setText(info.getOccupation());
        }
        if (!com.taltevo.android.utils.Utils.isNullString(info.getStatusLine())) {
            signature.setText(info.getStatusLine());
        }
        if (!com.taltevo.android.utils.Utils.isNullString(info.getBirthday())) {
            birthday.setText(info.getBirthday());
        }
        // A gender code that maps to nothing hides the icon, just as any value other than FEMALE
        // or MALE does.
        Gender sg = Gender.fromCode(info.getGender());
        if (sg == null) {
            gender.setVisibility(View.GONE);
        } else {
            switch (sg) {
                case FEMALE:
                    gender.setImageResource(R.drawable.user_personal_gender_female_icon);
                    gender.setVisibility(View.VISIBLE);
                    break;

                case MALE:
                    gender.setImageResource(R.drawable.user_personal_gender_male_icon);
                    gender.setVisibility(View.VISIBLE);
                    break;

                default:
                    gender.setVisibility(View.GONE);
                    break;
            }
        }

        //限制名字宽度，避免名字过长遮住性别图标
        requestLayout(layoutName, name, gender);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Dispatches on the id set when each request was built; each cast below relies on that
        // id-to-request pairing.
        switch (request.getId()) {
            case REQ_ID_GET_USER_INFO:
                userInfo = ((GetUserSnapshotInfoRestResponse) response).getResponse();
                updateUI(userInfo);
                break;
            case REQ_ID_GET_SHOW_FLAG:
                ShowPrivateSettingResponse showPrivateSettingResponse = ((ShowPrivateFlagRestResponse) response).getResponse();
                // "More" becomes visible only when the response is present, the flag decodes to
                // TRUE and the locally stored uid equals userId. Viewing another user, or getting
                // a missing response, hides it.
                if(showPrivateSettingResponse == null || TrueOrFalseFlag.fromCode(showPrivateSettingResponse.getShowPrivateSetting()) != TrueOrFalseFlag.TRUE || LocalPreferences.getUid(this)!=userId){
                    more.setVisibility(View.GONE);
                }else {
                    more.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Errors change nothing on screen; the views keep their previous content.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress indicator is shown only for the user-info request, but DONE or QUIT from
        // either request hides it.
        switch (state) {
            case RUNNING:
                if (request.getId() == REQ_ID_GET_USER_INFO) {
                    showProgress();
                }
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both requests are re-sent on every resume, so the profile and the menu visibility
        // refresh whenever the screen returns to the foreground, for example after the privacy
        // settings page closes.
        getUserSnapShotInfo();
        getShowPrivateFlagReq();
    }
}
