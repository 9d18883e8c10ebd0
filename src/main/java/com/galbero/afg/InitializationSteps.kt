package com.galbero.afg

import android.app.Instrumentation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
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
import kotlinx.coroutines.launch

val inst = Instrumentation()

@Composable
fun StartInitialization(progressAndPrompt: MutableLiveData<Pair<Int, String>>, contDataSource: ContDataSource, modDataSource: ModDataSource, sweepDataSource: SweepDataSource, burstDataSource: BurstDataSource, sequenceDataSource: SequenceDataSource, channelDataSource: ChannelDataSource, outputDataSource: OutputDataSource, triggerDataSource: TriggerDataSource, coupleDataSource: CoupleDataSource, counterDataSource: CounterDataSource, memoryDataSource: MemoryDataSource, mMemoryDataSource: MMemoryDataSource, utilityDataSource: UtilityDataSource, displayDataSource: DisplayDataSource, batteryDataSource: BatteryDataSource){
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(Unit){
        coroutineScope.launch {
            startInitializationSteps(progressAndPrompt, context, lifecycleOwner, coroutineScope, contDataSource, modDataSource, sweepDataSource, burstDataSource, sequenceDataSource, channelDataSource, outputDataSource, triggerDataSource, coupleDataSource, counterDataSource, memoryDataSource, mMemoryDataSource, utilityDataSource, displayDataSource, batteryDataSource)
        }

        //dispose退出
        onDispose {
            startInitializationOnDispose(lifecycleOwner, contDataSource, modDataSource, sweepDataSource, burstDataSource, sequenceDataSource, channelDataSource, outputDataSource, coupleDataSource, triggerDataSource, counterDataSource, memoryDataSource, mMemoryDataSource, utilityDataSource, displayDataSource)
        }
    }
}
