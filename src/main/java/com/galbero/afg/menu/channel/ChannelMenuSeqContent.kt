/*
 * Builds one channel's sequence menu as a ConstraintLayout. Its children depend on the sequence
 * type observed from SequenceParamWrapper, and amplitude and offset controls are added for every
 * type except IQ. Each child reads its values with observeAsState. A child is highlighted when the
 * shared selected widget and menu focus both match it, and it drops to half alpha when the channel
 * is unavailable. Spinners store their bounds in widgetBoundsIntRootMap during layout and read
 * them back on click to anchor their popup. Every child sets a layoutId that the chosen
 * ConstraintSet uses to place it. A draw hook measures the time from composition to draw for
 * DebugRenderingTime.
 */
package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.theme.channelMenuSecondaryEditWidth
import com.galbero.afg.theme.channelMenuSecondaryItemHeight
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.menuItemSpace2
import com.galbero.fgen.cil.TApiSequenceTypeEnum.API_ADVANCE_ARB
import com.galbero.fgen.cil.TApiSequenceTypeEnum.API_ADVANCE_IQ
import com.galbero.fgen.cil.TApiSequenceTypeEnum.API_ADVANCE_M_PULSE
import com.galbero.fgen.cil.TApiSequenceTypeEnum.API_ADVANCE_M_TONE
import com.galbero.fgen.cil.TApiSequenceTypeEnum.API_ADVANCE_PATTERN
import com.galbero.fgen.cil.TApiSequenceTypeEnum.API_ADVANCE_PRBS
import com.galbero.fgen.cil.TApiSequenceTypeEnum.API_ADVANCE_SEQ
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isFourChannelMode
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.util.LogUtil
import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNormalEditWidth
import com.galbero.afg.theme.channelMenuNormalItemHeight
import com.galbero.afg.theme.channelMenuSmallEditWidth
import com.galbero.afg.theme.editTextStyle
import com.galbero.afg.theme.normalTitleTextStyle
import com.galbero.afg.theme.seqTableSize
import com.galbero.fgen.cil.TDrvListFilterEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.setting.isWidgetAvailable
import com.galbero.fgen.dialog.waveform.SeqQiqiuWaveFormDialog
import com.galbero.fgen.main.menu.content.seq.SeqTable
import com.galbero.fgen.main.menu.content.seq.onSeqEdgeTimeClick
import com.galbero.fgen.main.menu.content.seq.showFilterTypeSpinner
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText
import com.galbero.fgen.view.SpinnerStyleText
import com.galbero.fgen.main.menu.content.seq.showManualTypeSpinner
import com.galbero.fgen.main.menu.content.seq.showTriggerTypeSpinner
import com.galbero.fgen.main.menu.content.seq.onSeqTimerClick
import com.galbero.fgen.main.menu.content.seq.showPrbsTypeSpinner
import com.galbero.fgen.data.utility.isHBW
import com.galbero.fgen.main.menu.content.seq.showAmplFormatSpinner
import com.galbero.fgen.cil.TUIMPulseSourceEnum
import com.galbero.fgen.main.menu.content.seq.onMPulseSourceTimeClick
import com.galbero.fgen.main.menu.content.seq.showMPulseSourceTypeSpinner
import com.galbero.fgen.main.menu.content.seq.showMplusTriggerTypeSpinner
import com.galbero.fgen.main.menu.content.seq.onMPulseEdgeTimeClick
import com.galbero.fgen.main.menu.content.seq.showMpulseIdleLevelTypeSpinner
import com.galbero.afg.theme.mPulseTableSize
import com.galbero.afg.theme.mToneTableSize
import com.galbero.fgen.data.utility.selectChannel
import com.galbero.fgen.dialog.waveform.MultipulseSettingDialog
import com.galbero.fgen.dialog.waveform.MultitoneSettingDialog
import com.galbero.fgen.main.menu.content.seq.PulseGridList
import com.galbero.fgen.main.menu.content.seq.onPrbsEdgeTimeClick
import com.galbero.fgen.main.menu.content.seq.ToneGridList
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.galbero.afg.theme.waveformDiagramSize
import com.galbero.fgen.dialog.waveform.SelectWaveTipDialog
import com.galbero.fgen.main.menu.content.WaveformDiagram
import com.galbero.fgen.main.menu.content.seq.onSeqSettingClick
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.main.theme.normalTitleTextStyle
import com.galbero.fgen.main.theme.secondaryBorder
import com.galbero.afg.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.theme.isUnitSmall
import com.galbero.afg.theme.primarySize
import com.galbero.afg.theme.galberoTextStyle
import com.galbero.fgen.main.menu.content.seq.onSeqSampleClick
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.fgen.main.menu.content.seq.onArbSampleClick
import com.galbero.fgen.main.menu.content.seq.onArbEdgeTimeClick
import com.galbero.fgen.main.menu.content.seq.showArbFilterTypeSpinner
import androidx.compose.ui.text.style.TextOverflow
import com.galbero.fgen.main.menu.content.seq.onCenterFreqClick
import com.galbero.fgen.main.menu.content.seq.onIqPowerClick
import com.galbero.afg.theme.iqTableSize
import com.galbero.afg.theme.waveformDiagramWidth
import com.galbero.fgen.dialog.waveform.IQSettingsDialog
import com.galbero.fgen.main.menu.content.seq.IqGridList
import com.galbero.fgen.main.menu.content.seq.onBitRateClick
import com.galbero.fgen.main.theme.primaryTitleTextStyle
import com.galbero.afg.theme.patternTableSize
import com.galbero.fgen.dialog.waveform.PatternSettingsDialog
import com.galbero.fgen.main.menu.content.seq.PatternGridList
import com.galbero.fgen.main.menu.content.seq.onMPulseDelayClick
import androidx.constraintlayout.compose.ConstraintSet
import androidx.compose.ui.tooling.preview.Preview
import com.galbero.fgen.util.fakeBurstParamWrapper
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeSequenceParamWrapper
import com.galbero.fgen.util.fakeTriggerParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

/**
 * Top-level composable for one channel, identified by sequenceParamWrapper.param.channelID. The
 * same wrapper instances are handed down to every child, so all children observe the same LiveData
 * objects. No child positions itself. Placement comes only from the ConstraintSet picked below,
 * which matches each child by its layoutId string.
 */
