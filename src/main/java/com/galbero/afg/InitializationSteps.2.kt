package com.galbero.afg

import android.content.Context
import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.cil.TSocketPortEnum
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.battery.BatteryDataSource
import com.galbero.fgen.data.battery.BatteryParam
import com.galbero.fgen.data.battery.BatteryParamWrapper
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

/**
 * 执行启动初始化步骤
 */
suspend fun start(
    progressAndPrompt: MutableLiveData<Pair<Int, String>?>,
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
    LogUtil.TimberWrapper.d("Create UI Socket Server")

    // Started before the server wait below, and runs on its own thread while this coroutine
    // suspends.
    val socketServerThread = SocketServerThread(TSocketPortEnum.UI_PORT.value1)
    socketServerThread.start()

    // Create battery data source
    val batteryParam = BatteryParam()
    // Uses postValue because this runs on Dispatchers.IO. The new value is applied on the main
    // thread later, so param.value may still be the old value right after this line.
    batteryDataSource.param.postValue(BatteryParamWrapper(context, batteryParam))

    progressAndPrompt.postValue(10 to "等待连接服务器...")

    LogUtil.TimberWrapper.d("Waiting for server connection")

    // 等待连接
    var serverSocketParam = SocketClient.getChannelNumMemoryStatNumAndModel()
    // The first query runs before the loop; each retry is followed by a one-second delay, even
    // when it succeeds. There is no timeout, so startup waits here until the server answers with a
    // non-null result.
    while (serverSocketParam == null) {
        serverSocketParam = SocketClient.getChannelNumMemoryStatNumAndModel()
        delay(1000)
    }

    progressAndPrompt.postValue(20 to "初始化 Socket 客户端...")

    LogUtil.TimberWrapper.d("Create UI Socket Client")

    // Create SocketClient
    SocketClient.setup("127.0.0.1", TSocketPortEnum.SCPI_PORT.value1)

    // The beeper and battery helpers connect to the same local host as the SCPI client, each on
    // its own port.
    BeeperHelper.setup("127.0.0.1", TSocketPortEnum.BEEPER_PORT.value1)

    BatteryHelper.setup("127.0.0.1", TSocketPortEnum.BATTERY_PORT.value1)

    progressAndPrompt.postValue(50 to "从 Service 服务器获取数据...")

    LogUtil.TimberWrapper.d("Fetching data from the server")

    // LiveData keeps only the latest pending postValue, so the 50 posted just before may never
    // reach observers.
    progressAndPrompt.postValue(80 to "初始化数据实体...")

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

    // Runs after prepareDataSource, because the mDNS callbacks read utilityDataSource.param.value.
    // While that value is null, the callbacks do nothing.
    initKeyAndLed(utilityDataSource, context, lifecycleScope)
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

    progressAndPrompt.postValue(90 to "初始化主界面...")

    LogUtil.TimberWrapper.d("Initialize Main Screen")

    // 初始化主界面Step
    withContext(Dispatchers.Main) {
        // The main-screen step runs on the main thread and must finish before the setup step
        // begins.
        mainScreenStep(channelDataSource, progressAndPrompt)
    }

    // Init UI and DataSourceStep
    withContext(Dispatchers.Main) {
        // Runs after all params have been read from the server, so the UI setup sees loaded data.
        mainSetupStep(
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
        // The server-data step runs last, back on the IO dispatcher. It gets the same non-null
        // result that the wait loop returned.
        serverDataStep(serverSocketParam, progressAndPrompt, utilityDataSource)
    }
}

/**
 * 添加 MNNDS 回调处理事件
 */
private fun addMNNDSCallBack(utilityDataSource: UtilityDataSource) {
    // Every callback, success or failure, marks the mDNS switch as available again, so the switch
    // is re-enabled after any registration outcome.
    MDNSHelper.addCallback(object : NsdRegistrationListener() {
        override fun onServiceRegistered(nsdServiceInfo: NsdServiceInfo) {
            // The super call runs before the availability update.
            super.onServiceRegistered(nsdServiceInfo)
            utilityDataSource.param.value?.mDNSSwitch?.available?.postValue(true)
        }

        override fun onServiceUnregistered(nsdServiceInfo: NsdServiceInfo) {
            super.onServiceUnregistered(nsdServiceInfo)
            utilityDataSource.param.value?.mDNSSwitch?.available?.postValue(true)
        }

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
