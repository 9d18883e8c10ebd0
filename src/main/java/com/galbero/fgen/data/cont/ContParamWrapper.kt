/*
 * Exposes the fields of one continuous-wave ContParam to the UI as property wrappers, each tied to
 * a NumberFormat and a Unit that decide how its value is shown. The amplitude, high-level, offset
 * and low-level wrappers retune their format from the parameter's stored value each time they
 * convert, using the decade bands in updateVoltFormat. highLevel and lowLevel share one format
 * object, so whichever converted last leaves its settings there. The knob, digit-select and
 * edit-mode extensions send each input to one of a pair of parameters, chosen by the ContParam's
 * frequency/period, amplitude-offset/level and duty/width display flags. Harmonic settings for
 * orders 2 to 20 live in a separate list built by createHarmList and looked up by order minus 2.
 */
package com.galbero.fgen.data.cont

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.StringPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.data.seq.parseWaveTypeStr
import com.galbero.fgen.main.menu.getContSelectWidgets
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat
import com.galbero.fgen.cil.TUIVoltageUnit

/**
 * 连续波形参数[ContParam]的界面属性封装
 */
class ContParamWrapper(val context: Context, val param: ContParam, val harmListData: List<HarmParamWrapper>): BaseParamWrapper() {

    /**
     * Public because updateFreqFormat, an extension that can reach only public members, resets its
     * pattern reference to -3 or -6. It starts at -6 with no minimum SI prefix.
     */
    val freqFormat: NumberFormat
    /**
     * Amplitude format. updateAmplFormat rewrites its minimum SI prefix and pattern reference
     * before each amplitude conversion.
     */
    val voltFormat: NumberFormat
    private val offsetFormat: NumberFormat
    /**
     * One instance serves both highLevel and lowLevel, so each of their conversions overwrites the
     * settings the other left.
     */
    val levelFormat: NumberFormat
    private val ampFormat: NumberFormat
    private val phaseFormat: NumberFormat
    /**
     * Shared by period, pulseLeading, pulseTrailing and pulseWidth. Its pattern reference of -10
     * is never retuned in this class.
     */
    private val timeFormat: NumberFormat
    private val percentFormat: NumberFormat
    private val symmetryFormat: NumberFormat
    private val orderFormat: NumberFormat
    /**
     * Both SI limits are NANO, which leaves squTranTime a single prefix, with a pattern reference
     * of -11.
     */
    private val tranTimeFormat: NumberFormat

    // ARB Type
    val arbType: IntPropertyWrapper
    /**
     * Its convertValue also updates arbTypePicRes and param.arbType from the same parsed string.
     */
    val arbTypeStr: StringPropertyWrapper
    /**
     * Starts on the advanced-ARB icon and is replaced by the resource id that parseWaveTypeStr
     * returns.
     */
    val arbTypePicRes = MutableLiveData<Int>(R.drawable.ic_advance_arb) // 高级ARB波形对应的图标
    // Wave Type
    val waveType: IntPropertyWrapper

    // Frequency/Amplitude
    val freq: DoublePropertyWrapper
    val period: DoublePropertyWrapper
    val amp: DoublePropertyWrapper
    val highLevel: DoublePropertyWrapper
    val offset: DoublePropertyWrapper
    val lowLevel: DoublePropertyWrapper
    /**
     * updateAmplUnit and updateAmplFormat read the ContParam's voltUnit to pick the amplitude's
     * unit and format.
     */
    val voltUnit: IntPropertyWrapper
    val phase: DoublePropertyWrapper

    // Square
    val squDutyCycle: DoublePropertyWrapper
    val squTranState: BooleanPropertyWrapper
    val squTranTime: DoublePropertyWrapper

    // Ramp
    val rampSymmetry: DoublePropertyWrapper

    // Pulse
    val pulseLeading: DoublePropertyWrapper
    val pulseTrailing: DoublePropertyWrapper
    val pulseDutyCycle: DoublePropertyWrapper
    val pulseWidth: DoublePropertyWrapper