@Composable
fun ChannelMenuSeqContent(
    modifier: Modifier = Modifier,
    sequenceParamWrapper: SequenceParamWrapper,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {

    // Read once from the sequence wrapper and used only in the log messages and in the draw hook.
    // Each child reads the channel ID again from the wrapper it receives.
    val channelID = sequenceParamWrapper.param.channelID
    // 本次组合开始时间（毫秒）
    val startTimeMillis = System.currentTimeMillis()
    // Runs on every composition, not only the first. startTimeMillis is a plain local, so each
    // recomposition gets a fresh baseline, and the draw lambda built below captures the baseline
    // of its own composition.
    LogUtil.w("Seq$channelID, startTimeMillis: $startTimeMillis")

    // State that is written from the draw phase. mutableStateOf uses structural equality by
    // default, so only the first false-to-true write invalidates this composable. Later writes of
    // true change nothing, which keeps drawing from starting a recomposition loop.
    var needDrawCount by remember { mutableStateOf(false) }

    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }

    // A nullable Triple whose third element is compared with each API_ADVANCE_* value1 to pick the
    // branch below. It is null until the LiveData holds a value.
    val sequenceType by sequenceParamWrapper.sequenceType.value.observeAsState()
    // Both display values may be null on the first composition. The nullable third element of
    // channelDisplayMode is passed to isFourChannelMode as it is.
    val channelDisplayMode by utilityParamWrapper.channelDisplayMode.value.observeAsState()
    val autoChannelDisplayType by utilityParamWrapper.autoDisplayType.observeAsState()

    // 根据通道显示模式选择约束集
    val constraintSet = if (isFourChannelMode(channelDisplayMode?.third, autoChannelDisplayType)){
        // Four-channel mode uses the second builder with the menuItemSpace2 spacing. The set is
        // built on every composition, not remembered, so it always follows the current sequence
        // type and display mode.
        createSeqContentConstraintSet2(sequenceType, menuItemSpace2)
    } else {
        // Every other display mode uses the first builder with menuItemSpace. The same
        // sequenceType is passed, so both builders get the type that the when block below also
        // uses.
        createSeqContentConstraintSet(sequenceType, menuItemSpace)
    }

    // Used only by the spinner children, which pass it on to their show*Spinner popup calls.
    val context = LocalContext.current

    // 绘制完成后记录耗时
    val overlayModifier = modifier
            .padding(horizontal = menuItemSpace, vertical = menuItemSpace2)
            .drawWithContent {
                // drawWithContent replaces the default drawing, so this call is what paints the
                // menu at all. It runs before the bookkeeping so that the measured time includes
                // drawing the content.
                drawContent();
                // The first frame after a fresh composition is always drawn while needDrawCount is
                // still false. DebugRenderingTime only receives true on the recomposition that
                // this write triggers.
                needDrawCount = true

                // Elapsed time from this composition's start to this draw. For example, composing
                // at 1000 ms and drawing at 1016 ms stores 16. A redraw without a recomposition
                // measures against the same startTimeMillis. DebugRenderingTime reads the array
                // only while composing, so it shows whatever value the latest draw left before
                // that composition.
                spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
                LogUtil.w("Seq$channelID, spendTimeMillis: ${spendTimeMillis[0]}")
            }


    // The children below are positioned only through constraintSet, which finds each child by its
    // layoutId. The order of the calls therefore does not decide where a child appears.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = overlayModifier
    ) {

        // Exactly one branch is composed at a time, so switching the type removes the previous
        // branch's children and their observers. Several branches reuse layoutId strings, such as
        // the PRBS and multi-pulse edge time rows, which never coexist. When sequenceType is null,
        // no branch matches, but the amplitude and offset controls after the when are still
        // composed, because null differs from the IQ value.
        when (sequenceType?.third) {
            // The SEQ branch shows sample rate, filter with an optional edge time, trigger type,
            // the timer edit and the first list entry.
            API_ADVANCE_SEQ.value1 -> {

                //  编辑项
                SeqSampleRateTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )

                // 选择项
                SeqFilterTypeTitleAndSpinner(
                    context = context,
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
                // Uses the PO_SEQUENCE_TRIGGER layout id constants declared further down.
                SeqTriggerTypeTitleAndSpinner(
                    context = context,
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
                // The timer row is drawn by the edit variant. SeqManualTypeTitleAndSpinner uses
                // the same layout ids and widget type, so only one of the two may be composed at a
                // time.
                SeqManualTypeTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )

                // 列表项
                SequenceListPreview(
                    context = context,
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
            }
            // PRBS shows a bit rate edit, a PRBS type spinner and an edge time edit. It has no
            // list preview.
            API_ADVANCE_PRBS.value1 -> {
                // Despite its name, this composable edits prbsSampleRate under the bit-rate title
                // and the bitRate layout ids.
                PrbsSampleRateTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
                // Anchors its popup with the bounds stored under WIDGET_SEQ_PRBS_TYPE_SPINNER.
                PrbsTypeTitleAndSpinner(
                    context = context,
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
                // Shares its layout ids with MPulseEdgeTimeTitleAndEdit. That is possible because
                // the two sit in different branches.
                PrbsEdgeTimeTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
            }
            // Multi-pulse is the only branch that needs triggerParamWrapper. The delay composable
            // takes shorter parameter names, so its arguments are named differently from the
            // others.
            API_ADVANCE_M_PULSE.value1 -> {
                // 脉冲时长编辑项
                SeqMPulseDelayTitleAndEdit(
                    sequence = sequenceParamWrapper,
                    channelParam = channelParamWrapper,
                    trigger = triggerParamWrapper,
                    utility = utilityParamWrapper,
                )

                // 脉冲源
                MPulseSourceTitleAndSpinner(
                    context = context,
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )

                // edge time
                MPulseEdgeTimeTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )

                // idle level
                MPulseIdleLevelTitleAndSpinner(
                    context = context,
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )

                // 脉冲数量
                // 列表
                MultiPulseListPreview(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
            }
            // Multi-tone shows a start frequency, which is display only, and a preview of the
            // first two tones.
            API_ADVANCE_M_TONE.value1 -> {
                // M-TONE
                // 起始频率
                SeqStartFreqTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )

                // MFSK 列表
                MultiToneListPreview(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
            }
            // Pattern is the only branch that passes outputParamWrapper to a child, because the
            // amplitude format spinner depends on the output type.
            API_ADVANCE_PATTERN.value1 -> {
                // PATTERN
                // 波特率
                SeqBaudRateTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
                // amplitude format
                SeqAmplFormatTitleAndSpinner(
                    context = context,
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    outputParamWrapper = outputParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
                // list preview
                PatternListPreview(
                    sequence = sequenceParamWrapper,
                    channelParam = channelParamWrapper,
                    utility = utilityParamWrapper,
                )
            }
            // IQ shows center frequency, power and a list preview. It is also the one type for
            // which the amplitude and offset controls after the when are skipped.
            API_ADVANCE_IQ.value1 -> {
                // IQ
                // 中心频率
                SeqCenterFreqTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
                // power
                IqPowerTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
                // list preview
                IqListPreview(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
            }
            // ARB shows its own sample rate and filter (arbSampleRate, arbFilter), a read-only
            // waveform name and a clickable waveform picture.
            API_ADVANCE_ARB.value1 -> {
                // ARB
                // 采样率
                ArbSampleRateTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
                // filter type
                ArbFilterTypeTitleAndSpinner(context = context,
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,)
                // 波形名称
                ArbWaveNameTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
                // 波形
                ArbWaveformDiagram(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
            }
            else -> {

            }
        }

        // IQ 以外的类型显示幅度/偏移编辑项
        if (sequenceType?.third != API_ADVANCE_IQ.value1)
        {

            // ContAmpOrHigh 的开关
            ContAmpOrHighLevelSwitch(
                contParamWrapper = contParamWrapper,
                outputParamWrapper = outputParamWrapper,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
            )

            // ContAmpOrHigh 的值 编辑项
            ContAmpOrHighLevelEdit(
                contParamWrapper = contParamWrapper,
                outputParamWrapper = outputParamWrapper,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                width = channelMenuSecondaryEditWidth(utilityParamWrapper),
                height = channelMenuSecondaryItemHeight(utilityParamWrapper, contParamWrapper, channelParamWrapper),
            )

            // ContOffsetOrLow 的开关
            ContOffsetOrLowLevelSwitch(
                contParamWrapper = contParamWrapper,
                outputParamWrapper = outputParamWrapper,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
            )

            // ContOffsetOrLow 的值 编辑项
            ContOffsetOrLowLevelEdit(
                contParamWrapper = contParamWrapper,
                outputParamWrapper = outputParamWrapper,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                width = channelMenuSecondaryEditWidth(utilityParamWrapper),
                height = channelMenuSecondaryItemHeight(utilityParamWrapper, contParamWrapper, channelParamWrapper),
            )
        }

        // 显示渲染耗时
        DebugRenderingTime(utilityParamWrapper, needDrawCount, spendTimeMillis[0])

    }// ConstraintLayout

}

/**
 * Previews the first entry of the sequence list as a SeqTable. A click opens the sequence wave
 * dialog for this channel.
 */
@Composable
private fun SequenceListPreview(
    context: Context,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability means no value has arrived yet, and it counts as unavailable. The value
    // sets both the alpha and the enabled flag of the click handler.
    val isSelectedChannelAvailable = isChannelAvailable?.isAvailable() ?: false

    // Observing seqListSize also makes this composable recompose when the size changes, which
    // re-runs firstOrNull() below. Apart from that, the value is only logged.
    val seqListSize by sequenceParamWrapper.seqListSize.observeAsState()
    LogUtil.TimberWrapper.d("SequenceListPreview -> seqListSize: $seqListSize")

    // seqTableSize returns a Triple that is destructured into the table height, the cell size and
    // a pair. The pair is destructured again into alignWidth and hasDecimalPoint, which reach
    // SeqTable as imgLineHeight and isDisplayText, so the names differ on each side of the call.
    seqTableSize(utilityParamWrapper).let { (tableHeight, cellSize, pairAlign) ->
        val (alignWidth, hasDecimalPoint) = pairAlign
        // Only the first entry of seqWaveListData is previewed. With an empty list nothing is
        // drawn, not even the clickable table, so the dialog cannot be opened from here.
        val seqWave: SeqWaveParamWrapper? = sequenceParamWrapper.seqWaveListData.firstOrNull()
        seqWave?.let {
            // Calling observeAsState inside let is allowed because let is inline, so the call
            // stays in this composable's scope.
            val loop by it.loop.value.observeAsState()
            val waveType by it.waveType.value.observeAsState()
            // An unset loop shows "1". The first element of the loop pair is the display string.
            val loopStr = loop?.first ?: "1"
            // May be null before the wave type arrives, and it is passed to seqTypeImg as it is.
            val waveTypeIndex = waveType?.second

            SeqTable(
                modifier = Modifier
                    .layoutId("seqTable")
                    .height(tableHeight)
                    .alpha(if (isSelectedChannelAvailable) 1f else 0.5f)
                    .clickableWithSelectChannel(
                        enabled = isSelectedChannelAvailable,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper,
                        onClick = remember(channelID) {
                            {
                                // Passes channelID - 1, so channel 1 opens the dialog with 0. The
                                // lambda is remembered per channelID, so the same instance reaches
                                // the modifier on every recomposition until the channel changes.
                                PopupWindowManager.showSeqWave(SeqQiqiuWaveFormDialog::class.java, channelID - 1, false)
                            }
                        }
                    ),
                loopValue = loopStr,
                color = channelColor,
                seqTypeImg = waveTypeIndex,
                imgLineHeight = alignWidth,
                waveImgSize = cellSize,
                isDisplayText = hasDecimalPoint,
                editImgSize = DpSize(25.dp, 25.dp)
            )
        }
    }

}

/**
 * Draws the filter title and spinner and, only for the edge-adjust filter, an edge time digit
 * edit. The two widget types default to the SEQ filter spinner and the SEQ edge time edit.
 */
@Composable
private fun SeqFilterTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_FILTER_SPINNER,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_EDGE_TIME_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)

    // Focus
    val menuFocusInt by utilityParamWrapper.menuFocus.observeAsState()

    // Select widget
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Each flag needs both the matching selected widget and menu focus on this channel. For
    // example, with WIDGET_SEQ_FILTER_SPINNER selected but menu focus on channel 2, channel 1's
    // spinner is not highlighted.
    val isEnterFilterTypeUi = selectedWidget == uiWidgetType && menuFocusInt == channelID
    val isEnterEdgeTime = selectedWidget == uiEditWidgetType && menuFocusInt == channelID

    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability reads as unavailable. The value is used for the title alpha, the
    // background flag and the click enabled flag.
    val isSelectedChannelAvailable = isChannelAvailable?.isAvailable() ?: false
    // Filter type title
    Text(
        text = stringResource(id = R.string.api_fgen_source_advance_list_filter),
        modifier = Modifier
            .layoutId("filterText")
            .alpha(if (isSelectedChannelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    // Spinner
    val filterType by sequenceParamWrapper.filter.value.observeAsState()
    // The modifier order matters: size comes before the bounds callback, so the stored rectangle
    // is the sized widget. Click handling comes last, so it covers the whole sized area.
    val spinner = Modifier
        .layoutId("filterSpinner")
        .size(
            channelMenuNormalEditWidth(utilityParamWrapper),
            channelMenuNormalItemHeight(utilityParamWrapper)
        )
        .secondaryMenuWidgetBackground(
            isSelected = isEnterFilterTypeUi,
            isSelectedChannelAvailable,
            borderColor = channelColor
        )
        .onGloballyPositioned {
            // Overwritten on every layout pass. The click handler reads the entry only when
            // clicked, so the popup is anchored to the latest position.
            channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
        }.clickableWithSelectChannel(
            enabled = isSelectedChannelAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            widgetType = uiWidgetType,
            onClick = {
                showFilterTypeSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        )
    // The filter's first element is supplied through a lambda, so the value is read whenever
    // SpinnerStyleText invokes it.
    SpinnerStyleText(
        modifier = spinner,
        getTextStrResId = {
            filterType?.first
        },
        color = channelColor,
        style = editTextStyle(utilityParamWrapper)
    )

    // Edge time edit
    val isInEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit editing applies only when the edge time widget of this channel is selected and the
    // channel wrapper reports digit edit mode. A null mode counts as off.
    val isDigitEditMode = isEnterEdgeTime && isInEditMode == true
    // Defaults to digit 0 below when no digit has been selected yet.
    val selectEdgeTimeDigit by sequenceParamWrapper.seqEdgeTime.selectDigit.observeAsState()

    // The edge time field only applies when the third element of the filter Triple equals
    // DRV_FILTER_EDGE_ADJUST.value1. A null filter is never edge adjust.
    val isEdgeTimeFilter = filterType?.third == TDrvListFilterEnum.DRV_FILTER_EDGE_ADJUST.value1
    // Written during every composition, even when the edit is hidden, so the map entry for the
    // edge time widget always combines channel availability with the current filter check.
    channelParamWrapper.widgetsAvailableMap[uiEditWidgetType] =
        isWidgetAvailable(isChannelAvailable, isEdgeTimeFilter)
    // Every other filter leaves the edge time slot empty. Its observers are dropped along with the
    // widget.
    if (isEdgeTimeFilter) {
        val selectEdgeTimeStr by sequenceParamWrapper.seqEdgeTime.value.observeAsState()
        // The edge time edit is the only widget in this file that uses the small edit width.
        val modifierWidth = channelMenuSmallEditWidth(utilityParamWrapper)

        // isSeparateUnit is false here, as in the other secondary edits, while the primary rate
        // edits pass isUnitSmall instead.
        DigitSelectionAndOperationText(
            text = selectEdgeTimeStr.pairToString(),
            modifier = Modifier
                .layoutId("seqEdgeTimeEdit")
                .size(modifierWidth, channelMenuNormalItemHeight(utilityParamWrapper))
                .secondaryMenuWidgetBackground(
                    isSelected = isEnterEdgeTime,
                    isSelectedChannelAvailable,
                    borderColor = channelColor
                )
                .clickableWithSelectChannel(
                    enabled = isSelectedChannelAvailable,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                    widgetType = uiEditWidgetType,
                    onClick = {
                        onSeqEdgeTimeClick(sequenceParamWrapper)
                    },
                ),
            isSeparateUnit = false,
            style = editTextStyle(utilityParamWrapper),
            isDigitEditMode = isDigitEditMode,
            currentSelectedDigit = selectEdgeTimeDigit ?: 0,
            highlightColor = channelColor,
        )
    }
}

/**
 * Layout id of the trigger title. It is matched against the ConstraintSet references.
 */
const val PO_SEQUENCE_TRIGGER = "triggerText"

/**
 * Layout id of the trigger spinner.
 */
const val PO_SEQUENCE_TRIGGER_SPINNER = "triggerSpinner"

/**
 * Same string as the literal that SeqManualTypeTitleAndEdit uses for its title.
 */
const val PO_SEQUENCE_MANUAL = "manualText"

/**
 * Same string as the literal that SeqManualTypeTitleAndEdit uses for its timer edit.
 */
const val PO_SEQUENCE_MANUAL_SPINNER = "manualSpinner"

/**
 * Trigger type title and spinner for the SEQ type. The bounds are stored under
 * WIDGET_SEQ_TRIGGER_SPINNER for the popup.
 */
@Composable
private fun SeqTriggerTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_TRIGGER_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID
    val pChannelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // True only when the trigger spinner is the selected widget and the menu focus is this
    // channel.
    val uiSelected = selectedWidget == uiWidgetType && menuFocus == channelID
    val pChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Gives the same result as ?.isAvailable() == true. The null check guards the !!, so a missing
    // value reads as disabled.
    val uiEnable = pChannelAvailable != null && pChannelAvailable!!.isAvailable()
    Text(
        text = stringResource(R.string.api_fgen_source_advance_list_trigger),
        modifier = Modifier
            .layoutId(PO_SEQUENCE_TRIGGER)
            .alpha(if (uiEnable) 1F else 0.5F),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    // Kept as a State object rather than a delegate, so its value is read inside the
    // getTextStrResId lambda at the moment the lambda runs.
    val pTriggerInfo = sequenceParamWrapper.trigger.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier
            .layoutId(PO_SEQUENCE_TRIGGER_SPINNER)
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                uiSelected,
                uiEnable,
                pChannelColor
            )
            .onGloballyPositioned {
                // Stores the spinner's root bounds so that showTriggerTypeSpinner can anchor its
                // popup to the spinner.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                uiEnable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // The trailing lambda is the onClick argument of clickableWithSelectChannel. It
                // passes the stored bounds, which is null if no layout has recorded them yet.
                showTriggerTypeSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getTextStrResId = {
            pTriggerInfo.value?.let {
                // A null trigger value produces null from the lambda.
                it.first
            }
        },
        color = pChannelColor,
        style = editTextStyle(utilityParamWrapper)
    )
}

/**
 * Spinner form of the manual row. It has the same default widget type WIDGET_SEQ_MANUAL_EDIT and
 * the same PO_SEQUENCE_MANUAL layout ids as SeqManualTypeTitleAndEdit, but it opens
 * showManualTypeSpinner instead of a digit edit.
 */
@Composable
private fun SeqManualTypeTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_MANUAL_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = sequenceParamWrapper.param.channelID
    val pChannelColor = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val uiSelected = selectedWidget == uiWidgetType && menuFocus == channelID
    val pChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Same null-guarded availability check as the trigger spinner.
    val uiEnable = pChannelAvailable != null && pChannelAvailable!!.isAvailable()
    Text(
        text = stringResource(R.string.api_fgen_source_advance_list_manual),
        modifier = Modifier
            .layoutId(PO_SEQUENCE_MANUAL)
            .alpha(if (uiEnable) 1F else 0.5F),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    // Read lazily inside the text lambda, like the trigger value.
    val pManualInfo = sequenceParamWrapper.manual.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier
            .layoutId(PO_SEQUENCE_MANUAL_SPINNER)
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                uiSelected,
                uiEnable,
                pChannelColor
            )
            .onGloballyPositioned {
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                uiEnable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // Anchored with the bounds stored under the same widget type that the edit variant
                // uses for selection.
                showManualTypeSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getTextStrResId = {
            pManualInfo.value?.let {
                it.first
            }
        },
        color = pChannelColor,
        style = editTextStyle(utilityParamWrapper)
    )
}

/**
 * Timer row of the SEQ type, titled with the seq_timer string. It edits seqTimer through digit
 * selection rather than a spinner.
 */
@Composable
private fun SeqManualTypeTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_MANUAL_EDIT,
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
    // Comparing with true maps both null and false to unavailable.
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
    // Digit editing needs this widget to be selected on the focused channel and the channel
    // wrapper to be in digit edit mode.
    val inDigitEditMode = selected && digitEditMode == true

    //是否选中数字，如果是需要修改颜色
    val selectDigit by
        sequenceParamWrapper.seqTimer.selectDigit.observeAsState()
    // pairToString is called on a possibly null value, so it is an extension on a nullable
    // receiver and runs even before the LiveData has a value.
    val seqTimerValue by
        sequenceParamWrapper.seqTimer.value.observeAsState()
    //seq editText
    DigitSelectionAndOperationText(
        text = seqTimerValue.pairToString(),
        modifier = Modifier
            .layoutId("manualSpinner")
            .size(
                width = channelMenuSecondaryEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = selected,
                enable = available,
                borderColor = channelColor
            )
            .clickableWithSelectChannel(
                enabled = available,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType
            ) {
                // The click goes to onSeqTimerClick with the sequence wrapper. No bounds are
                // needed because no popup is anchored.
                onSeqTimerClick(sequenceParamWrapper)
            },
        isSeparateUnit = false,
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = inDigitEditMode,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = channelColor,
    )
}

/**
 * PRBS type title and spinner, anchored with the bounds stored under WIDGET_SEQ_PRBS_TYPE_SPINNER.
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
    // Availability for the title alpha, the background and the click.
    val available = channelAvailable?.isAvailable() == true
    Text(
        modifier = Modifier
            .layoutId("prbsTypeText")
            .alpha(alpha = if (available) 1f else 0.5f),
        text = stringResource(id = R.string.api_fgen_source_advance_prbs_type),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    // The first element of the pair is shown through the text lambda.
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
                isSelected = selected,
                enable = available,
                borderColor = channelColor
            )
            // Remember the widget bounds so the spinner popup can be anchored to it
            .onGloballyPositioned {
                // Overwritten on each layout. It is read only at click time.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] =
                    it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                enabled = available,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType,
            ) {
                // Receives the context, the sequence wrapper and the bounds that were recorded
                // last.
                showPrbsTypeSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            },
        getTextStrResId = { prbsType?.first },
        color = channelColor,
        style = editTextStyle(utilityParamWrapper),
    )
}

/**
 * Amplitude format title and spinner for the pattern type. This row is unavailable when the output
 * type is HBW, on top of channel availability.
 */
@Composable
private fun SeqAmplFormatTitleAndSpinner(
    context: Context,
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_AMPL_TYPE_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    //UI更新
    val channelID = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocusState = utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidgetState = channelParamWrapper.selectedWidget.observeAsState()
    // Reads the State values directly. Selection needs the matching widget and focus on this
    // channel.
    val isSelected = selectedWidgetState.value == uiWidgetType && menuFocusState.value == channelID
    val isChannelAvailableState = channelParamWrapper.isChannelAvailable.observeAsState()
    val outputStyleState = utilityParamWrapper.outputType.value.observeAsState()
    // The format is available unless the output type's third element reports isHBW(). For example,
    // a null output type gives true here, so only channel availability decides.
    val isAvailableOutputStyle = !(outputStyleState.value?.let { it.third.isHBW() } ?: false)
    val widgetAvailable =
        isWidgetAvailable(isChannelAvailableState.value, isAvailableOutputStyle)
    // Written on every composition, so code that reads widgetsAvailableMap gets the latest
    // combination of channel and output checks.
    channelParamWrapper.widgetsAvailableMap[uiWidgetType] = widgetAvailable


    //左边标题
    Text(
        modifier =
            Modifier
                .layoutId("amplFormatText")
                .alpha(if (widgetAvailable) 1.0f else 0.5f),
        text = stringResource(id = R.string.api_fgen_source_sequence_ampl_format),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    //右边幅值格式选择
    val amplFormatState = sequenceParamWrapper.amplFormat.value.observeAsState()
    // The sized base modifier, which is extended below with background, bounds recording and click
    // handling.
    val amplFormatTextModifier =
        Modifier
            .layoutId("amplFormatSpinner")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
    val amplFormatSpinnerModifier =
        amplFormatTextModifier
            .secondaryMenuWidgetBackground(
                isSelected,
                widgetAvailable,
                channelColor
            )
            .onGloballyPositioned {
                //获取视图的位置、大小（像素）
                val intBoundInRoot = it.boundsInRoot()
                // The recorded root bounds are what showAmplFormatSpinner receives when clicked.
                channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType] = intBoundInRoot
            }
            .clickableWithSelectChannel(
                widgetAvailable,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ) {
                // Enabled by widgetAvailable, so with an HBW output the spinner cannot be opened
                // even on an available channel.
                showAmplFormatSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiWidgetType]
                )
            }

    // Shows the first element of the amplitude format. The value is read lazily through the State
    // object.
    SpinnerStyleText(
        modifier = amplFormatSpinnerModifier,
        getTextStrResId = {
            amplFormatState.value?.first
        },
        color = channelColor,
        style = editTextStyle(utilityParamWrapper)
    )
}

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
    // Uses channel availability alone for all three widgets and writes all three map entries on
    // every composition, including entries for widgets that the current source type hides.
    val channelIndex = sequenceParamWrapper.param.channelID
    val chColor = getChannelColor(channelIndex)

    val menuFocusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Three independent flags, so at most one can be true at a time for a given selected widget.
    val isSpinnerSelected =
        selectedWidget == uiSourceSpinnerWidgetType && menuFocusChannel == channelIndex
    val isTriggerSelected =
        selectedWidget == uiTriggerSpinnerWidgetType && menuFocusChannel == channelIndex
    val isEditSelected = selectedWidget == uiEditWidgetType && menuFocusChannel == channelIndex

    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability counts as unavailable.
    val isAvailable = channelAvailable?.let { it.isAvailable() } ?: false
    channelParamWrapper.widgetsAvailableMap[uiSourceSpinnerWidgetType] = isAvailable
    channelParamWrapper.widgetsAvailableMap[uiTriggerSpinnerWidgetType] = isAvailable
    channelParamWrapper.widgetsAvailableMap[uiEditWidgetType] = isAvailable

    Text(
        text = stringResource(id = R.string.msg_afg_wave_basic_param_trig_source),
        modifier = Modifier
            .layoutId("seqSourceText")
            .alpha(if (isAvailable) 1.0f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val mPulseSourceType by sequenceParamWrapper.mPulseSourceType.value.observeAsState()
    // The text lambda is remembered per source value, so SpinnerStyleText gets a new lambda only
    // when the source type changes.
    val sourceType = remember(mPulseSourceType) {
        {
            mPulseSourceType?.first
        }
    }
    // Declared as var so the click modifier can be chained on in a separate statement. The bounds
    // callback is already part of the chain.
    var sourceModifier: Modifier =
        Modifier
            .layoutId("seqSourceSpinner")
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(isSpinnerSelected, isAvailable, chColor)
            .onGloballyPositioned {
                channelParamWrapper.widgetBoundsIntRootMap
                    .put(uiSourceSpinnerWidgetType, it.boundsInRoot())
            }
    // Opens the source type popup at the bounds recorded under uiSourceSpinnerWidgetType.
    sourceModifier = sourceModifier.clickableWithSelectChannel(
        enabled = isAvailable,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
        widgetType = uiSourceSpinnerWidgetType,
        onClick = {
            showMPulseSourceTypeSpinner(
                context,
                sequenceParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[uiSourceSpinnerWidgetType]
            )
        }
    )
    // The spinner is always shown, whatever the source kind.
    SpinnerStyleText(
        getTextStrResId = sourceType,
        modifier = sourceModifier,
        color = chColor,
        style = editTextStyle(utilityParamWrapper)
    )

    // The third element of the source Triple selects which extra widget appears: the trigger
    // spinner for UI_MPULSE_EXT, the time edit for UI_MPULSE_TIMER, and neither for any other
    // value, including null.
    val sourceKind = mPulseSourceType?.third
    val isExternal = sourceKind == TUIMPulseSourceEnum.UI_MPULSE_EXT.value1
    if (isExternal) {
        val mPulseTriggerType by sequenceParamWrapper.mPulseTriggerType.value.observeAsState()
        // Remembered per trigger value, like the source text lambda.
        val triggerType = remember(mPulseTriggerType) {
            {
                mPulseTriggerType?.first
            }
        }
        // Layout id mplusTriggerSpinner. It is only present in the layout while the source is
        // external.
        var triggerSpinnerModifier: Modifier =
            Modifier
                .layoutId("mplusTriggerSpinner")
                .size(
                    channelMenuNormalEditWidth(utilityParamWrapper),
                    channelMenuNormalItemHeight(utilityParamWrapper)
                )
                .secondaryMenuWidgetBackground(isTriggerSelected, isAvailable, chColor)
                .onGloballyPositioned {
                    channelParamWrapper.widgetBoundsIntRootMap
                        .put(uiTriggerSpinnerWidgetType, it.boundsInRoot())
                }
        // Anchored with the bounds stored under the trigger widget type.
        triggerSpinnerModifier = triggerSpinnerModifier.clickableWithSelectChannel(
            enabled = isAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            widgetType = uiTriggerSpinnerWidgetType,
            onClick = {
                showMplusTriggerTypeSpinner(
                    context,
                    sequenceParamWrapper,
                    channelParamWrapper.widgetBoundsIntRootMap[uiTriggerSpinnerWidgetType]
                )
            }
        )
        SpinnerStyleText(
            getTextStrResId = triggerType,
            modifier = triggerSpinnerModifier,
            color = chColor,
            style = editTextStyle(utilityParamWrapper)
        )
    }

    val mInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // The elvis operator binds tighter than &&, so this reads as isEditSelected && (mode ?:
    // false). A null mode therefore means no digit editing.
    val isEdit =
        isEditSelected && mInDigitEditMode ?: false
    // Observed outside the timer check, so the subscription stays while the source kind changes.
    val selectDigit by sequenceParamWrapper.mPulseSourceTime.selectDigit
        .observeAsState()

    // The source time edit appears only for the timer source.
    if (sourceKind == TUIMPulseSourceEnum.UI_MPULSE_TIMER.value1) {
        val sourceTimeValue by sequenceParamWrapper.mPulseSourceTime.value.observeAsState()
        // Converted from the nullable pair, so an unset time still produces text.
        val sourceTimeText = sourceTimeValue.pairToString()
        // Sized with the secondary edit width, unlike the spinners, which use the normal width.
        var baseFreqModifier: Modifier =
            Modifier
                .layoutId("mplusSourceTimeEdit")
                .size(
                    channelMenuSecondaryEditWidth(utilityParamWrapper),
                    channelMenuNormalItemHeight(utilityParamWrapper)
                )
                .secondaryMenuWidgetBackground(isEditSelected, isAvailable, chColor)
        // A click goes to onMPulseSourceTimeClick. No bounds are recorded for this widget.
        baseFreqModifier = baseFreqModifier.clickableWithSelectChannel(
            enabled = isAvailable,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            widgetType = uiEditWidgetType,
            onClick = {
                onMPulseSourceTimeClick(sequenceParamWrapper)
            }
        )

        // Positional text and modifier arguments. The highlight uses the channel colour.
        DigitSelectionAndOperationText(
            sourceTimeText,
            baseFreqModifier,
            isSeparateUnit = false,
            style = editTextStyle(utilityParamWrapper),
            isDigitEditMode = isEdit,
            currentSelectedDigit = selectDigit ?: 0,
            highlightColor = chColor
        )
    }
}

/**
 * Multi-pulse edge time row. It reuses the PRBS edge time layout ids and always draws as disabled.
 */
@Composable
private fun MPulseEdgeTimeTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_MPUL_EDGE_TIME_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelId = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Computed from the selected widget and focus and passed to the background and the edit mode,
    // even though the widget cannot be clicked.
    val isInFocus = selectedWidget == uiWidgetType && menuFocus == channelId
    // Fixed at half alpha, independent of channel availability.
    Text(
        modifier = Modifier
            .layoutId("prbsEdgeTimeText")
            .alpha(0.5f),
        text = stringResource(R.string.msg_afg_wave_basic_param_edge_time),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit edit mode only applies while this widget is selected on the focused channel.
    val editInDigitMode = isInFocus && isInDigitEditMode == true
    val selectDigit by sequenceParamWrapper.mPulseEdgeTime.selectDigit.observeAsState()
    val edgeTime by sequenceParamWrapper.mPulseEdgeTime.value.observeAsState()

    // Both the background enable flag and the click enabled flag are always false here.
    DigitSelectionAndOperationText(
        edgeTime.pairToString(),
        modifier = Modifier
            .layoutId("prbsEdgeTimeEdit")
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(isInFocus, false, channelColor)
            .clickableWithSelectChannel(
                enabled = false,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType,
            ) {
                // The handler is supplied although enabled is false.
                onMPulseEdgeTimeClick(sequenceParamWrapper)
            },
        isSeparateUnit = false,
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = editInDigitMode,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = channelColor,
    )
}

/**
 * Idle level spinner for multi-pulse, anchored with the bounds stored under
 * WIDGET_MPUL_IDLE_LEVEL_SPINNER.
 */
@Composable
private fun MPulseIdleLevelTitleAndSpinner(
    context: Context,
    uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_MPUL_IDLE_LEVEL_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel ID comes from the channel wrapper here, while the sibling composables read it
    // from the sequence wrapper.
    val channelId = channelParamWrapper.param.channelID
    val channelColor = getChannelColor(channelId)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val isInFocus =
        selectedWidget == uiSpinnerWidgetType && menuFocus == channelId
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability counts as disabled.
    val enable = channelAvailable?.isAvailable() == true
    Text(
        modifier = Modifier
            .layoutId("mplusIdleLevelTitle")
            .alpha(if (enable) {
                1f
            } else {
                0.5f
            }),
        text = stringResource(R.string.api_fgen_advance_mpulse_idle_level),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    // The first element is shown as the spinner text.
    val idleLevelType by sequenceParamWrapper.mPulseIdleLevelType.value.observeAsState()
    SpinnerStyleText(
        modifier = Modifier
            .layoutId("mplusIdleLevelSpinner")
            .size(
                channelMenuNormalEditWidth(utilityParamWrapper),
                channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isInFocus,
                enable,
                channelColor
            )
            .onGloballyPositioned {
                // Remember where the spinner sits so the popup can be anchored to it
                channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] = it.boundsInRoot()
            }
            .clickableWithSelectChannel(
                enabled = enable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiSpinnerWidgetType,
            ) {
                // Receives the context, the sequence wrapper and the last recorded bounds.
                showMpulseIdleLevelTypeSpinner(context, sequenceParamWrapper, channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType])
            },
        getTextStrResId = { idleLevelType?.first },
        color = channelColor,
        style = editTextStyle(utilityParamWrapper)
    )
}

/**
 * Previews the multi-pulse list and opens the multi-pulse dialog when clicked. The click is gated
 * inside the lambda rather than through an enabled flag.
 */
@Composable
private fun MultiPulseListPreview(sequenceParamWrapper: SequenceParamWrapper,channelParamWrapper:ChannelParamWrapper, utilityParamWrapper: UtilityParamWrapper){
    val channelID=sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val pulseAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val isAvailable= pulseAvailable?.isAvailable() ?: false
    // Triple of the table size, the font size and the item height, passed as size, fontSize and
    // itemHeight.
    val sizeTriple = mPulseTableSize(utilityParamWrapper)
    val items = sequenceParamWrapper.mPulseListData
    // Only the first two pulses are shown. A list with fewer entries shows what it has, and an
    // empty list shows no rows.
    PulseGridList(modifier = Modifier
        .layoutId("seqMPulseSettingButton")
        .size(sizeTriple.first)
        .alpha(if (isAvailable) 1f else 0.5f),
        list = items.take(2),
        isDisplayText = true,
        triangleBg = channelColor,
        onClick = {if(isAvailable){utilityParamWrapper.param.selectChannel(channelID)
            // The channel is selected before the dialog is shown, and the dialog receives
            // channelID. On an unavailable channel the click does nothing.
            PopupWindowManager.show(MultipulseSettingDialog::class.java,channelID)}},
        itemHeight = sizeTriple.third,
        fontSize = sizeTriple.second
    )
}
/**
 * PRBS edge time row, with the same layout ids as the multi-pulse edge time row but with live
 * availability.
 */
@Composable
private fun PrbsEdgeTimeTitleAndEdit(uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_PRBS_EDGE_TIME_EDIT,sequenceParamWrapper: SequenceParamWrapper, channelParamWrapper: ChannelParamWrapper, utilityParamWrapper: UtilityParamWrapper) {
    val channelID=sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val focusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Selected only when the PRBS edge time widget is selected and the focus is this channel.
    val isSelectedMenu = selectedWidget == uiWidgetType && (channelID ==focusChannel)
    val channelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val isAvailable = channelAvailable?.isAvailable() ?: false

    Text(
        modifier = Modifier
            .layoutId("prbsEdgeTimeText")
            .alpha(if (isAvailable) 1.0f else 0.5f),
        text = stringResource(R.string.msg_afg_wave_basic_param_edge_time),
        style = normalTitleTextStyle(utilityParamWrapper)
    )
    val inDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit editing also needs the channel wrapper's digit edit mode to be true. Null counts as
    // false.
    val isEnter = isSelectedMenu && inDigitEditMode == true
    val digit by sequenceParamWrapper.prbsEdgeTime.selectDigit.observeAsState()
    val edgeTimeValue by sequenceParamWrapper.prbsEdgeTime.value.observeAsState()

    DigitSelectionAndOperationText(
        text = edgeTimeValue.pairToString(),
        modifier = Modifier
            .layoutId("prbsEdgeTimeEdit")
            .size(
                width = channelMenuNormalEditWidth(utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(
                isSelected = isSelectedMenu,
                enable = isAvailable,
                borderColor = channelColor
            )
            .clickableWithSelectChannel(enabled=isAvailable,
                channelParamWrapper=channelParamWrapper,
                utilityParamWrapper=utilityParamWrapper,
                widgetType=uiWidgetType) {
                // Clicks call onPrbsEdgeTimeClick with the sequence wrapper.
                onPrbsEdgeTimeClick(sequenceParamWrapper)
            },
        style = editTextStyle(utilityParamWrapper),
        currentSelectedDigit = digit ?: 0,
        isDigitEditMode =isEnter ,
        isSeparateUnit = false,
        highlightColor = channelColor
    )
}
/**
 * Multi-tone preview. It mirrors the multi-pulse preview with mToneListData, mToneTableSize and
 * MultitoneSettingDialog.
 */
@Composable
private fun MultiToneListPreview(sequenceParamWrapper: SequenceParamWrapper,channelParamWrapper:ChannelParamWrapper, utilityParamWrapper: UtilityParamWrapper){
    val channelID=sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID)
    val toneAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val isAvailable= toneAvailable?.isAvailable() ?: false
    val sizeTriple = mToneTableSize(utilityParamWrapper)
    val items = sequenceParamWrapper.mToneListData
    ToneGridList(modifier = Modifier
        .layoutId("seqMToneSettingButton")
        .size(sizeTriple.first)
        .alpha(if (isAvailable) 1f else 0.5f),
        list = items.take(2),
        isDisplayText = true,
        triangleBg = channelColor,
        onClick = {if(isAvailable){utilityParamWrapper.param.selectChannel(channelID)
            // The channel is selected, then the dialog is shown with channelID, but only when the
            // channel is available.
            PopupWindowManager.show(MultitoneSettingDialog::class.java,channelID)}},
        itemHeight = sizeTriple.third,
        fontSize = sizeTriple.second
    )
}

/**
 * Fixed-size setting button. Its selection comes from sequenceParamWrapper.selectedWidget instead
 * of the channel wrapper.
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
    // Unlike every other widget here, this reads the selected widget from the sequence wrapper.
    val selectedWidget by sequenceParamWrapper.selectedWidget.observeAsState()
    // Highlighted only when this widget is selected and the menu focus is on this channel
    val isSelected = selectedWidget == uiWidgetType && menuFocus == channelId
    val sequenceSelectedState by channelParamWrapper.isChannelAvailable.observeAsState()
    val sequenceWriteAble = sequenceSelectedState?.isAvailable() ?: false
    // Fixed at 140 by 50 dp. A selected button gets a 1 dp counterOn border, otherwise a 0.5 dp
    // secondaryBorder.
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
        // Only the text is clickable, not the whole box. The label is a literal rather than a
        // string resource.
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
 * ARB waveform picture. A click opens SelectWaveTipDialog with an ArbWaveformSelectListener for
 * this channel.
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
    // Triple of the picture size, the edit icon size and the vertical flag, passed as waveImgSize,
    // editImgSize and vertical.
    val waveformDiagramSize = waveformDiagramSize(utilityParamWrapper)
    val arbWavePicRes by sequenceParamWrapper.arbWavePicRes.observeAsState()
    // Remembered per channelId, so a new listener is created only when the channel changes.
    val onClick = remember(channelId) {
        {
            PopupWindowManager.show(
                SelectWaveTipDialog::class.java,
                ArbWaveformSelectListener(channelId)
            )
        }
    }
    // No widgetType is passed to the click modifier, unlike the other editable widgets.
    WaveformDiagram(
        modifier = Modifier
            .layoutId("arbWaveformDiagram")
            .size(waveformDiagramSize.first)
            .alpha(if (sequenceWriteAble) 1f else 0.5f)
            .clickableWithSelectChannel(sequenceWriteAble, channelParamWrapper, utilityParamWrapper, onClick = onClick),
        waveformDrawableRes = arbWavePicRes,
        tintColor = channelColor,
        isEditable = true,
        vertical = waveformDiagramSize.third,
        waveImgSize = waveformDiagramSize.first,
        editImgSize = waveformDiagramSize.second
    )
}

// Draws the sample-rate title and the sample-rate edit widget of the sequence channel menu.
@Composable
private fun SeqSampleRateTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_SAMPLE_RATE_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Primary-style SEQ sample rate row. The title box and the edit use the primary size and
    // background.
    val channelID = sequenceParamWrapper.param.channelID
    val color = getChannelColor(channelID)
    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Focused only when the sample rate widget is selected on this channel.
    val hasFocus = selectedWidget == uiWidgetType && menuFocus == channelID
    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val isAvailable = isChannelAvailable?.isAvailable() == true

    // The title box dims at half alpha on an unavailable channel, and the title text takes the
    // channel colour.
    Box(
        modifier = Modifier
            .layoutId("sampleRateTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (isAvailable) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.api_fgen_source_advance_list_sample),
            style = primaryTitleTextStyle.copy(color = color)
        )
    }

    val isInDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit editing needs focus plus the channel's digit edit mode. Null counts as off.
    val isInDigitEditMode2 = hasFocus && isInDigitEditMode == true

    val selectDigit by sequenceParamWrapper.sampleRate.selectDigit.observeAsState()
    val sampleRateValue by sequenceParamWrapper.sampleRate.value.observeAsState()
    // Converted from the nullable pair, so text exists before the value arrives.
    val sampleRate = sampleRateValue.pairToString()
    // Sized with the primary edit width and height. Clicks call onSeqSampleClick.
    val modifier = Modifier
        .layoutId("sampleRateEdit")
        .size(
            channelMenuPrimaryEditWidth(utilityParamWrapper = utilityParamWrapper),
            channelMenuPrimaryItemHeight(utilityParamWrapper = utilityParamWrapper)
        ).primaryMenuWidgetBackground(isSelected = hasFocus, enable = isAvailable, borderColor = color)
        .clickableWithSelectChannel(isAvailable, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
            onSeqSampleClick(sequenceParamWrapper)
        }
    // Primary edits use galberoTextStyle and isUnitSmall instead of editTextStyle.
    DigitSelectionAndOperationText(
        text = sampleRate,
        modifier = modifier,
        style = galberoTextStyle(utilityParamWrapper = utilityParamWrapper),
        isDigitEditMode = isInDigitEditMode2,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = color,
        isUnitSmall = isUnitSmall(utilityParamWrapper)
    )
}

// Draws the arbitrary sample rate title and its digit edit widget.
@Composable
private fun ArbSampleRateTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ARB_SAMPLE_RATE_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // Same layout as the SEQ sample rate row, but it uses arbSampleRate, the ARB widget type and
    // onArbSampleClick.
    val selectChannel = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(selectChannel)
    //获取菜单焦点
    val focusMenuID by utilityParamWrapper.menuFocus.observeAsState()

    //对应ID的控件是否是选中状态
    val isSelected = channelParamWrapper.selectedWidget.observeAsState().value == uiWidgetType
            && focusMenuID == selectChannel
    //对应通道是否有效
    val isEnable = channelParamWrapper.isChannelAvailable.observeAsState().value?.isAvailable() ?: false
    //是否在digit编辑模式
    val inDigitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    // Digit editing applies only when this widget is selected and the channel is in digit edit
    // mode.
    val isDigitMode = isSelected && inDigitEditMode == true

    // The State objects are read through .value directly rather than by delegation.
    val select = sequenceParamWrapper.arbSampleRate.selectDigit.observeAsState()
    val value = sequenceParamWrapper.arbSampleRate.value.observeAsState().value.pairToString()

    Box(
        modifier = Modifier
            .layoutId("arbSampleRateTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (isEnable) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ){
        Text(text = stringResource(id = R.string.api_fgen_source_advance_list_sample),
            style = primaryTitleTextStyle.copy(color = channelColor))
    }

    // Primary size and background. Clicks are enabled by channel availability.
    DigitSelectionAndOperationText(
        text = value,
        modifier = Modifier.layoutId("arbSampleRateEdit").size(channelMenuPrimaryEditWidth(utilityParamWrapper), channelMenuPrimaryItemHeight(utilityParamWrapper))
            .primaryMenuWidgetBackground(isSelected = isSelected, enable = isEnable, borderColor = channelColor)
            .clickableWithSelectChannel(isEnable, channelParamWrapper, utilityParamWrapper, uiWidgetType) {
                onArbSampleClick(sequenceParamWrapper)
            },
        style = galberoTextStyle(utilityParamWrapper),
        isDigitEditMode = isDigitMode,
        currentSelectedDigit = select.value ?: 0,
        highlightColor = channelColor,
        isUnitSmall = isUnitSmall(utilityParamWrapper)
    )
}

// Draws the arbitrary filter type title, its spinner and, for the edge adjust filter,
// the edge time edit field in the channel menu.
@Composable
private fun ArbFilterTypeTitleAndSpinner(
    context: Context,
    uiSpinnerWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ARB_FILTER_SPINNER,
    uiEditWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_ARB_EDGE_TIME_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Same as the SEQ filter row, but it uses arbFilter and arbEdgeTime, and its edit uses the
    // normal width.
    val channel = sequenceParamWrapper.param.channelID
    val color = getChannelColor(channel)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Spinner and edit selection are checked against separate widget types on the same focus.
    val isSpinnerSelected = (selectedWidget == uiSpinnerWidgetType && menuFocus == channel)
    val isEditSelected = (selectedWidget == uiEditWidgetType && menuFocus == channel)

    val availableChan by channelParamWrapper.isChannelAvailable.observeAsState()
    val channelAvailable = availableChan?.isAvailable() ?: false

    Text(
        text = stringResource(R.string.api_fgen_source_advance_list_filter),
        modifier = Modifier
            .layoutId("arbFilterText")
            .alpha(if (channelAvailable) 1f else 0.5f),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    val filterType by sequenceParamWrapper.arbFilter.value.observeAsState()
    // The bounds are recorded after size and background, so the popup anchors to the sized
    // spinner.
    val spinnerModifier = Modifier
        .layoutId("arbFilterSpinner")
        .size(
            channelMenuNormalEditWidth(utilityParamWrapper),
            channelMenuNormalItemHeight(utilityParamWrapper)
        )
        .secondaryMenuWidgetBackground(isSpinnerSelected, channelAvailable, color)
        // Remember the spinner bounds so the popup can be placed next to it
        .onGloballyPositioned {
            channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType] = it.boundsInRoot()
        }
        .clickableWithSelectChannel(
            channelAvailable,
            channelParamWrapper,
            utilityParamWrapper,
            uiSpinnerWidgetType
        ) {
            // Called at click time with the latest stored bounds.
            showArbFilterTypeSpinner(
                context,
                sequenceParamWrapper,
                channelParamWrapper.widgetBoundsIntRootMap[uiSpinnerWidgetType]
            )
        }
    // Positional arguments: the modifier first, then the text lambda that reads the filter's first
    // element.
    SpinnerStyleText(
        spinnerModifier,
        { filterType?.first },
        color = color,
        style = editTextStyle(utilityParamWrapper)
    )

    val digitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val inDigitEditMode = isEditSelected && digitEditMode == true
    val selectDigit by sequenceParamWrapper.arbEdgeTime.selectDigit.observeAsState()

    // The edge time edit only exists for the edge-adjust filter. A null filter hides it.
    val edgeAdjustEnable =
        filterType?.third == TDrvListFilterEnum.DRV_FILTER_EDGE_ADJUST.value1
    val available = isWidgetAvailable(availableChan, edgeAdjustEnable)
    // Written on every composition, whether the edit is visible or not.
    channelParamWrapper.widgetsAvailableMap[uiEditWidgetType] = available
    if (edgeAdjustEnable) {
        //边沿时间/%
        val edgeTimeSt by sequenceParamWrapper.arbEdgeTime.value.observeAsState()
        val edgeTime = edgeTimeSt.pairToString()
        DigitSelectionAndOperationText(
            edgeTime,
            modifier = Modifier
                .layoutId("arbEdgeTimeEdit")
                .size(
                    channelMenuNormalEditWidth(utilityParamWrapper),
                    channelMenuNormalItemHeight(utilityParamWrapper)
                )
                .secondaryMenuWidgetBackground(isEditSelected, channelAvailable, color)
                .clickableWithSelectChannel(
                    channelAvailable,
                    channelParamWrapper,
                    utilityParamWrapper,
                    uiEditWidgetType
                ) { onArbEdgeTimeClick(sequenceParamWrapper) },
            style = editTextStyle(utilityParamWrapper),
            isDigitEditMode = inDigitEditMode,
            currentSelectedDigit = selectDigit ?: 0,
            highlightColor = color
        )
    }
}

/**
 * Read-only ARB waveform name row. Its title stays at half alpha, and the name box is never
 * enabled.
 */
@Composable
private fun ArbWaveNameTitleAndEdit(
    uiWaveNameWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_M_PLUS_SOURCE_SPINNER,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelId = sequenceParamWrapper.param.channelID
    val channelColor = getChannelColor(channelID = channelId)
    val focusMenu =
        utilityParamWrapper.menuFocus.observeAsState()
    // Highlighted only while this widget is selected and the menu focus is on this channel
    val isEditSelected =
        uiWaveNameWidgetType == channelParamWrapper.selectedWidget.observeAsState().value && channelId == focusMenu.value
    val isChannelAvailable = channelParamWrapper.isChannelAvailable.observeAsState()
    // Always half alpha, whatever the channel's availability.
    Text(
        text = stringResource(id = R.string.api_fgen_source_function_shape),
        modifier = Modifier
            .layoutId("arbWaveformNameTitle")
            .alpha(0.5f)
        ,
        style = normalTitleTextStyle(utilityParamWrapper = utilityParamWrapper)
    )
    val waveName = sequenceParamWrapper.arbWave.value.observeAsState()
    // A fixed-size box with no click handler. The name starts at the left and is padded inside the
    // box.
    Box(
        modifier = Modifier
            .layoutId("arbWaveformNameEdit")
            .size(
                width = channelMenuSecondaryEditWidth(utilityParamWrapper = utilityParamWrapper),
                height = channelMenuNormalItemHeight(utilityParamWrapper = utilityParamWrapper)
            )
            .primaryMenuWidgetBackground(
                isSelected = isEditSelected,
                enable = false,
                borderColor = channelColor
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // A missing name shows an empty string. A long name is cut to one line with an ellipsis.
        Text(
            text = waveName.value ?: "",
            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = editTextStyle(utilityParamWrapper = utilityParamWrapper)
        )
    }
}

/**
 * Display-only start frequency row for multi-tone. The title is dimmed and the edit is never
 * selected, enabled or in digit edit mode.
 */
@Composable
private fun SeqStartFreqTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_START_FREQ_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelColor = getChannelColor(channelID = sequenceParamWrapper.param.channelID)
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.layoutId(layoutId = "startFreqTitle").primarySize(utilityParamWrapper).primaryMenuWidgetBackground().alpha(0.5f)
    ) {
        Text(
            text = stringResource(id = R.string.api_fgen_source_advance_list_start_freq),
            style = primaryTitleTextStyle.copy(color = channelColor),
        )
    }

    val isInDigitMode = channelParamWrapper.isInDigitEditMode.observeAsState()
    val selectDigit = sequenceParamWrapper.startFreq.selectDigit.observeAsState()
    val startFreq = sequenceParamWrapper.startFreq.value.observeAsState()
    // The edit has no size modifier, so its size comes from the constraint set and its content.
    // The selected digit is still passed but has no effect while digit edit mode is false.
    DigitSelectionAndOperationText(
        text = startFreq.value.pairToString(),
        modifier = Modifier.layoutId(layoutId = "startFreqEdit").primaryMenuWidgetBackground(
            isSelected = false,
            enable = false,
            borderColor = channelColor
        ),
        style = galberoTextStyle(utilityParamWrapper = utilityParamWrapper),
        isDigitEditMode = false,
        currentSelectedDigit = selectDigit.value ?: 0,
        highlightColor = channelColor,
        isUnitSmall = isUnitSmall(utilityParamWrapper)
    )
}

/**
 * IQ center frequency row with a primary title and a digit edit that onCenterFreqClick handles.
 */
@Composable
private fun SeqCenterFreqTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_CENTER_FREQ_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val itemColor = getChannelColor(channelID)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()

    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Focused only when this widget is selected and the menu focus is on this channel
    val isFocused = selectedWidget == uiWidgetType && menuFocus == channelID

    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // A null availability counts as disabled.
    val isEnable = isChannelAvailable?.let { it.isAvailable() } ?: false

    Box(
        modifier = Modifier
            .layoutId("centerFreqTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (isEnable) 1.0f else 0.5f),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.api_fgen_source_advance_iq_center),
            style = primaryTitleTextStyle.copy(color = itemColor)
        )
    }

    val isDigitEdit by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isInDigitEdit = isFocused && (isDigitEdit == true)
    val selectDigit by sequenceParamWrapper.centerFreq.selectDigit.observeAsState()
    val centerFreqValue by sequenceParamWrapper.centerFreq.value.observeAsState()
    // No size modifier is set on this edit, unlike the sample rate edits.
    DigitSelectionAndOperationText(
        text = centerFreqValue.pairToString(),
        modifier = Modifier
            .layoutId("centerFreqEdit")
            .primaryMenuWidgetBackground(isFocused, isEnable, itemColor)
            .clickableWithSelectChannel(
                enabled = isEnable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType,
            ) {
                onCenterFreqClick(sequenceParamWrapper)
            },
        style = galberoTextStyle(utilityParamWrapper),
        isDigitEditMode = isInDigitEdit,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = itemColor,
        isUnitSmall = isUnitSmall(utilityParamWrapper)
    )
}

