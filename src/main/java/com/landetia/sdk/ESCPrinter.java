/*
 * Sends ESC/POS data to a printer on /dev/ESCPrinter through a port that open or forceOpen creates
 * without a context. Every other method returns -1 while that port is null. Raw commands go
 * through the port's sendSpecCmd, text lines through its write, and paper status through its read.
 */
package com.landetia.sdk;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ESCPrinter
{
    public STSerialPort port;

    public int close()
    {
        if (this.port == null)
            return -1;
        if (this.port.close() == 1)
            return 0;
        return -1;
    }

    /**
     * Prefixes bytes 27 and 42 (ESC '*') to the first length bytes of data and sends the result
     * through escposcmd. Data shorter than length makes arraycopy throw.
     */
    public int escposImagecmd(int length, byte[] data)
    {
        if (this.port == null)
            return -1;
        byte[] arrayOfByte = new byte[length + 2];
        arrayOfByte[0] = 27;
        arrayOfByte[1] = 42;
        System.arraycopy(data, 0, arrayOfByte, 2, length);
        return escposcmd(arrayOfByte);
    }

    /**
     * Appends a newline to the text. Success requires the port to report writing every encoded
     * byte, not just 1.
     */
    public int escposStringcmd(String text)
    {
        if (this.port == null)
            return -1;
        String str = text + "\n";
        byte[] bytes;
        try
        {
            bytes = str.getBytes("");
        }
        catch (UnsupportedEncodingException e)
        {
            bytes = str.getBytes();
        }
        if (this.port.write(bytes, bytes.length) == bytes.length)
            return 0;
        return -1;
    }

    /**
     * Sends the whole array as one command; a port result of 1 becomes 0.
     */
    public int escposcmd(byte[] command)
    {
        if (this.port == null)
            return -1;
        if (this.port.sendSpecCmd(command, command.length) == 1)
            return 0;
        return -1;
    }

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
        if (this.port.forceOpen("/dev/ESCPrinter") == 1)
            return 0;
        return -1;
    }

    /**
     * Asks the port to read 4 bytes into status and returns 0 only when that read returns 1.
     */
    public int getpaperstatus(byte[] status)
    {
        if (this.port == null)
            return -1;
        if (this.port.read(status, 4) == 1)
            return 0;
        return -1;
    }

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
        if (this.port.open("/dev/ESCPrinter", 0, 0, 0, 0) == 1)
            return 0;
        return -1;
    }
}
