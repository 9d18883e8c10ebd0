package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintSet
import com.galbero.afg.R
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.primarySize
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiHarmonicTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.primaryTitleTextStyle

@Composable
fun ContOffsetTitle(
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    // The colour comes from the channel ID in the continuous-mode parameters, not from
    // channelParamWrapper.
    val channelColor = contParamWrapper.param.channelID.getChannelColor()
    // The value is null until the LiveData emits, and null counts as unavailable, so the title
    // starts dimmed.
    val channelAvailableFlag by channelParamWrapper.isChannelAvailable.observeAsState()

    // Dimmed while the channel is unavailable
    val alpha = if (channelAvailableFlag?.isAvailable() == true) 1.0f else 0.5f

    // The "offsetText" layoutId is the key that a ConstraintSet uses to place this box.
    Box(
        modifier = Modifier
            .layoutId(layoutId = "offsetText")
            .primarySize(utilityParamWrapper)
            .primaryMenuWidgetBackground()
            .alpha(alpha = alpha),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.api_fgen_source_voltage_offset),
            style = primaryTitleTextStyle.copy(color = channelColor)
        )
    }
}

/**
 * Builds the constraints for the continuous-mode parameter widgets. The extra rows depend on the
 * basic wave type and, for harmonics, on the harmonic type.
 */
