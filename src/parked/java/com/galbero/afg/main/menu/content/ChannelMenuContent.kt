/*
 * Chooses which channel menu panel to compose from observed LiveData: first by the channel's
 * system mode, then by the selected menu tab, then by a mode-specific subtype (burst type,
 * sequence type, or wave and arb type). ChannelMenuContent observes the mode, tab and burst type
 * and hands off to small private wrappers. SeqContent and ContContent observe their own subtypes.
 * The tab is matched directly against TUIWidgetTypeEnum entries. Every other choice takes the
 * third element of an observed Triple and compares it with an enum's value1, and null or unmatched
 * values fall through to a default panel. The preview functions compose the same dispatch with
 * fake wrappers built from the preview context.
 */
package com.galbero.afg.main.menu.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.galbero.afg.cil.TApiBasicWaveTypeEnum
import com.galbero.afg.cil.TApiBurstTypeEnum
import com.galbero.afg.cil.TApiSequenceTypeEnum
import com.galbero.afg.cil.TApiSysModeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.burst.BurstParamWrapper
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.counter.CounterParamWrapper
import com.galbero.afg.data.mod.ModParamWrapper
import com.galbero.afg.data.output.OutputParamWrapper
import com.galbero.afg.data.seq.SequenceParamWrapper
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.sweep.SweepParamWrapper
import com.galbero.afg.data.trigger.TriggerParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.main.menu.content.burst.ChannelMenuBurstGateContent
import com.galbero.afg.main.menu.content.burst.ChannelMenuBurstNCycleContent
import com.galbero.afg.main.menu.content.cont.ChannelMenuContArbDCContent
import com.galbero.afg.main.menu.content.cont.ChannelMenuContNoiseContent
import com.galbero.afg.main.menu.content.cont.ChannelMenuContOtherContent
import com.galbero.afg.main.menu.content.mod.ChannelMenuModContent
import com.galbero.afg.main.menu.content.seq.ChannelMenuAdvArbContent
import com.galbero.afg.main.menu.content.seq.ChannelMenuAdvDPulseContent
import com.galbero.afg.main.menu.content.seq.ChannelMenuAdvRs232Content
import com.galbero.afg.main.menu.content.seq.ChannelMenuSeqContent
import com.galbero.afg.main.menu.content.setting.ChannelMenuSettingContent
import com.galbero.afg.main.menu.content.sweep.ChannelMenuSweepContent
import com.galbero.afg.util.fakeBurstParamWrapper
import com.galbero.afg.util.fakeChannelParamWrapper
import com.galbero.afg.util.fakeContParamWrapper
import com.galbero.afg.util.fakeCounterParamWrapper
import com.galbero.afg.util.fakeModParamWrapper
import com.galbero.afg.util.fakeOutputParamWrapper
import com.galbero.afg.util.fakeSequenceParamWrapper
import com.galbero.afg.util.fakeSweepParamWrapper
import com.galbero.afg.util.fakeTriggerParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper
import timber.log.Timber

