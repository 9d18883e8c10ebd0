/*
 * Copies one channel's settings onto another. For each data source it takes the parameter wrapper
 * of the base channel and the wrapper of the target channel, then calls cloneAllPropertyValue on
 * the pair. The copy runs only when both channel IDs are positive and the continuous list holds at
 * least two entries. All seven base wrappers must exist, while a missing target wrapper is just
 * skipped. The output block and the three idle-level values each depend on their own flag, and
 * harmonic entries are copied one by one by index after the main blocks.
 */
package com.galbero.fgen.dialog.utility

import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.trigger.TriggerDataSource

/**
 * Changes the target wrappers in place and returns nothing, so the caller cannot tell whether any
 * copy took place. With the default arguments both the output block and the idle-level values are
 * copied.
 */
fun copyBaseChannelData(
    targetChannelID: Int,
    baseChannelID: Int,
    contDataSource: ContDataSource,
    modDataSource: ModDataSource,
    outputDataSource: OutputDataSource,
    channelDataSource: ChannelDataSource,
    sweepDataSource: SweepDataSource,
    burstDataSource: BurstDataSource,
    triggerDataSource: TriggerDataSource,
    isCopyIdleLevel: Boolean = true,
    isCopyOutput: Boolean = true
) {
    val contList = contDataSource.contList.value
    // A null list counts as zero channels, so the guard below skips the whole copy.
    val channelCount = contList?.size ?: 0

    // 校验基础参数：通道ID有效 + 通道总数不少于2
    if (targetChannelID > 0 &&
        baseChannelID > 0 &&
        channelCount >= 2
    ) {

        // 1. 获取基础通道所有模块的参数实体
        val contBase = contDataSource.getParamWrapper(baseChannelID)
        val modBase = modDataSource.getParamWrapper(baseChannelID)
        val outputBase = outputDataSource.getParamWrapper(baseChannelID)
        val channelBase = channelDataSource.getParamWrapper(baseChannelID)
        val sweepBase = sweepDataSource.getParamWrapper(baseChannelID)
        val burstBase = burstDataSource.getParamWrapper(baseChannelID)
        val triggerBase = triggerDataSource.getParamWrapper(baseChannelID)

        // 若任一基础参数为空，直接返回
        if (contBase == null || modBase == null || outputBase == null ||
            channelBase == null || sweepBase == null || burstBase == null || triggerBase == null
        ) {
            // Returning here, before any target is touched, means a copy never starts when any one
            // base block is missing.
            return
        }

        // 2. 统一获取目标通道参数实体
        val contTarget = contDataSource.getParamWrapper(targetChannelID)
        // Any of these target wrappers may be null, and the safe calls below skip each null one,
        // so the target side can end up only partly copied.
        val modTarget = modDataSource.getParamWrapper(targetChannelID)
        val channelTarget = channelDataSource.getParamWrapper(targetChannelID)
        val sweepTarget = sweepDataSource.getParamWrapper(targetChannelID)
        val burstTarget = burstDataSource.getParamWrapper(targetChannelID)
        val triggerTarget = triggerDataSource.getParamWrapper(targetChannelID)

        // 3. 拷贝核心通道配置（CONT/MOD/CHANNEL/SWEEP/BURST/TRIGGER）
        contTarget?.cloneAllPropertyValue(contBase)
        modTarget?.cloneAllPropertyValue(modBase)
        channelTarget?.cloneAllPropertyValue(channelBase)
        sweepTarget?.cloneAllPropertyValue(sweepBase)
        burstTarget?.cloneAllPropertyValue(burstBase)
        triggerTarget?.cloneAllPropertyValue(triggerBase)

        // 4. 拷贝输出配置（按需拷贝）
        if (isCopyOutput) {
            // The target's output wrapper is fetched only in this branch. With isCopyOutput false,
            // the target's output block stays as it was apart from the idle-level step below.
            val outputTarget = outputDataSource.getParamWrapper(targetChannelID)
            outputTarget?.cloneAllPropertyValue(outputBase)
        }

        // 5. 拷贝谐波配置（安全遍历）
        contTarget?.harmListData?.forEachIndexed { index, harmConfig ->
            harmConfig.cloneAllPropertyValue(contBase.harmListData[index])
        }

        // 6. 拷贝空闲电平配置（按需拷贝）
        if (isCopyIdleLevel) {
            // Runs even when isCopyOutput is false, so idle level type, idle level and skew can be
            // taken from the base output on their own. When both flags are true, these three are
            // set again after the full output clone.
            outputDataSource.getParamWrapper(targetChannelID)?.param?.let { targetParam ->
                targetParam.idleLevelType.setValue(outputBase.param.idleLevelType.value)
                targetParam.idleLevel.setValue(outputBase.param.idleLevel.value)
                targetParam.skew.setValue(outputBase.param.skew.value)
            }
        }
    }
}
