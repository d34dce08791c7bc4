/*
 * Adapts a POS terminal's cash drawer, dot-matrix customer display and ESC/POS thermal printer to
 * BasePos's PosInterface-annotated calls, each returning a PosCallResult. Most calls pause
 * briefly, check that the device object is present, invoke it, and, where the device returns an
 * int, count a non-negative value as success. Printer status arrives asynchronously: EPStatus
 * sends a command and blocks on this object's monitor until the broadcast receiver decodes an
 * ESCSTATUS state byte into printerStatus and notifies, or until a timeout passes. The constructor
 * registers the receiver, and onRecycle unregisters it and also closes the display and printer.
 */
package com.taltevo.android.pos.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.taltevo.android.pos.PosCallResult;
import com.taltevo.android.pos.PosInterface;
import com.taltevo.android.support.json.JSONArray;
import com.landetia.sdk.CashDrawer;
import com.landetia.sdk.DotMatrixLCD;
import com.landetia.sdk.ESCPrinter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UPos extends BasePos {

    public CashDrawer cash = null;
    public DotMatrixLCD lcd = null;
    public ESCPrinter escprter = null;
    /**
     * Written by the receiver and read by EPStatus, which clears it to null before each query so
     * that a non-null value marks a broadcast received after that query.
     */
    public PosCallResult printerStatus;
    /**
     * Upper bound in milliseconds on the total time EPStatus waits for a status broadcast, however
     * many wakeups occur along the way.
     */
    private static final long STATUS_WAIT_MS = 3000;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.ESCSTATUS")) {
                // Only the low eight bits of the state extra are kept; a missing extra defaults to
                // 0, which has no bits set and so reads as success.
                int intForm = (intent.getIntExtra("state", 0) & 0xff);
                byte result = (byte) intForm;
                // Bits are tested from 0 upward and the first set bit picks the failure message,
                // so a state with several fault bits reports only the lowest; e.g. 0x0C (bits 2
                // and 3) yields the bit 2 message.
                if (1 == byteToBit(result, 0)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机电压过压");
                } else if (1 == byteToBit(result, 1)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机压轴脱离");
                } else if (1 == byteToBit(result, 2)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机缺纸");
                } else if (1 == byteToBit(result, 3)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机温度过高");
                } else if (1 == byteToBit(result, 4)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机卡纸");
                } else if (1 == byteToBit(result, 5)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机切刀出现错误");
                } else if (1 == byteToBit(result, 6)) {
                    printerStatus = PosCallResult.failResult("EPStatus 打印机未知错误");
                } else if (1 == byteToBit(result, 7)) {
                    printerStatus = PosCallResult.failResult("EPStatus 用户未取纸");
                } else {
                    printerStatus = PosCallResult.sucResult();
                }

                // Notifying under the UPos monitor wakes a thread blocked in EPStatus's wait; with
                // no waiter the notify has no effect, but printerStatus still holds the decoded
                // value.
                synchronized (UPos.this) {
                    UPos.this.notify();
                }
            }
        }
    };

    public UPos(@NonNull Context context) {
        super(context);

        // All three device objects are created here, so the null checks in the calls below only
        // fail if a caller later sets these public fields to null.
        cash = new CashDrawer();
        lcd = new DotMatrixLCD();
        escprter = new ESCPrinter();

        // 注册广播接收者，用于检测打印机状态
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ESCSTATUS");
        context.registerReceiver(receiver, intentFilter);
    }

    private byte[] decodeBase64(String base64Image) {
        return Base64.decode(base64Image, Base64.DEFAULT);
    }

    /**
     * Sleeps the calling thread; an interrupt is printed and swallowed, so the pause ends early
     * and the thread's interrupt flag stays cleared.
     */
    private void delay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Default 50 ms pause issued before most device calls.
     */
    private void delay() {
        delay(50);
    }

    @PosInterface("CDOpen")
    public PosCallResult CDOpen() {
        delay();

        if (null != cash) {
            cash.open();
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("CDOpen 打开钱箱失败");
        }
    }

    @PosInterface("DMLClear")
    public PosCallResult DMLClear() {
        delay();

        if (null != lcd && isSuc(lcd.clear())) {
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("DMLClear 清除屏幕内容失败");
        }
    }

    @PosInterface("DMLClose")
    public PosCallResult DMLClose() {
        delay();

        if (null != lcd) {
            lcd.close();
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("DMLClose 关闭点阵屏端口失败");
        }
    }

    @PosInterface("DMLDisplay")
    public PosCallResult DMLDisplay() {
        delay();

        if (null != lcd && isSuc(lcd.display())) {
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("DMLDisplay 显示屏幕内容失败");
        }
    }

    /**
     * Keeps a second DMLDrawJPEG from starting while one is still sending packets; the finally
     * block resets it whatever the outcome.
     */
    public boolean isDrawRunning;

    @PosInterface(value = "DMLDrawJPEG", params = {"x", "y", "w", "h", "jpegBase64"})
    public PosCallResult DMLDrawJPEG(int x, int y, int w, int h, String jpegBase64) {
        delay();
        if (!isDrawRunning) {
            isDrawRunning = true;
            PosCallResult posCallResult = null;
            final int PACK_SIZE = 2048;
            try {
                // Expects a data-URI style string; the payload is the part after the first comma.
                // Input without a comma fails here with an index exception, which is caught
                // below and reported as a failure.
                String[] jpegBase64Array = jpegBase64.split(",");
                String jpegBase64Part = jpegBase64Array[1];
                byte[] fileData = decodeBase64(jpegBase64Part);
                InputStream is = new ByteArrayInputStream(fileData);
                int size = is.available();
                // The packet count is size divided by PACK_SIZE, rounded up; e.g. 5000 bytes gives
                // 2 full packets plus one partial, so 3, and the display is told this count before
                // any data is sent.
                int packCount = (size / PACK_SIZE);
                packCount = (size % PACK_SIZE > 0) ? (packCount + 1) : (packCount);
                lcd.drawJPEGFile(x, y, w, h, packCount);
                delay();
                // 分包发送图片数据
                int line = 0;
                int readSize = 0;
                // Full packets are sent with indexes 0, 1, 2 and so on, and the final chunk of at
                // most PACK_SIZE bytes ends the loop by zeroing size. Each packet is followed by a
                // 200 ms pause. For 5000 bytes, packets 0 and 1 carry 2048 each and packet 2
                // carries 904; for exactly 4096, packet 1 is sent through the final-chunk branch.
                // An empty payload gives a count of 0 and sends no packets.
                while (size > 0) {
                    byte[] buf = new byte[PACK_SIZE];
                    if (size > PACK_SIZE) {
                        readSize = is.read(buf, 0, PACK_SIZE);
                        lcd.sendJPEGdata(line, readSize, buf);
                        line += 1;
                        size = size - readSize;
                    } else {
                        readSize = is.read(buf, 0, size);
                        if (readSize > 0) {
                            lcd.sendJPEGdata(line, size, buf);
                        }
                        line = 0;
                        size = 0;
                    }
                    delay(200);
                }
                is.close();
                posCallResult = PosCallResult.sucResult();
            } catch (NullPointerException e) {
                e.printStackTrace();
                posCallResult = PosCallResult.failResult("DMLDrawJPEG 绘图失败");
            } catch (IOException e) {
                e.printStackTrace();
                posCallResult = PosCallResult.failResult("DMLDrawJPEG 绘图失败");
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                posCallResult = PosCallResult.failResult("DMLDrawJPEG 绘图失败");
            } finally {
                isDrawRunning = false;
            }
            // Every path that reaches here has assigned a result; any other exception type
            // propagates after the finally block has reset the flag.
            return posCallResult;
        } else {
            return PosCallResult.failResult("DMLDrawJPEG 正在绘制其他图片，稍后重试");
        }
    }

    @PosInterface("DMLForceOpen")
    public PosCallResult DMLForceOpen() {
        delay();

        if (null != lcd && isSuc(lcd.forceOpen())) {
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("DMLForceOpen 强制打开点阵屏失败");
        }
    }

    @PosInterface("DMLOpen")
    public PosCallResult DMLOpen() {
        delay();

        if (null != lcd && isSuc(lcd.open())) {
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("DMLOpen 打开点阵屏失败");
        }
    }

    @PosInterface("DMLPowerOff")
    public PosCallResult DMLPowerOff() {
        delay();

        if (null != lcd) {
            lcd.powerOff();
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("DMLPowerOff 关闭点阵屏失败");
        }
    }

    @PosInterface(value = "DMLSetBrightness", params = {"n",})
    public PosCallResult DMLSetBrightness(int n) {
        delay();

        if (null != lcd) {
            lcd.setBrightness(n);
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("DMLSetBrightness 设置点阵屏亮度失败");
        }
    }

    @PosInterface("DMLSkipLine")
    public PosCallResult DMLSkipLine() {
        delay();

        if (null != lcd && isSuc(lcd.skipLine())) {
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("DMLSkipLine 换行失败");
        }
    }

    @PosInterface(value = "DMLWriteString", params = {"text_utf8", "line", "xOffset", "yOffset", "font"})
    public PosCallResult DMLWriteString(String text_utf8, int line, int xOffset, int yOffset, int font) {
        delay();

        if (null != lcd) {
            lcd.writeString(text_utf8, line, xOffset, yOffset, font);
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("DMLWriteString 写入文本失败");
        }
    }

    @PosInterface("EPCheck")
    public PosCallResult EPCheck() {
        delay(100);

        // The status check runs only if sending the string command succeeds; the 200 ms pause here
        // comes before EPStatus's own 400 ms pause.
        if (null != escprter && isSuc(escprter.escposStringcmd(""))) {
            delay(200);
            return EPStatus();
        } else {
            return PosCallResult.failResult("EPCheck 打印机检查失败");
        }
    }

    @PosInterface("EPClose")
    public PosCallResult EPClose() {
        delay();

        if (null != escprter) {
            escprter.close();
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("EPClose 关闭热敏打印机端口失败");
        }
    }

    @PosInterface(value = "EPCmd", params = {"esccmd"})
    public PosCallResult EPCmd(JSONArray esccmd) {
        delay(200);

        if (esccmd == null) {
            return PosCallResult.failResult("EPCmd 参数为空");
        }

        // Each JSON element becomes one byte by a narrowing cast that keeps only its low eight
        // bits, e.g. 255 becomes -1 and 256 becomes 0.
        byte[] cmd = new byte[esccmd.length()];
        for (int index = 0; index < esccmd.length(); index++) {
            cmd[index] = (byte) esccmd.optInt(index);
        }

        if (null != escprter && isSuc(escprter.escposcmd(cmd))) {
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("EPCmd 发送指令失败");
        }
    }

    @PosInterface("EPForceOpen")
    public PosCallResult EPForceOpen() {
        delay();

        if (null != escprter && isSuc(escprter.forceOpen())) {
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("EPForceOpen 强制打开热敏打印机失败");
        }
    }

    @PosInterface("EPOpen")
    public PosCallResult EPOpen() {
        delay();

        if (null != escprter && isSuc(escprter.open())) {
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("EPOpen 打开热敏打印机失败");
        }
    }

    @PosInterface("EPStatus")
    public PosCallResult EPStatus() {
        delay(400);

        byte[] esccmd = {12, -1};
        try {
            if (null != escprter) {
                // 等待广播接收者返回打印机状态
                synchronized (this) {
                    // Clearing before sending keeps a value left by an earlier broadcast from
                    // being returned for this query.
                    printerStatus = null;
                    if (isSuc(escprter.escposcmd(esccmd))) {
                        // Blocks until the receiver above calls notify after an ESCSTATUS broadcast;
                        // printerStatus is then read from the value that broadcast set, so the
                        // receiver must assign it before notifying. A broadcast that never comes
                        // ends the wait after STATUS_WAIT_MS with the failure below.
                        long end = System.currentTimeMillis() + STATUS_WAIT_MS;
                        // wait releases the monitor so the receiver can synchronize and notify.
                        // The loop recomputes the remaining time after each wakeup, so an
                        // unrelated or spurious wakeup keeps it waiting until printerStatus is set
                        // or the deadline passes.
                        for (long left = STATUS_WAIT_MS; printerStatus == null && left > 0; left = end - System.currentTimeMillis()) {
                            this.wait(left);
                        }
                        if (printerStatus != null) {
                            return printerStatus;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors here, including an InterruptedException from wait, are printed and fall
            // through to the generic failure below.
            e.printStackTrace();
        }

        return PosCallResult.failResult("EPStatus 获取打印机状态失败");
    }

    @PosInterface(value = "EPStringCmd", params = {"str","time"})
    public PosCallResult EPStringCmd(String str,long time) {
        // Printing proceeds only when the printer reports no fault bits; otherwise the decoded
        // fault or the timeout failure is returned unchanged. After a successful send the call
        // does not return until the caller-given time has passed.
        PosCallResult statusResult = EPStatus();
        if (!statusResult.isSuc()) {
            return statusResult;
        }

        if (null != escprter && isSuc(escprter.escposStringcmd(str))) {
            delay(time);
            return PosCallResult.sucResult();
        } else {
            return PosCallResult.failResult("EPStringCmd 打印内容失败");
        }
    }

    private boolean isSuc(int i) {
        // Device calls report errors as negative values, so 0 and above count as success.
        return i >= 0;
    }

    /**
     * Returns bit pos of b, counting from the least significant bit; the sign extension from the
     * shift does not affect bits 0 to 7.
     */
    public int byteToBit(byte b, int pos){
        return (b >> pos) & 1;
    }

    public String byteToBit(byte b) {
        // Renders b as eight characters, most significant bit first, e.g. 0x05 gives 00000101.
        return "" + (byte) ((b >> 7) & 0x1) + (byte) ((b >> 6) & 0x1) + (byte) ((b >> 5) & 0x1) + (byte) ((b >> 4) & 0x1) + (byte) ((b >> 3) & 0x1) + (byte) ((b >> 2) & 0x1) + (byte) ((b >> 1) & 0x1) + (byte) ((b >> 0) & 0x1);
    }

    @Override
    public void onRecycle() {
        if (null != lcd) {
            lcd.close();
        }
        if (null != escprter) {
            escprter.close();
        }
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for instance if onRecycle runs twice; that case is printed and ignored.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
