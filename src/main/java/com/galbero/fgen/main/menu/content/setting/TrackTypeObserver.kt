/*
 * Reacts to changes in a channel's track setting by updating channel availability flags and, when
 * tracking is on, copying one channel's settings onto another. On the API_XIAO_NI_QIU app type, it
 * scans every channel for tracking that is not OFF and greys out all channels except that one. On
 * other app types, it selects the base channel, sets the observed channel's availability from the
 * new track value, and copies the base channel's parameters into the observed channel. Both paths
 * end by refreshing the channel-copy options through updateChannelCopyState.
 */
package com.galbero.fgen.main.menu.content.setting

import androidx.lifecycle.Observer
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.cil.TApiCoupleOrTrackEnum
import com.galbero.fgen.cil.TApiOutputTrackEnum
import com.galbero.fgen.data.burst.BurstDataSource
import com.galbero.fgen.data.burst.BurstParamWrapper
import com.galbero.fgen.data.cont.ContDataSource
import com.galbero.fgen.data.cont.ContParamWrapper
import com.galbero.fgen.data.counter.CounterDataSource
import com.galbero.fgen.data.couple.CoupleDataSource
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
 * Description: 双通道后，模拟通道跟踪功能的LiveData监听类
 */
class TrackTypeObserver(
        private val channelParamWrapper: ChannelParamWrapper,
        private val channelDataSource: ChannelDataSource,
        private val counterDataSource: CounterDataSource,
        private val utilityDataSource: UtilityDataSource,
        private val outputDataSource: OutputDataSource,
        private val contDataSource: ContDataSource,
        private val modDataSource: ModDataSource,
        private val sweepDataSource: SweepDataSource,
        private val burstDataSource: BurstDataSource,
        private val triggerDataSource: TriggerDataSource,
        private val coupleDataSource: CoupleDataSource
) : Observer<Triple<Int, Int, Int>> {

    /**
     * Only value.third is read, as the new track type; the first two components of the Triple are
     * ignored.
     */
    override fun onChanged(value: Triple<Int, Int, Int>) {
        //当前应用类型是否为API_XIAO_NI_QIU
        if (utilityDataSource.param.value?.appType?.value == TApiAppTypeEnum.API_XIAO_NI_QIU) {
            //选中的通道号
            var channelIDSelected = -1
            //遍历各通道的跟踪类型，如果有不为OFF的跟踪类型，则赋予选中的通道号
            channelDataSource.channelList.value?.forEach {
                // If several channels have tracking on, each match overwrites the last one, so the
                // last such channel in list order is selected.
                if (it.param.trackType.value != TApiOutputTrackEnum.API_TRACK_OFF.value1){
                    channelIDSelected = it.param.channelID
                }
            }
            //如果存在选中的通道号，则其他通道显示灰色
            if (channelIDSelected != -1){
                //如果通道号与选中的一致，则显示浅色
                channelDataSource.channelList.value?.forEach {
                    // The copy keeps the pair's first component and replaces only the second. For
                    // example, with channels 1 and 2 and tracking on channel 2, channel 1 gets
                    // false and channel 2 gets true. A null pair stays null because of ?.copy.
                    it.isChannelAvailable.value = it.isChannelAvailable.value?.copy(second = it.param.channelID == channelIDSelected)
                }
            } else {//选中的通道号不存在，则所有通道都显示浅色
                channelDataSource.channelList.value?.forEach {
                    // With no tracking channel found, every channel's second flag becomes true.
                    it.isChannelAvailable.value = it.isChannelAvailable.value?.copy(second = true)
                }
            }
            // On this path, updateChannelCopyState runs here and runs again after the if-else, so
            // it is called twice.
            utilityDataSource.param.value?.updateChannelCopyState(counterDataSource, channelDataSource, utilityDataSource)
        } else {
            // The base channel ID is read before selectChannel, so the selection switches to that
            // channel.
            val baseChannelID = utilityDataSource.getBaseChannelID()
            //跟踪功能被修改，将立即生效的当前通道切换为基准通道
            if (utilityDataSource.isTwoChannel()) {
                // The channel switch happens only in two-channel mode. With a single channel, the
                // current selection is left as it is.
                utilityDataSource.selectChannel(baseChannelID)
            }
            //目标通道编号
            val aimChannelID = channelParamWrapper.param.channelID
            //波形跟踪模式是否打开
            val isTrackTypeOn = value.third != TApiOutputTrackEnum.API_TRACK_OFF.value1
            //通道可用性，跟踪打开时变灰
            channelParamWrapper.isChannelAvailable.value = channelParamWrapper.isChannelAvailable.value?.copy(second = !isTrackTypeOn)
            //如果跟踪打开，则把基准通道的波形信息同步到目标通道
            if (isTrackTypeOn) {
                //将通道耦合或跟踪状态设为跟踪
                val cParam = coupleDataSource.getParamWrapper(aimChannelID)?.param
                // If coupleDataSource has no wrapper for aimChannelID, the safe calls skip marking
                // the couple state as track.
                cParam?.isCoupleOrTrack?.setValue(TApiCoupleOrTrackEnum.API_TRACK.value1)
                val contList = contDataSource.contList.value
                val modList = modDataSource.modList.value
                val outputList = outputDataSource.outputList.value
                val channelList = channelDataSource.channelList.value
                val sweepList = sweepDataSource.sweepList.value
                val burstList = burstDataSource.burstList.value
                val triggerList = triggerDataSource.list.value
                // Copying needs all seven lists to be non-null. If any one is null, nothing is
                // copied, even though the couple state above may already be set to track.
                if (contList != null && modList != null && outputList != null && channelList != null &&
                    sweepList != null && burstList != null && triggerList != null
                ) { //理论上不是空，但判空处理一下
                    // value.third is passed as trackType, so copyTrackData can apply the invert
                    // rule.
                    copyTrackData(
                        value.third, contList, aimChannelID, baseChannelID, modList, outputList,
                        channelList, sweepList, burstList, triggerList
                    )
                }
            }
        }
        //更新复制类别选项
        utilityDataSource.param.value?.updateChannelCopyState(
            counterDataSource,
            channelDataSource, utilityDataSource
        )
    }

    /**
     * 将基准通道的参数复制到目标通道
     * @param trackType 跟踪类型
     * @param contList 连续波形参数的所有通道
     * @param aimChannelID 目标通道号，即跟随基准通道的通道号
     * @param baseChannelID 基准通道号，即跟踪的参考通道号
     * @param modList 调制参数的所有通道
     * @param outputList 输出参数的所有通道
     * @param channelList 通道参数的所有通道
     * @param sweepList 扫描参数的所有通道
     * @param burstList 猝发参数的所有通道
     * @param triggerList 触发参数的所有通道
     */
    private fun copyTrackData(
            trackType: Int,
            contList: ArrayList<ContParamWrapper>,
            aimChannelID: Int,
            baseChannelID: Int,
            modList: ArrayList<ModParamWrapper>,
            outputList: ArrayList<OutputParamWrapper>,
            channelList: ArrayList<ChannelParamWrapper>,
            sweepList: ArrayList<SweepParamWrapper>,
            burstList: ArrayList<BurstParamWrapper>,
            triggerList: ArrayList<TriggerParamWrapper>
    ) {
        // Channel IDs are 1-based, and a zero or negative ID on either side skips the whole copy.
        if (aimChannelID > 0 && baseChannelID > 0) {
            // Each list is indexed by position as channel ID minus one. For example, aim 2 and
            // base 1 give indices 1 and 0, so each list's order must match channel IDs.
            val aimChannelIndex = aimChannelID - 1
            val baseChannelIndex = baseChannelID - 1

            //把基准通道值同步到目标通道
            contList[aimChannelIndex].cloneAllPropertyValue(contList[baseChannelIndex])
            modList[aimChannelIndex].cloneAllPropertyValue(modList[baseChannelIndex])
            outputList[aimChannelIndex].cloneAllPropertyValue(outputList[baseChannelIndex])
            channelList[aimChannelIndex].cloneAllPropertyValue(channelList[baseChannelIndex])
            sweepList[aimChannelIndex].cloneAllPropertyValue(sweepList[baseChannelIndex])
            burstList[aimChannelIndex].cloneAllPropertyValue(burstList[baseChannelIndex])
            triggerList[aimChannelIndex].cloneAllPropertyValue(triggerList[baseChannelIndex])
            // Harmonics are copied pairwise, driven by the aim channel's list size. The base
            // channel's harmListData must therefore be at least as long, or indexing it throws.
            contList[aimChannelIndex].harmListData.forEachIndexed { index, wrapper ->
                wrapper.cloneAllPropertyValue(contList[baseChannelIndex].harmListData[index])
            }
            //同步空闲电平类型和空闲电平
            outputList[aimChannelIndex].param.idleLevelType.setValue(
                    outputList[baseChannelIndex].param.idleLevelType.value)
            // Idle level type and idle level are written again through setValue from the base
            // values, after the whole output wrapper was cloned above.
            outputList[aimChannelIndex].param.idleLevel.setValue(
                    outputList[baseChannelIndex].param.idleLevel.value)
            //跟踪类型是反相时，目标通道的反相开关取基准通道的相反值
            if (trackType == TApiOutputTrackEnum.API_TRACK_INVERT.value1) {
                // With invert tracking, the aim channel's invert switch becomes the opposite of
                // the base channel's, so base true gives aim false. The !! throws if the base
                // value is null. For other track types, the cloned value stands.
                outputList[aimChannelIndex].param.invertSwitch.setValue(
                        !(outputList[baseChannelIndex].param.invertSwitch.value!!))
            }
        }
    }
}
