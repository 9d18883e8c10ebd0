/*
 * Builds the ordered list of UI widgets that can be selected on a channel's current menu screen.
 * Fixed lists define the widget sets for each continuous wave shape, modulation type, sweep,
 * burst, sequence sub-mode, setting screen and preview. getAllWidgets reads each data source's
 * parameter wrapper for the channel. It appends navigation items, then content widgets chosen by
 * mode, selected tab and channel display mode, then tab items, and finally a page-back entry.
 * getNavigationItems, getTabItems and getContSelectWidgets pick among the fixed lists, and
 * getContSelectWidgets also filters them by wave, arbitrary and harmonic type.
 */
package com.galbero.fgen.main.menu

import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_ARB_DC
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU
import com.galbero.fgen.cil.TApiBurstIdleEnum.API_IDEL_FIRST_POINT
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum.API_CHANNEL_1
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum.API_CHANNEL_2
import com.galbero.fgen.cil.TApiHarmonicTypeEnum.API_HARM_COMB
import com.galbero.fgen.cil.TApiHarmonicTypeEnum.API_HARM_ORD
import com.galbero.fgen.cil.TApiOutputLoadEnum
import com.galbero.fgen.cil.TApiSysModeEnum.API_MODE_BURST
import com.galbero.fgen.cil.TApiSysModeEnum.API_MODE_CONT
import com.galbero.fgen.cil.TApiSysModeEnum.API_MODE_MOD
import com.galbero.fgen.cil.TApiSysModeEnum.API_MODE_SEQUENCE
import com.galbero.fgen.cil.TApiSysModeEnum.API_MODE_SWEEP
import com.galbero.fgen.cil.TApiTrigSourceEnum.API_TRIG_BUS
import com.galbero.fgen.cil.TUIMPulseSourceEnum.UI_MPULSE_OFF
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum.*
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isEightChannelMode
import com.galbero.util.LogUtil

/**
 * The base set for sine waves. getContSelectWidgets also returns it for any unmatched wave type,
 * and getDCSelectWidgets filters it for DC waves.
 */
val contSineSelectWidgets = listOf(
    WIDGET_CONT_FREQ_SWITCH, WIDGET_CONT_FREQ_EDIT, WIDGET_CONT_AMPL_SWITCH, WIDGET_CONT_AMPL_EDIT,
    WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_OFFSET_EDIT, WIDGET_CONT_PHASE_EDIT
)

/**
 * Square waves get the sine controls plus duty cycle and transition state and time.
 */
val contSquSelectWidgets = listOf(
    WIDGET_CONT_FREQ_SWITCH, WIDGET_CONT_FREQ_EDIT, WIDGET_CONT_AMPL_SWITCH, WIDGET_CONT_AMPL_EDIT,
    WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_OFFSET_EDIT, WIDGET_CONT_PHASE_EDIT,
    WIDGET_CONT_DUTY_CYCLE_EDIT, WIDGET_CONT_TRAN_STATE_SWITCH, WIDGET_CONT_TRAN_TIME_EDIT
)

val contRampSelectWidgets = listOf(
    WIDGET_CONT_FREQ_SWITCH, WIDGET_CONT_FREQ_EDIT, WIDGET_CONT_AMPL_SWITCH, WIDGET_CONT_AMPL_EDIT,
    WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_OFFSET_EDIT, WIDGET_CONT_PHASE_EDIT,
    WIDGET_CONT_SYMMETRY_EDIT
)

/**
 * Pulse waves extend the sine controls with a duty-or-width pair and leading and trailing edge
 * edits.
 */
val contPulseSelectWidgets = listOf(
    WIDGET_CONT_FREQ_SWITCH, WIDGET_CONT_FREQ_EDIT, WIDGET_CONT_AMPL_SWITCH, WIDGET_CONT_AMPL_EDIT,
    WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_OFFSET_EDIT, WIDGET_CONT_PHASE_EDIT,
    WIDGET_CONT_DUTY_OR_WIDTH_SWITCH, WIDGET_CONT_DUTY_OR_WIDTH_EDIT,
    WIDGET_CONT_LEADING_EDIT, WIDGET_CONT_TRAILING_EDIT
)

