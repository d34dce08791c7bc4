/*
 * Drives a dot-matrix display on /dev/DotMatrixLCD by packing commands into byte frames and
 * handing them to the port's sendSpecCmd. The port is created lazily, without a context, by open
 * or forceOpen, and every other method returns -1 until one of those has run. Each method turns a
 * port result of 1 into 0 and anything else into -1. A frame starts with a command byte and
 * carries its multi-byte numbers high byte first.
 */
package com.landetia.sdk;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class DotMatrixLCD
{
    /**
     * Null until open or forceOpen creates it.
     */
    public STSerialPort port;

    /**
     * Sends an empty buffer with a length of 1, the same call that display and skipLine make.
     */
    public int clear()
    {
        if (this.port == null)
            return -1;
        byte[] arrayOfByte = new byte[0];
        if (this.port.sendSpecCmd(arrayOfByte, 1) == 1)
            return 0;
        return -1;
    }

    public int close()
    {
        if (this.port == null)
            return -1;
        if (this.port.close() == 1)
            return 0;
        return -1;
    }

    public int display()
    {
        if (this.port == null)
            return -1;
        byte[] arrayOfByte = new byte[0];
        if (this.port.sendSpecCmd(arrayOfByte, 1) == 1)
            return 0;
        return -1;
    }

    public int drawJPEGFile(int x, int y, int width, int height, int mode)
    {
        if (this.port == null)
            return -1;
        byte[] arrayOfByte = new byte[0];
        if (this.port.sendSpecCmd(arrayOfByte, 10) == 1)
            return 0;
        return -1;
    }

    /**
     * Opens through the port's forceOpen, which takes only the device path, instead of open with
     * its four settings.
     */
    public int forceOpen()
    {
        if (this.port == null)
        {
            try
            {
                this.port = new STSerialPort(null);
            }
            catch (IOException | SecurityException e)
            {
                return -1;
            }
        }
        if (this.port.forceOpen("/dev/DotMatrixLCD") == 1)
            return 0;
        return -1;
    }

    /**
     * Creates the port on first use and opens the fixed path with all-zero settings.
     */
    public int open()
    {
        if (this.port == null)
        {
            try
            {
                this.port = new STSerialPort(null);
            }
            catch (IOException | SecurityException e)
            {
                return -1;
            }
        }
        if (this.port.open("/dev/DotMatrixLCD", 0, 0, 0, 0) == 1)
            return 0;
        return -1;
    }

    public int open(int mode)
    {
        if (this.port == null)
        {
            try
            {
                this.port = new STSerialPort(null);
            }
            catch (IOException | SecurityException e)
            {
                return -1;
            }
        }
        if (this.port.open("/dev/DotMatrixLCD", 0, 0, 0, 0) == 1)
            return 0;
        return -1;
    }

    public int powerOff()
    {
        if (this.port == null)
            return -1;
        byte[] arrayOfByte = new byte[0];
        if (this.port.sendSpecCmd(arrayOfByte, 3) == 1)
            return 0;
        return -1;
    }

    /**
     * For example, index 2 and length 300 give a 304-byte frame of 7, 2, 0x01, 0x2C followed by
     * the first 300 bytes of data. Only the low byte of index and the low 16 bits of length are
     * encoded. If data is shorter than length, arraycopy throws IndexOutOfBoundsException.
     */
    public int sendJPEGdata(int index, int length, byte[] data)
    {
        if (this.port == null)
            return -1;
        // command 7, one index byte, two length bytes (big-endian), then the data
        byte[] arrayOfByte = new byte[length + 4];
        arrayOfByte[0] = 7;
        arrayOfByte[1] = ((byte)(0xFF & index));
        arrayOfByte[2] = ((byte)((0xFF00 & length) >> 8));
        arrayOfByte[3] = ((byte)(length & 0xFF));
        System.arraycopy(data, 0, arrayOfByte, 4, length);
        if (this.port.sendSpecCmd(arrayOfByte, arrayOfByte.length) == 1)
            return 0;
        return -1;
    }

    /**
     * Any nonzero level, negative ones included, is sent as 1, so the frame is either 5, 0, 0 or
     * 5, 1, 0.
     */
    public int setBrightness(int level)
    {
        if (this.port == null)
            return -1;
        byte[] arrayOfByte = new byte[3];
        arrayOfByte[0] = 5;
        if (level == 0)
            arrayOfByte[1] = 0;
        else
            arrayOfByte[1] = 1;
        arrayOfByte[2] = 0;
        if (this.port.sendSpecCmd(arrayOfByte, 3) == 1)
            return 0;
        return -1;
    }

    public int skipLine()
    {
        if (this.port == null)
            return -1;
        byte[] arrayOfByte = new byte[0];
        if (this.port.sendSpecCmd(arrayOfByte, 1) == 1)
            return 0;
        return -1;
    }

    public int writeString(String text, int x, int y, int font, int mode)
    {
        if (this.port == null)
            return -1;
        byte[] textBytes;
        // If the named charset is unsupported, the text is encoded with the platform default
        // charset instead.
        try
        {
            textBytes = text.getBytes("");
        }
        catch (UnsupportedEncodingException e)
        {
            textBytes = text.getBytes();
        }
        // command 1, two length bytes, the text, then three 16-bit values and one mode byte
        int textLength = textBytes.length;
        // The frame is the text length plus 10 bytes. For "AB" at x 300, it starts 1, 0, 2, 'A',
        // 'B', 0x01, 0x2C, followed by y, font and mode. x, y and font keep only their low 16
        // bits, and mode keeps only its low byte.
        int total = 3 + textLength + 2 + 2 + 2 + 1;
        byte[] arrayOfByte = new byte[total];
        arrayOfByte[0] = 1;
        arrayOfByte[1] = ((byte)((textLength & 0xFF00) >> 8));
        arrayOfByte[2] = ((byte)(textLength & 0xFF));
        System.arraycopy(textBytes, 0, arrayOfByte, 3, textLength);
        arrayOfByte[(textLength + 3)] = ((byte)((x & 0xFF00) >> 8));
        arrayOfByte[(textLength + 3 + 1)] = ((byte)(x & 0xFF));
        arrayOfByte[(textLength + 3 + 2)] = ((byte)((y & 0xFF00) >> 8));
        arrayOfByte[(textLength + 3 + 3)] = ((byte)(y & 0xFF));
        arrayOfByte[(textLength + 3 + 4)] = ((byte)((font & 0xFF00) >> 8));
        arrayOfByte[(textLength + 3 + 5)] = ((byte)(font & 0xFF));
        arrayOfByte[(textLength + 3 + 6)] = ((byte)mode);
        if (this.port.sendSpecCmd(arrayOfByte, total) == 1)
            return 0;
        return -1;
    }
}
