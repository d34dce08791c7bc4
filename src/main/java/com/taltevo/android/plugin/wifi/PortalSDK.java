/*
 * Logs a device in and out of a portal over HTTP using a credential string built once in the
 * constructor: the fixed username and password in GBK Base64 plus a millisecond timestamp,
 * DES-encrypted, Base64-encoded and URL-encoded into userinfo. login and logout each send one
 * asynchronous GET carrying userinfo, language and, when the local address is known, address
 * parameters. Both then report the trimmed body to a WifiSDKResultListener on the main thread.
 * getNetIp separately fills userPublicIp from an IP lookup, which logout reads, so that lookup has
 * to finish before logout.
 */
package com.taltevo.android.plugin.wifi;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import cn.eshore.wifisdk.WifiSDKResultListener;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * wifi portal认证sdk
 */
public class PortalSDK {

    public static final String TAG = PortalSDK.class.getSimpleName();

    // des加密算法
    public static final String ALGORITHM_DES = "DES/ECB/PKCS5Padding";
    // des密钥
    public static final String DES_KEY = "CHANGEME";
    // portal提供用户名、密码
    public static final String USERNAME = "YOUR_USERNAME", PASSWORD = "YOUR_PASSWORD";
    // portal服务器地址
    public static final String HOST_URL = "http://10.8.0.15";
    public static final String PORT = "8080";

    /**
     * Shared by all three requests, so its timeouts and redirect following apply to each.
     */
    public final OkHttpClient okHttpClient;
    /**
     * Local address from NetHelper; when it is null or empty, login and logout add no address
     * parameters.
     */
    public String userip;
    public String language;
    /**
     * Set once in the constructor; it stays null if building it throws, and the URLs then carry
     * the text null.
     */
    public String userinfo;
    /**
     * Captured only at construction, so every request from one instance sends the same timestamp;
     * a fresh one needs a new PortalSDK.
     */
    public long timestamp;
    /**
     * Bound to the main looper so listener callbacks, which OkHttp runs on its worker threads,
     * reach the UI thread.
     */
    public Handler handler;
    public Context context;
    /**
     * Null until getNetIp gets a response; after that it is the lookup's ip, or empty when the
     * code is not 0.
     */
    public String userPublicIp;

