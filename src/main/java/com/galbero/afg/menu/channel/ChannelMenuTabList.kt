/*
 * Builds the per-channel tab strip of a function-generator menu in Jetpack Compose. It has a
 * summary tab for the continuous waveform, one for the active mode (modulation, sweep, burst or
 * sequence) and one for the channel's sync settings. Both public layouts read the system mode,
 * current tab, selected widget and availability from ChannelParamWrapper LiveData through
 * observeAsState, decide which tabs to compose, and pass the rest of the wrappers down.
 * ChannelMenuTab1 and ChannelMenuTab2 each turn the observed wave, mode or sub-type into a title
 * and two label:value lines for ChannelMenuTabItem, usually followed by an arrow image. Clicks go
 * through clickableWithSelectChannel with the tab's widget type and a callback that calls a
 * select*Tab method on ChannelParamWrapper, so the new state comes back through the same LiveData
 * and triggers recomposition.
 */
package com.galbero.afg.menu.channel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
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
import com.galbero.afg.theme.channelMenuContentWidth
import com.galbero.afg.theme.channelMenuTabItemHeight
import com.galbero.afg.theme.channelMenuTabItemWidth
import com.galbero.afg.theme.channelMenuTabLayoutHeight
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.menuItemWidthSingle
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiBurstTypeEnum
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.isAmplOffsetType
import com.galbero.fgen.data.cont.isDC
import com.galbero.fgen.data.cont.isDutyType
import com.galbero.fgen.data.cont.isFreqType
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.sweep.isStartEndType
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.tab.ChannelMenuTabItem
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.secondaryBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.fakeBurstParamWrapper
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeModParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeSequenceParamWrapper
import com.galbero.fgen.util.fakeSweepParamWrapper
import com.galbero.fgen.util.fakeTriggerParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.util.pairToStringOne
import com.galbero.fgen.util.pairToStringSubFive

/**
 * Lays out the tab strip in one padded Row. Tab1 is left out in sequence mode and Tab2 is left out
 * in continuous mode, so those modes show two tabs. Any other mode code shows all three. While
 * modeType is still null, neither exclusion matches, so all three tabs are composed. Every tab is
 * sized channelMenuTabItemWidth by channelMenuTabItemHeight and is bordered with the colour
 * returned for this channel's id.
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
    utilityParamWrapper: UtilityParamWrapper,
) {
    //通道颜色
    val channelColor = getChannelColor(channelParamWrapper.param.channelID)


    //系统模式
    val modeType by channelParamWrapper.modeType.value.observeAsState()

    //当前Channel Tab
    val currentTab by channelParamWrapper.currentTab.observeAsState()
    // currentTab says which tab's content is currently shown and feeds isShowTabContent or
    // isHighlight. A null currentTab makes all three flags false, so no tab is highlighted until
    // the LiveData emits.
    val tabSelectState1 = (currentTab == TUIWidgetTypeEnum.MENU_TAB_ITEM1)
    val tabSelectState2 = (currentTab == TUIWidgetTypeEnum.MENU_TAB_ITEM2)
    val tabSelectState3 = (currentTab == TUIWidgetTypeEnum.MENU_TAB_ITEM3)

    //通道状态
    val isChannelTabAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // isAvailable stays null until isChannelAvailable has a value. Below, the background gets
    // isAvailable ?: false and the click gets isAvailable == true, so null counts as unavailable
    // in both places and the two checks must stay consistent.
    val isAvailable = isChannelTabAvailable?.isAvailable()

    //当前选择控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // selectedWidget is independent of currentTab. It drives isSelected in
    // primaryMenuWidgetBackground, while currentTab drives the content highlight, so a tab can be
    // the selected widget without being the tab whose content is shown.
    val tab1Selected = selectedWidget == TUIWidgetTypeEnum.MENU_TAB_ITEM1
    val tab2Selected = (selectedWidget == TUIWidgetTypeEnum.MENU_TAB_ITEM2)
    val tab3Selected = (selectedWidget == TUIWidgetTypeEnum.MENU_TAB_ITEM3)

    // The caller's modifier gets horizontal padding of menuItemSpace and 4 dp vertical padding,
    // and all tabs are centred vertically in the Row.
    Row(
        modifier = modifier.padding(horizontal = menuItemSpace, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        //Tap1
        if (modeType?.third != TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            // Tab1 summarises the continuous waveform. A click passes MENU_TAB_ITEM1 to
            // clickableWithSelectChannel and then calls selectContTab. The click is disabled
            // whenever isAvailable is not exactly true.
            ChannelMenuTab1(
                modifier = Modifier
                    .size(channelMenuTabItemWidth, channelMenuTabItemHeight)
                    .primaryMenuWidgetBackground(
                        isSelected = tab1Selected,
                        enable = isAvailable ?: false,
                        borderColor = channelColor
                    )
                    .clickableWithSelectChannel(
                        enabled = isAvailable == true,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper,
                        widgetType = TUIWidgetTypeEnum.MENU_TAB_ITEM1,
                        onClick = {
                            channelParamWrapper.selectContTab()
                        }
                    ),
                channelColor = channelColor,
                contParamWrapper = contParamWrapper,
                isShowTabContent = tabSelectState1,
            )
        }

        //Tap2
        if (modeType?.third != TApiSysModeEnum.API_MODE_CONT.value1) {
            // Tab2 receives the raw mode code (modeType?.third) and every mode-specific wrapper,
            // because ChannelMenuTab2 itself decides which wrapper to read for that code. A click
            // passes MENU_TAB_ITEM2 and calls selectModeTab.
            ChannelMenuTab2(
                modifier = Modifier
                    .size(channelMenuTabItemWidth, channelMenuTabItemHeight)
                    .primaryMenuWidgetBackground(
                        isSelected = tab2Selected, enable = isAvailable ?: false, borderColor = channelColor
                    )
                    .clickableWithSelectChannel(
                        enabled = isAvailable == true,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper,
                        widgetType = TUIWidgetTypeEnum.MENU_TAB_ITEM2,
                        onClick = {
                            channelParamWrapper.selectModeTab()
                        }
                    ),
                modeType = modeType?.third,
                channelColor = channelColor,
                modParamWrapper = modParamWrapper,
                sweepParamWrapper = sweepParamWrapper,
                sequenceParamWrapper = sequenceParamWrapper,
                burstParamWrapper = burstParamWrapper,
                triggerParamWrapper = triggerParamWrapper,
                contParamWrapper = contParamWrapper,
                isShowTabContent = tabSelectState2,
            )
        }

        // Tab3
        val isEnable by outputParamWrapper.syncSwitch.value.observeAsState()

        // syncPolarity.first is used as a string resource id below. When the pair is null, the
        // polarity text falls back to R.string.app_name, so stringResource is never handed a null
        // id.
        val syncPolarity by outputParamWrapper.syncPolarity.value.observeAsState()

        // Tab3 is composed in every mode and is built inline rather than through a helper. Its
        // first line reads the sync label followed by ON only when syncSwitch is exactly true, so
        // a null value reads OFF. The second line is the polarity label and its name. A click
        // passes MENU_TAB_ITEM3 and calls selectChannelTab.
        ChannelMenuTabItem(
            modifier = Modifier
                .size(channelMenuTabItemWidth, channelMenuTabItemHeight)
                .primaryMenuWidgetBackground(
                    isSelected = tab3Selected, enable = isAvailable ?: false, borderColor = channelColor
                )
                .clickableWithSelectChannel(
                    enabled = isAvailable == true, channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = TUIWidgetTypeEnum.MENU_TAB_ITEM3,
                    onClick = {
                        channelParamWrapper.selectChannelTab()
                    }
                ),
            titleResId = R.string.msg_afg_wave_basic_param_channel,
            text1 = "${stringResource(id = R.string.msg_afg_wave_basic_param_sync)}:${if (isEnable == true) "ON" else "OFF"}",
            text2 = "${stringResource(id = R.string.msg_afg_wave_channel_polarity)}:${stringResource(id = syncPolarity?.first ?: R.string.app_name)}",
            isHighlight = tabSelectState3,
            highlightColor = channelColor
        )
    }
}

/**
 * Alternative layout that splits the strip into two panels, each menuItemWidthSingle wide and
 * channelMenuTabLayoutHeight tall, with a black Divider of width menuItemSpace between them. The
 * left panel shows the continuous summary with no click handler, or in sequence mode a clickable
 * sequence tab. The right panel shows the mode tab only for modulation, sweep and burst, and then
 * the channel tab. The left-panel helpers are called with isSingleMode = true, which changes
 * whether they draw their trailing arrow.
 */
