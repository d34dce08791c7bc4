/*
 * Runs a single BLE open attempt through GattManager and reports the outcome to a
 * ConnectionListener. startOpen claims the idle flag, creates the DeviceConnection held in
 * exchange, starts the key-building task and connects. It also posts timeoutTask and pollTask on
 * the shared worker handler; pollTask keeps reconnecting until state 2 removes it. onServicesReady
 * resets the timeout and starts a thread that writes the key frame and then the data frame. The
 * attempt ends in onDataReceived, which maps the reply to a message, or in timeoutTask; both clear
 * exchange, call onCancel and set idle back to true.
 */
package ble.lock.session;

import app.ble.bean.DeviceConnection;
import app.ble.bean.DeviceOpenState;
import app.ble.config.BleConfigLoader;
import app.ble.gatt.GattManager;
import app.ble.gatt.ThreadManager;
import app.ble.listener.ConnectionListener;
import app.ble.util.HexUtil;
import app.ble.util.Logger2;

import android.content.Context;
import android.os.SystemClock;

import com.itlong.jiarbleaar.R;

public class OpenSession implements GattManager.GattListener{

    /**
     * Non-null only while an attempt runs. Every task and callback checks it, so work left over
     * from a finished attempt does nothing.
     */
    public volatile DeviceConnection exchange;
    public ConnectionListener listener;
    public GattManager connector;

    /**
     * Ends the attempt 5000 ms after startOpen, or 4000 ms after onServicesReady. KeyedOpenSession
     * also runs it directly when key building fails.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            Logger2.debug("5秒超时的晴空");
            ThreadManager.getInstance().workerHandler.removeCallbacks(pollTask);
            connector.reset();
            listener.onCancel();
            exchange=null;
            idle=true;
        }
    };

    /**
     * Retry period for pollTask in milliseconds, replaced by the configured timeout on each
     * startOpen.
     */
    public int waitDelay=800;

    /**
     * False from startOpen until the attempt ends; together with connectionState 0, it blocks a
     * second startOpen.
     */
    public boolean idle = true;
    /**
     * 800毫秒超时发生的事情
     */

