/*
 * Wraps one serial port for the device at /dev/MisPos or at a caller-named path. The port is built
 * from the stored context on the first open call; close, read and write return early until then.
 * The five-argument open passes 0 in the speed slot and then sets the speed with setSpeed, using
 * an index looked up from the baud rate. Open and close map a port result of 1 to 0 and anything
 * else to -1, while read and write pass the port's results through.
 */
package com.landetia.sdk;

import android.content.Context;

import java.io.IOException;

public class MisPos
{
    /**
     * Null until an open call creates it; the other methods test it before each use.
     */
    public STSerialPort port;
    public final Context mContext;

    public MisPos(Context context)
    {
        this.mContext = context;
    }

    /**
     * Returns -1 when nothing was opened or when the port's close doesn't report 1.
     */
    public int close()
    {
        if (this.port == null)
            return -1;
        if (this.port.close() == 1)
            return 0;
        return -1;
    }

    /**
     * Opens the fixed device path with all-zero settings. A port that was built but failed to open
     * stays in the field for the next call.
     */
    public int open()
    {
        if (this.port == null)
        {
            try
            {
                this.port = new STSerialPort(this.mContext);
            }
            catch (IOException | SecurityException e)
            {
                return -1;
            }
        }
        if (this.port.open("/dev/MisPos", 0, 0, 0, 0) == 1)
            return 0;
        return -1;
    }

    /**
     * Returns 0 only if open and setSpeed both report 1. For example, 57600 maps to index 16 and
     * is applied as setSpeed(16) once the path is open. Any rate missing from the table, such as
     * 14400, is sent as index 24.
     */
    public int open(String portName, int baudRate, int dataBits, int stopBits, int parity)
    {
        if (this.port == null)
        {
            try
            {
                this.port = new STSerialPort(this.mContext);
            }
            catch (IOException | SecurityException e)
            {
                return -1;
            }
        }
        if (this.port.open(portName, 0, dataBits, stopBits, parity) == 1)
        {
            // map the baud rate to the driver's speed index; unknown rates use 24
            int speed;
            switch (baudRate)
            {
            case 0:
                speed = 0;
                break;
            case 50:
                speed = 1;
                break;
            case 75:
                speed = 2;
                break;
            case 110:
                speed = 3;
                break;
            case 134:
                speed = 4;
                break;
            case 150:
                speed = 5;
                break;
            case 200:
                speed = 6;
                break;
            case 300:
                speed = 7;
                break;
            case 600:
                speed = 8;
                break;
            case 1200:
                speed = 9;
                break;
            case 1800:
                speed = 10;
                break;
            case 2400:
                speed = 11;
                break;
            case 4800:
                speed = 12;
                break;
            case 9600:
                speed = 13;
                break;
            case 19200:
                speed = 14;
                break;
            case 38400:
                speed = 15;
                break;
            case 57600:
                speed = 16;
                break;
            case 115200:
                speed = 17;
                break;
            case 230400:
                speed = 18;
                break;
            case 460800:
                speed = 19;
                break;
            case 500000:
                speed = 20;
                break;
            case 576000:
                speed = 21;
                break;
            case 921600:
                speed = 22;
                break;
            case 1000000:
                speed = 23;
                break;
            case 1500000:
                speed = 25;
                break;
            case 2000000:
                speed = 26;
                break;
            case 2500000:
                speed = 27;
                break;
            case 3000000:
                speed = 28;
                break;
            case 3500000:
                speed = 29;
                break;
            case 4000000:
                speed = 30;
                break;
            default:
                speed = 24;
                break;
            }
            if (this.port.setSpeed((byte)speed) == 1)
                return 0;
        }
        return -1;
    }

    /**
     * Gives 0 while no port exists; otherwise the port's read result is passed back.
     */
    public int read(byte[] buffer, int length)
    {
        if (this.port == null)
            return 0;
        int i = this.port.read(buffer, length);
        return i;
    }

    /**
     * Gives 0 while no port exists; otherwise it returns what the port's write reports for the
     * buffer and length.
     */
    public int write(byte[] buffer, int length)
    {
        if (this.port == null)
            return 0;
        int i = this.port.write(buffer, length);
        return i;
    }
}
