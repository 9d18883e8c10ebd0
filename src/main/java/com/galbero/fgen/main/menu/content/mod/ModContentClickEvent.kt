/*
 * Routes input for the modulation menu's two numeric text fields and its spinners to the parameter
 * that matches the current modulation type. Handlers read that type from the third item of the
 * wrapper's Triple (or from param.modType.value) and compare it with TApiModTypeEnum values, so
 * AM, FM, PM, SUM, ASK, FSK, PSK and PWM each keep separate fields. Keyboard results,
 * number-dialog results, arrow keys and knob turns all end in save, onSelectDigitModify,
 * onKnobRotation or setEditMode on the chosen field. For PWM the second field is either the duty
 * or the width deviation, chosen by the continuous-wave duty setting. Each spinner opens under the
 * touched widget's bounds and sends the picked entry's value to a private save helper that
 * branches on the modulation type again.
 */
package com.galbero.fgen.main.menu.content.mod

import android.content.Context
import androidx.compose.ui.geometry.Rect
import com.galbero.fgen.R
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiModShapeEnum
import com.galbero.fgen.cil.TApiModSourceTypeEnum
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TApiSumWaveEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.isDutyType
import com.galbero.fgen.data.cont.isShowDuty
import com.galbero.fgen.data.cont.toggleDutyAndWidthType
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.mod.ModParam
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.mod.getModText1TitleStringRes
import com.galbero.fgen.data.mod.getModText2TitleStringRes
import com.galbero.fgen.data.mod.onText1KnobRotation
import com.galbero.fgen.data.mod.onText1SelectDigitModify
import com.galbero.fgen.data.mod.setText1EditMode
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.dialog.keyboard.getNumDialogPairResultStr
import com.galbero.fgen.dialog.waveform.BuiltInDialog
import com.galbero.fgen.main.menu.ampVppCommonUnitList
import com.galbero.fgen.main.menu.ampVppUnitList
import com.galbero.fgen.main.menu.dutyCycleUnitList
import com.galbero.fgen.main.menu.freqCommonUnitList
import com.galbero.fgen.main.menu.freqUnitList
import com.galbero.fgen.main.menu.periodUnitList
import com.galbero.fgen.main.menu.phaseUnitList
import com.galbero.fgen.main.menu.secondCommonUnitList
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.isMainThread
import com.galbero.util.LogUtil
import com.galbero.util.MappingHelper
import com.galbero.view.format.UnitFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sets digit-edit mode on whichever modulation text field is selected. It returns true when the
 * widget is one of the two text edits and false for any other widget, so a false result means the
 * event was not handled here. A null modParamWrapper still returns true for both text widgets, but
 * nothing is changed.
 */
fun onModSetEditMode(
    selectedWidget: TUIWidgetTypeEnum,
    isInDigitEditMode: Boolean?,
    modParamWrapper: ModParamWrapper?,
    contParamWrapper: ContParamWrapper?,
): Boolean {
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT -> {
            // Text1 delegates to the wrapper extension, which keeps its own per-type choice. Text2
            // is handled in this file because, for PWM, its field also depends on the
            // continuous-wave duty setting.
            if (modParamWrapper != null) modParamWrapper.setText1EditMode(isInDigitEditMode)
        }

        TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT -> {
            setText2EditMode(modParamWrapper, contParamWrapper, isInDigitEditMode)
        }

        else -> {
            return false
        }
    }
    return true
}

/**
 * Opens the numeric keyboard for the first text field, which holds the modulation frequency for
 * AM, FM, PM, SUM and PWM and the rate for ASK, FSK and PSK. All eight display pairs are read
 * first, then one is picked by the type's third item. An unknown or null type falls back to the AM
 * frequency pair.
 */
