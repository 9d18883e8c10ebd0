/*
 * Holds fixed, ordered lists of widget identifiers for each mode, waveform and menu area, and
 * builds the full widget list shown for one channel. getAllWidgets reads the channel's system
 * mode, continuous wave type, trigger source, selected tab, output load and idle level from the
 * data sources. It then joins three parts in a fixed order: navigation items from
 * getNavigationItems, the widgets of the page chosen by mode and tab, and tab items from
 * getTabItems. getContSelectWidgets picks a continuous-wave list by wave type and filters the
 * harmonic and arbitrary-DC entries. The lists are shared top-level read-only values, so a caller
 * that needs a changed list copies it first, as getNavigationItems does.
 */
package com.galbero.afg.main.menu

import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiBurstIdleEnum
import com.galbero.afg.cil.TApiHarmonicTypeEnum
import com.galbero.afg.cil.TApiOutputLoadEnum
import com.galbero.afg.cil.TApiSysModeEnum
import com.galbero.afg.cil.TApiTrigSourceEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.burst.BurstDataSource
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.mod.ModDataSource
import com.galbero.afg.data.output.OutputDataSource
import com.galbero.afg.data.seq.SequenceDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.sweep.SweepDataSource
import com.galbero.afg.data.trigger.TriggerDataSource
import com.galbero.util.LogUtil

/**
 * 选择继续波形时的显示小部件列表
 */
val contSineSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_CONT_FREQ_SWITCH, //頻率
    TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH, //幅度
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH, //偏移
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT
)

/**
 * Same first seven entries as the sine list, plus a duty cycle editor at the end, so square waves
 * add one extra widget.
 */
val contSquSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_CONT_FREQ_SWITCH, //頻率
    TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH, //幅度
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH, //偏移
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_DUTY_CYCLE_EDIT
)

/**
 * Same as the sine list with a symmetry editor appended; list order is kept as the display order.
 */
val contRampSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_CONT_FREQ_SWITCH, //頻率
    TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH, //幅度
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH, //偏移
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_SYMMETRY_EDIT
)

/**
 * Pulse adds four widgets after phase: a switch between duty and width, its editor, and leading
 * and trailing edge editors, for eleven in total.
 */
val contPulseSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_CONT_FREQ_SWITCH, //頻率
    TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH, //幅度
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH, //偏移
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT,
    //脈寬切換2個狀態
    TUIWidgetTypeEnum.WIDGET_CONT_DUTY_OR_WIDTH_SWITCH,
    TUIWidgetTypeEnum.WIDGET_CONT_DUTY_OR_WIDTH_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_LEADING_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_TRAILING_EDIT
)

/**
 * Noise has no frequency or phase entries, so only the amplitude and offset switch and editor
 * pairs remain.
 */
val contNoiseSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH, //幅度
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH, //偏移
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT
)

/**
 * All harmonic editors are listed here; getContSelectWidgets drops the ones that do not match the
 * harmonic type, so this full list is never returned as is by that function.
 */
val contHarmSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_CONT_FREQ_SWITCH, //頻率
    TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH, //幅度
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH, //偏移
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT,

    TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT,
    //根據諧波類型切換
    TUIWidgetTypeEnum.WIDGET_CONT_HARM_ORDER_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_HARM_AMP_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_HARM_PHASE_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_HARM_USER_EDIT
)



/**
 * 选择调制波形时的显示小部件列表
 */
val modAmSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT, //Text1
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT, //Text2

    TUIWidgetTypeEnum.WIDGET_MOD_SOURCE_TYPE_SPINNER, //Source

    TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_TYPE_SPINNER, //Shape
    TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_ARB_TYPE, //Shape-Arb
    TUIWidgetTypeEnum.WIDGET_MOD_DSSC_SWITCH //DSSC
)

/**
 * Same as the AM list without the DSSC switch; FM and PM share identical content but are separate
 * list objects.
 */
val modFmSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT, //Text1
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT, //Text2
    TUIWidgetTypeEnum.WIDGET_MOD_SOURCE_TYPE_SPINNER, //Source
    TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_TYPE_SPINNER, //Shape
    TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_ARB_TYPE //Shape-Arb
)

/**
 * Identical content to the FM list.
 */
val modPmSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT, //Text1
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT, //Text2
    TUIWidgetTypeEnum.WIDGET_MOD_SOURCE_TYPE_SPINNER, //Source
    TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_TYPE_SPINNER, //Shape
    TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_ARB_TYPE //Shape-Arb
)

/**
 * Sum modulation has no source spinner and uses its own shape spinner and arbitrary-shape widgets,
 * not the shared modulation ones.
 */
val modSumSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT, //Text1
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT, //Text2
    TUIWidgetTypeEnum.WIDGET_MOD_SUM_SHAPE_TYPE_SPINNER, //Shape
    TUIWidgetTypeEnum.WIDGET_MOD_SUM_SHAPE_ARB_TYPE //Shape-Arb
)

/**
 * ASK, FSK and PSK lists hold the same four entries: two text editors, source and polarity, with
 * no shape widgets.
 */
val modAskSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT, //Text1
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT, //Text2
    TUIWidgetTypeEnum.WIDGET_MOD_SOURCE_TYPE_SPINNER, //Source
    TUIWidgetTypeEnum.WIDGET_MOD_POLARITY_SPINNER //Polarity
)

/**
 * Same entries as the ASK list.
 */
val modFskSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT, //Text1
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT, //Text2
    TUIWidgetTypeEnum.WIDGET_MOD_SOURCE_TYPE_SPINNER, //Source
    TUIWidgetTypeEnum.WIDGET_MOD_POLARITY_SPINNER //Polarity
)

/**
 * Same entries as the ASK list.
 */
val modPskSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT, //Text1
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT, //Text2
    TUIWidgetTypeEnum.WIDGET_MOD_SOURCE_TYPE_SPINNER, //Source
    TUIWidgetTypeEnum.WIDGET_MOD_POLARITY_SPINNER //Polarity
)

/**
 * The duty deviation switch sits between the two text editors, so in PWM it comes right after the
 * first one in display order.
 */
val modPwmSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT, //Text1
    TUIWidgetTypeEnum.WIDGET_MOD_DUTY_DEV_SWITCH,//Deviation
    TUIWidgetTypeEnum.WIDGET_MOD_TEXT2_EDIT, //Text2
    TUIWidgetTypeEnum.WIDGET_MOD_SOURCE_TYPE_SPINNER, //Source
    TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_TYPE_SPINNER, //Shape
    TUIWidgetTypeEnum.WIDGET_MOD_SHAPE_ARB_TYPE //Shape-Arb
)

/**
 * 选择扫频波形时的显示小部件列表
 */
val sweepSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_SWEEP_START_FREQ_SWITCH, //起始頻率
    TUIWidgetTypeEnum.WIDGET_SWEEP_START_FREQ_EDIT,
    TUIWidgetTypeEnum.WIDGET_SWEEP_END_FREQ_SWITCH, //結束頻率
    TUIWidgetTypeEnum.WIDGET_SWEEP_END_FREQ_EDIT,
    TUIWidgetTypeEnum.WIDGET_SWEEP_SWEEP_TIME_EDIT, //掃頻時間
    TUIWidgetTypeEnum.WIDGET_SWEEP_RETURN_TIME_EDIT, //返回時間
    TUIWidgetTypeEnum.WIDGET_SWEEP_START_HOLD_EDIT, //起始頻率保持時間
    TUIWidgetTypeEnum.WIDGET_SWEEP_STOP_HOLD_EDIT, //結束頻率保持時間
    TUIWidgetTypeEnum.WIDGET_SWEEP_TRIG_SOURCE_TYPE_SPINNER, //觸發源
    TUIWidgetTypeEnum.WIDGET_SWEEP_STEP_EDIT //步進量
)

/**
 * 选择脉冲串的波形类型
 */
val burstNCycleSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_BURST_DELAY_EDIT, //延時
    TUIWidgetTypeEnum.WIDGET_BURST_PERIOD_EDIT, //周期
    TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_SPINNER, //循環數類型切換
    TUIWidgetTypeEnum.WIDGET_BURST_CYCLES_EDIT, //循環數
    TUIWidgetTypeEnum.WIDGET_BURST_TRIG_SOURCE_TYPE_SPINNER, //觸發源
    TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT, //相位
    TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_SPINNER, //空閒電平
    TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_EDIT
)

/**
 * Gated burst has no delay, period, cycle or trigger widgets; it keeps phase, polarity and the
 * idle level pair.
 */
val burstGatedSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT, //相位
    TUIWidgetTypeEnum.WIDGET_BURST_POLARITY_SPINNER, //極性
    TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_SPINNER, //空閒電平
    TUIWidgetTypeEnum.WIDGET_BURST_IDLE_LEVEL_EDIT
)

/**
 * 选择序列波形的显示小部件列表
 */
val seqSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_SEQ_SAMPLE_RATE_EDIT, //採樣率
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH, //幅度
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH, //偏移
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT,
    TUIWidgetTypeEnum.WIDGET_SEQ_FILTER_SPINNER //輸出濾波器
)

/**
 * 选择任意波波形的显示小部件列表
 */
val arbSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_ARB_SAMPLE_RATE_EDIT, //採樣率
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH, //幅度
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH, //偏移
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT,
    TUIWidgetTypeEnum.WIDGET_ARB_FILTER_SPINNER //輸出濾波器
)

/**
 * advRs232
 * advDPulse
 */
val advRs232SelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH, //幅度
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH, //偏移
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT,
    TUIWidgetTypeEnum.WIDGET_ADV_RS232_BIT_RATE_SPINNER,
    TUIWidgetTypeEnum.WIDGET_ADV_RS232_DATA_BIT_SPINNER, //數據位數
    TUIWidgetTypeEnum.WIDGET_ADV_RS232_STOP_BIT_SPINNER, //停止位數
    TUIWidgetTypeEnum.WIDGET_ADV_RS232_PARITY_BIT_SPINNER, //校驗
    TUIWidgetTypeEnum.WIDGET_ADV_RS232_DATA
)

/**
 * The double pulse list begins with the edge time editor, then the shared amplitude and offset
 * widgets, then high and low width editors for each of the two pulses.
 */
val advDPulseSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_ADV_DPULSE_EDGE_TIME_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH, //幅度
    TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH, //偏移
    TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_EDIT,

    TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_HWIDTH_EDIT,
    TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_LWIDTH_EDIT,
    TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_HWIDTH_EDIT,
    TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_LWIDTH_EDIT
)

/**
 * 选择setting界面的小部件列表
 */
val settingSelectWidgets = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_SWITCH, //sync
    TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_PORT_SPINNER,
    TUIWidgetTypeEnum.WIDGET_SETTING_SYNC_POLARITY_SPINNER,
    TUIWidgetTypeEnum.WIDGET_SETTING_TRIG_OUT_SPINNER,
    TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_SWITCH,
    TUIWidgetTypeEnum.WIDGET_SETTING_DEBOUNCE_SWITCH,
    TUIWidgetTypeEnum.WIDGET_SETTING_MARKER_FREQ_EDIT,
    TUIWidgetTypeEnum.WIDGET_SETTING_INVERT_SWITCH, //CHANNEL
    TUIWidgetTypeEnum.WIDGET_SETTING_TRACK_SPINNER,
    TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_SPINNER, //負載
    TUIWidgetTypeEnum.WIDGET_SETTING_IMPLED_EDIT
)

/**
 * 选择counter设置界面的小部件列表
 */
val counterSettingSelectWidgets = listOf(
    TUIWidgetTypeEnum.MENU_NAV_ITEM1,
    TUIWidgetTypeEnum.MENU_NAV_ITEM2,
    TUIWidgetTypeEnum.MENU_NAV_ITEM3,
    TUIWidgetTypeEnum.WIDGET_COUNTER_SINGLE_IMG,
    TUIWidgetTypeEnum.WIDGET_COUNTER_IMPED_TYPE_SPINNER, //輸入阻抗
    TUIWidgetTypeEnum.WIDGET_COUNTER_COUPLE_TYPE_SPINNER, //耦合方式
    TUIWidgetTypeEnum.WIDGET_COUNTER_FREQ_RANGE_TYPE_SPINNER, //頻率範圍
    TUIWidgetTypeEnum.WIDGET_COUNTER_STATIC_SWITCH, //防抖
    TUIWidgetTypeEnum.WIDGET_COUNTER_HF_SWITCH, //高頻特性
    TUIWidgetTypeEnum.WIDGET_COUNTER_CLEAR_BUTTON, //清除統計數據
    TUIWidgetTypeEnum.MENU_TAB_ITEM1,
    TUIWidgetTypeEnum.MENU_TAB_ITEM2,
)

/**
 * Navigation and tab lists are named by the item numbers they hold; getNavigationItems and
 * getTabItems return these shared objects directly.
 */
