/*
 * Lays out one channel menu panel with an offset title and edit field, an arbitrary wave name, a
 * waveform diagram and a rendering time readout, placed by the constraint set from
 * createContArbDCConstraintSet. Each composition records a start time, and the draw pass measures
 * the time until the children are drawn, logs it and raises a state flag so the readout can
 * appear.
 */
package com.galbero.afg.main.menu.content.cont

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
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.menu.DebugRenderingTime
import com.galbero.afg.main.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.main.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import com.galbero.util.LogUtil

@Composable
fun ChannelMenuContArbDCContent(
    modifier: Modifier = Modifier,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The channel ID is used only to tag the timing log lines.
    val channelID = contParamWrapper.param.channelID

    //region 渲染耗时处理
    val startTimeMillis = System.currentTimeMillis()
    // The start time is read again on every composition, so each measurement runs from that
    // composition to the end of the draw that follows it.
    LogUtil.TimberWrapper.w("ContNoise$channelID, startTimeMillis: $startTimeMillis")
    // The flag starts false and is set to true after the first draw, which causes one
    // recomposition; setting it to true again does not invalidate, because the default state
    // policy ignores equal values.
    var showRenderingTime by remember { mutableStateOf(false) }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }
    //endregion

    val constraintSet = createContArbDCConstraintSet()
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .drawWithContent {
                // Children are drawn first so the measured time includes their drawing.
                drawContent()
                showRenderingTime = true
                // The readout receives the value read at composition time, so it shows the
                // previous draw's figure: a composition at 1000 ms whose draw ends at 1040 ms
                // stores 40, and the recomposition caused by the flag passes 40.
                spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
                LogUtil.TimberWrapper.w("ContNoise$channelID, spendTimeMillis: ${spendTimeMillis[0]}")
            }
    ) {
        ContOffsetTitle(contParamWrapper = contParamWrapper, channelParamWrapper = channelParamWrapper)
        ContOffsetOrLowLevelEdit(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            width = channelMenuPrimaryEditWidth,
            height = channelMenuPrimaryItemHeight
        )
        ContArbWaveNameTitleAndText(contParamWrapper = contParamWrapper)
        ContWaveformDiagram(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        //region 性能优化耗时显示
        DebugRenderingTime(
            utilityParamWrapper = utilityParamWrapper,
            showRenderingTime = showRenderingTime,
            spendTimeMillis = spendTimeMillis[0]
        )
        //endregion
    }
}

@Preview
@Composable
fun ChannelMenuContArbDCContentPreview() {
    val context = LocalContext.current
    val contParamWrapper = fakeContParamWrapper(1, context)
    val utilityParamWrapper = fakeUtilityParamWrapper(context)
    // The preview uses fake wrappers for channel 1 built from the preview context.
    ChannelMenuContArbDCContent(
        contParamWrapper = contParamWrapper,
        channelParamWrapper = fakeChannelParamWrapper(1, context),
        utilityParamWrapper = utilityParamWrapper
    )
}
