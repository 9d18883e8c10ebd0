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
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.burst.onBurstPhaseClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

/**
 * Emits two sibling nodes tagged "phaseTitle" and "phaseEdit" through layoutId, without wrapping
 * them, so the caller's layout decides where they go.
 */
@Composable
fun BurstPhaseTitleAndEdit1(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT,
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = burstParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Focused only when this widget is selected and the menu focus is on this channel
    val focus = selectedWidget == uiWidgetType && menuFocus == channelID
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val phaseAvailable by burstParamWrapper.phase.available.observeAsState()
    // Both the channel state and the phase's own availability feed in here. The second variant
    // below looks only at the channel.
    val available = isWidgetAvailable(channelAvailable, phaseAvailable)
    // Recorded on every recomposition, so the channel's map holds the availability this widget was
    // last drawn with. The key is the widget type, so another widget using the same type
    // overwrites the entry.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = available

    // When unavailable, the title is drawn at half opacity but keeps its place in the layout.
    Box(
        modifier = primaryMenuWidgetBackground(
            modifier = primarySize(
                Modifier.layoutId("phaseTitle"),
                utilityParamWrapper
            )
        ).alpha(if (available) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.api_fgen_source_advance_list_start_phase),
            style = primaryTitleTextStyle.copy(
                color = channelColor
            )
        )
    }

    val inDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // A null edit-mode state counts as off, so the cursor shows only while this widget is focused
    // and editing is explicitly on.
    val showDigitEditCursor = focus && inDigitEditMode == true

    val selectDigit by burstParamWrapper.phase.selectDigit.observeAsState()
    val phaseValue by burstParamWrapper.phase.value.observeAsState()
    val content = phaseValue.pairToString()

    DigitSelectionAndOperationText(
        text = content,
        modifier = primaryMenuWidgetBackground(
            modifier = Modifier
                .layoutId("phaseEdit"),
            focus = focus,
            available = available,
            channelColor = channelColor
        ).clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
            onBurstPhaseClick(burstParamWrapper)
        },
        style = galberoTextStyle(utilityParamWrapper),
        showDigitEditCursor = showDigitEditCursor,
        selectDigit = selectDigit ?: 0,
        selectedNumberColor = channelColor,
        isUnitSmall = utilityParamWrapper.isUnitSmall()
    )
}

/**
 * 突发相位标题与编辑框
 */
@Composable
private fun BurstPhaseTitleAndEdit2(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_BURST_PHASE_EDIT,
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = burstParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)


    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val focus = selectedWidget == uiWidgetType && menuFocus == channelID
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null channel state counts as unavailable. Unlike the first variant, the phase's
    // availability is not consulted and nothing is written to widgetsAvailableMap.
    val available = channelAvailable?.isAvailable() == true
    Text(
        text = stringResource(R.string.api_fgen_source_phase_phase),
        style = normalTitleTextStyle(
            utilityParamWrapper
        ),
        modifier = Modifier
            .layoutId("phaseTitle")
            .alpha(if (available) 1f else 0.5f)
    )

    val inDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val showDigitEditCursor = focus && inDigitEditMode == true

    val selectDigit by burstParamWrapper.phase.selectDigit.observeAsState()
    val phaseValue by burstParamWrapper.phase.value.observeAsState()
    val content = phaseValue.pairToString()



    DigitSelectionAndOperationText(
        text = content,
        modifier = secondaryMenuWidgetBackground(
            modifier = Modifier
                .layoutId("phaseEdit")
                .size(
                    utilityParamWrapper.channelMenuNormalEditWidth(),
                    utilityParamWrapper.channelMenuNormalItemHeight()
                ),
            focus = focus,
            available = available,
            channelColor = channelColor
        ).clickableWithSelectChannel(available, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
            onBurstPhaseClick(burstParamWrapper)
        },
        style = editTextStyle(utilityParamWrapper),
        showDigitEditCursor = showDigitEditCursor,
        selectDigit = selectDigit ?: 0,
        selectedNumberColor = channelColor
    )
}
