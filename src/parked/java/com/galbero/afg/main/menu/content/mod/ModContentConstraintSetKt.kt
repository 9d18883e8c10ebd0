/*
 * Builds the Compose ConstraintSet for the modulation settings panel, placing each control by a
 * string layout id so that composables tagged with the same ids pick up these positions.
 * createModConstraintSet reads only the third element of each Triple and compares it against enum
 * value1 codes. Those codes decide which optional rows get constraints. The top two rows and the
 * source row are always placed, and the rows below them hang off the source spinner or off
 * modEdit2.
 */
package com.galbero.afg.main.menu.content.mod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiModTypeEnum

/**
 * Every *_REF constant below must match the layoutId used by the matching composable, because
 * createRefFor pairs constraints with children by this exact string; a mismatch leaves that child
 * unpositioned by this set.
 */
const val MOD_TITLE1_REF = "modTitle1"

const val MOD_TITLE2_REF = "modTitle2"

const val MOD_SWITCH2_REF = "modSwitch2"

const val MOD_EDIT1_REF = "modEdit1"

const val MOD_EDIT2_REF = "modEdit2"

const val MOD_SOURCE_TITLE_REF = "modSourceTitle"

const val MOD_SOURCE_SPINNER_REF = "modSourceSpinner"

const val MOD_SHAPE_TITLE_REF = "modShapeTitle"

const val MOD_SHAPE_SPINNER_REF = "modShapeSpinner"

const val MOD_SHAPE_EDIT_REF = "modShapeEdit"

const val SUM_SHAPE_TITLE_REF = "sumShapeTitle"

const val SUM_SHAPE_SPINNER_REF = "sumShapeSpinner"

const val SUM_SHAPE_EDIT_REF = "sumShapeEdit"

const val MOD_POLARITY_TITLE_REF = "modPolarityTitle"

const val MOD_POLARITY_SPINNER_REF = "modPolaritySpinner"

const val MOD_AM_DSSC_TITLE_REF = "modAmDsscTitle"

const val MOD_AM_DSSC_SWITCH_REF = "modAmDsscSwitch"

const val MOD_WAVEFORM_DIAGRAM = "waveformDiagram"

/**
 * The first and second elements of both Triples are ignored here. Only third is compared, so
 * callers must put the type code there.
 */
