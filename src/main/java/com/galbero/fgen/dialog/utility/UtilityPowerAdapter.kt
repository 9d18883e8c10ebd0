/*
 * Shows the battery and power panel as a list with a single row, bound to the shared battery and
 * utility parameter wrappers. onCreateViewHolder inflates that row and stores the binding and both
 * wrappers in lateinit fields. It also starts a background query of AC status, followed by a
 * self-check status query when the device is on AC. onBindViewHolder and onLanguageChanged read
 * those fields, so they only work after a row has been created. The auto switch is drawn with
 * Compose: it toggles the battery wrapper's autoLong setting and locks itself for one second after
 * each tap.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.BatteryInitPass
import com.galbero.fgen.cil.TSocketPortEnum
import com.galbero.fgen.data.battery.BatteryParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.AdapterUtiltyPowerItemBinding
import com.galbero.fgen.dialog.BatteryConfirmDialog
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.getBatteryDataSource
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.ContextUtil
import com.galbero.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.view.SwitchButton

class UtilityPowerAdapter(private val mContext: Context) :
    UtilityBaseAdapter<UtilityPowerAdapter.PowerViewHolder>() {

    /**
     * Only one binding is kept; because getItemCount is 1, it is the binding of the only row.
     */
    private lateinit var binding: AdapterUtiltyPowerItemBinding
    private lateinit var batteryParam2: BatteryParamWrapper
    private lateinit var utilityParam2: UtilityParamWrapper

    class PowerViewHolder(binding: AdapterUtiltyPowerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PowerViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        binding = AdapterUtiltyPowerItemBinding.inflate(inflater, parent, false)
        /**
         * The !! makes row creation throw a NullPointerException if the battery data source holds
         * no value yet.
         */
        batteryParam2 = getBatteryDataSource(mContext).param.value!!
        //是否AC供电
        val mScope = CoroutineScope(Dispatchers.IO)
        mScope.launch {
            batteryParam2.param.acStatus.querySync(TSocketPortEnum.BATTERY_PORT.value1)
            delay(1000)
            // Self-check status is queried only when the AC query has left acStatus true.
            if (batteryParam2.param.acStatus.value) {
                //AC供电状态 自检
                batteryParam2.param.selfCheckStatus.querySync(TSocketPortEnum.BATTERY_PORT.value1)
            }
        }
        utilityParam2 = getUtilityDataSource(mContext).param.value!!
        binding.utilityParamWrapper = utilityParam2
        binding.batteryParamWrapper = batteryParam2
        /**
         * The top activity is cast to LifecycleOwner so that bound LiveData values refresh the
         * row. With no top activity, the binding gets no lifecycle owner.
         */
        val activity = ActivityUtils.getTopActivity()
        if (activity != null) {
            binding.setLifecycleOwner(activity as LifecycleOwner)
        }
        return PowerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PowerViewHolder, position: Int) {
        // Flushes pending bindings so the row shows the wrapper values at once instead of on the
        // next frame.
        binding.executePendingBindings()
        val mAutoLongSwitch = binding.mAutoLongSwitch
        val wrapper = batteryParam2
        // The Compose content is set again on every bind and uses the battery wrapper stored at
        // creation.
        mAutoLongSwitch.setContent {
            BatteryAutoLongSwitch(wrapper)
        }

        binding.batterSelfCheck.setOnClickListener {
            // Self-check is refused while the status equals StartInit. After that it is allowed
            // only on AC power, and otherwise a notice toast is shown.
            if (batteryParam2.param.selfCheckStatus.value == BatteryInitPass.StartInit.value1) {
                ToastUtil.showShort(mContext.resources.getString(R.string.msg_app_utility_battery_checking))
            } else {
                if (batteryParam2.param.acStatus.value) {
                    //AC供电状态 自检
                    PopupWindowManager.show(BatteryConfirmDialog::class.java)
                } else {
                    ToastUtil.showShort(mContext.resources.getString(R.string.msg_app_utility_battery_check_notion))
                }
            }
        }
        binding.batteryCompartment.setOnClickListener {
            PopupWindowManager.show(BatteryCompartmentDialog::class.java)
        }

    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Reloads the four label strings after a language change. It uses the binding field, so
     * calling it before onCreateViewHolder fails with an uninitialized lateinit error.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        binding.batterRemainingText.text =
            ContextUtil.getString(mContext, R.string.msg_app_utility_battery_remaining)
        binding.timeEnduranceText.text =
            ContextUtil.getString(mContext, R.string.msg_app_utility_battery_endurance)
        binding.batterSelfCheckText.text =
            ContextUtil.getString(mContext, R.string.msg_app_utility_battery_self_check)
        binding.batteryCompartmentText.text =
            ContextUtil.getString(mContext, R.string.msg_app_utility_battery_warehouse)
    }
}

/**
 * 电池主电源开启
 */
@Composable
private fun BatteryAutoLongSwitch(wrapper: BatteryParamWrapper) {
    // Both states come from LiveData, so the switch redraws whenever the autoLong value or its
    // availability changes.
    val stateLong = wrapper.autoLong.value.observeAsState()
    val availableState = wrapper.autoLong.available.observeAsState()
    SwitchButton(
        Modifier
            .size(100.dp, 45.dp)
            .noRippleClickable(availableState.value ?: true) {
                CoroutineScope(Dispatchers.Main).launch {
                    // Disable the switch briefly so repeated taps don't send overlapping saves
                    wrapper.param.autoLong.available = false
                    // When the observed state is still null no save is sent, yet the switch still
                    // stays locked for the full second.
                    stateLong.value?.let {
                        wrapper.param.autoLong.save(!it)
                    }
                    delay(1000)
                    wrapper.param.autoLong.available = true
                }
            },
        stateLong.value ?: false,
        100.dp,
        16.sp,
        R.string.msg_afg_switch_on,
        R.string.msg_afg_switch_off,
        counterOn,
        true
    )
}
