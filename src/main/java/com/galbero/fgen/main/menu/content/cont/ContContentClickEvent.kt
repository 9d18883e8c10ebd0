/*
 * Routes input on the continuous-mode parameter screen to the fields of a ContParamWrapper.
 * onContSetEditMode, onContNumDialogCallbackResult, onContArrowKeyClick and onContKnobRotated
 * switch on the selected widget and forward to the matching parameter or wrapper extension.
 * onContKnobClick does the same for the switch widgets, and all five return false for widgets they
 * do not handle. Each *Click function opens an on-screen keyboard seeded with the field's current
 * value and a unit list, and its listener normally passes the entered value to the matching
 * *Result function. Most *Result functions strip commas, parse a Double and save it to the field
 * the current display mode selects. No state is kept here; everything is read from and written to
 * the wrappers passed in.
 */
package com.galbero.fgen.main.menu.content.cont

import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiOutputLoadEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIVoltageUnit
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum.*
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.isShowAmplOffset
import com.galbero.fgen.data.cont.isShowDuty
import com.galbero.fgen.data.cont.isShowFreq
import com.galbero.fgen.data.cont.isDutyType
import com.galbero.fgen.data.cont.toggleFreqAndPeriodType
import com.galbero.fgen.data.cont.toggleAmplOffsetAndHighLowLevelType
import com.galbero.fgen.data.cont.toggleDutyAndWidthType
import com.galbero.fgen.data.cont.toggleTranState
import com.galbero.fgen.data.cont.setPeriodOrFreqEditMode
import com.galbero.fgen.data.cont.setHighLevelOrAmpEditMode
import com.galbero.fgen.data.cont.setLowLevelOrOffsetEditMode
import com.galbero.fgen.data.cont.setPulseDutyCycleOrWidthEditMode
import com.galbero.fgen.data.cont.onPeriodOrFreqSelectDigitModify
import com.galbero.fgen.data.cont.onHighLevelOrAmpSelectDigitModify
import com.galbero.fgen.data.cont.onLowLevelOrOffsetSelectDigitModify
import com.galbero.fgen.data.cont.onPulseDutyCycleOrWidthSelectDigitModify
import com.galbero.fgen.data.cont.onPeriodOrFreqKnobRotation
import com.galbero.fgen.data.cont.onHighLevelOrAmpKnobRotation
import com.galbero.fgen.data.cont.onLowLevelOrOffsetKnobRotation
import com.galbero.fgen.data.cont.onPulseDutyCycleOrWidthKnobRotation
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isHBW
import com.galbero.fgen.dialog.keyboard.KeyboardListenerAdapter
import com.galbero.fgen.dialog.keyboard.getNumDialogPairResultStr
import com.galbero.fgen.main.menu.freqUnitList
import com.galbero.fgen.main.menu.periodUnitList
import com.galbero.fgen.main.menu.ampUnitList
import com.galbero.fgen.main.menu.freqCommonUnitList
import com.galbero.fgen.main.menu.secondCommonUnitList
import com.galbero.fgen.main.menu.ampCommonUnitList
import com.galbero.fgen.main.menu.levelUnitList
import com.galbero.fgen.main.menu.offsetUnitList
import com.galbero.fgen.main.menu.ampVppUnitList
import com.galbero.fgen.main.menu.ampVppCommonUnitList
import com.galbero.fgen.main.menu.phaseUnitList
import com.galbero.fgen.main.menu.dutyCycleUnitList
import com.galbero.fgen.main.menu.squTranTimeUnitList
import com.galbero.fgen.util.ViewUtil
import com.galbero.view.format.UnitFormat

/**功能:连续模式界面编辑模式设置点击事件
 * 参数:selectedWidget-当前选择的控件，isInDigitEditMode-目标编辑模式状态,false-非编辑状态。true-编辑状态，contParamWrapper-连续模式参数Wrapper
 * 返回值:true时表示已处理
 */
