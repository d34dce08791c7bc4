/*
 * Opens the printer chooser from a fully set up MainActivity, taps search, then sends a
 * found-device broadcast and checks that the device's name is listed. Permissions and the
 * adapter's enabled state are arranged on Robolectric shadows before the screen opens, so the
 * screen sees scanning allowed and Bluetooth on from its first frame.
 */
package com.taltevo.android.vendor.modual.printer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Choosing a Bluetooth printer. Nothing in the app opens this screen any more; its own
 * actionActivity is used: searching starts Bluetooth discovery and lists the device found.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosePrinterActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheFoundPrinter() throws Exception {
        // Location and Bluetooth scan/connect permissions are all granted, so the search works
        // under both the older location-based and the newer Bluetooth runtime permission rules.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChoosePrinterActivity.actionActivity(launcher);
        Activity screen = server.next(launcher);

        screen.findViewById(R.id.layout_refresh).performClick();
        // Discovery running proves the refresh tap reached the adapter; the found device is sent
        // only afterwards, as the system would report it during discovery.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("Printer-1");
        // Sending ACTION_FOUND through the screen's own context reaches the receiver the screen
        // registered, which reads the device from EXTRA_DEVICE and shows its name.
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        assertTrue(server.shows(screen, "Printer-1"));
    }
}