/**
 * IQ power row with the same structure as the center frequency row, but it uses iqPower and
 * onIqPowerClick.
 */
@Composable
private fun IqPowerTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_IQ_POWER_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val itemColor = getChannelColor(channelID)

    val menuFocus by utilityParamWrapper.menuFocus.observeAsState()

    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    // Focused only when this widget is selected and the menu focus is on this channel
    val isFocused = selectedWidget == uiWidgetType && menuFocus == channelID

    val isChannelAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Disabled when availability is null or reports unavailable.
    val isEnable = isChannelAvailable?.let { it.isAvailable() } ?: false

    Box(
        modifier = Modifier
            .layoutId("iqPowerTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (isEnable) 1.0f else 0.5f),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.api_fgen_source_advance_iq_power),
            style = primaryTitleTextStyle.copy(color = itemColor)
        )
    }

    val isDigitEdit by channelParamWrapper.isInDigitEditMode.observeAsState()
    val isInDigitEdit = isFocused && (isDigitEdit == true)
    val selectDigit by sequenceParamWrapper.iqPower.selectDigit.observeAsState()
    val iqPowerValue by sequenceParamWrapper.iqPower.value.observeAsState()
    // pairToString is given the argument 1 here, unlike the other fields, which use its default.
    DigitSelectionAndOperationText(
        text = iqPowerValue.pairToString(1),
        modifier = Modifier
            .layoutId("iqPowerEdit")
            .primaryMenuWidgetBackground(isFocused, isEnable, itemColor)
            .clickableWithSelectChannel(
                enabled = isEnable,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
                widgetType = uiWidgetType,
            ) {
                onIqPowerClick(sequenceParamWrapper)
            },
        style = galberoTextStyle(utilityParamWrapper),
        isDigitEditMode = isInDigitEdit,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = itemColor,
        isUnitSmall = isUnitSmall(utilityParamWrapper)
    )
}

