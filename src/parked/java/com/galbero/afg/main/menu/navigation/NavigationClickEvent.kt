/*
 * Handles a knob click on the navigation menu by opening a popup spinner for the selected
 * navigation item. onNavigationKnobClick maps the three menu items to a wave-type, mode-type or
 * third spinner. The third spinner is picked from the current mode as a harmonic, modulation,
 * sweep, burst or sequence type spinner. Each spinner function reads the current selection, loads
 * its items from a string array through MappingHelper and opens ViewUtil.showPopupSpinner below
 * the widget. The pick callback saves the chosen item's value, not its position, into the matching
 * parameter.
 */
package com.galbero.afg.main.menu.navigation

import android.content.Context
import androidx.compose.ui.geometry.Rect
import com.galbero.afg.R
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiSequenceTypeEnum
import com.galbero.afg.cil.TApiSysModeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.cil.getTApiBasicWaveTypeEnumFromValue1
import com.galbero.afg.data.burst.BurstParamWrapper
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.sweep.SweepParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.util.ViewUtil
import com.galbero.util.MappingHelper

fun onNavigationKnobClick(
    context: Context,
    selectedWidget:TUIWidgetTypeEnum,
    contParamWrapper:ContParamWrapper,
    modParamWrapper:ModParamWrapper,
    sweepParamWrapper:SweepParamWrapper,
    burstParamWrapper:BurstParamWrapper,
    sequenceParamWrapper:SequenceParamWrapper,
    channelParamWrapper:ChannelParamWrapper,
    utilityParamWrapper:UtilityParamWrapper
):Boolean{
    // Widgets other than the three menu items fall through and return false, so the caller knows
    // the click was not handled.
    when(selectedWidget){
        TUIWidgetTypeEnum.MENU_NAV_ITEM1->{
            // The bounds of all three items are read from the channel wrapper's map, even when the
            // spinner edits another wrapper.
            showWaveTypeSpinner(context,contParamWrapper,channelParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM1])
            return true
        }
        TUIWidgetTypeEnum.MENU_NAV_ITEM2->{
            showModeTypeSpinner(context,channelParamWrapper,channelParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM2])
            return true
        }
        TUIWidgetTypeEnum.MENU_NAV_ITEM3->{
            showSpinner3Spinner(context,contParamWrapper,modParamWrapper,sweepParamWrapper,burstParamWrapper,sequenceParamWrapper,channelParamWrapper,utilityParamWrapper,channelParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM3])
            return true
        }
    }
    return false
}

fun showWaveTypeSpinner(context: Context,contParamWrapper:ContParamWrapper,boundsInRoot: Rect?){
    val channelId = contParamWrapper.param.channelID
    // The current selection is the first element of the wave type value; when that is null the
    // app_name resource ID is passed instead.
    val curSelectItem = contParamWrapper.waveType.value.value?.run { first }?: R.string.app_name
    val items = MappingHelper.getList(context, R.array.api_fgen_source_base_function_function)
    // The popup takes the widget's width, left and bottom, so it opens just under the widget; with
    // no bounds known all three become 0.
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt()?:0,boundsInRoot?.left?.toInt()?:0,boundsInRoot?.bottom?.toInt()?:0,
        curSelectItem, channelId,true, items){
            view, holder, position ->
        val value = items[position].value
        contParamWrapper.param.waveType.save(value)
    }
}

fun showModeTypeSpinner(context: Context,channelParamWrapper:ChannelParamWrapper,boundsInRoot: Rect?){
    val channelId = channelParamWrapper.param.channelID
    val curSelectItem = channelParamWrapper.modeType.value.value?.run { first } ?: R.string.app_name
    val items = MappingHelper.getList(context,R.array.msg_afg_mode_function)
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt()?:0,boundsInRoot?.left?.toInt()?:0,boundsInRoot?.bottom?.toInt()?:0,
        curSelectItem, channelId,true, items){
            view, holder, position ->
        channelParamWrapper.saveModeType(items[position].value)
    }
}

fun showSpinner3Spinner(
    context: Context,
    contParamWrapper:ContParamWrapper,
    modParamWrapper:ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper:ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    boundsInRoot: Rect?
){
    // The mode is the third element of the mode type value and is compared with each mode's
    // value1; a null or unmatched mode opens no spinner, yet onNavigationKnobClick still returns
    // true.
    val curModeType = channelParamWrapper.modeType.value.value?.run { third }
    when(curModeType){
        TApiSysModeEnum.API_MODE_CONT.value1->{
            showHarmTypeSpinner(context,contParamWrapper,boundsInRoot)
        }
        TApiSysModeEnum.API_MODE_MOD.value1->{
            showModTypeSpinner(context,contParamWrapper,modParamWrapper,boundsInRoot)
        }
        TApiSysModeEnum.API_MODE_SWEEP.value1->{
            showSweepTypeSpinner(context,sweepParamWrapper,boundsInRoot)
        }
        TApiSysModeEnum.API_MODE_BURST.value1->{
            showBurstTypeSpinner(context,burstParamWrapper,boundsInRoot)
        }
        TApiSysModeEnum.API_MODE_SEQUENCE.value1->{
            showAdvTypeSpinner(context,sequenceParamWrapper,utilityParamWrapper,boundsInRoot)
        }
    }
}

