/*
 * Shows a popup with a switch that follows the utility data source's mDNSSwitch value, and a list
 * of Bluetooth devices drawn by WifiContent from a LiveData. initAttributes inflates the view
 * binding, and initViews then reads the utility parameters, sets up the Compose content and the
 * close and refresh buttons, and registers the wifi state receiver. onDismiss unregisters that
 * receiver, so each registration has a matching removal when the popup closes.
 */
package com.galbero.fgen.dialog

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.DialogWifiBinding
import com.galbero.fgen.dialog.utility.WifiReceiver
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.view.SwitchButton
import com.galbero.util.WifiUtil
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.galbero.fgen.util.noRippleClickable
import com.galbero.util.LogUtil

/**
 * initViews reads the binding that initAttributes inflates, so initAttributes must run first; the
 * lateinit binding throws if it is read before that.
 */
class WifiDialog : BasePopup<WifiDialog> {
    private lateinit var binding: DialogWifiBinding

    private lateinit var utilityParam: UtilityParam
    private lateinit var utilityParam2: UtilityParamWrapper

    private val wifiReceiver = WifiReceiver()
    /**
     * Starts as an empty list, so the list shows no rows until a new list is set; it is the only
     * input WifiContent gets.
     */
    private val devices: MutableLiveData<List<BluetoothDevice>> = MutableLiveData(ArrayList())

    constructor()

    companion object {
        fun create(): WifiDialog {
            return WifiDialog()
        }
    }

    override fun initAttributes() {
        binding = DialogWifiBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        setFocusAndOutsideEnable(true)
    }

    fun setScreen(): WifiDialog {
        // These sizes are in pixels on the PopupWindow, and update() applies them to a window that
        // is already showing; returning this lets callers chain it after create().
        popupWindow.width = 500
        popupWindow.height = 450
        popupWindow.update()
        return this
    }

    override fun initViews(view: View, popup: WifiDialog) {
        val dataSource = getUtilityDataSource(mContext)
        // Both reads use !!, so if the data source's param LiveData has no value yet, this throws
        // NullPointerException.
        utilityParam = dataSource.param.value?.param!!
        utilityParam2 = dataSource.param.value!!

        (ActivityUtils.getTopActivity() as? LifecycleOwner)?.let {
            binding.lifecycleOwner = it
        }
        binding.wlanSwitch.setContent {
            // Observes the LiveData held in mDNSSwitch.value; before its first value the state is
            // null, and the switch below then shows false.
            val wlanSwitchState by utilityParam2.mDNSSwitch.value.observeAsState()
            SwitchButton(
                Modifier.size(100.dp, 45.dp),
                wlanSwitchState ?: false,
                100.dp,
                16.sp,
                R.string.msg_afg_switch_on,
                R.string.msg_afg_switch_off,
                counterOn
            )
        }

        binding.content.setContent {
            WifiContent(devices)
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        // Refresh only starts a scan; results come in through the receiver registered below.
        binding.refresh.setOnClickListener {
            WifiUtil.startScanWifi()
        }
        // Registered on each initViews call and removed in onDismiss, so the two must stay paired.
        WifiUtil.registerWifiStateReceiver(wifiReceiver)
    }

    /**
     * Every key is reported as consumed: KEY_UTILITY and all other keys return true, so no panel
     * key passes on while this popup handles input.
     */
    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        val keyEnum = KeyHelper.keyMap[keyCode]
        when (keyEnum) {
            TUIKeyEnum.KEY_UTILITY -> {
                return true
            }
            else -> {
            }
        }
        return true
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismiss handling, so the receiver stays registered until the popup
        // itself has closed.
        WifiUtil.unregisterWifiStateReceiver(wifiReceiver)
    }
}

/**
 * Draws each device as a fixed 500 by 70 dp row with an icon and "address  name" text, using an
 * empty name when the device reports none. Because it observes the LiveData, the rows are drawn
 * again whenever a new list is set.
 */
@Composable
fun WifiContent(wifiList: MutableLiveData<List<BluetoothDevice>>) {
    val wifiListOb = wifiList.observeAsState()
    LogUtil.TimberWrapper.w( "BleContent")
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // A null state value gives an empty list, so no items are drawn.
        val wifiListTmp = wifiListOb.value ?: listOf()
        itemsIndexed(wifiListTmp) { index, device ->
            Column(
                modifier = Modifier.size(500.dp, 70.dp).noRippleClickable{
                    LogUtil.TimberWrapper.w("connectDevice device -> ${device.name}")
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) lets the row take whatever height the fixed 70 dp column has left
                // after the divider.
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
                        Modifier.size(40.dp)
                    )
                    Text(
                        device.address + "  " + (device.name ?: ""),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp)
                            .wrapContentHeight(),
                        Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                }
                // Separator between rows, left out after the last one
                if (index < (wifiListOb.value?.size ?: 0) - 1) {
                    // With three devices, indexes 0 and 1 draw this 0.5 dp line and index 2 does
                    // not; the size is read from the observed state, not from wifiListTmp.
                    Divider(
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .padding(start = 10.dp, end = 10.dp), Color(0xFF626C75)
                    )
                }
            }
        }
    }
}