/**
 * IQ sample rate row in the secondary style. It reads the same sampleRate data and uses the same
 * onSeqSampleClick handler as the SEQ sample rate row.
 */
@Composable
private fun IQSampleRateTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_IQ_SAMPLE_RATE_EDIT,
    sequenceParamWrapper : SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val curChannelColor = getChannelColor(channelID)
    val selectedChannel by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()

    // 当该widget被选中时才显示动态边框
    val isSelected = selectedWidget == uiWidgetType && selectedChannel == channelID

    val isChannelContainerAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    // Comparing with true treats null as invalid.
    val isValid = isChannelContainerAvailable?.isAvailable() == true

    // 标题
    Text(
        modifier = Modifier
            .layoutId("iqSampleRateTitle")
            .alpha(if (isValid) 1f else 0.5f),
        text = stringResource(R.string.api_fgen_source_advance_list_sample),
        style = normalTitleTextStyle(utilityParamWrapper)
    )

    // 采样率
    val digitEditMode by channelParamWrapper.isInDigitEditMode.observeAsState()
    val selectDigit by sequenceParamWrapper.sampleRate.selectDigit.observeAsState()
    val sampleRate by sequenceParamWrapper.sampleRate.value.observeAsState()
    // The same nullable-pair conversion as the other edits.
    val widgetPair = sampleRate.pairToString()
    // The width is waveformDiagramWidth rather than a menu edit width, and digit edit mode needs
    // selection and the channel's digit edit mode.
    DigitSelectionAndOperationText(
        modifier = Modifier
            .layoutId("iqSampleRateEdit")
            .size(
                waveformDiagramWidth, channelMenuNormalItemHeight(utilityParamWrapper)
            )
            .secondaryMenuWidgetBackground(isSelected, isValid, curChannelColor)
            .clickableWithSelectChannel(
                isValid,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType
            ){
                onSeqSampleClick(sequenceParamWrapper)
            },
        text = widgetPair,
        isSeparateUnit = false,
        style = editTextStyle(utilityParamWrapper),
        isDigitEditMode = (isSelected && digitEditMode == true),
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = curChannelColor
    )
}

