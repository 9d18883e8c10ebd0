/*
 * Routes input on the modulation menu (edit-mode changes, number-dialog results, arrow keys, knob
 * turns, knob clicks and taps on the two value fields) to the parameter that belongs to the
 * current modulation type. Each handler reads the numeric mod type, either as the third element of
 * the wrapper's modType state or directly from ModParam. It then switches over AM, FM, PM, SUM,
 * ASK, FSK, PSK and PWM. Text1 maps to that type's frequency or rate. Text2 maps to its depth,
 * deviation, scale, amplitude, hop frequency or phase, and for PWM the continuous-wave wrapper's
 * duty state picks duty or width deviation. Taps open a keyboard or popup spinner whose callback
 * writes back through the save helpers, which read the mod type again when the result arrives.
 */
package com.galbero.afg.main.menu.content.mod

import android.content.Context
import androidx.compose.ui.geometry.Rect
import com.galbero.afg.R
import com.galbero.afg.cil.TApiModSourceTypeEnum
import com.galbero.afg.cil.TApiModTypeEnum
import com.galbero.afg.cil.TApiSumWaveEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.cil.Unit
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.isDutyType
import com.galbero.afg.data.cont.isShowDuty
import com.galbero.afg.data.cont.toggleDutyAndWidthType
import com.galbero.afg.data.counter.CounterParamWrapper
import com.galbero.afg.data.mod.ModParam
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.mod.getModText1TitleStringRes
import com.galbero.afg.data.mod.getModText2TitleStringRes
import com.galbero.afg.data.mod.onText1KnobRotation
import com.galbero.afg.data.mod.onText1SelectDigitModify
import com.galbero.afg.data.mod.setText1EditMode
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.afg.dialog.keyboard.getNumDialogPairResultStr
import com.galbero.afg.dialog.waveform.BuiltInDialog
import com.galbero.afg.main.menu.ampVppCommonUnitList
import com.galbero.afg.main.menu.ampVppUnitList
import com.galbero.afg.main.menu.dutyCycleUnitList
import com.galbero.afg.main.menu.freqCommonUnitList
import com.galbero.afg.main.menu.freqUnitList
import com.galbero.afg.main.menu.periodUnitList
import com.galbero.afg.main.menu.phaseUnitList
import com.galbero.afg.main.menu.secondCommonUnitList
import com.galbero.afg.util.PopupWindowManager
import com.galbero.afg.util.ViewUtil
import com.galbero.util.MappingHelper
import com.galbero.view.format.UnitFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Switches the text1 or text2 field into or out of digit edit mode. Returns true for those two
 * widgets even when a null wrapper means nothing changes, and false for any other widget. Text2
 * also needs the continuous-wave wrapper because its PWM target depends on the duty state.
 */
fun onModSetEditMode(
    selectedWidget: TUIWidgetTypeEnum,
    isInDigitEditMode: Boolean?,
    modParamWrapper: ModParamWrapper?,
    contParamWrapper: ContParamWrapper?,
): Boolean {
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT -> {
            // setText1EditMode receives the wrapper itself as its first argument and is only
            // called when the wrapper is non-null.
            modParamWrapper?.apply { setText1EditMode(this, isInDigitEditMode) }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT -> {
            // Nulls are passed through; setText2EditMode returns early on a null mod wrapper.
            setText2EditMode(modParamWrapper, contParamWrapper, isInDigitEditMode)
            return true
        }
        else -> return false
    }
}

/**
 * Applies a number-dialog result, a digit string plus an optional SI prefix, to text1 or text2.
 * getNumDialogPairResultStr turns the pair into a string, and the boolean passed to it depends on
 * which value is being set.
 */
fun onModNumDialogCallbackResult(
    selectedWidget: TUIWidgetTypeEnum,
    modParamWrapper: ModParamWrapper?,
    contParamWrapper: ContParamWrapper?,
    result: Pair<String, UnitFormat.SI?>,
): Boolean {
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT -> {
            // Text1 always formats with the flag set to true, whatever the mod type.
            modParamWrapper?.apply { saveText1Value(param, result.getNumDialogPairResultStr(true)) }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT -> {
            modParamWrapper?.apply {
                val modType = modType.value.value?.third
                // The flag is true for AM, FM, PM, SUM, FSK and PSK, and for PWM only while duty
                // is shown. It is false for ASK, for PWM in width mode, for a null cont wrapper
                // under PWM and for an unknown or null mod type.
                val isContDuty = modType == TApiModTypeEnum.API_MOD_AM.value1
                        || modType == TApiModTypeEnum.API_MOD_FM.value1
                        || modType == TApiModTypeEnum.API_MOD_PM.value1
                        || modType == TApiModTypeEnum.API_MOD_SUM.value1
                        || modType == TApiModTypeEnum.API_MOD_FSK.value1
                        || modType == TApiModTypeEnum.API_MOD_PSK.value1
                        || (modType == TApiModTypeEnum.API_MOD_PWM.value1 && contParamWrapper?.param?.isShowDuty() ?: false)
                val value = result.getNumDialogPairResultStr(isContDuty)
                // The same isShowDuty result tells saveText2Value whether PWM writes pwmDutyDev or
                // pwmWidthDev. A null cont wrapper passes null, which saveText2Value treats as
                // width.
                saveText2Value(param, contParamWrapper?.param?.isShowDuty(), value)
            }
            return true
        }
        else -> return false
    }
}

