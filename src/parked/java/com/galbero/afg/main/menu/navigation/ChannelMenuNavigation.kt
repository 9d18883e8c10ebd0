/*
 * Draws one channel's navigation bar as a row of up to four widgets: a wave-type spinner, a
 * mode-type spinner, a mode-specific sub-type spinner and, in some modes, a trigger icon. State
 * comes from LiveData in the parameter wrappers, read through observeAsState, so the row
 * recomposes whenever those values change. Each spinner item stores its root bounds in
 * channelParamWrapper.widgetBoundsIntRootMap when it is laid out. Its click handler reads those
 * stored bounds back to place the popup, so layout must have run before a click can position one.
 * An item is drawn highlighted only when it is the channel's selectedWidget and the utility
 * menuFocus equals this channel's ID.
 */
package com.galbero.afg.main.menu.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galbero.afg.R
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiSysModeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.burst.BurstParamWrapper
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.setting.isSweepOrBurstMode
import com.galbero.afg.data.setting.isWidgetAvailable
import com.galbero.afg.data.sweep.SweepParamWrapper
import com.galbero.afg.data.trigger.TriggerParamWrapper
import com.galbero.afg.data.trigger.isManualType
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.channelMenuNavigationItemWidth
import com.galbero.afg.main.theme.channelMenuNavigationTrigIconWidth
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.navigationMenuWidgetBackground
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.fakeBurstParamWrapper
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeModParamWrapper
import com.galbero.afg.util.fakeSequenceParamWrapper
import com.galbero.afg.util.fakeSweepParamWrapper
import com.galbero.afg.util.fakeTriggerParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.afg.view.IconStyleText
import com.galbero.afg.view.SpinnerStyleText
import kotlin.Triple

/**
 * Every item is dimmed to half alpha when it is disabled, and the same flag is passed as enabled
 * to clickableWithSelectChannel. The selectedWidget value names which item gets the highlight.
 */