/** Picks the menu content from the channel's system mode and the selected tab. */
@Composable
fun ChannelMenuContent(
    modifier: Modifier = Modifier,
    utilityParamWrapper: UtilityParamWrapper,
    contParamWrapper: ContParamWrapper,
    modParamWrapper: ModParamWrapper,
    sweepParamWrapper: SweepParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    sequenceParamWrapper: SequenceParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    counterParamWrapper: CounterParamWrapper,
) {
    // observeAsState starts from the LiveData's current value, which may be null, so systemMode
    // can be null. A null or unmatched mode lands in the last else branch and shows
    // continuous-wave content.
    val systemMode by channelParamWrapper.modeType.value.observeAsState()
    val tabType by channelParamWrapper.currentTab.observeAsState()
    // burstType is observed here but read only as an argument in the burst branch. Because the
    // state is read through a delegate, changes to it outside burst mode do not trigger a
    // recomposition of this function.
    val burstType by burstParamWrapper.burstType.value.observeAsState()
    // Example: if the mode Triple's third equals TApiSysModeEnum.API_MODE_SWEEP.value1 and the tab
    // is neither MENU_TAB_ITEM3 nor MENU_TAB_ITEM1, the sweep branch's else arm runs and
    // SweepContent is shown.
    when (systemMode?.third) {
        // In modulation mode, MENU_TAB_ITEM3 shows settings and MENU_TAB_ITEM1 shows
        // continuous-wave content. Any other tab, including a null one, shows the modulation
        // panel.
        TApiSysModeEnum.API_MODE_MOD.value1 -> {
            when (tabType) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {
                    SettingContent(
                        modifier,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper
                    )
                }

                // ContContent gets modParamWrapper in every mode because
                // ChannelMenuContOtherContent, one of its targets, takes it.
                TUIWidgetTypeEnum.MENU_TAB_ITEM1 -> {
                    ContContent(
                        modifier = modifier,
                        contParamWrapper = contParamWrapper,
                        outputParamWrapper = outputParamWrapper,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper,
                        modParamWrapper = modParamWrapper
                    )
                }

                else -> {
                    // This is the only path in the dispatch that passes counterParamWrapper on.
                    ModContent(
                        modifier,
                        modParamWrapper,
                        contParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                        counterParamWrapper
                    )
                }
            }
        }

        // Sweep mode follows the same tab rule as modulation. Only the default arm differs: it
        // shows the sweep panel, which also receives the trigger wrapper.
        TApiSysModeEnum.API_MODE_SWEEP.value1 -> {
            when (tabType) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {
                    SettingContent(
                        modifier,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper
                    )
                }

                TUIWidgetTypeEnum.MENU_TAB_ITEM1 -> {
                    ContContent(
                        modifier = modifier,
                        contParamWrapper = contParamWrapper,
                        outputParamWrapper = outputParamWrapper,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper,
                        modParamWrapper = modParamWrapper
                    )
                }

                else -> {
                    SweepContent(
                        modifier,
                        sweepParamWrapper,
                        triggerParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper
                    )
                }
            }
        }

        // Burst mode keeps the same tab rule. Its default arm passes the observed burstType so
        // BurstContent can choose between the N-cycle and gate panels.
        TApiSysModeEnum.API_MODE_BURST.value1 -> {
            when (tabType) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {
                    SettingContent(
                        modifier,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper
                    )
                }

                TUIWidgetTypeEnum.MENU_TAB_ITEM1 -> {
                    ContContent(
                        modifier = modifier,
                        contParamWrapper = contParamWrapper,
                        outputParamWrapper = outputParamWrapper,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper,
                        modParamWrapper = modParamWrapper
                    )
                }

                else -> {
                    // The first argument is named and the rest are positional. Kotlin accepts this
                    // only while the named argument stays in its own position, so reordering
                    // parameters here or in BurstContent would break the call.
                    BurstContent(
                        modifier = modifier,
                        burstType,
                        utilityParamWrapper,
                        outputParamWrapper,
                        burstParamWrapper,
                        contParamWrapper,
                        channelParamWrapper,
                        triggerParamWrapper
                    )
                }
            }
        }

        // Sequence mode has no MENU_TAB_ITEM1 arm. That tab, like every tab other than
        // MENU_TAB_ITEM3, shows the sequence content rather than the continuous-wave content.
        TApiSysModeEnum.API_MODE_SEQUENCE.value1 -> {
            when (tabType) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {
                    SettingContent(
                        modifier,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper
                    )
                }

                else -> {
                    SeqContent(
                        modifier,
                        sequenceParamWrapper,
                        contParamWrapper,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper
                    )
                }
            }
        }

        else -> {
            // Any other mode value, or a null mode, shows settings on MENU_TAB_ITEM3 and
            // continuous-wave content on every other tab, including a null tab.
            when (tabType) {
                TUIWidgetTypeEnum.MENU_TAB_ITEM3 -> {
                    SettingContent(
                        modifier,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper
                    )
                }

                else -> {
                    ContContent(
                        modifier = modifier,
                        contParamWrapper = contParamWrapper,
                        outputParamWrapper = outputParamWrapper,
                        channelParamWrapper = channelParamWrapper,
                        utilityParamWrapper = utilityParamWrapper,
                        modParamWrapper = modParamWrapper
                    )
                }
            }
        }
    }
}