fun onModText1Click(modParamWrapper: ModParamWrapper) {
    val modType = modParamWrapper.modType.value.value as Triple<Int, Int, Int>?
    val amFreq = modParamWrapper.amFreq.value.value as Pair<String, String>?
    val fmFreq = modParamWrapper.fmFreq.value.value as Pair<String, String>?
    val pmFreq = modParamWrapper.pmFreq.value.value as Pair<String, String>?
    val sumFreq = modParamWrapper.sumFreq.value.value as Pair<String, String>?
    val askRate = modParamWrapper.askRate.value.value as Pair<String, String>?
    val fskRate = modParamWrapper.fskRate.value.value as Pair<String, String>?
    val pskRate = modParamWrapper.pskRate.value.value as Pair<String, String>?
    val pwmFreq = modParamWrapper.pwmFreq.value.value as Pair<String, String>?
    val valuePair = when (modType?.third) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            amFreq
        }

        TApiModTypeEnum.API_MOD_FM.value1 -> {
            fmFreq
        }

        TApiModTypeEnum.API_MOD_PM.value1 -> {
            pmFreq
        }

        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            sumFreq
        }

        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            askRate
        }

        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            fskRate
        }

        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            pskRate
        }

        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            pwmFreq
        }

        else -> {
            amFreq
        }
    }
    // For FM, ASK, FSK, PSK and PWM the unit list leaves out the entry whose prefix is
    // UnitFormat.SI.MICRO. For example, FM shows freqUnitList minus MICRO, while AM, PM, SUM and
    // unknown types show the full list.
    val list = when (modType?.third) {
        TApiModTypeEnum.API_MOD_FM.value1, TApiModTypeEnum.API_MOD_ASK.value1, TApiModTypeEnum.API_MOD_FSK.value1, TApiModTypeEnum.API_MOD_PSK.value1, TApiModTypeEnum.API_MOD_PWM.value1 -> {
            //使用新的数据集合，只修改并不影响原数据集合
            freqUnitList.filter { unitPair -> unitPair.first != UnitFormat.SI.MICRO }
        }

        else -> {
            freqUnitList
        }
    }
    // The title comes from the param's mod type and the initial text from the chosen pair, with
    // empty strings in place of both parts when the pair is null.
    ViewUtil.showKeyboardInCompose(
        modParamWrapper.param.modType.value.getModText1TitleStringRes(),
        valuePair?.first ?: "",
        list,
        freqCommonUnitList,
        valuePair?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                // The type used for saving is read again from modParamWrapper.param when the
                // result arrives, not from the Triple read when the keyboard opened.
                saveText1Value(modParamWrapper.param, machineValue.toString())
            }
        })
}

/**
 * Opens the numeric keyboard for the second text field: depth for AM, deviation for FM and PM,
 * scale for SUM, amplitude for ASK, hop frequency for FSK, phase for PSK, and for PWM either duty
 * or width deviation. An unknown or null type falls back to the AM depth pair.
 */
fun onModText2Click(modParamWrapper: ModParamWrapper, contParamWrapper: ContParamWrapper) {
    val modType = modParamWrapper.modType.value.value as Triple<Int, Int, Int>?
    val showDuty = contParamWrapper.param.isShowDuty()
    val amDepth = modParamWrapper.amDepth.value.value as Pair<String, String>?
    val fmFreqDev = modParamWrapper.fmFreqDev.value.value as Pair<String, String>?
    val pmDev = modParamWrapper.pmDev.value.value as Pair<String, String>?
    val sumScale = modParamWrapper.sumScale.value.value as Pair<String, String>?
    val askAmpl = modParamWrapper.askAmpl.value.value as Pair<String, String>?
    val fskHopFreq = modParamWrapper.fskHopFreq.value.value as Pair<String, String>?
    val pskPhase = modParamWrapper.pskPhase.value.value as Pair<String, String>?
    val pwmWidthDev = modParamWrapper.pwmWidthDev.value.value as Pair<String, String>?
    val pwmDutyDev = modParamWrapper.pwmDutyDev.value.value as Pair<String, String>?
    val valuePair = when (modType?.third) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            amDepth
        }

        TApiModTypeEnum.API_MOD_FM.value1 -> {
            fmFreqDev
        }

        TApiModTypeEnum.API_MOD_PM.value1 -> {
            pmDev
        }

        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            sumScale
        }

        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            askAmpl
        }

        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            fskHopFreq
        }

        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            pskPhase
        }

        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            // Example: with PWM selected and the duty setting shown, the keyboard starts from
            // pwmDutyDev; otherwise it starts from pwmWidthDev.
            if (showDuty) pwmDutyDev else pwmWidthDev
        }

        else -> {
            amDepth
        }
    }
    // The unit lists come from the private helpers below, keyed by the same mod type and duty
    // flag.
    ViewUtil.showKeyboardInCompose(
        modParamWrapper.param.modType.value.getModText2TitleStringRes(),
        valuePair?.first ?: "",
        getText2UnitList(modParamWrapper.param.modType.value, showDuty),
        getText2CommonUnitList(modParamWrapper.param.modType.value, showDuty),
        valuePair?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                // When saving, the duty-or-width choice comes from the third item of
                // showDutyOrWidth, checked with isDutyType. This is a different source from the
                // isShowDuty call used to open the keyboard. A null Triple passes null, and
                // saveText2Value then writes the PWM width deviation.
                saveText2Value(
                    modParamWrapper.param,
                    (contParamWrapper.showDutyOrWidth.value.value as Triple<Int, Int, Int>?)?.third?.isDutyType(),
                    machineValue.toString()
                )
            }
        })
}

/**
 * Moves the selected digit left or right in the selected modulation text field. It returns false
 * only for widgets that are neither text edit. Null wrappers turn the call into a no-op that still
 * reports true.
 */
fun onModArrowKeyClick(
    selectedWidget: TUIWidgetTypeEnum,
    modParamWrapper: ModParamWrapper?,
    contParamWrapper: ContParamWrapper?,
    isLeft: Boolean
): Boolean {
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT -> {
            modParamWrapper?.onText1SelectDigitModify(isLeft)
        }

        TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT -> {
            onText2SelectDigitModify(modParamWrapper, contParamWrapper, isLeft)
        }

        else -> {
            return false
        }
    }
    return true
}