fun onContSetEditMode(selectedWidget: TUIWidgetTypeEnum, isInDigitEditMode: Boolean?, contParamWrapper: ContParamWrapper?): Boolean {
    // Fields that have two display forms (frequency/period, amplitude/high level, offset/low
    // level, duty/width) go through wrapper extensions that pick the shown form. Single-form
    // fields call setEditMode on the parameter directly.
    when (selectedWidget) {
        WIDGET_CONT_FREQ_EDIT -> contParamWrapper?.let { it.setPeriodOrFreqEditMode(isInDigitEditMode) }
        WIDGET_CONT_AMPL_EDIT -> contParamWrapper?.let { it.setHighLevelOrAmpEditMode(isInDigitEditMode) }
        WIDGET_CONT_OFFSET_EDIT -> contParamWrapper?.let { it.setLowLevelOrOffsetEditMode(isInDigitEditMode) }
        // With a null wrapper, or a null field in the safe-call chain, nothing happens, but the
        // branch still falls through to return true.
        WIDGET_CONT_PHASE_EDIT -> contParamWrapper?.param?.phase?.setEditMode(isInDigitEditMode)
        WIDGET_CONT_SYMMETRY_EDIT -> contParamWrapper?.param?.rampSymmetry?.setEditMode(isInDigitEditMode)
        WIDGET_CONT_DUTY_CYCLE_EDIT -> contParamWrapper?.param?.squDutyCycle?.setEditMode(isInDigitEditMode)
        WIDGET_CONT_TRAN_TIME_EDIT -> contParamWrapper?.param?.squTranTime?.setEditMode(isInDigitEditMode)

        WIDGET_CONT_LEADING_EDIT -> contParamWrapper?.param?.pulseLeading?.setEditMode(isInDigitEditMode)
        WIDGET_CONT_TRAILING_EDIT -> contParamWrapper?.param?.pulseTrailing?.setEditMode(isInDigitEditMode)
        WIDGET_CONT_DUTY_OR_WIDTH_EDIT -> {
            contParamWrapper?.let { it.setPulseDutyCycleOrWidthEditMode(isInDigitEditMode) }
        }
        WIDGET_CONT_HARM_USER_EDIT -> contParamWrapper?.param?.harmUser?.setEditMode(isInDigitEditMode)
        WIDGET_CONT_HARM_ORDER_EDIT -> contParamWrapper?.param?.harmOrder?.setEditMode(isInDigitEditMode)
        WIDGET_CONT_HARM_PHASE_EDIT -> contParamWrapper?.param?.harmPhase?.setEditMode(isInDigitEditMode)
        WIDGET_CONT_HARM_AMP_EDIT -> contParamWrapper?.param?.harmAmpl?.setEditMode(isInDigitEditMode)
        else -> return false
    }
    // Reached for every listed widget even when no call was made because the wrapper was null, so
    // true means the widget belongs to this screen, not that a mode changed.
    return true
}

/**功能:连续模式界面数字编辑结果点击事件
 * 参数:selectedWidget-当前选择的控件，contParamWrapper-连续模式参数Wrapper，result-数字键盘输出结果
 * 返回值:true时表示已处理
 */
fun onContNumDialogCallbackResult(
    selectedWidget: TUIWidgetTypeEnum,
    contParamWrapper: ContParamWrapper?,
    result: Pair<String, UnitFormat.SI>
): Boolean {
    // Converts the keyboard's (text, SI prefix) pair to a string through getNumDialogPairResultStr
    // and hands it to the same *Result function the keyboard listeners use. Both input paths
    // therefore end in the same parsing and save logic.
    when (selectedWidget) {
        // The flag passed to getNumDialogPairResultStr follows the current frequency/period
        // display. onContFrequencyOrPeriodResult reads that display state again when it saves.
        WIDGET_CONT_FREQ_EDIT -> contParamWrapper?.let {
            onContFrequencyOrPeriodResult(
                it,
                getNumDialogPairResultStr(result, contParamWrapper.param.isShowFreq())
            )
        }
        WIDGET_CONT_AMPL_EDIT -> contParamWrapper?.let { onContAmplOrHighLevelResult(it, getNumDialogPairResultStr(result)) }
        WIDGET_CONT_OFFSET_EDIT -> contParamWrapper?.let { onContOffsetOrLowLevelResult(it, getNumDialogPairResultStr(result)) }
        // Phase, symmetry, square duty cycle, harmonic order and harmonic phase pass true as the
        // second argument. Amplitude, offset, transition time, edges and harmonic amplitude use
        // the one-argument form.
        WIDGET_CONT_PHASE_EDIT -> contParamWrapper?.let { onContPhaseResult(it, getNumDialogPairResultStr(result, true)) }
        WIDGET_CONT_SYMMETRY_EDIT -> contParamWrapper?.let { onContSymmetryResult(it, getNumDialogPairResultStr(result, true)) }
        WIDGET_CONT_DUTY_CYCLE_EDIT -> contParamWrapper?.let { onContDutyCycleResult(it, getNumDialogPairResultStr(result, true)) }
        WIDGET_CONT_TRAN_TIME_EDIT -> contParamWrapper?.let { onContTranTimeResult(it, getNumDialogPairResultStr(result)) }

        WIDGET_CONT_LEADING_EDIT -> contParamWrapper?.let { onContLeadingResult(it, getNumDialogPairResultStr(result)) }
        WIDGET_CONT_TRAILING_EDIT -> contParamWrapper?.let { onContTrailingResult(it, getNumDialogPairResultStr(result)) }
        // Duty mode passes true and width mode uses the default form. onContDutyOrWidthResult then
        // picks pulseDutyCycle or pulseWidth from showDutyOrWidth, not from isShowDuty.
        WIDGET_CONT_DUTY_OR_WIDTH_EDIT -> contParamWrapper?.let {
            onContDutyOrWidthResult(
                it, if (contParamWrapper.param.isShowDuty()) getNumDialogPairResultStr(
                    result,
                    true
                ) else getNumDialogPairResultStr(result)
            )
        }
        // Only the text part of the pair is used and the SI prefix is ignored. "X" is prefixed,
        // and onContUserResult pads the result to 20 characters, e.g. "101" becomes "X101"
        // followed by 16 zeros.
        WIDGET_CONT_HARM_USER_EDIT -> contParamWrapper?.let { onContUserResult(it, "X${result.first}") }
        WIDGET_CONT_HARM_ORDER_EDIT -> contParamWrapper?.let { onContOrderResult(it, getNumDialogPairResultStr(result, true)) }
        WIDGET_CONT_HARM_PHASE_EDIT -> contParamWrapper?.let { onContHarmPhaseResult(it, getNumDialogPairResultStr(result, true)) }
        WIDGET_CONT_HARM_AMP_EDIT -> contParamWrapper?.let { onContHarmAmpResult(it, getNumDialogPairResultStr(result)) }
        else -> return false
    }
    // As in the other dispatchers, true is returned for a handled widget even if contParamWrapper
    // was null.
    return true
}

