/*
 * Draws one channel's menu strip as a Row of up to three tab cells: a waveform summary, a mode
 * summary (modulation, sweep, burst or sequence) and a channel/sync summary. ChannelMenuTabList
 * observes the channel's system mode, current tab, selected widget and availability from
 * ChannelParamWrapper. It drops the first cell in sequence mode and the second in continuous mode,
 * and gives each cell a Modifier that carries its size, highlight background and a click action
 * that selects that tab. ChannelMenuTab1 and ChannelMenuTab2 observe their wrappers' LiveData,
 * choose which two values and labels to show from the current wave, modulation, sweep, burst or
 * sequence type, and pass the formatted text to ChannelMenuTabItem followed by a narrow arrow. A
 * preview builds the whole strip from fake wrappers for channel 1.
 */
package com.galbero.afg.main.menu.tab

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galbero.afg.R
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiBurstTypeEnum
import com.galbero.afg.cil.TApiModTypeEnum
import com.galbero.afg.cil.TApiSequenceTypeEnum
import com.galbero.afg.cil.TApiSysModeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.burst.BurstParamWrapper
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.isAmplOffsetType
import com.galbero.afg.data.cont.isDutyType
import com.galbero.afg.data.cont.isFreqType
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.sweep.SweepParamWrapper
import com.galbero.afg.data.sweep.isStartEndType
import com.galbero.afg.data.trigger.TriggerParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.channelMenuContentWidth
import com.galbero.afg.main.theme.channelMenuTabItemWidth
import com.galbero.afg.main.theme.channelMenuTabLayoutHeight
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.fakeBurstParamWrapper
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeModParamWrapper
import com.galbero.afg.util.fakeOutputParamWrapper
import com.galbero.afg.util.fakeSequenceParamWrapper
import com.galbero.afg.util.fakeSweepParamWrapper
import com.galbero.afg.util.fakeTriggerParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.afg.util.pairToStringOne
import com.galbero.afg.util.pairToStringSubFive

/**
 * Entry point of the strip. Every cell reads the same channel colour, availability flag and the
 * two selection states observed here, so a change to any of those LiveData values recomposes all
 * cells together.
 */
