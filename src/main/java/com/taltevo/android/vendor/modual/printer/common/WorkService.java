/*
 * Keeps one static WorkThread and a list of handlers. connectBt opens the RFCOMM socket on a new
 * thread, stores it and sends the result to every handler. write and disconnectBt use the stored
 * socket under the WorkThread lock. A handler receives state messages only after addHandler and
 * until delHandler.
 */
package com.taltevo.android.vendor.modual.printer.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The printer connection: one work thread holding the Bluetooth (serial port profile) socket to
 * the printer, and the handlers told about it. A connection change is sent to every handler as
 * message MSG_CONNECT_STATE with arg1 1 (connected) or 0 (failed).
 */
public class WorkService {

    public static final int MSG_CONNECT_STATE = 100005;
    /**
     * The standard Serial Port Profile service UUID, used to open the RFCOMM socket.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final List<Handler> handlers = new ArrayList<>();
    public static final WorkThread workThread = new WorkThread();

    public static synchronized void addHandler(Handler handler) {
        // Adding the same handler twice still leaves one entry, so it gets each message once.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static synchronized void delHandler(Handler handler) {
        handlers.remove(handler);
    }

    /**
     * Synchronized with addHandler and delHandler, so the list cannot change during the loop. Each
     * handler gets its own Message, because a sent Message cannot be reused.
     */
    static synchronized void notifyState(int state) {
        for (Handler handler : handlers) {
            Message.obtain(handler, MSG_CONNECT_STATE, state, 0).sendToTarget();
        }
    }

    public static class WorkThread {

        public BluetoothSocket mSocket;

        public synchronized boolean isConnected() {
            return mSocket != null && mSocket.isConnected();
        }

        public void connectBt(final String address) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Stays 0 unless the connect succeeds. A missing adapter, a bad address or a
                    // failed connect all send state 0.
                    int state = 0;
                    try {
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        if (adapter != null) {
                            // Discovery is cancelled first, because an ongoing discovery slows
                            // down or breaks a connect.
                            adapter.cancelDiscovery();
                            BluetoothDevice device = adapter.getRemoteDevice(address);
                            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                            // Blocks until connected or failed, which is why the connect runs on
                            // its own thread.
                            socket.connect();
                            // The socket is stored under the same lock that write and disconnectBt
                            // take, so they never see it half set.
                            synchronized (WorkThread.this) {
                                mSocket = socket;
                            }
                            state = 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyState(state);
                }
            }).start();
        }

        public synchronized void disconnectBt() {
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mSocket = null;
            }
        }

        /**
         * Holds the lock for the whole write, so two prints cannot interleave their bytes. It
         * returns false when the socket is not connected.
         */
        public synchronized boolean write(byte[] data) {
            if (!isConnected()) {
                return false;
            }
            try {
                OutputStream out = mSocket.getOutputStream();
                out.write(data);
                out.flush();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
