package com.galbero.afg

import android.content.Context
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.cil.E_SERVICE_ID_OUTPUT1
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstParam
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParam
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.cont.createHarmList
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.counter.CounterParam
import com.galbero.fgen.data.counter.CounterParamWrapper
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.couple.CoupleParam
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.display.DisplayDataSource
import com.galbero.fgen.data.display.DisplayParam
import com.galbero.fgen.data.display.DisplayParamWrapper
import com.galbero.fgen.data.memory.MemoryDataSource
import com.galbero.fgen.data.memory.MemoryParam
import com.galbero.fgen.data.memory.MemoryParamWrapper
import com.galbero.fgen.data.memory.createPresetList
import com.galbero.fgen.data.mmemory.MMemoryDataSource
import com.galbero.fgen.data.mmemory.MMemoryParam
import com.galbero.fgen.data.mmemory.MMemoryParamWrapper
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParam
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParam
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.output.initDebounceAndDisableSync
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.seq.SequenceParam
import com.galbero.fgen.data.seq.SequenceParamWrapper
import com.galbero.fgen.data.seq.createMPulseList
import com.galbero.fgen.data.seq.createSeqWaveList
import com.galbero.fgen.data.seq.createToneList
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParam
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.sweep.SweepParam
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.trigger.TriggerParam
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.getMaxChanNum
import com.galbero.fgen.data.utility.getRuntimeSystemInfo
import com.galbero.fgen.data.utility.powStatus
import com.galbero.fgen.data.utility.startupProcessState
import com.galbero.fgen.dialog.startMenu.arbBuild.createWaveFormList
import com.galbero.fgen.dialog.startMenu.arbBuild.getWaveFormDataSource
import com.galbero.fgen.util.properties
import com.galbero.util.ApkInfoUtil
import com.galbero.util.LogUtil.TimberWrapper.d
import com.galbero.util.LogUtil.TimberWrapper.w
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
    getWaveFormDataSource(context).param.value = createWaveFormList(context)

    val utilityParam = UtilityParam()
    // Parses channelNumStr into the parameter through its value key. Later steps use the stored
    // value, not the string.
    utilityParam.channelNum.checkAndSetValue(
        utilityParam.channelNum.valueKey,
        channelNumStr
    )
    utilityParam.initLanguageTypeAndDisableSync()
    utilityParam.initChannelDisplayModeAndDisableSync()

    // Read back after checkAndSetValue, so isSingleChannel reflects what channelNum accepted from
    // channelNumStr rather than the raw string.
    val channelNum = utilityParam.channelNum.value
    val isSingleChannel = channelNum == 1
    w("channelNum: $channelNum, isSingleChannel: $isSingleChannel")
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

    // Starts false so observers treat the UI as not yet finished during initialization.
    utilityParamWrapper.isUIFinish.value = false
    utilityParamWrapper.appType.value = TApiAppTypeEnum.API_QI_QIU
    utilityParamWrapper.isShowStartupProcess.value = startupProcessState
    utilityParamWrapper.setUsbExistence()
    utilityDataSource.param.value = utilityParamWrapper
    // The wrapper is assigned on the previous line, so this safe-call chain reaches save unless
    // the wrapper's param is null.
    utilityDataSource.param.value?.param?.powStatus?.save(powStatus)

    val displayParam = DisplayParam()
    displayParam.initBrightAndDisableSync()
    val displayParamWrapper = DisplayParamWrapper(context, displayParam)
    displayDataSource.param.value = displayParamWrapper

    val counterParam = CounterParam()
    val counterParamWrapper = CounterParamWrapper(context, counterParam)
    counterDataSource.param.value = counterParamWrapper

    val memoryParam = MemoryParam()
    memoryParam.stateNum.checkAndSetValue(
        memoryParam.stateNum.valueKey,
        memStatNumStr
    )
    // The preset list below is sized by this value as accepted from memStatNumStr, so it must be
    // read after the set.
    val stateNum = memoryParam.stateNum.value
    w("stateNum: $stateNum")

    val presetWrapperList = createPresetList(stateNum)
    val memoryParamWrapper = MemoryParamWrapper(memoryParam, presetWrapperList)
    memoryDataSource.param.value = memoryParamWrapper

    val mMemoryParam = MMemoryParam()
    val mMemoryParamWrapper = MMemoryParamWrapper(context, mMemoryParam)
    mMemoryDataSource.param.value = mMemoryParamWrapper

    // 真正的远程读取数据在 readDataFromSocketServer, 这里初始化更新UI和设置默认值
    val channelNumTemp = getMaxChanNum(utilityParam)
    d("getMaxChanNum: $channelNumTemp")

    // The loop runs to getMaxChanNum, not to channelNum, so every per-channel list can hold more
    // wrappers than the active channel count. Index i pairs with service ID E_SERVICE_ID_CH1 + i,
    // so list position matches channel only if each list starts empty. If a list's value is null,
    // `?.add` silently skips that wrapper.
    for (i in 0 until channelNumTemp) {
        val contParam = ContParam(E_SERVICE_ID_CH1 + i)
        val harmParamWrapperList = createHarmList(E_SERVICE_ID_CH1 + i)
        val contParamWrapper = ContParamWrapper(context, contParam, harmParamWrapperList)
        contDataSource.contList.value?.add(contParamWrapper)

        val modParam = ModParam(E_SERVICE_ID_CH1 + i)
        // The sum source is queried only on multi-channel units, so single-channel units never
        // request it.
        modParam.sumSourceType.setQueryEnable(!isSingleChannel)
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

        // Output IDs are offset by the same i as channel IDs, so OUTPUT1 + i always pairs with CH1
        // + i.
        val outputParam = OutputParam(E_SERVICE_ID_OUTPUT1 + i, E_SERVICE_ID_CH1 + i)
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
    w("properties size: ${properties.size}")

    utilityParamWrapper.uiSoftVersion.value =
        ApkInfoUtil.getVersionName(
            context
        )
    utilityParamWrapper.webServerVersion.value =
        ApkInfoUtil.getVersionName(
            context,
            "com.galbero.webcontrol"
        )
    // postValue delivers later on the main thread, so runtimeSystemVersion may still be unset when
    // this block returns. The two version fields above use value and are set at once.
    utilityParamWrapper.runtimeSystemVersion.postValue(
        getRuntimeSystemInfo()
    )
}