    public PortalSDK(Context context) {
        this.context = context;
        handler = new Handler(context.getMainLooper());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.followRedirects(true);
        okHttpClient = builder.build();
        userip = NetHelper.getIpAddress(context);
        language = "Chinese";

        // userinfo = URL编码(DES加密("username=" + Base64(用户名) + ",password=" + Base64(密码) + ",timestamp=" + 时间戳))
        timestamp = System.currentTimeMillis();
        String data;
        try {
            // Base64 output is ASCII, so decoding it as GBK gives the same characters; NO_WRAP
            // keeps the field free of line breaks.
            data = "username=" + new String(Base64.encode(USERNAME.getBytes("GBK"), Base64.NO_WRAP), "GBK");
            data += ",password=" + new String(Base64.encode(PASSWORD.getBytes("GBK"), Base64.NO_WRAP), "GBK");
            data += ",timestamp=" + timestamp;
            // The plain text is replaced by its encrypted form and not kept.
            data = encryptDES(data, DES_KEY);

            // 提交前进行URL编码
            userinfo = URLEncoder.encode(data, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypts the GBK bytes with DES in ECB mode and PKCS5 padding, then Base64-encodes them.
     * Padding rounds up to 8-byte blocks, so a 20-byte input gives 24 cipher bytes and 32 Base64
     * characters. DES uses the first 8 key bytes, and init throws if fewer are given.
     */
    public static String encryptDES(String content, String encryptKey) throws Exception {
        SecretKeySpec deskey = new SecretKeySpec(encryptKey.getBytes("GBK"), "DES");
        Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
        cipher.init(Cipher.ENCRYPT_MODE, deskey);

        byte[] cipherByte = cipher.doFinal(content.getBytes("GBK"));
        return new String(Base64.encode(cipherByte, Base64.NO_WRAP), "GBK");
    }

    /**
     * Callers post from OkHttp callback threads; the action runs later on the main thread, in
     * posting order.
     */
    private void runInUIThread(Runnable action) {
        handler.post(action);
    }

    private void onSuccess(final WifiSDKResultListener listener, final String msg) {
        runInUIThread(new Runnable() {
            @Override
            public void run() {
                listener.onResult(true, msg);
            }
        });
    }

    private void onFail(final WifiSDKResultListener listener, final String msg) {
        runInUIThread(new Runnable() {
            @Override
            public void run() {
                listener.onResult(false, msg);
            }
        });
    }

    /**
     * Asynchronously looks up the public address. A network failure is ignored and leaves
     * userPublicIp unchanged, as does unparseable JSON.
     */
    public void getNetIp() {
        try {
            Request.Builder builder = new Request.Builder();
            builder.url("http://ip.taobao.com/service/getIpInfo2.php?ip=myip");
            builder.removeHeader("User-Agent");
            builder.header("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.7 Safari/537.36");
            Request request = builder.build();
            okHttpClient.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String s = response.body().string();
                    try {
                        JSONObject jo = new JSONObject(s);
                        // getString throws on a missing code, which the JSONException catch
                        // absorbs.
                        String code = jo.getString("code");
                        if (code.equals("0")) {
                            JSONObject data = jo.getJSONObject("data");
                            // optString yields an empty string when ip is missing.
                            userPublicIp = data.optString("ip");
                            ELog.d("aaa", "" + userPublicIp);
                        } else {
                            userPublicIp = "";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            // Covers only errors thrown while building or enqueuing the request; response errors
            // are handled in the callback.
            userPublicIp = "";
        }
    }

    /**
     * Sends the login GET. For example, with userip set to A, the query ends
     * language=Chinese&userip=A&userPublicIp=A, so both parameters take the local address.
     */
    public void login(final WifiSDKResultListener listener) {
        String url = HOST_URL + ":" + PORT + "/portal/entrance/http_index.jsp?userinfo=" + userinfo + "&language=" + language;
        if (!Utils.isNullString(userip)) {
            url += "&userip=" + userip;
            url += "&userPublicIp=" + userip;
        }

        ELog.d("aaa", "login url: " + url);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("Accept", "text/plain");
        builder.header("Accept-Language", "zh-cn,en-us;q=0.5");
        builder.removeHeader("User-Agent");
        String userAgent = StaticUtils.getUserAgent();
        builder.header("User-Agent", userAgent);
        Request request = builder.build();
        ELog.d("aaa", request.headers().toString());

        // Debug builds show the headers and the full URL, including userinfo, in a long toast.
        if (StaticUtils.isDebuggable()) {
            ToastManager.showToastLong(context, request.headers().toString() + "\n" + url);
        }

        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                ELog.d(TAG, e.getLocalizedMessage() + "," + e.getMessage());
                // The localized message may be null, and the listener then receives null.
                onFail(listener, e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String s = response.body().string().trim();
                ELog.d("aaa", s + "," + response.code() + "," + response.message());
                // isSuccessful means status 200 to 299. Redirects are followed first, so a 302 to
                // a page returning 200 counts as success. The body is passed either way.
                if (response.isSuccessful()) {
                    onSuccess(listener, s);
                } else {
                    onFail(listener, s);
                }
            }
        });

    }

    /**
     * Mirrors login against the logout page. Here userPublicIp takes the field set by getNetIp
     * rather than the local address, and it is appended only when userip is present.
     */
    public void logout(final WifiSDKResultListener listener) {
        String url = HOST_URL + ":" + PORT + "/portal/entrance/http_logout.jsp?userinfo=" + userinfo + "&language=" + language;
        if (!Utils.isNullString(userip)) {
            url += "&userip=" + userip;
            // Before getNetIp answers, this field is null and the query gets the text null.
            url += "&userPublicIp=" + userPublicIp;
        }

        ELog.d("aaa", "logout url: " + url);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("Accept", "text/plain");
        builder.header("Accept-Language", "zh-cn,en-us;q=0.5");
        builder.removeHeader("User-Agent");
        String userAgent = StaticUtils.getUserAgent();
        builder.header("User-Agent", userAgent);
        Request request = builder.build();

        if (StaticUtils.isDebuggable()) {
            ToastManager.showToastLong(context, request.headers().toString() + "\n" + url);
        }

        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                ELog.d(TAG, e.getLocalizedMessage() + "," + e.getMessage());
                onFail(listener, e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String s = response.body().string().trim();
                ELog.d("aaa", s + "," + response.code() + "," + response.message());
                if (response.isSuccessful()) {
                    onSuccess(listener, s);
                } else {
                    onFail(listener, s);
                }
            }
        });
    }
}