val navigationItems12 = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.MENU_NAV_ITEM1,
    TUIWidgetTypeEnum.MENU_NAV_ITEM2
)

/**
 * Holds only the second navigation item.
 */
val navigationItems2 = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.MENU_NAV_ITEM2
)

/**
 * Used by getNavigationItems for sequence mode.
 */
val navigationItems23 = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.MENU_NAV_ITEM2,
    TUIWidgetTypeEnum.MENU_NAV_ITEM3
)

/**
 * Used for modulation, sweep and burst modes, and for continuous harmonic waves; the bus-trigger
 * case copies it before adding to it.
 */
val navigationItems123 = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.MENU_NAV_ITEM1,
    TUIWidgetTypeEnum.MENU_NAV_ITEM2,
    TUIWidgetTypeEnum.MENU_NAV_ITEM3
)

/**
 * Tab items one and three, used for continuous mode and for unknown modes.
 */
val tabItems13 = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.MENU_TAB_ITEM1,
    TUIWidgetTypeEnum.MENU_TAB_ITEM3
)

/**
 * Tab items two and three, used for sequence mode.
 */
val tabItems23 = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.MENU_TAB_ITEM2,
    TUIWidgetTypeEnum.MENU_TAB_ITEM3
)
/**
 * All three tab items, used for modulation, sweep and burst modes.
 */
val tabItems123 = listOf<TUIWidgetTypeEnum>(
    TUIWidgetTypeEnum.MENU_TAB_ITEM1,
    TUIWidgetTypeEnum.MENU_TAB_ITEM2,
    TUIWidgetTypeEnum.MENU_TAB_ITEM3
)

