/*
 * Builds the Compose ConstraintLayout ConstraintSets for four settings panels: a sequence panel,
 * an arbitrary-waveform panel, an RS232 panel and a double-pulse panel. Each string constant is a
 * layout ID that createRefFor turns into a reference, and a child composable only picks up these
 * constraints if it carries the same string through Modifier.layoutId. Each factory function
 * builds a new ConstraintSet from scratch and keeps no state between calls. The arbitrary-waveform
 * set reuses the SEQ amplitude and offset IDs, so both panels can tag those controls with the same
 * strings.
 */
package com.galbero.afg.main.menu.content.seq

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

/**
 * Layout IDs for the sequence panel; renaming a value also requires changing the layoutId on the
 * matching child, or that child ends up unconstrained.
 */
const val SEQ_TABLE_LAYOUT_REF = "seqTable"
const val SEQ_SAMPLE_RATE_TITLE_REF = "sampleRateTitle"
const val SEQ_SAMPLE_RATE_EDIT_REF = "sampleRateEdit"
const val SEQ_FILTER_TEXT_LAYOUT_REF = "filterText"
const val SEQ_FILTER_SPINNER_LAYOUT_REF = "filterSpinner"
const val SEQ_AMPL_SWITCH_LAYOUT_REF = "amplSwitch"
const val SEQ_AMPL_EDIT_LAYOUT_REF = "amplEdit"
const val SEQ_OFFSET_SWITCH_LAYOUT_REF = "offsetSwitch"
const val SEQ_OFFSET_EDIT_LAYOUT_REF = "offsetEdit"

/**
 * Stacks a full-width table on top, then four rows below it, each a label on the left and a
 * control on the right, with 10dp between rows.
 */
fun createSeqContentConstraintSet() = ConstraintSet {
    val seqTable = createRefFor(SEQ_TABLE_LAYOUT_REF)
    val sampleRateTitle = createRefFor(SEQ_SAMPLE_RATE_TITLE_REF)
    val sampleRateEdit = createRefFor(SEQ_SAMPLE_RATE_EDIT_REF)
    val filterText = createRefFor(SEQ_FILTER_TEXT_LAYOUT_REF)
    val filterSpinner = createRefFor(SEQ_FILTER_SPINNER_LAYOUT_REF)
    val amplSwitch = createRefFor(SEQ_AMPL_SWITCH_LAYOUT_REF)
    val amplEdit = createRefFor(SEQ_AMPL_EDIT_LAYOUT_REF)
    val offsetSwitch = createRefFor(SEQ_OFFSET_SWITCH_LAYOUT_REF)
    val offsetEdit = createRefFor(SEQ_OFFSET_EDIT_LAYOUT_REF)

    // Linking both start and end with fillToConstraints stretches the table across the full parent
    // width.
    constrain(seqTable) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }
    constrain(sampleRateTitle) {
        start.linkTo(parent.start, 10.dp)
        top.linkTo(seqTable.bottom, 10.dp)
        width = Dimension.value(70.dp)
        height = Dimension.value(30.dp)
    }
    // The start and end links and the fixed 110dp width centre the field in the space between the
    // title and parent end minus 20dp. Example with a 300dp parent: the title spans 10 to 80, the
    // space runs 80 to 280, and the field starts at 80 + (200 - 110) / 2 = 125.
    constrain(sampleRateEdit) {
        start.linkTo(sampleRateTitle.end)
        end.linkTo(parent.end, 20.dp)
        // Sharing the title's top edge puts both items on one 30dp row.
        top.linkTo(sampleRateTitle.top)
        width = Dimension.value(110.dp)
        height = Dimension.value(30.dp)
    }
    constrain(filterText) {
        start.linkTo(parent.start, 10.dp)
        top.linkTo(sampleRateTitle.bottom, 10.dp)
        width = Dimension.value(70.dp)
        height = Dimension.value(30.dp)
    }
    constrain(filterSpinner) {
        start.linkTo(filterText.end)
        end.linkTo(parent.end, 20.dp)
        top.linkTo(filterText.top)
        width = Dimension.value(110.dp)
        height = Dimension.value(30.dp)
    }
    // The amplitude and offset rows set no width or height, so their children keep their own
    // wrap-content size instead of the fixed 70/110 by 30dp boxes used above.
    constrain(amplSwitch) {
        start.linkTo(parent.start, 10.dp)
        top.linkTo(filterText.bottom, 10.dp)
    }
    constrain(amplEdit) {
        start.linkTo(amplSwitch.end)
        end.linkTo(parent.end, 20.dp)
        top.linkTo(amplSwitch.top)
    }
    constrain(offsetSwitch) {
        start.linkTo(parent.start, 10.dp)
        top.linkTo(amplSwitch.bottom, 10.dp)
    }
    constrain(offsetEdit) {
        start.linkTo(offsetSwitch.end)
        end.linkTo(parent.end, 20.dp)
        top.linkTo(offsetSwitch.top)
    }
}

