/*
 * Builds the advanced double-pulse page of a channel's SEQ menu as one ConstraintLayout. The page
 * holds an edge-time editor, the shared high/low level switches and editors, and a high-time and
 * low-time editor for each of pulse 1 and pulse 2. Every editor follows the same path. It reads
 * LiveData from the sequence, channel and utility wrappers through observeAsState. From these it
 * derives whether it is focused and whether it is editable. It then renders a
 * DigitSelectionAndOperationText whose click routes through clickableWithSelectChannel to a
 * per-field click handler. The outer composable also times its first composition-to-draw pass and
 * shows the result through DebugRenderingTime.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.R
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.menu.DebugRenderingTime
import com.galbero.afg.main.menu.content.cont.ContAmpOrHighLevelEdit
import com.galbero.afg.main.menu.content.cont.ContAmpOrHighLevelSwitch
import com.galbero.afg.main.menu.content.cont.ContOffsetOrLowLevelEdit
import com.galbero.afg.main.menu.content.cont.ContOffsetOrLowLevelSwitch
import com.galbero.afg.main.theme.channelMenuNormalEditWidth
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.main.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.main.theme.channelMenuPrimaryItemWidth
import com.galbero.afg.main.theme.channelMenuSecondaryEditWidth
import com.galbero.afg.main.theme.channelMenuSecondaryItemHeight
import com.galbero.afg.main.theme.editTextStyle
import com.galbero.afg.main.theme.getChannelColor
import com.galbero.afg.main.theme.normalTitleTextStyle
import com.galbero.afg.main.theme.primaryMenuWidgetBackground
import com.galbero.afg.main.theme.primaryTitleTextStyle
import com.galbero.afg.main.theme.galberoTextLargeStyle
import com.galbero.afg.main.theme.secondaryMenuWidgetBackground
import com.galbero.afg.util.clickableWithSelectChannel
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeOutputParamWrapper
import com.galbero.afg.util.fakeSequenceParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.afg.util.pairToString
import com.galbero.afg.view.DigitSelectionAndOperationText
import com.galbero.util.LogUtil

/**
 * SEQ-高级-双脉冲
 */
