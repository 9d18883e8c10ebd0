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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.menuItemSpace2
import com.galbero.fgen.cil.TApiBurstIdleEnum
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isFourChannelMode
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.fgen.util.fakeBurstParamWrapper
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.util.LogUtil

/**
 * Renders the burst gate settings for one channel in a ConstraintLayout and logs how long it takes
 * from composition to drawing. Each composition reads the idle level type and the display settings
 * as state. It then picks the four-channel or the normal constraint set, so any change to these
 * values rebuilds the layout.
 */
@Composable
fun ChannelMenuBurstGateContent(
    modifier: Modifier = Modifier,
    burstParamWrapper: BurstParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val channelID = burstParamWrapper.param.channelID
    // Taken fresh on every composition, so each measured time runs from the latest composition,
    // not the first one.
    val startTimeMillis = System.currentTimeMillis()
    LogUtil.TimberWrapper.w("BurstGate$channelID, startTimeMillis: $startTimeMillis")
    // Only the change from false to true triggers a recomposition. Later draws write true again,
    // which changes nothing, so drawing does not keep causing recompositions.
    var showRenderingTime by remember { mutableStateOf(false) }
    // Kept across recompositions without being state, so writing it while drawing does not recompose.
    val spendTimeMillis = remember { LongArray(1) }
    // observeAsState yields null until the LiveData has a value, and a null idle level type makes
    // both constraint builders take their branch without the idle level edit.
    val idleLevelType = outputParamWrapper.idleLevelType.value.observeAsState()
    val channelDisplayModeState = utilityParamWrapper.channelDisplayMode.value
        .observeAsState()
    val autoDisplayType = utilityParamWrapper.autoDisplayType.observeAsState()
    // Four-channel mode depends on the third element of the display mode triple together with the
    // auto display type, and it also switches the spacing from menuItemSpace to menuItemSpace2.
    val isFourChannelMode =
        isFourChannelMode(channelDisplayModeState.value?.third, autoDisplayType.value)
    val constraintSet = if (isFourChannelMode) {
        createBurstGateConstraintSet2(idleLevelType.value, menuItemSpace2)
    } else {
        createBurstGateConstraintSet(idleLevelType.value, menuItemSpace)
    }
    val context = LocalContext.current
    val modifierAfterPadding = modifier
        .padding(menuItemSpace)
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifierAfterPadding.drawWithContent {
            // The children are drawn first, so the time recorded below includes their drawing. For
            // example, if composition started at 1000 ms and this draw ends at 1040 ms,
            // spendTimeMillis[0] becomes 40.
            drawContent()
            // Marks the first finished draw so the rendering time can be shown
            showRenderingTime = true
            spendTimeMillis[0] = System.currentTimeMillis() - startTimeMillis
            LogUtil.TimberWrapper.w("BurstGate$channelID, spendTimeMillis: ${spendTimeMillis[0]}")
        },
    ) {
        // A ConstraintSet applies only to children whose layoutId matches one of the names passed
        // to createRefFor in the builders below.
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
        BurstWaveformDiagram(burstParamWrapper, channelParamWrapper, utilityParamWrapper)
        // spendTimeMillis[0] is read during composition, so this shows the time from the draw that
        // came before the recomposition triggered by showRenderingTime.
        DebugRenderingTime(utilityParamWrapper, showRenderingTime, spendTimeMillis[0])
    }
}

/**
 * Builds the layout for the normal display mode. The phase, polarity and idle level rows are
 * chained below one another from the parent start, and the waveform diagram is tied to the parent
 * end. itemSpace sets the gaps between items.
 */
