/*
 * Opens popup selection lists for the three navigation menu items and saves whatever the user
 * picks into the matching parameter wrapper. onNavigationKnobClick chooses the popup by widget:
 * wave type, system mode, or a third list whose content depends on the current system mode. Each
 * show function reads the current label as the default and builds its item list from a string
 * array, filtering entries where needed. It then calls ViewUtil.showPopupSpinner with the widget's
 * bounds and a callback that saves the chosen item's value. Some functions then pass mode, type or
 * index values to greySpinner, based on the current wave type.
 */
package com.galbero.fgen.main.menu.navigation

import android.content.Context
import androidx.compose.ui.geometry.Rect
import com.galbero.fgen.R
import com.galbero.fgen.cil.getTAPIOptionListEnumFromValue1
import com.galbero.fgen.cil.getTApiBasicWaveTypeEnumFromValue1
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiBurstTypeEnum
import com.galbero.fgen.cil.TApiDeviceOutputTypeEnum
import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isDG6000
import com.galbero.fgen.data.utility.isSingleOutput
import com.galbero.fgen.util.ViewUtil
import com.galbero.util.MappingHelper

/**
 * Returns true only for the three navigation items it handles, and false for every other widget.
 * Each item's popup is given that widget's bounds from channelParamWrapper.widgetBoundsIntRootMap,
 * so a missing entry yields null bounds.
 */
fun onNavigationKnobClick(
    context: Context, selectedWidget: TUIWidgetTypeEnum,
    contParamWrapper: ContParamWrapper, modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper, burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper, utilityParamWrapper: UtilityParamWrapper
): Boolean {

    when (selectedWidget) {
        TUIWidgetTypeEnum.MENU_NAV_ITEM1 -> {
            showWaveTypeSpinner(
                context,
                contParamWrapper,
                utilityParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM1]
            )
            return true
        }

        TUIWidgetTypeEnum.MENU_NAV_ITEM2 -> {
            showModeTypeSpinner(
                context,
                contParamWrapper,
                channelParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM2]
            )
            return true
        }

        TUIWidgetTypeEnum.MENU_NAV_ITEM3 -> {
            showSpinner3Spinner(
                context,
                contParamWrapper,
                modParamWrapper,
                sweepParamWrapper,
                burstParamWrapper,
                sequenceParamWrapper,
                channelParamWrapper,
                utilityParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM3],
                utilityParamWrapper.appType.value ?: TApiAppTypeEnum.API_XIAO_NI_QIU
            )
            return true
        }
        else -> {}
    }

    return false
}

/**
 * 波形类型Spinner点击事件
 */
fun showWaveTypeSpinner(
    context: Context,
    contParamWrapper: ContParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    boundsInRoot: Rect?
) {
    val channelID = contParamWrapper.param.channelID
    // If no current label is available, a string resource id is passed as the default instead.
    val defaultValue = contParamWrapper.waveType.value.value?.first ?: R.string.app_name
    // On a DG6000 that is not in single-output mode, the DC entry is removed from the list.
    val isNoDCWave = utilityParamWrapper.param.isDG6000() && !utilityParamWrapper.param.isSingleOutput()
    val waveTypeList = MappingHelper.getList(context, R.array.api_fgen_source_function_shape).filter {
        !(isNoDCWave && it.value == TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1)
    }
    // The width, left and bottom of the bounds are passed, each falling back to 0 when there are
    // no bounds. The callback indexes the filtered list, so a position refers to that list and not
    // to the raw resource array.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        defaultValue, channelID,
        true, waveTypeList) { _, _, position ->
        contParamWrapper.param.waveType.save(waveTypeList[position].value)
    }
}

/**
 * 系统模式Spinner点击事件
 */
