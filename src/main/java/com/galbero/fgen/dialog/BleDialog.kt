/*
 * Shows a popup that lists nearby Bluetooth devices found by a timed scan and lets the user tap
 * one to connect. initViews binds a Compose list to the devices LiveData, wires the close and
 * refresh buttons and starts a first scan on an IO coroutine. scan2 shows a loading dialog and
 * starts the controller's scan. It then waits five seconds while scanCallback gathers devices into
 * devicesTemp under its lock, stops the scan and posts a copy to devices, which recomposes
 * BleContent. Tapping a row passes that device to bluetoothController.connectDevice.
 */
package com.galbero.fgen.dialog

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.View
import androidx.bluetooth.BluetoothLe
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.databinding.DialogBleBinding
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R
import com.galbero.fgen.util.noRippleClickable

class BleDialog : BasePopup<BleDialog>() {

    private lateinit var binding: DialogBleBinding

    /**
     * Built lazily on first access, after construction, so scanCallback is already initialized
     * when it is handed to the controller; the callback in turn calls back into this controller.
     */
    private val bluetoothController: BluetoothController by lazy {
        BluetoothController(mContext, scanCallback)
    }

    /**
     * Published list observed by BleContent; it is replaced whole through postValue, which lets
     * the IO coroutine set it.
     */
    private val devices = MutableLiveData<List<BluetoothDevice>>(arrayListOf())

    /**
     * Scratch list filled by scanCallback during a scan; every access in this class synchronizes
     * on the list itself.
     */
    private val devicesTemp: MutableList<BluetoothDevice> = arrayListOf()

    override fun initAttributes() {
        binding = DialogBleBinding.inflate(LayoutInflater.from(mContext))
        contentView = binding.root
        setFocusAndOutsideEnable(true)
    }

    /**
     * Fixed size in pixels applied to the existing window with update(); returns this so calls can
     * be chained.
     */
    fun setScreen():BleDialog{
        popupWindow.width = 500
        popupWindow.height = 450
        popupWindow.update()
        return this
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initViews(view: View, popup: BleDialog) {
        // The binding gets a lifecycle owner only when the top activity is one; otherwise it stays
        // unset.
        val lifecycleOwner = ActivityUtils.getTopActivity()
        if (lifecycleOwner is LifecycleOwner) {
            binding.lifecycleOwner = lifecycleOwner
        }

        binding.content.setContent {
            BleContent(devices, bluetoothController)
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        // Each tap launches scan2 in a fresh IO coroutine, independent of any scan already in
        // progress.
        binding.refresh.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                scan2()
            }
        }

        // First scan runs as soon as the popup's views are set up.
        CoroutineScope(Dispatchers.IO).launch {
            scan2()
        }

    }

    @SuppressLint("MissingPermission")
    private suspend fun scan() {
        BluetoothLe(mContext).scan()
            .collect { scanResult ->
                LogUtil.w("scanResult: ${scanResult.deviceAddress.address}")
            }
    }

    @SuppressLint("MissingPermission")
    suspend fun scan2() {
        // Popup calls are switched to the main thread because scan2 is launched on an IO
        // dispatcher.
        withContext(Dispatchers.Main) {
            PopupWindowManager.show(LoadDialog::class.java, true)
        }

        // Paired devices are only logged; they never enter the displayed list.
        bluetoothController.getPairedDevices().forEach { device ->
            LogUtil.w("pairedDevices device: ${device.type} - ${device.address} - ${device.bluetoothClass.majorDeviceClass}")
        }

        bluetoothController.startScan()

        // Emptied before the wait so the list built during the delay holds only results from this
        // scan.
        synchronized(devicesTemp) { devicesTemp.clear() }

        // Collect scan results for five seconds before publishing them
        delay(5000)

        bluetoothController.stopScan()

        // Copy is taken under the lock so the posted list is never written by the callback
        // afterwards; for example, three found devices give a three-item list even if a late
        // callback adds a fourth to devicesTemp.
        val sendList = arrayListOf<BluetoothDevice>()
        synchronized(devicesTemp) { sendList.addAll(devicesTemp) }
        devices.postValue(sendList)

        sendList.forEach { device ->
            LogUtil.w("devices list: $device - ${device.name ?: ""} - ${device.address} - ${device.bluetoothClass.majorDeviceClass}")
        }

        // Loading dialog is closed on the main thread once the list has been posted.
        withContext(Dispatchers.Main) {
            PopupWindowManager.dismiss(LoadDialog::class.java)
        }
    }


    /**
     * Runs for each advertisement received while scanning; keyboard and mouse matches are only
     * logged, and every device still goes into the list.
     */
    private val scanCallback = BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
        LogUtil.w("Found device: $device - ${if(device?.name != null) device.name  else ""} - ${device?.address} - ${device.bluetoothClass.majorDeviceClass}")
        if(bluetoothController.isKeyboard(device) || bluetoothController.isMouse(device)){
            LogUtil.w("removable device: ${device?.type} - ${device?.address} - ${device.bluetoothClass.majorDeviceClass}")
        }
        synchronized(devicesTemp) {
            // BluetoothDevice equality compares addresses, so a device that advertises repeatedly
            // is stored once.
            if (!devicesTemp.contains(device)) {
                devicesTemp.add(device)
            }
        }
    }

    /**
     * Every key-up is consumed by returning true; neither branch of the lookup takes any action.
     */
    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        when (KeyHelper.keyMap[keyCode]) {
            TUIKeyEnum.KEY_UTILITY -> {
            }
            else -> {

            }
        }
        return true
    }

    companion object {
        fun create(): BleDialog {
            return BleDialog()
        }
    }
}

/**
 * Renders one row per device and recomposes each time devices is posted; an unset value renders as
 * an empty list.
 */
@Composable
fun BleContent(bleList: MutableLiveData<List<BluetoothDevice>>, bluetoothController: BluetoothController) {
    val bleListState = bleList.observeAsState()

    LogUtil.TimberWrapper.w("BleContent")

    LazyColumn(Modifier.fillMaxWidth().wrapContentHeight()) {
        // The index is used only to decide whether a separator is drawn.
        itemsIndexed(bleListState.value?: emptyList()) { index, it ->
            Column(
                modifier = Modifier
                    .size(500.dp, 70.dp)
                    .noRippleClickable {
                        LogUtil.TimberWrapper.w("connectDevice device -> ${it.name}")
                        // The connection is delegated to the controller; the click modifier gives
                        // the row no ripple feedback.
                        bluetoothController.connectDevice(it)
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_ble),
                        contentDescription = "",
                        modifier = Modifier.size(40.dp)
                    )
                    // Address first, then the name, which is left blank when the device reports
                    // none.
                    Text(
                        text = "${it.address}  ${it.name ?: ""}",
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp)
                            .wrapContentHeight(),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                }
                // Separator between entries, not drawn after the last one
                if (index < (bleListState.value?.size ?: 0) - 1) {
                    // For three devices, size minus one is 2, so rows 0 and 1 draw a divider and
                    // row 2 does not.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .padding(start = 10.dp, end = 10.dp),
                        color = Color(0xFF626C75)
                    )
                }
            }
        }
    }
}
