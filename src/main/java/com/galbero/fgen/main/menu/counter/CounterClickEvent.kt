/*
 * Handles knob clicks on the counter menu. onCounterKnobClick picks an action based on the
 * selected widget: it opens a popup spinner, toggles a switch, switches tab or posts a command
 * through SocketClient. Each spinner helper reads the current item from the first element of a
 * wrapper's pair state and loads its options with MappingHelper. It then anchors the popup under
 * the widget's rectangle from widgetBoundsIntRootMap and, on selection, saves the value of the
 * chosen list item.
 */
package com.galbero.fgen.main.menu.counter

import android.content.Context
import androidx.compose.ui.geometry.Rect
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiCounterFreqRangeEnum
import com.galbero.fgen.cil.TApiDeviceTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.getTApiCounterGateTimeEnumFromValue1
import com.galbero.fgen.cil.getTApiCounterStatusFromValue1
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.counter.saveGateTimeAndAuto
import com.galbero.fgen.data.counter.saveRunState
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.util.ViewUtil
import com.galbero.util.MappingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every branch either returns true or falls through to the final return true, so the result never
 * tells the caller whether the click was acted on.
 */
fun onCounterKnobClick(
    context: Context,
    selectedWidget: TUIWidgetTypeEnum?,
    counterParamWrapper: CounterParamWrapper?,
    displayParamWrapper: DisplayParamWrapper?,
    utilityParamWrapper: UtilityParamWrapper?
): Boolean {
    when (selectedWidget) {
        TUIWidgetTypeEnum.MENU_NAV_ITEM1 -> {
            // If counterParamWrapper is null, nothing happens, yet control still reaches the final
            // return true.
            if(null != counterParamWrapper) {
                // Without a display wrapper no spinner opens, but the branch still returns true
                // because the counter wrapper is present.
                if(null != displayParamWrapper) {
                    // The measure-type value is read from and saved to the display wrapper; the
                    // counter wrapper only supplies the popup bounds here.
                    showCounterMeasureTypeSpinner(
                        context, displayParamWrapper,
                        counterParamWrapper.widgetBoundsIntRootMap[selectedWidget]
                    )
                }
                return true
            }
        }
        TUIWidgetTypeEnum.MENU_NAV_ITEM2 -> {
            if(null != counterParamWrapper) {
                showCounterGateTimeSpinner(context,
                    counterParamWrapper,
                    counterParamWrapper.widgetBoundsIntRootMap[selectedWidget]
                )
                return true
            }
        }
        TUIWidgetTypeEnum.MENU_NAV_ITEM3 -> {
            if(null != counterParamWrapper) {
                showCounterRunStateSpinner(context,
                    counterParamWrapper,
                    counterParamWrapper.widgetBoundsIntRootMap[selectedWidget]
                )
                return true
            }
        }
        TUIWidgetTypeEnum.WIDGET_COUNTER_SINGLE_IMG -> {
            // The send runs in a new CoroutineScope on Dispatchers.IO, so this function returns
            // true before the message is actually posted.
            CoroutineScope(Dispatchers.IO).launch {
                SocketClient.postMessage("COUN:SING")
            }
        }

        TUIWidgetTypeEnum.WIDGET_COUNTER_IMPED_TYPE_SPINNER -> {
            if(null != counterParamWrapper)
            {
                showCounterImpedanceTypeSpinner(
                    context, counterParamWrapper,
                    counterParamWrapper.widgetBoundsIntRootMap[selectedWidget]
                )
                return true
            }
        }
        TUIWidgetTypeEnum.WIDGET_COUNTER_COUPLE_TYPE_SPINNER -> {
            if(null != counterParamWrapper)
            {
                showCounterCouplingTypeSpinner(
                    context, counterParamWrapper,
                    counterParamWrapper.widgetBoundsIntRootMap[selectedWidget]
                )
                return true
            }
        }
        TUIWidgetTypeEnum.WIDGET_COUNTER_FREQ_RANGE_TYPE_SPINNER -> {
            if(null != utilityParamWrapper)
            {
                if(null != counterParamWrapper) {
                    showCounterFreqRangeTypeSpinner(
                        context, counterParamWrapper, utilityParamWrapper,
                        counterParamWrapper.widgetBoundsIntRootMap[selectedWidget]
                    )
                    return true
                }
            }
        }
        TUIWidgetTypeEnum.WIDGET_COUNTER_STATIC_SWITCH -> {
            if(null != counterParamWrapper) {
                // When param is null, the toggle is skipped silently and the branch still returns
                // true.
                counterParamWrapper.param?.toggleStaticStateSwitch()
                return true
            }
        }
        TUIWidgetTypeEnum.WIDGET_COUNTER_HF_SWITCH -> {
            if(null != counterParamWrapper) {
                counterParamWrapper.param?.toggleHFStateSwitch()
                return true
            }
        }
        TUIWidgetTypeEnum.WIDGET_COUNTER_CLEAR_BUTTON -> {
            // This is also fire-and-forget on the IO dispatcher, like the single-measure command
            // above.
            CoroutineScope(Dispatchers.IO).launch {
                SocketClient.postMessage("COUN:AVER:CLE")
            }
        }
        // Both tab items pass the clicked enum itself to selectTab, which decides which tab it
        // maps to.
        TUIWidgetTypeEnum.MENU_TAB_ITEM1,
        TUIWidgetTypeEnum.MENU_TAB_ITEM2 -> {
            if(null != counterParamWrapper) {
                counterParamWrapper.selectTab(selectedWidget)
            }
        }
        else -> {}
    }
    return true
}

