package com.galbero.afg.menu.channel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.constraintlayout.compose.ConstraintLayout

import com.galbero.afg.theme.channelMenuSecondaryEditWidth
import com.galbero.afg.theme.channelMenuSecondaryItemHeight
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.menuItemSpace2
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiHarmonicTypeEnum
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.isFourChannelMode
import com.galbero.fgen.main.menu.DebugRenderingTime
import com.galbero.util.LogUtil

/**
 * Continuous-mode parameter panel for one channel. The frequency, amplitude, offset and phase rows
 * are always shown, and the rest depend on the observed wave type.
 */
@Composable
fun ChannelMenuContOtherContent(
    modifier: Modifier = Modifier,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    modParamWrapper: ModParamWrapper
) {
    val channelID = contParamWrapper.param.channelID
    // Taken on every composition. It is the start point for the render time measured in the draw
    // lambda below, so each recomposition restarts the measurement.
    val currentTimeMillis = System.currentTimeMillis()
    LogUtil.TimberWrapper.w("ContOther$channelID, startTimeMillis: $currentTimeMillis")
    // Remembered, so once the draw phase sets it to true it stays true across later
    // recompositions.
    var showRenderingTime by remember { mutableStateOf(false) }
    // A plain local: every composition starts it at 0, and only the draw lambda assigns it
    // afterwards.
    var spendTimeMillis = 0L
    // observeAsState yields null until the LiveData emits, so every read below goes through ?. and
    // null falls through to no extra rows.
    val waveType by contParamWrapper.waveType.value.observeAsState()
    val harmType by contParamWrapper.harmType.value.observeAsState()
    val channelDisplayMode by utilityParamWrapper.channelDisplayMode.value.observeAsState()
    val autoDisplayType by utilityParamWrapper.autoDisplayType.observeAsState()
    // The constraint set is built from the same waveType and harmType that choose the rows below,
    // so layout and content follow the same observed values. Four-channel mode takes the alternate
    // set.
    val constraintSet = if (isFourChannelMode(channelDisplayMode?.third, autoDisplayType)) {
        createContOtherConstraintSet2(waveType, harmType)
    } else {
        createContOtherConstraintSet(waveType, harmType)
    }
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
            .padding(horizontal = menuItemSpace, vertical = menuItemSpace2)
            .drawWithContent {
                drawContent()
                // The first finished draw marks the end of the rendering time shown in the debug overlay.
                showRenderingTime = true
                // Elapsed time from composition to this draw. For example, composed at 1000 ms and
                // drawn at 1035 ms gives 35.
                spendTimeMillis = System.currentTimeMillis() - currentTimeMillis
                LogUtil.TimberWrapper.w("ContOther$channelID, spendTimeMillis: $spendTimeMillis")
            }
    ) {
        ContFreqOrPeriodSwitch(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        ContFreqOrPeriodEdit(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        ContAmpOrHighLevelSwitch(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        // The offset/low-level edit below gets the same width and height helpers, so the two edit
        // rows match.
        ContAmpOrHighLevelEdit(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            editWidth = channelMenuSecondaryEditWidth(utilityParamWrapper),
            itemHeight = channelMenuSecondaryItemHeight(utilityParamWrapper, contParamWrapper, channelParamWrapper)
        )
        ContOffsetOrLowLevelSwitch(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper
        )
        ContOffsetOrLowLevelEdit(
            contParamWrapper = contParamWrapper,
            outputParamWrapper = outputParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            editWidth = channelMenuSecondaryEditWidth(utilityParamWrapper),
            itemHeight = channelMenuSecondaryItemHeight(utilityParamWrapper, contParamWrapper, channelParamWrapper)
        )
        ContPhaseTitleAndEdit(
            contParamWrapper = contParamWrapper,
            channelParamWrapper = channelParamWrapper,
            utilityParamWrapper = utilityParamWrapper,
            modParamWrapper = modParamWrapper
        )
        // third holds the raw value, so it is compared with each enum's value1. A null or unlisted
        // value adds no wave-specific rows.
        when (waveType?.third) {
            TApiBasicWaveTypeEnum.API_BASIC_WAVE_SQU.value1 -> {
                ContSquDutyCycleTitleAndEdit(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
                ContSquTranStateTitleAndSwitch(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
                ContSquTranTimeTitleAndEdit(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_RAMP.value1 -> {
                ContRampSymmetryTitleAndEdit(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 -> {
                ContPulseLeadingTitleAndEdit(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
                ContPulseTrailingTitleAndEdit(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
                ContPulseDutyCycleOrWidthSwitch(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
                ContPulseDutyCycleOrWidthEdit(
                    contParamWrapper = contParamWrapper,
                    channelParamWrapper = channelParamWrapper,
                    utilityParamWrapper = utilityParamWrapper
                )
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
                ContArbWaveNameTitleAndText(contParamWrapper, utilityParamWrapper)
            }

            TApiBasicWaveTypeEnum.API_BASIC_WAVE_HARM.value1 -> {
                // Only the combination harmonic type shows the user entry with its list preview.
                // Every other harmonic type shows order, amplitude and phase editing.
                if (harmType?.third == TApiHarmonicTypeEnum.API_HARM_COMB.value1) {
                    ContHarmUserTitleAndEdit(
                        contParamWrapper = contParamWrapper,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper
                    )
                    ContHarmListPreview(contParamWrapper, channelParamWrapper, utilityParamWrapper)
                } else {
                    ContHarmOrderTitleAndEdit(
                        contParamWrapper = contParamWrapper,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper
                    )
                    ContHarmAmpTitleAndEdit(
                        contParamWrapper = contParamWrapper,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper
                    )
                    ContHarmPhaseTitleAndEdit(
                        contParamWrapper = contParamWrapper,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper
                    )
                }
            }

            else -> {}
        }
        // Composed for every wave type, after the wave-specific rows.
        ContWaveformDiagram(contParamWrapper, channelParamWrapper, utilityParamWrapper)
        // Gets showRenderingTime and spendTimeMillis as they stand at this composition, not values
        // assigned later during drawing.
        DebugRenderingTime(utilityParamWrapper, showRenderingTime, spendTimeMillis)
    }
}
