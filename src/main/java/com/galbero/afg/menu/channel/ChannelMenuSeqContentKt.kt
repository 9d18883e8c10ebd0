/*
 * Builds ConstraintLayout ConstraintSets for a channel menu's sequence panel, placing widgets by
 * string id according to a sequence-type code read from the third value of a triple. Each builder
 * first creates a ref for every id, then runs one branch per sequence type that links titles,
 * edits, switches, spinners and buttons to each other and to the parent, and finally adds
 * constraints that sit outside the branch. The ids must equal the layoutId strings given to the
 * children of the ConstraintLayout that applies the set, because a child whose layoutId matches no
 * ref gets none of these constraints. The second builder arranges the same ids in a different
 * layout. The private helpers at the end each read one value out of a Compose State holder.
 */
package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.galbero.afg.theme.channelMenuPrimaryEditWidth
import com.galbero.afg.theme.channelMenuPrimaryEditWidth2
import com.galbero.afg.theme.channelMenuPrimaryItemHeight
import com.galbero.afg.theme.channelMenuPrimaryItemHeight2
import com.galbero.fgen.cil.TApiSequenceTypeEnum
import androidx.compose.runtime.State
import com.galbero.data.Fourth
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import kotlin.Pair
import kotlin.Triple

// Builds the constraint set for the sequence content layout, wiring each control to its neighbours
// for the selected sequence type (the third value of the triple).
fun createSeqContentConstraintSet(
    sequenceType: Triple<Int, Int, Int>?,
    itemSpace: Dp
): ConstraintSet =
    ConstraintSet {
        // Refs are created for all ids before the branch runs, whatever the sequence type, so any
        // branch can link to any id. A branch that never calls constrain on an id leaves that
        // widget without constraints from this set.
        val sampleRateTitle = createRefFor("sampleRateTitle")
        val sampleRateEdit = createRefFor("sampleRateEdit")
        val triggerDelayTitle = createRefFor("triggerDelayTitle")
        val triggerDelayEdit = createRefFor("triggerDelayEdit")
        val startFreqTitle = createRefFor("startFreqTitle")
        val startFreqEdit = createRefFor("startFreqEdit")
        val centerFreqTitle = createRefFor("centerFreqTitle")
        val centerFreqEdit = createRefFor("centerFreqEdit")
        val iqPowerTitle = createRefFor("iqPowerTitle")
        val iqPowerEdit = createRefFor("iqPowerEdit")
        val iqSampleRateTitle = createRefFor("iqSampleRateTitle")
        val iqSampleRateEdit = createRefFor("iqSampleRateEdit")
        val bitRateTitle = createRefFor("bitRateTitle")
        val bitRateEdit = createRefFor("bitRateEdit")
        val baudRateTitle = createRefFor("baudRateTitle")
        val baudRateEdit = createRefFor("baudRateEdit")
        val amplSwitch = createRefFor("amplSwitch")
        val amplEdit = createRefFor("amplEdit")
        val offsetSwitch = createRefFor("offsetSwitch")
        val offsetEdit = createRefFor("offsetEdit")
        val filterText = createRefFor("filterText")
        val filterSpinner = createRefFor("filterSpinner")
        val seqEdgeTimeEdit = createRefFor("seqEdgeTimeEdit")
        val triggerText = createRefFor("triggerText")
        val triggerSpinner = createRefFor("triggerSpinner")
        val manualText = createRefFor("manualText")
        val manualSpinner = createRefFor("manualSpinner")
        val prbsTypeText = createRefFor("prbsTypeText")
        val prbsTypeSpinner = createRefFor("prbsTypeSpinner")
        val amplFormatText = createRefFor("amplFormatText")
        val amplFormatSpinner = createRefFor("amplFormatSpinner")
        val seqSourceText = createRefFor("seqSourceText")
        val seqSourceSpinner = createRefFor("seqSourceSpinner")
        val mplusTriggerSpinner = createRefFor("mplusTriggerSpinner")
        val mplusSourceTimeEdit = createRefFor("mplusSourceTimeEdit")
        val prbsEdgeTimeText = createRefFor("prbsEdgeTimeText")
        val prbsEdgeTimeEdit = createRefFor("prbsEdgeTimeEdit")
        val mplusIdleLevelTitle = createRefFor("mplusIdleLevelTitle")
        val mplusIdleLevelSpinner = createRefFor("mplusIdleLevelSpinner")
        val arbSampleRateTitle = createRefFor("arbSampleRateTitle")
        val arbSampleRateEdit = createRefFor("arbSampleRateEdit")
        val arbFilterText = createRefFor("arbFilterText")
        val arbFilterSpinner = createRefFor("arbFilterSpinner")
        val arbEdgeTimeEdit = createRefFor("arbEdgeTimeEdit")
        val arbWaveformNameTitle = createRefFor("arbWaveformNameTitle")
        val arbWaveformNameEdit = createRefFor("arbWaveformNameEdit")
        val arbWaveformDiagram = createRefFor("arbWaveformDiagram")
        createRefFor("seqSettingButton")
        val seqIQSettingButton = createRefFor("seqIQSettingButton")
        val patternSettingButton = createRefFor("patternSettingButton")
        val seqMPulseSettingButton = createRefFor("seqMPulseSettingButton")
        val seqMToneSettingButton = createRefFor("seqMToneSettingButton")
        val seqTable = createRefFor("seqTable")
        val renderingTime = createRefFor("renderingTime")

        // The subject is compared by equality against each value1 code in turn, and the first
        // equal branch wins. A null triple gives a null subject. A code that equals none of the
        // listed values runs no branch, and only the two constraints after the when are added.
        when (sequenceType?.third) {
            // SEQ layout: the left column holds the sample-rate row, then the amplitude row, then
            // the offset row. The right column holds filter, edge time, trigger and manual
            // controls.
            TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 -> {
                // This title is the top-left anchor of the whole left column, because amplSwitch
                // hangs from its bottom and the offset row hangs from amplEdit.
                constrain(sampleRateTitle) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                // Linking both top and bottom to the title's edges centres the edit on the title
                // row, whatever their heights. For example, a 20dp title and a 40dp edit leave the
                // edit 10dp above and 10dp below the title.
                constrain(sampleRateEdit) {
                    start.linkTo(sampleRateTitle.end, itemSpace)
                    top.linkTo(sampleRateTitle.top)
                    bottom.linkTo(sampleRateTitle.bottom)
                }
                // Linking top and bottom to amplEdit centres the filter spinner on the amplitude row
                // (the sample-rate edit takes the first row). amplEdit is constrained further down,
                // which works because its ref already exists.
                constrain(filterSpinner) {
                    end.linkTo(parent.end)
                    top.linkTo(amplEdit.top)
                    bottom.linkTo(amplEdit.bottom)
                }
                // Each label is placed the same way as this one: its end sits itemSpace left of
                // its control's start, and it is centred on the control's top and bottom. Moving
                // the control therefore moves the label with it.
                constrain(filterText) {
                    end.linkTo(filterSpinner.start, itemSpace)
                    top.linkTo(filterSpinner.top)
                    bottom.linkTo(filterSpinner.bottom)
                }
                // Only the end and top are linked, so the edge-time edit is right-aligned with the
                // filter spinner, sits itemSpace below it, and keeps its own content width.
                constrain(seqEdgeTimeEdit) {
                    end.linkTo(filterSpinner.end)
                    top.linkTo(filterSpinner.bottom, itemSpace)
                }
                // With top on the filter spinner's bottom and bottom on the parent's bottom, the
                // spinner is centred in the space between them. For example, a filter bottom at
                // 100dp, a parent bottom at 300dp and a 40dp spinner give a spinner top at 180dp.
                constrain(manualSpinner) {
                    end.linkTo(parent.end)
                    top.linkTo(filterSpinner.bottom)
                    bottom.linkTo(parent.bottom)
                }
                constrain(manualText) {
                    end.linkTo(manualSpinner.start, itemSpace)
                    top.linkTo(manualSpinner.top)
                    bottom.linkTo(manualSpinner.bottom)
                }
                // Only the bottom is linked, to manualSpinner's top with no margin, so the trigger
                // spinner rests directly on the manual spinner and follows it when that spinner
                // moves.
                constrain(triggerSpinner) {
                    end.linkTo(parent.end)
                    bottom.linkTo(manualSpinner.top)
                }
                constrain(triggerText) {
                    end.linkTo(triggerSpinner.start, itemSpace)
                    top.linkTo(triggerSpinner.top)
                    bottom.linkTo(triggerSpinner.bottom)
                }
                // The amplitude row starts itemSpace under the first row. For example, a title
                // bottom at 32dp with itemSpace 8dp puts the switch top at 40dp.
                constrain(amplSwitch) {
                    start.linkTo(parent.start)
                    top.linkTo(sampleRateTitle.bottom, itemSpace)
                }
                // Only the top is linked, so the edit's top aligns with the switch's top instead
                // of being centred on it. A taller edit therefore extends below the switch.
                constrain(amplEdit) {
                    start.linkTo(amplSwitch.end, itemSpace)
                    top.linkTo(amplSwitch.top)
                }
                // The start follows sampleRateEdit rather than offsetSwitch, so the offset value
                // sits in the first row's value column, while amplEdit sits right beside its
                // switch.
                constrain(offsetEdit) {
                    start.linkTo(sampleRateEdit.start)
                    top.linkTo(offsetSwitch.top)
                }
                // The switch's top hangs itemSpace under amplEdit, and its bottom is tied to
                // offsetEdit's bottom, while offsetEdit takes its top from this switch. The pair
                // forms the offset row that seqTable hangs from after the branch.
                constrain(offsetSwitch) {
                    start.linkTo(parent.start)
                    top.linkTo(amplEdit.bottom, itemSpace)
                    bottom.linkTo(offsetEdit.bottom)
                }
            }

            // PRBS layout: the same three-row left column, with bit rate in the first row, and a
            // right column holding the PRBS type and the edge time.
            TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1 -> {
                constrain(bitRateTitle) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                constrain(bitRateEdit) {
                    start.linkTo(bitRateTitle.end, itemSpace)
                    top.linkTo(bitRateTitle.top)
                    bottom.linkTo(bitRateTitle.bottom)
                }
                constrain(amplSwitch) {
                    start.linkTo(parent.start)
                    top.linkTo(bitRateTitle.bottom, itemSpace)
                }
                constrain(amplEdit) {
                    start.linkTo(amplSwitch.end, itemSpace)
                    top.linkTo(amplSwitch.top)
                }
                constrain(offsetEdit) {
                    start.linkTo(bitRateEdit.start)
                    top.linkTo(offsetSwitch.top)
                }
                constrain(offsetSwitch) {
                    start.linkTo(parent.start)
                    top.linkTo(amplEdit.bottom, itemSpace)
                    bottom.linkTo(offsetEdit.bottom)
                }
                // The right column starts at the amplitude row, because the top is aligned to
                // amplEdit's top. This leaves the right side of the first row empty.
                constrain(prbsTypeSpinner) {
                    end.linkTo(parent.end)
                    top.linkTo(amplEdit.top)
                }
                constrain(prbsTypeText) {
                    end.linkTo(prbsTypeSpinner.start, itemSpace)
                    top.linkTo(prbsTypeSpinner.top)
                    bottom.linkTo(prbsTypeSpinner.bottom)
                }
                // The edge-time edit hangs directly under the type spinner with no margin, unlike
                // seqEdgeTimeEdit in the SEQ branch, which sits itemSpace lower. Its end aligns
                // with the spinner's end.
                constrain(prbsEdgeTimeEdit) {
                    end.linkTo(prbsTypeSpinner.end)
                    top.linkTo(prbsTypeSpinner.bottom)
                }
                constrain(prbsEdgeTimeText) {
                    end.linkTo(prbsEdgeTimeEdit.start, itemSpace)
                    top.linkTo(prbsEdgeTimeEdit.top)
                    bottom.linkTo(prbsEdgeTimeEdit.bottom)
                }
            }

            // M_PULSE layout: the left column with trigger delay in the first row, and a right
            // column that chains source, trigger or source time, edge time and idle level
            // downward, plus a setting button.
            TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 -> {
                constrain(triggerDelayTitle) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                // The edit has no size of its own, so it gets the primary edit size here.
                constrain(triggerDelayEdit) {
                    start.linkTo(triggerDelayTitle.end, itemSpace)
                    top.linkTo(triggerDelayTitle.top)
                    bottom.linkTo(triggerDelayTitle.bottom)
                    // Dimension.value fixes the size to these theme constants instead of the
                    // content size. The same two constants size five edits in this builder, so
                    // changing them resizes all five.
                    width = Dimension.value(channelMenuPrimaryEditWidth)
                    height = Dimension.value(channelMenuPrimaryItemHeight)
                }
                constrain(amplSwitch) {
                    start.linkTo(parent.start)
                    top.linkTo(triggerDelayTitle.bottom, itemSpace)
                }
                constrain(amplEdit) {
                    start.linkTo(amplSwitch.end, itemSpace)
                    top.linkTo(amplSwitch.top)
                }
                constrain(offsetEdit) {
                    start.linkTo(triggerDelayEdit.start)
                    top.linkTo(offsetSwitch.top)
                }
                constrain(offsetSwitch) {
                    start.linkTo(parent.start)
                    top.linkTo(amplEdit.bottom, itemSpace)
                    bottom.linkTo(offsetEdit.bottom)
                }
                // The source spinner opens the right column level with the amplitude row, with its
                // top aligned to amplEdit's top and its end on the parent's end.
                constrain(seqSourceSpinner) {
                    end.linkTo(parent.end)
                    top.linkTo(amplEdit.top)
                }
                constrain(seqSourceText) {
                    end.linkTo(seqSourceSpinner.start, itemSpace)
                    top.linkTo(seqSourceSpinner.top)
                    bottom.linkTo(seqSourceSpinner.bottom)
                }
                // mplusTriggerSpinner (external source) and mplusSourceTimeEdit (timer source) are
                // never shown together; the time edit hangs under the trigger spinner, which takes
                // no height when it is not shown, so either lands itemSpace under the source.
                constrain(mplusTriggerSpinner) {
                    end.linkTo(seqSourceSpinner.end)
                    top.linkTo(seqSourceSpinner.bottom, itemSpace)
                }
                constrain(mplusSourceTimeEdit) {
                    end.linkTo(seqSourceSpinner.end)
                    top.linkTo(mplusTriggerSpinner.bottom)
                }
                // The prbsEdgeTime ids are reused for this type. This row hangs under the
                // trigger/source-time slot (itemSpace under the source when the slot is empty).
                constrain(prbsEdgeTimeEdit) {
                    end.linkTo(seqSourceSpinner.end)
                    top.linkTo(mplusSourceTimeEdit.bottom)
                }
                constrain(prbsEdgeTimeText) {
                    end.linkTo(prbsEdgeTimeEdit.start, itemSpace)
                    top.linkTo(prbsEdgeTimeEdit.top)
                    bottom.linkTo(prbsEdgeTimeEdit.bottom)
                }
                // The idle-level spinner hangs with no margin under prbsEdgeTimeEdit. The chain
                // therefore runs source, then the trigger/time slot, then edge time, then idle
                // level, and any height change higher up pushes it down.
                constrain(mplusIdleLevelSpinner) {
                    end.linkTo(seqSourceSpinner.end)
                    top.linkTo(prbsEdgeTimeEdit.bottom)
                }
                constrain(mplusIdleLevelTitle) {
                    end.linkTo(mplusIdleLevelSpinner.start, itemSpace)
                    top.linkTo(mplusIdleLevelSpinner.top)
                    bottom.linkTo(mplusIdleLevelSpinner.bottom)
                }
                // The setting button is pinned to the parent's bottom-end corner, independent of
                // the other controls in this branch.
                constrain(seqMPulseSettingButton) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            }

            // M_TONE layout: only the three-row left column, with start frequency in the first
            // row, plus a setting button. No right-column controls are constrained.
            TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 -> {
                constrain(startFreqTitle) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                // The edit has no size of its own, so it gets the primary edit size here.
                constrain(startFreqEdit) {
                    start.linkTo(startFreqTitle.end, itemSpace)
                    top.linkTo(startFreqTitle.top)
                    bottom.linkTo(startFreqTitle.bottom)
                    width = Dimension.value(channelMenuPrimaryEditWidth)
                    height = Dimension.value(channelMenuPrimaryItemHeight)
                }
                constrain(amplSwitch) {
                    start.linkTo(parent.start)
                    top.linkTo(startFreqTitle.bottom, itemSpace)
                }
                constrain(amplEdit) {
                    start.linkTo(amplSwitch.end, itemSpace)
                    top.linkTo(amplSwitch.top)
                }
                constrain(offsetEdit) {
                    start.linkTo(startFreqEdit.start)
                    top.linkTo(offsetSwitch.top)
                }
                constrain(offsetSwitch) {
                    start.linkTo(parent.start)
                    top.linkTo(amplEdit.bottom, itemSpace)
                    bottom.linkTo(offsetEdit.bottom)
                }
                // The button sits in the parent's bottom-end corner, as the setting buttons do in
                // the M_PULSE, PATTERN and IQ branches of this builder.
                constrain(seqMToneSettingButton) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            }

            // PATTERN layout: the left column with baud rate in the first row, an amplitude-format
            // spinner on the right of the amplitude row, and a setting button.
            TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1 -> {
                constrain(baudRateTitle) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                // The edit has no size of its own, so it gets the primary edit size here.
                constrain(baudRateEdit) {
                    start.linkTo(baudRateTitle.end, itemSpace)
                    top.linkTo(baudRateTitle.top)
                    bottom.linkTo(baudRateTitle.bottom)
                    width = Dimension.value(channelMenuPrimaryEditWidth)
                    height = Dimension.value(channelMenuPrimaryItemHeight)
                }
                constrain(amplSwitch) {
                    start.linkTo(parent.start)
                    top.linkTo(baudRateTitle.bottom, itemSpace)
                }
                constrain(amplEdit) {
                    start.linkTo(amplSwitch.end, itemSpace)
                    top.linkTo(amplSwitch.top)
                }
                constrain(offsetEdit) {
                    start.linkTo(baudRateEdit.start)
                    top.linkTo(offsetSwitch.top)
                }
                constrain(offsetSwitch) {
                    start.linkTo(parent.start)
                    top.linkTo(amplEdit.bottom, itemSpace)
                    bottom.linkTo(offsetEdit.bottom)
                }
                // The amplitude-format spinner is top-aligned with amplEdit at the parent's end,
                // so it shares the amplitude row with the left column.
                constrain(amplFormatSpinner) {
                    end.linkTo(parent.end)
                    top.linkTo(amplEdit.top)
                }
                constrain(amplFormatText) {
                    end.linkTo(amplFormatSpinner.start, itemSpace)
                    top.linkTo(amplFormatSpinner.top)
                    bottom.linkTo(amplFormatSpinner.bottom)
                }
                constrain(patternSettingButton) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            }

            // IQ layout: two rows, centre frequency and then power with sample rate on the right.
            // This is the only branch of this builder that constrains neither the amplitude nor
            // the offset controls.
            TApiSequenceTypeEnum.API_ADVANCE_IQ.value1 -> {
                constrain(centerFreqTitle) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                // The edit has no size of its own, so it gets the primary edit size here.
                constrain(centerFreqEdit) {
                    start.linkTo(centerFreqTitle.end, itemSpace)
                    top.linkTo(centerFreqTitle.top)
                    bottom.linkTo(centerFreqTitle.bottom)
                    width = Dimension.value(channelMenuPrimaryEditWidth)
                    height = Dimension.value(channelMenuPrimaryItemHeight)
                }
                constrain(iqPowerTitle) {
                    start.linkTo(centerFreqTitle.start)
                    top.linkTo(centerFreqTitle.bottom, itemSpace)
                }
                // The start links to centerFreqTitle's end, not iqPowerTitle's end, so both edits
                // share one x position even when the titles differ in width. For example, a 120dp
                // centre-frequency title with itemSpace 8dp starts both edits at 128dp.
                constrain(iqPowerEdit) {
                    start.linkTo(centerFreqTitle.end, itemSpace)
                    top.linkTo(iqPowerTitle.top)
                    bottom.linkTo(iqPowerTitle.bottom)
                    width = Dimension.value(channelMenuPrimaryEditWidth)
                    height = Dimension.value(channelMenuPrimaryItemHeight)
                }
                // The sample-rate edit is pinned to the parent's end and centred on the power row,
                // so the second row has one value on the left and another on the right.
                constrain(iqSampleRateEdit) {
                    end.linkTo(parent.end)
                    top.linkTo(iqPowerEdit.top)
                    bottom.linkTo(iqPowerEdit.bottom)
                }
                constrain(iqSampleRateTitle) {
                    end.linkTo(iqSampleRateEdit.start, itemSpace)
                    top.linkTo(iqSampleRateEdit.top)
                    bottom.linkTo(iqSampleRateEdit.bottom)
                }
                // The setting button sits in the parent's bottom-end corner.
                constrain(seqIQSettingButton) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            }

            // ARB layout: the left column with sample rate in the first row, a right column of
            // filter, waveform name and edge time, and a waveform diagram along the bottom.
            TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> {
                constrain(arbSampleRateTitle) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                constrain(arbSampleRateEdit) {
                    start.linkTo(arbSampleRateTitle.end, itemSpace)
                    top.linkTo(arbSampleRateTitle.top)
                    bottom.linkTo(arbSampleRateTitle.bottom)
                }
                // In the ARB right column, the filter spinner aligns with the amplitude row. The
                // waveform name sits itemSpace below it (the sample-rate edit takes the row above),
                // and the edge-time edit sits itemSpace below the name.
                constrain(arbFilterSpinner) {
                    end.linkTo(parent.end)
                    top.linkTo(amplEdit.top)
                }
                constrain(arbFilterText) {
                    end.linkTo(arbFilterSpinner.start, itemSpace)
                    top.linkTo(arbFilterSpinner.top)
                    bottom.linkTo(arbFilterSpinner.bottom)
                }
                constrain(arbEdgeTimeEdit) {
                    end.linkTo(arbFilterSpinner.end)
                    top.linkTo(arbWaveformNameEdit.bottom, itemSpace)
                }
                // Only the end and top are linked, so the name edit is right-aligned with the
                // filter spinner and its width comes from its content. Its title is then placed to
                // the left of it.
                constrain(arbWaveformNameEdit) {
                    end.linkTo(arbFilterSpinner.end)
                    top.linkTo(arbFilterSpinner.bottom, itemSpace)
                }
                constrain(arbWaveformNameTitle) {
                    end.linkTo(arbWaveformNameEdit.start, itemSpace)
                    top.linkTo(arbWaveformNameEdit.top)
                    bottom.linkTo(arbWaveformNameEdit.bottom)
                }
                constrain(amplSwitch) {
                    start.linkTo(parent.start)
                    top.linkTo(arbSampleRateTitle.bottom, itemSpace)
                }
                constrain(amplEdit) {
                    start.linkTo(amplSwitch.end, itemSpace)
                    top.linkTo(amplSwitch.top)
                }
                constrain(offsetEdit) {
                    start.linkTo(arbSampleRateEdit.start)
                    top.linkTo(offsetSwitch.top)
                }
                constrain(offsetSwitch) {
                    start.linkTo(parent.start)
                    top.linkTo(amplEdit.bottom, itemSpace)
                    bottom.linkTo(offsetEdit.bottom)
                }
                // Linking both start and end to the parent centres the diagram horizontally, and
                // its bottom rests on the parent's bottom. Its width is still its content width.
                constrain(arbWaveformDiagram) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            }
        }
        // This is applied for every type, after the branch. It anchors to offsetSwitch and
        // offsetEdit, so it lands under the offset row only in branches that constrain those two,
        // which excludes IQ and the case where no branch runs. Its end stops before the timer
        // title, so the trigger and timer rows on the right do not lie over the table.
        constrain(seqTable) {
            // In the branches that constrain offsetSwitch, its start is the parent's start, so the
            // table's left edge is the left edge of the panel.
            start.linkTo(offsetSwitch.start)
            top.linkTo(offsetEdit.bottom)
            // manualText gets constraints only in the SEQ branch. With fillToConstraints, the
            // width spans from the start anchor to itemSpace before manualText. For example, a
            // start at 0dp and manualText at 400dp with itemSpace 8dp give a width of 392dp.
            end.linkTo(manualText.start, itemSpace)
            width = Dimension.fillToConstraints
        }
        // renderingTime is constrained in every case, including when no branch ran, and is pinned
        // to the parent's bottom-end corner.
        constrain(renderingTime) {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }

// Builds the constraint set for the sequence content layout.
// It creates the layout references for every sequence field, then constrains
// the ones used by the given sequence type (the third value of the triple).
fun createSeqContentConstraintSet2(
    sequenceType: Triple<Int, Int, Int>?,
    itemSpace: Dp
): ConstraintSet {
    // The same ids are arranged differently here: right-column spinners end itemSpace inside the
    // parent's end, stacked right-column rows are separated by itemSpace, setting buttons sit at
    // the top-end corner, and seqTable gets constraints only in the SEQ branch.
    return ConstraintSet {
        // 创建 ConstraintLayout 的 ref
        val sampleRateTitle = createRefFor("sampleRateTitle")
        val sampleRateEdit = createRefFor("sampleRateEdit")
        val triggerDelayTitle = createRefFor("triggerDelayTitle")
        val triggerDelayEdit = createRefFor("triggerDelayEdit")
        val startFreqTitle = createRefFor("startFreqTitle")
        val startFreqEdit = createRefFor("startFreqEdit")
        val centerFreqTitle = createRefFor("centerFreqTitle")
        val centerFreqEdit = createRefFor("centerFreqEdit")
        val iqPowerTitle = createRefFor("iqPowerTitle")
        val iqPowerEdit = createRefFor("iqPowerEdit")
        val iqSampleRateTitle = createRefFor("iqSampleRateTitle")
        val iqSampleRateEdit = createRefFor("iqSampleRateEdit")
        val bitRateTitle = createRefFor("bitRateTitle")
        val bitRateEdit = createRefFor("bitRateEdit")
        val baudRateTitle = createRefFor("baudRateTitle")
        val baudRateEdit = createRefFor("baudRateEdit")
        val amplSwitch = createRefFor("amplSwitch")
        val amplEdit = createRefFor("amplEdit")
        val offsetSwitch = createRefFor("offsetSwitch")
        val offsetEdit = createRefFor("offsetEdit")
        val filterText = createRefFor("filterText")
        val filterSpinner = createRefFor("filterSpinner")
        val seqEdgeTimeEdit = createRefFor("seqEdgeTimeEdit")
        val triggerText = createRefFor("triggerText")
        val triggerSpinner = createRefFor("triggerSpinner")
        val manualText = createRefFor("manualText")
        val manualSpinner = createRefFor("manualSpinner")
        val prbsTypeText = createRefFor("prbsTypeText")
        val prbsTypeSpinner = createRefFor("prbsTypeSpinner")
        val amplFormatText = createRefFor("amplFormatText")
        val amplFormatSpinner = createRefFor("amplFormatSpinner")
        val seqSourceText = createRefFor("seqSourceText")
        val seqSourceSpinner = createRefFor("seqSourceSpinner")
        // The Kotlin names here use mPlus, but the id strings remain lowercase mplus…, the same as
        // in the first builder. The composables' layoutId must match the strings, not the variable
        // names.
        val mPlusTriggerSpinner = createRefFor("mplusTriggerSpinner")
        val mPlusSourceTimeEdit = createRefFor("mplusSourceTimeEdit")
        val prbsEdgeTimeText = createRefFor("prbsEdgeTimeText")
        val prbsEdgeTimeEdit = createRefFor("prbsEdgeTimeEdit")
        val mPlusIdleLevelTitle = createRefFor("mplusIdleLevelTitle")
        val mPlusIdleLevelSpinner = createRefFor("mplusIdleLevelSpinner")
        val arbSampleRateTitle = createRefFor("arbSampleRateTitle")
        val arbSampleRateEdit = createRefFor("arbSampleRateEdit")
        val arbFilterText = createRefFor("arbFilterText")
        val arbFilterSpinner = createRefFor("arbFilterSpinner")
        val arbEdgeTimeEdit = createRefFor("arbEdgeTimeEdit")
        val arbWaveformNameTitle = createRefFor("arbWaveformNameTitle")
        val arbWaveformNameEdit = createRefFor("arbWaveformNameEdit")
        val arbWaveformDiagram = createRefFor("arbWaveformDiagram")
        createRefFor("seqSettingButton")
        val seqIQSettingButton = createRefFor("seqIQSettingButton")
        val patternSettingButton = createRefFor("patternSettingButton")
        val seqMPulseSettingButton = createRefFor("seqMPulseSettingButton")
        val seqMToneSettingButton = createRefFor("seqMToneSettingButton")
        val seqTable = createRefFor("seqTable")
        val renderingTime = createRefFor("renderingTime")
        // sType is read once and tested by a when without a subject. The conditions are checked
        // top to bottom and the first true one wins, so ARB is tried first and SEQ last. A null
        // triple makes sType null.
        val sType = sequenceType?.third
        when {
            sType == TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> {
                constrain(arbSampleRateTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                constrain(arbSampleRateEdit) {
                    top.linkTo(arbSampleRateTitle.top)
                    bottom.linkTo(arbSampleRateTitle.bottom)
                    start.linkTo(arbSampleRateTitle.end, itemSpace)
                }
                // The end margin of itemSpace insets the spinner from the parent's right edge,
                // which the first builder does not do. For example, with itemSpace 8dp, the
                // spinner's right edge is 8dp from the parent's.
                constrain(arbFilterSpinner) {
                    top.linkTo(amplEdit.top)
                    end.linkTo(parent.end, itemSpace)
                }
                constrain(arbFilterText) {
                    top.linkTo(arbFilterSpinner.top)
                    bottom.linkTo(arbFilterSpinner.bottom)
                    end.linkTo(arbFilterSpinner.start, itemSpace)
                }
                // arbWaveformNameEdit sits under the filter spinner, its end on the spinner's end
                // (it is wider than the spinner), and arbEdgeTimeEdit under the name.
                constrain(arbEdgeTimeEdit) {
                    // The edge-time edit is left-aligned with the filter spinner's start, while
                    // the name edit above it is right-aligned with the spinner's end.
                    top.linkTo(arbWaveformNameEdit.bottom, itemSpace)
                    start.linkTo(arbFilterSpinner.start)
                }
                constrain(arbWaveformNameEdit) {
                    top.linkTo(arbFilterSpinner.bottom, itemSpace)
                    end.linkTo(arbFilterSpinner.end)
                }
                constrain(arbWaveformNameTitle) {
                    top.linkTo(arbWaveformNameEdit.top)
                    bottom.linkTo(arbWaveformNameEdit.bottom)
                    end.linkTo(arbWaveformNameEdit.start, itemSpace)
                }

                // The start follows the sample-rate title's start rather than the parent's start
                // directly. The x position is the same here because the title starts at the
                // parent, but the row would follow the title if it moved.
                constrain(amplSwitch) {
                    top.linkTo(arbSampleRateTitle.bottom, itemSpace)
                    start.linkTo(arbSampleRateTitle.start)
                }
                // Top and bottom both link to the switch, so the edit is centred on the switch. In
                // the first builder, only the tops are aligned.
                constrain(amplEdit) {
                    top.linkTo(amplSwitch.top)
                    bottom.linkTo(amplSwitch.bottom)
                    start.linkTo(amplSwitch.end, itemSpace)
                }

                // The offset edit is centred on the switch's height and starts in the first row's
                // value column, under arbSampleRateEdit.
                constrain(offsetEdit) {
                    top.linkTo(offsetSwitch.top)
                    bottom.linkTo(offsetSwitch.bottom)
                    start.linkTo(arbSampleRateEdit.start)
                }
                // The switch has no start link. Its end sits itemSpace left of offsetEdit, so the
                // switch is right-aligned against the value column. For example, a value column at
                // 128dp with itemSpace 8dp puts the switch's right edge at 120dp.
                constrain(offsetSwitch) {
                    top.linkTo(amplEdit.bottom, itemSpace)
                    end.linkTo(offsetEdit.start, itemSpace)
                }
                // The diagram is centred horizontally and rests on the parent's bottom, as in the
                // first builder.
                constrain(arbWaveformDiagram) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            }

            // PRBS layout: the same left column with bit rate, and a right column of type and edge
            // time with an itemSpace gap between them.
            sType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1 -> {
                constrain(bitRateTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                // The four-channel primary edit size, the size the edit gives itself in this view.
                constrain(bitRateEdit) {
                    top.linkTo(bitRateTitle.top)
                    bottom.linkTo(bitRateTitle.bottom)
                    start.linkTo(bitRateTitle.end, itemSpace)
                    width = Dimension.value(channelMenuPrimaryEditWidth2)
                    height = Dimension.value(channelMenuPrimaryItemHeight2)
                }
                constrain(amplSwitch) {
                    top.linkTo(bitRateTitle.bottom, itemSpace)
                    // The start follows bitRateTitle's start. Together with the switch-centred
                    // amplEdit and the right-aligned offsetSwitch below, this repeats the
                    // left-column pattern of the ARB branch.
                    start.linkTo(bitRateTitle.start)
                }
                constrain(amplEdit) {
                    top.linkTo(amplSwitch.top)
                    bottom.linkTo(amplSwitch.bottom)
                    start.linkTo(amplSwitch.end, itemSpace)
                }

                constrain(offsetEdit) {
                    top.linkTo(offsetSwitch.top)
                    bottom.linkTo(offsetSwitch.bottom)
                    start.linkTo(bitRateEdit.start)
                }
                constrain(offsetSwitch) {
                    top.linkTo(amplEdit.bottom, itemSpace)
                    end.linkTo(offsetEdit.start, itemSpace)
                }
                constrain(prbsTypeSpinner) {
                    top.linkTo(amplEdit.top)
                    end.linkTo(parent.end, itemSpace)
                }
                constrain(prbsTypeText) {
                    top.linkTo(prbsTypeSpinner.top)
                    bottom.linkTo(prbsTypeSpinner.bottom)
                    end.linkTo(prbsTypeSpinner.start, itemSpace)
                }
                // The edge-time edit sits itemSpace under the type spinner, left-aligned with its
                // start. In the first builder, it sits flush under the spinner and is
                // right-aligned with it.
                constrain(prbsEdgeTimeEdit) {
                    top.linkTo(prbsTypeSpinner.bottom, itemSpace)
                    start.linkTo(prbsTypeSpinner.start)
                }
                constrain(prbsEdgeTimeText) {
                    top.linkTo(prbsEdgeTimeEdit.top)
                    bottom.linkTo(prbsEdgeTimeEdit.bottom)
                    end.linkTo(prbsEdgeTimeEdit.start, itemSpace)
                }
            }

            // M_PULSE layout: the left column with trigger delay, a right column starting at the
            // source spinner, and a setting button at the top-end corner.
            sType == TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 -> {
                constrain(triggerDelayTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                constrain(triggerDelayEdit) {
                    top.linkTo(triggerDelayTitle.top)
                    bottom.linkTo(triggerDelayTitle.bottom)
                    start.linkTo(triggerDelayTitle.end, itemSpace)
                }
                constrain(amplSwitch) {
                    top.linkTo(triggerDelayTitle.bottom, itemSpace)
                    start.linkTo(triggerDelayTitle.start)
                }
                constrain(amplEdit) {
                    top.linkTo(amplSwitch.top)
                    bottom.linkTo(amplSwitch.bottom)
                    start.linkTo(amplSwitch.end, itemSpace)
                }

                constrain(offsetEdit) {
                    top.linkTo(offsetSwitch.top)
                    bottom.linkTo(offsetSwitch.bottom)
                    start.linkTo(triggerDelayEdit.start)
                }
                constrain(offsetSwitch) {
                    top.linkTo(amplEdit.bottom, itemSpace)
                    end.linkTo(offsetEdit.start, itemSpace)
                }
                constrain(seqSourceSpinner) {
                    top.linkTo(amplEdit.top)
                    end.linkTo(parent.end, itemSpace)
                }
                constrain(seqSourceText) {
                    top.linkTo(seqSourceSpinner.top)
                    bottom.linkTo(seqSourceSpinner.bottom)
                    end.linkTo(seqSourceSpinner.start, itemSpace)
                }
                // mPlusTriggerSpinner, mPlusSourceTimeEdit and prbsEdgeTimeEdit all get the same
                // anchor: their top is itemSpace under the source spinner and their start is at
                // its start. Each therefore lands in the same slot when shown.
                constrain(mPlusTriggerSpinner) {
                    top.linkTo(seqSourceSpinner.bottom, itemSpace)
                    start.linkTo(seqSourceSpinner.start)
                }
                constrain(mPlusSourceTimeEdit) {
                    top.linkTo(seqSourceSpinner.bottom, itemSpace)
                    start.linkTo(seqSourceSpinner.start)
                }
                constrain(prbsEdgeTimeEdit) {
                    top.linkTo(seqSourceSpinner.bottom, itemSpace)
                    start.linkTo(seqSourceSpinner.start)
                }
                constrain(prbsEdgeTimeText) {
                    top.linkTo(prbsEdgeTimeEdit.top)
                    bottom.linkTo(prbsEdgeTimeEdit.bottom)
                    end.linkTo(prbsEdgeTimeEdit.start, itemSpace)
                }
                // The idle-level spinner hangs itemSpace under prbsEdgeTimeEdit only. Its position
                // follows the edge-time edit and not the trigger or source-time controls.
                constrain(mPlusIdleLevelSpinner) {
                    top.linkTo(prbsEdgeTimeEdit.bottom, itemSpace)
                    start.linkTo(seqSourceSpinner.start)
                }
                constrain(mPlusIdleLevelTitle) {
                    top.linkTo(mPlusIdleLevelSpinner.top)
                    bottom.linkTo(mPlusIdleLevelSpinner.bottom)
                    end.linkTo(mPlusIdleLevelSpinner.start, itemSpace)
                }
                // The setting button sits in the parent's top-end corner here, whereas the first
                // builder puts it at the bottom-end.
                constrain(seqMPulseSettingButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            }

            // M_TONE layout: only the left column and a top-end setting button.
            sType == TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 -> {
                constrain(startFreqTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                constrain(startFreqEdit) {
                    top.linkTo(startFreqTitle.top)
                    bottom.linkTo(startFreqTitle.bottom)
                    start.linkTo(startFreqTitle.end, itemSpace)
                }
                constrain(amplSwitch) {
                    top.linkTo(startFreqTitle.bottom, itemSpace)
                    start.linkTo(startFreqTitle.start)
                }
                constrain(amplEdit) {
                    top.linkTo(amplSwitch.top)
                    bottom.linkTo(amplSwitch.bottom)
                    start.linkTo(amplSwitch.end, itemSpace)
                }

                constrain(offsetEdit) {
                    top.linkTo(offsetSwitch.top)
                    bottom.linkTo(offsetSwitch.bottom)
                    start.linkTo(startFreqEdit.start)
                }
                constrain(offsetSwitch) {
                    top.linkTo(amplEdit.bottom, itemSpace)
                    end.linkTo(offsetEdit.start, itemSpace)
                }
                constrain(seqMToneSettingButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            }

            // PATTERN layout: the left column with baud rate, an amplitude-format spinner on the
            // amplitude row inset from the parent's end, and a top-end setting button.
            sType == TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1 -> {
                constrain(baudRateTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                constrain(baudRateEdit) {
                    top.linkTo(baudRateTitle.top)
                    bottom.linkTo(baudRateTitle.bottom)
                    start.linkTo(baudRateTitle.end, itemSpace)
                }
                constrain(amplSwitch) {
                    top.linkTo(baudRateTitle.bottom, itemSpace)
                    start.linkTo(baudRateTitle.start)
                }
                constrain(amplEdit) {
                    top.linkTo(amplSwitch.top)
                    bottom.linkTo(amplSwitch.bottom)
                    start.linkTo(amplSwitch.end, itemSpace)
                }

                constrain(offsetEdit) {
                    top.linkTo(offsetSwitch.top)
                    bottom.linkTo(offsetSwitch.bottom)
                    start.linkTo(baudRateEdit.start)
                }
                constrain(offsetSwitch) {
                    top.linkTo(amplEdit.bottom, itemSpace)
                    end.linkTo(offsetEdit.start, itemSpace)
                }
                // The spinner's top aligns with amplEdit's top, and its end is itemSpace inside
                // the parent's end.
                constrain(amplFormatSpinner) {
                    top.linkTo(amplEdit.top)
                    end.linkTo(parent.end, itemSpace)
                }
                constrain(amplFormatText) {
                    top.linkTo(amplFormatSpinner.top)
                    bottom.linkTo(amplFormatSpinner.bottom)
                    end.linkTo(amplFormatSpinner.start, itemSpace)
                }
                constrain(patternSettingButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            }

            // IQ layout: centre frequency, then power, then sample rate, stacked in one column,
            // with a top-end setting button. No amplitude or offset rows are constrained.
            sType == TApiSequenceTypeEnum.API_ADVANCE_IQ.value1 -> {
                constrain(centerFreqTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                constrain(centerFreqEdit) {
                    top.linkTo(centerFreqTitle.top)
                    bottom.linkTo(centerFreqTitle.bottom)
                    start.linkTo(centerFreqTitle.end, itemSpace)
                }
                constrain(iqPowerTitle) {
                    top.linkTo(centerFreqTitle.bottom, itemSpace)
                    start.linkTo(centerFreqTitle.start)
                }
                // As in the first builder, the start links to centerFreqTitle's end so that the
                // power edit shares the centre-frequency edit's x position.
                constrain(iqPowerEdit) {
                    top.linkTo(iqPowerTitle.top)
                    bottom.linkTo(iqPowerTitle.bottom)
                    start.linkTo(centerFreqTitle.end, itemSpace)
                }

                // The sample-rate edit is stacked itemSpace under the power edit and left-aligned
                // with it, and its title is right-aligned against it. In the first builder, this
                // pair instead sits on the power row at the parent's end.
                constrain(iqSampleRateEdit) {
                    top.linkTo(iqPowerEdit.bottom, itemSpace)
                    start.linkTo(iqPowerEdit.start)
                }
                constrain(iqSampleRateTitle) {
                    top.linkTo(iqSampleRateEdit.top)
                    bottom.linkTo(iqSampleRateEdit.bottom)
                    end.linkTo(iqSampleRateEdit.start, itemSpace)
                }
                constrain(seqIQSettingButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            }

            // SEQ is tested last, so it runs only when every other condition above was false.
            sType == TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 -> {
                constrain(sampleRateTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                constrain(sampleRateEdit) {
                    top.linkTo(sampleRateTitle.top)
                    bottom.linkTo(sampleRateTitle.bottom)
                    start.linkTo(sampleRateTitle.end, itemSpace)
                }
                constrain(filterSpinner) {
                    top.linkTo(amplEdit.top)
                    end.linkTo(parent.end, itemSpace)
                }
                constrain(filterText) {
                    top.linkTo(filterSpinner.top)
                    bottom.linkTo(filterSpinner.bottom)
                    end.linkTo(filterSpinner.start, itemSpace)
                }
                // seqEdgeTimeEdit and manualSpinner get the same anchor: their top is itemSpace
                // under the filter spinner and their start is at its start. Each occupies that
                // slot when shown.
                constrain(seqEdgeTimeEdit) {
                    top.linkTo(filterSpinner.bottom, itemSpace)
                    start.linkTo(filterSpinner.start)
                }
                constrain(manualSpinner) {
                    top.linkTo(filterSpinner.bottom, itemSpace)
                    start.linkTo(filterSpinner.start)
                }
                constrain(manualText) {
                    top.linkTo(manualSpinner.top)
                    bottom.linkTo(manualSpinner.bottom)
                    end.linkTo(manualSpinner.start, itemSpace)
                }
                // The trigger spinner sits itemSpace below the manual spinner. In the first
                // builder, the trigger rests directly above the manual spinner.
                constrain(triggerSpinner) {
                    top.linkTo(manualSpinner.bottom, itemSpace)
                    start.linkTo(manualSpinner.start)
                }
                constrain(triggerText) {
                    top.linkTo(triggerSpinner.top)
                    bottom.linkTo(triggerSpinner.bottom)
                    end.linkTo(triggerSpinner.start, itemSpace)
                }

                constrain(amplSwitch) {
                    top.linkTo(sampleRateTitle.bottom, itemSpace)
                    start.linkTo(sampleRateTitle.start)
                }
                constrain(amplEdit) {
                    top.linkTo(amplSwitch.top)
                    bottom.linkTo(amplSwitch.bottom)
                    start.linkTo(amplSwitch.end, itemSpace)
                }

                constrain(offsetEdit) {
                    top.linkTo(offsetSwitch.top)
                    bottom.linkTo(offsetSwitch.bottom)
                    start.linkTo(sampleRateEdit.start)
                }
                constrain(offsetSwitch) {
                    top.linkTo(amplEdit.bottom, itemSpace)
                    end.linkTo(offsetEdit.start, itemSpace)
                }

                // sequence table
                constrain(seqTable) {
                    // The table starts directly under offsetEdit with no margin and at
                    // offsetSwitch's start. It has no end link or width rule, so it keeps its
                    // content width, and no other branch of this builder positions it.
                    top.linkTo(offsetEdit.bottom)
                    start.linkTo(offsetSwitch.start)
                }
            }
        }
        // As in the first builder, renderingTime is pinned to the parent's bottom-end corner
        // whatever sType is.
        constrain(renderingTime) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}

// Each helper reads the current value out of a Compose State holder for one widget.
private fun iqListPreviewFlags(
    rendererState: State<Fourth<Boolean, Boolean, Boolean, Boolean>>
) = rendererState.value

/**
 * The return type is inferred from the State's type parameter, here Int. Reading value during
 * composition registers a read, so a composable that calls this recomposes when the state changes.
 */
private fun prbsSampleRateValue(rendererState: State<Int>) = rendererState.value

/**
 * Returns the TUIWidgetTypeEnum held by the state. Outside composition, the read is just the
 * current value and sets up no recomposition.
 */
private fun prbsSampleRateWidgetType(rendererState: State<TUIWidgetTypeEnum>) =
    rendererState.value

/**
 * Returns the four Booleans as the Fourth the state holds, without unpacking them.
 */
private fun prbsSampleRateFlags(
    rendererState: State<Fourth<Boolean, Boolean, Boolean, Boolean>>
) = rendererState.value

/**
 * A plain Boolean read. The caller decides what true means for the widget.
 */
private fun prbsSampleRateEnabled(rendererState: State<Boolean>) = rendererState.value

/**
 * Returns the Int held by the state. No range is checked here, so zero or negative values pass
 * through unchanged.
 */
private fun prbsSampleRateCount(rendererState: State<Int>) = rendererState.value

/**
 * The return type is written out rather than inferred, but the result is the same: the Pair of two
 * Strings held by the state.
 */
private fun prbsSampleRateLabels(rendererState: State<Pair<String, String>>): Pair<String, String> {
    return rendererState.value
}

/**
 * Returns the Boolean held by the state, read at call time.
 */
private fun seqBaudRateEnabled(rendererState: State<Boolean>) = rendererState.value

/**
 * Returns the Int held by the state, with no conversion or range check.
 */
private fun seqBaudRateValue(rendererState: State<Int>) = rendererState.value

/**
 * Returns the Pair of Strings held by the state, typed explicitly like the other label helpers.
 */
private fun seqBaudRateLabels(rendererState: State<Pair<String, String>>): Pair<String, String> {
    return rendererState.value
}

/**
 * Returns the four Booleans as the Fourth the state holds.
 */
private fun patternListFlags(
    rendererState: State<Fourth<Boolean, Boolean, Boolean, Boolean>>
) = rendererState.value

/**
 * Returns the Int held by the state. Like every helper here, it adds no default, so the caller
 * gets whatever the state currently holds.
 */
private fun seqMPulseDelayValue(rendererState: State<Int>) = rendererState.value

/**
 * Returns the TUIWidgetTypeEnum held by the state.
 */
private fun seqMPulseDelayWidgetType(rendererState: State<TUIWidgetTypeEnum>) =
    rendererState.value

/**
 * Returns the four Booleans as the Fourth the state holds.
 */
private fun seqMPulseDelayFlags(
    rendererState: State<Fourth<Boolean, Boolean, Boolean, Boolean>>
) = rendererState.value

/**
 * Returns the Triple of three Ints held by the state, inferred from its type parameter.
 */
private fun seqMPulseDelayTriple(
    rendererState: State<Triple<Int, Int, Int>>
) = rendererState.value

/**
 * Returns the Boolean held by the state, read at call time.
 */
private fun seqMPulseDelayEnabled(rendererState: State<Boolean>) = rendererState.value

/**
 * Returns the Int held by the state, with no range check.
 */
private fun seqMPulseDelayCount(rendererState: State<Int>) = rendererState.value

/**
 * The explicitly typed label helper for this widget. It returns the state's Pair of Strings as
 * read at call time.
 */
private fun seqMPulseDelayLabels(rendererState: State<Pair<String, String>>): Pair<String, String> {
    return rendererState.value
}