@Composable
fun ChannelMenuTabList(
    modifier: Modifier = Modifier,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The colour depends only on channelID. All three cells use it for their highlight background
    // and pass it on to ChannelMenuTabItem.
    val channelColor = getChannelColor(channelParamWrapper.param.channelID)

    // The observed value's third is compared with TApiSysModeEnum.value1 below. It is null until
    // the LiveData holds a value, and in that case neither mode check matches, so all three cells
    // are drawn.
    val sysModeType by channelParamWrapper.modeType.value.observeAsState()

    // currentTab only decides which cell gets isShowTabContent = true. The highlight comes from
    // selectedWidget further down. The two states are observed separately, so one cell can show
    // its content while another has the highlight.
    val currentTabType by channelParamWrapper.currentTab.observeAsState()
    val isTab1Selected =
        currentTabType == TUIWidgetTypeEnum.MENU_TAB_ITEM1
    val isTab2Selected =
        currentTabType == TUIWidgetTypeEnum.MENU_TAB_ITEM2
    val isTab3Selected =
        currentTabType == TUIWidgetTypeEnum.MENU_TAB_ITEM3

    // A null availability value counts as unavailable. The resulting flag is used twice: as the
    // highlight flag in primaryMenuWidgetBackground and as the click guard in
    // clickableWithSelectChannel.
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val isSelectedChannel = isChannelAvailable?.isAvailable() ?: false

    // selectedWidget drives only the background highlight of each cell. It is compared with the
    // same MENU_TAB_ITEM enum values as currentTab.
    val selectedWidgetType by channelParamWrapper.selectedWidget.observeAsState()
    val isTab1WidgetSelected =
        selectedWidgetType == TUIWidgetTypeEnum.MENU_TAB_ITEM1
    val isTab2WidgetSelected = selectedWidgetType == TUIWidgetTypeEnum.MENU_TAB_ITEM2
    val isTab3WidgetSelected = selectedWidgetType == TUIWidgetTypeEnum.MENU_TAB_ITEM3

    // The 5dp padding is added to the caller's modifier, so any size the caller sets includes this
    // inset around the cells.
    val rowModifier = modifier
        .padding(5.dp)

    Row(
        modifier = rowModifier, horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The waveform cell is left out only in sequence mode. In every other mode, and while the
        // mode is still null, it is drawn.
        if (sysModeType?.third != TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            // Order in the chain matters: size comes first, so the background and the clickable
            // area both cover exactly the item width by the layout height.
            val modifierTab1 = Modifier
                .size(
                    width = channelMenuTabItemWidth,
                    height = channelMenuTabLayoutHeight
                )
                .primaryMenuWidgetBackground(
                    isSelected = isTab1WidgetSelected,
                    isSelectedChannel = isSelectedChannel,
                    channelColor = channelColor
                )
                .clickableWithSelectChannel(
                    isChannelAvailable = isSelectedChannel,
                    channelParamWrapper = channelParamWrapper,
                    softkeyParamWrapper = utilityParamWrapper,
                    tuiWidgetType = TUIWidgetTypeEnum.MENU_TAB_ITEM1
                ) {
                    // selectContTab is the action handed to clickableWithSelectChannel for this
                    // cell. It is paired with MENU_TAB_ITEM1, the same value that isTab1Selected
                    // and isTab1WidgetSelected test.
                    channelParamWrapper.selectContTab()
                }
            ChannelMenuTab1(
                channelColor = channelColor,
                contParamWrapper = contParamWrapper,
                isShowTabContent = isTab1Selected,
                modifier = modifierTab1
            )
        }

        // The mode cell is left out only in continuous mode. In every other mode, including a null
        // mode, ChannelMenuTab2 runs and picks its branch from the raw mode value.
        if (sysModeType?.third != TApiSysModeEnum.API_MODE_CONT.value1) {
            // This chain is the same as the first cell's but passes the background arguments by
            // position: selected, channel flag, colour.
            val modifierTab2 = Modifier
                .size(
                    width = channelMenuTabItemWidth,
                    height = channelMenuTabLayoutHeight
                )
                .primaryMenuWidgetBackground(
                    isTab2WidgetSelected,
                    isSelectedChannel,
                    channelColor
                )
                .clickableWithSelectChannel(
                    isChannelAvailable = isSelectedChannel,
                    channelParamWrapper = channelParamWrapper,
                    softkeyParamWrapper = utilityParamWrapper,
                    tuiWidgetType = TUIWidgetTypeEnum.MENU_TAB_ITEM2
                ) {
                    // selectModeTab pairs with MENU_TAB_ITEM2. A click here changes which cell
                    // shows its content through currentTab.
                    channelParamWrapper.selectModeTab()
                }
            // The mode is passed as the bare Int third of the observed value, so ChannelMenuTab2
            // compares it directly with TApiSysModeEnum.value1.
            ChannelMenuTab2(
                modifier = modifierTab2,
                modeType = sysModeType?.third,
                channelColor = channelColor,
                modParamWrapper = modParamWrapper,
                sweepParamWrapper = sweepParamWrapper,
                sequenceParamWrapper = sequenceParamWrapper,
                burstParamWrapper = burstParamWrapper,
                triggerParamWrapper = triggerParamWrapper,
                contParamWrapper = contParamWrapper,
                isShowTabContent = isTab2Selected
            )
        }

        // The sync values are observed inside the Row because only the third cell uses them. A
        // null or false syncSwitch shows as OFF.
        val syncSwitch by outputParamWrapper.syncSwitch.value.observeAsState()
        val syncPolarity by outputParamWrapper.syncPolarity.value.observeAsState()
        val syncSwitchText = if (syncSwitch == true) "ON" else "OFF"

        // The channel cell has no mode check and is drawn in every mode, so the strip always has
        // at least this one cell.
        val modifierTab3 = Modifier
            .size(
                width = channelMenuTabItemWidth,
                height = channelMenuTabLayoutHeight
            )
            .primaryMenuWidgetBackground(
                isTab3WidgetSelected,
                isSelectedChannel,
                channelColor
            )
            .clickableWithSelectChannel(
                isChannelAvailable = isSelectedChannel,
                channelParamWrapper = channelParamWrapper,
                softkeyParamWrapper = utilityParamWrapper,
                tuiWidgetType = TUIWidgetTypeEnum.MENU_TAB_ITEM3
            ) {
                // selectChannelTab pairs with MENU_TAB_ITEM3.
                channelParamWrapper.selectChannelTab()
            }
        // For example, with sync switched on the second line reads the sync label followed by
        // ":ON". While syncPolarity is null, the polarity line shows the app_name string in place
        // of a polarity name.
        ChannelMenuTabItem(
            text1 = R.string.msg_afg_wave_basic_param_channel,
            text2 = "${stringResource(R.string.msg_afg_wave_basic_param_sync)}:${syncSwitchText}",
            text3 = "${stringResource(R.string.msg_afg_wave_channel_polarity)}:${
                stringResource(
                    syncPolarity?.first ?: R.string.app_name
                )
            }",
            isShowTabContent = isTab3Selected,
            channelColor = channelColor,
            modifier = modifierTab3
        )
    }
}

