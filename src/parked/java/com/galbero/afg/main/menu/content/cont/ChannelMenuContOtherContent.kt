/*
 * Draws three pieces of a channel's continuous-wave menu: the waveform picture, a one-row preview
 * of the harmonic table, and the harmonic user value editor. Each piece reads the channel's
 * availability from ChannelParamWrapper LiveData and drops to half opacity when it is unavailable.
 * Clicks also pass UtilityParamWrapper, through clickableWithSelectChannel or a direct
 * selectChannel call, so the channel is selected before a dialog opens or onContUserClick runs.
 * Layout ids tag each piece for the enclosing layout.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galbero.afg.R
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.data.utility.selectChannel
import com.galbero.afg.dialog.waveform.ArbSelectDialog
import com.galbero.afg.dialog.waveform.HarmTableEditDialog
import com.galbero.afg.main.menu.content.WaveformDiagram
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.main.theme.waveformDiagramHeight
import com.galbero.afg.main.theme.waveformDiagramWidth
import com.galbero.afg.util.PopupWindowManager
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.view.DigitSelectionAndOperationText

@Composable
fun ContWaveformDiagram(
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val waveformColor = getChannelColor(channelID)
    // 通道可用状态
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // True only when a value has been observed and isAvailable() returns true, so before the first
    // emission the widget is drawn dimmed.
    val channelActivateBySoftKey = channelAvailable?.isAvailable() == true
    // 基础波形类型
    val basicWaveType by contParamWrapper.waveType.value.observeAsState()
    // 任意波类型图标资源
    val arbTypeIcon by contParamWrapper.arbTypePicRes.observeAsState()
    // 波形种类为任意才显示该图标
    val waveformTypePicRes = if (basicWaveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1) {
        arbTypeIcon
    } else {
        basicWaveType?.second
    }

    val waveformModifier = Modifier
        .layoutId("waveformDiagram")
        .size(waveformDiagramWidth, waveformDiagramHeight)
        .alpha(if (channelActivateBySoftKey) 1f else 0.5f)
    // Keyed on channelID, so the same lambda survives recomposition and is rebuilt only when the
    // channel changes, and the listener always targets the current channel.
    val onClick = remember(channelID) {
        {
            // show arb select dialog
            PopupWindowManager.show(
                ArbSelectDialog::class.java,
                waveformArbSelectListener(channelID)
            )
        }
    }
    // The availability flag and both wrappers go in with onClick, so the channel-selection
    // handling wraps the arb dialog.
    val modifier = waveformModifier.clickableWithSelectChannel(
        channelActivateBySoftKey,
        channelParamWrapper, utilityParamWrapper, onClick = onClick
    )
    WaveformDiagram(modifier,
        waveformTypePicRes, waveformColor, true)
}

@Composable
private fun ContHarmListPreview(
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val waveformColor = getChannelColor(channelID)
    // 通道可用状态
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val channelActivateBySoftKey = channelAvailable?.isAvailable() == true
    // Harm列表数据
    val harmListData = contParamWrapper.harmListData

    val harmTableAlpha = if (channelActivateBySoftKey) {
        1f
    } else {
        0.5f
    }
    val harmTableModifier = Modifier
        .layoutId("harmTable")
        .size(220.dp, 65.dp)
        .alpha(harmTableAlpha)
    // take(1) limits the preview to the first harmonic entry. An empty harmListData gives an empty
    // grid.
    GridList(harmTableModifier,
        harmListData.take(1),
        true,
        waveformColor
    ) {
        // Clicks on an unavailable channel do nothing. The dialog gets a zero-based index, so
        // channelID 1 passes 0, and the channel is selected after the dialog is shown.
        if (channelActivateBySoftKey) {
            // show harm table edit dialog
            PopupWindowManager.show(
                HarmTableEditDialog::class.java,
                channelID - 1
            )
            selectChannel(utilityParamWrapper.param, channelID)
        }
    }
}

@Composable
private fun ContHarmUserTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_CONT_HARM_USER_EDIT,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    val waveformColor = getChannelColor(channelID)
    val menuFocusState by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // 通道被软键激活
    val isChannelActivatedBySoftKey = (
        selectedWidget == uiWidgetType
        && menuFocusState != null && menuFocusState == channelID
        )
    // 通道可用状态
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val channelActivateBySoftKey = channelAvailable?.isAvailable() == true
    // 通道处于多转盘设置状态
    val modeRotaryIsInDigitEditState by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit editing is shown only for the active widget. A null edit mode counts as not editing.
    val modeRotaryIsInDigitEditState2 = isChannelActivatedBySoftKey
            && modeRotaryIsInDigitEditState == true
    // Harm用户值及选中的位
    val userText by contParamWrapper.harmUser.value.observeAsState()
    val selectDigitIndex by contParamWrapper.harmUser.selectDigit.observeAsState()

    Text(
        text = stringResource(id = R.string.msg_afg_wave_burst_param_idle_user),
        modifier = Modifier
            .layoutId("userTitle")
            .alpha(if (channelActivateBySoftKey) { 1f } else { 0.5f }),
        style = normalTitleTextStyle
    )
    val harmUserModifier = Modifier
        .layoutId("userEdit")
        .size(230.dp, channelMenuNormalItemHeight)
    // The background uses both the active-widget flag and availability. The click passes
    // uiWidgetType so the selection records this widget before onContUserClick runs.
    val modifier = harmUserModifier.secondaryMenuWidgetBackground(
        isChannelActivatedBySoftKey,
        channelActivateBySoftKey,
        waveformColor
    ).clickableWithSelectChannel(
        channelActivateBySoftKey,
        channelParamWrapper, utilityParamWrapper, uiWidgetType
    ) {
        onContUserClick(contParamWrapper)
    }
    // Before the first emission the text is empty and the selected digit index defaults to 1.
    DigitSelectionAndOperationText(
        text = userText ?: "",
        modifier,
        isReadOnly = false,
        textStyle = editTextStyle,
        isEditing = modeRotaryIsInDigitEditState2,
        selectedDigitIndex = selectDigitIndex ?: 1,
        focusedBorderColor = waveformColor
    )
}
