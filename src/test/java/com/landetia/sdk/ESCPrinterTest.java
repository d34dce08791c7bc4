/*
 * Drives ESCPrinter and CashDrawer through their port objects: it checks the exact bytes written
 * for a raw command followed by text, reads a status byte fed to the port, and checks what the
 * drawer's port reports after open.
 */
package com.landetia.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ESCPrinterTest {

    @Test
    public void printsReceiptBytesThroughTheSerialPort() throws Exception {
        ESCPrinter printer = new ESCPrinter();
        assertEquals(0, printer.open());
        assertEquals(0, printer.escposcmd(new byte[]{0x1B, 0x40}));
        assertEquals(0, printer.escposStringcmd("TOTAL 12.50"));
        byte[] expected = ("\u001B@" + "TOTAL 12.50\n").getBytes("UTF-8");
        assertArrayEquals(expected, printer.port.written.toByteArray());
    }

    @Test
    public void paperStatusIsTheByteThePrinterAnswers() {
        ESCPrinter printer = new ESCPrinter();
        printer.open();
        // The queued byte is what the port gives back when the status is read, so status[0] must
        // equal it; the other three bytes of the buffer are not checked.
        printer.port.answer((byte) 0x12);
        byte[] status = new byte[4];
        assertEquals(0, printer.getpaperstatus(status));
        assertEquals(0x12, status[0]);
    }

    @Test
    public void cashDrawerOpensItsPort() {
        CashDrawer drawer = new CashDrawer();
        drawer.open();
        // Unlike ESCPrinter's calls, which return 0, the drawer's port is expected to report 1
        // from openDevice once open has run.
        assertEquals(1, drawer.port.openDevice());
    }
}
