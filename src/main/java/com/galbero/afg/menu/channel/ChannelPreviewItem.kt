/*
 * Renders one channel's row in the channel menu and a matching spacer strip beside it.
 * ChannelPreviewItem places an output-state button, a large value readout (DataEdit) and a
 * waveform picture (ChannelPreViewWaveDiagram) side by side. Each composable reads the parameter
 * wrappers' LiveData through observeAsState, so a change in mode, tab, wave type or any shown
 * value recomposes the row. The readout and the picture are picked from the channel's system mode
 * and current tab, with type values compared through the third component of the observed values.
 * An unavailable channel is drawn at half opacity, and the output tap is disabled.
 */
package com.galbero.afg.menu.channel

import com.galbero.fgen.data.utility.isTwoChannel
import com.galbero.fgen.data.output.toggleState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galbero.afg.R
import com.galbero.afg.theme.channelMenuNavigationTrigIconWidth
import com.galbero.afg.theme.menuItemSpace
import com.galbero.fgen.cil.TApiBasicWaveTypeEnum
import com.galbero.fgen.cil.TApiBurstTypeEnum
import com.galbero.fgen.cil.TApiModTypeEnum
import com.galbero.fgen.cil.TApiSequenceTypeEnum
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.isAmplOffsetType
import com.galbero.fgen.data.cont.isDC
import com.galbero.fgen.data.cont.isFreqType
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.setting.isAvailable
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.sweep.isStartEndType
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.menu.content.WaveformDiagram
import com.galbero.fgen.main.theme.getChannelColorBySelectedState
import com.galbero.fgen.main.theme.getChannelColorBySelectedState2
import com.galbero.fgen.main.theme.primaryBackground
import com.galbero.fgen.main.theme.primaryBorder
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.galberoTextLargeStyle
import com.galbero.fgen.main.theme.secondaryBorder
import com.galbero.fgen.util.fakeBurstParamWrapper
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeContParamWrapper
import com.galbero.fgen.util.fakeModParamWrapper
import com.galbero.fgen.util.fakeOutputParamWrapper
import com.galbero.fgen.util.fakeSequenceParamWrapper
import com.galbero.fgen.util.fakeSweepParamWrapper
import com.galbero.fgen.util.fakeTriggerParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.util.pairToString
import com.galbero.fgen.view.DigitSelectionAndOperationText

/**
 * Builds the row with ConstraintLayout and passes the wrappers straight down: DataEdit gets all
 * nine, and the wave diagram gets all but the output and trigger wrappers.
 */
