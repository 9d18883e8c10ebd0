/*
 * Brings the instrument UI up at startup and detaches its observers again. StartInitialization
 * launches StartInitializationCoroutine once, when it enters composition, and passes the same data
 * sources to ObserverRemovalEffect. start runs the sequence on Dispatchers.IO. It starts the UI
 * socket server and polls until the server answers with four strings: channel count, memory state
 * count, output type and model. It then points the socket helpers at local ports, builds every
 * module's wrapper objects, attaches LiveData observers, saves settings, reads current values and
 * runs the final UI steps, posting progress pairs along the way. removeObservers undoes the
 * observer wiring for one lifecycle owner.
 */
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
import android.content.Context
import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.LifecycleOwner
import com.galbero.fgen.cil.TSocketPortEnum
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.battery.BatteryParam
import com.galbero.fgen.data.battery.BatteryParamWrapper
import com.galbero.fgen.data.utility.initKeyAndLed
import com.galbero.fgen.util.BatteryHelper
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.MDNSHelper
import com.galbero.fgen.util.NsdRegistrationListener
import com.galbero.fgen.util.SocketServerThread
import com.galbero.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.E_SERVICE_ID_OUTPUT1
import com.galbero.fgen.data.burst.BurstParam
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContParam
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.createHarmList
import com.galbero.fgen.data.counter.CounterParam
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.couple.CoupleParam
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.display.DisplayParam
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.memory.MemoryParam
import com.galbero.fgen.data.memory.MemoryParamWrapper
import com.galbero.fgen.data.memory.createPresetList
import com.galbero.fgen.data.mmemory.MMemoryParam
import com.galbero.fgen.data.mmemory.MMemoryParamWrapper
import com.galbero.fgen.data.mod.ModParam
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputParam
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.output.initDebounceAndDisableSync
import com.galbero.fgen.data.seq.SequenceParam
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.seq.createMPulseList
import com.galbero.fgen.data.seq.createSeqWaveList
import com.galbero.fgen.data.seq.createToneList
import com.galbero.fgen.data.setting.ChannelParam
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepParam
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerParam
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.getMaxChanNum
import com.galbero.fgen.data.utility.getRuntimeSystemInfo
import com.galbero.fgen.data.utility.getPowStatus
import com.galbero.fgen.data.utility.getStartupProcessState
import com.galbero.fgen.dialog.startMenu.arbBuild.createWaveFormList
import com.galbero.fgen.dialog.startMenu.arbBuild.getWaveFormDataSource
import com.galbero.fgen.util.getProperties
import com.galbero.util.ApkInfoUtil
import com.galbero.util.LogUtil.TimberWrapper.d
import com.galbero.util.LogUtil.TimberWrapper.w
import androidx.lifecycle.Observer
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
import java.util.ArrayList

val inst = Instrumentation()

/**
 * Startup composable that starts the work but does none of it itself. It gets the progress
 * LiveData and one instance of each data source type. The same instances go to the launched
 * coroutine and, except the battery source, to ObserverRemovalEffect, so startup and cleanup act
 * on the same objects.
 */
@Composable
fun StartInitialization(progressAndPrompt: MutableLiveData<Pair<Int, String>>, contDataSource: ContDataSource, modDataSource: ModDataSource, sweepDataSource: SweepDataSource, burstDataSource: BurstDataSource, sequenceDataSource: SequenceDataSource, channelDataSource: ChannelDataSource, outputDataSource: OutputDataSource, triggerDataSource: TriggerDataSource, coupleDataSource: CoupleDataSource, counterDataSource: CounterDataSource, memoryDataSource: MemoryDataSource, mMemoryDataSource: MMemoryDataSource, utilityDataSource: UtilityDataSource, displayDataSource: DisplayDataSource, batteryDataSource: BatteryDataSource){
    // The scope belongs to this composable's place in the composition. When StartInitialization
    // leaves the composition, the scope is cancelled, and so is the startup coroutine launched
    // below if it has not finished.
    val coroutineScope = rememberCoroutineScope()
    // CompositionLocals can only be read during composition, so Context and LifecycleOwner are
    // captured here and handed to the coroutine, which runs outside composition.
    val context = LocalContext.current
    // Passed to both the coroutine and ObserverRemovalEffect, so registration and removal can use
    // one owner. LiveData observers bound to an owner get values only while it is at least
    // STARTED, and they are dropped when it is destroyed.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, the effect body runs once when the composable enters the composition and is
    // not restarted by recomposition. The block's last expression, the ObserverRemovalEffect call,
    // has to produce the DisposableEffectResult whose dispose step runs when the composable
    // leaves.
    DisposableEffect(Unit){
        coroutineScope.launch {
            // launch returns at once, so the effect body goes on to ObserverRemovalEffect without
            // waiting for initialization. The coroutine object is built and its run called inside
            // the launched coroutine.
            StartInitializationCoroutine(progressAndPrompt, context, lifecycleOwner, coroutineScope, contDataSource, modDataSource, sweepDataSource, burstDataSource, sequenceDataSource, channelDataSource, outputDataSource, triggerDataSource, coupleDataSource, counterDataSource, memoryDataSource, mMemoryDataSource, utilityDataSource, displayDataSource, batteryDataSource).run()
        }

        //dispose退出
        ObserverRemovalEffect(lifecycleOwner, contDataSource, modDataSource, sweepDataSource, burstDataSource, sequenceDataSource, channelDataSource, outputDataSource, coupleDataSource, triggerDataSource, counterDataSource, memoryDataSource, mMemoryDataSource, utilityDataSource, displayDataSource)
    }
}

/**
 * 执行启动初始化步骤
 */
