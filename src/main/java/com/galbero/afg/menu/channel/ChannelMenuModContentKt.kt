/*
 * Renders the channel menu's first modulation text item as a fixed title box and a digit-editable
 * value box, each tagged with a layout id so an enclosing layout can place them. The composable
 * observes one modType LiveData plus eight parallel parameter groups (AM, FM, PM, SUM frequency,
 * ASK, FSK, PSK rate and PWM frequency). It passes every group's availability, selected digit and
 * value to extension functions on the third element of modType, which pick what is shown. It
 * writes the resulting availability into the shared widgetsAvailableMap during composition. The
 * value box shows selection and digit-edit state from the channel and utility wrappers, and its
 * clicks go to onModText1Click.
 */
package com.galbero.afg.menu.channel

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
import androidx.compose.ui.res.stringResource
import com.galbero.afg.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.fgen.cil.TApiModShapeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.mod.getModText1
import com.galbero.fgen.data.mod.getModText1SelectDigit
import com.galbero.fgen.data.mod.getModText1TitleStringRes
import com.galbero.fgen.data.mod.isModText1Available
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.mod.onModText1Click
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

// Title and editable value of the first modulation text item in the channel menu.
// Availability, selection, selected digit and value follow the current modulation type.
@Composable
internal fun ModText1TitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MOD_TEXT1_EDIT,
    modParamWrapper: ModParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel ID is used twice: once to pick the highlight colour, and once in isSelected to
    // check that the menu focus is on this channel.
    val channelID = modParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Both conditions must hold. If selectedWidget equals this widget type but menuFocus is
    // another channel, the item is not selected.
    val isSelected = selectedWidget == uiWidgetType && menuFocus == channelID

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // observeAsState without an initial value yields null until the LiveData emits. The safe call
    // below then passes a null receiver to each getModText1 extension.
    val modType by modParamWrapper.modType.value.observeAsState()
    val amFreqAvailable by modParamWrapper.amFreq.available.observeAsState()
    val amShapeType by modParamWrapper.amShapeType.value.observeAsState()
    val fmFreqAvailable by modParamWrapper.fmFreq.available.observeAsState()
    val pmFreqAvailable by modParamWrapper.pmFreq.available.observeAsState()
    val sumFreqAvailable by modParamWrapper.sumFreq.available.observeAsState()
    val askRateAvailable by modParamWrapper.askRate.available.observeAsState()
    val fskRateAvailable by modParamWrapper.fskRate.available.observeAsState()
    val pskRateAvailable by modParamWrapper.pskRate.available.observeAsState()
    val pwmFreqAvailable by modParamWrapper.pwmFreq.available.observeAsState()

    // AM frequency is not editable while the AM shape is noise
    val amAvailable = amFreqAvailable == true &&
        amShapeType?.third != TApiModShapeEnum.API_MODSHAPE_NOISE.value1

    // All eight availability flags are passed, with the AM flag replaced by the noise-adjusted
    // amAvailable. The extension on the modulation type value decides which flag applies.
    val modText1Available = modType?.third.isModText1Available(amAvailable,
        fmFreqAvailable,
        pmFreqAvailable,
        sumFreqAvailable,
        askRateAvailable,
        fskRateAvailable,
        pskRateAvailable,
        pwmFreqAvailable)
    val widgetAvailable = isWidgetAvailable(channelAvailable, modText1Available)
    // This write happens on every recomposition and is keyed by uiWidgetType, so each pass
    // overwrites the previous entry instead of adding a new one.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = widgetAvailable

    val modText1TitleStringRes = modType?.third.getModText1TitleStringRes()

    // When the widget is unavailable, the title still renders but is dimmed to half opacity.
    Box(
        modifier = Modifier
            .layoutId("modTitle1")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (widgetAvailable) 1.0f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(modText1TitleStringRes),
            style = primaryTitleTextStyle.copy(color = channelColor)
        )
    }

    // isInDigitEditMode is shared by the whole channel, so the selection check on the next line
    // limits editing to the widget that currently holds selection and focus.
    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // A null edit-mode value counts as false, so nothing is edited before the LiveData first
    // emits.
    val isEditing = isSelected && isInDigitEditMode == true

    val amFreqSelectDigit by modParamWrapper.amFreq.selectDigit.observeAsState()
    val fmFreqSelectDigit by modParamWrapper.fmFreq.selectDigit.observeAsState()
    val pmFreqSelectDigit by modParamWrapper.pmFreq.selectDigit.observeAsState()
    val sumFreqSelectDigit by modParamWrapper.sumFreq.selectDigit.observeAsState()
    val askRateSelectDigit by modParamWrapper.askRate.selectDigit.observeAsState()
    val fskRateSelectDigit by modParamWrapper.fskRate.selectDigit.observeAsState()
    val pskRateSelectDigit by modParamWrapper.pskRate.selectDigit.observeAsState()
    val pwmFreqSelectDigit by modParamWrapper.pwmFreq.selectDigit.observeAsState()

    // This follows the same pattern as availability: eight selected-digit values go in, and the
    // modulation type chooses one. A null result becomes digit 0 when it is passed on below.
    val modText1SelectDigit = modType?.third.getModText1SelectDigit(amFreqSelectDigit,
        fmFreqSelectDigit,
        pmFreqSelectDigit,
        sumFreqSelectDigit,
        askRateSelectDigit,
        fskRateSelectDigit,
        pskRateSelectDigit,
        pwmFreqSelectDigit)

    // These eight value observers are all active at once, so a change to any of them recomposes
    // this item, even when the current modulation type does not display that value.
    val amFreq by modParamWrapper.amFreq.value.observeAsState()
    val fmFreq by modParamWrapper.fmFreq.value.observeAsState()
    val pmFreq by modParamWrapper.pmFreq.value.observeAsState()
    val sumFreq by modParamWrapper.sumFreq.value.observeAsState()
    val askRate by modParamWrapper.askRate.value.observeAsState()
    val fskRate by modParamWrapper.fskRate.value.observeAsState()
    val pskRate by modParamWrapper.pskRate.value.observeAsState()
    val pwmFreq by modParamWrapper.pwmFreq.value.observeAsState()

    // getModText1 returns a pair, which pairToString turns into the display text. The width and
    // height both come from the utility wrapper, so they can change with its state.
    DigitSelectionAndOperationText(
        (modType?.third.getModText1(amFreq,
                fmFreq,
                pmFreq,
                sumFreq,
                askRate,
                fskRate,
                pskRate,
                pwmFreq)).pairToString(),
        Modifier
            .layoutId("modEdit1")
            .size(
                channelMenuPrimaryEditWidth(utilityParamWrapper),
                channelMenuPrimaryItemHeight(utilityParamWrapper)
            )
            .primaryMenuWidgetBackground(isSelected, widgetAvailable, channelColor)
            .clickableWithSelectChannel(
                widgetAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // This handler is the trailing lambda of clickableWithSelectChannel. That modifier
                // also receives widgetAvailable, both wrappers and uiWidgetType, so the click is
                // tied to this widget's selection and availability.
                onModText1Click(modParamWrapper)
            },
        style = galberoTextStyle(utilityParamWrapper),
        isDigitEditMode = isEditing,
        currentSelectedDigit = modText1SelectDigit ?: 0,
        highlightColor = channelColor,
        isUnitSmall = isUnitSmall(utilityParamWrapper)
    )
}