@Composable
fun ChannelMenuAdvDPulseContent(
    modifier: Modifier = Modifier,
    sequenceParamWrapper: SequenceParamWrapper,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel ID is used only to tag the timing log lines, so output from several channels'
    // pages can be told apart.
    val channelID = sequenceParamWrapper.param.channelID
    // This is not remembered, so it is re-read on every recomposition. A later recomposition
    // therefore measures from its own start, although the stored result only changes on the first
    // draw.
    val startTimeMillis = System.currentTimeMillis()
    // Logged on every composition of this page, not just the first one.
    LogUtil.TimberWrapper.w("Seq$channelID, startTimeMillis: $startTimeMillis")
    // Debug Rendering Time...
    var showRenderingTime by remember { mutableStateOf(false) }
    // Remembered state, so the time measured in the draw lambda survives recomposition and is
    // passed to DebugRenderingTime when the write recomposes this layout.
    var spendTimeMillis by remember { mutableStateOf(0L) }
    // 布局
    val constraintSet = createAdvDPulseContentConstraintSet()
    // This reads the composition's local Context. It is the same lookup the preview below uses to
    // build its fake wrappers.
    val context = LocalContext.current
    // The children are positioned by matching their layoutId strings against the references in
    // createAdvDPulseContentConstraintSet. Renaming an id in one place without the other leaves
    // that child unconstrained.
    ConstraintLayout(
        constraintSet,
        modifier = modifier
            .padding(
                horizontal = 5.dp,
                vertical = 5.dp
            )
            .drawWithContent {
                // The children are drawn first, so the timestamp taken after this covers drawing
                // the whole page and not just this layout's own content.
                drawContent()
                // Elapsed time from the start of this composition to the end of drawing. For
                // example, a start of 1000 ms and a draw that ends at 1016 ms gives 16 ms.
                // It is stored on the first draw only, so the value does not keep changing.
                if (!showRenderingTime) {
                    // This writes snapshot state from inside the draw phase. Compose picks up that
                    // write and recomposes, which is how the measured value reaches
                    // DebugRenderingTime below.
                    spendTimeMillis = System.currentTimeMillis() - startTimeMillis
                }
                // Setting true after the first draw locks spendTimeMillis for later draws.
                // Assigning the same value again on later draws does not change the state, so it
                // triggers no further recomposition.
                showRenderingTime = true
                // This runs on every draw pass. After the first pass it keeps logging the same
                // locked value.
                LogUtil.TimberWrapper.w("Seq$channelID, spendTimeMillis: $spendTimeMillis")
            }
    ) {
        // 1. 边沿时间
        EdgeTimeTitleAndEdit(
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // 2. 高电平
        // 2.1. 高电平类型
        ContAmpOrHighLevelSwitch(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // 2.2. 高电平值
        ContAmpOrHighLevelEdit(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            width = channelMenuSecondaryEditWidth,
            height = channelMenuSecondaryItemHeight,
        )
        // 3. 低电平
        // 3.1. 低电平类型
        ContOffsetOrLowLevelSwitch(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // 3.2. 低电平值
        ContOffsetOrLowLevelEdit(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            width = channelMenuSecondaryEditWidth,
            height = channelMenuSecondaryItemHeight,
        )
        // 4. 脉冲1
        Pulse1Title(channelParamWrapper = channelParamWrapper)
        // 4.1. 高电平时间
        Pulse1HWidthTitleAndEdit(
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // 4.2. 低电平时间
        Pulse1LWidthTitleAndEdit(
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // 5. 脉冲2
        Pulse2Title(channelParamWrapper = channelParamWrapper)
        // 5.1. 高电平时间
        Pulse2HWidthTitleAndEdit(
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // 5.2. 低电平时间
        Pulse2LWidthTitleAndEdit(
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // Debug Rendering Time...
        DebugRenderingTime(
            utilityParamWrapper = utilityParamWrapper,
            showRenderingTime = showRenderingTime,
            spendTimeMillis = spendTimeMillis
        )
    }
}

/**
 * 1. 边沿时间
 */
@Composable
private fun EdgeTimeTitleAndEdit(
    tuiwte: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ADV_DPULSE_EDGE_TIME_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel ID from the sequence parameters drives two things: the channel colour, and the
    // comparison against the menu focus that decides whether this editor is focused.
    val channelID = sequenceParamWrapper.param.channelID
    // The colour is reused for the title text, the focus highlight of the edit box and the edit
    // text. All widgets of one channel therefore share a colour.
    val channelColor = getChannelColor(channelID = channelID)
    // 菜单焦点
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    // 选中的 widget
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // 通道是否聚焦
    val hasFocus = selectedWidget.value == tuiwte && menuFocus.value != null &&
            menuFocus.value == channelID
    // 是否可编辑
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability value, such as before the LiveData first emits, counts as not editable.
    // The title is then drawn at half alpha and the edit box gets enable = false for both its
    // background and its click modifier.
    val editable = isChannelAvailable.value?.isAvailable() ?: false
    // 1.1. 边沿时间标题
    Box(
        modifier = Modifier
            .layoutId("DPulseEdgeTimeTitle")
            .size(
                width = channelMenuPrimaryItemWidth,
                height = channelMenuPrimaryItemHeight
            )
            .primaryMenuWidgetBackground()
            .alpha(if (editable) 1.0F else 0.5F),
        contentAlignment = Alignment.Center,
    ) {
        // The title is centred inside a primary-sized box with the primary background. This makes
        // the edge-time row visually heavier than the two pulse rows, whose titles are bare Text
        // nodes.
        Text(
            text = stringResource(id = R.string.api_fgen_source_dpulse_edgetime),
            style = primaryTitleTextStyle.copy(
                color = channelColor
            )
        )
    }
    // 1.2. 边沿时间编辑
    // 是否处于数位编辑模式
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit editing needs both this widget to be focused and the channel to be in digit edit mode.
    // A null mode value counts as false. If the widget is selected but not in digit mode, the
    // background shows focus while the text gets focus = false.
    val isFocusOnEdit = hasFocus && isInDigitEditMode.value == true
    // 要修改哪个数位
    val selectDigit = sequenceParamWrapper.dPulseEdgeTime.selectDigit.observeAsState()
    // 边沿时间
    val edgeTimeValue =
        sequenceParamWrapper.dPulseEdgeTime.value.observeAsState()
    // The observed edge-time value is converted to the text that the digit editor shows and
    // operates on. selectDigit indexes into this same text's digit positions.
    val edgeTime = pairToString(edgeTimeValue.value)
    // The edge-time editor uses the primary edit width and height, the primary background and the
    // large text style. It keeps the default singleLine, whereas the four pulse-width editors
    // below pass singleLine = false.
    DigitSelectionAndOperationText(
        operatorText = edgeTime,
        modifier = Modifier
            .layoutId("DPulseEdgeTimeEdit")
            .size(
                width = channelMenuPrimaryEditWidth,
                height = channelMenuPrimaryItemHeight
            )
            .primaryMenuWidgetBackground(
                focus = hasFocus,
                enable = editable,
                focusColor = channelColor
            )
            .clickableWithSelectChannel(
                enable = editable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                selectedWidget = tuiwte
            ) { onDPulseEdgeTimeClick(sequenceParamWrapper = sequenceParamWrapper) },
        textColor = channelColor,
        textStyle = galberoTextLargeStyle,
        focus = isFocusOnEdit,
        selectDigit = selectDigit.value ?: 0
    )
}

/**
 * 2. 脉冲1标题
 */
@Composable
private fun Pulse1Title(channelParamWrapper: ChannelParamWrapper) {
    // 是否可编辑
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    // Same rule as the other widgets: a missing availability value means not editable, and the
    // title fades to 0.5 alpha.
    val editable = isChannelAvailable.value?.isAvailable() ?: false
    // A plain section heading with no focus or click handling. Only its layoutId ties it to the
    // constraint set.
    Text(
        text = stringResource(id = R.string.api_fgen_source_dpulse1),
        modifier = Modifier
            .layoutId("DPulse1Text")
            .alpha(if (editable) 1.0F else 0.5F),
        style = normalTitleTextStyle
    )
}

/**
 * 3. 脉冲1的开始高电平时间
 */
@Composable
private fun Pulse1HWidthTitleAndEdit(
    tuiwte: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_HWIDTH_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // As in the edge-time editor, the channel ID both picks the colour and is compared with
    // menuFocus. For example, with menuFocus 1 and channel 1, selecting
    // WIDGET_ADV_DPULSE1_HWIDTH_EDIT focuses this editor. With menuFocus 2 it stays unfocused even
    // though the widget matches.
    val channelID = sequenceParamWrapper.param.channelID
    // The colour is shared by this editor's focus highlight and its text, keeping the pulse-1
    // high-time row in the channel's colour.
    val channelColor = getChannelColor(channelID = channelID)
    // 菜单焦点
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    // 选中的 widget
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // 通道是否聚焦
    val hasFocus = selectedWidget.value == tuiwte && menuFocus.value != null &&
            menuFocus.value == channelID
    // 是否可编辑
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    // Computed once and used for three things: the title alpha, the background's enable flag and
    // the click modifier's enable flag. All three stay consistent with one another.
    val editable = isChannelAvailable.value?.isAvailable() ?: false
    // 3.1. 脉冲1的开始高电平时间标题
    Text(
        text = stringResource(id = R.string.api_fgen_source_dpulse1_hwidth),
        modifier = Modifier
            .layoutId("DPulse1HWidthTitle")
            .alpha(if (editable) 1.0F else 0.5F),
        style = normalTitleTextStyle
    )
    // 3.2. 脉冲1的开始高电平时间编辑
    // 是否处于数位编辑模式
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    // Focus on the editor's digits needs both selection of this exact widget enum and digit edit
    // mode. Because each editor in this file has a distinct default enum, one selectedWidget value
    // can focus at most one of them.
    val isFocusOnEdit = hasFocus && isInDigitEditMode.value == true
    // 要修改哪个数位
    val selectDigit = sequenceParamWrapper.dPulse1HWidth.selectDigit.observeAsState()
    // 开始高电平时间
    val hWidthValue =
        sequenceParamWrapper.dPulse1HWidth.value.observeAsState()
    // The pulse-1 high-time value is turned into the text shown and edited digit by digit. Its
    // selected digit comes from the same dPulse1HWidth holder.
    val hWidth = pairToString(hWidthValue.value)
    // Pulse-width editors use the normal edit size and the secondary background. singleLine =
    // false lets the text wrap inside the smaller box.
    DigitSelectionAndOperationText(
        operatorText = hWidth,
        modifier = Modifier
            .layoutId("DPulse1HWidthEdit")
            .size(
                width = channelMenuNormalEditWidth,
                height = channelMenuNormalItemHeight
            )
            .secondaryMenuWidgetBackground(
                focus = hasFocus,
                enable = editable,
                focusColor = channelColor,
            )
            .clickableWithSelectChannel(
                enable = editable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                selectedWidget = tuiwte
            ) { onDPulse1HWidthClick(sequenceParamWrapper = sequenceParamWrapper) },
        singleLine = false,
        textColor = channelColor,
        textStyle = editTextStyle,
        focus = isFocusOnEdit,
        selectDigit = selectDigit.value ?: 0
    )
}

/**
 * 4. 脉冲1的开始低电平时间
 */
@Composable
private fun Pulse1LWidthTitleAndEdit(
    tuiwte: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ADV_DPULSE1_LWIDTH_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel ID from the sequence parameters is used for the channel colour and for the
    // menuFocus comparison below.
    val channelID = sequenceParamWrapper.param.channelID
    // The channel colour applies to the focus highlight and the edit text of the pulse-1 low-time
    // editor.
    val channelColor = getChannelColor(channelID = channelID)
    // 菜单焦点
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    // 选中的 widget
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // 通道是否聚焦
    val hasFocus = selectedWidget.value == tuiwte && menuFocus.value != null &&
            menuFocus.value == channelID
    // 是否可编辑
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability value, before the first emission, is treated as not editable. This dims
    // the title and disables the click on the edit box.
    val editable = isChannelAvailable.value?.isAvailable() ?: false
    // 4.1. 脉冲1的开始低电平时间标题
    Text(
        text = stringResource(id = R.string.api_fgen_source_dpulse1_lwidth),
        modifier = Modifier
            .layoutId("DPulse1LWidthTitle")
            .alpha(if (editable) 1.0F else 0.5F),
        style = normalTitleTextStyle
    )
    // 4.2. 脉冲1的开始低电平时间编辑
    // 是否处于数位编辑模式
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    // The digit cursor is shown only when this low-time widget is the selected one on the focused
    // channel and digit edit mode is true.
    val isFocusOnEdit = hasFocus && isInDigitEditMode.value == true
    // 要修改哪个数位
    val selectDigit =
        sequenceParamWrapper.dPulse1LWidth.selectDigit.observeAsState()
    // 开始低电平时间
    val lWidthValue =
        sequenceParamWrapper.dPulse1LWidth.value.observeAsState()
    // The pulse-1 low-time value and its selected digit both come from the dPulse1LWidth holder,
    // so the cursor position and the text refer to the same field.
    val lWidth = pairToString(lWidthValue.value)
    // This has the same shape as the pulse-1 high-time editor. Only the layoutId, the observed
    // holder, the widget enum and the click handler differ.
    DigitSelectionAndOperationText(
        operatorText = lWidth,
        modifier = Modifier
            .layoutId("DPulse1LWidthEdit")
            .size(
                width = channelMenuNormalEditWidth,
                height = channelMenuNormalItemHeight
            )
            .secondaryMenuWidgetBackground(
                focus = hasFocus,
                enable = editable,
                focusColor = channelColor,
            )
            .clickableWithSelectChannel(
                enable = editable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                selectedWidget = tuiwte
            ) { onDPulse1LWidthClick(sequenceParamWrapper = sequenceParamWrapper) },
        singleLine = false,
        textColor = channelColor,
        textStyle = editTextStyle,
        focus = isFocusOnEdit,
        selectDigit = selectDigit.value ?: 0
    )
}

/**
 * 5. 脉冲2标题
 */
@Composable
private fun Pulse2Title(channelParamWrapper: ChannelParamWrapper) {
    // 是否可编辑
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    // The title's alpha follows channel availability, so the pulse-2 heading fades together with
    // its editors.
    val editable = isChannelAvailable.value?.isAvailable() ?: false
    // A heading only. It has no focus or click state; the constraint set places it by its
    // layoutId.
    Text(
        text = stringResource(id = R.string.api_fgen_source_dpulse2),
        modifier = Modifier
            .layoutId("DPulse2Text")
            .alpha(if (editable) 1.0F else 0.5F),
        style = normalTitleTextStyle
    )
}

/**
 * 6. 脉冲2的开始高电平时间
 */
@Composable
private fun Pulse2HWidthTitleAndEdit(
    tuiwte: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_HWIDTH_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel ID feeds both the channel colour and the focus comparison with menuFocus.
    val channelID = sequenceParamWrapper.param.channelID
    // The channel colour is used for this editor's focus highlight and text.
    val channelColor = getChannelColor(channelID = channelID)
    // 菜单焦点
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    // 选中的 widget
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // 通道是否聚焦
    val hasFocus = selectedWidget.value == tuiwte && menuFocus.value != null &&
            menuFocus.value == channelID
    // 是否可编辑
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    // This is named enabled rather than editable but follows the same rule: a null value means
    // false. The flag drives the title alpha, the background and the click modifier.
    val enabled = isChannelAvailable.value?.isAvailable() ?: false
    // 6.1. 脉冲2的开始高电平时间标题
    Text(
        text = stringResource(id = R.string.api_fgen_source_dpulse2_hwidth),
        modifier = Modifier
            .layoutId("DPulse2HWidthTitle")
            .alpha(if (enabled) 1.0F else 0.5F),
        style = normalTitleTextStyle
    )
    // 6.2. 脉冲2的开始高电平时间编辑
    // 是否处于数位编辑模式
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit-level focus requires both that this pulse-2 high-time widget is selected on the
    // focused channel and that digit edit mode is true.
    val isFocusOnEdit = hasFocus && isInDigitEditMode.value == true
    // 要修改哪个数位
    val selectDigit = sequenceParamWrapper.dPulse2HWidth.selectDigit.observeAsState()
    // 开始高电平时间
    val hWidthValue =
        sequenceParamWrapper.dPulse2HWidth.value.observeAsState()
    // The pulse-2 high-time value is converted to display text. Its digit selection is read from
    // the same dPulse2HWidth holder.
    val hWidth = pairToString(hWidthValue.value)
    // Normal edit size, secondary background and wrapping text, matching the other pulse-width
    // editors.
    DigitSelectionAndOperationText(
        operatorText = hWidth,
        modifier = Modifier
            .layoutId("DPulse2HWidthEdit")
            .size(
                width = channelMenuNormalEditWidth,
                height = channelMenuNormalItemHeight
            )
            .secondaryMenuWidgetBackground(
                focus = hasFocus,
                enable = enabled,
                focusColor = channelColor,
            )
            .clickableWithSelectChannel(
                enable = enabled,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                selectedWidget = tuiwte
            ) { onDPulse2HWidthClick(sequenceParamWrapper = sequenceParamWrapper) },
        singleLine = false,
        textColor = channelColor,
        textStyle = editTextStyle,
        focus = isFocusOnEdit,
        selectDigit = selectDigit.value ?: 0
    )
}

/**
 * 7. 脉冲2的开始低电平时间
 */
@Composable
private fun Pulse2LWidthTitleAndEdit(
    tuiwte: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ADV_DPULSE2_LWIDTH_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel ID is used for the channel colour and compared with the utility wrapper's
    // menuFocus.
    val channelID = sequenceParamWrapper.param.channelID
    // The channel colour is shared by the highlight and the text of the pulse-2 low-time editor.
    val channelColor = getChannelColor(channelID = channelID)
    // 菜单焦点
    val menuFocus = utilityParamWrapper.menuFocus.observeAsState()
    // 选中的 widget
    val selectedWidget = channelParamWrapper.selectedWidget.observeAsState()
    // 通道是否聚焦
    val hasFocus = selectedWidget.value == tuiwte && menuFocus.value != null &&
            menuFocus.value == channelID
    // 是否可编辑
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    // Missing availability makes the row non-editable, dimming the title and passing enable =
    // false to the edit box.
    val editable = isChannelAvailable.value?.isAvailable() ?: false
    // 7.1. 脉冲2的开始低电平时间标题
    Text(
        text = stringResource(id = R.string.api_fgen_source_dpulse2_lwidth),
        modifier = Modifier
            .layoutId("DPulse2LWidthTitle")
            .alpha(if (editable) 1.0F else 0.5F),
        style = normalTitleTextStyle
    )
    // 7.2. 脉冲2的开始低电平时间编辑
    // 是否处于数位编辑模式
    val isInDigitEditMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    // Focus on digits requires this widget's enum to be selected, its channel to hold menu focus,
    // and digit edit mode to be on.
    val isFocusOnEdit = hasFocus && isInDigitEditMode.value == true
    // 要修改哪个数位
    val selectDigit = sequenceParamWrapper.dPulse2LWidth.selectDigit.observeAsState()
    // 开始低电平时间
    val lWidthValue =
        sequenceParamWrapper.dPulse2LWidth.value.observeAsState()
    // The pulse-2 low-time value and its selected digit both come from the dPulse2LWidth holder.
    val lWidth = pairToString(lWidthValue.value)
    // The layoutId string given here is the key the constraint set must reference for this editor
    // to be positioned.
    DigitSelectionAndOperationText(
        operatorText = lWidth,
        modifier = Modifier
            .layoutId("DPulse12WidthEdit")
            .size(
                width = channelMenuNormalEditWidth,
                height = channelMenuNormalItemHeight
            )
            .secondaryMenuWidgetBackground(
                focus = hasFocus,
                enable = editable,
                focusColor = channelColor
            )
            .clickableWithSelectChannel(
                enable = editable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                selectedWidget = tuiwte
            ) { onDPulse2LWidthClick(sequenceParamWrapper = sequenceParamWrapper) },
        singleLine = false,
        textColor = channelColor,
        textStyle = editTextStyle,
        focus = isFocusOnEdit,
        selectDigit = selectDigit.value ?: 0
    )
}

/**
 * Renders the page in the IDE preview using fake wrappers that are all built for channel 1.
 */
@Preview
@Composable
fun ChannelMenuAdvDPulseContentPreview() {
    // The preview's Context is passed to each fake wrapper builder.
    val context = LocalContext.current
    // Every wrapper that takes a channel ID is given 1. The channel ID read from the sequence
    // wrapper therefore matches the others, and the page uses channel 1's colour and focus checks.
    ChannelMenuAdvDPulseContent(
        contParamWrapper = fakeContParamWrapper(
            channelID = 1,
            context = context
        ),
        sequenceParamWrapper = fakeSequenceParamWrapper(
            channelID = 1,
            context = context
        ),
        utilityParamWrapper = fakeUtilityParamWrapper(
            context = context
        ),
        outputParamWrapper = fakeOutputParamWrapper(
            channelID = 1,
            context = context
        ),
        channelParamWrapper = fakeChannelParamWrapper(
            channelID = 1,
            context = context
        )
    )
}
