/*
 * Exposes a second point-of-sale device through @PosInterface methods: a serial link that sends
 * price text to a display, and a USB printer driven through PrintUtils. Each helper is created
 * lazily by its open call (JWPOpenSerial or JWPOpenUsbPrinter) and kept in a public field. Every
 * other method returns a fail result while its helper is null, so the open call must come first.
 * Unlike the other device class, price text goes out with no preceding init command. onRecycle
 * closes and clears both helpers.
 */
package com.taltevo.android.pos.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.taltevo.android.pos.JaWestUsbPrintHelper;
import com.taltevo.android.pos.PosCallResult;
import com.taltevo.android.pos.PosInterface;
import com.taltevo.android.pos.PrintUtils;
import com.taltevo.android.serial.port.SerialHelper;
import com.taltevo.android.support.json.JSONArray;

public class JaWestPos extends BasePos {

    /**
     * Null until JWPOpenSerial runs and again after onRecycle; the price methods rely on that null
     * state to report that the port was never opened.
     */
    public SerialHelper serialHelper;

    /**
     * Built by JWPOpenUsbPrinter and shared by all printer methods, which fetch the printer
     * instance from it on each call.
     */
    public JaWestUsbPrintHelper jaWestUsbPrintHelper;



    public JaWestPos(@NonNull Context context) {
        super(context);
    }

    /**
     * Reuses one helper across calls. If the port or baud rate differs from the stored values, the
     * new settings are applied and the port is closed so the open below reconnects with them. If
     * the settings are unchanged and the port is open, it returns success at once. Example: opened
     * at 9600 on port B, a repeat call with port B at 9600 returns success without touching the
     * port. An unchanged but closed port falls through and is opened again. A null port throws
     * once a helper exists.
     */
    @PosInterface(params = {"port", "baudRate"}, value = "JWPOpenSerial")
    public PosCallResult JWPOpenSerial(String port, int baudRate) {
        if (serialHelper == null) {
            serialHelper = new SerialHelper(port, baudRate);
        } else if (!port.equals(serialHelper.getPort()) || baudRate != serialHelper.getBaudRate()) {
            serialHelper.setBaudRate(baudRate);
            serialHelper.setPort(port);
            // Closing after the settings change ensures the open below does not keep the previous
            // connection.
            serialHelper.close();
        } else if (serialHelper.isOpen()) {
            return PosCallResult.sucResult();
        }
        PosCallResult open = serialHelper.open();
        return open;
    }

    @PosInterface("JWPCloseSerial")
    public PosCallResult JWPCloseSerial() {
        if (serialHelper == null) {
            return PosCallResult.failResult("JWPCloseSerial error 请先调用JWPOpenSerial方法");
        }
        return serialHelper.close();
    }

    @PosInterface(value = "JWPOpenUsbPrinter")
    public PosCallResult JWPOpenUsbPrinter() {
        // A second call reuses the existing helper and only calls open on it again.
        if (jaWestUsbPrintHelper == null) {
            jaWestUsbPrintHelper = new JaWestUsbPrintHelper(context);
        }
        return jaWestUsbPrintHelper.open();
    }

    @PosInterface(value = "JWPInitPrinter")
    public PosCallResult JWPInitPrinter() {
        if (jaWestUsbPrintHelper == null) {
            return PosCallResult.failResult("JWPInitPrinter error 请先调用JWPOpenPrinter方法");
        }
        return PrintUtils.init(jaWestUsbPrintHelper.getPrinterInstance());
    }

    @PosInterface(params = {"command"}, value = "JWPSetPrinter")
    public PosCallResult JWPSetPrinter(int command) {
        if (jaWestUsbPrintHelper == null) {
            return PosCallResult.failResult("JWPSetPrinter error 请先调用JWPOpenPrinter方法");
        }
        return PrintUtils.setPrinter(jaWestUsbPrintHelper.getPrinterInstance(), command);
    }

    @PosInterface(params = {"command", "value"}, value = "JWPSetPrinterValue")
    public PosCallResult JWPSetPrinterValue(int command, int value) {
        if (jaWestUsbPrintHelper == null) {
            return PosCallResult.failResult("JWPSetPrinterValue error 请先调用JWPOpenPrinter方法");
        }
        return PrintUtils.setPrinter(jaWestUsbPrintHelper.getPrinterInstance(), command, value);
    }

    @PosInterface(params = {"text"}, value = "JWPPrintText")
    public PosCallResult JWPPrintText(String text) {
        if (jaWestUsbPrintHelper == null) {
            return PosCallResult.failResult("JWPPrintText error 请先调用JWPOpenPrinter方法");
        }
        return PrintUtils.printText(jaWestUsbPrintHelper.getPrinterInstance(), text);
    }

