/*
 * Pairs each setting of a ModParam with a display wrapper for the modulation menu. Doubles become
 * formatted text with a unit, and ints map to entries of a string-array resource. A few
 * NumberFormat instances are configured once and shared. For example, fmFreqFormat serves the AM,
 * FM, PM and PWM frequencies and the ASK, FSK and PSK rates. Wrappers are built in declaration
 * order, and the init block then calls addAllProperty after every wrapper exists. getAllWidgets
 * picks the widget list from the stored modulation type, while getDefaultSelectWidget and
 * getDefaultTab return fixed entries.
 */
package com.galbero.fgen.data.mod

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.cont.updateVoltFormat
import com.galbero.fgen.main.menu.modAmSelectWidgets
import com.galbero.fgen.main.menu.modAskSelectWidgets
import com.galbero.fgen.main.menu.modFmSelectWidgets
import com.galbero.fgen.main.menu.modFskSelectWidgets
import com.galbero.fgen.main.menu.modPmSelectWidgets
import com.galbero.fgen.main.menu.modPskSelectWidgets
import com.galbero.fgen.main.menu.modPwmSelectWidgets
import com.galbero.fgen.main.menu.modSumSelectWidgets
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat

class ModParamWrapper(val context: Context, val param: ModParam) : BaseParamWrapper() {