/**
 * Picks one summary per system mode. The modulation, sweep, burst and sequence values each have a
 * branch. For any other value (continuous or null) no ChannelMenuTabItem is emitted, and only the
 * trailing arrow is drawn.
 */
@Composable
private fun ChannelMenuTab2(
    modifier: Modifier = Modifier,
    modeType: Int?,
    channelColor: Color,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    contParamWrapper: ContParamWrapper,
    isShowTabContent: Boolean
) {
    // Both types are observed before the when, so they are subscribed in every mode. modType is
    // read only in the modulation branch and burstType only in the burst branch.
    val modType by modParamWrapper.modType.value.observeAsState()
    val burstType by burstParamWrapper.burstType.value.observeAsState()

    when (modeType) {
        TApiSysModeEnum.API_MODE_MOD.value1 -> {
            // The duty-or-width choice comes from the continuous-wave wrapper. It only matters for
            // PWM, where it picks between duty and width deviation.
            val showDutyWidthType by contParamWrapper.showDutyOrWidth.value.observeAsState()
            // All eight rate and frequency values are observed on each composition of this branch,
            // even though only the one that matches modType is shown.
            val amFreq by modParamWrapper.amFreq.value.observeAsState()
            val fmFreq by modParamWrapper.fmFreq.value.observeAsState()
            val pmFreq by modParamWrapper.pmFreq.value.observeAsState()
            val sumFreq by modParamWrapper.sumFreq.value.observeAsState()
            val askRate by modParamWrapper.askRate.value.observeAsState()
            val fskRate by modParamWrapper.fskRate.value.observeAsState()
            val pskRate by modParamWrapper.pskRate.value.observeAsState()
            val pwmFreq by modParamWrapper.pwmFreq.value.observeAsState()
            // Rate/frequency value shown for the current modulation type
            val modFreq =
                when (modType?.third) {
                    // An unknown or null modType falls back to the AM values and the frequency
                    // label. For example, when modType.third equals API_MOD_FSK.value1, this shows
                    // fskRate with the msg_fgen_source_intrate label, and fskHopFreq with the
                    // hop-frequency label.
                    TApiModTypeEnum.API_MOD_AM.value1 -> amFreq
                    TApiModTypeEnum.API_MOD_FM.value1 -> fmFreq
                    TApiModTypeEnum.API_MOD_PM.value1 -> pmFreq
                    TApiModTypeEnum.API_MOD_SUM.value1 -> sumFreq
                    TApiModTypeEnum.API_MOD_ASK.value1 -> askRate
                    TApiModTypeEnum.API_MOD_FSK.value1 -> fskRate
                    TApiModTypeEnum.API_MOD_PSK.value1 -> pskRate
                    TApiModTypeEnum.API_MOD_PWM.value1 -> pwmFreq
                    else -> amFreq
                }

            val amDepth by modParamWrapper.amDepth.value.observeAsState()
            val fmFreqDev by modParamWrapper.fmFreqDev.value.observeAsState()
            val pmDev by modParamWrapper.pmDev.value.observeAsState()
            val sumScale by modParamWrapper.sumScale.value.observeAsState()
            val askAmpl by modParamWrapper.askAmpl.value.observeAsState()
            val fskHopFreq by modParamWrapper.fskHopFreq.value.observeAsState()
            val pskPhase by modParamWrapper.pskPhase.value.observeAsState()
            val pwmWidthDev by modParamWrapper.pwmWidthDev.value.observeAsState()
            val pwmDutyDev by modParamWrapper.pwmDutyDev.value.observeAsState()
            // Depth/deviation value shown for the current modulation type
            val modDev =
                when (modType?.third) {
                    TApiModTypeEnum.API_MOD_AM.value1 -> amDepth
                    TApiModTypeEnum.API_MOD_FM.value1 -> fmFreqDev
                    TApiModTypeEnum.API_MOD_PM.value1 -> pmDev
                    TApiModTypeEnum.API_MOD_SUM.value1 -> sumScale
                    TApiModTypeEnum.API_MOD_ASK.value1 -> askAmpl
                    TApiModTypeEnum.API_MOD_FSK.value1 -> fskHopFreq
                    TApiModTypeEnum.API_MOD_PSK.value1 -> pskPhase
                    // PWM shows the duty deviation only when the duty/width type is duty. It shows
                    // the width deviation otherwise, including when showDutyOrWidth is still null.
                    TApiModTypeEnum.API_MOD_PWM.value1 ->
                        if (showDutyWidthType?.third?.isDutyType() == true) pwmDutyDev else pwmWidthDev

                    else -> amDepth
                }

            val title1Prefix =
                when (modType?.third) {
                    // Only ASK, FSK and PSK use the msg_fgen_source_intrate label. Every other
                    // type, including unknown ones, uses the base frequency label.
                    TApiModTypeEnum.API_MOD_ASK.value1,
                    TApiModTypeEnum.API_MOD_FSK.value1,
                    TApiModTypeEnum.API_MOD_PSK.value1 -> R.string.msg_fgen_source_intrate

                    else -> R.string.api_fgen_source_base_frequency_freq
                }
            val title2Prefix =
                when (modType?.third) {
                    // FM, PM and PWM share the deviation label. An unknown type gets the frequency
                    // label here, to match its AM fallback values.
                    TApiModTypeEnum.API_MOD_AM.value1 -> R.string.api_fgen_source_base_depth
                    TApiModTypeEnum.API_MOD_FM.value1 -> R.string.msg_fgen_source_deviation
                    TApiModTypeEnum.API_MOD_PM.value1 -> R.string.msg_fgen_source_deviation
                    TApiModTypeEnum.API_MOD_SUM.value1 -> R.string.msg_afg_wave_basic_param_scale
                    TApiModTypeEnum.API_MOD_ASK.value1 -> R.string.api_fgen_source_base_voltage_amplitude
                    TApiModTypeEnum.API_MOD_FSK.value1 -> R.string.msg_fgen_source_base_fsk_hopfreq
                    TApiModTypeEnum.API_MOD_PSK.value1 -> R.string.api_fgen_source_base_phase
                    TApiModTypeEnum.API_MOD_PWM.value1 -> R.string.msg_fgen_source_deviation
                    else -> R.string.api_fgen_source_base_frequency_freq
                }
            // The header is always the fixed modulation label. Both values are formatted by
            // pairToStringSubFive with 5, the same call used by every numeric field in the sweep,
            // burst and waveform summaries.
            ChannelMenuTabItem(
                text1 = R.string.msg_afg_wave_basic_param_mod,
                text2 = "${stringResource(title1Prefix)}:${pairToStringSubFive(modFreq, 5)}",
                text3 = "${stringResource(title2Prefix)}:${pairToStringSubFive(modDev, 5)}",
                isShowTabContent = isShowTabContent,
                channelColor = channelColor,
                modifier = modifier
            )
        }

        // showStartEndOrCenterSpan chooses between a start/end pair and a center/span pair. A null
        // value counts as center/span.
        TApiSysModeEnum.API_MODE_SWEEP.value1 -> {
            val currentSweepTypeIsStartEndSpanCenter by sweepParamWrapper.showStartEndOrCenterSpan.value.observeAsState()
            val isStartEndSpan =
                currentSweepTypeIsStartEndSpanCenter?.third?.isStartEndType() ?: false
            val sweepStartFreq by sweepParamWrapper.startFreq.value.observeAsState()
            val sweepCenterFreq by sweepParamWrapper.centerFreq.value.observeAsState()
            val sweepEndFreq by sweepParamWrapper.endFreq.value.observeAsState()
            val sweepSpanFreq by sweepParamWrapper.spanFreq.value.observeAsState()

            // For example, in start/end form the lines read start label:startFreq and end
            // label:endFreq. Otherwise they read center label:centerFreq and span label:spanFreq.
            // All four frequencies are observed either way.
            val valText1 =
                if (isStartEndSpan) {
                    pairToStringSubFive(sweepStartFreq, 5)
                } else {
                    pairToStringSubFive(sweepCenterFreq, 5)
                }
            val valText2 =
                if (isStartEndSpan) {
                    pairToStringSubFive(sweepEndFreq, 5)
                } else {
                    pairToStringSubFive(sweepSpanFreq, 5)
                }

            val title1Prefix =
                if (isStartEndSpan) R.string.msg_fgen_source_base_start else R.string.msg_afg_wave_sweep_param_center_dou
            val title2Prefix =
                if (isStartEndSpan) R.string.msg_fgen_source_base_end else R.string.msg_afg_wave_sweep_param_span_dou
            ChannelMenuTabItem(
                text1 = R.string.msg_afg_wave_basic_param_sweep,
                text2 = "${stringResource(title1Prefix)}:${valText1}",
                text3 = "${stringResource(title2Prefix)}:${valText2}",
                isShowTabContent = isShowTabContent,
                channelColor = channelColor,
                modifier = modifier
            )
        }

        // Trigger delay is read from triggerParamWrapper, not from the burst wrapper. It is the
        // only value in this branch that comes from another wrapper.
        TApiSysModeEnum.API_MODE_BURST.value1 -> {
            val period by burstParamWrapper.period.value.observeAsState()
            val trigDelay by triggerParamWrapper.trigDelay.value.observeAsState()
            val phase by burstParamWrapper.phase.value.observeAsState()
            val polarity by burstParamWrapper.polarity.value.observeAsState()

            // All four texts are built on each composition. The polarity text is resolved from the
            // observed value's first resource id, and stays null while polarity is null.
            val valText1 = pairToStringSubFive(period, 5)
            val valText2 = pairToStringSubFive(trigDelay, 5)
            val valText3 = pairToStringSubFive(phase, 5)
            val valText4 = polarity?.first?.let { stringResource(it) }

            // For example, a triggered burst shows period and burst delay. Any other burst type,
            // including a null burstType, shows phase and polarity.
            val isTrigBurst = burstType?.third == TApiBurstTypeEnum.API_BURST_TRIG.value1
            val title1Prefix =
                if (isTrigBurst) R.string.msg_afg_wave_basic_param_period else R.string.api_fgen_source_base_phase
            val title2Prefix =
                if (isTrigBurst) R.string.api_fgen_source_base_burst_delay else R.string.api_fgen_source_base_ask_polarity
            ChannelMenuTabItem(
                text1 = R.string.msg_afg_wave_basic_param_burst,
                text2 = "${stringResource(title1Prefix)}:${if (isTrigBurst) valText1 else valText3}",
                text3 = "${stringResource(title2Prefix)}:${if (isTrigBurst) valText2 else valText4}",
                isShowTabContent = isShowTabContent,
                channelColor = channelColor,
                modifier = modifier
            )
        }

        // The sequence type selects ARB, RS232 or dual-pulse fields. Any other or null type shows
        // the advanced sample rate and filter.
        TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
            val seqType by sequenceParamWrapper.sequenceType.value.observeAsState()
            val advanceSampleRate by sequenceParamWrapper.sampleRate.value.observeAsState()
            val advanceFilter by sequenceParamWrapper.filter.value.observeAsState()

            val arbSampleRate by sequenceParamWrapper.arbSampleRate.value.observeAsState()
            val arbFilter by sequenceParamWrapper.arbFilter.value.observeAsState()

            val rs232BitRate by sequenceParamWrapper.rs232BitRate.value.observeAsState()
            val rs232DataBit by sequenceParamWrapper.rs232DataBit.value.observeAsState()

            val doublePulseEdgeTime by sequenceParamWrapper.dPulseEdgeTime.value.observeAsState()
            val doublePulse1HWidth by sequenceParamWrapper.dPulse1HWidth.value.observeAsState()
            // Numeric values go through pairToStringOne, which is called directly on possibly null
            // observed values, so it takes a nullable receiver. Choice values (bit rate, data bit,
            // filters) are shown as their first resource id, with app_name when null.
            val valText1 =
                when (seqType?.third) {
                    TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> arbSampleRate.pairToStringOne()
                    TApiSequenceTypeEnum.API_ADVANCE_RS232.value1 -> stringResource(
                        rs232BitRate?.first ?: R.string.app_name
                    )

                    TApiSequenceTypeEnum.API_ADVANCE_DUAL_PULSE.value1 -> doublePulseEdgeTime.pairToStringOne()
                    else -> advanceSampleRate.pairToStringOne()
                }
            val valText2 =
                when (seqType?.third) {
                    TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> stringResource(arbFilter?.first ?: R.string.app_name)
                    TApiSequenceTypeEnum.API_ADVANCE_RS232.value1 -> stringResource(rs232DataBit?.first ?: R.string.app_name)
                    TApiSequenceTypeEnum.API_ADVANCE_DUAL_PULSE.value1 -> doublePulse1HWidth.pairToStringOne()
                    else -> stringResource(advanceFilter?.first ?: R.string.app_name)
                }

            // title1Prefix is a resource id and is resolved inside text2. title2Prefix below is
            // already a resolved String, so text3 inserts it without calling stringResource.
            val title1Prefix =
                when (seqType?.third) {
                    TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> R.string.api_fgen_source_sequence_list_samplerate
                    TApiSequenceTypeEnum.API_ADVANCE_RS232.value1 -> R.string.api_fgen_source_rs232_bit_rate
                    TApiSequenceTypeEnum.API_ADVANCE_DUAL_PULSE.value1 -> R.string.api_fgen_source_dpulse_e_time
                    else -> R.string.api_fgen_source_sequence_list_samplerate
                }
            val title2Prefix =
                when (seqType?.third) {
                    TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> stringResource(R.string.api_fgen_source_sequence_list_filter)
                    TApiSequenceTypeEnum.API_ADVANCE_RS232.value1 -> stringResource(R.string.api_fgen_source_rs232_data_bit)
                    // The dual-pulse label joins two resource strings with no separator between
                    // them.
                    TApiSequenceTypeEnum.API_ADVANCE_DUAL_PULSE.value1 ->
                        stringResource(R.string.api_fgen_source_dpulse1) +
                            stringResource(R.string.api_fgen_source_dpulse1_hwidth)

                    else -> stringResource(R.string.api_fgen_source_sequence_list_filter)
                }
            // Unlike the other modes, the header comes from the sequence type's own resource id,
            // with app_name while seqType is null.
            ChannelMenuTabItem(
                text1 = seqType?.first ?: R.string.app_name,
                text2 = "${stringResource(title1Prefix)}:${valText1}",
                text3 = "${title2Prefix}:${valText2}",
                isShowTabContent = isShowTabContent,
                channelColor = channelColor,
                modifier = modifier
            )
        }
    }

    // ChannelMenuTab2 has no layout of its own, so this Box is emitted straight into the caller's
    // Row after the item. That places a 15dp arrow column between the mode cell and the channel
    // cell.
    Box(
        modifier = Modifier
            .width(width = 15.dp)
            .fillMaxHeight(), contentAlignment = Alignment.Center
    ) {
        // The arrow is drawn from the right_arrow drawable with an empty content description.
        Image(painter = painterResource(R.drawable.right_arrow),contentDescription = "")
    }

}

