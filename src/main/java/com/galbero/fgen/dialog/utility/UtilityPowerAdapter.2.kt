package com.galbero.fgen.dialog.utility

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R
import com.galbero.fgen.data.battery.BatteryParamWrapper
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.view.SwitchButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 电池主电源开启
 */
@Composable
private fun BatteryAutoLongSwitch(wrapper: BatteryParamWrapper) {
    // Reads the current switch state, which is inverted and saved on tap.
    val stateLong = wrapper.autoLong.value.observeAsState()
    // A missing availability value leaves the switch clickable.
    val availableState = wrapper.autoLong.available.observeAsState()
    SwitchButton(
        Modifier
            .size(100.dp, 45.dp)
            .noRippleClickable(availableState.value ?: true) {
                // This scope is not tied to the composition, so the one-second re-enable still
                // runs if the switch leaves the screen.
                CoroutineScope(Dispatchers.Main).launch {
                    // Disable the switch briefly so repeated taps don't send overlapping saves
                    wrapper.param.autoLong.available = false
                    stateLong.value?.let {
                        // If no state has been observed yet, nothing is saved, but the switch is
                        // still disabled for a second.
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