fun showModeTypeSpinner(
    context: Context,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    boundsInRoot: Rect?
) {
    val channelID = channelParamWrapper.param.channelID
    val defaultValue = channelParamWrapper.modeType.value.value?.first ?: R.string.app_name
    val modeTypeList = MappingHelper.getList(context, R.array.msg_afg_mode_function)
    // The returned adapter is kept so that entries can be greyed after the popup is shown, based
    // on the current mode and wave type.
    val spinnerAdapter = ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        defaultValue, channelID,
        true, modeTypeList) { _, _, position ->
        channelParamWrapper.saveModeType(modeTypeList[position].value)
    }
    val isSeqType = channelParamWrapper.modeType.value.value?.third ==
            TApiSysModeEnum.API_MODE_SEQUENCE.value1
    // In sequence mode, greySpinner gets null and the function returns, so none of the wave-type
    // rules below apply.
    if (isSeqType) {
        spinnerAdapter.greySpinner(null)
        return
    }
    // The when has no else branch, so waves such as sine, square or ramp pass nothing to
    // greySpinner.
    when (getTApiBasicWaveTypeEnumFromValue1(contParamWrapper.param.waveType.value)?.value1) {
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> {
            spinnerAdapter.greySpinner(TApiSysModeEnum.API_MODE_SWEEP.value1)
        }
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1 -> {
            spinnerAdapter.greySpinner(
                arrayListOf(
                    TApiSysModeEnum.API_MODE_MOD.value1,
                    TApiSysModeEnum.API_MODE_SWEEP.value1
                )
            )
        }
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 -> {
            spinnerAdapter.greySpinner(
                arrayListOf(
                    TApiSysModeEnum.API_MODE_MOD.value1,
                    TApiSysModeEnum.API_MODE_SWEEP.value1,
                    TApiSysModeEnum.API_MODE_BURST.value1
                )
            )
        }
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1, TApiBasicWaveTypeEnum.API_ARB_DC.value1 -> {
            spinnerAdapter.greySpinner(
                arrayListOf(
                    TApiSysModeEnum.API_MODE_MOD.value1,
                    TApiSysModeEnum.API_MODE_SWEEP.value1,
                    TApiSysModeEnum.API_MODE_BURST.value1
                )
            )
        }
        // For an arbitrary wave, the rule depends on the arbType setting: only an arbType of
        // API_ARB_DC greys the same three modes as DC.
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
            val waveTypeEnum = getTApiBasicWaveTypeEnumFromValue1(
                contParamWrapper.param.arbType.value
            )
            if (waveTypeEnum?.value1 == TApiBasicWaveTypeEnum.API_ARB_DC.value1) {
                spinnerAdapter.greySpinner(
                    arrayListOf(
                        TApiSysModeEnum.API_MODE_MOD.value1,
                        TApiSysModeEnum.API_MODE_SWEEP.value1,
                        TApiSysModeEnum.API_MODE_BURST.value1
                    )
                )
            }
        }
    }
}

/**
 * 不同模式下的Type类型Spinner点击事件
 */
fun showSpinner3Spinner(
    context: Context,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    boundsInRoot: Rect?,
    appType: TApiAppTypeEnum = TApiAppTypeEnum.API_XIAO_NI_QIU
) {
    // Dispatches on the third element of the current mode value. A null value, or a mode not
    // listed here, opens no popup.
    when (channelParamWrapper.modeType.value.value?.third) {
        TApiSysModeEnum.API_MODE_CONT.value1 ->
            showHarmTypeSpinner(context, contParamWrapper, boundsInRoot)

        TApiSysModeEnum.API_MODE_MOD.value1 ->
            showModTypeSpinner(context, contParamWrapper, modParamWrapper, boundsInRoot)

        TApiSysModeEnum.API_MODE_SWEEP.value1 ->
            showSweepTypeSpinner(context, sweepParamWrapper, boundsInRoot)

        TApiSysModeEnum.API_MODE_BURST.value1 ->
            showBurstTypeSpinner(context, contParamWrapper, burstParamWrapper, boundsInRoot)

        TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
            // Sequence mode shows its list only when the app type is not API_XIAO_NI_QIU. For that
            // app type, the click still returns true from onNavigationKnobClick, but nothing
            // opens.
            if (appType != TApiAppTypeEnum.API_XIAO_NI_QIU) {
                showSeqTypeSpinner(context, sequenceParamWrapper, utilityParamWrapper, boundsInRoot)
            }
        }
    }
}

fun showModTypeSpinner(
    context: Context,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    boundsInRoot: Rect?
) {
    val channelID = modParamWrapper.param.channelID
    val defaultValue = modParamWrapper.modType.value.value?.first ?: R.string.app_name
    val sourceModTypeList = MappingHelper.getList(context, R.array.api_fgen_source_mod_type)
    val spinnerAdapter = ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        defaultValue, channelID,
        true, sourceModTypeList) { _, _, position ->
        modParamWrapper.param.modType.save(sourceModTypeList[position].value)
    }

    // This local holds the wave type's value1 and shadows the context parameter for the rest of
    // the function.
    val context = getTApiBasicWaveTypeEnumFromValue1(contParamWrapper.param.waveType.value)?.value1
    when (context) {
        // Here greySpinner receives list positions, not enum values. For sine, square, ramp and
        // arb, the last index is passed, so a 5-entry list passes 4.
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1, TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1,
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1, TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
            spinnerAdapter.greySpinner(sourceModTypeList.size - 1)
        }
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> {
            // For pulse, positions 0 through 6 are passed.
            spinnerAdapter.greySpinner(arrayListOf(0, 1, 2, 3, 4, 5, 6))
        }
    }
}