@Composable
fun ChannelMenuNavigation(
    modifier: Modifier = Modifier,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // The context is captured here for the popup helpers, which are called later from click
    // lambdas outside composition.
    val context = LocalContext.current

    val channelAvailableState = channelParamWrapper.isChannelAvailable().observeAsState()
    // A null state, before the LiveData has emitted, counts as unavailable, so the mode item and
    // the trigger icon start dimmed and disabled.
    val channelAvailable = channelAvailableState.value.let { it != null && it.isAvailable() }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The channel ID is read once and used for two things: picking the channel colour and
        // matching menuFocus in every selection check.
        val channelID = contParamWrapper.param.channelID
//        字体跟随当前通道激活背景 采用通道色
        val channelColor = channelID.getChannelColor()

        // menuFocus and selectedWidget are observed once here and shared by all four selection
        // flags below.
        val menuFocusState = utilityParamWrapper.menuFocus.observeAsState()
        val selectedWidgetState = channelParamWrapper.selectedWidget.observeAsState()

        // These Triples are observed here because several items need them. The third element is
        // compared against enum value1 codes, while the first and second feed a spinner's title
        // and enum.
        val modeTypeState = channelParamWrapper.modeType.value.observeAsState()
        val waveTypeState = contParamWrapper.waveType.value.observeAsState()
        val trigSourceTypeAndSlopeTypeState =
            triggerParamWrapper.trigSourceTypeAndSlopeType.value.observeAsState()

        /** region 波形系列 */

        val sequenceModeState = modeTypeState.value
        // A null mode Triple makes this false, so the wave item then follows channel availability
        // alone.
        val isSequenceMode = sequenceModeState?.third == TApiSysModeEnum.API_MODE_SEQUENCE.value1
        // The wave item passes the observed availability to isWidgetAvailable together with
        // !isSequenceMode. Sequence mode can therefore disable it even on an available channel.
        val isWave = isWidgetAvailable(isAvailable = channelAvailableState.value, !isSequenceMode)
        // The item counts as selected only if both conditions hold. If another channel has menu
        // focus, this channel's item stays unhighlighted even when it is its selectedWidget.
        val isNavSelected1 = selectedWidgetState.value == TUIWidgetTypeEnum.MENU_NAV_ITEM1
                && menuFocusState.value == channelID
        // modeType is passed so that Spinner1Text can swap the wave spinner for the advance icon
        // when the channel is in sequence mode.
        Spinner1Text(
            modifier = Modifier
                .width(channelMenuNavigationItemWidth)
                .fillMaxHeight()
                .alpha(if (isWave) 1f else 0.5f)
                .onGloballyPositioned { coordinates ->
                    //获取控件位置信息
                    channelParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM1] =
                        coordinates.boundsInRoot()
                }
                .clickableWithSelectChannel(
                    enabled = isWave,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = TUIWidgetTypeEnum.MENU_NAV_ITEM1
                ) {
                    // The bounds are looked up when the click happens, not at composition. The
                    // popup is therefore anchored to wherever onGloballyPositioned last placed
                    // this item.
                    showWaveTypeSpinner(
                        context,
                        contParamWrapper,
                        channelParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM1]
                    )
                },
            modeType = modeTypeState.value, isNavSelected1, channelColor, contParamWrapper
        )

        // A fixed 5 dp gap separates the first two items. A 10 dp gap comes before the trigger
        // icon.
        Spacer(modifier = Modifier.width(5.dp))
        /**-------------------------------------------------End---------------------------------*/

        /** region 调制模式 */

        val isNavSelected2 = selectedWidgetState.value == TUIWidgetTypeEnum.MENU_NAV_ITEM2
                && menuFocusState.value == channelID
        // Unlike the other items, Spinner2Text gets the wrapper itself and observes modeType on
        // its own. It is enabled by channel availability alone.
        Spinner2Text(
            modifier = Modifier
                .width(channelMenuNavigationItemWidth)
                .fillMaxHeight()
                .alpha(if (channelAvailable) 1f else 0.5f)
                .onGloballyPositioned { coordinates ->
                    //获取控件位置信息
                    channelParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM2] =
                        coordinates.boundsInRoot()
                }
                .clickableWithSelectChannel(
                    enabled = channelAvailable,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = TUIWidgetTypeEnum.MENU_NAV_ITEM2
                ) {
                    // The mode popup works on channelParamWrapper only, anchored at this item's
                    // stored bounds.
                    showModeTypeSpinner(
                        context,
                        channelParamWrapper,
                        channelParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM2]
                    )
                },
            channelParamWrapper, isNavSelected2, channelColor
        )
        // This second 5 dp gap keeps the three spinner items evenly spaced.
        Spacer(modifier = Modifier.width(5.dp))
        /**-------------------------------------------------End---------------------------------*/

        /** region 功能菜单：相关模式设置 */
        val isMode = isWidgetAvailable(isAvailable = channelAvailableState.value, true)
        // isMode passes true as the second argument, so unlike the wave item it does not depend on
        // the sequence-mode check.
        val isNavSelected3 = selectedWidgetState.value == TUIWidgetTypeEnum.MENU_NAV_ITEM3
                && menuFocusState.value == channelID
        // The content of this item changes with the mode: harmonic, modulation, sweep, burst or
        // sequence sub-type. It may also be an empty spacer.
        Spinner3Text(
            modifier = Modifier
                .width(channelMenuNavigationItemWidth)
                .fillMaxHeight()
                .alpha(if (isMode) 1f else 0.5f)
                .onGloballyPositioned { coordinates ->
                    //获取控件位置信息
                    channelParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM3] =
                        coordinates.boundsInRoot()
                }
                .clickableWithSelectChannel(
                    enabled = isMode,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = TUIWidgetTypeEnum.MENU_NAV_ITEM3
                ) {
                    // Every mode's wrapper is passed on because which sub-type list the popup
                    // offers depends on the channel's current mode.
                    showSpinner3Spinner(
                        context,
                        contParamWrapper,
                        modParamWrapper,
                        sweepParamWrapper,
                        burstParamWrapper,
                        sequenceParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                        channelParamWrapper.widgetBoundsIntRootMap[TUIWidgetTypeEnum.MENU_NAV_ITEM3]
                    )
                },
            modeTypeState.value, waveTypeState.value, isNavSelected3, channelColor,
            contParamWrapper, modParamWrapper, sweepParamWrapper, burstParamWrapper,
            sequenceParamWrapper
        )
        // The 10 dp gap is added even when the trigger icon below is not shown.
        Spacer(modifier = Modifier.width(10.dp))
        /**-------------------------------------------------End---------------------------------*/

        /****************************** 是否显示 TRIG-ICON **********************************/
        if (isSweepOrBurstMode(modeTypeState.value?.third)
            && isManualType(trigSourceTypeAndSlopeTypeState.value?.third)
        ) {
            // This block runs only when isSweepOrBurstMode accepts the mode code and isManualType
            // accepts the trigger source code. In any other mode, or before either Triple has
            // emitted, no icon is drawn.
            val isNavSelectedTrigIcon =
                selectedWidgetState.value == TUIWidgetTypeEnum.MENU_NAV_TRIG_BUTTON
                        && menuFocusState.value == channelID

            // This box has no onGloballyPositioned step, so its bounds are never recorded. Its
            // click opens no popup.
            Box(modifier = Modifier
                .width(channelMenuNavigationTrigIconWidth)
                .fillMaxHeight()
                .alpha(if (channelAvailable) 1f else 0.5f)
                .navigationMenuWidgetBackground(isNavSelectedTrigIcon, channelColor)
                .clickableWithSelectChannel(
                    enabled = channelAvailable,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = TUIWidgetTypeEnum.MENU_NAV_TRIG_BUTTON
                ) {
                    // Unlike the spinner items, a click here calls save on trigImmediate directly
                    // after clickableWithSelectChannel handles selection.
                    triggerParamWrapper.param.trigImmediate.save("")
                }, contentAlignment = Alignment.Center) {
                // The icon is given an empty content description.
                Image(
                    painter = painterResource(id = R.drawable.ic_trig),
                    contentDescription = ""
                )
            }
        }

        /**-------------------------------------------------------------------------------------*/
    }
}