/**
 * Steps the selected modulation text field's value with a knob turn, routed the same way as the
 * arrow keys. The Boolean result follows the same rule: true for the two text edits, false for
 * anything else.
 */
fun onModKnobRotated(
    selectedWidget: TUIWidgetTypeEnum,
    modParamWrapper: ModParamWrapper?,
    contParamWrapper: ContParamWrapper?,
    isClockwise: Boolean
): Boolean {
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT -> {
            modParamWrapper?.onText1KnobRotation(isClockwise)
        }

        TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT -> {
            onText2KnobRotation(modParamWrapper, contParamWrapper, isClockwise)
        }

        else -> {
            return false
        }
    }
    return true
}

/**
 * Parses a keyboard or dialog result and saves it to the first-field parameter for the param's
 * current mod type. Types outside the eight listed ones save nothing.
 */
fun saveText1Value(modParam: ModParam, value: String) {
    // Thousands separators are removed before parsing, so "1,000.5" becomes 1000.5. Text that
    // still is not a number gives null, and every branch then skips the save, leaving the stored
    // value as it was.
    val machineValue = value.replace(",", "").toDoubleOrNull()
    when (modParam.modType.value) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            machineValue?.let {
                modParam.amFreq.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_FM.value1 -> {
            machineValue?.let {
                modParam.fmFreq.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_PM.value1 -> {
            machineValue?.let {
                modParam.pmFreq.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            machineValue?.let {
                modParam.sumFreq.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            machineValue?.let {
                modParam.askRate.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            machineValue?.let {
                modParam.fskRate.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            machineValue?.let {
                modParam.pskRate.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            machineValue?.let {
                modParam.pwmFreq.save(it)
            }
        }
    }
}

/**
 * Second-field counterpart of saveText1Value, with the same comma stripping and the same skip on
 * unparsable text. Only the PWM branch reads isShowDuty, and only an explicit true chooses
 * pwmDutyDev; false or null saves to pwmWidthDev.
 */
fun saveText2Value(modParam: ModParam, isShowDuty: Boolean?, value: String) {
    val machineValue = value.replace(",", "").toDoubleOrNull()
    when (modParam.modType.value) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            machineValue?.let {
                modParam.amDepth.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_FM.value1 -> {
            machineValue?.let {
                modParam.fmFreqDev.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_PM.value1 -> {
            machineValue?.let {
                modParam.pmDev.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            machineValue?.let {
                modParam.sumScale.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            machineValue?.let {
                modParam.askAmpl.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            machineValue?.let {
                modParam.fskHopFreq.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            machineValue?.let {
                modParam.pskPhase.save(it)
            }
        }

        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            if (isShowDuty == true) {
                machineValue?.let {
                    modParam.pwmDutyDev.save(it)
                }
            } else {
                machineValue?.let {
                    modParam.pwmWidthDev.save(it)
                }
            }
        }
    }
}

/**
 * Unit choices offered by the keyboard for the second field, keyed by mod type. AM and SUM use the
 * duty-cycle list, FM and FSK the frequency list, ASK the Vpp amplitude list, and PM and PSK the
 * phase list. Unknown types also get the duty-cycle list.
 */
private fun getText2UnitList(
    modType: Int?,
    showDuty: Boolean?
): List<Pair<UnitFormat.SI, Unit>> {
    return when (modType) {
        TApiModTypeEnum.API_MOD_AM.value1, TApiModTypeEnum.API_MOD_SUM.value1 -> {
            dutyCycleUnitList
        }

        TApiModTypeEnum.API_MOD_FM.value1, TApiModTypeEnum.API_MOD_FSK.value1 -> {
            freqUnitList
        }

        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            ampVppUnitList
        }

        TApiModTypeEnum.API_MOD_PM.value1, TApiModTypeEnum.API_MOD_PSK.value1 -> {
            phaseUnitList
        }

        // PWM in width mode uses the period list without its MEGA entry, built as a new filtered
        // list. A null showDuty counts as width mode here.
        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            if (showDuty == true) dutyCycleUnitList
            else periodUnitList.filter { it.first != UnitFormat.SI.MEGA }
        }

        else -> dutyCycleUnitList
    }
}

/**
 * Companion list of common units, which ViewUtil.showKeyboardInCompose receives next to the full
 * list. The branch structure matches getText2UnitList, but FM/FSK and ASK use their common lists
 * instead.
 */
private fun getText2CommonUnitList(
    modType: Int?,
    showDuty: Boolean
): List<Pair<UnitFormat.SI, Unit>> {
    return when (modType) {
        TApiModTypeEnum.API_MOD_AM.value1, TApiModTypeEnum.API_MOD_SUM.value1 -> {
            dutyCycleUnitList
        }

        TApiModTypeEnum.API_MOD_FM.value1, TApiModTypeEnum.API_MOD_FSK.value1 -> {
            freqCommonUnitList
        }

        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            ampVppCommonUnitList
        }

        TApiModTypeEnum.API_MOD_PM.value1, TApiModTypeEnum.API_MOD_PSK.value1 -> {
            phaseUnitList
        }

        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            // Unlike getText2UnitList, showDuty is non-null here, and width mode uses
            // secondCommonUnitList rather than a filtered period list.
            if (showDuty) dutyCycleUnitList else secondCommonUnitList
        }

        else -> dutyCycleUnitList
    }
}

/**
 * Saves a number-dialog result to the selected modulation text field. The result pair holds the
 * entered text and an SI prefix, and getNumDialogPairResultStr turns it into a string that the
 * save functions parse. The function returns false for widgets other than the two text edits.
 */
fun onModNumDialogCallbackResult(
    selectedWidget: TUIWidgetTypeEnum,
    modParamWrapper: ModParamWrapper?,
    contParamWrapper: ContParamWrapper?,
    result: Pair<String, UnitFormat.SI>,
): Boolean {
    when (selectedWidget) {
        TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT -> {
            modParamWrapper?.let {
                // Text1 always passes true as the second argument to getNumDialogPairResultStr.
                saveText1Value(modParamWrapper.param, getNumDialogPairResultStr(result, true))
            }
        }

        TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT -> {
            modParamWrapper?.let {
                // The flag passed to getNumDialogPairResultStr is true for AM, FM, PM, SUM, FSK
                // and PSK, and for PWM only when the duty setting is shown. It is false for ASK,
                // for PWM in width mode, and for a null or unknown type. For example, ASK gives
                // false and FM gives true.
                val modType = modParamWrapper.modType.value.value as Triple<Int, Int, Int>?
                val isShowDuty = modType?.third == TApiModTypeEnum.API_MOD_AM.value1 ||
                        modType?.third == TApiModTypeEnum.API_MOD_FM.value1 ||
                        modType?.third == TApiModTypeEnum.API_MOD_PM.value1 ||
                        modType?.third == TApiModTypeEnum.API_MOD_SUM.value1 ||
                        modType?.third == TApiModTypeEnum.API_MOD_FSK.value1 ||
                        modType?.third == TApiModTypeEnum.API_MOD_PSK.value1 ||
                        (modType?.third == TApiModTypeEnum.API_MOD_PWM.value1 &&
                                contParamWrapper?.param?.let { it.isShowDuty() } == true)
                // The field choice for PWM comes from isShowDuty on the continuous-wave param; a
                // null contParamWrapper passes null, which saves to the width deviation.
                saveText2Value(
                    modParamWrapper.param,
                    contParamWrapper?.param?.let { it.isShowDuty() },
                    getNumDialogPairResultStr(result, isShowDuty)
                )
            }
        }

        else -> return false
    }
    return true
}

/**
 * Handles knob presses on the modulation menu's switches and spinners. Each spinner is anchored
 * with the bounds stored for the pressed widget in channelParamWrapper.widgetBoundsIntRootMap.
 * Every listed widget returns true even when a needed wrapper is null and nothing opens; only
 * unlisted widgets return false.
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
            // The duty/width toggle works on the continuous-wave param and also receives the
            // utility param, which may be null.
            contParamWrapper?.param?.let { it.toggleDutyAndWidthType(utilityParamWrapper?.param) }
        }

        TUIWidgetTypeEnum.WIDGET_MOD_DSSC_SWITCH -> {
            modParamWrapper?.toggleDssc()
        }

        TUIWidgetTypeEnum.WIDGET_MOD_SOURCE_TYPE_SPINNER -> {
            modParamWrapper?.let {
                // A missing channelParamWrapper or a missing map entry gives null bounds, and the
                // spinner then opens with width, left and bottom set to 0.
                showModSourceTypeSpinner(
                    context,
                    modParamWrapper,
                    channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                )
            }
        }

        TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_ARB_TYPE, TUIWidgetTypeEnum.WIDGET_MOD_SUM_SHAPE_ARB_TYPE -> {
            modParamWrapper?.let {
                showArbTypeWindow(modParamWrapper)
            }
        }

        TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_TYPE_SPINNER -> {
            modParamWrapper?.let {
                contParamWrapper?.let {
                    showModShapeTypeSpinner(
                        context,
                        modParamWrapper,
                        contParamWrapper,
                        channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget),
                        utilityParamWrapper?.appType?.value == TApiAppTypeEnum.API_QI_QIU
                    )
                }
            }
        }

        TUIWidgetTypeEnum.WIDGET_MOD_SUM_SHAPE_TYPE_SPINNER -> {
            modParamWrapper?.let {
                contParamWrapper?.let {
                    utilityParamWrapper?.let {
                        counterParamWrapper?.let {
                            // The sum-shape spinner needs all four wrappers. If any of them is
                            // null, the nested lets skip the call.
                            showSumShapeTypeSpinner(
                                context,
                                modParamWrapper,
                                contParamWrapper,
                                utilityParamWrapper,
                                counterParamWrapper,
                                channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget),
                                (utilityParamWrapper.appType?.value
                                    ?: 0) == TApiAppTypeEnum.API_QI_QIU
                            )
                        }
                    }
                }
            }
        }

        TUIWidgetTypeEnum.WIDGET_MOD_PORT_SPINNER -> {
            modParamWrapper?.let {
                showModPortSpinner(
                    context,
                    modParamWrapper,
                    channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                )
            }
        }

        TUIWidgetTypeEnum.WIDGET_MOD_POLARITY_SPINNER -> {
            modParamWrapper?.let {
                showModPolaritySpinner(
                    context,
                    modParamWrapper,
                    channelParamWrapper?.widgetBoundsIntRootMap?.get(selectedWidget)
                )
            }
        }

        else -> {
            return false
        }
    }
    return true
}

/**
 * Shows the modulation source spinner for the current type and saves the picked entry. The same
 * source list resource is used for every type. The preselected label is the first item of that
 * type's source-type Triple, and R.string.app_name is passed when none is found.
 */
fun showModSourceTypeSpinner(
    context: Context,
    paramWrapper: ModParamWrapper,
    boundsInRoot: Rect?,
) {
    val channelID = paramWrapper.param.channelID
    val modType = paramWrapper.modType.value.value as Triple<Int, Int, Int>?
    val list = MappingHelper.getList(context, R.array.msg_afg_wave_mod_source_am)
    var selectedValue = paramWrapper.amSourceType.value.value as Triple<Int, Int, Int>?
    val fmSourceType = paramWrapper.fmSourceType.value.value as Triple<Int, Int, Int>?
    val pmSourceType = paramWrapper.pmSourceType.value.value as Triple<Int, Int, Int>?
    val askSourceType = paramWrapper.askSourceType.value.value as Triple<Int, Int, Int>?
    val fskSourceType = paramWrapper.fskSourceType.value.value as Triple<Int, Int, Int>?
    val pskSourceType = paramWrapper.pskSourceType.value.value as Triple<Int, Int, Int>?
    val pwmSourceType = paramWrapper.pwmSourceType.value.value as Triple<Int, Int, Int>?
    selectedValue = when (modType?.third) {
        TApiModTypeEnum.API_MOD_AM.value1 -> selectedValue
        TApiModTypeEnum.API_MOD_FM.value1 -> fmSourceType
        TApiModTypeEnum.API_MOD_PM.value1 -> pmSourceType
        TApiModTypeEnum.API_MOD_ASK.value1 -> askSourceType
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskSourceType
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskSourceType
        TApiModTypeEnum.API_MOD_PWM.value1 -> pwmSourceType
        else -> selectedValue
    }
    // Bounds are converted to Int pixels from the Compose Rect. The click callback indexes the
    // same list instance that is shown, so position maps straight to the entry's value.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        selectedValue?.first ?: R.string.app_name,
        channelID,
        true,
        list,
        { _, _, position ->
            saveSourceType(paramWrapper, list[position].value)
        }
    )
}

/**
 * Saves the picked source value to the per-type source field. Only AM, FM, PM, ASK, FSK, PSK and
 * PWM have a branch; any other type leaves every field unchanged.
 */
private fun saveSourceType(
    modParamWrapper: ModParamWrapper,
    itemValue: Int
) {
    when ((modParamWrapper.modType.value.value as Triple<Int, Int, Int>?)?.third) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            modParamWrapper.param.amSourceType.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_FM.value1 -> {
            modParamWrapper.param.fmSourceType.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_PM.value1 -> {
            modParamWrapper.param.pmSourceType.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            modParamWrapper.param.askSourceType.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            modParamWrapper.param.fskSourceType.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            modParamWrapper.param.pskSourceType.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            modParamWrapper.param.pwmSourceType.save(itemValue)
        }
    }
}

/**
 * Shows the port spinner, which applies only to the keyed types ASK, FSK and PSK. Other types
 * preselect the ASK port, and the picked value then matches no branch in savePort.
 */
fun showModPortSpinner(
    context: Context,
    paramWrapper: ModParamWrapper,
    boundsInRoot: Rect?
) {
    val channelID = paramWrapper.param.channelID
    val list = MappingHelper.getList(context, R.array.msg_fgen_source_mod_port_list)
    val modType = paramWrapper.modType.value.value as Triple<Int, Int, Int>?
    var selectedValue = paramWrapper.askModPort.value.value as Triple<Int, Int, Int>?
    val fskModPort = paramWrapper.fskModPort.value.value as Triple<Int, Int, Int>?
    val pskModPort = paramWrapper.pskModPort.value.value as Triple<Int, Int, Int>?
    selectedValue = when (modType?.third) {
        TApiModTypeEnum.API_MOD_ASK.value1 -> selectedValue
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskModPort
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskModPort
        else -> selectedValue
    }
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        selectedValue?.first ?: R.string.app_name,
        channelID,
        true,
        list,
        { _, _, position ->
            savePort(paramWrapper, list[position].value)
        }
    )
}

/**
 * Saves the picked port to the ASK, FSK or PSK field; any other type saves nothing.
 */
private fun savePort(
    modParamWrapper: ModParamWrapper,
    itemValue: Int
) {
    when ((modParamWrapper.modType.value.value as Triple<Int, Int, Int>?)?.third) {
        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            modParamWrapper.param.askModPort.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            modParamWrapper.param.fskModPort.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            modParamWrapper.param.pskModPort.save(itemValue)
        }
    }
}

/**
 * Shows the modulation shape spinner for AM, FM, PM and PWM. The shape list is built from the same
 * resource every time and may be filtered before display. Types without a branch preselect the AM
 * shape.
 */
fun showModShapeTypeSpinner(
    context: Context,
    paramWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    boundsInRoot: Rect?,
    isQiqiu: Boolean = false
) {
    val channelID = paramWrapper.param.channelID
    val selectedMapping = contParamWrapper.waveType.value.value as Triple<Int, Int, Int>?
    val spinnerDataList = MappingHelper.getList(context, R.array.msg_afg_wave_mod_shape_am)
    // With an ARB carrier the ARB modulation shape is hidden
    val list = if (selectedMapping?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 && !isQiqiu) {
        spinnerDataList.filter { it.value != TApiModShapeEnum.API_MODSHAPE_ARB.value1 }
    } else {
        spinnerDataList
    }
    val modType = paramWrapper.modType.value.value as Triple<Int, Int, Int>?
    var selectedValue = paramWrapper.amShapeType.value.value as Triple<Int, Int, Int>?
    val fmShapeType = paramWrapper.fmShapeType.value.value as Triple<Int, Int, Int>?
    val pmShapeType = paramWrapper.pmShapeType.value.value as Triple<Int, Int, Int>?
    val pwmShapeType = paramWrapper.pwmShapeType.value.value as Triple<Int, Int, Int>?
    selectedValue = when (modType?.third) {
        TApiModTypeEnum.API_MOD_AM.value1 -> selectedValue
        TApiModTypeEnum.API_MOD_FM.value1 -> fmShapeType
        TApiModTypeEnum.API_MOD_PM.value1 -> pmShapeType
        TApiModTypeEnum.API_MOD_PWM.value1 -> pwmShapeType
        else -> selectedValue
    }
    // Picks go through saveShapeType with the same isQiqiu flag, which matters only when the type
    // is SUM.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        selectedValue?.first ?: R.string.app_name,
        channelID,
        true,
        list,
        { _, _, position ->
            saveShapeType(paramWrapper, list[position].value, isQiqiu)
        }
    )
}

/**
 * Shows the SUM waveform spinner. With isQiqiu it lists the ordinary shapes; otherwise it lists
 * channel waveforms and hides sources that this channel cannot use. The preselection is the first
 * item of sumWaveType, and R.string.app_name is used when it is null.
 */
fun showSumShapeTypeSpinner(
    context: Context,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    counterParamWrapper: CounterParamWrapper,
    boundsInRoot: Rect?,
    isQiqiu: Boolean = false
) {
    val channelID = modParamWrapper.param.channelID
    // True only when the utility param reports exactly one channel. In that case both the CH1 and
    // CH2 entries are hidden.
    val isOneChannel = utilityParamWrapper.param.channelNum.value == 1
    val stateSwitch = counterParamWrapper.param.stateSwitch.value
    val isArbType =
        (contParamWrapper.waveType.value.value as Triple<Int, Int, Int>?)?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1
    // Filter rules: CH1 is hidden on channel E_SERVICE_ID_CH1 or on a one-channel unit. CH2 is
    // hidden on channel E_SERVICE_ID_CH1 + 1, on a one-channel unit, or while the counter's
    // stateSwitch is on. The ARB entry is hidden when the carrier wave is ARB. For example, on the
    // second channel of a two-channel unit with the counter off, CH1 stays and CH2 is removed.
    val list = if (isQiqiu) {
        MappingHelper.getList(context, R.array.msg_afg_wave_mod_shape_am)
    } else {
        // Hide the sum sources that are not available on this channel
        MappingHelper.getList(context, R.array.msg_afg_wave_channel_waveform)
            .filter { !((it.value == TApiSumWaveEnum.API_SUMFUNCTION_CH1.value1 && (channelID == E_SERVICE_ID_CH1 || isOneChannel)) || (it.value == TApiSumWaveEnum.API_SUMFUNCTION_CH2.value1 && (channelID == (E_SERVICE_ID_CH1 + 1) || isOneChannel || stateSwitch)) || (it.value == TApiSumWaveEnum.API_SUMFUNCTION_ARB.value1 && isArbType)) }
    }
    // The callback indexes the filtered list, so the saved value is the entry the user actually
    // saw at that position.
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        (modParamWrapper.sumWaveType.value.value as Triple<Int, Int, Int>?)?.first
            ?: R.string.app_name,
        channelID,
        true,
        list,
        { _, _, position ->
            saveShapeType(modParamWrapper, list[position].value, isQiqiu)
        }
    )
}

/**
 * Saves a picked shape to the current type's shape field. Types other than AM, FM, PM, SUM and PWM
 * save nothing.
 */
private fun saveShapeType(
    modParamWrapper: ModParamWrapper,
    itemValue: Int,
    isQiqiu: Boolean = false
) {
    when ((modParamWrapper.modType.value.value as Triple<Int, Int, Int>?)?.third) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            modParamWrapper.param.amShapeType.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_FM.value1 -> {
            modParamWrapper.param.fmShapeType.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_PM.value1 -> {
            modParamWrapper.param.pmShapeType.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            // With isQiqiu, the picked value goes straight to sumWaveType and the source type is
            // left as it is.
            if (isQiqiu) {
                modParamWrapper.param.sumWaveType.save(itemValue)
            } else {
                // Picking a channel waveform first saves the matching channel source type. It then
                // stores the wave type with setValue rather than save.
                if (itemValue == TApiSumWaveEnum.API_SUMFUNCTION_CH1.value1) {
                    modParamWrapper.param.sumSourceType.save(TApiModSourceTypeEnum.API_MOD_SOURCETYPE_CH1.value1)
                    modParamWrapper.param.sumWaveType.setValue(itemValue)
                } else if (itemValue == TApiSumWaveEnum.API_SUMFUNCTION_CH2.value1) {
                    modParamWrapper.param.sumSourceType.save(TApiModSourceTypeEnum.API_MOD_SOURCETYPE_CH2.value1)
                    modParamWrapper.param.sumWaveType.setValue(itemValue)
                } else {
                    // Any other pick is an internal waveform: the source type is saved as
                    // internal, and the wave type is stored with save.
                    modParamWrapper.param.sumSourceType.save(TApiModSourceTypeEnum.API_MOD_SOURCETYPE_INTERNAL.value1)
                    modParamWrapper.param.sumWaveType.save(itemValue)
                }
            }
        }

        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            modParamWrapper.param.pwmShapeType.save(itemValue)
        }
    }
}

/**
 * Shows the polarity spinner for ASK, FSK and PSK from one shared polarity list. Other types
 * preselect the ASK polarity, and a pick then matches no branch in savePolarity.
 */
fun showModPolaritySpinner(
    context: Context,
    paramWrapper: ModParamWrapper,
    boundsInRoot: Rect?
) {
    val channelID = paramWrapper.param.channelID
    val list = MappingHelper.getList(context, R.array.api_fgen_source_mod_ask_polarity)
    val modType = paramWrapper.modType.value.value as Triple<Int, Int, Int>?
    var selectedValue = paramWrapper.askPolarity.value.value as Triple<Int, Int, Int>?
    val fskPolarity = paramWrapper.fskPolarity.value.value as Triple<Int, Int, Int>?
    val pskPolarity = paramWrapper.pskPolarity.value.value as Triple<Int, Int, Int>?
    selectedValue = when (modType?.third) {
        TApiModTypeEnum.API_MOD_ASK.value1 -> selectedValue
        TApiModTypeEnum.API_MOD_FSK.value1 -> fskPolarity
        TApiModTypeEnum.API_MOD_PSK.value1 -> pskPolarity
        else -> selectedValue
    }
    ViewUtil.showPopupSpinner(
        boundsInRoot?.width?.toInt() ?: 0,
        boundsInRoot?.left?.toInt() ?: 0,
        boundsInRoot?.bottom?.toInt() ?: 0,
        selectedValue?.first ?: R.string.app_name,
        channelID,
        true,
        list,
        { _, _, position ->
            savePolarity(paramWrapper, list[position].value)
        }
    )
}

/**
 * Saves the picked polarity to the ASK, FSK or PSK field; any other type saves nothing.
 */
private fun savePolarity(
    modParamWrapper: ModParamWrapper,
    itemValue: Int
) {
    when ((modParamWrapper.modType.value.value as Triple<Int, Int, Int>?)?.third) {
        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            modParamWrapper.param.askPolarity.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            modParamWrapper.param.fskPolarity.save(itemValue)
        }

        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            modParamWrapper.param.pskPolarity.save(itemValue)
        }
    }
}

