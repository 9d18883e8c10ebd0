package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import com.galbero.data.Fourth
import com.galbero.fgen.cil.TApiChannelDisplayModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeCounterParamWrapper
import com.galbero.fgen.util.fakeModParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

// Preview composables that build fake parameter wrappers and show the modulation menu.
@Composable
fun ChannelMenuModContentPreview() {
    // LocalContext.current can only be read during composition, so this preview must run as a
    // composable. The fake wrappers below are built from this context.
    val context: Context = LocalContext.current
    // The same channel number is passed to every wrapper that takes one, so the cont, mod and
    // channel data all describe channel 1. The utility and counter wrappers take no channel.
    val channel: Int = 1
    // The wrappers are created without remember. Each recomposition of this preview builds fresh
    // fake wrappers and applies the selection below again, so any change made inside the preview
    // does not survive a recomposition.
    val contWrapper: ContParamWrapper = fakeContParamWrapper(channel, context)
    val modWrapper: ModParamWrapper = fakeModParamWrapper(channel, context)
    val utilityWrapper: UtilityParamWrapper = fakeUtilityParamWrapper(context)
    val channelWrapper: ChannelParamWrapper = fakeChannelParamWrapper(channel, context)
    val counterWrapper: CounterParamWrapper = fakeCounterParamWrapper(context)
    // This is set after the fake channel wrapper exists and before ChannelMenuModContent runs, so
    // the first frame already shows WIDGET_MOD_TEXT1_EDIT as the selected widget.
    channelWrapper.selectedWidget.value = TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT
    ChannelMenuModContent(
        modWrapper = modWrapper,
        contWrapper = contWrapper,
        channelWrapper = channelWrapper,
        utilManager = utilityWrapper,
        counterManager = counterWrapper,
    )
}

/**
 * This is a second preview of the same modulation menu, built from the same fake wrappers.
 */
@Composable
fun ChannelMenuModContentPreview2() {
    val context: Context = LocalContext.current
    val channel: Int = 1
    val contWrapper: ContParamWrapper = fakeContParamWrapper(channel, context)
    val modWrapper: ModParamWrapper = fakeModParamWrapper(channel, context)
    val utilityWrapper: UtilityParamWrapper = fakeUtilityParamWrapper(context)
    // This is the only change from the first preview. The display mode is set to API_CHANNEL_4
    // before the menu is built, so this preview renders the menu under that mode. The stored value
    // is the enum's value1, not the enum itself.
    utilityWrapper.param.channelDisplayMode.setValue(TApiChannelDisplayModeEnum.API_CHANNEL_4.value1)
    val channelWrapper: ChannelParamWrapper = fakeChannelParamWrapper(channel, context)
    val counterWrapper: CounterParamWrapper = fakeCounterParamWrapper(context)
    // This is the same selection as the first preview, so the display mode is the only thing that
    // differs between the two.
    channelWrapper.selectedWidget.value = TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT
    ChannelMenuModContent(
        modWrapper = modWrapper,
        contWrapper = contWrapper,
        channelWrapper = channelWrapper,
        utilManager = utilityWrapper,
        counterManager = counterWrapper,
    )
}

// Readers of the State values observed by the menu's rows.
private fun channelMenuModContentState3(state: State<Triple<Int, Int, Int>>) = state.value

/**
 * Each reader takes the State object, not its value, so the read happens inside the reader. When
 * it is called during composition, the calling composable recomposes whenever that State changes.
 * When it is called outside composition, such as in an event callback, it returns the current
 * value without subscribing to changes.
 */
private fun channelMenuModContentState4(state: State<Triple<Int, Int, Int>>) = state.value

private fun channelMenuModContentState5(state: State<Triple<Int, Int, Int>>) = state.value

private fun channelMenuModContentState6(state: State<Int>) = state.value

