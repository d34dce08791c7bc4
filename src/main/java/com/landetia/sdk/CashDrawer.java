/*
 * Opens the cash drawer: open() creates a serial port without a context if none exists yet, opens
 * /dev/CashDrawer with all-zero settings, then calls openDevice. If the port can't be built, it
 * returns silently.
 */
package com.landetia.sdk;

import java.io.IOException;

public class CashDrawer
{
    public CashDrawer()
    {
    }

    public void open()
    {
        if (this.port == null)
        {
            try
            {
                this.port = new STSerialPort(null);
            }
            catch (IOException | SecurityException e)
            {
                return;
            }
        }
        this.port.open("/dev/CashDrawer", 0, 0, 0, 0);
        this.port.openDevice();
    }

    public STSerialPort port;
}