    // Harmonic
    val harmType: IntPropertyWrapper
    val harmUser: StringPropertyWrapper
    val harmOrder: DoublePropertyWrapper
    val harmAmpl: DoublePropertyWrapper
    val harmPhase: DoublePropertyWrapper

    /**
     * Index wrappers over the display flags that choose which member of each parameter pair the
     * extension functions act on.
     */
    val showDutyOrWidth: IntPropertyWrapper
    val showFreqOrPeriod: IntPropertyWrapper
    val showAmplOffsetOrHighLowLevel: IntPropertyWrapper

    /**
     * Formats are built first because every DoublePropertyWrapper below takes one in its
     * constructor.
     */
    init {
        freqFormat = NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-6)
            setSplitSymbol(",")
        }

        voltFormat = NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setMinSI(UnitFormat.SI.MILLI)
            setPatternRefer(-4)
            setSplitSymbol(",")
        }

        offsetFormat = NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setMinSI(UnitFormat.SI.MILLI)
            setPatternRefer(-4)
            setSplitSymbol(",")
        }

        levelFormat = NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setMinSI(UnitFormat.SI.MILLI)
            setPatternRefer(-4)
            setSplitSymbol(",")
        }

        ampFormat = NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-4)
            setSplitSymbol(",")
            setMinSI(UnitFormat.SI.MILLI)
        }

        // Minimum and maximum SI are both NONE, so phase and harmonic phase carry no prefix, with
        // a pattern reference of -2. phase and harmPhase share this instance.
        phaseFormat = NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-2)
            setSplitSymbol(",")
            setMaxSI(UnitFormat.SI.NONE)
            setMinSI(UnitFormat.SI.NONE)
        }

        timeFormat = NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-10)
            setSplitSymbol(",")
        }

        // Shared by squDutyCycle and pulseDutyCycle, with no SI prefix allowed.
        percentFormat = NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-2)
            setSplitSymbol(",")
            setMinSI(UnitFormat.SI.NONE)
            setMaxSI(UnitFormat.SI.NONE)
        }

        symmetryFormat = NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-1)
            setSplitSymbol(",")
            setMinSI(UnitFormat.SI.NONE)
            setMaxSI(UnitFormat.SI.NONE)
        }

        // A pattern reference of 0 with no prefix, used for the harmonic order count.
        orderFormat = NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(0)
            setSplitSymbol(",")
            setMinSI(UnitFormat.SI.NONE)
            setMaxSI(UnitFormat.SI.NONE)
        }

        tranTimeFormat = NumberFormat().apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-11)
            setSplitSymbol(",")
            setMinSI(UnitFormat.SI.NANO)
            setMaxSI(UnitFormat.SI.NANO)
        }

        arbType = IntPropertyWrapper(context, param.arbType, R.array.msg_fgen_arb_type_list_all)
        arbTypeStr = object : StringPropertyWrapper(param.arbTypeStr) {
            // parseWaveTypeStr returns a triple: first is the text stored through super, second is
            // the icon resource, and third is the new arb type number. The icon and arbType are
            // updated before the string itself is stored.
            override fun convertValue(input: String) {
                val result = parseWaveTypeStr(context, input)
                // postValue is used so the icon update also works when this runs off the main
                // thread.
                arbTypePicRes.postValue(result.second)
                param.arbType.setValue(result.third)
                super.convertValue(result.first)
            }
        }
        waveType = IntPropertyWrapper(context, param.waveType, R.array.api_fgen_source_function_shape)

        freq = DoublePropertyWrapper(param.freq, freqFormat, Unit.Hz)
        period =  DoublePropertyWrapper(param.period, timeFormat, Unit.s)
        // Amplitude wrapper whose format depends on the voltage unit and on the stored amplitude.
        amp = object : DoublePropertyWrapper(param.amp, voltFormat, Unit.Vpp) {
            override fun convertValue(input: Double, format: NumberFormat, unit: Unit,
                                      liveData: MutableLiveData<Pair<String, String>>): String {
                // Calls updateAmplFormat first. In dBm mode this fixes voltFormat at MILLI/-4;
                // otherwise it tunes voltFormat from param.amp's stored value, not from input.
                this@ContParamWrapper.updateAmplFormat()
                return super.convertValue(input, format, unit, liveData)
            }
        }
        highLevel = object : DoublePropertyWrapper(param.highLevel, levelFormat, Unit.V) {
            override fun convertValue(input: Double, format: NumberFormat, unit: Unit,
                                      liveData: MutableLiveData<Pair<String, String>>): String {
                // Tunes levelFormat from the stored high level before formatting. For example, 2.5
                // gives MILLI/-5.
                updateVoltFormat((param.highLevel.value as Number).toDouble(), levelFormat)
                return super.convertValue(input, format, unit, liveData)
            }
        }
        offset = object : DoublePropertyWrapper(param.offset, offsetFormat, Unit.Vdc) {
            override fun convertValue(input: Double, format: NumberFormat, unit: Unit,
                                      liveData: MutableLiveData<Pair<String, String>>): String {
                // Same retuning for the offset, but on its own offsetFormat.
                updateVoltFormat((param.offset.value as Number).toDouble(), offsetFormat)
                return super.convertValue(input, format, unit, liveData)
            }
        }
        lowLevel = object : DoublePropertyWrapper(param.lowLevel, levelFormat, Unit.V) {
            override fun convertValue(input: Double, format: NumberFormat, unit: Unit,
                                      liveData: MutableLiveData<Pair<String, String>>): String {
                // Writes into the same levelFormat as highLevel, so the last of the two to convert
                // decides the current format.
                updateVoltFormat((param.lowLevel.value as Number).toDouble(), levelFormat)
                return super.convertValue(input, format, unit, liveData)
            }
        }
        voltUnit = IntPropertyWrapper(context, param.voltUnit, R.array.api_fgen_source_base_volt_unit_list)
        // Uses the same format object as harmPhase.
        phase = DoublePropertyWrapper(param.phase, phaseFormat, Unit.deg2)

        squDutyCycle = DoublePropertyWrapper(param.squDutyCycle, percentFormat, Unit.percent)
        squTranState = BooleanPropertyWrapper(param.squTranState)
        squTranTime = DoublePropertyWrapper(param.squTranTime, tranTimeFormat, Unit.s)

        rampSymmetry = DoublePropertyWrapper(param.rampSymmetry, symmetryFormat, Unit.percent)

        pulseLeading = DoublePropertyWrapper(param.pulseLeading, timeFormat, Unit.s)
        pulseTrailing = DoublePropertyWrapper(param.pulseTrailing, timeFormat, Unit.s)
        pulseDutyCycle = DoublePropertyWrapper(param.pulseDutyCycle, percentFormat, Unit.percent)
        pulseWidth = DoublePropertyWrapper(param.pulseWidth, timeFormat, Unit.s)

        harmType = IntPropertyWrapper(context, param.harmType, R.array.msg_afg_wave_harm_type)
        harmUser = StringPropertyWrapper(param.harmUser)
        harmOrder = DoublePropertyWrapper(param.harmOrder, orderFormat, Unit.none)
        harmAmpl = DoublePropertyWrapper(param.harmAmpl, ampFormat, Unit.Vpp)
        harmPhase = DoublePropertyWrapper(param.harmPhase, phaseFormat, Unit.deg2)

        showDutyOrWidth = IntPropertyWrapper(context, param.showDutyOrWidth, R.array.api_fgen_source_function_pulse_hold)
        showFreqOrPeriod = IntPropertyWrapper(context, param.showFreqOrPeriod, R.array.api_fgen_source_display_freq_unit)
        showAmplOffsetOrHighLowLevel = IntPropertyWrapper(context, param.showAmplOffsetOrHighLowLevel, R.array.api_fgen_source_display_volt_unit)

        // Runs after every wrapper field is assigned, so nothing it reaches is still
        // uninitialised.
        addAllProperty()
    }

    /**
     * updateUI is passed to both saves. A file path is needed only when arbType is
     * API_ARB_ARB.value1.
     */
    fun saveArbType(arbType: Int, filePath: String = "", updateUI: Boolean = true) {
        // 非任意波时保存类型编号, 任意波时保存文件路径
        // The path is stored first: the arb save command sends arbTypeStr's value.
        param.arbTypeStr.setValue(if(arbType != TApiBasicWaveTypeEnum.API_ARB_ARB.value1) "$arbType" else filePath, updateUIValue = updateUI)
        // Saved after arbTypeStr, so by the time the type changes the string already holds the
        // number or the path.
        param.arbType.save(arbType, updateUIValue = updateUI)
    }

    /**
     * 获取ALL参数对应的界面控件
     */
    override fun getAllWidgets(vararg args: Int): List<TUIWidgetTypeEnum> {
        // The widget list is chosen only from the current wave type, arb type and harmonic type
        // numbers.
        return getContSelectWidgets(
            (param.waveType.value as Number).toInt(),
            (param.arbType.value as Number).toInt(),
            (param.harmType.value as Number).toInt()
        )
    }

    /**
     * 获取默认焦点控件
     */
    override fun getDefaultSelectWidget(): TUIWidgetTypeEnum {
        // Noise focuses amplitude. API_ARB_DC, plain DC, or an ARB wave whose arb type is
        // API_ARB_DC focuses offset. Every other case, such as sine, focuses frequency.
        return when {
            (param.waveType.value as Number).toInt() == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1 -> TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT
            (param.waveType.value as Number).toInt() == TApiBasicWaveTypeEnum.API_ARB_DC.value1 -> TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT
            (param.waveType.value as Number).toInt() == TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1 -> TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT
            (param.waveType.value as Number).toInt() == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1
                                && (param.arbType.value as Number).toInt() == TApiBasicWaveTypeEnum.API_ARB_DC.value1 -> TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT
            else -> TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT
        }
    }

    /**
     * 获取默认Tab页
     */
    override fun getDefaultTab(): TUIWidgetTypeEnum {
        // Always the first tab, whatever the wave type.
        return TUIWidgetTypeEnum.MENU_TAB_ITEM1
    }
}