fun createBurstGateConstraintSet(
    idleLevelType: Triple<Int, Int, Int>?,
    itemSpace: Dp = 0.dp,
) = ConstraintSet {
    val phaseTitle = createRefFor("phaseTitle")
    val phaseEdit = createRefFor("phaseEdit")
    val polarityTitle = createRefFor("polarityTitle")
    val polaritySpinner = createRefFor("polaritySpinner")
    val idleLevelTitle = createRefFor("idleLevelTitle")
    val idleLevelSpinner = createRefFor("idleLevelSpinner")
    val idleLevelEdit = createRefFor("idleLevelEdit")
    val waveformDiagram = createRefFor("waveformDiagram")
    constrain(phaseTitle) {
        ConstraintSet2ParentStart.invoke(this)
    }
    constrain(phaseEdit) {
        ConstraintSet2PhaseTitleFill(phaseTitle, itemSpace).invoke(this)
    }
    constrain(polaritySpinner) {
        ConstraintSet2PhaseEditBelow(phaseEdit).invoke(this)
    }
    constrain(polarityTitle) {
        ConstraintSet2PolarityEndOf(polaritySpinner, itemSpace).invoke(this)
    }
    constrain(idleLevelTitle) {
        ConstraintSet2IdleLevelEndOf(idleLevelSpinner, itemSpace).invoke(this)
    }
    // The idle level edit gets constraints only when the third element of the idle type equals the
    // user-set value. In the other branch the idle level spinner is placed the same way, but the
    // edit has no constraints.
    if (idleLevelType != null && idleLevelType.third == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
        constrain(idleLevelSpinner) {
            ConstraintSet1PolarityBelow(polaritySpinner, itemSpace).invoke(this)
        }
        constrain(idleLevelEdit) {
            ConstraintSet1IdleLevelEnd(idleLevelSpinner, itemSpace).invoke(this)
        }
    } else {
        constrain(idleLevelSpinner) {
            ConstraintSet1PolarityBelow(polaritySpinner, itemSpace).invoke(this)
        }
    }
    constrain(waveformDiagram) {
        ConstraintSet1ParentEnd.invoke(this)
    }
}

/**
 * Same references and the same user-set check as createBurstGateConstraintSet, but built with the
 * ConstraintSet2 helpers for four-channel mode. Unlike the normal set, the idle level spinner uses
 * a different helper depending on whether the user-set edit is shown.
 */
fun createBurstGateConstraintSet2(
    idleLevelType: Triple<Int, Int, Int>?,
    itemSpace: Dp = 0.dp,
) = ConstraintSet {
    val phaseTitle = createRefFor("phaseTitle")
    val phaseEdit = createRefFor("phaseEdit")
    val polarityTitle = createRefFor("polarityTitle")
    val polaritySpinner = createRefFor("polaritySpinner")
    val idleLevelTitle = createRefFor("idleLevelTitle")
    val idleLevelSpinner = createRefFor("idleLevelSpinner")
    val idleLevelEdit = createRefFor("idleLevelEdit")
    val waveformDiagram = createRefFor("waveformDiagram")
    constrain(phaseTitle) {
        ConstraintSet2ParentStart.invoke(this)
    }
    constrain(phaseEdit) {
        ConstraintSet2PhaseTitleFill(phaseTitle, itemSpace).invoke(this)
    }
    constrain(polaritySpinner) {
        ConstraintSet2PhaseEditBelow(phaseEdit).invoke(this)
    }
    constrain(polarityTitle) {
        ConstraintSet2PolarityEndOf(polaritySpinner, itemSpace).invoke(this)
    }
    constrain(idleLevelTitle) {
        ConstraintSet2IdleLevelEndOf(idleLevelSpinner, itemSpace).invoke(this)
    }
    // When this is false, the spinner uses the "Second" placement and idleLevelEdit stays
    // unconstrained.
    if (idleLevelType != null && idleLevelType.third == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
        constrain(idleLevelSpinner) {
            ConstraintSet2PolarityBelowStart(polaritySpinner, itemSpace).invoke(this)
        }
        constrain(idleLevelEdit) {
            ConstraintSet2IdleLevelEndTop(idleLevelSpinner, itemSpace).invoke(this)
        }
    } else {
        constrain(idleLevelSpinner) {
            ConstraintSet2PolarityBelowStartSecond(polaritySpinner, itemSpace).invoke(this)
        }
    }
    constrain(waveformDiagram) {
        ConstraintSet2ParentEnd.invoke(this)
    }
}

@Composable
fun ChannelMenuBurstGateContentPreview() {
    val context = LocalContext.current
    ChannelMenuBurstGateContent(
        burstParamWrapper = fakeBurstParamWrapper(1, context),
        utilityParamWrapper = fakeUtilityParamWrapper(context),
        outputParamWrapper = fakeOutputParamWrapper(1, 1, context),
        contParamWrapper = fakeContParamWrapper(1, context),
        channelParamWrapper = fakeChannelParamWrapper(1, context)
    )
}
