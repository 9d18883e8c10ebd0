package androidx.bluetooth;

/**
 * Stand-in for androidx.bluetooth's BluetoothAddress (not served by any registry here): only the
 * member the program reads.
 */
public final class BluetoothAddress {

    private final String address;

    public BluetoothAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
