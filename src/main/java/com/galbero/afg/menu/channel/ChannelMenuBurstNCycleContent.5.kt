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
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.burst.onBurstPeriodClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

// Draws the burst period title and its editable value.
@Composable
private fun BurstPeriodTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_PERIOD_EDIT,
    burstParam: BurstParamWrapper,
    channelParam: ChannelParamWrapper,
    utilityParam: UtilityParamWrapper
) {
    val channelID = burstParam.param.channelID
    val channelColor = getChannelColor(channelID = channelID)
    val menuFocus by utilityParam.menuFocus.observeAsState()
    val selectedWidget by channelParam.selectedWidget.observeAsState()

    // Highlighting and digit editing need both this widget selected and menu focus on this burst's
    // channel; a null value before the first emission never matches.
    val isSelFocus = (selectedWidget == uiWidgetType) && (menuFocus == channelID)

    val isChannelAvailable by channelParam.isChannelAvailable.observeAsState()
    val periodAvailable by burstParam.period.available.observeAsState()
    val isWidgetAvailable = isWidgetAvailable(isChannelAvailable, periodAvailable)
    // This runs on every recomposition, so the map always holds the latest availability for this
    // widget type.
    channelParam.widgetsAvailableMap[uiWidgetType] = isWidgetAvailable

    // An unavailable widget is drawn at half opacity rather than removed, so the title still takes
    // its place in the layout.
    Box(
        modifier = Modifier
            .layoutId("periodTitle")
            .primarySize(utilityParam)
            .primaryMenuWidgetBackground()
            .alpha(if (isWidgetAvailable) 1.0f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.api_fgen_source_burst_intperiod),
            style = primaryTitleTextStyle.copy(color = channelColor)
        )
    }

    // A null state, as before the first emission, counts as not being in digit edit mode; the
    // digit index below falls back to 0 the same way.
    val isInDigitEditMode by channelParam.isInDigitEditMode.observeAsState()
    val digitAutoMove by burstParam.period.selectDigit.observeAsState()

    val periodValue by burstParam.period.value.observeAsState()
    val numberText = pairToString(periodValue)
    DigitSelectionAndOperationText(
        text = numberText,
        modifier = Modifier
            .layoutId("periodEdit")
            .size(channelMenuPrimaryEditWidth, channelMenuPrimaryItemHeight)
            .primaryMenuWidgetBackground(isSelFocus, isWidgetAvailable, channelColor)
            .clickableWithSelectChannel(
                enabled = isWidgetAvailable,
                channelParam = channelParam,
                utilityParam = utilityParam,
                focusWidget = uiWidgetType
            ) {
                // This runs only while the widget is available, since the click modifier receives
                // enabled = isWidgetAvailable.
                onBurstPeriodClick(wrapper = burstParam)
            },
        textStyle = galberoTextStyle(utilityParam),
        isUnitSmall = utilityParam.isUnitSmall,
        isDigitEdit = isSelFocus && (isInDigitEditMode == true),
        digitIndex = digitAutoMove ?: 0,
        channelColor = channelColor
    )
}