/**
 * IQ list preview that opens IQSettingsDialog for the selected channel.
 */
@Composable
private fun IqListPreview(
    sequenceParamWrapper : SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val channelID = sequenceParamWrapper.param.channelID
    val curChannelColor = getChannelColor(channelID)
    val isListPreviewAvailable by channelParamWrapper.isChannelAvailable.observeAsState()
    val isListPreviewValid = isListPreviewAvailable?.isAvailable() == true

    // A Triple whose third element is itself a pair: its first value is the item height and its
    // second decides isDisplayText.
    val iqItemsSize = iqTableSize(utilityParamWrapper)

    // Seq
    IqGridList(
        modifier = Modifier
            .layoutId("seqIQSettingButton")
            .size(iqItemsSize.first)
            .alpha(if (isListPreviewValid) 1f else 0.5f),
        sequenceParamWrapper = sequenceParamWrapper,
        isDisplayText = iqItemsSize.third.second,
        triangleBg = curChannelColor,
        onClick = {
            if (isListPreviewValid) {
                utilityParamWrapper.param.selectChannel(channelID)
                // The channel is selected first, and the dialog is shown with the argument true
                // instead of the channel ID. Nothing happens when the channel is unavailable.
                PopupWindowManager.show(IQSettingsDialog::class.java, true)
            }
        },
        itemHeight = iqItemsSize.third.first,
        fontSize = iqItemsSize.second,
    )
}

