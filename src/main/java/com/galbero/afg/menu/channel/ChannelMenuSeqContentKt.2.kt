package com.galbero.afg.menu.channel

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintSet
import com.galbero.fgen.cil.TApiSequenceTypeEnum

// Builds the constraint set for the sequence content layout.
// It creates the layout references for every sequence field, then constrains
// the ones used by the given sequence type (the third value of the triple).
fun createSeqContentConstraintSet2(
    sequenceType: Triple<Int, Int, Int>?,
    itemSpace: Dp
): ConstraintSet {
    // Every id passed to createRefFor must match the layoutId of a child in the ConstraintLayout
    // that uses this set. The id string, not the Kotlin name, is what gets matched, so mixed cases
    // such as "mplusTriggerSpinner" must stay as written.
    return ConstraintSet {
        // 创建 ConstraintLayout 的 ref
        val sampleRateTitle = createRefFor("sampleRateTitle")
        // All refs are created before any branch runs so that a constraint can point at an element
        // constrained later in the same branch. The solver resolves the whole set together, so the
        // order of the constrain blocks does not matter.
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
        // The Kotlin name uses "mPlus", but the id is "mplusTriggerSpinner". The layoutId on the
        // composable has to use the lowercase form.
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
        // A null sequenceType gives a null sType, which matches no branch below. In that case only
        // renderingTime is constrained.
        val sType = sequenceType?.third
        // There is no else branch, and the first matching value wins. A sequence type not listed
        // here places only renderingTime, and the other refs get no rules from this set.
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
                // The right-hand column is tied to amplEdit's top, which is constrained further
                // down. Moving amplEdit therefore moves the filter spinner, edge-time edit and
                // waveform-name edit with it.
                constrain(arbFilterSpinner) {
                    top.linkTo(amplEdit.top)
                    end.linkTo(parent.end, itemSpace)
                }
                constrain(arbFilterText) {
                    top.linkTo(arbFilterSpinner.top)
                    bottom.linkTo(arbFilterSpinner.bottom)
                    end.linkTo(arbFilterSpinner.start, itemSpace)
                }
                // arbEdgeTimeEdit and arbWaveformNameEdit get identical anchors, so they occupy
                // the same spot under the filter spinner.
                constrain(arbEdgeTimeEdit) {
                    top.linkTo(arbFilterSpinner.bottom, itemSpace)
                    start.linkTo(arbFilterSpinner.start)
                }
                constrain(arbWaveformNameEdit) {
                    top.linkTo(arbFilterSpinner.bottom, itemSpace)
                    start.linkTo(arbFilterSpinner.start)
                }
                // The title's end is pinned to the edit's start, so the title grows leftward from
                // the edit column instead of from the parent start.
                constrain(arbWaveformNameTitle) {
                    top.linkTo(arbWaveformNameEdit.top)
                    bottom.linkTo(arbWaveformNameEdit.bottom)
                    end.linkTo(arbWaveformNameEdit.start, itemSpace)
                }

                // The ampl row sits below the first title row. amplEdit follows amplSwitch
                // directly rather than lining up with the sample-rate edit column.
                constrain(amplSwitch) {
                    top.linkTo(arbSampleRateTitle.bottom, itemSpace)
                    start.linkTo(arbSampleRateTitle.start)
                }
                constrain(amplEdit) {
                    top.linkTo(amplSwitch.top)
                    bottom.linkTo(amplSwitch.bottom)
                    start.linkTo(amplSwitch.end, itemSpace)
                }

                // offsetEdit takes its vertical position from offsetSwitch, and offsetSwitch takes
                // its horizontal position from offsetEdit. Because each axis depends in only one
                // direction, there is no cycle. Linking offsetEdit's top to something other than
                // offsetSwitch, or offsetSwitch's start to offsetEdit, would break this.
                constrain(offsetEdit) {
                    top.linkTo(offsetSwitch.top)
                    bottom.linkTo(offsetSwitch.bottom)
                    // Aligning offsetEdit with arbSampleRateEdit keeps the offset value in the
                    // same column as the first row's value, even though amplEdit may sit
                    // elsewhere.
                    start.linkTo(arbSampleRateEdit.start)
                }
                constrain(offsetSwitch) {
                    top.linkTo(amplEdit.bottom, itemSpace)
                    end.linkTo(offsetEdit.start, itemSpace)
                }
                // Centered horizontally and pinned to the bottom. The diagram has no top link, so
                // it does not push other rows.
                constrain(arbWaveformDiagram) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            }

            sType == TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1 -> {
                constrain(bitRateTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                constrain(bitRateEdit) {
                    top.linkTo(bitRateTitle.top)
                    bottom.linkTo(bitRateTitle.bottom)
                    start.linkTo(bitRateTitle.end, itemSpace)
                }
                constrain(amplSwitch) {
                    top.linkTo(bitRateTitle.bottom, itemSpace)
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
                // Same right-column pattern as the other types: the spinner is anchored to the
                // ampl row and inset by itemSpace from the parent end, and its label is
                // right-aligned to the spinner's start.
                constrain(prbsTypeSpinner) {
                    top.linkTo(amplEdit.top)
                    end.linkTo(parent.end, itemSpace)
                }
                constrain(prbsTypeText) {
                    top.linkTo(prbsTypeSpinner.top)
                    bottom.linkTo(prbsTypeSpinner.bottom)
                    end.linkTo(prbsTypeSpinner.start, itemSpace)
                }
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
                // mPlusTriggerSpinner, mPlusSourceTimeEdit and prbsEdgeTimeEdit share one slot
                // below the source spinner.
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
                // The idle-level row is spaced from prbsEdgeTimeEdit's bottom only. Its offset
                // therefore follows that element's height, not the height of the other two in the
                // same slot.
                constrain(mPlusIdleLevelSpinner) {
                    top.linkTo(prbsEdgeTimeEdit.bottom, itemSpace)
                    start.linkTo(seqSourceSpinner.start)
                }
                constrain(mPlusIdleLevelTitle) {
                    top.linkTo(mPlusIdleLevelSpinner.top)
                    bottom.linkTo(mPlusIdleLevelSpinner.bottom)
                    end.linkTo(mPlusIdleLevelSpinner.start, itemSpace)
                }
                // The setting buttons in the M_PULSE, M_TONE, PATTERN and IQ branches sit at the
                // parent's top-end corner with no margin. The spinners below them use an itemSpace
                // end margin.
                constrain(seqMPulseSettingButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            }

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

            // PATTERN repeats the common first-row, ampl and offset grid; only the title and edit
            // ids of the first row differ.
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
                // iqPowerEdit starts at centerFreqTitle's end, the same anchor as centerFreqEdit.
                // This keeps both IQ edits in one column even though iqPowerTitle may be narrower.
                constrain(iqPowerEdit) {
                    top.linkTo(iqPowerTitle.top)
                    bottom.linkTo(iqPowerTitle.bottom)
                    start.linkTo(centerFreqTitle.end, itemSpace)
                }

                // The sample-rate edit stacks under iqPowerEdit in that column, and its title
                // hangs to its left from the edit's start.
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
                // seqEdgeTimeEdit and manualSpinner share the slot under filterSpinner.
                // triggerSpinner is spaced from manualSpinner's bottom, so it does not account for
                // seqEdgeTimeEdit's height.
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
                    // The table starts directly under the offset row with no itemSpace gap. Its
                    // left edge follows offsetSwitch, whose position depends on offsetEdit's start
                    // and on offsetSwitch's own width.
                    top.linkTo(offsetEdit.bottom)
                    start.linkTo(offsetSwitch.start)
                }
            }
        }
        // This block is outside the when, so renderingTime is placed bottom-end for every sequence
        // type, including null and unmatched ones.
        constrain(renderingTime) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
