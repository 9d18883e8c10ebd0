package androidx.bluetooth;

/**
 * Stand-in for androidx.bluetooth's ScanResult (not served by any registry here): one device
 * found by a scan, wrapping the platform result; only the member the program reads.
 */
public final class ScanResult {

    private final android.bluetooth.le.ScanResult platformResult;

    public ScanResult(android.bluetooth.le.ScanResult platformResult) {
        this.platformResult = platformResult;
    }

    public BluetoothAddress getDeviceAddress() {
        return new BluetoothAddress(platformResult.getDevice().getAddress());
    }
}