// Bit rate and baud rate title-and-edit widgets of the channel menu sequence content.

@Composable
private fun PrbsSampleRateTitleAndEdit(
    uiWidgetType: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_BIT_RATE_EDIT,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // Shown under the bit-rate title and bitRate layout ids. It edits prbsSampleRate and calls
    // onBitRateClick.
    val channelId: Int = sequenceParamWrapper.param.channelID
    val color = getChannelColor(channelId)
    
    /** focus **/
    val focusChannel by utilityParamWrapper.menuFocus.observeAsState()
    val selectedWidget by channelParamWrapper.selectedWidget.observeAsState()
    val focus = selectedWidget == uiWidgetType && focusChannel == channelId
    
    /** available **/
    val availability by channelParamWrapper.isChannelAvailable.observeAsState()
    // Null availability reads as unavailable.
    val available = availability?.isAvailable() == true
    
    Box(
        modifier = Modifier
            .layoutId("bitRateTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(if (available) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.api_fgen_source_advance_list_bit_rate),
            style = primaryTitleTextStyle.copy(color = color)
        )
    }
    
    val digitEdit by channelParamWrapper.isInDigitEditMode.observeAsState()
    val digitEditEnable = focus && digitEdit == true
    // Despite its name, sampleRateData holds the selected digit, which is passed as
    // currentSelectedDigit.
    val sampleRateData by sequenceParamWrapper.prbsSampleRate.selectDigit.observeAsState()
    val sampleRateText by sequenceParamWrapper.prbsSampleRate.value.observeAsState()
    DigitSelectionAndOperationText(
        text = sampleRateText.pairToString(),
        modifier = Modifier
            .layoutId("bitRateEdit")
            .size(channelMenuPrimaryEditWidth(utilityParamWrapper), channelMenuPrimaryItemHeight(utilityParamWrapper))
            .primaryMenuWidgetBackground(
                isSelected = focus,
                borderColor = color,
                enable = available
            )
            .clickableWithSelectChannel(
                available,
                channelParamWrapper,
                utilityParamWrapper,
                uiWidgetType,
            ) {
                // Enabled only on an available channel.
                onBitRateClick(sequenceParamWrapper)
            },
        style = galberoTextStyle(utilityParamWrapper),
        isDigitEditMode = digitEditEnable,
        currentSelectedDigit = sampleRateData ?: 0,
        highlightColor = color,
        isUnitSmall = isUnitSmall(utilityParamWrapper)
    )
}

