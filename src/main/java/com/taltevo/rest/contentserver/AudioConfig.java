/*
 * Holds an audio format string and an int bit value, with toString printing them as JSON through
 * StringHelper.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.util.StringHelper;

public class AudioConfig {

    /**
     * A primitive int: it reads 0 until set and is never null.
     */
    public int bit;
    public String format;

    public AudioConfig(){
    }

    public int getBit() {
        return bit;
    }

    public String getFormat() {
        return format;
    }

    public void setBit(int bit) {
        this.bit = bit;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

}
