/*
 * Wraps one channel's ChannelParam in observable property wrappers for a settings menu and
 * registers them with the base class when constructed. It picks which setting widgets are listed
 * and moves the highlight when the knob turns, skipping widgets marked unavailable. Top-level
 * helpers combine availability flags and map channel IDs to list indices. Other helpers recompute
 * whether frequency, phase and amplitude coupling can be switched from channel, output, counter
 * and waveform state. The last helper joins every channel's coupling settings into one save
 * command.
 */
package com.galbero.fgen.data.setting

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.galbero.data.Fourth
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.TApiOutputLoadEnum
import com.galbero.fgen.cil.TApiSelectTitleEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.Unit
import com.galbero.fgen.data.BooleanPropertyWrapper
import com.galbero.fgen.data.DoublePropertyWrapper
import com.galbero.fgen.data.IntPropertyWrapper
import com.galbero.fgen.data.base.BaseParamWrapper
import com.galbero.fgen.main.menu.settingQQSelectWidgets
import com.galbero.fgen.main.menu.settingXNQSelectWidgets
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.util.NumberFormat
import com.galbero.view.format.UnitFormat
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.cil.TapiOutputSyncPortEnum
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.isDC
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import kotlin.Triple

class ChannelParamWrapper(val context: Context, val param: ChannelParam) : BaseParamWrapper() {

    val modeType: IntPropertyWrapper = IntPropertyWrapper(context, param.modeType, R.array.msg_afg_mode_function)

    val modeTypeWait = BooleanPropertyWrapper(param.modeTypeWait)

    /**
     * Marker frequency is shown in hertz with no SI reference prefix and resolution down to micro,
     * with "," as the split symbol.
     */
    private val markFreqFormat = NumberFormat().apply {
        setSIRefer(UnitFormat.SI.NONE)
        enableGeneratePattern(true)
        setMinSI(UnitFormat.SI.MICRO)
        setPatternRefer(-6)
        setSplitSymbol(",")
    }

    val trackType: IntPropertyWrapper = IntPropertyWrapper(context, param.trackType, R.array.api_fgen_track_track)

    val isTrackType = MutableLiveData<Boolean>(false)
    val inChannelGroup = BooleanPropertyWrapper(param.inChannelGroup)
    val markerFreq = DoublePropertyWrapper(param.markerFreq, markFreqFormat, Unit.Hz)

    /**
     * All four flags start true; the Fourth.isAvailable extension below treats the channel as
     * available only while every flag stays true.
     */
    val isChannelAvailable = MutableLiveData<Fourth<Boolean, Boolean, Boolean, Boolean>>(Fourth(true, true, true, true))

    val selectTitle: IntPropertyWrapper = IntPropertyWrapper(context, param.selectTitle, -1)

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * after every wrapper field or addAllProperty would see uninitialized fields.
     */
    init {
        addAllProperty()
    }

    /**
     * A null mode falls back to the continuous-mode value, so a value is always written.
     */
    fun saveModeType(modeType: Int?) {
        (modeType ?: TApiSysModeEnum.API_MODE_CONT.value1).let {
            param.modeType.save(it, false, true)
        }
    }

    /**
     * The first vararg is the output load, defaulting to high-Z when none is given. A missing app
     * type is treated as XIAO_NI_QIU. For example, with no args the load is high-Z, so the
     * impedance edit widget is filtered out; it stays listed only at 50 ohm.
     */
    override fun getAllWidgets(vararg args: Int): List<TUIWidgetTypeEnum> {
        val outputLoad = if (args.isNotEmpty()) args[0] else TApiOutputLoadEnum.API_LOAD_HIGHZ.value1
        val dataSource = getUtilityDataSource(context)
        val appType = dataSource.param.value?.appType?.value
            ?: TApiAppTypeEnum.API_XIAO_NI_QIU
        // A two-channel DG5000 gets the QQ list without the diff switch.
        return (if (appType == TApiAppTypeEnum.API_XIAO_NI_QIU) settingXNQSelectWidgets
        else if (dataSource.isTwoChannelAndDG5000()) settingQQSelectWidgets.filter { it != TUIWidgetTypeEnum.WIDGET_SETTING_DIFF_SWITCH }
        else settingQQSelectWidgets).filter {
            when (it) {
                TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT -> {
                    if (outputLoad == TApiOutputLoadEnum.API_LOAD_50ohm.value1) true else false
                }
                else -> {
                    true
                }
            }
        }
    }

    override fun getDefaultSelectWidget(): TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_SWITCH


