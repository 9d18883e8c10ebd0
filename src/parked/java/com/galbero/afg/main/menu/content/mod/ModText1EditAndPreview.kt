/*
 * Draws, for one channel's modulation menu, a title box and an editable value box for the first
 * text parameter of the current modulation type. Both boxes read LiveData from the mod, channel
 * and utility wrappers through observeAsState, so a change to the modulation type or to any
 * parameter's availability, selected digit or value recomposes them. The third element of the
 * modulation type is passed, together with the availability flags, selected digits and values of
 * all eight parameters, to the getModText1 helpers, which produce the title, availability, digit
 * and text. On each recomposition the computed availability is written into the channel's
 * widgetsAvailableMap. A preview renders the whole mod menu content with fake wrappers for channel
 * 1.
 */
package com.galbero.afg.main.menu.content.mod

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.mod.getModText1
import com.galbero.afg.data.mod.getModText1SelectDigit
import com.galbero.afg.data.mod.getModText1TitleStringRes
import com.galbero.afg.data.mod.isModText1Available
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isWidgetAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.getChannelMenuPrimaryEditWidth
import com.galbero.afg.main.theme.getChannelMenuPrimaryItemHeight
import com.galbero.afg.main.theme.getChannelMenuPrimaryItemWidth
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.main.theme.primaryTitleTextStyle
import com.galbero.afg.main.theme.galberoTextLargeStyle
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeCounterParamWrapper
import com.galbero.afg.util.fakeModParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText

/**
 * Defaults to the mod text1 edit widget type. That type is used to match the channel's selected
 * widget, as the key in widgetsAvailableMap, and as the widget type handed to the click handler.
 */
