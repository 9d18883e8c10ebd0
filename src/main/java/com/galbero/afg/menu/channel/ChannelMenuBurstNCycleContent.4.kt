package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.trigger.showSourceTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.SpinnerStyleText

// Builds the burst trigger source type title and its spinner.
@Composable
fun BurstTrigSourceTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_TRIG_SOURCE_TYPE_SPINNER,
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    triggerParamWrapper: TriggerParamWrapper
) {
    // The trigger parameters' channel ID sets the colour and is also compared with the menu focus
    // for highlighting.
    val channelID = triggerParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    // Observing these as state recomposes the widget when focus or selection changes, so the
    // highlight follows them.
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Highlighted only when this widget is selected and the menu focus is on this channel
    val isSelected = selectedWidget == uiWidgetType && menuFocus == channelID

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability state counts as disabled, which dims the title and turns off clicks on
    // the spinner.
    val isEnable = channelAvailable?.isAvailable == true

    // The title carries no click handling and is only dimmed to half opacity when the channel is
    // unavailable.
    Text(
        text = stringResource(id = R.string.api_fgen_source_burst_source),
        modifier = Modifier
            .layoutId("sourceTypeTitle")
            .alpha(if (isEnable) 1.0f else 0.5f),
        style = utilityParamWrapper.normalTitleTextStyle()
    )

    // This stays null until the LiveData emits, and only the first element of the pair is shown as
    // the spinner text.
    val sourceType by triggerParamWrapper.trigSourceTypeAndSlopeType.value.observeAsState()

    SpinnerStyleText(
        modifier = Modifier
            .layoutId("sourceTypeSpinner")
            .size(
                utilityParamWrapper.channelMenuNormalEditWidth(),
                utilityParamWrapper.channelMenuNormalItemHeight()
            )
            .secondaryMenuWidgetBackground(
                isSelected = isSelected,
                widgetEnable = isEnable,
                channelColor = channelColor
            )
            .onGloballyPositioned { layoutCoordinates ->
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] =
                    layoutCoordinates.boundsInRoot()
            }
            .clickableWithSelectChannel(
                enable = isEnable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetTypeEnum = uiWidgetType,
            ) {
                // The popup is anchored to the bounds that onGloballyPositioned recorded for this
                // widget, so it opens at the spinner's last laid-out position.
                context.showSourceTypeSpinner(
                    channelParamWrapper = channelParamWrapper,
                    triggerParamWrapper = triggerParamWrapper,
                    burstParamWrapper = burstParamWrapper,
                    anchorBoundsInt = channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        text = { sourceType?.first },
        color = channelColor,
        style = utilityParamWrapper.editTextStyle(),
    )

}
