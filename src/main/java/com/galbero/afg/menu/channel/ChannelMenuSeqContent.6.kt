package com.galbero.afg.menu.channel

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import com.galbero.fgen.cil.TUIMPulseSourceEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.seq.onMPulseSourceTimeClick
import com.galbero.fgen.main.menu.content.seq.showMPulseSourceTypeSpinner
import com.galbero.fgen.main.menu.content.seq.showMplusTriggerTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText

// Lays out the M-pulse source type spinner, the trigger spinner (external source only)
// and the source time edit (timer source only) for a channel.
@Composable
private fun MPulseSourceTitleAndSpinner(
    context: Context,
    uiSourceSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_M_PLUS_SOURCE_SPINNER,
    uiTriggerSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_M_PLUS_SOURCE_TRIGGER_SPINNER,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_M_PLUS_SOURCE_TIME_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelIndex = sequenceParamWrapper.param.channelID
    val chColor = getChannelColor(channelIndex)

    val menuFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.getSelectedWidget().observeAsState()
    // A widget counts as selected only when the menu focus is on this channel as well, so the same
    // selected widget type on another channel does not highlight this one.
    val isSpinnerSelected =
        selectedWidget == uiSourceSpinnerWidgetType && menuFocusChannel == channelIndex
    val isTriggerSelected =
        selectedWidget == uiTriggerSpinnerWidgetType && menuFocusChannel == channelIndex
    val isEditSelected = selectedWidget == uiEditWidgetType && menuFocusChannel == channelIndex

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Before the LiveData emits, channelAvailable is null and the widgets are treated as
    // unavailable.
    val isAvailable = channelAvailable?.let { isAvailable(it) } ?: false
    // The same availability is written for all three widget types on every recomposition, even
    // when the trigger spinner or time edit is not shown, so the map never keeps a stale value for
    // a hidden widget.
    channelParamWrapper.getWidgetsAvailableMap()[uiSourceSpinnerWidgetType] = isAvailable
    channelParamWrapper.getWidgetsAvailableMap()[uiTriggerSpinnerWidgetType] = isAvailable
    channelParamWrapper.getWidgetsAvailableMap()[uiEditWidgetType] = isAvailable

    // The title dims to half opacity while the channel is unavailable, matching the widget
    // backgrounds.
    Text(
        text = stringResource(id = R.string.msg_afg_wave_basic_param_trig_source),
        modifier = Modifier
            .layoutId("seqSourceText")
            .alpha(if (isAvailable) 1.0f else 0.5f),
        style = utilityParamWrapper.normalTitleTextStyle()
    )

    val mPulseSourceType by sequenceParamWrapper.mPulseSourceType.value.observeAsState()
    // Keyed on the observed pair, so a new text lambda is created only when the source type
    // changes; a null pair yields null text.
    val sourceType = remember(mPulseSourceType) {
        {
            mPulseSourceType?.first
        }
    }
    var sourceModifier: Modifier =
        Modifier
            .layoutId("seqSourceSpinner")
            .size(
                utilityParamWrapper.channelMenuNormalEditWidth(),
                utilityParamWrapper.channelMenuNormalItemHeight()
            )
            .secondaryMenuWidgetBackground(isSpinnerSelected, isAvailable, chColor)
            .onGloballyPositioned {
                // The spinner's root bounds are stored on each layout pass so the click handler
                // can anchor the popup there; the lookup gives null if the spinner has not been
                // laid out yet.
                channelParamWrapper.getWidgetBoundsIntRootMap()
                    .put(uiSourceSpinnerWidgetType, it.boundsInRoot())
            }
    sourceModifier = sourceModifier.clickableWithSelectChannel(
        isWidgetAvailable = isAvailable,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
        currentWidgetType = uiSourceSpinnerWidgetType,
        onClick = {
            showMPulseSourceTypeSpinner(
                context,
                sequenceParamWrapper,
                channelParamWrapper.getWidgetBoundsIntRootMap()[uiSourceSpinnerWidgetType]
            )
        }
    )
    SpinnerStyleText(
        text = sourceType,
        modifier = sourceModifier,
        textColor = chColor,
        editTextStyle = utilityParamWrapper.editTextStyle()
    )

    // The third element of the source type pair-like value identifies the source kind and is
    // compared with the enum's value1 codes.
    val mPulseSourceType4 = mPulseSourceType?.third
    val isExternal = mPulseSourceType4 == TUIMPulseSourceEnum.UI_MPULSE_EXT.value1
    // The trigger spinner, with its own observer, exists only while the source is external;
    // leaving that state removes it from the composition.
    if (isExternal) {
        val mPulseTriggerType by sequenceParamWrapper.mPulseTriggerType.value.observeAsState()
        val triggerType = remember(mPulseTriggerType) {
            {
                mPulseTriggerType?.first
            }
        }
        var triggerSpinnerModifier: Modifier =
            Modifier
                .layoutId("mplusTriggerSpinner")
                .size(
                    utilityParamWrapper.channelMenuNormalEditWidth(),
                    utilityParamWrapper.channelMenuNormalItemHeight()
                )
                .secondaryMenuWidgetBackground(isTriggerSelected, isAvailable, chColor)
                .onGloballyPositioned {
                    channelParamWrapper.getWidgetBoundsIntRootMap()
                        .put(uiTriggerSpinnerWidgetType, it.boundsInRoot())
                }
        triggerSpinnerModifier = triggerSpinnerModifier.clickableWithSelectChannel(
            isWidgetAvailable = isAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            currentWidgetType = uiTriggerSpinnerWidgetType,
            onClick = {
                showMplusTriggerTypeSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.getWidgetBoundsIntRootMap()[uiTriggerSpinnerWidgetType]
                )
            }
        )
        SpinnerStyleText(
            text = triggerType,
            modifier = triggerSpinnerModifier,
            textColor = chColor,
            editTextStyle = utilityParamWrapper.editTextStyle()
        )
    }

    val mInDigitEditMode by channelParamWrapper.isInDigitEditMode().observeAsState()
    // Elvis binds tighter than &&, so this is isEditSelected && (mInDigitEditMode ?: false); a
    // missing edit mode value means no digit selection.
    val isEdit =
        isEditSelected && mInDigitEditMode ?: false
    // Observed outside the timer branch, so the selected digit is read even when the time edit is
    // hidden; null falls back to digit 0.
    val selectDigit by sequenceParamWrapper.mPulseSourceTime.getSelectDigit()
        .observeAsState()

    val mPulseSourceTime = mPulseSourceType4
    // The time edit is shown only when the source kind equals the timer code.
    if (mPulseSourceTime == TUIMPulseSourceEnum.UI_MPULSE_TIMER.value1) {
        val sourceTimeValue by sequenceParamWrapper.mPulseSourceTime.value.observeAsState()
        val sourceTimeText = pairToString(sourceTimeValue)
        var baseFreqModifier: Modifier =
            Modifier
                .layoutId("mplusSourceTimeEdit")
                .size(
                    utilityParamWrapper.channelMenuSecondaryEditWidth(),
                    utilityParamWrapper.channelMenuNormalItemHeight()
                )
                .secondaryMenuWidgetBackground(isEditSelected, isAvailable, chColor)
        baseFreqModifier = baseFreqModifier.clickableWithSelectChannel(
            isWidgetAvailable = isAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            currentWidgetType = uiEditWidgetType,
            onClick = {
                onMPulseSourceTimeClick(sequenceParamWrapper)
            }
        )

        DigitSelectionAndOperationText(
            sourceTimeText,
            baseFreqModifier,
            isOperationMode = false,
            editTextStyle = utilityParamWrapper.editTextStyle(),
            isDigitSelectionMode = isEdit,
            selectDigit = selectDigit ?: 0,
            editColor = chColor
        )
    }
}