/**
 * Moves the selected digit of the second-field parameter for the current mod type. A null wrapper
 * makes the when subject null, so no branch runs; inside a branch the subject match lets the code
 * use modParamWrapper without a null check.
 */
fun onText2SelectDigitModify(
    modParamWrapper: ModParamWrapper?,
    contParamWrapper: ContParamWrapper?,
    isLeft: Boolean
) {
    when (modParamWrapper?.param?.modType?.value) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            modParamWrapper.param.amDepth.onSelectDigitModify(isLeft)
        }

        TApiModTypeEnum.API_MOD_FM.value1 -> {
            modParamWrapper.param.fmFreqDev.onSelectDigitModify(isLeft)
        }

        TApiModTypeEnum.API_MOD_PM.value1 -> {
            modParamWrapper.param.pmDev.onSelectDigitModify(isLeft)
        }

        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            modParamWrapper.param.sumScale.onSelectDigitModify(isLeft)
        }

        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            modParamWrapper.param.askAmpl.onSelectDigitModify(isLeft)
        }

        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            modParamWrapper.param.fskHopFreq.onSelectDigitModify(isLeft)
        }

        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            modParamWrapper.param.pskPhase.onSelectDigitModify(isLeft)
        }

        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            // A null contParamWrapper or null param counts as width mode, so PWM then edits
            // pwmWidthDev.
            val isShowDuty = contParamWrapper?.param?.let { it.isShowDuty() } == true
            if (isShowDuty) {
                modParamWrapper.param.pwmDutyDev.onSelectDigitModify(isLeft)
            } else {
                modParamWrapper.param.pwmWidthDev.onSelectDigitModify(isLeft)
            }
        }
    }
}