/**
 * Moves the selected digit left or right in the text1 or text2 field. Returns true for those
 * widgets, including when the wrapper is null and nothing happens, and false otherwise.
 */
fun onModArrowKeyClick(selectedWidget: TUIWidgetTypeEnum,modParamWrapper: ModParamWrapper?,
                       contParamWrapper: ContParamWrapper?,isLeft: Boolean): Boolean{
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT -> {
            modParamWrapper?.let { onText1SelectDigitModify(it, isLeft) }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT -> {
            onText2SelectDigitModify(modParamWrapper, contParamWrapper, isLeft)
            return true
        }
        else -> return false
    }
}

/**
 * Steps the value under the selected digit in the text1 or text2 field, in the direction given by
 * isClockwise. The return value follows the same rule as the arrow-key handler.
 */
fun onModKnobRotated(selectedWidget: TUIWidgetTypeEnum,modParamWrapper: ModParamWrapper?,
                     contParamWrapper: ContParamWrapper?,isClockwise: Boolean): Boolean{
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT -> {
            modParamWrapper?.let { onText1KnobRotation(it, isClockwise) }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT -> {
            onText2KnobRotation(modParamWrapper, contParamWrapper, isClockwise)
            return true
        }
        else -> return false
    }
}

/**
 * Handles a knob click on the mod menu's switches and spinners. Returns true for every listed
 * widget, even when a missing wrapper means no popup opens, and false for any other widget.
 */
fun onModKnobClick(
    context: Context,
    selectedWidget: TUIWidgetTypeEnum,
    modParamWrapper: ModParamWrapper?,
    contParamWrapper: ContParamWrapper?,
    channelParamWrapper: ChannelParamWrapper?,
    utilityParamWrapper: UtilityParamWrapper?,
    counterParamWrapper: CounterParamWrapper?
): Boolean {
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MOD_DUTY_DEV_SWITCH -> {
            // Toggles between duty and width display on the continuous-wave parameters. The
            // utility parameters are passed along and may be null.
            contParamWrapper?.param?.let {
                it.toggleDutyAndWidthType(utilityParamWrapper?.param)
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_MOD_SOURCE_TYPE_SPINNER -> {
            modParamWrapper?.apply {
                // The popup is anchored to the bounds stored for this very widget in the channel
                // wrapper's map. A missing map or entry gives null bounds, and the spinner then
                // opens at zero width and offsets.
                showModSourceTypeSpinner(context, this, channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget))
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_TYPE_SPINNER -> {
            // The shape spinner needs both wrappers; if either is null the click is consumed but
            // nothing is shown.
            if (modParamWrapper != null && contParamWrapper != null) {
                showModShapeTypeSpinner(context, modParamWrapper, contParamWrapper, channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget))
            }
            return true
        }
        TUIWidgetTypeEnum.WIDGET_MOD_POLARITY_SPINNER -> {
            modParamWrapper?.apply {
                showModPolaritySpinner(context, this, channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget))
            }
            return true
        }
        // This branch and the sum-shape branch return true after acting, like the other mod
        // widgets.
        TUIWidgetTypeEnum.WIDGET_MOD_DSSC_SWITCH -> {
            modParamWrapper?.toggleDssc()
            return true
        }
        TUIWidgetTypeEnum.WIDGET_MOD_SUM_SHAPE_TYPE_SPINNER -> {
            // All four wrappers must be present to build the filtered sum-source list; otherwise
            // nothing is shown.
            if (modParamWrapper != null && contParamWrapper != null && utilityParamWrapper != null && counterParamWrapper != null) {
                showSumShapeTypeSpinner(context, modParamWrapper, contParamWrapper, utilityParamWrapper, counterParamWrapper, channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget))
            }
            return true
        }
        // Both the mod shape and sum shape arbitrary-type widgets open the same full-screen
        // built-in waveform window for the channel.
        TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_ARB_TYPE, TUIWidgetTypeEnum.WIDGET_MOD_SUM_SHAPE_ARB_TYPE -> {
            modParamWrapper?.apply { showArbTypeWindow(this) }
            return true
        }
        else -> return false
    }
    return false
}

/**
 * Opens the numeric keyboard for text1 with the current frequency or rate of the active mod type.
 * The entered value is written back through saveText1Value.
 */
