/*
 * Captures everything the startup routine needs so that start can later be triggered from a
 * coroutine with no arguments. This covers a progress LiveData of (Int, String) pairs, an Android
 * Context, a lifecycle owner, a coroutine scope and fifteen data sources. run forwards each stored
 * reference to start unchanged and does nothing else. No state is read or modified here. Because
 * run is suspend, it must be called from a coroutine, and any exception thrown by start reaches
 * run's caller.
 */
package com.galbero.afg

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.data.battery.BatteryDataSource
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
import kotlinx.coroutines.CoroutineScope

/**
 * progressAndPrompt is held as the mutable LiveData instance itself, so whatever start writes to
 * it is seen by observers of that same instance.
 */
internal class StartInitializationCoroutine(
    private val progressAndPrompt: MutableLiveData<Pair<Int, String>>,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val coroutineScope: CoroutineScope,
    private val contDataSource: ContDataSource,
    private val modDataSource: ModDataSource,
    private val sweepDataSource: SweepDataSource,
    private val burstDataSource: BurstDataSource,
    private val sequenceDataSource: SequenceDataSource,
    private val channelDataSource: ChannelDataSource,
    private val outputDataSource: OutputDataSource,
    private val triggerDataSource: TriggerDataSource,
    private val coupleDataSource: CoupleDataSource,
    private val counterDataSource: CounterDataSource,
    private val memoryDataSource: MemoryDataSource,
    private val mMemoryDataSource: MMemoryDataSource,
    private val utilityDataSource: UtilityDataSource,
    private val displayDataSource: DisplayDataSource,
    private val batteryDataSource: BatteryDataSource,
) {

    /**
     * The body runs in the caller's coroutine. The stored coroutineScope is only handed on and is
     * not used to launch anything here.
     */
    internal suspend fun run() {
        // Named arguments keep the mapping right even though trigger comes before couple here, the
        // reverse of the removal effect's order. coroutineScope is passed as start's
        // lifecycleScope parameter.
        start(
            progressAndPrompt = progressAndPrompt,
            context = context,
            lifecycleOwner = lifecycleOwner,
            lifecycleScope = coroutineScope,
            contDataSource = contDataSource,
            modDataSource = modDataSource,
            sweepDataSource = sweepDataSource,
            burstDataSource = burstDataSource,
            sequenceDataSource = sequenceDataSource,
            channelDataSource = channelDataSource,
            outputDataSource = outputDataSource,
            triggerDataSource = triggerDataSource,
            coupleDataSource = coupleDataSource,
            counterDataSource = counterDataSource,
            memoryDataSource = memoryDataSource,
            mMemoryDataSource = mMemoryDataSource,
            utilityDataSource = utilityDataSource,
            displayDataSource = displayDataSource,
            batteryDataSource = batteryDataSource,
        )
    }
}
