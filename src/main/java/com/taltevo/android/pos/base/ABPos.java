/*
 * Exposes one point-of-sale device as a set of @PosInterface methods that each return a
 * PosCallResult: a serial link that sends price text to a display, and a USB printer driven
 * through PrintUtils. ABOpenSerial and ABOpenUsbPrinter create the two helpers lazily and keep
 * them in public fields. Every other method checks its helper first and returns a fail result
 * while that helper is still null, so the matching open call must come first. onRecycle closes
 * both helpers and clears the fields, and the next open calls then build fresh ones.
 */
package com.taltevo.android.pos.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.taltevo.android.pos.ABUsbPrintHelper;
import com.taltevo.android.pos.PosCallResult;
import com.taltevo.android.pos.PosInterface;
import com.taltevo.android.pos.PrintUtils;
import com.taltevo.android.serial.port.SerialHelper;
import com.taltevo.android.support.json.JSONArray;

public class ABPos extends BasePos {

    /**
     * Created by the first ABOpenSerial call and reused afterwards; it is null before that and
     * after onRecycle, and that null state is what the serial methods test for.
     */
    public SerialHelper serialHelper;

    /**
     * Created once by ABOpenUsbPrinter; every printer method reads the printer instance from it
     * and fails while it is null.
     */
    public ABUsbPrintHelper abUsbPrintHelper;

    public ABPos(@NonNull Context context) {
        super(context);
    }

    /**
     * Opens the serial port and handles three cases. With no helper yet, a new one is built with
     * the given settings. If the port or rate differs, the helper is reconfigured and closed so
     * the open below uses the new values. If the settings match and the port is open, it returns
     * success without reopening. Example: after opening port A at 9600, a call with port A at
     * 19200 closes the port and reopens it at 19200. With matching settings but a closed port,
     * execution falls through to open. A null port throws once a helper exists, because equals is
     * called on it.
     */
    @PosInterface(params = {"port", "baudRate"}, value = "ABOpenSerial")
    public PosCallResult ABOpenSerial(String port, int baudRate) {
        if (serialHelper == null) {
            serialHelper = new SerialHelper(port, baudRate);
        } else if (!port.equals(serialHelper.getPort()) || baudRate != serialHelper.getBaudRate()) {
            serialHelper.setBaudRate(baudRate);
            serialHelper.setPort(port);
            // Closing after the settings change makes the open below start a new connection rather
            // than keep the old one.
            serialHelper.close();
        } else if (serialHelper.isOpen()) {
            return PosCallResult.sucResult();
        }
        PosCallResult open = serialHelper.open();
        return open;
    }

    @PosInterface("ABCloseSerial")
    public PosCallResult ABCloseSerial() {
        if (serialHelper == null) {
            return PosCallResult.failResult("ABCloseSerial error 请先调用ABOpenSerial方法");
        }
        return serialHelper.close();
    }

    /**
     * Repeat calls reuse the same helper instance and simply call open on it again.
     */
    @PosInterface(value = "ABOpenUsbPrinter")
    public PosCallResult ABOpenUsbPrinter() {
        if (abUsbPrintHelper == null) {
            abUsbPrintHelper = new ABUsbPrintHelper(context);
        }
        return abUsbPrintHelper.open();
    }

    @PosInterface(value = "ABInitPrinter")
    public PosCallResult ABInitPrinter() {
        if (abUsbPrintHelper == null) {
            return PosCallResult.failResult("ABInitPrinter error 请先调用ABOpenPrinter方法");
        }
        return PrintUtils.init(abUsbPrintHelper.getPrinterInstance());
    }

    @PosInterface(params = {"command"}, value = "ABSetPrinter")
    public PosCallResult ABSetPrinter(int command) {
        if (abUsbPrintHelper == null) {
            return PosCallResult.failResult("ABSetPrinter error 请先调用ABOpenPrinter方法");
        }
        return PrintUtils.setPrinter(abUsbPrintHelper.getPrinterInstance(), command);
    }

    @PosInterface(params = {"command", "value"}, value = "ABSetPrinterValue")
    public PosCallResult ABSetPrinterValue(int command, int value) {
        if (abUsbPrintHelper == null) {
            return PosCallResult.failResult("ABSetPrinterValue error 请先调用ABOpenPrinter方法");
        }
        return PrintUtils.setPrinter(abUsbPrintHelper.getPrinterInstance(), command, value);
    }

    @PosInterface(params = {"text"}, value = "ABPrintText")
    public PosCallResult ABPrintText(String text) {
        if (abUsbPrintHelper == null) {
            return PosCallResult.failResult("ABPrintText error 请先调用ABOpenPrinter方法");
        }
        return PrintUtils.printText(abUsbPrintHelper.getPrinterInstance(), text);
    }