/**
 * Each extension below checks a ContParam display flag on every call and forwards to exactly one
 * member of a pair. For example, with frequency hidden, a digit move goes to the period.
 */
fun ContParamWrapper.onPeriodOrFreqSelectDigitModify(isLeft: Boolean) {
    if (param.isShowFreq()) {
        param.freq.onSelectDigitModify(isLeft)
    } else {
        param.period.onSelectDigitModify(isLeft)
    }
}

/**
 * With the amplitude/offset view the upper field is amplitude; otherwise it is high level.
 */
fun ContParamWrapper.onHighLevelOrAmpSelectDigitModify(isLeft: Boolean) {
    if (param.isShowAmplOffset()) {
        param.amp.onSelectDigitModify(isLeft)
    } else {
        param.highLevel.onSelectDigitModify(isLeft)
    }
}

/**
 * With the amplitude/offset view the lower field is offset; otherwise it is low level.
 */
fun ContParamWrapper.onLowLevelOrOffsetSelectDigitModify(isLeft: Boolean) {
    if (param.isShowAmplOffset()) {
        param.offset.onSelectDigitModify(isLeft)
    } else {
        param.lowLevel.onSelectDigitModify(isLeft)
    }
}

/**
 * Duty cycle when the duty flag is set; otherwise pulse width.
 */