/**
 * Noise has no frequency or phase controls, only the amplitude and offset switch and edit pairs.
 */
val contNoiseSelectWidgets = listOf(
    WIDGET_CONT_AMPL_SWITCH, WIDGET_CONT_AMPL_EDIT,
    WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_OFFSET_EDIT
)

/**
 * getContSelectWidgets filters the last four entries by harmonic type. The first seven are always
 * kept.
 */
val contHarmSelectWidgets = listOf(
    WIDGET_CONT_FREQ_SWITCH, WIDGET_CONT_FREQ_EDIT, WIDGET_CONT_AMPL_SWITCH, WIDGET_CONT_AMPL_EDIT,
    WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_OFFSET_EDIT, WIDGET_CONT_PHASE_EDIT,
    WIDGET_CONT_HARM_ORDER_EDIT, WIDGET_CONT_HARM_AMP_EDIT, WIDGET_CONT_HARM_PHASE_EDIT, WIDGET_CONT_HARM_USER_EDIT
)

/**
 * Of the modulation lists here, only the AM one carries WIDGET_MOD_DSSC_SWITCH.
 */
val modAmSelectWidgets = listOf(
    WIDGET_MOD_TEXT1_EDIT, WIDGET_MOD_TEXT2_EDIT, WIDGET_MOD_SOURCE_TYPE_SPINNER,
    WIDGET_MOD_SHAPE_TYPE_SPINNER, WIDGET_MOD_SHAPE_ARB_TYPE, WIDGET_MOD_DSSC_SWITCH
)

val modFmSelectWidgets = listOf(
    WIDGET_MOD_TEXT1_EDIT, WIDGET_MOD_TEXT2_EDIT, WIDGET_MOD_SOURCE_TYPE_SPINNER,
    WIDGET_MOD_SHAPE_TYPE_SPINNER, WIDGET_MOD_SHAPE_ARB_TYPE
)

val modPmSelectWidgets = listOf(
    WIDGET_MOD_TEXT1_EDIT, WIDGET_MOD_TEXT2_EDIT, WIDGET_MOD_SOURCE_TYPE_SPINNER,
    WIDGET_MOD_SHAPE_TYPE_SPINNER, WIDGET_MOD_SHAPE_ARB_TYPE
)

/**
 * Sum modulation uses its own shape spinners and has no source type spinner.
 */
val modSumSelectWidgets = listOf(
    WIDGET_MOD_TEXT1_EDIT, WIDGET_MOD_TEXT2_EDIT, WIDGET_MOD_SUM_SHAPE_TYPE_SPINNER, WIDGET_MOD_SUM_SHAPE_ARB_TYPE
)

/**
 * The ASK, FSK and PSK lists hold the same five widgets in the same order.
 */
val modAskSelectWidgets = listOf(
    WIDGET_MOD_TEXT1_EDIT, WIDGET_MOD_TEXT2_EDIT, WIDGET_MOD_SOURCE_TYPE_SPINNER,
    WIDGET_MOD_PORT_SPINNER, WIDGET_MOD_POLARITY_SPINNER
)

val modFskSelectWidgets = listOf(
    WIDGET_MOD_TEXT1_EDIT, WIDGET_MOD_TEXT2_EDIT, WIDGET_MOD_SOURCE_TYPE_SPINNER,
    WIDGET_MOD_PORT_SPINNER, WIDGET_MOD_POLARITY_SPINNER
)

val modPskSelectWidgets = listOf(
    WIDGET_MOD_TEXT1_EDIT, WIDGET_MOD_TEXT2_EDIT, WIDGET_MOD_SOURCE_TYPE_SPINNER,
    WIDGET_MOD_PORT_SPINNER, WIDGET_MOD_POLARITY_SPINNER
)