/**功能:连续模式界面方向键点击事件
 * 参数:selectedWidget-当前选择的控件，contParamWrapper-连续模式参数Wrapper，isLeft-左右方向，true-左，false-右
 * 返回值:true时表示已处理
 */
fun onContArrowKeyClick(selectedWidget: TUIWidgetTypeEnum, contParamWrapper: ContParamWrapper?, isLeft: Boolean): Boolean {
    // isLeft moves the selected digit of the field being edited. The branch set matches
    // onContSetEditMode, so any widget that can enter digit-edit mode can also move its digit
    // cursor.
    when (selectedWidget) {
        WIDGET_CONT_FREQ_EDIT -> contParamWrapper?.let { it.onPeriodOrFreqSelectDigitModify(isLeft) }
        WIDGET_CONT_AMPL_EDIT -> contParamWrapper?.let { it.onHighLevelOrAmpSelectDigitModify(isLeft) }
        WIDGET_CONT_OFFSET_EDIT -> contParamWrapper?.let { it.onLowLevelOrOffsetSelectDigitModify(isLeft) }
        WIDGET_CONT_PHASE_EDIT -> contParamWrapper?.param?.phase?.onSelectDigitModify(isLeft)
        WIDGET_CONT_SYMMETRY_EDIT -> contParamWrapper?.param?.rampSymmetry?.onSelectDigitModify(isLeft)
        WIDGET_CONT_DUTY_CYCLE_EDIT -> contParamWrapper?.param?.squDutyCycle?.onSelectDigitModify(isLeft)
        WIDGET_CONT_TRAN_TIME_EDIT -> contParamWrapper?.param?.squTranTime?.onSelectDigitModify(isLeft)

        WIDGET_CONT_LEADING_EDIT -> contParamWrapper?.param?.pulseLeading?.onSelectDigitModify(isLeft)
        WIDGET_CONT_TRAILING_EDIT -> contParamWrapper?.param?.pulseTrailing?.onSelectDigitModify(isLeft)
        WIDGET_CONT_DUTY_OR_WIDTH_EDIT -> contParamWrapper?.let { it.onPulseDutyCycleOrWidthSelectDigitModify(isLeft) }
        WIDGET_CONT_HARM_USER_EDIT -> contParamWrapper?.param?.harmUser?.onSelectDigitModify(isLeft)
        WIDGET_CONT_HARM_ORDER_EDIT -> contParamWrapper?.param?.harmOrder?.onSelectDigitModify(isLeft)
        WIDGET_CONT_HARM_PHASE_EDIT -> contParamWrapper?.param?.harmPhase?.onSelectDigitModify(isLeft)
        WIDGET_CONT_HARM_AMP_EDIT -> contParamWrapper?.param?.harmAmpl?.onSelectDigitModify(isLeft)
        else -> return false
    }
    // A false result lets the caller try another handler for widgets outside the continuous-mode
    // screen.
    return true
}

/**功能:连续模式界面旋钮旋转点击事件
 * 参数:selectedWidget-当前选择的控件，contParamWrapper-连续模式参数Wrapper，isClockwise-旋钮顺时针旋转状态，true-顺时针
 * 返回值:true时表示已处理
 */