fun ContParamWrapper.onPulseDutyCycleOrWidthSelectDigitModify(isLeft: Boolean) {
    if (param.isShowDuty()) {
        param.pulseDutyCycle.onSelectDigitModify(isLeft)
    } else {
        param.pulseWidth.onSelectDigitModify(isLeft)
    }
}

/**
 * Knob turns follow the same frequency-or-period choice as digit moves.
 */
fun ContParamWrapper.onPeriodOrFreqKnobRotation(isClockwise: Boolean) {
    if (param.isShowFreq()) {
        param.freq.onKnobRotation(isClockwise)
    } else {
        param.period.onKnobRotation(isClockwise)
    }
}

/**
 * Knob turns for the upper voltage field: amplitude or high level.
 */
fun ContParamWrapper.onHighLevelOrAmpKnobRotation(isClockwise: Boolean) {
    if (param.isShowAmplOffset()) {
        param.amp.onKnobRotation(isClockwise)
    } else {
        param.highLevel.onKnobRotation(isClockwise)
    }
}

/**
 * Knob turns for the lower voltage field: offset or low level.
 */
fun ContParamWrapper.onLowLevelOrOffsetKnobRotation(isClockwise: Boolean) {
    if (param.isShowAmplOffset()) {
        param.offset.onKnobRotation(isClockwise)
    } else {
        param.lowLevel.onKnobRotation(isClockwise)
    }
}

