package com.galbero.afg.menu.channel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import com.galbero.fgen.cil.TApiBurstIdleEnum
import com.galbero.fgen.util.fakeBurstParamWrapper
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeTriggerParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

/*
 * Layout of the burst N-cycle menu; the idle level edit is only placed
 * when the idle level is user-defined.
 */
fun createBurstNCycleConstraintSet(
    idleLevelType: Triple<Int, Int, Int>?,
    itemSpace: Dp
): ConstraintSet {
    // Each ref is found by its string id, which must equal the layoutId set on the matching child.
    return ConstraintSet {
        val delayTitle = createRefFor("delayTitle")
        val delayEdit = createRefFor("delayEdit")
        val periodTitle = createRefFor("periodTitle")
        val periodEdit = createRefFor("periodEdit")
        val sourceTypeTitle = createRefFor("sourceTypeTitle")
        val sourceTypeSpinner = createRefFor("sourceTypeSpinner")
        val phaseTitle = createRefFor("phaseTitle")
        val phaseEdit = createRefFor("phaseEdit")
        val cyclesTitle = createRefFor("cyclesTitle")
        val cyclesSpinner = createRefFor("cyclesSpinner")
        val cyclesEdit = createRefFor("cyclesEdit")
        val idleLevelTitle = createRefFor("idleLevelTitle")
        val idleLevelSpinner = createRefFor("idleLevelSpinner")
        val idleLevelEdit = createRefFor("idleLevelEdit")
        val waveformDiagram = createRefFor("waveformDiagram")
        val renderingTime = createRefFor("renderingTime")
        constrain(delayTitle) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        constrain(delayEdit) {
            top.linkTo(delayTitle.bottom, itemSpace)
            start.linkTo(delayTitle.start)
        }
        constrain(periodTitle) {
            top.linkTo(delayTitle.top)
            start.linkTo(delayTitle.end, itemSpace)
        }
        constrain(periodEdit) {
            top.linkTo(periodTitle.bottom, itemSpace)
            start.linkTo(periodTitle.start)
        }
        // All refs are created before any constrain block, so a widget can link to one constrained
        // further down, as cyclesEdit does to cyclesSpinner. The order of the blocks does not
        // matter.
        constrain(cyclesEdit) {
            top.linkTo(cyclesSpinner.bottom, itemSpace)
            start.linkTo(cyclesSpinner.start)
        }
        // Titles sit above their widget: the title's bottom links to the widget's top, with
        // itemSpace between them.
        constrain(cyclesTitle) {
            bottom.linkTo(cyclesSpinner.top, itemSpace)
            start.linkTo(cyclesSpinner.start)
        }
        constrain(sourceTypeSpinner) {
            top.linkTo(cyclesSpinner.top)
            start.linkTo(cyclesSpinner.end, itemSpace)
        }
        constrain(sourceTypeTitle) {
            bottom.linkTo(sourceTypeSpinner.top, itemSpace)
            start.linkTo(sourceTypeSpinner.start)
        }
        constrain(phaseEdit) {
            top.linkTo(sourceTypeSpinner.bottom, itemSpace)
            start.linkTo(sourceTypeSpinner.start)
        }
        constrain(phaseTitle) {
            bottom.linkTo(phaseEdit.top, itemSpace)
            start.linkTo(phaseEdit.start)
        }
        // cyclesSpinner anchors the row of cycles, source type, phase and idle level widgets. It
        // meets periodEdit with no gap, unlike the other start links here.
        constrain(cyclesSpinner) {
            top.linkTo(periodEdit.top)
            start.linkTo(periodEdit.end)
        }
        constrain(idleLevelTitle) {
            bottom.linkTo(idleLevelSpinner.top, itemSpace)
            start.linkTo(idleLevelSpinner.start)
        }
        // Only the user-set idle mode gives idleLevelEdit any constraints. A null idleLevelType
        // counts as not user-set. Both branches place idleLevelSpinner the same way, so moving it
        // means editing both branches.
        if (idleLevelType != null && idleLevelType.third == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
            constrain(idleLevelSpinner) {
                top.linkTo(phaseEdit.top)
                start.linkTo(phaseEdit.end, itemSpace)
            }
            constrain(idleLevelEdit) {
                top.linkTo(idleLevelSpinner.top)
                start.linkTo(idleLevelSpinner.end, itemSpace)
            }
        } else {
            constrain(idleLevelSpinner) {
                top.linkTo(phaseEdit.top)
                start.linkTo(phaseEdit.end, itemSpace)
            }
        }
        // The diagram and the rendering time are pinned to the parent's top-end and bottom-end
        // corners, independent of the menu widgets.
        constrain(waveformDiagram) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
        constrain(renderingTime) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}

/*
 * Alternative layout: the idle level row follows the cycles column and the
 * phase edit is placed between the source type spinner and the idle level spinner.
 */
fun createBurstNCycleConstraintSet2(
    idleLevelType: Triple<Int, Int, Int>?,
    itemSpace: Dp = 0.dp
): ConstraintSet {
    // With the default itemSpace of 0.dp, every gap in this set collapses and neighbouring widgets
    // touch.
    return ConstraintSet {
        val delayTitle = createRefFor("delayTitle")
        val delayEdit = createRefFor("delayEdit")
        val periodTitle = createRefFor("periodTitle")
        val periodEdit = createRefFor("periodEdit")
        val sourceTypeTitle = createRefFor("sourceTypeTitle")
        val sourceTypeSpinner = createRefFor("sourceTypeSpinner")
        val phaseTitle = createRefFor("phaseTitle")
        val phaseEdit = createRefFor("phaseEdit")
        val cyclesTitle = createRefFor("cyclesTitle")
        val cyclesSpinner = createRefFor("cyclesSpinner")
        val cyclesEdit = createRefFor("cyclesEdit")
        val idleLevelTitle = createRefFor("idleLevelTitle")
        val idleLevelSpinner = createRefFor("idleLevelSpinner")
        val idleLevelEdit = createRefFor("idleLevelEdit")
        val waveformDiagram = createRefFor("waveformDiagram")
        val renderingTime = createRefFor("renderingTime")
        constrain(delayTitle) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        constrain(delayEdit) {
            top.linkTo(delayTitle.bottom, itemSpace)
            start.linkTo(delayTitle.start)
        }
        constrain(periodTitle) {
            top.linkTo(delayTitle.top)
            start.linkTo(delayTitle.end, itemSpace)
        }
        constrain(periodEdit) {
            top.linkTo(periodTitle.bottom, itemSpace)
            start.linkTo(periodTitle.start)
        }
        constrain(cyclesEdit) {
            top.linkTo(cyclesSpinner.bottom, itemSpace)
            start.linkTo(cyclesSpinner.start)
        }
        constrain(cyclesTitle) {
            bottom.linkTo(cyclesSpinner.top, itemSpace)
            start.linkTo(cyclesSpinner.start)
        }
        constrain(sourceTypeSpinner) {
            top.linkTo(cyclesSpinner.top)
            // Unlike the first layout, sourceTypeSpinner meets cyclesSpinner with no gap.
            start.linkTo(cyclesSpinner.end)
        }
        constrain(sourceTypeTitle) {
            bottom.linkTo(sourceTypeSpinner.top, itemSpace)
            start.linkTo(sourceTypeSpinner.start)
        }
        constrain(phaseEdit) {
            top.linkTo(sourceTypeSpinner.top)
            start.linkTo(sourceTypeSpinner.end)
            end.linkTo(idleLevelSpinner.start)
        }
        constrain(phaseTitle) {
            bottom.linkTo(phaseEdit.top, itemSpace)
            start.linkTo(phaseEdit.start)
        }
        constrain(cyclesSpinner) {
            top.linkTo(periodEdit.top)
            start.linkTo(periodEdit.end)
        }
        constrain(idleLevelTitle) {
            // The idle level title takes its vertical position from cyclesTitle instead of hanging
            // above its spinner.
            top.linkTo(cyclesTitle.top)
            start.linkTo(idleLevelSpinner.start)
        }
        // As in the first layout, idleLevelEdit is constrained only for the user-set idle mode,
        // and null counts as not user-set. Both branches place idleLevelSpinner identically.
        if (idleLevelType != null && idleLevelType.third == TApiBurstIdleEnum.API_IDEL_USER_SET.value1) {
            constrain(idleLevelSpinner) {
                top.linkTo(cyclesSpinner.bottom, itemSpace)
                start.linkTo(cyclesSpinner.start)
            }
            constrain(idleLevelEdit) {
                top.linkTo(idleLevelSpinner.top)
                start.linkTo(idleLevelSpinner.end, itemSpace)
            }
        } else {
            constrain(idleLevelSpinner) {
                top.linkTo(cyclesSpinner.bottom, itemSpace)
                start.linkTo(cyclesSpinner.start)
            }
        }
        constrain(waveformDiagram) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
        constrain(renderingTime) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}

/**
 * Feeds the content with fake parameter wrappers built from the current Context.
 */
@Composable
fun ChannelMenuBurstNCycleContentPreview() {
    val context = LocalContext.current
    ChannelMenuBurstNCycleContent(
        burst = fakeBurstParamWrapper(1, context),
        utility = fakeUtilityParamWrapper(context),
        output = fakeOutputParamWrapper(1, 1, context),
        cont = fakeContParamWrapper(1, context),
        trigger = fakeTriggerParamWrapper(1, context),
        channel = fakeChannelParamWrapper(1, context),
    )
}
