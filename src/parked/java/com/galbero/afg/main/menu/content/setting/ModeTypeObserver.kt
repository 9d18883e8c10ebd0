/*
 * Reacts to a channel's mode change, reading the new mode from the third element of the observed
 * triple. It looks up the default tab of that mode's parameter wrapper and selects it in the
 * channel settings. It then refreshes the channel and counter LEDs, makes sync mode and marker
 * frequency available only for sweep, and re-runs the coupling-availability check. Last, it
 * refreshes the channel-copy state. The many data sources are held only so this one callback can
 * reach each mode's settings.
 */
package com.galbero.afg.main.menu.content.setting

import androidx.lifecycle.Observer

import com.galbero.afg.cil.TApiSysModeEnum
import com.galbero.afg.cil.TUIWidgetTypeEnum
import com.galbero.afg.data.burst.BurstDataSource
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.display.DisplayDataSource
import com.galbero.afg.data.mod.ModDataSource
import com.galbero.afg.data.output.OutputDataSource
import com.galbero.afg.data.seq.SequenceDataSource
import com.galbero.afg.data.setting.ChannelDataSource
import com.galbero.afg.data.setting.ChannelParamWrapper
import com.galbero.afg.data.sweep.SweepDataSource
import com.galbero.afg.data.trigger.TriggerDataSource
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.util.LEDHelper
import com.galbero.afg.getIsCouplingAvailable

class ModeTypeObserver(
    val channelParamWrapper: ChannelParamWrapper,
    val utilityDataSource: UtilityDataSource,
    val contDataSource: ContDataSource,
    val modDataSource: ModDataSource,
    val sweepDataSource: SweepDataSource,
    val burstDataSource: BurstDataSource,
    val sequenceDataSource: SequenceDataSource,
    val triggerDataSource: TriggerDataSource,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val counterDataSource: CounterDataSource,
    val displayDataSource: DisplayDataSource,
) : Observer<Triple<Int, Int, Int>> {

    override fun onChanged(mode: Triple<Int, Int, Int>) {
        val id = channelParamWrapper.param.channelID
        val lastChannelID = utilityDataSource.getCurrentSelectChannel()
        // Stays null for any mode other than continuous, modulation, sweep, burst or sequence, and
        // also when that mode has no wrapper for this channel; selectTab then receives null.
        var defaultTab: TUIWidgetTypeEnum? = null
        if (mode.third == TApiSysModeEnum.API_MODE_CONT.value1) {
            defaultTab = contDataSource.getParamWrapper(id)?.getDefaultTab()
        } else if (mode.third == TApiSysModeEnum.API_MODE_MOD.value1) {
            defaultTab = modDataSource.getParamWrapper(id)?.getDefaultTab()
        } else if (mode.third == TApiSysModeEnum.API_MODE_SWEEP.value1) {
            defaultTab = sweepDataSource.getParamWrapper(id)?.getDefaultTab()
        } else if (mode.third == TApiSysModeEnum.API_MODE_BURST.value1) {
            defaultTab = burstDataSource.getParamWrapper(id)?.getDefaultTab()
        } else if (mode.third == TApiSysModeEnum.API_MODE_SEQUENCE.value1) {
            defaultTab = sequenceDataSource.getParamWrapper(id)?.getDefaultTab()
        }
        channelDataSource.getParamWrapper(id)?.selectTab(defaultTab)
        // LEDs are set for the channel currently selected in the utility settings, which may
        // differ from this observer's channel.
        LEDHelper.setChannelOrCounterLedStates(
            lastChannelID,
            utilityDataSource,
            contDataSource,
            channelDataSource,
            triggerDataSource
        ).apply()
        // Sync mode and marker frequency are only available in sweep mode
        val syncAvailable = mode.third == TApiSysModeEnum.API_MODE_SWEEP.value1
        // Missing output or channel wrappers, or missing sync-mode or marker-frequency items, are
        // skipped without error.
        outputDataSource.getParamWrapper(id)?.let {
            it.getSyncMode()?.updateAvailable(syncAvailable)
        }
        channelDataSource.getParamWrapper(id)?.let {
            it.getMarkerFreq()?.updateAvailable(syncAvailable)
        }
        // Its result is not used here; the call is made for whatever state it updates.
        getIsCouplingAvailable(
            channelDataSource,
            outputDataSource,
            counterDataSource,
            displayDataSource,
            contDataSource
        )
        // If the utility parameter LiveData holds no value yet, the copy-state refresh is skipped.
        val wrapper = utilityDataSource.getParam().let {
            it.value
        }
        wrapper?.let {
            it.updateChannelCopyState(counterDataSource, channelDataSource)
        }

    }
}