    @PosInterface(params = {"column", "regular", "columnWidth", "rows", "alignLeft"}, value = "ABPrintTable")
    public PosCallResult ABPrintTable(String column, String regular, JSONArray columnWidth, JSONArray rows, boolean alignLeft) {
        if (abUsbPrintHelper == null) {
            return PosCallResult.failResult("ABPrintTable error 请先调用ABOpenPrinter方法");
        }
        // Copies both JSON arrays element by element into plain arrays of the same length for
        // PrintUtils; a null columnWidth or rows throws here, after the helper check.
        int[] intcolumnWidth = new int[columnWidth.length()];
        for (int w = 0; w < columnWidth.length(); w++) {
            intcolumnWidth[w] = columnWidth.optInt(w);
        }
        String[] stringRows = new String[rows.length()];
        for (int w = 0; w < rows.length(); w++) {
            stringRows[w] = rows.optString(w);
        }

        // The alignment flag is inverted before it is passed, so alignLeft true reaches printTable
        // as false.
        return PrintUtils.printTable(abUsbPrintHelper.getPrinterInstance(), column, regular, intcolumnWidth, stringRows, !alignLeft);
    }

    @PosInterface(params = {"x", "y"}, value = "ABSetCharacterMultiple")
    public PosCallResult ABSetCharacterMultiple(int x, int y) {
        if (abUsbPrintHelper == null) {
            return PosCallResult.failResult("ABSetCharacterMultiple error 请先调用ABOpenPrinter方法");
        }
        return PrintUtils.setCharacterMultiple(abUsbPrintHelper.getPrinterInstance(), x, y);
    }

    @PosInterface(params = {"isBold", "isDoubleHeight", "isDoubleWidth", "isUnderLine"}, value = "ABSetPrintModel")
    public PosCallResult ABSetPrintModel(boolean isBold, boolean isDoubleHeight, boolean isDoubleWidth, boolean isUnderLine) {
        if (abUsbPrintHelper == null) {
            return PosCallResult.failResult("ABSetPrintModel error 请先调用ABOpenPrinter方法");
        }
        // PrintUtils takes underline as its second flag, ahead of double height and double width,
        // so the arguments are reordered from this method's parameter order.
        return PrintUtils.setPrintModel(abUsbPrintHelper.getPrinterInstance(), isBold, isUnderLine, isDoubleHeight, isDoubleWidth);
    }

    @PosInterface(params = {"width", "height", "bold", "underline"}, value = "ABSetFont")
    public PosCallResult ABSetFont(int width, int height, int bold, int underline) {
        if (abUsbPrintHelper == null) {
            return PosCallResult.failResult("ABSetFont error 请先调用ABOpenPrinter方法");
        }
        return PrintUtils.setFont(abUsbPrintHelper.getPrinterInstance(), width, height, bold, underline);
    }

    @PosInterface(params = {"nL", "nH"}, value = "ABSetLeftMargin")
    public PosCallResult ABSetLeftMargin(int nL, int nH) {
        if (abUsbPrintHelper == null) {
            return PosCallResult.failResult("ABSetLeftMargin error 请先调用ABOpenPrinter方法");
        }
        return PrintUtils.setLeftMargin(abUsbPrintHelper.getPrinterInstance(), nL, nH);
    }

    @PosInterface(params = "encoding", value = "ABSetEncoding")
    public PosCallResult ABSetEncoding(String encoding) {
        if (abUsbPrintHelper == null) {
            return PosCallResult.failResult("ABSetEncoding error 请先调用ABOpenPrinter方法");
        }
        return PrintUtils.setEncoding(abUsbPrintHelper.getPrinterInstance(), encoding);
    }

    @PosInterface(value = "ABPrintClose")
    public PosCallResult ABPrintClose() {
        if (abUsbPrintHelper == null) {
            return PosCallResult.failResult("ABPrintClose error 请先调用ABOpenPrinter方法");
        }
        // Closes the printer but keeps abUsbPrintHelper set, so later printer calls still pass the
        // null check and a later ABOpenUsbPrinter reopens the same helper.
        return abUsbPrintHelper.close();
    }


    /**
     * 初始化金额提示屏
     */
    private void showTotalLed() {
        // A fixed three-byte command sent before every price text. It has no null check of its
        // own, so callers must check serialHelper before calling it.
        byte[] init = new byte[]{0x1B, 0x73, 0x32};
        serialHelper.sendCommand(init);
    }


    /**
     * 将显示屏金额重置为0.00
     */
    @PosInterface("ABRestPrice")
    public PosCallResult ABRestPrice() {
        if (serialHelper == null) {
            return PosCallResult.failResult("ABRestPrice error 请先调用ABOpenSerial方法");
        }
        // The init command goes out first and its outcome is not inspected; only the text send
        // decides the returned result.
        showTotalLed();
        return serialHelper.sendText("0.00");
    }

    /**
     * 更新商品金额至显示屏
     */
    @PosInterface(params = "price", value = "ABUpdatePrice")
    public PosCallResult ABUpdatePrice(String price) {
        if (serialHelper == null) {
            return PosCallResult.failResult("ABUpdatePrice error 请先调用ABOpenSerial方法");
        }
        showTotalLed();
        // The price string is sent exactly as given, without formatting or validation.
        return serialHelper.sendText(price);
    }

    @Override
    public void onRecycle() {
        // Both fields are nulled after closing, so later calls get the "call open first" fail
        // result instead of using a closed helper. The serial link is closed before the printer.
        if (serialHelper != null) {
            serialHelper.close();
            serialHelper = null;
        }
        if (abUsbPrintHelper != null) {
            abUsbPrintHelper.close();
            abUsbPrintHelper = null;
        }
    }
}
