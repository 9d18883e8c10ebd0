/*
 * Sets up keyboard input and marks the business layer as initialized for LEDHelper. It then stores
 * the digital hardware version as a string in the utility parameters and applies the LED states
 * that LEDHelper builds from all seven data sources. Last, it asks the utility parameters for LXI
 * identification, network state and the USB path. The flag is set before the LED states are
 * computed.
 */
package com.galbero.afg

import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.seq.SequenceDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.fgen.data.utility.getDigitalHardVersion
import com.galbero.fgen.util.LEDHelper
import com.galbero.keyboard.KeyboardManage

/**
 * 初始化实用程序和LED的挂起函数
 * @param utilityDataSource 实用程序数据源
 * @param counterDataSource 计数器数据源
 * @param contDataSource 连续数据源
 * @param triggerDataSource 触发数据源
 * @param outputDataSource 输出数据源
 * @param channelDataSource 频道数据源
 * @param sequenceDataSource 序列数据源
 */
internal suspend fun initializeUtilityAndLeds(
    utilityDataSource: UtilityDataSource,
    counterDataSource: CounterDataSource,
    contDataSource: ContDataSource,
    triggerDataSource: TriggerDataSource,
    outputDataSource: OutputDataSource,
    channelDataSource: ChannelDataSource,
    sequenceDataSource: SequenceDataSource
) {
    // 初始化Keyboard键盘输入
    KeyboardManage.getInstance().init(0)
    // 标记业务层已初始化
    LEDHelper.isBusinessLayerInitialized = true

    //获取DigitalHardVersion
    val digitalHard = getDigitalHardVersion()

    //设置DigitalHardVersion值
    utilityDataSource.param?.value?.digitalHardVersion?.value = digitalHard.toString()

    //设置所有LED灯的状态
    LEDHelper.setAllLedState(
        utilityDataSource,
        counterDataSource,
        contDataSource,
        triggerDataSource,
        outputDataSource,
        channelDataSource,
        sequenceDataSource
    ).apply()
    // This call and the two below go through safe calls, so none of them runs when param or its
    // value is null. The version write above is skipped in the same way.
    utilityDataSource.param?.value?.lxiIdentification()
    utilityDataSource.param?.value?.setNetworkState()
    //for read U-disk
    utilityDataSource.param?.value?.setUsbPath()
}