/**
 * Forwards to ChannelMenuSettingContent unchanged. Every mode branch routes MENU_TAB_ITEM3 here,
 * so this panel is reachable whatever the mode.
 */
@Composable
private fun SettingContent(
    modifier: Modifier,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    ChannelMenuSettingContent(
        modifier = modifier,
        outputParamWrapper = outputParamWrapper,
        channelParamWrapper = channelParamWrapper,
        utilityParamWrapper = utilityParamWrapper,
    )
}

@Composable
private fun SeqContent(
    modifier: Modifier,
    sequenceParamWrapper: SequenceParamWrapper,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    // The sequence type is observed here rather than in ChannelMenuContent, so a change to it
    // recomposes from SeqContent without rerunning the mode and tab dispatch.
    val sequenceType by sequenceParamWrapper.sequenceType.value.observeAsState()
    // Logs the observed Triple at error level each time this body runs, which means on every
    // recomposition of SeqContent.
    Timber.e("sequenceParamWrapper.sequenceType: ${sequenceType}")
    // Three advanced sequence types get their own panels. Any other third value, or a null
    // sequence type, shows the general sequence panel. All four panels receive the same five
    // wrappers.
    when (sequenceType?.third) {
        TApiSequenceTypeEnum.API_ADVANCE_ARB.value1 -> {
            ChannelMenuAdvArbContent(
                modifier = modifier,
                sequenceParamWrapper = sequenceParamWrapper,
                contParamWrapper = contParamWrapper,
                outputParamWrapper = outputParamWrapper,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
            )
        }

        TApiSequenceTypeEnum.API_ADVANCE_RS232.value1 -> {
            ChannelMenuAdvRs232Content(
                modifier = modifier,
                sequenceParamWrapper = sequenceParamWrapper,
                contParamWrapper = contParamWrapper,
                outputParamWrapper = outputParamWrapper,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
            )
        }

        TApiSequenceTypeEnum.API_ADVANCE_DUAL_PULSE.value1 -> {
            ChannelMenuAdvDPulseContent(
                modifier = modifier,
                sequenceParamWrapper = sequenceParamWrapper,
                contParamWrapper = contParamWrapper,
                outputParamWrapper = outputParamWrapper,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
            )
        }

        else -> {
            ChannelMenuSeqContent(
                modifier,
                sequenceParamWrapper,
                contParamWrapper,
                outputParamWrapper,
                channelParamWrapper,
                utilityParamWrapper
            )
        }
    }
}

/**
 * Unlike SeqContent and ContContent, this wrapper observes nothing. It relies on the caller
 * passing the current burstType, which ChannelMenuContent observes.
 */
@Composable
private fun BurstContent(
    modifier: Modifier,
    burstType: Triple<Int, Int, Int>?,
    utilityParamWrapper: UtilityParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    burstParamWrapper: BurstParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
) {
    // Only API_BURST_TRIG shows the N-cycle panel, which is the only burst panel given
    // triggerParamWrapper. API_BURST_GATE, any other value and null all compose the gate panel
    // with identical arguments, so a missing burst type is displayed as gate.
    when (burstType?.third) {
        TApiBurstTypeEnum.API_BURST_TRIG.value1 -> {
            ChannelMenuBurstNCycleContent(
                modifier = modifier,
                utilityParamWrapper = utilityParamWrapper,
                outputParamWrapper = outputParamWrapper,
                burstParamWrapper = burstParamWrapper,
                contParamWrapper = contParamWrapper,
                channelParamWrapper = channelParamWrapper,
                triggerParamWrapper = triggerParamWrapper,
            )
        }

        TApiBurstTypeEnum.API_BURST_GATE.value1 -> {
            ChannelMenuBurstGateContent(
                modifier = modifier,
                burstParamWrapper = burstParamWrapper,
                outputParamWrapper = outputParamWrapper,
                contParamWrapper = contParamWrapper,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
            )
        }

        else -> {
            ChannelMenuBurstGateContent(
                modifier = modifier,
                burstParamWrapper = burstParamWrapper,
                outputParamWrapper = outputParamWrapper,
                contParamWrapper = contParamWrapper,
                channelParamWrapper = channelParamWrapper,
                utilityParamWrapper = utilityParamWrapper,
            )
        }
    }
}