/**
 * Knob turns for duty cycle or pulse width.
 */
fun ContParamWrapper.onPulseDutyCycleOrWidthKnobRotation(isClockwise: Boolean) {
    if (param.isShowDuty()) {
        param.pulseDutyCycle.onKnobRotation(isClockwise)
    } else {
        param.pulseWidth.onKnobRotation(isClockwise)
    }
}

/**
 * The nullable flag is passed through unchanged, so a null reaches setEditMode as null.
 */
fun ContParamWrapper.setPeriodOrFreqEditMode(isInDigitEditMode: Boolean?) {
    if (param.isShowFreq()) {
        param.freq.setEditMode(isInDigitEditMode)
    } else {
        param.period.setEditMode(isInDigitEditMode)
    }
}

/**
 * Edit mode for amplitude or high level, chosen by the amplitude/offset flag.
 */
fun ContParamWrapper.setHighLevelOrAmpEditMode(isInDigitEditMode: Boolean?) {
    if (param.isShowAmplOffset()) {
        param.amp.setEditMode(isInDigitEditMode)
    } else {
        param.highLevel.setEditMode(isInDigitEditMode)
    }
}

/**
 * Edit mode for offset or low level, chosen by the same flag.
 */
fun ContParamWrapper.setLowLevelOrOffsetEditMode(isInDigitEditMode: Boolean?) {
    if (param.isShowAmplOffset()) {
        param.offset.setEditMode(isInDigitEditMode)
    } else {
        param.lowLevel.setEditMode(isInDigitEditMode)
    }
}

/**
 * Edit mode for duty cycle or pulse width.
 */
fun ContParamWrapper.setPulseDutyCycleOrWidthEditMode(isInDigitEditMode: Boolean?) {
    if (param.isShowDuty()) {
        param.pulseDutyCycle.setEditMode(isInDigitEditMode)
    } else {
        param.pulseWidth.setEditMode(isInDigitEditMode)
    }
}

/**
 * Changes only the amplitude's unit. The matching format change happens in updateAmplFormat when
 * amp next converts.
 */
fun ContParamWrapper.updateAmplUnit() {
    val intValue = param.voltUnit.value.toInt()

    // VRMS maps to Vrms and DBM to dBm. Any other unit number falls back to Vpp.
    amp.unit = (when (intValue) {
        TUIVoltageUnit.VOLT_UNIT_VRMS.value1 -> Unit.Vrms
        TUIVoltageUnit.VOLT_UNIT_DBM.value1 -> Unit.dBm
        else -> Unit.Vpp
    })
}

/**
 * Harmonic waves get a frequency pattern reference of -3. Every other wave type gets the initial
 * -6.
 */
fun ContParamWrapper.updateFreqFormat() {
    val patternRefer = when (param.waveType.value.toInt()) {
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 -> {
            -3
        }
        else -> {
            -6
        }
    }
    // Changing this shared instance affects freq, since the freq wrapper was built with it.
    freqFormat.setPatternRefer(patternRefer)
    // Stores the frequency's own value again after the pattern change; the value itself does not
    // change.
    param.freq.setValue(param.freq.value)
}