/**
 * 根据不同模式、类型，取出当前页面显示的全部控件列表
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
): List<TUIWidgetTypeEnum> {

    //频道
    val channelParamWrapper = channelDataSource.getParamWrapper(channel)
    //继续波形源
    val contParamWrapper = contDataSource.getParamWrapper(channel)
    //系统模式
    val modeType = channelParamWrapper?.param?.modeType?.value
    //波形类型
    val waveType = contParamWrapper?.param?.waveType?.value

    //触发
    val triggerParamWrapper = triggerDataSource.getParamWrapper(channel)
    //触发类型
    val trigType = triggerParamWrapper?.param?.trigSourceType?.value

    // Navigation depends on mode, wave type and trigger source, each of which may be null when a
    // wrapper or its value is missing; null modes fall to the default branch.
    val navigationItems = getNavigationItems(modeType, waveType, trigType)

    // Tab items depend only on the mode.
    val tabItems = getTabItems(modeType)

    // The selected tab decides which page's widgets go in the middle of the result; null counts
    // the same as any tab other than one or three.
    val selectTadItem = channelParamWrapper?.currentTab?.value
    val modParamWrapper = modDataSource.getParamWrapper(channel)


    // All wrappers are fetched up front even though only the one matching the mode is used below.
    val sweepParamWrapper = sweepDataSource.getParamWrapper(channel)
    val burstParamWrapper = burstDataSource.getParamWrapper(channel)
    val seqParamWrapper = sequenceDataSource.getParamWrapper(channel)
    val outputParamWrapper = outputDataSource.getParamWrapper(channel)
    // With no output wrapper or load value, the high-impedance load is assumed, which is then
    // passed to the channel page's widget list.
    val implType = outputParamWrapper?.param?.impedType?.value
        ?: TApiOutputLoadEnum.API_LOAD_HIGHZ.value1
    // The idle level type is read from the output wrapper, not the burst wrapper, and defaults to
    // the first-point idle value; it is only used for the burst page.
    val idleType =
        outputParamWrapper?.param?.idleLevelType?.value ?: TApiBurstIdleEnum.API_IDEL_FIRST_POINT
            .value1

    // 1：通道设置页，2：继续波形页，其他：当前模式的参数页
    val tabIndex = when (selectTadItem) {
        TUIWidgetTypeEnum.MENU_TAB_ITEM1 -> {
            2
        }
        TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {
            1
        }
        else -> {
            0
        }
    }
    // An unrecognized or null mode produces no specific widgets, so the result is only the
    // navigation and tab items.
    val specificItems = when (modeType) {
        TApiSysModeEnum.API_MODE_CONT.value1 -> {
            // Continuous mode checks the tab directly: tab three shows channel settings, and any
            // other tab, including one or null, shows the continuous page.
            if (selectTadItem == TUIWidgetTypeEnum.MENU_TAB_ITEM3) {
                channelParamWrapper?.getAllWidgets(implType) ?: emptyList()
            } else {
                contParamWrapper?.getAllWidgets() ?: emptyList()
            }
        }
        // Modulation, sweep and burst all follow the same three-way rule from tabIndex; only their
        // default page differs.
        TApiSysModeEnum.API_MODE_MOD.value1 -> {
            when (tabIndex) {
                1 -> channelParamWrapper?.getAllWidgets(implType) ?: emptyList()
                2 -> contParamWrapper?.getAllWidgets() ?: emptyList()
                else -> modParamWrapper?.getAllWidgets() ?: emptyList()
            }
        }
        // A sweep with tab two selected, or no tab, shows the sweep wrapper's widgets.
        TApiSysModeEnum.API_MODE_SWEEP.value1 -> {
            when (tabIndex) {
                1 -> channelParamWrapper?.getAllWidgets(implType) ?: emptyList()
                2 -> contParamWrapper?.getAllWidgets() ?: emptyList()
                else -> sweepParamWrapper?.getAllWidgets() ?: emptyList()
            }
        }
        // The burst page is the only one that takes the idle level type, so its widget set can
        // vary with the idle setting.
        TApiSysModeEnum.API_MODE_BURST.value1 -> {
            when (tabIndex) {
                1 -> channelParamWrapper?.getAllWidgets(implType) ?: emptyList()
                2 -> contParamWrapper?.getAllWidgets() ?: emptyList()
                else -> burstParamWrapper?.getAllWidgets(idleType) ?: emptyList()
            }
        }
        // Sequence mode uses only two pages; tab item one is not in its tab list, and any tab but
        // three shows the sequence page.
        TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
            if (selectTadItem == TUIWidgetTypeEnum.MENU_TAB_ITEM3) {
                channelParamWrapper?.getAllWidgets(implType) ?: emptyList()
            } else {
                seqParamWrapper?.getAllWidgets() ?: emptyList()
            }
        }
        else -> {
            // Matches the navigation and tab defaults, which still return lists for unknown modes.
            emptyList()
        }
    }

    // A new list is built so the shared lists are not changed; the order is navigation items
    // first, then the page widgets, then tab items last.
    val finalItems = arrayListOf<TUIWidgetTypeEnum>()
    finalItems.addAll(navigationItems)
    finalItems.addAll(specificItems)
    finalItems.addAll(tabItems)

    return finalItems
}

/**
 * Each branch returns a shared list except the bus-trigger case, which returns a new mutable copy.
 */
fun getNavigationItems(modeType: Int?, waveType: Int?, trigSourceType: Int?): List<TUIWidgetTypeEnum> {
    val items = when (modeType) {
        TApiSysModeEnum.API_MODE_CONT.value1 -> {
            // Only the harmonic wave adds the third navigation item in continuous mode; every
            // other or null wave type gets items one and two.
            if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1) {
                navigationItems123
            } else {
                navigationItems12
            }
        }
        TApiSysModeEnum.API_MODE_MOD.value1 -> {
            navigationItems123
        }
        TApiSysModeEnum.API_MODE_SWEEP.value1,
        TApiSysModeEnum.API_MODE_BURST.value1,
        -> {
            // Example: sweep mode with a bus trigger returns four items, the three navigation
            // items and the trigger button; any other trigger source, including null, returns the
            // three shared items.
            if (trigSourceType == TApiTrigSourceEnum.API_TRIG_BUS.value1) {
                // Copying first keeps navigationItems123 unchanged for other modes and later
                // calls.
                navigationItems123.toMutableList().apply {
                    add(TUIWidgetTypeEnum.MENU_NAV_TRIG_BUTTON)
                }
            } else {
                navigationItems123
            }
        }
        // Sequence mode omits navigation item one.
        TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
            navigationItems23
        }
        else -> {
            // Null or unknown modes get items one and two, the same as a non-harmonic continuous
            // wave.
            navigationItems12
        }
    }
    return items
}

/**
 * 根据波形类型获取选中的控件数据列表，请注意其顺序
 */