/**
 * All five arguments are passed positionally, so their order must follow ChannelMenuSweepContent's
 * parameter order.
 */
@Composable
private fun SweepContent(
    modifier: Modifier,
    sweepParamWrapper: SweepParamWrapper,
    triggerParamWrapper: TriggerParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
) {
    ChannelMenuSweepContent(
        modifier, sweepParamWrapper, triggerParamWrapper, channelParamWrapper, utilityParamWrapper
    )
}

/**
 * Forwards positionally to ChannelMenuModContent, including counterParamWrapper. The argument
 * order must match that function's parameters.
 */
@Composable
private fun ModContent(
    modifier: Modifier,
    modParamWrapper: ModParamWrapper,
    contParamWrapper: ContParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    counterParamWrapper: CounterParamWrapper,
) {
    ChannelMenuModContent(
        modifier, modParamWrapper, contParamWrapper, channelParamWrapper, utilityParamWrapper, counterParamWrapper
    )
}

/**
 * This is the only private wrapper with a default modifier, which lets the previews below call it
 * without passing one.
 */
@Composable
private fun ContContent(
    modifier: Modifier = Modifier,
    contParamWrapper: ContParamWrapper,
    outputParamWrapper: OutputParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    modParamWrapper: ModParamWrapper,
) {
    // waveType is observed here, so changing the basic wave recomposes from ContContent and leaves
    // the mode and tab dispatch alone.
    val waveType by contParamWrapper.waveType.value.observeAsState()
    when (waveType?.third) {
        // The noise panel gets neither modParamWrapper nor its own subtype check.
        TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1 -> {
            ChannelMenuContNoiseContent(
                modifier, contParamWrapper, outputParamWrapper, channelParamWrapper, utilityParamWrapper
            )
        }

        TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1 -> {
            // arbType is observed only while the wave type is arbitrary. Compose starts this
            // observation when the branch enters the composition and drops it when the branch
            // leaves, so arbType changes under other wave types cause no recomposition here.
            val arbType by contParamWrapper.arbType.value.observeAsState()
            when (arbType?.third) {
                // API_ARB_DC comes from TApiBasicWaveTypeEnum, the same enum as the wave types.
                // The DC panel receives neither outputParamWrapper nor modParamWrapper.
                TApiBasicWaveTypeEnum.API_ARB_DC.value1 -> {
                    ChannelMenuContArbDCContent(
                        modifier, contParamWrapper, channelParamWrapper, utilityParamWrapper
                    )
                }

                else -> {
                    // Any other arb type, or a null one, shows the general continuous panel. That
                    // is the same panel used for every wave that is neither noise nor arbitrary.
                    ChannelMenuContOtherContent(
                        modifier,
                        contParamWrapper,
                        outputParamWrapper,
                        channelParamWrapper,
                        utilityParamWrapper,
                        modParamWrapper
                    )
                }
            }
        }

        else -> {
            ChannelMenuContOtherContent(
                modifier,
                contParamWrapper,
                outputParamWrapper,
                channelParamWrapper,
                utilityParamWrapper,
                modParamWrapper
            )
        }
    }
}

/**
 * Composes ContContent with fresh fakes and sets no state, so the panel shown depends on the
 * fakes' default wave and arb types.
 */
