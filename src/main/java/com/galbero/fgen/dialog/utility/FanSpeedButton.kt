/*
 * Shows the speed of one of four fans as tappable text, with the fan chosen by the third component
 * of the fan-speed ID; tapping opens a numeric keyboard. The entered value is clamped to 40..100,
 * with a beep and toast when it is out of range. It is then saved through the param and written
 * back into the same fan's LiveData, which recomposes the text.
 */
package com.galbero.fgen.dialog.utility

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galbero.fgen.R
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.util.ToastUtil

@Composable
fun FanSpeedButton(
    wrapper: UtilityParamWrapper,
    adapter: UtilityDebugAdapter
) {
    val fan1State = wrapper.fan1Speed.observeAsState()
    val fan2State = wrapper.fan2Speed.observeAsState()
    val fan3State = wrapper.fan3Speed.observeAsState()
    val fan4State = wrapper.fan4Speed.observeAsState()
    // fanSpeedID.value is itself observable; its third component picks the fan, so changing it
    // recomposes the button.
    val fanSpeedIDState = wrapper.fanSpeedID.value.observeAsState()
    
    // Any index other than 1–4, including a null ID, falls back to fan 1; e.g. third = 3 shows
    // fan3Speed.
    val smallText = when (fanSpeedIDState.value?.third) {
        1 -> fan1State.value
        2 -> fan2State.value
        3 -> fan3State.value
        4 -> fan4State.value
        else -> fan1State.value
    }
    
    DigitSelectionAndOperationText(
        text = smallText.toString(),
        showBackground = false,
        style = normalTitleTextStyle,
        modifier = Modifier
            .size(120.dp, 40.dp)
            .noRippleClickable {
                ViewUtil.showIpKeyboard(
                    R.string.api_fgen_fan_control_speed,
                    Unit.Number,
                    "100",
                    "40",
                    "60",
                    smallText.toString(),
                    true,
                    object : KeyboardListenerAdapter() {
                        // Runs when the keyboard confirms a value; machineValue arrives as a
                        // generic type, so it is parsed from its string form.
                        override fun <T> resultMinUnitValueListener(
                            machineValue: T,
                            unit: Unit?,
                            changeUnit: Boolean
                        ) {
                            // Text that isn't an integer becomes 0, which the next step raises to
                            // 40 with a warning.
                            val intValue = machineValue.toString().toIntOrNull() ?: 0
                            // E.g. 130 becomes 100 and 25 becomes 40, each with a beep and toast;
                            // 75 passes unchanged.
                            val clampedValue = when {
                                intValue > 100 -> {
                                    BeeperHelper.warningBeep()
                                    ToastUtil.showShort(
                                        adapter.mContext.resources.getString(R.string.msg_fgen_counter_max) + " = 100"
                                    )
                                    100
                                }
                                intValue < 40 -> {
                                    BeeperHelper.warningBeep()
                                    ToastUtil.showShort(
                                        adapter.mContext.resources.getString(R.string.msg_fgen_counter_min) + " = 40"
                                    )
                                    40
                                }
                                else -> intValue
                            }
                            // A single fanSpeed value is stored, whichever fan is currently
                            // selected.
                            wrapper.param.fanSpeed.save(clampedValue.toString())
                            // Uses the same index mapping as the display, read at callback time,
                            // so the fan shown is the fan updated.
                            when (fanSpeedIDState.value?.third) {
                                1 -> wrapper.fan1Speed.value = clampedValue
                                2 -> wrapper.fan2Speed.value = clampedValue
                                3 -> wrapper.fan3Speed.value = clampedValue
                                4 -> wrapper.fan4Speed.value = clampedValue
                                else -> wrapper.fan1Speed.value = clampedValue
                            }
                        }
                    }
                )
            }
    )
}