/**
 * Display-only baud rate row for the pattern type, showing patternSampleRate. It never highlights
 * or enters digit edit mode.
 */
@Composable
private fun SeqBaudRateTitleAndEdit(
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    val color = getChannelColor(sequenceParamWrapper.param.channelID)
    Box(
        modifier = Modifier
            .layoutId("baudRateTitle")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.api_fgen_source_sequence_list_baud_rate),
            style = primaryTitleTextStyle.copy(color = color)
        )
    }
    
    channelParamWrapper.isInDigitEditMode.observeAsState()
    val sampleRateData by sequenceParamWrapper.patternSampleRate.selectDigit.observeAsState()
    val sampleRateText by sequenceParamWrapper.patternSampleRate.value.observeAsState()
    // The background is always unselected and disabled, and the edit has no click handler.
    DigitSelectionAndOperationText(
        text = sampleRateText.pairToString(),
        modifier = Modifier
            .layoutId("baudRateEdit")
            .primaryMenuWidgetBackground(
                isSelected = false,
                borderColor = color,
                enable = false
            ),
        style = galberoTextStyle(utilityParamWrapper),
        isDigitEditMode = false,
        currentSelectedDigit = sampleRateData ?: 0,
        highlightColor = color,
        isUnitSmall = isUnitSmall(utilityParamWrapper)
    )
}