fun showCounterMeasureTypeSpinner(
    context: Context,
    displayParamWrapper: DisplayParamWrapper,
    boundsInRoot: Rect?
) {
    // When the state holds no pair, R.string.app_name is passed as the current item instead of a
    // counter value.
    val current = displayParamWrapper.counterMeasType.value.value?.first ?: R.string.app_name
    val list = MappingHelper.getList(context, R.array.api_fgen_counter_meas_type)
    // Bounds are truncated by toInt. For example, Rect(left 10.7, right 110.2, bottom 40.9) gives
    // width 99, x 10 and y 40. A null Rect places a zero-width popup at 0,0.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        current,
        -1,
        true,
        list
    ) { _, _, position ->
        displayParamWrapper.param.counterMeasType.save(list[position].value)
    }
}

fun showCounterGateTimeSpinner(
    context: Context,
    counterParamWrapper: CounterParamWrapper,
    boundsInRoot: Rect?
) {
    // Gate time is read from the counter wrapper's own state, not through param.
    val current = counterParamWrapper.gateTime.value.value?.first ?: R.string.app_name
    val list = MappingHelper.getList(context, R.array.api_fgen_counter_gatetime)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        current,
        -1,
        true,
        list
    ) { _, _, position ->
        counterParamWrapper.saveGateTimeAndAuto(getTApiCounterGateTimeEnumFromValue1(list[position].value))
    }
}

fun showCounterRunStateSpinner(
    context: Context,
    counterParamWrapper: CounterParamWrapper,
    boundsInRoot: Rect?
) {
    val current = counterParamWrapper.runState.value.value?.first ?: R.string.app_name
    val list = MappingHelper.getList(context, R.array.api_fgen_counter_run_state)
    // The sixth argument is false here, where the measure-type and gate-time spinners pass true.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        current,
        -1,
        false,
        list
    ) { _, _, position ->
        counterParamWrapper.saveRunState(getTApiCounterStatusFromValue1(list[position].value))
    }
}

fun showCounterImpedanceTypeSpinner(
    context: Context,
    counterParamWrapper: CounterParamWrapper,
    boundsInRoot: Rect?
) {
    // Impedance follows the same read-current, pick, save-raw-value pattern as the measure-type
    // spinner.
    val current = counterParamWrapper.impedanceType.value.value?.first ?: R.string.app_name
    val list = MappingHelper.getList(context, R.array.api_fgen_counter_impedance)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        current,
        -1,
        true,
        list
    ) { _, _, position ->
        counterParamWrapper.param.impedanceType.save(list[position].value)
    }
}

fun showCounterCouplingTypeSpinner(
    context: Context,
    counterParamWrapper: CounterParamWrapper,
    boundsInRoot: Rect?
) {
    val current = counterParamWrapper.couplingType.value.value?.first ?: R.string.app_name
    // Like the run-state spinner, coupling passes false as the sixth argument.
    val list = MappingHelper.getList(context, R.array.api_fgen_counter_coup)
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        current,
        -1,
        false,
        list
    ) { _, _, position ->
        counterParamWrapper.param.couplingType.save(list[position].value)
    }
}

fun showCounterFreqRangeTypeSpinner(
    context: Context,
    counterParamWrapper: CounterParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    boundsInRoot: Rect?
) {
    val current = counterParamWrapper.freqType.value.value?.first ?: R.string.app_name
    // The device model string comes from the utility wrapper and may be null before it is known.
    val deviceType = utilityParamWrapper.model.value.value
    // The prefix match is case-sensitive because ignoreCase is false. A null model makes the
    // result null, which the filter below treats the same as a non-matching model.
    val try70m500m =
        deviceType?.startsWith(TApiDeviceTypeEnum.API_DEVICEType_DG8.value2 , false)
    // DG8 models don't list the UP500_LOW1000 frequency range
    val list = MappingHelper.getList(context, R.array.api_fgen_counter_freq_range).filter {
        // For a matching model, the item whose value equals UP500_LOW1000.value1 is dropped, so
        // the list shrinks by one. For example, with four options, the third being that range, the
        // spinner shows three items and position 2 refers to the original fourth one.
        if ((try70m500m == true) && (it.value == TApiCounterFreqRangeEnum.API_COUNTERFRange_UP500_LOW1000.value1))
            false
        else true
    }
    // Because the popup receives the filtered list, the callback's position still lines up with
    // the list it indexes when saving.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        current,
        -1,
        true,
        list
    ) { _, _, position ->
        counterParamWrapper.param.freqType.save(list[position].value)
    }
}