@Preview
@Composable
fun ContContentPreview() {
    // LocalContext.current supplies the Context that every fake factory below takes.
    val context = LocalContext.current
    val utilityParamWrapper = fakeUtilityParamWrapper(context = context)
    val outputParamWrapper = fakeOutputParamWrapper(2, context)
    ContContent(
        contParamWrapper = fakeContParamWrapper(2, context),
        outputParamWrapper = outputParamWrapper,
        channelParamWrapper = fakeChannelParamWrapper(2, context),
        utilityParamWrapper = utilityParamWrapper,
        modParamWrapper = fakeModParamWrapper(2, context),
    )
}

@Preview
@Composable
fun ContContentNoisePreview() {
    val context = LocalContext.current
    val utilityParamWrapper = fakeUtilityParamWrapper(context = context)
    val outputParamWrapper = fakeOutputParamWrapper(2, context)
    val contParamWrapper = fakeContParamWrapper(2, context)
    // Sets the noise value on the fake's param before ContContent reads waveType.value. The noise
    // panel appears only if that LiveData reflects the param.
    contParamWrapper.param.waveType.setValue(TApiBasicWaveTypeEnum.API_BASIC_WAVE_NOISE.value1)
    ContContent(
        contParamWrapper = contParamWrapper,
        outputParamWrapper = outputParamWrapper,
        channelParamWrapper = fakeChannelParamWrapper(2, context),
        utilityParamWrapper = utilityParamWrapper,
        modParamWrapper = fakeModParamWrapper(2, context),
    )
}

@Preview
@Composable
fun ContContentArbDcPreview() {
    val context = LocalContext.current
    val utilityParamWrapper = fakeUtilityParamWrapper(context = context)
    val outputParamWrapper = fakeOutputParamWrapper(2, context)
    val contParamWrapper = fakeContParamWrapper(2, context)
    // Both values are needed because arbType is read only inside the arbitrary-wave branch.
    // Setting API_ARB_DC alone would not reach the DC panel unless the fake's default wave type
    // were already arbitrary.
    contParamWrapper.param.waveType.setValue(TApiBasicWaveTypeEnum.API_BASIC_WAVE_ARB.value1)
    contParamWrapper.param.arbType.setValue(TApiBasicWaveTypeEnum.API_ARB_DC.value1)
    ContContent(
        contParamWrapper = contParamWrapper,
        outputParamWrapper = outputParamWrapper,
        channelParamWrapper = fakeChannelParamWrapper(2, context),
        utilityParamWrapper = utilityParamWrapper,
        modParamWrapper = fakeModParamWrapper(2, context),
    )
}

/**
 * Previews the whole dispatch with modifier left at its default. Mode, tab and burst type are not
 * set here, so the panel shown depends on the fake channel and burst wrappers' defaults.
 */
@Preview
@Composable
fun ChannelMenuContentPreview() {
    val context = LocalContext.current
    val utilityParamWrapper = fakeUtilityParamWrapper(context = context)
    val contParamWrapper = fakeContParamWrapper(1, context)
    val modParamWrapper = fakeModParamWrapper(1, context)
    val sweepParamWrapper = fakeSweepParamWrapper(1, context)
    val burstParamWrapper = fakeBurstParamWrapper(1, context)
    val sequenceParamWrapper = fakeSequenceParamWrapper(1, context)
    // The output, trigger and counter fakes are built inline. The counter fake is the only one
    // created from the context alone, like the utility fake.
    ChannelMenuContent(
        utilityParamWrapper = utilityParamWrapper,
        contParamWrapper = contParamWrapper,
        modParamWrapper = modParamWrapper,
        sweepParamWrapper = sweepParamWrapper,
        burstParamWrapper = burstParamWrapper,
        sequenceParamWrapper = sequenceParamWrapper,
        channelParamWrapper = fakeChannelParamWrapper(1, context),
        outputParamWrapper = fakeOutputParamWrapper(1, context),
        triggerParamWrapper = fakeTriggerParamWrapper(1, context),
        counterParamWrapper = fakeCounterParamWrapper(context)
    )
}