fun onContKnobRotated(selectedWidget: TUIWidgetTypeEnum, contParamWrapper: ContParamWrapper?, isClockwise: Boolean): Boolean {
    // Knob rotation adjusts the same fields as the arrow keys. Dual-form fields again go through
    // wrapper extensions that act on whichever form is shown.
    when (selectedWidget) {
        WIDGET_CONT_FREQ_EDIT -> contParamWrapper?.let { it.onPeriodOrFreqKnobRotation(isClockwise) }
        WIDGET_CONT_AMPL_EDIT -> contParamWrapper?.let { it.onHighLevelOrAmpKnobRotation(isClockwise) }
        WIDGET_CONT_OFFSET_EDIT -> contParamWrapper?.let { it.onLowLevelOrOffsetKnobRotation(isClockwise) }
        WIDGET_CONT_PHASE_EDIT -> contParamWrapper?.param?.phase?.onKnobRotation(isClockwise)
        WIDGET_CONT_SYMMETRY_EDIT -> contParamWrapper?.param?.rampSymmetry?.onKnobRotation(isClockwise)
        WIDGET_CONT_DUTY_CYCLE_EDIT -> contParamWrapper?.param?.squDutyCycle?.onKnobRotation(isClockwise)
        WIDGET_CONT_TRAN_TIME_EDIT -> contParamWrapper?.param?.squTranTime?.onKnobRotation(isClockwise)

        WIDGET_CONT_LEADING_EDIT -> contParamWrapper?.param?.pulseLeading?.onKnobRotation(isClockwise)
        WIDGET_CONT_TRAILING_EDIT -> contParamWrapper?.param?.pulseTrailing?.onKnobRotation(isClockwise)
        WIDGET_CONT_DUTY_OR_WIDTH_EDIT -> contParamWrapper?.let {
            it.onPulseDutyCycleOrWidthKnobRotation(isClockwise)
        }
        WIDGET_CONT_HARM_USER_EDIT ->contParamWrapper?.param?.harmUser?.onKnobRotation(isClockwise)
        WIDGET_CONT_HARM_ORDER_EDIT -> contParamWrapper?.param?.harmOrder?.onKnobRotation(isClockwise)
        WIDGET_CONT_HARM_PHASE_EDIT -> contParamWrapper?.param?.harmPhase?.onKnobRotation(isClockwise)
        WIDGET_CONT_HARM_AMP_EDIT -> contParamWrapper?.param?.harmAmpl?.onKnobRotation(isClockwise)
        else -> return false
    }
    // True for every listed widget, including when the wrapper or a field is null and nothing was
    // rotated.
    return true
}

/**功能:连续模式界面旋钮按下点击事件
 * 参数:selectedWidget-当前选择的控件，contParamWrapper-连续模式参数Wrapper，utilityParamWrapper-辅助功能参数Wrapper
 * 返回值:true时表示已处理
 */
fun onContKnobClick(selectedWidget: TUIWidgetTypeEnum, contParamWrapper: ContParamWrapper?, utilityParamWrapper: UtilityParamWrapper?): Boolean {
    // Reacts only to the switch widgets (the *_SWITCH entries), not to the *_EDIT widgets the
    // other dispatchers handle. The utility parameters are forwarded as-is to the toggles and may
    // be null.
    when (selectedWidget) {
        WIDGET_CONT_FREQ_SWITCH -> contParamWrapper?.param?.let { it.toggleFreqAndPeriodType(utilityParamWrapper?.param) }
        // The amplitude switch and the offset switch both toggle one shared amplitude/offset
        // versus high/low level setting, so pressing either flips both rows.
        WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_AMPL_SWITCH ->contParamWrapper?.param?.let { it.toggleAmplOffsetAndHighLowLevelType(utilityParamWrapper?.param) }
        WIDGET_CONT_DUTY_OR_WIDTH_SWITCH -> contParamWrapper?.param?.let { it.toggleDutyAndWidthType(utilityParamWrapper?.param) }
        WIDGET_CONT_TRAN_STATE_SWITCH -> contParamWrapper?.param?.let { it.toggleTranState() }
        else -> return false
    }
    // Unlike the other dispatchers, a null param also ends here with true.
    return true
}

/**功能:连续模式界面频率/周期点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper,utilityParamWrapper-辅助功能参数Wrapper
 */
fun onContFrequencyOrPeriodClick(contParamWrapper: ContParamWrapper,utilityParamWrapper: UtilityParamWrapper) {
    // The display state is read once when the keyboard opens to choose the label, the current
    // value and the unit lists.
    val isShowFreq  =  contParamWrapper.param.isShowFreq()
    var itemValue = if (isShowFreq) contParamWrapper.freq.value.value  else contParamWrapper.period.value.value
    val waveValue = contParamWrapper.waveType.value
    var labelResId = if (isShowFreq) {
        R.string.msg_afg_wave_basic_param_freq_dou
    } else {
        R.string.msg_afg_wave_basic_param_period
    }
    var unitList =
        (if (isShowFreq) {
            // The GIGA prefix is offered only when the output type reports isHBW; otherwise every
            // entry whose SI prefix is GIGA is dropped.
            freqUnitList.filter{ utilityParamWrapper.param.outputType.value.isHBW() || it.first != UnitFormat.SI.GIGA}
        } else {
            periodUnitList
        }).let {

            // For the harmonic wave in frequency mode, the MICRO prefix is also removed from the
            // list already filtered for GIGA.
            if(isShowFreq && waveValue.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1) {
                it.filter { it.first != UnitFormat.SI.MICRO }
            } else it
        }

    // The common (shortcut) list is not filtered, so it can still contain prefixes that were
    // removed from the full unitList.
    var defaultUnitList = if (isShowFreq) freqCommonUnitList else secondCommonUnitList
    // The current value's parts default to empty strings when no value is present yet. The
    // listener below runs only after the user confirms an entry.
    ViewUtil.showKeyboardInCompose(
        labelResId,
        itemValue?.first ?: "",
        unitList,
        defaultUnitList,
        itemValue?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {

            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                // The raw machine value is passed on as text, so the comma stripping in
                // onContFrequencyOrPeriodResult applies here too.
                onContFrequencyOrPeriodResult(contParamWrapper,machineValue.toString())
            }
        })

}
/**功能:连续模式界面频率/周期结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContFrequencyOrPeriodResult(contParamWrapper: ContParamWrapper,result:String) {
    // The display state is read again at save time. If frequency/period was toggled while the
    // keyboard was open, the value goes to the field shown now.
    val isShowFreq  =  contParamWrapper.param.isShowFreq()
    if (isShowFreq) {
        result.replace(",", "").toDoubleOrNull()?.let {
            contParamWrapper.param.freq.save(it)
        }
    }
    else {
        result.replace(",", "").toDoubleOrNull()?.let {
            contParamWrapper.param.period.save(it)
        }
    }
}

/**功能:连续模式界面幅值/高电平点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper,outputParamWrapper-输出参数Wrapper,channelParamWrapper-通道参数Wrapper
 */
