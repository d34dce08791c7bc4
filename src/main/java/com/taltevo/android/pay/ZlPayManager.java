/*
 * Holds one shared set of payment settings and starts the payment screens. getInstance creates the
 * instance on first use under a lock on the class. init fills the five string settings in one
 * chained call, while debuggable changes only through its own setter and defaults to false. Each
 * pay overload serializes its order with Gson and starts the matching activity: ZLPayActivity for
 * ZlPayOrderInfoDTO, and ZlNewPayActivity for either PreOrderDTO type.
 */
package com.taltevo.android.pay;

import android.app.Activity;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.promotion.order.PreOrderDTO;

public class ZlPayManager {

    public static ZlPayManager mInstance;

    public boolean debuggable = false;
    public String realm;
    public String payServerBase;
    public String zlPayStyle;
    public String zlPayRecord;
    public String applicationId;

    public ZlPayManager() {
    }

    /**
     * Null is checked before the lock and again inside it, so callers that pass the first check at
     * the same time still create the instance only once.
     */
    public static ZlPayManager getInstance() {
        if (mInstance == null) {
            synchronized (ZlPayManager.class) {
                if (mInstance == null) {
                    mInstance = new ZlPayManager();
                }
            }
        }
        return mInstance;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getPayServerBase() {
        return payServerBase;
    }

    public String getRealm() {
        return realm;
    }

    public String getZlPayRecord() {
        return zlPayRecord;
    }

    public String getZlPayStyle() {
        return zlPayStyle;
    }

    /**
     * @return 当前实例
     */
    public ZlPayManager init(String realm, String psayServerBase,String payStyle, String zlPayRecord, String applicationId) {
        // Returns this so that setup can be chained; debuggable is left unchanged.
        setRealm(realm);
        setPayServerBase(psayServerBase);
        setZlPayStyle(payStyle);
        setZlPayRecord(zlPayRecord);
        setApplicationId(applicationId);
        return this;
    }

    /**
     * 获取在线支付的调试权限
     */
    public boolean isDebuggable() {
        return debuggable;
    }

    /**
     * Does nothing when the activity or the order is null; otherwise the order reaches the
     * activity as a JSON string.
     */
    public void pay(Activity activity, ZlPayOrderInfoDTO zlPayOrderInfoDTO) {
        if (activity != null && zlPayOrderInfoDTO != null) {
            ZLPayActivity.actionActivity(activity, GsonHelper.toJson(zlPayOrderInfoDTO));
        }
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public void setPayServerBase(String psayServerBase) {
        this.payServerBase = psayServerBase;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public void setZlPayRecord(String zlPayRecord) {
        this.zlPayRecord = zlPayRecord;
    }

    public void setZlPayStyle(String zlPayStyle) {
        this.zlPayStyle = zlPayStyle;
    }

    public void pay(Activity activity, PreOrderDTO preOrderDTO) {
        if (activity != null && preOrderDTO != null) {
            ZlNewPayActivity.actionActivity(activity, GsonHelper.toJson(preOrderDTO));
        }
    }

    /**
     * Written fully qualified because a PreOrderDTO from another package is already imported; both
     * PreOrderDTO types go to the same activity.
     */
    public void pay(Activity activity, com.taltevo.rest.order.PreOrderDTO preOrderDTO) {
        if (activity != null && preOrderDTO != null) {
            ZlNewPayActivity.actionActivity(activity, GsonHelper.toJson(preOrderDTO));
        }
    }
}