/**
 * Summarises the basic waveform. Noise, pulse and arbitrary waves each have their own branch, and
 * every other wave type shares a frequency/amplitude layout. The header is always the wave type's
 * own resource id, with app_name while waveType is null.
 */
@Composable
private fun ChannelMenuTab1(
    modifier: Modifier = Modifier,
    channelColor: Color,
    contParamWrapper: ContParamWrapper,
    isShowTabContent: Boolean
) {
    // arbType is observed in every branch but is read only for arbitrary waves.
    val waveType by contParamWrapper.waveType.value.observeAsState()
    val arbType by contParamWrapper.arbType.value.observeAsState()

    when (waveType?.third) {
        // Noise has no frequency field, so both lines are levels: amplitude and offset, or high
        // and low level.
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1 -> {
            val currentAmplOffsetOrHighLowLevelType by contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
            val isAmplOffsetType = currentAmplOffsetOrHighLowLevelType?.third?.isAmplOffsetType()
                ?: false
            val amp by contParamWrapper.amp.value.observeAsState()
            val highLevel by contParamWrapper.highLevel.value.observeAsState()
            val offset by contParamWrapper.offset.value.observeAsState()
            val lowLevel by contParamWrapper.lowLevel.value.observeAsState()
            // For example, in amplitude/offset form the lines show amp and offset. Otherwise they
            // show highLevel and lowLevel. A null display type counts as high/low.
            val valText1 =
                pairToStringSubFive(if (isAmplOffsetType) amp else highLevel, 5)
            val valText2 =
                pairToStringSubFive(if (isAmplOffsetType) offset else lowLevel, 5)

            val title1Prefix =
                if (isAmplOffsetType) {
                    R.string.api_fgen_source_base_voltage_amplitude
                } else {
                    R.string.msg_afg_wave_basic_param_high_dou
                }
            val title2Prefix =
                if (isAmplOffsetType) R.string.api_fgen_source_base_voltage_offset else R.string.msg_afg_wave_basic_param_low_dou
            ChannelMenuTabItem(
                text1 = waveType?.first ?: R.string.app_name,
                text2 = "${stringResource(title1Prefix)}:${valText1}",
                text3 = "${stringResource(title2Prefix)}:${valText2}",
                isShowTabContent = isShowTabContent,
                channelColor = channelColor,
                modifier = modifier
            )
        }

        // Pulse shows frequency or period on the first line, and duty cycle or pulse width on the
        // second.
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> {
            val currentFreqOrPeriodType by contParamWrapper.showFreqOrPeriod.value.observeAsState()
            val showDutyWidthType by contParamWrapper.showDutyOrWidth.value.observeAsState()
            val isFreqType =
                currentFreqOrPeriodType?.third?.isFreqType() == true
            val freq by contParamWrapper.freq.value.observeAsState()
            val period by contParamWrapper.period.value.observeAsState()
            val pulseWidth by contParamWrapper.pulseWidth.value.observeAsState()
            val pulseDutyCycle by contParamWrapper.pulseDutyCycle.value.observeAsState()
            // Duty cycle is shown only when the display type is duty. A null type shows pulse
            // width.
            val isDutyShow = showDutyWidthType?.third?.isDutyType() == true
            val valText1 = pairToStringSubFive(if (isFreqType) freq else period, 5)
            val valText2 =
                pairToStringSubFive(if (isDutyShow) pulseDutyCycle else pulseWidth, 5)

            val title1Prefix =
                if (isFreqType) R.string.msg_afg_wave_basic_param_freq_dou else R.string.msg_afg_wave_basic_param_period
            val title2Prefix =
                if (isDutyShow) R.string.api_fgen_source_base_function_pulduty else R.string.api_fgen_source_base_function_pulwidth
            ChannelMenuTabItem(
                text1 = waveType?.first ?: R.string.app_name,
                text2 = "${stringResource(title1Prefix)}:${valText1}",
                text3 = "${stringResource(title2Prefix)}:${valText2}",
                isShowTabContent = isShowTabContent,
                channelColor = channelColor,
                modifier = modifier
            )
        }

        TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
            when (arbType?.third) {
                // A DC arbitrary wave shows only its offset. text3 is an empty string, so the
                // third line stays blank.
                TApiBasicWaveTypeEnum.API_ARB_DC.value1 -> {
                    val offset by contParamWrapper.offset.value.observeAsState()
                    val valText1 = pairToStringSubFive(offset, 5)
                    ChannelMenuTabItem(
                        text1 = waveType?.first ?: R.string.app_name,
                        text2 = "${stringResource(R.string.api_fgen_source_base_voltage_offset)}:${valText1}",
                        text3 = "",
                        isShowTabContent = isShowTabContent,
                        channelColor = channelColor,
                        modifier = modifier
                    )
                }

                else -> {
                    // Any other arbitrary type puts the function name, taken from arbType's first
                    // resource id, on the second line, and frequency or period on the third.
                    val currentFreqOrPeriodType by contParamWrapper.showFreqOrPeriod.value.observeAsState()
                    val isFreqType = currentFreqOrPeriodType?.third?.isFreqType() == true
                    val freq by contParamWrapper.freq.value.observeAsState()
                    val period by contParamWrapper.period.value.observeAsState()
                    val valText1 = pairToStringSubFive(if (isFreqType) freq else period, 5)

                    val title1Prefix =
                        if (isFreqType) R.string.msg_afg_wave_basic_param_freq_dou else R.string.msg_afg_wave_basic_param_period
                    ChannelMenuTabItem(
                        text1 = waveType?.first ?: R.string.app_name,
                        text2 = "${stringResource(R.string.api_fgen_source_base_function_function)}:${
                            stringResource(
                                arbType?.first ?: R.string.app_name
                            )
                        }",
                        text3 = "${stringResource(title1Prefix)}:${valText1}",
                        isShowTabContent = isShowTabContent,
                        channelColor = channelColor,
                        modifier = modifier
                    )
                }
            }
        }

        else -> {
            // Every other wave type shows frequency or period with amplitude or high level. Offset
            // and low level are not part of this summary.
            val currentFreqOrPeriodType by contParamWrapper.showFreqOrPeriod.value.observeAsState()
            val currentAmplOffsetOrHighLowLevelType by contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
            val isFreqType = currentFreqOrPeriodType?.third?.isFreqType() == true
            val freq by contParamWrapper.freq.value.observeAsState()
            val period by contParamWrapper.period.value.observeAsState()
            val isAmplOffsetType =
                currentAmplOffsetOrHighLowLevelType?.third?.isAmplOffsetType()
                    ?: false
            val amp by contParamWrapper.amp.value.observeAsState()
            val highLevel by contParamWrapper.highLevel.value.observeAsState()

            // For example, with frequency and amplitude display the lines read frequency
            // label:freq and amplitude label:amp. A null display type gives period and high level
            // instead.
            val valText1 =
                pairToStringSubFive(if (isFreqType) freq else period, 5)
            val valText2 =
                pairToStringSubFive(if (isAmplOffsetType) amp else highLevel, 5)

            val title1Prefix =
                if (isFreqType) R.string.msg_afg_wave_basic_param_freq_dou else R.string.msg_afg_wave_basic_param_period
            val title2Prefix =
                if (isAmplOffsetType) R.string.api_fgen_source_base_voltage_amplitude else R.string.msg_afg_wave_basic_param_high_dou
            ChannelMenuTabItem(
                text1 = waveType?.first ?: R.string.app_name,
                text2 = "${stringResource(title1Prefix)}:${valText1}",
                text3 = "${stringResource(title2Prefix)}:${valText2}",
                isShowTabContent = isShowTabContent,
                channelColor = channelColor,
                modifier = modifier
            )
        }
    }

    // This is the same 15dp arrow column as in ChannelMenuTab2. In the Row it sits between the
    // waveform cell and the next cell.
    Box(
        modifier = Modifier
            .width(width = 15.dp)
            .fillMaxHeight(), contentAlignment = Alignment.Center
    ) {
        Image(painter = painterResource(R.drawable.right_arrow),contentDescription = "")
    }
}