fun onContAmplOrHighLevelClick(contParamWrapper: ContParamWrapper,outputParamWrapper: OutputParamWrapper,channelParamWrapper: ChannelParamWrapper){
    // Chooses between amplitude and high level. The unit lists below depend on waveform, system
    // mode and output load only in amplitude mode.
    val  isShowAmplOffset = contParamWrapper.param.isShowAmplOffset()
    var itemValue = if (isShowAmplOffset) contParamWrapper.amp.value.value else contParamWrapper.highLevel.value.value
    var labelResId = if (isShowAmplOffset) {
        R.string.api_fgen_source_voltage_amplitude
    } else {
        R.string.msg_afg_wave_basic_param_high_dou
    }
    // High level always uses levelUnitList. Amplitude starts from ampUnitList, and which entries
    // stay depends on the conditions below.
    var unitList =
        (if (isShowAmplOffset) {
            val impedType = outputParamWrapper.param.impedType.value.toInt()
            val waveValue = contParamWrapper.waveType.value
            val modeTypeValue = channelParamWrapper.modeType.value
            // Arbitrary or harmonic waves, or sequence mode, allow neither dBm nor Vrms, leaving
            // the remaining amplitude units such as Vpp.
            if(waveValue.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 || waveValue.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 ||  modeTypeValue.value?.third == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
                ampUnitList.filter { it.second!= Unit.dBm && it.second!= Unit.Vrms }
            } else {
                // With a high-impedance load only dBm is removed, so Vrms stays available. Any
                // other load type keeps the full list.
                if (impedType == TApiOutputLoadEnum.API_LOAD_HIGHZ.value1) {
                    ampUnitList.filter { it.second != Unit.dBm }
                } else {
                    ampUnitList
                }
            }
        } else {
            levelUnitList
        })

    // Repeats the unitList conditions for the common list. A change to one condition has to be
    // copied here, or the shortcut units will offer units the full list hides.
    var defaultUnitList =(if (isShowAmplOffset) {
        val impedType = outputParamWrapper.param.impedType.value.toInt()
        val waveValue = contParamWrapper.waveType.value
        val modeTypeValue = channelParamWrapper.modeType.value
        if(waveValue.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 || waveValue.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 ||  modeTypeValue.value?.third == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            ampCommonUnitList.filter { it.second!= Unit.dBm && it.second!= Unit.Vrms }
        } else {
            if (impedType == TApiOutputLoadEnum.API_LOAD_HIGHZ.value1) {
                ampCommonUnitList.filter { it.second != Unit.dBm }
            } else {
                ampCommonUnitList
            }
        }
    } else {
        levelUnitList
    })
    // The full and common unit lists computed above are passed together with the current amplitude
    // or high-level value.
    ViewUtil.showKeyboardInCompose(
        labelResId,
        itemValue?.first ?: "",
        unitList,
        defaultUnitList,
        itemValue?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {

            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                // In amplitude mode a non-null unit means the voltage unit itself may have
                // changed, so amplitude handling is done inline and does not go through
                // onContAmplOrHighLevelResult.
                val resultValue = machineValue.toString()
                if(unit != null &&  isShowAmplOffset) {
                    // dBm and Vrms map to their own voltage units. Any other unit, including
                    // Vpp-style units, maps to VOLT_UNIT_VPP.
                    val voltageUnit = when(unit) {
                        Unit.dBm-> TUIVoltageUnit.VOLT_UNIT_DBM
                        Unit.Vrms -> TUIVoltageUnit.VOLT_UNIT_VRMS
                        else -> TUIVoltageUnit.VOLT_UNIT_VPP
                    }
                    // When only the unit changed, voltUnit is saved and the numeric value is not
                    // touched.
                    if(changeUnit) {
                        contParamWrapper.param.voltUnit.save(voltageUnit.value1)
                    }else{
                        // A value that does not parse leaves both voltUnit and amp unchanged.
                        resultValue.replace(",", "").toDoubleOrNull()?.let {
                            contParamWrapper.param.voltUnit.setValue(voltageUnit.value1)
                            contParamWrapper.param.amp.setValue(it)
                            // The unit and amplitude are set with setValue, and only the combined
                            // string goes through save. The number is followed directly by the
                            // unit's value2 text, e.g. 2.0 with Vrms gives "2.0" then
                            // VOLT_UNIT_VRMS.value2.
                            contParamWrapper.param.voltAndUnit.save("$it${voltageUnit.value2}")
                        }
                    }

                }
                else  onContAmplOrHighLevelResult(contParamWrapper,resultValue)
            }
        })

}
/**功能:连续模式界面幅值/高电平结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContAmplOrHighLevelResult(contParamWrapper: ContParamWrapper,result:String) {
    // Reached from the dispatcher, and from the listener above when the unit is null or in
    // high-level mode. Like the frequency handler, it reads the display state again at save time.
    val isShowAmplOffset  =  contParamWrapper.param.isShowAmplOffset()
    if (isShowAmplOffset) {
        result.replace(",", "").toDoubleOrNull()?.let {
            contParamWrapper.param.amp.save(it)
        }
    }
    else {
        result.replace(",", "").toDoubleOrNull()?.let {
            contParamWrapper.param.highLevel.save(it)
        }
    }
}

/**功能:连续模式界面偏移/低电平点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper
 */
