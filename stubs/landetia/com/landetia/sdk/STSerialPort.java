/*
 * Stand-in for the POS terminal's serial port driver (printer, cash drawer, customer display, card
 * readers); there is no such device here. It keeps the open state and speed, records every byte
 * written or sent, in `written`, and answers reads from the bytes given to answer().
 * open, forceOpen, close, setSpeed and sendSpecCmd return 1 on success; write and read return the
 * number of bytes moved.
 */
package com.landetia.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;

public class STSerialPort {

    public final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final ArrayDeque<Byte> pending = new ArrayDeque<>();
    private String path;
    private boolean open;
    private byte speed;

    public STSerialPort(Context context) throws IOException, SecurityException {
    }

    public int open(String path, int flags, int dataBits, int stopBits, int parity) {
        this.path = path;
        open = true;
        return 1;
    }

    public int forceOpen(String path) {
        return open(path, 0, 0, 0, 0);
    }

    public int openDevice() {
        return open ? 1 : 0;
    }

    public int close() {
        if (!open) {
            return 0;
        }
        open = false;
        return 1;
    }

    public int setSpeed(byte speed) {
        if (!open) {
            return 0;
        }
        this.speed = speed;
        return 1;
    }

    public int write(byte[] buffer, int length) {
        if (!open) {
            return 0;
        }
        int count = Math.min(length, buffer.length);
        written.write(buffer, 0, count);
        return count;
    }

    public int sendSpecCmd(byte[] command, int length) {
        return write(command, length) == length ? 1 : 0;
    }

    public int read(byte[] buffer, int length) {
        int count = 0;
        while (open && count < length && !pending.isEmpty()) {
            buffer[count++] = pending.poll();
        }
        return count;
    }

    /**
     * Queues bytes for the device to answer with on the next reads.
     */
    public void answer(byte... bytes) {
        for (byte b : bytes) {
            pending.add(b);
        }
    }
}