fun createModConstraintSet(
    waveType: Triple<Int, Int, Int>?,
    modType: Triple<Int, Int, Int>?,
): ConstraintSet {
    return ConstraintSet {
        // Creating a ref never places anything by itself. A ref that is never passed to constrain
        // below gets no constraints from this set.
        val modTitle1 = createRefFor(MOD_TITLE1_REF)
        val modEdit1 = createRefFor(MOD_EDIT1_REF)
        val modTitle2 = createRefFor(MOD_TITLE2_REF)
        val modSwitch2 = createRefFor(MOD_SWITCH2_REF)
        val modEdit2 = createRefFor(MOD_EDIT2_REF)
        val modSourceTitle = createRefFor(MOD_SOURCE_TITLE_REF)
        val modSourceSpinner = createRefFor(MOD_SOURCE_SPINNER_REF)
        val modShapeTitle = createRefFor(MOD_SHAPE_TITLE_REF)
        val modShapeSpinner = createRefFor(MOD_SHAPE_SPINNER_REF)
        val modShapeEdit = createRefFor(MOD_SHAPE_EDIT_REF)
        val sumShapeTitle = createRefFor(SUM_SHAPE_TITLE_REF)
        val sumShapeSpinner = createRefFor(SUM_SHAPE_SPINNER_REF)
        val sumShapeEdit = createRefFor(SUM_SHAPE_EDIT_REF)
        val modPolarityTitle = createRefFor(MOD_POLARITY_TITLE_REF)
        val modPolaritySpinner = createRefFor(MOD_POLARITY_SPINNER_REF)
        val modAmDsscTitle = createRefFor(MOD_AM_DSSC_TITLE_REF)
        val modAmDsscSwitch = createRefFor(MOD_AM_DSSC_SWITCH_REF)
        val modWaveformDiagram = createRefFor(MOD_WAVEFORM_DIAGRAM)
        // This id is a literal rather than one of the constants above, so the composable must use
        // the string renderingTime itself.
        val renderingTime = createRefFor("renderingTime")

        constrain(modTitle1) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }

        constrain(modEdit1) {
            start.linkTo(modTitle1.end, margin = 5.dp)
            top.linkTo(modTitle1.top)
        }

        // Only a pulse basic wave combined with PWM modulation swaps the second-row label for
        // modSwitch2. For example, a pulse wave with AM, or a sine wave with PWM, takes the else
        // branch and constrains modTitle2 instead. In both branches modEdit2 is constrained, so
        // the rows below can always anchor to it.
        if (waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 && modType?.third == TApiModTypeEnum.API_MOD_PWM.value1) {
            constrain(modSwitch2) {
                start.linkTo(modTitle1.start)
                top.linkTo(modTitle1.bottom, margin = 5.dp)
            }

            constrain(modEdit2) {
                start.linkTo(modSwitch2.end, margin = 5.dp)
                top.linkTo(modSwitch2.top)
            }
        } else {
            constrain(modTitle2) {
                start.linkTo(modTitle1.start)
                top.linkTo(modTitle1.bottom, margin = 5.dp)
            }

            constrain(modEdit2) {
                start.linkTo(modTitle2.end, margin = 5.dp)
                top.linkTo(modTitle2.top)
            }
        }

        // Placing the spinner 10dp right of modEdit2's start and 10dp below its bottom starts a
        // right-hand column. The titles below hang leftward from the start of their spinners.
        constrain(modSourceSpinner) {
            start.linkTo(modEdit2.start, margin = 10.dp)
            top.linkTo(modEdit2.bottom, margin = 10.dp)
        }

        // The title's end is pinned to the spinner's start, and its top and bottom are linked to
        // the spinner, which centres the label vertically on the spinner row whatever the title's
        // width.
        constrain(modSourceTitle) {
            end.linkTo(modSourceSpinner.start, margin = 5.dp)
            top.linkTo(modSourceSpinner.top)
            bottom.linkTo(modSourceSpinner.bottom)
        }

        // Pinned to the parent's bottom-right corner, independent of the control rows.
        constrain(modWaveformDiagram) {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }

        // A null modType, or a code not listed here, matches no branch. The shape, polarity, DSSC
        // and sum refs then stay unconstrained in this set.
        when (modType?.third) {
            // AM is the only branch with a row below the shape row: the DSSC switch sits 5dp under
            // modShapeSpinner, and its title is centred to its left.
            TApiModTypeEnum.API_MOD_AM.value1 -> {
                constrain(modShapeSpinner) {
                    start.linkTo(modSourceSpinner.start)
                    top.linkTo(modSourceSpinner.bottom, margin = 5.dp)
                }

                constrain(modShapeEdit) {
                    start.linkTo(modShapeSpinner.end, margin = 5.dp)
                    top.linkTo(modShapeSpinner.top)
                    bottom.linkTo(modShapeSpinner.bottom)
                }

                constrain(modShapeTitle) {
                    end.linkTo(modShapeSpinner.start, margin = 5.dp)
                    top.linkTo(modShapeSpinner.top)
                    bottom.linkTo(modShapeSpinner.bottom)
                }

                constrain(modAmDsscSwitch) {
                    start.linkTo(modShapeSpinner.start)
                    top.linkTo(modShapeSpinner.bottom, margin = 5.dp)
                }

                constrain(modAmDsscTitle) {
                    end.linkTo(modAmDsscSwitch.start, margin = 5.dp)
                    top.linkTo(modAmDsscSwitch.top)
                    bottom.linkTo(modAmDsscSwitch.bottom)
                }
            }

            // FM, PM and PWM share the AM shape-row layout but add no DSSC row.
            TApiModTypeEnum.API_MOD_FM.value1,
            TApiModTypeEnum.API_MOD_PM.value1,
            TApiModTypeEnum.API_MOD_PWM.value1 -> {
                constrain(modShapeSpinner) {
                    start.linkTo(modSourceSpinner.start)
                    top.linkTo(modSourceSpinner.bottom, margin = 5.dp)
                }

                constrain(modShapeEdit) {
                    start.linkTo(modShapeSpinner.end, margin = 5.dp)
                    top.linkTo(modShapeSpinner.top)
                    bottom.linkTo(modShapeSpinner.bottom)
                }

                constrain(modShapeTitle) {
                    end.linkTo(modShapeSpinner.start, margin = 5.dp)
                    top.linkTo(modShapeSpinner.top)
                    bottom.linkTo(modShapeSpinner.bottom)
                }
            }

            // Keyed modulations place a polarity row where the shape row would otherwise go,
            // directly under the source spinner.
            TApiModTypeEnum.API_MOD_ASK.value1,
            TApiModTypeEnum.API_MOD_FSK.value1,
            TApiModTypeEnum.API_MOD_PSK.value1 -> {
                constrain(modPolaritySpinner) {
                    start.linkTo(modSourceSpinner.start)
                    top.linkTo(modSourceSpinner.bottom, margin = 5.dp)
                }

                constrain(modPolarityTitle) {
                    end.linkTo(modPolaritySpinner.start, margin = 5.dp)
                    top.linkTo(modPolaritySpinner.top)
                    bottom.linkTo(modPolaritySpinner.bottom)
                }
            }

            // SUM anchors its spinner to modEdit2, not to modSourceSpinner: 15dp from modEdit2's
            // start and 10dp below its bottom. That is 5dp further right than the source spinner,
            // on the same top link.
            TApiModTypeEnum.API_MOD_SUM.value1 -> {
                constrain(sumShapeSpinner) {
                    start.linkTo(modEdit2.start, margin = 15.dp)
                    top.linkTo(modEdit2.bottom, margin = 10.dp)
                }

                constrain(sumShapeEdit) {
                    start.linkTo(sumShapeSpinner.end, margin = 5.dp)
                    top.linkTo(sumShapeSpinner.top)
                    bottom.linkTo(sumShapeSpinner.bottom)
                }

                constrain(sumShapeTitle) {
                    end.linkTo(sumShapeSpinner.start, margin = 5.dp)
                    top.linkTo(sumShapeSpinner.top)
                    bottom.linkTo(sumShapeSpinner.bottom)
                }
            }
        }

        // Placed at the parent's top-right corner, independent of the modulation type.
        constrain(renderingTime) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