    /**
     * indexOf gives -1 when the current selection is not in the list. Only an explicit false in
     * widgetsAvailableMap skips a widget, and a widget with no map entry is selectable.
     */
    fun onKnobRotateToLeft(allWidgets: List<TUIWidgetTypeEnum>) {
        //去掉不可选择的控件
        var selectedIndex = allWidgets.indexOf(selectedWidget.value)
        var prevSelectedWidget = getPreviousSelectedWidget(selectedIndex, allWidgets)
        while (widgetsAvailableMap[prevSelectedWidget] == false) {
            selectedIndex--
            prevSelectedWidget = getPreviousSelectedWidget(selectedIndex, allWidgets)
        }
        selectWidget(prevSelectedWidget)
    }

    /**
     * Mirrors onKnobRotateToLeft but steps forward, skipping widgets mapped to false.
     */
    fun onKnobRotateToRight(allWidgets: List<TUIWidgetTypeEnum>) {
        //去掉不可选择的控件
        var selectedIndex = allWidgets.indexOf(selectedWidget.value)
        var nextSelectedWidget = getNextSelectedWidget(selectedIndex, allWidgets)
        while (widgetsAvailableMap[nextSelectedWidget] == false) {
            selectedIndex++
            nextSelectedWidget = getNextSelectedWidget(selectedIndex, allWidgets)
        }
        selectWidget(nextSelectedWidget)
    }


    /**
     * The two preview title widgets also count as digit-edit mode when the shared edit flag is on
     * and the title matches the current selectTitle.
     */
    override fun isInDigitEditMode(selectedWidget: TUIWidgetTypeEnum): Boolean {
        val typerOrTitle = isSelectTitle1(selectedWidget) || isSelectTitle2(selectedWidget)
        val inCommonEdit = (isInDigitEditMode.value == true) && typerOrTitle

        return super.isInDigitEditMode(selectedWidget) || inCommonEdit
    }


    /**
     * Any selectTitle value other than TITLE2 selects title 1, so title 1 is the fallback.
     */
    fun isSelectTitle1(selectedWidget: TUIWidgetTypeEnum): Boolean {
        return (selectedWidget == TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE1) && (param.selectTitle.value.toInt() != TApiSelectTitleEnum.API_SELECT_TITLE2.value1)
    }

    fun isSelectTitle2(selectedWidget: TUIWidgetTypeEnum): Boolean {
        return (selectedWidget == TUIWidgetTypeEnum.WIDGET_MENU_PREVIEW_TITLE2) && (param.selectTitle.value.toInt() == TApiSelectTitleEnum.API_SELECT_TITLE2.value1)
    }


    /**
     * Moves the highlight to the first tab so it never stays on a widget that has just become
     * unavailable.
     */
    fun checkAndSelectWidget(uiWidgetType: TUIWidgetTypeEnum, isWidgetAvailable: Boolean) {
        //如果控件不可用，而控件又被选中，则需要将高亮选中到相应的tab上。
        if (!isWidgetAvailable && selectedWidget.value == uiWidgetType) {
            selectedWidget.value = TUIWidgetTypeEnum.MENU_TAB_ITEM1
        }
    }

}

fun Triple<Boolean, Boolean, Boolean>.isAvailable() = first && second && third

fun Fourth<Boolean, Boolean, Boolean, Boolean>.isAvailable() = first && second && third && fourth

/**
 * Channel IDs start at 1. ID 1 gives index 0 and ID 3 gives index 2, while 0 or a negative ID
 * clamps to 0.
 */
fun ChannelParamWrapper.getIndexByChannelID(): Int {
    val index = param.channelID - 1
    return if (index >= 0) index else 0
}

/**
 * A null channel triple, or a null or false property flag, yields false.
 */
fun isWidgetAvailable(
    channelAvailable: Triple<Boolean, Boolean, Boolean>?,
    propertyAvailable: Boolean?
) = channelAvailable != null && channelAvailable.isAvailable() && true == propertyAvailable

fun isWidgetAvailable(
    channelAvailable: Fourth<Boolean, Boolean, Boolean, Boolean>?,
    propertyAvailable: Boolean?
) = channelAvailable != null && channelAvailable.isAvailable() && true == propertyAvailable

/**
 * Runs only on a two-channel DG5000, where the display flags are left untouched otherwise. Each
 * flag starts true and any single channel, output or counter condition clears it for all channels.
 */