/**
 * dBm amplitudes use a fixed MILLI/-4 whatever their size. Other units go through the decade bands
 * of updateVoltFormat.
 */
fun ContParamWrapper.updateAmplFormat() {
    if (param.voltUnit.value.toInt() == TUIVoltageUnit.VOLT_UNIT_DBM.value1) {
        voltFormat.setMinSI(UnitFormat.SI.MILLI)
        voltFormat.setPatternRefer(-4)
    } else {
        updateVoltFormat(param.amp.value.toDouble(), voltFormat)
    }
}

/**
 * Sets the minimum SI prefix and pattern reference from the decade of value. A negative value gets
 * a reference one step larger than a positive value of the same decade. For example, 5 gives
 * MILLI/-5, while -5 gives MILLI/-4. Only the two smallest negative bands match their positive
 * counterparts.
 */
fun updateVoltFormat(value: Double, format: NumberFormat) {
    when {
        // -100 and below is the only band that drops the minimum prefix to NONE.
        value <= -100 -> {
            format.setMinSI(UnitFormat.SI.NONE)
            format.setPatternRefer(-2)
        }
        (value > -100 && value <= -10) -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-3)
        }
        (value > -10 && value <= -1) -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-4)
        }
        (value > -1 && value <= -0.1) -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-5)
        }
        (value > -0.1 && value <= -0.01) -> {
            format.setMinSI(UnitFormat.SI.MICRO)
            format.setPatternRefer(-6)
        }
        (value > -0.01 && value < 0) -> {
            format.setMinSI(UnitFormat.SI.MICRO)
            format.setPatternRefer(-7)
        }
        // Zero has its own band, MILLI/-5, the same as 1 to 10.
        value == 0.0 -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-5)
        }
        (value > 0 && value < 0.1) -> {
            format.setMinSI(UnitFormat.SI.MICRO)
            format.setPatternRefer(-7)
        }
        (value >= 0.1 && value < 1) -> {
            format.setMinSI(UnitFormat.SI.MICRO)
            format.setPatternRefer(-6)
        }
        (value >= 1 && value < 10) -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-5)
        }
        (value >= 10 && value < 100) -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-4)
        }
        (value >= 100) -> {
            format.setMinSI(UnitFormat.SI.MILLI)
            format.setPatternRefer(-3)
        }
    }
}

/**
 * Builds 19 wrappers for orders 2 to 20 in ascending order, so index 0 holds order 2 and index 18
 * holds order 20.
 */
fun createHarmList(channelID: Int): List<HarmParamWrapper> {
    val harmArray = arrayListOf<HarmParamWrapper>()

    for (i in 2..20) {
        val harmParam = HarmParam(channelID, i)
        val harmParamWrapper = HarmParamWrapper(harmParam)
        harmArray.add(harmParamWrapper)
    }

    return harmArray
}

// Harmonic orders start at 2, so the list index is order - 2.
fun ContParamWrapper.getHarmWrapper(): HarmParamWrapper? {
    // The stored order is read as a double and truncated after subtracting 2. For example, 5.0
    // gives index 3, and 5.7 also gives 3.
    val harmOrder = (param.harmOrder.value.toDouble() - 2).toInt()
    return getHarmWrapper(harmOrder)
}

fun ContParamWrapper.getHarmWrapper(order: Pair<String, String>?): HarmParamWrapper? {
    // The trimmed first string is parsed as an integer. For example, " 7 " gives index 5. A null
    // pair or text such as "7.0" that does not parse falls back to index 2, which is order 4.
    val index = order?.first?.trim()?.toIntOrNull()?.minus(2) ?: 2
    return getHarmWrapper(index)
}

fun ContParamWrapper.getHarmWrapper(index: Int): HarmParamWrapper? {
    // Any index outside harmListData, such as -1 for order 1, yields null instead of throwing.
    return if (index in 0 until harmListData.size) harmListData[index] else null
}
