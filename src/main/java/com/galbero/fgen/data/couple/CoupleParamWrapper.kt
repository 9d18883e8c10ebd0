/*
 * Adapts a CoupleParam for display by exposing a switch, a mode, an offset and a ratio for each of
 * frequency, phase and amplitude, plus two MediatorLiveData per quantity. One mediator yields the
 * mode label and the other yields the string pair for whichever of offset or ratio the mode
 * selects. Kotlin runs property initializers and init blocks in textual order, so the formats are
 * created and configured before the wrappers that receive them. The later init block calls
 * addAllProperty only after every wrapper field has been assigned.
 */
package com.galbero.fgen.data.couple

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiCoupleModeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.util.NumberFormat
import com.galbero.util.MappingHelper
import com.galbero.view.format.UnitFormat

/**
 * Context serves the string-array lookups, and param supplies Property objects that are both
 * wrapped here and read directly by the mediators.
 */
class CoupleParamWrapper(val context: Context, val param: CoupleParam) :
    BaseParamWrapper() {
    //region 私有属性
    private val freqFormat = NumberFormat()
    private val ampFormat = NumberFormat()
    private val phaseFormat = NumberFormat()
    private val freqRatioFormat = NumberFormat()
    private val phaseRatioFormat = NumberFormat()
    private val amplRatioFormat = NumberFormat()

    init {
        // Frequency is the only format that sets neither a minimum nor a maximum SI prefix, and
        // its pattern reference is -6.
        freqFormat.apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-6)
            setSplitSymbol(",")
        }

        ampFormat.apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            // Amplitude is the only format with a lower SI bound, set to milli, and it has no
            // upper bound.
            setMinSI(UnitFormat.SI.MILLI)
            setPatternRefer(-4)
            setSplitSymbol(",")
        }

        phaseFormat.apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-2)
            setSplitSymbol(",")
            // Phase, and each of the three ratio formats below, pins both the maximum and minimum
            // SI prefix to NONE.
            setMaxSI(UnitFormat.SI.NONE)
            setMinSI(UnitFormat.SI.NONE)
        }

        freqRatioFormat.apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-3)
            setSplitSymbol(",")
            setMaxSI(UnitFormat.SI.NONE)
            setMinSI(UnitFormat.SI.NONE)
        }

        phaseRatioFormat.apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-2)
            setSplitSymbol(",")
            setMaxSI(UnitFormat.SI.NONE)
            setMinSI(UnitFormat.SI.NONE)
        }

        amplRatioFormat.apply {
            setSIRefer(UnitFormat.SI.NONE)
            enableGeneratePattern(true)
            setPatternRefer(-3)
            setSplitSymbol(",")
            setMaxSI(UnitFormat.SI.NONE)
            setMinSI(UnitFormat.SI.NONE)
        }
    }
    //endregion

    //region 属性构建
    /**
     * 同步功能能否使用
     */
    val isFreqCoupleAvailable = MutableLiveData<Boolean>(true)
    /**
     * These availability flags start as true, and nothing in this class changes them.
     */
    val isPhaseCoupleAvailable = MutableLiveData<Boolean>(true)
    val isAmplCoupleAvailable = MutableLiveData<Boolean>(true)

    /**
     * 同步||跟踪
     */
    val isCoupleOrTrack = IntPropertyWrapper(
        context,
        param.isCoupleOrTrack,
        R.array.api_fgen_coup_or_track
    )

    /**
     * 频率同步/跟踪开关
     */
    val freqCoupleSwitch = BooleanPropertyWrapper(param.freqCoupleSwitch)

    /**
     * 频率同步/跟踪相关
     */
    val freqCoupleType =
        IntPropertyWrapper(context, param.freqCoupleType, R.array.api_fgen_source_base_couple_mode)

    /**
     * Both sources ignore the value they emit and re-read param.freqCoupleType.value. The switch
     * therefore only triggers a refresh, and the label follows the raw param value. Setting the
     * value directly at construction gives observers a label before any source emits.
     */
    val freqCoupleModeMediator = MediatorLiveData<String>().apply {
        addSource(freqCoupleSwitch.value) {
            value = getCoupleModeStr(param.freqCoupleType.value)
        }
        addSource(freqCoupleType.value) {
            value = getCoupleModeStr(param.freqCoupleType.value)
        }
        value = getCoupleModeStr(param.freqCoupleType.value)
    }

    val freqCoupleOffset = DoublePropertyWrapper(param.freqCoupleOffset, freqFormat, Unit.Hz)

    val freqCoupleRatio = DoublePropertyWrapper(param.freqCoupleRatio, freqRatioFormat, Unit.none)

    /**
     * Offset and ratio emissions are forwarded only while the wrapper's current mode, the third
     * element of its LiveData value, matches. For example, with the mode on ratio, editing the
     * offset emits from freqCoupleOffset.value, but the mediator keeps the ratio pair.
     */
    val freqCoupleValueMediator = MediatorLiveData<Pair<String, String>>().apply {
        addSource(freqCoupleOffset.value) {
            // If the mode LiveData holds null, the comparison is false and nothing is forwarded.
            if (freqCoupleType.value.value?.third == TApiCoupleModeEnum.API_MODE_OFFSET.value1) {//偏移
                value = it
            }
        }
        addSource(freqCoupleRatio.value) {
            if (freqCoupleType.value.value?.third == TApiCoupleModeEnum.API_MODE_RATIO.value1) {//比率
                value = it
            }
        }
        // A mode change switches which of offset or ratio is shown, so the pair is rebuilt from
        // the raw param mode rather than from the emitted triple.
        addSource(freqCoupleType.value) {
            value =
                getCoupleValueByType(param.freqCoupleType, freqCoupleOffset, freqCoupleRatio)
        }
        value = getCoupleValueByType(param.freqCoupleType, freqCoupleOffset, freqCoupleRatio)
    }

    //-----------------------------------------------------------------------------------------------------------
    /**
     * 相位同步/跟踪开关
     */
    val phaseCoupleSwitch = BooleanPropertyWrapper(param.phaseCoupleSwitch)

    /**
     * 相位同步/跟踪相关
     */
    val phaseCoupleType =
        IntPropertyWrapper(context, param.phaseCoupleType, R.array.api_fgen_source_base_couple_mode)

    /**
     * Same trigger-and-reread scheme as the frequency label, driven by the phase switch and mode.
     */
    val phaseCoupleModeMediator = MediatorLiveData<String>().apply {
        addSource(phaseCoupleSwitch.value) {
            value = getCoupleModeStr(param.phaseCoupleType.value)
        }
        addSource(phaseCoupleType.value) {
            value = getCoupleModeStr(param.phaseCoupleType.value)
        }
        value = getCoupleModeStr(param.phaseCoupleType.value)
    }

    /**
     * The phase offset is shown in deg2 units, while both ratios use Unit.none.
     */
    val phaseCoupleOffset =
        DoublePropertyWrapper(param.phaseCoupleOffset, phaseFormat, Unit.deg2)

    val phaseCoupleRatio =
        DoublePropertyWrapper(param.phaseCoupleRatio, phaseRatioFormat, Unit.none)

    /**
     * Same gating as the frequency value mediator, applied to the phase offset and ratio.
     */
    val phaseCoupleValueMediator = MediatorLiveData<Pair<String, String>>().apply {
        addSource(phaseCoupleOffset.value) {
            if (phaseCoupleType.value.value?.third == TApiCoupleModeEnum.API_MODE_OFFSET.value1) {//偏移
                value = it
            }
        }
        addSource(phaseCoupleRatio.value) {
            if (phaseCoupleType.value.value?.third == TApiCoupleModeEnum.API_MODE_RATIO.value1) {//比率
                value = it
            }
        }
        addSource(phaseCoupleType.value) {
            value =
                getCoupleValueByType(param.phaseCoupleType, phaseCoupleOffset, phaseCoupleRatio)
        }
        value = getCoupleValueByType(param.phaseCoupleType, phaseCoupleOffset, phaseCoupleRatio)
    }

    //-----------------------------------------------------------------------------------------------------------
    /**
     * 幅值同步/跟踪开关
     */
    val amplCoupleSwitch = BooleanPropertyWrapper(param.amplCoupleSwitch)

    /**
     * 幅值同步/跟踪相关
     */
    val amplCoupleType =
        IntPropertyWrapper(context, param.amplCoupleType, R.array.api_fgen_source_base_couple_mode)

    /**
     * Same trigger-and-reread scheme, driven by the amplitude switch and mode.
     */
    val amplCoupleModeMediator = MediatorLiveData<String>().apply {
        addSource(amplCoupleSwitch.value) {
            value = getCoupleModeStr(param.amplCoupleType.value)
        }
        addSource(amplCoupleType.value) {
            value = getCoupleModeStr(param.amplCoupleType.value)
        }
        value = getCoupleModeStr(param.amplCoupleType.value)
    }

    /**
     * The amplitude offset uses the Vpp unit together with the milli-bounded format.
     */
    val amplCoupleOffset =
        DoublePropertyWrapper(param.amplCoupleOffset, ampFormat, Unit.Vpp)

    val amplCoupleRatio =
        DoublePropertyWrapper(param.amplCoupleRatio, amplRatioFormat, Unit.none)

    /**
     * Same gating as the other value mediators, applied to the amplitude offset and ratio.
     */
    val amplCoupleValueMediator = MediatorLiveData<Pair<String, String>>().apply {
        addSource(amplCoupleOffset.value) {
            if (amplCoupleType.value.value?.third == TApiCoupleModeEnum.API_MODE_OFFSET.value1) {//偏移
                value = it
            }
        }
        addSource(amplCoupleRatio.value) {
            if (amplCoupleType.value.value?.third == TApiCoupleModeEnum.API_MODE_RATIO.value1) {//比率
                value = it
            }
        }
        addSource(amplCoupleType.value) {
            value = getCoupleValueByType(param.amplCoupleType, amplCoupleOffset, amplCoupleRatio)
        }
        value = getCoupleValueByType(param.amplCoupleType, amplCoupleOffset, amplCoupleRatio)
    }

    /**
     * This init block comes after every wrapper field, so by the time addAllProperty runs all of
     * them have been assigned.
     */
    init {
        addAllProperty()
    }

    /**
     * Maps the raw mode integer through api_fgen_source_base_couple_mode; a mapping whose str is
     * null yields an empty string.
     */
    private fun getCoupleModeStr(couplemode: Int): String {
        return MappingHelper.getMapping(
            context,
            R.array.api_fgen_source_base_couple_mode,
            couplemode
        ).str ?: ""
    }

    /**
     * Selects on the raw Int mode and copies both elements of the chosen wrapper's current pair.
     * Because first and second are reached through a safe call, a wrapper whose LiveData holds
     * null produces the literal strings "null" and "null" via Kotlin's nullable toString.
     */
    private fun getCoupleValueByType(
        couplemodeProperty: Property<Int>,
        couplevalueOffsetProperty: DoublePropertyWrapper,
        couplevalueRatioProperty: DoublePropertyWrapper
    ): Pair<String, String> {
        return if (couplemodeProperty.value == TApiCoupleModeEnum.API_MODE_OFFSET.value1) {
            Pair(
                couplevalueOffsetProperty.value.value?.first.toString(),
                couplevalueOffsetProperty.value.value?.second.toString()
            )
        } else if (couplemodeProperty.value == TApiCoupleModeEnum.API_MODE_RATIO.value1) {
            Pair(
                couplevalueRatioProperty.value.value?.first.toString(),
                couplevalueRatioProperty.value.value?.second.toString()
            )
        } else {
            // Any mode other than offset or ratio yields two empty strings.
            Pair("", "")
        }
    }
    //endregion
}
