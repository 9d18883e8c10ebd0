package com.galbero.afg.menu.channel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import com.galbero.afg.theme.waveformDiagramSize
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.waveform.SelectWaveTipDialog
import com.galbero.fgen.main.menu.content.WaveformDiagram
import com.galbero.fgen.main.menu.content.seq.onSeqSettingClick
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.main.theme.secondaryBorder
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.clickableWithSelectChannel

/**
 * Sequence "Setting" button. It gets a thicker, highlighted border only when it is the selected
 * widget and menu focus is on this sequence's channel.
 */
@Composable
fun SeqSettingButton(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_SETTING_BUTTON,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = sequenceParamWrapper.param.channelID
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by sequenceParamWrapper.selectedWidget.observeAsState()
    // Highlighted only when this widget is selected and the menu focus is on this channel
    val isSelected = selectedWidget == uiWidgetType && menuFocus == channelId
    val sequenceSelectedState by channelParamWrapper.isChannelAvailable.observeAsState()
    // Before the availability LiveData emits, the state is null and the channel is treated as not
    // writable.
    val sequenceWriteAble = sequenceSelectedState?.isAvailable() ?: false
    Box(
        modifier = Modifier
            .layoutId("seqSettingButton")
            .size(width = 140.dp, height = 50.dp)
            .background(
                color = Color(0x803E4D51),
                shape = RoundedCornerShape(4.dp)
            )
            .border(
                if (isSelected) 1.dp else 0.5.dp,
                if (isSelected) counterOn else secondaryBorder,
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "Setting",
            modifier = Modifier
                .align(Alignment.Center)
                .clickableWithSelectChannel(
                    sequenceWriteAble,
                    channelParamWrapper,
                    utilityParamWrapper,
                    uiWidgetType
                ) {
                    onSeqSettingClick(sequenceParamWrapper)
                },
            style = normalTitleTextStyle
        )
    }
}

/**
 * Arb waveform preview for the sequence channel; clicking opens the waveform selection dialog for
 * that channel.
 */
@Composable
fun ArbWaveformDiagram(
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val sequenceSelectedState by channelParamWrapper.isChannelAvailable.observeAsState()
    val sequenceWriteAble = sequenceSelectedState?.isAvailable() ?: false
    // The triple is used as content size (first), click-area size (second) and text size (third).
    val waveformDiagramSize = waveformDiagramSize(utilityParamWrapper)
    val arbWavePicRes by sequenceParamWrapper.arbWavePicRes.observeAsState()
    // Keyed on channelId so the same lambda instance survives recomposition and is rebuilt only
    // when the channel changes, keeping the listener bound to the current channel.
    val onClick = remember(channelId) {
        {
            PopupWindowManager.show(
                SelectWaveTipDialog::class.java,
                ArbWaveformSelectListener(channelId)
            )
        }
    }
    // Always drawn as selected in the channel colour; when the channel is not writable it is
    // dimmed to half opacity instead of being hidden.
    WaveformDiagram(
        modifier = Modifier
            .layoutId("arbWaveformDiagram")
            .size(waveformDiagramSize.first)
            .alpha(if (sequenceWriteAble) 1f else 0.5f)
            .clickableWithSelectChannel(sequenceWriteAble, channelParamWrapper, utilityParamWrapper, onClick = onClick),
        drawableResourceId = arbWavePicRes,
        color = channelColor,
        isSelected = true,
        textSize = waveformDiagramSize.third,
        contentSize = waveformDiagramSize.first,
        clickAreaSize = waveformDiagramSize.second
    )
}
