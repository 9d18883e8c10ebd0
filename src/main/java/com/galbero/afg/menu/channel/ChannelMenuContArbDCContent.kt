/*
 * Lays out one channel menu page as a ConstraintLayout holding an offset title and edit, an
 * arbitrary-wave name title and text, a waveform diagram and a debug rendering-time readout. The
 * four parameter wrappers are passed unchanged to each child. Each composition records a start
 * time. Drawing then stores the time elapsed since that start, and the next composition shows it.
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.galbero.afg.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.theme.menuItemSpace
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.util.LogUtil

@Composable
fun ChannelMenuContArbDCContent(
    modifier: Modifier = Modifier,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {

    val channelID = contParamWrapper.param.channelID
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.TimberWrapper.w("ContNoise$channelID, startTimeMillis: $startTimeMillis")

    // 显示渲染时间
    var showRenderingTime by remember { mutableStateOf(false) }

    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }
    // After the content draws, the first write flips showRenderingTime from false to true, which
    // schedules one recomposition. Later writes store the same value and trigger nothing more. The
    // elapsed time goes into the array, so DebugRenderingTime shows the value measured on the
    // previous draw.
    val modifierWithDebugRenderingTime = modifier
        .padding(menuItemSpace)
        .drawWithContent {
            drawContent()
            showRenderingTime = true
            spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
            LogUtil.TimberWrapper.w("ContNoise$channelID, spendTimeMillis: ${spendTimeMillis[0]}")
        }


    // The itemSpace margins here are the same menuItemSpace used as the outer padding, so the gaps
    // between items match the gap to the layout edge.
    val constraintSet = createContArbDCConstraintSet(menuItemSpace)

    // Children are placed by the references in constraintSet, not by the order they are emitted.
    val content: @Composable () -> Unit = {

        ContOffsetTitle(contParamWrapper, channelParamWrapper, utilityParamWrapper)
        ContOffsetOrLowLevelEdit(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            width = channelMenuPrimaryEditWidth(utilityParamWrapper),
            height = channelMenuPrimaryItemHeight(utilityParamWrapper)
        )

        ContArbWaveNameTitleAndText(contParamWrapper, utilityParamWrapper)

        ContWaveformDiagram(contParamWrapper, channelParamWrapper, utilityParamWrapper)
        DebugRenderingTime(utilityParamWrapper, showRenderingTime, spendTimeMillis[0])
    }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifierWithDebugRenderingTime,
        content = content
    )

}

/**
 * Builds the placement rules: offsetText sits first, offsetEdit to its right, arbWaveName under
 * offsetEdit, and arbWaveTitle to the left of arbWaveName.
 */
fun createContArbDCConstraintSet(itemSpace: Dp = 0.dp): ConstraintSet =

    ConstraintSet {
        // Each reference binds to the child whose layoutId equals this string; a child with no
        // matching id receives none of these constraints.
        val offsetEdit = createRefFor("offsetEdit")
        val offsetText = createRefFor("offsetText")
        val arbWaveTitle = createRefFor("arbWaveTitle")
        val arbWaveName = createRefFor("arbWaveName")
        val waveformDiagram = createRefFor("waveformDiagram")
        val renderingTime = createRefFor("renderingTime")

        // An empty block gives no links, so this widget is placed at the parent's top-start; the
        // same holds for waveformDiagram and renderingTime.
        constrain(offsetText) {

        }

        constrain(offsetEdit) {
            start.linkTo(offsetText.end, margin = itemSpace)
            top.linkTo(offsetText.top)
        }

        constrain(arbWaveName) {
            start.linkTo(offsetEdit.start)
            top.linkTo(offsetEdit.bottom)
        }

        // The title's end is tied to the name's start, so a longer title grows leftward while
        // staying aligned with the name's top.
        constrain(arbWaveTitle) {
            end.linkTo(arbWaveName.start, margin = itemSpace)
            top.linkTo(arbWaveName.top)
        }

        constrain(waveformDiagram) {

        }

        constrain(renderingTime) {

        }

    }

/**
 * Renders the page at 840 by 420 dp using fake wrappers for channel 1 built from the preview
 * context.
 */
@Preview(showBackground = true, widthDp = 840, heightDp = 420)
@Composable
fun ChannelMenuContArbDCContentPreview() {
    val context = LocalContext.current
    ChannelMenuContArbDCContent(
        contParamWrapper = fakeContParamWrapper(1, context),
        outputParamWrapper = fakeOutputParamWrapper(1, 1, context),
        channelParamWrapper = fakeChannelParamWrapper(1, context),
        utilityParamWrapper = fakeUtilityParamWrapper(context),
    )
}