    @PosInterface(params = {"column", "regular", "columnWidth", "rows", "alignLeft"}, value = "JWPPrintTable")
    public PosCallResult JWPPrintTable(String column, String regular, JSONArray columnWidth, JSONArray rows, boolean alignLeft) {
        if (jaWestUsbPrintHelper == null) {
            return PosCallResult.failResult("JWPPrintTable error 请先调用JWPOpenPrinter方法");
        }
        // Converts the JSON arrays into plain arrays of the same length for PrintUtils; a null
        // array throws here, after the helper check passes.
        int[] intcolumnWidth = new int[columnWidth.length()];
        for (int w = 0; w < columnWidth.length(); w++) {
            intcolumnWidth[w] = columnWidth.optInt(w);
        }
        String[] stringRows = new String[rows.length()];
        for (int w = 0; w < rows.length(); w++) {
            stringRows[w] = rows.optString(w);
        }

        // alignLeft is negated on the way in, so true arrives at printTable as false.
        return PrintUtils.printTable(jaWestUsbPrintHelper.getPrinterInstance(), column, regular, intcolumnWidth, stringRows, !alignLeft);
    }

    @PosInterface(params = {"x", "y"}, value = "JWPSetCharacterMultiple")
    public PosCallResult JWPSetCharacterMultiple(int x, int y) {
        if (jaWestUsbPrintHelper == null) {
            return PosCallResult.failResult("JWPSetCharacterMultiple error 请先调用JWPOpenPrinter方法");
        }
        return PrintUtils.setCharacterMultiple(jaWestUsbPrintHelper.getPrinterInstance(), x, y);
    }

    @PosInterface(params = {"isBold", "isDoubleHeight", "isDoubleWidth", "isUnderLine"}, value = "JWPSetPrintModel")
    public PosCallResult JWPSetPrintModel(boolean isBold, boolean isDoubleHeight, boolean isDoubleWidth, boolean isUnderLine) {
        if (jaWestUsbPrintHelper == null) {
            return PosCallResult.failResult("JWPSetPrintModel error 请先调用JWPOpenPrinter方法");
        }
        // PrintUtils expects underline as the second flag, before the two double-size flags, so
        // the arguments are passed in a different order from this method's parameters.
        return PrintUtils.setPrintModel(jaWestUsbPrintHelper.getPrinterInstance(), isBold, isUnderLine, isDoubleHeight, isDoubleWidth);
    }

    @PosInterface(params = {"width", "height", "bold", "underline"}, value = "JWPSetFont")
    public PosCallResult JWPSetFont(int width, int height, int bold, int underline) {
        if (jaWestUsbPrintHelper == null) {
            return PosCallResult.failResult("JWPSetFont error 请先调用JWPOpenPrinter方法");
        }
        return PrintUtils.setFont(jaWestUsbPrintHelper.getPrinterInstance(), width, height, bold, underline);
    }

    @PosInterface(params = {"nL", "nH"}, value = "JWPSetLeftMargin")
    public PosCallResult JWPSetLeftMargin(int nL, int nH) {
        if (jaWestUsbPrintHelper == null) {
            return PosCallResult.failResult("JWPSetLeftMargin error 请先调用JWPOpenPrinter方法");
        }
        return PrintUtils.setLeftMargin(jaWestUsbPrintHelper.getPrinterInstance(), nL, nH);
    }

    @PosInterface(params = "encoding", value = "JWPSetEncoding")
    public PosCallResult JWPSetEncoding(String encoding) {
        if (jaWestUsbPrintHelper == null) {
            return PosCallResult.failResult("JWPSetEncoding error 请先调用JWPOpenPrinter方法");
        }
        return PrintUtils.setEncoding(jaWestUsbPrintHelper.getPrinterInstance(), encoding);
    }

    @PosInterface(value = "JWPPrintClose")
    public PosCallResult JWPPrintClose() {
        if (jaWestUsbPrintHelper == null) {
            return PosCallResult.failResult("JWPPrintClose error 请先调用JWPOpenPrinter方法");
        }
        // The helper stays assigned after closing, so the printer methods still pass their null
        // check and JWPOpenUsbPrinter reopens the same instance.
        return jaWestUsbPrintHelper.close();
    }


    /**
     * 将显示屏金额重置为0.00
     */
    @PosInterface("JWPRestPrice")
    public PosCallResult JWPRestPrice() {
        if (serialHelper == null) {
            return PosCallResult.failResult("JWPRestPrice error 请先调用JWPOpenSerial方法");
        }
        // Sends the literal text without any init command first; the result of that single send is
        // returned.
        return serialHelper.sendText("0.00");
    }

    /**
     * 更新商品金额至显示屏
     */
    @PosInterface(params = "price", value = "JWPUpdatePrice")
    public PosCallResult JWPUpdatePrice(String price) {
        if (serialHelper == null) {
            return PosCallResult.failResult("JWPUpdatePrice error 请先调用JWPOpenSerial方法");
        }
        // The price string goes out unchanged, with no formatting or validation.
        return serialHelper.sendText(price);
    }

    @Override
    public void onRecycle() {
        // Each helper is closed and then nulled, the printer before the serial link, so later
        // calls get the "call open first" result instead of reaching a closed helper.
        if (jaWestUsbPrintHelper != null) {
            jaWestUsbPrintHelper.close();
            jaWestUsbPrintHelper = null;
        }
        if (serialHelper != null) {
            serialHelper.close();
            serialHelper = null;
        }
    }
}