    /**
     * Shared by fmFreqDev and fskHopFreq. It differs from fmFreqFormat only in the value given to
     * setPatternRefer.
     */
    private val freqFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-6)
        setSplitSymbol(",")
    }
    private val fmFreqFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-3)
        setSplitSymbol(",")
    }
    /**
     * Pins both the minimum and maximum SI prefix to NONE. It is shared by pmDev and pskPhase.
     */
    private  val phaseFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-2)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }
    /**
     * Has the same settings as phaseFormat but is a separate instance, used by amDepth and
     * pwmDutyDev.
     */
    private val amDepthFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-2)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }

    /**
     * Sets a minimum prefix of MILLI and no maximum. askAmpl hands this instance to
     * updateVoltFormat before each conversion, so it is not shared with any other wrapper.
     */
    private val askAmplFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setMinSI(UnitFormat.SI.MILLI)
        setPatternRefer(-4)
        setSplitSymbol(",")
    }

    /**
     * Used only by pwmWidthDev, whose unit is seconds.
     */
    private val pwmWidthDevFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-10)
        setSplitSymbol(",")
    }

    /**
     * Unlike the other frequency formats, it bounds the SI prefix between MICRO and MEGA. It is
     * used only by sumFreq.
     */
    private val sumFreqFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-3)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.MICRO)
        setMaxSI(UnitFormat.SI.MEGA)
    }
    /**
     * Used only by sumScale.
     */
    private val scaleFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setPatternRefer(-1)
        setSplitSymbol(",")
        setMinSI(UnitFormat.SI.NONE)
        setMaxSI(UnitFormat.SI.NONE)
    }


    /**
     * Its int value is what getAllWidgets matches against TApiModTypeEnum to choose the widget
     * list.
     */
    val modType = IntPropertyWrapper(
        context,
        param.modType,
        R.array.api_fgen_source_mod_type
    )
    val amFreq = DoublePropertyWrapper(
        param.amFreq,
        fmFreqFormat,
        Unit.Hz
    )
    val amDepth = DoublePropertyWrapper(
        param.amDepth,
        amDepthFormat,
        Unit.percent
    )
    /**
     * The AM, FM, PM, ASK, FSK, PSK and PWM source types all label their values from this same
     * array, while sumSourceType uses its own.
     */
    val amSourceType= IntPropertyWrapper(
        context,
        param.amSourceType,
        R.array.msg_afg_wave_mod_source_am
    )
    /**
     * The AM, FM, PM and PWM shape types and sumWaveType all share this label array.
     */
    val amShapeType= IntPropertyWrapper(
        context,
        param.amShapeType,
        R.array.msg_afg_wave_mod_shape_am
    )
    val amArbType = IntPropertyWrapper(
        context,
        param.amArbType,
        R.array.msg_fgen_arb_type_list_all
    )
    /**
     * Flipped by toggleDssc, which writes to param.amDssc directly.
     */
    val amDssc = BooleanPropertyWrapper(param.amDssc)

    val fmFreq = DoublePropertyWrapper(
        param.fmFreq,
        fmFreqFormat,
        Unit.Hz
    )
    val fmFreqDev = DoublePropertyWrapper(
        param.fmFreqDev,
        freqFormat,
        Unit.Hz
    )
    val fmSourceType= IntPropertyWrapper(
        context,
        param.fmSourceType,
        R.array.msg_afg_wave_mod_source_am
    )
    val fmShapeType= IntPropertyWrapper(
        context,
        param.fmShapeType,
        R.array.msg_afg_wave_mod_shape_am
    )
    val fmArbType = IntPropertyWrapper(
        context,
        param.fmArbType,
        R.array.msg_fgen_arb_type_list_all
    )

    /**
     * PM modulation frequency, displayed with the same format as the AM and FM frequencies.
     */
    val pmFreq = DoublePropertyWrapper(
        param.pmFreq,
        fmFreqFormat,
        Unit.Hz
    )
    /**
     * PM deviation, shown in deg2 through phaseFormat.
     */
    val pmDev = DoublePropertyWrapper(
        param.pmDev,
        phaseFormat,
        Unit.deg2
    )

    /**
     * SUM frequency, the only wrapper using sumFreqFormat's prefix range.
     */
    val sumFreq = DoublePropertyWrapper(
        param.sumFreq,
        sumFreqFormat,
        Unit.Hz
    )
    val sumScale = DoublePropertyWrapper(
        param.sumScale,
        scaleFormat,
        Unit.percent
    )
    val sumWaveType= IntPropertyWrapper(
        context,
        param.sumWaveType,
        R.array.msg_afg_wave_mod_shape_am
    )
    val sumArbType = IntPropertyWrapper(
        context,
        param.sumArbType,
        R.array.msg_fgen_arb_type_list_all
    )
    val sumSourceType= IntPropertyWrapper(
        context,
        param.sumSourceType,
        R.array.api_fgen_source_mod_sum_source
    )

    val pmSourceType= IntPropertyWrapper(
        context,
        param.pmSourceType,
        R.array.msg_afg_wave_mod_source_am
    )
    val pmShapeType= IntPropertyWrapper(
        context,
        param.pmShapeType,
        R.array.msg_afg_wave_mod_shape_am
    )
    val pmArbType = IntPropertyWrapper(
        context,
        param.pmArbType,
        R.array.msg_fgen_arb_type_list_all
    )

    val askRate = DoublePropertyWrapper(
        param.askRate,
        fmFreqFormat,
        Unit.Hz
    )
    /**
     * Anonymous subclass that hooks convertValue. The other wrappers convert with their formats
     * unchanged.
     */
    val askAmpl = object :  DoublePropertyWrapper(
        param.askAmpl,
        askAmplFormat,
        Unit.Vpp
    )  {
        // updateVoltFormat is given the amplitude stored in param rather than the input argument.
        // The call to super then receives the original arguments unchanged.
        override fun convertValue(input: Double, format: NumberFormat, unit: Unit, liveData: MutableLiveData<Pair<String, String>>): String {
            // Adapt the volt format to the current amplitude before formatting
            updateVoltFormat(param.askAmpl.value, askAmplFormat)
            return super.convertValue(input, format, unit, liveData)
        }
    }
    val askSourceType= IntPropertyWrapper(
        context,
        param.askSourceType,
        R.array.msg_afg_wave_mod_source_am
    )
    /**
     * ASK, FSK and PSK polarity all use this label array.
     */
    val askPolarity= IntPropertyWrapper(
        context,
        param.askPolarity,
        R.array.api_fgen_source_mod_ask_polarity
    )

    val fskRate = DoublePropertyWrapper(
        param.fskRate,
        fmFreqFormat,
        Unit.Hz
    )
    val fskHopFreq = DoublePropertyWrapper(
        param.fskHopFreq,
        freqFormat,
        Unit.Hz
    )
    val fskSourceType= IntPropertyWrapper(
        context,
        param.fskSourceType,
        R.array.msg_afg_wave_mod_source_am
    )
    val fskPolarity= IntPropertyWrapper(
        context,
        param.fskPolarity,
        R.array.api_fgen_source_mod_ask_polarity
    )

    val pskRate = DoublePropertyWrapper(
        param.pskRate,
        fmFreqFormat,
        Unit.Hz
    )
    val pskPhase = DoublePropertyWrapper(
        param.pskPhase,
        phaseFormat,
        Unit.deg2
    )
    val pskSourceType= IntPropertyWrapper(
        context,
        param.pskSourceType,
        R.array.msg_afg_wave_mod_source_am
    )
    val pskPolarity= IntPropertyWrapper(
        context,
        param.pskPolarity,
        R.array.api_fgen_source_mod_ask_polarity
    )

    /**
     * PWM frequency, which shares fmFreqFormat with the rates above.
     */
    val pwmFreq = DoublePropertyWrapper(
        param.pwmFreq,
        fmFreqFormat,
        Unit.Hz
    )
    val pwmDutyDev = DoublePropertyWrapper(
        param.pwmDutyDev,
        amDepthFormat,
        Unit.percent
    )
    /**
     * PWM width deviation in seconds.
     */
    val pwmWidthDev = DoublePropertyWrapper(
        param.pwmWidthDev,
        pwmWidthDevFormat,
        Unit.s
    )
    val pwmSourceType= IntPropertyWrapper(
        context,
        param.pwmSourceType,
        R.array.msg_afg_wave_mod_source_am
    )
    val pwmShapeType= IntPropertyWrapper(
        context,
        param.pwmShapeType,
        R.array.msg_afg_wave_mod_shape_am
    )
    val pwmArbType = IntPropertyWrapper(
        context,
        param.pwmArbType,
        R.array.msg_fgen_arb_type_list_all
    )

    /**
     * Only ASK, FSK and PSK have a modulation port setting, and all three read their labels from
     * one port-list array.
     */
    val askModPort = IntPropertyWrapper(
        context,
        param.askModPort,
        R.array.msg_fgen_source_mod_port_list
    )
    val fskModPort = IntPropertyWrapper(
        context,
        param.fskModPort,
        R.array.msg_fgen_source_mod_port_list
    )
    val pskModPort = IntPropertyWrapper(
        context,
        param.pskModPort,
        R.array.msg_fgen_source_mod_port_list
    )

    /**
     * The init block sits after every property declaration, so every wrapper is already
     * initialized when addAllProperty runs. A wrapper declared below this block would still be
     * unset during that call.
     */
    init {
        addAllProperty()
    }

    /**
     * The local amDssc shadows the wrapper field of the same name, so this reads and saves the
     * underlying Property<Boolean> on param. It saves the negation of the current value: true
     * becomes false, and false becomes true.
     */
    fun toggleDssc() {
        val amDssc: Property<Boolean> = param.amDssc
        if (amDssc.value) {
            amDssc.save(false)
        } else {
            amDssc.save(true)
        }
    }

    /**
     * The args parameter is ignored, and the result depends only on the stored modulation type.
     * For example, if modType holds API_MOD_FSK.value1, the result is modFskSelectWidgets. Any
     * value matching none of the eight types falls back to the AM list.
     */
    override fun getAllWidgets(vararg args: Int): List<TUIWidgetTypeEnum> {
        return when(param.modType.value) {
            TApiModTypeEnum.API_MOD_AM.value1 -> modAmSelectWidgets
            TApiModTypeEnum.API_MOD_FM.value1 -> modFmSelectWidgets
            TApiModTypeEnum.API_MOD_PM.value1 -> modPmSelectWidgets
            TApiModTypeEnum.API_MOD_SUM.value1 -> modSumSelectWidgets
            TApiModTypeEnum.API_MOD_ASK.value1 -> modAskSelectWidgets
            TApiModTypeEnum.API_MOD_FSK.value1 -> modFskSelectWidgets
            TApiModTypeEnum.API_MOD_PSK.value1 -> modPskSelectWidgets
            TApiModTypeEnum.API_MOD_PWM.value1 -> modPwmSelectWidgets
            else -> modAmSelectWidgets
        }
    }

    /**
     * Returns the same widget whatever the modulation type is.
     */
    override fun getDefaultSelectWidget(): TUIWidgetTypeEnum {
        return TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT
    }

    /**
     * Returns the same tab whatever the modulation type is.
     */
    override fun getDefaultTab(): TUIWidgetTypeEnum {
        return TUIWidgetTypeEnum.MENU_TAB_ITEM2
    }

}
