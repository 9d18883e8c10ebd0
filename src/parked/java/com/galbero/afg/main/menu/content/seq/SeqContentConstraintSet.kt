/*
 * Builds a Compose ConstraintSet that lays out ten layout IDs. A sample-rate title and its edit
 * field sit at the top left, with a row of amplitude and offset switches and edits beneath them. A
 * filter label and spinner sit under the amplitude edit, the sequence table is aligned under the
 * offset pair, and the rendering time sits at the bottom right. Composables must carry the same
 * layoutId strings for these constraints to apply.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet

fun createSeqContentConstraintSet() = ConstraintSet {
    val sampleRateTitle = createRefFor("sampleRateTitle")
    val sampleRateEdit = createRefFor("sampleRateEdit")
    val amplSwitch = createRefFor("amplSwitch")
    val amplEdit = createRefFor("amplEdit")
    val offsetSwitch = createRefFor("offsetSwitch")
    val offsetEdit = createRefFor("offsetEdit")
    val filterText = createRefFor("filterText")
    val filterSpinner = createRefFor("filterSpinner")
    val seqTable = createRefFor("seqTable")
    val renderingTime = createRefFor("renderingTime")
    // Only this element and renderingTime are tied to the parent, and every other element chains
    // off this one, so moving it shifts the whole block.
    constrain(sampleRateTitle) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
    }
    constrain(sampleRateEdit) {
        start.linkTo(sampleRateTitle.end)
        top.linkTo(sampleRateTitle.top)
        bottom.linkTo(sampleRateTitle.bottom)
    }
    constrain(amplSwitch) {
        start.linkTo(sampleRateTitle.start)
        top.linkTo(sampleRateTitle.bottom)
    }
    constrain(amplEdit) {
        start.linkTo(amplSwitch.end)
        top.linkTo(amplSwitch.top)
        bottom.linkTo(amplSwitch.bottom)
    }
    constrain(offsetSwitch) {
        start.linkTo(amplEdit.end)
        top.linkTo(amplEdit.top)
        bottom.linkTo(amplEdit.bottom)
    }
    constrain(offsetEdit) {
        start.linkTo(offsetSwitch.end)
        top.linkTo(offsetSwitch.top)
        bottom.linkTo(offsetSwitch.bottom)
    }
    // The right edge lines up with amplEdit and sits 10dp below it, so the spinner lands under the
    // amplitude field rather than the switch.
    constrain(filterSpinner) {
        end.linkTo(amplEdit.end)
        top.linkTo(amplEdit.bottom, 10.dp)
    }
    // The label sits 5dp left of the spinner and is vertically centred on it.
    constrain(filterText) {
        end.linkTo(filterSpinner.start, 5.dp)
        top.linkTo(filterSpinner.top)
        bottom.linkTo(filterSpinner.bottom)
    }
    // The table spans from the offset switch to the offset edit and starts level with the spinner,
    // placing it beside the filter row.
    constrain(seqTable) {
        start.linkTo(offsetSwitch.start)
        end.linkTo(offsetEdit.end)
        top.linkTo(filterSpinner.top)
    }
    constrain(renderingTime) {
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
}