@Composable
fun ChannelPreviewItem(
    modifier: Modifier = Modifier,
    utilityParamWrapper: UtilityParamWrapper,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    triggerParamWrapper: TriggerParamWrapper
) {
    // The ID is compared with the utility wrapper's menuFocus, so only the focused channel's row
    // gets the selected border colour.
    val channelID = channelParamWrapper.param.channelID

    val menuFocus = utilityParamWrapper.menuFocus.observeAsState().value
    val channelDatumColor = getChannelColorBySelectedState2(channelID, menuFocus == channelID)
    // Here the raw observed value is used, and only its first component decides dimming and
    // clickability. A null value, as before the LiveData has emitted, counts as unavailable.
    val isAvailable by channelParamWrapper.isChannelAvailable.observeAsState()

    // The background rounds all four corners while the border rounds only the two start corners.
    // Start padding is zero, so the output icon sits right against the border.
    ConstraintLayout(
        modifier = modifier
            .background(
                color = primaryBackground,
                shape = RoundedCornerShape(6.dp)
            )
            .border(
                1.5.dp, channelDatumColor, RoundedCornerShape(
                    topStart = 6.dp,
                    bottomStart = 6.dp
                )
            )
            .padding(
                start = 0.dp,
                top = menuItemSpace,
                end = menuItemSpace,
                bottom = menuItemSpace
            )
    ) {
        // All three references are created up front because the readout's constraints point at
        // waveDiagram, which is laid out after it.
        val (
            triggerIcon,
            dataWindow,
            waveDiagram
        ) = createRefs()

        // The output toggle routes through onOutputClick, and noRippleClickable gets enabled=false
        // while the channel is unavailable, so taps on a dimmed row do nothing.
        ChannelMenuState(
            modifier = Modifier
                .constrainAs(triggerIcon) {
                    // Linking both top and bottom to the parent centres the icon vertically;
                    // horizontally it is pinned to the start.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .width(channelMenuNavigationTrigIconWidth)
                .alpha(if (isAvailable?.first == true) 1f else 0.5f)
                .noRippleClickable(
                    enabled = isAvailable?.first == true,
                    onClick = {
                        outputParamWrapper.onOutputClick(utilityParamWrapper)
                    }
                ),
            false,
            outputParamWrapper = outputParamWrapper
        )
        DataEdit(
            modifier = Modifier
                .constrainAs(dataWindow) {
                    start.linkTo(triggerIcon.end)
                    end.linkTo(waveDiagram.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints makes the readout take exactly the gap between the icon's
                    // end and the diagram's start, so it shrinks or grows with the space the other
                    // two leave.
                    width = Dimension.fillToConstraints
                }
                .alpha(if (isAvailable?.first == true) 1f else 0.5f),
            utilityParamWrapper = utilityParamWrapper,
            contParamWrapper = contParamWrapper,
            modParamWrapper = modParamWrapper,
            sweepParamWrapper = sweepParamWrapper,
            burstParamWrapper = burstParamWrapper,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper,
            outputParamWrapper = outputParamWrapper,
            triggerParamWrapper = triggerParamWrapper
        )
        ChannelPreViewWaveDiagram(
            modifier = Modifier
                .constrainAs(waveDiagram) {
                    // Only the end edge is constrained horizontally, so the diagram keeps its own
                    // width and the readout absorbs the rest.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .alpha(if (isAvailable?.first == true) 1f else 0.5f),
            utilityParamWrapper = utilityParamWrapper,
            contParamWrapper = contParamWrapper,
            modParamWrapper = modParamWrapper,
            sweepParamWrapper = sweepParamWrapper,
            burstParamWrapper = burstParamWrapper,
            sequenceParamWrapper = sequenceParamWrapper,
            channelParamWrapper = channelParamWrapper
        )
    }
}

/**
 * Picks one value string for the large digit readout and draws it. The choice depends first on the
 * tab, then on the system mode, then on the wave, sequence, modulation or burst type.
 */
@Composable
private fun DataEdit(
    modifier: Modifier = Modifier,
    utilityParamWrapper: UtilityParamWrapper,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    triggerParamWrapper: TriggerParamWrapper
){
    val channelID = channelParamWrapper.param.channelID

    val menuFocus = utilityParamWrapper.menuFocus.observeAsState().value
    // This variant of the colour helper is used for text, unit and highlight, while the row border
    // in ChannelPreviewItem uses getChannelColorBySelectedState2.
    val channelDatumColor = getChannelColorBySelectedState(channelID, menuFocus == channelID)
    // Unlike ChannelPreviewItem, availability here goes through the isAvailable() extension on the
    // observed value. A null value falls back to false, which fades the border and halves the
    // opacity.
    val isAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value?.run {
        this.isAvailable()
    }?:false

    // channelSysMode drives the second-tab branch; the first-tab branch observes the same modeType
    // LiveData again as mainSysMode.
    val channelSysMode by channelParamWrapper.modeType.value.observeAsState()
    val tab by channelParamWrapper.currentTab.observeAsState()

    // The second tab shows the mode specific value, every other tab the main waveform value
    val isSecondTab = tab == TUIWidgetTypeEnum.MENU_TAB_ITEM2

    //Main Modify
    val content = if (!isSecondTab) {
        // Observers created inside an if or when branch exist only while that branch is taken, so
        // switching tab or mode changes which LiveData this readout listens to.
        val contWaveType by contParamWrapper.waveType.value.observeAsState()
        val contArbType by contParamWrapper.arbType.value.observeAsState()
        val mainSysMode by channelParamWrapper.modeType.value.observeAsState()
        // In sequence mode, the main readout follows the sequence type instead of the continuous
        // waveform.
        if (mainSysMode?.third == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            val seqType by sequenceParamWrapper.sequenceType.value.observeAsState()
            // All five candidate strings are built before the when. As a result, every
            // sequence-related value stays observed whichever one ends up displayed.
            val mainSeqSampleRate = (sequenceParamWrapper.sampleRate.value.observeAsState().value).pairToString()
            val showAmpOffset by contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
            val mainContAmp by contParamWrapper.amp.value.observeAsState()
            val mainContHighLevel by contParamWrapper.highLevel.value.observeAsState()
            // Amplitude is shown only when the display setting is an amplitude/offset type.
            // Otherwise, including when the setting is still null, the high level is shown.
            val mainSeqAmpl = (if(showAmpOffset?.third?.isAmplOffsetType() == true) mainContAmp else mainContHighLevel).pairToString()
            val mainSeqPRBSampleRate = (sequenceParamWrapper.prbsSampleRate.value.observeAsState().value).pairToString()
            val mainSeqArbCenter = (sequenceParamWrapper.centerFreq.value.observeAsState().value).pairToString()
            val mainSeqArbSampleRate = (sequenceParamWrapper.arbSampleRate.value.observeAsState().value).pairToString()
            // API_ADVANCE_SEQ shows the sample rate, ARB the arb sample rate, PRBS the PRBS sample
            // rate, M_PULSE, M_TONE and PATTERN the amplitude or high level, and IQ the centre
            // frequency. A null or unlisted sequence type falls back to the sample rate.
            when(seqType?.third){
                TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 ->{
                    mainSeqSampleRate
                }
                TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> {
                    mainSeqArbSampleRate
                }
                TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1 -> {
                    mainSeqPRBSampleRate
                }
                TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1,
                TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1,
                TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1,
                ->{
                    mainSeqAmpl
                }
                TApiSequenceTypeEnum.API_ADVANCE_IQ.value1->{
                    mainSeqArbCenter
                }
                else ->{
                    mainSeqSampleRate
                }
            }
        } else {
            // The conditions are tested top to bottom, and the first match wins. Noise shows a
            // level, while pulse, non-DC arb and the remaining waves show frequency or period.
            when{
                contWaveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1 ->{
                    val showAmpOffset by contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
                    val mainContAmp by contParamWrapper.amp.value.observeAsState()
                    val mainContHighLevel by contParamWrapper.highLevel.value.observeAsState()
                    (if(showAmpOffset?.third?.isAmplOffsetType() == true) mainContAmp else mainContHighLevel).pairToString()
                }
                contWaveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_PULSE.value1 ->{
                    val showFreqOrPeriod by contParamWrapper.showFreqOrPeriod.value.observeAsState()
                    contParamWrapper.showDutyOrWidth.value.observeAsState()
                    val contFreq by contParamWrapper.freq.value.observeAsState()
                    val contPeriod by contParamWrapper.period.value.observeAsState()
                    (if (showFreqOrPeriod?.third?.isFreqType() == true) contFreq else contPeriod).pairToString()
                }
                // An arb wave whose arb type is API_ARB_DC fails this test and drops to the isDC
                // check below, which then shows the offset if it holds.
                contWaveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 && contArbType?.third != TApiBasicWaveTypeEnum.API_ARB_DC.value1
                ->{
                    val showFreqOrPeriod by contParamWrapper.showFreqOrPeriod.value.observeAsState()
                    val contFreq by contParamWrapper.freq.value.observeAsState()
                    val contPeriod by contParamWrapper.period.value.observeAsState()
                    (if (showFreqOrPeriod?.third?.isFreqType() == true) contFreq else contPeriod).pairToString()
                }
                // The DC test reads the wrapper's plain param rather than an observed LiveData;
                // the offset shown is observed.
                contParamWrapper.param.isDC() ->{
                    (contParamWrapper.offset.value.observeAsState().value).pairToString()
                }
                else ->{
                    // Any other wave type, or a null one, lands here. Frequency is shown when
                    // showFreqOrPeriod is a frequency type; otherwise, including null, the period
                    // is shown.
                    val showFreqOrPeriod by contParamWrapper.showFreqOrPeriod.value.observeAsState()
                    contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
                    val contFreq by contParamWrapper.freq.value.observeAsState()
                    val contPeriod by contParamWrapper.period.value.observeAsState()
                    (if (showFreqOrPeriod?.third?.isFreqType() == true) contFreq else contPeriod).pairToString()
                }
            }
        }
    } else {
        ""
    }
    //Second Modify
    val modContent = if (isSecondTab) {
        // Both types are observed for every second-tab mode, even though modWave is used only in
        // MOD and burstType only in BURST.
        val modWave by modParamWrapper.modType.value.observeAsState()
        val burstType by burstParamWrapper.burstType.value.observeAsState()
        // A mode not listed here, such as continuous mode, yields null. The readout then falls
        // back to content, which is "" on this tab, so a continuous-mode channel on MENU_TAB_ITEM2
        // shows an empty string.
        when(channelSysMode?.third){
            TApiSysModeEnum.API_MODE_MOD.value1 ->{
                contParamWrapper.showDutyOrWidth.value.observeAsState()
                // All eight values are observed before the when picks one. AM, FM, PM and SUM show
                // their frequency, ASK, FSK and PSK their rate, and PWM reads pwmFreq. A null or
                // unlisted mod type falls back to the AM frequency.
                val modFreqAM by modParamWrapper.amFreq.value.observeAsState()
                val modFreqFM by modParamWrapper.fmFreq.value.observeAsState()
                val modFreqPM by modParamWrapper.pmFreq.value.observeAsState()
                val modFreqSUM by modParamWrapper.sumFreq.value.observeAsState()
                val modRateASK by modParamWrapper.askRate.value.observeAsState()
                val modRateFSK by modParamWrapper.fskRate.value.observeAsState()
                val modRatePSK by modParamWrapper.pskRate.value.observeAsState()
                val modRatePWM by modParamWrapper.pwmFreq.value.observeAsState()
                (when(modWave?.third){
                        TApiModTypeEnum.API_MOD_AM.value1 ->{
                            modFreqAM
                        }
                        TApiModTypeEnum.API_MOD_FM.value1 ->{
                            modFreqFM
                        }
                        TApiModTypeEnum.API_MOD_PM.value1 ->{
                            modFreqPM
                        }
                        TApiModTypeEnum.API_MOD_SUM.value1 ->{
                            modFreqSUM
                        }
                        TApiModTypeEnum.API_MOD_ASK.value1 ->{
                            modRateASK
                        }
                        TApiModTypeEnum.API_MOD_FSK.value1 ->{
                            modRateFSK
                        }
                        TApiModTypeEnum.API_MOD_PSK.value1 ->{
                            modRatePSK
                        }
                        TApiModTypeEnum.API_MOD_PWM.value1 ->{
                            modRatePWM
                        }
                        else ->{
                            modFreqAM
                        }
                    }).pairToString()
            }
            TApiSysModeEnum.API_MODE_SWEEP.value1 ->{
                // The start frequency is shown only when the start/end display type is active.
                // Centre/span, or a null setting, shows the centre frequency.
                val isStartEnd = sweepParamWrapper.showStartEndOrCenterSpan.value.observeAsState().value?.third?.isStartEndType() == true
                val sweepStart by sweepParamWrapper.startFreq.value.observeAsState()
                val sweepCenter by sweepParamWrapper.centerFreq.value.observeAsState()
                (if (isStartEnd) sweepStart else sweepCenter).pairToString()
            }
            TApiSysModeEnum.API_MODE_BURST.value1 ->{
                burstParamWrapper.period.value.observeAsState()
                // A triggered burst (API_BURST_TRIG) shows the trigger delay from the trigger
                // wrapper. Any other burst type, including null, shows the phase.
                val burstTrigDelay by triggerParamWrapper.trigDelay.value.observeAsState()
                val burstPhase by burstParamWrapper.phase.value.observeAsState()
                (if(burstType?.third == TApiBurstTypeEnum.API_BURST_TRIG.value1) burstTrigDelay else burstPhase).pairToString()
            }
            // This repeats the first-tab sequence mapping exactly, so in sequence mode the second
            // tab shows the same value the main tab would.
            TApiSysModeEnum.API_MODE_SEQUENCE.value1 ->{
                val seqType by sequenceParamWrapper.sequenceType.value.observeAsState()
                val mainSeqSampleRate = (sequenceParamWrapper.sampleRate.value.observeAsState().value).pairToString()
                val showAmpOffset by contParamWrapper.showAmplOffsetOrHighLowLevel.value.observeAsState()
                val mainContAmp by contParamWrapper.amp.value.observeAsState()
                val mainContHighLevel by contParamWrapper.highLevel.value.observeAsState()
                val mainSeqAmpl = (if(showAmpOffset?.third?.isAmplOffsetType() == true) mainContAmp else mainContHighLevel).pairToString()
                val mainSeqPRBSampleRate = (sequenceParamWrapper.prbsSampleRate.value.observeAsState().value).pairToString()
                val mainSeqArbCenter = (sequenceParamWrapper.centerFreq.value.observeAsState().value).pairToString()
                val mainSeqArbSampleRate = (sequenceParamWrapper.arbSampleRate.value.observeAsState().value).pairToString()
                when(seqType?.third){
                    TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1,
                    ->{
                        mainSeqSampleRate
                    }
                    TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> {
                        mainSeqArbSampleRate
                    }
                    TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1->{
                        mainSeqPRBSampleRate
                    }
                    TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1,
                    TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1,
                    TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1,
                    ->{
                        mainSeqAmpl
                    }
                    TApiSequenceTypeEnum.API_ADVANCE_IQ.value1->{
                        mainSeqArbCenter
                    }
                    else ->{
                        mainSeqSampleRate
                    }
                }
            }
            else ->{
                null
            }
        }
    } else {
        null
    }
    // On the first tab modContent is always null, so content is shown. On the second tab content
    // is "", so the mode value is shown, or nothing when modContent is null. The 70 sp size
    // overrides the base style, and one channel colour is used for digits, unit and highlight.
    DigitSelectionAndOperationText(
        text = modContent ?: content,
        modifier = modifier
            .background(primaryMenuWidgetBackground, RoundedCornerShape(4.dp))
            .border(
                0.5.dp,
                if (isAvailable) primaryBorder
                else secondaryBorder.copy(alpha = 0.7f),
                RoundedCornerShape(4.dp)
            )
            .alpha(if (isAvailable) 1f else 0.5f),
        style = galberoTextLargeStyle.copy(
            color = channelDatumColor,
            fontSize = 70.sp
        ),
        unitTextColor = channelDatumColor,
        highlightColor = channelDatumColor,
        showBackground = true
    )
}

/**
 * Chooses the drawable resource for the channel's waveform picture from the system mode and tab,
 * then draws it tinted with the channel colour and dimmed when the channel is unavailable.
 */
@Composable
private fun ChannelPreViewWaveDiagram(
    modifier: Modifier = Modifier,
    utilityParamWrapper: UtilityParamWrapper,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
){
    val channelID = channelParamWrapper.param.channelID

    val menuFocus = utilityParamWrapper.menuFocus.observeAsState().value
    val channelDatumColor = getChannelColorBySelectedState(channelID, menuFocus == channelID)
    val isAvailable = channelParamWrapper.isChannelAvailable.observeAsState().value?.run {
        this.isAvailable()
    }?:false

    val channelSysMode by channelParamWrapper.modeType.value.observeAsState()
    val tab by channelParamWrapper.currentTab.observeAsState()

    // Most branches resolve to a non-null resource through ic_sine fallbacks. Only sequence mode
    // with an unlisted type leaves targetRes null.
    val targetRes = when(channelSysMode?.third){
        // In continuous mode the picture is the continuous wave: for an ARB wave it is the arb
        // type's picture, and otherwise it is the second component of waveType. The elvis applies
        // to the whole if, so either source being null gives ic_sine.
        TApiSysModeEnum.API_MODE_CONT.value1 ->{
            val waveType by contParamWrapper.waveType.value.observeAsState()
            val contArbTypeRes by contParamWrapper.arbTypePicRes.observeAsState()
            if(waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1){
                contArbTypeRes
            }else{
                waveType?.second
            }?:R.drawable.ic_sine
        }
        // MENU_TAB_ITEM1 and MENU_TAB_ITEM3 show the continuous wave as in continuous mode. Any
        // other tab, including the second, shows the modulation type's picture, falling back to
        // ic_sine.
        TApiSysModeEnum.API_MODE_MOD.value1->{
            when(tab){
                TUIWidgetTypeEnum.MENU_TAB_ITEM1,
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 ->{
                    val waveType by contParamWrapper.waveType.value.observeAsState()
                    val contArbTypeRes by contParamWrapper.arbTypePicRes.observeAsState()
                    if(waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1){
                        contArbTypeRes
                    }else{
                        waveType?.second
                    }?:R.drawable.ic_sine
                }
                else ->{
                    modParamWrapper.modType.value.observeAsState().value?.second ?: R.drawable.ic_sine
                }
            }
        }
        // The tab rule matches the modulation branch, and the mode-specific picture comes from the
        // sweep type's second component.
        TApiSysModeEnum.API_MODE_SWEEP.value1->{
            when(tab){
                TUIWidgetTypeEnum.MENU_TAB_ITEM1,
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 ->{
                    val waveType by contParamWrapper.waveType.value.observeAsState()
                    val contArbTypeRes by contParamWrapper.arbTypePicRes.observeAsState()
                    if(waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1){
                        contArbTypeRes
                    }else{
                        waveType?.second
                    }?:R.drawable.ic_sine
                }
                else ->{
                    sweepParamWrapper.sweepType.value.observeAsState().value?.second ?: R.drawable.ic_sine
                }
            }
        }
        // The tab rule matches the modulation branch, and the mode-specific picture comes from the
        // burst type's second component.
        TApiSysModeEnum.API_MODE_BURST.value1->{
            when(tab){
                TUIWidgetTypeEnum.MENU_TAB_ITEM1,
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 ->{
                    val waveType by contParamWrapper.waveType.value.observeAsState()
                    val contArbTypeRes by contParamWrapper.arbTypePicRes.observeAsState()
                    if(waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1){
                        contArbTypeRes
                    }else{
                        waveType?.second
                    }?:R.drawable.ic_sine
                }
                else ->{
                    burstParamWrapper.burstType.value.observeAsState().value?.second ?: R.drawable.ic_sine
                }
            }
        }
        // Sequence mode ignores the tab. The ARB type uses the sequence wrapper's arb picture,
        // falling back to ic_sine, each other listed type maps to a fixed drawable, and an
        // unlisted or null type yields null.
        TApiSysModeEnum.API_MODE_SEQUENCE.value1->{
            when(sequenceParamWrapper.sequenceType.value.observeAsState().value?.third){
                TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> {
                    sequenceParamWrapper.arbWavePicRes.observeAsState().value ?: R.drawable.ic_sine
                }
                TApiSequenceTypeEnum.API_ADVANCE_SEQ.value1 -> {
                    R.drawable.ic_list
                }
                TApiSequenceTypeEnum.API_ADVANCE_PRBS.value1 -> {
                    R.drawable.ic_prbs
                }
                TApiSequenceTypeEnum.API_ADVANCE_M_PULSE.value1 -> {
                    R.drawable.ic_mplus
                }
                TApiSequenceTypeEnum.API_ADVANCE_M_TONE.value1 -> {
                    R.drawable.ic_dtone
                }
                TApiSequenceTypeEnum.API_ADVANCE_PATTERN.value1 -> {
                    R.drawable.ic_rs232
                }
                TApiSequenceTypeEnum.API_ADVANCE_IQ.value1 -> {
                    R.drawable.ic_iq
                }
                else -> null
            }
        }
        else ->{
            // Any mode not matched above, including a null mode before the LiveData emits, shows
            // the continuous wave with the same arb and ic_sine fallbacks.
            val waveType by contParamWrapper.waveType.value.observeAsState()
            val contArbTypeRes by contParamWrapper.arbTypePicRes.observeAsState()
            if(waveType?.third == TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1){
                contArbTypeRes
            }else{
                waveType?.second
            }?:R.drawable.ic_sine
        }
    }

    // Opacity follows the same isAvailable() rule as the readout, so the picture and the digits
    // dim together.
    WaveformDiagram(
        modifier = modifier.alpha(if (isAvailable) 1f else 0.5f),
        waveformDrawableRes = targetRes,
        tintColor = channelDatumColor,
        false,
        8.dp,
        DpSize(113.dp, 80.dp)
    )
}

/**
 * Draws a strip between two 1.5 dp lines in the channel colour, giving 1.5 + 77 + 1.5 = 80 dp in
 * total. The 12 dp by 77 dp space between the lines is black when this channel has menu focus and
 * transparent otherwise.
 */
@Composable
fun ChannelPreviewSpace(
    modifier: Modifier = Modifier,
    utilityParamWrapper: UtilityParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
){
    val channelID = channelParamWrapper.param.channelID

    val menuFocus = utilityParamWrapper.menuFocus.observeAsState().value
    // Selection is plain equality of menuFocus and the channel ID, so a null focus selects no
    // channel.
    val isSelected = menuFocus == channelID
    val channelDatumColor = getChannelColorBySelectedState2(channelID, isSelected)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(thickness = 1.5.dp, color = channelDatumColor)
        Spacer(modifier = Modifier
            .width(12.dp)
            .height(77.dp)
            .background(color = if (isSelected) Color.Black else Color.Transparent)
        )
        Divider(thickness = 1.5.dp, color = channelDatumColor)
    }
}


/**
 * Design-time preview. Every wrapper is a fake built for channel 1 from the preview's context, and
 * the output fake also takes a second argument of 1.
 */
@Preview
@Composable
fun ChannelItemPreview() {
    val context = LocalContext.current
    val outputParamWrapper = fakeOutputParamWrapper(1, 1, context)
    val contfragmentParamWrapper = fakeContParamWrapper(1, context)
    val modParamWrapper = fakeModParamWrapper(1, context)
    val sweepParamWrapper = fakeSweepParamWrapper(1, context)
    val burstParamWrapper = fakeBurstParamWrapper(1, context)
    val sequenceParamWrapper = fakeSequenceParamWrapper(1, context)
    val channelParamWrapper = fakeChannelParamWrapper(1, context)
    val triggerParamWrapper = fakeTriggerParamWrapper(1, context)
    ChannelPreviewItem(
        utilityParamWrapper = fakeUtilityParamWrapper(context),
        contParamWrapper = contfragmentParamWrapper,
        modParamWrapper = modParamWrapper,
        sweepParamWrapper = sweepParamWrapper,
        burstParamWrapper = burstParamWrapper,
        sequenceParamWrapper = sequenceParamWrapper,
        channelParamWrapper = channelParamWrapper,
        outputParamWrapper = outputParamWrapper,
        triggerParamWrapper = triggerParamWrapper
    )
}

// The output on/off tap of the preview row, done as the single-channel item does it: on a
// two-channel unit only the output is toggled, otherwise the utility param is passed along.
private fun OutputParamWrapper.onOutputClick(utilityParamWrapper: UtilityParamWrapper) {
    // The two-channel check is made on each tap from the utility param, not captured when the row
    // is composed.
    if (utilityParamWrapper.param.isTwoChannel()) {
        param.toggleState()
    } else {
        param.toggleState(utilityParamWrapper.param)
    }
}
