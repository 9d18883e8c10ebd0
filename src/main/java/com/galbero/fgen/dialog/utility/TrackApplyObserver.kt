/*
 * Copies one base channel's settings into every channel listed as tracking or reverting, then
 * marks the other channels as tracking. Once the UI reports finished, onChanged saves the base
 * channel as the selected channel. Only if all seven parameter lists are loaded does it call
 * copyTrackData for each listed channel. copyTrackData treats channel IDs as 1-based positions
 * into each list. The isTrackType marking runs whenever the UI is finished, even when nothing was
 * copied.
 */
package com.galbero.fgen.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.mod.ModDataSource
import com.galbero.fgen.data.mod.ModParamWrapper
import com.galbero.fgen.data.output.OutputDataSource
import com.galbero.fgen.data.output.OutputParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.sweep.SweepDataSource
import com.galbero.fgen.data.sweep.SweepParamWrapper
import com.galbero.fgen.data.trigger.TriggerDataSource
import com.galbero.fgen.data.trigger.TriggerParamWrapper
import com.galbero.fgen.data.utility.UtilityDataSource

/**
 * The data sources' LiveData lists are read and changed in place, and every list is indexed so
 * that channel N sits at index N-1.
 */
class TrackApplyObserver(
    private val channelDataSource: ChannelDataSource,
    private val outputDataSource: OutputDataSource,
    private val contDataSource: ContDataSource,
    private val utilityDataSource: UtilityDataSource,
    private val modDataSource: ModDataSource,
    private val sweepDataSource: SweepDataSource,
    private val burstDataSource: BurstDataSource,
    private val triggerDataSource:TriggerDataSource
) : Observer<Boolean> {
    override fun onChanged(enable: Boolean) {
        // Until the UI reports finished, no list is touched.
        if (utilityDataSource.isUIFinish().not()) {
            return
        }

        val trackOnOrRevertCHs = channelDataSource.getTrackOnOrRevertCHs()
        val baseChannelID = utilityDataSource.getBaseChannelID()

        // A base ID of 0 or less, or an empty channel set, skips the saving and copying but not
        // the marking below. For example, base 2 saves "CH2".
        if (trackOnOrRevertCHs.isNotEmpty() && baseChannelID > 0) {
            // 保存选中通道
            utilityDataSource.param.value?.param?.selectedChannel?.save("CH$baseChannelID")
            // 复制所有配置数据
            if (contDataSource.contList.value != null && modDataSource.modList.value != null && outputDataSource.outputList.value != null
                && channelDataSource.channelList.value != null &&
                sweepDataSource.sweepList.value != null && burstDataSource.burstList.value != null
                && triggerDataSource.list.value != null
            ) {
                // Each entry goes through toInt() to become the 1-based target channel ID.
                trackOnOrRevertCHs.forEach {
                    copyTrackData(
                        it.toInt(),
                        baseChannelID,
                        contDataSource.contList.value!! as ArrayList<ContParamWrapper>,
                        modDataSource.modList.value!! as ArrayList<ModParamWrapper>,
                        outputDataSource.outputList.value!! as ArrayList<OutputParamWrapper>,
                        channelDataSource.channelList.value!! as ArrayList<ChannelParamWrapper>,
                        sweepDataSource.sweepList.value!! as ArrayList<SweepParamWrapper>,
                        burstDataSource.burstList.value!! as ArrayList<BurstParamWrapper>,
                        triggerDataSource.list.value!! as ArrayList<TriggerParamWrapper>
                    )
                }
            }
        }
        // 设置通道track标志位
        channelDataSource.channelList.value?.forEach {
            // Every channel whose ID differs from the base gets isTrackType set to true. When
            // baseChannelID is 0 or less, every channel is marked.
            if (baseChannelID != it.param.channelID) {
                it.isTrackType.value = true
            }
        }
    }

    /**
     * Copies base into target in place. With channelID 3 and baseChannelID 1, element 2 of each
     * list receives the values of element 0.
     */
    private fun copyTrackData(
        channelID: Int,
        baseChannelID: Int,
        contList: ArrayList<ContParamWrapper>,
        modList: ArrayList<ModParamWrapper>,
        outputList: ArrayList<OutputParamWrapper>,
        channelList: ArrayList<ChannelParamWrapper>,
        sweepList: ArrayList<SweepParamWrapper>,
        burstList: ArrayList<BurstParamWrapper>,
        tiggerList: ArrayList<TriggerParamWrapper>,
    ) {
        // Either ID being 0 or below skips everything, since it would give a negative index.
        if (channelID > 0 && baseChannelID > 0) {
            contList[channelID - 1].cloneAllPropertyValue(contList[baseChannelID - 1])
            modList[channelID - 1].cloneAllPropertyValue(modList[baseChannelID - 1])
            outputList[channelID - 1].cloneAllPropertyValue(outputList[baseChannelID - 1])
            channelList[channelID - 1].cloneAllPropertyValue(channelList[baseChannelID - 1])
            sweepList[channelID - 1].cloneAllPropertyValue(sweepList[baseChannelID - 1])
            burstList[channelID - 1].cloneAllPropertyValue(burstList[baseChannelID - 1])
            tiggerList[channelID - 1].cloneAllPropertyValue(tiggerList[baseChannelID - 1])

            // Harmonic entries are cloned pairwise by index, driven by the length of the target's
            // list.
            contList[channelID - 1].harmListData.forEachIndexed { index, harmParamWrapper ->
                harmParamWrapper.cloneAllPropertyValue(contList[baseChannelID - 1].harmListData[index])
            }

            // After the whole-wrapper clone, idle level type and idle level are set again with
            // setValue from the base channel's fields.
            outputList[channelID - 1].param.idleLevelType.setValue(outputList[baseChannelID - 1].param.idleLevelType.value)
            outputList[channelID - 1].param.idleLevel.setValue(outputList[baseChannelID - 1].param.idleLevel.value)
        }
    }
}
