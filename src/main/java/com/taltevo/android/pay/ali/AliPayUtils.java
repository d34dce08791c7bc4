/*
 * Starts an Alipay payment off the main thread and hands the outcome to a caller's Handler. pay()
 * queues an async task tied to the activity: the background step builds a PayTask and calls pay
 * with the order string. The post-execute step then wraps whatever came back in a Message.
 */
package com.taltevo.android.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;

public class AliPayUtils {

    public static void pay(Activity context, final String orderInfo, final Handler handler) {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(context) {
            @Override
            public Object doInBackground(Object ref, Object[] params) {

                PayTask alipay = new PayTask(context);
                Object result = alipay.pay(orderInfo, true);
                return result;
            }

            @Override
            public void onPostExecute(Object ref, Object result) {
                super.onPostExecute(ref, result);
                if (handler != null) {
                    Message msg = new Message();
                    // Receivers match what == 1 to pick out the payment result, and obj holds the
                    // raw PayTask.pay return value; with a null handler the result is dropped.
                    msg.what = 1;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            }
        });
    }

}
