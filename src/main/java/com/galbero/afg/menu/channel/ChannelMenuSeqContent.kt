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

    val channelID = sequenceParamWrapper.param.channelID
    // 本次组合开始时间（毫秒）
    val startTimeMillis = System.currentTimeMillis()
    // Logged at warn level on every recomposition, and the draw hook logs once per draw, so log
    // volume grows with redraws.
    LogUtil.w("Seq$channelID, startTimeMillis: $startTimeMillis")

    // Compose state, unlike spendTimeMillis. The first draw flips it to true and triggers one more
    // recomposition, so DebugRenderingTime then gets true. Later writes store the same value and
    // do not trigger recomposition again.
    var needDrawCount by remember { mutableStateOf(false) }

    // This is a plain local, not state. Every recomposition resets it to 0 before the draw lambda
    // assigns it. That assignment alone never triggers a recomposition, so DebugRenderingTime
    // receives whatever value it holds while this function runs.
    var spendTimeMillis:Long = 0L

    // Holds null until the LiveData emits. With null, no branch below matches, and the
    // amplitude/offset items still show because null differs from the IQ value.
    val sequenceType by sequenceParamWrapper.sequenceType.value.observeAsState()
    val channelDisplayMode by utilityParamWrapper.channelDisplayMode.value.observeAsState()
    val autoChannelDisplayType by utilityParamWrapper.autoDisplayType.observeAsState()

    // 根据通道显示模式选择约束集
    val constraintSet = if (channelDisplayMode?.third.isFourChannelMode(autoChannelDisplayType)){
        // Four-channel mode pairs the second builder with menuItemSpace2. Other modes pair the
        // first builder with menuItemSpace.
        createSeqContentConstraintSet2(sequenceType, menuItemSpace2)
    } else {
        createSeqContentConstraintSet(sequenceType, menuItemSpace)
    }

    // Read once per composition and passed only to the spinner items, which take a Context.
    val context = LocalContext.current

    // 绘制完成后记录耗时
    val overlayModifier = modifier
            .padding(horizontal = menuItemSpace, vertical = menuItemSpace2)
            .drawWithContent {
                // Children are drawn first, so the measured time includes their drawing. The flag
                // is also only set once there is real content on screen.
                drawContent();
                needDrawCount = true

                // Time from the start of this composition pass to the end of drawing this layout
                // and its children. For example, a start of 1000 and a draw finishing at 1037
                // gives 37 ms.
                spendTimeMillis = System.currentTimeMillis() - startTimeMillis
                LogUtil.w("Seq$channelID, spendTimeMillis: $spendTimeMillis")
            }


    // Uses overlayModifier, so the padding and the timing draw hook apply to the whole layout.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = overlayModifier
    ) {

        // The constraint set above is built from the same sequenceType, so the layout and the
        // items shown here change together when the type changes.
        when (sequenceType?.third) {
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
                SeqTriggerTypeTitleAndSpinner(
                    context = context,
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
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
            API_ADVANCE_PRBS.value1 -> {
                PrbsSampleRateTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
                PrbsTypeTitleAndSpinner(
                    context = context,
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
                PrbsEdgeTimeTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
            }
            // Only this branch passes triggerParamWrapper to an item.
            API_ADVANCE_M_PULSE.value1 -> {
                // 脉冲时长编辑项
                SeqMPulseDelayTitleAndEdit(
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    triggerParamWrapper = triggerParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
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
            // Only this branch passes outputParamWrapper to a branch item, here the
            // amplitude-format spinner.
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
                    sequenceParamWrapper = sequenceParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper,
                )
            }
            // IQ is also the one type that skips the amplitude/offset items after this switch.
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
                editWidth = utilityParamWrapper.channelMenuSecondaryEditWidth(),
                editHeight = utilityParamWrapper.channelMenuSecondaryItemHeight(contParamWrapper, channelParamWrapper),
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
                editWidth = utilityParamWrapper.channelMenuSecondaryEditWidth(),
                editHeight = utilityParamWrapper.channelMenuSecondaryItemHeight(contParamWrapper, channelParamWrapper),
            )
        }

        // 显示渲染耗时
        DebugRenderingTime(utilityParamWrapper, needDrawCount, spendTimeMillis)

    }// ConstraintLayout

}