fun onContOffsetOrLowLevelClick(contParamWrapper: ContParamWrapper){
    // Offset and low level differ only in label, value and unit list. There are no waveform or
    // load filters here.
    val  isShowAmplOffset = contParamWrapper.param.isShowAmplOffset()
    var itemValue = if (isShowAmplOffset) contParamWrapper.offset.value.value else contParamWrapper.lowLevel.value.value
    var labelResId = if (isShowAmplOffset) {
        R.string.api_fgen_source_voltage_offset
    } else {
        R.string.msg_afg_wave_basic_param_low_dou
    }
    var unitList =
        (if (isShowAmplOffset) {
            offsetUnitList
        } else {
            levelUnitList
        })

    // The same list is passed as both the full and the common unit list.
    ViewUtil.showKeyboardInCompose(
        labelResId,
        itemValue?.first ?: "",
        unitList,
        unitList,
        itemValue?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {

            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                onContOffsetOrLowLevelResult(contParamWrapper,machineValue.toString())
            }
        })

}
/**功能:连续模式界面偏移/低电平结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContOffsetOrLowLevelResult(contParamWrapper: ContParamWrapper,result:String) {
    // Reads the shared amplitude/offset display state at save time, so it always agrees with
    // whichever pair onContKnobClick last selected.
    val isShowAmplOffset  =  contParamWrapper.param.isShowAmplOffset()
    if (isShowAmplOffset) {
        result.replace(",", "").toDoubleOrNull()?.let {
            contParamWrapper.param.offset.save(it)
        }
    }
    else {
        result.replace(",", "").toDoubleOrNull()?.let {
            contParamWrapper.param.lowLevel.save(it)
        }
    }
}

/**功能:连续模式界面谐波幅值点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper
 */
fun onContHarmAmpClick(contParamWrapper: ContParamWrapper){
    // Harmonic amplitude always uses the Vpp lists, whatever the load or the main amplitude unit.
    var itemValue = contParamWrapper.harmAmpl.value.value
    var labelResId = R.string.api_fgen_source_harmonic_harmampl
    ViewUtil.showKeyboardInCompose(
        labelResId,
        itemValue?.first ?: "",
        ampVppUnitList,
        ampVppCommonUnitList,
        itemValue?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {

            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                onContHarmAmpResult(contParamWrapper,machineValue.toString())
            }
        })

}

/**功能:连续模式界面谐波相位点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper
 */
fun onContHarmPhaseClick(contParamWrapper: ContParamWrapper){
    // Harmonic phase and the main phase use the same phaseUnitList for both unit lists.
    var itemValue = contParamWrapper.harmPhase.value.value
    var labelResId = R.string.api_fgen_source_harmonic_harmphase
    ViewUtil.showKeyboardInCompose(
        labelResId,
        itemValue?.first ?: "",
        phaseUnitList,
        phaseUnitList,
        itemValue?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {

            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                onContHarmPhaseResult(contParamWrapper,machineValue.toString())
            }
        })

}

/**功能:连续模式界面相位点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper
 */
fun onContPhaseClick(contParamWrapper: ContParamWrapper){
    // Edits the main waveform phase. The value is saved through onContPhaseResult.
    var itemValue = contParamWrapper.phase.value.value
    var labelResId = R.string.api_fgen_source_phase_phase
    ViewUtil.showKeyboardInCompose(
        labelResId,
        itemValue?.first ?: "",
        phaseUnitList,
        phaseUnitList,
        itemValue?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {

            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                onContPhaseResult(contParamWrapper,machineValue.toString())
            }
        })

}
/**功能:连续模式界面谐波幅值结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContHarmAmpResult(contParamWrapper: ContParamWrapper,result:String) {

    // Saves without any range check. Limits, if any, are left to harmAmpl.save.
    result.replace(",", "").toDoubleOrNull()?.let {
        contParamWrapper.param.harmAmpl.save(it)
    }
}

/**功能:连续模式界面谐波相位结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContHarmPhaseResult(contParamWrapper: ContParamWrapper,result:String) {

    result.replace(",", "").toDoubleOrNull()?.let {
        contParamWrapper.param.harmPhase.save(it)
    }
}

/**功能:连续模式界面相位结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContPhaseResult(contParamWrapper: ContParamWrapper,result:String) {

    result.replace(",", "").toDoubleOrNull()?.let {
        contParamWrapper.param.phase.save(it)
    }
}

/**功能:连续模式界面方波占空比点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper
 */