@Composable
fun ChannelMenuTabListSingle(
    modifier: Modifier = Modifier,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    //通道颜色
    val channelColor = getChannelColor(channelParamWrapper.param.channelID)


    //系统模式
    val modeType by channelParamWrapper.modeType.value.observeAsState()

    //当前Channel Tab
    val currentTab by channelParamWrapper.currentTab.observeAsState()
    // Only tab 2 and tab 3 follow currentTab here, because the left panel's tabs are always drawn
    // highlighted.
    val tabSelectState2 = (currentTab == TUIWidgetTypeEnum.MENU_TAB_ITEM2)

    // The channel tab is also forced highlighted in continuous and sequence modes, where the right
    // panel holds no mode tab. For example, modeType.third == API_MODE_CONT.value1 makes this true
    // even while currentTab is MENU_TAB_ITEM1.
    val tabSelectState3 = (currentTab == TUIWidgetTypeEnum.MENU_TAB_ITEM3) ||
            (modeType?.third == TApiSysModeEnum.API_MODE_CONT.value1) || (modeType?.third == TApiSysModeEnum.API_MODE_SEQUENCE.value1)

    //通道状态
    val isChannelTabAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Null availability is handled the same way as in ChannelMenuTabList: the background gets
    // false and the clicks are disabled.
    val isAvailable = isChannelTabAvailable?.isAvailable()

    //当前选择控件
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // There is no tab1Selected, because the left panel's tabs pass isSelected = false and never
    // take the selected background.
    val tab2Selected = (selectedWidget == TUIWidgetTypeEnum.MENU_TAB_ITEM2)
    val tab3Selected = (selectedWidget == TUIWidgetTypeEnum.MENU_TAB_ITEM3)

    // The outer Row holds the left panel, the divider and the right panel in that order. The
    // caller's modifier is applied here without padding, since each panel pads itself.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left panel is always present. Its content depends only on whether the mode code is
        // the sequence code, so a null mode falls into the Tab1 case.
        Row(
            modifier = Modifier
                .width(menuItemWidthSingle)
                .height(channelMenuTabLayoutHeight)
                .secondaryBackground()
                .padding(horizontal = menuItemSpace),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            //Tap1
            if (modeType?.third != TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
                // Outside sequence mode, the left panel shows the continuous summary with no click
                // modifier and isSelected fixed to false. It is always highlighted because
                // isShowTabContent is true, and isSingleMode = true suppresses its arrow.
                ChannelMenuTab1(
                    modifier = Modifier
                        .size(channelMenuTabItemWidth, channelMenuTabItemHeight)
                        .primaryMenuWidgetBackground(
                            isSelected = false, enable = isAvailable ?: false, borderColor = channelColor
                        ),
                    channelColor = channelColor,
                    contParamWrapper = contParamWrapper,
                    isShowTabContent = true,
                    isSingleMode = true,
                )
            } else {
                // In sequence mode, the left panel shows the sequence summary instead. It stays
                // clickable with MENU_TAB_ITEM2 and is always highlighted. Because isSingleMode is
                // true and the mode is sequence, ChannelMenuTab2 also omits its arrow.
                ChannelMenuTab2(
                    modifier = Modifier
                        .size(channelMenuTabItemWidth, channelMenuTabItemHeight)
                        .primaryMenuWidgetBackground(
                            isSelected = false, enable = isAvailable ?: false, borderColor = channelColor
                        )
                        .clickableWithSelectChannel(
                            enabled = isAvailable == true,
                            channelParamWrapper = channelParamWrapper,
                            utilityParamWrapper = utilityParamWrapper,
                            widgetType = TUIWidgetTypeEnum.MENU_TAB_ITEM2,
                            onClick = {
                                channelParamWrapper.selectModeTab()
                            }
                        ),
                    modeType = modeType?.third,
                    channelColor = channelColor,
                    modParamWrapper = modParamWrapper,
                    sweepParamWrapper = sweepParamWrapper,
                    sequenceParamWrapper = sequenceParamWrapper,
                    burstParamWrapper = burstParamWrapper,
                    triggerParamWrapper = triggerParamWrapper,
                    contParamWrapper = contParamWrapper,
                    isShowTabContent = true,
                    isSingleMode = true
                )
            }
        }

        // The divider is menuItemSpace wide and uses fillMaxHeight, so it takes the full height
        // available to the outer Row instead of a fixed height.
        Divider(
            modifier = Modifier
                .width(menuItemSpace)
                .fillMaxHeight(), color = Color.Black
        )

        // The right panel has the same size, background and padding as the left one, so the two
        // halves line up.
        Row(
            modifier = Modifier
                .width(menuItemWidthSingle)
                .height(channelMenuTabLayoutHeight)
                .secondaryBackground()
                .padding(horizontal = menuItemSpace),
            verticalAlignment = Alignment.CenterVertically
        ) {

            //Tap2
            if (modeType?.third == TApiSysModeEnum.API_MODE_MOD.value1 || modeType?.third == TApiSysModeEnum.API_MODE_SWEEP.value1 || modeType?.third == TApiSysModeEnum.API_MODE_BURST.value1) {
                // Only modulation, sweep and burst put the mode tab in the right panel. Sequence
                // is already shown on the left and continuous has no mode tab, so the mode tab
                // never appears twice. isSingleMode is left at its default of false here, so this
                // tab keeps its arrow.
                ChannelMenuTab2(
                    modifier = Modifier
                        .size(channelMenuTabItemWidth, channelMenuTabItemHeight)
                        .primaryMenuWidgetBackground(
                            isSelected = tab2Selected, enable = isAvailable ?: false, borderColor = channelColor
                        )
                        .clickableWithSelectChannel(
                            enabled = isAvailable == true,
                            channelParamWrapper = channelParamWrapper,
                            utilityParamWrapper = utilityParamWrapper,
                            widgetType = TUIWidgetTypeEnum.MENU_TAB_ITEM2,
                            onClick = {
                                channelParamWrapper.selectModeTab()
                            }
                        ),
                    modeType = modeType?.third,
                    channelColor = channelColor,
                    modParamWrapper = modParamWrapper,
                    sweepParamWrapper = sweepParamWrapper,
                    sequenceParamWrapper = sequenceParamWrapper,
                    burstParamWrapper = burstParamWrapper,
                    triggerParamWrapper = triggerParamWrapper,
                    contParamWrapper = contParamWrapper,
                    isShowTabContent = tabSelectState2,
                )
            }

            // Sync
            val isEnable by outputParamWrapper.syncSwitch.value.observeAsState()

            // The polarity text uses the same app_name fallback when syncPolarity is null.
            val syncPolarity by outputParamWrapper.syncPolarity.value.observeAsState()

            // Sync tab is only clickable when the mode tab is shown
            val syncEnableAvailable = isAvailable == true &&
                    (modeType?.third == TApiSysModeEnum.API_MODE_MOD.value1 ||
                            modeType?.third == TApiSysModeEnum.API_MODE_SWEEP.value1 ||
                            modeType?.third == TApiSysModeEnum.API_MODE_BURST.value1)

            // The channel tab is always composed. In continuous, sequence or unknown modes,
            // syncEnableAvailable is false, so the tab has no working click even when the channel
            // is available. Its background still receives enable = isAvailable ?: false, so the
            // background state and the clickability can differ in those modes.
            ChannelMenuTabItem(
                modifier = Modifier
                    .size(channelMenuTabItemWidth, channelMenuTabItemHeight)
                    .primaryMenuWidgetBackground(
                        isSelected = tab3Selected, enable = isAvailable ?: false, borderColor = channelColor
                    )
                    .clickableWithSelectChannel(
                        enabled = syncEnableAvailable, channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper,
                        widgetType = TUIWidgetTypeEnum.MENU_TAB_ITEM3,
                        onClick = {
                            channelParamWrapper.selectChannelTab()
                        }
                    ),
                titleResId = R.string.msg_afg_wave_basic_param_channel,
                text1 = "${stringResource(id = R.string.msg_afg_wave_basic_param_sync)}:${if (isEnable == true) "ON" else "OFF"}",
                text2 = "${stringResource(id = R.string.msg_afg_wave_channel_polarity)}:${stringResource(id = syncPolarity?.first ?: R.string.app_name)}",
                isHighlight = tabSelectState3, highlightColor = channelColor
            )
        }
    }
}