/**
 * Layout IDs that only the arbitrary-waveform panel uses; its amplitude and offset controls use
 * the SEQ_ IDs declared earlier.
 */
const val ARB_WAVE_FORM_NAME_TITLE_REF = "arbWaveformNameTitle"
const val ARB_WAVE_FORM_NAME_EDIT_REF = "arbWaveformNameEdit"
const val ARB_WAVE_FORM_DIAGRAM_REF = "arbWaveformDiagram"
const val ARB_SAMPLE_RATE_TITLE_REF = "arbSampleRateTitle"
const val ARB_SAMPLE_RATE_EDIT_REF = "arbSampleRateEdit"
const val ARB_FILTER_TEXT_LAYOUT_REF = "arbFilterText"
const val ARB_FILTER_SPINNER_LAYOUT_REF = "arbFilterSpinner"

/**
 * Puts the sample-rate control at top-left with the waveform diagram beside it, hangs the
 * amplitude and filter controls from the top-right, and pins the name field to the bottom-right. A
 * constrain block may point at a reference that is only constrained further down, such as
 * amplEdit, because the set resolves all links together at layout time.
 */
fun createAdvArbContentConstraintSet() = ConstraintSet {
    // Horizontal/vertical gap between neighbouring items
    val itemSpace = 10.dp
    // This reference is bound to the sample-rate title ID, and the other links treat it as the
    // top-left anchor.
    val arbSampleSwitch = createRefFor(ARB_SAMPLE_RATE_TITLE_REF)
    val arbWaveDiagram = createRefFor(ARB_WAVE_FORM_DIAGRAM_REF)
    val arbFilterSpinner = createRefFor(ARB_FILTER_SPINNER_LAYOUT_REF)
    val arbFilterText = createRefFor(ARB_FILTER_TEXT_LAYOUT_REF)
    val arbSampleRateEdit = createRefFor(ARB_SAMPLE_RATE_EDIT_REF)
    val arbWaveNameTitle = createRefFor(ARB_WAVE_FORM_NAME_TITLE_REF)
    val arbWaveNameEdit = createRefFor(ARB_WAVE_FORM_NAME_EDIT_REF)
    val amplSwitch = createRefFor(SEQ_AMPL_SWITCH_LAYOUT_REF)
    val amplEdit = createRefFor(SEQ_AMPL_EDIT_LAYOUT_REF)
    val offsetSwitch = createRefFor(SEQ_OFFSET_SWITCH_LAYOUT_REF)
    val offsetEdit = createRefFor(SEQ_OFFSET_EDIT_LAYOUT_REF)

    constrain(arbSampleSwitch) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
    }
    // Both dimensions use fillToConstraints. The diagram spans horizontally from 10dp past the
    // sample-rate item to the parent end, and vertically from the parent top to that item's
    // bottom, so its height always follows the sample-rate item.
    constrain(arbWaveDiagram) {
        start.linkTo(arbSampleSwitch.end, itemSpace)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        top.linkTo(parent.top)
        bottom.linkTo(arbSampleSwitch.bottom)
        height = Dimension.fillToConstraints
    }
    // Sits 10dp below the amplitude field with its end aligned to that field's end, so it lines up
    // on the right edge.
    constrain(arbFilterSpinner) {
        end.linkTo(amplEdit.end)
        top.linkTo(amplEdit.bottom, 10.dp)
    }
    // Linking both top and bottom to the spinner centres the label vertically on the spinner row,
    // and it sits 10dp to the spinner's left.
    constrain(arbFilterText) {
        end.linkTo(arbFilterSpinner.start, itemSpace)
        top.linkTo(arbFilterSpinner.top)
        bottom.linkTo(arbFilterSpinner.bottom)
    }
    // Aligns its start with the filter spinner and sits 5dp below it, a smaller gap than the 10dp
    // used elsewhere.
    constrain(arbSampleRateEdit) {
        start.linkTo(arbFilterSpinner.start)
        top.linkTo(arbFilterSpinner.bottom, 5.dp)
    }
    // Centred vertically on the name field and placed 10dp to its left, so its position depends
    // only on where the bottom-right field ends up.
    constrain(arbWaveNameTitle) {
        end.linkTo(arbWaveNameEdit.start, itemSpace)
        top.linkTo(arbWaveNameEdit.top)
        bottom.linkTo(arbWaveNameEdit.bottom)
    }
    // The offset row is the only one that starts at the left edge below the sample-rate item, 10dp
    // down.
    constrain(offsetSwitch) {
        start.linkTo(parent.start)
        top.linkTo(arbSampleSwitch.bottom, itemSpace)
    }
    // Right-aligned against the amplitude field with a 10dp gap and top edges shared, so label and
    // field form one row.
    constrain(amplSwitch) {
        end.linkTo(amplEdit.start, itemSpace)
        top.linkTo(amplEdit.top)
    }
    constrain(offsetEdit) {
        start.linkTo(offsetSwitch.end, itemSpace)
        top.linkTo(offsetSwitch.top)
    }
    // Pinned to the bottom-right corner of the parent, which is the anchor for the name row.
    constrain(arbWaveNameEdit) {
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
    // Pinned to the top-right corner of the parent, which is the anchor for the whole
    // amplitude/filter/sample-rate column.
    constrain(amplEdit) {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
    }
}