fun onContDutyCycleClick(contParamWrapper: ContParamWrapper){
    // Square duty cycle and ramp symmetry share dutyCycleUnitList.
    var itemValue = contParamWrapper.squDutyCycle.value.value
    var labelResId = R.string.api_fgen_source_function_square_duty
    ViewUtil.showKeyboardInCompose(
        labelResId,
        itemValue?.first ?: "",
        dutyCycleUnitList,
        dutyCycleUnitList,
        itemValue?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {

            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                onContDutyCycleResult(contParamWrapper,machineValue.toString())
            }
        })

}

/**功能:连续模式界面方波占空比结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContDutyCycleResult(contParamWrapper: ContParamWrapper,result:String) {

    result.replace(",", "").toDoubleOrNull()?.let {
        contParamWrapper.param.squDutyCycle.save(it)
    }
}

/**功能:连续模式界面方波边沿时间点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper
 */
fun onContTranTimeClick(contParamWrapper: ContParamWrapper){
    // Transition time uses squTranTimeUnitList for both lists, unlike the pulse edges, which use
    // filtered period units.
    var itemValue = contParamWrapper.squTranTime.value.value
    var labelResId = R.string.api_fgen_source_function_square_tran_time
    ViewUtil.showKeyboardInCompose(
        labelResId,
        itemValue?.first ?: "",
        squTranTimeUnitList,
        squTranTimeUnitList,
        itemValue?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {

            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                onContTranTimeResult(contParamWrapper,machineValue.toString())
            }
        })

}
/**功能:连续模式界面方波边沿时间结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContTranTimeResult(contParamWrapper: ContParamWrapper,result:String) {

    result.replace(",", "").toDoubleOrNull()?.let {
        contParamWrapper.param.squTranTime.save(it)
    }
}

/**功能:连续模式界面锯齿波对称度点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper
 */
fun onContSymmetryClick(contParamWrapper: ContParamWrapper){
    // Symmetry reuses the duty-cycle unit list, so it is entered in the same unit as square duty.
    var itemValue = contParamWrapper.rampSymmetry.value.value
    var labelResId = R.string.api_fgen_source_function_ramp_symm
    ViewUtil.showKeyboardInCompose(
        labelResId,
        itemValue?.first ?: "",
        dutyCycleUnitList,
        dutyCycleUnitList,
        itemValue?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {

            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                onContSymmetryResult(contParamWrapper,machineValue.toString())
            }
        })

}

/**功能:连续模式界面对称度结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContSymmetryResult(contParamWrapper: ContParamWrapper,result:String) {

    result.replace(",", "").toDoubleOrNull()?.let {
        contParamWrapper.param.rampSymmetry.save(it)
    }
}

/**功能:连续模式界面脉冲波上升沿点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper
 */
fun onContLeadingClick(contParamWrapper: ContParamWrapper){
    // Leading edge uses the period units without MEGA, with secondCommonUnitList as the shortcuts.
    // The trailing edge and pulse width use the same pair.
    var itemValue = contParamWrapper.pulseLeading.value.value
    var labelResId = R.string.api_fgen_source_function_pulse_leading
    ViewUtil.showKeyboardInCompose(
        labelResId,
        itemValue?.first ?: "",
        periodUnitList.filter{ it.first != UnitFormat.SI.MEGA},
        secondCommonUnitList,
        itemValue?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {

            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                // The confirmed value always goes to pulseLeading. There is no dual display form
                // to check.
                onContLeadingResult(contParamWrapper,machineValue.toString())
            }
        })

}

/**功能:连续模式界面脉冲波上升沿结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContLeadingResult(contParamWrapper: ContParamWrapper,result:String) {

    // Unparseable text is ignored here, as in the other numeric result handlers.
    result.replace(",", "").toDoubleOrNull()?.let {
        contParamWrapper.param.pulseLeading.save(it)
    }
}
/**功能:连续模式界面脉冲波下降沿点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper
 */
fun onContTrailingClick(contParamWrapper: ContParamWrapper){
    // Mirrors onContLeadingClick but targets pulseTrailing.
    var itemValue = contParamWrapper.pulseTrailing.value.value
    var labelResId = R.string.api_fgen_source_function_pulse_trailing
    ViewUtil.showKeyboardInCompose(
        labelResId,
        itemValue?.first ?: "",
        periodUnitList.filter{ it.first != UnitFormat.SI.MEGA},
        secondCommonUnitList,
        itemValue?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {

            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                onContTrailingResult(contParamWrapper,machineValue.toString())
            }
        })

}

/**功能:连续模式界面脉冲波下降沿结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContTrailingResult(contParamWrapper: ContParamWrapper,result:String) {

    result.replace(",", "").toDoubleOrNull()?.let {
        contParamWrapper.param.pulseTrailing.save(it)
    }
}

/**功能:连续模式界面脉冲波占空比/脉冲宽度点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper
 */