//Tab1
@Composable
private fun ChannelMenuTab1(
    modifier: Modifier = Modifier,
    channelColor: Color,
    contParamWrapper: ContParamWrapper,
    isShowTabContent: Boolean,
    isSingleMode: Boolean = false
) {
    // Picks one of five layouts from the observed wave type: noise, pulse, arbitrary other than
    // the DC arb type, DC, and every other wave. Each branch calls observeAsState only for the
    // LiveData it shows, and an observer is dropped when its branch leaves composition.
    // waveType.first is used as the title resource (app_name when null) and waveType.third is the
    // code compared with TApiBasicWaveTypeEnum.
    val waveType by contParamWrapper.waveType.value.observeAsState()
    // arbType is observed outside the branches because the arbitrary-wave condition itself reads
    // it, not just the arbitrary branch's content.
    val arbType by contParamWrapper.arbType.value.observeAsState()


    // Noise shows amplitude and offset when showAmplOffsetOrHighLowLevel is in amplitude/offset
    // form. Otherwise it shows the high and low level values with their labels.
    if (waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1) {
        val isOffsetEnable by contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
        val amp by contParamWrapper.amp.value.observeAsState()
        val offset by contParamWrapper.offset.value.observeAsState()

        val high by contParamWrapper.highLevel.value.observeAsState()
        val low by contParamWrapper.lowLevel.value.observeAsState()


        // A null form value counts as high/low form. For example, before the LiveData emits, the
        // two lines show the high and low level labels with their values.
        val isEnable = isOffsetEnable?.third?.isAmplOffsetType() ?: false
        ChannelMenuTabItem(
            modifier,
            titleResId = waveType?.first ?: R.string.app_name,
            text1 = "${stringResource(id = if (isEnable) R.string.api_fgen_source_voltage_amplitude else R.string.msg_afg_wave_basic_param_high_dou)}:${
                isEnable.let {
                    if (it) {
                        amp.pairToStringSubFive(5)
                    } else {
                        high.pairToStringSubFive(5)
                    }
                }
            }",
            text2 = "${stringResource(id = if (isEnable) R.string.api_fgen_source_voltage_offset else R.string.msg_afg_wave_basic_param_low_dou)}:${
                isEnable.let {
                    if (it) {
                        offset.pairToStringSubFive(5)
                    } else {
                        low.pairToStringSubFive(5)
                    }
                }
            }",
            isHighlight = isShowTabContent,
            highlightColor = channelColor
        )
    } else if (waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1) {

        // Pulse shows frequency or period on the first line, chosen by showFreqOrPeriod. The
        // second line shows duty cycle or pulse width, chosen by showDutyOrWidth. The two toggles
        // are read independently, so any combination of the four values can appear.
        val isFreqOrPeriodEnable by contParamWrapper.showFreqOrPeriod.value.observeAsState()
        val isWidthOrDutyCycleEnable by contParamWrapper.showDutyOrWidth.value.observeAsState()

        val freq by contParamWrapper.freq.value.observeAsState()
        val period by contParamWrapper.period.value.observeAsState()

        val width by contParamWrapper.pulseWidth.value.observeAsState()
        val duty by contParamWrapper.pulseDutyCycle.value.observeAsState()

        // Null toggle values fall back to period and pulse width.
        val isFreqEnable = isFreqOrPeriodEnable?.third?.isFreqType() ?: false
        val isDutyEnable = isWidthOrDutyCycleEnable?.third?.isDutyType() ?: false
        ChannelMenuTabItem(
            modifier,
            titleResId = waveType?.first ?: R.string.app_name,
            text1 = "${stringResource(id = if (isFreqEnable) R.string.msg_afg_wave_basic_param_freq_dou else R.string.msg_afg_wave_basic_param_period)}:${
                isFreqEnable.let {
                    if (it) {
                        freq.pairToStringSubFive(5)
                    } else {
                        period.pairToStringSubFive(5)
                    }
                }
            }",
            text2 = "${stringResource(id = if (isDutyEnable) R.string.api_fgen_source_function_pulse_duty else R.string.api_fgen_source_function_pulse_width)}:${
                isDutyEnable.let {
                    if (it) {
                        duty.pairToStringSubFive(5)
                    } else {
                        width.pairToStringSubFive(5)
                    }
                }
            }",
            isHighlight = isShowTabContent,
            highlightColor = channelColor
        )
    } else if (waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 && arbType?.third != TApiBasicWaveTypeEnum.API_ARB_DC.value1) {

        // Arbitrary waves whose arbType is not API_ARB_DC show the arb shape name from
        // arbType.first (app_name when null) and then frequency or period. An arbitrary wave whose
        // arbType is API_ARB_DC skips this branch and reaches the isDC() check below.
        val isFreqOrPeriodEnable by contParamWrapper.showFreqOrPeriod.value.observeAsState()

        val freq by contParamWrapper.freq.value.observeAsState()
        val period by contParamWrapper.period.value.observeAsState()

        val isFreqEnable = isFreqOrPeriodEnable?.third?.isFreqType() ?: false
        ChannelMenuTabItem(
            modifier, titleResId = waveType?.first ?: R.string.app_name,
            text1 = "${stringResource(id = R.string.api_fgen_source_function_shape)}:${stringResource(id = arbType?.first ?: R.string.app_name)}",
            text2 = "${stringResource(id = if (isFreqEnable) R.string.msg_afg_wave_basic_param_freq_dou else R.string.msg_afg_wave_basic_param_period)}:${
                isFreqEnable.let {
                    if (it) {
                        freq.pairToStringSubFive(5)
                    } else {
                        period.pairToStringSubFive(5)
                    }
                }
            }",
            isHighlight = isShowTabContent,
            highlightColor = channelColor
        )
    } else if (contParamWrapper.param.isDC()) {
        // DC shows only the offset. text2 is an empty string, so the second line carries no value.
        // The test reads contParamWrapper.param.isDC() directly rather than an observed LiveData
        // value.
        val offset by contParamWrapper.offset.value.observeAsState()
        ChannelMenuTabItem(
            modifier,
            titleResId = waveType?.first ?: R.string.app_name,
            text1 = "${stringResource(id = R.string.api_fgen_source_voltage_offset)}:${offset.pairToStringSubFive(5)}",
            text2 = "",
            isHighlight = isShowTabContent,
            highlightColor = channelColor
        )
    } else {
        // All other waves show frequency or period on the first line and amplitude or high level
        // on the second. Offset and low level are not shown in this case.
        val isFreqOrPeriodEnable by contParamWrapper.showFreqOrPeriod.value.observeAsState()
        val isAmplOffsetOrHighLow by contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()

        val freq by contParamWrapper.freq.value.observeAsState()
        val period by contParamWrapper.period.value.observeAsState()

        val amp by contParamWrapper.amp.value.observeAsState()
        val high by contParamWrapper.highLevel.value.observeAsState()


        // When isOffsetEnable is true, the second line shows amplitude rather than offset. A null
        // value for either toggle falls back to period and high level.
        val isFreqEnable = isFreqOrPeriodEnable?.third?.isFreqType() ?: false
        val isOffsetEnable = isAmplOffsetOrHighLow?.third?.isAmplOffsetType() ?: false
        ChannelMenuTabItem(
            modifier,
            titleResId = waveType?.first ?: R.string.app_name,
            text1 = "${stringResource(id = if (isFreqEnable) R.string.msg_afg_wave_basic_param_freq_dou else R.string.msg_afg_wave_basic_param_period)}:${
                isFreqEnable.let {
                    if (it) {
                        freq.pairToStringSubFive(5)
                    } else {
                        period.pairToStringSubFive(5)
                    }
                }
            }",
            text2 = "${stringResource(id = if (isOffsetEnable) R.string.api_fgen_source_voltage_amplitude else R.string.msg_afg_wave_basic_param_high_dou)}:${
                isOffsetEnable.let {
                    if (it) {
                        amp.pairToStringSubFive(5)
                    } else {
                        high.pairToStringSubFive(5)
                    }
                }
            }",
            isHighlight = isShowTabContent,
            highlightColor = channelColor
        )
    }
    // In the two-panel layout, no arrow is drawn after Tab1. Elsewhere, a 15 dp wide, full-height
    // box with a centred right_arrow image follows the item.
    if (!isSingleMode) {
        Box(
            modifier = Modifier
                .width(15.dp)
                .fillMaxHeight(), contentAlignment = Alignment.Center
        ) {
            Image(painter = painterResource(id = R.drawable.right_arrow),
                contentDescription = "")
        }
    }
}