/**
 * PWM places the duty deviation switch between the two text edits, so it is visited in that
 * position.
 */
val modPwmSelectWidgets = listOf(
    WIDGET_MOD_TEXT1_EDIT, WIDGET_MOD_DUTY_DEV_SWITCH, WIDGET_MOD_TEXT2_EDIT, WIDGET_MOD_SOURCE_TYPE_SPINNER,
    WIDGET_MOD_SHAPE_TYPE_SPINNER, WIDGET_MOD_SHAPE_ARB_TYPE
)

val sweepSelectWidgets = listOf(
    WIDGET_SWEEP_START_FREQ_SWITCH, WIDGET_SWEEP_START_FREQ_EDIT,
    WIDGET_SWEEP_END_FREQ_SWITCH, WIDGET_SWEEP_END_FREQ_EDIT,
    WIDGET_SWEEP_SWEEP_TIME_EDIT, WIDGET_SWEEP_RETURN_TIME_EDIT,
    WIDGET_SWEEP_START_HOLD_EDIT, WIDGET_SWEEP_STOP_HOLD_EDIT,
    WIDGET_SWEEP_TRIG_SOURCE_TYPE_SPINNER, WIDGET_SWEEP_STEP_EDIT
)

/**
 * N-cycle burst exposes delay, period, cycle count and trigger source, which the gated list below
 * omits.
 */
val burstNCycleSelectWidgets = listOf(
    WIDGET_BURST_DELAY_EDIT, WIDGET_BURST_PERIOD_EDIT,
    WIDGET_BURST_CYCLES_SPINNER, WIDGET_BURST_CYCLES_EDIT,
    WIDGET_BURST_TRIG_SOURCE_TYPE_SPINNER, WIDGET_BURST_PHASE_EDIT,
    WIDGET_BURST_IDLE_LEVEL_SPINNER, WIDGET_BURST_IDLE_LEVEL_EDIT
)

/**
 * Gated burst keeps the phase and idle level controls and adds a polarity spinner.
 */
val burstGatedSelectWidgets = listOf(
    WIDGET_BURST_PHASE_EDIT, WIDGET_BURST_POLARITY_SPINNER,
    WIDGET_BURST_IDLE_LEVEL_SPINNER, WIDGET_BURST_IDLE_LEVEL_EDIT
)

/**
 * The sequence-style lists reuse the continuous amplitude and offset widgets alongside their own
 * sequence controls.
 */
val seqSelectWidgets = listOf(
    WIDGET_SEQ_SAMPLE_RATE_EDIT, WIDGET_CONT_AMPL_SWITCH, WIDGET_CONT_AMPL_EDIT,
    WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_OFFSET_EDIT, WIDGET_SEQ_FILTER_SPINNER,
    WIDGET_SEQ_EDGE_TIME_EDIT, WIDGET_SEQ_MANUAL_EDIT, WIDGET_SEQ_TRIGGER_SPINNER
)

val prbsSelectWidgets = listOf(
    WIDGET_SEQ_BIT_RATE_EDIT, WIDGET_CONT_AMPL_SWITCH, WIDGET_CONT_AMPL_EDIT,
    WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_OFFSET_EDIT, WIDGET_SEQ_PRBS_TYPE_SPINNER,
    WIDGET_SEQ_PRBS_EDGE_TIME_EDIT
)

val multiPulseSelectWidgets = listOf(
    WIDGET_SEQ_TRIGGER_DELAY_EDIT, WIDGET_CONT_AMPL_SWITCH, WIDGET_CONT_AMPL_EDIT,
    WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_OFFSET_EDIT, WIDGET_M_PLUS_SOURCE_SPINNER,
    WIDGET_M_PLUS_SOURCE_TRIGGER_SPINNER, WIDGET_M_PLUS_SOURCE_TIME_EDIT, WIDGET_MPUL_IDLE_LEVEL_SPINNER
)