    public Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            Logger2.debug("800毫秒超时");
            // Reschedules itself every waitDelay until exchange is null, or until state 2 or
            // timeoutTask removes it.
            if (exchange != null) {
                // With the shake option set, the device is passed to reconnectDevice before
                // reconnect; otherwise only reconnect is called.
                if(BleConfigLoader.getConfig(connector.context).isShake()){
                    connector.reconnectDevice(exchange.getDevice(connector.context));
                    connector.reconnect();
                }else{
                    connector.reconnect();
                }

                ThreadManager.getInstance().workerHandler.postDelayed(pollTask, waitDelay);
            }
        }
    };

    public OpenSession(Context context, ConnectionListener listener) {
        this.connector = new GattManager(context);
        connector.setListener(this);
        this.listener = listener;
    }

    /**
     * Returns localized text for the result code in byte 5 of the reply. Example: 0x7D gives the
     * permission-denied text, 0x0a the repeat-command text, and any unlisted code the
     * unknown-exception text.
     */
    public final String mapFeedbackToMessage(byte[] feedback ) {
        String msg = "";
        Logger2.debug("SCM feed back data is ="+HexUtil.toHex(feedback));
        // Replies shorter than six bytes have no result code and count as an open failure.
        if (feedback.length < 6) {
            return connector.context.getString(R.string.text_open_fail);
        }

        // Formatting as two hex digits and parsing back yields the unsigned value 0 to 255, so a
        // byte of 0x80 becomes 128 and falls to the default case.
        String byte6Str = String.format("%02X ", feedback[5]).trim();
        int reason = -1;
        try {
            reason = Integer.parseInt(byte6Str, 16);
        } catch (NumberFormatException e) {
            Logger2.debug(e.getMessage());
        }
        switch (reason) {
            case 0x00:
                msg = connector.context.getString(R.string.text_open_success);
                break;
            case 0x79:
                msg = connector.context.getString(R.string.text_invalid_command);
                break;
            case 0x7A:
                msg = connector.context.getString(R.string.text_invalid_parameter);
                break;
            case 0x7B:
                msg = connector.context.getString(R.string.text_no_data_str);
                break;
            case 0x7C:
                msg = connector.context.getString(R.string.text_open_fail);
                break;
            case 0x7D:
                msg = connector.context.getString(R.string.text_permission_denied_str);
                break;
            case 0x7E:
                msg = connector.context.getString(R.string.text_device_damage_str);
                break;
            case 0x7F:
                msg = connector.context.getString(R.string.text_command_access_fail_str);
                break;
            case 0x01:
                msg = connector.context.getString(R.string.text_device_overdue_str);
                break;
            case 0x02:
                msg = connector.context.getString(R.string.text_device_lose_str);
                break;
            case 0x03:
                msg = connector.context.getString(R.string.text_data_checkout_failure_str);
                break;
            case 0x04:
                msg = connector.context.getString(R.string.text_projectid_difference_str);
                break;
            case 0x05:
                msg = connector.context.getString(R.string.text_pubkey_version_low_str);
                break;
            case 0x0a:
                msg = connector.context.getString(R.string.text_command_repeat);
                break;
            default:
                msg = connector.context.getString(R.string.text_unknow_exception_str);
                break;
        }

        return msg;
    }

    /**
     * Returns false and does nothing when the connector is not in state 0 or an attempt is still
     * running. Every accepted attempt calls onFailure first.
     */
    public boolean startOpen(DeviceOpenState deviceOpenState, final Runnable exchangeTask) {
        Logger2.info( "开放="+connector.connectionState+";"+idle);
        if(connector.connectionState==0&&idle) {
            idle=false;
            listener.onFailure();
            exchange = new DeviceConnection();
            exchange.state = deviceOpenState;
            // Key building runs on its own thread while the connection is made; onServicesReady
            // waits for its result.
            new Thread(exchangeTask).start();
            // waitDelay is set before pollTask is posted with it.
            waitDelay=BleConfigLoader.getConfig(connector.context).getTimeout();
            ThreadManager.getInstance().workerHandler.postDelayed(timeoutTask, 5000);
            ThreadManager.getInstance().workerHandler.postDelayed(pollTask, waitDelay);
            connector.connect(exchange.getDevice(connector.context));
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case 0:
                // reconnect shortly after the link drops; the open frame goes out again once services are ready
                if (exchange != null) {
                    ThreadManager.getInstance().workerHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (exchange == null) {
                                return;
                            }
                            connector.connect(exchange.getDevice(connector.context));
                        }
                    }, 150);

                }
                break;
            case 2:
                // Stops the retry loop; the timeout stays pending.
                ThreadManager.getInstance().workerHandler.removeCallbacks(pollTask);
                break;
        }
    }

    /**
     * Synchronized with the open methods. The timeout is cancelled before the reply is handled, so
     * it cannot end the attempt mid-result. Data that arrives with no exchange is logged and
     * dropped.
     */
    @Override
    public synchronized void onDataReceived(final byte[] data) {
        Logger2.debug("onfinish-------------------------------------------------------------------------------");
        if (exchange == null) {
            Logger2.debug("莫名其妙");
            return;
        }
        ThreadManager.getInstance().workerHandler.removeCallbacks(timeoutTask);

        ThreadManager.getInstance().workerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (exchange == null) {
                    Logger2.debug("莫名其妙");
                    return;
                }
                String result = mapFeedbackToMessage(data);
                // Rechecked because other threads, such as a failed key build, can clear exchange
                // while the reply is being mapped.
                if (exchange == null) {
                    Logger2.debug("莫名其妙");
                    return;
                }

                // Only code 0x00 maps to the open-success text and reaches onSuccess; onCancel
                // follows in every case.
                if (result.equals(connector.context.getString(R.string.text_open_success))) {
                    listener.onSuccess();
                }

                exchange=null;
                Logger2.debug("完成的晴空=");
                listener.onCancel();
                idle=true;
            }
        });
    }

    @Override
    public void onServicesReady() {
        // Gives the write phase a fresh 4000 ms window, replacing whatever was left of the start
        // timeout.
        ThreadManager.getInstance().workerHandler.removeCallbacks(timeoutTask);
        ThreadManager.getInstance().workerHandler.postDelayed(timeoutTask, 4000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (exchange == null) {
                    return;
                }
                DeviceConnection current;
                // Polls every 100 ms and copies exchange to a local, so a concurrent clear shows
                // up as null rather than mid-check. It loops until keys and key exist and
                // writeData accepts the key frame.
                do {
                    SystemClock.sleep(100);
                    current = exchange;
                    if (current == null) {
                        return;
                    }
                } while (current.keys == null || current.keys.key == null
                        || !connector.writeData(current.keys.key));
                Logger2.debug("f发送第二个数据");
                if (exchange == null) {
                    return;
                }
                // The data frame is optional. When present, it is retried every 100 ms until a
                // write succeeds or the attempt ends.
                if (exchange.keys.data != null) {
                    do {
                        SystemClock.sleep(100);
                        if (exchange == null) {
                            return;
                        }
                    } while (!connector.writeData(exchange.keys.data));
                }
            }
        }).start();
    }
}
