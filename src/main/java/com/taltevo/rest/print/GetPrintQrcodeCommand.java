/*
 * Holds the text and pixel dimensions for a QR code request. It can be built empty and then filled
 * through setters, or filled at once through the three-argument constructor. toString renders the
 * object as JSON through StringHelper.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

public class GetPrintQrcodeCommand {
    public String data;
    
    /**
     * height and width are boxed Integers with no range check here. Null, zero or negative values
     * are stored unchanged.
     */
    public Integer height;
    
    public Integer width;

    public GetPrintQrcodeCommand() {
    }
    
    
    /**
     * The arguments come in the order data, height, width. Swapping the two Integers compiles
     * without error but produces the wrong size.
     */
    public GetPrintQrcodeCommand(String data, Integer height, Integer width) {
        super();
        this.data = data;
        this.height = height;
        this.width = width;
    }


    public String getData() {
        return data;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWidth() {
        return width;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    @Override
    public String toString(){
    return StringHelper.toJsonString(this);
    }

    
}