val multiToneSelectWidgets = listOf(
    WIDGET_CONT_AMPL_SWITCH, WIDGET_CONT_AMPL_EDIT,
    WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_OFFSET_EDIT
)

val patternSelectWidgets = listOf(
    WIDGET_CONT_AMPL_SWITCH, WIDGET_CONT_AMPL_EDIT,
    WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_OFFSET_EDIT,
    WIDGET_SEQ_AMPL_TYPE_SPINNER
)

val iQSelectWidgets = listOf(
    WIDGET_SEQ_CENTER_FREQ_EDIT, WIDGET_IQ_POWER_EDIT
)

val ArbSelectWidgets = listOf(
    WIDGET_ARB_SAMPLE_RATE_EDIT, WIDGET_CONT_AMPL_SWITCH, WIDGET_CONT_AMPL_EDIT,
    WIDGET_CONT_OFFSET_SWITCH, WIDGET_CONT_OFFSET_EDIT, WIDGET_ARB_FILTER_SPINNER,
    WIDGET_ARB_EDGE_TIME_EDIT,
)

/**
 * Two alternative setting layouts share sync, trigger-out, invert and impedance widgets. Only the
 * second has sync mode, debounce, differential and skew controls.
 */
val settingXNQSelectWidgets = listOf(
    WIDGET_SETTING_SYNC_SWITCH, WIDGET_SETTING_SYNC_PORT_SPINNER,
    WIDGET_SETTING_SYNC_POLARITY_SPINNER, WIDGET_SETTING_TRIG_OUT_SPINNER,
    WIDGET_SETTING_MARKER_SWITCH, WIDGET_SETTING_MARKER_FREQ_EDIT,
    WIDGET_SETTING_INVERT_SWITCH, WIDGET_SETTING_TRACK_SPINNER,
    WIDGET_SETTING_IMPLED_SPINNER, WIDGET_SETTING_IMPLED_EDIT
)

val settingQQSelectWidgets = listOf(
    WIDGET_SETTING_SYNC_SWITCH, WIDGET_SETTING_SYNC_MODE_SWITCH,
    WIDGET_SETTING_SYNC_POLARITY_SPINNER, WIDGET_SETTING_MARKER_FREQ_EDIT,
    WIDGET_SETTING_TRIG_OUT_SWITCH, WIDGET_SETTING_TRIG_OUT_SPINNER,
    WIDGET_SETTING_DEBOUNCE_SWITCH, WIDGET_SETTING_INVERT_SWITCH,
    WIDGET_SETTING_IMPLED_SPINNER, WIDGET_SETTING_IMPLED_EDIT,
    WIDGET_SETTING_DIFF_SWITCH, WIDGET_SETTING_SKEW_TIME_EDIT
)

/**
 * The counter screen list embeds its own navigation and tab items rather than getting them from
 * getNavigationItems or getTabItems.
 */
val counterSettingSelectWidgets = listOf(
    MENU_NAV_ITEM1, MENU_NAV_ITEM2, MENU_NAV_ITEM3,
    WIDGET_COUNTER_SINGLE_IMG, WIDGET_COUNTER_IMPED_TYPE_SPINNER,
    WIDGET_COUNTER_COUPLE_TYPE_SPINNER, WIDGET_COUNTER_FREQ_RANGE_TYPE_SPINNER,
    WIDGET_COUNTER_STATIC_SWITCH, WIDGET_COUNTER_HF_SWITCH, WIDGET_COUNTER_CLEAR_BUTTON,
    MENU_TAB_ITEM1, MENU_TAB_ITEM2
)

/**
 * getNavigationItems returns these read-only lists directly, except for one case where it returns
 * a copy.
 */