fun getContSelectWidgets(waveType: Int?, arbType: Int?, harmType: Int?): List<TUIWidgetTypeEnum> {
    // Logs the wave type on each call, which happens every time a list is chosen.
    LogUtil.TimberWrapper.d("getDefaultSelectWidgets, waveType: $waveType")
    // Sine and arbitrary waves both go through getDCSelectWidgets, which returns the sine list
    // unless the arbitrary type is DC.
    val widgets = if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_SIN.value1
        || waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1
    ) {
        getDCSelectWidgets(waveType, arbType)
    } else {
        when (waveType) {
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1 -> {
                contSquSelectWidgets
            }
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1 -> {
                contRampSelectWidgets
            }
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> {
                contPulseSelectWidgets
            }
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1 -> {
                contNoiseSelectWidgets
            }
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 -> {

                // Example: the harmonic list has 11 entries; an ordered harmonic type keeps the
                // order, amplitude and phase editors and drops the user editor, giving 10; a comb
                // type keeps only the user editor, giving 8; any other or null type drops all
                // four, giving 7.
                contHarmSelectWidgets.filter {
                    when (it) {
                        TUIWidgetTypeEnum.WIDGET_CONT_HARM_USER_EDIT -> {
                            harmType == TApiHarmonicTypeEnum.API_HARM_COMB.value1
                        }
                        TUIWidgetTypeEnum.WIDGET_CONT_HARM_ORDER_EDIT,
                        TUIWidgetTypeEnum.WIDGET_CONT_HARM_AMP_EDIT,
                        TUIWidgetTypeEnum.WIDGET_CONT_HARM_PHASE_EDIT,
                        -> {
                            // The trailing comma after the last case lets all three harmonic
                            // editors share one condition.
                            harmType == TApiHarmonicTypeEnum.API_HARM_ORD.value1
                        }
                        else -> {
                            // The frequency, amplitude, offset and base phase entries are always
                            // kept.
                            true
                        }
                    }
                }
            }
            else -> {
                // Any other wave type, including null, falls back to the sine list.
                contSineSelectWidgets
            }
        }
    }

    return widgets
}

/**
 * Example: an arbitrary wave whose arbType equals the DC value filters out six of the seven sine
 * entries, leaving only the offset editor; every other combination returns the full seven-entry
 * sine list.
 */
private fun getDCSelectWidgets(waveType: Int?, arbType: Int?): List<TUIWidgetTypeEnum> {
    return if (waveType == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1
        && arbType == TApiBasicWaveTypeEnum.API_ARB_DC.value1
    ) {
        // The offset switch is removed but the offset editor is not, so the DC case shows only an
        // offset value field.
        contSineSelectWidgets.filter {
            when (it) {
                TUIWidgetTypeEnum.WIDGET_CONT_FREQ_SWITCH,
                TUIWidgetTypeEnum.WIDGET_CONT_FREQ_EDIT,
                TUIWidgetTypeEnum.WIDGET_CONT_AMPL_SWITCH,
                TUIWidgetTypeEnum.WIDGET_CONT_AMPL_EDIT,
                TUIWidgetTypeEnum.WIDGET_CONT_OFFSET_SWITCH,
                TUIWidgetTypeEnum.WIDGET_CONT_PHASE_EDIT,
                -> {
                    false
                }
                else -> {
                    true
                }
            }
        }
    } else {
        contSineSelectWidgets
    }
}

/**
 * Each branch returns a shared list object, so callers must copy before changing the result, as
 * getAllWidgets does.
 */
fun getTabItems(modeType: Int?): List<TUIWidgetTypeEnum> {
    val items = when (modeType) {
        // Continuous mode offers tabs one and three, matching the two pages getAllWidgets can show
        // in that mode.
        TApiSysModeEnum.API_MODE_CONT.value1,
        -> {
            //持續
            tabItems13
        }
        TApiSysModeEnum.API_MODE_MOD.value1,
        TApiSysModeEnum.API_MODE_SWEEP.value1,
        -> {
            tabItems123
        }
        // Burst has its own branch but returns the same list as modulation and sweep.
        TApiSysModeEnum.API_MODE_BURST.value1 -> {
            tabItems123
        }
        // Sequence mode offers tabs two and three, matching its two pages in getAllWidgets.
        TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
            tabItems23
        }
        else -> {
            // Null or unknown modes get the same tabs as continuous mode.
            tabItems13
        }
    }

    return items
}