fun createContOtherConstraintSet(
    waveType: Triple<Int, Int, Int>?,
    harmType: Triple<Int, Int, Int>?,
    itemSpace: Dp = menuItemSpace
): ConstraintSet {
    // All refs are created before any constrain block, so a block can point at a widget that is
    // only constrained further down. For example, offsetEdit uses offsetSwitch, and leadingEdit
    // uses dutyOrWidthEdit.
    return ConstraintSet {
        val freqSwitch = createRefFor(id = "freqSwitch")
        val freqEdit = createRefFor(id = "freqEdit")
        val amplSwitch = createRefFor(id = "amplSwitch")
        val amplEdit = createRefFor(id = "amplEdit")
        val offsetSwitch = createRefFor(id = "offsetSwitch")
        val offsetEdit = createRefFor(id = "offsetEdit")
        val phaseTitle = createRefFor(id = "phaseTitle")
        val phaseEdit = createRefFor(id = "phaseEdit")
        val harmOrderTitle = createRefFor(id = "harmOrderTitle")
        val harmOrderEdit = createRefFor(id = "harmOrderEdit")
        val harmAmpTitle = createRefFor(id = "harmAmpTitle")
        val harmAmpEdit = createRefFor(id = "harmAmpEdit")
        val harmPhaseTitle = createRefFor(id = "harmPhaseTitle")
        val harmPhaseEdit = createRefFor(id = "harmPhaseEdit")
        val dutyCycleTitle = createRefFor(id = "dutyCycleTitle")
        val dutyCycleEdit = createRefFor(id = "dutyCycleEdit")
        val tranStateTitle = createRefFor(id = "tranStateTitle")
        val tranStateSwitch = createRefFor(id = "tranStateSwitch")
        val tranTimeTitle = createRefFor(id = "tranTimeTitle")
        val tranTimeEdit = createRefFor(id = "tranTimeEdit")
        val symmetryTitle = createRefFor(id = "symmetryTitle")
        val symmetryEdit = createRefFor(id = "symmetryEdit")
        val leadingTitle = createRefFor(id = "leadingTitle")
        val leadingEdit = createRefFor(id = "leadingEdit")
        val dutyOrWidthTitle = createRefFor(id = "dutyOrWidthTitle")
        val dutyOrWidthEdit = createRefFor(id = "dutyOrWidthEdit")
        val trailingTitle = createRefFor(id = "trailingTitle")
        val trailingEdit = createRefFor(id = "trailingEdit")
        // The ids must match the layoutId strings on the widgets, not these val names. For
        // example, arbName maps to "arbWaveTitle" and waveDiagram to "waveformDiagram".
        val arbName = createRefFor(id = "arbWaveTitle")
        val arbNameVal = createRefFor(id = "arbWaveName")
        val userTitle = createRefFor(id = "userTitle")
        val userEdit = createRefFor(id = "userEdit")
        val harmTable = createRefFor(id = "harmTable")
        val waveDiagram = createRefFor(id = "waveformDiagram")
        val renderingTime = createRefFor(id = "renderingTime")

        // These rows are constrained for every wave type. This includes a null waveType or a value
        // that no branch below matches.
        constrain(ref = freqSwitch) {
            contOtherConstraint1_1()
        }

        constrain(ref = freqEdit) {
            contOtherConstraint1_2(freqSwitch = freqSwitch, itemSpace = itemSpace)
        }

        constrain(ref = amplSwitch) {
            contOtherConstraint1_3(freqSwitch = freqSwitch, itemSpace = itemSpace)
        }

        constrain(ref = amplEdit) {
            contOtherConstraint1_4(amplSwitch = amplSwitch, itemSpace = itemSpace)
        }

        // offsetEdit and offsetSwitch each refer to the other, and the solver resolves them
        // together. The switch is also tied to amplEdit, so it sits in the column under the
        // amplitude row.
        constrain(ref = offsetEdit) {
            contOtherConstraint1_5(freqEdit = freqEdit, offsetSwitch = offsetSwitch)
        }

        constrain(ref = offsetSwitch) {
            contOtherConstraint1_6(
                offsetEdit = offsetEdit,
                itemSpace = itemSpace,
                amplEdit = amplEdit
            )
        }

        constrain(ref = phaseEdit) {
            contOtherConstraint1_7(amplEdit = amplEdit)
        }

        constrain(ref = phaseTitle) {
            contOtherConstraint1_8(phaseEdit = phaseEdit, itemSpace = itemSpace)
        }

        // Only the third element of the Triple is compared, against each enum's value1. A null
        // waveType matches no branch, so only the common rows and the diagram are constrained.
        when (waveType?.third) {
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1 -> {
                // The square-wave rows hang off phaseEdit in this order: duty cycle, transition
                // state, transition time. Moving one row means re-anchoring the row that follows
                // it.
                constrain(ref = dutyCycleEdit) {
                    contOtherConstraint1_9(phaseEdit = phaseEdit, itemSpace = itemSpace)
                }

                constrain(ref = dutyCycleTitle) {
                    contOtherConstraint1_10(dutyCycleEdit = dutyCycleEdit, itemSpace = itemSpace)
                }

                constrain(ref = tranStateSwitch) {
                    contOtherConstraint1_11(dutyCycleEdit = dutyCycleEdit, itemSpace = itemSpace)
                }

                constrain(ref = tranStateTitle) {
                    contOtherConstraint1_12(tranStateSwitch = tranStateSwitch, itemSpace = itemSpace)
                }

                constrain(ref = tranTimeEdit) {
                    contOtherConstraint1_13(tranStateSwitch = tranStateSwitch, itemSpace = itemSpace)
                }

                constrain(ref = tranTimeTitle) {
                    contOtherConstraint1_14(tranTimeEdit = tranTimeEdit, itemSpace = itemSpace)
                }
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1 -> {
                constrain(ref = symmetryEdit) {
                    contOtherConstraint1_15(phaseEdit = phaseEdit, itemSpace = itemSpace)
                }

                constrain(ref = symmetryTitle) {
                    contOtherConstraint1_16(symmetryEdit = symmetryEdit, itemSpace = itemSpace)
                }
            }

            // The pulse rows chain from phaseEdit to dutyOrWidth, then leading, then trailing.
            // Leading refers to dutyOrWidthEdit, not phaseEdit, so the width row must keep its
            // anchor to phaseEdit.
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> {
                constrain(ref = leadingEdit) {
                    contOtherConstraint1_17(dutyOrWidthEdit = dutyOrWidthEdit, itemSpace = itemSpace)
                }

                constrain(ref = leadingTitle) {
                    contOtherConstraint1_18(leadingEdit = leadingEdit, itemSpace = itemSpace)
                }

                constrain(ref = trailingEdit) {
                    contOtherConstraint1_19(leadingEdit = leadingEdit, itemSpace = itemSpace)
                }

                constrain(ref = trailingTitle) {
                    contOtherConstraint1_20(trailingEdit = trailingEdit, itemSpace = itemSpace)
                }

                constrain(ref = dutyOrWidthEdit) {
                    contOtherConstraint1_21(phaseEdit = phaseEdit, itemSpace = itemSpace)
                }

                constrain(ref = dutyOrWidthTitle) {
                    contOtherConstraint1_22(
                        dutyOrWidthEdit = dutyOrWidthEdit,
                        itemSpace = itemSpace
                    )
                }
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
                constrain(ref = arbNameVal) {
                    contOtherConstraint1_23(phaseEdit = phaseEdit, itemSpace = itemSpace)
                }

                // The arb title is placed against the name value widget (arbNameVal), which is in
                // turn anchored to phaseEdit.
                constrain(ref = arbName) {
                    contOtherConstraint1_24(arbName = arbNameVal, itemSpace = itemSpace)
                }
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 -> {
                // A null harmType is not COMB, so it falls through to the order, amplitude and
                // phase rows.
                if (harmType?.third == TApiHarmonicTypeEnum.API_HARM_COMB.value1) {
                    constrain(ref = userTitle) {
                        contOtherConstraint1_25(userEdit = userEdit, itemSpace = itemSpace)
                    }

                    constrain(ref = userEdit) {
                        contOtherConstraint1_26(phaseEdit = phaseEdit, itemSpace = itemSpace)
                    }

                    // The harmonic table is anchored to the waveform diagram and not to the edit
                    // rows, so it depends on the diagram's constraints below.
                    constrain(ref = harmTable) {
                        contOtherConstraint1_27(
                            waveDiagram = waveDiagram,
                            itemSpace = itemSpace
                        )
                    }
                } else {
                    // The harmonic order row is placed from both offsetEdit and phaseEdit, unlike
                    // the other rows, which use only phaseEdit.
                    constrain(ref = harmOrderEdit) {
                        contOtherConstraint1_28(offsetEdit = offsetEdit, phaseEdit = phaseEdit)
                    }

                    constrain(ref = harmOrderTitle) {
                        contOtherConstraint1_29(harmOrderEdit = harmOrderEdit, itemSpace = itemSpace)
                    }

                    constrain(ref = harmAmpTitle) {
                        contOtherConstraint1_30(harmAmpEdit = harmAmpEdit, itemSpace = itemSpace)
                    }

                    constrain(ref = harmAmpEdit) {
                        contOtherConstraint1_31(phaseEdit = phaseEdit, itemSpace = itemSpace)
                    }

                    constrain(ref = harmPhaseTitle) {
                        contOtherConstraint1_32(harmPhaseEdit = harmPhaseEdit, itemSpace = itemSpace)
                    }

                    // Harmonic phase stacks under harmonic amplitude, so moving harmAmpEdit also
                    // moves this row.
                    constrain(ref = harmPhaseEdit) {
                        contOtherConstraint1_33(
                            harmAmpEdit = harmAmpEdit,
                            itemSpace = itemSpace
                        )
                    }
                }
            }
        }

        // The diagram and the rendering time are constrained after the branch for every wave type,
        // and the COMB table depends on this diagram.
        constrain(ref = waveDiagram) {
            contOtherConstraint1_34()
        }

        constrain(ref = renderingTime) {
            contOtherConstraint1_35()
        }
    }
}
