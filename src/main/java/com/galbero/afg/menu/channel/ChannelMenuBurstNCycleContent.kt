package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.menuItemSpace2
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isFourChannelMode
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.util.LogUtil

@Composable
fun ChannelMenuBurstNCycleContent(
    modifier: Modifier = Modifier,
    utilityParamWrapper: UtilityParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
) {
    val channelId = burstParamWrapper.param.channelID
    // Taken again on every composition, so the draw-time difference counts from the latest
    // composition.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.TimberWrapper.w("BurstNCycle$channelId, startTimeMillis: $startTimeMillis")

    // Held as state, so its first switch to true from the draw block causes one recomposition;
    // later writes of true change nothing.
    var showRenderingTime by remember { mutableStateOf(false) }
    // A plain local, not state: writing it from the draw block triggers no recomposition, and
    // every recomposition starts it again at zero.
    var spendTimeMillis = 0L

    // observeAsState yields null until the LiveData holds a value, so these may be null on the
    // first composition.
    val burstIdleLevelType by outputParamWrapper.idleLevelType.value.observeAsState()
    val channelDisplayMode by utilityParamWrapper.channelDisplayMode.value.observeAsState()
    val autoDisplayType by utilityParamWrapper.autoDisplayType.observeAsState()

    // Four-channel mode uses the compact set with menuItemSpace2. The idle level type is passed in
    // because the layout is built from it.
    val constraintSet = if (
        isFourChannelMode(channelDisplayMode?.third, autoDisplayType)
    ) createBurstNCycleConstraintSet2(burstIdleLevelType, menuItemSpace2)
    else createBurstNCycleConstraintSet(burstIdleLevelType, menuItemSpace)
    val context = LocalContext.current
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
            .padding(menuItemSpace)
            .drawWithContent {
                // Children are drawn first so that the measured time also covers their drawing.
                drawContent()
                // Measures the time from composition start until the content has been drawn
                showRenderingTime = true
                // For example, a composition starting at 1000 ms and drawn at 1045 ms gives 45.
                spendTimeMillis = System.currentTimeMillis() - startTimeMillis
                LogUtil.TimberWrapper.w("BurstNCycle" + channelId + ", spendTimeMillis: " + spendTimeMillis)
            }
    ) {
        BurstDelayTitleAndEdit(
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            triggerParamWrapper = triggerParamWrapper,
        )
        BurstPeriodTitleAndEdit(
            burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )

        BurstTrigSourceTypeTitleAndSpinner(
            context,
            burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            triggerParamWrapper = triggerParamWrapper,
        )
        BurstPhaseTitleAndEdit2(
            burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )
        BurstCyclesTitleAndEdit(
            burstParamWrapper = burstParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )
        BurstIdleLevelTitleSpinnerAndEdit(
            context,
            outputParamWrapper = outputParamWrapper,
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
        )
        BurstWaveformDiagram(burstParamWrapper, channelParamWrapper, utilityParamWrapper)

        DebugRenderingTime(utilityParamWrapper, showRenderingTime, spendTimeMillis)
    }
}
