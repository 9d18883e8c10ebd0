package com.galbero.afg

import androidx.lifecycle.LifecycleOwner
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.memory.MemoryDataSource
import com.galbero.fgen.data.memory.MemoryParamWrapper
import com.galbero.fgen.data.mmemory.MMemoryDataSource
import com.galbero.fgen.data.mmemory.MMemoryParamWrapper
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper

import java.util.ArrayList

// Detaches the observers of the given lifecycle owner from the live data of
// every data source.
fun removeObservers(
    lifecycleOwner: LifecycleOwner,
    contDataSource: ContDataSource,
    modDataSource: ModDataSource,
    sweepDataSource: SweepDataSource,
    burstDataSource: BurstDataSource,
    sequenceDataSource: SequenceDataSource,
    channelDataSource: ChannelDataSource,
    outputDataSource: OutputDataSource,
    coupleDataSource: CoupleDataSource,
    triggerDataSource: TriggerDataSource,
    counterDataSource: CounterDataSource,
    memoryDataSource: MemoryDataSource,
    mMemoryDataSource: MMemoryDataSource,
    utilityDataSource: UtilityDataSource,
    displayDataSource: DisplayDataSource
){
    //utility
    (utilityDataSource.param.value as UtilityParamWrapper?)?.selectedChannel?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.isEngineeringMode?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.isShowDebugDialog?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.MDNSSwitch?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.ipAddress?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.lanApply?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.updateNetInfo?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.hostName?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.serviceName?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.beepSwitch?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.channelDisplayMode?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.changeDisplayModeFromSingle?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.outputAllState?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.showPreview?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.autoDisplayType?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.languageType?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.touchState?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.remoteState?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.kLockSwitch?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.roscSourceType?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.clickedKey?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.startMenuType?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.separateType?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.decimalType?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.powStatus?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.recallType?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.fpgaVersion?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.menuFocus?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.channelGroupApply?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.channelBundleApply?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.trackApply?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.coupApply?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.channelCopyApply?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.baseChannel?.value?.removeObservers(
        lifecycleOwner
    )
    (utilityDataSource.param.value as UtilityParamWrapper?)?.channelGroup?.removeObservers(lifecycleOwner)
    (utilityDataSource.param.value as UtilityParamWrapper?)?.channelNum?.value?.removeObservers(lifecycleOwner)
    (utilityDataSource.param.value as UtilityParamWrapper?)?.catOption?.value?.removeObservers(lifecycleOwner)
    (utilityDataSource.param.value as UtilityParamWrapper?)?.optionUpdateResult?.value?.removeObservers(lifecycleOwner)

    //counter
    (counterDataSource.param.value as CounterParamWrapper?)?.stateSwitch?.value?.removeObservers(lifecycleOwner)
    (counterDataSource.param.value as CounterParamWrapper?)?.measResult?.value?.removeObservers(lifecycleOwner)
    (counterDataSource.param.value as CounterParamWrapper?)?.measResult?.value?.removeObservers(lifecycleOwner)
    (counterDataSource.param.value as CounterParamWrapper?)?.impedanceType?.value?.removeObservers(lifecycleOwner)

    //display
    (displayDataSource.param.value as DisplayParamWrapper?)?.counterMeasType?.value?.removeObservers(lifecycleOwner)
    (displayDataSource.param.value as DisplayParamWrapper?)?.displayState?.value?.removeObservers(lifecycleOwner)
    (displayDataSource.param.value as DisplayParamWrapper?)?.bright?.value?.removeObservers(lifecycleOwner)

    //sequence
    (sequenceDataSource.sequenceList.value as ArrayList<SequenceParamWrapper>?)?.forEach {
        // The list is read once, at call time. A null list skips the whole block. A non-null value
        // that is not an ArrayList throws ClassCastException from the cast above. Entries added to
        // the list after this call are not touched here.
        it.sequenceType.value.removeObservers(lifecycleOwner)
        // removeObservers(lifecycleOwner) drops only the observers registered with this owner.
        // Observers of other owners, or ones added with observeForever, stay attached. On a holder
        // with no observers for this owner the call does nothing, so running the whole function
        // twice is harmless.
        it.MPulseSourceType.value.removeObservers(lifecycleOwner)
        it.seqTriState.value.removeObservers(lifecycleOwner)
        it.waveTypeAll.value.removeObservers(lifecycleOwner)
        it.seqApplyWait.value.removeObservers(lifecycleOwner)
        it.loopAll.value.removeObservers(lifecycleOwner)
        it.lengthAll.value.removeObservers(lifecycleOwner)
        it.pulseHWidthAll.value.removeObservers(lifecycleOwner)
        it.pulseLWidthAll.value.removeObservers(lifecycleOwner)
        it.seqInsert.value.removeObservers(lifecycleOwner)
        it.toneStateAll.value.removeObservers(lifecycleOwner)
        it.tonePowerAll.value.removeObservers(lifecycleOwner)
        it.tonePhaseAll.value.removeObservers(lifecycleOwner)
        it.patternApply.value.removeObservers(lifecycleOwner)
        it.seqAddItem.value.removeObservers(lifecycleOwner)
        it.seqDeleteItem.value.removeObservers(lifecycleOwner)
        it.seqClearItems.value.removeObservers(lifecycleOwner)
        it.iqApply.value.removeObservers(lifecycleOwner)
    }

    //channel
    (channelDataSource.channelList.value as ArrayList<ChannelParamWrapper>?)?.forEach {
        // Every channel entry in channelList is handled the same way. A null or empty list leaves
        // all channel holders attached.
        it.modeType.value.removeObservers(lifecycleOwner)
        it.modeTypeWait.value.removeObservers(lifecycleOwner)
        // currentTab is detached directly, not through value like its neighbours, so it is itself
        // the observable.
        it.currentTab.removeObservers(lifecycleOwner)
        it.trackType.value.removeObservers(lifecycleOwner)
        it.inChannelGroup.value.removeObservers(lifecycleOwner)
        // Like currentTab, isTrackType is detached directly rather than through value.
        it.isTrackType.removeObservers(lifecycleOwner)
        it.markerFreq.value.removeObservers(lifecycleOwner)
    }

    //cont
    (contDataSource.contList.value as ArrayList<ContParamWrapper>?)?.forEach {
        // Each entry in harmListData has its own harmAmp and harmPhase holders. These are separate
        // from harmAmpl and harmPhase on the wrapper, which are detached further down, so both
        // sets must be listed. An empty harmListData skips only this inner loop, and the wrapper
        // fields below are still handled.
        for (harmData in it.harmListData) {
            harmData.harmAmp.value.removeObservers(lifecycleOwner)
            harmData.harmPhase.value.removeObservers(lifecycleOwner)
        }
        // freq and period are separate holders, so each needs its own removal.
        it.freq.value.removeObservers(lifecycleOwner)
        it.period.value.removeObservers(lifecycleOwner)
        it.showFreqOrPeriod.value.removeObservers(lifecycleOwner)
        it.amp.value.removeObservers(lifecycleOwner)
        it.highLevel.value.removeObservers(lifecycleOwner)
        it.showAmplOffsetOrHighLowLevel.value.removeObservers(lifecycleOwner)
        it.offset.value.removeObservers(lifecycleOwner)
        it.lowLevel.value.removeObservers(lifecycleOwner)
        it.phase.value.removeObservers(lifecycleOwner)
        it.waveType.value.removeObservers(lifecycleOwner)
        it.voltUnit.value.removeObservers(lifecycleOwner)
        it.arbType.value.removeObservers(lifecycleOwner)
        it.arbTypeStr.value.removeObservers(lifecycleOwner)
        it.squDutyCycle.value.removeObservers(lifecycleOwner)
        it.squTranState.value.removeObservers(lifecycleOwner)
        it.squTranTime.value.removeObservers(lifecycleOwner)
        it.rampSymmetry.value.removeObservers(lifecycleOwner)
        it.pulseLeading.value.removeObservers(lifecycleOwner)
        it.pulseTrailing.value.removeObservers(lifecycleOwner)
        it.pulseDutyCycle.value.removeObservers(lifecycleOwner)
        it.pulseWidth.value.removeObservers(lifecycleOwner)
        it.harmType.value.removeObservers(lifecycleOwner)
        it.harmUser.value.removeObservers(lifecycleOwner)
        it.harmOrder.value.removeObservers(lifecycleOwner)
        it.harmAmpl.value.removeObservers(lifecycleOwner)
        it.harmPhase.value.removeObservers(lifecycleOwner)
        it.showDutyOrWidth.value.removeObservers(lifecycleOwner)
    }

    //mod
    (modDataSource.modList.value as ArrayList<ModParamWrapper>?)?.forEach {
        // Any holder observed with this owner but left out of these lists keeps its observer until
        // the owner reaches DESTROYED, when LiveData clears it on its own. A field newly observed
        // with this owner needs a matching line here to be detached earlier.
        it.modType.value.removeObservers(lifecycleOwner)
        it.amFreq.value.removeObservers(lifecycleOwner)
        it.amDepth.value.removeObservers(lifecycleOwner)
        it.amSourceType.value.removeObservers(lifecycleOwner)
        it.amShapeType.value.removeObservers(lifecycleOwner)
        it.amDssc.value.removeObservers(lifecycleOwner)
        it.fmFreq.value.removeObservers(lifecycleOwner)
        it.fmFreqDev.value.removeObservers(lifecycleOwner)
        it.fmSourceType.value.removeObservers(lifecycleOwner)
        it.fmShapeType.value.removeObservers(lifecycleOwner)
        it.pmFreq.value.removeObservers(lifecycleOwner)
        it.pmDev.value.removeObservers(lifecycleOwner)
        it.pmSourceType.value.removeObservers(lifecycleOwner)
        it.pmShapeType.value.removeObservers(lifecycleOwner)
        it.amShapeType.value.removeObservers(lifecycleOwner)
        it.sumFreq.value.removeObservers(lifecycleOwner)
        it.sumScale.value.removeObservers(lifecycleOwner)
        it.sumWaveType.value.removeObservers(lifecycleOwner)
        it.sumSourceType.value.removeObservers(lifecycleOwner)
        it.askRate.value.removeObservers(lifecycleOwner)
        it.askAmpl.value.removeObservers(lifecycleOwner)
        it.askSourceType.value.removeObservers(lifecycleOwner)
        it.askPolarity.value.removeObservers(lifecycleOwner)
        it.fskRate.value.removeObservers(lifecycleOwner)
        it.fskHopFreq.value.removeObservers(lifecycleOwner)
        it.fskSourceType.value.removeObservers(lifecycleOwner)
        it.fskPolarity.value.removeObservers(lifecycleOwner)
        it.pskRate.value.removeObservers(lifecycleOwner)
        it.pskPhase.value.removeObservers(lifecycleOwner)
        it.pskSourceType.value.removeObservers(lifecycleOwner)
        it.pskPolarity.value.removeObservers(lifecycleOwner)
        it.pwmFreq.value.removeObservers(lifecycleOwner)
        it.pwmDutyDev.value.removeObservers(lifecycleOwner)
        it.pwmWidthDev.value.removeObservers(lifecycleOwner)
        it.pwmSourceType.value.removeObservers(lifecycleOwner)
        it.pwmShapeType.value.removeObservers(lifecycleOwner)
        it.askModPort.value.removeObservers(lifecycleOwner)
        it.pskModPort.value.removeObservers(lifecycleOwner)
        it.fskModPort.value.removeObservers(lifecycleOwner)
    }

    //sweep
    (sweepDataSource.sweepList.value as ArrayList<SweepParamWrapper>?)?.forEach {
        // Each sweep entry is detached in full. A null or empty sweepList skips the block.
        it.sweepType.value.removeObservers(lifecycleOwner)
        it.startFreq.value.removeObservers(lifecycleOwner)
        it.endFreq.value.removeObservers(lifecycleOwner)
        it.centerFreq.value.removeObservers(lifecycleOwner)
        it.spanFreq.value.removeObservers(lifecycleOwner)
        it.sweepTime.value.removeObservers(lifecycleOwner)
        it.returnTime.value.removeObservers(lifecycleOwner)
        it.startHold.value.removeObservers(lifecycleOwner)
        it.stopHold.value.removeObservers(lifecycleOwner)
        it.step.value.removeObservers(lifecycleOwner)
        it.showStartEndOrCenterSpan.value.removeObservers(lifecycleOwner)
    }

    //output
    (outputDataSource.outputList.value as ArrayList<OutputParamWrapper>?)?.forEach {
        // Each output entry is detached in full. A null or empty outputList skips the block.
        it.channelState.value.removeObservers(lifecycleOwner)
        it.imped.value.removeObservers(lifecycleOwner)
        it.trigOutSwitch.value.removeObservers(lifecycleOwner)
        it.trigOutType.value.removeObservers(lifecycleOwner)
        it.syncPort.value.removeObservers(lifecycleOwner)
        it.syncSwitch.value.removeObservers(lifecycleOwner)
        it.syncPolarity.value.removeObservers(lifecycleOwner)
        it.invertSwitch.value.removeObservers(lifecycleOwner)
        it.diffSwitch.value.removeObservers(lifecycleOwner)
        it.debounce.value.removeObservers(lifecycleOwner)
        it.skew.value.removeObservers(lifecycleOwner)
        it.idleLevelType.value.removeObservers(lifecycleOwner)
        it.idleLevel.value.removeObservers(lifecycleOwner)
        it.syncMode.value.removeObservers(lifecycleOwner)
    }

    //memory
    (memoryDataSource.param.value as MemoryParamWrapper?)?.presetProgress?.value?.removeObservers(lifecycleOwner)
    (memoryDataSource.param.value as MemoryParamWrapper?)?.channelCopyProgress?.value?.removeObservers(lifecycleOwner)

    //mMemory
    (mMemoryDataSource.param.value as MMemoryParamWrapper?)?.licenseSuccess?.value?.removeObservers(lifecycleOwner)

    //trigger
    (triggerDataSource.list.value as ArrayList<TriggerParamWrapper>?)?.forEach {
        // The trigger entries come from the list property of triggerDataSource. A null list skips
        // these three removals.
        it.trigSourceType.value.removeObservers(lifecycleOwner)
        it.trigSlopeType.value.removeObservers(lifecycleOwner)
        it.trigDelay.value.removeObservers(lifecycleOwner)
    }

    //burst
    (burstDataSource.burstList.value as ArrayList<BurstParamWrapper>?)?.forEach {
        // Each burst entry is detached in full. A null or empty burstList skips the block.
        it.cycles.value.removeObservers(lifecycleOwner)
        it.period.value.removeObservers(lifecycleOwner)
        it.phase.value.removeObservers(lifecycleOwner)
        it.polarity.value.removeObservers(lifecycleOwner)
        it.burstType.value.removeObservers(lifecycleOwner)
    }
}
