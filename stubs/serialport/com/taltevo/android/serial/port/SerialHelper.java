/*
 * Stand-in for the serial port of the POS customer display (no serial device here). It keeps the
 * port settings and open state and records every byte written, in `written`.
 */
package com.taltevo.android.serial.port;

import com.taltevo.android.pos.PosCallResult;

import java.io.ByteArrayOutputStream;

public class SerialHelper {

    private String port;
    private int baudRate;
    private boolean open;

    public final ByteArrayOutputStream written = new ByteArrayOutputStream();

    public SerialHelper(String port, int baudRate) {
        this.port = port;
        this.baudRate = baudRate;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Opens no device: only the flag is set, so this always succeeds, where a real port can fail
     * to open.
     */
    public PosCallResult open() {
        open = true;
        return PosCallResult.sucResult();
    }

    public PosCallResult close() {
        open = false;
        return PosCallResult.sucResult();
    }

    public PosCallResult sendCommand(byte[] command) {
        if (!open) {
            return PosCallResult.failResult("SerialHelper sendCommand error, port " + port + " is not open");
        }
        written.write(command, 0, command.length);
        return PosCallResult.sucResult();
    }

    public PosCallResult sendText(String text) {
        return sendCommand(text.getBytes());
    }
}
