package com.galbero.afg

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.memory.MemoryDataSource
import com.galbero.fgen.data.mmemory.MMemoryDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.dialog.memory.ChannelCopyProgressObserver
import com.galbero.fgen.dialog.memory.PresetProgressObserver
import com.galbero.fgen.dialog.mmemory.MmemoryParamObserver
import com.galbero.fgen.dialog.utility.AutoDisplayTypeObserver
import com.galbero.fgen.dialog.utility.BaseChannelObserver
import com.galbero.fgen.dialog.utility.BeeperSwitchObserver
import com.galbero.fgen.dialog.utility.CatOptionObserver
import com.galbero.fgen.dialog.utility.ChangeDisplayModeFromSingleObserver
import com.galbero.fgen.dialog.utility.ChannelBundleApplyObserver
import com.galbero.fgen.dialog.utility.ChannelCopyApplyObserver
import com.galbero.fgen.dialog.utility.ChannelDisplayModeObserver
import com.galbero.fgen.dialog.utility.ChannelGroupApplyObserver
import com.galbero.fgen.dialog.utility.ChannelGroupObserver
import com.galbero.fgen.dialog.utility.ChannelNumObserver
import com.galbero.fgen.dialog.utility.CoupApplyObserver
import com.galbero.fgen.dialog.utility.EngineeringModeObserver
import com.galbero.fgen.dialog.utility.FpgaVersionObserver
import com.galbero.fgen.dialog.utility.HostNameObserver
import com.galbero.fgen.dialog.utility.IpAddressObserver
import com.galbero.fgen.dialog.utility.KLockSwitchObserver
import com.galbero.fgen.dialog.utility.LanApplyObserver
import com.galbero.fgen.dialog.utility.LanguageTypeObserver
import com.galbero.fgen.dialog.utility.MDNSSwitchObserver
import com.galbero.fgen.dialog.utility.MenuFocusObserver
import com.galbero.fgen.dialog.utility.OptionUpdateResultObserver
import com.galbero.fgen.dialog.utility.OutputAllStateObserver
import com.galbero.fgen.dialog.utility.OutputTypeObserver
import com.galbero.fgen.dialog.utility.PowStatusObserver
import com.galbero.fgen.dialog.utility.RecallTypeObserver
import com.galbero.fgen.dialog.utility.RemoteStateObserver
import com.galbero.fgen.dialog.utility.RoscSourceTypeObserver
import com.galbero.fgen.dialog.utility.SelectedChannelObserver
import com.galbero.fgen.dialog.utility.ServiceNameObserver
import com.galbero.fgen.dialog.utility.ShowDebugDialogObserver
import com.galbero.fgen.dialog.utility.ShowPreviewObserver
import com.galbero.fgen.dialog.utility.StartMenuTypeObserver
import com.galbero.fgen.dialog.utility.SymbolObserver
import com.galbero.fgen.dialog.utility.TouchStateObserver
import com.galbero.fgen.dialog.utility.TrackApplyObserver
import com.galbero.fgen.dialog.utility.UpdateNetInfoObserver
import com.galbero.fgen.main.menu.content.burst.BurstCyclesObserver
import com.galbero.fgen.main.menu.content.burst.BurstPeriodObserver
import com.galbero.fgen.main.menu.content.burst.BurstPhaseObserver
import com.galbero.fgen.main.menu.content.burst.BurstTypeObserver
import com.galbero.fgen.main.menu.content.burst.PolarityObserver
import com.galbero.fgen.main.menu.content.cont.AmpObserver
import com.galbero.fgen.main.menu.content.cont.ArbTypeObserver
import com.galbero.fgen.main.menu.content.cont.ArbTypeStrObserver
import com.galbero.fgen.main.menu.content.cont.FreqObserver
import com.galbero.fgen.main.menu.content.cont.HarmAmplObserver
import com.galbero.fgen.main.menu.content.cont.HarmOrderObserver
import com.galbero.fgen.main.menu.content.cont.HarmParamAmpObserver
import com.galbero.fgen.main.menu.content.cont.HarmParamPhaseObserver
import com.galbero.fgen.main.menu.content.cont.HarmPhaseObserver
import com.galbero.fgen.main.menu.content.cont.HarmTypeObserver
import com.galbero.fgen.main.menu.content.cont.HarmUserObserver
import com.galbero.fgen.main.menu.content.cont.HighLevelObserver
import com.galbero.fgen.main.menu.content.cont.LowLevelObserver
import com.galbero.fgen.main.menu.content.cont.OffsetObserver
import com.galbero.fgen.main.menu.content.cont.PeriodObserver
import com.galbero.fgen.main.menu.content.cont.PhaseObserver
import com.galbero.fgen.main.menu.content.cont.PulseDutyCycleObserver
import com.galbero.fgen.main.menu.content.cont.PulseLeadingObserver
import com.galbero.fgen.main.menu.content.cont.PulseTrailingObserver
import com.galbero.fgen.main.menu.content.cont.PulseWidthObserver
import com.galbero.fgen.main.menu.content.cont.RampSymmetryObserver
import com.galbero.fgen.main.menu.content.cont.ShowAmplOffsetOrHighLowLevelObserver
import com.galbero.fgen.main.menu.content.cont.ShowDutyOrWidthObserver
import com.galbero.fgen.main.menu.content.cont.ShowFreqOrPeriodObserver
import com.galbero.fgen.main.menu.content.cont.SquDutyCycleObserver
import com.galbero.fgen.main.menu.content.cont.SquTranStateObserver
import com.galbero.fgen.main.menu.content.cont.SquTranTimeObserver
import com.galbero.fgen.main.menu.content.cont.VoltUnitObserver
import com.galbero.fgen.main.menu.content.cont.WaveTypeObserver
import com.galbero.fgen.main.menu.content.display.BrightObserver
import com.galbero.fgen.main.menu.content.display.CounterMeasTypeObserver
import com.galbero.fgen.main.menu.content.display.DisplayStateObserver
import com.galbero.fgen.main.menu.content.mod.AmDepthObserver
import com.galbero.fgen.main.menu.content.mod.AmDsscObserver
import com.galbero.fgen.main.menu.content.mod.AmFreqObserver
import com.galbero.fgen.main.menu.content.mod.AmShapeTypeObserver
import com.galbero.fgen.main.menu.content.mod.AmSourceTypeObserver
import com.galbero.fgen.main.menu.content.mod.AskAmplObserver
import com.galbero.fgen.main.menu.content.mod.AskModPortObserver
import com.galbero.fgen.main.menu.content.mod.AskPolarityObserver
import com.galbero.fgen.main.menu.content.mod.AskRateObserver
import com.galbero.fgen.main.menu.content.mod.AskSourceTypeObserver
import com.galbero.fgen.main.menu.content.mod.FmFreqDevObserver
import com.galbero.fgen.main.menu.content.mod.FmFreqObserver
import com.galbero.fgen.main.menu.content.mod.FmShapeTypeObserver
import com.galbero.fgen.main.menu.content.mod.FmSourceTypeObserver
import com.galbero.fgen.main.menu.content.mod.FskHopFreqObserver
import com.galbero.fgen.main.menu.content.mod.FskModPortObserver
import com.galbero.fgen.main.menu.content.mod.FskPolarityObserver
import com.galbero.fgen.main.menu.content.mod.FskRateObserver
import com.galbero.fgen.main.menu.content.mod.FskSourceTypeObserver
import com.galbero.fgen.main.menu.content.mod.ModTypeObserver
import com.galbero.fgen.main.menu.content.mod.PmDevObserver
import com.galbero.fgen.main.menu.content.mod.PmFreqObserver
import com.galbero.fgen.main.menu.content.mod.PmShapeTypeObserver
import com.galbero.fgen.main.menu.content.mod.PmSourceTypeObserver
import com.galbero.fgen.main.menu.content.mod.PskModPortObserver
import com.galbero.fgen.main.menu.content.mod.PskPhaseObserver
import com.galbero.fgen.main.menu.content.mod.PskPolarityObserver
import com.galbero.fgen.main.menu.content.mod.PskRateObserver
import com.galbero.fgen.main.menu.content.mod.PskSourceTypeObserver
import com.galbero.fgen.main.menu.content.mod.PwmDutyDevObserver
import com.galbero.fgen.main.menu.content.mod.PwmFreqObserver
import com.galbero.fgen.main.menu.content.mod.PwmShapeTypeObserver
import com.galbero.fgen.main.menu.content.mod.PwmSourceTypeObserver
import com.galbero.fgen.main.menu.content.mod.PwmWidthDevObserver
import com.galbero.fgen.main.menu.content.mod.SumFreqObserver
import com.galbero.fgen.main.menu.content.mod.SumScaleObserver
import com.galbero.fgen.main.menu.content.mod.SumSourceTypeObserver
import com.galbero.fgen.main.menu.content.mod.SumWaveTypeObserver
import com.galbero.fgen.main.menu.content.seq.AdvanceTypeObserver
import com.galbero.fgen.main.menu.content.seq.IqApplyObserver
import com.galbero.fgen.main.menu.content.seq.MPulseSourceTypeObserver
import com.galbero.fgen.main.menu.content.seq.PatternApplyObserver
import com.galbero.fgen.main.menu.content.seq.PulseHWidthObserver
import com.galbero.fgen.main.menu.content.seq.PulseLWidthObserver
import com.galbero.fgen.main.menu.content.seq.SeqAddItemObserver
import com.galbero.fgen.main.menu.content.seq.SeqApplyWaitObserver
import com.galbero.fgen.main.menu.content.seq.SeqClearItemsObserver
import com.galbero.fgen.main.menu.content.seq.SeqDeleteItemObserver
import com.galbero.fgen.main.menu.content.seq.SeqInsertObserver
import com.galbero.fgen.main.menu.content.seq.SeqTriStateObserver
import com.galbero.fgen.main.menu.content.seq.SeqWaveEventAllObserver
import com.galbero.fgen.main.menu.content.seq.SeqWaveGoToAllObserver
import com.galbero.fgen.main.menu.content.seq.SeqWaveJumpToAllObserver
import com.galbero.fgen.main.menu.content.seq.SeqWaveLengthAllObserver
import com.galbero.fgen.main.menu.content.seq.SeqWaveLoopAllObserver
import com.galbero.fgen.main.menu.content.seq.SeqWaveTypeAllObserver
import com.galbero.fgen.main.menu.content.seq.SeqWaveWaitAllObserver
import com.galbero.fgen.main.menu.content.seq.TonePhaseAllObserver
import com.galbero.fgen.main.menu.content.seq.TonePowerAllObserver
import com.galbero.fgen.main.menu.content.seq.ToneStateAllObserver
import com.galbero.fgen.main.menu.content.setting.ChannelStateObserver
import com.galbero.fgen.main.menu.content.setting.DebounceObserver
import com.galbero.fgen.main.menu.content.setting.DiffSwitchObserver
import com.galbero.fgen.main.menu.content.setting.InChannelGroupObserver
import com.galbero.fgen.main.menu.content.setting.IsTrackTypeObserver
import com.galbero.fgen.main.menu.content.setting.MarkerFreqObserver
import com.galbero.fgen.main.menu.content.setting.ModeTypeObserver
import com.galbero.fgen.main.menu.content.setting.ModeTypeWaitObserver
import com.galbero.fgen.main.menu.content.setting.OutputIdleLevelObserver
import com.galbero.fgen.main.menu.content.setting.OutputIdleLevelTypeObserver
import com.galbero.fgen.main.menu.content.setting.OutputImpedObserver
import com.galbero.fgen.main.menu.content.setting.OutputInvertSwitchObserver
import com.galbero.fgen.main.menu.content.setting.OutputSyncModeObserver
import com.galbero.fgen.main.menu.content.setting.OutputSyncPolarityObserver
import com.galbero.fgen.main.menu.content.setting.OutputSyncPortObserver
import com.galbero.fgen.main.menu.content.setting.OutputSyncSwitchObserver
import com.galbero.fgen.main.menu.content.setting.OutputTrigOutSwitchObserver
import com.galbero.fgen.main.menu.content.setting.OutputTrigOutTypeObserver
import com.galbero.fgen.main.menu.content.setting.SelectedTabObserver
import com.galbero.fgen.main.menu.content.setting.SkewObserver
import com.galbero.fgen.main.menu.content.setting.TrackTypeObserver
import com.galbero.fgen.main.menu.content.sweep.StepObserver
import com.galbero.fgen.main.menu.content.sweep.SweepCenterFreqObserver
import com.galbero.fgen.main.menu.content.sweep.SweepEndFreqObserver
import com.galbero.fgen.main.menu.content.sweep.SweepReturnTimeObserver
import com.galbero.fgen.main.menu.content.sweep.SweepShowStartEndOrCenterSpanObserver
import com.galbero.fgen.main.menu.content.sweep.SweepSpanFreqObserver
import com.galbero.fgen.main.menu.content.sweep.SweepStartFreqObserver
import com.galbero.fgen.main.menu.content.sweep.SweepStartHoldObserver
import com.galbero.fgen.main.menu.content.sweep.SweepStopHoldObserver
import com.galbero.fgen.main.menu.content.sweep.SweepTimeObserver
import com.galbero.fgen.main.menu.content.sweep.SweepTypeObserver
import com.galbero.fgen.main.menu.content.trigger.TrigDelayObserver
import com.galbero.fgen.main.menu.content.trigger.TrigSlopeTypeObserver
import com.galbero.fgen.main.menu.content.trigger.TrigSourceTypeObserver
import com.galbero.fgen.main.menu.counter.CounterImpedanceTypeObserver
import com.galbero.fgen.main.menu.counter.CounterMeasResultObserver
import com.galbero.fgen.main.menu.counter.CounterStatMeasResultObserver
import com.galbero.fgen.main.menu.counter.CounterStateSwitchObserver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Registers the LiveData observers of every parameter source on the main thread.
private suspend fun addParamsObserver(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    coroutineScope: CoroutineScope,
    contDataSource: ContDataSource,
    modDataSource: ModDataSource,
    sweepDataSource: SweepDataSource,
    burstDataSource: BurstDataSource,
    seqDataSource: SequenceDataSource,
    channelDataSource: ChannelDataSource,
    outputDataSource: OutputDataSource,
    coupleDataSource: CoupleDataSource,
    triggerDataSource: TriggerDataSource,
    counterDataSource: CounterDataSource,
    memoryDataSource: MemoryDataSource,
    mMemoryDataSource: MMemoryDataSource,
    utilityDataSource: UtilityDataSource,
    displayDataSource: DisplayDataSource,
) = withContext(Dispatchers.Main) {
    // LiveData.observe must run on the main thread, which is why the body runs under
    // withContext(Dispatchers.Main). Callers may therefore call this from any dispatcher. Each
    // `?.` link that is null at this moment skips its registration without any error, and nothing
    // retries it later. Every call creates new observer objects, so calling this twice for the
    // same owner doubles every callback. If the owner is already started, each observe delivers
    // the current value right away. That makes the order of these lines the order of the first
    // callbacks.
    utilityDataSource.param.value?.selectedChannel?.value?.observe(lifecycleOwner, SelectedChannelObserver(utilityDataSource))

    // isEngineeringMode() is called once here, and only the LiveData its result holds now gets the
    // observer. Replacing that holder's value later leaves this observer on the old LiveData.
    utilityDataSource.param.value?.isEngineeringMode()?.value?.observe(lifecycleOwner, EngineeringModeObserver())
    // isShowDebugDialog() is observed directly, without unwrapping `.value` as most lines here do.
    // The observer gets the context and almost every data source, but not the memory ones.
    utilityDataSource.param.value?.isShowDebugDialog()?.observe(lifecycleOwner, ShowDebugDialogObserver(
        context,
        contDataSource,
        modDataSource,
        sweepDataSource,
        burstDataSource,
        seqDataSource,
        channelDataSource,
        outputDataSource,
        triggerDataSource,
        coupleDataSource,
        counterDataSource,
        utilityDataSource,
        displayDataSource
    ))

    // Observers given coroutineScope can launch work that outlives the callback. That work is
    // bounded by the scope, not by lifecycleOwner, so it can keep running after the owner stops
    // delivering values.
    utilityDataSource.param.value?.mDNSSwitch?.value?.observe(lifecycleOwner, MDNSSwitchObserver(context, coroutineScope, utilityDataSource))
    utilityDataSource.param.value?.ipAddress?.value?.observe(lifecycleOwner, IpAddressObserver(coroutineScope, utilityDataSource))
    utilityDataSource.param.value?.lanApply?.value?.observe(lifecycleOwner, LanApplyObserver(context, utilityDataSource))
    utilityDataSource.param.value?.updateNetInfo?.value?.observe(lifecycleOwner, UpdateNetInfoObserver(context, utilityDataSource))
    utilityDataSource.param.value?.hostName?.value?.observe(lifecycleOwner, HostNameObserver(coroutineScope, utilityDataSource))
    utilityDataSource.param.value?.serviceName?.value?.observe(lifecycleOwner, ServiceNameObserver(
        context, coroutineScope, utilityDataSource
    ))
    // Changing the channel display mode reaches the output source as well as the utility source.
    utilityDataSource.param.value?.channelDisplayMode?.value?.observe(lifecycleOwner,
        ChannelDisplayModeObserver(coroutineScope, utilityDataSource, outputDataSource))

    // This observer writes through channelDataSource and gets no utility source. It can act only
    // on channel state.
    utilityDataSource.param.value?.changeDisplayModeFromSingle?.value?.observe(lifecycleOwner,
        ChangeDisplayModeFromSingleObserver(coroutineScope, channelDataSource))

    // Switching all outputs touches utility, output, channel and sequence state together. All four
    // sources must already be loaded when this fires.
    utilityDataSource.param.value?.outputAllState?.value?.observe(lifecycleOwner,
        OutputAllStateObserver(coroutineScope, utilityDataSource, outputDataSource, channelDataSource, seqDataSource))

    // The preview observer gets the parameter sources for every waveform mode. It can therefore
    // rebuild the preview from any mode's values.
    utilityDataSource.param.value?.showPreview?.value?.observe(lifecycleOwner,
        ShowPreviewObserver(
            contDataSource,
            modDataSource,
            sweepDataSource,
            burstDataSource,
            seqDataSource,
            channelDataSource,
            outputDataSource,
            triggerDataSource,
            utilityDataSource
        ))

    // autoDisplayType is observed as a field itself rather than through `.value`. Replacing it
    // would leave the observer attached to the old object.
    utilityDataSource.param.value?.autoDisplayType?.observe(lifecycleOwner,
        AutoDisplayTypeObserver(coroutineScope, utilityDataSource, outputDataSource))

    utilityDataSource.param.value?.beepSwitch?.value?.observe(lifecycleOwner, BeeperSwitchObserver(coroutineScope))

    utilityDataSource.param.value?.languageType?.value?.observe(lifecycleOwner, LanguageTypeObserver())
    utilityDataSource.param.value?.touchState?.value?.observe(lifecycleOwner, TouchStateObserver())
    utilityDataSource.param.value?.remoteState?.value?.observe(lifecycleOwner, RemoteStateObserver())
    utilityDataSource.param.value?.outputType?.value?.observe(lifecycleOwner, OutputTypeObserver(context, coroutineScope, contDataSource, utilityDataSource))
    utilityDataSource.param.value?.kLockSwitch?.value?.observe(lifecycleOwner, KLockSwitchObserver())
    utilityDataSource.param.value?.roscSourceType?.value?.observe(lifecycleOwner, RoscSourceTypeObserver(coroutineScope, utilityDataSource, outputDataSource, channelDataSource, seqDataSource))
    // ClickedKeyHandler is passed through the Observer SAM constructor, so it is used as a plain
    // function of the emitted value. Its calls run on the main thread, like the other observers
    // here.
    utilityDataSource.param.value?.clickedKey?.value?.observe(lifecycleOwner, Observer(ClickedKeyHandler(utilityDataSource, coroutineScope)))

    // One SymbolObserver instance is shared by the separate and decimal settings below. A change
    // to either one reaches the same object, which can tell them apart only by the value it
    // receives.
    val symbolObserver = SymbolObserver(coroutineScope, utilityDataSource, contDataSource, modDataSource, sweepDataSource,
        burstDataSource, seqDataSource, triggerDataSource, channelDataSource, outputDataSource, coupleDataSource, counterDataSource, memoryDataSource, mMemoryDataSource)
    // The start menu type is handled apart from the shared symbol observer, even though it sits
    // between its creation and use.
    utilityDataSource.param.value?.startMenuType?.value?.observe(lifecycleOwner, StartMenuTypeObserver(utilityDataSource))
    utilityDataSource.param.value?.separateType?.value?.observe(lifecycleOwner, symbolObserver)
    utilityDataSource.param.value?.decimalType?.value?.observe(lifecycleOwner, symbolObserver)
    utilityDataSource.param.value?.powStatus?.value?.observe(lifecycleOwner, PowStatusObserver(utilityDataSource))
    // Recall needs the memory source to read stored settings. It is not given any waveform source
    // directly.
    utilityDataSource.param.value?.recallType?.value?.observe(lifecycleOwner, RecallTypeObserver(utilityDataSource, memoryDataSource))

    utilityDataSource.param.value?.fpgaVersion?.value?.observe(lifecycleOwner, FpgaVersionObserver(utilityDataSource))
    // menuFocus is observed directly, like autoDisplayType. Its observer gets the sources of every
    // menu that can hold focus.
    utilityDataSource.param.value?.menuFocus?.observe(lifecycleOwner, MenuFocusObserver(utilityDataSource, channelDataSource, counterDataSource,
        contDataSource, triggerDataSource, seqDataSource, modDataSource, sweepDataSource, burstDataSource, outputDataSource))

    // The apply observers below each get exactly the sources their action writes. Bundle, track
    // and copy reach most waveform sources, while group and couple stay with channel, couple and
    // utility state.
    utilityDataSource.param.value?.channelGroupApply?.value?.observe(lifecycleOwner, ChannelGroupApplyObserver(channelDataSource, utilityDataSource))
    utilityDataSource.param.value?.channelBundleApply?.value?.observe(lifecycleOwner, ChannelBundleApplyObserver(channelDataSource, outputDataSource,
        contDataSource, utilityDataSource, modDataSource, sweepDataSource, burstDataSource, triggerDataSource, coupleDataSource))
    utilityDataSource.param.value?.trackApply?.value?.observe(lifecycleOwner, TrackApplyObserver(channelDataSource, outputDataSource,
        contDataSource, utilityDataSource, modDataSource, sweepDataSource, burstDataSource, triggerDataSource))
    utilityDataSource.param.value?.coupApply?.value?.observe(lifecycleOwner, CoupApplyObserver(channelDataSource, coupleDataSource, utilityDataSource))
    // Channel copy is the only apply action here that also gets the sequence source, so copied
    // sequence state goes through it.
    utilityDataSource.param.value?.channelCopyApply?.value?.observe(lifecycleOwner, ChannelCopyApplyObserver(seqDataSource, channelDataSource,
        outputDataSource, contDataSource, utilityDataSource, modDataSource, sweepDataSource, burstDataSource, triggerDataSource))
    utilityDataSource.param.value?.baseChannel?.value?.observe(lifecycleOwner, BaseChannelObserver(utilityDataSource, channelDataSource, counterDataSource))
    // channelGroup is observed as a field, while channelGroupApply above is unwrapped through
    // `.value`. The two are registered separately.
    utilityDataSource.param.value?.channelGroup?.observe(lifecycleOwner, ChannelGroupObserver(utilityDataSource))
    utilityDataSource.param.value?.channelNum?.value?.observe(lifecycleOwner, ChannelNumObserver(channelDataSource))
    utilityDataSource.param.value?.catOption?.value?.observe(lifecycleOwner, CatOptionObserver(coroutineScope, utilityDataSource))
    utilityDataSource.param.value?.optionUpdateResult?.value?.observe(lifecycleOwner, OptionUpdateResultObserver())

    // The counter's on/off switch reaches channel, output, display, continuous, trigger and
    // utility state. Enabling the counter can change all of these.
    counterDataSource.param.value?.stateSwitch?.value?.observe(lifecycleOwner, CounterStateSwitchObserver(counterDataSource, channelDataSource,
        outputDataSource, displayDataSource, contDataSource, triggerDataSource, utilityDataSource))
    // Counter results are pushed into the display source. These two observers are the only path
    // from counterDataSource results to displayDataSource here.
    counterDataSource.param.value?.measResult?.value?.observe(lifecycleOwner, CounterMeasResultObserver(displayDataSource, counterDataSource))
    counterDataSource.param.value?.statMeasResult?.value?.observe(lifecycleOwner, CounterStatMeasResultObserver(displayDataSource, counterDataSource))
    counterDataSource.param.value?.impedanceType?.value?.observe(lifecycleOwner, CounterImpedanceTypeObserver(counterDataSource))

    // The measurement type is set on the display side but acted on in counterDataSource.
    displayDataSource.param.value?.counterMeasType?.value?.observe(lifecycleOwner, CounterMeasTypeObserver(counterDataSource))
    displayDataSource.param.value?.displayState?.value?.observe(lifecycleOwner, DisplayStateObserver())
    displayDataSource.param.value?.bright?.value?.observe(lifecycleOwner, BrightObserver())

    // The list is read once. Sequence items added after this call get no observers, and a null or
    // empty list registers nothing. Inside the loop, `.value` is dereferenced without `?.`, so
    // every field here must be non-null or the call throws.
    seqDataSource.sequenceList.value?.forEach {
        // Each per-item observer gets `it`, so its callback acts on that one sequence and not on
        // the current selection.
        it.sequenceType.value.observe(lifecycleOwner, AdvanceTypeObserver(context, utilityDataSource, contDataSource, channelDataSource, triggerDataSource, it))
        it.mPulseSourceType.value.observe(lifecycleOwner, MPulseSourceTypeObserver(it))
        it.seqTriState.value.observe(lifecycleOwner, SeqTriStateObserver(it))
        it.waveTypeAll.value.observe(lifecycleOwner, SeqWaveTypeAllObserver(coroutineScope, it))
        it.seqApplyWait.value.observe(lifecycleOwner, SeqApplyWaitObserver())
        it.loopAll.value.observe(lifecycleOwner, SeqWaveLoopAllObserver(coroutineScope, it))
        it.lengthAll.value.observe(lifecycleOwner, SeqWaveLengthAllObserver(coroutineScope, it))
        it.waitAll.value.observe(lifecycleOwner, SeqWaveWaitAllObserver(coroutineScope, it))
        it.eventAll.value.observe(lifecycleOwner, SeqWaveEventAllObserver(coroutineScope, it))
        it.jumpToAll.value.observe(lifecycleOwner, SeqWaveJumpToAllObserver(coroutineScope, it))
        it.goToAll.value.observe(lifecycleOwner, SeqWaveGoToAllObserver(coroutineScope, it))
        it.pulseHWidthAll.value.observe(lifecycleOwner, PulseHWidthObserver(coroutineScope, it))
        it.pulseLWidthAll.value.observe(lifecycleOwner, PulseLWidthObserver(coroutineScope, it))
        it.toneStateAll.value.observe(lifecycleOwner, ToneStateAllObserver(coroutineScope, it))
        it.tonePowerAll.value.observe(lifecycleOwner, TonePowerAllObserver(coroutineScope, it))
        it.tonePhaseAll.value.observe(lifecycleOwner, TonePhaseAllObserver(coroutineScope, it))
        it.patternApply.value.observe(lifecycleOwner, PatternApplyObserver(coroutineScope,it))
        it.seqInsert.value.observe(lifecycleOwner, SeqInsertObserver(context, coroutineScope, it))
        it.seqAddItem.value.observe(lifecycleOwner, SeqAddItemObserver(context, coroutineScope, it))
        it.seqDeleteItem.value.observe(lifecycleOwner, SeqDeleteItemObserver(context, coroutineScope, it))
        // Clearing items also gets the whole seqDataSource and utilityDataSource, not just the
        // item, since it may need state beyond this sequence.
        it.seqClearItems.value.observe(lifecycleOwner, SeqClearItemsObserver(context, coroutineScope, utilityDataSource, seqDataSource, it))
        it.iqApply.value.observe(lifecycleOwner, IqApplyObserver(coroutineScope, it))
    }

    // Per-channel observers are bound to the channel object present now. Channels added to the
    // list later are not observed.
    channelDataSource.channelList.value?.forEach {
        it.modeType.value.observe(lifecycleOwner, ModeTypeObserver(it, utilityDataSource, contDataSource, modDataSource, sweepDataSource,
            burstDataSource, seqDataSource, triggerDataSource, channelDataSource, outputDataSource, counterDataSource, displayDataSource))

        it.modeTypeWait.value.observe(lifecycleOwner, ModeTypeWaitObserver())
        // currentTab is observed directly, not through `.value`. Its observer gets most mode
        // sources so a tab change can refresh that mode's menu.
        it.currentTab.observe(lifecycleOwner, SelectedTabObserver(it, contDataSource, modDataSource, sweepDataSource, burstDataSource, seqDataSource, channelDataSource, outputDataSource, triggerDataSource, utilityDataSource))
        it.trackType.value.observe(lifecycleOwner, TrackTypeObserver(it, channelDataSource, counterDataSource, utilityDataSource, outputDataSource, contDataSource, modDataSource, sweepDataSource, burstDataSource, triggerDataSource, coupleDataSource))
        it.inChannelGroup.value.observe(lifecycleOwner, InChannelGroupObserver(channelDataSource, utilityDataSource, counterDataSource))
        // isTrackType() is called once per channel, and the observer stays on the object returned
        // by that call.
        it.isTrackType().observe(lifecycleOwner, IsTrackTypeObserver(channelDataSource, outputDataSource, counterDataSource, displayDataSource, contDataSource, utilityDataSource))
        it.markerFreq.value.observe(lifecycleOwner, MarkerFreqObserver(it, channelDataSource, utilityDataSource))
    }

    contDataSource.contList.value?.forEach {
        // withIndex gives a zero-based position, so the third harmonic entry is observed with
        // index 2. The amplitude and phase observers both need that index to know which harmonic
        // changed.
        for ((index, harmPara) in it.harmListData.withIndex()) {
            harmPara.harmAmp.value.observe(
                lifecycleOwner,
                HarmParamAmpObserver(index, harmPara, it, contDataSource, channelDataSource, utilityDataSource)
            )
            harmPara.harmPhase.value.observe(
                lifecycleOwner,
                HarmParamPhaseObserver(index, harmPara, it, contDataSource, channelDataSource, utilityDataSource)
            )
        }

        // freq and period get separate observers. Writes between these two values pass through
        // both callbacks.
        it.freq.value.observe(lifecycleOwner, FreqObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.period.value.observe(lifecycleOwner, PeriodObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.showFreqOrPeriod.value.observe(lifecycleOwner, ShowFreqOrPeriodObserver(
            it, contDataSource, channelDataSource, utilityDataSource))
        it.showAmplOffsetOrHighLowLevel.value.observe(lifecycleOwner, ShowAmplOffsetOrHighLowLevelObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.amp.value.observe(lifecycleOwner, AmpObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.highLevel.value.observe(lifecycleOwner, HighLevelObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.offset.value.observe(lifecycleOwner, OffsetObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.lowLevel.value.observe(lifecycleOwner, LowLevelObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.phase.value.observe(lifecycleOwner, PhaseObserver(it, contDataSource, channelDataSource, utilityDataSource))
        // A wave type change reaches output, counter, display, trigger and sequence state, not
        // only the continuous source.
        it.waveType.value.observe(lifecycleOwner, WaveTypeObserver(it, utilityDataSource, channelDataSource, outputDataSource, counterDataSource, displayDataSource, contDataSource, triggerDataSource, seqDataSource))
        it.voltUnit.value.observe(lifecycleOwner, VoltUnitObserver(it, utilityDataSource, channelDataSource, contDataSource))
        it.arbType.value.observe(lifecycleOwner, ArbTypeObserver(it, channelDataSource, outputDataSource, counterDataSource, displayDataSource, contDataSource, utilityDataSource))
        it.arbTypeStr.value.observe(lifecycleOwner, ArbTypeStrObserver(it, channelDataSource, contDataSource, utilityDataSource))
        it.squDutyCycle.value.observe(lifecycleOwner, SquDutyCycleObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.squTranState.value.observe(lifecycleOwner, SquTranStateObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.squTranTime.value.observe(lifecycleOwner, SquTranTimeObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.rampSymmetry.value.observe(lifecycleOwner, RampSymmetryObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.pulseLeading.value.observe(lifecycleOwner, PulseLeadingObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.pulseTrailing.value.observe(lifecycleOwner, PulseTrailingObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.pulseDutyCycle.value.observe(lifecycleOwner, PulseDutyCycleObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.pulseWidth.value.observe(lifecycleOwner, PulseWidthObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.harmType.value.observe(lifecycleOwner, HarmTypeObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.harmUser.value.observe(lifecycleOwner, HarmUserObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.harmOrder.value.observe(lifecycleOwner, HarmOrderObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.harmAmpl.value.observe(lifecycleOwner, HarmAmplObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.harmPhase.value.observe(lifecycleOwner, HarmPhaseObserver(it, contDataSource, channelDataSource, utilityDataSource))
        it.showDutyOrWidth.value.observe(lifecycleOwner, ShowDutyOrWidthObserver(it, contDataSource, channelDataSource, utilityDataSource))
    }

    // Output items are also read once. Each `it.param.channelID` is resolved at registration time.
    outputDataSource.outputList.value?.forEach {
        // ChannelStateObserver receives only the channel ID, not the output item. It looks the
        // item up again through outputDataSource when it fires.
        it.channelState.value.observe(lifecycleOwner, ChannelStateObserver(it.param.channelID, utilityDataSource, outputDataSource))
        it.imped.value.observe(lifecycleOwner, OutputImpedObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.trigOutSwitch.value.observe(lifecycleOwner, OutputTrigOutSwitchObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.trigOutType.value.observe(lifecycleOwner, OutputTrigOutTypeObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.syncPort.value.observe(lifecycleOwner, OutputSyncPortObserver(it, channelDataSource, outputDataSource, counterDataSource, displayDataSource, contDataSource, utilityDataSource))
        it.syncSwitch.value.observe(lifecycleOwner, OutputSyncSwitchObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.syncPolarity.value.observe(lifecycleOwner, OutputSyncPolarityObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.invertSwitch.value.observe(lifecycleOwner, OutputInvertSwitchObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.diffSwitch.value.observe(lifecycleOwner, DiffSwitchObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        // Debounce gets only the coroutine scope and its own output item. It does not reach
        // channel or utility state.
        it.debounce.value.observe(lifecycleOwner, DebounceObserver(coroutineScope, it))
        it.skew.value.observe(lifecycleOwner, SkewObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.idleLevelType.value.observe(lifecycleOwner, OutputIdleLevelTypeObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.idleLevel.value.observe(lifecycleOwner, OutputIdleLevelObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.syncMode.value.observe(lifecycleOwner, OutputSyncModeObserver(it, outputDataSource, channelDataSource, utilityDataSource))
    }

    // Preset progress gets every data source, because applying a preset can reset any parameter
    // group.
    memoryDataSource.param.value?.presetProgress?.value?.observe(lifecycleOwner,
        PresetProgressObserver(contDataSource, modDataSource, sweepDataSource, burstDataSource, seqDataSource,
            channelDataSource, outputDataSource, triggerDataSource, coupleDataSource, counterDataSource, memoryDataSource,
            mMemoryDataSource, utilityDataSource, displayDataSource))
    memoryDataSource.param.value?.channelCopyProgress?.value?.observe(lifecycleOwner, ChannelCopyProgressObserver())

    // License success gets only the context and coroutine scope, with no data source.
    mMemoryDataSource.param.value?.licenseSuccess?.value?.observe(lifecycleOwner, MmemoryParamObserver(context, coroutineScope))

    // Trigger entries are read once. Source type changes also reach the counter, continuous,
    // channel and sequence sources.
    triggerDataSource.list.value?.forEach {
        it.trigSourceType.value.observe(lifecycleOwner, TrigSourceTypeObserver(it, utilityDataSource, counterDataSource, triggerDataSource, contDataSource,
            channelDataSource, seqDataSource))
        it.trigSlopeType.value.observe(lifecycleOwner, TrigSlopeTypeObserver(it, triggerDataSource, utilityDataSource, channelDataSource))
        it.trigDelay.value.observe(lifecycleOwner, TrigDelayObserver(it, triggerDataSource, utilityDataSource, channelDataSource))
    }

    // Start/end and center/span have separate observers. A write to one pair may re-trigger the
    // other through these callbacks.
    sweepDataSource.sweepList.value?.forEach {
        it.sweepType.value.observe(lifecycleOwner, SweepTypeObserver(it, sweepDataSource, channelDataSource, utilityDataSource))
        it.startFreq.value.observe(lifecycleOwner, SweepStartFreqObserver(it, sweepDataSource, channelDataSource, utilityDataSource))
        it.endFreq.value.observe(lifecycleOwner, SweepEndFreqObserver(it, sweepDataSource, channelDataSource, utilityDataSource))
        it.centerFreq.value.observe(lifecycleOwner, SweepCenterFreqObserver(it, sweepDataSource, channelDataSource, utilityDataSource))
        it.spanFreq.value.observe(lifecycleOwner, SweepSpanFreqObserver(it, sweepDataSource, channelDataSource, utilityDataSource))
        it.sweepTime.value.observe(lifecycleOwner, SweepTimeObserver(it, sweepDataSource, channelDataSource, utilityDataSource))
        it.returnTime.value.observe(lifecycleOwner, SweepReturnTimeObserver(it, sweepDataSource, channelDataSource, utilityDataSource))
        it.startHold.value.observe(lifecycleOwner, SweepStartHoldObserver(it, sweepDataSource, channelDataSource, utilityDataSource))
        it.stopHold.value.observe(lifecycleOwner, SweepStopHoldObserver(it, sweepDataSource, channelDataSource, utilityDataSource))
        it.step.value.observe(lifecycleOwner, StepObserver(it, sweepDataSource, channelDataSource, utilityDataSource))
        it.showStartEndOrCenterSpan.value.observe(lifecycleOwner, SweepShowStartEndOrCenterSpanObserver(it, sweepDataSource, channelDataSource, utilityDataSource))
    }

    // Burst items are read once. Each observer acts on its own burst entry and reports through
    // channel and utility state.
    burstDataSource.burstList.value?.forEach {
        it.cycles.value.observe(lifecycleOwner, BurstCyclesObserver(it, burstDataSource, channelDataSource, utilityDataSource))
        it.period.value.observe(lifecycleOwner, BurstPeriodObserver(it, burstDataSource, channelDataSource, utilityDataSource))
        it.phase.value.observe(lifecycleOwner, BurstPhaseObserver(it, burstDataSource, channelDataSource, utilityDataSource))
        it.polarity.value.observe(lifecycleOwner, PolarityObserver(it, burstDataSource, channelDataSource, utilityDataSource))
        it.burstType.value.observe(lifecycleOwner, BurstTypeObserver(it, burstDataSource, channelDataSource, utilityDataSource))
    }

    // Each modulation item has observers for every modulation type, whether or not that type is
    // active. Inactive types still fire when their values change.
    modDataSource.modList.value?.forEach {
        it.modType.value.observe(lifecycleOwner, ModTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.amFreq.value.observe(lifecycleOwner, AmFreqObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.amDepth.value.observe(lifecycleOwner, AmDepthObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.amSourceType.value.observe(lifecycleOwner, AmSourceTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.amShapeType.value.observe(lifecycleOwner, AmShapeTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.amDssc.value.observe(lifecycleOwner, AmDsscObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.fmFreq.value.observe(lifecycleOwner, FmFreqObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.fmFreqDev.value.observe(lifecycleOwner, FmFreqDevObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.fmSourceType.value.observe(lifecycleOwner, FmSourceTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.fmShapeType.value.observe(lifecycleOwner, FmShapeTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pmFreq.value.observe(lifecycleOwner, PmFreqObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pmDev.value.observe(lifecycleOwner, PmDevObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pmSourceType.value.observe(lifecycleOwner, PmSourceTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pmShapeType.value.observe(lifecycleOwner, PmShapeTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.amShapeType.value.observe(lifecycleOwner, AmShapeTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.sumFreq.value.observe(lifecycleOwner, SumFreqObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.sumScale.value.observe(lifecycleOwner, SumScaleObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.sumWaveType.value.observe(lifecycleOwner, SumWaveTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.sumSourceType.value.observe(lifecycleOwner, SumSourceTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))

        it.askRate.value.observe(lifecycleOwner, AskRateObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.askAmpl.value.observe(lifecycleOwner, AskAmplObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.askSourceType.value.observe(lifecycleOwner, AskSourceTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.askPolarity.value.observe(lifecycleOwner, AskPolarityObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.fskRate.value.observe(lifecycleOwner, FskRateObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.fskHopFreq.value.observe(lifecycleOwner, FskHopFreqObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.fskSourceType.value.observe(lifecycleOwner, FskSourceTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.fskPolarity.value.observe(lifecycleOwner, FskPolarityObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pskRate.value.observe(lifecycleOwner, PskRateObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pskPhase.value.observe(lifecycleOwner, PskPhaseObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pskSourceType.value.observe(lifecycleOwner, PskSourceTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pskPolarity.value.observe(lifecycleOwner, PskPolarityObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pwmFreq.value.observe(lifecycleOwner, PwmFreqObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pwmDutyDev.value.observe(lifecycleOwner, PwmDutyDevObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pwmWidthDev.value.observe(lifecycleOwner, PwmWidthDevObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pwmSourceType.value.observe(lifecycleOwner, PwmSourceTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pwmShapeType.value.observe(lifecycleOwner, PwmShapeTypeObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.askModPort.value.observe(lifecycleOwner, AskModPortObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.pskModPort.value.observe(lifecycleOwner, PskModPortObserver(it, modDataSource, channelDataSource, utilityDataSource))
        it.fskModPort.value.observe(lifecycleOwner, FskModPortObserver(it, modDataSource, channelDataSource, utilityDataSource))
    }
}
