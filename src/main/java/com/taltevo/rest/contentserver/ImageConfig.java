/*
 * Holds image settings as public fields, a format string and int values for gary, height, width,
 * proportion, quality, rotate, x and y, printed as JSON by toString.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.util.StringHelper;

public class ImageConfig {

    public String format;
    public int gary;
    public int height;
    public int proportion;
    /**
     * Starts at 75 rather than 0, so an object built without a call to setQuality reports quality
     * 75.
     */
    public int quality = 75;
    public int rotate;
    public int width;
    /**
     * y and x start at -1, while gary, height, proportion, rotate and width default to 0, so for
     * those five an explicit 0 cannot be told apart from an unset value.
     */
    public int y = -1;
    public int x = -1;

    public ImageConfig(){
    }

    public String getFormat() {
        return format;
    }

    public int getGary() {
        return gary;
    }

    public int getHeight() {
        return height;
    }

    public int getProportion() {
        return proportion;
    }

    public int getQuality() {
        return quality;
    }

    public int getRotate() {
        return rotate;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setGary(int gary) {
        this.gary = gary;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
