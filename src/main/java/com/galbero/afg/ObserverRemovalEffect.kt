/*
 * Bundles a lifecycle owner and fourteen data sources into a Compose DisposableEffectResult. When
 * Compose disposes the effect, because it leaves composition or its keys change, dispose passes
 * every stored reference to removeObservers in one call. The class keeps no state beyond the
 * references it was built with. The object must therefore be built from the same lifecycle owner
 * and source instances that observers were registered with, since only those references reach
 * removeObservers.
 */
package com.galbero.afg

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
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

/**
 * Holds the same lifecycle owner and source instances that were in use when observers were
 * registered, so dispose can reach them after the composable is gone.
 */
class ObserverRemovalEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val contDataSource: ContDataSource,
    private val modDataSource: ModDataSource,
    private val sweepDataSource: SweepDataSource,
    private val burstDataSource: BurstDataSource,
    private val sequenceDataSource: SequenceDataSource,
    private val channelDataSource: ChannelDataSource,
    private val outputDataSource: OutputDataSource,
    private val coupleDataSource: CoupleDataSource,
    private val triggerDataSource: TriggerDataSource,
    private val counterDataSource: CounterDataSource,
    private val memoryDataSource: MemoryDataSource,
    private val mMemoryDataSource: MMemoryDataSource,
    private val utilityDataSource: UtilityDataSource,
    private val displayDataSource: DisplayDataSource
) : DisposableEffectResult {
    /**
     * Nothing guards against repeated calls, so a second dispose repeats the full removal call
     * with the same references.
     */
    override fun dispose() {
        // Arguments go by position. Each source has a distinct type, so putting them in the wrong
        // order fails at compile time instead of silently swapping sources.
        removeObservers(
            lifecycleOwner,
            contDataSource,
            modDataSource,
            sweepDataSource,
            burstDataSource,
            sequenceDataSource,
            channelDataSource,
            outputDataSource,
            coupleDataSource,
            triggerDataSource,
            counterDataSource,
            memoryDataSource,
            mMemoryDataSource,
            utilityDataSource,
            displayDataSource
        )
    }
}