fun showModTypeSpinner(context: Context,contParamWrapper:ContParamWrapper, modParamWrapper:ModParamWrapper,boundsInRoot: Rect?){
    val channelId = modParamWrapper.param.channelID
    val curSelectItem = modParamWrapper.modType.value.value?.run { first } ?: R.string.app_name
    val items = MappingHelper.getList(context,R.array.api_fgen_source_base_mod_type)
    val spinnerAdapter=ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt()?:0,boundsInRoot?.left?.toInt()?:0,boundsInRoot?.bottom?.toInt()?:0,
        curSelectItem, channelId,true, items){
            view, holder, position ->
        val value = items[position].value
        modParamWrapper.param.modType.save(value)
    }
    // The raw wave type is converted to Int and looked up; when the lookup finds no enum entry the
    // result is null, so neither greying branch runs.
    val waveType = getTApiBasicWaveTypeEnumFromValue1((contParamWrapper.param.waveType.value as Number).toInt())?.value1
    // Greying is applied to the adapter returned by the already opened popup. For sine, square,
    // ramp or arbitrary waves only the last item is greyed, for example index 8 of a 9-item list.
    if(waveType==TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1||waveType==TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1||waveType==TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1||waveType==TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1){
        spinnerAdapter.greySpinner(items.size - 1)
    }else if(waveType==TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1){
        // For a pulse wave the first seven items, indexes 0 to 6, are greyed instead.
        spinnerAdapter.greySpinner(arrayListOf(0, 1, 2, 3, 4, 5, 6))
    }
}

fun showSweepTypeSpinner(context: Context,sweepParamWrapper: SweepParamWrapper,boundsInRoot: Rect?){
    val channelId = sweepParamWrapper.param.channelID
    val curSelectItem = sweepParamWrapper.sweepType.value.value?.run { first }?: R.string.app_name
    val items = MappingHelper.getList(context,R.array.msg_afg_wave_sweep_type)
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt()?:0,boundsInRoot?.left?.toInt()?:0,boundsInRoot?.bottom?.toInt()?:0,
        curSelectItem, channelId,true, items){
            view, holder, position ->
        val value = items[position].value
        // The sweep type is saved as the chosen item's mapped value from the sweep type array.
        sweepParamWrapper.param.sweepType.save(value)
    }
}

fun showBurstTypeSpinner(context: Context,burstParamWrapper: BurstParamWrapper,boundsInRoot: Rect?){
    val channelId = burstParamWrapper.param.channelID
    val curSelectItem = burstParamWrapper.burstType.value.value?.run { first }?: R.string.app_name
    val items = MappingHelper.getList(context,R.array.api_fgen_source_base_burst_type)
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt()?:0,boundsInRoot?.left?.toInt()?:0,boundsInRoot?.bottom?.toInt()?:0,
        curSelectItem, channelId,true, items){
            view, holder, position ->
        val value = items[position].value
        // The burst type is saved in the same way from the burst type array.
        burstParamWrapper.param.burstType.save(value)
    }
}

fun showHarmTypeSpinner(context: Context,contParamWrapper:ContParamWrapper,boundsInRoot: Rect?){
    val channelId = contParamWrapper.param.channelID
    val curSelectItem = contParamWrapper.harmType.value.value?.run { first }?: R.string.app_name
    val items = MappingHelper.getList(context,R.array.msg_afg_wave_harm_type)
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt()?:0,boundsInRoot?.left?.toInt()?:0,boundsInRoot?.bottom?.toInt()?:0,
        curSelectItem, channelId,true, items){
            view, holder, position ->
        val value = items[position].value
        // The harmonic type spinner is reached only in continuous mode and writes to the
        // continuous parameters.
        contParamWrapper.param.harmType.save(value)
    }
}

fun showAdvTypeSpinner(context: Context,sequenceParamWrapper:SequenceParamWrapper,utilityParamWrapper: UtilityParamWrapper,boundsInRoot: Rect?){
    val channelId = sequenceParamWrapper.param.channelID
    val curSelectItem = sequenceParamWrapper.sequenceType.value.value?.run { first }?:R.string.app_name
    // Read once when the spinner opens, so a later change to the setting does not alter the shown
    // list.
    val isDualPulseEnable = utilityParamWrapper.param.dualPulseEnable.value
    // The dual-pulse sequence type is kept only while dual pulse is enabled; every other item
    // passes.
    val items = MappingHelper.getList(context,R.array.api_fgen_source_sequence_type).filter{
        isDualPulseEnable || it.value != TApiSequenceTypeEnum.API_ADVANCE_DUAL_PULSE.value1
    }
    ViewUtil.showPopupSpinner(boundsInRoot?.width?.toInt()?:0,boundsInRoot?.left?.toInt()?:0,boundsInRoot?.bottom?.toInt()?:0,
        curSelectItem, channelId,true, items){
            view, holder, position ->
        val value = items[position].value
        sequenceParamWrapper.param.sequenceType.save(value)
    }
}