/**
 * Layout IDs for the RS232 panel rows.
 */
const val RS232_BIT_RATE_TITLE_REF = "rs232BitRateTitle"
const val RS232_BIT_RATE_SPINNER_REF = "rs232BitRateSpinner"
const val RS232_BIT_RATE_VALUE_TITLE_REF = "rs232BitRateValueTitle"
const val RS232_BIT_RATE_VALUE_EDIT_REF = "rs232BitRateValueEdit"
const val RS232_DATA_BIT_TITLE_REF = "rs232DataBitTitle"
const val RS232_DATA_BIT_SPINNER_REF = "rs232DataBitSpinner"
const val RS232_PARITY_BIT_TITLE_REF = "rs232ParityBitTitle"
const val RS232_PARITY_BIT_SPINNER_REF = "rs232ParityBitSpinner"
const val RS232_STOP_BIT_TITLE_REF = "rs232StopBitTitle"
const val RS232_STOP_BIT_SPINNER_REF = "rs232StopBitSpinner"
const val RS232_DATA_TITLE_REF = "rs232DataTitle"
const val RS232_DATA_EDIT_REF = "rs232DataEdit"

/**
 * Builds six rows, each a 60dp label and a 140dp control, stacked 10dp apart from the parent top.
 * With 30dp rows, the label tops fall at 0, 40, 80, 120, 160 and 200dp.
 */