/**
 * Knob counterpart of onText2SelectDigitModify. It uses the same per-type field choice and the
 * same PWM duty-or-width rule, and it also does nothing for a null wrapper or an unlisted type.
 */
fun onText2KnobRotation(
    modParamWrapper: ModParamWrapper?,
    contParamWrapper: ContParamWrapper?,
    isClockwise: Boolean
) {
    when (modParamWrapper?.param?.modType?.value) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            modParamWrapper.param.amDepth.onKnobRotation(isClockwise)
        }

        TApiModTypeEnum.API_MOD_FM.value1 -> {
            modParamWrapper.param.fmFreqDev.onKnobRotation(isClockwise)
        }

        TApiModTypeEnum.API_MOD_PM.value1 -> {
            modParamWrapper.param.pmDev.onKnobRotation(isClockwise)
        }

        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            modParamWrapper.param.sumScale.onKnobRotation(isClockwise)
        }

        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            modParamWrapper.param.askAmpl.onKnobRotation(isClockwise)
        }

        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            modParamWrapper.param.fskHopFreq.onKnobRotation(isClockwise)
        }

        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            modParamWrapper.param.pskPhase.onKnobRotation(isClockwise)
        }

        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            val isShowDuty = contParamWrapper?.param?.let { it.isShowDuty() } == true
            if (isShowDuty) {
                modParamWrapper.param.pwmDutyDev.onKnobRotation(isClockwise)
            } else {
                modParamWrapper.param.pwmWidthDev.onKnobRotation(isClockwise)
            }
        }
    }
}