/**
 * 3.功能菜单：相关模式设置
 */
@Composable
private fun Spinner3Text(
    modifier: Modifier = Modifier,
    modeType: Triple<Int, Int, Int>?,
    waveType: Triple<Int, Int, Int>?,
    isNavSelected: Boolean,
    channelColor: Color,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
) {
    // Each branch calls observeAsState inside itself. Switching mode removes the previous branch's
    // observer and starts observing the new wrapper's LiveData.
    when (modeType?.third) {
        TApiSysModeEnum.API_MODE_CONT.value1 -> {
            // In continuous mode only the harmonic wave has a sub-type to show, namely harmType.
            // Any other wave leaves the slot empty.
            if (waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1) {
                val harmTypeState = contParamWrapper.harmType.value.observeAsState()
                SpinnerStyleText(
                    modifier = modifier.navigationMenuWidgetBackground(isNavSelected, channelColor),
                    title = { harmTypeState.value?.first },
                    getEnum = { harmTypeState.value?.second },
                    channelColor = channelColor
                )
            } else {
                // This spacer is built from a fresh Modifier. It keeps the item's width and
                // height, but the passed positioning and click modifiers are not attached in this
                // case.
                Spacer(modifier = Modifier.width(channelMenuNavigationItemWidth).fillMaxHeight())
            }
        }
        // In modulation mode the slot shows modType from the modulation wrapper.
        TApiSysModeEnum.API_MODE_MOD.value1 -> {
            val modTypeState = modParamWrapper.modType.value.observeAsState()
            SpinnerStyleText(
                modifier = modifier.navigationMenuWidgetBackground(isNavSelected, channelColor),
                title = { modTypeState.value?.first },
                getEnum = { modTypeState.value?.second },
                channelColor = channelColor
            )
        }
        // In sweep mode it shows sweepType.
        TApiSysModeEnum.API_MODE_SWEEP.value1 -> {
            val sweepTypeState = sweepParamWrapper.sweepType.value.observeAsState()
            SpinnerStyleText(
                modifier = modifier.navigationMenuWidgetBackground(isNavSelected, channelColor),
                title = { sweepTypeState.value?.first },
                getEnum = { sweepTypeState.value?.second },
                channelColor = channelColor
            )
        }
        // In burst mode it shows burstType.
        TApiSysModeEnum.API_MODE_BURST.value1 -> {
            val burstTypeState = burstParamWrapper.burstType.value.observeAsState()
            SpinnerStyleText(
                modifier = modifier.navigationMenuWidgetBackground(isNavSelected, channelColor),
                title = { burstTypeState.value?.first },
                getEnum = { burstTypeState.value?.second },
                channelColor = channelColor
            )
        }
        // In sequence mode it shows sequenceType.
        TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
            val sequenceTypeState = sequenceParamWrapper.sequenceType.value.observeAsState()
            SpinnerStyleText(
                modifier = modifier.navigationMenuWidgetBackground(isNavSelected, channelColor),
                title = { sequenceTypeState.value?.first },
                getEnum = { sequenceTypeState.value?.second },
                channelColor = channelColor
            )
        }
        else -> {
            // An unmatched or null mode code keeps the passed modifier, so the slot retains the
            // caller's width, alpha, position tracking and click handler, but draws nothing.
            Spacer(modifier = modifier)
        }
    }
}