fun onModText1Click(modParamWrapper: ModParamWrapper) {
    modParamWrapper.apply {
        // Every candidate value is read up front; the when below only chooses among them, so
        // reading all of them has no side effect on the choice.
        val modTypeParts = modType.value.value
        val amFreqParts = amFreq.value.value
        val fmFreqParts = fmFreq.value.value
        val pmFreqParts = pmFreq.value.value
        val sumFreqParts = sumFreq.value.value
        val askRateParts = askRate.value.value
        val fskRateParts = fskRate.value.value
        val pskRateParts = pskRate.value.value
        val pwmFreqParts = pwmFreq.value.value

        val modType = modTypeParts?.third
        // Example: with mod type FSK the keyboard starts from fskRate's parts. A null or unlisted
        // mod type falls back to amFreq's parts.
        val text1Parts = when {
            modType == TApiModTypeEnum.API_MOD_AM.value1 -> {
                amFreqParts
            }
            modType == TApiModTypeEnum.API_MOD_FM.value1 -> {
                fmFreqParts
            }
            modType == TApiModTypeEnum.API_MOD_PM.value1 -> {
                pmFreqParts
            }
            modType == TApiModTypeEnum.API_MOD_SUM.value1 -> {
                sumFreqParts
            }
            modType == TApiModTypeEnum.API_MOD_ASK.value1 -> {
                askRateParts
            }
            modType == TApiModTypeEnum.API_MOD_FSK.value1 -> {
                fskRateParts
            }
            modType == TApiModTypeEnum.API_MOD_PSK.value1 -> {
                pskRateParts
            }
            modType == TApiModTypeEnum.API_MOD_PWM.value1 -> {
                pwmFreqParts
            }
            else -> {
                amFreqParts
            }
        }

        // The first and second elements of the chosen parts become the keyboard's starting text
        // and unit, with empty strings when the state holds null. The title comes from the raw mod
        // type on the parameter.
        ViewUtil.showKeyboardInCompose(
            param.modType.value.getModText1TitleStringRes(),
            text1Parts?.first ?: "",
            if (modType == TApiModTypeEnum.API_MOD_FM.value1
                || modType == TApiModTypeEnum.API_MOD_ASK.value1
                || modType == TApiModTypeEnum.API_MOD_FSK.value1
                || modType == TApiModTypeEnum.API_MOD_PSK.value1
                || modType == TApiModTypeEnum.API_MOD_PWM.value1
            ) {
                // For FM, ASK, FSK, PSK and PWM the frequency unit list drops every MICRO entry.
                // AM, PM, SUM and unknown types keep the full list.
                freqUnitList.filter {
                    it.first != UnitFormat.SI.MICRO
                }
            } else {
                freqUnitList
            },
            freqCommonUnitList,
            text1Parts?.second ?: "",
            true,
            object : KeyboardListenerAdapter() {
                // The value is saved as machineValue's string form. saveText1Value reads the mod
                // type again from the parameter, so the save lands on whichever type is active
                // when the result arrives.
                override fun <T> resultMinUnitValueListener(
                    machineValue: T?, unit: Unit?, isCalOver: Boolean
                ) {
                    saveText1Value(param, machineValue.toString())
                }
            },
        )
    }
}

/**
 * Opens the numeric keyboard for text2 with the active type's second value. It chooses that
 * value's units from the mod type and, for PWM, from the duty or width display state.
 */
fun onModText2Click(modParamWrapper: ModParamWrapper, contParamWrapper: ContParamWrapper) {
    modParamWrapper.apply {
        val modTypeParts = modType.value.value
        // isShowDuty is read once, when the keyboard opens, and chooses both the PWM starting
        // value and its unit lists.
        val isShowDutyValue = contParamWrapper.param.isShowDuty()
        val amDepthParts = amDepth.value.value
        val fmFreqDevParts = fmFreqDev.value.value
        val pmDevParts = pmDev.value.value
        val sumScaleParts = sumScale.value.value
        val askAmplParts = askAmpl.value.value
        val fskHopFreqParts = fskHopFreq.value.value
        val pskPhaseParts = pskPhase.value.value
        val pwmWidthDevParts = pwmWidthDev.value.value
        val pwmDutyDevParts = pwmDutyDev.value.value

        val modType = modTypeParts?.third
        // Example: PWM with duty shown starts from pwmDutyDev with duty-cycle units. PWM in width
        // mode starts from pwmWidthDev with the period list minus MEGA. Unknown types start from
        // amDepth.
        val text2Parts = when {
            modType == TApiModTypeEnum.API_MOD_AM.value1 -> {
                amDepthParts
            }
            modType == TApiModTypeEnum.API_MOD_FM.value1 -> {
                fmFreqDevParts
            }
            modType == TApiModTypeEnum.API_MOD_PM.value1 -> {
                pmDevParts
            }
            modType == TApiModTypeEnum.API_MOD_SUM.value1 -> {
                sumScaleParts
            }
            modType == TApiModTypeEnum.API_MOD_ASK.value1 -> {
                askAmplParts
            }
            modType == TApiModTypeEnum.API_MOD_FSK.value1 -> {
                fskHopFreqParts
            }
            modType == TApiModTypeEnum.API_MOD_PSK.value1 -> {
                pskPhaseParts
            }
            modType == TApiModTypeEnum.API_MOD_PWM.value1 -> {
                if (isShowDutyValue) {
                    pwmDutyDevParts
                } else {
                    pwmWidthDevParts
                }
            }
            else -> {
                amDepthParts
            }
        }

        // Both unit lists are keyed by the raw mod type on the parameter, not by the wrapper's
        // state triple.
        ViewUtil.showKeyboardInCompose(
            param.modType.value.getModText2TitleStringRes(),
            text2Parts?.first ?: "",
            param.modType.value.getText2UnitList(isShowDutyValue),
            param.modType.value.getText2CommonUnitList(isShowDutyValue),
            text2Parts?.second ?: "",
            true,
            object : KeyboardListenerAdapter() {
                override fun <T> resultMinUnitValueListener(
                    machineValue: T?, unit: Unit?, isCalOver: Boolean
                ) {
                    // The duty choice for saving is read again from showDutyOrWidth when the
                    // result arrives, not reused from the value read when the keyboard opened. A
                    // null state or third element passes null, which selects width.
                    saveText2Value(param, contParamWrapper.showDutyOrWidth.value.value?.third?.isDutyType(), machineValue.toString())
                }
            }
        )
    }
}