val navigationItems12 = listOf(MENU_NAV_ITEM1, MENU_NAV_ITEM2)
val navigationItems23 = listOf(MENU_NAV_ITEM2, MENU_NAV_ITEM3)
val navigationItems2 = listOf(MENU_NAV_ITEM2)
val navigationItems123 = listOf(MENU_NAV_ITEM1, MENU_NAV_ITEM2, MENU_NAV_ITEM3)

/**
 * getTabItems returns these lists directly. None includes every combination; for example, there is
 * no list holding only MENU_TAB_ITEM1.
 */
val tabItems13 = listOf(MENU_TAB_ITEM1, MENU_TAB_ITEM3)
val tabItems23 = listOf(MENU_TAB_ITEM2, MENU_TAB_ITEM3)
val tabItems123 = listOf(MENU_TAB_ITEM1, MENU_TAB_ITEM2, MENU_TAB_ITEM3)

/**
 * getAllWidgets returns only these three widgets when the eight-channel preview is active.
 */
val preViewWidgets: List<TUIWidgetTypeEnum> = listOf(
    WIDGET_MENU_PREVIEW_TITLE1,
    WIDGET_MENU_PREVIEW_TITLE2,
    WIDGET_MENU_PREVIEW_SETTING
)

/**
 * 根据不同条件获取所有准备展示的控件
 */
