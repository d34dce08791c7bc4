/*
 * Stand-in for one thumb of RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, served only from
 * JitPack, not Maven Central): holds the indicator mode the app sets.
 */
package com.jaygoo.widget;

public class SeekBar {
    private int indicatorShowMode;

    /**
     * Only stored; no indicator is drawn, unlike RangeSeekBar.
     */
    public void setIndicatorShowMode(int indicatorShowMode) {
        this.indicatorShowMode = indicatorShowMode;
    }

    public int getIndicatorShowMode() {
        return indicatorShowMode;
    }
}
