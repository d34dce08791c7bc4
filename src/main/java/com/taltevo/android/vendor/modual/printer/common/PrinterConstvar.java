/*
 * Holds the last connected printer's Bluetooth address in one static field.
 */
package com.taltevo.android.vendor.modual.printer.common;

/**
 * State shared by the printer module: the Bluetooth address of the printer connected last.
 */
public class PrinterConstvar {

    public static String connectedBtAddress;
}