fun getIsCouplingAvailable(
    utilityDataSource: UtilityDataSource,
    channelDataSource: ChannelDataSource,
    outputDataSource: OutputDataSource,
    counterDataSource: CounterDataSource,
    displayDataSource: DisplayDataSource,
    contDataSource: ContDataSource
) {
    if (utilityDataSource.isTwoChannelAndDG5000()) {
        // 通道不是连续模式或通道跟踪未关闭时，频率、相位、幅度的关联开关禁用

        var freqCoupleAvailable = true
        var phaseCoupleAvailable = true
        var amplitudeCoupleAvailable = true
        // A null mode or track value fails the equality check and disables all three couplings.
        channelDataSource.channelList.value?.forEach { wrapper ->
            if (wrapper.modeType.value.value?.third == TApiSysModeEnum.API_MODE_CONT.value1) {
            } else {
                freqCoupleAvailable = false
                phaseCoupleAvailable = false
                amplitudeCoupleAvailable = false
            }
            if (wrapper.trackType.value.value?.third == TApiOutputTrackEnum.API_TRACK_OFF.value1) {
            } else {
                freqCoupleAvailable = false
                phaseCoupleAvailable = false
                amplitudeCoupleAvailable = false
            }
        }

        // 前面板 SYNC 输出开启，频率、相位、幅度的关联开关禁用
        outputDataSource.outputList.value?.forEach { wrapper ->
            wrapper.syncPort.value?.value?.let {
                if (it.third == TapiOutputSyncPortEnum.API_SYNC_FRONT.value1) {
                    freqCoupleAvailable = false
                    phaseCoupleAvailable = false
                    amplitudeCoupleAvailable = false
                }
            }
        }

        // 计数器功能开关开启，频率、相位、幅度的关联开关禁用
        if (counterDataSource.param.value?.stateSwitch?.value?.value == true) {
            freqCoupleAvailable = false
            phaseCoupleAvailable = false
            amplitudeCoupleAvailable = false
        }

        // 通道的波形不是 SIN/SQU/RAMP 时，频率、相位的关联禁用
        // 通道的波形为 PULSE/HARM 或 DC 时，幅度的关联禁用
        contDataSource.contList.value?.forEach { wrapper ->
            if (
                wrapper.waveType.value.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1
                || wrapper.waveType.value.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1
                || wrapper.waveType.value.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1
            ) {
            } else {
                freqCoupleAvailable = false
                phaseCoupleAvailable = false
            }
            if (
                wrapper.waveType.value.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1
                || wrapper.waveType.value.value?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1
                || wrapper.param.isDC()
            ) {
                amplitudeCoupleAvailable = false
            }
        }

        // Each result is written only when the display param and that LiveData exist.
        displayDataSource.param.value?.isFreqCoupleAvailable?.apply {
            value = freqCoupleAvailable
        }
        displayDataSource.param.value?.isPhaseCoupleAvailable?.apply {
            value = phaseCoupleAvailable
        }
        displayDataSource.param.value?.isAmplCoupleAvailable?.apply {
            value = amplitudeCoupleAvailable
        }
    }
}

/**
 * Each channel with a coupling wrapper contributes twelve values (switch, type, offset and ratio
 * for freq, ampl and phase), joined by "_" and ending in "~". Channels without a wrapper add
 * nothing. Returns null when the utility param or coupApply is missing.
 */
fun getCoupCommands(
    channelDataSource: ChannelDataSource,
    coupleDataSource: CoupleDataSource,
    utilityDataSource: UtilityDataSource
): String? {
    val sb = StringBuilder()
    channelDataSource.channelList.value?.forEach { channel ->
        coupleDataSource.getParamWrapper(channel.param.channelID)?.param?.apply {
            sb.append("${freqCoupleSwitch.value}_")
            sb.append("${freqCoupleType.value}_")
            sb.append("${freqCoupleOffset.value}_")
            sb.append("${freqCoupleRatio.value}_")

            sb.append("${amplCoupleSwitch.value}_")
            sb.append("${amplCoupleType.value}_")
            sb.append("${amplCoupleOffset.value}_")
            sb.append("${amplCoupleRatio.value}_")

            sb.append("${phaseCoupleSwitch.value}_")
            sb.append("${phaseCoupleType.value}_")
            sb.append("${phaseCoupleOffset.value}_")
            sb.append("${phaseCoupleRatio.value}~")
        }
    }

    // Dropping the final "~" leaves it only between channels, e.g. "a_…_l~m_…_x" for two channels.
    // An empty list passes an empty string.
    return utilityDataSource.param.value?.param?.coupApply?.getSaveCommand(if (sb.endsWith("~")) sb.dropLast(1).toString() else sb.toString())
}

/**
 * Applies the same clamp as getIndexByChannelID to a raw ID: 2 gives 1, and 0 gives 0.
 */
val Int.indexByChannelID: Int
    get() = if ((this - 1) >= 0) this - 1 else 0
