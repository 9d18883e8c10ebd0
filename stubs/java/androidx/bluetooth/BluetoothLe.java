package androidx.bluetooth;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stand-in for androidx.bluetooth's BluetoothLe (not served by any registry here): only scan(),
 * the member the program calls. The flow starts a platform BLE scan when collected, emits each
 * device found and stops the scan when the collection ends. With no Bluetooth adapter (or no
 * scanner) the collection fails with IllegalStateException.
 */
public final class BluetoothLe {

    private static final Continuation<Unit> NO_SUSPEND = new Continuation<Unit>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    private final Context context;

    public BluetoothLe(Context context) {
        this.context = context;
    }

    @SuppressWarnings("MissingPermission")
    public Flow<ScanResult> scan() {
        Channel<ScanResult> channel = ChannelKt.Channel(Channel.UNLIMITED, null, null);
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                // An unlimited channel takes the element at once, so send returns without suspending.
                try {
                    channel.send(new ScanResult(result), NO_SUSPEND);
                } catch (RuntimeException closed) {
                    // the collection has ended
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                channel.close(new IllegalStateException("BLE scan failed: " + errorCode));
            }
        };
        Flow<ScanResult> results = FlowKt.receiveAsFlow(channel);
        Flow<ScanResult> started = FlowKt.onStart(results, (collector, continuation) -> {
            scanner().startScan(callback);
            return Unit.INSTANCE;
        });
        return FlowKt.onCompletion(started, (collector, cause, continuation) -> {
            BluetoothLeScanner scanner = scannerOrNull();
            if (scanner != null) scanner.stopScan(callback);
            return Unit.INSTANCE;
        });
    }

    private BluetoothLeScanner scanner() {
        BluetoothLeScanner scanner = scannerOrNull();
        if (scanner == null) throw new IllegalStateException("No Bluetooth LE scanner");
        return scanner;
    }

    private BluetoothLeScanner scannerOrNull() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null || manager.getAdapter() == null) return null;
        return manager.getAdapter().getBluetoothLeScanner();
    }
}