fun showSweepTypeSpinner(
    context: Context,
    sweepParamWrapper: SweepParamWrapper,
    boundsInRoot: Rect?
) {
    val channelID = sweepParamWrapper.param.channelID
    val defaultValue = sweepParamWrapper.sweepType.value.value?.first ?: R.string.app_name
    val sweepTypeList = MappingHelper.getList(context, R.array.msg_afg_wave_sweep_type)

    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        defaultValue, channelID,
        true, sweepTypeList) { _, _, position ->
        sweepParamWrapper.param.sweepType.save(sweepTypeList[position].value)
    }
}

fun showBurstTypeSpinner(
    context: Context,
    contParamWrapper: ContParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    boundsInRoot: Rect?
) {
    val channelID = burstParamWrapper.param.channelID
    val defaultValue = burstParamWrapper.burstType.value.value?.first ?: R.string.app_name
    val sourceBurstTypeList = MappingHelper.getList(context, R.array.api_fgen_source_burst_type)

    val spinnerAdapter = ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        defaultValue, channelID,
        true, sourceBurstTypeList) { _, _, position ->
        burstParamWrapper.param.burstType.save(sourceBurstTypeList[position].value)
    }

    val context = getTApiBasicWaveTypeEnumFromValue1(contParamWrapper.param.waveType.value)?.value1
    when (context) {
        // Only noise passes a value, API_BURST_TRIG, to greySpinner. Other waves pass nothing.
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1 -> {
            spinnerAdapter.greySpinner(TApiBurstTypeEnum.API_BURST_TRIG.value1)
        }
    }
}

fun showHarmTypeSpinner(
    context: Context,
    contParamWrapper: ContParamWrapper,
    boundsInRoot: Rect?
) {
    val channelID = contParamWrapper.param.channelID
    val defaultValue = contParamWrapper.harmType.value.value?.first ?: R.string.app_name
    val harmTypeSpinnerList = MappingHelper.getList(context, R.array.msg_afg_wave_harm_type)

    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        defaultValue, channelID,
        true, harmTypeSpinnerList) { _, _, position ->
        contParamWrapper.param.harmType.save(harmTypeSpinnerList[position].value)
    }
}

/**
 * 序列 -> 类型列表
 */
fun showSeqTypeSpinner(
    context: Context,
    sequenceParamWrapper: SequenceParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    boundsInRoot: Rect?
) {
    val channelID = sequenceParamWrapper.param.channelID
    val defaultValue = sequenceParamWrapper.sequenceType.value.value?.first ?: R.string.app_name
    // The first filter keeps entries that map to no option. Entries that do map to an option are
    // dropped when optionsMap at that option's value2 equals its pic1.
    val advanceList = MappingHelper.getList(context, R.array.api_fgen_source_advance_type).filter { it ->
        val option = getTAPIOptionListEnumFromValue1(it.value)
        option == null || utilityParamWrapper.optionsMap[option.value2] != option.pic1
    }.filter {
        // The second filter only ever removes the IQ advance type, and which channels lose it
        // depends on the device and its output type.
        if (utilityParamWrapper.param.isDG6000()) {
            val channelNum = utilityParamWrapper.param.channelNum.value
            val outputType = utilityParamWrapper.param.outputType.value
            if (outputType == TApiDeviceOutputTypeEnum.API_OUTPUT_SINGLE.value1) {
                // In single output, IQ is dropped on channels above half the channel count. For
                // example, with channelNum 4, channel 3 loses IQ and channel 2 keeps it.
                !(channelID > (channelNum / 2) && it.value == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1)
            } else if (outputType == TApiDeviceOutputTypeEnum.API_OUTPUT_AMP_DIFF.value1) {
                // In amplitude-differential output, IQ is removed on every channel.
                !(it.value == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1)
            } else {
                true
            }
        } else {
            // On devices other than DG6000, IQ is dropped on even channels. For example, channel 2
            // loses it and channel 1 keeps it.
            !(channelID % 2 == 0 && it.value == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1)
        }
    }

    // The callback indexes advanceList after both filters, so positions match what the popup
    // shows.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        defaultValue, channelID,
        true, advanceList) { _, _, position ->
        sequenceParamWrapper.param.sequenceType.save(advanceList[position].value)
    }
}
