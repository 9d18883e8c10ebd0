package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.galbero.afg.R as RALFRes
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.harmUserEditWidth
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.waveformDiagramSize
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isFourChannelMode
import com.galbero.fgen.data.utility.selectChannel
import com.galbero.fgen.dialog.waveform.HarmTableEditDialog
import com.galbero.fgen.dialog.waveform.SelectWaveTipDialog
import com.galbero.fgen.main.menu.content.WaveformDiagram
import com.galbero.fgen.main.menu.content.cont.HarmGridList
import com.galbero.fgen.main.menu.content.cont.onContUserClick
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.view.DigitSelectionAndOperationText

/**
 * Draws the waveform thumbnail for this channel; clicking it opens the wave selection dialog for
 * the channel.
 */
@Composable
fun ContWaveformDiagram(
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val param = contParamWrapper.param

    val channelId = param.channelID
    val channelColor = getChannelColor(channelId)

    val isAvailableState = channelParamWrapper.isChannelAvailable.observeAsState().value
    // A null availability value, before the LiveData emits, is treated as unavailable, so the
    // widget is dimmed and clicks are blocked.
    val isAvailable = isAvailableState != null && isAvailable(isAvailableState)

    val basicWaveType = contParamWrapper.waveType.value.observeAsState().value
    val arbPicResState = contParamWrapper.arbTypePicRes.observeAsState().value
    // Arb waves show the picture resource of the current arb type, DC always uses its fixed
    // drawable, and every other type uses the second element of the wave type triple. If no wave
    // type has been observed yet, rid is null.
    val rid = when {
        basicWaveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
            arbPicResState
        }
        basicWaveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_DC.value1 -> {
            RALFRes.drawable.ic_dc
        }
        else -> {
            basicWaveType?.second
        }
    }

    val (size, textWidth, textHeight) = waveformDiagramSize(utilityParamWrapper)

    WaveformDiagram(
        Modifier
            .layoutId("waveformDiagram")
            .size(size)
            .alpha(
                if (isAvailable) 1.0f else 0.5f
            )
            .clickableWithSelectChannel(
                isAvailable = isAvailable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                onClick = remember(channelId) {
                    {
                        // The handler is remembered per channelId, so the same listener instance
                        // is reused until the channel changes.
                        PopupWindowManager.show(
                            SelectWaveTipDialog::class.java,
                            SelectWaveClickListener(channelId)
                        )
                    }
                }
            ),
        rid,
        channelColor,
        true,
        textHeight,
        size,
        textWidth,
    )
}

/**
 * Compact preview of the harmonic table; clicking it opens the full table editor for this channel.
 */
@Composable
private fun ContHarmListPreview(
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val param = contParamWrapper.param

    val channelId = param.channelID
    val channelColor = getChannelColor(channelId)

    val isAvailableState = channelParamWrapper.isChannelAvailable.observeAsState().value
    val isAvailable = isAvailableState != null && isAvailable(isAvailableState)

    // In four-channel mode the preview shrinks from 95 dp to 65 dp tall and the arrow from 40 dp
    // to 25 dp, keeping the 280 dp width.
    val (size, arrowSize) = if (isFourChannelMode(utilityParamWrapper)) {
        DpSize(280.dp, 65.dp) to 25.dp
    } else {
        DpSize(280.dp, 95.dp) to 40.dp
    }
    val harmTable = contParamWrapper.harmListData

    HarmGridList(
        Modifier
            .layoutId("harmTable")
            .size(size)
            .alpha(if (isAvailable) 1f else 0.5f),
        // The preview only shows the first harmonic entry
        harmTable
            .filterIndexed{ index, _ -> (index == 0)},
        true,
        channelColor,
        {
            // When the channel is unavailable the click is ignored entirely, so neither the dialog
            // nor the channel selection happens.
            if (isAvailable) {
                PopupWindowManager.show(
                    HarmTableEditDialog::class.java,
                    channelId,
                )
                selectChannel(utilityParamWrapper.param, channelId)
            }
        },
        arrowSize,
    )
}

@Composable
private fun ContHarmUserTitleAndEdit(
    uiWidgetTypeEnum: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_HARM_USER_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val param = contParamWrapper.param

    val channelId = param.channelID
    val channelColor = getChannelColor(channelId)

    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    // Focus requires both this widget being the selected one and the menu focus being on this
    // channel.
    val ifFocused = channelParamWrapper.selectedWidget.observeAsState().value == uiWidgetTypeEnum &&
            menuFocus.value == channelId

    val isAvailableState = channelParamWrapper.isChannelAvailable.observeAsState().value
    val isAvailable = isAvailableState != null && isAvailable(isAvailableState)

    val digitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState().value
    // A null edit-mode value counts as not editing, so digit highlighting only shows for a focused
    // widget with edit mode true.
    val isInDigitEditMode = (ifFocused && (digitEditMode == true))

    val text = contParamWrapper.harmUser.value.observeAsState().value
    val digit = contParamWrapper.harmUser.selectDigit.observeAsState().value

    Text(
        modifier = Modifier
            .layoutId("userTitle")
            .alpha(if (isAvailable) 1f else 0.5f),
        text = stringResource(RALFRes.string.msg_afg_wave_burst_param_idle_user),
        style = normalTitleTextStyle(utilityParamWrapper),
    )

    // Before values arrive, the text shows as empty and the selected digit falls back to 1.
    DigitSelectionAndOperationText(
        text = text ?: "",
        modifier = secondaryMenuWidgetBackground(
            modifier = Modifier
                .layoutId("userEdit")
                .size(
                    harmUserEditWidth(utilityParamWrapper),
                    channelMenuNormalItemHeight(utilityParamWrapper)
                ),
            ifFocused = ifFocused,
            isEnabled = isAvailable,
            channelColor = channelColor,
        ).clickableWithSelectChannel(
            isAvailable = isAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            uiWidgetTypeEnum,
            onClick = { onContUserClick(contParamWrapper) }
        ),
        showUnit = false,
        textStyle = editTextStyle(utilityParamWrapper),
        channelColor = channelColor,
        isInDigitEditMode = isInDigitEditMode,
        digit = digit ?: 1
    )
}
