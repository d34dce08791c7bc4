/*
 * Holds the two byte arrays a frame builder returns: a leading part and an optional remainder.
 */
package app.ble.bean;

public class KeyDataPair {

    public byte[] key;

    public byte[] data;

    public void set(byte[] key, byte[] data) {
        this.key = key;
        this.data = data;
    }

}
