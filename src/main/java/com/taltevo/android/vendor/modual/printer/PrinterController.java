/*
 * Turns the order given to setOrder into GBK-encoded text lines and writes them in one call to the
 * shared printer work thread. It returns false when no order is set, and otherwise passes back the
 * write result, which is false when the printer is not connected or the write fails.
 */
package com.taltevo.android.vendor.modual.printer;

import com.taltevo.android.vendor.modual.printer.common.WorkService;
import com.taltevo.android.vendor.modual.printer.model.OrderDetails;
import com.taltevo.android.vendor.modual.printer.model.OrderInfo;
import com.taltevo.android.vendor.modual.printer.model.OrderItem;

import java.nio.charset.Charset;

/**
 * Prints the current order on the connected printer as plain text lines (GBK, as receipt
 * printers read it): shop, order number and time, the items, note and buyer.
 */
public class PrinterController {

    private static final PrinterController INSTANCE = new PrinterController();

    /**
     * Stays set after printing, so calling printOrder again prints the same order.
     */
    public OrderInfo mOrder;

    public static PrinterController getInstance() {
        return INSTANCE;
    }

    public void setOrder(OrderInfo order) {
        mOrder = order;
    }

    public boolean printOrder() {
        if (mOrder == null) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        line(sb, mOrder.shopName);
        line(sb, mOrder.orderNo);
        line(sb, mOrder.orderTime);
        if (mOrder.orderContent != null) {
            // Each group's name line is followed by one line per item, for example "Tea  x2
            // 5.00".
            for (OrderDetails details : mOrder.orderContent) {
                line(sb, details.getName());
                if (details.getItems() != null) {
                    for (OrderItem item : details.getItems()) {
                        line(sb, item.getName() + "  x" + item.getAmount() + "  " + item.getPrice());
                    }
                }
            }
        }
        line(sb, mOrder.note);
        if (mOrder.buyer != null) {
            // The name and phone share one line; the address, when present, gets a line of its
            // own.
            line(sb, mOrder.buyer.getName() + " " + mOrder.buyer.getPhone());
            line(sb, mOrder.buyer.getAddress());
        }
        // Ends with three empty lines after the last text.
        sb.append("\n\n\n");
        return WorkService.workThread.write(sb.toString().getBytes(Charset.forName("GBK")));
    }

    /**
     * Skips null text altogether, so a missing field adds no empty line.
     */
    private static void line(StringBuilder sb, String text) {
        if (text != null) {
            sb.append(text).append('\n');
        }
    }
}
