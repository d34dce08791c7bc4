/*
 * Shows the user's smart card on the launchpad as a QR code, plus a barcode when payment is
 * enabled, both rebuilt from a TOTP derived from the card key. newView inflates the layout, wires
 * the click listeners, registers with EventBus and starts a timer that posts updateView to the
 * main handler every 30 seconds. bindView loads the cached user config and draws the first state.
 * updateView reads the access and pay flags, switches between the closed and open layouts,
 * regenerates the codes and leaves bitmap rendering to a pre-draw listener that waits for measured
 * image sizes. Config, user-cache and card-function events rerun updateView, and onDestroy
 * unregisters from EventBus and cancels the timer.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.BarCodeEncoder;
import com.taltevo.android.support.qrcode.CodeUtils;
import com.taltevo.android.support.qrcode.Decoder;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.card.CardModel;
import com.taltevo.android.vendor.modual.card.CardPreferences;
import com.taltevo.android.vendor.modual.card.ScanSmartCardHelper;
import com.taltevo.android.vendor.modual.card.ScreenShotListenManager;
import com.taltevo.android.vendor.modual.card.SmartCardActivity;
import com.taltevo.android.vendor.modual.card.SmartCardBarCodeLandscapeActivity;
import com.taltevo.android.vendor.modual.card.SmartCardQrCodeLandscapeActivity;
import com.taltevo.android.vendor.modual.card.SmartCardSettingsActivity;
import com.taltevo.android.vendor.modual.card.SmartCardUtils;
import com.taltevo.android.vendor.modual.card.event.ScanSmartCardEvent;
import com.taltevo.android.vendor.modual.card.event.UpdateSmartCardFuncEvent;
import com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent;
import com.taltevo.android.vendor.modual.card.request.SmartCardBarcodeVerifyRequest;
import com.taltevo.android.vendor.modual.card.request.SmartCardVerifyRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardBarcodeVerifyRestResponse;
import com.taltevo.rest.user.SmartCardInfo;
import com.taltevo.rest.user.SmartCardVerifyCommand;
import com.taltevo.rest.user.SmartCardVerifyResponse;
import com.taltevo.rest.user.SmartCardVerifyRestResponse;
import com.taltevo.rest.user.UserInfo;
import com.google.zxing.Result;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VankeSmartCardView extends LaunchPadBaseView implements RestCallback {

    /**
     * Made visible by the screenshot listener while a card is open; hidden again by the btn_know
     * click or when updateView falls into the closed state.
     */
    public View layoutScreenshotTip;

    public LinearLayout layoutSmartCardCloseState;

    public RelativeLayout layoutSmartCardOpenState;

    public TextView tvSmartCardFuncTip;
    public ImageView imgQr;
    public ImageView imgLogo;
    public ImageView imgBar;
    public View layoutImg;

    /**
     * Created once in setListener to drive timerTask; cancelled and purged in onDestroy so no
     * refresh is posted after the view is gone.
     */
    public Timer timer;
    /**
     * Recomputed on every updateView as "neither access nor pay supported"; the screenshot
     * listener reads it to suppress the tip when no card is open.
     */
    public boolean isNoOpenCard;
    /**
     * Created lazily and refreshed from SmartCardInfo in updateView, then serialised to JSON when
     * a landscape code screen is opened; it stays null until updateView has reached valid card
     * info.
     */
    public CardModel cardModel;
    /**
     * Last generated codes; barCode is reset to null when pay is not supported. They are read by
     * the pre-draw renderer, the click handlers and the debug verification path.
     */
    public String barCode;
    public String qrCode;

    /**
     * Tags set on the verify requests so onRestComplete can tell which response type to cast to.
     */
    public static final int REST_ID_VERIFY_BAR_CODE = 1;
    public static final int REST_ID_VERIFY_QR_CODE = 2;

    /**
     * Cached config loaded in bindView and on UpdateUserConfigEvent; updateView cannot build codes
     * while it or its SmartCardInfo is null.
     */
    public GetUserConfigAfterStartupResponse userConfigAfterStartupResponse;

    public ScreenShotListenManager screenShotListenManager;
    public ScanSmartCardHelper scanSmartCardHelper;
    /**
     * Runs on the Timer's own background thread, so it posts updateView to mHandler because
     * updateView touches views.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateView();
                }
            });
        }
    };

    public VankeSmartCardView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    @Override
    public View newView() {
        // Every later lookup and listener depends on mView being set here first.
        mView = mLayoutInflater.inflate(R.layout.launchpad_vanke_smart_card, null);

        layoutSmartCardCloseState = (LinearLayout) mView.findViewById(R.id.layout_smart_card_close_state);
        layoutSmartCardOpenState = (RelativeLayout) mView.findViewById(R.id.layout_smart_card_open_state);
        layoutScreenshotTip = mView.findViewById(R.id.layout_screenshot_tip);
        tvSmartCardFuncTip = (TextView) mView.findViewById(R.id.tv_smart_cart_func_tip);
        layoutImg = mView.findViewById(R.id.layout_img);
        imgBar = (ImageView) mView.findViewById(R.id.img_bar);
        imgQr = (ImageView) mView.findViewById(R.id.img_qr);
        imgLogo = (ImageView) mView.findViewById(R.id.img_logo);
        // Must run after the lookups above because it attaches listeners to imgQr and imgBar; it
        // also starts the refresh timer, so code rotation begins as soon as the view is inflated.
        setListener();
        // The guard matters because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }

    @Override
    public void bindView() {
        // With card info present the view gets status 2 and is drawn at once; otherwise it gets
        // status 4 and no code is generated here.
        userConfigAfterStartupResponse = CardPreferences.getUserConfig(mContext);
        if (userConfigAfterStartupResponse != null && userConfigAfterStartupResponse.getSmartCardInfo() != null) {
            updateStatus(2);
            updateView();
        } else {
            updateStatus(4);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the event handlers from calling updateView on a destroyed view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timer != null) {
            // purge drops the cancelled task from the timer's queue after cancel stops future
            // runs.
            timer.cancel();
            timer.purge();
        }
    }

    private void setListener() {
        mView.findViewById(R.id.layout_title).setOnClickListener(mildClickListener);
        mView.findViewById(R.id.btn_open_now).setOnClickListener(mildClickListener);
        mView.findViewById(R.id.btn_know).setOnClickListener(mildClickListener);
        mView.findViewById(R.id.iv_help).setOnClickListener(mildClickListener);
        imgQr.setOnClickListener(mildClickListener);
        imgBar.setOnClickListener(mildClickListener);
        // The screenshot watcher is only created when storage permission is already granted;
        // without it, screenshots never raise the tip.
        if (PermissionUtils.hasPermissionForStorage(mContext)) {
            if (screenShotListenManager == null) {
                screenShotListenManager = ScreenShotListenManager.newInstance(mContext);
                screenShotListenManager.setListener(
                        new ScreenShotListenManager.OnScreenShotListener() {
                            @Override
                            public void onShot(String imagePath) {
                                // No tip when no card is open, since no code is on screen to
                                // protect.
                                if (isNoOpenCard) {
                                    return;
                                }
                                layoutScreenshotTip.setVisibility(View.VISIBLE);
                            }
                        }
                );
            }
        }
        if (timer == null) {
            timer = new Timer();
        }
        // 每30秒刷新一次卡码
        timer.schedule(timerTask, 0, 30 * 1000);
    }

    /**
     * Joins each result on its own line; a null or empty list shows no dialog at all.
     */
    private void showTestResultDialog(List<String> verifyResults) {
        if (CollectionUtils.isEmpty(verifyResults)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (String item : verifyResults) {
            builder.append(item).append("\n");
        }
        new AlertDialog.Builder(mContext)
                .setTitle("验证结果")
                .setMessage(builder.toString())
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * Decodes a rendered code bitmap on the app thread pool so the debug check exercises the same
     * decoder a scanner would use. A null bitmap yields a null result, which ends in the "nothing
     * scanned" toast.
     */
    private void test(Bitmap bitmap) {
        ThreadPool.Job<Result> job = new ThreadPool.Job<Result>() {
            @Override
            public Result run(ThreadPool.JobContext jc) {
                if (null == bitmap) {
                    return null;
                }
                Decoder decoder = Decoder.getInstance();
                return decoder.handleCodeFormPhoto(bitmap);
            }
        };
        TaltevoApp.getThreadPool().submit(job, new FutureListener<Result>() {

            @Override
            public void onFutureDone(Future<Result> future) {
                Result decodeResult = future.get();
                if (decodeResult != null) {
                    String code = decodeResult.getText();
                    // The decoded format picks the endpoint: QR results go to the QR verify
                    // request and anything else goes to the barcode one.
                    if (CodeUtils.isQrCode(decodeResult)) {
                        testQrCodeReq(code);
                    } else {
                        testBarCodeReq(code);
                    }
                } else {
                    ToastManager.showToastShort(mContext, "未能扫描到二维码/条码");
                }
            }
        }, true);
    }

    /**
     * Wraps the decoded text in a verify command and tags the request with
     * REST_ID_VERIFY_BAR_CODE, so onRestComplete casts the reply to the barcode response type.
     */
    private void testBarCodeReq(String barCode) {
        SmartCardVerifyCommand command = new SmartCardVerifyCommand();
        command.setCardCode(barCode);
        RestRequestBase request = new SmartCardBarcodeVerifyRequest(mContext, command);
        request.setId(REST_ID_VERIFY_BAR_CODE);
        request.setRestCallback(this);
        mRequestHandler.call(request.call());
    }

    /**
     * Same as testBarCodeReq but uses the QR verify request and id, which selects the QR response
     * cast in onRestComplete.
     */
    private void testQrCodeReq(String qrCode) {
        SmartCardVerifyCommand command = new SmartCardVerifyCommand();
        command.setCardCode(qrCode);
        RestRequestBase request = new SmartCardVerifyRequest(mContext, command);
        request.setId(REST_ID_VERIFY_QR_CODE);
        request.setRestCallback(this);
        mRequestHandler.call(request.call());
    }

    /**
     * Rebuilds the card UI from stored preferences. It is reached from the timer, the events and
     * clicks, so it returns early when the activity is finishing to avoid touching dead views.
     */
    private void updateView() {
        if (mContext.isFinishing()) {
            return;
        }

        boolean isSupportAccess = CardPreferences.isSupportAccess(mContext);
        boolean isSupportPay = CardPreferences.isSupportPay(mContext);
        // Both flags come from CardPreferences on every call, so a change in enabled functions
        // shows up at the next refresh without reloading the config.
        isNoOpenCard = !isSupportAccess && !isSupportPay;

        // Logged-out users see the closed layout even when card functions are enabled.
        if (isNoOpenCard || !LocalPreferences.isLoggedIn(mContext)) {
            // 未激活状态
            layoutSmartCardOpenState.setVisibility(View.GONE);
            layoutSmartCardCloseState.setVisibility(View.VISIBLE);
            layoutScreenshotTip.setVisibility(View.GONE);
        } else {
            layoutSmartCardOpenState.setVisibility(View.VISIBLE);
            layoutSmartCardCloseState.setVisibility(View.GONE);

            // The open layout is already visible here; without card info the previous images stay
            // as they were.
            if (userConfigAfterStartupResponse == null || userConfigAfterStartupResponse.getSmartCardInfo() == null) {
                return;
            }

            SmartCardInfo smartCardInfo = userConfigAfterStartupResponse.getSmartCardInfo();
            if (cardModel == null) {
                cardModel = new CardModel();
            }
            cardModel.setSmartCardId(smartCardInfo.getSmartCardId());
            cardModel.setSmartCardKey(smartCardInfo.getSmartCardKey());
            cardModel.setSmartCardHandlers(smartCardInfo.getSmartCardHandlers());

            // One TOTP feeds both codes, so the QR code and barcode always change together on each
            // 30-second refresh.
            String TOTP = SmartCardUtils.createKeyTOTP(cardModel.getSmartCardKey());

            qrCode = SmartCardUtils.getQrCode(mContext, TOTP, cardModel.getSmartCardHandlers(), isSupportAccess, isSupportPay);
            if (isSupportPay) {
                barCode = SmartCardUtils.getBarCode(mContext, TOTP);
                imgBar.setVisibility(View.VISIBLE);
            } else {
                barCode = null;
                imgBar.setVisibility(View.GONE);
            }

            // Uses tighter padding (16dp) when the barcode is shown and 20dp for the QR code
            // alone. Each side margin is one eighth of the display width, e.g. on a 1080px screen
            // 135px per side, leaving 810px for the codes.
            int padding = DensityUtils.dp2px(mContext, isSupportPay ? 16 : 20);
            layoutImg.setPadding(padding, padding, padding, padding);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutImg.getLayoutParams();
            params.rightMargin = DensityUtils.displayWidth(mContext) / 8;
            params.leftMargin = DensityUtils.displayWidth(mContext) / 8;
            layoutImg.setLayoutParams(params);

            tvSmartCardFuncTip.setVisibility(View.VISIBLE);
            if (isSupportAccess && isSupportPay) {
                tvSmartCardFuncTip.setText(R.string.show_smart_card_to_pay_or_access);
            } else if (isSupportAccess) {
                tvSmartCardFuncTip.setText(R.string.show_smart_card_to_access);
            } else if (isSupportPay) {
                tvSmartCardFuncTip.setText(R.string.show_smart_card_to_pay);
            } else {
                tvSmartCardFuncTip.setVisibility(View.GONE);
            }

            UserInfo userInfo = UserCacheSupport.get(mContext);

            // Falls back to the launcher icon when there is no cached user or avatar URL; both
            // branches apply the same center crop and 4dp rounded corners.
            if (userInfo == null || TextUtils.isEmpty(userInfo.getAvatarUrl())) {
                Glide.with(mContext)
                        .load(R.mipmap.ic_launcher)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(),
                                        new RoundedCorners(DensityUtils.dp2px(mContext, 4))))
                        .into(imgLogo);
            } else {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(mContext, 4)));
                Glide.with(mContext)
                        .load(userInfo.getAvatarUrl())
                        .apply(options)
                        .into(imgLogo);
            }

            if (isNoOpenCard) {
                return;
            }

            // The barcode bitmap is sized from imgBar's measured width and height, so rendering
            // waits until layout has run. The listener removes itself once the QR view has a width
            // or the bar view has both dimensions, and returning true lets the frame draw.
            layoutImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (imgQr.getWidth() > 0 || imgBar.getWidth() > 0 && imgBar.getHeight() > 0) {
                        layoutImg.getViewTreeObserver().removeOnPreDrawListener(this);
                    }

                    if (!TextUtils.isEmpty(barCode) && imgBar.getWidth() > 0 && imgBar.getHeight() > 0) {
                        Bitmap bitmap = BarCodeEncoder.createBarcode(barCode, imgBar.getWidth(), imgBar.getHeight(), Color.BLACK, Color.TRANSPARENT, false);
                        imgBar.setImageBitmap(bitmap);
                    }

                    if (!TextUtils.isEmpty(qrCode)) {
                        // The QR bitmap is requested at a fixed 400 size rather than the view
                        // size; the ImageView scales it to fit.
                        Bitmap bitmap = Encoder.createQRCodeBitmap(qrCode, 400, 0, Color.BLACK, Color.TRANSPARENT, false, null, 0, false);
                        imgQr.setImageBitmap(bitmap);
                    }

                    // The logo overlay is only sized once the QR view is measured and square, at
                    // 20% of its side, e.g. a 300px QR view gives a 60px logo.
                    if (imgQr.getHeight() == imgQr.getWidth() && imgQr.getHeight() != 0) {
                        int width = (int) (imgQr.getHeight() * 0.2f);
                        ViewGroup.LayoutParams qrParams = imgLogo.getLayoutParams();
                        qrParams.width = width;
                        qrParams.height = width;
                        imgLogo.setLayoutParams(qrParams);
                        imgLogo.setVisibility(View.VISIBLE);
                    }

                    return true;
                }
            });

            // Debug-only: tapping the tip text re-renders the current codes on a non-transparent
            // background and runs them through decode and server verification.
            if (StaticUtils.isDebuggable()) {
                tvSmartCardFuncTip.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (imgBar != null && imgBar.getDrawable() != null && !TextUtils.isEmpty(barCode) && imgBar.getWidth() > 0 && imgBar.getHeight() > 0) {
                            Bitmap bitmap = BarCodeEncoder.createBarcode(barCode, imgBar.getWidth(), imgBar.getHeight(), Color.BLACK, 0xF2FFFFFF, false);
                            test(bitmap);
                        }
                        if (imgQr != null && imgQr.getDrawable() != null && !TextUtils.isEmpty(qrCode)) {
                            Bitmap bitmap = Encoder.createQRCodeBitmap(qrCode, 400, 0, Color.BLACK, 0xF2FFFFFF, false, null, 0, false);
                            test(bitmap);
                        }
                    }
                });
            }
        }
    }

    /**
     * Every click first passes AccessController.verify with Access.AUTH; if verification fails the
     * click does nothing.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // 鉴权
            if (!AccessController.verify(mContext, Access.AUTH)) {
                return;
            }

            if (v.getId() == R.id.layout_title) {
                SmartCardActivity.actionActivity(mContext);
            } else if (v.getId() == R.id.btn_open_now) {
                SmartCardSettingsActivity.actionActivity(mContext);
            } else if (v.getId() == R.id.btn_know) {
                // Hides the screenshot tip and immediately redraws, so the codes are fresh after
                // the user acknowledges it.
                layoutScreenshotTip.setVisibility(View.GONE);
                updateView();
            } else if (v.getId() == R.id.img_bar) {
                // Passes the card model as JSON together with the currently displayed code to the
                // landscape screen.
                SmartCardBarCodeLandscapeActivity.actionActivity(mContext, GsonHelper.toJson(cardModel), barCode);
            } else if (v.getId() == R.id.img_qr) {
                SmartCardQrCodeLandscapeActivity.actionActivity(mContext, GsonHelper.toJson(cardModel), qrCode, true);
            } else if (v.getId() == R.id.iv_help) {
                // The help link comes from card info, so the tap is ignored until a config with
                // SmartCardInfo has loaded.
                if (userConfigAfterStartupResponse != null && userConfigAfterStartupResponse.getSmartCardInfo() != null) {
                    UrlHandler.redirect(mContext, userConfigAfterStartupResponse.getSmartCardInfo().getSmartCardDescLink());
                }
            }
        }
    };

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        // Returns false for every error, so this view adds no error handling of its own.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The casts rely on the id matching the request type: ids are set only in testBarCodeReq
        // and testQrCodeReq, each with its matching request class.
        switch (request.getId()) {
            case REST_ID_VERIFY_BAR_CODE: {
                SmartCardVerifyResponse verifyResponse = ((SmartCardBarcodeVerifyRestResponse) response).getResponse();
                if (verifyResponse != null) {
                    showTestResultDialog(verifyResponse.getVerifyResults());
                }
                break;
            }
            case REST_ID_VERIFY_QR_CODE: {
                SmartCardVerifyResponse verifyResponse = ((SmartCardVerifyRestResponse) response).getResponse();
                if (verifyResponse != null) {
                    showTestResultDialog(verifyResponse.getVerifyResults());
                }
                break;
            }
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Shows the progress indicator while a request runs and hides it on both normal completion
        // and quit.
        switch (state) {
            case RUNNING: {
                mRequestHandler.progressShow();
                break;
            }

            case DONE:
            case QUIT:
                mRequestHandler.progressHide();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserConfigEvent(UpdateUserConfigEvent tag) {
        if (mContext.isFinishing()) {
            return;
        }

        userConfigAfterStartupResponse = CardPreferences.getUserConfig(mContext);
        if (userConfigAfterStartupResponse != null && userConfigAfterStartupResponse.getSmartCardInfo() != null) {
            updateView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent tag) {
        if (mContext.isFinishing()) {
            return;
        }

        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSmartCardEvent(ScanSmartCardEvent event) {
        BaseFragmentActivity activity = (BaseFragmentActivity) mContext;
        if (event != null && activity.isForeground()) {
            if (scanSmartCardHelper == null) {
                scanSmartCardHelper = new ScanSmartCardHelper(activity);
            }
            scanSmartCardHelper.getScanSmartCardReq(event.getKey(), event.getScanTime(), event.getSmartCardType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSmartCardFuncEvent(UpdateSmartCardFuncEvent event) {
        if (mContext.isFinishing()) {
            return;
        }

        updateView();
    }
}
