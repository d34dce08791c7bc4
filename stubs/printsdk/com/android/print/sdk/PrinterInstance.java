/*
 * Stand-in for the USB receipt printer SDK's PrinterInstance (the SDK is not on Maven Central and
 * there is no printer here). Opening reports "connected" (101) to the handler when a USB device was
 * given; every command is turned into ESC/POS bytes and recorded in `written`.
 */
package com.android.print.sdk;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class PrinterInstance {

    public final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final UsbDevice device;
    private final Handler handler;
    private boolean connected;
    private String encoding = "GBK";

    public PrinterInstance(Context context, UsbDevice device, Handler handler, int vendorId, int productId) {
        this.device = device;
        this.handler = handler;
    }

    public void openConnection() {
        connected = device != null;
        handler.obtainMessage(connected ? 101 : 102).sendToTarget();
    }

    public void closeConnection() {
        if (connected) {
            connected = false;
            handler.obtainMessage(103).sendToTarget();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void init() {
        send(0x1B, 0x40);
    }

    public void setPrinter(int command) {
        send(command);
    }

    public void setPrinter(int command, int value) {
        send(command, value);
    }

    public void setPrintModel(boolean bold, boolean underline, boolean doubleHeight, boolean doubleWidth) {
        int mode = (bold ? 0x08 : 0) | (doubleHeight ? 0x10 : 0) | (doubleWidth ? 0x20 : 0) | (underline ? 0x80 : 0);
        send(0x1B, 0x21, mode);
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * Returns 0 when the values fit the printer, -1 otherwise.
     */
    public int setFont(int width, int height, int bold, int underline) {
        if (width < 0 || width > 7 || height < 0 || height > 7 || bold < 0 || bold > 1 || underline < 0 || underline > 2) {
            return -1;
        }
        send(0x1D, 0x21, (width << 4) | height);
        send(0x1B, 0x45, bold);
        send(0x1B, 0x2D, underline);
        return 0;
    }

    public void setLeftMargin(int nL, int nH) {
        send(0x1D, 0x4C, nL, nH);
    }

    public void setCharacterMultiple(int x, int y) {
        send(0x1D, 0x21, ((x & 0x07) << 4) | (y & 0x07));
    }

    public void printText(String text) {
        try {
            byte[] bytes = text.getBytes(encoding);
            written.write(bytes, 0, bytes.length);
        } catch (UnsupportedEncodingException e) {
            byte[] bytes = text.getBytes();
            written.write(bytes, 0, bytes.length);
        }
    }

    public void printTable(Table table) {
        printText(table.getTableText());
    }

    private void send(int... bytes) {
        for (int b : bytes) {
            written.write(b);
        }
    }
}