fun createAdvRs232ContentConstraintSet() = ConstraintSet {
    val bitRateTitle = createRefFor(RS232_BIT_RATE_TITLE_REF)
    val bitRateSpinner = createRefFor(RS232_BIT_RATE_SPINNER_REF)
    val bitRateValueTitle = createRefFor(RS232_BIT_RATE_VALUE_TITLE_REF)
    val bitRateValueEdit = createRefFor(RS232_BIT_RATE_VALUE_EDIT_REF)
    val dataBitTitle = createRefFor(RS232_DATA_BIT_TITLE_REF)
    val dataBitSpinner = createRefFor(RS232_DATA_BIT_SPINNER_REF)
    val parityBitTitle = createRefFor(RS232_PARITY_BIT_TITLE_REF)
    val parityBitSpinner = createRefFor(RS232_PARITY_BIT_SPINNER_REF)
    val stopBitTitle = createRefFor(RS232_STOP_BIT_TITLE_REF)
    val stopBitSpinner = createRefFor(RS232_STOP_BIT_SPINNER_REF)
    val dataTitle = createRefFor(RS232_DATA_TITLE_REF)
    val dataEdit = createRefFor(RS232_DATA_EDIT_REF)

    constrain(bitRateTitle) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        width = Dimension.value(60.dp)
        height = Dimension.value(30.dp)
    }
    // The control is linked to both the title end and the parent end, so it is centred in whatever
    // space remains. It sits flush only when the parent is exactly 200dp wide.
    constrain(bitRateSpinner) {
        top.linkTo(parent.top)
        start.linkTo(bitRateTitle.end)
        end.linkTo(parent.end)
        width = Dimension.value(140.dp)
        height = Dimension.value(30.dp)
    }
    constrain(bitRateValueTitle) {
        top.linkTo(bitRateTitle.bottom, 10.dp)
        start.linkTo(parent.start)
        width = Dimension.value(60.dp)
        height = Dimension.value(30.dp)
    }
    constrain(bitRateValueEdit) {
        top.linkTo(bitRateValueTitle.top)
        start.linkTo(bitRateValueTitle.end)
        end.linkTo(parent.end)
        width = Dimension.value(140.dp)
        height = Dimension.value(30.dp)
    }
    constrain(dataBitTitle) {
        top.linkTo(bitRateValueTitle.bottom, 10.dp)
        start.linkTo(parent.start)
        width = Dimension.value(60.dp)
        height = Dimension.value(30.dp)
    }
    // The spinner takes the same anchor and 10dp margin as its title instead of linking to the
    // title's top, and both have the same height, so the two still line up.
    constrain(dataBitSpinner) {
        top.linkTo(bitRateValueTitle.bottom, 10.dp)
        start.linkTo(dataBitTitle.end)
        end.linkTo(parent.end)
        width = Dimension.value(140.dp)
        height = Dimension.value(30.dp)
    }
    constrain(parityBitTitle) {
        top.linkTo(dataBitTitle.bottom, 10.dp)
        start.linkTo(parent.start)
        width = Dimension.value(60.dp)
        height = Dimension.value(30.dp)
    }
    constrain(parityBitSpinner) {
        top.linkTo(dataBitTitle.bottom, 10.dp)
        start.linkTo(parityBitTitle.end)
        end.linkTo(parent.end)
        width = Dimension.value(140.dp)
        height = Dimension.value(30.dp)
    }
    constrain(stopBitTitle) {
        top.linkTo(parityBitTitle.bottom, 10.dp)
        start.linkTo(parent.start)
        width = Dimension.value(60.dp)
        height = Dimension.value(30.dp)
    }
    constrain(stopBitSpinner) {
        top.linkTo(parityBitTitle.bottom, 10.dp)
        start.linkTo(stopBitTitle.end)
        end.linkTo(parent.end)
        width = Dimension.value(140.dp)
        height = Dimension.value(30.dp)
    }
    constrain(dataTitle) {
        top.linkTo(stopBitTitle.bottom, 10.dp)
        start.linkTo(parent.start)
        width = Dimension.value(60.dp)
        height = Dimension.value(30.dp)
    }
    // No height is set, so the field wraps its content. Its top and bottom are linked to the last
    // label's top (200dp) and the parent bottom, which centres it vertically in that span. Because
    // it is the only item tied to the parent bottom, it is the only link that lets the panel grow
    // downward.
    constrain(dataEdit) {
        start.linkTo(dataTitle.end)
        end.linkTo(parent.end)
        top.linkTo(dataTitle.top)
        bottom.linkTo(parent.bottom)
        width = Dimension.value(140.dp)
    }
}

/**
 * Layout IDs for the double-pulse panel; each value must match the layoutId string on its child
 * exactly, whatever the constant is named.
 */
const val DPULSE_1_TEXT_REF = "DPulse1Text"
const val DPULSE_1_HWIDTH_TITLE_REF = "DPulse1HWidthTitle"
const val DPULSE_1_HWIDTH_EDIT_REF = "DPulse1HWidthEdit"
const val DPULSE_1_LWIDTH_TITLE_REF = "DPulse1LWidthTitle"
const val DPULSE_1_LWIDTH_EDIT_REF = "DPulse1LWidthEdit"
const val DPULSE_2_TEXT_REF = "DPulse2Text"
const val DPULSE_2_HWIDTH_TITLE_REF = "DPulse2HWidthTitle"
const val DPULSE_2_HWIDTH_EDIT_REF = "DPulse2HWidthEdit"
const val DPULSE_2_LWIDTH_TITLE_REF = "DPulse2LWidthTitle"
const val DPULSE_2_LWIDTH_EDIT_REF = "DPulse12WidthEdit"
const val DPULSE_EDGE_TIME_TITLE_REF = "DPulseEdgeTimeTitle"
const val DPULSE_EDGE_TIME_EDIT_REF = "DPulseEdgeTimeEdit"

/**
 * Builds two pulse groups, each a 30dp heading followed by high-width and low-width rows, and then
 * an edge-time row. Rows are 80dp label plus 140dp field and are 10dp apart, so the edge-time
 * label starts at 6 × 40 = 240dp.
 */
