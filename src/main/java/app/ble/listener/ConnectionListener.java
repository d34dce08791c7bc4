/*
 * Callbacks reporting the lifecycle of a connection attempt.
 */
package app.ble.listener;

public interface ConnectionListener {

    void onStart();

    void onSuccess();

    void onError(String msg);

    void onFailure();

    void onCancel();
}