fun getAllWidgets(
    channel: Int,
    contDataSource: ContDataSource,
    modDataSource: ModDataSource,
    sweepDataSource: SweepDataSource,
    burstDataSource: BurstDataSource,
    sequenceDataSource: SequenceDataSource,
    channelDataSource: ChannelDataSource,
    outputDataSource: OutputDataSource,
    triggerDataSource: TriggerDataSource,
    utilityDataSource: UtilityDataSource
): List<TUIWidgetTypeEnum> {
    // Widgets are appended in a fixed order: navigation, content, tabs, page-back.
    val selectWidgets = mutableListOf<TUIWidgetTypeEnum>()

    // Preview short-circuits everything else, so there are no navigation, tab or page-back
    // entries.
    if (utilityDataSource.isEightPreview()) {
        selectWidgets.addAll(preViewWidgets)
        return selectWidgets
    }

    val channelParamWrapper = channelDataSource.getParamWrapper(channel)
    val contParamWrapper = contDataSource.getParamWrapper(channel)
    // Any of these may be null when a wrapper or its value is missing. A null modeType selects the
    // default navigation pair, adds no content widgets, and gives tabItems13 or an empty tab list.
    val modeType = channelParamWrapper?.param?.modeType?.value
    val waveType = contParamWrapper?.param?.waveType?.value
    val trigSourceType = triggerDataSource.getParamWrapper(channel)?.param?.trigSourceType?.value

    val navigationItems = getNavigationItems(modeType, waveType, trigSourceType)
    selectWidgets.addAll(navigationItems)

    // 选中的Tab项
    val currentTab = channelParamWrapper?.currentTab?.value
    val modParamWrapper = modDataSource.getParamWrapper(channel)
    val sweepParamWrapper = sweepDataSource.getParamWrapper(channel)
    val burstParamWrapper = burstDataSource.getParamWrapper(channel)
    val sequenceParamWrapper = sequenceDataSource.getParamWrapper(channel)
    val outputParamWrapper = outputDataSource.getParamWrapper(channel)

    // These defaults apply when the output or sequence wrapper is missing, so the wrapper calls
    // below always receive a value.
    val imped = outputParamWrapper?.param?.impedType?.value ?: TApiOutputLoadEnum.API_LOAD_HIGHZ.value1
    val idleLevel = outputParamWrapper?.param?.idleLevelType?.value ?: API_IDEL_FIRST_POINT.value1
    val mPulseSource = sequenceParamWrapper?.param?.mPulseSourceType?.value ?: UI_MPULSE_OFF.value1

    // A failed cast leaves channelDisplayMode null. Null differs from API_CHANNEL_1, so it takes
    // the first branch below.
    val utilityParamWrapper = utilityDataSource.param.value as? UtilityParamWrapper
    val channelDisplayMode = utilityParamWrapper?.param?.channelDisplayMode?.value

    when {
        // In this layout, each tab shows exactly one content set. For example, in sweep mode
        // MENU_TAB_ITEM1 gives the continuous widgets, MENU_TAB_ITEM3 gives the channel widgets
        // for the current impedance, and any other tab, including null, gives the sweep widgets.
        channelDisplayMode != TApiChannelDisplayModeEnum.API_CHANNEL_1.value1 -> {
            val allWidgets = when (modeType) {
                API_MODE_CONT.value1 -> {
                    when (currentTab) {
                        // modeType can only match a mode here when it was read through a non-null
                        // channelParamWrapper, so this !! relies on that.
                        MENU_TAB_ITEM3 -> channelParamWrapper!!.getAllWidgets(imped)
                        else -> contParamWrapper?.getAllWidgets() ?: listOf()
                    }
                }
                API_MODE_MOD.value1 -> {
                    when (currentTab) {
                        MENU_TAB_ITEM3 -> channelParamWrapper!!.getAllWidgets(imped)
                        MENU_TAB_ITEM1 -> contParamWrapper?.getAllWidgets() ?: listOf()
                        else -> modParamWrapper?.getAllWidgets() ?: listOf()
                    }
                }
                API_MODE_SWEEP.value1 -> {
                    when (currentTab) {
                        MENU_TAB_ITEM3 -> channelParamWrapper!!.getAllWidgets(imped)
                        MENU_TAB_ITEM1 -> contParamWrapper?.getAllWidgets() ?: listOf()
                        else -> sweepParamWrapper?.getAllWidgets() ?: listOf()
                    }
                }
                API_MODE_BURST.value1 -> {
                    when (currentTab) {
                        MENU_TAB_ITEM3 -> channelParamWrapper!!.getAllWidgets(imped)
                        MENU_TAB_ITEM1 -> contParamWrapper?.getAllWidgets() ?: listOf()
                        else -> burstParamWrapper?.getAllWidgets(idleLevel) ?: listOf()
                    }
                }
                // Sequence mode has no MENU_TAB_ITEM1 branch. Every tab but the third shows
                // sequence widgets chosen by the multi-pulse source.
                API_MODE_SEQUENCE.value1 -> {
                    when (currentTab) {
                        MENU_TAB_ITEM3 -> channelParamWrapper!!.getAllWidgets(imped)
                        else -> sequenceParamWrapper?.getAllWidgets(mPulseSource) ?: listOf()
                    }
                }
                else -> listOf()
            }
            selectWidgets.addAll(allWidgets)
        }
        else -> {
            // With API_CHANNEL_1 display, continuous widgets are listed first for the continuous,
            // modulation, sweep and burst modes. The tab then only decides whether the channel or
            // the mode-specific widgets follow. A mode not listed here adds no content widgets.
            when (modeType) {
                // Continuous mode always appends the channel widgets after the wave widgets,
                // whatever the selected tab.
                API_MODE_CONT.value1 -> {
                    selectWidgets.addAll(contParamWrapper?.getAllWidgets() ?: listOf())
                    selectWidgets.addAll(channelParamWrapper!!.getAllWidgets(imped))
                }
                API_MODE_MOD.value1 -> {
                    selectWidgets.addAll(contParamWrapper?.getAllWidgets() ?: listOf())
                    when (currentTab) {
                        MENU_TAB_ITEM3 -> selectWidgets.addAll(channelParamWrapper!!.getAllWidgets(imped))
                        else -> selectWidgets.addAll(modParamWrapper?.getAllWidgets() ?: listOf())
                    }
                }
                API_MODE_SWEEP.value1 -> {
                    selectWidgets.addAll(contParamWrapper?.getAllWidgets() ?: listOf())
                    when (currentTab) {
                        MENU_TAB_ITEM3 -> selectWidgets.addAll(channelParamWrapper!!.getAllWidgets(imped))
                        else -> selectWidgets.addAll(sweepParamWrapper?.getAllWidgets() ?: listOf())
                    }
                }
                API_MODE_BURST.value1 -> {
                    selectWidgets.addAll(contParamWrapper?.getAllWidgets() ?: listOf())
                    when (currentTab) {
                        MENU_TAB_ITEM3 -> selectWidgets.addAll(channelParamWrapper!!.getAllWidgets(imped))
                        else -> selectWidgets.addAll(burstParamWrapper?.getAllWidgets(idleLevel) ?: listOf())
                    }
                }
                // Sequence mode here calls getAllWidgets without the multi-pulse source and always
                // appends the channel widgets.
                API_MODE_SEQUENCE.value1 -> {
                    selectWidgets.addAll(sequenceParamWrapper?.getAllWidgets() ?: listOf())
                    selectWidgets.addAll(channelParamWrapper!!.getAllWidgets(imped))
                }
            }
        }
    }

    // For example, API_CHANNEL_1 display with continuous mode yields an empty list, so no tab
    // items are added.
    val tabItems = getTabItems(modeType, channelDisplayMode)
    if (tabItems.isNotEmpty()) selectWidgets.addAll(tabItems)

    // MENU_PAGE_BACK is added last, and only when the device is eight-channel and the utility
    // parameters are in eight-channel mode.
    val eightChannel = utilityDataSource.isEightChannel()
    if (eightChannel) {
        // 当前是否是多通道模式
        val currentParamWrapper = utilityDataSource.param.value as? UtilityParamWrapper
        if (currentParamWrapper != null && currentParamWrapper.isEightChannelMode()) {
            selectWidgets.add(MENU_PAGE_BACK)
        }
    }

    return selectWidgets
}

