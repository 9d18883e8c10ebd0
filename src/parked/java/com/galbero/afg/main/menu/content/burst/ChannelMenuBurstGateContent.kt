/*
 * Builds the burst-gate settings panel for one channel: phase, polarity and idle-level editors
 * plus a waveform diagram, arranged in a ConstraintLayout whose constraint set follows the
 * observed idle level type. It also times how long the panel takes from composition to its first
 * draw and hands that figure to DebugRenderingTime. A preview renders the panel with fake
 * parameter wrappers.
 */
package com.galbero.afg.main.menu.content.burst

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.data.burst.BurstParamWrapper
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.menu.DebugRenderingTime
import com.galbero.afg.util.fakeBurstParamWrapper
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeOutputParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.util.LogUtil

//定时继续输出波形
@Composable
fun ChannelMenuBurstGateContent(modifier: Modifier = Modifier,
                                burstParamWrapper: BurstParamWrapper,
                                outputParamWrapper: OutputParamWrapper,
                                contParamWrapper: ContParamWrapper,
                                channelParamWrapper: ChannelParamWrapper,
                                utilityParamWrapper: UtilityParamWrapper) {
    // The channel ID is used here only to tag the log lines.
    val channelID = burstParamWrapper.param.channelID
    // This is read again on every recomposition, but it only matters for the first draw, because
    // later draws do not overwrite spendTimeMillis.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.TimberWrapper.w("BurstGate$channelID, startTimeMillis: $startTimeMillis")

    // This starts false and flips to true once, after the first draw. Nothing here resets it. It
    // serves both as the guard in drawWithContent and as the flag passed to DebugRenderingTime.
    val showRenderingTimeState = remember{mutableStateOf(false)}
    var showRenderingTime by showRenderingTimeState
    // This is remembered Compose state, so the value recorded during drawing survives the
    // recomposition it schedules.
    var spendTimeMillis by remember { mutableStateOf(0L) }

    // The panel recomposes whenever this LiveData emits. The value is null while the LiveData
    // holds nothing.
    val idleLevelType by outputParamWrapper.idleLevelType.value.observeAsState()

    // The constraint set is rebuilt on each recomposition, so a new idle level type can rearrange
    // the children.
    val constraints = createBurstGateConstraintSet(idleLevelType)
    val context = LocalContext.current

    ConstraintLayout(
        modifier = modifier
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .drawWithContent {
                drawContent()
                // Only the first draw records the time and schedules a recomposition; later draws
                // write nothing.
                if (!showRenderingTime) {
                    // For example, if composition ran at 1000 ms and the first draw at 1250 ms,
                    // 250 is stored.
                    spendTimeMillis = System.currentTimeMillis() - startTimeMillis
                    showRenderingTime = true
                }
                // This logs on every draw, including redraws after the first, and always shows the
                // first recorded value.
                LogUtil.TimberWrapper.w("BurstGate$channelID, spendTimeMillis: $spendTimeMillis")
            },
        constraintSet = constraints
    ) {

        BurstPhaseTitleAndEdit1(
            burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        BurstPolarityTitleAndEdit(
            context,
            burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )

        BurstIdleLevelTitleSpinnerAndEdit(
            context,
            outputParamWrapper = outputParamWrapper,
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )


        // Only the burst and channel wrappers feed the diagram.
        BurstWaveformDiagram(
            burstParamWrapper,
            channelParamWrapper
        )

        // Before the first draw, this receives false and 0. After it, it receives true and the
        // measured time.
        DebugRenderingTime(
            utilityParamWrapper,
            showRenderingTime,
            spendTimeMillis
        )
    }
}

@Preview(showBackground = true, widthDp = 1280, heightDp = 800)
@Composable
fun ChannelMenuBurstGateContentPreview() {
    val context = LocalContext.current
    // Every fake wrapper is built for channel 1, so the preview shows a consistent single-channel
    // panel.
    ChannelMenuBurstGateContent(
        burstParamWrapper = fakeBurstParamWrapper(channelID = 1, context),
        utilityParamWrapper = fakeUtilityParamWrapper(context),
        outputParamWrapper = fakeOutputParamWrapper(channelID = 1, context),
        contParamWrapper = fakeContParamWrapper(channelID = 1, context),
        channelParamWrapper = fakeChannelParamWrapper(channelID = 1, context),
    )
}