//Tab2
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
    isShowTabContent: Boolean,
    isSingleMode: Boolean = false
) {

    // Renders the summary for the mode code passed in as modeType, not a mode it observes itself.
    // MOD, SWEEP, BURST and SEQUENCE each build a title and two label:value lines. Any other code,
    // including null, composes no item and leaves only the arrow. modType and burstType are
    // observed before the when so they are available to their branches.
    val modType by modParamWrapper.modType.value.observeAsState()
    val burstType by burstParamWrapper.burstType.value.observeAsState()

    when (modeType) {

        // Modulation shows the modulating frequency or rate on the first line and the depth,
        // deviation, scale, amplitude, hop frequency or phase on the second, chosen by modType.
        // Unknown or null modulation types fall back to the AM values.
        TApiSysModeEnum.API_MODE_MOD.value1 -> {
            val isDutyEnable by contParamWrapper.showDutyOrWidth.value.observeAsState()
            val amFreq by modParamWrapper.amFreq.value.observeAsState()
            val fmFreq by modParamWrapper.fmFreq.value.observeAsState()
            val pmFreq by modParamWrapper.pmFreq.value.observeAsState()
            val sumFreq by modParamWrapper.sumFreq.value.observeAsState()
            val askFreq by modParamWrapper.askRate.value.observeAsState()
            val fskFreq by modParamWrapper.fskRate.value.observeAsState()
            val pskFreq by modParamWrapper.pskRate.value.observeAsState()
            val pwmFreq by modParamWrapper.pwmFreq.value.observeAsState()

            // For example, modType FSK selects fskRate here, fskHopFreq below, the
            // msg_fgen_source_intrate label and the FSK hop-frequency label. The four when blocks
            // must list the same cases so that each label matches its value.
            val contentData = when (modType?.third) {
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
                    askFreq
                }

                TApiModTypeEnum.API_MOD_FSK.value1 -> {
                    fskFreq
                }

                TApiModTypeEnum.API_MOD_PSK.value1 -> {
                    pskFreq
                }

                TApiModTypeEnum.API_MOD_PWM.value1 -> {
                    pwmFreq
                }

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

            // PWM is the only type whose second value depends on another wrapper. showDutyOrWidth
            // on the continuous wrapper chooses pwmDutyDev when it is in duty form, and
            // pwmWidthDev otherwise, including when it is null.
            val contentValue = when (modType?.third) {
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
                    if (isDutyEnable?.third?.isDutyType() == true) {
                        pwmDutyDev
                    } else {
                        pwmWidthDev
                    }
                }

                else -> amDepth
            }


            // ASK, FSK and PSK label the first line with msg_fgen_source_intrate. The other types,
            // and the fallback, use the frequency label.
            val modName = stringResource(
                id = when (modType?.third) {
                    TApiModTypeEnum.API_MOD_AM.value1 -> R.string.api_fgen_source_frequency_freq
                    TApiModTypeEnum.API_MOD_FM.value1 -> R.string.api_fgen_source_frequency_freq
                    TApiModTypeEnum.API_MOD_PM.value1 -> R.string.api_fgen_source_frequency_freq
                    TApiModTypeEnum.API_MOD_SUM.value1 -> R.string.api_fgen_source_frequency_freq
                    TApiModTypeEnum.API_MOD_ASK.value1 -> R.string.msg_fgen_source_intrate
                    TApiModTypeEnum.API_MOD_FSK.value1 -> R.string.msg_fgen_source_intrate
                    TApiModTypeEnum.API_MOD_PSK.value1 -> R.string.msg_fgen_source_intrate
                    TApiModTypeEnum.API_MOD_PWM.value1 -> R.string.api_fgen_source_frequency_freq
                    else -> R.string.api_fgen_source_frequency_freq
                }
            )

            // The second-line label follows the same modType cases as contentValue. FM, PM and PWM
            // share the deviation label.
            val modValue = stringResource(
                id = when (modType?.third) {
                    TApiModTypeEnum.API_MOD_AM.value1 -> R.string.api_fgen_source_base_depth
                    TApiModTypeEnum.API_MOD_FM.value1 -> R.string.msg_fgen_source_deviation
                    TApiModTypeEnum.API_MOD_PM.value1 -> R.string.msg_fgen_source_deviation
                    TApiModTypeEnum.API_MOD_SUM.value1 -> R.string.msg_afg_wave_basic_param_scale
                    TApiModTypeEnum.API_MOD_ASK.value1 -> R.string.api_fgen_source_voltage_amplitude
                    TApiModTypeEnum.API_MOD_FSK.value1 -> R.string.msg_fgen_source_base_fsk_hopfreq
                    TApiModTypeEnum.API_MOD_PSK.value1 -> R.string.api_fgen_source_phase_phase
                    TApiModTypeEnum.API_MOD_PWM.value1 -> R.string.msg_fgen_source_deviation
                    else -> R.string.api_fgen_source_frequency_freq
                }
            )

            val isMultiply = modType?.third == TApiModTypeEnum.API_MOD_AM.value1 ||
                    modType?.third == TApiModTypeEnum.API_MOD_FM.value1 ||
                    modType?.third == TApiModTypeEnum.API_MOD_PM.value1 ||
                    modType?.third == TApiModTypeEnum.API_MOD_SUM.value1 ||
                    modType?.third == TApiModTypeEnum.API_MOD_PWM.value1

            // The positional arguments are the title resource, the first line and the second line.
            // The title is fixed to the modulation string, and both values are formatted with
            // pairToStringSubFive(5).
            ChannelMenuTabItem(
                modifier, R.string.msg_afg_wave_basic_param_mod,
                "${modName}:${contentData.pairToStringSubFive(5)}",
                "${modValue}:${
                    contentValue.let {
                        if (isMultiply) {
                            it.pairToStringSubFive(5)
                        } else {
                            it.pairToStringSubFive(5)
                        }
                    }
                }",
                isHighlight = isShowTabContent, highlightColor = channelColor
            )
        }

        // Sweep shows start and end frequency when showStartEndOrCenterSpan is in start/end form.
        // Otherwise, including when the form is null, it shows centre and span.
        TApiSysModeEnum.API_MODE_SWEEP.value1 -> {
            val showStartEndOrCenterSpan by sweepParamWrapper.showStartEndOrCenterSpan.value.observeAsState()
            val isStartEndType = showStartEndOrCenterSpan?.third?.isStartEndType() ?: false
            val startFreq by sweepParamWrapper.startFreq.value.observeAsState()
            val centerFreq by sweepParamWrapper.centerFreq.value.observeAsState()
            val endFreq by sweepParamWrapper.endFreq.value.observeAsState()
            val spanFreq by sweepParamWrapper.spanFreq.value.observeAsState()
            ChannelMenuTabItem(
                modifier, R.string.msg_afg_wave_basic_param_sweep,
                "${stringResource(id = if (isStartEndType) R.string.msg_fgen_source_base_start else R.string.msg_afg_wave_sweep_param_center_dou)}:${
                    isStartEndType.let {
                        if (it) {
                            startFreq.pairToStringSubFive(5)
                        } else {
                            centerFreq.pairToStringSubFive(5)
                        }
                    }
                }",
                "${stringResource(id = if (isStartEndType) R.string.msg_fgen_source_base_end else R.string.msg_afg_wave_sweep_param_span_dou)}:${
                    isStartEndType.let {
                        if (it) {
                            endFreq.pairToStringSubFive(5)
                        } else {
                            spanFreq.pairToStringSubFive(5)
                        }
                    }
                }",
                isHighlight = isShowTabContent, highlightColor = channelColor
            )
        }

        // Burst reads the delay from the trigger wrapper and the period, phase and polarity from
        // the burst wrapper.
        TApiSysModeEnum.API_MODE_BURST.value1 -> {
            val burstPeriod by burstParamWrapper.period.value.observeAsState()
            val burstDelay by triggerParamWrapper.trigDelay.value.observeAsState()
            val burstPhase by burstParamWrapper.phase.value.observeAsState()
            val burstPolarity by burstParamWrapper.polarity.value.observeAsState()

            ChannelMenuTabItem(
                modifier, R.string.msg_afg_wave_basic_param_burst,
                burstType?.third.let {
                    // let is called without ?., so it runs even when burstType is null. Null does
                    // not equal the triggered code, so a null type shows phase and polarity, just
                    // like any non-triggered burst type.
                    if (it == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                        stringResource(id = R.string.msg_afg_wave_basic_param_period) + ":" + burstPeriod.pairToStringSubFive(5)
                    } else {
                        stringResource(id = R.string.api_fgen_source_phase_phase) + ":" + burstPhase.pairToStringSubFive(5)
                    }
                },
                burstType?.third.let {
                    if (it == TApiBurstTypeEnum.API_BURST_TRIG.value1) {
                        // Triggered bursts show the period on the first line and the trigger delay
                        // here. Both lines repeat the same type test, so they always describe the
                        // same burst type.
                        stringResource(id = R.string.api_fgen_source_burst_delay) + ":" + burstDelay.pairToStringSubFive(5)
                    } else {
                        // Polarity is shown by name, using burstPolarity.first as a string
                        // resource id.
                        stringResource(id = R.string.api_fgen_source_mod_ask_polarity) + ":" + burstPolarity?.first?.let { id ->
                            stringResource(id = id)
                        }
                    }
                },
                isHighlight = isShowTabContent, highlightColor = channelColor
            )
        }

        // Sequence uses the sequence type's own name (sequenceType.first) as the title. Each of
        // the seven sequence types picks a label and a value for both lines. All the sequence
        // LiveData are observed up front, even though a given type shows only two of them.
        TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
            val sequenceType by sequenceParamWrapper.sequenceType.value.observeAsState()
            val sameSamplePreRate by sequenceParamWrapper.sampleRate.value.observeAsState()
            val sampleFilter by sequenceParamWrapper.filter.value.observeAsState()

            val isAmp by contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
            // The amplitude/offset versus high/low form comes from the continuous wrapper and is
            // shared by the PRBS, M_PULSE and PATTERN cases. A null form means high/low.
            val isAmpType = isAmp?.third?.isAmplOffsetType() ?: false

            val amp by contParamWrapper.amp.value.observeAsState()
            val offset by contParamWrapper.offset.value.observeAsState()
            val highLevel by contParamWrapper.highLevel.value.observeAsState()
            val lowLevel by contParamWrapper.lowLevel.value.observeAsState()

            val pseudoRandomSampleRate by sequenceParamWrapper.prbsSampleRate.value.observeAsState()

            val mToneStartFreq by sequenceParamWrapper.startFreq.value.observeAsState()
            val mToneSpacingFreq by sequenceParamWrapper.toneSpacing.value.observeAsState()

            val patternSampleRate by sequenceParamWrapper.patternSampleRate.value.observeAsState()

            val iqCenterFreq by sequenceParamWrapper.centerFreq.value.observeAsState()
            val iqPower by sequenceParamWrapper.iqPower.value.observeAsState()

            val arbSampleRate by sequenceParamWrapper.arbSampleRate.value.observeAsState()
            val arbFilter by sequenceParamWrapper.arbFilter.value.observeAsState()


            // The title falls back to app_name while sequenceType is null.
            val typeName = sequenceType?.first ?: R.string.app_name

            // First line. For example, PRBS shows the prbs bit label with prbsSampleRate, and
            // M_PULSE shows amplitude or high level depending on isAmpType. Unknown or null types
            // use the list sample-rate label with the SEQ sample rate.
            val contentName = run {
                val keyName = when (sequenceType?.third) {
                    TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 -> R.string.api_fgen_source_advance_list_samplerate
                    TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1 -> R.string.api_fgen_source_advance_prbs_bit
                    TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 -> if (isAmpType) R.string.api_fgen_source_voltage_amplitude else R.string.msg_afg_wave_basic_param_high_dou
                    TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 -> R.string.api_fgen_source_advance_mtone_start_freq
                    TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1 -> R.string.api_fgen_source_advance_pattern_baud
                    TApiSequenceTypeEnum.API_ADVANCE_IQ.value1 -> R.string.api_fgen_source_sweep_freqcenter
                    TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> R.string.api_fgen_source_advance_list_samplerate
                    else -> R.string.api_fgen_source_advance_list_samplerate
                }

                // SEQ, PATTERN, ARB and the fallback format their rate with pairToStringOne rather
                // than pairToStringSubFive(5). When adding a type, keep each value's formatter
                // paired with its label.
                val keyVal = when (sequenceType?.third) {
                    TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 -> {
                        sameSamplePreRate.pairToStringOne()
                    }

                    TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1 -> pseudoRandomSampleRate.pairToStringSubFive(5)
                    TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 -> if (isAmpType) {
                        amp.pairToStringSubFive(5)
                    } else {
                        highLevel.pairToStringSubFive(5)
                    }

                    TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 -> mToneStartFreq.pairToStringSubFive(5)
                    TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1 -> patternSampleRate.pairToStringOne()
                    TApiSequenceTypeEnum.API_ADVANCE_IQ.value1 -> iqCenterFreq.pairToStringSubFive(5)
                    TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> arbSampleRate.pairToStringOne()
                    else -> sameSamplePreRate.pairToStringOne()
                }

                "${stringResource(id = keyName)}:${keyVal}"
            }

            // Second line. M_PULSE pairs offset with amplitude and low level with high level, so
            // with isAmpType true it reads amplitude and then offset. PRBS and PATTERN show
            // amplitude or high level here.
            val contentValue = run {
                val keyName = when (sequenceType?.third) {
                    TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 -> R.string.api_fgen_source_advance_list_filter
                    TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1 -> if (isAmpType) R.string.api_fgen_source_voltage_amplitude else R.string.msg_afg_wave_basic_param_high_dou
                    TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 -> if (isAmpType) R.string.api_fgen_source_voltage_offset else R.string.msg_afg_wave_basic_param_low_dou
                    TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 -> R.string.api_fgen_source_advance_mtone_tone_spacing
                    TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1 -> if (isAmpType) R.string.api_fgen_source_voltage_amplitude else R.string.msg_afg_wave_basic_param_high_dou
                    TApiSequenceTypeEnum.API_ADVANCE_IQ.value1 -> R.string.api_fgen_source_advance_iq_power
                    TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> R.string.api_fgen_source_advance_arb_filter
                    else -> R.string.api_fgen_source_mod_ask_polarity
                }

                // For unknown or null types, the label is the ASK polarity resource and the value
                // is an empty string, so the line ends right after the colon.
                val keyVal = when (sequenceType?.third) {
                    TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 -> {
                        // SEQ and ARB show their filter by name, using a resource id taken from
                        // the pair's first element, with app_name when the pair is null.
                        stringResource(id = sampleFilter?.first ?: R.string.app_name)
                    }

                    TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1 -> if (isAmpType) {
                        amp.pairToStringSubFive(5)
                    } else {
                        highLevel.pairToStringSubFive(5)
                    }

                    TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 -> if (isAmpType) offset.pairToStringSubFive(5) else lowLevel.pairToStringSubFive(5)
                    TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 -> mToneSpacingFreq.pairToStringSubFive(5)
                    TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1 -> if (isAmpType) {
                        amp.pairToStringSubFive(5)
                    } else {
                        highLevel.pairToStringSubFive(5)
                    }

                    // IQ power uses pairToStringOne, like the sample rates on the first line.
                    TApiSequenceTypeEnum.API_ADVANCE_IQ.value1 ->
                        iqPower.pairToStringOne()

                    TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 ->
                        stringResource(id = arbFilter?.first ?: R.string.app_name)

                    else -> ""
                }
                "${stringResource(id = keyName)}:${keyVal}"
            }


            // Unlike the other modes, the title here is a resource id taken from sequenceType
            // rather than a fixed string.
            ChannelMenuTabItem(
                modifier, typeName,
                contentName,
                contentValue,
                isHighlight = isShowTabContent,
                highlightColor = channelColor
            )
        }
    }

    // The arrow is drawn after every mode, including an unmatched one, except in the two-panel
    // layout's sequence tab on the left. The modulation, sweep and burst tab in the right panel
    // keeps its arrow because isSingleMode is false there.
    if (!(isSingleMode && modeType == TApiSysModeEnum.API_MODE_SEQUENCE.value1)) {
        Box(
            modifier = Modifier
                .width(15.dp)
                .fillMaxHeight(), contentAlignment = Alignment.Center
        ) {
            Image(painter = painterResource(id = R.drawable.right_arrow), contentDescription = "")
        }
    }
}


