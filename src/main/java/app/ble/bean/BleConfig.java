/*
 * Per-phone settings parsed from JSON, with getters that turn zero or unset values into working
 * defaults.
 */
package app.ble.bean;

public class BleConfig {

    public String brand = "--";
    public String model = "--";
    public int mode = 0;
    public int timeout = 0;
    public int shake = 0;

    /**
     * 0 随机选择
     */
    public int priority = 0;

    public int getTimeout() {
        // A timeout of 0 means unset and yields 800; any other value is returned as is.
        if(timeout==0){
             return 800;
        }else{
            return timeout;
        }
    }

    public boolean isShake() {
        return shake==1;
    }

    public int getScanTimeout(){
        return mode==0?4000:6000;
    }
}
