/*
 * Wraps the device Bluetooth adapter to turn the radio on or off, run a legacy LE scan that
 * reports to the caller's callback, list bonded devices, classify peripherals and hold at most one
 * GATT client connection. The manager and adapter are fetched lazily from the application context
 * on first use. connectDevice stores the client and routes its events to gattCallback, which
 * starts service discovery once connected and only logs the results; disconnectDevice releases the
 * client.
 */
package com.galbero.fgen.dialog

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.galbero.util.LogUtil

class BluetoothController(private val context: Context, private val scanCallback: BluetoothAdapter.LeScanCallback) {

    private val bluetoothManager: BluetoothManager by lazy {
        context.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    private val bluetoothAdapter: BluetoothAdapter by lazy {
        bluetoothManager.adapter
    }

    /**
     * Holds the client from the latest connectDevice call; it is null before any connection and
     * after disconnectDevice.
     */
    private var bluetoothGatt: BluetoothGatt? = null

    private fun isBluetoothEnabled(): Boolean {
        return bluetoothAdapter.isEnabled
    }

    fun enableBluetooth() {
        // Acts only when the current state differs, so a repeated call sends no second request.
        if (!isBluetoothEnabled()) {
            bluetoothAdapter.enable()
        }
    }

    fun disableBluetooth() {
        if (isBluetoothEnabled()) {
            bluetoothAdapter.disable()
        }
    }

    fun startScan() {
        bluetoothAdapter.startLeScan(scanCallback)
    }

    fun getPairedDevices(): Set<BluetoothDevice> {
        // bondedDevices can yield null, and callers then get an empty set instead.
        return bluetoothAdapter.bondedDevices ?: emptySet()
    }

    fun stopScan() {
        // Stopping needs the same callback instance that startScan registered, which is why both
        // use the constructor's scanCallback.
        bluetoothAdapter.stopLeScan(scanCallback)
    }

    private val gattCallback = object : BluetoothGattCallback() {

        override fun onConnectionStateChange(
            gatt: BluetoothGatt,
            status: Int,
            newState: Int
        ) {
            super.onConnectionStateChange(gatt, status, newState)
            // Only the connected and disconnected states are handled; other states, and the status
            // code, are ignored.
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    // 蓝牙设备已连接
                    LogUtil.TimberWrapper.w("Connected to device: ${gatt.device.name}")

                    // 开始服务发现
                    gatt.discoverServices()
                }

                BluetoothProfile.STATE_DISCONNECTED -> {
                    // 蓝牙设备已断开连接
                    LogUtil.TimberWrapper.w("Disconnected from device: ${gatt.device.name}")
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            super.onServicesDiscovered(gatt, status)
            // A failed discovery is dropped without logging.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // 服务发现成功，可以进行进一步的通信操作
                LogUtil.TimberWrapper.w("Services discovered for device: ${gatt.device.name}")
            }
        }
    }

    /**
     * Mouse and keyboard share the PERIPHERAL major class and differ by the pointing or keyboard
     * bit of the minor class.
     */
    fun isMouse(device: BluetoothDevice): Boolean {
        return device.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.PERIPHERAL &&
                (device.bluetoothClass.deviceClass and 0x80) != 0
    }

    fun isKeyboard(device: BluetoothDevice): Boolean {
        return device.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.PERIPHERAL &&
                (device.bluetoothClass.deviceClass and 0x40) != 0
    }

    fun connectDevice(device: BluetoothDevice) {
        // Closing the previous client first keeps only one GATT connection open; with autoConnect
        // false the connect is a direct attempt.
        bluetoothGatt?.close()
        bluetoothGatt = device.connectGatt(context, false, gattCallback)
    }

    fun disconnectDevice() {
        // Disconnects before closing, then clears the field; with no client held, each call does
        // nothing.
        bluetoothGatt?.disconnect()
        bluetoothGatt?.close()
        bluetoothGatt = null
    }

}