/**
 * Design-time preview of the three-tab layout. It is built from fake wrappers for channel id 1 and
 * sized to channelMenuContentWidth by channelMenuTabLayoutHeight. LocalContext is read because
 * every fake wrapper factory takes a Context.
 */
@Preview(showBackground = false)
@Composable
fun ChannelMenuTabListPreview() {
    val context = LocalContext.current
    val id = 1
    val parremContWrapper = fakeContParamWrapper(id, context)
    val parremModWrapper = fakeModParamWrapper(id, context)
    val paramSweWrapper = fakeSweepParamWrapper(id, context)
    val paramBurstWrapper = fakeBurstParamWrapper(id, context)
    val paramSequWrapper = fakeSequenceParamWrapper(id, context)
    val paramChannelWrapper = fakeChannelParamWrapper(id, context)
    // fakeOutputParamWrapper takes the id in both of its leading arguments, and the utility
    // wrapper takes only the context.
    val paramOutpuWrapper = fakeOutputParamWrapper(id,id, context)
    val paramTriggerWrapper = fakeTriggerParamWrapper(id, context)
    val paramUtilityWrapper = fakeUtilityParamWrapper(context)
    ChannelMenuTabList(
        modifier = Modifier.size(channelMenuContentWidth, channelMenuTabLayoutHeight),
        contParamWrapper = parremContWrapper,
        modParamWrapper = parremModWrapper,
        sweepParamWrapper = paramSweWrapper,
        burstParamWrapper = paramBurstWrapper,
        sequenceParamWrapper = paramSequWrapper,
        channelParamWrapper = paramChannelWrapper,
        outputParamWrapper = paramOutpuWrapper,
        triggerParamWrapper = paramTriggerWrapper,
        utilityParamWrapper = paramUtilityWrapper
    )
}