/**
 * 导航栏MENU_NAV_ITEM项
 */
fun getNavigationItems(modeType: Int?, waveType: Int?, trigSourceType: Int?): List<TUIWidgetTypeEnum> {
    // Continuous mode shows the third navigation item only for harmonic waves. Any unknown or null
    // mode falls back to items 1 and 2.
    return when (modeType) {
        API_MODE_CONT.value1 -> {
            if (waveType == API_BASIC_WAVE_HARM.value1) {
                navigationItems123
            } else {
                navigationItems12
            }
        }

        API_MODE_MOD.value1 -> navigationItems123
        API_MODE_SWEEP.value1,
        API_MODE_BURST.value1 -> {
            // Both branches hold the same three items. A bus trigger source only changes whether a
            // new ArrayList copy or the shared list is returned.
            if (trigSourceType == API_TRIG_BUS.value1) ArrayList(navigationItems123)
            else navigationItems123
        }
        // Sequence mode omits MENU_NAV_ITEM1.
        API_MODE_SEQUENCE.value1 -> navigationItems23
        else -> navigationItems12
    }

}

/**
 * 连续波不同类型展示的选项
 * @param waveType 波形类型
 * @param arbType 任意波类型
 * @param harmType 谐波类型
 */
fun getContSelectWidgets(waveType: Int?, arbType: Int?, harmType: Int?): List<TUIWidgetTypeEnum> {
    LogUtil.TimberWrapper.d("getDefaultSelectWidgets, waveType: $waveType")
    // Sine, arbitrary, DC and arbitrary-DC all go through getDCSelectWidgets. It returns the full
    // sine list unless the wave counts as DC.
    return when (waveType) {
        API_BASIC_WAVE_SIN.value1,
        API_BASIC_WAVE_ARB.value1,
        API_BASIC_WAVE_DC.value1,
        API_ARB_DC.value1 -> {
            getDCSelectWidgets(waveType, arbType)
        }

        API_BASIC_WAVE_SQU.value1 -> contSquSelectWidgets
        API_BASIC_WAVE_RAMP.value1 -> contRampSelectWidgets
        API_BASIC_WAVE_PULSE.value1 -> contPulseSelectWidgets
        API_BASIC_WAVE_NOISE.value1 -> contNoiseSelectWidgets

        API_BASIC_WAVE_HARM.value1 -> {
            // For example, with API_HARM_ORD the list keeps 10 of 11 entries (order, amplitude and
            // phase, but no user edit). With API_HARM_COMB it keeps 8. With any other or null
            // harmType only the 7 base widgets remain.
            contHarmSelectWidgets.filter { widgetType ->
                when (widgetType) {
                    WIDGET_CONT_HARM_ORDER_EDIT,
                    WIDGET_CONT_HARM_AMP_EDIT,
                    WIDGET_CONT_HARM_PHASE_EDIT -> {
                        harmType == API_HARM_ORD.value1
                    }

                    WIDGET_CONT_HARM_USER_EDIT -> {
                        harmType == API_HARM_COMB.value1
                    }

                    else -> true
                }
            }
        }

        else -> contSineSelectWidgets
    }
}