/**
 * Design-time preview of the full strip, built from fake wrappers instead of live channel data.
 */
@Composable
@Preview
fun ChannelMenuTabListPreview() {
    // The context is taken as the receiver so that each fake factory can be passed this.
    with(LocalContext.current) {
        val contParamWrapper = fakeContParamWrapper(channelID = 1,this)
        val modParamWrapper = fakeModParamWrapper(channelID = 1,this)
        val sweepParamWrapper = fakeSweepParamWrapper(channelID = 1,this)
        val burstParamWrapper = fakeBurstParamWrapper(channelID = 1,this)
        val sequenceParamWrapper = fakeSequenceParamWrapper(channelID = 1,this)
        val channelParamWrapper = fakeChannelParamWrapper(channelID = 1,this)
        val outputParamWrapper = fakeOutputParamWrapper(channelID = 1,this)
        val triggerParamWrapper = fakeTriggerParamWrapper(channelID = 1,this)
        // The utility wrapper fake takes no channel ID. In ChannelMenuTabList it is passed on as
        // the softkey wrapper for every click handler.
        val utilityParamWrapper = fakeUtilityParamWrapper(this)

        // The preview sizes the strip to the channel menu content width by the tab layout height.
        // The strip's own 5dp padding is then applied inside that box.
        ChannelMenuTabList(
            modifier = Modifier
                .size(
                    width = channelMenuContentWidth,
                    height = channelMenuTabLayoutHeight
                ),
            contParamWrapper = contParamWrapper,
            modParamWrapper = modParamWrapper,
            sweepParamWrapper = sweepParamWrapper,
            burstParamWrapper = burstParamWrapper,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            outputParamWrapper = outputParamWrapper,
            triggerParamWrapper = triggerParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
    }

}