fun onContDutyOrWidthClick(contParamWrapper: ContParamWrapper){
    // The duty/width choice comes from the third element of showDutyOrWidth's current value. A
    // missing value counts as width mode.
    val  dutyOrWidthType = contParamWrapper.showDutyOrWidth.value.value
    val type = dutyOrWidthType?.third
    val dutyCycle = contParamWrapper.pulseDutyCycle.value.value
    val width = contParamWrapper.pulseWidth.value.value
    var itemValue = dutyCycle
    var labelResId = R.string.api_fgen_source_function_pulse_duty
    // Width is the fallback whenever the type is null or not a duty type, so label, value and
    // units switch together.
    if(type == null || !type.isDutyType()) {
        itemValue = width
        labelResId = R.string.api_fgen_source_function_pulse_width
    }
    // The same condition is checked again for each unit list. Keep all three checks identical, or
    // the label and the units will disagree.
    ViewUtil.showKeyboardInCompose(
        labelResId,
        itemValue?.first ?: "",
        if(type == null || !type.isDutyType()) {
            periodUnitList.filter{ it.first != UnitFormat.SI.MEGA}
        } else dutyCycleUnitList,
        if(type == null || !type.isDutyType()) {
            secondCommonUnitList
        } else dutyCycleUnitList,
        itemValue?.second ?: "",
        true,
        object : KeyboardListenerAdapter() {

            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                onContDutyOrWidthResult(contParamWrapper,machineValue.toString())
            }
        })

}

/**功能:连续模式界面脉冲波占空比/脉冲宽度结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContDutyOrWidthResult(contParamWrapper: ContParamWrapper,result:String) {
    // Reads the type again at save time, with the same null-means-width rule as
    // onContDutyOrWidthClick.
    val  dutyOrWidthType = contParamWrapper.showDutyOrWidth.value.value
    val type = dutyOrWidthType?.third

    // Only a non-null duty type saves to pulseDutyCycle. Every other case, including null, writes
    // pulseWidth.
    if(type != null && type.isDutyType()) {
        result.replace(",", "").toDoubleOrNull()?.let {
            contParamWrapper.param.pulseDutyCycle.save(it)
        }
    }else{
        result.replace(",", "").toDoubleOrNull()?.let {
            contParamWrapper.param.pulseWidth.save(it)
        }
    }
}

/**功能:连续模式界面谐波用户自定义点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper
 */
fun onContUserClick(contParamWrapper: ContParamWrapper){
    // The current pattern comes from harmUser.value2, not from .value as the other fields do, and
    // only its first element is passed to the keyboard.
    val  userValue =  contParamWrapper.harmUser.value2.value

    // Uses the user-pattern keyboard with Unit.User. The three fixed strings fill the same
    // argument slots that hold max, min and default in showIpKeyboard.
    ViewUtil.showUserKeyboard(
        R.string.msg_afg_wave_burst_param_idle_user,
        Unit.User,
        "1111111111111111111",
        "0000000000000000000",
        "0000000000000000000",
        userValue?.first ,
        true,
        object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                // The typed pattern is passed as text and padded by onContUserResult.
                onContUserResult(contParamWrapper,machineValue.toString())
            }
        })

}

/**功能:连续模式界面谐波用户自定义结果点击处理事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContUserResult(contParamWrapper: ContParamWrapper,result:String) {
    // Works on the text as given, with no comma stripping or numeric parsing.
    var userValue = result
    // Shorter input is right-padded with "0" to exactly 20 characters. Input of 20 characters or
    // more is saved unchanged, without truncation.
    if(userValue.length < 20) {
        //作个补位处理
        for(i in 0 until 20 - userValue.length) {
            userValue += "0"
        }
    }
    // An empty result is also saved, as twenty "0" characters.
    contParamWrapper.param.harmUser.save(userValue)
}

/**功能:连续模式界面谐波阶次点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper
 */
fun onContOrderClick(contParamWrapper: ContParamWrapper){
    // The order limits are fixed strings, maximum 20 and minimum 2, with 2 as the default value.
    val  orderValue =  contParamWrapper.harmOrder.value.value
    var maxOrder =  "20"
    var minOrder = "2"
    var defaltOrder  = "2"
    // Uses the IP-style keyboard with Unit.Number instead of the unit keyboard, so no unit lists
    // are shown.
    ViewUtil.showIpKeyboard(
        R.string.api_fgen_source_order,  Unit.Number,maxOrder,minOrder,defaltOrder,orderValue?.first,true, object : KeyboardListenerAdapter() {
            override fun <T> resultMinUnitValueListener(
                machineValue: T,
                unit: Unit?,
                changeUnit: Boolean
            ) {
                onContOrderResult(contParamWrapper,machineValue.toString())
            }
        })
}
/**功能:连续模式界面谐波阶次结果点击事件
 * 参数:contParamWrapper-连续模式参数Wrapper,result-输出结果
 */
fun onContOrderResult(contParamWrapper: ContParamWrapper,result:String) {
    // The order is parsed as a Double like the other fields, so "5" is saved as 5.0. Unparseable
    // text saves nothing.
    result.replace(",", "").toDoubleOrNull()?.let {
        contParamWrapper.param.harmOrder.save(it)
    }
}