@Composable
private fun ModText1TitleAndEdit(uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT,
                                 modParamWrapper: ModParamWrapper,
                                 channelParamWrapper: ChannelParamWrapper,
                                 utilityParamWrapper: UtilityParamWrapper) {
    // The channel ID sets the colour and is also compared against the utility menu focus.
    val channelId = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Selected only when this widget type is the channel's selected widget and the menu focus is
    // on this channel. For example, with selectedWidget WIDGET_MOD_TEXT1_EDIT, menuFocus 2 and
    // channelId 1, the result is false. A LiveData that has not yet emitted yields null, which
    // also compares false.
    val selected = selectedWidget == uiWidgetType && menuFocus == channelId
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()

    //Availability of the text widget for the current modulation type
    val modType by modParamWrapper.modType.value.observeAsState()
    // All eight availability flags are observed even though the helper weighs them against a
    // single type, so a change to any of them triggers recomposition.
    val amFrequencyAvailable by modParamWrapper.amFreq.available.observeAsState()
    val fmFrequencyAvailable by modParamWrapper.fmFreq.available.observeAsState()
    val pmFrequencyAvailable by modParamWrapper.pmFreq.available.observeAsState()
    val sumFrequencyAvailable by modParamWrapper.sumFreq.available.observeAsState()
    val askRateAvailable by modParamWrapper.askRate.available.observeAsState()
    val fskRateAvailable by modParamWrapper.fskRate.available.observeAsState()
    val pskRateAvailable by modParamWrapper.pskRate.available.observeAsState()
    val pwmFrequencyAvailable by modParamWrapper.pwmFreq.available.observeAsState()
    // When modType has not emitted yet, modType?.third is null and is passed through as null.
    val modText1Available = isModText1Available(modType?.third,
                                                amFrequencyAvailable, fmFrequencyAvailable,
                                                pmFrequencyAvailable, sumFrequencyAvailable,
                                                askRateAvailable, fskRateAvailable,
                                                pskRateAvailable, pwmFrequencyAvailable)

    // Combines channel availability with the per-type availability. The result drives the dimming,
    // the edit background and whether clicks are enabled.
    val availableModText1 = isWidgetAvailable(isChannelAvailable, modText1Available)
    // This runs during composition, so the map entry for this widget type is overwritten on every
    // recomposition with what is currently drawn.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = availableModText1

    //Text widget
    val textTitle = getModText1TitleStringRes(modType?.third)
    // layoutId "modTitle1" lets the parent layout place this box. Alpha drops to 0.5 when the
    // widget is unavailable, so the title stays visible but dimmed.
    Box(modifier = Modifier
                   .layoutId("modTitle1")
                   .size(getChannelMenuPrimaryItemWidth(), getChannelMenuPrimaryItemHeight())
                   .primaryMenuWidgetBackground()
                   .alpha((if (availableModText1) 1f else 0.5f)),
        contentAlignment = Alignment.Center) {
        // The title string resource comes from the modulation type, so the label changes whenever
        // the type changes.
        Text(text = stringResource(textTitle),
             style = primaryTitleTextStyle.copy(color = channelColor))
    }
    //Edit Widget
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // isInDigitEditMode is a nullable Boolean, and comparing with true treats null as false. Digit
    // selection shows only on the selected widget while edit mode is on.
    val digitSelectMode = selected && (isInDigitEditMode == true)

    val amFrequencySelectDigit by modParamWrapper.amFreq.selectDigit.observeAsState()
    val fmFrequencySelectDigit by modParamWrapper.fmFreq.selectDigit.observeAsState()
    val pmFrequencySelectDigit by modParamWrapper.pmFreq.selectDigit.observeAsState()
    val sumFrequencySelectDigit by modParamWrapper.sumFreq.selectDigit.observeAsState()
    val askRateSelectDigit by modParamWrapper.askRate.selectDigit.observeAsState()
    val fskRateSelectDigit by modParamWrapper.fskRate.selectDigit.observeAsState()
    val pskRateSelectDigit by modParamWrapper.pskRate.selectDigit.observeAsState()
    val pwmFrequencySelectDigit by modParamWrapper.pwmFreq.selectDigit.observeAsState()
    // The selected digit comes from the helper using the same type and eight per-parameter digits.
    // It may be null, which is replaced with 0 below.
    val digit = getModText1SelectDigit(modType?.third,
                                       amFrequencySelectDigit, fmFrequencySelectDigit,
                                       pmFrequencySelectDigit, sumFrequencySelectDigit,
                                       askRateSelectDigit, fskRateSelectDigit,
                                       pskRateSelectDigit, pwmFrequencySelectDigit)

    val amFrequencyText by modParamWrapper.amFreq.value.observeAsState()
    val fmFrequencyText by modParamWrapper.fmFreq.value.observeAsState()
    val pmFrequencyText by modParamWrapper.pmFreq.value.observeAsState()
    val sumFrequencyText by modParamWrapper.sumFreq.value.observeAsState()
    val askRateText by modParamWrapper.askRate.value.observeAsState()
    val fskRateText by modParamWrapper.fskRate.value.observeAsState()
    val pskRateText by modParamWrapper.pskRate.value.observeAsState()
    val pwmFrequencyText by modParamWrapper.pwmFreq.value.observeAsState()
    // getModText1 receives all eight values and the type, and pairToString turns its result into
    // the text shown. layoutId "modEdit1" pairs this box with "modTitle1" in the parent layout.
    // Unlike the title, the background here is given the selected state, availability and colour.
    // The click modifier also receives availability and the widget type, and its onClick calls
    // onModText1Click with the mod wrapper.
    DigitSelectionAndOperationText(pairToString(getModText1(modType?.third,
                                                            amFrequencyText,
                                                            fmFrequencyText,
                                                            pmFrequencyText,
                                                            sumFrequencyText,
                                                            askRateText,
                                                            fskRateText,
                                                            pskRateText,
                                                            pwmFrequencyText)),
                                   modifier = Modifier
                                       .layoutId("modEdit1")
                                       .size(getChannelMenuPrimaryEditWidth(), getChannelMenuPrimaryItemHeight())
                                       .primaryMenuWidgetBackground(selected,
                                                                    availableModText1,
                                                                    channelColor)
                                       .clickableWithSelectChannel(availableModText1,
                                                                   channelParamWrapper,
                                                                   utilityParamWrapper,
                                                                   uiWidgetType,
                                                                   onClick = { onModText1Click(modParamWrapper) }),
                                   valueStyleTextStyle = galberoTextLargeStyle,
                                   selectDigitMode = digitSelectMode,
                                   selectDigit = digit ?: 0,
                                   color = channelColor)
}

/**
 * Preview that renders the full mod menu content rather than only this title and edit pair.
 */
@Preview
@Composable
fun ChannelMenuModContentPreview() {
    val context = LocalContext.current
    // Every fake wrapper uses channel ID 1, so the colour lookup and the menu-focus comparison
    // refer to the same channel.
    val contParamWrapper = fakeContParamWrapper(channelId = 1, context = context)
    val modParamWrapper = fakeModParamWrapper(channelId = 1, context = context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context = context)
    val channelParamWrapper = fakeChannelParamWrapper(channelId = 1, context = context)
    val counterParamWrapper = fakeCounterParamWrapper(context = context)

    // Setting the selected widget makes the selectedWidget check pass for the edit box. Whether it
    // is drawn as selected also depends on the fake utility wrapper's menuFocus being 1.
    channelParamWrapper.selectedWidget.value = TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT
    // The counter and cont wrappers are built only to satisfy ChannelMenuModContent's parameters.
    ChannelMenuModContent(modParamWrapper = modParamWrapper,
                          contParamWrapper = contParamWrapper,
                          channelParamWrapper = channelParamWrapper,
                          utilityParamWrapper = utilityParamWrapper,
                          counterParamWrapper = counterParamWrapper)
}