fun createAdvDPulseContentConstraintSet() = ConstraintSet {
    val pulse1Text = createRefFor(DPULSE_1_TEXT_REF)
    val pulse1HWidthTitle = createRefFor(DPULSE_1_HWIDTH_TITLE_REF)
    val pulse1HWidthEdit = createRefFor(DPULSE_1_HWIDTH_EDIT_REF)
    val pulse1LWidthTitle = createRefFor(DPULSE_1_LWIDTH_TITLE_REF)
    val pulse1LWidthEdit = createRefFor(DPULSE_1_LWIDTH_EDIT_REF)
    val pulse2Text = createRefFor(DPULSE_2_TEXT_REF)
    val pulse2HWidthTitle = createRefFor(DPULSE_2_HWIDTH_TITLE_REF)
    val pulse2HWidthEdit = createRefFor(DPULSE_2_HWIDTH_EDIT_REF)
    val pulse2LWidthTitle = createRefFor(DPULSE_2_LWIDTH_TITLE_REF)
    val pulse2LWidthEdit = createRefFor(DPULSE_2_LWIDTH_EDIT_REF)
    val edgeTimeTitle = createRefFor(DPULSE_EDGE_TIME_TITLE_REF)
    val edgeTimeEdit = createRefFor(DPULSE_EDGE_TIME_EDIT_REF)

    constrain(pulse1Text) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        width = Dimension.fillToConstraints
        height = Dimension.value(30.dp)
    }
    constrain(pulse1HWidthTitle) {
        top.linkTo(pulse1Text.bottom, 10.dp)
        start.linkTo(parent.start)
        width = Dimension.value(80.dp)
        height = Dimension.value(30.dp)
    }
    // As in the RS232 set, the fixed-width field is centred between its label's end and the parent
    // end.
    constrain(pulse1HWidthEdit) {
        top.linkTo(pulse1HWidthTitle.top)
        start.linkTo(pulse1HWidthTitle.end)
        end.linkTo(parent.end)
        width = Dimension.value(140.dp)
        height = Dimension.value(30.dp)
    }
    constrain(pulse1LWidthTitle) {
        top.linkTo(pulse1HWidthTitle.bottom, 10.dp)
        start.linkTo(parent.start)
        width = Dimension.value(80.dp)
        height = Dimension.value(30.dp)
    }
    constrain(pulse1LWidthEdit) {
        top.linkTo(pulse1LWidthTitle.top)
        start.linkTo(pulse1LWidthTitle.end)
        end.linkTo(parent.end)
        width = Dimension.value(140.dp)
        height = Dimension.value(30.dp)
    }
    // The second heading hangs off the first group's low-width label, so inserting a row into the
    // first group pushes everything below it down.
    constrain(pulse2Text) {
        top.linkTo(pulse1LWidthTitle.bottom, 10.dp)
        start.linkTo(parent.start)
        width = Dimension.fillToConstraints
        height = Dimension.value(30.dp)
    }
    constrain(pulse2HWidthTitle) {
        top.linkTo(pulse2Text.bottom, 10.dp)
        start.linkTo(parent.start)
        width = Dimension.value(80.dp)
        height = Dimension.value(30.dp)
    }
    constrain(pulse2HWidthEdit) {
        top.linkTo(pulse2HWidthTitle.top)
        start.linkTo(pulse2HWidthTitle.end)
        end.linkTo(parent.end)
        width = Dimension.value(140.dp)
        height = Dimension.value(30.dp)
    }
    constrain(pulse2LWidthTitle) {
        top.linkTo(pulse2HWidthTitle.bottom, 10.dp)
        start.linkTo(parent.start)
        width = Dimension.value(80.dp)
        height = Dimension.value(30.dp)
    }
    constrain(pulse2LWidthEdit) {
        top.linkTo(pulse2LWidthTitle.top)
        start.linkTo(pulse2LWidthTitle.end)
        end.linkTo(parent.end)
        width = Dimension.value(140.dp)
        height = Dimension.value(30.dp)
    }
    // No item links to the parent bottom, so the layout's height comes from this last row and not
    // from the parent.
    constrain(edgeTimeTitle) {
        top.linkTo(pulse2LWidthTitle.bottom, 10.dp)
        start.linkTo(parent.start)
        width = Dimension.value(80.dp)
        height = Dimension.value(30.dp)
    }
    constrain(edgeTimeEdit) {
        top.linkTo(edgeTimeTitle.top)
        start.linkTo(edgeTimeTitle.end)
        end.linkTo(parent.end)
        width = Dimension.value(140.dp)
        height = Dimension.value(30.dp)
    }
}
