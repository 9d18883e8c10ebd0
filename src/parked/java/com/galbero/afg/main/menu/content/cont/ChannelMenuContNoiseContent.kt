/*
 * Builds the noise page of a channel menu's Cont section: switches and editors for amplitude or
 * high level and for offset or low level, a waveform diagram, and a debug readout of rendering
 * time, all placed by a constraint set. The four parameter wrappers are passed unchanged to the
 * children that need them. Rendering time is measured from the start of composition to the end of
 * drawing the layout's content. The preview function composes the page with fake wrappers built
 * from the local context.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.menu.DebugRenderingTime
import com.galbero.afg.main.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.main.theme.channelMenuSecondaryItemHeight
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeOutputParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.util.LogUtil

/**
 * 通道菜单 Cont 噪声内容
 *
 * @param contParamWrapper 包装了 Cont 状态参数的 ContParamWrapper
 * @param modifier modifier
 */
@Composable
fun ChannelMenuContNoiseContent(
    modifier: Modifier = Modifier,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    // Taken again on every recomposition, so each measurement spans one composition through the
    // next draw of this layout.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.TimberWrapper.w(
        "ContNoise${channelID}, startTimeMillis: $startTimeMillis"
    )

    // Starts false and becomes true on the first draw. Writing the state while drawing causes one
    // recomposition, which reveals the readout. Later writes of the same true value do not
    // recompose.
    val showRenderingTime = remember { mutableStateOf(false) }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }

    val constraintSet = createContNoiseConstraintSet()

    val constraintLayoutModifier = modifier
        .padding(horizontal = 5.dp, vertical = 5.dp)
        .drawWithContent {
            // 绘制内容后记录渲染耗时
            drawContent()
            showRenderingTime.value = true
            // For example, composing at 1000 ms and finishing the draw at 1016 ms stores 16. Once
            // the flag is already true, this value reaches the readout only when something else
            // recomposes the page.
            spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
            LogUtil.TimberWrapper.w(
                "ContNoise${channelID}, spendTimeMillis: ${spendTimeMillis[0]}"
            )
        }

    // The order of children here does not set their positions, because the constraint set places
    // them.
    val content: @Composable () -> Unit = {
        // 切换输出高电平和幅值
        ContAmpOrHighLevelSwitch(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // 输出高电平和幅值编辑
        ContAmpOrHighLevelEdit(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            primaryEditWidth = channelMenuPrimaryEditWidth,
            secondaryItemHeight = channelMenuSecondaryItemHeight
        )
        // 切换输出偏移和低电平
        ContOffsetOrLowLevelSwitch(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // 输出偏移和低电平编辑
        ContOffsetOrLowLevelEdit(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            primaryEditWidth = channelMenuPrimaryEditWidth,
            secondaryItemHeight = channelMenuSecondaryItemHeight
        )
        // Cont 波形图
        ContWaveformDiagram(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // “显示渲染时间”功能
        DebugRenderingTime(
            utilityParamWrapper = utilityParamWrapper,
            show = showRenderingTime.value,
            spendTimeMillis = spendTimeMillis[0]
        )
    }

    // The timing modifier wraps the whole layout, so the measured span includes drawing every
    // child.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = constraintLayoutModifier,
        content = content
    )
}

@Composable
fun ChannelMenuContNoiseContentPreview() {
    val context = LocalContext.current
    // The preview passes the same context to every fake wrapper and leaves the modifier at its
    // default.
    val contParamWrapper = fakeContParamWrapper(1, context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    ChannelMenuContNoiseContent(
        contParamWrapper = contParamWrapper,
        outputParamWrapper = fakeOutputParamWrapper(1, context),
        channelParamWrapper = fakeChannelParamWrapper(1, context),
        utilityParamWrapper = utilityParamWrapper
    )
}