/**
 * Renders the mode-type spinner from modeType's title and enum.
 */
@Composable
private fun Spinner2Text(
    modifier: Modifier = Modifier,
    channelParamWrapper: ChannelParamWrapper,
    isNavSelected: Boolean,
    channelColor: Color,
) {
    //显示调制模式文本
    val modeTypeState = channelParamWrapper.modeType.value.observeAsState()
    // Title and enum are given as lambdas that read the observed state, so the text follows
    // modeType without the caller passing values in.
    SpinnerStyleText(
        modifier = modifier.navigationMenuWidgetBackground(isNavSelected, channelColor),
        title = { modeTypeState.value?.first },
        getEnum = { modeTypeState.value?.second },
        channelColor = channelColor
    )
}

/**
 * Renders the first item: an advance icon in sequence mode, otherwise the wave-type spinner.
 */
@Composable
private fun Spinner1Text(
    modifier: Modifier = Modifier,
    modeType: Triple<Int, Int, Int>?,
    isNavSelected: Boolean,
    channelColor: Color,
    contParamWrapper: ContParamWrapper,
) {
    // A null modeType is not sequence mode, so the wave spinner is shown until the mode is known.
    if (modeType?.third == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
        // navigationMenuWidgetBackground is called without the selection flag or colour here. The
        // advance icon therefore does not reflect isNavSelected the way the spinner branch does.
        IconStyleText(
            modifier = modifier.navigationMenuWidgetBackground(),
            stringRes = { R.string.msg_afg_wave_basic_param_advance },
            painter = painterResource(id = R.drawable.ic_advance),
            channelColor = channelColor
        )
    } else {
        //1.功能菜单：波形系列
        val waveTypeState = contParamWrapper.waveType.value.observeAsState()
        // Observing waveType only in this branch means no observer is active for it while the
        // channel is in sequence mode.
        SpinnerStyleText(
            modifier = modifier.navigationMenuWidgetBackground(isNavSelected, channelColor),
            title = { waveTypeState.value?.first },
            getEnum = { waveTypeState.value?.second },
            channelColor = channelColor
        )

    }
}

// --------------------------代码预览-----------------------
@Preview
@Composable
fun ChannelMenuNavigationPreview() {
    // The preview builds fake wrappers for channel 1, plus a utility wrapper that takes no channel
    // number.
    val context = LocalContext.current
    val contParamWrapper = fakeContParamWrapper(1, context)
    val modParamWrapper = fakeModParamWrapper(1, context)
    val sweepParamWrapper = fakeSweepParamWrapper(1, context)
    val burstParamWrapper = fakeBurstParamWrapper(1, context)
    val sequenceParamWrapper = fakeSequenceParamWrapper(1, context)
    val channelParamWrapper = fakeChannelParamWrapper(1, context)
    val triggerParamWrapper = fakeTriggerParamWrapper(1, context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)

    // Setting selectedWidget to the second item marks the mode spinner as selected. It is drawn
    // highlighted only if the fake utility wrapper's menuFocus also equals channel 1's ID.
    channelParamWrapper.selectedWidget.value = TUIWidgetTypeEnum.MENU_NAV_ITEM2

    // The modifier is left at its default, so the preview shows the row at its natural size.
    ChannelMenuNavigation(
        contParamWrapper = contParamWrapper,
        modParamWrapper = modParamWrapper,
        sweepParamWrapper = sweepParamWrapper,
        burstParamWrapper = burstParamWrapper,
        sequenceParamWrapper = sequenceParamWrapper,
        channelParamWrapper = channelParamWrapper,
        triggerParamWrapper = triggerParamWrapper,
        utilityParamWrapper = utilityParamWrapper
    )
}