/**
 * Pattern list preview that opens PatternSettingsDialog for this channel.
 */
@Composable
private fun PatternListPreview(
    sequence: SequenceParamWrapper,
    channelParam: ChannelParamWrapper,
    utility: UtilityParamWrapper
) {
    val channelID = sequence.param.channelID
    val channelColor = getChannelColor(channelID)
    val isChannelAvailable by channelParam.isChannelAvailable.observeAsState()
    val isAvailable = isChannelAvailable?.isAvailable() == true
    // Destructured as the table size, the text size and the item spacing. The spacing is passed as
    // itemHeight.
    val (patternTableSize, patternTextSize, patternItemSpace) = patternTableSize(utility)
    PatternGridList(
        modifier = Modifier
            .layoutId("patternSettingButton")
            .size(patternTableSize)
            .alpha(if (isAvailable) 1f else 0.5f),
        sequenceParamWrapper = sequence,
        isDisplayText = true,
        triangleBg = channelColor,
        onClick = {
            if (isAvailable) {
                utility.param.selectChannel(channelID)
                // Runs only on an available channel, after the channel has been selected.
                PopupWindowManager.show(PatternSettingsDialog::class.java, channelID)
            }
        },
        itemHeight = patternItemSpace,
        fontSize = patternTextSize
    )
}

/**
 * Trigger delay row for multi-pulse. Unlike the other rows, it also needs a source type other than
 * UI_MPULSE_OFF.
 */
@Composable
private fun SeqMPulseDelayTitleAndEdit(
    type: TUIWidgetTypeEnum = TUIWidgetTypeEnum.WIDGET_SEQ_TRIGGER_DELAY_EDIT,
    sequence: SequenceParamWrapper,
    channelParam: ChannelParamWrapper,
    trigger: TriggerParamWrapper,
    utility: UtilityParamWrapper
) {
    val channelID = sequence.param.channelID
    val channelColor = getChannelColor(channelID)
    val menuFocus by utility.menuFocus.observeAsState()
    val selectedWidget by channelParam.selectedWidget.observeAsState()
    val isSelected = selectedWidget == type && menuFocus == channelID
    val isChannelAvailable by channelParam.isChannelAvailable.observeAsState()
    val mPulseSourceType by sequence.mPulseSourceType.value.observeAsState()
    // Dimmed when the channel is unavailable or the M-pulse source is off
    val isAvailable = isChannelAvailable?.isAvailable() == true &&
            mPulseSourceType?.third != TUIMPulseSourceEnum.UI_MPULSE_OFF.value1
    Box(
        Modifier
            .layoutId("triggerDelayTitle")
            .primarySize(utility)
            .primaryMenuWidgetBackground()
            .alpha(if (isAvailable) 1f else 0.5f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.api_fgen_source_advance_list_trigger_delay),
            style = primaryTitleTextStyle.copy(color = channelColor)
        )
    }
    val digitEditMode by channelParam.isInDigitEditMode.observeAsState()
    val isInDigitEditMode = isSelected && digitEditMode == true
    val selectDigit by sequence.mPulseDelay.selectDigit.observeAsState()
    val mPulseDelay by sequence.mPulseDelay.value.observeAsState()
    // The same isAvailable gates both the dimming and the click, so with the source off the delay
    // can be neither seen at full alpha nor edited.
    DigitSelectionAndOperationText(
        text = mPulseDelay.pairToString(),
        modifier = Modifier
            .layoutId("triggerDelayEdit")
            .primaryMenuWidgetBackground(
                isSelected,
                isAvailable,
                channelColor
            )
            .clickableWithSelectChannel(
                isAvailable,
                channelParam,
                utility,
                type
            ) {
                onMPulseDelayClick(sequence)
            },
        style = galberoTextStyle(utility),
        isDigitEditMode = isInDigitEditMode,
        currentSelectedDigit = selectDigit ?: 0,
        highlightColor = channelColor,
        isUnitSmall = isUnitSmall(utility)
    )
}

// Builds the sequence constraint set with no spacing between items.
fun createSeqContentConstraintSet2(
  sequenceType: Triple<Int, Int, Int>,
): ConstraintSet {
  // Delegates to the overload that takes itemSpace, passing 0.dp, whereas ChannelMenuSeqContent
  // passes menuItemSpace2 in four-channel mode.
  return createSeqContentConstraintSet2(sequenceType = sequenceType, itemSpace = 0.dp)
}

// Preview of the sequence channel menu, filled with fake data for channel 1.
@Preview
@Composable
fun ChannelMenuSeqContentPreview() {
    // The preview's own context is passed to every fake wrapper factory.
    val context = LocalContext.current
    // All wrappers are built for channel 1. burstParamWrapper is supplied because the parameter
    // has no default value.
    ChannelMenuSeqContent(
        contParamWrapper = fakeContParamWrapper(1, context),
        sequenceParamWrapper = fakeSequenceParamWrapper(1, context),
        utilityParamWrapper = fakeUtilityParamWrapper(context),
        outputParamWrapper = fakeOutputParamWrapper(1, 1, context),
        burstParamWrapper = fakeBurstParamWrapper(1, context),
        triggerParamWrapper = fakeTriggerParamWrapper(1, context),
        channelParamWrapper = fakeChannelParamWrapper(1, context),
    )
}