/**
 * 获取DC波形类型的相关控件
 */
private fun getDCSelectWidgets(waveType: Int?, arbType: Int?): List<TUIWidgetTypeEnum> {
    // An arbitrary wave counts as DC only when its arbitrary type is API_ARB_DC. A wave type of
    // API_ARB_DC or API_BASIC_WAVE_DC counts as DC directly.
    val isArbDc = waveType == API_BASIC_WAVE_ARB.value1
            && arbType == API_ARB_DC.value1
    val isDc = isArbDc
            || waveType == API_ARB_DC.value1
            || waveType == API_BASIC_WAVE_DC.value1
    // Sine waves and non-DC arbitrary waves keep all seven sine widgets.
    if (!isDc) return contSineSelectWidgets
    // The filter removes six of the seven sine widgets, so a DC wave is left with just
    // WIDGET_CONT_OFFSET_EDIT.
    return contSineSelectWidgets.filter { widgetTypeEnum ->
        widgetTypeEnum != WIDGET_CONT_FREQ_SWITCH
                && widgetTypeEnum != WIDGET_CONT_FREQ_EDIT
                && widgetTypeEnum != WIDGET_CONT_AMPL_SWITCH
                && widgetTypeEnum != WIDGET_CONT_AMPL_EDIT
                && widgetTypeEnum != WIDGET_CONT_OFFSET_SWITCH
                && widgetTypeEnum != WIDGET_CONT_PHASE_EDIT
    }
}

/**
 * 获取Tab项
 */
fun getTabItems(modeType: Int?, channelDisplayMode: Int? = API_CHANNEL_2.value1): List<TUIWidgetTypeEnum> {
    // When channelDisplayMode is omitted it defaults to API_CHANNEL_2, and a null value behaves
    // the same, both taking this branch. Here continuous and unknown modes get tabs 1 and 3,
    // modulation, sweep and burst get all three, and sequence gets tabs 2 and 3.
    return if (channelDisplayMode != API_CHANNEL_1.value1) {
        when (modeType) {
            API_MODE_CONT.value1 -> tabItems13
            API_MODE_MOD.value1,
            API_MODE_SWEEP.value1,
            API_MODE_BURST.value1 -> tabItems123

            API_MODE_SEQUENCE.value1 -> tabItems23
            else -> tabItems13
        }
    } else {
        // In API_CHANNEL_1 display, getAllWidgets already adds the continuous widgets for
        // modulation, sweep and burst, and these modes get only tabs 2 and 3. All other modes get
        // no tabs.
        if (modeType == API_MODE_MOD.value1
            || modeType == API_MODE_SWEEP.value1
            || modeType == API_MODE_BURST.value1
        ) {
            tabItems23
        } else {
            listOf()
        }
    }
}
