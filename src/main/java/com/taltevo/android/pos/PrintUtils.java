/*
 * Wraps PrinterInstance calls so that each returns a PosCallResult instead of needing its own null
 * check. A null instance, as the USB helpers' getPrinterInstance() returns before open() or after
 * close(), gives a failure whose desc names the wrapper that failed. Otherwise the arguments go to
 * the SDK unchanged and success is reported. setFont is the only wrapper that checks a value
 * returned by the printer.
 */
package com.taltevo.android.pos;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.Table;

public class PrintUtils {

    /**
     * Every wrapper reports success once the call returns, without confirming that anything was
     * printed.
     */
    public static PosCallResult init(PrinterInstance printerInstance){
        if(printerInstance != null){
            printerInstance.init();
            return PosCallResult.sucResult();
        }
        return PosCallResult.failResult("PrintUtils init error, printerInstance is null");
    }

    /**
     * Passes printer straight to the SDK; its meaning is defined by PrinterInstance.
     */
    public static PosCallResult setPrinter(PrinterInstance printerInstance, int printer){
        if(printerInstance != null){
            printerInstance.setPrinter(printer);
            return PosCallResult.sucResult();
        }
        return PosCallResult.failResult("PrintUtils setPrinter error, printerInstance is null");
    }

    /**
     * This overload also forwards on_off, letting the same setting be switched explicitly.
     */
    public static PosCallResult setPrinter(PrinterInstance printerInstance, int printer, int on_off){
        if(printerInstance != null){
            printerInstance.setPrinter(printer, on_off);
            return PosCallResult.sucResult();
        }
        return PosCallResult.failResult("PrintUtils setPrinter error, printerInstance is null");
    }

    /**
     * bold=true: 则字体加粗
     * underline=true: 下划线打开 underline=false 下划线关闭
     * doubleHeight=true: 字体高度为2倍 doubleHeight=false 不为2倍
     * doubleWidth=true: 字体宽度为2倍 doubleWidth=false 不为2倍
     */
    public static PosCallResult setPrintModel(PrinterInstance printerInstance, boolean bold,
                                              boolean underline, boolean doubleHeight, boolean doubleWidth) {
        if(printerInstance != null){
            // All four flags are sent in one call, so a style that should stay on must be passed
            // as true again.
            printerInstance.setPrintModel(bold, underline, doubleHeight, doubleWidth);
            return PosCallResult.sucResult();
        }
        return PosCallResult.failResult("PrintUtils setPrintModel error, printerInstance is null");
    }

    /**
     * 设置打印编码
     */
    public static PosCallResult setEncoding(PrinterInstance printerInstance, String encoding){
        if(printerInstance != null){
            // The encoding string is handed to the SDK as is; this wrapper does not check whether
            // it names a known charset.
            printerInstance.setEncoding(encoding);
            return PosCallResult.sucResult();
        }
        return PosCallResult.failResult("PrintUtils setEncoding error, printerInstance is null");
    }

    /**
     * 设置字体，打印机返回非0时视为参数错误
     */
    public static PosCallResult setFont(PrinterInstance printerInstance, int font, int model, int LanguageCode, int CodeSet){
        if(printerInstance != null){
            // Only a result of 0 counts as success; any other value, for example 1, becomes the
            // "参数错误" failure, while a null instance gives a different message.
            int result = printerInstance.setFont(font, model, LanguageCode, CodeSet);
            if(result == 0){
                return PosCallResult.sucResult();
            }else{
                return PosCallResult.failResult("PrintUtils setFont error, 参数错误");
            }
        }
        return PosCallResult.failResult("PrintUtils setFont error, printerInstance is null");
    }

    /**
     * set text alignment and left margin
     */
    public static PosCallResult setLeftMargin(PrinterInstance printerInstance, int alignment, int leftSpace){
        if(printerInstance != null){
            // Alignment and left spacing are set together; both values reach the SDK without range
            // checks.
            printerInstance.setLeftMargin(alignment, leftSpace);
            return PosCallResult.sucResult();
        }
        return PosCallResult.failResult("PrintUtils setLeftMargin error, printerInstance is null");
    }

    /**
     * set text to enlarge
     * @param heightMultiple 文字高度
     * @param widthMultiple 文字宽度
     */
    public static PosCallResult setCharacterMultiple(PrinterInstance printerInstance, int heightMultiple, int widthMultiple) {
        if(printerInstance != null){
            // The height multiple comes first, then the width; swapping them changes which
            // direction is enlarged.
            printerInstance.setCharacterMultiple(heightMultiple, widthMultiple);
            return PosCallResult.sucResult();
        }
        return PosCallResult.failResult("PrintUtils setCharacterMultiple error, printerInstance is null");
    }

    /**
     * print text
     * @param text
     */
    public static PosCallResult printText(PrinterInstance printerInstance, String text) {
        if(printerInstance != null){
            // The text is sent as given, so line breaks must already be in the string.
            printerInstance.printText(text);
            return PosCallResult.sucResult();
        }
        return PosCallResult.failResult("PrintUtils printText error, printerInstance is null");
    }

    /**
     * print table
     * @param title     title
     * @param headTitle  Horizontal table header
     * @param width      Column width
     * @param data       one table row per entry
     * @param columnAlignRight  whether columns are right aligned
     */
    public static PosCallResult printTable(PrinterInstance printerInstance, String title, String headTitle, int[] width, String[] data, boolean columnAlignRight){
        if(printerInstance != null){
            // Rows are added in array order, and alignment is set after all rows but before
            // printing, so it applies to the whole table. An empty data array prints a table with
            // no rows; a null array throws NullPointerException in the loop even when the instance
            // is non-null.
            Table table = new Table(title, headTitle, width);
            for (String str : data){
                table.addRow(str);
            }
            table.setColumnAlignRight(columnAlignRight);
            printerInstance.printTable(table);
            return PosCallResult.sucResult();
        }
        return PosCallResult.failResult("PrintUtils printTable error, printerInstance is null");


    }

}