/**
 * Parses a text1 string and saves it into the frequency or rate field of the parameter's current
 * mod type. Nothing is saved when the string does not parse or the mod type is not one of the
 * eight listed.
 */
fun saveText1Value(modParam: ModParam, value: String) {
    // Commas are stripped before parsing, so "1,000.5" becomes 1000.5. A string such as "abc", or
    // an empty one, gives null and every branch then skips its save.
    val text = value.replace(",", "").toDoubleOrNull()
    val modType = modParam.modType.value
    when {
        modType == TApiModTypeEnum.API_MOD_AM.value1 -> {
            text?.apply { modParam.amFreq.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_FM.value1 -> {
            text?.apply { modParam.fmFreq.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_PM.value1 -> {
            text?.apply { modParam.pmFreq.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_SUM.value1 -> {
            text?.apply { modParam.sumFreq.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_ASK.value1 -> {
            text?.apply { modParam.askRate.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_FSK.value1 -> {
            text?.apply { modParam.fskRate.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_PSK.value1 -> {
            text?.apply { modParam.pskRate.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_PWM.value1 -> {
            text?.apply { modParam.pwmFreq.save(this.toDouble()) }
        }
    }
}

/**
 * Parses a text2 string the same way as text1 and saves it into the current mod type's second
 * value. For PWM, isShowDuty picks between duty deviation and width deviation.
 */
fun saveText2Value(modParam: ModParam, isShowDuty: Boolean?, value: String) {
    val text = value.replace(",", "").toDoubleOrNull()
    val modType = modParam.modType.value
    when {
        modType == TApiModTypeEnum.API_MOD_AM.value1 -> {
            text?.apply { modParam.amDepth.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_FM.value1 -> {
            text?.apply { modParam.fmFreqDev.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_PM.value1 -> {
            text?.apply { modParam.pmDev.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_SUM.value1 -> {
            text?.apply { modParam.sumScale.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_ASK.value1 -> {
            text?.apply { modParam.askAmpl.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_FSK.value1 -> {
            text?.apply { modParam.fskHopFreq.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_PSK.value1 -> {
            text?.apply { modParam.pskPhase.save(this.toDouble()) }
        }
        modType == TApiModTypeEnum.API_MOD_PWM.value1 -> {
            // Only an explicit true selects duty; false and null both save to pwmWidthDev.
            if (isShowDuty == true) {
                text?.apply { modParam.pwmDutyDev.save(this.toDouble()) }
            } else {
                text?.apply { modParam.pwmWidthDev.save(this.toDouble()) }
            }
        }
    }
}

/**
 * Chooses the keyboard's full unit list for text2 from the raw mod type. AM, SUM and unknown types
 * use duty-cycle units, FM and FSK frequency units, PM and PSK phase units, and ASK amplitude Vpp
 * units.
 */
private fun Int?.getText2UnitList(isShowDuty: Boolean?): List<Pair<UnitFormat.SI, Unit?>> {
    return when {
        this == TApiModTypeEnum.API_MOD_AM.value1 -> {
            dutyCycleUnitList
        }
        this == TApiModTypeEnum.API_MOD_FM.value1 -> {
            freqUnitList
        }
        this == TApiModTypeEnum.API_MOD_PM.value1 -> {
            phaseUnitList
        }
        this == TApiModTypeEnum.API_MOD_SUM.value1 -> {
            dutyCycleUnitList
        }
        this == TApiModTypeEnum.API_MOD_ASK.value1 -> {
            ampVppUnitList
        }
        this == TApiModTypeEnum.API_MOD_FSK.value1 -> {
            freqUnitList
        }
        this == TApiModTypeEnum.API_MOD_PSK.value1 -> {
            phaseUnitList
        }
        this == TApiModTypeEnum.API_MOD_PWM.value1 -> {
            if (isShowDuty == true) {
                dutyCycleUnitList
            } else {
                // Example: PWM in width mode gets periodUnitList with every MEGA entry removed;
                // PWM with duty shown gets duty-cycle units.
                periodUnitList.filter {
                    it.first != UnitFormat.SI.MEGA
                }
            }
        }
        else -> {
            dutyCycleUnitList
        }
    }
}

/**
 * Chooses the keyboard's common unit list for text2. It matches getText2UnitList except FM and FSK
 * use freqCommonUnitList, ASK uses ampVppCommonUnitList, and PWM in width mode uses
 * secondCommonUnitList. Unlike getText2UnitList it takes a non-null flag.
 */
private fun Int?.getText2CommonUnitList(isShowDuty: Boolean): List<Pair<UnitFormat.SI, Unit?>> {
    return when {
        this == TApiModTypeEnum.API_MOD_AM.value1 -> {
            dutyCycleUnitList
        }
        this == TApiModTypeEnum.API_MOD_FM.value1 -> {
            freqCommonUnitList
        }
        this == TApiModTypeEnum.API_MOD_PM.value1 -> {
            phaseUnitList
        }
        this == TApiModTypeEnum.API_MOD_SUM.value1 -> {
            dutyCycleUnitList
        }
        this == TApiModTypeEnum.API_MOD_ASK.value1 -> {
            ampVppCommonUnitList
        }
        this == TApiModTypeEnum.API_MOD_FSK.value1 -> {
            freqCommonUnitList
        }
        this == TApiModTypeEnum.API_MOD_PSK.value1 -> {
            phaseUnitList
        }
        this == TApiModTypeEnum.API_MOD_PWM.value1 -> {
            if (isShowDuty) {
                dutyCycleUnitList
            } else {
                secondCommonUnitList
            }
        }
        else -> {
            dutyCycleUnitList
        }
    }
}

/**
 * Shows the modulation source spinner, preselecting the active type's current source. The same
 * option array is used for every mod type; only the preselected entry and the field saved to vary.
 */
fun showModSourceTypeSpinner(
    context: Context, paramWrapper: ModParamWrapper, boundsInRoot: Rect?
) {
    val channelID = paramWrapper.param.channelID
    val modType = paramWrapper.modType.value.value
    val list = MappingHelper.getList(context, R.array.msg_afg_wave_mod_source_am)
    var curSelValue = paramWrapper.amSourceType.value.value
    val fmSourceType = paramWrapper.fmSourceType.value.value
    val pmSourceType = paramWrapper.pmSourceType.value.value
    val askSourceType = paramWrapper.askSourceType.value.value
    val fskSourceType = paramWrapper.fskSourceType.value.value
    val pskSourceType = paramWrapper.pskSourceType.value.value
    val pwmSourceType = paramWrapper.pwmSourceType.value.value
    val modTypeValue = modType?.third
    // SUM and unlisted types fall through to AM's source as the preselected entry.
    curSelValue = when {
        modTypeValue == TApiModTypeEnum.API_MOD_AM.value1 -> {
            curSelValue
        }
        modTypeValue == TApiModTypeEnum.API_MOD_FM.value1 -> {
            fmSourceType
        }
        modTypeValue == TApiModTypeEnum.API_MOD_PM.value1 -> {
            pmSourceType
        }
        modTypeValue == TApiModTypeEnum.API_MOD_ASK.value1 -> {
            askSourceType
        }
        modTypeValue == TApiModTypeEnum.API_MOD_FSK.value1 -> {
            fskSourceType
        }
        modTypeValue == TApiModTypeEnum.API_MOD_PSK.value1 -> {
            pskSourceType
        }
        modTypeValue == TApiModTypeEnum.API_MOD_PWM.value1 -> {
            pwmSourceType
        }
        else -> {
            curSelValue
        }
    }

    // The popup takes its width, left edge and top (the widget's bottom) from the bounds, all zero
    // when bounds are null. The preselection key is the first element of the current value, or
    // R.string.app_name when that is null. The chosen row's mapped value is saved.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        curSelValue?.first ?: R.string.app_name,
        channelID, true, list
    ) { _, _, position -> saveSourceType(paramWrapper, list[position].value) }
}

/**
 * Saves a chosen source value into the source field of the mod type active at selection time. SUM
 * and unlisted types save nothing.
 */
private fun saveSourceType(modParamWrapper: ModParamWrapper, itemValue: Int) {
    val modType = modParamWrapper.modType.value.value
    val modTypeValue = modType?.third
    when {
        modTypeValue == TApiModTypeEnum.API_MOD_AM.value1 -> {
            modParamWrapper.param.amSourceType.save(itemValue)
        }
        modTypeValue == TApiModTypeEnum.API_MOD_FM.value1 -> {
            modParamWrapper.param.fmSourceType.save(itemValue)
        }
        modTypeValue == TApiModTypeEnum.API_MOD_PM.value1 -> {
            modParamWrapper.param.pmSourceType.save(itemValue)
        }
        modTypeValue == TApiModTypeEnum.API_MOD_ASK.value1 -> {
            modParamWrapper.param.askSourceType.save(itemValue)
        }
        modTypeValue == TApiModTypeEnum.API_MOD_FSK.value1 -> {
            modParamWrapper.param.fskSourceType.save(itemValue)
        }
        modTypeValue == TApiModTypeEnum.API_MOD_PSK.value1 -> {
            modParamWrapper.param.pskSourceType.save(itemValue)
        }
        modTypeValue == TApiModTypeEnum.API_MOD_PWM.value1 -> {
            modParamWrapper.param.pwmSourceType.save(itemValue)
        }
    }
}

/**
 * Shows the modulation shape spinner for AM, FM, PM or PWM, preselecting that type's current
 * shape. Other types preselect AM's shape. The contParamWrapper argument is not read here.
 */
fun showModShapeTypeSpinner(
    context: Context,
    paramWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    boundsInRoot: Rect?
) {
    val channelID = paramWrapper.param.channelID
    val list = MappingHelper.getList(context, R.array.msg_afg_wave_mod_shape_am)
    val modType = paramWrapper.modType.value.value
    var curSelValue = paramWrapper.amShapeType.value.value
    val fmShapeType = paramWrapper.fmShapeType.value.value
    val pmShapeType = paramWrapper.pmShapeType.value.value
    val pwmShapeType = paramWrapper.pwmShapeType.value.value
    val modTypeValue = modType?.third
    curSelValue = when {
        modTypeValue == TApiModTypeEnum.API_MOD_AM.value1 -> {
            curSelValue
        }
        modTypeValue == TApiModTypeEnum.API_MOD_FM.value1 -> {
            fmShapeType
        }
        modTypeValue == TApiModTypeEnum.API_MOD_PM.value1 -> {
            pmShapeType
        }
        modTypeValue == TApiModTypeEnum.API_MOD_PWM.value1 -> {
            pwmShapeType
        }
        else -> {
            curSelValue
        }
    }
    // Positioning and preselection follow the same rules as the source spinner; the selection goes
    // through saveShapeType.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        curSelValue?.first ?: R.string.app_name,
        channelID, true, list
    ) { _, _, position -> saveShapeType(paramWrapper, list[position].value) }
}

/**
 * Shows the waveform choices for SUM modulation, hiding channel entries that cannot be a source.
 * It uses the channel count from the utility parameters and the counter's state switch.
 */
fun showSumShapeTypeSpinner(
    context: Context,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    counterParamWrapper: CounterParamWrapper,
    boundsInRoot: Rect?
) {
    val channelID = modParamWrapper.param.channelID
    // The device counts as single-channel only when channelNum is exactly 1.
    val isSingleChannel = utilityParamWrapper.param.channelNum.value == 1
    val stateSwitch = counterParamWrapper.param.stateSwitch.value

    val waveType = contParamWrapper.waveType.value.value
    // A channel can't use itself as sum source; CH2 is also unavailable in single-channel mode or while the counter is on
    val list = MappingHelper.getList(context, R.array.msg_afg_wave_channel_waveform).filter {
        // Example: on channel 1 with two channels and the counter off, CH1 is hidden and CH2
        // stays. On channel 2 with the counter on, both are hidden. Entries other than CH1 and CH2
        // are always kept.
        if (it.value == TApiSumWaveEnum.API_SUMFUNCTION_CH1.value1) channelID != 1 && !isSingleChannel
        else if (it.value == TApiSumWaveEnum.API_SUMFUNCTION_CH2.value1) channelID != 2 && !isSingleChannel && !stateSwitch
        else true
    }

    // The preselection comes from sumWaveType, not from a per-type shape field.
    val curSelValue = modParamWrapper.sumWaveType.value.value
    // The choice goes through saveShapeType, which writes the sum fields only while the mod type
    // is SUM.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        curSelValue?.first ?: R.string.app_name,
        channelID, true, list
    ) { _, _, position -> saveShapeType(modParamWrapper, list[position].value) }
}

/**
 * Saves a chosen shape value into the field of the mod type active at selection time. For SUM the
 * value is a waveform that may name a channel, and PM, FM, AM and PWM each have their own shape
 * field; other types save nothing.
 */
private fun saveShapeType(modParamWrapper: ModParamWrapper, itemValue: Int) {
    val modType = modParamWrapper.modType.value.value
    val modTypeValue = modType?.third
    when {
        modTypeValue == TApiModTypeEnum.API_MOD_AM.value1 -> {
            modParamWrapper.param.amShapeType.save(itemValue)
        }
        modTypeValue == TApiModTypeEnum.API_MOD_FM.value1 -> {
            modParamWrapper.param.fmShapeType.save(itemValue)
        }
        modTypeValue == TApiModTypeEnum.API_MOD_PM.value1 -> {
            modParamWrapper.param.pmShapeType.save(itemValue)
        }
        modTypeValue == TApiModTypeEnum.API_MOD_PWM.value1 -> {
            modParamWrapper.param.pwmShapeType.save(itemValue)
        }
        modTypeValue == TApiModTypeEnum.API_MOD_SUM.value1 -> {
            // Choosing CH1 or CH2 also saves the matching channel source type. The wave type is
            // then written with setValue, not save. Any other waveform saves only sumWaveType and
            // leaves sumSourceType unchanged.
            when (itemValue) {
                TApiSumWaveEnum.API_SUMFUNCTION_CH1.value1 -> {
                    modParamWrapper.param.sumSourceType.save(TApiModSourceTypeEnum.API_MOD_SOURCETYPE_CH1.value1)
                    modParamWrapper.param.sumWaveType.setValue(itemValue)
                }
                TApiSumWaveEnum.API_SUMFUNCTION_CH2.value1 -> {
                    modParamWrapper.param.sumSourceType.save(TApiModSourceTypeEnum.API_MOD_SOURCETYPE_CH2.value1)
                    modParamWrapper.param.sumWaveType.setValue(itemValue)
                }
                else -> {
                    modParamWrapper.param.sumWaveType.save(itemValue)
                }
            }
        }
    }
}

/**
 * Shows the polarity spinner for ASK, FSK or PSK, preselecting that type's current polarity. Other
 * types preselect ASK's polarity.
 */
fun showModPolaritySpinner(
    context: Context, paramWrapper: ModParamWrapper, boundsInRoot: Rect?
) {
    val channelID = paramWrapper.param.channelID
    val list = MappingHelper.getList(context, R.array.api_fgen_source_base_ask_polarity)
    val modType = paramWrapper.modType.value.value
    var curSelValue = paramWrapper.askPolarity.value.value
    val fskPolarity = paramWrapper.fskPolarity.value.value
    val pskPolarity = paramWrapper.pskPolarity.value.value
    val modTypeValue = modType?.third
    curSelValue = when {
        modTypeValue == TApiModTypeEnum.API_MOD_ASK.value1 -> {
            curSelValue
        }
        modTypeValue == TApiModTypeEnum.API_MOD_FSK.value1 -> {
            fskPolarity
        }
        modTypeValue == TApiModTypeEnum.API_MOD_PSK.value1 -> {
            pskPolarity
        }
        else -> {
            curSelValue
        }
    }

    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        curSelValue?.first ?: R.string.app_name,
        channelID, true, list
    ) { _, _, position -> savePolarity(paramWrapper, list[position].value) }
}

/**
 * Saves a chosen polarity into the ASK, FSK or PSK field depending on the active mod type; other
 * types save nothing.
 */
private fun savePolarity(modParamWrapper: ModParamWrapper, itemValue: Int) {
    val modType = modParamWrapper.modType.value.value
    val modTypeValue = modType?.third
    when {
        modTypeValue == TApiModTypeEnum.API_MOD_ASK.value1 -> {
            modParamWrapper.param.askPolarity.save(itemValue)
        }
        modTypeValue == TApiModTypeEnum.API_MOD_FSK.value1 -> {
            modParamWrapper.param.fskPolarity.save(itemValue)
        }
        modTypeValue == TApiModTypeEnum.API_MOD_PSK.value1 -> {
            modParamWrapper.param.pskPolarity.save(itemValue)
        }
    }
}

/**
 * Moves the selected digit of text2's field for the active mod type. Returns at once on a null mod
 * wrapper.
 */
fun onText2SelectDigitModify(modParamWrapper: ModParamWrapper?, contParamWrapper: ContParamWrapper?, isLeft: Boolean) {
    modParamWrapper ?: return
    val modType = modParamWrapper?.param?.modType?.value
    when {
        modType == TApiModTypeEnum.API_MOD_AM.value1 -> {
            modParamWrapper.param.amDepth.onSelectDigitModify(isLeft)
        }
        modType == TApiModTypeEnum.API_MOD_FM.value1 -> {
            modParamWrapper.param.fmFreqDev.onSelectDigitModify(isLeft)
        }
        modType == TApiModTypeEnum.API_MOD_PM.value1 -> {
            modParamWrapper.param.pmDev.onSelectDigitModify(isLeft)
        }
        modType == TApiModTypeEnum.API_MOD_SUM.value1 -> {
            modParamWrapper.param.sumScale.onSelectDigitModify(isLeft)
        }
        modType == TApiModTypeEnum.API_MOD_ASK.value1 -> {
            modParamWrapper.param.askAmpl.onSelectDigitModify(isLeft)
        }
        modType == TApiModTypeEnum.API_MOD_FSK.value1 -> {
            modParamWrapper.param.fskHopFreq.onSelectDigitModify(isLeft)
        }
        modType == TApiModTypeEnum.API_MOD_PSK.value1 -> {
            modParamWrapper.param.pskPhase.onSelectDigitModify(isLeft)
        }
        modType == TApiModTypeEnum.API_MOD_PWM.value1 -> {
            // A null cont wrapper, or duty not shown, selects pwmWidthDev; only a shown duty
            // selects pwmDutyDev.
            if (contParamWrapper?.param?.isShowDuty() ?: false) {
                modParamWrapper.param.pwmDutyDev.onSelectDigitModify(isLeft)
            } else {
                modParamWrapper.param.pwmWidthDev.onSelectDigitModify(isLeft)
            }
        }
    }
}

/**
 * Steps text2's field for the active mod type by one knob detent, clockwise or not. PWM picks duty
 * or width with the same rule as digit selection.
 */
fun onText2KnobRotation(modParamWrapper: ModParamWrapper?, contParamWrapper: ContParamWrapper?, isClockwise: Boolean) {
    modParamWrapper ?: return
    val modType = modParamWrapper?.param?.modType?.value
    when {
        modType == TApiModTypeEnum.API_MOD_AM.value1 -> {
            modParamWrapper.param.amDepth.onKnobRotation(isClockwise)
        }
        modType == TApiModTypeEnum.API_MOD_FM.value1 -> {
            modParamWrapper.param.fmFreqDev.onKnobRotation(isClockwise)
        }
        modType == TApiModTypeEnum.API_MOD_PM.value1 -> {
            modParamWrapper.param.pmDev.onKnobRotation(isClockwise)
        }
        modType == TApiModTypeEnum.API_MOD_SUM.value1 -> {
            modParamWrapper.param.sumScale.onKnobRotation(isClockwise)
        }
        modType == TApiModTypeEnum.API_MOD_ASK.value1 -> {
            modParamWrapper.param.askAmpl.onKnobRotation(isClockwise)
        }
        modType == TApiModTypeEnum.API_MOD_FSK.value1 -> {
            modParamWrapper.param.fskHopFreq.onKnobRotation(isClockwise)
        }
        modType == TApiModTypeEnum.API_MOD_PSK.value1 -> {
            modParamWrapper.param.pskPhase.onKnobRotation(isClockwise)
        }
        modType == TApiModTypeEnum.API_MOD_PWM.value1 -> {
            if (contParamWrapper?.param?.isShowDuty() ?: false) {
                modParamWrapper.param.pwmDutyDev.onKnobRotation(isClockwise)
            } else {
                modParamWrapper.param.pwmWidthDev.onKnobRotation(isClockwise)
            }
        }
    }
}

/**
 * Sets digit edit mode on text2's field for the active mod type. PWM chooses its target the same
 * way as the knob and arrow handlers, so edit mode, digit moves and knob steps all hit one field.
 */
fun setText2EditMode(modParamWrapper: ModParamWrapper?, contParamWrapper: ContParamWrapper?, isInDigitEditMode: Boolean?) {
    modParamWrapper ?: return
    val modType = modParamWrapper?.param?.modType?.value
    when {
        modType == TApiModTypeEnum.API_MOD_AM.value1 -> {
            modParamWrapper.param.amDepth.setEditMode(isInDigitEditMode)
        }
        modType == TApiModTypeEnum.API_MOD_FM.value1 -> {
            modParamWrapper.param.fmFreqDev.setEditMode(isInDigitEditMode)
        }
        modType == TApiModTypeEnum.API_MOD_PM.value1 -> {
            modParamWrapper.param.pmDev.setEditMode(isInDigitEditMode)
        }
        modType == TApiModTypeEnum.API_MOD_SUM.value1 -> {
            modParamWrapper.param.sumScale.setEditMode(isInDigitEditMode)
        }
        modType == TApiModTypeEnum.API_MOD_ASK.value1 -> {
            modParamWrapper.param.askAmpl.setEditMode(isInDigitEditMode)
        }
        modType == TApiModTypeEnum.API_MOD_FSK.value1 -> {
            modParamWrapper.param.fskHopFreq.setEditMode(isInDigitEditMode)
        }
        modType == TApiModTypeEnum.API_MOD_PSK.value1 -> {
            modParamWrapper.param.pskPhase.setEditMode(isInDigitEditMode)
        }
        modType == TApiModTypeEnum.API_MOD_PWM.value1 -> {
            if (contParamWrapper?.param?.isShowDuty() ?: false) {
                modParamWrapper.param.pwmDutyDev.setEditMode(isInDigitEditMode)
            } else {
                modParamWrapper.param.pwmWidthDev.setEditMode(isInDigitEditMode)
            }
        }
    }
}

/**
 * Opens the built-in waveform dialog full screen for the channel on the main dispatcher. The
 * launch runs in a new scope whose job is not kept, so this function returns before the popup is
 * shown.
 */
fun showArbTypeWindow(paramWrapper: ModParamWrapper) {
    val channelID = paramWrapper.param.channelID
    CoroutineScope(Dispatchers.Main).launch {
        PopupWindowManager.show(
            BuiltInDialog::class.java,
            channelID,
            isFullScreen = true
        )
    }
}
