/*
 * Checks that PrintUtils writes one exact byte stream to a PrinterInstance whose output can be
 * read back, and that a missing printer gives a failed result. The three calls must run in this
 * order because the expected bytes follow that order.
 */
package com.taltevo.android.pos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.print.sdk.PrinterInstance;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class PrintUtilsTest {

    @Test
    public void receiptReachesThePrinterAsEscPosBytes() throws Exception {
        PrinterInstance printer = new PrinterInstance(null, null, null, 10473, 655);

        assertTrue(PrintUtils.init(printer).isSuc());
        assertTrue(PrintUtils.setPrintModel(printer, true, false, false, false).isSuc());
        // With widths 6 and 4 each row is ten characters: the first cell is left-aligned in 6 and
        // the second right-aligned in 4. So "Tea;2" becomes "Tea", six spaces and "2".
        assertTrue(PrintUtils.printTable(printer, "Item;Qty", ";", new int[]{6, 4}, new String[]{"Tea;2"}, true).isSuc());

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // The control prefix written by the two setup calls comes first, and the table text
        // follows encoded as GBK, one line per row.
        expected.write(new byte[]{0x1B, 0x40, 0x1B, 0x21, 0x08});
        expected.write("Item   Qty\nTea      2\n".getBytes("GBK"));
        assertArrayEquals(expected.toByteArray(), printer.written.toByteArray());
    }

    @Test
    public void noPrinterGivesAFailedResult() {
        // A null printer gives a result whose isSuc is false instead of throwing.
        assertFalse(PrintUtils.printText(null, "x").isSuc());
    }
}