/**
 * Pulls current values from the socket into wrappers that prepareDataSource already created.
 * Per-channel sources take the channel count, while global sources take none.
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
    // Falls back to 1 when utility params are missing, which also skips the couple read below.
    val channelNum = utilityDataSource.param.value?.param?.channelNum?.value ?: 1
    // Falls back to 8 channels when utility params are missing. This count should match the number
    // of wrappers prepareDataSource added, or readAll may address list entries that do not exist.
    val channelNumTemp = utilityDataSource.param.value?.param?.let { getMaxChanNum(it) } ?: 8

    // Wrapper从Socket读取数据
    channelDataSource.readAll(channelNumTemp)
    contDataSource.readAll(channelNumTemp)
    modDataSource.readAll(channelNumTemp)
    sweepDataSource.readAll(channelNumTemp)
    burstDataSource.readAll(channelNumTemp)
    sequenceDataSource.readAll(channelNumTemp)
    outputDataSource.readAll(channelNumTemp)
    triggerDataSource.readAll(channelNumTemp)

    // Coupling is read only for two or more channels, though couple wrappers are built for every
    // channel in prepareDataSource.
    if (channelNum >= 2) {
        coupleDataSource.readAll(channelNumTemp)
    }

    utilityDataSource.readAll()

    displayDataSource.readAll()
    memoryDataSource.readAll()
    mMemoryDataSource.readAll()
}
