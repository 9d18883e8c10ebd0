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

class WifiDialog : BasePopup<WifiDialog> {
    private lateinit var binding: DialogWifiBinding

    private lateinit var utilityParam: UtilityParam
    private lateinit var utilityParam2: UtilityParamWrapper

    private val wifiReceiver = WifiReceiver()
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
        popupWindow.width = 500
        popupWindow.height = 450
        // Resizes the popup even if it is already showing.
        popupWindow.update()
        return this
    }

    override fun initViews(view: View, popup: WifiDialog) {
        val dataSource = getUtilityDataSource(mContext)
        // Both reads use the current param value and throw if the data source has not published
        // one yet, so this dialog must open after it loads.
        utilityParam = dataSource.param.value?.param!!
        utilityParam2 = dataSource.param.value!!

        (ActivityUtils.getTopActivity() as? LifecycleOwner)?.let {
            // Without a LifecycleOwner top activity the binding keeps no lifecycle owner.
            binding.lifecycleOwner = it
        }
        binding.wlanSwitch.setContent {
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
            WifiContent(devices = devices)
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.refresh.setOnClickListener {
            WifiUtil.startScanWifi()
        }
        WifiUtil.registerWifiStateReceiver(wifiReceiver)
    }

    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        val keyEnum = KeyHelper.keyMap[keyCode]
        when (keyEnum) {
            TUIKeyEnum.KEY_UTILITY -> {
                return true
            }
            else -> {
            }
        }
        // Every panel key is reported as handled, including KEY_UTILITY, so no key reaches other
        // handlers while the dialog is open.
        return true
    }

    override fun onDismiss() {
        super.onDismiss()
        // Undoes the registration made in initViews. Each opening registers once and each
        // dismissal removes it.
        WifiUtil.unregisterWifiStateReceiver(wifiReceiver)
    }
}