suspend fun start(
    progressAndPrompt: MutableLiveData<Pair<Int, String>>,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    lifecycleScope: CoroutineScope,
    contDataSource: ContDataSource,
    modDataSource: ModDataSource,
    sweepDataSource: SweepDataSource,
    burstDataSource: BurstDataSource,
    sequenceDataSource: SequenceDataSource,
    channelDataSource: ChannelDataSource,
    outputDataSource: OutputDataSource,
    triggerDataSource: TriggerDataSource,
    coupleDataSource: CoupleDataSource,
    counterDataSource: CounterDataSource,
    memoryDataSource: MemoryDataSource,
    mMemoryDataSource: MMemoryDataSource,
    utilityDataSource: UtilityDataSource,
    displayDataSource: DisplayDataSource,
    batteryDataSource: BatteryDataSource
) = withContext(Dispatchers.IO) {
    // 开启Socket
    progressAndPrompt.postValue(0 to "启动 UI Socket 服务器...")
    // The whole body runs inside withContext(Dispatchers.IO), so the connection wait and the
    // socket reads below block an IO thread and not the main thread. Steps that must touch
    // LiveData registration or setValue switch to Dispatchers.Main explicitly, either here or
    // inside the called function.
    LogUtil.TimberWrapper.d("Create UI Socket Server")

    // The server thread on TSocketPortEnum.UI_PORT is started before anything waits on the server
    // side, so it is already running during the connection loop below.
    val socketServerThread = SocketServerThread(TSocketPortEnum.UI_PORT.value1)
    socketServerThread.start()

    // Create battery data source
    val batteryParam = BatteryParam()
    // postValue is required because this runs on an IO thread. The wrapper reaches observers
    // later, on the main thread. Battery values themselves are asked for only by the readAll at
    // the very end of start.
    batteryDataSource.param.postValue(BatteryParamWrapper(context, batteryParam))

    // Each progress pair is a percentage and a status text. The percentages posted in this
    // function rise 0, 10, 20, 50, 80, 90.
    progressAndPrompt.postValue(10 to "等待连接服务器...")

    LogUtil.TimberWrapper.d("Waiting for server connection")

    // 等待连接
    var serverSocketParam = SocketClient.getChannelNumMemoryStatNumAndModel()
    // The first query is made before the loop. On failure the loop queries again at once and only
    // then sleeps one second, so attempts fall at about 0 s, 0 s, 1 s, 2 s and so on. A success
    // inside the loop is still followed by one more second of delay before the loop exits. There
    // is no retry limit: start does not get past this point until the query returns non-null. Only
    // cancellation of the calling coroutine ends the wait early, since delay is cancellable. After
    // the loop the variable is smart-cast to non-null, which is why first to fourth need no safe
    // calls.
    while (serverSocketParam == null) {
        serverSocketParam = SocketClient.getChannelNumMemoryStatNumAndModel()
        delay(1000)
    }

    // Posted only after the server has answered with a non-null result.
    progressAndPrompt.postValue(20 to "初始化 Socket 客户端...")

    LogUtil.TimberWrapper.d("Create UI Socket Client")

    // Create SocketClient
    SocketClient.setup("127.0.0.1", TSocketPortEnum.SCPI_PORT.value1)

    // Like SocketClient just above, the beeper and battery helpers are pointed at the loopback
    // address, each on its own TSocketPortEnum port. This happens only after the connection loop
    // has its answer.
    BeeperHelper.setup("127.0.0.1", TSocketPortEnum.BEEPER_PORT.value1)

    BatteryHelper.setup("127.0.0.1", TSocketPortEnum.BATTERY_PORT.value1)

    // No fetch happens between this post and the 80 post that follows it. LiveData may merge
    // values posted before the main thread runs, so observers can see only the 80 entry.
    progressAndPrompt.postValue(50 to "从 Service 服务器获取数据...")

    LogUtil.TimberWrapper.d("Fetching data from the server")

    progressAndPrompt.postValue(80 to "初始化数据实体...")

    // The four parts of the server answer go to prepareDataSource in order: first is the channel
    // count text, second the memory state count, third the output type and fourth the model.
    LogUtil.TimberWrapper.d("Create DataSource Params")

    // Prepare data params
    prepareDataSource(context,
        serverSocketParam.first,
        serverSocketParam.second,
        serverSocketParam.third,
        serverSocketParam.fourth,
        contDataSource,
        modDataSource,
        sweepDataSource,
        burstDataSource,
        sequenceDataSource,
        channelDataSource,
        outputDataSource,
        triggerDataSource,
        coupleDataSource,
        counterDataSource,
        memoryDataSource,
        mMemoryDataSource,
        utilityDataSource,
        displayDataSource
    )

    // Runs after prepareDataSource has set utilityDataSource.param with a synchronous main-thread
    // assignment, so the utility wrapper is in place when this is called. It gets the scope the
    // caller passed as lifecycleScope.
    utilityDataSource.initKeyAndLed(context, lifecycleScope)
    // The mDNS callbacks are added only after the utility wrapper exists. They read
    // utilityDataSource.param each time they fire, not when they are added.
    addMNNDSCallBack(utilityDataSource)

    // 注册数据监听处理事件
    addParamsObserver(context,
        lifecycleOwner,
        lifecycleScope,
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

    // 手动保存语言类型和是否打开语言同步服务
    utilityDataSource.param.value?.param?.saveLanguageTypeAndEnableSync()

    // 手动保存当前亮度
    displayDataSource.param.value?.param?.saveBrightAndEnableSync()

    // 手动保存当前小数点类型参数
    utilityDataSource.param.value?.param?.setDecimalAndSeparateType()

    // 手动保存当前Channel显示模式和是否打开显示模式同步服务
    utilityDataSource.param.value?.param?.saveChannelDisplayModeAndEnableSync()

    // 手动保存当前按键去抖和是否打开去抖同步服务
    outputDataSource.saveDebounceAndEnableSync()

    // 读取Server端的数据
    readDataFromSocketServer(
        contDataSource,
        modDataSource,
        sweepDataSource,
        burstDataSource,
        sequenceDataSource,
        channelDataSource,
        outputDataSource,
        triggerDataSource,
        counterDataSource,
        displayDataSource,
        memoryDataSource,
        mMemoryDataSource,
        coupleDataSource,
        utilityDataSource
    )

    // The remaining steps run after observers are attached and server values have been read. The
    // two main-thread steps below run one after the other, each in its own withContext block, and
    // both finish before the IO step starts.
    progressAndPrompt.postValue(90 to "初始化主界面...")

    LogUtil.TimberWrapper.d("Initialize Main Screen")

    // 初始化主界面Step
    withContext(Dispatchers.Main) {
        // Runs on the main thread. start suspends until it returns before going on to
        // initializeUtilityAndLeds.
        initializeModeTypes(channelDataSource, progressAndPrompt)
    }

    // Init UI and DataSourceStep
    withContext(Dispatchers.Main) {
        // Gets the utility, counter, cont, trigger, output, channel and sequence sources. Because
        // it sits in a separate main-thread block after initializeModeTypes, the order of the two
        // steps is fixed.
        initializeUtilityAndLeds(
            utilityDataSource,
            counterDataSource,
            contDataSource,
            triggerDataSource,
            outputDataSource,
            channelDataSource,
            sequenceDataSource
        )
    }

    // 服务器数据Step
    withContext(Dispatchers.IO) {
        // start already runs on Dispatchers.IO, so this withContext stays on the same dispatcher.
        // The step receives the four-part server answer from the connection loop, the progress
        // data and the utility source.
        finishInitialization(serverSocketParam, progressAndPrompt, utilityDataSource)
    }
    // Asked once the UI has finished: BatteryParamWrapper.setBatteryState drops the readings that
    // arrive before, so the status bar's battery state would stay at its default.
    batteryDataSource.readAll()
}

/**
 * 添加 MNNDS 回调处理事件
 */
private fun addMNNDSCallBack(utilityDataSource: UtilityDataSource) {
    // Each of the four overridden callbacks posts true to the mDNS switch's available flag:
    // completed registration, completed unregistration, failed registration and failed
    // unregistration. Each first calls the NsdRegistrationListener implementation, so that
    // handling still runs. postValue is used because these callbacks need not arrive on the main
    // thread. If the utility wrapper or its mDNS switch is null when a callback fires, the
    // safe-call chain stops and nothing is posted.
    MDNSHelper.addCallback(object : NsdRegistrationListener() {
        override fun onServiceRegistered(nsdServiceInfo: NsdServiceInfo) {
            super.onServiceRegistered(nsdServiceInfo)
            utilityDataSource.param.value?.mDNSSwitch?.available?.postValue(true)
        }

        override fun onServiceUnregistered(nsdServiceInfo: NsdServiceInfo) {
            super.onServiceUnregistered(nsdServiceInfo)
            utilityDataSource.param.value?.mDNSSwitch?.available?.postValue(true)
        }

        // Failures post the same true as successes, so the switch becomes available again
        // whichever way the request ended.
        override fun onRegistrationFailed(nsdServiceInfo: NsdServiceInfo, errorCode: Int) {
            super.onRegistrationFailed(nsdServiceInfo, errorCode)
            utilityDataSource.param.value?.mDNSSwitch?.available?.postValue(true)
        }

        override fun onUnregistrationFailed(nsdServiceInfo: NsdServiceInfo, errorCode: Int) {
            super.onUnregistrationFailed(nsdServiceInfo, errorCode)
            utilityDataSource.param.value?.mDNSSwitch?.available?.postValue(true)
        }
    })
}

/**
 * 在主线程中创建各数据源的参数及包装对象, 并设置默认值
 */
private suspend fun prepareDataSource(
    context: Context,
    channelNumStr: String,
    memStatNumStr: String,
    outputTypeStr: String,
    modelStr: String,
    /*init data source begin*/
    contDataSource: ContDataSource,
    modDataSource: ModDataSource,
    sweepDataSource: SweepDataSource,
    burstDataSource: BurstDataSource,
    sequenceDataSource: SequenceDataSource,
    channelDataSource: ChannelDataSource,
    outputDataSource: OutputDataSource,
    triggerDataSource: TriggerDataSource,
    coupleDataSource: CoupleDataSource,
    counterDataSource: CounterDataSource,
    memoryDataSource: MemoryDataSource,
    mMemoryDataSource: MMemoryDataSource,
    utilityDataSource: UtilityDataSource,
    displayDataSource: DisplayDataSource
) = withContext(Dispatchers.Main) {
    // The body runs on the main thread, so each param.value assignment here is a synchronous
    // setValue. The new wrapper is visible to the next line, and observers already attached are
    // notified during the assignment. The waveform list source is filled before any module wrapper
    // is built.
    getWaveFormDataSource(context).param.value = createWaveFormList(context)

    val utilityParam = UtilityParam()
    // The server text goes through checkAndSetValue with the field's own valueKey. What is used
    // afterwards is the stored channelNum.value, which is compared with the number 1, not the raw
    // string.
    utilityParam.channelNum.checkAndSetValue(
        utilityParam.channelNum.valueKey,
        channelNumStr
    )
    // Language type and channel display mode start with sync disabled. The matching
    // save-and-enable-sync calls in start run only after addParamsObserver has attached the
    // observers.
    utilityParam.initLanguageTypeAndDisableSync()
    utilityParam.initChannelDisplayModeAndDisableSync()

    val channelNum = utilityParam.channelNum.value
    // Only a count of exactly 1 is single channel: a stored 1 gives true, 2 or 4 give false. The
    // flag later decides sumSourceType.queryEnable on every modulation param.
    val isSingleChannel = channelNum == 1
    w("channelNum: $channelNum, isSingleChannel: $isSingleChannel")
    // The wrapper is built from utilityParam before outputType and model are set below. Those two
    // calls act on the same utilityParam object the wrapper was given.
    val utilityParamWrapper = UtilityParamWrapper(context, utilityParam)
    w("outputTypeStr: $outputTypeStr")
    utilityParam.outputType.checkAndSetValue(
        utilityParam.outputType.valueKey,
        outputTypeStr
    )

    utilityParam.model.checkAndSetValue(
        utilityParam.model.valueKey,
        modelStr
    )

    // isUIFinish, appType, the startup-process flag and USB existence are all set before the
    // wrapper is published on the utility source. Observers that see the wrapper therefore find
    // these fields already filled. appType gets the same fixed enum constant on every start.
    utilityParamWrapper.isUIFinish.value = false
    utilityParamWrapper.appType.value = TApiAppTypeEnum.API_QI_QIU
    utilityParamWrapper.isShowStartupProcess.value = getStartupProcessState()
    utilityParamWrapper.setUsbExistence()
    // Later steps rely on this assignment. addParamsObserver reaches every utility field through
    // utilityDataSource.param.value, and if it were unset its safe-call chains would attach
    // nothing. readDataFromSocketServer would fall back to 1 channel and 8 list entries.
    utilityDataSource.param.value = utilityParamWrapper
    // Reads the wrapper back through the LiveData just set. Because setValue is synchronous on the
    // main thread, this is the same wrapper. powStatus stores the current state from getPowStatus.
    utilityDataSource.param.value?.param?.powStatus?.save(getPowStatus())

    val displayParam = DisplayParam()
    // Brightness starts with sync disabled. saveBrightAndEnableSync in start runs after the
    // observers are attached.
    displayParam.initBrightAndDisableSync()
    val displayParamWrapper = DisplayParamWrapper(context, displayParam)
    displayDataSource.param.value = displayParamWrapper

    val counterParam = CounterParam()
    val counterParamWrapper = CounterParamWrapper(context, counterParam)
    counterDataSource.param.value = counterParamWrapper

    val memoryParam = MemoryParam()
    // The memory state count from the server is stored the same way as the channel count. The
    // stored value then sizes the preset list: a stored 10 means createPresetList receives 10.
    memoryParam.stateNum.checkAndSetValue(
        memoryParam.stateNum.valueKey,
        memStatNumStr
    )
    val stateNum = memoryParam.stateNum.value
    w("stateNum: $stateNum")

    val presetWrapperList = createPresetList(stateNum)
    val memoryParamWrapper = MemoryParamWrapper(memoryParam, presetWrapperList)
    memoryDataSource.param.value = memoryParamWrapper

    // The mMemory wrapper is published empty of server data. Its values come from the
    // mMemoryDataSource.readAll call in readDataFromSocketServer.
    val mMemoryParam = MMemoryParam()
    val mMemoryParamWrapper = MMemoryParamWrapper(context, mMemoryParam)
    mMemoryDataSource.param.value = mMemoryParamWrapper

    // 真正的远程读取数据在 readDataFromSocketServer, 这里初始化更新UI和设置默认值
    val channelNumTemp = utilityParam.getMaxChanNum()
    // The loop count comes from getMaxChanNum, not from channelNum, so the per-channel lists can
    // hold more entries than the channel count read above. readDataFromSocketServer passes the
    // same getMaxChanNum value to each per-channel readAll.
    d("getMaxChanNum: $channelNumTemp")

    // Each pass builds one wrapper per module for channel i and appends it to that module's list,
    // so after the loop index i in every list refers to the same channel. IDs are offsets from
    // E_SERVICE_ID_CH1: if getMaxChanNum returns 4, i runs 0 to 3 and the IDs are E_SERVICE_ID_CH1
    // to E_SERVICE_ID_CH1 + 3.
    for (i in 0 until channelNumTemp) {
        val contParam = ContParam(E_SERVICE_ID_CH1 + i)
        val harmParamWrapperList = createHarmList(E_SERVICE_ID_CH1 + i)
        val contParamWrapper = ContParamWrapper(context, contParam, harmParamWrapperList)
        // add changes the list already held by contList and assigns no new value, so observers of
        // contList itself are not notified. If contList holds null, the wrapper is silently
        // dropped. The same holds for every list below. Entries already in a list stay, so a
        // second run appends another full set per channel.
        contDataSource.contList.value?.add(contParamWrapper)

        val modParam = ModParam(E_SERVICE_ID_CH1 + i)
        // Sum-modulation source queries are enabled whenever the channel count is not 1. With
        // channelNum 1, every modulation param gets queryEnable false.
        modParam.sumSourceType.queryEnable = !isSingleChannel
        val modParamWrapper = ModParamWrapper(context, modParam)
        modDataSource.modList.value?.add(modParamWrapper)

        val sweepParam = SweepParam(E_SERVICE_ID_CH1 + i)
        val sweepParamWrapper = SweepParamWrapper(context, sweepParam)
        sweepDataSource.sweepList.value?.add(sweepParamWrapper)

        val burstParam = BurstParam(E_SERVICE_ID_CH1 + i)
        val burstParamWrapper = BurstParamWrapper(context, burstParam)
        burstDataSource.burstList.value?.add(burstParamWrapper)

        val sequenceParam = SequenceParam(E_SERVICE_ID_CH1 + i)
        val seqWaveList = createSeqWaveList(sequenceParam.channelID, context, 1)
        val pulseParamList = createMPulseList(sequenceParam.channelID)
        val toneParamList = createToneList(sequenceParam.channelID)
        val seqParamWrapper =
            SequenceParamWrapper(context, sequenceParam, seqWaveList, pulseParamList, toneParamList)
        sequenceDataSource.sequenceList.value?.add(seqParamWrapper)

        val channelParam = ChannelParam(E_SERVICE_ID_CH1 + i)
        val channelParamWrapper = ChannelParamWrapper(context, channelParam)
        channelDataSource.channelList.value?.add(channelParamWrapper)

        // Output params take two IDs: their own, counted from E_SERVICE_ID_OUTPUT1, and their
        // channel's, counted from E_SERVICE_ID_CH1, both offset by the same i. For i = 2 that
        // pairs E_SERVICE_ID_OUTPUT1 + 2 with E_SERVICE_ID_CH1 + 2.
        val outputParam = OutputParam(E_SERVICE_ID_OUTPUT1 + i, E_SERVICE_ID_CH1 + i)
        // Debounce starts with sync disabled for each output.
        // outputDataSource.saveDebounceAndEnableSync in start is the later half of this pair.
        outputParam.initDebounceAndDisableSync()
        val outputParamWrapper = OutputParamWrapper(context, outputParam)
        outputDataSource.outputList.value?.add(outputParamWrapper)

        val triggerParam = TriggerParam(E_SERVICE_ID_CH1 + i)
        val triggerParamWrapper = TriggerParamWrapper(context, triggerParam)
        triggerDataSource.list.value?.add(triggerParamWrapper)

        val coupleParam = CoupleParam(E_SERVICE_ID_CH1 + i)
        val coupleParamWrapper = CoupleParamWrapper(context, coupleParam)
        coupleDataSource.coupleList.value?.add(coupleParamWrapper)
    }
    // Only the size of getProperties() is logged. The result is not kept.
    w("properties size: ${getProperties().size}")

    // Version strings are filled after the per-channel loop. ApkInfoUtil.getVersionName gives both
    // the UI's own version and that of the second package named in the next call.
    utilityParamWrapper.uiSoftVersion.value =
        ApkInfoUtil.getVersionName(
            context
        )
    utilityParamWrapper.webServerVersion.value =
        ApkInfoUtil.getVersionName(
            context,
            "com.galbero.webcontrol"
        )
    // Unlike the assignments above, the runtime system version is posted. It is delivered on a
    // later main-thread pass, not during this call, even though this block already runs on the
    // main thread.
    utilityParamWrapper.runtimeSystemVersion.postValue(
        getRuntimeSystemInfo()
    )
}

/**
 * Asks every module to read its current values, with counts taken from the utility param that
 * prepareDataSource published. It is not a suspend function and runs on the caller's thread. In
 * start that is the IO dispatcher, after the observers are attached and the sync-enable saves have
 * run.
 */
private fun readDataFromSocketServer(
    /*init data source begin*/
    contDataSource: ContDataSource,
    modDataSource: ModDataSource,
    sweepDataSource: SweepDataSource,
    burstDataSource: BurstDataSource,
    sequenceDataSource: SequenceDataSource,
    channelDataSource: ChannelDataSource,
    outputDataSource: OutputDataSource,
    triggerDataSource: TriggerDataSource,
    counterDataSource: CounterDataSource,
    displayDataSource: DisplayDataSource,
    memoryDataSource: MemoryDataSource,
    mMemoryDataSource: MMemoryDataSource,
    coupleDataSource: CoupleDataSource,
    utilityDataSource: UtilityDataSource,
) {
    // The fallbacks apply only when the utility wrapper or its param is missing: channelNum then
    // becomes 1 and the list count 8. With the wrapper present, both come from the values
    // prepareDataSource stored.
    val channelNum = utilityDataSource.param.value?.param?.channelNum?.value ?: 1
    val channelNumTemp = utilityDataSource.param.value?.param?.let { it.getMaxChanNum() } ?: 8

    // Wrapper从Socket读取数据
    channelDataSource.readAll(channelNumTemp)
    // Channel settings are read just before this. Cont, mod, sweep, burst, sequence, output and
    // trigger follow in that order. Each receives the same count that sized its list in
    // prepareDataSource, so each readAll covers as many entries as were created.
    contDataSource.readAll(channelNumTemp)
    modDataSource.readAll(channelNumTemp)
    sweepDataSource.readAll(channelNumTemp)
    burstDataSource.readAll(channelNumTemp)
    sequenceDataSource.readAll(channelNumTemp)
    outputDataSource.readAll(channelNumTemp)
    triggerDataSource.readAll(channelNumTemp)

    // Coupling is read only when at least two channels exist. With channelNum 1 the couple list
    // built in prepareDataSource is not read here. With 2 or more, the read covers all
    // channelNumTemp entries, not just channelNum.
    if (channelNum >= 2) {
        coupleDataSource.readAll(channelNumTemp)
    }

    // The single-wrapper sources take no count. Utility is read first, then display, memory and
    // mMemory.
    utilityDataSource.readAll()

    displayDataSource.readAll()
    memoryDataSource.readAll()
    mMemoryDataSource.readAll()
}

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
    // Each param.value?.field?.value?.observe line attaches to the LiveData the field's holder
    // contains right now. If the wrapper, the field or the contained LiveData is null, the line
    // silently attaches nothing. observe must be called on the main thread, which the surrounding
    // withContext provides. On attaching, an observer also receives the LiveData's current value
    // if one is set. Every observer is bound to lifecycleOwner.
    utilityDataSource.param.value?.selectedChannel?.value?.observe(lifecycleOwner, SelectedChannelObserver(utilityDataSource))

    // isEngineeringMode is read once here, and only the LiveData it holds now gets the
    // observer. Replacing that holder's value later leaves this observer on the old LiveData.
    utilityDataSource.param.value?.isEngineeringMode?.value?.observe(lifecycleOwner, EngineeringModeObserver())
    // isShowDebugDialog is observed directly, without unwrapping `.value` as most lines here do.
    // The observer gets the context and almost every data source, but not the memory ones.
    utilityDataSource.param.value?.isShowDebugDialog?.observe(lifecycleOwner, ShowDebugDialogObserver(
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

    // The mDNS, IP, host name and service name observers get coroutineScope, the scope start
    // received as lifecycleScope. Any work they launch there is cancelled along with that scope.
    utilityDataSource.param.value?.mDNSSwitch?.value?.observe(lifecycleOwner, MDNSSwitchObserver(context, coroutineScope, utilityDataSource))
    utilityDataSource.param.value?.ipAddress?.value?.observe(lifecycleOwner, IpAddressObserver(coroutineScope, utilityDataSource))
    utilityDataSource.param.value?.lanApply?.value?.observe(lifecycleOwner, LanApplyObserver(context, utilityDataSource))
    utilityDataSource.param.value?.updateNetInfo?.value?.observe(lifecycleOwner, UpdateNetInfoObserver(context, utilityDataSource))
    utilityDataSource.param.value?.hostName?.value?.observe(lifecycleOwner, HostNameObserver(coroutineScope, utilityDataSource))
    utilityDataSource.param.value?.serviceName?.value?.observe(lifecycleOwner, ServiceNameObserver(
        context, coroutineScope, utilityDataSource
    ))
    // channelDisplayMode's observer also gets outputDataSource. The display mode was initialized
    // with sync disabled in prepareDataSource and is saved with sync enabled only after this
    // registration.
    utilityDataSource.param.value?.channelDisplayMode?.value?.observe(lifecycleOwner,
        ChannelDisplayModeObserver(coroutineScope, utilityDataSource, outputDataSource))

    utilityDataSource.param.value?.changeDisplayModeFromSingle?.value?.observe(lifecycleOwner,
        ChangeDisplayModeFromSingleObserver(coroutineScope, channelDataSource))

    utilityDataSource.param.value?.outputAllState?.value?.observe(lifecycleOwner,
        OutputAllStateObserver(coroutineScope, utilityDataSource, outputDataSource, channelDataSource, seqDataSource))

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

    // autoDisplayType is observed as a LiveData itself, without unwrapping value, as are
    // isShowDebugDialog, menuFocus, channelGroup, currentTab and isTrackType. removeObservers
    // clears each of these the same way.
    utilityDataSource.param.value?.autoDisplayType?.observe(lifecycleOwner,
        AutoDisplayTypeObserver(coroutineScope, utilityDataSource, outputDataSource))

    // The beeper switch observer gets only the scope. The beeper it presumably drives was already
    // set up on its loopback port before this function runs.
    utilityDataSource.param.value?.beepSwitch?.value?.observe(lifecycleOwner, BeeperSwitchObserver(coroutineScope))

    utilityDataSource.param.value?.languageType?.value?.observe(lifecycleOwner, LanguageTypeObserver())
    utilityDataSource.param.value?.touchState?.value?.observe(lifecycleOwner, TouchStateObserver())
    utilityDataSource.param.value?.remoteState?.value?.observe(lifecycleOwner, RemoteStateObserver())
    utilityDataSource.param.value?.outputType?.value?.observe(lifecycleOwner, OutputTypeObserver(context, coroutineScope, contDataSource, utilityDataSource))
    utilityDataSource.param.value?.kLockSwitch?.value?.observe(lifecycleOwner, KLockSwitchObserver())
    utilityDataSource.param.value?.roscSourceType?.value?.observe(lifecycleOwner, RoscSourceTypeObserver(coroutineScope, utilityDataSource, outputDataSource, channelDataSource, seqDataSource))
    // ParamsObserverLambda is wrapped in ObserverFunctionAdapter, so it is used as a plain
    // function of the emitted value. Its calls run on the main thread, like the other observers
    // here.
    utilityDataSource.param.value?.clickedKey?.value?.observe(lifecycleOwner, ObserverFunctionAdapter(ParamsObserverLambda(utilityDataSource, coroutineScope)))

    // One SymbolObserver instance is shared by separateType and decimalType, so a change to either
    // is delivered to the same object. If both hold a value when attached, it is called once for
    // each. It gets every data source this function receives except display.
    val symbolObserver = SymbolObserver(coroutineScope, utilityDataSource, contDataSource, modDataSource, sweepDataSource,
        burstDataSource, seqDataSource, triggerDataSource, channelDataSource, outputDataSource, coupleDataSource, counterDataSource, memoryDataSource, mMemoryDataSource)
    utilityDataSource.param.value?.startMenuType?.value?.observe(lifecycleOwner, StartMenuTypeObserver(utilityDataSource))
    utilityDataSource.param.value?.separateType?.value?.observe(lifecycleOwner, symbolObserver)
    utilityDataSource.param.value?.decimalType?.value?.observe(lifecycleOwner, symbolObserver)
    utilityDataSource.param.value?.powStatus?.value?.observe(lifecycleOwner, PowStatusObserver(utilityDataSource))
    utilityDataSource.param.value?.recallType?.value?.observe(lifecycleOwner, RecallTypeObserver(utilityDataSource, memoryDataSource))

    utilityDataSource.param.value?.fpgaVersion?.value?.observe(lifecycleOwner, FpgaVersionObserver(utilityDataSource))
    // menuFocus is observed directly. Its observer gets the utility, channel and counter sources
    // and most per-channel sources.
    utilityDataSource.param.value?.menuFocus?.observe(lifecycleOwner, MenuFocusObserver(utilityDataSource, channelDataSource, counterDataSource,
        contDataSource, triggerDataSource, seqDataSource, modDataSource, sweepDataSource, burstDataSource, outputDataSource))

    utilityDataSource.param.value?.channelGroupApply?.value?.observe(lifecycleOwner, ChannelGroupApplyObserver(channelDataSource, utilityDataSource))
    utilityDataSource.param.value?.channelBundleApply?.value?.observe(lifecycleOwner, ChannelBundleApplyObserver(channelDataSource, outputDataSource,
        contDataSource, utilityDataSource, modDataSource, sweepDataSource, burstDataSource, triggerDataSource, coupleDataSource))
    utilityDataSource.param.value?.trackApply?.value?.observe(lifecycleOwner, TrackApplyObserver(channelDataSource, outputDataSource,
        contDataSource, utilityDataSource, modDataSource, sweepDataSource, burstDataSource, triggerDataSource))
    utilityDataSource.param.value?.coupApply?.value?.observe(lifecycleOwner, CoupApplyObserver(channelDataSource, coupleDataSource, utilityDataSource))
    utilityDataSource.param.value?.channelCopyApply?.value?.observe(lifecycleOwner, ChannelCopyApplyObserver(seqDataSource, channelDataSource,
        outputDataSource, contDataSource, utilityDataSource, modDataSource, sweepDataSource, burstDataSource, triggerDataSource))
    utilityDataSource.param.value?.baseChannel?.value?.observe(lifecycleOwner, BaseChannelObserver(utilityDataSource, channelDataSource, counterDataSource))
    // channelGroup is observed as a LiveData itself, while channelGroupApply above goes through
    // its holder's value.
    utilityDataSource.param.value?.channelGroup?.observe(lifecycleOwner, ChannelGroupObserver(utilityDataSource))
    utilityDataSource.param.value?.channelNum?.value?.observe(lifecycleOwner, ChannelNumObserver(channelDataSource))
    utilityDataSource.param.value?.catOption?.value?.observe(lifecycleOwner, CatOptionObserver(coroutineScope, utilityDataSource))
    utilityDataSource.param.value?.optionUpdateResult?.value?.observe(lifecycleOwner, OptionUpdateResultObserver())

    // The counter state switch observer gets seven sources. The two result observers below need
    // only display and counter, and the impedance observer only counter.
    counterDataSource.param.value?.stateSwitch?.value?.observe(lifecycleOwner, CounterStateSwitchObserver(counterDataSource, channelDataSource,
        outputDataSource, displayDataSource, contDataSource, triggerDataSource, utilityDataSource))
    counterDataSource.param.value?.measResult?.value?.observe(lifecycleOwner, CounterMeasResultObserver(displayDataSource, counterDataSource))
    counterDataSource.param.value?.statMeasResult?.value?.observe(lifecycleOwner, CounterStatMeasResultObserver(displayDataSource, counterDataSource))
    counterDataSource.param.value?.impedanceType?.value?.observe(lifecycleOwner, CounterImpedanceTypeObserver(counterDataSource))

    // counterMeasType belongs to the display wrapper, but its observer is handed the counter
    // source.
    displayDataSource.param.value?.counterMeasType?.value?.observe(lifecycleOwner, CounterMeasTypeObserver(counterDataSource))
    displayDataSource.param.value?.displayState?.value?.observe(lifecycleOwner, DisplayStateObserver())
    displayDataSource.param.value?.bright?.value?.observe(lifecycleOwner, BrightObserver())

    // For each sequence wrapper, the observers receive that wrapper as it, so each acts on its own
    // channel's entry. These fields are reached without safe calls, so their value holders are
    // non-null types and every line here always registers once the list exists.
    seqDataSource.sequenceList.value?.forEach {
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
        // The insert, add and delete observers also get the Context. The clear-items observer
        // additionally gets the utility source and the whole sequence source, not only its
        // wrapper.
        it.seqInsert.value.observe(lifecycleOwner, SeqInsertObserver(context, coroutineScope, it))
        it.seqAddItem.value.observe(lifecycleOwner, SeqAddItemObserver(context, coroutineScope, it))
        it.seqDeleteItem.value.observe(lifecycleOwner, SeqDeleteItemObserver(context, coroutineScope, it))
        it.seqClearItems.value.observe(lifecycleOwner, SeqClearItemsObserver(context, coroutineScope, utilityDataSource, seqDataSource, it))
        it.iqApply.value.observe(lifecycleOwner, IqApplyObserver(coroutineScope, it))
    }

    // Each channel wrapper gets its own set of observers, all sharing the same data source
    // instances. currentTab is observed as a LiveData itself, without unwrapping value.
    channelDataSource.channelList.value?.forEach {
        it.modeType.value.observe(lifecycleOwner, ModeTypeObserver(it, utilityDataSource, contDataSource, modDataSource, sweepDataSource,
            burstDataSource, seqDataSource, triggerDataSource, channelDataSource, outputDataSource, counterDataSource, displayDataSource))

        it.modeTypeWait.value.observe(lifecycleOwner, ModeTypeWaitObserver())
        it.currentTab.observe(lifecycleOwner, SelectedTabObserver(it, contDataSource, modDataSource, sweepDataSource, burstDataSource, seqDataSource, channelDataSource, outputDataSource, triggerDataSource, utilityDataSource))
        it.trackType.value.observe(lifecycleOwner, TrackTypeObserver(it, channelDataSource, counterDataSource, utilityDataSource, outputDataSource, contDataSource, modDataSource, sweepDataSource, burstDataSource, triggerDataSource, coupleDataSource))
        // InChannelGroupObserver, unlike the others in this block, is not given the channel
        // wrapper. It receives only the channel, utility and counter sources.
        it.inChannelGroup.value.observe(lifecycleOwner, InChannelGroupObserver(channelDataSource, utilityDataSource, counterDataSource))
        // isTrackType is read once per channel, and the observer stays on the object read
        // then.
        it.isTrackType.observe(lifecycleOwner, IsTrackTypeObserver(channelDataSource, outputDataSource, counterDataSource, displayDataSource, contDataSource, utilityDataSource))
        it.markerFreq.value.observe(lifecycleOwner, MarkerFreqObserver(it, channelDataSource, utilityDataSource))
    }

    // Harmonic observers come first for each cont wrapper. withIndex pairs every harmonic param
    // with its position, so for the third entry HarmParamAmpObserver receives index 2 together
    // with that harmonic and its parent wrapper.
    contDataSource.contList.value?.forEach {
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

        // Most remaining cont observers take the same four arguments: the wrapper plus the cont,
        // channel and utility sources. waveType, voltUnit and arbType take wider sets, with
        // waveType's reaching trigger and sequence too.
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

    // channelState's observer receives only the channel ID read from the output param, not the
    // wrapper. The other output observers get the wrapper and several sources.
    outputDataSource.outputList.value?.forEach {
        it.channelState.value.observe(lifecycleOwner, ChannelStateObserver(it.param.channelID, utilityDataSource, outputDataSource))
        it.imped.value.observe(lifecycleOwner, OutputImpedObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.trigOutSwitch.value.observe(lifecycleOwner, OutputTrigOutSwitchObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.trigOutType.value.observe(lifecycleOwner, OutputTrigOutTypeObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.syncPort.value.observe(lifecycleOwner, OutputSyncPortObserver(it, channelDataSource, outputDataSource, counterDataSource, displayDataSource, contDataSource, utilityDataSource))
        it.syncSwitch.value.observe(lifecycleOwner, OutputSyncSwitchObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.syncPolarity.value.observe(lifecycleOwner, OutputSyncPolarityObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.invertSwitch.value.observe(lifecycleOwner, OutputInvertSwitchObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.diffSwitch.value.observe(lifecycleOwner, DiffSwitchObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        // The debounce observer gets only the scope and its wrapper. Debounce sync is enabled by
        // saveDebounceAndEnableSync, which start calls after this registration.
        it.debounce.value.observe(lifecycleOwner, DebounceObserver(coroutineScope, it))
        it.skew.value.observe(lifecycleOwner, SkewObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.idleLevelType.value.observe(lifecycleOwner, OutputIdleLevelTypeObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.idleLevel.value.observe(lifecycleOwner, OutputIdleLevelObserver(it, outputDataSource, channelDataSource, utilityDataSource))
        it.syncMode.value.observe(lifecycleOwner, OutputSyncModeObserver(it, outputDataSource, channelDataSource, utilityDataSource))
    }

    // Memory and mMemory each hold a single wrapper, so each field is one registration. The preset
    // progress observer receives all fourteen data sources this function takes.
    memoryDataSource.param.value?.presetProgress?.value?.observe(lifecycleOwner,
        PresetProgressObserver(contDataSource, modDataSource, sweepDataSource, burstDataSource, seqDataSource,
            channelDataSource, outputDataSource, triggerDataSource, coupleDataSource, counterDataSource, memoryDataSource,
            mMemoryDataSource, utilityDataSource, displayDataSource))
    memoryDataSource.param.value?.channelCopyProgress?.value?.observe(lifecycleOwner, ChannelCopyProgressObserver())

    // The license observer gets only the context and the scope.
    mMemoryDataSource.param.value?.licenseSuccess?.value?.observe(lifecycleOwner, MmemoryParamObserver(context, coroutineScope))

    // Each trigger wrapper gets three observers. The source-type observer also gets the counter,
    // cont, channel and sequence sources.
    triggerDataSource.list.value?.forEach {
        it.trigSourceType.value.observe(lifecycleOwner, TrigSourceTypeObserver(it, utilityDataSource, counterDataSource, triggerDataSource, contDataSource,
            channelDataSource, seqDataSource))
        it.trigSlopeType.value.observe(lifecycleOwner, TrigSlopeTypeObserver(it, triggerDataSource, utilityDataSource, channelDataSource))
        it.trigDelay.value.observe(lifecycleOwner, TrigDelayObserver(it, triggerDataSource, utilityDataSource, channelDataSource))
    }

    // Each sweep wrapper gets eleven observers, each built with the wrapper and the sweep, channel
    // and utility sources.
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

    // Each burst wrapper gets five observers with the same four-argument shape as the sweep ones.
    burstDataSource.burstList.value?.forEach {
        it.cycles.value.observe(lifecycleOwner, BurstCyclesObserver(it, burstDataSource, channelDataSource, utilityDataSource))
        it.period.value.observe(lifecycleOwner, BurstPeriodObserver(it, burstDataSource, channelDataSource, utilityDataSource))
        it.phase.value.observe(lifecycleOwner, BurstPhaseObserver(it, burstDataSource, channelDataSource, utilityDataSource))
        it.polarity.value.observe(lifecycleOwner, PolarityObserver(it, burstDataSource, channelDataSource, utilityDataSource))
        it.burstType.value.observe(lifecycleOwner, BurstTypeObserver(it, burstDataSource, channelDataSource, utilityDataSource))
    }

    // Every modulation observer takes the same four arguments: its wrapper and the mod, channel
    // and utility sources. A change to one field reaches only the observer attached to that
    // field's LiveData.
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
    (utilityDataSource.param.value as UtilityParamWrapper?)?.mDNSSwitch?.value?.removeObservers(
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
    (utilityDataSource.param.value as UtilityParamWrapper?)?.outputType?.value?.removeObservers(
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
    (counterDataSource.param.value as CounterParamWrapper?)?.statMeasResult?.value?.removeObservers(lifecycleOwner)
    (counterDataSource.param.value as CounterParamWrapper?)?.impedanceType?.value?.removeObservers(lifecycleOwner)

    //display
    (displayDataSource.param.value as DisplayParamWrapper?)?.counterMeasType?.value?.removeObservers(lifecycleOwner)
    (displayDataSource.param.value as DisplayParamWrapper?)?.displayState?.value?.removeObservers(lifecycleOwner)
    (displayDataSource.param.value as DisplayParamWrapper?)?.bright?.value?.removeObservers(lifecycleOwner)

    //sequence
    (sequenceDataSource.sequenceList.value as ArrayList<SequenceParamWrapper>?)?.forEach {
        // removeObservers(owner) drops every observer bound to this owner on that LiveData,
        // including any added elsewhere with the same owner, not only those from
        // addParamsObserver. Each source's value is cast to its wrapper type or to an ArrayList of
        // wrappers, and a null value ends the chain. Each field's current holder value is the
        // LiveData cleared, so a holder whose LiveData changed after registration is cleared on
        // the new one.
        it.sequenceType.value.removeObservers(lifecycleOwner)
        it.mPulseSourceType.value.removeObservers(lifecycleOwner)
        it.seqTriState.value.removeObservers(lifecycleOwner)
        it.waveTypeAll.value.removeObservers(lifecycleOwner)
        it.seqApplyWait.value.removeObservers(lifecycleOwner)
        it.loopAll.value.removeObservers(lifecycleOwner)
        it.lengthAll.value.removeObservers(lifecycleOwner)
        it.waitAll.value.removeObservers(lifecycleOwner)
        it.eventAll.value.removeObservers(lifecycleOwner)
        it.jumpToAll.value.removeObservers(lifecycleOwner)
        it.goToAll.value.removeObservers(lifecycleOwner)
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
        // currentTab and isTrackType are cleared on the LiveData itself, the same way
        // addParamsObserver observed them.
        it.modeType.value.removeObservers(lifecycleOwner)
        it.modeTypeWait.value.removeObservers(lifecycleOwner)
        it.currentTab.removeObservers(lifecycleOwner)
        it.trackType.value.removeObservers(lifecycleOwner)
        it.inChannelGroup.value.removeObservers(lifecycleOwner)
        it.isTrackType.removeObservers(lifecycleOwner)
        it.markerFreq.value.removeObservers(lifecycleOwner)
    }

    //cont
    (contDataSource.contList.value as ArrayList<ContParamWrapper>?)?.forEach {
        // Harmonic entries are cleared before the cont wrapper's own fields, in the same order as
        // registration. The index used when observing is not needed here.
        for (harmData in it.harmListData) {
            harmData.harmAmp.value.removeObservers(lifecycleOwner)
            harmData.harmPhase.value.removeObservers(lifecycleOwner)
        }
        // The remaining cont fields are cleared one by one. Any field observed in
        // addParamsObserver but left out here would keep its observer until the owner is
        // destroyed.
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
        // Each modulation field observed in addParamsObserver is cleared here for the same owner.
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
        // Sweep fields are cleared for each wrapper in the sweep list.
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
        // Output fields are cleared for each wrapper, including debounce, whose observer was built
        // only from the scope and the wrapper.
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
        // The three trigger fields are cleared for each wrapper in the trigger source's list.
        it.trigSourceType.value.removeObservers(lifecycleOwner)
        it.trigSlopeType.value.removeObservers(lifecycleOwner)
        it.trigDelay.value.removeObservers(lifecycleOwner)
    }

    //burst
    (burstDataSource.burstList.value as ArrayList<BurstParamWrapper>?)?.forEach {
        // Burst fields are the last cleared. Nothing after this detaches the memory, mMemory or
        // counter observers again; they were handled above.
        it.cycles.value.removeObservers(lifecycleOwner)
        it.period.value.removeObservers(lifecycleOwner)
        it.phase.value.removeObservers(lifecycleOwner)
        it.polarity.value.removeObservers(lifecycleOwner)
        it.burstType.value.removeObservers(lifecycleOwner)
    }
}