/**
 * Sets digit-edit mode on the second-field parameter for the current type. Its field choice
 * matches onText2SelectDigitModify, so the field in edit mode is the one that later arrow and knob
 * events change.
 */
fun setText2EditMode(
    modParamWrapper: ModParamWrapper?,
    contParamWrapper: ContParamWrapper?,
    isInDigitEditMode: Boolean?
) {
    when (modParamWrapper?.param?.modType?.value) {
        TApiModTypeEnum.API_MOD_AM.value1 -> {
            modParamWrapper.param.amDepth.setEditMode(isInDigitEditMode)
        }

        TApiModTypeEnum.API_MOD_FM.value1 -> {
            modParamWrapper.param.fmFreqDev.setEditMode(isInDigitEditMode)
        }

        TApiModTypeEnum.API_MOD_PM.value1 -> {
            modParamWrapper.param.pmDev.setEditMode(isInDigitEditMode)
        }

        TApiModTypeEnum.API_MOD_SUM.value1 -> {
            modParamWrapper.param.sumScale.setEditMode(isInDigitEditMode)
        }

        TApiModTypeEnum.API_MOD_ASK.value1 -> {
            modParamWrapper.param.askAmpl.setEditMode(isInDigitEditMode)
        }

        TApiModTypeEnum.API_MOD_FSK.value1 -> {
            modParamWrapper.param.fskHopFreq.setEditMode(isInDigitEditMode)
        }

        TApiModTypeEnum.API_MOD_PSK.value1 -> {
            modParamWrapper.param.pskPhase.setEditMode(isInDigitEditMode)
        }

        TApiModTypeEnum.API_MOD_PWM.value1 -> {
            val isShowDuty = contParamWrapper?.param?.let { it.isShowDuty() } == true
            if (isShowDuty) {
                modParamWrapper.param.pwmDutyDev.setEditMode(isInDigitEditMode)
            } else {
                modParamWrapper.param.pwmWidthDev.setEditMode(isInDigitEditMode)
            }
        }
    }
}

/**
 * Opens the built-in waveform dialog for this channel with isModArb set, through
 * PopupWindowManager.
 */
fun showArbTypeWindow(paramWrapper: ModParamWrapper) {
    // Logs, at warning level, whether the call arrived on the main thread.
    LogUtil.TimberWrapper.w("showArbTypeWindow: ${isMainThread()}")
    val channelID = paramWrapper.param.channelID
    // The dialog is shown from a new scope on Dispatchers.Main, so callers on any thread end up
    // showing it on the main thread. The call returns before the dialog appears.
    CoroutineScope(Dispatchers.Main).launch {
        PopupWindowManager.show(
            BuiltInDialog::class.java,
            channelID,
            isModArb = true
        )
    }
}
