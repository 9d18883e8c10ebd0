/*
 * Lays out one channel's continuous-noise menu: two switch-and-edit pairs, a waveform diagram and
 * a rendering-time readout, placed in a ConstraintLayout by the set from
 * createContNoiseConstraintSet. Every child receives the same four parameter wrappers, and the two
 * edits also get a width and height computed from them. Time is measured from the start of
 * composition to the end of a draw, logged under the channel ID and passed to DebugRenderingTime.
 */
package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.theme.channelMenuSecondaryItemHeight
import com.galbero.afg.theme.menuItemSpace
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.createContNoiseConstraintSet
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.util.LogUtil

@Composable
fun ChannelMenuContNoiseContent(
    modifier: Modifier = Modifier,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel ID only tags the two log lines, so timings of different channels can be told
    // apart.
    val channel = contParamWrapper.param.channelID
    // Taken again on every composition, so each measurement runs from the latest composition to
    // the draw that follows it.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.TimberWrapper.w("ContNoise${channel}, startTimeMillis: $startTimeMillis")
    // Starts false, so the readout gets false until the layout has drawn once. Setting it from the
    // draw phase is a state write, so a recomposition follows.
    var showRenderingTime by remember { mutableStateOf(false) }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }
    ConstraintLayout(
        createContNoiseConstraintSet(5.dp),
        modifier = modifier
            .padding(horizontal = menuItemSpace, vertical = 5.dp)
            .drawWithContent {
                //先绘制出来
                drawContent()
                // Assigning true when it is already true leaves the state unchanged, so later
                // draws cause no further recompositions through this flag.
                showRenderingTime = true
                // Runs after drawContent, so the content's own draw time is counted. For example,
                // composed at 1000 ms and drawn at 1016 ms gives 16.
                spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
                LogUtil.TimberWrapper.w("ContNoise${channel}, spendTimeMillis: ${spendTimeMillis[0]}")
            },
    ) {
        ContAmpOrHighLevelSwitch(contParamWrapper = contParamWrapper, outputParamWrapper = outputParamWrapper, channelParamWrapper = channelParamWrapper, utilityParamWrapper = utilityParamWrapper)
        // Both edits use the same width and height helpers, so they come out the same size. Their
        // positions come from the constraint set above.
        ContAmpOrHighLevelEdit(contParamWrapper = contParamWrapper, outputParamWrapper = outputParamWrapper, channelParamWrapper = channelParamWrapper, utilityParamWrapper = utilityParamWrapper,
            width = channelMenuPrimaryEditWidth(utilityParamWrapper),
            height = channelMenuSecondaryItemHeight(utilityParamWrapper, contParamWrapper, channelParamWrapper))
        ContOffsetOrLowLevelSwitch(contParamWrapper = contParamWrapper, outputParamWrapper = outputParamWrapper, channelParamWrapper = channelParamWrapper, utilityParamWrapper = utilityParamWrapper)
        ContOffsetOrLowLevelEdit(contParamWrapper = contParamWrapper, outputParamWrapper = outputParamWrapper, channelParamWrapper = channelParamWrapper, utilityParamWrapper = utilityParamWrapper,
            width = channelMenuPrimaryEditWidth(utilityParamWrapper),
            height = channelMenuSecondaryItemHeight(utilityParamWrapper, contParamWrapper, channelParamWrapper))
        ContWaveformDiagram(contParamWrapper, channelParamWrapper, utilityParamWrapper)
        // Gets the value held in spendTimeMillis when this composition runs. That is the time from
        // an earlier draw, or 0 before any draw.
        DebugRenderingTime(utilityParamWrapper, showRenderingTime, spendTimeMillis[0])
    }
}

@Preview
@Composable
fun ChannelMenuContNoiseContentPreview() {
    val context = LocalContext.current
    // Every fake wrapper uses channel 1, and the context comes from the preview's composition.
    val contParamWrapper = fakeContParamWrapper(1, context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    ChannelMenuContNoiseContent(
        contParamWrapper = contParamWrapper,
        outputParamWrapper = fakeOutputParamWrapper(1,1,context),
        channelParamWrapper = fakeChannelParamWrapper(1, context),
        utilityParamWrapper = utilityParamWrapper
    )
}
