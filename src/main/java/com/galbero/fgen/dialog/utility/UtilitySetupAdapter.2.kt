package com.galbero.fgen.dialog.utility

import android.view.View
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.toggleBeeperSwitch
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.main.menu.dutyCycleUnitList
import com.galbero.fgen.main.menu.levelUnitList
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SwitchButton

@Composable
private fun UtilityBeeperSwitch(wrapper: UtilityParamWrapper) {
    // Until the first value arrives, the observed state is null and the switch is drawn as off.
    val autoStatus = wrapper.beepSwitch.value.observeAsState()
    SwitchButton(
        modifier = Modifier
            .size(100.dp, 45.dp)
            .noRippleClickable {
                // Flips the beeper through the stored parameter, so it does not depend on the
                // observed value having arrived yet.
                wrapper.param.toggleBeeperSwitch()
            },
        status = autoStatus.value ?: false,
        onText = R.string.msg_afg_switch_on,
        offText = R.string.msg_afg_switch_off,
        onColor = counterOn,
        strokeWidth = 100.dp,
        fontSize = 16.sp,
        isAuto = true,
    )
}

@Composable
private fun UtilityShowTimeSwitch(wrapper: UtilityParamWrapper) {
    val autoStatus = wrapper.showTimeSwitch.value.observeAsState()
    SwitchButton(
        modifier = Modifier
            .size(100.dp, 45.dp)
            .noRippleClickable {
                // If nothing has been observed yet, a click is ignored, because there is no
                // current state to invert.
                autoStatus.value?.let {
                    wrapper.param.showTimeSwitch.setValue(!it)
                }
            },
        status = autoStatus.value ?: false,
        onText = R.string.msg_afg_switch_on,
        offText = R.string.msg_afg_switch_off,
        onColor = counterOn,
        strokeWidth = 100.dp,
        fontSize = 16.sp,
        isAuto = true,
    )
}

/**
 * 亮度
 */
@Composable
private fun UtilityBrightText(
    wrapper: DisplayParamWrapper,
    baseView: View,
    refView: View,
) {
    val brightText = wrapper.bright.value.observeAsState()
    DigitSelectionAndOperationText(
        text = pairToString(brightText.value),
        modifier = Modifier
            .size(120.dp, 40.dp)
            .noRippleClickable {
                // A click expects the observed pair to hold a value: first is the number shown as
                // the default, second is the preselected unit.
                ViewUtil.showKeyboard(
                    baseView = baseView,
                    refView = refView,
                    title = R.string.msg_afg_wave_basic_brightness,
                    defaultValue = brightText.value!!.first,
                    allUnitList = dutyCycleUnitList,
                    baseUnitList = dutyCycleUnitList,
                    selectedUnit = brightText.value!!.second,
                    -1,
                    false,
                    listener = object : KeyboardListenerAdapter() {
                        override fun <T> resultMinUnitValueListener(
                            machineValue: T,
                            unit: Unit,
                            changeUnit: Boolean,
                        ) {
                            // Commas are stripped before parsing, so "1,234.5" becomes 1234.5.
                            // Text that still does not parse saves nothing.
                            machineValue.toString().replace(",", "").toDoubleOrNull()
                                ?.let { value ->
                                    wrapper.param.bright.save(value)
                                }
                        }
                    }
                )
            },
        isEdit = false,
        textStyle = normalTitleTextStyle,
    )
}

@Composable
private fun TrigLevelText(
    wrapper: UtilityParamWrapper,
    baseView: View,
    refView: View,
) {
    val levelText = wrapper.trigLevel.value.observeAsState()
    DigitSelectionAndOperationText(
        text = pairToString(levelText.value),
        modifier = Modifier
            .size(120.dp, 40.dp)
            .noRippleClickable {
                // Level uses levelUnitList for both unit lists, where brightness uses
                // dutyCycleUnitList.
                ViewUtil.showKeyboard(
                    baseView = baseView,
                    refView = refView,
                    title = R.string.api_fgen_source_trig_level,
                    defaultValue = levelText.value!!.first,
                    allUnitList = levelUnitList,
                    baseUnitList = levelUnitList,
                    selectedUnit = levelText.value!!.second,
                    -1,
                    false,
                    listener = object : KeyboardListenerAdapter() {
                        override fun <T> resultMinUnitValueListener(
                            machineValue: T,
                            unit: Unit,
                            changeUnit: Boolean,
                        ) {
                            // Same parsing as brightness: commas are removed, and a result that is
                            // not a number leaves trigLevel unchanged.
                            machineValue.toString().replace(",", "").toDoubleOrNull()
                                ?.let { value ->
                                    wrapper.param.trigLevel.save(value)
                                }
                        }
                    }
                )
            },
        isEdit = false,
        textStyle = normalTitleTextStyle,
    )
}