private fun modWaveformDiagramState7(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modWaveformDiagramState8(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPolarityTitleAndSpinnerState9(state: State<Int>) = state.value

private fun modPolarityTitleAndSpinnerState10(state: State<TUIWidgetTypeEnum>) = state.value

private fun modPolarityTitleAndSpinnerState11(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modPolarityTitleAndSpinnerState12(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPolarityTitleAndSpinnerState13(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPolarityTitleAndSpinnerState14(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPolarityTitleAndSpinnerState15(state: State<Triple<Int, Int, Int>>) = state.value

private fun modDsscTitleAndSwitchState17(state: State<Int>) = state.value

private fun modDsscTitleAndSwitchState18(state: State<TUIWidgetTypeEnum>) = state.value

private fun modDsscTitleAndSwitchState19(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modDsscTitleAndSwitchState20(state: State<Boolean>) = state.value

private fun modShapeTypeTitleAndSpinnerState21(state: State<Int>) = state.value

private fun modShapeTypeTitleAndSpinnerState22(state: State<TUIWidgetTypeEnum>) = state.value

private fun modShapeTypeTitleAndSpinnerState23(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState24(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState25(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState26(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState27(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState28(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modShapeTypeTitleAndSpinnerState29(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState30(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState31(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState32(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState34(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState35(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState36(state: State<Triple<Int, Int, Int>>) = state.value

private fun modShapeTypeTitleAndSpinnerState37(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState38(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState39(state: State<Int>) = state.value

private fun modSourceTypeTitleAndSpinnerState40(state: State<TUIWidgetTypeEnum>) = state.value

private fun modSourceTypeTitleAndSpinnerState41(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modSourceTypeTitleAndSpinnerState42(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState43(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState44(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState45(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState46(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState47(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSourceTypeTitleAndSpinnerState48(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState50(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState51(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState52(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState53(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState54(state: State<Int>) = state.value

private fun modPortTitleAndSpinnerState55(state: State<TUIWidgetTypeEnum>) = state.value

private fun modPortTitleAndSpinnerState56(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modPortTitleAndSpinnerState57(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState58(state: State<Triple<Int, Int, Int>>) = state.value

private fun modPortTitleAndSpinnerState59(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSumShapeTypeTitleAndSpinnerState61(state: State<Int>) = state.value

private fun modSumShapeTypeTitleAndSpinnerState62(state: State<TUIWidgetTypeEnum>) = state.value

private fun modSumShapeTypeTitleAndSpinnerState63(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modSumShapeTypeTitleAndSpinnerState64(state: State<Boolean>) = state.value

private fun modSumShapeTypeTitleAndSpinnerState65(state: State<Triple<Int, Int, Int>>) = state.value

private fun modSumShapeTypeTitleAndSpinnerState67(state: State<Triple<Int, Int, Int>>) = state.value

private fun modText2TitleSwitchAndEditState68(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState69(state: State<TUIWidgetTypeEnum>) = state.value

private fun modText2TitleSwitchAndEditState70(state: State<Fourth<Boolean, Boolean, Boolean, Boolean>>) =
    state.value

private fun modText2TitleSwitchAndEditState71(state: State<Triple<Int, Int, Int>>) = state.value

private fun modText2TitleSwitchAndEditState72(state: State<Triple<Int, Int, Int>>) = state.value

private fun modText2TitleSwitchAndEditState73(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState74(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState75(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState76(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState77(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState78(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState79(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState80(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState81(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState83(state: State<Boolean>) = state.value

private fun modText2TitleSwitchAndEditState84(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState85(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState86(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState87(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState88(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState89(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState90(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState91(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState92(state: State<Int>) = state.value

private fun modText2TitleSwitchAndEditState93(state: State<Pair<String, String>>) = state.value

private fun modText2TitleSwitchAndEditState94(state: State<Pair<String, String>>) = state.value

private fun modText2TitleSwitchAndEditState95(state: State<Pair<String, String>>) = state.value

private fun modText2TitleSwitchAndEditState96(state: State<Pair<String, String>>) = state.value

private fun modText2TitleSwitchAndEditState97(state: State<Pair<String, String>>) = state.value

private fun modText2TitleSwitchAndEditState98(state: State<Pair<String, String>>) = state.value

private fun modText2TitleSwitchAndEditState99(state: State<Pair<String, String>>) = state.value
