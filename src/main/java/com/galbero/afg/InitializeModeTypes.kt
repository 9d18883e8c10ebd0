/*
 * Cycles the first channel's mode type through the continuous, modulation, sweep, burst and
 * sequence values five times while posting progress 90 with a growing dot prompt. It then restores
 * the mode it found, so the channel ends in its starting mode.
 */
package com.galbero.afg

import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.cil.TApiSysModeEnum
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.util.LogUtil
import kotlinx.coroutines.delay

/**
 * 初始化模式类型的挂起函数
 * @param channelDataSource 频道数据源
 * @param progressAndPrompt 进度和提示的可变LiveData
 */
internal suspend fun initializeModeTypes(
    channelDataSource: ChannelDataSource,
    progressAndPrompt: MutableLiveData<Pair<Int, String>>
) {
    // Nothing runs when the channel list is null or empty.
    if ((channelDataSource.channelList.value?.size ?: 0) > 0) {
        // If the first entry is null, the function returns here.
        val channelParam =
            channelDataSource.channelList.value?.get(0) ?: return
        // The current mode is saved before the loop. The cast throws if the value is not a Number.
        val recentlyModel = (channelParam.param.modeType.value as Number).toInt()
        LogUtil.d("Initialize modeType: $recentlyModel")
        // Each pass waits four times for 10 ms, so all five passes wait about 200 ms. Sequence is
        // set last in each pass, with no delay before the next pass.
        for (i in 0 until 5) {
            channelParam.param.modeType.setValue(TApiSysModeEnum.API_MODE_CONT.value1)
            progressAndPrompt.postValue(Pair(90, "初始化主界面"))
            delay(10)
            channelParam.param.modeType.setValue(TApiSysModeEnum.API_MODE_MOD.value1)
            progressAndPrompt.postValue(Pair(90, "初始化主界面."))
            delay(10)
            channelParam.param.modeType.setValue(TApiSysModeEnum.API_MODE_SWEEP.value1)
            progressAndPrompt.postValue(Pair(90, "初始化主界面.."))
            delay(10)
            channelParam.param.modeType.setValue(TApiSysModeEnum.API_MODE_BURST.value1)
            progressAndPrompt.postValue(Pair(90, "初始化主界面..."))
            delay(10)
            channelParam.param.modeType.setValue(TApiSysModeEnum.API_MODE_SEQUENCE.value1)
        }
        channelParam.param.modeType.setValue(recentlyModel)
    }
}
