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
import com.galbero.afg.theme.channelMenuSecondaryEditWidth
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.seq.onSeqTimerClick
import com.galbero.fgen.main.menu.content.seq.showPrbsTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText

/**
 * Title and digit edit field for the sequence timer. The layout ids "manualText" and
 * "manualSpinner" must match the ids the enclosing layout uses to place these children.
 */
@Composable
private fun SeqManualTypeTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_MANUAL_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID
    // The same channel colour is used for the selection background and for the edit text.
    val channelColor = getChannelColor(channelID)
    val menuFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by
        channelParamWrapper.selectedWidget.observeAsState()
    //是否被选中
    val selected = selectedWidget == uiWidgetType
            && menuFocusChannel == channelID
    val channelAvailable by
        channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability (nothing observed yet) counts as unavailable: the title is dimmed to
    // half alpha and the widget cannot be clicked.
    val available = channelAvailable?.isAvailable() == true
    Text(
        modifier = Modifier
            .layoutId("manualText")
            .alpha(alpha = if (available) 1f else 0.5f),
        text = stringResource(id = R.string.api_fgen_source_advance_seq_timer),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    val digitEditMode by
        channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit edit mode is shown only on the selected widget, so another widget being in edit mode
    // does not put this one in edit mode.
    val inDigitEditMode = selected && digitEditMode == true

    //是否选中数字，如果是需要修改颜色
    val selectDigit by
        sequenceParamWrapper.seqTimer.selectDigit.observeAsState()
    val seqTimerValue by
        sequenceParamWrapper.seqTimer.value.observeAsState()
    //seq editText
    DigitSelectionAndOperationText(
        value = pairToString(seqTimerValue),
        modifier = Modifier
            .layoutId("manualSpinner")
            .size(
                width = channelMenuSecondaryEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                selected = selected,
                enabled = available,
                channelColor = channelColor
            )
            .clickableWithSelectChannel(
                enabled = available,
                channelParam = channelParamWrapper,
                utilParam = utilityParamWrapper,
                uiWidgetType = uiWidgetType
            ) {
                onSeqTimerClick(sequenceParamWrapper)
            },
        showOperation = false,
        editTextStyle = editTextStyle(utilityParamWrapper),
        editing = inDigitEditMode,
        selectedDigit = selectDigit ?: 0,
        editColor = channelColor,
    )
}

/**
 * Title and spinner for the PRBS type. The spinner popup is anchored to this widget's bounds
 * stored under its widget type.
 */
@Composable
private fun PrbsTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_PRBS_TYPE_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by
        channelParamWrapper.selectedWidget.observeAsState()
    //是否被选中
    val selected = selectedWidget == uiWidgetType
            && menuFocusChannel == channelID
    val channelAvailable by
        channelParamWrapper.isChannelAvailable.observeAsState()
    val available = channelAvailable?.isAvailable() == true
    Text(
        modifier = Modifier
            .layoutId("prbsTypeText")
            .alpha(alpha = if (available) 1f else 0.5f),
        text = stringResource(id = R.string.api_fgen_source_advance_prbs_type),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val prbsType by
        sequenceParamWrapper.prbsType.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("prbsTypeSpinner")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                selected = selected,
                enabled = available,
                channelColor = channelColor
            )
            // Remember the widget bounds so the spinner popup can be anchored to it
            .onGloballyPositioned {
                // This runs on every layout pass, so the map always holds the latest position; the
                // click handler below reads it at click time to place the popup.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] =
                    it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                enabled = available,
                channelParam = channelParamWrapper,
                utilParam = utilityParamWrapper,
                uiWidgetType = uiWidgetType,
            ) {
                showPrbsTypeSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        valueProvider = { prbsType?.first },
        editColor = channelColor,
        editTextStyle = editTextStyle(utilityParamWrapper),
    )
}
